/*
 * Recomputes, in one UPDATE, how many active promotions list each articulo and stores that number
 * in cant_promociones. It returns the number of rows the statement updated.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.ArticuloDao;

import javax.inject.Named;

@Named
public class ArticuloDaoJdbcBean extends BaseJdbcDaoBean<Object> implements
		ArticuloDao {
	/**
	 * The subquery matches promocion_articulo on all three article key columns. The outer update
	 * has no WHERE, so every articulo row is rewritten. An article with no active promotion gets
	 * 0.
	 */
	private static final String QUERY_UPDATE_PROMOCIONES_COUNT = "update articulo a set cant_promociones = ("
			+ "select count(p.promocionId) from promocion p "
			+ " inner join promocion_articulo pa on p.promocionId = pa.promocion_id "
			+ "where p.activo=true and pa.articulo_supermedida=a.supermedida and pa.articulo_codigo = a.codigo and pa.articulo_marca_id = a.marca_id) ";

	@Override
	public int updatePromocionesCount() {
		return getJdbcTemplate()
				.update(QUERY_UPDATE_PROMOCIONES_COUNT);
	}

}
