/*
 * Generic migration contract: batch-save a list, delete all, each returning int.
 */
package ar.com.syrador.dao.migration;

import java.util.List;

public interface BaseMigrationDao<T> {


	int batchSave(List<T> entities);

	int deleteAll();
}
