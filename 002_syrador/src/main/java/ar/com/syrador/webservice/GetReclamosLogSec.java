package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getReclamosLogSec complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getReclamosLogSec">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nroCli" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroInst" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroRel" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
@XmlType(name = "getReclamosLogSec", propOrder = {
	"nroCli",
	"nroInst",
	"nroRel",
	"arch"
})
public class GetReclamosLogSec implements Serializable {

    // Bound by field in propOrder order; the XML element names are these field names. Changing
    // serialVersionUID breaks Java deserialization of earlier instances.
    private final static long serialVersionUID = 1L;
    // nroCli, nroInst and nroRel are required xs:int elements; any of them left unset is sent as
    // 0.
    protected int nroCli;
    protected int nroInst;
    // Plain int with no range check; the value set is sent unchanged.
    protected int nroRel;
    // Optional; null omits the element.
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
     * Gets the value of the nroRel property.
     * 
     */
    public int getNroRel() {
        return nroRel;
    }

    /**
     * Sets the value of the nroRel property.
     * 
     */
    public void setNroRel(int value) {
        // Accepts any int, including 0 and negative values.
        this.nroRel = value;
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
