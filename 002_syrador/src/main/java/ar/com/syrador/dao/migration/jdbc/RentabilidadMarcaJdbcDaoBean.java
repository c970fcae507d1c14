/*
 * Maintains brand profitability rows in rentabilidadmarca. batchSave inserts brand/value pairs in
 * one JDBC batch, and deleteAll empties the table. deleteOrphans removes rows whose brand has no
 * matching marca.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.RentabilidadMarcaDao;
import ar.com.syrador.entidades.Rentabilidadmarca;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;

@Named
public class RentabilidadMarcaJdbcDaoBean extends BaseJdbcDaoBean<Rentabilidadmarca> implements
		RentabilidadMarcaDao {
	private static final String QUERY_INSERT = "INSERT INTO rentabilidadmarca (marca,  rentabilidadmarca) VALUES(?,?)";
	private static final String QUERY_DELETE_ALL = "DELETE FROM rentabilidadmarca";
	private static final String QUERY_DELETE_ORPHANS = "DELETE FROM rentabilidadmarca rm where NOT EXISTS (select m.id from marca m where m.id=rm.marca)";

	@Override
	public int batchSave(List<Rentabilidadmarca> datos) {
		int[][] insertCount = getJdbcTemplate()
				.batchUpdate(QUERY_INSERT,datos, datos.size(),
						new ParameterizedPreparedStatementSetter<Rentabilidadmarca>() {
							@Override
							public void setValues(PreparedStatement ps,
									Rentabilidadmarca pojo) throws SQLException {
								ps.setString(1, pojo.getMarca());
								// The profitability value is bound as a double.
								ps.setDouble(2, pojo.getRentabilidadmarca());
							}
						});

		// Counts the statements in the single batch, so the result equals the list size, or 0 when
		// no batch came back.
		return insertCount.length > 0 ? insertCount[0].length : 0;
	}

	@Override
	public int deleteAll() {
		return getJdbcTemplate().update(QUERY_DELETE_ALL);
	}

	@Override
	public int deleteOrphans() {
		// Returns how many rows were removed. A row stays only when some marca.id equals its marca
		// value.
		return getJdbcTemplate().update(QUERY_DELETE_ORPHANS);
	}

}
