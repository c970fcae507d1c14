package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para saveCatalogoBackup complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="saveCatalogoBackup">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nroCli" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroInst" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="arch" type="{http://v4.webservice.syrador.com.ar/}arcoreFileDTO" minOccurs="0"/>
 *         &lt;element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="backupFile" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveCatalogoBackup", propOrder = {
    "nroCli",
    "nroInst",
    "arch",
    "fileName",
    "backupFile"
})
public class SaveCatalogoBackup implements Serializable {

    // This is the request body for WebServiceArcore.saveCatalogoBackup. The fields follow that
    // method's parameter names and order, and a change on either side must be made on both. Fields
    // are accessed directly, so setters are not called on unmarshal.
    private final static long serialVersionUID = 1L;
    // nroCli and nroInst are always sent. They default to 0 when never set.
    protected int nroCli;
    protected int nroInst;
    // arch, fileName and backupFile are optional (minOccurs="0"). When null they are left out of
    // the message.
    protected ArcoreFileDTO arch;
    protected String fileName;
    // The fixed MIME type marks the DataHandler payload as raw bytes. It is sent as base64Binary,
    // or as an MTOM attachment when MTOM is enabled. The content type is never taken from
    // fileName.
    @XmlMimeType("application/octet-stream")
    protected DataHandler backupFile;

    /**
     * Obtiene el valor de la propiedad nroCli.
     * 
     */
    public int getNroCli() {
        return nroCli;
    }

    /**
     * Define el valor de la propiedad nroCli.
     * 
     */
    public void setNroCli(int value) {
        this.nroCli = value;
    }

    /**
     * Obtiene el valor de la propiedad nroInst.
     * 
     */
    public int getNroInst() {
        return nroInst;
    }

    /**
     * Define el valor de la propiedad nroInst.
     * 
     */
    public void setNroInst(int value) {
        this.nroInst = value;
    }

    /**
     * Obtiene el valor de la propiedad arch.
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
     * Define el valor de la propiedad arch.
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
     * Obtiene el valor de la propiedad fileName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Define el valor de la propiedad fileName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Obtiene el valor de la propiedad backupFile.
     * 
     * @return
     *     possible object is
     *     {@link DataHandler }
     *     
     */
    public DataHandler getBackupFile() {
        return backupFile;
    }

    /**
     * Define el valor de la propiedad backupFile.
     * 
     * @param value
     *     allowed object is
     *     {@link DataHandler }
     *     
     */
    public void setBackupFile(DataHandler value) {
        this.backupFile = value;
    }

}
