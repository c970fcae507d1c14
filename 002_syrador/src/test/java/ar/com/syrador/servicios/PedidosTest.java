/*
 * Saves an order header through ServicePedidos, using plazo 7 and sucursal "S" from the seed data,
 * and adds one item. It then reads the stored orders back. It checks the header's linked sucursal
 * and plazo, that its stored creation time parses, and the item's quantity and article key.
 */
package ar.com.syrador.servicios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ar.com.syrador.entidades.ArticuloPK;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.utiles.DateTimeFormat;

import java.util.List;

import org.junit.jupiter.api.Test;

class PedidosTest extends ContextoTest {

	@Test
	void unPedidoGuardadoSeRecuperaConSusItems() throws Exception {
		ServicePedidos pedidos = bean(ServicePedidos.class);
		PedidoCabecera guardado = pedidos.guardarPedido("Pedido de prueba", "Entregar a la tarde", pedidos.getPedidoPlazo(7), pedidos.getSucursal("S"));
		PedidoItem item = new PedidoItem(3, "true", guardado, new ArticuloPK("M1", "A1", ""), "Marca uno", "FA-1", "Filtro de aceite", false);
		// The item number on the composite key is set to 1 before the item is saved.
		item.getPedidoItemPK().setItem(1);
		pedidos.guardarPedidoItem(item);

		List<PedidoCabecera> almacenados = pedidos.getPedidosAlmacenados();
		// Exactly one stored order is expected, so no test sharing this context may have stored
		// another before this one runs.
		assertEquals(1, almacenados.size());
		PedidoCabecera recuperado = almacenados.get(0);
		assertEquals("Central", recuperado.getSucursalId().getNombre());
		assertEquals(7, recuperado.getPedidoPlazoid().getId());
		// Sending the order parses the stored creation time back.
		assertTrue(DateTimeFormat.PEDIDO_CABECERA.parse(recuperado.getFechahora()).getTime() > 0);
		List<PedidoItem> items = pedidos.getItemsPedido(recuperado);
		assertEquals(1, items.size());
		assertEquals(3, items.get(0).getCantidad());
		assertEquals(new ArticuloPK("M1", "A1", ""), items.get(0).getArticuloPK());
	}
}
