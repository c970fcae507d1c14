/*
 * JAXB binding for the schema type renovarClaveSecResponse, carrying a single boolean result under
 * the element "return".
 */
package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "renovarClaveSecResponse", propOrder = {
    "_return"
})
public class RenovarClaveSecResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The field is a primitive boolean, so an absent element unmarshals as false rather than null.
    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
