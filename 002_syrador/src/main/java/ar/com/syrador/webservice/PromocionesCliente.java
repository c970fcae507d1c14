package ar.com.syrador.webservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only Long values travel in either list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "promocionesCliente", propOrder = {
    "promocionesActivas",
    "publicidadesActivas"
})
public class PromocionesCliente
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // nillable means an entry can arrive as xsi:nil, giving a null Long in the list. Unboxing that
    // entry to long throws NullPointerException.
    @XmlElement(nillable = true)
    protected List<Long> promocionesActivas;
    @XmlElement(nillable = true)
    protected List<Long> publicidadesActivas;

    /**
     * Gets the value of the promocionesActivas property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the promocionesActivas property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPromocionesActivas().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getPromocionesActivas() {
        // Created lazily, so the getter never returns null. After unmarshal, an empty list and an
        // absent element cannot be told apart.
        if (promocionesActivas == null) {
            promocionesActivas = new ArrayList<Long>();
        }
        return this.promocionesActivas;
    }

    /**
     * Gets the value of the publicidadesActivas property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the publicidadesActivas property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPublicidadesActivas().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getPublicidadesActivas() {
        // Uses the same lazy creation as promocionesActivas. The two lists are independent and may
        // differ in length.
        if (publicidadesActivas == null) {
            publicidadesActivas = new ArrayList<Long>();
        }
        return this.publicidadesActivas;
    }

}
