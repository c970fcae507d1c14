/*
 * Migration contract that activates publicities by id in one batch.
 */
package ar.com.syrador.dao.migration;

import java.util.List;

public interface PublicidadDao {

	int batchActivarPublicidades(List<Long> ids);

}
