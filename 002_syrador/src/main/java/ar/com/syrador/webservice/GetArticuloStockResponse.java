package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getArticuloStockResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getArticuloStockResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="return" type="stockDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArticuloStockResponse", propOrder = {
    "_return"
})
public class GetArticuloStockResponse
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes.
    private final static long serialVersionUID = 1L;
    // return is a Java keyword, so the field is named _return, and the annotation keeps the
    // element name return on the wire.
    @XmlElement(name = "return")
    protected StockDTO _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link StockDTO }
     *
     */
    public StockDTO getReturn() {
        // The result may be null: the element is optional, so callers must check before use.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link StockDTO }
     *
     */
    public void setReturn(StockDTO value) {
        this._return = value;
    }

}
