package ar.com.syrador.entidadesLocales;

import ar.com.syrador.entidades.Articulo;

/**
 * One line of the current budget. cantidad and precioTotal are read by the budget table by
 * reflection.
 */
public class DTORenglonPresupuesto {

    private Articulo articulo;
    private Integer cantidad;
    private double precioUnitario;

    public DTORenglonPresupuesto(Articulo articulo, Integer cantidad, double precioUnitario) {
        this.articulo = articulo;
        this.cantidad = cantidad;
        this.precioUnitario = precioUnitario;
    }

    public Articulo getArticulo() {
        return articulo;
    }

    public Integer getCantidad() {
        return cantidad;
    }

    public void setCantidad(Integer cantidad) {
        this.cantidad = cantidad;
    }

    public double getPrecioUnitario() {
        return precioUnitario;
    }

    public Double getPrecioTotal() {
        return cantidad * precioUnitario;
    }
}
