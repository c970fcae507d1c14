package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "initialConfigurationDTO", propOrder = {
    "fechaServidor",
    "registrarActividad",
    "softwareUpdateInfo",
    "ultimaVersionDB"
})
public class InitialConfigurationDTO
    implements Serializable
{

    // propOrder lists all four fields; adding a field requires adding its name there as well.
    private final static long serialVersionUID = 1L;
    // Bound through Adapter1 as String text typed xs:dateTime; the Calendar is never marshalled on
    // its own.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar fechaServidor;
    // A missing element unmarshals as false, the same as an explicit false.
    protected boolean registrarActividad;
    // Null when no update info is sent, so check it before reading.
    protected SoftwareVersionInfoDTO softwareUpdateInfo;
    // A long, so values beyond the int range survive; an absent element reads as 0.
    protected long ultimaVersionDB;

    /**
     * Obtiene el valor de la propiedad fechaServidor.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    public Calendar getFechaServidor() {
        // Returns the held Calendar itself, not a copy.
        return fechaServidor;
    }

    /**
     * Define el valor de la propiedad fechaServidor.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    public void setFechaServidor(Calendar value) {
        this.fechaServidor = value;
    }

    /**
     * Obtiene el valor de la propiedad registrarActividad.
     * 
     */
    public boolean isRegistrarActividad() {
        return registrarActividad;
    }

    /**
     * Define el valor de la propiedad registrarActividad.
     * 
     */
    public void setRegistrarActividad(boolean value) {
        this.registrarActividad = value;
    }

    /**
     * Obtiene el valor de la propiedad softwareUpdateInfo.
     * 
     * @return
     *     possible object is
     *     {@link SoftwareVersionInfoDTO }
     *     
     */
    public SoftwareVersionInfoDTO getSoftwareUpdateInfo() {
        return softwareUpdateInfo;
    }

    /**
     * Define el valor de la propiedad softwareUpdateInfo.
     * 
     * @param value
     *     allowed object is
     *     {@link SoftwareVersionInfoDTO }
     *     
     */
    public void setSoftwareUpdateInfo(SoftwareVersionInfoDTO value) {
        this.softwareUpdateInfo = value;
    }

    /**
     * Obtiene el valor de la propiedad ultimaVersionDB.
     * 
     */
    public long getUltimaVersionDB() {
        return ultimaVersionDB;
    }

    /**
     * Define el valor de la propiedad ultimaVersionDB.
     * 
     */
    public void setUltimaVersionDB(long value) {
        this.ultimaVersionDB = value;
    }

}
