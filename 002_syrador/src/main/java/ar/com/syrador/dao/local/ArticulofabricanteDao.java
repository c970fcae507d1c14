/*
 * Declares the DAO for Articulofabricante entities filtered by ArticulofabricanteFilter, adding
 * nothing to the base operations.
 */
package ar.com.syrador.dao.local;

import ar.com.syrador.entidades.Articulofabricante;
import ar.com.syrador.servicios.filter.ArticulofabricanteFilter;

public interface ArticulofabricanteDao extends BaseEntityDao<Articulofabricante, ArticulofabricanteFilter> {

}
