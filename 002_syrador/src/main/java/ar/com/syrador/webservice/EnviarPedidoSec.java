package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for enviarPedidoSec complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="enviarPedidoSec">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="nroCli" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroInst" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="numeroOrigen" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="itemsPedido" type="pedidoitem" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="sucursal" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="pedidoPlazo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="comentario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="arch" type="arcoreFileDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarPedidoSec", propOrder = {
    "nroCli",
    "nroInst",
    "numeroOrigen",
    "itemsPedido",
    "sucursal",
    "pedidoPlazo",
    "comentario",
    "arch"
})
public class EnviarPedidoSec
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes. The eight elements go
    // on the wire in propOrder order, so itemsPedido sits between numeroOrigen and sucursal.
    private final static long serialVersionUID = 1L;
    // This is a required primitive. It is always sent, as 0 if unset.
    protected int nroCli;
    // This is a required primitive. It is always sent, as 0 if unset.
    protected int nroInst;
    // This is a required primitive. It is always sent, as 0 if unset.
    protected int numeroOrigen;
    // There is no setter. Each item becomes its own repeated element, and an empty list sends no
    // itemsPedido elements at all. Fill the list through getItemsPedido().add.
    protected List<Pedidoitem> itemsPedido;
    // The element is optional, so null omits it.
    protected String sucursal;
    // This is a required primitive. It is always sent, as 0 if unset.
    protected int pedidoPlazo;
    // The element is optional. Null omits it, while an empty string sends an empty element.
    protected String comentario;
    // The element is optional, so null sends no file.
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
     * Gets the value of the numeroOrigen property.
     *
     */
    public int getNumeroOrigen() {
        return numeroOrigen;
    }

    /**
     * Sets the value of the numeroOrigen property.
     *
     */
    public void setNumeroOrigen(int value) {
        this.numeroOrigen = value;
    }

    /**
     * Gets the value of the itemsPedido property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the itemsPedido property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItemsPedido().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Pedidoitem }
     *
     *
     */
    public List<Pedidoitem> getItemsPedido() {
        // The list is created on first access, so this getter never returns null. A missing
        // element and an empty list look the same.
        if (itemsPedido == null) {
            itemsPedido = new ArrayList<Pedidoitem>();
        }
        // This returns the live list, so changes to it change this request directly.
        return this.itemsPedido;
    }

    /**
     * Gets the value of the sucursal property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSucursal() {
        return sucursal;
    }

    /**
     * Sets the value of the sucursal property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSucursal(String value) {
        this.sucursal = value;
    }

    /**
     * Gets the value of the pedidoPlazo property.
     *
     */
    public int getPedidoPlazo() {
        return pedidoPlazo;
    }

    /**
     * Sets the value of the pedidoPlazo property.
     *
     */
    public void setPedidoPlazo(int value) {
        this.pedidoPlazo = value;
    }

    /**
     * Gets the value of the comentario property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getComentario() {
        return comentario;
    }

    /**
     * Sets the value of the comentario property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setComentario(String value) {
        this.comentario = value;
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
