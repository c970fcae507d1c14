package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPromocionesActivasResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getPromocionesActivasResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="promocionesCliente" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPromocionesActivasResponse", propOrder = {
	"_return"
})
public class GetPromocionesActivasResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // "return" is a Java keyword, so the field is _return. The annotation sets the element name,
    // and propOrder uses the field name.
    @XmlElement(name = "return")
    protected PromocionesCliente _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link PromocionesCliente }
     *     
     */
    public PromocionesCliente getReturn() {
        // A single optional element, not a list. It is null when the response had no return
        // element, so callers must check.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link PromocionesCliente }
     *     
     */
    public void setReturn(PromocionesCliente value) {
        this._return = value;
    }

}
