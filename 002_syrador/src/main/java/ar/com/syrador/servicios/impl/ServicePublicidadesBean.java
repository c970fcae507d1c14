/*
 * Returns the advertisements in force on the server date, keeping only those with a photo URL.
 * When the app context has no server date the result is null rather than an empty list; otherwise
 * the DAO result is filtered by a predicate dropping a null or empty urlFoto.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.context.CatalogoAppContext;
import ar.com.syrador.dao.local.PublicidadDao;
import ar.com.syrador.entidades.Publicidad;
import ar.com.syrador.servicios.ServicePublicidades;
import ar.com.syrador.utiles.CollectionUtils;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;

/**
 * Lazy(false) has Spring create this bean when the context starts.
 */
@Named
@Lazy(false)
public class ServicePublicidadesBean extends BaseService implements ServicePublicidades {
	protected static final Logger logger = LoggerFactory.getLogger(ServicePublicidadesBean.class);

	@Inject
	private PublicidadDao publicidadDao;

	@Override
	public List<Publicidad> findPublicidadesVigentes() {
		
		Date fechaServidor= CatalogoAppContext.getInstance().getConfig().getFechaServidor();
		if(fechaServidor == null){
			return null;
		}
		List<Publicidad> publicidades = publicidadDao.findPublicidadesVigentes(fechaServidor);
		
		// descarto las publicidades sin foto
		publicidades = CollectionUtils.filter(publicidades, new CollectionUtils.Predicate<Publicidad>() {
		
			@Override
			public boolean apply(Publicidad obj) {
				return obj.getUrlFoto() != null && (!obj.getUrlFoto().isEmpty());
			}
		});
		
		return publicidades;
	}
}
