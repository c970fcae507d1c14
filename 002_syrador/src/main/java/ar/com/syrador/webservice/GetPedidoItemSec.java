package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPedidoItemSec complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getPedidoItemSec">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nroPed" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="nroCliente" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroInstalacion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="arch" type="arcoreFileDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPedidoItemSec", propOrder = {
	"nroPed",
	"nroCliente",
	"nroInstalacion",
	"arch"
})
public class GetPedidoItemSec implements Serializable {

    // Fields are bound directly in propOrder order. Element names come from field names, so
    // renaming a field changes the request.
    private final static long serialVersionUID = 1L;
    // The type is xs:long, so the field must be a long; an order number above 2147483647 would
    // overflow an int.
    protected long nroPed;
    // Required xs:int elements; unset values go out as 0.
    protected int nroCliente;
    protected int nroInstalacion;
    // Optional; null omits the element.
    protected ArcoreFileDTO arch;

    /**
     * Gets the value of the nroPed property.
     * 
     */
    public long getNroPed() {
        return nroPed;
    }

    /**
     * Sets the value of the nroPed property.
     * 
     */
    public void setNroPed(long value) {
        // A long literal past the int range needs the L suffix, e.g. 3000000000L.
        this.nroPed = value;
    }

    /**
     * Gets the value of the nroCliente property.
     * 
     */
    public int getNroCliente() {
        return nroCliente;
    }

    /**
     * Sets the value of the nroCliente property.
     * 
     */
    public void setNroCliente(int value) {
        this.nroCliente = value;
    }

    /**
     * Gets the value of the nroInstalacion property.
     * 
     */
    public int getNroInstalacion() {
        return nroInstalacion;
    }

    /**
     * Sets the value of the nroInstalacion property.
     * 
     */
    public void setNroInstalacion(int value) {
        this.nroInstalacion = value;
    }

    /**
     * Gets the value of the arch property.
     * 
     * @return
     *     possible object is
     *     {@link ArcoreFileDTO }
     *     
     */
    public ArcoreFileDTO getArch() {
        return arch;
    }

    /**
     * Sets the value of the arch property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArcoreFileDTO }
     *     
     */
    public void setArch(ArcoreFileDTO value) {
        this.arch = value;
    }

}
