/*
 * Builds and manages orders. Items for the order being assembled live in an in-memory list, while
 * saved order headers and their items are read and written through the JPA entity manager `em`.
 * `enviarPedido` turns a stored header and its items into the client-model `Pedido`, sends it
 * through `arcoreServiceRefactor`, and deletes the local copy once the send returns or the order
 * is reported as a duplicate. Branches and payment terms are cached in fields on first lookup,
 * while order header lists come from the remote service. Methods run in read-only transactions by
 * default, and each writing method declares its own `@Transactional`.
 */
package ar.com.syrador.servicios.impl;

import ar.com.syrador.client.exception.AuthenticationException;
import ar.com.syrador.client.exception.EnvioPedidoDuplicadoException;
import ar.com.syrador.client.exception.EnvioPedidoNoHabilitadoException;
import ar.com.syrador.client.model.Pedido;
import ar.com.syrador.client.model.PedidoCabecera;
import ar.com.syrador.entidades.Articulo;
import ar.com.syrador.entidades.PedidoEstado;
import ar.com.syrador.entidades.PedidoEstadoItem;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidades.PedidoPlazo;
import ar.com.syrador.entidades.Sucursal;
import ar.com.syrador.exceptions.ArcoreException;
import ar.com.syrador.exceptions.PedidoInconsistenteException;
import ar.com.syrador.servicios.ServiceArcoreRefactor;
import ar.com.syrador.servicios.ServiceArticulos;
import ar.com.syrador.servicios.ServiceCliente;
import ar.com.syrador.servicios.ServiceConfiguracion;
import ar.com.syrador.servicios.ServicePedidos;
import ar.com.syrador.utiles.DateTimeFormat;
import ar.com.syrador.utiles.DateUtils;
import ar.com.syrador.utiles.messages.Message;
import ar.com.syrador.webservice.dto.DTOPedidoitem;

import java.sql.Connection;
import java.sql.Statement;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Servicio para generar pedidos, mientras se va armando el pedido actual en
 * items, el pedido se encuentra en memoria y no por medio de persistencia y
 * luego se enviaría al servidor
 */
@Named
@Transactional(readOnly = true)
public class ServicePedidosBean extends BaseService implements ServicePedidos {

    private static final Logger logger = LoggerFactory.getLogger(ServicePedidosBean.class);

    /**
     * Estado codes accepted by getPedidosCabecera; any other value makes it return null.
     */
    static final int FINALIZADO = 4;
    static final int NO_FINALIZADO = 5;

    @Inject
    private ServiceArcoreRefactor arcoreServiceRefactor;

    @Inject
    private ServiceCliente clienteService;

    @Inject
    private ServiceConfiguracion configuracionService;

    @Inject
    private ServiceArticulos articuloService;

    /**
     * Filled lazily by the first getSucursal call and never reassigned afterwards in this class,
     * so branches added later to the table are not seen.
     */
    private ArrayList<Sucursal> cacheSucursales = null;

    /**
     * Filled lazily by getPlazoCancelacion on first use; getPedidoPlazos and getPedidoPlazo query
     * the table directly instead.
     */
    private ArrayList<PedidoPlazo> cachePedidosPlazos = null;

    private ArrayList<PedidoCabecera> pedidosCabeceraFinalizadosCache = null;
    private ArrayList<PedidoCabecera> pedidosCabeceraNoFinalizadosCache = null;
    /**
     * Earliest start date requested so far for finished headers; it is only moved to an earlier
     * date, never forward.
     */
    private Date fechaCacheDesde = null;

    /**
     * Current order being assembled in memory; entries are added by agregarAPedido and are not
     * persisted by it.
     */
    private ArrayList<PedidoItem> pedido = new ArrayList<>();
    /**
     * Static, so every instance of this class appends to the same list; items are only added here,
     * never merged or renumbered.
     */
    private static ArrayList<PedidoItem> pedidoInstantaneo = new ArrayList<>();

