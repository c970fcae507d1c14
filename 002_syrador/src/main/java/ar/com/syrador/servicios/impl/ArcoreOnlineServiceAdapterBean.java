/*
 * Maps the application's ServiceArcoreRefactor interface onto CatalogoOnlineService, and most
 * methods forward their arguments to one catalog call and return its result unchanged. initialize
 * sets credentials on the catalog once after injection, and setServiceCredentials can replace them
 * later. Methods that need the client or installation number read the credentials from
 * CredentialProvider on every call. guardarRegistro converts local Registro entities to the
 * web-service model through RegistroTransformer, and getPedidoEspecializadoSec builds a
 * PedidoFilter from its arguments.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.client.CatalogoOnlineService;
import ar.com.syrador.client.model.CatalogoInstalacion;
import ar.com.syrador.client.model.Comprobante;
import ar.com.syrador.client.model.ComprobanteCuentaCorriente;
import ar.com.syrador.client.model.Descuento;
import ar.com.syrador.client.model.EstadoPedido;
import ar.com.syrador.client.model.Pedido;
import ar.com.syrador.client.model.PedidoCabecera;
import ar.com.syrador.client.model.PedidoFilter;
import ar.com.syrador.client.model.PedidoItem;
import ar.com.syrador.client.model.Promociones;
import ar.com.syrador.client.model.ReclamoGarantia;
import ar.com.syrador.client.model.ReclamoGarantiaLog;
import ar.com.syrador.client.model.RegistroInstalacion;
import ar.com.syrador.client.model.SimpleFile;
import ar.com.syrador.client.model.Stock;
import ar.com.syrador.client.model.StockRequest;
import ar.com.syrador.entidades.Registro;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.security.ArcoreSecurityCredentials;
import ar.com.syrador.servicios.security.CredentialProvider;
import ar.com.syrador.servicios.security.CredentialProvider.Credentials;
import ar.com.syrador.utiles.CollectionUtils;

import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class ArcoreOnlineServiceAdapterBean implements ServiceArcoreRefactor {

	protected static final Logger log = LoggerFactory.getLogger(ArcoreOnlineServiceAdapterBean.class);

	@Inject
	private CatalogoOnlineService catalogoOnlineService;

	@Inject
	private CredentialProvider credentialProvider;

	@PostConstruct
	private void initialize() {
		// Any exception while getting credentials is logged as a warning and swallowed, so bean
		// creation still succeeds. In that case this method sets no credentials on the catalog.
		try {
			Credentials credentials = credentialProvider.getCredentials();
			// The credentials' challenge is passed in the password position of setCredentials.
			catalogoOnlineService.setCredentials(credentials.getUsername(), credentials.getChallenge());
		} catch (Exception ex) {
			// Esta excepción ocurre cuando existe un problema obteniendo las
			// credenciales de web service.
			log.warn(
					"Las credenciales de seguridad no pudieron configurarse ya que el proveedor no pudo generarlas");
		}
	}

	@Override
	public Date getFechaYHora() {
		// Returns the server's clock, as reported by getServerStatus, rather than the local
		// machine time.
		return catalogoOnlineService.getServerStatus().getServerTime();
	}

	@Override
	public void guardarRegistro(List<Registro> registros) {
		// CollectionUtils.collect applies RegistroTransformer to the entities, so the catalog
		// receives web-service Registro objects rather than local entities.
		List<ar.com.syrador.client.model.Registro> registrosWs = CollectionUtils.collect(registros,
				new RegistroTransformer());
		catalogoOnlineService.saveRegistros(registrosWs);
	}

	/**
	 * The provider's credentials are cast to ArcoreSecurityCredentials, so a provider that returns
	 * another Credentials type makes this throw ClassCastException.
	 */
	protected final ArcoreSecurityCredentials getApplicationSecurityData() {
		return (ArcoreSecurityCredentials) credentialProvider.getCredentials();
	}

	@Override
	public boolean getRegistroClienteHabilitado() {
		Credentials securityData = getApplicationSecurityData();
		// Looks up the installation for the current client and installation numbers and returns
		// its registration flag.
		CatalogoInstalacion instalacion = catalogoOnlineService.getInstalacion(securityData.getNroCliente(),
				securityData.getNroInstalacion());
		return instalacion.isRegistroHabilitado();
	}

	@Override
	public List<PedidoItem> getPedidoItemSec(long nroPed) {
		return catalogoOnlineService.getItemsPedido(nroPed);
	}

	@Override
	public List<PedidoCabecera> getPedidoEspecializadoSec(int estado, Date fechaInicio, Date fechaFin) {
		PedidoFilter pedidoFilter = new PedidoFilter();
		// The numeric estado is converted with EstadoPedido.toEnum, and both dates go into the
		// filter as given.
		pedidoFilter.setEstado(EstadoPedido.toEnum(estado));
		pedidoFilter.setFechaInicio(fechaInicio);
		pedidoFilter.setFechaFin(fechaFin);
		return catalogoOnlineService.getPedidos(pedidoFilter);
	}

	@Override
	public List<ComprobanteCuentaCorriente> getCuentaCorrienteSec(Date fecha) {
		return catalogoOnlineService.getComprobantesCuentaCorriente(fecha);
	}

	@Override
	public RegistroInstalacion registrarCliente(String clave, int nroCliente) {
		// The arguments reach getRegistroInstalacion in the opposite order, with the client number
		// first and the key second.
		RegistroInstalacion instalacion = catalogoOnlineService.getRegistroInstalacion(nroCliente, clave);
		return instalacion;
	}

	@Override
	public void setServiceCredentials(String username, String password) {
		catalogoOnlineService.setCredentials(username, password);
	}

	@Override
	public byte[] getImage(String direccionUrl) {
		return catalogoOnlineService.getImage(direccionUrl);
	}

	@Override
	public void enviarPedidoSec(Pedido pedido) {
		catalogoOnlineService.enviarPedido(pedido);
	}

	@Override
	public Float getSaldoResumenDeCuentaAFechaSec(Date fechaDesde) {
		return catalogoOnlineService.getSaldoResumenDeCuenta(fechaDesde);
	}

	@Override
	public List<ReclamoGarantiaLog> getReclamosLogSec(int nroRel) {
		return catalogoOnlineService.getReclamosGarantiaLogs(nroRel);
	}

	@Override
	public List<Comprobante> getComprobantesCronologicoSec(Date fechaDesde, Date fechaHasta) {
		return catalogoOnlineService.getComprobantes(fechaDesde, fechaHasta);
	}

	@Override
	public String getSecurityChallenge(int nroCliente, int nroInstalacion)
			throws ar.com.syrador.exceptions.SecurityException {
		return catalogoOnlineService.getSecurityChallenge(nroCliente, nroInstalacion);
	}

	@Override
	public List<ReclamoGarantia> getReclamosSec(Date fechaDesde) {
		return catalogoOnlineService.getReclamosGarantia(fechaDesde);
	}

	@Override
	public boolean isWebServiceOnline() {
		return catalogoOnlineService.getServerStatus().isStatusNormal();
	}

	@Override
	public boolean isServerReachable() {
		// Only reachability is tested here: any exception from getServerStatus gives false, and
		// any reply gives true whatever its status. isWebServiceOnline instead returns
		// isStatusNormal from the reply.
		try {
			catalogoOnlineService.getServerStatus();
			return true;
		} catch (Exception ex) {
			log.error(
					"Ocurrió un error intentando la comunicación con el servidor. Probablemente no se pueda llegar al mismo.",
					ex.getMessage());
			return false;
		}
	}

	@Override
	public SimpleFile getReporteResumenCuentaCorriente(Date fechaInicial, Date fechaFinal) {
		// The report is requested for the client number in the current credentials, not one
		// supplied by the caller.
		Credentials credentials = getApplicationSecurityData();
		return catalogoOnlineService.getReporteResumenCuentaCorriente(credentials.getNroCliente(), fechaInicial,
				fechaFinal);
	}

	@Override
	public SimpleFile getReporteComprobante(int puntoVenta, String letraComprobante,
			long numeroComprobante, short tipoComprobante) {
		return catalogoOnlineService.getReporteComprobante(puntoVenta, letraComprobante, numeroComprobante,
				tipoComprobante);
	}

	@Override
	public Stock getArticuloStock(StockRequest request) {
		return catalogoOnlineService.getStock(request);
	}

	@Override
	public Promociones getPromocionesActivas() {
		// The promotions are requested for the client number taken from the current credentials.
		Credentials credentials = getApplicationSecurityData();
		return catalogoOnlineService.getPromocionesActivas(credentials.getNroCliente());
	}

	@Override
	public List<Descuento> getClienteDescuentos() {
		// The discounts are looked up for the client number in the current credentials.
		Credentials credentials = getApplicationSecurityData();
		return catalogoOnlineService.getDescuentos(credentials.getNroCliente());
	}

	/**
	 * Copies each field of a local Registro into a new web-service Registro, one setter per field.
	 */
	private class RegistroTransformer implements CollectionUtils.Transformer<Registro, ar.com.syrador.client.model.Registro> {

		@Override
		public ar.com.syrador.client.model.Registro transform(Registro source) {
			ar.com.syrador.client.model.Registro registroWs = new ar.com.syrador.client.model.Registro();
			registroWs.setPatron(source.getPatron());
			registroWs.setTipo(source.getTipo());
			registroWs.setRubro(source.getRubro());
			registroWs.setMarca(source.getMarca());
			registroWs.setFabModelo(source.getFabModelo());
			registroWs.setModelo(source.getModelo());
			registroWs.setFabMotor(source.getFabMotor());
			registroWs.setMotor(source.getMotor());
			registroWs.setCantidadResultados(source.getCantidadResultados());
			// The date is sent as its toString text, so its format is whatever the entity's fecha
			// type produces; a null fecha throws NullPointerException here.
			registroWs.setFechaYHora(source.getFecha().toString());
			return registroWs;
		}

	}

}
