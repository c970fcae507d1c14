/*
 * Bulk-loads and clears the cliente table, using the template from BaseJdbcDaoBean. batchSave
 * inserts a whole list in one JDBC batch, and deleteAll empties the table.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.ClienteDao;
import ar.com.syrador.entidades.Cliente;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;

@Named
public class ClienteJdbcDaoBean extends BaseJdbcDaoBean<Cliente> implements ClienteDao {
	/**
	 * Twelve placeholders, which setValues below binds in this column order.
	 */
	private static final String QUERY_INSERT = "INSERT INTO cliente ("
			+ "id,bloqueado,cgopostal,domicilio,sucursal,email,"
			+ "localidad,nombre,permiteCtacte,permiteDescuentos,"
			+ "permitePedido,InstalacionId) "
			+ "VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

	private static final String QUERY_DELETE_ALL = "DELETE cliente";
	
	@Override
	public int batchSave(List<Cliente> datos) {
		// The batch size equals the list size, so all rows go in a single batch and the result has
		// at most one inner array.
		int[][] insertCount = getJdbcTemplate().batchUpdate(QUERY_INSERT, datos,
				datos.size(), new ParameterizedPreparedStatementSetter<Cliente>() {
					@Override
					public void setValues(PreparedStatement ps, Cliente pojo) throws SQLException {
						// Indexes 1 to 12 must follow the column list in QUERY_INSERT. The id,
						// postal code and installation id are bound with setInt, and the rest as
						// strings.
						ps.setInt(1, pojo.getId());
						ps.setString(2, pojo.getBloqueado());
						ps.setInt(3, pojo.getCgopostal());
						ps.setString(4, pojo.getDomicilio());
						ps.setString(5, pojo.getSucursal());
						ps.setString(6, pojo.getEmail());
						ps.setString(7, pojo.getLocalidad());
						ps.setString(8, pojo.getNombre());
						ps.setString(9, pojo.getPermiteCtacte());
						ps.setString(10, pojo.getPermiteDescuentos());
						ps.setString(11, pojo.getPermitePedido());
						ps.setInt(12, pojo.getInstalacionId());
					}
				});
		// Returns the number of statements in that one batch, not the rows reported as changed.
		// For example, 3 clients give 3. An empty outer array gives 0.
		return insertCount.length >0? insertCount[0].length: 0;
	}
	@Override
	public int deleteAll() {
		// Returns how many rows the delete removed.
		return getJdbcTemplate().update(QUERY_DELETE_ALL);
	}
}
