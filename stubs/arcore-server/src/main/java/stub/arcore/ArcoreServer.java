// Stand-in for the distributor's server: the SOAP web service, the REST online catalogue, STOMP notifications,
// images and account pages, all served from its own seed data. Localhost only; every setting is in application.properties.
package stub.arcore;

import java.nio.file.Path;
import java.security.Principal;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.flyway.FlywayAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.socket.WebSocketHandler;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;
import org.springframework.web.socket.config.annotation.WebSocketMessageBrokerConfigurer;
import org.springframework.web.socket.server.HandshakeInterceptor;
import org.springframework.web.socket.server.support.DefaultHandshakeHandler;

// The client libraries on the class path bring JDBC/JPA/Flyway; the server builds its database by hand (BaseDeDatos).
@SpringBootApplication(exclude = {DataSourceAutoConfiguration.class, HibernateJpaAutoConfiguration.class, FlywayAutoConfiguration.class})
public class ArcoreServer implements WebMvcConfigurer {
    @Autowired
    private Datos datos;

    public static void main(String[] args) {
        SpringApplication.run(ArcoreServer.class, args);
    }

    public static ConfigurableApplicationContext start(int httpPort, int soapPort, Path dataDir) {
        return new SpringApplicationBuilder(ArcoreServer.class).run("--server.port=" + httpPort,
                "--arcore.soap.port=" + soapPort, "--arcore.datos=" + dataDir.toAbsolutePath());
    }

    // Everything under /api needs the installation's Basic credentials, except what comes before them.
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(datos).addPathPatterns("/api/**")
                .excludePathPatterns("/api/health", "/api/clientes/*/registrosInstalaciones", "/api/security/challenges");
    }

    // SockJS/STOMP on /ws; the installation "cliente-instalacion" is the user notifications go to.
    @Configuration
    @EnableWebSocketMessageBroker
    static class Stomp implements WebSocketMessageBrokerConfigurer {
        @Autowired
        private Datos datos;

        @Override
        public void configureMessageBroker(MessageBrokerRegistry registry) {
            registry.enableSimpleBroker("/queue");
        }

        @Override
        public void registerStompEndpoints(StompEndpointRegistry registry) {
            registry.addEndpoint("/ws").addInterceptors(new HandshakeInterceptor() {
                @Override
                public boolean beforeHandshake(ServerHttpRequest req, ServerHttpResponse resp, WebSocketHandler h, Map<String, Object> attrs) {
                    String usuario = datos.usuario(req.getHeaders().getFirst("Authorization"));
                    if (usuario == null) {
                        resp.setStatusCode(HttpStatus.UNAUTHORIZED);
                        return false;
                    }
                    attrs.put("usuario", usuario);
                    return true;
                }

                @Override
                public void afterHandshake(ServerHttpRequest req, ServerHttpResponse resp, WebSocketHandler h, Exception e) {
                }
            }).setHandshakeHandler(new DefaultHandshakeHandler() {
                @Override
                protected Principal determineUser(ServerHttpRequest req, WebSocketHandler h, Map<String, Object> attrs) {
                    String usuario = (String) attrs.get("usuario");
                    return () -> usuario;
                }
            }).withSockJS();
        }
    }
}
