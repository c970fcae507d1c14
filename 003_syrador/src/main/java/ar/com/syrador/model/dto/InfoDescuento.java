/*
 * Holds the settings that turn an article price into a final price, and applies them in
 * aplicarDescuentos. Four flags each switch on one stage: a per-brand discount looked up in a map
 * with a general entry as fallback, four cash discounts, a per-brand markup with a single default,
 * and taxes. Every stored value is a multiplier, which the static helpers build from a percentage.
 * Flags default to false, so a fresh instance returns the price unchanged until stages and their
 * values are set.
 */
package ar.com.syrador.model.dto;

import ar.com.syrador.entidades.Descuento;

import java.util.Map;

public class InfoDescuento {

	/**
	 * Multipliers, not percentages: each is multiplied into the price as is, so 0.9 takes off 10%
	 * and the default 0 turns the price into 0.
	 */
	private float descuentoCaja1;
	private float descuentoCaja2;
	private float descuentoCaja3;
	private float descuentoCaja4;

	private float impuestos;
	/**
	 * Fallback markup multiplier, used only when the brand has no entry in
	 * rentabilidadesPorMarcas.
	 */
	private float rentabilidad = 0;

	private boolean aplicarDescuentosArcore;
	private boolean aplicarDescuentosCaja;
	private boolean aplicarRentabilidad;
	private boolean aplicarImpuestos;

	private Map<String, Float> descuentosPorMarcas;
	private Map<String, Float> rentabilidadesPorMarcas;

	public InfoDescuento() {

	}

	public float getDescuentoCaja1() {
		return descuentoCaja1;
	}

	public void setDescuentoCaja1(float descuentoCaja1) {
		this.descuentoCaja1 = descuentoCaja1;
	}

	public float getDescuentoCaja2() {
		return descuentoCaja2;
	}

	public void setDescuentoCaja2(float descuentoCaja2) {
		this.descuentoCaja2 = descuentoCaja2;
	}

	public float getDescuentoCaja3() {
		return descuentoCaja3;
	}

	public void setDescuentoCaja3(float descuentoCaja3) {
		this.descuentoCaja3 = descuentoCaja3;
	}

	public float getDescuentoCaja4() {
		return descuentoCaja4;
	}

	public void setDescuentoCaja4(float descuentoCaja4) {
		this.descuentoCaja4 = descuentoCaja4;
	}

	public float getImpuestos() {
		return impuestos;
	}

	public void setImpuestos(float impuestos) {
		this.impuestos = impuestos;
	}

	public float getRentabilidad() {
		return rentabilidad;
	}

	public void setRentabilidad(float rentabilidad) {
		this.rentabilidad = rentabilidad;
	}

	public boolean isAplicarDescuentosArcore() {
		return aplicarDescuentosArcore;
	}

	public void setAplicarDescuentosArcore(boolean aplicarDescuentosArcore) {
		this.aplicarDescuentosArcore = aplicarDescuentosArcore;
	}

	public boolean isAplicarDescuentosCaja() {
		return aplicarDescuentosCaja;
	}

	public void setAplicarDescuentosCaja(boolean aplicarDescuentosCaja) {
		this.aplicarDescuentosCaja = aplicarDescuentosCaja;
	}

	public boolean isAplicarRentabilidad() {
		return aplicarRentabilidad;
	}

	public void setAplicarRentabilidad(boolean aplicarRentabilidad) {
		this.aplicarRentabilidad = aplicarRentabilidad;
	}

	public boolean isAplicarImpuestos() {
		return aplicarImpuestos;
	}

	public void setAplicarImpuestos(boolean aplicarImpuestos) {
		this.aplicarImpuestos = aplicarImpuestos;
	}

	public Map<String, Float> getDescuentosPorMarcas() {
		return descuentosPorMarcas;
	}

	public void setDescuentosPorMarcas(Map<String, Float> descuentosPorMarcas) {
		this.descuentosPorMarcas = descuentosPorMarcas;
	}

	public Map<String, Float> getRentabilidadesPorMarcas() {
		return rentabilidadesPorMarcas;
	}

	public void setRentabilidadesPorMarcas(Map<String, Float> rentabilidadesPorMarcas) {
		this.rentabilidadesPorMarcas = rentabilidadesPorMarcas;
	}

	/**
	 * Aplica los descuentos indicados por el usuario en este objeto, sobre el
	 * precio pasado por parámetro.
	 * 
	 * @param precioArticulo
	 *            Precio a modificar
	 * @param idMarca
	 *            Marca del artículo a descontar (puede ser nulo. En caso de que
	 *            así sea se aplicará el descuento general)
	 * @return El precio con los descuentos ya aplicados.
	 */
	public double aplicarDescuentos(double precioArticulo, String idMarca) {

		// Each stage multiplies into a double, so the result depends only on which stages are on.
		// Example: 100 with brand 0.9, cash 0.95, 1, 1, 1, markup 1.3 and taxes 1.21 gives 100 *
		// 0.9 * 0.95 * 1.3 * 1.21 = 134.4915.
		double precioFinal = precioArticulo;

		if (this.isAplicarDescuentosArcore()) {
			// A brand without its own entry falls back to the general entry; if that is missing
			// too, unboxing the null Float throws NullPointerException.
			Float descuento = descuentosPorMarcas.get(idMarca);
			if (descuento == null) {
				descuento = descuentosPorMarcas.get(Descuento.ID_MARCA_DESCUENTO_GENERAL);
			}
			precioFinal *= descuento;
		}

		if (this.isAplicarDescuentosCaja()) {
			// All four cash multipliers apply together, so an unused one must hold 1, not the
			// default 0.
			precioFinal *= this.descuentoCaja1;
			precioFinal *= this.descuentoCaja2;
			precioFinal *= this.descuentoCaja3;
			precioFinal *= this.descuentoCaja4;
		}

		if (this.isAplicarRentabilidad()) {
			// Unlike the discount stage, a missing brand falls back to the rentabilidad field, so
			// this lookup never yields null.
			Float rentabilidad = rentabilidadesPorMarcas.get(idMarca);
			if (rentabilidad == null) {
				rentabilidad = this.rentabilidad;
			}
			precioFinal *= rentabilidad;
		}

		if (this.isAplicarImpuestos()) {
			precioFinal *= this.impuestos;
		}

		return precioFinal;
	}

	/**
	 * Turns a percentage into a discount multiplier: 15 gives 1 - 0.15 = 0.85; 100 gives 0, and
	 * anything above 100 gives a negative value.
	 */
	public static final float getCoeficienteDescuento(float porcentajeDescuento) {
		return 1.0f - porcentajeDescuento / 100f;
	}

	/**
	 * Turns a percentage into a surcharge multiplier: 21 gives 1 + 0.21 = 1.21.
	 */
	public static final float getCoeficienteRecargo(float porcentajeRecargo) {
		return 1.0f + porcentajeRecargo / 100f;
	}

}
