package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCuentaCorrienteSecResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCuentaCorrienteSecResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="cuentacorriente" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCuentaCorrienteSecResponse", propOrder = {
	"_return"
})
public class GetCuentaCorrienteSecResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // The element "return" is a Java keyword, so the field is _return. propOrder names the field,
    // and the annotation names the element.
    @XmlElement(name = "return")
    protected List<Cuentacorriente> _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public List<Cuentacorriente> getReturn() {
        // Never null: with no return elements an empty list is created here, and callers add to
        // this live list.
        if (_return == null) {
            _return = new ArrayList<Cuentacorriente>();
        }
        return this._return;
    }

}
