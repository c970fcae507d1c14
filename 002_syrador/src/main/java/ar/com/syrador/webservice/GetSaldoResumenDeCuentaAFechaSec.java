package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order nroCli, nroInst, fecha, arch follows propOrder, not the order the fields are
 * declared. Both must name the same fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSaldoResumenDeCuentaAFechaSec", propOrder = {
    "nroCli",
    "nroInst",
    "fecha",
    "arch"
})
public class GetSaldoResumenDeCuentaAFechaSec
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Primitive ints default to 0 when the element is missing.
    protected int nroCli;
    protected int nroInst;
    // A plain String, unlike the Calendar date fields bound through Adapter1 elsewhere in this
    // package, so no date format is checked or converted here.
    protected String fecha;
    // Null leaves the arch element out of the request entirely.
    protected ArcoreFileDTO arch;

    /**
     * Obtiene el valor de la propiedad nroCli.
     * 
     */
    public int getNroCli() {
        return nroCli;
    }

    /**
     * Define el valor de la propiedad nroCli.
     * 
     */
    public void setNroCli(int value) {
        this.nroCli = value;
    }

    /**
     * Obtiene el valor de la propiedad nroInst.
     * 
     */
    public int getNroInst() {
        return nroInst;
    }

    /**
     * Define el valor de la propiedad nroInst.
     * 
     */
    public void setNroInst(int value) {
        this.nroInst = value;
    }

    /**
     * Obtiene el valor de la propiedad fecha.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFecha() {
        return fecha;
    }

    /**
     * Define el valor de la propiedad fecha.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFecha(String value) {
        this.fecha = value;
    }

    /**
     * Obtiene el valor de la propiedad arch.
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
     * Define el valor de la propiedad arch.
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
