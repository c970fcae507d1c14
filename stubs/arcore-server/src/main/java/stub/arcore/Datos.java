package stub.arcore;

import ar.com.syrador.client.model.Cliente;
import ar.com.syrador.client.model.ComprobanteCuentaCorriente;
import ar.com.syrador.client.model.Descuento;
import ar.com.syrador.client.model.PedidoItem;
import ar.com.syrador.client.model.ReclamoGarantia;
import ar.com.syrador.client.model.ReclamoGarantiaLog;
import ar.com.syrador.utiles.EncriptarUtiles;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

// The server's data: the seed clients (seed/clientes.json) and what installations send, kept as JSON in the data folder.
// Also checks the installation's Basic credentials on /api.
@Component
public class Datos implements HandlerInterceptor {
    static final String CADENA_CLIENTE = "esta es una cadena de autenticacion del cliente";
    static final String CADENA_DESAFIO = "Prueba cliente valido";
    private static final Pattern USUARIO = Pattern.compile("(\\d+)-(\\d+)");
    // Seed dates relative to today: "@-30" is epoch millis 30 days ago, "@-30n" the numeric yyyyMMdd form.
    private static final Pattern FECHA = Pattern.compile("@([+-]?\\d+)(n?)");
    // Amounts keep their two decimals, as the server's decimal columns give them.
    final ObjectMapper json = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES).enable(SerializationFeature.INDENT_OUTPUT)
            .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS).setNodeFactory(JsonNodeFactory.withExactBigDecimals(true));
    final Path carpeta;
    final Map<Integer, ClienteSemilla> clientes = new LinkedHashMap<>();
    private final List<Instalacion> instalaciones;
    private final List<Pedido> pedidos;
    private final List<Object> registros;

    public Datos(@Value("${arcore.datos}") Path carpeta) throws IOException {
        this.carpeta = Files.createDirectories(carpeta.toAbsolutePath());
        JsonNode semilla = json.readTree(new ClassPathResource("seed/clientes.json").getInputStream());
        fechas(semilla);
        for (JsonNode c : semilla.get("clientes")) {
            ClienteSemilla s = json.treeToValue(c, ClienteSemilla.class);
            clientes.put(s.cliente.getNroCliente(), s);
        }
        instalaciones = leer("instalaciones.json", Instalacion.class);
        pedidos = leer("pedidos.json", Pedido.class);
        registros = leer("registros-actividad.json", Object.class);
    }

    private void fechas(JsonNode nodo) {
        if (nodo instanceof ObjectNode) {
            nodo.fields().forEachRemaining(e -> {
                Matcher m = FECHA.matcher(e.getValue().asText());
                if (e.getValue().isTextual() && m.matches()) {
                    LocalDate d = LocalDate.now().plusDays(Long.parseLong(m.group(1)));
                    e.setValue(m.group(2).isEmpty()
                            ? LongNode.valueOf(d.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
                            : IntNode.valueOf(d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth()));
                } else {
                    fechas(e.getValue());
                }
            });
        } else {
            nodo.forEach(this::fechas);
        }
    }

    private <T> List<T> leer(String archivo, Class<T> tipo) throws IOException {
        Path p = carpeta.resolve(archivo);
        return Files.exists(p) ? json.readValue(p.toFile(), json.getTypeFactory().constructCollectionType(ArrayList.class, tipo)) : new ArrayList<>();
    }

    private void guardar(String archivo, Object valor) {
        try {
            json.writeValue(carpeta.resolve(archivo).toFile(), valor);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String cifrar(String texto, String llave) {
        try {
            return EncriptarUtiles.encripta(texto, llave);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    ClienteSemilla cliente(int nroCliente) {
        ClienteSemilla c = clientes.get(nroCliente);
        if (c == null) {
            throw new Api.Falla(500, 3, "El cliente no es válido.");
        }
        return c;
    }

    // The same client and key get the same installation back; a new key gets the next number.
    synchronized Instalacion registrar(int nroCliente, String hash) {
        cliente(nroCliente);
        if (hash == null || hash.length() != 16) {
            throw new Api.Falla(500, 4, "El hash no es válido");
        }
        for (Instalacion i : instalaciones) {
            if (i.nroCliente == nroCliente && i.hash.equals(hash)) {
                return i;
            }
        }
        Instalacion i = new Instalacion();
        i.nroCliente = nroCliente;
        i.nroInstalacion = 1 + instalaciones.stream().filter(o -> o.nroCliente == nroCliente).mapToInt(o -> o.nroInstalacion).max().orElse(0);
        i.hash = hash;
        instalaciones.add(i);
        guardar("instalaciones.json", instalaciones);
        return i;
    }

    synchronized Instalacion instalacion(int nroCliente, int nroInstalacion) {
        return instalaciones.stream().filter(i -> i.nroCliente == nroCliente && i.nroInstalacion == nroInstalacion).findFirst().orElse(null);
    }

    // "Basic base64(cliente-instalacion:password)", the password being the client string encrypted with the key; null if not valid.
    String usuario(String authorization) {
        try {
            String[] par = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            Matcher m = USUARIO.matcher(par[0]);
            Instalacion i = m.matches() ? instalacion(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))) : null;
            return authorization.startsWith("Basic ") && i != null && par[1].equals(cifrar(CADENA_CLIENTE, i.hash)) ? par[0] : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // The SOAP security file: a zip whose first entry holds the same encrypted client string.
    boolean archivoValido(int nroCliente, int nroInstalacion, byte[] zip) {
        Instalacion i = instalacion(nroCliente, nroInstalacion);
        if (i == null || zip == null) {
            return false;
        }
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            return in.getNextEntry() != null && new String(in.readAllBytes(), StandardCharsets.UTF_8).equals(cifrar(CADENA_CLIENTE, i.hash));
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean preHandle(HttpServletRequest req, HttpServletResponse resp, Object handler) {
        String usuario = usuario(req.getHeader("Authorization"));
        if (usuario == null) {
            resp.setStatus(401);
            return false;
        }
        String nroCliente = usuario.substring(0, usuario.indexOf('-'));
        if (req.getParameter("nroCliente") != null && !nroCliente.equals(req.getParameter("nroCliente"))) {
            throw new Api.Falla(403, 13, "El parámetro de consulta nroCliente no coincide con las credenciales presentadas.");
        }
        req.setAttribute("usuario", usuario);
        req.setAttribute("nroCliente", Integer.valueOf(nroCliente));
        return true;
    }

    // A received order gets the next order number; the same order sent twice is refused.
    synchronized Pedido recibir(String usuario, ar.com.syrador.client.model.Pedido p) {
        String[] ci = usuario.split("-");
        Pedido r = new Pedido();
        r.nroCliente = Integer.parseInt(ci[0]);
        r.nroInstalacion = Integer.parseInt(ci[1]);
        r.nroOrigen = p.getNroOrigen();
        r.timeStamp = p.getTimeStamp();
        if (pedidos.stream().anyMatch(o -> o.nroCliente == r.nroCliente && o.nroInstalacion == r.nroInstalacion
                && o.nroOrigen == r.nroOrigen && o.timeStamp == r.timeStamp)) {
            throw new Api.Falla(500, 14, "Pedido duplicado");
        }
        r.nropedcb = 1 + Stream.concat(pedidos.stream(), clientes.values().stream().flatMap(c -> c.pedidos.stream()))
                .mapToLong(o -> o.nropedcb).max().orElse(1000L);
        r.fecha = System.currentTimeMillis();
        r.sucursal = p.getSucursal();
        r.pedidoPlazo = p.getPedidoPlazo();
        r.comentario = p.getComentario();
        for (PedidoItem it : p.getItems()) {
            it.setNropedit(r.nropedcb);
            it.setProcedit('C');
            it.setNrpeorit(r.nroOrigen);
            it.setClienit(r.nroCliente);
            it.setEstadit("P");
            it.setFinalit(false);
            it.setCantfit(it.getCantpit());
            r.items.add(it);
        }
        pedidos.add(r);
        guardar("pedidos.json", pedidos);
        return r;
    }

    // The seed's orders and the received ones, newest first.
    synchronized List<Pedido> pedidos(int nroCliente) {
        return Stream.concat(cliente(nroCliente).pedidos.stream(), pedidos.stream().filter(p -> p.nroCliente == nroCliente))
                .sorted(Comparator.comparingLong((Pedido p) -> p.fecha).reversed()).collect(Collectors.toList());
    }

    synchronized void registrarActividad(String usuario, List<Object> lista) {
        registros.add(Map.of("usuario", usuario, "fecha", System.currentTimeMillis(), "registros", lista));
        guardar("registros-actividad.json", registros);
    }

    // backups/<cliente>-<instalacion>/<file name only>
    Path backup(int nroCliente, int nroInstalacion, String nombre) throws IOException {
        return Files.createDirectories(carpeta.resolve("backups").resolve(nroCliente + "-" + nroInstalacion))
                .resolve(Path.of(nombre).getFileName().toString());
    }

    public static class ClienteSemilla {
        public Cliente cliente;
        public float saldoInicial;
        public List<ComprobanteCuentaCorriente> movimientos = new ArrayList<>();
        public List<ReclamoGarantia> reclamos = new ArrayList<>();
        public List<ReclamoGarantiaLog> reclamosLogs = new ArrayList<>();
        public List<Descuento> descuentos = new ArrayList<>();
        public List<Long> promociones = new ArrayList<>();
        public List<Long> publicidades = new ArrayList<>();
        public List<Pedido> pedidos = new ArrayList<>();
    }

    public static class Instalacion {
        public int nroCliente;
        public int nroInstalacion;
        public String hash;
    }

    public static class Pedido {
        public int nroCliente;
        public int nroInstalacion;
        public long nropedcb;
        public long nroOrigen;
        public long timeStamp;
        public long fecha;
        public String sucursal;
        public Integer pedidoPlazo;
        public String comentario;
        public boolean finalizado;
        public List<PedidoItem> items = new ArrayList<>();
    }
}
