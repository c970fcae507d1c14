package ar.com.syrador.webservice;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder follows the alphabetical field names and fixes the element order. JAXB requires every
 * bound field to appear there exactly once.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pedidoitem", propOrder = {
    "aalterit",
    "cantfit",
    "cantpit",
    "clienit",
    "codit",
    "estadit",
    "finalit",
    "mcait",
    "nropedit",
    "nrpeorit",
    "preciofit",
    "preciolit",
    "procedit",
    "retenit",
    "sincroit",
    "supit"
})
public class Pedidoitem
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The unsignedShort fields (aalterit, finalit, procedit, retenit) accept 0 to 65535 in the
    // schema. They are ints because a Java short stops at 32767.
    @XmlSchemaType(name = "unsignedShort")
    protected int aalterit;
    // cantfit and cantpit are plain ints that read 0 when absent and have no range check, so
    // negative values pass through.
    protected int cantfit;
    protected int cantpit;
    // clienit is an int, matching nroclicb in Pedidocabecera, while the order numbers are long.
    protected int clienit;
    // The String fields are nullable, and their element is omitted when null.
    protected String codit;
    protected String estadit;
    @XmlSchemaType(name = "unsignedShort")
    protected int finalit;
    protected String mcait;
    // The long ids hold values past 2147483647, the int maximum; absent elements read as 0.
    protected long nropedit;
    protected long nrpeorit;
    // BigDecimal keeps decimal values exact, e.g. 0.1 + 0.2 stays 0.3 rather than the
    // 0.30000000000000004 a double gives. Compare with compareTo, since equals also checks scale:
    // 1.0 and 1.00 are not equal.
    protected BigDecimal preciofit;
    // Null when absent; arithmetic on it without a check throws NullPointerException.
    protected BigDecimal preciolit;
    @XmlSchemaType(name = "unsignedShort")
    protected int procedit;
    @XmlSchemaType(name = "unsignedShort")
    protected int retenit;
    // A long, not a Calendar; no conversion is applied to it here.
    protected long sincroit;
    protected String supit;

    /**
     * Obtiene el valor de la propiedad aalterit.
     * 
     */
    public int getAalterit() {
        return aalterit;
    }

    /**
     * Define el valor de la propiedad aalterit.
     * 
     */
    public void setAalterit(int value) {
        // Any int is accepted; values over 65535 still marshal but fall outside unsignedShort.
        this.aalterit = value;
    }

    /**
     * Obtiene el valor de la propiedad cantfit.
     * 
     */
    public int getCantfit() {
        return cantfit;
    }

    /**
     * Define el valor de la propiedad cantfit.
     * 
     */
    public void setCantfit(int value) {
        this.cantfit = value;
    }

    /**
     * Obtiene el valor de la propiedad cantpit.
     * 
     */
    public int getCantpit() {
        return cantpit;
    }

    /**
     * Define el valor de la propiedad cantpit.
     * 
     */
    public void setCantpit(int value) {
        this.cantpit = value;
    }

    /**
     * Obtiene el valor de la propiedad clienit.
     * 
     */
    public int getClienit() {
        return clienit;
    }

    /**
     * Define el valor de la propiedad clienit.
     * 
     */
    public void setClienit(int value) {
        this.clienit = value;
    }

    /**
     * Obtiene el valor de la propiedad codit.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodit() {
        return codit;
    }

    /**
     * Define el valor de la propiedad codit.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodit(String value) {
        this.codit = value;
    }

    /**
     * Obtiene el valor de la propiedad estadit.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstadit() {
        return estadit;
    }

    /**
     * Define el valor de la propiedad estadit.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstadit(String value) {
        this.estadit = value;
    }

    /**
     * Obtiene el valor de la propiedad finalit.
     * 
     */
    public int getFinalit() {
        return finalit;
    }

    /**
     * Define el valor de la propiedad finalit.
     * 
     */
    public void setFinalit(int value) {
        this.finalit = value;
    }

    /**
     * Obtiene el valor de la propiedad mcait.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMcait() {
        return mcait;
    }

    /**
     * Define el valor de la propiedad mcait.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMcait(String value) {
        this.mcait = value;
    }

    /**
     * Obtiene el valor de la propiedad nropedit.
     * 
     */
    public long getNropedit() {
        return nropedit;
    }

    /**
     * Define el valor de la propiedad nropedit.
     * 
     */
    public void setNropedit(long value) {
        this.nropedit = value;
    }

    /**
     * Obtiene el valor de la propiedad nrpeorit.
     * 
     */
    public long getNrpeorit() {
        return nrpeorit;
    }

    /**
     * Define el valor de la propiedad nrpeorit.
     * 
     */
    public void setNrpeorit(long value) {
        this.nrpeorit = value;
    }

    /**
     * Obtiene el valor de la propiedad preciofit.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPreciofit() {
        // Returns the stored BigDecimal, which is immutable, so a caller cannot alter this item's
        // value through it.
        return preciofit;
    }

    /**
     * Define el valor de la propiedad preciofit.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPreciofit(BigDecimal value) {
        this.preciofit = value;
    }

    /**
     * Obtiene el valor de la propiedad preciolit.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPreciolit() {
        return preciolit;
    }

    /**
     * Define el valor de la propiedad preciolit.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPreciolit(BigDecimal value) {
        this.preciolit = value;
    }

    /**
     * Obtiene el valor de la propiedad procedit.
     * 
     */
    public int getProcedit() {
        return procedit;
    }

    /**
     * Define el valor de la propiedad procedit.
     * 
     */
    public void setProcedit(int value) {
        this.procedit = value;
    }

    /**
     * Obtiene el valor de la propiedad retenit.
     * 
     */
    public int getRetenit() {
        return retenit;
    }

    /**
     * Define el valor de la propiedad retenit.
     * 
     */
    public void setRetenit(int value) {
        this.retenit = value;
    }

    /**
     * Obtiene el valor de la propiedad sincroit.
     * 
     */
    public long getSincroit() {
        return sincroit;
    }

    /**
     * Define el valor de la propiedad sincroit.
     * 
     */
    public void setSincroit(long value) {
        this.sincroit = value;
    }

    /**
     * Obtiene el valor de la propiedad supit.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSupit() {
        return supit;
    }

    /**
     * Define el valor de la propiedad supit.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSupit(String value) {
        this.supit = value;
    }

}
