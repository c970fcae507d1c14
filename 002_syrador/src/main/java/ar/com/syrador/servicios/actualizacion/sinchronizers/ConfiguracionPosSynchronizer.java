package ar.com.syrador.servicios.actualizacion.sinchronizers;

import ar.com.syrador.dao.migration.ConfiguracionDao;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.impl.ServiceConfiguracionBean;
import ar.com.syrador.utiles.CollectionUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.transaction.annotation.Transactional;

/**
 * Sincroniza los datos de configuración para usarlos en el proceso de Migración.<br/>
 * <br/>
 * Ver: {@link Configuracion} para más información.
 */
@Named
@Qualifier("posSyncronizer")
public class ConfiguracionPosSynchronizer implements EntitySinchronizer {

	protected static final Logger LOG = LoggerFactory.getLogger(ConfiguracionPosSynchronizer.class);

	@Inject
	private ServiceConfiguracion sourceService;

	@Inject
	private ConfiguracionDao migrationDao;

	/**
	 * Obtiene la lista de configuraciones desde el {@link ServiceConfiguracion 
	 * POS} y las inserta en la base de datos temporal para la sincronización.<br/>
	 * <br/>
	 * <b>IMPORTANTE:</b> Se excluyen la fecha de ultima actualización, el registro
	 * y las noticias de cuenta corriente, para que no se sobrescriban en la migración.
	 * 
	 */
	@Override
	@Transactional("migrationTransactionManager")
	public void sinchronize() {
		LOG.info("Sincronizando datos del configuraciones...");
		List<Configuracion> datosMigracion = sourceService.getConfiguraciones();
        // Drops four configuration ids so migration does not overwrite their values: update date,
        // registro, and both current-account notice entries. A configuration whose id is null
        // matches none of them and is kept.
        datosMigracion = CollectionUtils.filter(datosMigracion, new CollectionUtils.Predicate<Configuracion>() {
            @Override
            public boolean apply(Configuracion obj) {
                return !(ServiceConfiguracionBean.ConfiguracionEnum.ACTUALIZACION_FECHA.getId().equals(obj.getId()) 
                		|| ServiceConfiguracionBean.ConfiguracionEnum.REGISTRO.getId().equals(obj.getId()) 
                		|| ServiceConfiguracionBean.ConfiguracionEnum.CUENTA_CORRIENTE_NOTICIAS_CTAS_BANCARIAS.getId().equals(obj.getId()) 
                		|| ServiceConfiguracionBean.ConfiguracionEnum.CUENTA_CORRIENTE_NOTICIAS_CTA_CTE.getId().equals(obj.getId()));
            }
        });		
		// Stays 0 when nothing passes the filter. batchSave is then skipped and the log reports 0.
		int result = 0;
		if (datosMigracion.size() > 0) {
			result = migrationDao.batchSave(datosMigracion);
		}
		LOG.info("{} registros de configuraciones sincronizados con éxito.", result);
	}
}
