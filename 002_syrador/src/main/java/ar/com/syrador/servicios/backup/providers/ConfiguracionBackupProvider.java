/*
 * Backs up and restores configuration rows, keeping three entries (REGISTRO_HASH,
 * ACTUALIZACION_FECHA and REGISTRO) out of the backup. getDataToSave filters the live
 * configuration. restore replaces the whole table with the backup rows plus the current values of
 * those three entries.
 */
package ar.com.syrador.servicios.backup.providers;

import ar.com.syrador.dao.migration.ConfiguracionDao;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.utiles.CollectionUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Named
public class ConfiguracionBackupProvider implements BackupProvider<Configuracion> {

    protected static final Logger LOG = LoggerFactory.getLogger(ConfiguracionBackupProvider.class);

    @Inject
    private ServiceConfiguracion sourceService;

    @Inject
    private ConfiguracionDao migrationDao;

    @Override
    public List<Configuracion> getDataToSave() {
        // The predicate is false for REGISTRO_HASH, which is matched on both the finalidad key and
        // the variable, and for ACTUALIZACION_FECHA and REGISTRO, which are matched by id, so
        // restore never takes these three from the backup.
        return CollectionUtils.filter(sourceService.getConfiguraciones(), new CollectionUtils.Predicate<Configuracion>() {
            @Override
            public boolean apply(Configuracion obj) {
                return (!ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO_HASH.getFinalidad().getKey().equals(obj.getFinalidad()) ||
                        !ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO_HASH.getVariable().equals(obj.getVariable())) &&
                        !ServiceConfiguracionBean.ConfiguracionEnum.ACTUALIZACION_FECHA.getId().equals(obj.getId()) &&
                        !ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO.getId().equals(obj.getId());
            }
        });
    }

    @Override
    @Transactional
    public void restore(List<Configuracion> datosMigracion) {
        LOG.info("Restaurando datos del configuraciones...");

        // The three excluded entries are read from the current data before deleteAll wipes them,
        // then appended to the restored list so they survive the restore.
        Configuracion registroHashCurrent = sourceService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO_HASH);
        Configuracion actualizacionFechaCurrent = sourceService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.ACTUALIZACION_FECHA);
        Configuracion registroCurrent = sourceService.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO);
        migrationDao.deleteAll();
        // These adds change the caller's list, so that list must be modifiable.
        datosMigracion.add(registroHashCurrent);
        datosMigracion.add(actualizacionFechaCurrent);
        datosMigracion.add(registroCurrent);
        // Removes every null, such as a current entry that came back null, before the batch save.
        datosMigracion.removeAll(Collections.singleton(null));
        int result = migrationDao.batchSave(datosMigracion);
        LOG.info("{} registros de configuraciones restaurados con éxito.", result);
    }
}
