/*
 * Declares the DAO for ArticuloMarca entities filtered by MarcaFilter, with only the base
 * operations.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.ArticuloMarca;
import ar.com.syrador.servicios.filter.MarcaFilter;

public interface ArticuloMarcaDao extends BaseEntityDao<ArticuloMarca, MarcaFilter> {

}
