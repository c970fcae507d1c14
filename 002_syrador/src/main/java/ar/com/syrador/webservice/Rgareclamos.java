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
 * Clase Java para rgareclamos complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="rgareclamos">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="canjrga" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="cantrga" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="clierga" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="codirga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descerga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descrga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descripcion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="estarga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fcrerga" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="feccrga" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="finaerga" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="horarga" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="idmorga" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="idrurga" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="letrrga" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="lugarga" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="marcrga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ncorrga" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="notcrga" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="numcrga" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="numerga" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="numprga" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="origrga" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="procrga" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="pvtarga" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="superga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ucrerga" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="visuerga" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rgareclamos", propOrder = {
		"canjrga",
		"cantrga",
		"clierga",
		"codirga",
		"descerga",
		"descrga",
		"descripcion",
		"estarga",
		"fcrerga",
		"feccrga",
		"finaerga",
		"horarga",
		"idmorga",
		"idrurga",
		"letrrga",
		"lugarga",
		"marcrga",
		"ncorrga",
		"notcrga",
		"numcrga",
		"numerga",
		"numprga",
		"origrga",
		"procrga",
		"pvtarga",
		"superga",
		"ucrerga",
		"visuerga" })
public class Rgareclamos implements Serializable {

	// Instances are written and read as XML through JAXB, and the class also implements
	// Serializable. Java serialization compares this fixed value, so a stream written by an
	// incompatible field layout under the same value fails or loses data rather than being
	// rejected up front. With field access, JAXB reads and writes the fields directly and never
	// calls the setters below, so checks added to a setter will not run for incoming XML. Every
	// name in propOrder must match a field; renaming a field without updating that list makes JAXB
	// reject the class when the context is built.
	private final static long serialVersionUID = 1L;
	// xs:unsignedShort is held in an int because Java short stops at 32767. The valid range is
	// 0..65535, and nothing in this class enforces it, so values such as -1 or 70000 set here are
	// written out as given. The same applies to finaerga, letrrga, lugarga, notcrga, origrga,
	// procrga and visuerga.
	@XmlSchemaType(name = "unsignedShort")
	protected int canjrga;
	// Primitive fields are always written and cannot signal absence. A missing element in incoming
	// XML leaves the field at 0, so 0 and "not sent" look the same.
	protected int cantrga;
	protected int clierga;
	// A null String is left out of the XML entirely. The schema above lists these elements without
	// minOccurs="0", so a receiver may expect each one to be present.
	protected String codirga;
	protected String descerga;
	protected String descrga;
	protected String descripcion;
	protected String estarga;
	// type = String.class tells JAXB that Adapter1 converts between String and Calendar for this
	// field. The adapter's value type and this attribute must change together. Without the
	// adapter, the field has no XML mapping as a String.
	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Calendar fcrerga;
	// This uses the same adapter pairing as fcrerga. Keep both date fields on one adapter so they
	// share one text format.
	@XmlElement(type = String.class)
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Calendar feccrga;
	@XmlSchemaType(name = "unsignedShort")
	protected int finaerga;
	protected int horarga;
	// xs:short maps to a signed Java short, -32768..32767, so unlike the unsignedShort fields it
	// can carry negative values. idrurga and pvtarga follow the same rule.
	protected short idmorga;
	protected short idrurga;
	@XmlSchemaType(name = "unsignedShort")
	protected int letrrga;
	@XmlSchemaType(name = "unsignedShort")
	protected int lugarga;
	protected String marcrga;
	// This is the only xs:long in the type. Narrowing it to int would truncate values above
	// 2147483647.
	protected long ncorrga;
	@XmlSchemaType(name = "unsignedShort")
	protected int notcrga;
	protected int numcrga;
	protected int numerga;
	protected int numprga;
	@XmlSchemaType(name = "unsignedShort")
	protected int origrga;
	@XmlSchemaType(name = "unsignedShort")
	protected int procrga;
	protected short pvtarga;
	protected String superga;
	protected String ucrerga;
	@XmlSchemaType(name = "unsignedShort")
	protected int visuerga;

	/**
	 * Obtiene el valor de la propiedad canjrga.
	 * 
	 */
	public int getCanjrga() {
		return canjrga;
	}

