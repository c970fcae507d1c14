package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getInitialConfiguration complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getInitialConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arg0" type="clientInfoDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getInitialConfiguration", propOrder = {
	"arg0"
})
public class GetInitialConfiguration implements Serializable {

    // The only parameter is bound by field, so its element name is arg0. Renaming the field
    // renames the element.
    private final static long serialVersionUID = 1L;
    // Optional in the schema; null omits arg0 from the request.
    protected ClientInfoDTO arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link ClientInfoDTO }
     *     
     */
    public ClientInfoDTO getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link ClientInfoDTO }
     *     
     */
    public void setArg0(ClientInfoDTO value) {
        // The object is stored by reference, so later changes to it show up when the request is
        // marshalled.
        this.arg0 = value;
    }

}
