package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, not through these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registroInstalacion", propOrder = {
    "cliente",
    "nroInstalacion"
})
public class RegistroInstalacion
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A nested Cliente object; null omits the element.
    protected Cliente cliente;
    // An Integer, unlike the int installation numbers elsewhere, so it is null when absent.
    // Unboxing a null throws NullPointerException.
    protected Integer nroInstalacion;

    /**
     * Obtiene el valor de la propiedad cliente.
     * 
     * @return
     *     possible object is
     *     {@link Cliente }
     *     
     */
    public Cliente getCliente() {
        return cliente;
    }

    /**
     * Define el valor de la propiedad cliente.
     * 
     * @param value
     *     allowed object is
     *     {@link Cliente }
     *     
     */
    public void setCliente(Cliente value) {
        this.cliente = value;
    }

    /**
     * Obtiene el valor de la propiedad nroInstalacion.
     * 
     */
    public Integer getNroInstalacion() {
        // May return null.
        return nroInstalacion;
    }

    /**
     * Define el valor de la propiedad nroInstalacion.
     * 
     */
    public void setNroInstalacion(Integer value) {
        this.nroInstalacion = value;
    }

}
