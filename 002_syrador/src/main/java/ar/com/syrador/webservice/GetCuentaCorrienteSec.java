package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCuentaCorrienteSec complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCuentaCorrienteSec">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cliente" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="instalacion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="fecha" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "getCuentaCorrienteSec", propOrder = {
	"cliente",
	"instalacion",
	"fecha",
	"arch"
})
public class GetCuentaCorrienteSec implements Serializable {

    // Fields are bound directly and written in propOrder order, so the element names are cliente
    // and instalacion, not nroCli as in sibling requests. Changing serialVersionUID breaks Java
    // deserialization of earlier instances.
    private final static long serialVersionUID = 1L;
    // Required xs:int; an unset value is sent as 0.
    protected int cliente;
    protected int instalacion;
    // A single date as an unchecked string. Null omits the element, and an empty string sends an
    // empty one.
    protected String fecha;
    // Optional; null omits the element.
    protected ArcoreFileDTO arch;

    /**
     * Gets the value of the cliente property.
     * 
     */
    public int getCliente() {
        return cliente;
    }

    /**
     * Sets the value of the cliente property.
     * 
     */
    public void setCliente(int value) {
        this.cliente = value;
    }

    /**
     * Gets the value of the instalacion property.
     * 
     */
    public int getInstalacion() {
        return instalacion;
    }

    /**
     * Sets the value of the instalacion property.
     * 
     */
    public void setInstalacion(int value) {
        this.instalacion = value;
    }

    /**
     * Gets the value of the fecha property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFecha() {
        return fecha;
    }

    /**
     * Sets the value of the fecha property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFecha(String value) {
        // Stored without validation.
        this.fecha = value;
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
