package ar.com.syrador.model.dto;

import java.io.Serializable;

/**
 * Clase auxiliar utilizada para tansferir archivos entre el servidor y el cliente
 */
public class FileDTO implements Serializable {

	/**
	 * Changing this value stops objects serialized with the current value from deserializing.
	 */
	private static final long	serialVersionUID	= 1626349057185636459L;

	private String				nombre				= null;
	/**
	 * The array is stored and returned as the same reference, so changes by either side show
	 * through.
	 */
	private byte[]				archivo				= null;

	public FileDTO(String nombre, byte[] archivo) {
		super();
		this.nombre = nombre;
		this.archivo = archivo;
	}

	public String getNombre() {
		return nombre;
	}

	public byte[] getArchivo() {
		return archivo;
	}

}
