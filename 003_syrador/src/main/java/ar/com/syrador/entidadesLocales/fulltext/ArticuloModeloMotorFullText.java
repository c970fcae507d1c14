/*
 * Links one article, keyed by codigo, supermedida and marcaId, to a model, that model's fabricante
 * and a MotorFullText; values are fixed at construction and exposed through getters only.
 */
package ar.com.syrador.entidadesLocales.fulltext;

public class ArticuloModeloMotorFullText {

	

	private String codigo;
	private String supermedida;
	private String marcaId;
	private String modelo;
	private String fabricanteModelo;
	private MotorFullText motor;
	
	/**
	 * The motor argument comes before fabricanteModelo in the parameter list.
	 */
	public ArticuloModeloMotorFullText(String codigo, String marcaId,
			String supermedida, String modelo,
			MotorFullText motor, String fabricanteModelo) {
		super();
		this.codigo = codigo;
		this.marcaId = marcaId;
		this.supermedida = supermedida;
		this.modelo = modelo;
		this.motor = motor;
		this.fabricanteModelo = fabricanteModelo;
	}

	public String getPk() {
		return getPk(codigo, supermedida, marcaId);
	}

	public static String getPk(String pCodigo, String pSupermedida,
	    String pMarcaId) {
		// Same plain concatenation as the other full-text classes, so the key lines up with
		// ArticuloFullText.getPk for the same article.
		return pCodigo + pSupermedida + pMarcaId;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getModelo() {
		// Throws NullPointerException when modelo is null, because toString is called on it.
		return modelo.toString();
	}

	public String getMarcaId() {
		return marcaId;
	}

	public String getSupermedida() {
		return supermedida;
	}

	public MotorFullText getMotor() {
		return motor;
	}

	public String getFabricanteModelo() {
		return fabricanteModelo;
	}

}
