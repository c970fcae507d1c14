package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPedidoEspecializadoSec complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getPedidoEspecializadoSec">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cliente" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="instalacion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="estado" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="fechaInicio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fechaFin" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "getPedidoEspecializadoSec", propOrder = {
	"cliente",
	"instalacion",
	"estado",
	"fechaInicio",
	"fechaFin",
	"arch"
})
public class GetPedidoEspecializadoSec implements Serializable {

    // JAXB binds these fields directly and writes them in propOrder order. A field renamed without
    // updating propOrder makes JAXBContext creation fail.
    private final static long serialVersionUID = 1L;
    // cliente, instalacion and estado are required xs:int elements; an unset one goes out as 0.
    protected int cliente;
    protected int instalacion;
    // Plain int with no range check here; any value set is sent as is.
    protected int estado;
    // Dates are plain strings with no format check. Null omits the element, and an empty string
    // sends an empty one.
    protected String fechaInicio;
    // Nothing here checks fechaFin against fechaInicio.
    protected String fechaFin;
    // Optional; null omits the element.
    protected ArcoreFileDTO arch;

    /**
     * Gets the value of the cliente property.
     * 
     */
    public int getCliente() {
        return cliente;
    }

    /**
     * Sets the value of the cliente property.
     * 
     */
    public void setCliente(int value) {
        this.cliente = value;
    }

    /**
     * Gets the value of the instalacion property.
     * 
     */
    public int getInstalacion() {
        return instalacion;
    }

    /**
     * Sets the value of the instalacion property.
     * 
     */
    public void setInstalacion(int value) {
        this.instalacion = value;
    }

    /**
     * Gets the value of the estado property.
     * 
     */
    public int getEstado() {
        return estado;
    }

    /**
     * Sets the value of the estado property.
     * 
     */
    public void setEstado(int value) {
        // Stored as given, including 0 and negative values.
        this.estado = value;
    }

    /**
     * Gets the value of the fechaInicio property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaInicio() {
        return fechaInicio;
    }

    /**
     * Sets the value of the fechaInicio property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaInicio(String value) {
        // Stored as given, without parsing.
        this.fechaInicio = value;
    }

    /**
     * Gets the value of the fechaFin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaFin() {
        return fechaFin;
    }

    /**
     * Sets the value of the fechaFin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaFin(String value) {
        this.fechaFin = value;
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
