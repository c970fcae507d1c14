/**
 * Sets the default XML namespace that JAXB uses for types in this package.
 */
@XmlSchema(namespace = "http://v4.webservice.syrador.com.ar/")
package ar.com.syrador.webservice;

import javax.xml.bind.annotation.XmlSchema;
