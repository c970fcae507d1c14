package stub.arcore;

import ar.com.syrador.client.model.ArticuloPK;
import ar.com.syrador.client.model.CatalogoInstalacion;
import ar.com.syrador.client.model.Comprobante;
import ar.com.syrador.client.model.ComprobanteCuentaCorriente;
import ar.com.syrador.client.model.Descuento;
import ar.com.syrador.client.model.Pedido;
import ar.com.syrador.client.model.PedidoCabecera;
import ar.com.syrador.client.model.PedidoItem;
import ar.com.syrador.client.model.Promociones;
import ar.com.syrador.client.model.ReclamoGarantia;
import ar.com.syrador.client.model.ReclamoGarantiaLog;
import ar.com.syrador.client.model.RegistroInstalacion;
import ar.com.syrador.client.model.ServiceStatus;
import ar.com.syrador.client.model.Stock;
import ar.com.syrador.utiles.FechaDB2Utils;
import com.fasterxml.jackson.databind.JsonNode;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.messaging.simp.SimpMessagingTemplate;
import org.springframework.messaging.simp.user.SimpUserRegistry;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

// The REST online catalogue (/api), the admin call that pushes a notification, and the errors as the client reads them.
@RestController
public class Api {
    // Stock colour and text, picked from the article's key so the same article always answers the same.
    private static final String[][] STOCK = {{"#2E7D32", "Disponible"}, {"#F9A825", "Stock limitado"}, {"#C62828", "Sin stock"}};
    @Autowired
    private Datos datos;
    @Autowired
    private SimpMessagingTemplate mensajes;
    @Autowired
    private SimpUserRegistry usuarios;

    @ExceptionHandler
    public ResponseEntity<Map<String, Object>> falla(Exception e) {
        Falla f = e instanceof Falla ? (Falla) e : new Falla(500, 0, String.valueOf(e.getMessage()));
        return ResponseEntity.status(f.status).contentType(MediaType.APPLICATION_JSON).body(Map.of("code", f.code, "message", f.getMessage()));
    }

    @GetMapping("/api/health")
    public ServiceStatus health() {
        ServiceStatus s = new ServiceStatus();
        s.setStatusNormal(true);
        s.setServerTime(new Date());
        return s;
    }

    @PostMapping("/api/clientes/{nroCliente}/registrosInstalaciones")
    public RegistroInstalacion registrar(@PathVariable int nroCliente, @RequestParam(required = false) String hash) {
        RegistroInstalacion r = new RegistroInstalacion();
        r.setNroInstalacion(datos.registrar(nroCliente, hash).nroInstalacion);
        r.setCliente(datos.cliente(nroCliente).cliente);
        return r;
    }

    @PostMapping("/api/security/challenges")
    public ResponseEntity<String> desafio(@RequestParam int nroCliente, @RequestParam int nroInstalacion) {
        Datos.Instalacion i = datos.instalacion(nroCliente, nroInstalacion);
        if (i == null) {
            throw new Falla(403, 1, "Instalación no habilitada");
        }
        return ResponseEntity.ok().contentType(MediaType.TEXT_PLAIN).body(Datos.cifrar(Datos.CADENA_DESAFIO, i.hash));
    }

    @GetMapping("/api/clientes/{nroCliente}/instalaciones/{nroInstalacion}")
    public CatalogoInstalacion instalacion(@PathVariable int nroCliente, @PathVariable int nroInstalacion, @RequestAttribute("usuario") String usuario) {
        if (!usuario.equals(nroCliente + "-" + nroInstalacion)) {
            throw new Falla(403, 13, "La instalación no coincide con las credenciales presentadas.");
        }
        CatalogoInstalacion c = new CatalogoInstalacion();
        c.setNroCliente(nroCliente);
        c.setNroInstalacion(nroInstalacion);
        c.setHabilitado(true);
        c.setPermiteCambiarClave(true);
        c.setRegistroHabilitado(true);
        c.setPedidoHabilitado(true);
        c.setCuentaCorrienteHabilitada(true);
        return c;
    }

