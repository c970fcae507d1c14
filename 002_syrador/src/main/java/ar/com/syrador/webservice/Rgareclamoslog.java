package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Clase Java para rgareclamoslog complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="rgareclamoslog">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="descerga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="desclrga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="estalrga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fecclrga" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="fecrerga" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="horalrga" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="idrelrga" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rgareclamoslog", propOrder = {
		"descerga",
		"desclrga",
		"estalrga",
		"fecclrga",
		"fecrerga",
		"horalrga",
		"id",
		"idrelrga" })
public class Rgareclamoslog implements Serializable {

	// As in Rgareclamos, JAXB reads and writes fields directly, so setters are bypassed on
	// unmarshal. propOrder entries must match the field names.
	private final static long serialVersionUID = 1L;
	protected String descerga;
	protected String desclrga;
	protected String estalrga;
	// This must stay paired with Adapter1, and type = String.class must match the adapter's value
	// type. fecrerga below follows the same rule.
	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Calendar fecclrga;
	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Calendar fecrerga;
	// horalrga and idrelrga are primitives, so an absent element reads back as 0.
	protected int horalrga;
	// Unlike the other numbers, id is a boxed Long. When null, it is left out of the XML even
	// though the schema lists it without minOccurs="0". Unboxing getId() into a long throws
	// NullPointerException when it is null.
	protected Long id;
	protected int idrelrga;

	/**
	 * Obtiene el valor de la propiedad descerga.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescerga() {
		return descerga;
	}

	/**
	 * Define el valor de la propiedad descerga.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescerga(String value) {
		this.descerga = value;
	}

	/**
	 * Obtiene el valor de la propiedad desclrga.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDesclrga() {
		return desclrga;
	}

	/**
	 * Define el valor de la propiedad desclrga.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDesclrga(String value) {
		this.desclrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad estalrga.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEstalrga() {
		return estalrga;
	}

	/**
	 * Define el valor de la propiedad estalrga.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEstalrga(String value) {
		this.estalrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad fecclrga.
	 * 
	 * @return possible object is {@link Calendar }
	 * 
	 */
	public Calendar getFecclrga() {
		return fecclrga;
	}

	/**
	 * Define el valor de la propiedad fecclrga.
	 * 
	 * @param value
	 *            allowed object is {@link Calendar }
	 * 
	 */
	public void setFecclrga(Calendar value) {
		this.fecclrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad fecrerga.
	 * 
	 * @return possible object is {@link Calendar }
	 * 
	 */
	public Calendar getFecrerga() {
		return fecrerga;
	}

	/**
	 * Define el valor de la propiedad fecrerga.
	 * 
	 * @param value
	 *            allowed object is {@link Calendar }
	 * 
	 */
	public void setFecrerga(Calendar value) {
		this.fecrerga = value;
	}

	/**
	 * Obtiene el valor de la propiedad horalrga.
	 * 
	 */
	public int getHoralrga() {
		return horalrga;
	}

	/**
	 * Define el valor de la propiedad horalrga.
	 * 
	 */
	public void setHoralrga(int value) {
		this.horalrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad id.
	 * 
	 */
	public Long getId() {
		// This may return null. See the field note above.
		return id;
	}

	/**
	 * Define el valor de la propiedad id.
	 * 
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * Obtiene el valor de la propiedad idrelrga.
	 * 
	 */
	public int getIdrelrga() {
		return idrelrga;
	}

	/**
	 * Define el valor de la propiedad idrelrga.
	 * 
	 */
	public void setIdrelrga(int value) {
		this.idrelrga = value;
	}

}
