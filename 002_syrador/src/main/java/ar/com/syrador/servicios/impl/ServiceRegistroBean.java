/*
 * Stores usage records locally and uploads them. register saves each record in its own
 * transaction, so it commits even if the caller's transaction later rolls back. sendRegistry reads
 * every stored record and hands the whole list to the online service in one call, leaving the
 * local rows in place.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.dao.local.RegistroDao;
import ar.com.syrador.entidades.Registro;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceRegistro;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Named
public class ServiceRegistroBean implements ServiceRegistro{
	protected static final Logger LOGGER = LoggerFactory.getLogger(ServiceRegistroBean.class);
	
	@Inject
	private RegistroDao registroDao;
	
	@Inject
	private ServiceArcoreRefactor arcoreServiceOnline;


	@Override
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	public void register(Registro registro) {
		registroDao.save(registro);
	}
	
	@Override
	public void sendRegistry(){
		
		List<Registro> registrosLocales = registroDao.findAll();
		arcoreServiceOnline.guardarRegistro(registrosLocales);
	}

}
