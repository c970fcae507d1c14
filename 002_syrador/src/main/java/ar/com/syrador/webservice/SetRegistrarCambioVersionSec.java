package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para setRegistrarCambioVersionSec complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="setRegistrarCambioVersionSec">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nroCli" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroInst" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="arch" type="{http://v4.webservice.syrador.com.ar/}arcoreFileDTO" minOccurs="0"/>
 *         &lt;element name="versionSoftware" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setRegistrarCambioVersionSec", propOrder = {
    "nroCli",
    "nroInst",
    "arch",
    "versionSoftware"
})
public class SetRegistrarCambioVersionSec implements Serializable {

    // This is the request wrapper for setRegistrarCambioVersionSec. Elements are written in
    // propOrder order: nroCli, nroInst, arch, versionSoftware. Renaming a field requires updating
    // that list, or JAXB rejects the class. Setters are bypassed when XML is read.
    private final static long serialVersionUID = 1L;
    // The two ints are always written. An unset or absent value is 0, which cannot be told apart
    // from a real 0.
    protected int nroCli;
    protected int nroInst;
    // arch and versionSoftware are optional (minOccurs="0"). When null, their elements are omitted
    // from the message.
    protected ArcoreFileDTO arch;
    protected String versionSoftware;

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
     * Obtiene el valor de la propiedad versionSoftware.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersionSoftware() {
        return versionSoftware;
    }

    /**
     * Define el valor de la propiedad versionSoftware.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersionSoftware(String value) {
        this.versionSoftware = value;
    }

}