    @PostMapping("/api/registrosActividad")
    public void registrosActividad(@RequestBody List<Object> registros, @RequestAttribute("usuario") String usuario) {
        datos.registrarActividad(usuario, registros);
    }

    @PostMapping("/api/pedidos")
    public void pedido(@RequestBody Pedido pedido, @RequestAttribute("usuario") String usuario) {
        Datos.Pedido r = datos.recibir(usuario, pedido);
        notificar(usuario, "Recibimos su pedido " + r.nroOrigen + ": lo registramos con el número " + r.nropedcb + ".");
    }

    @GetMapping("/api/pedidos")
    public List<PedidoCabecera> pedidos(@RequestParam(required = false) String estado, @RequestParam(required = false) String fechaInicio,
            @RequestParam(required = false) String fechaFin, @RequestAttribute("nroCliente") int nroCliente) {
        long desde = fechaInicio == null ? Long.MIN_VALUE : fecha(fechaInicio, "dd-MM-yyyy").getTime();
        long hasta = fechaFin == null ? Long.MAX_VALUE : fecha(fechaFin, "dd-MM-yyyy").getTime() + 86400000L;
        String nombre = datos.cliente(nroCliente).cliente.getNombre();
        return datos.pedidos(nroCliente).stream()
                .filter(p -> estado == null || p.finalizado == "FINALIZADO".equals(estado))
                .filter(p -> p.fecha >= desde && p.fecha < hasta)
                .map(p -> new PedidoCabecera(p.nropedcb, 'C', p.nroOrigen, p.nroCliente, nombre, new Date(p.fecha), new Date(p.fecha),
                        p.finalizado ? "F" : "I", p.finalizado ? 'S' : 'N', p.sucursal.charAt(0), p.finalizado ? 'N' : 'S',
                        p.comentario, p.pedidoPlazo == null ? 0 : p.pedidoPlazo.shortValue()))
                .collect(Collectors.toList());
    }

    @GetMapping("/api/pedidos/{nroPedido}/items")
    public List<PedidoItem> itemsPedido(@PathVariable long nroPedido, @RequestAttribute("nroCliente") int nroCliente) {
        return datos.pedidos(nroCliente).stream().filter(p -> p.nropedcb == nroPedido).flatMap(p -> p.items.stream()).collect(Collectors.toList());
    }

    // A "desde" after today asks for the pending (not cancelled) movements.
    @GetMapping("/api/cuentasCorrientes/comprobantes")
    public List<ComprobanteCuentaCorriente> movimientos(@RequestParam(required = false) String desde, @RequestAttribute("nroCliente") int nroCliente) {
        int corte = desde == null ? 0 : Integer.parseInt(desde);
        Predicate<ComprobanteCuentaCorriente> filtro = corte > hoy() ? m -> m.getCanc12() == 'N' : m -> m.getFeci12() >= corte;
        return datos.cliente(nroCliente).movimientos.stream().filter(filtro).collect(Collectors.toList());
    }

    @GetMapping("/api/cuentasCorrientes/saldo")
    public Float saldo(@RequestParam String fechaDesde, @RequestAttribute("nroCliente") int nroCliente) {
        int corte = numerica(fecha(fechaDesde, "dd-MM-yyyy"));
        Datos.ClienteSemilla c = datos.cliente(nroCliente);
        return c.saldoInicial + (float) c.movimientos.stream().filter(m -> m.getFech12() < corte)
                .mapToDouble(m -> m.getDhtco() == 'D' ? m.getImpo12().doubleValue() : -m.getImpo12().doubleValue()).sum();
    }

