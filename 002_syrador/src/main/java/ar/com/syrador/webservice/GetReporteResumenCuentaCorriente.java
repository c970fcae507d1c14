package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder fixes the element sequence in the XML. Renaming or adding a field means updating this
 * list, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReporteResumenCuentaCorriente", propOrder = {
    "fechaInicial",
    "fechaFinal",
    "nroCliente",
    "nroInstalacion",
    "arcoreFileDTO"
})
public class GetReporteResumenCuentaCorriente
    implements Serializable
{

    // Kept at 1L, so serialized instances with a different set of fields still load, and new
    // fields are left at their defaults.
    private final static long serialVersionUID = 1L;
    // type = String.class tells JAXB that Adapter1 converts between this Calendar and its
    // xs:dateTime text. The Calendar is never bound directly.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar fechaInicial;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar fechaFinal;
    // Primitive ints: a missing element leaves 0, so a zero value and an absent element look the
    // same.
    protected int nroCliente;
    protected int nroInstalacion;
    // Nullable; an unset value omits the element when marshalled.
    protected ArcoreFileDTO arcoreFileDTO;

    /**
     * Obtiene el valor de la propiedad fechaInicial.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    public Calendar getFechaInicial() {
        // Returns the stored Calendar instance itself, so changes made through it alter this
        // request.
        return fechaInicial;
    }

    /**
     * Define el valor de la propiedad fechaInicial.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    public void setFechaInicial(Calendar value) {
        this.fechaInicial = value;
    }

    /**
     * Obtiene el valor de la propiedad fechaFinal.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    public Calendar getFechaFinal() {
        return fechaFinal;
    }

    /**
     * Define el valor de la propiedad fechaFinal.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    public void setFechaFinal(Calendar value) {
        this.fechaFinal = value;
    }

    /**
     * Obtiene el valor de la propiedad nroCliente.
     * 
     */
    public int getNroCliente() {
        return nroCliente;
    }

    /**
     * Define el valor de la propiedad nroCliente.
     * 
     */
    public void setNroCliente(int value) {
        this.nroCliente = value;
    }

    /**
     * Obtiene el valor de la propiedad nroInstalacion.
     * 
     */
    public int getNroInstalacion() {
        return nroInstalacion;
    }

    /**
     * Define el valor de la propiedad nroInstalacion.
     * 
     */
    public void setNroInstalacion(int value) {
        this.nroInstalacion = value;
    }

    /**
     * Obtiene el valor de la propiedad arcoreFileDTO.
     * 
     * @return
     *     possible object is
     *     {@link ArcoreFileDTO }
     *     
     */
    public ArcoreFileDTO getArcoreFileDTO() {
        return arcoreFileDTO;
    }

    /**
     * Define el valor de la propiedad arcoreFileDTO.
     * 
     * @param value
     *     allowed object is
     *     {@link ArcoreFileDTO }
     *     
     */
    public void setArcoreFileDTO(ArcoreFileDTO value) {
        this.arcoreFileDTO = value;
    }

}