    @Override
    @Transactional
    public void setNombre(ar.com.syrador.entidades.PedidoCabecera pedidoCab) {
        // Bulk update by header id that sets only the name, so the passed entity is neither
        // attached nor merged, and other changed fields on it are ignored.
        Query consulta = em.createNamedQuery("PedidoCabecera.ActualizarNombre");
        consulta.setParameter("nombre", pedidoCab.getNombre());
        consulta.setParameter("idCabecera", pedidoCab.getId());
        consulta.executeUpdate();
    }

    /**
     * Agrega un articulo al pedido actual
     *
     * @param unItem el item a agregar
     */
    @Override
    public PedidoItem agregarAPedido(PedidoItem unItem) {
        // Merges by article key: if the article is already in the order its quantity grows,
        // otherwise the item is appended with the next item number.
        boolean encontrado = false;
        int maxNroPedidoItem = 0;
        PedidoItem retornar = null;
        if (unItem.isArticuloDeleted()) {
            // Rejected before the list is touched, so a deleted article never changes the current
            // order.
            throw new PedidoInconsistenteException(Message.PEDIDO_ARTICULO_NO_DISPONIBLE);
        }

        // Example: with item 1 (article A, qty 2) and item 2 (article B, qty 1), adding A qty 3
        // makes item 1 qty 5 and returns it; adding C gets number 3.
        for (PedidoItem item : pedido) {
            if (item.getArticuloPK().equals(unItem.getArticuloPK())) {
                item.setCantidad(item.getCantidad() + unItem.getCantidad());
                encontrado = true;
                retornar = item;
            }
            // Obtengo el ultimo item de mi pedido
            maxNroPedidoItem = item.getPedidoItemPK().getItem();
        }

        // New numbers follow the number of the last element in list order, which is not
        // necessarily the highest number present.
        if (!encontrado) {
            // Pongo el nro de item que siga en la secuencia
            unItem.getPedidoItemPK().setItem(maxNroPedidoItem + 1);
            pedido.add(unItem);
            retornar = unItem;
        }

        return retornar;
    }

    /**
     * Este método es utilizado para agregar un PedidoItem a un Pedido de tipo
     * instantaneo. Se toma en cuenta que el Nro de Item siempre será 1.
     *
     * @param unItem el item a agregar
     */
    @Override
    public PedidoItem agregarAPedidoInstantaneo(PedidoItem unItem) {
        // The item number is set before the deleted check, so a rejected item still has its key
        // changed to 1.
        unItem.getPedidoItemPK().setItem(1);
        if (unItem.isArticuloDeleted()) {
            throw new PedidoInconsistenteException(Message.PEDIDO_ARTICULO_NO_DISPONIBLE);
        }

        // Appended without checking for the same article, so repeated calls add separate entries.
        pedidoInstantaneo.add(unItem);

        return unItem;
    }

    /**
     * Borra / Actualiza un solo pedidoItem
     *
     * @param unItem
     */
    @Override
    @Transactional
    public void borrarDePedido(PedidoItem unItem) {
        // Works on the persisted item with the same key, not on the in-memory list; an item with
        // no stored row is ignored.
        PedidoItem actualizarItem = em.find(PedidoItem.class, unItem.getPedidoItemPK());
        if (actualizarItem != null) {
            // A quantity of zero deletes the row; any other value, including a negative one,
            // replaces the stored quantity on the managed entity, which is written at commit.
            if (unItem.getCantidad() == 0) {
                em.remove(actualizarItem);
            } else {
                actualizarItem.setCantidad(unItem.getCantidad());
            }
        }
    }

