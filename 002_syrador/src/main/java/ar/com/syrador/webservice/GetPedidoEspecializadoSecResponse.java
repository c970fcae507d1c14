package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPedidoEspecializadoSecResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getPedidoEspecializadoSecResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="pedidocabecera" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPedidoEspecializadoSecResponse", propOrder = {
	"_return"
})
public class GetPedidoEspecializadoSecResponse implements Serializable {

    private final static long serialVersionUID = 1L;
    // "return" is a Java keyword, so the field is _return. The annotation names the element, and
    // propOrder names the field.
    @XmlElement(name = "return")
    protected List<Pedidocabecera> _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public List<Pedidocabecera> getReturn() {
        // Never returns null. With no return elements it returns an empty live list that callers
        // add to.
        if (_return == null) {
            _return = new ArrayList<Pedidocabecera>();
        }
        return this._return;
    }

}
