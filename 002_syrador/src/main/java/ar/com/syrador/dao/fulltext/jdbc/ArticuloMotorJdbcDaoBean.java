/*
 * Loads every article-to-motor link with the motor, fuel and motor manufacturer descriptions. It
 * builds a MotorFullText for each row and pairs it with the article key in an
 * ArticuloMotorFullText.
 */
package ar.com.syrador.dao.fulltext.jdbc;

import ar.com.syrador.dao.fulltext.ArticuloMotorDao;
import ar.com.syrador.dao.migration.jdbc.BaseJdbcDaoBean;
import ar.com.syrador.entidades.Motor;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloMotorFullText;
import ar.com.syrador.entidadesLocales.fulltext.MotorFullText;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.RowMapper;

@Named
public class ArticuloMotorJdbcDaoBean extends BaseJdbcDaoBean<Motor> implements ArticuloMotorDao {

	/**
	 * The inner join on combustible drops any motor whose combustible_id has no match, so every
	 * mapped motor has a joined fuel row.
	 */
	private static final String FIND_ALL = "select am.articulo_codigo, am.articulo_marca_id, am.articulo_supermedida, mt.descripcion as motor, "
			+ "c.descripcion,am.motor_id, fmm.descripcion, mt.cilindrada, mt.valvulaCantidad from articulomotor am "
			+ "inner join motor mt on mt.id= am.motor_id "
			+ "inner join combustible c on mt.combustible_id=c.id "
			+ "inner join fabricanteMotor fmm on fmm.id=mt.fabricante_id";

	@Override
	public List<ArticuloMotorFullText> findAll() {
		Object[] params = new Object[] {};
		List<ArticuloMotorFullText> motores = getJdbcTemplate().query(FIND_ALL, params,
				new RowMapper<ArticuloMotorFullText>() {
					@Override
					public ArticuloMotorFullText mapRow(ResultSet rs, int rowNum) throws SQLException {
						MotorFullText motor = new MotorFullText();
						// The id comes from am.motor_id, which the join makes equal to mt.id;
						// column 6 is read by position.
						motor.setId(rs.getInt(6));
						motor.setMotor(rs.getString(4));
						motor.setCombustible(rs.getString(5));
						motor.setFabricante(rs.getString(7));
						motor.setCilindrada(rs.getInt(8));
						motor.setValvulas(rs.getInt(9));
						// The article key arguments follow select order: codigo, marca id,
						// supermedida.
						return new ArticuloMotorFullText(rs.getString(1), rs.getString(2), rs.getString(3), motor);
					}
				});
		return motores;
	}
}
