package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for corroborarInstalacionResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="corroborarInstalacionResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="return" type="arcoreFileDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "corroborarInstalacionResponse", propOrder = {
    "_return"
})
public class CorroborarInstalacionResponse
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes.
    private final static long serialVersionUID = 1L;
    // return is a Java keyword, so the field is named _return. The annotation keeps the XML
    // element name return, and dropping it would change the element name.
    @XmlElement(name = "return")
    protected ArcoreFileDTO _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link ArcoreFileDTO }
     *
     */
    public ArcoreFileDTO getReturn() {
        // The result may be null: the element is optional, so a response without a file yields
        // null.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link ArcoreFileDTO }
     *
     */
    public void setReturn(ArcoreFileDTO value) {
        this._return = value;
    }

}
