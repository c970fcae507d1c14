/*
 * Migration DAO for Cliente using only the inherited batchSave and deleteAll.
 */
package ar.com.syrador.dao.migration;

import ar.com.syrador.entidades.Cliente;

public interface ClienteDao extends BaseMigrationDao<Cliente> {

}