    /**
     * Indica si el item ya se encuentra en el pedido actual.
     *
     * @param unItem
     * @return
     */
    @Override
    public boolean existeArticulo(PedidoItem unItem) {
        // Compares item keys (order and item number), unlike the Articulo overload below, which
        // compares article keys.
        for (PedidoItem pedidoItem : pedido) {
            if (pedidoItem.getPedidoItemPK().equals(unItem.getPedidoItemPK())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean existeArticulo(Articulo unArticulo) {
        // Returns true on the first item whose article key matches.
        for (PedidoItem pedidoItem : pedido) {
            if (pedidoItem.getArticuloPK().equals(unArticulo.getArticuloPK())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PedidoItem getPedidoItem(Articulo unArticulo) {
        // Returns the first item with a matching article key, or null when the article is not in
        // the current order.
        for (PedidoItem pedidoItem : pedido) {
            if (pedidoItem.getArticuloPK().equals(unArticulo.getArticuloPK())) {
                return pedidoItem;
            }
        }
        return null;
    }

    /**
     * Borra el item del pedido
     *
     * @param unItem
     */
    @Override
    @Transactional
    public void borrarDePedidoCompleto(PedidoItem unItem) {
        // Deletes the stored item whatever its quantity; an unknown key is a no-op.
        PedidoItem actualizarItem = em.find(PedidoItem.class, unItem.getPedidoItemPK());
        if ((actualizarItem != null)) {
            em.remove(actualizarItem);
        }
    }

    @Override
    public int getCantidadArticulosPedido() {
        // Sums quantities rather than counting lines: items of qty 2 and 3 give 5, and an empty
        // order gives 0.
        int i = 0;
        for (PedidoItem item : pedido) {
            i += item.getCantidad();
        }
        return i;
    }

    @Override
    public List<PedidoItem> getPedidoActual() {
        // Returns the live list, not a copy, so changes made by the caller change the current
        // order.
        return pedido;
    }

    @Override
    public ArrayList<PedidoCabecera> getPedidosCabecera(int estado, int diasDesde) throws ArcoreException {
        // Start of the window is now minus diasDesde days; with diasDesde 30 only headers dated
        // after that moment are returned for finished orders.
        Date fechaActual = new Date();
        Date fechaInicio = DateUtils.addDays(fechaActual, -diasDesde);

        // limpio cache
        pedidosCabeceraFinalizadosCache = null;
        pedidosCabeceraNoFinalizadosCache = null;

        switch (estado) {
            case FINALIZADO:
                ArrayList<PedidoCabecera> pedidosFiltradosDevolver = new ArrayList<>();

                boolean actualizar = false;

                //Evalua si hay que ampliar el rango mediante comparación de fechas.
                if (fechaCacheDesde == null || fechaCacheDesde.after(fechaInicio)) {
                    actualizar = true;
                    fechaCacheDesde = fechaInicio;
                }

                //Si es la 1ra vez, lo obtiene del servidor.
                if (pedidosCabeceraFinalizadosCache == null || actualizar) {
                    pedidosCabeceraFinalizadosCache = (ArrayList<PedidoCabecera>) arcoreServiceRefactor
                            .getPedidoEspecializadoSec(estado, fechaInicio, fechaActual);
                }

                //Saca los pedidos anteriores a la fecha de inicio.
                for (PedidoCabecera unPedido : pedidosCabeceraFinalizadosCache) {
                    // Uses a strict after, so a header dated exactly at fechaInicio is excluded;
                    // this also trims results when the fetched range is wider than the one
                    // requested.
                    if (unPedido.getFechpcb().after(fechaInicio)) {
                        pedidosFiltradosDevolver.add(unPedido);
                    }
                }

                return pedidosFiltradosDevolver;
            case NO_FINALIZADO:
                // Unfinished orders are requested with no date range at all.
                pedidosCabeceraNoFinalizadosCache
                        = (ArrayList<PedidoCabecera>) arcoreServiceRefactor.getPedidoEspecializadoSec(estado, null, null);

                return pedidosCabeceraNoFinalizadosCache;
            default:
                // Unknown estado values return null rather than an empty list, so callers must
                // check for it.
                return null;
        }

    }

    @Override
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public List<DTOPedidoitem> getPedidoItem(long nroPedido) {
        // Runs with no transaction, suspending any caller transaction, because only the remote
        // service and the article lookup are used.
        List<ar.com.syrador.client.model.PedidoItem> pedidoItems = arcoreServiceRefactor.getPedidoItemSec(nroPedido);
        List<DTOPedidoitem> rtdo = new ArrayList<>();
        for (ar.com.syrador.client.model.PedidoItem pedidoItem : pedidoItems) {
            // Each remote item is paired with the local article found by its trimmed brand, code
            // and supermedida, so all three fields must be non-null.
            rtdo.add(new DTOPedidoitem(pedidoItem, articuloService.getArticulo(pedidoItem.getMcait().trim(),
                    pedidoItem.getCodit().trim(), pedidoItem.getSupit().trim())));
        }

        return rtdo;
    }

    @Override
    public Sucursal getSucursal(char idSucursal) {
        if (cacheSucursales == null) {
            cacheSucursales = getSucursales();
        }

        for (Sucursal sc : cacheSucursales) {
            // The char is turned into a one-character string so it can be compared with the String
            // id.
            if (sc.getId().equals(idSucursal + "")) {
                return sc;
            }
        }
        // An unknown id yields a new placeholder branch instead of null.
        return new Sucursal("No definida", "No definida");
    }

    @Override
    public Sucursal getSucursal(String idSucursal) {
        if (cacheSucursales == null) {
            cacheSucursales = getSucursales();
        }

        for (Sucursal sc : cacheSucursales) {
            // Concatenating with an empty string turns a null id into the text "null", which then
            // simply fails to match.
            if (sc.getId().equals(idSucursal + "")) {
                return sc;
            }
        }
        return new Sucursal("No definida", "No definida");
    }

    @Override
    public ArrayList<Sucursal> getSucursales() {
        TypedQuery<Sucursal> consultaSucursal = em.createNamedQuery("Sucursal.findAll", Sucursal.class);
        // Queries the table on every call; getSucursal keeps its own cached copy.
        return (ArrayList<Sucursal>) consultaSucursal.getResultList();
    }

    @Override
    public PedidoPlazo getPedidoPlazo(int dias) {
        TypedQuery<PedidoPlazo> consultaPedidoPlazo = em.createNamedQuery("PedidoPlazo.findById", PedidoPlazo.class);
        consultaPedidoPlazo.setParameter("id", dias);
        // The day count is used as the term id; getSingleResult throws when no term has that id.
        return consultaPedidoPlazo.getSingleResult();
    }

    @Override
    public ArrayList<PedidoPlazo> getPedidoPlazos() {
        TypedQuery<PedidoPlazo> consultaPedidoPlazo = em.createNamedQuery("PedidoPlazo.findAll", PedidoPlazo.class);
        // Queries on every call, without using cachePedidosPlazos.
        return (ArrayList<PedidoPlazo>) consultaPedidoPlazo.getResultList();
    }

    @Override
    @Transactional(readOnly = false)
    public ar.com.syrador.entidades.PedidoCabecera guardarPedido(String nombre, String comentario, PedidoPlazo plazo,
            Sucursal sucursal) {
        ar.com.syrador.entidades.PedidoCabecera pedidoRealizado = null;
        // The creation time is stored as text in the PEDIDO_CABECERA format; enviarPedido parses
        // it back with the same formatter, so the two must stay in sync.
        String fechaConFormato = DateTimeFormat.PEDIDO_CABECERA.format(new Date());

        pedidoRealizado = new ar.com.syrador.entidades.PedidoCabecera();

        pedidoRealizado.setNombre(nombre);
        pedidoRealizado.setFechahora(fechaConFormato);
        pedidoRealizado.setComentario(comentario);
        pedidoRealizado.setPedidoPlazoid(plazo);
        pedidoRealizado.setSucursalId(sucursal);
        // Starts with an empty item list; items are saved separately through guardarPedidoItem.
        pedidoRealizado.setPedidoItemList(new ArrayList<>(0));
        // Overrides the class read-only default so the new header can be inserted.
        em.persist(pedidoRealizado);

        return pedidoRealizado;
    }

    @Override
    @Transactional
    public void borrarPedido(ar.com.syrador.entidades.PedidoCabecera pc) {
        // Only the id is needed, since getReference avoids loading the header before removing it.
        ar.com.syrador.entidades.PedidoCabecera pedido = em.getReference(ar.com.syrador.entidades.PedidoCabecera.class,
                pc.getId());
        em.remove(pedido);
    }

    @Override
    public String getPlazoCancelacion(short placacb) {

        if (cachePedidosPlazos == null) {
            cachePedidosPlazos = getPedidosPlazos();
        }

        for (PedidoPlazo pp : cachePedidosPlazos) {
            // Linear scan of the cached terms; an id with no term gives "Sin definir".
            if ((pp.getId()) == placacb) {
                return pp.getDescripcion();
            }
        }
        return "Sin definir";
    }

    private ArrayList<PedidoPlazo> getPedidosPlazos() {
        TypedQuery<PedidoPlazo> consultaPedidoPlazo = em.createNamedQuery("PedidoPlazo.findAll", PedidoPlazo.class);
        return (ArrayList<PedidoPlazo>) consultaPedidoPlazo.getResultList();
    }

    @Override
    public String getPedidoEstadoItems(String codecb) {

        // Queried on every call; unlike terms, item states are not cached.
        ArrayList<PedidoEstadoItem> pei = getPedidosEstadosItems();

        for (PedidoEstadoItem pe : pei) {
            if (pe.getId().equals(codecb)) {
                return pe.getDescripcion();
            }
        }
        return "Sin definir";
    }

    @Override
    public String getPedidoEstado(String codecb) {

        // Queried on every call, then matched by id; no match gives "Sin definir".
        ArrayList<PedidoEstado> pes = getPedidosEstados();

        for (PedidoEstado pe : pes) {
            if (pe.getId().equals(codecb)) {
                return pe.getDescripcion();
            }
        }
        return "Sin definir";
    }

    private ArrayList<PedidoEstadoItem> getPedidosEstadosItems() {
        TypedQuery<PedidoEstadoItem> consultaPedidoEstadoItem = em.createNamedQuery("PedidoEstadoItem.findAll", PedidoEstadoItem.class);
        return (ArrayList<PedidoEstadoItem>) consultaPedidoEstadoItem.getResultList();
    }

    private ArrayList<PedidoEstado> getPedidosEstados() {
        Query consultaPedidoEstado = em.createNamedQuery("PedidoEstado.findAll");
        return (ArrayList<PedidoEstado>) consultaPedidoEstado.getResultList();
    }

    @Override
    public List<ar.com.syrador.entidades.PedidoCabecera> getPedidosAlmacenados() {
        Query consultaPedidoCabecera = em.createNamedQuery("PedidoCabecera.findAll");

        // Returns every stored header, with no filtering by state or date.
        return (ArrayList<ar.com.syrador.entidades.PedidoCabecera>) consultaPedidoCabecera.getResultList();
    }

    @Override
    public List<PedidoItem> getItemsPedido(ar.com.syrador.entidades.PedidoCabecera pc) {
        Query consultaItems = em.createNamedQuery("PedidoItem.findByPedidoCabeceraid");

        // Filters items by the header id, so only the id of the passed header is used.
        consultaItems.setParameter("pedidoCabeceraid", pc.getId());

        return (ArrayList<PedidoItem>) consultaItems.getResultList();
    }

    @Override
    @Transactional
    public void guardarPedido(ar.com.syrador.entidades.PedidoCabecera pedidoCabecera) {
        // Bulk update by id of name, branch, term and comment only; items are untouched, and
        // managed copies of the header are not refreshed by executeUpdate.
        Query consulta = em.createNamedQuery("PedidoCabecera.Actualizar");
        consulta.setParameter("nombre", pedidoCabecera.getNombre());
        consulta.setParameter("sucursal", pedidoCabecera.getSucursalId());
        consulta.setParameter("plazo", pedidoCabecera.getPedidoPlazoid());
        consulta.setParameter("comentario", pedidoCabecera.getComentario());
        consulta.setParameter("idCabecera", pedidoCabecera.getId());

        consulta.executeUpdate();
    }

    @Override
    @Transactional
    public void guardarPedidoInsCab(ar.com.syrador.entidades.PedidoCabecera pedidoInstantaneo) {
        // Inserts the passed header as a new entity.
        em.persist(pedidoInstantaneo);
    }

    @Override
    @Transactional
    public void guardarPedidoItem(PedidoItem pi) throws ArcoreException {

        // Items for deleted articles are refused before anything is written.
        if (pi.isArticuloDeleted()) {
            throw new PedidoInconsistenteException(Message.PEDIDO_ENVIO_INCONSISTENTE);
        }

        // Upsert: an existing row gets the new quantity and alternative flag, otherwise the item
        // is inserted as given.
        PedidoItem actualizarNativo = em.find(PedidoItem.class, pi.getPedidoItemPK());
        if (actualizarNativo != null) {
            actualizarNativo.setCantidad(pi.getCantidad());
            actualizarNativo.setAceptaalternativa(pi.getAceptaalternativa());
        } else {
            em.persist(pi);
        }
    }

    @Override
    @Transactional
    public void enviarPedido(ar.com.syrador.entidades.PedidoCabecera pc) throws ArcoreException {
        // Client-model items are built first, so any inconsistent item aborts the send before
        // anything reaches the server.
        ArrayList<ar.com.syrador.client.model.PedidoItem> pedidosItems = new ArrayList<ar.com.syrador.client.model.PedidoItem>();

        for (PedidoItem pi : pc.getPedidoItemList()) {
            if (pi.isArticuloDeleted()) {
                throw new PedidoInconsistenteException(Message.PEDIDO_ENVIO_INCONSISTENTE);
            }

            ar.com.syrador.client.model.PedidoItem pedidoItemAS = new ar.com.syrador.client.model.PedidoItem();

            // The flag is stored as text; only exactly "true" maps to true, any other text maps to
            // false.
            if (pi.getAceptaalternativa().equals("true")) {
                pedidoItemAS.setAceptaAlternativa(true);
            } else {
                pedidoItemAS.setAceptaAlternativa(false);
            }

            pedidoItemAS.setCantpit(pi.getCantidad());

            // The local article key is split into the three fields the remote item uses.
            pedidoItemAS.setMcait(pi.getArticuloPK().getMarcaId());
            pedidoItemAS.setCodit(pi.getArticuloPK().getCodigo());
            pedidoItemAS.setSupit(pi.getArticuloPK().getSupermedida());

            pedidosItems.add(pedidoItemAS);
        }

        //obtengo el codigo de instalacion y chequeo si es valida
        int numeroCliente = clienteService.getNumeroCliente();
        int numeroInstalacion = clienteService.getIdInstalacion();

        // Aborts only when both values are -1; one missing value alone does not stop the send.
        if (((numeroCliente == -1) && (numeroInstalacion == -1))) {
            throw new ArcoreException("Faltan datos para enviar el pedido");
        }

        // Checked after item conversion but before building the order, since the branch id is read
        // below.
        if (pc.getSucursalId() == null) {
            throw new ArcoreException(Message.PEDIDO_ENVIO_SUCURSAL_REQUERIDA);
        }

        Pedido pedido = new Pedido();
        try {
            // The local header id goes out as the origin number of the order.
            pedido.setNroOrigen(pc.getId().longValue());
            pedido.setSucursal(pc.getSucursalId().getId());
            pedido.setPedidoPlazo(pc.getPedidoPlazoid().getId());
            pedido.setComentario(pc.getComentario());
            pedido.setItems(pedidosItems);

            // Rebuilds the creation time from the text written by guardarPedido and sends it as
            // epoch milliseconds.
            Date creationDate = DateTimeFormat.PEDIDO_CABECERA.parse(pc.getFechahora());
            pedido.setTimeStamp(creationDate.getTime());

            logger.info("Enviando {}, fechaCreacion={}", pedido, pc.getFechahora());

            // The local copy is deleted only after the send returns; a duplicate response is also
            // treated as success, deleting the local copy without raising an error.
            arcoreServiceRefactor.enviarPedidoSec(pedido);

            // borrar el pedido enviado
            borrarPedido(pc);

        } catch (AuthenticationException ex) {
            // Authentication failures are rethrown as ArcoreException so callers handle a single
            // exception type.
            throw new ArcoreException("Error de Autenticación");
        } catch (EnvioPedidoNoHabilitadoException ex) {
            // A disabled send is reported with the same message as an authentication failure.
            throw new ArcoreException("Error de Autenticación");
        } catch (EnvioPedidoDuplicadoException ex) {
            // Borro el pedido local
            borrarPedido(pc);
            // Notifico que ya había sido enviado
            logger.info("El pedido {} fue enviado exitosamente con anterioridad. Continuar con el procesamiento normal...",
                    pedido.getNroOrigen());
        } catch (ParseException e) {
            // The stored creation time could not be parsed, so nothing was sent.
            throw new ArcoreException("La fecha de creación del pedido se encuentra corrupta");
        }
    }

    @Override
    @Transactional
    public void corroborarPedidoActual() {
        // The outer catch only logs, so callers never see a failure of this check.
        try {
            // Uses a raw JDBC connection with manual commit rather than the entity manager;
            // try-with-resources closes it.
            try (Connection con = crearConexionJDBC()) {
                con.setAutoCommit(false);
                Statement insercion = con.createStatement();
                try {
                    // The aplicarImpuestos row works as the marker: if it is missing, the whole
                    // configuracion table is wiped and reseeded with defaults.
                    if (configuracionService.getVariableConfiguracion("Descuento", "aplicarImpuestos") == null) {
                        // si no existe la configuración, la agrego completa
                        insercion.executeUpdate("DELETE FROM configuracion");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('1','Descuento','descuentoCaja1','0')");

                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('2','Descuento','descuentoCaja2','0')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('3','Descuento','descuentoCaja3','0')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('4','Descuento','descuentoCaja4','0')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('5','Descuento','descuentoRentabilidad','0')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('6','Descuento','descuentoImpuestos','0')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('7','Descuento','aplicarDescuentosArcore','false')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('8','Descuento','aplicarDescuentosCaja','false')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('9','Descuento','aplicarRentabilidad','false')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('10','Descuento','aplicarImpuestos','false')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('11','Presupuesto','numero','1')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('12','Presupuesto','web','')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('13','Presupuesto','cuit','')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('14','Presupuesto','ingBrutos','')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('15','Presupuesto','inicioActividades','')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('16','Presupuesto','formaPago','')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('17','Presupuesto','porcentajeDescuentos','')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('18','Presupuesto','subDctos','false')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('19','Presupuesto','subIVA','false')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('20','Presupuesto','rutaimagen','')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('21','Presupuesto','rutaimagen','')");
                        insercion.executeUpdate("INSERT INTO configuracion (id,finalidad,variable,valor) VALUES('22','Descuento','nombreColumnaPrecioFinal','Precio Final')");
                    }
                    // Commits even when nothing was changed, which ends the manual transaction.
                    con.commit();
                } catch (Exception e) {
                    // Any failure undoes the delete and the inserts together, then is passed to
                    // the outer catch for logging.
                    con.rollback();
                    throw e;
                }
            }
        } catch (Exception ex) {
            logger.error("No se pudo verificar o ingresar la configuración del pedido: {}", ex.getMessage());
        }
    }

    @Override
    public List<PedidoItem> getPedidosItems() {
        // Returns every stored item across all headers, not the in-memory current order.
        TypedQuery<PedidoItem> consultaPedidoItems = em.createNamedQuery("PedidoItem.findAll", PedidoItem.class);
        return consultaPedidoItems.getResultList();
    }

}
