/*
 * JAXB binding for the schema type getFechaYHoraResponse. It carries one string under the XML
 * element "return". Because access is FIELD, JAXB reads and writes the field directly and does not
 * go through the accessors.
 */
package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFechaYHoraResponse", propOrder = {
    "_return"
})
public class GetFechaYHoraResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The Java field needs the leading underscore because return is a keyword; the annotation
    // restores the XML name.
    @XmlElement(name = "return")
    protected String _return;

    public String getReturn() {
        return _return;
    }

    public void setReturn(String value) {
        this._return = value;
    }

}
