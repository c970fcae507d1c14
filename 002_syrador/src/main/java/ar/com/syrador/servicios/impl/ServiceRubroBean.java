/*
 * Read-only access to article categories and subcategories, where each method just delegates to
 * one DAO and returns its result.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.dao.local.RubroDao;
import ar.com.syrador.dao.local.RubroInternoDao;
import ar.com.syrador.dao.local.SubRubroDao;
import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.entidades.ArticuloSubrubro;
import ar.com.syrador.entidades.Rubro;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.servicios.ServiceRubro;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level read-only transaction applies to every method here.
 */
@Named
@Transactional(readOnly = true)
public class ServiceRubroBean implements ServiceRubro {

	protected static final Logger logger = LoggerFactory.getLogger(ServiceRubroBean.class);

	@Inject
	private RubroDao rubroDao;

	@Inject
	private SubRubroDao subRubroDao;

	@Inject
	private RubroInternoDao rubroInternoDao;

	@Override
	public List<Rubro> getRubros() throws ArcoreException {
		// Plain rubros come from RubroInternoDao, while the ArticuloRubro tree comes from
		// RubroDao.
		return rubroInternoDao.findAll();
	}

	@Override
	public List<ArticuloRubro> getArticuloRubrosTree() throws ArcoreException {
		return rubroDao.findAllRubrosTree();
	}

	@Override
	public List<ArticuloSubrubro> getArticuloSubrubros() throws ArcoreException {
		return subRubroDao.findAll();
	}

	@Override
	public List<ArticuloSubrubro> getArticuloSubrubros(ArticuloRubro articuloRubro) throws ArcoreException {
		// Returns only the subcategories of the given category, while the overload without
		// arguments returns all of them.
		return subRubroDao.getArticuloSubrubros(articuloRubro);
	}

}
