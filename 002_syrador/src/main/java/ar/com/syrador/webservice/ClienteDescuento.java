package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for clienteDescuento complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="clienteDescuento">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="idDescuento" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="idMarca" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clienteDescuento", propOrder = {
    "idDescuento",
    "idMarca"
})
public class ClienteDescuento
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes. Element order follows
    // propOrder.
    private final static long serialVersionUID = 1L;
    // This is a boxed Integer, so null marks an absent element. Unboxing it in that case throws
    // NullPointerException.
    protected Integer idDescuento;
    // The value is kept as text, not a number, so compare it with equals rather than ==. Null
    // means the element was absent.
    protected String idMarca;

    /**
     * Gets the value of the idDescuento property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getIdDescuento() {
        // The result may be null when the element was not sent.
        return idDescuento;
    }

    /**
     * Sets the value of the idDescuento property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setIdDescuento(Integer value) {
        this.idDescuento = value;
    }

    /**
     * Gets the value of the idMarca property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIdMarca() {
        return idMarca;
    }

    /**
     * Sets the value of the idMarca property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIdMarca(String value) {
        this.idMarca = value;
    }

}
