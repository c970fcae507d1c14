package ar.com.syrador.servicios.actualizacion.sinchronizers;

import ar.com.syrador.dao.migration.RentabilidadMarcaDao;
import ar.com.syrador.entidades.Rentabilidadmarca;
import ar.com.syrador.servicios.ServiceArticulos;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

/**
 * Sincroniza la tabla de rentabilidad marca ({@link Rentabilidadmarca})
 *
 */
@Named
@Qualifier("posSyncronizer")
public class RentabilidadMarcaSynchronizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(RentabilidadMarcaSynchronizer.class);

	@Inject
	private ServiceArticulos sourceService;

	@Inject
	private RentabilidadMarcaDao migrationDao;

	/**
	 * Obtiene la lista de rentabilidades por marca de la base de datos y las inserta en la base de datos temporal para la sincronización.
	 */
	@Override
	@Transactional("migrationTransactionManager")
	public void sinchronize() {
		LOG.info("Sincronizando datos de rentabilidad marca...");
		// Orphans are removed only after new rows are saved. An empty source list skips both the
		// save and the orphan cleanup.
		List<Rentabilidadmarca> datosMigracion = sourceService.getRentabilidadMarcas();
		int result = 0;
		if (datosMigracion.size() > 0) {
			result = migrationDao.batchSave(datosMigracion);
			// Runs after batchSave so the orphan check sees the freshly inserted rentabilidades.
			int deleted = migrationDao.deleteOrphans();
			LOG.info("Se eliminaron {} rentabilidades huérfanas", deleted);
		}
		LOG.info("{} registros de rentabilidad marca sincronizados con éxito.", result);
	}
}
