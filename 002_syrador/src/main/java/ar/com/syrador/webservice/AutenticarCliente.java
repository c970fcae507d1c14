package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AutenticarCliente complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="AutenticarCliente">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="arch" type="arcoreFileDTO" minOccurs="0"/>
 *         &lt;element name="nroCliente" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="instalacionId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AutenticarCliente", propOrder = {
    "arch",
    "nroCliente",
    "instalacionId"
})
public class AutenticarCliente
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes. Element order on the
    // wire follows propOrder, not the order of these declarations.
    private final static long serialVersionUID = 1L;
    // The element is optional, so a null here omits it from the request.
    protected ArcoreFileDTO arch;
    // This is a primitive int for a required element. An unset value is always sent as 0 and is
    // never omitted, and a missing element reads back as 0.
    protected int nroCliente;
    // The same rule applies here: the element is required and primitive, so 0 is sent when nothing
    // was set.
    protected int instalacionId;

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
     * Gets the value of the nroCliente property.
     *
     */
    public int getNroCliente() {
        return nroCliente;
    }

    /**
     * Sets the value of the nroCliente property.
     *
     */
    public void setNroCliente(int value) {
        this.nroCliente = value;
    }

    /**
     * Gets the value of the instalacionId property.
     *
     */
    public int getInstalacionId() {
        return instalacionId;
    }

    /**
     * Sets the value of the instalacionId property.
     *
     */
    public void setInstalacionId(int value) {
        this.instalacionId = value;
    }

}
