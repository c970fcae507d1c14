/*
 * Backs up brand profitability rows and restores them by replacing the whole table in one
 * transaction.
 */
package ar.com.syrador.servicios.backup.providers;

import ar.com.syrador.dao.migration.RentabilidadMarcaDao;
import ar.com.syrador.entidades.Rentabilidadmarca;
import ar.com.syrador.servicios.ServiceArticulos;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Named
public class RentabilidadMarcaBackupProvider implements BackupProvider<Rentabilidadmarca> {

    protected static final Logger LOG = LoggerFactory.getLogger(RentabilidadMarcaBackupProvider.class);

    @Inject
    private ServiceArticulos sourceService;
    @Inject
    private RentabilidadMarcaDao rentabilidadMarcaDao;

    @Override
    public List<Rentabilidadmarca> getDataToSave() {
        return sourceService.getRentabilidadMarcas();
    }

    @Override
    @Transactional
    public void restore(List<Rentabilidadmarca> datosMigracion) {
        LOG.info("Restaurando datos de rentabilidad marca...");
        // Clearing runs before the size check, so an empty backup empties the table.
        rentabilidadMarcaDao.deleteAll();
        int result = 0;
        if (datosMigracion.size() > 0) {
            // After the save, deleteOrphans removes the rows the DAO counts as orphans and logs
            // how many went. The final message reports the batch-save count, which is taken before
            // that removal.
            result = rentabilidadMarcaDao.batchSave(datosMigracion);

            int deleted = rentabilidadMarcaDao.deleteOrphans();
            LOG.info("Se eliminaron {} rentabilidades huérfanas", deleted);
        }
        LOG.info("{} registros de rentabilidad marca restaurados con éxito.", result);
    }
}
