package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getComprobantesCronologicoSec complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getComprobantesCronologicoSec">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nroCli" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroInst" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="fechaDesde" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fechaHasta" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "getComprobantesCronologicoSec", propOrder = {
	"nroCli",
	"nroInst",
	"fechaDesde",
	"fechaHasta",
	"arch"
})
public class GetComprobantesCronologicoSec implements Serializable {

    // JAXB reads these fields directly and writes them in propOrder order. A field renamed without
    // its propOrder entry makes JAXBContext creation fail.
    private final static long serialVersionUID = 1L;
    // Both numbers are required xs:int elements. An unset one is sent as 0, which the XML cannot
    // tell apart from an explicit 0.
    protected int nroCli;
    protected int nroInst;
    // Dates travel as plain strings with no format check here; the text set is sent unchanged.
    protected String fechaDesde;
    // Optional like fechaDesde; null omits the element. Nothing here checks that it is not before
    // fechaDesde.
    protected String fechaHasta;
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
     * Gets the value of the fechaDesde property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaDesde() {
        return fechaDesde;
    }

    /**
     * Sets the value of the fechaDesde property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaDesde(String value) {
        // Stored as given. An empty string is sent as an empty element, not omitted.
        this.fechaDesde = value;
    }

    /**
     * Gets the value of the fechaHasta property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaHasta() {
        return fechaHasta;
    }

    /**
     * Sets the value of the fechaHasta property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaHasta(String value) {
        this.fechaHasta = value;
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
