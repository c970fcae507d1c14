package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPromocionesActivas complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getPromocionesActivas">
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
@XmlType(name = "getPromocionesActivas", propOrder = {
	"nroCli",
	"nroInst",
	"arch"
})
public class GetPromocionesActivas implements Serializable {

    // Fields are bound directly and written in propOrder order. Renaming a field without its
    // propOrder entry makes JAXBContext creation fail.
    private final static long serialVersionUID = 1L;
    // Required xs:int elements. An unset one is sent as 0, which cannot be told apart from an
    // explicit 0.
    protected int nroCli;
    protected int nroInst;
    // Optional; null omits the element from the request.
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
        // Stored by reference, so later changes to the object appear when the request is
        // marshalled.
        this.arch = value;
    }

}
