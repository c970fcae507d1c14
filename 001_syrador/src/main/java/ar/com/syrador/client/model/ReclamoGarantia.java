/*
 * A serializable record for one warranty claim. It is a flat set of fields, each read and written
 * through a plain getter and setter pair, plus a descripcion text field and a toString that prints
 * every field except descripcion. No method checks or converts its input, so a caller gets back
 * exactly what it stored.
 */
package ar.com.syrador.client.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable and every field is a primitive, a String or a Date, so a whole record
 * can be written and read back by Java serialization with no custom handling.
 */
public class ReclamoGarantia implements Serializable {

    // Constantes -------------------------------------------------------------

	private static final long serialVersionUID = 1L;

	// Atributos --------------------------------------------------------------

    private char origrga;
    private int clierga;
    private int numerga;
    private int numprga;
    private short pvtarga;
    private char letrrga;
    /**
     * The Date fields hold the caller's instance itself, so changing that Date after the setter
     * call also changes the value this record reports.
     */
    private Date feccrga;
    private int numcrga;
    private String marcrga;
    private String codirga;
    private String superga;
    private int cantrga;
    private short idrurga;
    private short idmorga;
    private char notcrga;
    private char canjrga;
    private String estarga;
    private char lugarga;
    private char procrga;
    private long ncorrga;
    private Date fcrerga;
    private String descrga;
    private int horarga;
    private String ucrerga;
    private String descerga;
    private char finaerga;
    private char visuerga;

    /**
     * Has its own accessors but is left out of toString, so it does not show in log or debug
     * output built from that method.
     */
    private String descripcion;
	
    // Propiedades ------------------------------------------------------------
    
    public String getDescripcion() {
    	return descripcion;
    }
    
    public void setDescripcion(String descripcion) {
    	this.descripcion = descripcion;
    }

	public char getOrigrga() {
		return this.origrga;
	}

	public void setOrigrga(char origrga) {
		this.origrga = origrga;
	}
	
	public int getClierga() {
		return this.clierga;
	}

	public void setClierga(int clierga) {
		this.clierga = clierga;
	}

	public int getNumerga() {
		return this.numerga;
	}

	public void setNumerga(int numerga) {
		this.numerga = numerga;
	}

	public int getNumprga() {
		return this.numprga;
	}

	public void setNumprga(int numprga) {
		this.numprga = numprga;
	}

	public short getPvtarga() {
		return this.pvtarga;
	}

	public void setPvtarga(short pvtarga) {
		this.pvtarga = pvtarga;
	}

	public char getLetrrga() {
		return this.letrrga;
	}

	public void setLetrrga(char letrrga) {
		this.letrrga = letrrga;
	}

	public Date getFeccrga() {
		return this.feccrga;
	}

	/**
	 * Keeps the given reference without copying, and null is accepted and stored.
	 */
	public void setFeccrga(Date feccrga) {
		this.feccrga = feccrga;
	}

	public int getNumcrga() {
		return this.numcrga;
	}

	public void setNumcrga(int numcrga) {
		this.numcrga = numcrga;
	}

	public String getMarcrga() {
		return this.marcrga;
	}

	public void setMarcrga(String marcrga) {
		this.marcrga = marcrga;
	}

	public String getCodirga() {
		return this.codirga;
	}

	public void setCodirga(String codirga) {
		this.codirga = codirga;
	}

	public String getSuperga() {
		return this.superga;
	}

	public void setSuperga(String superga) {
		this.superga = superga;
	}

	public int getCantrga() {
		return this.cantrga;
	}

	public void setCantrga(int cantrga) {
		this.cantrga = cantrga;
	}

	public short getIdrurga() {
		return this.idrurga;
	}

	public void setIdrurga(short idrurga) {
		this.idrurga = idrurga;
	}

	public short getIdmorga() {
		return this.idmorga;
	}

	public void setIdmorga(short idmorga) {
		this.idmorga = idmorga;
	}

	public char getNotcrga() {
		return this.notcrga;
	}

	public void setNotcrga(char notcrga) {
		this.notcrga = notcrga;
	}

	public char getCanjrga() {
		return this.canjrga;
	}

	public void setCanjrga(char canjrga) {
		this.canjrga = canjrga;
	}

	public String getEstarga() {
		return this.estarga;
	}

	public void setEstarga(String estarga) {
		this.estarga = estarga;
	}

	public char getLugarga() {
		return this.lugarga;
	}

	public void setLugarga(char lugarga) {
		this.lugarga = lugarga;
	}

	public char getProcrga() {
		return this.procrga;
	}

	public void setProcrga(char procrga) {
		this.procrga = procrga;
	}

	public long getNcorrga() {
		return this.ncorrga;
	}

	/**
	 * The only long field, so values above Integer.MAX_VALUE fit here but not in the int fields.
	 */
	public void setNcorrga(long ncorrga) {
		this.ncorrga = ncorrga;
	}

	public Date getFcrerga() {
		return this.fcrerga;
	}

	public void setFcrerga(Date fcrerga) {
		this.fcrerga = fcrerga;
	}

	public String getDescrga() {
		return this.descrga;
	}

	public void setDescrga(String descrga) {
		this.descrga = descrga;
	}

	public int getHorarga() {
		return this.horarga;
	}

	public void setHorarga(int horarga) {
		this.horarga = horarga;
	}

	public String getUcrerga() {
		return this.ucrerga;
	}

	public void setUcrerga(String ucrerga) {
		this.ucrerga = ucrerga;
	}

	public String getDescerga() {
		return this.descerga;
	}

	public void setDescerga(String descerga) {
		this.descerga = descerga;
	}

	public char getFinaerga() {
		return this.finaerga;
	}

	public void setFinaerga(char finaerga) {
		this.finaerga = finaerga;
	}

	public char getVisuerga() {
		return this.visuerga;
	}

	public void setVisuerga(char visuerga) {
		this.visuerga = visuerga;
	}

	/**
	 * Builds the text by plain concatenation under the label Rgareclamos, in the order the fields
	 * are declared. Null Strings and Dates print as null, Dates use Date.toString in the default
	 * time zone, and an unset char shows as the invisible null character. For example, a record
	 * with only clierga set to 5 prints "Rgareclamos{origrga=", then that character, then ",
	 * clierga=5, numerga=0, ..." and so on.
	 */
	@Override
	public String toString() {
		return "Rgareclamos{" + 
				"origrga=" + origrga + ", " +
				"clierga=" + clierga + ", " +
				"numerga=" + numerga + ", " +
				"numprga=" + numprga + ", " +
				"pvtarga=" + pvtarga + ", " +
				"letrrga=" + letrrga + ", " +
				"feccrga=" + feccrga + ", " +
				"numcrga=" + numcrga + ", " +
				"marcrga=" + marcrga + ", " +
				"codirga=" + codirga + ", " +
				"superga=" + superga + ", " +
				"cantrga=" + cantrga + ", " +
				"idrurga=" + idrurga + ", " +
				"idmorga=" + idmorga + ", " +
				"notcrga=" + notcrga + ", " +
				"canjrga=" + canjrga + ", " +
				"estarga=" + estarga + ", " +
				"lugarga=" + lugarga + ", " +
				"procrga=" + procrga + ", " +
				"ncorrga=" + ncorrga + ", " +
				"fcrerga=" + fcrerga + ", " +
				"descrga=" + descrga + ", " +
				"horarga=" + horarga + ", " +
				"ucrerga=" + ucrerga + ", " +
				"descerga=" + descerga + ", " +
				"finaerga=" + finaerga + ", " +
				"visuerga=" + visuerga + '}';
	}
}
