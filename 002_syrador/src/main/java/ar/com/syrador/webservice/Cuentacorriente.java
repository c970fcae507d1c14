package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cuentacorriente complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="cuentacorriente">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="cuentaCorrientePK" type="cuentacorrientePK" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cuentacorriente", propOrder = {
    "cuentaCorrientePK"
})
public class Cuentacorriente
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes.
    private final static long serialVersionUID = 1L;
    // This is the only element and it is optional. Null omits it, so callers must check for null
    // before reading key fields.
    protected CuentacorrientePK cuentaCorrientePK;

    /**
     * Gets the value of the cuentaCorrientePK property.
     *
     * @return
     *     possible object is
     *     {@link CuentacorrientePK }
     *
     */
    public CuentacorrientePK getCuentaCorrientePK() {
        // The result may be null when the element was not in the message.
        return cuentaCorrientePK;
    }

    /**
     * Sets the value of the cuentaCorrientePK property.
     *
     * @param value
     *     allowed object is
     *     {@link CuentacorrientePK }
     *
     */
    public void setCuentaCorrientePK(CuentacorrientePK value) {
        this.cuentaCorrientePK = value;
    }

}
