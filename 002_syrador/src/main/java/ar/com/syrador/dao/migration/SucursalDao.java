/*
 * Migration contract that checks whether a branch exists by its code.
 */
package ar.com.syrador.dao.migration;

public interface SucursalDao {

	boolean exist(String codigoSucursal);

}
