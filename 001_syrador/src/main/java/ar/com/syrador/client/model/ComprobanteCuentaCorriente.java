/*
 * Serializable holder of twenty-one private fields, each with a plain getter and setter and no
 * validation or derived values. Primitive fields start at zero or the null character. Only abrtco,
 * dhtco and impo12 can be null.
 */
package ar.com.syrador.client.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class ComprobanteCuentaCorriente implements Serializable {
  
	/**
	 * The fixed UID keeps older serialized forms readable after fields are added. Fields missing
	 * from a stream are left at their default values when it is read.
	 */
	private static final long serialVersionUID = -1622183339513496418L;
	
	private int clie12;
	/**
	 * feci12, tipi12, pvti12, leti12 and comi12 have the same types as fech12, tipo12, pvta12,
	 * letr12 and comp12. A setter call on one group does not touch the other.
	 */
	private int feci12;
	private short tipi12;
	private short pvti12;
	private char leti12;
	private int comi12;
	private int fech12;
	private short tipo12;
	private short pvta12;
	private char letr12;
	private int comp12;
	private char orig12;
	/**
	 * impo12 is a BigDecimal, so it keeps exact decimal scale and can be null. Compare amounts
	 * with compareTo, because equals also checks scale, and 1.0 differs from 1.00 there.
	 */
	private BigDecimal impo12;
	private short moti12;
	private char ofer12;
	private char canc12;
	/**
	 * dhtco is the only Character wrapper, so unlike the char fields it can hold null.
	 */
	private Character dhtco;
	private String abrtco;
	private short copa1;
	
	/* Almacena si un comprobante es de garantía */
	private short flaggarantia;
	
	/* Almacena si un comprobante es de contragarantía */
	private short flagcontra;

	public String getAbrtco() {
		return abrtco;
	}

	public void setAbrtco(String abrtco) {
		this.abrtco = abrtco;
	}

	public int getClie12() {
		return clie12;
	}

	public void setClie12(int clie12) {
		this.clie12 = clie12;
	}

	public int getFeci12() {
		return feci12;
	}

	public void setFeci12(int feci12) {
		this.feci12 = feci12;
	}

	public short getTipi12() {
		return tipi12;
	}

	public void setTipi12(short tipi12) {
		this.tipi12 = tipi12;
	}

	public short getPvti12() {
		return pvti12;
	}

	public void setPvti12(short pvti12) {
		this.pvti12 = pvti12;
	}

	public char getLeti12() {
		return leti12;
	}

	public void setLeti12(char leti12) {
		this.leti12 = leti12;
	}

	public int getComi12() {
		return comi12;
	}

	public void setComi12(int comi12) {
		this.comi12 = comi12;
	}

	public int getFech12() {
		return fech12;
	}

	public void setFech12(int fech12) {
		this.fech12 = fech12;
	}

	public short getTipo12() {
		return tipo12;
	}

	public void setTipo12(short tipo12) {
		this.tipo12 = tipo12;
	}

	public short getPvta12() {
		return pvta12;
	}

	public void setPvta12(short pvta12) {
		this.pvta12 = pvta12;
	}

	public char getLetr12() {
		return letr12;
	}

	public void setLetr12(char letr12) {
		this.letr12 = letr12;
	}

	public int getComp12() {
		return comp12;
	}

	public void setComp12(int comp12) {
		this.comp12 = comp12;
	}

	public char getOrig12() {
		return orig12;
	}

	public void setOrig12(char orig12) {
		this.orig12 = orig12;
	}

	public BigDecimal getImpo12() {
		return impo12;
	}

	public void setImpo12(BigDecimal impo12) {
		this.impo12 = impo12;
	}

	public short getMoti12() {
		return moti12;
	}

	public void setMoti12(short moti12) {
		this.moti12 = moti12;
	}

	public char getOfer12() {
		return ofer12;
	}

	public void setOfer12(char ofer12) {
		this.ofer12 = ofer12;
	}

	public char getCanc12() {
		return canc12;
	}

	public void setCanc12(char canc12) {
		this.canc12 = canc12;
	}

	public Character getDhtco() {
		return dhtco;
	}

	public void setDhtco(Character dhtco) {
		this.dhtco = dhtco;
	}

	public short getCopa1() {
		return copa1;
	}

	public void setCopa1(short copa1) {
		this.copa1 = copa1;
	}

	public short getFlaggarantia() {
		return flaggarantia;
	}

	public void setFlaggarantia(short flaggarantia) {
		this.flaggarantia = flaggarantia;
	}

	public short getFlagcontra() {
		return flagcontra;
	}

	public void setFlagcontra(short flagcontra) {
		this.flagcontra = flagcontra;
	}
    
}
