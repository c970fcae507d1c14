/*
 * Runs ordered GUI tests of orders and budgets on one main window, opened in abrirElMarco and kept
 * in static fields. Each test relies on what earlier ones left: the order built in test 1 is sent
 * in test 2, and test 4 lists the orders sent in tests 2 and 3. Helpers open screens
 * (abrirPedidos, buscar), find rows and cells (fila, celdaNodo, celda), answer the quantity and
 * text dialogs (cantidad, rechazada, escribir) and read back what the server received (recibido).
 * Actions that open a modal dialog are queued with lanzar and answered from the test thread; other
 * actions run with hacer, which waits for them.
 */
package ar.com.syrador;

import static ar.com.syrador.Marco.bean;
import static ar.com.syrador.Marco.boton;
import static ar.com.syrador.Marco.cerrar;
import static ar.com.syrador.Marco.clic;
import static ar.com.syrador.Marco.hacer;
import static ar.com.syrador.Marco.lanzar;
import static ar.com.syrador.Marco.nodo;
import static ar.com.syrador.Marco.responder;
import static ar.com.syrador.Marco.tecla;
import static ar.com.syrador.Marco.texto;
import static ar.com.syrador.Programa.enFx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.client.model.Pedido;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidadesLocales.DTOArticulo;
import ar.com.syrador.entidadesLocales.DTORenglonPresupuesto;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServiceNotificacion;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.servicios.ServicePresupuesto;
import ar.com.syrador.utiles.DateTimeFormat;
import ar.com.syrador.websocket.client.DefaultStompSessionManager;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.stage.Stage;
import javafx.stage.Window;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Orders and budgets in the order a user runs them on one main window: the order built first is the one sent next.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PedidosPresupuestosTest {
    /**
     * Scene of the main window, set once in abrirElMarco and shared by every test and helper.
     */
    static Scene escena;
    static ServicePedidos pedidos;
    static ServicePresupuesto presupuestos;
    /**
     * Product controller, used in test 3 to open the instant order window directly for a result
     * row.
     */
    static ControladorProducto producto;

    @BeforeAll
    static void abrirElMarco() throws Exception {
        Programa.instalar();
        pedidos = bean(ServicePedidos.class);
        presupuestos = bean(ServicePresupuesto.class);
        producto = bean(ControladorProducto.class);
        // Whatever other classes stored, the program starts with no stored order and an empty budget: it makes a new order.
        hacer(() -> {
            // Stored orders, current order lines, the selected order and the budget lines are
            // cleared in one FX call before the frame opens.
            pedidos.getPedidosAlmacenados().forEach(pedidos::borrarPedido);
            pedidos.getPedidoActual().clear();
            bean(ControladorPedidos.class).setPedidoSeleccionado(null);
            presupuestos.getArticulosPresupuestoActual().clear();
        });
        escena = Marco.abrir(KeyCode.F2);
    }

    // Parts go into the current order from the results (button, quantity 1000 refused) and from the part
    // sheet; the line's quantity is edited (0 refused), its alternatives flag cleared, a line removed; an order is
    // created, chosen, renamed and deleted.
    @Test
    @Order(1)
    void armaElPedidoActual() throws Exception {
        // P101 goes in through the results button: the quantity dialog refuses 1000 and stays
        // open, and 3 is then accepted in that same dialog.
        TableView<DTOArticulo> resultados = buscar("pastilla");
        hacer(() -> resultados.getSelectionModel().select(fila(resultados, "FRT P101")));
        lanzar(() -> boton(escena.getRoot(), "Agregar al pedido (+)").fire());
        rechazada("1000");
        cantidad("3");
        hacer(() -> resultados.getSelectionModel().select(fila(resultados, "FRT P102")));
        hacer(() -> resultados.fireEvent(tecla(KeyCode.ENTER)));
        Scene ficha = Marco.ventana("FRT P102");
        // The click is queued because the quantity dialog waits in its own window; the sheet is
        // closed once the quantity has been accepted.
        lanzar(() -> clic(ficha.lookup("#imgAgregaPedido")));
        cantidad("2");
        cerrar(ficha);

        TableView<PedidoItem> tabla = abrirPedidos();
        PedidoCabecera actual = bean(ControladorPedidos.class).getPedidoSeleccionado();
        // lineas sorts its strings, so the check does not depend on row order.
        assertEquals(List.of("FRT P101 x3", "FRT P102 x2"), lineas(pedidos.getItemsPedido(actual)));
        // Row 0 is P101 here, since deleting row 1 below leaves P101. Its edit cell reopens the
        // quantity dialog, which refuses 0 and takes 6.
        lanzar(() -> clic(celda(tabla, ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_EDIT, 0)));
        rechazada("0");
        cantidad("6");
        // The alternatives flag is cleared on row 0; it is stored, and the saved line's
        // aceptaalternativa reads the text false.
        hacer(() -> ((CheckBox) celda(tabla, ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_ALTERNATIVAS, 0)).fire());
        // Deleting row 1 (P102) opens no dialog, so hacer can wait for it.
        hacer(() -> clic(celda(tabla, ControladorPedidos.PEDIDOS_ALMACENADOS_COLUMN_DELETE, 1)));
        List<PedidoItem> guardados = pedidos.getItemsPedido(actual);
        assertEquals(List.of("FRT P101 x6"), lineas(guardados));
        assertEquals("false", guardados.get(0).getAceptaalternativa());
        assertEquals(List.of("FRT P101 x6"), enFx(() -> lineas(tabla.getItems())));

        ComboBox<PedidoCabecera> combo = nodo(escena, "#pedidosAlmacenados");
        // Nuevo asks for a name in a text dialog. The new order becomes the combo's value and
        // shows an empty table.
        lanzar(() -> boton(escena.getRoot(), "Nuevo").fire());
        escribir("Otro pedido");
        assertEquals("Otro pedido", enFx(() -> combo.getValue().getNombre()));
        assertTrue(enFx(() -> tabla.getItems().isEmpty()));
        // The first order is chosen again and renamed; its lines stay and show in the table again.
        hacer(() -> combo.getSelectionModel().select(actual));
        lanzar(() -> boton(escena.getRoot(), "Renombrar").fire());
        escribir("Taller Norte");
        assertEquals(List.of("FRT P101 x6"), enFx(() -> lineas(tabla.getItems())));
        hacer(() -> combo.getSelectionModel().select(combo.getItems().stream().filter(p -> p.getNombre().equals("Otro pedido")).findFirst().get()));
        // Borrar asks YES or NO first and then shows a notice closed with OK; both dialogs are
        // answered in turn.
        lanzar(() -> boton(escena.getRoot(), "Borrar").fire());
        responder(ButtonType.YES);
        responder(ButtonType.OK);
        List<String> nombres = pedidos.getPedidosAlmacenados().stream().map(PedidoCabecera::getNombre).collect(Collectors.toList());
        assertTrue(nombres.contains("Taller Norte") && !nombres.contains("Otro pedido"), nombres.toString());
        assertFalse(enFx(() -> combo.getItems().stream().anyMatch(p -> p.getNombre().equals("Otro pedido"))));
    }

    // The review window saves branch and comment and sends; the stand-in has the order, the local one is gone,
    // an empty order is current and the stand-in's notice reaches the bell.
    @Test
    @Order(2)
    void revisaYEnviaElPedido() throws Exception {
        // The private subscription field is read by reflection and awaited for up to 240 seconds.
        // The send's notice can only reach the bell once the program has subscribed.
        Object stomp = bean(DefaultStompSessionManager.class);
        Field suscripcion = DefaultStompSessionManager.class.getDeclaredField("subscription");
        suscripcion.setAccessible(true);
        Programa.esperar(() -> suscripcion.get(stomp), 240);
        abrirPedidos();
        // The local order is kept so the test can check later that sending removed it from the
        // stored orders.
        PedidoCabecera local = bean(ControladorPedidos.class).getPedidoSeleccionado();
        lanzar(() -> boton(escena.getRoot(), "Detalles / Enviar").fire());
        Scene envio = Marco.ventana("Envío de pedidos");
        hacer(() -> {
            ((TextInputControl) envio.lookup("#comentarioPedido")).setText("Entregar el martes");
            // elegir picks the first branch whose text contains Córdoba.
            elegir((ComboBox<?>) envio.lookup("#comboSucursales"), "Córdoba");
        });
        lanzar(() -> boton(envio.getRoot(), "Enviar pedido").fire());
        // YES confirms the send, and OK closes the result notice.
        responder(ButtonType.YES);
        responder(ButtonType.OK);

        // recibido looks up the sent order on the server by its comment, among the headers
        // returned by getPedidosCabecera(5, 0).
        ar.com.syrador.client.model.PedidoCabecera enviado = recibido("Entregar el martes");
        // The Córdoba branch chosen above reaches the server as code C.
        assertEquals('C', enviado.getCodscb());
        assertEquals(List.of("FRT P101 x6"), pedidos.getPedidoItem(enviado.getNropedcb()).stream()
                .map(i -> i.getArticulo().getCodigoComercial() + " x" + i.getPedidoitem().getCantpit()).collect(Collectors.toList()));
        assertFalse(pedidos.getPedidosAlmacenados().contains(local));
        PedidoCabecera nuevo = bean(ControladorPedidos.class).getPedidoSeleccionado();
        assertEquals("Nuevo Pedido", nuevo.getNombre());
        assertTrue(pedidos.getItemsPedido(nuevo).isEmpty());
        assertEquals(nuevo, enFx(() -> ((ComboBox<PedidoCabecera>) nodo(escena, "#pedidosAlmacenados")).getValue()));
        // The test waits until the bell count label has text, then checks that a stored notice
        // ends with the sent order's number.
        Programa.esperar(() -> texto(escena, "#notificationsCount"), 30);
        assertTrue(bean(ServiceNotificacion.class).findAllNotificaciones().stream()
                .anyMatch(n -> n.getMessage().endsWith("con el número " + enviado.getNropedcb() + ".")));
    }

    // The flash icon's window refuses quantity 0 and sends quantity, branch, term, alternatives and comment.
    @Test
    @Order(3)
    void enviaUnPedidoInstantaneo() throws Exception {
        TableView<DTOArticulo> resultados = buscar("encendido");
        // The instant window is opened through the controller with the IGN B502 row's item, not by
        // clicking the flash icon.
        hacer(() -> producto.onAddPedidoInstantaneo(resultados.getItems().get(fila(resultados, "IGN B502"))));
        Scene ventana = Marco.ventana("Enviar Pedido Instantáneo.");
        Parent raiz = ventana.getRoot();
        // Quantity 0 is refused: the send shows a notice, which is closed with OK, and the window
        // stays open for the second try.
        hacer(() -> ((TextInputControl) raiz.lookup("#txtCantidad")).setText("0"));
        lanzar(() -> boton(raiz, "Enviar").fire());
        responder(ButtonType.OK);
        hacer(() -> {
            ((TextInputControl) raiz.lookup("#txtCantidad")).setText("5");
            ((TextInputControl) raiz.lookup("#txtComentario")).setText("Retira cadete");
            ((CheckBox) raiz.lookup("#chkAceptaAlternativa")).setSelected(true);
            elegir((ComboBox<?>) raiz.lookup("#comboSucursales"), "Rosario");
            elegir((ComboBox<?>) raiz.lookup("#comboPlazos"), "Contado");
        });
        lanzar(() -> boton(raiz, "Enviar").fire());
        responder(ButtonType.YES);
        responder(ButtonType.OK);

        ar.com.syrador.client.model.PedidoCabecera enviado = recibido("Retira cadete");
        // Rosario reaches the server as branch code R and Contado as term 1. The item string joins
        // brand, code, quantity 5 and the alternatives flag.
        assertEquals('R', enviado.getCodscb());
        assertEquals(1, enviado.getPlacacb());
        ar.com.syrador.client.model.PedidoItem item = pedidos.getPedidoItem(enviado.getNropedcb()).get(0).getPedidoitem();
        assertEquals("IGN B502 x5 true", item.getMcait() + " " + item.getCodit() + " x" + item.getCantpit() + " " + item.getAceptaAlternativa());
        // A successful send closes the instant window.
        assertFalse(ventana.getWindow().isShowing());
    }

    // Not-finished orders are the two just sent; finished ones by period (seed: 25 and 45 days old); clicking
    // a header loads its items.
    @Test
    @Order(4)
    void muestraElHistorial() throws Exception {
        abrirPedidos();
        // Tab 1 holds the server's order history, which shows the unfinished orders first.
        hacer(() -> ((TabPane) escena.lookup("#tabPane")).getSelectionModel().select(1));
        TableView<ar.com.syrador.client.model.PedidoCabecera> cabeceras = nodo(escena, "#tablaCabeceraPedidos");
        // The history loads in the background, so the test polls until both comments from tests 2
        // and 3 appear.
        assertTrue(Programa.esperar(() -> cabeceras.getItems().stream().map(ar.com.syrador.client.model.PedidoCabecera::getComencb)
                .collect(Collectors.toList()).containsAll(List.of("Retira cadete", "Entregar el martes")), 20));
        hacer(() -> ((RadioButton) escena.lookup("#rdbFinalizados")).fire());
        ComboBox<String> periodo = nodo(escena, "#plazoCombo");
        assertTrue(enFx(periodo::isVisible));
        List<Integer> porPeriodo = new ArrayList<>();
        // Each of the first four periods is selected, and its row count is read in the same FX
        // call. The seed's finished orders are 25 and 45 days old, so 0, 0, 1, 2 means the third
        // period takes in the 25-day one and the fourth both.
        for (int i = 0; i < 4; i++) {
            int indice = i;
            porPeriodo.add(enFx(() -> {
                periodo.getSelectionModel().select(indice);
                return cabeceras.getItems().size();
            }));
        }
        assertEquals(List.of(0, 0, 1, 2), porPeriodo);
        hacer(() -> {
            // Order 1001 is listed among the finished orders; selecting it and clicking the table
            // loads its two items in the background.
            cabeceras.getSelectionModel().select(cabeceras.getItems().stream().filter(c -> c.getNropedcb() == 1001).findFirst().get());
            clic(cabeceras);
        });
        TableView<?> items = nodo(escena, "#tablaItemsCabeceraPedidos");
        Programa.esperar(() -> !items.getItems().isEmpty(), 20);
        assertEquals(2, items.getItems().size());
    }

    // Lines added with key P and the button, edited, removed, emptied, with their total; preview, save and
    // generate write PDFs carrying the settings' header and logo; stored PDFs are listed, opened (the screen stays
    // responsive) and deleted.
    @Test
    @Order(5)
    void armaYGuardaElPresupuesto() throws Exception {
        // A blank 560×160 PNG is written as the budget logo, and its width is later looked for
        // among the PDF's images.
        File logo = new File("target", "logo-presupuesto.png").getAbsoluteFile();
        ImageIO.write(new BufferedImage(560, 160, BufferedImage.TYPE_INT_RGB), "png", logo);
        ArrayList<Configuracion> ajustes = presupuestos.getConfiguracionesPresupuesto();
        presupuestos.getVariablePresupuesto("web", ajustes).setValor("www.elsol.example");
        presupuestos.getVariablePresupuesto("cuit", ajustes).setValor("30-71234567-8");
        presupuestos.getVariablePresupuesto("rutaimagen", ajustes).setValor(logo.getPath());
        bean(ServiceConfiguracion.class).guardarConfiguraciones(ajustes);
        // The budget number is read before saving: the saved file is named norte-<numero>.pdf, and
        // the file generated later uses numero + 1.
        String numero = presupuestos.getVariablePresupuesto("numero", ajustes).getValor();

        TableView<DTOArticulo> resultados = buscar("pastilla");
        hacer(() -> resultados.getSelectionModel().select(fila(resultados, "FRT P101")));
        // Key P adds P101 to the budget with quantity 2, and the button adds P102 with quantity 1;
        // both are queued because the quantity dialog waits.
        lanzar(() -> resultados.fireEvent(tecla(KeyCode.P)));
        cantidad("2");
        hacer(() -> resultados.getSelectionModel().select(fila(resultados, "FRT P102")));
        lanzar(() -> boton(escena.getRoot(), "Agregar al presupuesto (P)").fire());
        cantidad("1");
        abrirPedidos();
        TableView<DTORenglonPresupuesto> tabla = nodo(escena, "#tablaPresupuesto");
        hacer(() -> ((TabPane) escena.lookup("#tabPane")).getSelectionModel().select(2));
        // Row 1 (P102) goes to 4. Worked total: P101 2 × 18450 = 36900, plus P102 4 × 23100 =
        // 92400, gives 129300.
        lanzar(() -> clic(celda(tabla, ControladorPedidos.TABLE_PRESUPUESTO_COLUMN_COLUMN_EDIT, 1)));
        cantidad("4");
        assertEquals("Total: $129300,00", enFx(() -> texto(escena, "#labelTotalPresupuesto")));
        assertEquals(4, enFx(() -> ((TableCell<?, ?>) celdaNodo(tabla, ControladorPedidos.TABLE_PRESUPUESTO_COLUMN_CANTIDAD, 1)).getItem()));

        // Vista previa writes temp.pdf into the budgets directory.
        hacer(() -> boton(escena.getRoot(), "Vista previa").fire());
        assertTrue(new File(presupuestos.getDirectorioPresupuestos(), "temp.pdf").isFile());
        hacer(() -> boton(escena.getRoot(), "Administrar").fire());
        Scene gestion = Marco.ventana("Gestión de presupuestos");
        hacer(() -> {
            ((TextInputControl) gestion.lookup("#nombreCliente")).setText("norte");
            ((TextInputControl) gestion.lookup("#razonSocialCliente")).setText("Taller Norte SRL");
        });
        lanzar(() -> boton(gestion.getRoot(), "Guardar").fire());
        responder(ButtonType.OK);
        File guardado = new File(presupuestos.getDirectorioPresupuestos(), "norte-" + numero + ".pdf");
        // The first page's text must carry the header settings, the client's business name, the
        // unit price, the line total and the sum.
        String texto = PdfTextExtractor.getTextFromPage(new PdfReader(guardado.getPath()), 1);
        for (String esperado : new String[] { "www.elsol.example", "30-71234567-8", "Taller Norte SRL", "$ 23100", "92400", "Subtotal", "$ 129300" }) {
            assertTrue(texto.contains(esperado), esperado + " no aparece en:\n" + texto);
        }
        PdfReader lector = new PdfReader(guardado.getPath());
        // The logo is found among page 1's image XObjects by its width of 560.
        assertTrue(lector.getPageResources(1).getAsDict(PdfName.XOBJECT).getKeys().stream()
                .anyMatch(k -> lector.getPageResources(1).getAsDict(PdfName.XOBJECT).getAsStream(k).getAsNumber(PdfName.WIDTH).intValue() == 560));

        // Deleting row 0 (P101, 36900) leaves 92400, the P102 line alone.
        hacer(() -> clic(celda(tabla, ControladorPedidos.TABLE_PRESUPUESTO_COLUMN__DELETE, 0)));
        assertEquals("Total: $92400,00", enFx(() -> texto(escena, "#labelTotalPresupuesto")));
        hacer(() -> boton(escena.getRoot(), "Administrar").fire());
        hacer(() -> ((TextInputControl) gestion.lookup("#nombreCliente")).setText("sur"));
        hacer(() -> boton(gestion.getRoot(), "Generar").fire());
        // Generar takes the next number, one past the saved budget's, and the new file must then
        // be in the stored-budget combo along with the saved one.
        String generado = "sur-" + (Integer.parseInt(numero) + 1) + ".pdf";
        assertTrue(new File(presupuestos.getDirectorioPresupuestos(), generado).isFile());
        ComboBox<String> almacenados = nodo(escena, "#presupuestosAlmacenados");
        assertTrue(enFx(() -> almacenados.getItems().containsAll(List.of(guardado.getName(), generado))));
        // Opening it hands the file to the desktop off the JavaFX thread: a hang there would time this call out.
        hacer(() -> almacenados.getSelectionModel().select(generado));

        hacer(() -> boton(escena.getRoot(), "Administrar").fire());
        ListView<String> lista = (ListView<String>) gestion.lookup("#listaPresupuestos");
        hacer(() -> lista.getSelectionModel().select(guardado.getName()));
        // Eliminar shows an OK notice. The file is then gone from disk and from both the combo and
        // the window's list.
        lanzar(() -> boton(gestion.getRoot(), "Eliminar").fire());
        responder(ButtonType.OK);
        assertFalse(guardado.exists());
        assertFalse(enFx(() -> almacenados.getItems().contains(guardado.getName()) || lista.getItems().contains(guardado.getName())));
        cerrar(gestion);

        // Vaciar empties both the table and the service's current budget, and the total label
        // shows zero.
        hacer(() -> boton(escena.getRoot(), "Vaciar").fire());
        assertTrue(enFx(() -> tabla.getItems().isEmpty() && presupuestos.getArticulosPresupuestoActual().isEmpty()));
        assertEquals("Total: $0,00", enFx(() -> texto(escena, "#labelTotalPresupuesto")));
    }

    // Rules the jobs rest on: an order the server already has is sent from the review window as a success (the local
    // copy is removed, the server keeps one), and a budget holds at most 30 different parts (one already in it adds up).
    @Test
    @Order(6)
    void reglasDeEnvioYDePresupuesto() throws Exception {
        Articulo filtro = buscar("filtro").getItems().get(0).getUnArticulo();
        // A local order with term 7, branch S and one filter line is saved, then sent straight to
        // the server with enviarPedidoSec. Its origin number and timestamp come from the local
        // order, so the later send from the window describes the same order.
        PedidoCabecera local = pedidos.guardarPedido("Ya enviado", "Reintento", pedidos.getPedidoPlazo(7), pedidos.getSucursal("S"));
        PedidoItem item = new PedidoItem(1, "true", local, filtro.getArticuloPK(), "Filtrol", filtro.getCodigoComercial(), filtro.getDescripcion(), false);
        item.getPedidoItemPK().setItem(1);
        pedidos.guardarPedidoItem(item);
        Pedido anterior = new Pedido();
        anterior.setNroOrigen(local.getId().longValue());
        anterior.setTimeStamp(DateTimeFormat.PEDIDO_CABECERA.parse(local.getFechahora()).getTime());
        anterior.setSucursal("S");
        anterior.setPedidoPlazo(7);
        anterior.setItems(new ArrayList<>());
        bean(ServiceArcoreRefactor.class).enviarPedidoSec(anterior);
        abrirPedidos();
        hacer(() -> ((ComboBox<PedidoCabecera>) nodo(escena, "#pedidosAlmacenados")).getSelectionModel().select(local));
        lanzar(() -> boton(escena.getRoot(), "Detalles / Enviar").fire());
        Scene envio = Marco.ventana("Envío de pedidos");
        lanzar(() -> boton(envio.getRoot(), "Enviar pedido").fire());
        responder(ButtonType.YES);
        // The repeated send is reported with Éxito in the dialog's header.
        assertEquals("Éxito", Marco.dialogo(null).getHeaderText());
        responder(ButtonType.OK);
        assertFalse(pedidos.getPedidosAlmacenados().contains(local));
        // Only one server header carries the local id as its origin number.
        assertEquals(1, pedidos.getPedidosCabecera(5, 0).stream().filter(c -> c.getNrpeorcb() == local.getId()).count());

        List<DTORenglonPresupuesto> renglones = presupuestos.getArticulosPresupuestoActual();
        renglones.clear();
        // Fills the budget with 30 distinct parts, codes C0 to C29, each counting 1 toward the
        // total.
        for (int i = 0; i < 30; i++) {
            renglones.add(new DTORenglonPresupuesto(new Articulo("M", "C" + i, ""), 1, 10));
        }
        // A 31st different part is refused with ArcoreException.
        assertThrows(ArcoreException.class, () -> presupuestos.agregarAPresupuesto(filtro, 1));
        // Adding 2 to a part already in the budget raises that part's quantity instead of adding a
        // line: 30 lines, 30 + 2 = 32 units.
        presupuestos.agregarAPresupuesto(renglones.get(0).getArticulo(), 2);
        assertEquals(30, renglones.size());
        assertEquals(32, presupuestos.getCantidadArticulosPresupuesto());
        // The shared budget is emptied, so the program keeps none of these test lines.
        renglones.clear();
    }

    /**
     * Opens the orders screen on its first tab and returns the table of stored order lines.
     */
    static TableView<PedidoItem> abrirPedidos() throws Exception {
        hacer(() -> bean(ControladorMarcoGeneral.class).handlePedidosAction());
        hacer(() -> ((TabPane) escena.lookup("#tabPane")).getSelectionModel().select(0));
        return nodo(escena, "#tablaPedidosAlmacenados");
    }

    static TableView<DTOArticulo> buscar(String texto) throws Exception {
        // The table is emptied before the search, so the wait below only succeeds once new results
        // arrive; it waits up to 90 seconds.
        hacer(() -> bean(ControladorMarcoGeneral.class).handleProductosAction(0));
        TableView<DTOArticulo> resultados = nodo(escena, "#tablaArticulosBusquedaGeneral");
        hacer(() -> {
            resultados.getItems().clear();
            TextInputControl campo = nodo(escena, "#busquedaGeneral");
            campo.setText(texto);
            campo.fireEvent(tecla(KeyCode.ENTER));
        });
        Programa.esperar(() -> !resultados.getItems().isEmpty(), 90);
        return resultados;
    }

    /**
     * Returns the index of the row with that commercial code, and fails the test when the code is
     * absent.
     */
    static int fila(TableView<DTOArticulo> tabla, String codigo) {
        for (int i = 0; i < tabla.getItems().size(); i++) {
            if (tabla.getItems().get(i).getUnArticulo().getCodigoComercial().equals(codigo)) {
                return i;
            }
        }
        throw new AssertionError(codigo + " no está en los resultados");
    }

    static List<String> lineas(List<PedidoItem> items) {
        return items.stream().map(i -> i.getCodigoComercial() + " x" + i.getCantidad()).sorted().collect(Collectors.toList());
    }

    /**
     * Returns the first server header whose comment matches, or fails the test naming the comment.
     */
    static ar.com.syrador.client.model.PedidoCabecera recibido(String comentario) throws Exception {
        return pedidos.getPedidosCabecera(5, 0).stream().filter(c -> comentario.equals(c.getComencb())).findFirst()
                .orElseThrow(() -> new AssertionError("El stand-in no recibió el pedido \"" + comentario + "\""));
    }

    /**
     * Returns the showing window whose scene contains the selector, or null; the quantity dialog
     * is found by its field rather than by a title.
     */
    static Stage ventanaCon(String selector) {
        return (Stage) Window.getWindows().stream().filter(w -> w.isShowing() && w.getScene().lookup(selector) != null).findFirst().orElse(null);
    }

    // The quantity dialog (1 to 999): types the value and presses Aceptar.
    static void cantidad(String valor) throws Exception {
        Stage dialogo = Programa.esperar(() -> ventanaCon("#fieldValue"), 30);
        hacer(() -> {
            ((TextInputControl) dialogo.getScene().lookup("#fieldValue")).setText(valor);
            ((Button) dialogo.getScene().lookup("#buttonAccept")).fire();
        });
    }

    // A value out of 1..999: the dialog stays open and shows its error.
    static void rechazada(String valor) throws Exception {
        cantidad(valor);
        // The dialog stays open after a refusal, so the next cantidad call finds the same window
        // and types into it.
        assertTrue(Programa.esperar(() -> ventanaCon("#errorLabel").getScene().lookup("#errorLabel").isVisible(), 10));
    }

    /**
     * Answers the first open text dialog with the value and OK.
     */
    static void escribir(String valor) throws Exception {
        DialogPane dialogo = Marco.dialogo(null);
        hacer(() -> {
            ((TextInputControl) dialogo.lookup(".text-field")).setText(valor);
            ((Button) dialogo.lookupButton(ButtonType.OK)).fire();
        });
    }

    /**
     * Picks the first item whose toString contains the text; get fails when none does.
     */
    static <T> void elegir(ComboBox<T> combo, String texto) {
        combo.getSelectionModel().select(combo.getItems().stream().filter(o -> o.toString().contains(texto)).findFirst().get());
    }

    static Node celdaNodo(TableView<?> tabla, int columna, int fila) {
        // Layout runs first so the table creates its cells before the lookup; cells are matched by
        // column object and row index.
        tabla.layout();
        return tabla.lookupAll(".table-cell").stream().filter(c -> ((TableCell<?, ?>) c).getTableColumn() == tabla.getColumns().get(columna)
                && ((TableCell<?, ?>) c).getIndex() == fila).findFirst().orElseThrow(() -> new AssertionError("Sin celda " + columna + "," + fila));
    }

    static Node celda(TableView<?> tabla, int columna, int fila) {
        // Returns the cell's graphic node, the control that the tests click or fire.
        return ((TableCell<?, ?>) celdaNodo(tabla, columna, fila)).getGraphic();
    }
}
