package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getArchivo complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getArchivo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="direccionUrl" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArchivo", propOrder = {
    "direccionUrl"
})
public class GetArchivo
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes.
    private final static long serialVersionUID = 1L;
    // The value is kept as plain text and is not parsed or checked as an address here. Null omits
    // the element.
    protected String direccionUrl;

    /**
     * Gets the value of the direccionUrl property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDireccionUrl() {
        return direccionUrl;
    }

    /**
     * Sets the value of the direccionUrl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDireccionUrl(String value) {
        this.direccionUrl = value;
    }

}
