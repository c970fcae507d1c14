package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para softwareVersionInfoDTO complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="softwareVersionInfoDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="applicationVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="downloadUrl" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="forceSoftwareUpdate" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="instalerId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="sizeKb" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "softwareVersionInfoDTO", propOrder = {
    "applicationVersion",
    "downloadUrl",
    "forceSoftwareUpdate",
    "instalerId",
    "sizeKb"
})
public class SoftwareVersionInfoDTO implements Serializable {

    // Fields are accessed directly by JAXB, so setters do not run on unmarshal. propOrder must
    // list exactly these field names.
    private final static long serialVersionUID = 1L;
    protected String applicationVersion;
    // applicationVersion and downloadUrl are optional strings and may be null after reading a
    // reply.
    protected String downloadUrl;
    // This is a primitive boolean, so a missing element reads as false.
    protected boolean forceSoftwareUpdate;
    // instalerId is a boxed Long because the schema marks it minOccurs="0". Null means absent, and
    // unboxing it without a check throws NullPointerException.
    protected Long instalerId;
    // sizeKb is required and primitive, so an absent element reads as 0.
    protected long sizeKb;

    /**
     * Obtiene el valor de la propiedad applicationVersion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApplicationVersion() {
        return applicationVersion;
    }

    /**
     * Define el valor de la propiedad applicationVersion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApplicationVersion(String value) {
        this.applicationVersion = value;
    }

    /**
     * Obtiene el valor de la propiedad downloadUrl.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Define el valor de la propiedad downloadUrl.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDownloadUrl(String value) {
        this.downloadUrl = value;
    }

    /**
     * Obtiene el valor de la propiedad forceSoftwareUpdate.
     * 
     */
    public boolean isForceSoftwareUpdate() {
        return forceSoftwareUpdate;
    }

    /**
     * Define el valor de la propiedad forceSoftwareUpdate.
     * 
     */
    public void setForceSoftwareUpdate(boolean value) {
        this.forceSoftwareUpdate = value;
    }

    /**
     * Obtiene el valor de la propiedad instalerId.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getInstalerId() {
        return instalerId;
    }

    /**
     * Define el valor de la propiedad instalerId.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setInstalerId(Long value) {
        this.instalerId = value;
    }

    /**
     * Obtiene el valor de la propiedad sizeKb.
     * 
     */
    public long getSizeKb() {
        return sizeKb;
    }

    /**
     * Define el valor de la propiedad sizeKb.
     * 
     */
    public void setSizeKb(long value) {
        this.sizeKb = value;
    }

}
