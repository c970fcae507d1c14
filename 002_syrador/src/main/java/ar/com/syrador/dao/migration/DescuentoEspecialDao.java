/*
 * Migration DAO for Descuento using only the inherited batchSave and deleteAll.
 */
package ar.com.syrador.dao.migration;

import ar.com.syrador.client.model.Descuento;

public interface DescuentoEspecialDao extends BaseMigrationDao<Descuento> {

}
