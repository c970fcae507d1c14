/*
 * Declares the order operations: building and editing a current order from items and articles,
 * counting and listing it, saving it under a customer, CUIT, term and branch, then storing,
 * sending and deleting orders. It also looks up branches, payment terms and state descriptions,
 * and lists order headers filtered by state and a number of days back. Several lookups come in
 * overloaded pairs.
 */
package ar.com.syrador.servicios;

import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidades.PedidoPlazo;
import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.webservice.dto.DTOPedidoitem;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface que define los métodos para los servicios de Pedidos
 * 
 */
public interface ServicePedidos {
	public abstract void setNombre(PedidoCabecera pedidoCabecera);
	public abstract PedidoItem agregarAPedido(PedidoItem pedidoItem);
	public abstract PedidoItem agregarAPedidoInstantaneo(PedidoItem pedidoItem);
	public abstract void borrarDePedido(PedidoItem pedidoItem);
	/**
	 * Two overloads check whether an article is already present, one by order item and one by
	 * article.
	 */
	public abstract boolean existeArticulo(PedidoItem elemento);
	public abstract boolean existeArticulo(Articulo articulo);
	/**
	 * This overload is looked up by article, while the one taking a long order id returns web
	 * service item DTOs instead of entity items.
	 */
	public abstract PedidoItem getPedidoItem(Articulo id);
	public abstract void borrarDePedidoCompleto(PedidoItem elemento);
	public abstract int getCantidadArticulosPedido();
	public abstract List<PedidoItem> getPedidoActual();
	/**
	 * Returns the client model header type, not the entity PedidoCabecera used by the other
	 * methods.
	 */
	public abstract ArrayList<ar.com.syrador.client.model.PedidoCabecera> getPedidosCabecera(int estado, int diasDesde) throws ArcoreException;
	public abstract List<DTOPedidoitem> getPedidoItem(long pedidoId);
	public abstract Sucursal getSucursal(char customer);
	public abstract Sucursal getSucursal(String name);
	public abstract ArrayList<Sucursal> getSucursales();
	public abstract PedidoPlazo getPedidoPlazo(int idPlazo);
	public abstract ArrayList<PedidoPlazo> getPedidoPlazos();
	/**
	 * This overload builds a header from customer, CUIT, term and branch and returns it; the
	 * overload taking a PedidoCabecera returns nothing.
	 */
	public abstract PedidoCabecera guardarPedido(String customer, String cuit, PedidoPlazo plazo, Sucursal sucursal);
	public abstract void borrarPedido(PedidoCabecera pedido);
	public abstract String getPlazoCancelacion(short codPlazo);
	public abstract String getPedidoEstadoItems(String codEstado);
	public abstract String getPedidoEstado(String codigoEstado);
	public abstract List<PedidoCabecera> getPedidosAlmacenados();
	public abstract List<PedidoItem> getItemsPedido(PedidoCabecera pedidoCabecera);
	public abstract void guardarPedido(PedidoCabecera pedidoCabecera);
	public abstract void guardarPedidoInsCab(PedidoCabecera pedidoCabecera);
	public abstract void guardarPedidoItem(PedidoItem pedidoItem) throws ArcoreException;
	public abstract void enviarPedido(PedidoCabecera pedidoCabecera) throws ArcoreException;
	public abstract void corroborarPedidoActual();
	public abstract List<PedidoItem> getPedidosItems();
}
