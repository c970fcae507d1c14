/*
 * Holds the numeric reason codes for logged events (queries, order submission, password renewal,
 * access checks, the semaforo check) together with a mutable search record. The record stores a
 * pattern, rubro, brand, model and motor identifiers, a result count and a date and time kept as
 * text.
 */
package ar.com.syrador.client.model;

/**
 * Every accessor is final, so a subclass cannot override how these values are read or written.
 * Unlike the claim records this class is not Serializable, and all its fields start at 0 or null.
 */
public class Registro {
	
	/**
	 * Tipo de consulta exitosa.
	 */
	public static final int MOTIVO_CONSULTA_COMPROBANTES_EXITO = 11;
	/**
	 * Tipo de consulta para obtener los items de un pedido.
	 */
	public static final int MOTIVO_CONSULTA_PEDIDO_ITEMS = 15;
	public static final int MOTIVO_SOLICITUD_COMPROBANTE_EXITOSO = 16;
	public static final int MOTIVO_AUTENTICACION_FALLIDA = 18;
	public static final int MOTIVO_NO_HABILITADO = 19;
	public static final int MOTIVO_ENVIO_PEDIDO_SIN_PERMISO = 21;
	/**
	 * Funcionalidad de renovar clave devolvio que fue exitoso.
	 */
	public static final int MOTIVO_EXITO_RENOVACION_CLAVE = 24;
	/**
	 * Funcionalidad de renovar clave devolvio que el proceso fallo.
	 */
	public static final int MOTIVO_FALLA_RENOVACION_CLAVE = 25;
	public static final int MOTIVO_NO_PERMITE_CAMBIAR_CLAVE = 26;
	/**
	 * The codes are not declared in numeric order: this 12 sits between 11 and 15, so read the
	 * value rather than the position when adding a code.
	 */
	public static final int MOTIVO_ENVIO_PEDIDO_EXITOSO = 12;
	/** Error al enviar el pedido */
	public static final int MOTIVO_ENVIO_PEDIDO_ERROR = 401;
	/**
	 * The failure codes for order sending and the semaforo lie in the 400 range, apart from the
	 * success and permission codes, which lie between 11 and 26.
	 */
	public static final int MOTIVO_ENVIO_PEDIDO_FALLA_VALIDACION = 403;
	/**
	 * Shares the value 19 with MOTIVO_NO_HABILITADO, so the two cannot be told apart once stored,
	 * and a switch cannot use both as separate case labels.
	 */
	public static final int MOTIVO_ENVIO_PEDIDO_INSTALACION_NO_HABILITADA = 19;
	public static final int MOTIVO_CUENTA_CORRIENTE_NO_HABILITADA = 22;
	/** Error al consultar el semaforo. */
	public static final int MOTIVO_SEMAFORO_ERROR = 400;
	/** Semaforo con respuesta exitosa */
	public static final int MOTIVO_SEMAFORO_EXITO = 20;
	/**
	 * A fixed placeholder date text in the form year-month-day-hour.minute.second followed by six
	 * fractional digits.
	 */
	public static final String DEFAULT_EMPTY_DATE = "1969-01-01-00.00.00.000000";
	
	private int tipo;
	private String patron;
	private int rubro;
	private String marca;
	private int fabModelo;
	private int modelo;
	private int fabMotor;
	private int motor;
	private int cantidadResultados;
	/**
	 * Kept as a String rather than a Date, so no parsing or format check happens when it is set.
	 */
	private String fechaYHora;
	
	public final int getTipo() {
		return tipo;
	}
	public final String getPatron() {
		return patron;
	}
	public final int getRubro() {
		return rubro;
	}
	public final String getMarca() {
		return marca;
	}
	public final int getFabModelo() {
		return fabModelo;
	}
	public final int getModelo() {
		return modelo;
	}
	public final int getFabMotor() {
		return fabMotor;
	}
	public final int getMotor() {
		return motor;
	}
	public final int getCantidadResultados() {
		return cantidadResultados;
	}
	public final String getFechaYHora() {
		return fechaYHora;
	}
	public final void setTipo(int tipo) {
		this.tipo = tipo;
	}
	public final void setPatron(String patron) {
		this.patron = patron;
	}
	public final void setRubro(int rubro) {
		this.rubro = rubro;
	}
	public final void setMarca(String marca) {
		this.marca = marca;
	}
	public final void setFabModelo(int fabModelo) {
		this.fabModelo = fabModelo;
	}
	public final void setModelo(int modelo) {
		this.modelo = modelo;
	}
	public final void setFabMotor(int fabMotor) {
		this.fabMotor = fabMotor;
	}
	public final void setMotor(int motor) {
		this.motor = motor;
	}
	public final void setCantidadResultados(int cantidadResultados) {
		this.cantidadResultados = cantidadResultados;
	}
	public final void setFechaYHora(String fechaYHora) {
		this.fechaYHora = fechaYHora;
	}
}
