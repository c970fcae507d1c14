package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cliente complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="cliente">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="bloqueado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="codigoPostal" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="direccion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nombre" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nroCliente" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="sucursal" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cliente", propOrder = {
    "bloqueado",
    "codigoPostal",
    "direccion",
    "email",
    "nombre",
    "nroCliente",
    "sucursal"
})
public class Cliente
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes. All seven elements are
    // optional, and their wire order follows propOrder.
    private final static long serialVersionUID = 1L;
    // The value is kept as text with no conversion or check of allowed values. Compare it with
    // equals, not ==.
    protected String bloqueado;
    // The element is optional, so null omits it. No format is checked.
    protected String codigoPostal;
    // The element is optional, so null omits it.
    protected String direccion;
    // The value is stored as given, with no check of its format.
    protected String email;
    // The element is optional, so null omits it.
    protected String nombre;
    // This is a boxed Integer, unlike the required int fields in the request types, so null means
    // the element was absent. Unboxing a null here throws NullPointerException.
    protected Integer nroCliente;
    // The element is optional, so null omits it.
    protected String sucursal;

    /**
     * Gets the value of the bloqueado property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBloqueado() {
        return bloqueado;
    }

    /**
     * Sets the value of the bloqueado property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBloqueado(String value) {
        this.bloqueado = value;
    }

    /**
     * Gets the value of the codigoPostal property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodigoPostal() {
        return codigoPostal;
    }

    /**
     * Sets the value of the codigoPostal property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodigoPostal(String value) {
        this.codigoPostal = value;
    }

    /**
     * Gets the value of the direccion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDireccion() {
        return direccion;
    }

    /**
     * Sets the value of the direccion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDireccion(String value) {
        this.direccion = value;
    }

    /**
     * Gets the value of the email property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Gets the value of the nombre property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * Sets the value of the nombre property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNombre(String value) {
        this.nombre = value;
    }

    /**
     * Gets the value of the nroCliente property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getNroCliente() {
        // The result may be null. Assigning it to an int throws NullPointerException when the
        // element was missing.
        return nroCliente;
    }

    /**
     * Sets the value of the nroCliente property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setNroCliente(Integer value) {
        this.nroCliente = value;
    }

    /**
     * Gets the value of the sucursal property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSucursal() {
        return sucursal;
    }

    /**
     * Sets the value of the sucursal property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSucursal(String value) {
        this.sucursal = value;
    }

}
