/*
 * Contract for running a full-text article search from a filter and returning the result.
 */
package ar.com.syrador.servicios.fulltext.search;

import ar.com.syrador.entidadesLocales.fulltext.FullTextResult;
import ar.com.syrador.servicios.filter.ArticuloFullTextFilter;

public interface ServiceFullTextSearch {

	FullTextResult search(ArticuloFullTextFilter filter);

}
