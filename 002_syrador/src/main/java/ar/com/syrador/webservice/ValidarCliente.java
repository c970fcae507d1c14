package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para validarCliente complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="validarCliente">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cadenaUnica" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nroCliente" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validarCliente", propOrder = {
		"cadenaUnica",
		"nroCliente" })
public class ValidarCliente implements Serializable {

	// This is the request wrapper for validarCliente. Fields are read and written directly, so
	// setters are bypassed on unmarshal.
	private final static long serialVersionUID = 1L;
	// cadenaUnica is optional (minOccurs="0"). A null value is not sent.
	protected String cadenaUnica;
	// nroCliente is a primitive int, so it is always sent. It is 0 when unset.
	protected int nroCliente;

	/**
	 * Obtiene el valor de la propiedad cadenaUnica.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCadenaUnica() {
		return cadenaUnica;
	}

	/**
	 * Define el valor de la propiedad cadenaUnica.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCadenaUnica(String value) {
		this.cadenaUnica = value;
	}

	/**
	 * Obtiene el valor de la propiedad nroCliente.
	 * 
	 */
	public int getNroCliente() {
		return nroCliente;
	}

	/**
	 * Define el valor de la propiedad nroCliente.
	 * 
	 */
	public void setNroCliente(int value) {
		this.nroCliente = value;
	}

}
