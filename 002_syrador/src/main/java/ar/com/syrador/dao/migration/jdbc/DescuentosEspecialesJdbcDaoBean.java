/*
 * Stores brand-to-discount pairs in DESCUENTOESPECIAL. batchSave inserts one row per Descuento in
 * a single JDBC batch, and deleteAll clears the table.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.client.model.Descuento;
import ar.com.syrador.dao.migration.DescuentoEspecialDao;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;

@Named
public class DescuentosEspecialesJdbcDaoBean extends BaseJdbcDaoBean<Descuento> implements DescuentoEspecialDao {
	private static final String QUERY_INSERT = "INSERT INTO DESCUENTOESPECIAL (marca_id, descuento_id) values (?,?)";
	private static final String QUERY_DELETE_ALL = "DELETE FROM DESCUENTOESPECIAL";

	@Override
	public int batchSave(List<Descuento> descuentosEspeciales) {
		  // The batch size is the list size, so every Descuento goes in one batch.
		  int[][] insertCount = getJdbcTemplate().batchUpdate(
					QUERY_INSERT, descuentosEspeciales,
					descuentosEspeciales.size(),
					new ParameterizedPreparedStatementSetter<Descuento>() {
						@Override
						public void setValues(PreparedStatement ps,
								Descuento de) throws SQLException {
							// The brand id is bound as text and the discount id as an int, for
							// marca_id and descuento_id.
							ps.setString(1, de.getIdMarca());
							ps.setInt(2, de.getIdDescuento());
						}
					});
			// Counts the statements in that batch, so 4 discounts return 4. An empty result
			// returns 0.
			return insertCount.length >0? insertCount[0].length: 0;
	}

	@Override
	public int deleteAll() {
		return getJdbcTemplate().update(QUERY_DELETE_ALL);
	}

}
