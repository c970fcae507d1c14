package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para stockDTO complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="stockDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="alternativas" type="{http://v4.webservice.syrador.com.ar/}stockDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="codigo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="color" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="descripcionAlternativa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="descripcionDisponibilidad" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="marcaId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="notificationVisible" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="supermedida" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stockDTO", propOrder = {
    "alternativas",
    "codigo",
    "color",
    "descripcionAlternativa",
    "descripcionDisponibilidad",
    "marcaId",
    "notificationVisible",
    "supermedida"
})
public class StockDTO implements Serializable {

    // JAXB reads and writes these fields directly. propOrder must match the field names exactly.
    private final static long serialVersionUID = 1L;
    // alternativas holds StockDTO objects, so the type nests. The graph must stay a tree, because
    // an object reachable from itself cannot be written as XML. nillable = true means a null entry
    // in the list is written as an xsi:nil element rather than dropped. Lists read from XML may
    // therefore contain null entries, and code iterating them must handle that.
    @XmlElement(nillable = true)
    protected List<StockDTO> alternativas;
    // codigo, color, descripcionAlternativa, descripcionDisponibilidad, marcaId and supermedida
    // are optional. Null values are left out of the XML.
    protected String codigo;
    protected String color;
    protected String descripcionAlternativa;
    protected String descripcionDisponibilidad;
    protected String marcaId;
    // This is a primitive boolean. An absent element reads as false.
    protected boolean notificationVisible;
    protected String supermedida;

    /**
     * Gets the value of the alternativas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the alternativas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAlternativas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link StockDTO }
     * 
     * 
     */
    public List<StockDTO> getAlternativas() {
        // The list is created on first access, so this never returns null. An empty list writes no
        // elements, so after reading such XML the field stays null until this getter runs. There
        // is no setter; callers change content through the returned live list.
        if (alternativas == null) {
            alternativas = new ArrayList<StockDTO>();
        }
        return this.alternativas;
    }

    /**
     * Obtiene el valor de la propiedad codigo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Define el valor de la propiedad codigo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigo(String value) {
        this.codigo = value;
    }

    /**
     * Obtiene el valor de la propiedad color.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColor() {
        return color;
    }

    /**
     * Define el valor de la propiedad color.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColor(String value) {
        this.color = value;
    }

    /**
     * Obtiene el valor de la propiedad descripcionAlternativa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescripcionAlternativa() {
        return descripcionAlternativa;
    }

    /**
     * Define el valor de la propiedad descripcionAlternativa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescripcionAlternativa(String value) {
        this.descripcionAlternativa = value;
    }

    /**
     * Obtiene el valor de la propiedad descripcionDisponibilidad.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescripcionDisponibilidad() {
        return descripcionDisponibilidad;
    }

    /**
     * Define el valor de la propiedad descripcionDisponibilidad.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescripcionDisponibilidad(String value) {
        this.descripcionDisponibilidad = value;
    }

    /**
     * Obtiene el valor de la propiedad marcaId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarcaId() {
        return marcaId;
    }

    /**
     * Define el valor de la propiedad marcaId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarcaId(String value) {
        this.marcaId = value;
    }

    /**
     * Obtiene el valor de la propiedad notificationVisible.
     * 
     */
    public boolean isNotificationVisible() {
        return notificationVisible;
    }

    /**
     * Define el valor de la propiedad notificationVisible.
     * 
     */
    public void setNotificationVisible(boolean value) {
        this.notificationVisible = value;
    }

    /**
     * Obtiene el valor de la propiedad supermedida.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSupermedida() {
        return supermedida;
    }

    /**
     * Define el valor de la propiedad supermedida.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSupermedida(String value) {
        this.supermedida = value;
    }

}
