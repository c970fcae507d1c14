package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for archivoHelper complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="archivoHelper">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         &lt;element name="bufferLeidos" type="{http://www.w3.org/2001/XMLSchema}base64Binary" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="cantidadBytesleidos" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "archivoHelper", propOrder = {
    "bufferLeidos",
    "cantidadBytesleidos"
})
public class ArchivoHelper
    implements Serializable
{

    // The fixed serial version lets serialized instances be read back only while the field set
    // stays compatible. Changing the fields without changing this number can make deserialization
    // fail or misread data.
    private final static long serialVersionUID = 1L;
    // Because the element is nillable, a null entry goes on the wire as an xsi:nil element rather
    // than being dropped. The list can therefore hold null items and keep its length.
    @XmlElement(nillable = true)
    protected List<byte[]> bufferLeidos;
    // The entries are boxed Integer so that a nil element can come back as a null item. Nothing in
    // this class keeps this list the same length as bufferLeidos.
    @XmlElement(nillable = true)
    protected List<Integer> cantidadBytesleidos;

    /**
     * Gets the value of the bufferLeidos property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bufferLeidos property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBufferLeidos().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link byte[]}
     *
     *
     */
    public List<byte[]> getBufferLeidos() {
        // The list is created on first access, so this getter never returns null. A missing
        // element and an empty list look the same to callers.
        if (bufferLeidos == null) {
            bufferLeidos = new ArrayList<byte[]>();
        }
        // This returns the live list, so adding or removing items changes this object directly.
        return this.bufferLeidos;
    }

    /**
     * Gets the value of the cantidadBytesleidos property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cantidadBytesleidos property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCantidadBytesleidos().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     *
     *
     */
    public List<Integer> getCantidadBytesleidos() {
        if (cantidadBytesleidos == null) {
            cantidadBytesleidos = new ArrayList<Integer>();
        }
        return this.cantidadBytesleidos;
    }

}
