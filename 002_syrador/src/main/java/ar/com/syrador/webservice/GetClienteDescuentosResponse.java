package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getClienteDescuentosResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getClienteDescuentosResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="clienteDescuento" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getClienteDescuentosResponse", propOrder = {
	"_return"
})
public class GetClienteDescuentosResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // "return" is a Java keyword, so the field is _return. The annotation restores the element
    // name, and propOrder names the field.
    @XmlElement(name = "return")
    protected List<ClienteDescuento> _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public List<ClienteDescuento> getReturn() {
        // Never returns null; a response with no return elements gives an empty list. The list is
        // live, and callers fill it by adding to it rather than through a setter.
        if (_return == null) {
            _return = new ArrayList<ClienteDescuento>();
        }
        return this._return;
    }

}
