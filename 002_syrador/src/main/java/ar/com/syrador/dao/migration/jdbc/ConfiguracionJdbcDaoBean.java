/*
 * Writes the configuracion table. batchSave bulk-inserts a list in one JDBC batch.
 * saveConfiguration stores one value for a ConfiguracionEnum, updating the matching row or
 * inserting a row when none matches. deleteAll empties the table.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.ConfiguracionDao;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.ParameterizedPreparedStatementSetter;

@Named
public class ConfiguracionJdbcDaoBean extends BaseJdbcDaoBean<Configuracion> implements ConfiguracionDao {
	private static final String QUERY_INSERT = "INSERT INTO configuracion (id,  finalidad,  variable, valor) VALUES (?,?,?,?)";
	/**
	 * finalidad and variable are compared with LIKE, so a % or _ in either stored value acts as a
	 * wildcard.
	 */
	private static final String QUERY_UPDATE = "UPDATE configuracion SET valor=? WHERE finalidad like ? and variable like ?";
	private static final String QUERY_DELETE_ALL = "DELETE configuracion";


	@Override
	public int batchSave(List<Configuracion> datos) {
		int[][] insertCount = getJdbcTemplate().batchUpdate(QUERY_INSERT, datos,
				datos.size(), new ParameterizedPreparedStatementSetter<Configuracion>() {
					@Override
					public void setValues(PreparedStatement ps, Configuracion pojo) throws SQLException {
						ps.setInt(1, pojo.getId());
						ps.setString(2, pojo.getFinalidad());
						ps.setString(3, pojo.getVariable());
						ps.setString(4, pojo.getValor());
					}
				});
		// There is a single batch, so its length is the number of rows submitted. It is 0 if no
		// batch came back.
		return insertCount.length >0? insertCount[0].length: 0;
	}

	@Override
	public void saveConfiguration(ServiceConfiguracionBean.ConfiguracionEnum configType,
			String value) {
		// The finalidad column stores the key of the enum's finalidad, not the enum itself.
		String finalidad = configType
				.getFinalidad().getKey();
		int updateCount = getJdbcTemplate().update(QUERY_UPDATE, value, finalidad,
				configType.getVariable());
		// The update runs first, and the insert only when nothing matched. An existing pair gets
		// its valor replaced. A new pair gets a row whose id is taken from the enum.
		if (updateCount == 0) {
			getJdbcTemplate().update(QUERY_INSERT, configType.getId(), finalidad,
					configType.getVariable(), value);
		}
	}
	

	@Override
	public int deleteAll() {
		return getJdbcTemplate().update(QUERY_DELETE_ALL);
	}
}
