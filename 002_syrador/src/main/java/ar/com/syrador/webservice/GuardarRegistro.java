package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is cliente, instalacion, then one element per registro.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "guardarRegistro", propOrder = {
    "cliente",
    "instalacion",
    "registros"
})
public class GuardarRegistro
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The ints default to 0 when unset, and 0 is then what gets sent.
    protected int cliente;
    protected int instalacion;
    // Entries marshal in list order as repeated registros elements after cliente and instalacion.
    protected List<Registro> registros;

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
     * Gets the value of the registros property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the registros property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRegistros().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Registro }
     * 
     * 
     */
    public List<Registro> getRegistros() {
        // Created lazily so this getter never returns null. An empty list marshals as no registros
        // elements at all, just like a null one.
        if (registros == null) {
            registros = new ArrayList<Registro>();
        }
        return this.registros;
    }

}
