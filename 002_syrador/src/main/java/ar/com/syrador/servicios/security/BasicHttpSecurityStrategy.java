/*
 * Adds an HTTP Basic Authorization header built from the credentials' username and challenge.
 */
package ar.com.syrador.servicios.security;

import javax.xml.bind.DatatypeConverter;

import org.springframework.http.HttpHeaders;

public class BasicHttpSecurityStrategy implements HttpSecurityStrategy {

	@Override
	public void configureSecurity(HttpHeaders headers, CredentialProvider.Credentials credentials) {
		String auth = credentials.getUsername() + ":" + credentials.getChallenge();
		// The string becomes bytes in the platform default charset before Base64 encoding.
		String encodedAuth = DatatypeConverter.printBase64Binary(auth.getBytes());
		headers.add(HttpHeaders.AUTHORIZATION, "Basic " + encodedAuth);
	}
}
