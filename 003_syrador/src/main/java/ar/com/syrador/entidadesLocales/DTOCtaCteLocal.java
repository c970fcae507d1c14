/*
 * Holds one current-account line: a date, voucher text, a debeHaber string, a balance, and the
 * voucher's point of sale, letter, number and type, plus a flag for sending the invoice. Values
 * come in through the constructor or the setters and are handed back unchanged; nothing is
 * computed here.
 */
package ar.com.syrador.entidadesLocales;

public class DTOCtaCteLocal {
	/**
	 * Text of the comprobante field name.
	 */
	public static String COMPROBANTE_ATTRIBUTTE = "comprobante";
	private String fecha;
	private String comprobante;
	private String debeHaber;
	private float unSaldo;
	/**
	 * The constructor does not set this, so it stays false until setEnviarFactura is called.
	 */
	private boolean enviarFactura = false;
	private int puntoVenta;
	private String letraComprobante;
	private long numeroComprobante;
	private short tipoComprobante;
	
	/**
	 * The debe argument is stored in debeHaber; the last four arguments fill puntoVenta,
	 * letraComprobante, numeroComprobante and tipoComprobante in that order.
	 */
	public DTOCtaCteLocal(String fecha, String comprobante, String debe,
			float unSaldo, int puntoVentas, String letraComprobantes, long numeroComprobantes, short tipoComprobantes) {
		super();
		this.fecha = fecha;
		this.comprobante = comprobante;
		this.debeHaber = debe;
		this.unSaldo = unSaldo;
		this.puntoVenta=puntoVentas;
		this.letraComprobante=letraComprobantes;
		this.numeroComprobante=numeroComprobantes;
		this.tipoComprobante=tipoComprobantes;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getComprobante() {
		return comprobante;
	}
	public void setComprobante(String comprobante) {
		this.comprobante = comprobante;
	}
	/**
	 * Despite the is prefix this returns the debeHaber string, not a boolean; setDebe writes the
	 * same field.
	 */
	public String isDebe() {
		return debeHaber;
	}
	public void setDebe(String debe) {
		this.debeHaber = debe;
	}
	public float getUnSaldo() {
		return unSaldo;
	}
	public void setUnSaldo(float unSaldo) {
		this.unSaldo = unSaldo;
	}
	public void setEnviarFactura(boolean envio){
		this.enviarFactura = envio;
	}
	public boolean getEnviarFactura(){
		return this.enviarFactura;
	}
	public int getPuntoVenta() {
		return puntoVenta;
	}
	public void setPuntoVenta(int puntoVenta) {
		this.puntoVenta = puntoVenta;
	}
	public String getLetraComprobante() {
		return letraComprobante;
	}
	public void setLetraComprobante(String letraComprobante) {
		this.letraComprobante = letraComprobante;
	}
	public long getNumeroComprobante() {
		return numeroComprobante;
	}
	public void setNumeroComprobante(long numeroComprobante) {
		this.numeroComprobante = numeroComprobante;
	}
	public short getTipoComprobante() {
		return tipoComprobante;
	}
	public void setTipoComprobante(short tipoComprobante) {
		this.tipoComprobante = tipoComprobante;
	}
}
