/*
 * Migration DAO for PedidoItem using only the inherited batchSave and deleteAll.
 */
package ar.com.syrador.dao.migration;

import ar.com.syrador.entidades.PedidoItem;

public interface PedidoItemDao extends BaseMigrationDao<PedidoItem> {

}
