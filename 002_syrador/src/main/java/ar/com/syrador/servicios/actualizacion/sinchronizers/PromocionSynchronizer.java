/*
 * Marks which advertisements and promotions are active in the migration database, using the active
 * promotions fetched from the server, inside one migration transaction. Each batch activation runs
 * only when its list is non-empty. Article promotion counts are recomputed only if at least one
 * activation returned a non-zero count.
 */
package ar.com.syrador.servicios.actualizacion.sinchronizers;

import ar.com.syrador.client.model.Promociones;
import ar.com.syrador.dao.migration.ArticuloDao;
import ar.com.syrador.dao.migration.PromocionDao;
import ar.com.syrador.dao.migration.PublicidadDao;
import ar.com.syrador.servicios.ServiceArcoreRefactor;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

@Named
@Qualifier("preSyncronizer")
public class PromocionSynchronizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(PromocionSynchronizer.class);

	@Inject
	private PublicidadDao migrationPublicidadDao;

	@Inject
	private PromocionDao migrationPromocionDao;

	@Inject
	private ArticuloDao migrationArticuloDao;

	@Inject
	private ServiceArcoreRefactor arcoreQueryServer;

	@Override
	@Transactional("migrationTransactionManager")
	public void sinchronize() {
		LOG.info("Sincronizando publicidades y promociones...");
		// The result and both of its lists are dereferenced without null checks, so the server
		// call must return non-null lists.
		Promociones promocionesCliente = arcoreQueryServer.getPromocionesActivas();
		int migratedPublicidades = 0;
		if (!promocionesCliente.getPublicidadesActivas().isEmpty()) {
			migratedPublicidades = migrationPublicidadDao.batchActivarPublicidades(promocionesCliente
					.getPublicidadesActivas());
		}
		LOG.info("{} publicidades específicas activadas.", migratedPublicidades);

		int migratedPromociones = 0;
		if (!promocionesCliente.getPromocionesActivas().isEmpty()) {
			migratedPromociones = migrationPromocionDao.batchActivarPromociones(promocionesCliente
					.getPromocionesActivas());
		}
		LOG.info("{} promociones específicas activadas.", migratedPromociones);

		// For example, 0 advertisements and 3 promotions activated still triggers the recount. 0
		// and 0 skips it, leaving the counts as they were.
		if (migratedPromociones > 0 || migratedPublicidades > 0) {
			int updatedCounts = migrationArticuloDao.updatePromocionesCount();
			LOG.info("{} articulos en promocion actualizados.", updatedCounts);

		}

	}
}
