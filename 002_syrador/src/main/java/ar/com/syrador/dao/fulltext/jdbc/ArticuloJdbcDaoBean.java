/*
 * Reads articles for the full-text layer. findAll loads every article joined to its subrubro,
 * rubro and marca descriptions and indexes the results by the key string each ArticuloFullText
 * builds. existArticulo probes a single article by its composite key.
 */
package ar.com.syrador.dao.fulltext.jdbc;

import ar.com.syrador.dao.fulltext.ArticuloDao;
import ar.com.syrador.dao.migration.jdbc.BaseJdbcDaoBean;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidadesLocales.fulltext.ArticuloFullText;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.RowMapper;

@Named
public class ArticuloJdbcDaoBean extends BaseJdbcDaoBean<Articulo> implements ArticuloDao {

	/**
	 * The inner joins drop any article that lacks a matching subrubro, rubro or marca; no
	 * eliminado filter applies here.
	 */
	private static final String FIND_ALL = "select  a.id, a.codigo, a.marca_id, a.supermedida,a.codigocomercial,a.desc_larga_adicional,asu.articulosubrubrodescripcion subrubro,"
			+ "ar.articulorubrodescripcion rubro, ma.articuloMarcaDescripcion marca from Articulo a inner join articulosubrubro asu on a.subrubroid =asu.articulosubrubroid "
			+ "inner join ARTICULORUBRO ar on ASU.ARTICULORUBROID = ar.articulorubroid inner join articuloMarca ma on a.articulomarcaid =ma.articulomarcaid ";

	/**
	 * Unlike FIND_ALL, this query counts only rows with eliminado=0 as existing.
	 */
	private static final String EXIST = "select  1 from Articulo where codigo=? and marca_id=? and supermedida=? and eliminado=0";

	@Override
	public Map<String, ArticuloFullText> findAll() {
		Object[] params = new Object[] {};
		List<ArticuloFullText> articulos = getJdbcTemplate().query(FIND_ALL, params, new RowMapper<ArticuloFullText>() {
			@Override
			public ArticuloFullText mapRow(ResultSet rs, int rowNum) throws SQLException {
				return new ArticuloFullText(rs.getInt(1), rs.getString(2), rs.getString(3), rs.getString(4), rs
						.getString(5), rs.getString(6), rs.getString(7), rs.getString(8), rs.getString(9));
			}
		});
		Map<String, ArticuloFullText> articuloMap = new HashMap<String, ArticuloFullText>(articulos.size());
		for (ArticuloFullText art : articulos) {
			// If two articles give the same getPk() string, the later row replaces the earlier
			// one.
			articuloMap.put(art.getPk(), art);
		}
		return articuloMap;
	}

	@Override
	public boolean existArticulo(ArticuloPK articuloId) {
		// The order must match the placeholders: codigo, marca id, supermedida.
		Object[] params = { articuloId.getCodigo(), articuloId.getMarcaId(), articuloId.getSupermedida() };
		Boolean exist = getJdbcTemplate().query(EXIST, params, new ResultSetExtractor<Boolean>() {
			@Override
			public Boolean extractData(ResultSet rs) throws SQLException, DataAccessException {
				// Only the first row is read. The selected constant 1 reads as true and an empty
				// result gives false, so the extractor never returns null.
				if (rs.next()) {
					return rs.getBoolean(1);
				} else {
					return false;
				}
			}
		});

		return exist;
	}
}
