/*
 * Reads every article-to-model link together with its model description and manufacturer-model
 * description. Each result row becomes an ArticuloModeloFullText, built through the template from
 * BaseJdbcDaoBean.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.ArticuloModeloDao;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloModeloFullText;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.inject.Named;

import org.springframework.jdbc.core.RowMapper;

@Named
public class ArticuloModeloJdbcDaoBean extends
		BaseJdbcDaoBean<ArticuloModeloFullText> implements
		ArticuloModeloDao {

	/**
	 * The inner joins drop any articulomodelo row whose modelo or fabricanteModelo is missing. The
	 * select order here is the order mapRow reads by position.
	 */
	private static final String FIND_ALL = "select am.articulo_codigo, am.articulo_marca_id, am.articulo_supermedida, m.descripcion as modelo, fm.descripcion "
			+ "from articulomodelo am "
			+ "inner join modelo m on m.id= am.modelo_id "
			+ "inner join fabricanteModelo fm on fm.id = m.fabricantemodelo_id ";

	@Override
	public List<ArticuloModeloFullText> findAll() {
		// The argument array is empty because the query has no placeholders.
		Object[] params = new Object[0];
		List<ArticuloModeloFullText> modelos = getJdbcTemplate().query(
				FIND_ALL,
				params, new RowMapper<ArticuloModeloFullText>() {
					@Override
					public ArticuloModeloFullText mapRow(ResultSet rs, int rowNum)
							throws SQLException {
						// Columns 1 to 5 feed the constructor in select order: codigo, marca_id,
						// supermedida, model description, then manufacturer-model description.
						return new ArticuloModeloFullText(
								rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5));
					}
				});
		return modelos;
	}

}
