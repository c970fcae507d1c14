package ar.com.syrador.client;

import ar.com.syrador.client.exception.ArcoreOnlineException;
import ar.com.syrador.client.exception.AuthenticationException;
import ar.com.syrador.client.exception.AuthorizationException;
import ar.com.syrador.client.exception.EnvioPedidoDuplicadoException;
import ar.com.syrador.client.exception.ServiceErrorCode;
import ar.com.syrador.client.model.Error;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.DefaultResponseErrorHandler;

/**
 * A 401 becomes AuthenticationException. For any other error the body is read as an Error JSON:
 * 403 becomes AuthorizationException, 500 is mapped by error code, and every other status gets the
 * default handling. An unknown error code is treated as GENERAL.
 */
public class ArcoreResponseErrorHandler extends DefaultResponseErrorHandler {

	private ObjectMapper jsonMapper = new ObjectMapper();
	
	@Override
	public  void handleError(ClientHttpResponse response) throws IOException {
		HttpStatus statusCode = response.getStatusCode();
		// Checked before parsing, so a 401 needs no JSON body.
		if (HttpStatus.UNAUTHORIZED.equals(statusCode)) {
			throw new AuthenticationException();
		}
		
		// If the body is not an Error JSON, readValue throws IOException here.
		Error error = jsonMapper.readValue(response.getBody(), Error.class);
		ServiceErrorCode code = ServiceErrorCode.fromCode(error.getCode());
		if (code == null) {
			code = ServiceErrorCode.GENERAL;
		}
		
		switch (statusCode) {
		case FORBIDDEN:
			throw new AuthorizationException(code, error.getMessage());
		case INTERNAL_SERVER_ERROR:
			throw mapError(code, error);
		default:
			super.handleError(response);
		}
	}

	private ArcoreOnlineException mapError(ServiceErrorCode code, Error error) {		
		switch (code) {
		case ENVIO_PEDIDO_TX_DUPLICADA:
			return new EnvioPedidoDuplicadoException(error.getMessage());
		default:
			return new ArcoreOnlineException(code, error.getMessage());
		}
	}
}
