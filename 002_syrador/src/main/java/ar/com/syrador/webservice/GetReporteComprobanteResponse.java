package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the field directly, bypassing these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReporteComprobanteResponse", propOrder = {
    "_return"
})
public class GetReporteComprobanteResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Maps to the XML element "return"; the underscore exists only because return is a Java
    // keyword.
    @XmlElement(name = "return")
    protected SimpleFileDTO _return;

    /**
     * Obtiene el valor de la propiedad return.
     * 
     * @return
     *     possible object is
     *     {@link SimpleFileDTO }
     *     
     */
    public SimpleFileDTO getReturn() {
        return _return;
    }

    /**
     * Define el valor de la propiedad return.
     * 
     * @param value
     *     allowed object is
     *     {@link SimpleFileDTO }
     *     
     */
    public void setReturn(SimpleFileDTO value) {
        this._return = value;
    }

}
