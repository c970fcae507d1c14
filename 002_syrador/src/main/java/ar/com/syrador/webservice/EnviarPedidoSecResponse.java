/*
 * JAXB binding for the order-sending reply: a single int in the "return" element, accessed by
 * field. It stays 0 when the element is absent, so a 0 from the service cannot be told apart from
 * a missing value.
 */
package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarPedidoSecResponse", propOrder = {
    "_return"
})
public class EnviarPedidoSecResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "return")
    protected int _return;

    public int getReturn() {
        return _return;
    }

    public void setReturn(int value) {
        this._return = value;
    }

}
