package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getReporteComprobante complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getReporteComprobante">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nroCliente" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="instalacionId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="puntoVenta" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="letraComprobante" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="numeroComprobante" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="tipoComprobante" type="{http://www.w3.org/2001/XMLSchema}short"/>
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
@XmlType(name = "getReporteComprobante", propOrder = {
	"nroCliente",
	"instalacionId",
	"puntoVenta",
	"letraComprobante",
	"numeroComprobante",
	"tipoComprobante",
	"arch"
})
public class GetReporteComprobante implements Serializable {

    // JAXB binds these fields directly and writes them in propOrder order. Renaming a field
    // without its propOrder entry makes JAXBContext creation fail.
    private final static long serialVersionUID = 1L;
    // The int, long and short fields are required elements; unset ones are sent as 0.
    protected int nroCliente;
    protected int instalacionId;
    protected int puntoVenta;
    // Optional string; null omits the element. No length or content check is made here.
    protected String letraComprobante;
    // The type is xs:long, so values past 2147483647 fit here, where an int would overflow.
    protected long numeroComprobante;
    // The type is xs:short, with range -32768 to 32767. Casting a larger int wraps, e.g. (short)
    // 40000 is -25536.
    protected short tipoComprobante;
    // Optional; null omits the element.
    protected ArcoreFileDTO arch;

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
     * Gets the value of the puntoVenta property.
     * 
     */
    public int getPuntoVenta() {
        return puntoVenta;
    }

    /**
     * Sets the value of the puntoVenta property.
     * 
     */
    public void setPuntoVenta(int value) {
        this.puntoVenta = value;
    }

    /**
     * Gets the value of the letraComprobante property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLetraComprobante() {
        return letraComprobante;
    }

    /**
     * Sets the value of the letraComprobante property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLetraComprobante(String value) {
        this.letraComprobante = value;
    }

    /**
     * Gets the value of the numeroComprobante property.
     * 
     */
    public long getNumeroComprobante() {
        return numeroComprobante;
    }

    /**
     * Sets the value of the numeroComprobante property.
     * 
     */
    public void setNumeroComprobante(long value) {
        // Accepts any long, including 0 and negative values.
        this.numeroComprobante = value;
    }

    /**
     * Gets the value of the tipoComprobante property.
     * 
     */
    public short getTipoComprobante() {
        return tipoComprobante;
    }

    /**
     * Sets the value of the tipoComprobante property.
     * 
     */
    public void setTipoComprobante(short value) {
        // Callers holding an int must cast. The cast is unchecked, so out-of-range values wrap
        // without error.
        this.tipoComprobante = value;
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
