/*
 * Keeps one STOMP-over-SockJS client connection to a configured endpoint and turns each message on
 * the user notification queue into a Spring application event. At startup the bean builds the
 * client and then schedules the first connect after reconnectionDelay minutes, instead of
 * connecting at once. A successful connect hands the session to ReconnectableSessionHandler, which
 * stores it and subscribes. Each received frame is published as a NotificationEvent and then
 * acknowledged individually. A transport failure, or an exception thrown by connect, schedules
 * another delayed attempt, so retries never stop. stompSession and subscription are written by the
 * handler callbacks and read by disconnect.
 */
package ar.com.syrador.websocket.client;

import ar.com.syrador.entidades.Notificacion;
import ar.com.syrador.servicios.security.BasicHttpSecurityStrategy;
import ar.com.syrador.servicios.security.CredentialProvider;
import ar.com.syrador.servicios.security.HttpSecurityStrategy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;
import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.context.annotation.Lazy;
import org.springframework.messaging.converter.CompositeMessageConverter;
import org.springframework.messaging.converter.MappingJackson2MessageConverter;
import org.springframework.messaging.converter.MessageConverter;
import org.springframework.messaging.converter.StringMessageConverter;
import org.springframework.messaging.simp.stomp.StompCommand;
import org.springframework.messaging.simp.stomp.StompFrameHandler;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.messaging.simp.stomp.StompSessionHandler;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.web.socket.WebSocketHttpHeaders;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;
import org.springframework.web.socket.sockjs.client.RestTemplateXhrTransport;
import org.springframework.web.socket.sockjs.client.SockJsClient;
import org.springframework.web.socket.sockjs.client.Transport;
import org.springframework.web.socket.sockjs.client.WebSocketTransport;

@Named
@Lazy(value = false)
public class DefaultStompSessionManager implements ApplicationEventPublisherAware, StompSessionManager {
	/**
	 * In this mode each message must be acknowledged on its own; the frame handler does so after
	 * publishing the event.
	 */
	private final static String QUEUES_ACK_MODE = "client-individual";
	private final static String NOTIFICATION_DESTINATION_QUEUE = "/user/queue/notifications";
	
	private final static Logger LOGGER = LoggerFactory.getLogger(DefaultStompSessionManager.class); 
	
	@Inject
	private CredentialProvider credentialProvider;
		
	@Value("${websocket.endpoint}")
	private String endpoint;
	
	@Resource(name="scheduler")
	private TaskScheduler taskScheduler;

	private WebSocketStompClient stompClient;
	/**
	 * Stays null until the first afterConnected callback and is replaced on each successful
	 * reconnect.
	 */
	private StompSession stompSession;
	private StompSessionHandler sessionHandler;
	private StompSession.Subscription subscription;
	private ApplicationEventPublisher eventPublisher;
	
	/**
	 * Adds the credentials from credentialProvider to the handshake headers on every connection
	 * attempt.
	 */
	private HttpSecurityStrategy httpSecurityStrategy = new BasicHttpSecurityStrategy();
	
	/**
	 * This delay, in minutes, applies to the first attempt and to every retry. It is unboxed in
	 * reconnect, so it must not be null.
	 */
	@Value("${websocket.reconnectionDelay:3}") //minutos
	private Integer reconnectionDelay = 3;
	
	@PostConstruct
	private void initialize() {
		List<Transport> transports = new ArrayList<Transport>(2);
		// WebSocket is listed first, so SockJS tries it before falling back to XHR.
		transports.add(new WebSocketTransport(new StandardWebSocketClient()));
		transports.add(new RestTemplateXhrTransport());
		
		SockJsClient sockJsClient = new SockJsClient(transports);
		stompClient = new WebSocketStompClient(sockJsClient);
		
		Collection<MessageConverter> messageConverters = new HashSet<MessageConverter>(2);
		
		messageConverters.add(new MappingJackson2MessageConverter());
		messageConverters.add(new StringMessageConverter());
		
		// Jackson converts JSON bodies into the type a frame handler asks for, such as
		// Notificacion; the string converter serves the session handler's String payload type.
		stompClient.setMessageConverter(new CompositeMessageConverter(messageConverters));
		sessionHandler = new ReconnectableSessionHandler();
		// This is the same scheduler that reconnect uses for connection attempts.
		stompClient.setTaskScheduler(taskScheduler);
		
		// Only schedules the first attempt; nothing connects while the context is starting.
		reconnect();
	}

