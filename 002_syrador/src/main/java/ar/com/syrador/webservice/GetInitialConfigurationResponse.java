package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getInitialConfigurationResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getInitialConfigurationResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="initialConfigurationDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getInitialConfigurationResponse", propOrder = {
	"_return"
})
public class GetInitialConfigurationResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // "return" is a Java keyword, so the field is _return. The annotation gives the element its
    // name, while propOrder uses the field name.
    @XmlElement(name = "return")
    protected InitialConfigurationDTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link InitialConfigurationDTO }
     *     
     */
    public InitialConfigurationDTO getReturn() {
        // May be null, since the element is optional and, unlike the list responses, no default is
        // created lazily.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link InitialConfigurationDTO }
     *     
     */
    public void setReturn(InitialConfigurationDTO value) {
        this._return = value;
    }

}
