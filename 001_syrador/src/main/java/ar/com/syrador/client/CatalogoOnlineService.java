package ar.com.syrador.client;

import ar.com.syrador.client.model.CatalogoInstalacion;
import ar.com.syrador.client.model.Comprobante;
import ar.com.syrador.client.model.ComprobanteCuentaCorriente;
import ar.com.syrador.client.model.Descuento;
import ar.com.syrador.client.model.Pedido;
import ar.com.syrador.client.model.PedidoCabecera;
import ar.com.syrador.client.model.PedidoFilter;
import ar.com.syrador.client.model.PedidoItem;
import ar.com.syrador.client.model.Promociones;
import ar.com.syrador.client.model.ReclamoGarantia;
import ar.com.syrador.client.model.ReclamoGarantiaLog;
import ar.com.syrador.client.model.Registro;
import ar.com.syrador.client.model.RegistroInstalacion;
import ar.com.syrador.client.model.ServiceStatus;
import ar.com.syrador.client.model.SimpleFile;
import ar.com.syrador.client.model.Stock;
import ar.com.syrador.client.model.StockRequest;

import java.util.Date;
import java.util.List;

/**
 * Operations of the Catalogo Online service. List-returning methods give back the response body as
 * parsed. Error statuses surface as the exceptions thrown by ArcoreResponseErrorHandler.
 */
public interface CatalogoOnlineService {

	public ServiceStatus getServerStatus();

	public void saveRegistros(List<Registro> registros);

	/**
	 * Replaces any earlier Basic credentials; requests made afterwards use the new ones.
	 */
	public void setCredentials(String usuario, String pass);

	public CatalogoInstalacion getInstalacion(Integer nroCliente, Integer nroInstalacion);

	public List<PedidoItem> getItemsPedido(Long nroPedido);

	public List<PedidoCabecera> getPedidos(PedidoFilter pedidoFilter);

	public List<ComprobanteCuentaCorriente> getComprobantesCuentaCorriente(Date fechaDesde);

	public RegistroInstalacion getRegistroInstalacion(Integer nroCliente, String claveSimetrica);
	
	/**
	 * Requests the image located in \<url\> to Catalogo Online server.
	 * 
	 * @param url path to the image.
	 * @return byte array with image data.
	 */
	public byte[] getImage(String url);

	public void enviarPedido(Pedido pedido);

	/**
	 * The returned SimpleFile is named after the response's Content-Disposition header.
	 */
	public SimpleFile getReporteComprobante(Integer puntoVenta, String letraComprobante, Long numeroComprobante,
			Short tipoComprobante);
	
	public Float getSaldoResumenDeCuenta(Date fechaDesde);
	
	public List<ReclamoGarantiaLog> getReclamosGarantiaLogs(Integer nroRel);

	public List<Comprobante> getComprobantes(Date fechaDesde, Date fechaHasta);
	
	/**
	 * Gets a challenge for security authentication.
	 * @param nroCliente the client number.
	 * @param nroInstalacion the installation number.
	 * @return The challenge. 
	 */
	public String getSecurityChallenge(Integer nroCliente, Integer nroInstalacion);
	
	/**
	 * Authenticate a security token for a user.
	 * @param nroCliente the client number.
	 * @param nroInstalacion the installation number.
	 * @param token The security token.
	 * @return true if the user has been authenticated, otherwise false.
	 */
	public boolean autenticarToken(Integer nroCliente, Integer nroInstalacion, String token);

	public Stock getStock(StockRequest stockRequest);

	public List<ReclamoGarantia> getReclamosGarantia(Date fechaDesde);
	
	/**
	 * Sent with whatever credentials are set on the client.
	 */
	public void updateVersionCatalogo(String version);

	/**
	 * Also adds an Authorization header for this single request, built from the installation
	 * numbers and token.
	 */
	public void updateVersionCatalogo(Integer nroCliente, Integer nroInstalacion, String token, String version);

	public Promociones getPromocionesActivas(Integer nroCliente);
	
	public SimpleFile getReporteResumenCuentaCorriente(Integer nroCliente, Date fechaDesde, Date fechaHasta);

	public List<Descuento> getDescuentos(Integer nroCliente);
}
