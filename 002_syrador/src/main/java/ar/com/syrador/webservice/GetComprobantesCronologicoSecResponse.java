package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getComprobantesCronologicoSecResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getComprobantesCronologicoSecResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="comprobante" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getComprobantesCronologicoSecResponse", propOrder = {
	"_return"
})
public class GetComprobantesCronologicoSecResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // The element is named "return", a Java keyword, hence the _return field; propOrder refers to
    // the field name.
    @XmlElement(name = "return")
    protected List<Comprobante> _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public List<Comprobante> getReturn() {
        // Creates the list lazily so callers never get null, even when the response had no return
        // elements. The returned list is the live one.
        if (_return == null) {
            _return = new ArrayList<Comprobante>();
        }
        return this._return;
    }

}
