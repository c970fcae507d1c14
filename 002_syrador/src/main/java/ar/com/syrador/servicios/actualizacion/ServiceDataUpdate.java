/*
 * Contract for data updates: check whether one is needed, download and prepare it with progress
 * reporting, synchronize the databases, install the result, and report the current state.
 */
package ar.com.syrador.servicios.actualizacion;

import ar.com.syrador.enums.UpgradeState;
import ar.com.syrador.model.dto.DataUpdateCheck;
import ar.com.syrador.utiles.ProgressCallback;

public interface ServiceDataUpdate {

	public abstract DataUpdateCheck verificarActualizacionNecesaria();

	public abstract void downloadAndPrepareDataUpdates(ProgressCallback progressCallback);

	public abstract void synchronizeDatabases();

	public abstract void installDataUpdates();

	public abstract UpgradeState getDataUpdateState();

}
