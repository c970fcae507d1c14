/*
 * Marks promotions as active by id. It runs one UPDATE per id in a single JDBC batch and returns
 * what ArrayUtils.sumCellValues makes of the per-statement counts.
 */
package ar.com.syrador.dao.migration.jdbc;

import ar.com.syrador.dao.migration.PromocionDao;
import ar.com.syrador.dao.migration.jdbc.preparedstatement.LongSingleParameterPSSetter;
import ar.com.syrador.utiles.ArrayUtils;

import java.util.List;

import javax.inject.Named;

@Named
public class PromocionJdbcDaoBean extends BaseJdbcDaoBean<Object> implements PromocionDao {
	private static final String QUERY_ACTIVATE = "UPDATE promocion set activo=true where promocionId =?";

	@Override
	public int batchActivarPromociones(List<Long> idsPromocionesActivas) {
		// Each Long in the list fills the statement's one placeholder through
		// LongSingleParameterPSSetter. All ids go in one batch.
		int[][] results = getJdbcTemplate().batchUpdate(QUERY_ACTIVATE, idsPromocionesActivas,
				idsPromocionesActivas.size(), new LongSingleParameterPSSetter());
		return ArrayUtils.sumCellValues(results);
	}

}
