/*
 * Serializable header record with thirteen fields, filled either in one step by the full
 * constructor or through setters after the no-arg constructor. horapcb has an explicit JSON text
 * format, while fechpcb falls back to the ObjectMapper's default date handling. Getters return the
 * stored Date objects themselves, so callers that change them change this header.
 */
package ar.com.syrador.client.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

/**
 * Pedido cabecera
 * 
 */
public class PedidoCabecera implements Serializable {

    /**
     * The constant UID keeps streams readable after fields are added; missing fields take their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    private long nropedcb; // Numero de Pedido
    private char procedcb; // Proceso
    private long nrpeorcb; // Número de pedido Original
    private int nroclicb; // Numero de cliente
    private String nombcb; // Nombre del pedido
    /**
     * fechpcb has no JsonFormat, so how it is written depends on the ObjectMapper's configuration
     * rather than on this class.
     */
    private Date fechpcb; // Fecha del Pedido
    /**
     * The time is written and read as text. The HH pattern is 24-hour, so
     * 14:05:00 is written as 14:05:00.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "HH:mm:ss")
    private Date horapcb; // Hora del Pedido
    private String codecb;
    private char finacb;
    private char codscb;
    private char cpencb;
    private String comencb; // Comentarios
    private short placacb; // Plazo

    /**
     * Arguments follow the field order. finacb, codscb and cpencb are three adjacent chars, so
     * swapping them still compiles and silently stores the wrong values.
     */
    public PedidoCabecera(long nropedcb, char procedcb, long nrpeorcb, int nroclicb, String nombcb, Date fechpcb, Date horapcb,
            String codecb, char finacb, char codscb, char cpencb, String comencb, short placacb) {
        super();
        this.nropedcb = nropedcb;
        this.procedcb = procedcb;
        this.nrpeorcb = nrpeorcb;
        this.nroclicb = nroclicb;
        this.nombcb = nombcb;
        this.fechpcb = fechpcb;
        this.horapcb = horapcb;
        this.codecb = codecb;
        this.finacb = finacb;
        this.codscb = codscb;
        this.cpencb = cpencb;
        this.comencb = comencb;
        this.placacb = placacb;
    }

    /**
     * Leaves numbers at zero, chars at the null character, and references null. Jackson uses this
     * constructor and the setters when it reads the object.
     */
    public PedidoCabecera() {
        super();
    }

    public long getNropedcb() {
        return nropedcb;
    }

    public void setNropedcb(long nropedcb) {
        this.nropedcb = nropedcb;
    }

    public char getProcedcb() {
        return procedcb;
    }

    public void setProcedcb(char procedcb) {
        this.procedcb = procedcb;
    }

    public long getNrpeorcb() {
        return nrpeorcb;
    }

    public void setNrpeorcb(long nrpeorcb) {
        this.nrpeorcb = nrpeorcb;
    }

    public int getNroclicb() {
        return nroclicb;
    }

    public void setNroclicb(int nroclicb) {
        this.nroclicb = nroclicb;
    }

    public String getNombcb() {
        return nombcb;
    }

    public void setNombcb(String nombcb) {
        this.nombcb = nombcb;
    }

    public Date getFechpcb() {
        return fechpcb;
    }

    public void setFechpcb(Date fechpcb) {
        this.fechpcb = fechpcb;
    }

    /**
     * Returns the stored Date itself. Without a timezone in JsonFormat, Jackson formats in UTC by
     * default, so a local 14:05 in a UTC-3 zone is written as 17:05:00.
     */
    public Date getHorapcb() {
        return horapcb;
    }

    public void setHorapcb(Date horapcb) {
        this.horapcb = horapcb;
    }

    public String getCodecb() {
        return codecb;
    }

    public void setCodecb(String codecb) {
        this.codecb = codecb;
    }

    public char getFinacb() {
        return finacb;
    }

    public void setFinacb(char finacb) {
        this.finacb = finacb;
    }

    public char getCodscb() {
        return codscb;
    }

    public void setCodscb(char codscb) {
        this.codscb = codscb;
    }

    public char getCpencb() {
        return cpencb;
    }

    public void setCpencb(char cpencb) {
        this.cpencb = cpencb;
    }

    public String getComencb() {
        return comencb;
    }

    public void setComencb(String comencb) {
        this.comencb = comencb;
    }

    public short getPlacacb() {
        return placacb;
    }

    public void setPlacacb(short placacb) {
        this.placacb = placacb;
    }

}
