/*
 * Marks publicidad rows as active by id. It runs one UPDATE per id in a single JDBC batch and
 * returns what ArrayUtils.sumCellValues makes of the per-statement counts.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.PublicidadDao;
import ar.com.syrador.dao.migration.jdbc.preparedstatement.LongSingleParameterPSSetter;
import ar.com.syrador.utiles.ArrayUtils;

import java.util.List;

import javax.inject.Named;

@Named
public class PublicidadJdbcDaoBean extends BaseJdbcDaoBean<Object> implements PublicidadDao {
	private static final String QUERY_ACTIVATE = "UPDATE publicidad set activo=true where publicidadesId =?";

	@Override
	public int batchActivarPublicidades(List<Long> idsPublicidadesActivas) {
		// Each Long fills the single placeholder through LongSingleParameterPSSetter. The batch
		// size is the list size.
		int[][] results = getJdbcTemplate().batchUpdate(QUERY_ACTIVATE, idsPublicidadesActivas,
				idsPublicidadesActivas.size(), new LongSingleParameterPSSetter());
		return ArrayUtils.sumCellValues(results);
	}
}
