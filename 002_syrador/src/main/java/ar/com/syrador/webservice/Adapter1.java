/*
 * Converts between XML Schema dateTime text and Calendar through DatatypeConverter. Marshalling a
 * null Calendar gives null, while unmarshal hands the text straight to the parser.
 */
package ar.com.syrador.webservice;

import java.util.Calendar;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1
    extends XmlAdapter<String, Calendar>
{

    public Calendar unmarshal(String value) {
        return (javax.xml.bind.DatatypeConverter.parseDateTime(value));
    }

    public String marshal(Calendar value) {
        if (value == null) {
            return null;
        }
        return (javax.xml.bind.DatatypeConverter.printDateTime(value));
    }

}
