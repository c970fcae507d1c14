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
 * propOrder is alphabetical here and sets the XML element sequence. A new field must be placed in
 * this list, or JAXB refuses to build its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pedidocabecera", propOrder = {
    "codecb",
    "codscb",
    "comencb",
    "cpencb",
    "fechpcb",
    "finacb",
    "horapcb",
    "nombcb",
    "nroclicb",
    "nropedcb",
    "nrpeorcb",
    "placacb",
    "procedcb"
})
public class Pedidocabecera
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Strings are nullable; a null omits its element from the XML.
    protected String codecb;
    // unsignedShort in the schema allows 0 to 65535, which does not fit a Java short, hence int.
    // Nothing here stops a negative or larger value from being set.
    @XmlSchemaType(name = "unsignedShort")
    protected int codscb;
    protected String comencb;
    @XmlSchemaType(name = "unsignedShort")
    protected int cpencb;
    // Passed through Adapter1 as xs:dateTime text, so a full date and time travels, the same for
    // horapcb below.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar fechpcb;
    // finacb and procedcb share the unsignedShort range of 0 to 65535.
    @XmlSchemaType(name = "unsignedShort")
    protected int finacb;
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "dateTime")
    protected Calendar horapcb;
    protected String nombcb;
    // nroclicb is an int while nropedcb and nrpeorcb are long. Widening one to match the others
    // changes its schema type.
    protected int nroclicb;
    // The long fields carry values beyond the int range. Like all primitives here, they read as 0
    // when the element is absent.
    protected long nropedcb;
    protected long nrpeorcb;
    // Unlike the unsignedShort fields, this is a signed Java short with a range of -32768 to
    // 32767, and it maps to xs:short.
    protected short placacb;
    @XmlSchemaType(name = "unsignedShort")
    protected int procedcb;

    /**
     * Obtiene el valor de la propiedad codecb.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodecb() {
        return codecb;
    }

    /**
     * Define el valor de la propiedad codecb.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodecb(String value) {
        this.codecb = value;
    }

    /**
     * Obtiene el valor de la propiedad codscb.
     * 
     */
    public int getCodscb() {
        return codscb;
    }

    /**
     * Define el valor de la propiedad codscb.
     * 
     */
    public void setCodscb(int value) {
        this.codscb = value;
    }

    /**
     * Obtiene el valor de la propiedad comencb.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComencb() {
        return comencb;
    }

    /**
     * Define el valor de la propiedad comencb.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComencb(String value) {
        this.comencb = value;
    }

    /**
     * Obtiene el valor de la propiedad cpencb.
     * 
     */
    public int getCpencb() {
        return cpencb;
    }

    /**
     * Define el valor de la propiedad cpencb.
     * 
     */
    public void setCpencb(int value) {
        this.cpencb = value;
    }

    /**
     * Obtiene el valor de la propiedad fechpcb.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    public Calendar getFechpcb() {
        // Returns the live Calendar, so changing it changes this header.
        return fechpcb;
    }

    /**
     * Define el valor de la propiedad fechpcb.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    public void setFechpcb(Calendar value) {
        this.fechpcb = value;
    }

    /**
     * Obtiene el valor de la propiedad finacb.
     * 
     */
    public int getFinacb() {
        return finacb;
    }

    /**
     * Define el valor de la propiedad finacb.
     * 
     */
    public void setFinacb(int value) {
        this.finacb = value;
    }

    /**
     * Obtiene el valor de la propiedad horapcb.
     * 
     * @return
     *     possible object is
     *     {@link Calendar }
     *     
     */
    public Calendar getHorapcb() {
        return horapcb;
    }

    /**
     * Define el valor de la propiedad horapcb.
     * 
     * @param value
     *     allowed object is
     *     {@link Calendar }
     *     
     */
    public void setHorapcb(Calendar value) {
        this.horapcb = value;
    }

    /**
     * Obtiene el valor de la propiedad nombcb.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNombcb() {
        return nombcb;
    }

    /**
     * Define el valor de la propiedad nombcb.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNombcb(String value) {
        this.nombcb = value;
    }

    /**
     * Obtiene el valor de la propiedad nroclicb.
     * 
     */
    public int getNroclicb() {
        return nroclicb;
    }

    /**
     * Define el valor de la propiedad nroclicb.
     * 
     */
    public void setNroclicb(int value) {
        this.nroclicb = value;
    }

    /**
     * Obtiene el valor de la propiedad nropedcb.
     * 
     */
    public long getNropedcb() {
        return nropedcb;
    }

    /**
     * Define el valor de la propiedad nropedcb.
     * 
     */
    public void setNropedcb(long value) {
        this.nropedcb = value;
    }

    /**
     * Obtiene el valor de la propiedad nrpeorcb.
     * 
     */
    public long getNrpeorcb() {
        return nrpeorcb;
    }

    /**
     * Define el valor de la propiedad nrpeorcb.
     * 
     */
    public void setNrpeorcb(long value) {
        this.nrpeorcb = value;
    }

    /**
     * Obtiene el valor de la propiedad placacb.
     * 
     */
    public short getPlacacb() {
        return placacb;
    }

    /**
     * Define el valor de la propiedad placacb.
     * 
     */
    public void setPlacacb(short value) {
        // Casting to short wraps around; for example, (short) 40000 gives -25536.
        this.placacb = value;
    }

    /**
     * Obtiene el valor de la propiedad procedcb.
     * 
     */
    public int getProcedcb() {
        return procedcb;
    }

    /**
     * Define el valor de la propiedad procedcb.
     * 
     */
    public void setProcedcb(int value) {
        this.procedcb = value;
    }

}
