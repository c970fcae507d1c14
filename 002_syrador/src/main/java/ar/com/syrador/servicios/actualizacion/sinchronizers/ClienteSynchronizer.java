/*
 * Copies the single client record from the POS service into the migration database. This runs
 * inside a transaction managed by the migration transaction manager.
 */
package ar.com.syrador.servicios.actualizacion.sinchronizers;

import ar.com.syrador.dao.migration.ClienteDao;
import ar.com.syrador.entidades.Cliente;
import ar.com.syrador.servicios.ServiceCliente;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

@Named
@Qualifier("posSyncronizer")
public class ClienteSynchronizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(ClienteSynchronizer.class);

	@Inject
	private ServiceCliente sourceService;

	@Inject
	private ClienteDao migrationClienteDao;

	/**
	 * Obtiene los datos del cliente desde el POS
	 * y los inserta en la base de datos temporal para la sincronización
	 */
	@Override
	@Transactional("migrationTransactionManager")
	public void sinchronize() {
		LOG.info("Sincronizando datos del cliente...");
		// The lone client is wrapped in a one-element list so the DAO's batch save can store it;
		// the capacity of 1 matches that single entry.
		List<Cliente> datosMigracion = new ArrayList<Cliente>(1);
		datosMigracion.add(sourceService.getCliente());
		migrationClienteDao.batchSave(datosMigracion);
		LOG.info("Datos del cliente sincronizados con éxito.");
	}
}