	/**
	 * Define el valor de la propiedad canjrga.
	 * 
	 */
	public void setCanjrga(int value) {
		this.canjrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad cantrga.
	 * 
	 */
	public int getCantrga() {
		return cantrga;
	}

	/**
	 * Define el valor de la propiedad cantrga.
	 * 
	 */
	public void setCantrga(int value) {
		this.cantrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad clierga.
	 * 
	 */
	public int getClierga() {
		return clierga;
	}

	/**
	 * Define el valor de la propiedad clierga.
	 * 
	 */
	public void setClierga(int value) {
		this.clierga = value;
	}

	/**
	 * Obtiene el valor de la propiedad codirga.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodirga() {
		return codirga;
	}

	/**
	 * Define el valor de la propiedad codirga.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodirga(String value) {
		this.codirga = value;
	}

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
	 * Obtiene el valor de la propiedad descrga.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescrga() {
		return descrga;
	}

	/**
	 * Define el valor de la propiedad descrga.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescrga(String value) {
		this.descrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad descripcion.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Define el valor de la propiedad descripcion.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescripcion(String value) {
		this.descripcion = value;
	}

	/**
	 * Obtiene el valor de la propiedad estarga.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEstarga() {
		return estarga;
	}

	/**
	 * Define el valor de la propiedad estarga.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEstarga(String value) {
		this.estarga = value;
	}

	/**
	 * Obtiene el valor de la propiedad fcrerga.
	 * 
	 * @return possible object is {@link Calendar }
	 * 
	 */
	public Calendar getFcrerga() {
		// This returns the stored Calendar itself. Calendar is mutable, so changing the returned
		// object changes this record.
		return fcrerga;
	}

	/**
	 * Define el valor de la propiedad fcrerga.
	 * 
	 * @param value
	 *            allowed object is {@link Calendar }
	 * 
	 */
	public void setFcrerga(Calendar value) {
		// The caller's Calendar is kept by reference, so later changes made by the caller show
		// through here.
		this.fcrerga = value;
	}

	/**
	 * Obtiene el valor de la propiedad feccrga.
	 * 
	 * @return possible object is {@link Calendar }
	 * 
	 */
	public Calendar getFeccrga() {
		return feccrga;
	}

	/**
	 * Define el valor de la propiedad feccrga.
	 * 
	 * @param value
	 *            allowed object is {@link Calendar }
	 * 
	 */
	public void setFeccrga(Calendar value) {
		this.feccrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad finaerga.
	 * 
	 */
	public int getFinaerga() {
		return finaerga;
	}

	/**
	 * Define el valor de la propiedad finaerga.
	 * 
	 */
	public void setFinaerga(int value) {
		this.finaerga = value;
	}

	/**
	 * Obtiene el valor de la propiedad horarga.
	 * 
	 */
	public int getHorarga() {
		return horarga;
	}

	/**
	 * Define el valor de la propiedad horarga.
	 * 
	 */
	public void setHorarga(int value) {
		this.horarga = value;
	}

	/**
	 * Obtiene el valor de la propiedad idmorga.
	 * 
	 */
	public short getIdmorga() {
		return idmorga;
	}

	/**
	 * Define el valor de la propiedad idmorga.
	 * 
	 */
	public void setIdmorga(short value) {
		this.idmorga = value;
	}

	/**
	 * Obtiene el valor de la propiedad idrurga.
	 * 
	 */
	public short getIdrurga() {
		return idrurga;
	}

	/**
	 * Define el valor de la propiedad idrurga.
	 * 
	 */
	public void setIdrurga(short value) {
		this.idrurga = value;
	}

	/**
	 * Obtiene el valor de la propiedad letrrga.
	 * 
	 */
	public int getLetrrga() {
		return letrrga;
	}

	/**
	 * Define el valor de la propiedad letrrga.
	 * 
	 */
	public void setLetrrga(int value) {
		this.letrrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad lugarga.
	 * 
	 */
	public int getLugarga() {
		return lugarga;
	}

	/**
	 * Define el valor de la propiedad lugarga.
	 * 
	 */
	public void setLugarga(int value) {
		this.lugarga = value;
	}

	/**
	 * Obtiene el valor de la propiedad marcrga.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMarcrga() {
		return marcrga;
	}

	/**
	 * Define el valor de la propiedad marcrga.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMarcrga(String value) {
		this.marcrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad ncorrga.
	 * 
	 */
	public long getNcorrga() {
		return ncorrga;
	}

	/**
	 * Define el valor de la propiedad ncorrga.
	 * 
	 */
	public void setNcorrga(long value) {
		this.ncorrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad notcrga.
	 * 
	 */
	public int getNotcrga() {
		return notcrga;
	}

	/**
	 * Define el valor de la propiedad notcrga.
	 * 
	 */
	public void setNotcrga(int value) {
		this.notcrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad numcrga.
	 * 
	 */
	public int getNumcrga() {
		return numcrga;
	}

	/**
	 * Define el valor de la propiedad numcrga.
	 * 
	 */
	public void setNumcrga(int value) {
		this.numcrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad numerga.
	 * 
	 */
	public int getNumerga() {
		return numerga;
	}

	/**
	 * Define el valor de la propiedad numerga.
	 * 
	 */
	public void setNumerga(int value) {
		this.numerga = value;
	}

	/**
	 * Obtiene el valor de la propiedad numprga.
	 * 
	 */
	public int getNumprga() {
		return numprga;
	}

	/**
	 * Define el valor de la propiedad numprga.
	 * 
	 */
	public void setNumprga(int value) {
		this.numprga = value;
	}

	/**
	 * Obtiene el valor de la propiedad origrga.
	 * 
	 */
	public int getOrigrga() {
		return origrga;
	}

	/**
	 * Define el valor de la propiedad origrga.
	 * 
	 */
	public void setOrigrga(int value) {
		this.origrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad procrga.
	 * 
	 */
	public int getProcrga() {
		return procrga;
	}

	/**
	 * Define el valor de la propiedad procrga.
	 * 
	 */
	public void setProcrga(int value) {
		this.procrga = value;
	}

	/**
	 * Obtiene el valor de la propiedad pvtarga.
	 * 
	 */
	public short getPvtarga() {
		return pvtarga;
	}

	/**
	 * Define el valor de la propiedad pvtarga.
	 * 
	 */
	public void setPvtarga(short value) {
		this.pvtarga = value;
	}

	/**
	 * Obtiene el valor de la propiedad superga.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSuperga() {
		return superga;
	}

	/**
	 * Define el valor de la propiedad superga.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSuperga(String value) {
		this.superga = value;
	}

	/**
	 * Obtiene el valor de la propiedad ucrerga.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUcrerga() {
		return ucrerga;
	}

	/**
	 * Define el valor de la propiedad ucrerga.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUcrerga(String value) {
		this.ucrerga = value;
	}

	/**
	 * Obtiene el valor de la propiedad visuerga.
	 * 
	 */
	public int getVisuerga() {
		return visuerga;
	}

	/**
	 * Define el valor de la propiedad visuerga.
	 * 
	 */
	public void setVisuerga(int value) {
		this.visuerga = value;
	}

}
