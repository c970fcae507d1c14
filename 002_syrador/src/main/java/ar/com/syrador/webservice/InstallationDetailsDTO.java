package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is idInstalacion, nroCliente, validacionCliente, as fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "installationDetailsDTO", propOrder = {
    "idInstalacion",
    "nroCliente",
    "validacionCliente"
})
public class InstallationDetailsDTO
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both ids are primitive ints, so an absent element reads as 0 rather than null.
    protected int idInstalacion;
    protected int nroCliente;
    // A FileDTO, unlike the ArcoreFileDTO or SimpleFileDTO used by the other types here. It may be
    // null when not sent.
    protected FileDTO validacionCliente;

    /**
     * Obtiene el valor de la propiedad idInstalacion.
     * 
     */
    public int getIdInstalacion() {
        return idInstalacion;
    }

    /**
     * Define el valor de la propiedad idInstalacion.
     * 
     */
    public void setIdInstalacion(int value) {
        this.idInstalacion = value;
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
     * Obtiene el valor de la propiedad validacionCliente.
     * 
     * @return
     *     possible object is
     *     {@link FileDTO }
     *     
     */
    public FileDTO getValidacionCliente() {
        return validacionCliente;
    }

    /**
     * Define el valor de la propiedad validacionCliente.
     * 
     * @param value
     *     allowed object is
     *     {@link FileDTO }
     *     
     */
    public void setValidacionCliente(FileDTO value) {
        this.validacionCliente = value;
    }

}
