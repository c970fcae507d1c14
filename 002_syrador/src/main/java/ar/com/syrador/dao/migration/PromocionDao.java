/*
 * Migration contract that activates promotions by id in one batch.
 */
package ar.com.syrador.dao.migration;

import java.util.List;

public interface PromocionDao {

	int batchActivarPromociones(List<Long> ids);

}
