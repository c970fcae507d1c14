package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getReclamosLogSecResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getReclamosLogSecResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="rgareclamoslog" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReclamosLogSecResponse", propOrder = {
	"_return"
})
public class GetReclamosLogSecResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // "return" is a Java keyword, so the field is _return. The annotation names the element, and
    // propOrder names the field.
    @XmlElement(name = "return")
    protected List<Rgareclamoslog> _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public List<Rgareclamoslog> getReturn() {
        // Never returns null. When the response had no return elements, an empty live list is
        // created here for callers to read or fill.
        if (_return == null) {
            _return = new ArrayList<Rgareclamoslog>();
        }
        return this._return;
    }

}
