/*
 * Loads every article-to-model-motor link joined with the model, the motor and both manufacturer
 * descriptions. For each row it builds one MotorFullText and wraps it, together with the article
 * key and model data, in an ArticuloModeloMotorFullText.
 */
package ar.com.syrador.dao.fulltext.jdbc;

import ar.com.syrador.dao.fulltext.ArticuloModeloMotorDao;
import ar.com.syrador.dao.migration.jdbc.BaseJdbcDaoBean;
import ar.com.syrador.entidades.Modelomotor;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloModeloMotorFullText;
import ar.com.syrador.entidadesLocales.fulltext.MotorFullText;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.RowMapper;

@Named
public class ArticuloModeloMotorJdbcDaoBean extends BaseJdbcDaoBean<Modelomotor> implements ArticuloModeloMotorDao {
	/**
	 * Every join is inner, so a missing model, motor or manufacturer row drops the link.
	 */
	private static final String FIND_ALL = "select amm.articulo_codigo, amm.articulo_marca_id, amm.articulo_supermedida, m.descripcion as modelo, mt.descripcion as motor, "
			+ "mt.id as motorId, fm.descripcion as fabricanteModelo, fmm.descripcion as fabricanteMotor, mt.cilindrada, mt.valvulaCantidad from ArticuloModeloMotor amm "
			+ "inner join modelomotor mm on amm.modelomotor_id=mm.id "
			+ "inner join modelo m on m.id= mm.modelo_id "
			+ "inner join fabricanteModelo fm on fm.id = m.fabricantemodelo_id "
			+ "inner join motor mt on mt.id= mm.motor_id "
			+ "inner join fabricanteMotor fmm on fmm.id=mt.fabricante_id";

	@Override
	public List<ArticuloModeloMotorFullText> findAll() {
		Object[] params = new Object[] {};
		List<ArticuloModeloMotorFullText> modelosMotor = getJdbcTemplate().query(FIND_ALL, params,
				new RowMapper<ArticuloModeloMotorFullText>() {
					@Override
					public ArticuloModeloMotorFullText mapRow(ResultSet rs, int rowNum) throws SQLException {
						MotorFullText motor = new MotorFullText();
						motor.setId(rs.getInt(6));
						motor.setMotor(rs.getString(5));
						// The select has no fuel column, so combustible stays null here.
						motor.setCombustible(null);
						motor.setFabricante(rs.getString(8));
						// getInt returns 0 for SQL NULL, so a motor without a cilindrada or valve
						// count yields 0.
						motor.setCilindrada(rs.getInt(9));
						motor.setValvulas(rs.getInt(10));

						// The positional arguments are codigo, marca id, supermedida, the model
						// description, the built motor and then the model manufacturer.
						return new ArticuloModeloMotorFullText(rs.getString(1), rs.getString(2), rs.getString(3), rs
								.getString(4), motor, rs.getString(7));
					}
				});
		return modelosMotor;
	}
}
