package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReporteResumenCuentaCorrienteResponse", propOrder = {
    "_return"
})
public class GetReporteResumenCuentaCorrienteResponse implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The XML element is "return"; _return avoids the Java keyword while keeping that name in the
    // XML.
    @XmlElement(name = "return")
    protected SimpleFileDTO _return;

    /**
     * Obtiene el valor de la propiedad return.
     * 
     * @return possible object is
     * {@link SimpleFileDTO }
     * 
     */
    public SimpleFileDTO getReturn()
    {
        // Null when the response carried no return element, so callers must check it before use.
        return _return;
    }

    /**
     * Define el valor de la propiedad return.
     * 
     * @param value allowed object is
     * {@link SimpleFileDTO }
     * 
     */
    public void setReturn(SimpleFileDTO value)
    {
        this._return = value;
    }
}
