package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getArticuloStock complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="getArticuloStock">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="nroCli" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nroInstalacion" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="stockDTO" type="stockDTO" minOccurs="0"/>
 *         &lt;element name="arg3" type="arcoreFileDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArticuloStock", propOrder = {
    "nroCli",
    "nroInstalacion",
    "stockDTO",
    "arg3"
})
public class GetArticuloStock
    implements Serializable
{

    // The fixed serial version must change with incompatible field changes. Element order follows
    // propOrder: nroCli, nroInstalacion, stockDTO, arg3.
    private final static long serialVersionUID = 1L;
    // This is a required primitive. It is always sent, as 0 if unset.
    protected int nroCli;
    // This is a required primitive. It is always sent, as 0 if unset.
    protected int nroInstalacion;
    // The element is optional, so null omits it.
    protected StockDTO stockDTO;
    // The name arg3 matches the schema element name and must stay as it is for the mapping. The
    // element is optional, so null sends no file.
    protected ArcoreFileDTO arg3;

    /**
     * Gets the value of the nroCli property.
     *
     */
    public int getNroCli() {
        return nroCli;
    }

    /**
     * Sets the value of the nroCli property.
     *
     */
    public void setNroCli(int value) {
        this.nroCli = value;
    }

    /**
     * Gets the value of the nroInstalacion property.
     *
     */
    public int getNroInstalacion() {
        return nroInstalacion;
    }

    /**
     * Sets the value of the nroInstalacion property.
     *
     */
    public void setNroInstalacion(int value) {
        this.nroInstalacion = value;
    }

    /**
     * Gets the value of the stockDTO property.
     *
     * @return
     *     possible object is
     *     {@link StockDTO }
     *
     */
    public StockDTO getStockDTO() {
        return stockDTO;
    }

    /**
     * Sets the value of the stockDTO property.
     *
     * @param value
     *     allowed object is
     *     {@link StockDTO }
     *
     */
    public void setStockDTO(StockDTO value) {
        this.stockDTO = value;
    }

    /**
     * Gets the value of the arg3 property.
     *
     * @return
     *     possible object is
     *     {@link ArcoreFileDTO }
     *
     */
    public ArcoreFileDTO getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     *
     * @param value
     *     allowed object is
     *     {@link ArcoreFileDTO }
     *
     */
    public void setArg3(ArcoreFileDTO value) {
        this.arg3 = value;
    }

}
