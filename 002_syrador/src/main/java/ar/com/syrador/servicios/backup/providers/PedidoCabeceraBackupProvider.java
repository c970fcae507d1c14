/*
 * Backs up stored order headers and restores them in one transaction, replacing the whole table.
 * Before saving, each header's branch reference is checked against the target, and the reference
 * is dropped when that branch does not exist there.
 */
package ar.com.syrador.servicios.backup.providers;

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
import org.springframework.transaction.annotation.Transactional;

@Named
public class PedidoCabeceraBackupProvider implements BackupProvider<PedidoCabecera> {

    protected static final Logger LOG = LoggerFactory.getLogger(PedidoCabeceraBackupProvider.class);

    @Inject
    private ServicePedidos sourceService;

    @Inject
    private SucursalDao sucursalMigrationDao;

    @Inject
    private PedidoCabeceraDao migrationDao;

    @Override
    public List<PedidoCabecera> getDataToSave() {
        return sourceService.getPedidosAlmacenados();
    }

    @Override
    @Transactional
    public void restore(List<PedidoCabecera> datosMigracion) {
        LOG.info("Restaurando datos del pedido cabecera...");
        int result = 0;
        // The table is cleared even when the list is empty, so restoring nothing leaves the table
        // empty and logs 0.
        migrationDao.deleteAll();
        if (datosMigracion.size() > 0) {
            CollectionUtils.apply(datosMigracion, new CollectionUtils.Closure<PedidoCabecera>() {
                @Override
                public void execute(PedidoCabecera obj) {
                    // A header whose branch id is not found keeps its other data but loses the
                    // branch link, so no saved row points at a missing branch.
                    if (obj.getSucursalId() != null) {
                        boolean exist = sucursalMigrationDao.exist(obj.getSucursalId().getId());
                        if (!exist) obj.setSucursalId(null);
                    }
                }
            });
            result = migrationDao.batchSave(datosMigracion);
        }
        LOG.info("{} registros de pedido cabecera restaurados con éxito.", result);
    }
}
