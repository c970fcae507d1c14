package ar.com.syrador.webservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * All ten fields are sent in the propOrder sequence; renaming one means updating both the field
 * and this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registro", propOrder = {
    "cantidadResultados",
    "fabModelo",
    "fabMotor",
    "fechaYHora",
    "marca",
    "modelo",
    "motor",
    "patron",
    "rubro",
    "tipo"
})
public class Registro
    implements Serializable
{

    // Stays at 1L, so Java serialization treats differing sets of fields as compatible and gives
    // missing fields their defaults.
    private final static long serialVersionUID = 1L;
    // Every int here is primitive, including cantidadResultados: an unset value is sent as 0,
    // which is indistinguishable from a real zero.
    protected int cantidadResultados;
    protected int fabModelo;
    protected int fabMotor;
    // fechaYHora is a plain String, not a Calendar bound through Adapter1, so its format is
    // whatever the caller writes, and it is never parsed.
    protected String fechaYHora;
    // marca and patron are Strings and may be null, in which case their elements are omitted.
    protected String marca;
    protected int modelo;
    protected int motor;
    protected String patron;
    // rubro and tipo are plain ints with no range checks here.
    protected int rubro;
    protected int tipo;

    /**
     * Obtiene el valor de la propiedad cantidadResultados.
     * 
     */
    public int getCantidadResultados() {
        return cantidadResultados;
    }

    /**
     * Define el valor de la propiedad cantidadResultados.
     * 
     */
    public void setCantidadResultados(int value) {
        this.cantidadResultados = value;
    }

    /**
     * Obtiene el valor de la propiedad fabModelo.
     * 
     */
    public int getFabModelo() {
        return fabModelo;
    }

    /**
     * Define el valor de la propiedad fabModelo.
     * 
     */
    public void setFabModelo(int value) {
        this.fabModelo = value;
    }

    /**
     * Obtiene el valor de la propiedad fabMotor.
     * 
     */
    public int getFabMotor() {
        return fabMotor;
    }

    /**
     * Define el valor de la propiedad fabMotor.
     * 
     */
    public void setFabMotor(int value) {
        this.fabMotor = value;
    }

    /**
     * Obtiene el valor de la propiedad fechaYHora.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFechaYHora() {
        // Returns the text exactly as it was set or received; no validation occurs.
        return fechaYHora;
    }

    /**
     * Define el valor de la propiedad fechaYHora.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFechaYHora(String value) {
        this.fechaYHora = value;
    }

    /**
     * Obtiene el valor de la propiedad marca.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarca() {
        return marca;
    }

    /**
     * Define el valor de la propiedad marca.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarca(String value) {
        this.marca = value;
    }

    /**
     * Obtiene el valor de la propiedad modelo.
     * 
     */
    public int getModelo() {
        return modelo;
    }

    /**
     * Define el valor de la propiedad modelo.
     * 
     */
    public void setModelo(int value) {
        this.modelo = value;
    }

    /**
     * Obtiene el valor de la propiedad motor.
     * 
     */
    public int getMotor() {
        return motor;
    }

    /**
     * Define el valor de la propiedad motor.
     * 
     */
    public void setMotor(int value) {
        this.motor = value;
    }

    /**
     * Obtiene el valor de la propiedad patron.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPatron() {
        return patron;
    }

    /**
     * Define el valor de la propiedad patron.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPatron(String value) {
        this.patron = value;
    }

    /**
     * Obtiene el valor de la propiedad rubro.
     * 
     */
    public int getRubro() {
        return rubro;
    }

    /**
     * Define el valor de la propiedad rubro.
     * 
     */
    public void setRubro(int value) {
        this.rubro = value;
    }

    /**
     * Obtiene el valor de la propiedad tipo.
     * 
     */
    public int getTipo() {
        return tipo;
    }

    /**
     * Define el valor de la propiedad tipo.
     * 
     */
    public void setTipo(int value) {
        this.tipo = value;
    }

}
