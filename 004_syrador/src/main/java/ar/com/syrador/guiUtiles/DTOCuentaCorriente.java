/*
 * Pairs a ComprobanteCuentaCorriente with three BigDecimal balances (saldo, saldoGrupo,
 * saldoAcumulado) and two partial-sum flags; it only holds values and computes nothing.
 */
package ar.com.syrador.guiUtiles;

import ar.com.syrador.client.model.ComprobanteCuentaCorriente;

import java.math.BigDecimal;

public class DTOCuentaCorriente {
	
	ComprobanteCuentaCorriente ctacte;
	BigDecimal saldo;
	BigDecimal saldoGrupo;
	BigDecimal saldoAcumulado;
	/**
	 * Both flags start false and change only through their setters.
	 */
	boolean sumaParcial = false;
	boolean habilitarSumaParcial = false;

	public DTOCuentaCorriente(ComprobanteCuentaCorriente ctacte, BigDecimal saldo, BigDecimal saldoAcumlado){
		this.ctacte = ctacte;
		this.saldo = saldo;
		this.saldoAcumulado = saldoAcumlado;
	}
	
	/**
	 * This constructor leaves saldo null, and equals dereferences saldo, so saldo has to be set
	 * before equals is called on this object.
	 */
	public DTOCuentaCorriente(ComprobanteCuentaCorriente ctacte, BigDecimal saldoAcumlado){
		this.ctacte = ctacte;
		this.saldoAcumulado = saldoAcumlado;
	}
	
	public ComprobanteCuentaCorriente getCtacte() {
		return ctacte;
	}

	public void setCtacte(ComprobanteCuentaCorriente ctacte) {
		this.ctacte = ctacte;
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public void setSaldo(BigDecimal saldo) {
		this.saldo = saldo;
	}

	public BigDecimal getSaldoGrupo() {
		return saldoGrupo;
	}

	/**
	 * No constructor sets saldoGrupo, so it stays null until this setter is called.
	 */
	public void setSaldoGrupo(BigDecimal saldo) {
		saldoGrupo = saldo;
	}
	
	public BigDecimal getSaldoAcumulado() {
		return saldoAcumulado;
	}

	public void setSaldoAcumulado(BigDecimal saldoAcumulado) {
		this.saldoAcumulado = saldoAcumulado;
	}

	public void setSumaParcial(boolean sumaParcial){
		this.sumaParcial = sumaParcial;
	}
	
	public boolean getSumaParcial(){
		return this.sumaParcial;
	}

	public boolean getHabilitadoSumaParcial(){
		return this.habilitarSumaParcial;
	}

	public void setHabilitadoSumaParcial(boolean habilitado){
		this.habilitarSumaParcial = habilitado;
	}

	/**
	 * Two objects are equal when ctacte and saldo are equal. BigDecimal.equals also compares
	 * scale, so a saldo of 1.0 against 1.00 gives false. saldoAcumulado, saldoGrupo and the flags
	 * are ignored.
	 */
	public boolean equals(DTOCuentaCorriente unaCuenta){
		
		if (this.ctacte.equals(unaCuenta.getCtacte()) && this.saldo.equals(unaCuenta.getSaldo())){
			return true;
		}
		return false;
		
	}
	
}
