package ar.com.syrador.webservice;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cuentacorrientePK complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="cuentacorrientePK">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="abrtco" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="canc12" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="clie12" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="comi12" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="comp12" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="copa1" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="dhtco" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" minOccurs="0"/>
 *         &lt;element name="fech12" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="feci12" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="flagcontra" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="flaggarantia" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="impo12" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="leti12" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="letr12" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="moti12" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="ofer12" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="orig12" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="pvta12" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="pvti12" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="tipi12" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="tipo12" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cuentacorrientePK", propOrder = {
    "abrtco",
    "canc12",
    "clie12",
    "comi12",
    "comp12",
    "copa1",
    "dhtco",
    "fech12",
    "feci12",
    "flagcontra",
    "flaggarantia",
    "impo12",
    "leti12",
    "letr12",
    "moti12",
    "ofer12",
    "orig12",
    "pvta12",
    "pvti12",
    "tipi12",
    "tipo12"
})
public class CuentacorrientePK
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes. There are 21 elements
    // whose wire order is fixed by propOrder, so adding or renaming a field needs the same change
    // there.
    private final static long serialVersionUID = 1L;
    // This is the only String here. It is optional, and null omits it.
    protected String abrtco;
    // xs:unsignedShort spans 0 to 65535, which a Java short (maximum 32767) cannot hold, so int is
    // used. For example, 40000 fits here but would wrap to -25536 in a short. Nothing here
    // enforces the 0–65535 range.
    @XmlSchemaType(name = "unsignedShort")
    protected int canc12;
    // This is a required primitive. It is always sent, as 0 if unset.
    protected int clie12;
    // This is a required primitive. It is always sent, as 0 if unset.
    protected int comi12;
    // This is a required primitive. It is always sent, as 0 if unset.
    protected int comp12;
    // xs:short spans -32768 to 32767. Casting a larger int into it wraps silently, so (short)
    // 40000 gives -25536.
    protected short copa1;
    // This is unsignedShort but optional, so a boxed Integer is used. Null omits the element, and
    // unboxing a null throws NullPointerException.
    @XmlSchemaType(name = "unsignedShort")
    protected Integer dhtco;
    // This is a plain required int. No format of its digits is checked here, and 0 is sent when
    // unset.
    protected int fech12;
    // This is a plain required int with the same rules: no format check, and 0 when unset.
    protected int feci12;
    // This is a short, not a boolean, so any value from -32768 to 32767 is accepted.
    protected short flagcontra;
    // This is a short, not a boolean, so any value in the short range is accepted.
    protected short flaggarantia;
    // BigDecimal keeps exact decimal digits. Compare values with compareTo, because equals also
    // compares scale: 1.0 and 1.00 are not equal. The element is optional, so null omits it.
    protected BigDecimal impo12;
    // This is unsignedShort held in an int, for the same 0 to 65535 reason as canc12, and the
    // range is not checked.
    @XmlSchemaType(name = "unsignedShort")
    protected int leti12;
    // This is unsignedShort held in an int. The range is not checked.
    @XmlSchemaType(name = "unsignedShort")
    protected int letr12;
    // This is an xs:short, so values outside -32768 to 32767 wrap when cast in.
    protected short moti12;
    // This is unsignedShort held in an int. The range is not checked.
    @XmlSchemaType(name = "unsignedShort")
    protected int ofer12;
    // This is unsignedShort held in an int. The range is not checked.
    @XmlSchemaType(name = "unsignedShort")
    protected int orig12;
    // This is an xs:short. It is required, so 0 is sent when unset.
    protected short pvta12;
    // This is an xs:short. It is required, so 0 is sent when unset.
    protected short pvti12;
    // This is an xs:short. It is required, so 0 is sent when unset.
    protected short tipi12;
    // This is an xs:short. It is required, so 0 is sent when unset.
    protected short tipo12;

    /**
     * Gets the value of the abrtco property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAbrtco() {
        return abrtco;
    }

    /**
     * Sets the value of the abrtco property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAbrtco(String value) {
        this.abrtco = value;
    }

    /**
     * Gets the value of the canc12 property.
     *
     */
    public int getCanc12() {
        return canc12;
    }

    /**
     * Sets the value of the canc12 property.
     *
     */
    public void setCanc12(int value) {
        this.canc12 = value;
    }

    /**
     * Gets the value of the clie12 property.
     *
     */
    public int getClie12() {
        return clie12;
    }

    /**
     * Sets the value of the clie12 property.
     *
     */
    public void setClie12(int value) {
        this.clie12 = value;
    }

    /**
     * Gets the value of the comi12 property.
     *
     */
    public int getComi12() {
        return comi12;
    }

    /**
     * Sets the value of the comi12 property.
     *
     */
    public void setComi12(int value) {
        this.comi12 = value;
    }

    /**
     * Gets the value of the comp12 property.
     *
     */
    public int getComp12() {
        return comp12;
    }

    /**
     * Sets the value of the comp12 property.
     *
     */
    public void setComp12(int value) {
        this.comp12 = value;
    }

    /**
     * Gets the value of the copa1 property.
     *
     */
    public short getCopa1() {
        return copa1;
    }

    /**
     * Sets the value of the copa1 property.
     *
     */
    public void setCopa1(short value) {
        this.copa1 = value;
    }

    /**
     * Gets the value of the dhtco property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getDhtco() {
        // The result may be null when the optional element was absent.
        return dhtco;
    }

    /**
     * Sets the value of the dhtco property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setDhtco(Integer value) {
        this.dhtco = value;
    }

    /**
     * Gets the value of the fech12 property.
     *
     */
    public int getFech12() {
        return fech12;
    }

    /**
     * Sets the value of the fech12 property.
     *
     */
    public void setFech12(int value) {
        this.fech12 = value;
    }

    /**
     * Gets the value of the feci12 property.
     *
     */
    public int getFeci12() {
        return feci12;
    }

    /**
     * Sets the value of the feci12 property.
     *
     */
    public void setFeci12(int value) {
        this.feci12 = value;
    }

    /**
     * Gets the value of the flagcontra property.
     *
     */
    public short getFlagcontra() {
        return flagcontra;
    }

    /**
     * Sets the value of the flagcontra property.
     *
     */
    public void setFlagcontra(short value) {
        this.flagcontra = value;
    }

    /**
     * Gets the value of the flaggarantia property.
     *
     */
    public short getFlaggarantia() {
        return flaggarantia;
    }

    /**
     * Sets the value of the flaggarantia property.
     *
     */
    public void setFlaggarantia(short value) {
        this.flaggarantia = value;
    }

    /**
     * Gets the value of the impo12 property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getImpo12() {
        // The result may be null, and it is the stored instance, with no copy made.
        return impo12;
    }

    /**
     * Sets the value of the impo12 property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setImpo12(BigDecimal value) {
        this.impo12 = value;
    }

    /**
     * Gets the value of the leti12 property.
     *
     */
    public int getLeti12() {
        return leti12;
    }

    /**
     * Sets the value of the leti12 property.
     *
     */
    public void setLeti12(int value) {
        this.leti12 = value;
    }

    /**
     * Gets the value of the letr12 property.
     *
     */
    public int getLetr12() {
        return letr12;
    }

    /**
     * Sets the value of the letr12 property.
     *
     */
    public void setLetr12(int value) {
        this.letr12 = value;
    }

    /**
     * Gets the value of the moti12 property.
     *
     */
    public short getMoti12() {
        return moti12;
    }

    /**
     * Sets the value of the moti12 property.
     *
     */
    public void setMoti12(short value) {
        this.moti12 = value;
    }

    /**
     * Gets the value of the ofer12 property.
     *
     */
    public int getOfer12() {
        return ofer12;
    }

    /**
     * Sets the value of the ofer12 property.
     *
     */
    public void setOfer12(int value) {
        this.ofer12 = value;
    }

    /**
     * Gets the value of the orig12 property.
     *
     */
    public int getOrig12() {
        return orig12;
    }

    /**
     * Sets the value of the orig12 property.
     *
     */
    public void setOrig12(int value) {
        this.orig12 = value;
    }

    /**
     * Gets the value of the pvta12 property.
     *
     */
    public short getPvta12() {
        return pvta12;
    }

    /**
     * Sets the value of the pvta12 property.
     *
     */
    public void setPvta12(short value) {
        this.pvta12 = value;
    }

    /**
     * Gets the value of the pvti12 property.
     *
     */
    public short getPvti12() {
        return pvti12;
    }

    /**
     * Sets the value of the pvti12 property.
     *
     */
    public void setPvti12(short value) {
        this.pvti12 = value;
    }

    /**
     * Gets the value of the tipi12 property.
     *
     */
    public short getTipi12() {
        return tipi12;
    }

    /**
     * Sets the value of the tipi12 property.
     *
     */
    public void setTipi12(short value) {
        this.tipi12 = value;
    }

    /**
     * Gets the value of the tipo12 property.
     *
     */
    public short getTipo12() {
        return tipo12;
    }

    /**
     * Sets the value of the tipo12 property.
     *
     */
    public void setTipo12(short value) {
        this.tipo12 = value;
    }

}
