package ar.com.syrador.balancer;

import ar.com.syrador.balancer.exceptions.LoadBalancerException;
import ar.com.syrador.balancer.exceptions.NoActiveServerException;
import ar.com.syrador.utils.Maths;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementación particular de LoadBalancer: Weighted/Smooth Round Robin.
 * 
 * IMPORTANTE: Esta implementación supone que el rol del balanceador es siempre posible. En caso de NO serlo, u obtendremos una URL que puede o no funcionar.
 */
public class WeightedRoundRobinLoadBalancer implements LoadBalancer {

    /**
     * Weights 4 and 2 (divisor 2, max 4) give the order A, A, B, then repeat, so A gets two picks
     * for each one of B.
     */
    protected static final Logger LOGGER = LoggerFactory.getLogger(WeightedRoundRobinLoadBalancer.class);

    private List<WeightedServer> servers;

    /**
     * Listado de URI habilitados. Todos los servidores se inicializan sin tilde de suspendidos.
     */
    private List<WeightedServer> activeServers;
    private long inactiveTimeMilis;

    /** Situar a cada servidor como "fuera de servicio". */
    private Map<Long, WeightedServer> suspendedServers = new HashMap<>(1);

    /**
     * Almacenará el peso actual de la iteración sobre el listado de servidores.
     */
    private int currentWeight = 0;

    /** Iterador: Indice sobre el listado de servidores. */
    private int serverIndex = -1;
    private int activeCount;
    private int maxWeight;
    private int greatestCommonDivisor;

    /**
     * @param inactiveTime cuánto tiempo (segundos) un servidor va a estar fuera de servicio luego de ser suspendido por el Back-Off Mechanism.
     * @param weightedServers listado de servidores con su peso correspondiente.
     */
    public WeightedRoundRobinLoadBalancer(Long inactiveTime, List<WeightedServer> weightedServers) {
        // Only the active copy below is read or changed after construction.
        this.servers = weightedServers;
        // El listado de servidores activo es una COPIA, no una referencia.
        this.activeServers = new ArrayList<>(servers);
        // A null inactiveTime fails here when it is unboxed.
        this.inactiveTimeMilis = TimeUnit.SECONDS.toMillis(inactiveTime);
        resetBalancer();
    }

    /**
     * Must run after every change to activeServers; stale count, max or divisor would skew
     * selection or index past the end of the list.
     */
    private void resetBalancer() {

        this.maxWeight = getMaxWeight();
        this.greatestCommonDivisor = getGreatestCommonDivisor();
        this.activeCount = activeServers.size();

    }

    @Override
    public synchronized Server getServer() throws LoadBalancerException {

        // Runs before the empty check, so an expired suspension can make an empty list usable
        // again.
        restoreSuspendedServers();

        // ¿Estamos ok? ¿esta vacío el listado de activos?
        if (this.activeCount == 0) {
            throw new NoActiveServerException();
        }

        WeightedServer server;

        while (true) {

            // The modulo keeps the index inside the list even after it has shrunk since the last
            // call.
            this.serverIndex = (this.serverIndex + 1) % this.activeCount;
            if (this.serverIndex == 0) {
                // Each new pass lowers the threshold by the divisor, letting lighter servers
                // qualify.
                this.currentWeight -= this.greatestCommonDivisor;
                if (currentWeight <= 0) {
                    currentWeight = this.maxWeight;
                    if (currentWeight == 0) {
                        // Todos los servidores activos tienen peso 0. devolver null.
                        return null;
                    }
                }
            }
            server = this.activeServers.get(serverIndex);
            // A server with weight 0 or less is never chosen while some weight is positive.
            if (server.getWeight() >= currentWeight) {
                break;
            }
        }
        LOGGER.debug("Server: {} seleccionado", server.getUrl());
        return server;

    }

    private void restoreSuspendedServers() {
        // An explicit iterator allows removal during the loop without
        // ConcurrentModificationException.
        Iterator<Map.Entry<Long, WeightedServer>> it = this.suspendedServers.entrySet().iterator();
        long currentTime = System.currentTimeMillis();
        boolean restored = false;
        while (it.hasNext()) {

            Map.Entry<Long, WeightedServer> item = it.next();
            Long suspendedTimestamp = item.getKey();

            // With inactiveTime 0 a suspended server returns on the very next getServer call.
            if (currentTime - suspendedTimestamp >= this.inactiveTimeMilis) {
                // Volvió a estar activo.
                this.activeServers.add(item.getValue());
                it.remove();
                restored = true;
            }
        }
        if (restored) {
            resetBalancer();
        }

    }

    /**
     * Obtenemos el peso máximo.
     * 
     * @return maxWeight
     */
    private int getMaxWeight() {
        // An empty active list gives 0; getServer throws on the count before this value is used.
        int max = 0;
        for (WeightedServer endpoint : this.activeServers) {
            if (endpoint.getWeight() > max) {
                max = endpoint.getWeight();
            }
        }
        return max;
    }

    /**
     * Obtener el MCD del listado de servidores.
     * 
     * @return gcd
     */
    private int getGreatestCommonDivisor() {

        // The set drops repeated weights; the divisor of the distinct values is the same.
        Collection<Integer> weights = new HashSet<>();
        for (WeightedServer endpoint : this.activeServers) {
            weights.add(endpoint.getWeight());
        }
        return Maths.gcd(weights);
    }

    @Override
    public synchronized void suspendServer(Server server) {

        // Found with equals; a server that is not active, for example one already suspended, is
        // ignored.
        int serverIndex = activeServers.indexOf(server);
        if (serverIndex >= 0) {

            // Reemplazar el servidor por otro.
            long suspendedAt = System.currentTimeMillis();
            while (this.suspendedServers.containsKey(suspendedAt)) {
                suspendedAt++;
            }
            this.suspendedServers.put(suspendedAt, activeServers.get(serverIndex));
            this.activeServers.remove(server);
            resetBalancer();

        }
    }
}
