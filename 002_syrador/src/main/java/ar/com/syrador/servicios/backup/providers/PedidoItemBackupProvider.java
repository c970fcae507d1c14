/*
 * Backs up order items and restores them in one transaction after clearing the table. Items are
 * never dropped; instead, each item is marked deleted when its article key is not found.
 */
package ar.com.syrador.servicios.backup.providers;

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
import org.springframework.transaction.annotation.Transactional;

@Named
public class PedidoItemBackupProvider implements BackupProvider<PedidoItem> {

    protected static final Logger LOG = LoggerFactory.getLogger(PedidoItemBackupProvider.class);

    @Inject
    private PedidoItemDao migrationDao;
    @Inject
    private ServicePedidos sourceService;

    @Inject
    private ArticuloDao articuloMigrationDao;

    @Override
    public List<PedidoItem> getDataToSave() {
        return sourceService.getPedidosItems();
    }

    @Override
    @Transactional
    public void restore(List<PedidoItem> datosMigracion) {
        LOG.info("Restaurando datos del pedido items...");
        int result = 0;
        // Cleared before the size check, so an empty backup leaves no items.
        migrationDao.deleteAll();
        if (datosMigracion.size() > 0) {
            CollectionUtils.apply(datosMigracion, new CollectionUtils.Closure<PedidoItem>() {
                @Override
                public void execute(PedidoItem obj) {
                    // The flag is set on every item. A true value from the backup is reset to
                    // false when the article exists again, and an item whose key is missing is
                    // saved with articuloDeleted set to true.
                    boolean exist = articuloMigrationDao.existArticulo(obj.getArticuloPK());
                    obj.setArticuloDeleted(!exist);
                }
            });
            result = migrationDao.batchSave(datosMigracion);

        }
        LOG.info("{} registros de pedido item restaurados con éxito.", result);
    }
}
