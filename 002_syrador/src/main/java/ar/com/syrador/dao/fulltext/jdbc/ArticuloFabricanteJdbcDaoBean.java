/*
 * Loads every article-to-manufacturer code row in one JDBC query and maps each row to an
 * ArticuloFabricanteFullText for the full-text layer.
 */
package ar.com.syrador.dao.fulltext.jdbc;

import ar.com.syrador.dao.fulltext.ArticuloFabricanteDao;
import ar.com.syrador.dao.migration.jdbc.BaseJdbcDaoBean;
import ar.com.syrador.entidades.Articulofabricante;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloFabricanteFullText;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.RowMapper;

@Named
public class ArticuloFabricanteJdbcDaoBean extends BaseJdbcDaoBean<Articulofabricante> implements ArticuloFabricanteDao {

	/**
	 * The inner join keeps only rows whose fabricanteArticulo_id matches a FabricanteArticulo.
	 */
	private static final String FIND_ALL="select af.articulo_codigo,af.articulo_supermedida, af.articulo_marca_id,af.codigofabricante from "
			+ " ArticuloFabricante af inner join FabricanteArticulo fa on af.fabricanteArticulo_id = fa.id";

	@Override
	public List<ArticuloFabricanteFullText> findAll() {
		Object[] params=new Object[]{};
		List<ArticuloFabricanteFullText> articuloFabricantes = getJdbcTemplate().query(FIND_ALL, params, new RowMapper<ArticuloFabricanteFullText>() {
			@Override
			public ArticuloFabricanteFullText mapRow(ResultSet rs, int rowNum) throws SQLException {
				// Columns are read by position, so the constructor gets codigo, supermedida, marca
				// id and codigofabricante in select order; reordering the select shifts these
				// arguments.
				return new ArticuloFabricanteFullText(rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4));
			}
		});
		return articuloFabricantes;
	}
}
