/*
 * Contract for the remote web service operations the client uses. It covers server time, orders,
 * account movements and balances, receipts, warranty claims, stock, promotions and discounts. It
 * also sends orders, activity records and installation registrations. Connectivity has two
 * separate checks, and setServiceCredentials stores the user and key for the service.
 */
package ar.com.syrador.servicios;

import ar.com.syrador.client.model.Comprobante;
import ar.com.syrador.client.model.ComprobanteCuentaCorriente;
import ar.com.syrador.client.model.Descuento;
import ar.com.syrador.client.model.Pedido;
import ar.com.syrador.client.model.PedidoCabecera;
import ar.com.syrador.client.model.PedidoItem;
import ar.com.syrador.client.model.Promociones;
import ar.com.syrador.client.model.ReclamoGarantia;
import ar.com.syrador.client.model.ReclamoGarantiaLog;
import ar.com.syrador.client.model.RegistroInstalacion;
import ar.com.syrador.client.model.SimpleFile;
import ar.com.syrador.client.model.Stock;
import ar.com.syrador.client.model.StockRequest;
import ar.com.syrador.entidades.Registro;

import java.util.Date;
import java.util.List;

/**
 * 
 * Interface (/Service layer) que wrappea los servicios web
 * 
 * 
 */
public interface ServiceArcoreRefactor {

    Date getFechaYHora();
    void guardarRegistro(List<Registro> registros);
    boolean getRegistroClienteHabilitado();
    List<PedidoItem> getPedidoItemSec(long id);
    /**
     * Unlike getPedidoItemSec, which takes a long id, this takes an int id together with a from
     * and to date range.
     */
    List<PedidoCabecera> getPedidoEspecializadoSec(int id, Date desde, Date hasta);
    List<ComprobanteCuentaCorriente> getCuentaCorrienteSec(Date fecha);
    RegistroInstalacion registrarCliente(String cpu, int id);
    byte[] getImage(String nombre);
    /**
     * Envía el pedido de forma sincrónica.
     * 
     * @param pedido Objeto <code>Pedido</code> a enviar
     */
    void enviarPedidoSec(Pedido pedido);
    /**
     * The balance is a boxed Float, so assigning a null result to a float throws
     * NullPointerException.
     */
    Float getSaldoResumenDeCuentaAFechaSec(Date fecha);
    List<ReclamoGarantiaLog> getReclamosLogSec(int idNota);
    List<Comprobante> getComprobantesCronologicoSec(Date desde, Date hasta);
    String getSecurityChallenge(int idCliente, int tipoMensaje);
    List<ReclamoGarantia> getReclamosSec(Date fecha);
    boolean isWebServiceOnline();
    boolean isServerReachable();
    SimpleFile getReporteResumenCuentaCorriente(Date desde, Date hasta);
    /**
     * A receipt report is keyed by type, letter, number and point of sale. puntoVenta is a short,
     * so an int such as 40000 only fits through a cast, which wraps it to -25536.
     */
    SimpleFile getReporteComprobante(int tipo, String letra, long numero, short puntoVenta);
    Stock getArticuloStock(StockRequest solicitud);
    Promociones getPromocionesActivas();
    List<Descuento> getClienteDescuentos();
	
	/**
     * Almacena las credenciales para el servicio web.
     * 
     * @param usuario Nombre de usuario
     * @param clave Clave
     */
    void setServiceCredentials(String usuario, String clave);

}
