/*
 * Migration contract with a single updatePromocionesCount operation that returns an int.
 */
package ar.com.syrador.dao.migration;

public interface ArticuloDao {

    int updatePromocionesCount();

}
