package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for autenticarToken complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="autenticarToken">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="nroCliente" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="instalacionId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="token" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "autenticarToken", propOrder = {
    "nroCliente",
    "instalacionId",
    "token"
})
public class AutenticarToken
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes. Element order on the
    // wire follows propOrder, not the order of these declarations.
    private final static long serialVersionUID = 1L;
    // This is a required primitive element. It is always sent, as 0 if never set, so 0 cannot be
    // told apart from a missing value.
    protected int nroCliente;
    // This is also a required primitive: an unset value goes out as 0.
    protected int instalacionId;
    // The element is optional, so a null token omits it entirely rather than sending an empty
    // string.
    protected String token;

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

    /**
     * Gets the value of the token property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getToken() {
        return token;
    }

    /**
     * Sets the value of the token property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setToken(String value) {
        this.token = value;
    }

}
