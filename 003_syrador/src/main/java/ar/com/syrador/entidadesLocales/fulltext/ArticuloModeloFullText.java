/*
 * Links one article, keyed by codigo, supermedida and marcaId, to a model name and its fabricante;
 * every field is set once in the constructor and only read afterwards.
 */
package ar.com.syrador.entidadesLocales.fulltext;

public class ArticuloModeloFullText {

	private String codigo;
	private String supermedida;
	private String marcaId;
	private String modelo;
	private String fabricante;


	public ArticuloModeloFullText(String codigo, String marcaId,
			String supermedida, String modelo, String fabricante) {
		super();
		this.codigo = codigo;
		this.marcaId = marcaId;
		this.supermedida = supermedida;
		this.modelo = modelo;
		this.fabricante = fabricante;
	}

	public String getPk() {
		return getPk(codigo, supermedida, marcaId);
	}

	public static String getPk(String pCodigo, String pSupermedida,
	    String pMarcaId) {
		return pCodigo + pSupermedida + pMarcaId;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getModelo() {
		// toString returns the same String but throws NullPointerException when modelo is null.
		return modelo.toString();
	}

	public String getMarcaId() {
		return marcaId;
	}

	public String getSupermedida() {
		return supermedida;
	}

	public String getFabricante() {
		return fabricante;
	}
}
