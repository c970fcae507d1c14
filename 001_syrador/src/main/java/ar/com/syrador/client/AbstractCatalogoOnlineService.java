/*
 * Client for the Catalogo Online REST service. Each method builds a request on the one shared
 * RestTemplate, sends it and returns the decoded body. The constructor sets up that template with
 * Apache HttpClient timeouts, the ArcoreResponseErrorHandler and, optionally, a basic-auth
 * interceptor. setCredentials and addRestClientInterceptor later change the same interceptor list
 * that every call passes through. Paths carry no host; BalancedCatalogoOnlineService installs a
 * load-balancing interceptor on this template. Error statuses come back as exceptions thrown by
 * the error handler, not as return values.
 */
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
import ar.com.syrador.utils.DateTimeFormat;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.support.BasicAuthorizationInterceptor;
import org.springframework.util.Base64Utils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public abstract class AbstractCatalogoOnlineService implements CatalogoOnlineService {
	
	/**
	 * Shared by every endpoint method; subclasses reach it directly to replace or extend its
	 * interceptors.
	 */
	protected final RestTemplate restClient;
	/**
	 * Milliseconds, used only by the no-argument constructor: 20 s to connect, 60 s for the
	 * connection lease and for each socket read.
	 */
	private static final Integer DEFAULT_CONNECT_TIMEOUT = 20000;
	private static final Integer DEFAULT_REQUEST_TIMEOUT = 60000;

	public AbstractCatalogoOnlineService(String username, String password, Integer connectTimeout, Integer requestTimeout) {
		// connectTimeout limits only the TCP connect. requestTimeout is used twice: as the wait
		// for a pooled connection and as the socket read timeout, so a slow response can take up
		// to requestTimeout between packets.
		RequestConfig requestConfig = RequestConfig.custom()
				.setConnectTimeout(connectTimeout)
				.setConnectionRequestTimeout(requestTimeout)
				.setSocketTimeout(requestTimeout)
				.build();
		// useSystemProperties makes the client honour the standard JVM proxy and SSL system
		// properties.
		HttpClientBuilder httpClientBuilder = HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).useSystemProperties();
		HttpClient httpClient = httpClientBuilder.build();
		ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(httpClient);
		restClient = new RestTemplate(requestFactory);
		// Installed before any call, so 401, 403 and 500 replies become the handler's exceptions
		// instead of generic RestClientExceptions.
		restClient.setErrorHandler(new ArcoreResponseErrorHandler());
		// Both values need non-blank text. For example, ("user", "") leaves the template with no
		// authorization interceptor until setCredentials is called.
		if (StringUtils.hasText(username) && StringUtils.hasText(password)) {
			setCredentials(username, password);
		}
	}
	
	public AbstractCatalogoOnlineService(Integer connectTimeout, Integer requestTimeout) {
		this(null, null, connectTimeout, requestTimeout);
	}
	
	public AbstractCatalogoOnlineService() {
		this(null, null, DEFAULT_CONNECT_TIMEOUT, DEFAULT_REQUEST_TIMEOUT);
	}
	
	/**
	 * The list is created lazily when the template reports none, and the new interceptor is
	 * appended after any existing ones.
	 */
	protected final void addRestClientInterceptor(ClientHttpRequestInterceptor interceptor) {
		List<ClientHttpRequestInterceptor> interceptors = restClient.getInterceptors();
		if (interceptors == null) {
			interceptors = new ArrayList<ClientHttpRequestInterceptor>();
			restClient.setInterceptors(interceptors);
		}
		interceptors.add(interceptor);
	}
			
	/**
	 * The loop removes only the first BasicAuthorizationInterceptor and then appends a fresh one,
	 * so repeated calls replace the credentials instead of stacking several Authorization
	 * interceptors. Other interceptors, such as the balancer, stay in place.
	 */
	@Override
	public void setCredentials(String username, String password) {		
		if (restClient.getInterceptors() != null) {		
			for (Iterator<ClientHttpRequestInterceptor> it = restClient.getInterceptors().iterator(); it.hasNext();) {
				ClientHttpRequestInterceptor interceptor = it.next();
				if (interceptor instanceof BasicAuthorizationInterceptor) {
					it.remove();
					break;
				}
			}
		}
		addRestClientInterceptor(new BasicAuthorizationInterceptor(username, password));
	}

	@Override
	public ServiceStatus getServerStatus() {
		return restClient.getForObject("/health", ServiceStatus.class);
	}

	@Override
	public void saveRegistros(List<Registro> registros) {
		restClient.postForObject("/registrosActividad", registros, Void.class);		
	}
	
	@Override
	public CatalogoInstalacion getInstalacion(Integer nroCliente, Integer nroInstalacion) {
		return restClient.getForObject("/clientes/{nroCliente}/instalaciones/{instalacionId}", CatalogoInstalacion.class, nroCliente, nroInstalacion);
	}

	@Override
	public List<PedidoItem> getItemsPedido(Long nroPedido) {
		// The anonymous ParameterizedTypeReference keeps the generic List element type at runtime,
		// so the JSON array is mapped to PedidoItem objects rather than maps; the same pattern is
		// used by every list-returning method below.
		ResponseEntity<List<PedidoItem>> response = restClient.exchange("/pedidos/{nroPedido}/items",
				HttpMethod.GET, null, new ParameterizedTypeReference<List<PedidoItem>>(){}, nroPedido);
		return response.getBody();
	}

	@Override
	public List<PedidoCabecera> getPedidos(PedidoFilter pedidoFilter) {
		// pedidoFilter must be non-null, but each of its fields is optional and becomes a query
		// parameter only when set. With only estado set, the call is GET /pedidos?estado=<enum
		// name>; with nothing set, it is plain /pedidos.
		UriComponentsBuilder uriBuilder = UriComponentsBuilder.fromUriString("/pedidos");
		if (pedidoFilter.getEstado() != null) {
			uriBuilder.queryParam("estado", pedidoFilter.getEstado().name());
		}

		if (pedidoFilter.getFechaInicio() != null) {
			uriBuilder.queryParam("fechaInicio", DateTimeFormat.GENERAL_DATE.format(pedidoFilter.getFechaInicio()));
		}

		if (pedidoFilter.getFechaFin() != null) {
			uriBuilder.queryParam("fechaFin", DateTimeFormat.GENERAL_DATE.format(pedidoFilter.getFechaFin()));
		}
		ResponseEntity<List<PedidoCabecera>> response = restClient.exchange(uriBuilder.build().toUri(),
				HttpMethod.GET, null, new ParameterizedTypeReference<List<PedidoCabecera>>(){});
		return response.getBody();
	}

	@Override
	public List<ComprobanteCuentaCorriente> getComprobantesCuentaCorriente(Date fechaDesde) {
		UriComponentsBuilder uriBuilder = UriComponentsBuilder.fromUriString("/cuentasCorrientes/comprobantes");
		// With a null date the full list is requested. A non-null date uses
		// COMPROBANTES_CUENTA_CORRIENTE rather than the GENERAL_DATE format used by the other date
		// parameters.
		if (fechaDesde != null) {
			uriBuilder.queryParam("desde",
					DateTimeFormat.COMPROBANTES_CUENTA_CORRIENTE.format(fechaDesde));
		}
		ResponseEntity<List<ComprobanteCuentaCorriente>> response = restClient.exchange(uriBuilder.build().toUri(),
				HttpMethod.GET, null, new ParameterizedTypeReference<List<ComprobanteCuentaCorriente>>(){});

		return response.getBody();
	}

	@Override
	public RegistroInstalacion getRegistroInstalacion(Integer nroCliente, String claveSimetrica) {
		// The key is sent as the form field "hash" in an application/x-www-form-urlencoded body,
		// not as JSON.
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		MultiValueMap<String, String> map= new LinkedMultiValueMap<String, String>();
		map.add("hash", claveSimetrica);

		HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<MultiValueMap<String, String>>(map, headers);

		return restClient.postForObject("/clientes/{nroCliente}/registrosInstalaciones", request,
				RegistroInstalacion.class, nroCliente);
	}
	
	@Override
	public byte[] getImage(String url) {
		// The whole url is percent-encoded first, so "a b/c.jpg" becomes "a+b%2Fc.jpg".
		// build(true) then marks the components as already encoded so the builder does not encode
		// the percent signs a second time.
		String encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8);
		URI uri = UriComponentsBuilder.fromUriString("/images").queryParam("url", encodedUrl).build(true).toUri();
		HttpHeaders headers = new HttpHeaders();
		List<MediaType> accepted = new ArrayList<MediaType>(1);
		// Only image/jpeg is advertised as acceptable; the body is returned as raw bytes without
		// decoding.
		accepted.add(MediaType.IMAGE_JPEG);
		headers.setAccept(accepted);
		HttpEntity<Void> request = new HttpEntity<Void>(headers);
		return restClient.exchange(uri, HttpMethod.GET, request, byte[].class).getBody();
	}
	
	@Override
	public void enviarPedido(Pedido pedido) {
		restClient.postForObject("/pedidos", pedido, Void.class);
	}
	
	@Override
	public SimpleFile getReporteComprobante(Integer puntoVenta, String letraComprobante, Long numeroComprobante,
			Short tipoComprobante) {
		// All four values identify the voucher and are added as query parameters in this order.
		URI uri = UriComponentsBuilder.fromUriString("/comprobantes")
				.queryParam("puntoVenta", puntoVenta)
				.queryParam("letraComprobante", letraComprobante)
				.queryParam("numeroComprobante", numeroComprobante)
				.queryParam("tipoComprobante", tipoComprobante)
				.build()
				.toUri();
		HttpHeaders headers = new HttpHeaders();
		List<MediaType> accepted = new ArrayList<MediaType>(1);
		accepted.add(MediaType.APPLICATION_PDF);
		//Si el reporte no existe se devuelve un JSON con el Error
		accepted.add(MediaType.APPLICATION_JSON);
		headers.setAccept(accepted);
		HttpEntity<Void> request = new HttpEntity<Void>(headers);
		ResponseEntity<byte[]> response = restClient.exchange(uri, HttpMethod.GET, request, byte[].class);
		// The file name is taken from the response's Content-Disposition header, so a successful
		// reply must carry one.
		String filename = getContentDispositionFileName(response.getHeaders());
		return new SimpleFile(filename, response.getBody());
	}
	
	private String getContentDispositionFileName(HttpHeaders headers) {
		// Takes the first Content-Disposition value and returns the text after "filename=". For
		// example, "attachment; filename=fc.pdf" gives "fc.pdf".
		return headers.get("Content-Disposition").get(0).split("filename=")[1];
	}

	@Override
	public Float getSaldoResumenDeCuenta(Date fechaDesde) {
		// Unlike getComprobantesCuentaCorriente, the date here is not optional: it is always
		// formatted and sent.
		URI uri = UriComponentsBuilder.fromUriString("/cuentasCorrientes/saldo")
				.queryParam("fechaDesde", 
						DateTimeFormat.GENERAL_DATE.format(fechaDesde))
				.build()
				.toUri();
		return restClient.getForObject(uri, Float.class);
	}
	
	@Override
	public List<ReclamoGarantiaLog> getReclamosGarantiaLogs(Integer nroRel) {
		URI uri = UriComponentsBuilder.fromUriString("/reclamosGarantiaLogs")
				.queryParam("nroRel", nroRel)
				.build()
				.toUri();
		ResponseEntity<List<ReclamoGarantiaLog>> response = restClient.exchange(uri,
				HttpMethod.GET, null, new ParameterizedTypeReference<List<ReclamoGarantiaLog>>(){});
		return response.getBody();
	}

	@Override
	public List<Comprobante> getComprobantes(Date fechaDesde, Date fechaHasta) {
		// Both bounds are always formatted with GENERAL_DATE and sent together.
		URI uri = UriComponentsBuilder
				.fromUriString("/comprobantes")
				.queryParam("fechaDesde", DateTimeFormat.GENERAL_DATE.format(fechaDesde))
				.queryParam("fechaHasta", DateTimeFormat.GENERAL_DATE.format(fechaHasta))
				.build()
				.toUri();
		ResponseEntity<List<Comprobante>> response = restClient.exchange(uri,
				HttpMethod.GET, null, new ParameterizedTypeReference<List<Comprobante>>(){});
		return response.getBody();
	}
	
	@Override
	public String getSecurityChallenge(Integer nroCliente, Integer nroInstalacion) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		MultiValueMap<String, String> map= new LinkedMultiValueMap<String, String>();
		// toString on the Integer arguments means both numbers must be non-null before the form is
		// built.
		map.add("nroCliente", nroCliente.toString());
		map.add("nroInstalacion", nroInstalacion.toString());

		HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<MultiValueMap<String, String>>(map, headers);

		return restClient.postForObject("/security/challenges", request, String.class);
	}

	@Override
	public boolean autenticarToken(Integer nroCliente, Integer nroInstalacion, String token) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		MultiValueMap<String, String> map= new LinkedMultiValueMap<String, String>();
		map.add("nroCliente", nroCliente.toString());
		map.add("nroInstalacion", nroInstalacion.toString());
		map.add("token", token);

		HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<MultiValueMap<String, String>>(map, headers);

		// The server's Boolean reply is unboxed into the primitive return value.
		return restClient.postForObject("/security/tokenValidation", request, Boolean.class);
	}

	@Override
	public Stock getStock(StockRequest stockRequest) {
		// The StockRequest is sent as the POST body and the reply is mapped to a single Stock.
		return restClient.postForObject("/stocks/query", stockRequest, Stock.class);
	}

	@Override
	public List<ReclamoGarantia> getReclamosGarantia(Date fechaDesde) {
		URI uri = UriComponentsBuilder.fromUriString("/reclamosGarantia")
				.queryParam("fechaDesde", DateTimeFormat.GENERAL_DATE.format(fechaDesde))
				.build()
				.toUri();
		ResponseEntity<List<ReclamoGarantia>> response = restClient.exchange(uri,
				HttpMethod.GET, null, new ParameterizedTypeReference<List<ReclamoGarantia>>(){});
		return response.getBody();
	}

	@Override
	public void updateVersionCatalogo(String version) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("version", version);
		HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<MultiValueMap<String, String>>(map, headers);

		restClient.postForObject("/versionesCatalogo", request, Void.class);		
	}

	@Override
	public void updateVersionCatalogo(Integer nroCliente, Integer nroInstalacion, String token, String version) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
		setAuthenticationHeader(headers, nroCliente, nroInstalacion, token);
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("version", version);
		HttpEntity<MultiValueMap<String, String>> request = new HttpEntity<MultiValueMap<String, String>>(map, headers);

		restClient.postForObject("/versionesCatalogo", request, Void.class);				
	}

	private void setAuthenticationHeader(HttpHeaders headers, Integer nroCliente, Integer nroInstalacion, String token) {
		// Joins the values as "<cliente>-<instalacion>:<token>": client 12, installation 3 and
		// token "t" give "12-3:t". This is encoded with the URL-safe Base64 alphabet (- and _
		// instead of + and /), using the platform default charset for the bytes.
		String authorizationHeader = nroCliente + "-" + nroInstalacion + ":" + token;
		headers.set("Authorization", "Basic " + Base64Utils.encodeToUrlSafeString(authorizationHeader.getBytes()));		
	}

	@Override
	public Promociones getPromocionesActivas(Integer nroCliente) {
		URI uri = UriComponentsBuilder
				.fromUriString("/promociones")
				.queryParam("nroCliente", nroCliente)
				.build()
				.toUri();
		return restClient.getForObject(uri, Promociones.class);
	}

	@Override
	public SimpleFile getReporteResumenCuentaCorriente(Integer nroCliente, Date fechaDesde, Date fechaHasta) {
		// Follows the same pattern as getReporteComprobante: it accepts a PDF or a JSON error and
		// reads the file name from Content-Disposition.
		URI uri = UriComponentsBuilder.fromUriString("/cuentasCorrientes")
				.queryParam("nroCliente", nroCliente)
				.queryParam("fechaDesde", DateTimeFormat.GENERAL_DATE.format(fechaDesde))
				.queryParam("fechaHasta", DateTimeFormat.GENERAL_DATE.format(fechaHasta))
				.build()
				.toUri();
		HttpHeaders headers = new HttpHeaders();
		List<MediaType> accepted = new ArrayList<MediaType>(1);
		accepted.add(MediaType.APPLICATION_PDF);
		//Si el reporte no existe se devuelve un JSON con el Error
		accepted.add(MediaType.APPLICATION_JSON);
		headers.setAccept(accepted);
		HttpEntity<Void> request = new HttpEntity<Void>(headers);
		ResponseEntity<byte[]> response = restClient.exchange(uri, HttpMethod.GET, request, byte[].class);
		String filename = getContentDispositionFileName(response.getHeaders());
		return new SimpleFile(filename, response.getBody());		
	}

	@Override
	public List<Descuento> getDescuentos(Integer nroCliente) {
		URI uri = UriComponentsBuilder.fromUriString("/descuentos")
				.queryParam("nroCliente", nroCliente)
				.build()
				.toUri();
		ResponseEntity<List<Descuento>> response = restClient.exchange(uri,
				HttpMethod.GET, null, new ParameterizedTypeReference<List<Descuento>>(){});
		return response.getBody();
	}
}
