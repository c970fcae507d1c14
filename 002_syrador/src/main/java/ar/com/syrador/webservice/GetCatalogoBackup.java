package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCatalogoBackup complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getCatalogoBackup">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nroCli" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroInst" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="arch" type="arcoreFileDTO" minOccurs="0"/>
 *         &lt;element name="backupFileName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCatalogoBackup", propOrder = {
	"nroCli",
	"nroInst",
	"arch",
	"backupFileName"
})
public class GetCatalogoBackup implements Serializable {

    // Changing this value stops earlier Java-serialized instances from deserializing into this
    // class.
    private final static long serialVersionUID = 1L;
    // Fields are bound directly and written in propOrder order. The field name becomes the element
    // name, so renaming a field means renaming its propOrder entry too.
    protected int nroCli;
    // Never absent on the wire: if it is not set, it goes out as 0.
    protected int nroInst;
    protected ArcoreFileDTO arch;
    // Optional like arch. Null omits the element, while an empty string sends an empty one.
    protected String backupFileName;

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

    /**
     * Gets the value of the backupFileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBackupFileName() {
        return backupFileName;
    }

    /**
     * Sets the value of the backupFileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBackupFileName(String value) {
        // Stored as given; no check is made on the name here.
        this.backupFileName = value;
    }

}
