/*
 * Loads every model-motor pairing with its model and manufacturer descriptions and groups the rows
 * by motor id, so a caller can look up all models paired with a given motor.
 */
package ar.com.syrador.dao.fulltext.jdbc;

import ar.com.syrador.dao.fulltext.ModeloMotorDao;
import ar.com.syrador.dao.migration.jdbc.BaseJdbcDaoBean;
import ar.com.syrador.entidades.Modelomotor;
import ar.com.syrador.entidadesLocales.fulltext.ModeloMotorFullText;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.springframework.jdbc.core.RowMapper;

@Named
public class ModeloMotorJdbcDaoBean extends BaseJdbcDaoBean<Modelomotor> implements ModeloMotorDao {

	private static final String FIND_ALL = "select mm.id,mm.motor_id, m.descripcion as modelo, fm.descripcion as fabricante from  modelomotor mm "
			+ "inner join modelo m on m.id= mm.modelo_id " + "inner join fabricanteModelo fm on fm.id = m.fabricantemodelo_id ";

	@Override
	public Map<Integer, Collection<ModeloMotorFullText>> findGroupByMotor() {
		Object[] params = new Object[] {};

		List<ModeloMotorFullText> modelosMotor = getJdbcTemplate().query(FIND_ALL, params,
				new RowMapper<ModeloMotorFullText>() {
					@Override
					public ModeloMotorFullText mapRow(ResultSet rs, int rowNum) throws SQLException {
						return new ModeloMotorFullText(rs.getInt(1), rs.getInt(2), rs.getString(3), rs.getString(4));
					}
				});
		// Sized by row count, which is an upper bound on the number of distinct motor ids.
		Map<Integer, Collection<ModeloMotorFullText>> map = new HashMap<Integer, Collection<ModeloMotorFullText>>(modelosMotor.size());

		for (ModeloMotorFullText value : modelosMotor) {
			// Example: rows (id 10, motor 5), (11, 5) and (12, 7) give {5: [10, 11], 7: [12]}; a
			// motor with no rows gets no key.
			Collection<ModeloMotorFullText> col = map.get(value.getIdMotor());
			if (col == null) {
				// A HashSet, so rows that are equal under ModeloMotorFullText's equals collapse
				// into one entry.
				col = new HashSet<ModeloMotorFullText>(2);
				map.put(value.getIdMotor(), col);
			}
			col.add(value);
		}
		return map;
	}
}
