/*
 * Carries one motor's searchable fields through plain get/set pairs and turns the stored cubic
 * centimetres into the short litre text a user would type. equals and hashCode both read only id,
 * so they agree: two instances whose id is null are equal and both hash to 0.
 */
package ar.com.syrador.entidadesLocales.fulltext;

import java.util.Locale;

/**
 * A motor as indexed for the full-text search. Equality depends only on the id.
 */
public class MotorFullText {

	private Integer id;
	private String motor;
	private String combustible;
	private String fabricante;
	private int cilindrada;
	private int valvulas;

	public Integer getId() {
		return id;
	}

	/**
	 * Takes a primitive int, so once this setter has run, id is boxed and no longer null.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getMotor() {
		return motor;
	}

	public void setMotor(String motor) {
		this.motor = motor;
	}

	public String getCombustible() {
		return combustible;
	}

	public void setCombustible(String combustible) {
		this.combustible = combustible;
	}

	public String getFabricante() {
		return fabricante;
	}

	public void setFabricante(String fabricante) {
		this.fabricante = fabricante;
	}

	public void setCilindrada(int cilindrada) {
		this.cilindrada = cilindrada;
	}

	public int getValvulas() {
		return valvulas;
	}

	public void setValvulas(int valvulas) {
		this.valvulas = valvulas;
	}

	/**
	 * Displacement in litres with one decimal, as users type it: 1598 cm3 gives "1.6".
	 */
	public String getCilindradaLitros() {
		// Locale.ROOT keeps a dot as the separator whatever the default locale is; a Spanish
		// default could otherwise print a comma.
		return String.format(Locale.ROOT, "%.1f", cilindrada / 1000d);
	}

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof MotorFullText)) {
			return false;
		}
		MotorFullText other = (MotorFullText) object;
		return (this.id == null && other.id == null) || (this.id != null && this.id.equals(other.id));
	}
}
