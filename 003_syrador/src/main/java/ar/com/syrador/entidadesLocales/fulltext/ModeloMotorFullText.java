/*
 * Holds an id, a motor id, a model name and its fabricanteModelo, all fixed in the constructor and
 * only read through the getters.
 */
package ar.com.syrador.entidadesLocales.fulltext;

public class ModeloMotorFullText {

	private Integer id;
	private Integer idMotor;
	
	private String modelo;
	private String fabricanteModelo;
	



	public ModeloMotorFullText(Integer id, Integer idMotor, String modelo,
			String fabricanteModelo) {
		super();
		this.id = id;
		this.idMotor = idMotor;
		this.modelo = modelo;
		this.fabricanteModelo = fabricanteModelo;
	}
	


	public Integer getId() {
		return id;
	}



	public Integer getIdMotor() {
		return idMotor;
	}
	

	public String getModelo() {
		return modelo;
	}

	public String getFabricanteModelo() {
		return fabricanteModelo;
	}

}
