/*
 * Builds the REST client on top of a weighted round-robin load balancer instead of a single host.
 * The server list text is parsed into WeightedServer entries, and a balancer is created with the
 * suspension time. The balancer is then wrapped in a BalancedHttpRequestInterceptor that every
 * request of the inherited methods passes through.
 */
package ar.com.syrador.client;

import ar.com.syrador.balancer.LoadBalancer;
import ar.com.syrador.balancer.WeightedRoundRobinLoadBalancer;
import ar.com.syrador.balancer.WeightedServer;
import ar.com.syrador.balancer.spring.BalancedHttpRequestInterceptor;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.client.ClientHttpRequestInterceptor;

public class BalancedCatalogoOnlineService extends AbstractCatalogoOnlineService {

	private static final String WEIGHT_SEPARATOR = "=";
	private static final String SERVER_SEPARATOR = ",";
	private static final Integer DEFAULT_SERVER_WEIGHT = 1;
			
	/**
	 * super() runs implicitly, so this constructor uses the default 20 s and 60 s timeouts.
	 */
	public BalancedCatalogoOnlineService(Long suspendedTimeInSeconds, String serversText) {
		initBalancedRestClient(suspendedTimeInSeconds, serversText);
	}
	
	public BalancedCatalogoOnlineService(int connectTimeout, int requestTimeout, Long suspendedTimeInSeconds, String serversText) {
		super(connectTimeout, requestTimeout);
		initBalancedRestClient(suspendedTimeInSeconds, serversText);
	}
		
	private void initBalancedRestClient(Long suspendedTimeInSeconds, String serversText) {
		List<WeightedServer> servers = parseServers(serversText);
		List<ClientHttpRequestInterceptor> interceptors = new ArrayList<ClientHttpRequestInterceptor>();
		LoadBalancer balancer = new WeightedRoundRobinLoadBalancer(suspendedTimeInSeconds, servers);
		
		interceptors.add(new BalancedHttpRequestInterceptor(balancer));
		// Replaces the whole interceptor list, so the balancer is the only interceptor until
		// setCredentials appends an authorization one.
		restClient.setInterceptors(interceptors);
	}

	private static List<WeightedServer> parseServers(String serversText) {
		// Entries are not trimmed, so "a, b" yields the host " b". An entry "a=3" gets weight 3
		// and a plain "b" gets weight 1.
		String[] servers = serversText.split(SERVER_SEPARATOR);
		List<WeightedServer> result = new ArrayList<WeightedServer>(servers.length);
		for (int i = 0; i < servers.length; ++i) {
			String[] serverParts = servers[i].split(WEIGHT_SEPARATOR);
			if (serverParts.length == 1) {
				result.add(new WeightedServer(serverParts[0], DEFAULT_SERVER_WEIGHT));
			} else {
				// A non-numeric weight makes Integer.valueOf throw NumberFormatException. Any text
				// after a second "=" is ignored, so "a=3=4" gives weight 3.
				result.add(new WeightedServer(serverParts[0], Integer.valueOf(serverParts[1])));
			}
		}
		return result;
	}

}
