/*
 * Holds a manufacturer code for one article, identified by codigo, supermedida and marcaId. getPk
 * builds a key by plain concatenation of those three values, the same scheme the other full-text
 * article classes in this package use.
 */
package ar.com.syrador.entidadesLocales.fulltext;

public class ArticuloFabricanteFullText {

	public static String CODIGO_FABRICANTE = "codigoFabricante";
	
	
	private String codigo;
	private String marcaId;
	private String supermedida;
	private String codigoFabricante;

	

	/**
	 * Note the order: supermedida comes before marcaId here, while ArticuloModeloFullText takes
	 * marcaId first.
	 */
	public ArticuloFabricanteFullText(String codigo,
			String supermedida, String marcaId, String codigoFabricante) {
		super();
		this.codigo = codigo;
		this.marcaId = marcaId;
		this.supermedida = supermedida;
		this.codigoFabricante = codigoFabricante;
	}

	public String getPk() {
		return getPk(codigo, supermedida, marcaId);
	}

	public static String getPk(String pCodigo, String pSupermedida,
	    String pMarcaId) {
		// Concatenates with no separator, so codigo A1, supermedida 2 and marcaId 3 give A123, the
		// same key as codigo A, supermedida 12 and marcaId 3; a null part appears as the text
		// null.
		return pCodigo + pSupermedida + pMarcaId;
	}

	/**
	 * Reads and writes the same codigoFabricante field as getCodigoFabricante and
	 * setCodigoFabricante.
	 */
	public String getCodigoComercial() {
		return codigoFabricante;
	}

	public void setCodigoComercial(String codigoComercial) {
		this.codigoFabricante = codigoComercial;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getMarcaId() {
		return marcaId;
	}

	public void setMarcaId(String marcaId) {
		this.marcaId = marcaId;
	}

	public String getSupermedida() {
		return supermedida;
	}

	public void setSupermedida(String supermedida) {
		this.supermedida = supermedida;
	}

	public String getCodigoFabricante() {
		return codigoFabricante;
	}

	public void setCodigoFabricante(String codigoFabricante) {
		this.codigoFabricante = codigoFabricante;
	}


}
