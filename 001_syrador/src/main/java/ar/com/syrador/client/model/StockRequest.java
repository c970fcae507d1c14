/*
 * Asks for stock of one article, optionally with a list of alternative article keys to check as
 * well.
 */
package ar.com.syrador.client.model;

import java.util.ArrayList;
import java.util.List;

public class StockRequest {

	private ArticuloPK idArticulo;
	private List<ArticuloPK> alternativas;
	
	/**
	 * Stores the given list reference itself, so later changes by the caller to that list show up
	 * here.
	 */
	public StockRequest(ArticuloPK idArticulo, List<ArticuloPK> alternativas) {
		super();
		this.idArticulo = idArticulo;
		this.alternativas = alternativas;
	}

	/**
	 * Delegates with a new empty ArrayList, so getAlternativas never returns null for requests
	 * built this way.
	 */
	public StockRequest(ArticuloPK idArticulo) {
		this(idArticulo, new ArrayList<ArticuloPK>(0));
	}

	public final ArticuloPK getIdArticulo() {
		return idArticulo;
	}

	public final void setIdArticulo(ArticuloPK idArticulo) {
		this.idArticulo = idArticulo;
	}

	public final List<ArticuloPK> getAlternativas() {
		return alternativas;
	}

	public final void setAlternativas(List<ArticuloPK> alternativas) {
		this.alternativas = alternativas;
	}
}
