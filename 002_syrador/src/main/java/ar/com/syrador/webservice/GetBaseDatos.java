package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBaseDatos complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getBaseDatos">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nroCli" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroInst" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
@XmlType(name = "getBaseDatos", propOrder = {
	"nroCli",
	"nroInst",
	"arch"
})
public class GetBaseDatos implements Serializable {

    // Bound by field (XmlAccessType.FIELD), so JAXB reads and writes these fields directly and
    // ignores the accessors. Each field name must also appear in propOrder, or creating the
    // JAXBContext fails.
    private final static long serialVersionUID = 1L;
    // Required xs:int elements. A primitive cannot be absent, so an unset number is sent as 0.
    protected int nroCli;
    protected int nroInst;
    // Optional element; when null it is left out of the XML.
    protected ArcoreFileDTO arch;

    /**
     * Gets the value of the nroCli property.
     * 
     */
    public int getNroCli() {
        return nroCli;
    }

    /**
     * Sets the value of the nroCli property.
     * 
     */
    public void setNroCli(int value) {
        this.nroCli = value;
    }

    /**
     * Gets the value of the nroInst property.
     * 
     */
    public int getNroInst() {
        return nroInst;
    }

    /**
     * Sets the value of the nroInst property.
     * 
     */
    public void setNroInst(int value) {
        this.nroInst = value;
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