	@Override
	public void connect() {	
		//Configuración seguridad de la conexión
		WebSocketHttpHeaders headers = new WebSocketHttpHeaders();
		// Credentials are fetched again on each attempt, so a change takes effect at the next
		// reconnect.
		httpSecurityStrategy.configureSecurity(headers, credentialProvider.getCredentials());
				
		// Returns without waiting for the handshake; the outcome arrives later through
		// afterConnected or handleTransportError.
		stompClient.connect(endpoint, headers, sessionHandler);
		
	}
	
	/**
	 * With reconnectionDelay 3 and a current time of 10:00, the attempt runs at 10:03. Exceptions
	 * thrown by connect are logged and schedule another attempt.
	 */
	private void reconnect() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MINUTE, reconnectionDelay);
		
		LOGGER.info("Se realizará la conexión STOMP en {} minutos", reconnectionDelay);
		
		taskScheduler.schedule(new Runnable() {
			@Override
			public void run() {
				try {
					connect();
				} catch(Exception e) {
					LOGGER.error("Error intentando la reconección del cliente stomp", e);
					// Retrying from inside the task keeps the loop going after a failure thrown
					// here; failures reported later arrive through handleTransportError instead.
					reconnect();
				}
			}
		}, calendar.getTime());
	}

	/**
	 * Must run only after stompSession is set, which afterConnected ensures by assigning it first.
	 */
	private void subscribeNotificationQueue() {
		StompHeaders stompHeaders = new StompHeaders();
		stompHeaders.setDestination(NOTIFICATION_DESTINATION_QUEUE);
		stompHeaders.setAck(QUEUES_ACK_MODE);
		
		subscription = stompSession.subscribe(stompHeaders, new StompFrameHandler() {
			
			@Override
			public void handleFrame(StompHeaders headers, Object payload) {
				LOGGER.info("Notificacion recibida desde arcore: {}", payload);
				
				if(eventPublisher != null) {
					// The cast relies on getPayloadType returning Notificacion.class, so the
					// converter has already built that type. Without a publisher, the notification
					// reaches no one but is still acknowledged.
					eventPublisher.publishEvent(new NotificationEvent((Notificacion) payload));
				}

				// Passing true sends an ACK rather than a NACK for this message's ack id, as
				// client-individual mode requires.
				stompSession.acknowledge(headers.getAck(), true);
			}
			
			@Override
			public Type getPayloadType(StompHeaders headers) {
				return Notificacion.class;
			}
		});
	}
 	
	/**
	 * Runs on context shutdown as well as through the interface.
	 */
	@PreDestroy
	@Override
	public void disconnect() throws Exception {
		// subscription and stompSession are set only after a successful connection, so they may
		// still be null here.
		if (subscription != null) {
			subscription.unsubscribe();
		}
		if (stompSession != null) {
			stompSession.disconnect();
		}
		// The client is stopped even when no connection was ever made.
		stompClient.stop();
	}
	
	/**
	 * Receives session lifecycle callbacks; only afterConnected and handleTransportError change
	 * state.
	 */
	private class ReconnectableSessionHandler implements StompSessionHandler {

		@Override
		public Type getPayloadType(StompHeaders headers) {
			// Frames that arrive outside a subscription are read as text and only logged.
			return String.class;
		}

		@Override
		public void handleFrame(StompHeaders headers, Object payload) {
			LOGGER.info("client: handleFrame -> \n headers {} \n Payload: {}", headers, payload);
		}

		@Override
		public void afterConnected(StompSession session, StompHeaders connectedHeaders) {
			// Stored before subscribing because subscribeNotificationQueue reads stompSession.
			stompSession = session;
			subscribeNotificationQueue();
		}

		@Override
		public void handleException(StompSession session, StompCommand command, StompHeaders headers, byte[] payload, Throwable exception) {
			LOGGER.error("Ocurrió un error al intentar leer un mensaje: headers:{}, payload:{}", headers, new String(payload));
			LOGGER.error("", exception);
		}

		@Override
		public void handleTransportError(StompSession session, Throwable exception) {
			LOGGER.error("El cliente websocket/STOMP no pudo conectarse o bien se perdió la conexión.");
			LOGGER.trace("", exception);
			
			// A refused handshake and a dropped connection both end here and are retried after the
			// same delay.
			reconnect();
		}
		
	}

	@Override
	public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
		// Spring calls this because the class implements ApplicationEventPublisherAware; until
		// then, frames are acknowledged without publishing.
		this.eventPublisher = applicationEventPublisher;		
	}

	public Integer getReconnectionDelay() {
		return reconnectionDelay;
	}
	
	/**
	 * A new value affects the next attempt that gets scheduled, not one already pending.
	 */
	public void setReconnectionDelay(Integer reconnectionDelay) {
		this.reconnectionDelay = reconnectionDelay;
	}
}
