package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getReclamosSecResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getReclamosSecResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="rgareclamos" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReclamosSecResponse", propOrder = {
	"_return"
})
public class GetReclamosSecResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // "return" is a Java keyword, so the field is _return. propOrder names the field, and the
    // annotation names the element.
    @XmlElement(name = "return")
    protected List<Rgareclamos> _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public List<Rgareclamos> getReturn() {
        // Never returns null. With no return elements an empty list is created, and callers add to
        // this live list.
        if (_return == null) {
            _return = new ArrayList<Rgareclamos>();
        }
        return this._return;
    }

}
