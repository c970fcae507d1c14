/*
 * Strategy for writing credentials into outgoing HTTP request headers.
 */
package ar.com.syrador.servicios.security;

import org.springframework.http.HttpHeaders;

public interface HttpSecurityStrategy {

	void configureSecurity(HttpHeaders headers, CredentialProvider.Credentials credentials);
}
