/*
 * Replaces the special discounts in the migration database with the client's discounts fetched
 * from the server. Every existing row is deleted first, then the fetched list is batch-saved, all
 * under the migration transaction manager.
 */
package ar.com.syrador.servicios.actualizacion.sinchronizers;

import ar.com.syrador.client.model.Descuento;
import ar.com.syrador.dao.migration.DescuentoEspecialDao;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.servicios.ServiceArcoreRefactor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

@Named
@Qualifier("preSyncronizer")
public class DescuentoEspecialSynchronizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(DescuentoEspecialSynchronizer.class);

	@Inject
	private DescuentoEspecialDao migrationDescuentoEspecialDao;

	@Inject
	private ServiceArcoreRefactor arcoreServiceRefactor;

	@Override
	@Transactional("migrationTransactionManager")
	public void sinchronize() {
		LOG.info("Sincronizando descuentos especiales...");
		int deleted = migrationDescuentoEspecialDao.deleteAll();
		LOG.info("Se eliminaron {} registros existentes.", deleted);
		try {
			List<Descuento> descuentosServidor = arcoreServiceRefactor.getClienteDescuentos();
			int migrated = migrationDescuentoEspecialDao.batchSave(descuentosServidor);
			LOG.info("{} descuentos especiales sincronizados con éxito.", migrated);
		} catch (ServiceException e) {
			// A ServiceException from the fetch or save is only logged, so the method returns
			// normally with the table already emptied by the delete above. Other exceptions
			// propagate.
			LOG.info("NO se pudieron sincronizar los descuentos del cliente", e);
		}

	}
}