    // One entry per voucher, in date order, adding up its rows.
    @GetMapping(value = "/api/comprobantes", params = "fechaDesde")
    public List<Comprobante> comprobantes(@RequestParam String fechaDesde, @RequestParam String fechaHasta, @RequestAttribute("nroCliente") int nroCliente) {
        int desde = numerica(fecha(fechaDesde, "dd-MM-yyyy"));
        int hasta = numerica(fecha(fechaHasta, "dd-MM-yyyy"));
        Map<String, Comprobante> porComprobante = new LinkedHashMap<>();
        datos.cliente(nroCliente).movimientos.stream().filter(m -> m.getFech12() >= desde && m.getFech12() <= hasta)
                .sorted(Comparator.comparingInt(ComprobanteCuentaCorriente::getFech12)).forEach(m -> {
                    Comprobante c = porComprobante.computeIfAbsent(nombre(m), k -> new Comprobante());
                    c.setSaldo((c.getSaldo() == null ? 0f : c.getSaldo()) + m.getImpo12().floatValue());
                    c.setDebeOHaber(String.valueOf(m.getDhtco()));
                    c.setDescripcion(m.getAbrtco());
                    c.setDescripcionCatalogo(nombre(m).replace('_', ' '));
                    c.setFecha(FechaDB2Utils.convertirAFecha(m.getFech12()).getTime());
                    c.setLetra(String.valueOf(m.getLetr12()));
                    c.setNroComprobante(m.getComp12());
                    c.setPuntoVenta(Integer.valueOf(m.getPvta12()));
                });
        return new ArrayList<>(porComprobante.values());
    }

    @GetMapping(value = "/api/comprobantes", params = "numeroComprobante")
    public ResponseEntity<byte[]> comprobantePdf(@RequestParam int puntoVenta, @RequestParam String letraComprobante, @RequestParam long numeroComprobante,
            @RequestParam short tipoComprobante, @RequestAttribute("nroCliente") int nroCliente) {
        Datos.ClienteSemilla c = datos.cliente(nroCliente);
        List<ComprobanteCuentaCorriente> filas = c.movimientos.stream().filter(m -> m.getPvta12() == puntoVenta
                && letraComprobante.equals(String.valueOf(m.getLetr12())) && m.getComp12() == numeroComprobante
                && m.getTipo12() == tipoComprobante).collect(Collectors.toList());
        if (filas.isEmpty()) {
            throw new Falla(500, 8, "No existe el comprobante pedido");
        }
        return pdf(nombre(filas.get(0)), c.cliente.getNombre() + " (cliente " + nroCliente + ")", filas);
    }

    @GetMapping("/api/cuentasCorrientes")
    public ResponseEntity<byte[]> resumenPdf(@RequestParam String fechaDesde, @RequestParam String fechaHasta, @RequestAttribute("nroCliente") int nroCliente) {
        int desde = numerica(fecha(fechaDesde, "dd-MM-yyyy"));
        int hasta = numerica(fecha(fechaHasta, "dd-MM-yyyy"));
        Datos.ClienteSemilla c = datos.cliente(nroCliente);
        return pdf("Resumen_" + nroCliente + "_" + desde + "_" + hasta,
                c.cliente.getNombre() + " (cliente " + nroCliente + "), saldo inicial " + saldo(fechaDesde, nroCliente),
                c.movimientos.stream().filter(m -> m.getFech12() >= desde && m.getFech12() <= hasta).collect(Collectors.toList()));
    }

    @GetMapping("/api/reclamosGarantia")
    public List<ReclamoGarantia> reclamos(@RequestParam String fechaDesde, @RequestAttribute("nroCliente") int nroCliente) {
        Date desde = fecha(fechaDesde, "dd-MM-yyyy");
        return datos.cliente(nroCliente).reclamos.stream().filter(r -> !r.getFeccrga().before(desde)).collect(Collectors.toList());
    }

    @GetMapping("/api/reclamosGarantiaLogs")
    public List<ReclamoGarantiaLog> reclamosLogs(@RequestParam int nroRel, @RequestAttribute("nroCliente") int nroCliente) {
        return datos.cliente(nroCliente).reclamosLogs.stream().filter(l -> l.getIdrelrga() == nroRel).collect(Collectors.toList());
    }

