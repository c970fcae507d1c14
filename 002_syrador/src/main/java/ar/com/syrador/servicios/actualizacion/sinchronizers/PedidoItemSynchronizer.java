/*
 * Copies the order items from the POS service into the migration database in one migration
 * transaction. Each item's article key is first looked up through the full-text article DAO. When
 * no such article exists, the item's deleted-article flag is set, so the item is kept rather than
 * dropped. An empty list skips the save and logs zero.
 */
package ar.com.syrador.servicios.actualizacion.sinchronizers;

import ar.com.syrador.dao.fulltext.ArticuloDao;
import ar.com.syrador.dao.migration.PedidoItemDao;
import ar.com.syrador.entidades.PedidoItem;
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
 * @see PedidoItem
 *
 */
@Named
@Qualifier("posSyncronizer")
public class PedidoItemSynchronizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(PedidoItemSynchronizer.class);

	@Inject
	private ServicePedidos sourceService;

	@Inject
	private PedidoItemDao migrationDao;

	@Inject
	private ArticuloDao articuloMigrationDao;

	/**
	 * Obtiene la lista de pedidos desde el POS y los inserta en la base de datos temporal para la sincronización
	 */
	@Override
	@Transactional("migrationTransactionManager")
	public void sinchronize() {
		LOG.info("Sincronizando datos del pedido items...");
		List<PedidoItem> datosMigracion = sourceService.getPedidosItems();
		int result = 0;
		if (datosMigracion.size() > 0) {
			CollectionUtils.apply(datosMigracion, new CollectionUtils.Closure<PedidoItem>() {
				@Override
				public void execute(PedidoItem obj) {
					// The flag is always overwritten: true when the lookup finds nothing, false
					// when it finds the article.
					boolean exist = articuloMigrationDao.existArticulo(obj.getArticuloPK());
					obj.setArticuloDeleted(!exist);
				}
			});
			result = migrationDao.batchSave(datosMigracion);
		}
		LOG.info("{} registros de pedido item sincronizados con éxito.", result);
	}
}
