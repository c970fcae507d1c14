package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para validarClienteResponse complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="validarClienteResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://v4.webservice.syrador.com.ar/}registroInstalacion" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "validarClienteResponse", propOrder = { "_return"
})
public class ValidarClienteResponse implements Serializable {

	private final static long serialVersionUID = 1L;
	// Java does not allow a field named return. The field is _return and is mapped to the XML
	// element "return" here. propOrder must use the field name "_return", not the XML name.
	@XmlElement(name = "return")
	protected RegistroInstalacion _return;

	/**
	 * Obtiene el valor de la propiedad return.
	 * 
	 * @return possible object is {@link RegistroInstalacion }
	 * 
	 */
	public RegistroInstalacion getReturn() {
		// This may return null, because the schema marks the element minOccurs="0".
		return _return;
	}

	/**
	 * Define el valor de la propiedad return.
	 * 
	 * @param value
	 *            allowed object is {@link RegistroInstalacion }
	 * 
	 */
	public void setReturn(RegistroInstalacion value) {
		this._return = value;
	}

}
