package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRegistroClienteHabilitado complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getRegistroClienteHabilitado">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cliente" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="instalacion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRegistroClienteHabilitado", propOrder = {
	"cliente",
	"instalacion"
})
public class GetRegistroClienteHabilitado implements Serializable {

    // Only two required numbers and no arch element, unlike most requests here. Both are bound by
    // field, so their names are the element names.
    private final static long serialVersionUID = 1L;
    // These are xs:int without minOccurs="0". A primitive cannot be absent, so an unset value is
    // sent as 0.
    protected int cliente;
    protected int instalacion;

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
        // Any int is accepted; there is no range check.
        this.instalacion = value;
    }

}