    @PostMapping("/api/stocks/query")
    public Stock stock(@RequestBody JsonNode consulta) throws IOException {
        Stock s = stock(datos.json.treeToValue(consulta.get("idArticulo"), ArticuloPK.class), "");
        for (JsonNode alternativa : consulta.path("alternativas")) {
            s.getAlternativas().add(stock(datos.json.treeToValue(alternativa, ArticuloPK.class), "Alternativa"));
        }
        return s;
    }

    private Stock stock(ArticuloPK pk, String alternativa) {
        String[] estado = STOCK[Math.floorMod(Objects.hash(pk.getMarcaId(), pk.getCodigo(), pk.getSupermedida()), STOCK.length)];
        Stock s = new Stock();
        s.setIdArticulo(pk);
        s.setColor(estado[0]);
        s.setDescripcionDisponibilidad(estado[1]);
        s.setDescripcionAlternativa(alternativa);
        s.setNotificationVisible(estado == STOCK[2]);
        return s;
    }

    @GetMapping("/api/promociones")
    public Promociones promociones(@RequestAttribute("nroCliente") int nroCliente) {
        Promociones p = new Promociones();
        p.setPromocionesActivas(datos.cliente(nroCliente).promociones);
        p.setPublicidadesActivas(datos.cliente(nroCliente).publicidades);
        return p;
    }

    @GetMapping("/api/descuentos")
    public List<Descuento> descuentos(@RequestAttribute("nroCliente") int nroCliente) {
        return datos.cliente(nroCliente).descuentos;
    }

    // Sends a notification to a connected installation ("cliente-instalacion"); answers whether it was connected.
    @PostMapping("/admin/notificaciones")
    public Map<String, Boolean> notificacion(@RequestParam String usuario, @RequestParam String texto) {
        return Map.of("enviada", notificar(usuario, texto));
    }

    private boolean notificar(String usuario, String texto) {
        if (usuarios.getUser(usuario) == null) {
            return false;
        }
        mensajes.convertAndSendToUser(usuario, "/queue/notifications", Map.of("message", texto, "receptionDate", System.currentTimeMillis(), "read", false),
                Map.of("ack", UUID.randomUUID().toString()));
        return true;
    }

    private static String nombre(ComprobanteCuentaCorriente m) {
        return String.format("%s_%s_%04d_%08d", m.getAbrtco(), m.getLetr12(), m.getPvta12(), m.getComp12());
    }

    private static Date fecha(String texto, String formato) {
        try {
            return new SimpleDateFormat(formato).parse(texto);
        } catch (ParseException e) {
            throw new Falla(500, 0, "Fecha no válida: " + texto);
        }
    }

    private static int numerica(Date fecha) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(fecha));
    }

    private static int hoy() {
        return numerica(new Date());
    }

    private static ResponseEntity<byte[]> pdf(String nombre, String encabezado, List<ComprobanteCuentaCorriente> filas) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document d = new Document();
        try {
            PdfWriter.getInstance(d, out);
            d.open();
            d.add(new Paragraph(nombre.replace('_', ' ')));
            d.add(new Paragraph(encabezado));
            for (ComprobanteCuentaCorriente m : filas) {
                d.add(new Paragraph(FechaDB2Utils.convertirAFechaTradicional(m.getFech12()) + "  " + nombre(m).replace('_', ' ') + "  "
                        + m.getDhtco() + "  $ " + m.getImpo12().setScale(2, RoundingMode.HALF_UP)));
            }
            d.close();
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_PDF).header("Content-Disposition", "attachment; filename=" + nombre + ".pdf")
                .body(out.toByteArray());
    }

    // An error the client understands: HTTP status plus the {code, message} body.
    static class Falla extends RuntimeException {
        final int status;
        final int code;

        Falla(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
