/*
 * Migration DAO for PedidoCabecera using only the inherited batchSave and deleteAll.
 */
package ar.com.syrador.dao.migration;

import ar.com.syrador.entidades.PedidoCabecera;

public interface PedidoCabeceraDao extends BaseMigrationDao<PedidoCabecera> {

}
