/*
 * Holds a PedidoItem together with its Articulo as one mutable pair, and either may be null. The
 * constructor goes through the setters, so any logic added to them also applies at construction.
 */
package ar.com.syrador.webservice.dto;

import ar.com.syrador.client.model.PedidoItem;
import ar.com.syrador.entidades.Articulo;

public class DTOPedidoitem {
    private PedidoItem pedidoitem;
    private Articulo articulo;

    public DTOPedidoitem(PedidoItem pedidoItem, Articulo articulo) {
        setPedidoitem(pedidoItem);
        setArticulo(articulo);
    }

    public PedidoItem getPedidoitem() {
        return pedidoitem;
    }

    public void setPedidoitem(PedidoItem pedidoitem) {
        this.pedidoitem = pedidoitem;
    }

    public Articulo getArticulo() {
        return articulo;
    }

    public void setArticulo(Articulo articulo) {
        this.articulo = articulo;
    }
}
