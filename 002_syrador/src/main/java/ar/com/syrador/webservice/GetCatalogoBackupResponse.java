/*
 * JAXB binding for the catalogue backup download reply. The "return" element holds binary content
 * exposed as a DataHandler, and is marked application/octet-stream so it can be sent as an
 * attachment instead of inline text.
 */
package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCatalogoBackupResponse", propOrder = {
    "_return"
})
public class GetCatalogoBackupResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "return")
    @XmlMimeType("application/octet-stream")
    protected DataHandler _return;

    public DataHandler getReturn() {
        return _return;
    }

    public void setReturn(DataHandler value) {
        this._return = value;
    }

}
