package ar.com.syrador.aspect;

import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.ServiceException;
import ar.com.syrador.utiles.messages.Message;
import ar.com.syrador.webservice.AuthenticationException_Exception;

import java.net.SocketTimeoutException;

import javax.inject.Named;
import javax.xml.ws.WebServiceException;

import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.ResourceAccessException;

@Named
@Aspect
public class ExceptionWrapperAspect {

	protected static final Logger LOG = LoggerFactory.getLogger(ExceptionWrapperAspect.class);

	/**
	 * Any exception leaving a service impl method, except those of the online adapter bean and the
	 * AuthenticationException_Exception that ServiceArcore declares, is rethrown as an
	 * ArcoreException. Throwing here replaces the original exception, because an
	 * AfterThrowing advice cannot swallow it.
	 */
	@AfterThrowing(pointcut = "execution(* ar.com.syrador.servicios.impl.*.*(..)) &&" + " !target(ar.com.syrador.servicios.impl.ArcoreOnlineServiceAdapterBean)", throwing = "exception")
	public void businessLayer(Exception exception) throws Exception {

		// Already-translated errors pass through unchanged, so they are never wrapped twice.
		if (exception instanceof ArcoreException || exception instanceof AuthenticationException_Exception) {
			throw exception;
		}

		Message message = Message.GENERAL_ERROR;

		if (exception instanceof WebServiceException) {
			WebServiceException wsException = (WebServiceException) exception;
			// Only a socket timeout as the direct cause gets the timeout message. Any other web
			// service failure gets the generic web service message.
			if (wsException.getCause() instanceof SocketTimeoutException) {
				message = Message.GENERAL_WEBSERVICE_TIMEOUT_ERROR;
			} else {
				message = Message.GENERAL_WEBSERVICE_ERROR;
			}
		}

		throw new ServiceException(message, exception);
	}

	// Definir si vamos a lanzar una unica excepcion generica para el cliente rest
	@AfterThrowing(pointcut = "target(ar.com.syrador.servicios.impl.ArcoreOnlineServiceAdapterBean)", throwing = "exception")
	public void restServiceLayer(Exception exception) throws Exception {

		// Only a timeout is translated here. Every other exception, including other
		// ResourceAccessException causes, propagates unchanged.
		if (exception instanceof ResourceAccessException) {
			Throwable cause = ((ResourceAccessException) exception).getCause();
			if (cause instanceof SocketTimeoutException) {
				throw new ServiceException(Message.GENERAL_WEBSERVICE_TIMEOUT_ERROR, exception);
			}
		}

		throw exception;
	}
}
