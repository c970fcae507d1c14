/*
 * Serializable line of an order. It holds identifiers, article brand, code and super-measure,
 * requested and final prices and quantities, and three nullable flags. Instances are built with
 * the no-arg constructor and filled by setters, which apply no checks and derive nothing.
 */
package ar.com.syrador.client.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class PedidoItem implements Serializable {

    /**
     * The constant UID keeps streams readable across field additions; missing fields stay at their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    private long nropedit; //Num de pedido
    private char procedit; //Proceso
    private long nrpeorit; //Num pedido Original
    private long sincroit; //Sincronizacion
    private int clienit; //Num de cliente
    private String estadit; //Estado de confirmacion
    /**
     * finalit, retenit and aceptaAlternativa are Boolean wrappers, so each has three states: null,
     * true or false. Unboxing one while it is null throws NullPointerException.
     */
    private Boolean finalit; //Finalizado
    private String mcait; //Marca del articulo
    private String codit; //Codigo del articulo
    private String supit; //Super medida
    /**
     * Both prices are BigDecimal and may be null. Compare them with compareTo, since equals also
     * checks scale.
     */
    private BigDecimal preciolit; //El precio pedido
    private BigDecimal preciofit; //El precio final
    /**
     * Requested and final quantities are separate ints with no relation enforced here. Both start
     * at 0.
     */
    private int cantpit; //Cantidad pedida
    private int cantfit; //Cantidad final
    private Boolean retenit; //Existencia retenida
    private Boolean aceptaAlternativa; //Indica si acepta reemplazos

    /**
     * Leaves primitives at zero and references null. Jackson needs this constructor before it
     * applies the setters.
     */
    public PedidoItem() {
        super();
    }

    public long getNropedit() {
        return nropedit;
    }

    public void setNropedit(long nropedit) {
        this.nropedit = nropedit;
    }

    public char getProcedit() {
        return procedit;
    }

    public void setProcedit(char procedit) {
        this.procedit = procedit;
    }

    public long getNrpeorit() {
        return nrpeorit;
    }

    public void setNrpeorit(long nrpeorit) {
        this.nrpeorit = nrpeorit;
    }

    public long getSincroit() {
        return sincroit;
    }

    public void setSincroit(long sincroit) {
        this.sincroit = sincroit;
    }

    public int getClienit() {
        return clienit;
    }

    public void setClienit(int clienit) {
        this.clienit = clienit;
    }

    public String getEstadit() {
        return estadit;
    }

    public void setEstadit(String estadit) {
        this.estadit = estadit;
    }

    public Boolean getFinalit() {
        return finalit;
    }

    public void setFinalit(Boolean finalit) {
        this.finalit = finalit;
    }

    public String getMcait() {
        return mcait;
    }

    public void setMcait(String mcait) {
        this.mcait = mcait;
    }

    public String getCodit() {
        return codit;
    }

    public void setCodit(String codit) {
        this.codit = codit;
    }

    public String getSupit() {
        return supit;
    }

    public void setSupit(String supit) {
        this.supit = supit;
    }

    public BigDecimal getPreciolit() {
        return preciolit;
    }

    public void setPreciolit(BigDecimal preciolit) {
        this.preciolit = preciolit;
    }

    public BigDecimal getPreciofit() {
        return preciofit;
    }

    public void setPreciofit(BigDecimal preciofit) {
        this.preciofit = preciofit;
    }

    public int getCantpit() {
        return cantpit;
    }

    public void setCantpit(int cantpit) {
        this.cantpit = cantpit;
    }

    public int getCantfit() {
        return cantfit;
    }

    public void setCantfit(int cantfit) {
        this.cantfit = cantfit;
    }

    public Boolean getRetenit() {
        return retenit;
    }

    public void setRetenit(Boolean retenit) {
        this.retenit = retenit;
    }

    public Boolean getAceptaAlternativa() {
        return aceptaAlternativa;
    }

    /**
     * The parameter name differs from the field, but the bean property is aceptaAlternativa, named
     * by the getter and setter pair.
     */
    public void setAceptaAlternativa(Boolean aalterit) {
        this.aceptaAlternativa = aalterit;
    }

}
