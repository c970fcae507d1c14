/*
 * Copies the stored order headers from the POS service into the migration database in one
 * migration transaction. Before saving, each header's branch reference is checked against the
 * branches already in the migration database. The reference is cleared when that branch is absent,
 * so saved headers point only to branches present there or to none. An empty list skips the save
 * and logs zero.
 */
package ar.com.syrador.servicios.actualizacion.sinchronizers;

import ar.com.syrador.dao.migration.PedidoCabeceraDao;
import ar.com.syrador.dao.migration.SucursalDao;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.utiles.CollectionUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

/**
 * @see PedidoCabecera
 *
 */
@Named
@Qualifier("posSyncronizer")
public class PedidoCabeceraSynchronizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(PedidoCabeceraSynchronizer.class);

	@Inject
	private ServicePedidos sourceService;

	@Inject
	private PedidoCabeceraDao migrationDao;

	@Inject
	private SucursalDao sucursalMigrationDao;

	/**
	 * Obtiene la lista de pedidos desde el POS y los inserta en la base de datos temporal para la sincronización
	 */
	@Override
	@Transactional("migrationTransactionManager")
	public void sinchronize() {
		LOG.info("Sincronizando datos del pedido cabecera...");
		List<PedidoCabecera> datosMigracion = sourceService.getPedidosAlmacenados();
		int result = 0;
		if (datosMigracion.size() > 0) {
			CollectionUtils.apply(datosMigracion, new CollectionUtils.Closure<PedidoCabecera>() {
				@Override
				public void execute(PedidoCabecera obj) {
					// Headers without a branch are left unchanged. For example, a header pointing
					// to branch 7, which the migration database lacks, is saved with no branch.
					if (obj.getSucursalId() != null) {
						boolean exist = sucursalMigrationDao.exist(obj.getSucursalId().getId());
						if (!exist) {
							obj.setSucursalId(null);
						}
					}
				}
			});
			result = migrationDao.batchSave(datosMigracion);

		}
		LOG.info("{} registros de pedido cabecera sincronizados con éxito.", result);
	}
}
