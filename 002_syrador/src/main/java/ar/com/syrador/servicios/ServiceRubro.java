/*
 * Reads item categories: a plain category list, an article-category tree, and subcategories,
 * either all of them or those under one category.
 */
package ar.com.syrador.servicios;

import ar.com.syrador.entidades.ArticuloRubro;
import ar.com.syrador.entidades.ArticuloSubrubro;
import ar.com.syrador.entidades.Rubro;
import ar.com.syrador.exceptions.ArcoreException;

import java.util.List;

public interface ServiceRubro {
	
	public abstract List<Rubro> getRubros() throws ArcoreException;
	public abstract List<ArticuloRubro> getArticuloRubrosTree() throws ArcoreException;
	public abstract List<ArticuloSubrubro> getArticuloSubrubros() throws ArcoreException;
	/**
	 * Narrows the subcategories to one article category; the no-argument overload returns them
	 * all.
	 */
	public abstract List<ArticuloSubrubro> getArticuloSubrubros(ArticuloRubro articuloRubro) throws ArcoreException;

}
