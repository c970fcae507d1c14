package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for clientInfoDTO complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="clientInfoDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="dbVersion" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="installationDetails" type="installationDetailsDTO" minOccurs="0"/>
 *         &lt;element name="softwareVersion" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clientInfoDTO", propOrder = {
    "dbVersion",
    "installationDetails",
    "softwareVersion"
})
public class ClientInfoDTO
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes. propOrder fixes the
    // element order, so renaming a field needs the same change there.
    private final static long serialVersionUID = 1L;
    // This is a primitive long for a required element. It is always sent, as 0 if unset, and a
    // missing element reads back as 0.
    protected long dbVersion;
    // The element is optional, so null omits it. Callers must check for null before reading nested
    // values.
    protected InstallationDetailsDTO installationDetails;
    // The version is kept as plain text, and no format or ordering is checked here.
    protected String softwareVersion;

    /**
     * Gets the value of the dbVersion property.
     *
     */
    public long getDbVersion() {
        // This returns 0 both for an explicit zero and for a value that was never set.
        return dbVersion;
    }

    /**
     * Sets the value of the dbVersion property.
     *
     */
    public void setDbVersion(long value) {
        this.dbVersion = value;
    }

    /**
     * Gets the value of the installationDetails property.
     *
     * @return
     *     possible object is
     *     {@link InstallationDetailsDTO }
     *
     */
    public InstallationDetailsDTO getInstallationDetails() {
        return installationDetails;
    }

    /**
     * Sets the value of the installationDetails property.
     *
     * @param value
     *     allowed object is
     *     {@link InstallationDetailsDTO }
     *
     */
    public void setInstallationDetails(InstallationDetailsDTO value) {
        this.installationDetails = value;
    }

    /**
     * Gets the value of the softwareVersion property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSoftwareVersion() {
        return softwareVersion;
    }

    /**
     * Sets the value of the softwareVersion property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSoftwareVersion(String value) {
        this.softwareVersion = value;
    }

}
