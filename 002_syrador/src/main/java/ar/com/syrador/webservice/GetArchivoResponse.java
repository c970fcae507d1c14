package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getArchivoResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getArchivoResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="return" type="archivoHelper" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArchivoResponse", propOrder = {
    "_return"
})
public class GetArchivoResponse
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes.
    private final static long serialVersionUID = 1L;
    // return is a Java keyword, so the field is named _return, and the annotation keeps the
    // element name return on the wire.
    @XmlElement(name = "return")
    protected ArchivoHelper _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link ArchivoHelper }
     *
     */
    public ArchivoHelper getReturn() {
        // The result may be null: the element is optional. When it is present, its lists are never
        // null.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link ArchivoHelper }
     *
     */
    public void setReturn(ArchivoHelper value) {
        this._return = value;
    }

}
