package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order cliente, instalacion, claveNueva is fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "renovarClaveSec", propOrder = {
    "cliente",
    "instalacion",
    "claveNueva"
})
public class RenovarClaveSec
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both ids are primitive, so 0 is sent when they are not set.
    protected int cliente;
    protected int instalacion;
    // Held as a plain String. Like every other field, it is part of both the serialized form and
    // the XML.
    protected String claveNueva;

    /**
     * Obtiene el valor de la propiedad cliente.
     * 
     */
    public int getCliente() {
        return cliente;
    }

    /**
     * Define el valor de la propiedad cliente.
     * 
     */
    public void setCliente(int value) {
        this.cliente = value;
    }

    /**
     * Obtiene el valor de la propiedad instalacion.
     * 
     */
    public int getInstalacion() {
        return instalacion;
    }

    /**
     * Define el valor de la propiedad instalacion.
     * 
     */
    public void setInstalacion(int value) {
        this.instalacion = value;
    }

    /**
     * Obtiene el valor de la propiedad claveNueva.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClaveNueva() {
        return claveNueva;
    }

    /**
     * Define el valor de la propiedad claveNueva.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClaveNueva(String value) {
        // Stores the reference as given; null omits the claveNueva element.
        this.claveNueva = value;
    }

}
