package ar.com.syrador.servicios.impl;

import ar.com.syrador.dao.local.FeatureDao;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidadesLocales.Feature;
import ar.com.syrador.servicios.ServiceApplication;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceWhatsNew;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.transaction.Transactional;

/**
 * This class uses javax.transaction.Transactional, not Spring's annotation.
 */
@Named
public class ServiceWhatsNewBean implements ServiceWhatsNew {

	@Inject
	private FeatureDao featureDao;

	@Inject
	private ServiceConfiguracion configuracionService;

	@Inject
	private ServiceApplication applicationService;

	@Override
	public List<Feature> findNewFeatures() {
		return this.featureDao.findAll();
	}

	/*
	 * En caso de ser una nueva versión, actualiza la variable y
	 * devuelve true.
	 */
	@Override
	@Transactional
	public boolean updateWhatsNewStatus() {

		// Only the version up to its last dot is compared: "2.3.7" becomes "2.3", so a change in
		// the last number alone does not show the notice again. A version without a dot makes
		// substring throw.
		String versionActual = applicationService.getApplicationVersion();
		// quito el ultimo numero de la version de la app
		String versionFuncional = versionActual.substring(0, versionActual.lastIndexOf("."));

		Configuracion lastWhatsNewVersion = configuracionService
			.getVariableConfiguracion(ServiceConfiguracionBean.ConfiguracionEnum.WHATS_NEW_VERSION);

		// si la ultima version coincide con la version funcional, no hay que notificar
		if (lastWhatsNewVersion != null && lastWhatsNewVersion.getValor().equals(versionFuncional)) {
			return false;
		}

		// si no existe creo la variable de configuración
		if (lastWhatsNewVersion == null) {
			// A missing variable means no notice was ever shown, so the first run creates it and
			// returns true.
			lastWhatsNewVersion = ServiceConfiguracionBean.ConfiguracionEnum.WHATS_NEW_VERSION.create();
		}

		// seteo la nueva version y la guardo
		lastWhatsNewVersion.setValor(versionFuncional);
		this.configuracionService.guardarVariableConfiguracion(lastWhatsNewVersion);
		return true;
	}

}
