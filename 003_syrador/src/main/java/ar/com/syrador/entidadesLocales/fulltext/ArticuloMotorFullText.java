/*
 * Links one article, keyed by codigo, supermedida and marcaId, to a single MotorFullText; fields
 * are set in the constructor and only read afterwards.
 */
package ar.com.syrador.entidadesLocales.fulltext;

public class ArticuloMotorFullText {

	

	private String codigo;
	private String supermedida;
	private String marcaId;
	private MotorFullText motor;
	
	public ArticuloMotorFullText(String codigo, String marcaId,
			String supermedida,
			MotorFullText motor) {
		super();
		this.codigo = codigo;
		this.marcaId = marcaId;
		this.supermedida = supermedida;
		this.motor = motor;
	}

	public String getPk() {
		return getPk(codigo, supermedida, marcaId);
	}

	public static String getPk(String pCodigo, String pSupermedida,
	    String pMarcaId) {
		// Joins the three values with no separator, matching ArticuloFullText.getPk.
		return pCodigo + pSupermedida + pMarcaId;
	}

	public String getCodigo() {
		return codigo;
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

}
