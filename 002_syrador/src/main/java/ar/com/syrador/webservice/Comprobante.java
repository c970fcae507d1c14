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
 * <p>Java class for comprobante complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="comprobante">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="debeOHaber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="descripcion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="descripcionCatalogo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fecha" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="letra" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nroComprobante" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="puntoVenta" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="saldo" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "comprobante", propOrder = {
    "debeOHaber",
    "descripcion",
    "descripcionCatalogo",
    "fecha",
    "letra",
    "nroComprobante",
    "puntoVenta",
    "saldo"
})
public class Comprobante
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes. All eight elements are
    // optional, and their wire order follows propOrder.
    private final static long serialVersionUID = 1L;
    // The value is kept as text, and no set of allowed values is enforced here. Null omits the
    // element.
    protected String debeOHaber;
    // The element is optional, so null omits it.
    protected String descripcion;
    // The element is optional, so null omits it.
    protected String descripcionCatalogo;
    // The dateTime text is converted to and from Calendar through Adapter1. type = String.class
    // tells JAXB that the wire value is a string before the adapter runs. Removing either
    // annotation breaks the mapping of this field.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar fecha;
    // The value is kept as text, and its length is not checked here.
    protected String letra;
    // This is a boxed Integer, so null means absent, and unboxing a null throws
    // NullPointerException.
    protected Integer nroComprobante;
    // This is a boxed Integer, so null means absent. It is separate from nroComprobante; nothing
    // here combines the two.
    protected Integer puntoVenta;
    // This is a binary Float, so decimal amounts are not exact: 0.1f is stored as about
    // 0.100000001. Sums of many saldo values can drift. Null means the element was absent.
    protected Float saldo;

    /**
     * Gets the value of the debeOHaber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDebeOHaber() {
        return debeOHaber;
    }

    /**
     * Sets the value of the debeOHaber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDebeOHaber(String value) {
        this.debeOHaber = value;
    }

    /**
     * Gets the value of the descripcion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDescripcion() {
        return descripcion;
    }

    /**
     * Sets the value of the descripcion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDescripcion(String value) {
        this.descripcion = value;
    }

    /**
     * Gets the value of the descripcionCatalogo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDescripcionCatalogo() {
        return descripcionCatalogo;
    }

    /**
     * Sets the value of the descripcionCatalogo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDescripcionCatalogo(String value) {
        this.descripcionCatalogo = value;
    }

    /**
     * Gets the value of the fecha property.
     *
     * @return
     *     possible object is
     *     {@link Calendar }
     *
     */
    public Calendar getFecha() {
        // This returns the stored Calendar itself. Calendar is mutable, so changing the result
        // changes this object.
        return fecha;
    }

    /**
     * Sets the value of the fecha property.
     *
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *
     */
    public void setFecha(Calendar value) {
        // The Calendar is kept by reference, so later changes made by the caller show up here.
        this.fecha = value;
    }

    /**
     * Gets the value of the letra property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLetra() {
        return letra;
    }

    /**
     * Sets the value of the letra property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLetra(String value) {
        this.letra = value;
    }

    /**
     * Gets the value of the nroComprobante property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getNroComprobante() {
        return nroComprobante;
    }

    /**
     * Sets the value of the nroComprobante property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setNroComprobante(Integer value) {
        this.nroComprobante = value;
    }

    /**
     * Gets the value of the puntoVenta property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getPuntoVenta() {
        return puntoVenta;
    }

    /**
     * Sets the value of the puntoVenta property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setPuntoVenta(Integer value) {
        this.puntoVenta = value;
    }

    /**
     * Gets the value of the saldo property.
     *
     * @return
     *     possible object is
     *     {@link Float }
     *
     */
    public Float getSaldo() {
        return saldo;
    }

    /**
     * Sets the value of the saldo property.
     *
     * @param value
     *     allowed object is
     *     {@link Float }
     *
     */
    public void setSaldo(Float value) {
        this.saldo = value;
    }

}
