/*
 * Migration DAO for Rentabilidadmarca that adds deleteOrphans, which returns an int.
 */
package ar.com.syrador.dao.migration;

import ar.com.syrador.entidades.Rentabilidadmarca;

public interface RentabilidadMarcaDao extends BaseMigrationDao<Rentabilidadmarca> {

    int deleteOrphans();
}
