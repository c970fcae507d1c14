/*
 * Runs the load-balanced catalogue client against throwaway local HTTP servers that answer every
 * request with a fixed status and body and count their hits. Server URLs are joined into a
 * comma-separated list where a "=n" suffix sets a weight. The hit counts show how calls are
 * spread, how a failing server is dropped after one try while the call is retried elsewhere, and
 * what happens when no server is left. Other tests check how HTTP statuses and body error codes
 * map to exception types, and that an afternoon order hour is written in 24-hour form.
 */
package ar.com.syrador.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.balancer.exceptions.NoActiveServerException;
import ar.com.syrador.client.exception.ArcoreOnlineException;
import ar.com.syrador.client.exception.AuthenticationException;
import ar.com.syrador.client.exception.AuthorizationException;
import ar.com.syrador.client.exception.EnvioPedidoDuplicadoException;
import ar.com.syrador.client.exception.ServiceErrorCode;
import ar.com.syrador.client.model.Pedido;
import ar.com.syrador.client.model.PedidoCabecera;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.web.client.ResourceAccessException;

class BalancedCatalogoOnlineServiceTest {

	/**
	 * Body the healthy servers return, so getServerStatus can read a normal status.
	 */
	private static final String STATUS_OK = "{\"statusNormal\":true,\"serverTime\":0}";

	/**
	 * Every server started during a test, kept so stop can shut them all down afterwards.
	 */
	private final List<HttpServer> servers = new ArrayList<>();

	/** Local server answering every request with the given status and JSON body; counts its hits. */
	private String server(AtomicInteger hits, int status, String body) throws IOException {
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			// Reads the whole request body before replying, so posted payloads are consumed.
			exchange.getRequestBody().readAllBytes();
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		servers.add(server);
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterEach
	void stop() {
		// stop(0) closes each server at once without waiting for open exchanges.
		servers.forEach(s -> s.stop(0));
	}

	@Test
	void repartePorPeso() throws IOException {
		AtomicInteger a = new AtomicInteger(), b = new AtomicInteger();
		// The first URL has weight 2 and the second has the default weight, so over 6 calls a gets
		// 4 hits and b gets 2, as asserted below.
		CatalogoOnlineService client = new BalancedCatalogoOnlineService(60L,
				server(a, 200, STATUS_OK) + "=2," + server(b, 200, STATUS_OK));
		for (int i = 0; i < 6; i++) {
			client.getServerStatus();
		}
		assertEquals(4, a.get());
		assertEquals(2, b.get());
	}

	@Test
	void suspendeServidorQueFallaYReintentaEnOtro() throws IOException {
		AtomicInteger a = new AtomicInteger(), b = new AtomicInteger();
		// The failing server b comes first in the list. Its single hit shows that after the first
		// 503 it is suspended, and all 4 calls, including the retried first one, are served by a.
		CatalogoOnlineService client = new BalancedCatalogoOnlineService(60L,
				server(b, 503, "{}") + "," + server(a, 200, STATUS_OK));
		for (int i = 0; i < 4; i++) {
			client.getServerStatus();
		}
		assertEquals(1, b.get());
		assertEquals(4, a.get());
	}

	@Test
	void sinServidorActivoLanzaNoActiveServer() throws IOException {
		AtomicInteger a = new AtomicInteger();
		// The only server answers 503. The first call reaches it once and fails with
		// NoActiveServerException wrapped in a ResourceAccessException. The second call fails
		// without contacting it, which leaves 1 hit.
		CatalogoOnlineService client = new BalancedCatalogoOnlineService(60L, server(a, 503, "{}"));
		ResourceAccessException ex = assertThrows(ResourceAccessException.class, client::getServerStatus);
		assertInstanceOf(NoActiveServerException.class, ex.getCause());
		assertThrows(ResourceAccessException.class, client::getServerStatus);
		assertEquals(1, a.get());
	}

	@Test
	void mapeaErroresDelServidor() throws IOException {
		// All servers here share one counter; this test checks the mapped exceptions, not hit
		// counts.
		AtomicInteger hits = new AtomicInteger();
		// A 401 maps to AuthenticationException even when the body is empty.
		assertThrows(AuthenticationException.class,
				() -> new BalancedCatalogoOnlineService(60L, server(hits, 401, "")).getServerStatus());

		AuthorizationException noHabilitada = assertThrows(AuthorizationException.class,
				() -> new BalancedCatalogoOnlineService(60L, server(hits, 403, "{\"code\":1,\"message\":\"x\"}"))
						.getSecurityChallenge(1, 2));
		// A 403 with code 1 becomes AuthorizationException carrying the client's own
		// INSTALACION_NO_HABILITADA text, not the server's "x".
		assertEquals(ServiceErrorCode.INSTALACION_NO_HABILITADA.getMessage(), noHabilitada.getMessage());

		// Status 500 with code 14 maps to the dedicated duplicate-order exception.
		assertThrows(EnvioPedidoDuplicadoException.class,
				() -> new BalancedCatalogoOnlineService(60L, server(hits, 500, "{\"code\":14,\"message\":\"dup\"}"))
						.enviarPedido(new Pedido()));

		ArcoreOnlineException otro = assertThrows(ArcoreOnlineException.class,
				() -> new BalancedCatalogoOnlineService(60L, server(hits, 500, "{\"code\":7,\"message\":\"x\"}"))
						.enviarPedido(new Pedido()));
		// Code 7 gives exactly the base class, not a subclass, with the ENVIO_PEDIDO_NO_HABILITADO
		// message.
		assertEquals(ArcoreOnlineException.class, otro.getClass());
		assertEquals(ServiceErrorCode.ENVIO_PEDIDO_NO_HABILITADO.getMessage(), otro.getMessage());

		// A code this client does not know is reported as GENERAL.
		ArcoreOnlineException desconocido = assertThrows(ArcoreOnlineException.class,
				() -> new BalancedCatalogoOnlineService(60L, server(hits, 500, "{\"code\":2,\"message\":\"x\"}"))
						.enviarPedido(new Pedido()));
		assertEquals(ServiceErrorCode.GENERAL.getMessage(), desconocido.getMessage());
	}

	@Test
	void laHoraDeUnPedidoDeLaTardeViajaEn24Horas() throws IOException {
		PedidoCabecera pedido = new PedidoCabecera();
		// (14 * 60 + 5) * 60,000 ms is 50,700,000 ms after the epoch, 14:05 UTC. The JSON must
		// read 14:05:00, the 24-hour form rather than 02:05.
		pedido.setHorapcb(new Date((14 * 60 + 5) * 60_000L));
		assertTrue(new ObjectMapper().writeValueAsString(pedido).contains("\"horapcb\":\"14:05:00\""));
	}
}
