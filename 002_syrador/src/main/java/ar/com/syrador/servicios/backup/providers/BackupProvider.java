/*
 * Reads one entity type for a backup and writes such a backup back.
 */
package ar.com.syrador.servicios.backup.providers;

import java.io.Serializable;
import java.util.List;

public interface BackupProvider<T extends Serializable> {

    List<T> getDataToSave();

    void restore(List<T> datosMigracion);
}
