/*
 * Registers, for JAXB, which Java class goes with each XML element name of the service namespace,
 * and builds the objects involved. A JAXBContext created on this package finds the class through
 * @XmlRegistry and reads every @XmlElementDecl method to pair an element name with a type for
 * unmarshalling. The no-argument creators return fresh instances for callers to fill. The
 * one-argument overloads wrap such an instance in a JAXBElement named by one of the static QName
 * constants, and that name is what marshalling writes. Those immutable constants are the only
 * state, so one factory instance can be shared.
 */
package ar.com.syrador.webservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _RenovarClaveSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "renovarClaveSec");
    /**
     * Each constant name comes from its element name: the first letter is upper-cased, an
     * underscore goes in front and _QNAME goes at the end. For example,
     * getReporteComprobanteResponse gives _GetReporteComprobanteResponse_QNAME.
     */
    private static final QName _GetReporteComprobanteResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getReporteComprobanteResponse");
    private static final QName _GetReclamosSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getReclamosSec");
    private static final QName _RenovarClaveSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "renovarClaveSecResponse");
    private static final QName _GetFechaYHoraResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getFechaYHoraResponse");
    /**
     * Local names are case-sensitive and are kept exactly as written. AutenticarCliente,
     * AutenticarClienteResponse, AuthenticationException, Exception and SecurityException start
     * upper-case, while the rest start lower-case. Normalising the case would break matching with
     * documents that use these names.
     */
    private static final QName _AutenticarCliente_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "AutenticarCliente");
    private static final QName _GetPedidoEspecializadoSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getPedidoEspecializadoSec");
    private static final QName _AutenticarToken_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "autenticarToken");
    private static final QName _GetSaldoResumenDeCuentaAFechaSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getSaldoResumenDeCuentaAFechaSec");
    private static final QName _GetEstadoResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getEstadoResponse");
    private static final QName _GetPromocionesActivasResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getPromocionesActivasResponse");
    /**
     * AuthenticationException, Exception and SecurityException get element names just like the
     * request and response wrappers. A document element with one of these names can therefore be
     * unmarshalled into the matching class through the declarations further down.
     */
    private static final QName _AuthenticationException_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "AuthenticationException");
    private static final QName _GetArticuloStockResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getArticuloStockResponse");
    private static final QName _ValidarCliente_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "validarCliente");
    private static final QName _GetArchivo_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getArchivo");
    private static final QName _GetClienteDescuentosResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getClienteDescuentosResponse");
    private static final QName _GetCuentaCorrienteSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getCuentaCorrienteSecResponse");
    private static final QName _EnviarPedidoSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "enviarPedidoSec");
    private static final QName _GetArticuloStock_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getArticuloStock");
    private static final QName _GetPromocionesActivas_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getPromocionesActivas");
    private static final QName _AutenticarClienteResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "AutenticarClienteResponse");
    private static final QName _GetPedidoEspecializadoSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getPedidoEspecializadoSecResponse");
    private static final QName _GetCuentaCorrienteSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getCuentaCorrienteSec");
    private static final QName _CorroborarInstalacionResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "corroborarInstalacionResponse");
    private static final QName _Exception_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "Exception");
    private static final QName _SecurityException_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "SecurityException");
    private static final QName _GetReporteResumenCuentaCorriente_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getReporteResumenCuentaCorriente");
    private static final QName _SetRegistrarCambioVersionSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "setRegistrarCambioVersionSec");
    private static final QName _GuardarRegistro_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "guardarRegistro");
    private static final QName _GetEstado_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getEstado");
    private static final QName _GetComprobantesCronologicoSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getComprobantesCronologicoSecResponse");
    private static final QName _EnviarPedidoSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "enviarPedidoSecResponse");
    private static final QName _GetReclamosLogSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getReclamosLogSec");
    /**
     * A constant is tied to its method by reference, not by position in the file. For example,
     * createGetFechaYHora(GetFechaYHora) uses _GetFechaYHora_QNAME even though the two sit far
     * apart.
     */
    private static final QName _GetFechaYHora_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getFechaYHora");
    private static final QName _ValidarClienteResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "validarClienteResponse");
    private static final QName _CorroborarInstalacion_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "corroborarInstalacion");
    private static final QName _GuardarRegistroResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "guardarRegistroResponse");
    private static final QName _GetComprobantesCronologicoSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getComprobantesCronologicoSec");
    private static final QName _GetClienteDescuentos_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getClienteDescuentos");
    private static final QName _GetReclamosLogSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getReclamosLogSecResponse");
    private static final QName _GetSaldoResumenDeCuentaAFechaSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getSaldoResumenDeCuentaAFechaSecResponse");
    private static final QName _GetPedidoItemSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getPedidoItemSecResponse");
    private static final QName _GetReporteComprobante_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getReporteComprobante");
    private static final QName _GetReporteResumenCuentaCorrienteResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getReporteResumenCuentaCorrienteResponse");
    private static final QName _SetRegistrarCambioVersionSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "setRegistrarCambioVersionSecResponse");
    private static final QName _GetReclamosSecResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getReclamosSecResponse");
    private static final QName _GetRegistroClienteHabilitado_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getRegistroClienteHabilitado");
    private static final QName _GetRegistroClienteHabilitadoResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getRegistroClienteHabilitadoResponse");
    private static final QName _GetPedidoItemSec_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getPedidoItemSec");
    private static final QName _AutenticarTokenResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "autenticarTokenResponse");
    /**
     * Each constant is read by the wrapping method of the same base name below, whose annotation
     * repeats the same namespace and local name. This pairing is kept by hand and is not checked
     * by the compiler.
     */
    private static final QName _GetArchivoResponse_QNAME = new QName("http://v4.webservice.syrador.com.ar/", "getArchivoResponse");

    /**
     * The constructor does nothing because there is nothing to set up. Being public and taking no
     * arguments, it lets JAXB or a caller instantiate the registry reflectively.
     */
    public ObjectFactory() {
    }

    /**
     * Each no-argument creator calls the type's own no-argument constructor and returns the new
     * object. Nothing is cached, so two calls give two distinct objects and the caller owns each
     * one. SecurityException here resolves to a class of that name in this package if one exists,
     * because same-package types take precedence over the implicit java.lang import.
     */
    public SecurityException createSecurityException() {
        return new SecurityException();
    }

    /**
     * An object built here can be handed to the one-argument overload
     * createGetReporteResumenCuentaCorriente(value) to get it as a named element ready for
     * marshalling. The two overloads share a name and differ only in parameter list, so Java picks
     * between them by argument count.
     */
    public GetReporteResumenCuentaCorriente createGetReporteResumenCuentaCorriente() {
        return new GetReporteResumenCuentaCorriente();
    }

    public GetCuentaCorrienteSecResponse createGetCuentaCorrienteSecResponse() {
        return new GetCuentaCorrienteSecResponse();
    }

    public GetPromocionesActivas createGetPromocionesActivas() {
        return new GetPromocionesActivas();
    }

    public GetPromocionesActivasResponse createGetPromocionesActivasResponse() {
        return new GetPromocionesActivasResponse();
    }

    /**
     * GetArchivo and GetArchivoResponse are created independently. The factory imposes no link
     * between a request object and its response; the pairing exists only in the element names.
     */
    public GetArchivo createGetArchivo() {
        return new GetArchivo();
    }

    public GetReclamosSec createGetReclamosSec() {
        return new GetReclamosSec();
    }

    public RenovarClaveSecResponse createRenovarClaveSecResponse() {
        return new RenovarClaveSecResponse();
    }

    public GetPedidoEspecializadoSec createGetPedidoEspecializadoSec() {
        return new GetPedidoEspecializadoSec();
    }

    public GetEstadoResponse createGetEstadoResponse() {
        return new GetEstadoResponse();
    }

    public GetSaldoResumenDeCuentaAFechaSec createGetSaldoResumenDeCuentaAFechaSec() {
        return new GetSaldoResumenDeCuentaAFechaSec();
    }

    public GetReclamosSecResponse createGetReclamosSecResponse() {
        return new GetReclamosSecResponse();
    }

    public GetRegistroClienteHabilitado createGetRegistroClienteHabilitado() {
        return new GetRegistroClienteHabilitado();
    }

    /**
     * AutenticarToken and AutenticarTokenResponse use the lower-case element names autenticarToken
     * and autenticarTokenResponse, unlike the AutenticarCliente pair. Element case therefore
     * cannot be inferred from the class name.
     */
    public AutenticarTokenResponse createAutenticarTokenResponse() {
        return new AutenticarTokenResponse();
    }

    public GetArchivoResponse createGetArchivoResponse() {
        return new GetArchivoResponse();
    }

    public GetComprobantesCronologicoSec createGetComprobantesCronologicoSec() {
        return new GetComprobantesCronologicoSec();
    }

    public GetSaldoResumenDeCuentaAFechaSecResponse createGetSaldoResumenDeCuentaAFechaSecResponse() {
        return new GetSaldoResumenDeCuentaAFechaSecResponse();
    }

    public GetPedidoItemSecResponse createGetPedidoItemSecResponse() {
        return new GetPedidoItemSecResponse();
    }

    public GetReporteComprobante createGetReporteComprobante() {
        return new GetReporteComprobante();
    }

    public GetReporteResumenCuentaCorrienteResponse createGetReporteResumenCuentaCorrienteResponse() {
        return new GetReporteResumenCuentaCorrienteResponse();
    }

    public GuardarRegistro createGuardarRegistro() {
        return new GuardarRegistro();
    }

    public GetReclamosLogSec createGetReclamosLogSec() {
        return new GetReclamosLogSec();
    }

    public CorroborarInstalacionResponse createCorroborarInstalacionResponse() {
        return new CorroborarInstalacionResponse();
    }

    /**
     * The simple name Exception refers to a class named Exception in this same package if one is
     * present, since same-package types take precedence over the implicit java.lang import. If no
     * such class exists, both this creator and the matching wrapping method compile against
     * java.lang.Exception instead.
     */
    public Exception createException() {
        return new Exception();
    }

    public GetClienteDescuentosResponse createGetClienteDescuentosResponse() {
        return new GetClienteDescuentosResponse();
    }

    public GetArticuloStock createGetArticuloStock() {
        return new GetArticuloStock();
    }

    public EnviarPedidoSec createEnviarPedidoSec() {
        return new EnviarPedidoSec();
    }

    public AutenticarClienteResponse createAutenticarClienteResponse() {
        return new AutenticarClienteResponse();
    }

    public GetCuentaCorrienteSec createGetCuentaCorrienteSec() {
        return new GetCuentaCorrienteSec();
    }

    public GetPedidoEspecializadoSecResponse createGetPedidoEspecializadoSecResponse() {
        return new GetPedidoEspecializadoSecResponse();
    }

    public GetArticuloStockResponse createGetArticuloStockResponse() {
        return new GetArticuloStockResponse();
    }

    /**
     * AuthenticationException has no java.lang counterpart and there is no import for it. It can
     * only be the class of that name in this same package.
     */
    public AuthenticationException createAuthenticationException() {
        return new AuthenticationException();
    }

    public ValidarCliente createValidarCliente() {
        return new ValidarCliente();
    }

    public GetReporteComprobanteResponse createGetReporteComprobanteResponse() {
        return new GetReporteComprobanteResponse();
    }

    public RenovarClaveSec createRenovarClaveSec() {
        return new RenovarClaveSec();
    }

    public AutenticarCliente createAutenticarCliente() {
        return new AutenticarCliente();
    }

    public GetFechaYHoraResponse createGetFechaYHoraResponse() {
        return new GetFechaYHoraResponse();
    }

    public AutenticarToken createAutenticarToken() {
        return new AutenticarToken();
    }

    public SetRegistrarCambioVersionSecResponse createSetRegistrarCambioVersionSecResponse() {
        return new SetRegistrarCambioVersionSecResponse();
    }

    public GetRegistroClienteHabilitadoResponse createGetRegistroClienteHabilitadoResponse() {
        return new GetRegistroClienteHabilitadoResponse();
    }

    public GetPedidoItemSec createGetPedidoItemSec() {
        return new GetPedidoItemSec();
    }

    public GetClienteDescuentos createGetClienteDescuentos() {
        return new GetClienteDescuentos();
    }

    public GetReclamosLogSecResponse createGetReclamosLogSecResponse() {
        return new GetReclamosLogSecResponse();
    }

    public ValidarClienteResponse createValidarClienteResponse() {
        return new ValidarClienteResponse();
    }

    public CorroborarInstalacion createCorroborarInstalacion() {
        return new CorroborarInstalacion();
    }

    public GuardarRegistroResponse createGuardarRegistroResponse() {
        return new GuardarRegistroResponse();
    }

    public SetRegistrarCambioVersionSec createSetRegistrarCambioVersionSec() {
        return new SetRegistrarCambioVersionSec();
    }

    public GetEstado createGetEstado() {
        return new GetEstado();
    }

    public GetComprobantesCronologicoSecResponse createGetComprobantesCronologicoSecResponse() {
        return new GetComprobantesCronologicoSecResponse();
    }

    public EnviarPedidoSecResponse createEnviarPedidoSecResponse() {
        return new EnviarPedidoSecResponse();
    }

    public GetFechaYHora createGetFechaYHora() {
        return new GetFechaYHora();
    }

    public RegistroInstalacion createRegistroInstalacion() {
        return new RegistroInstalacion();
    }

    public ArcoreFileDTO createArcoreFileDTO() {
        return new ArcoreFileDTO();
    }

    public PromocionesCliente createPromocionesCliente() {
        return new PromocionesCliente();
    }

    public ClienteDescuento createClienteDescuento() {
        return new ClienteDescuento();
    }

    public Pedidoitem createPedidoitem() {
        return new Pedidoitem();
    }

    public StockDTO createStockDTO() {
        return new StockDTO();
    }

    public Cuentacorriente createCuentacorriente() {
        return new Cuentacorriente();
    }

    public Cliente createCliente() {
        return new Cliente();
    }

    public Registro createRegistro() {
        return new Registro();
    }

    public Pedidocabecera createPedidocabecera() {
        return new Pedidocabecera();
    }

    public ArchivoHelper createArchivoHelper() {
        return new ArchivoHelper();
    }

    public SimpleFileDTO createSimpleFileDTO() {
        return new SimpleFileDTO();
    }

    public Rgareclamos createRgareclamos() {
        return new Rgareclamos();
    }

    public Comprobante createComprobante() {
        return new Comprobante();
    }

    public CuentacorrientePK createCuentacorrientePK() {
        return new CuentacorrientePK();
    }

    /**
     * Rgareclamoslog is the last creator without an element declaration. From here on, every
     * method takes a value and returns a JAXBElement.
     */
    public Rgareclamoslog createRgareclamoslog() {
        return new Rgareclamoslog();
    }

    /**
     * Marshalling the returned element writes an element with local name renovarClaveSec in the
     * namespace above, holding the contents of the given RenovarClaveSec. JAXB reads the
     * annotation when unmarshalling, while the name written on marshalling comes from the QName
     * passed in the body, so the two must stay identical.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "renovarClaveSec")
    public JAXBElement<RenovarClaveSec> createRenovarClaveSec(RenovarClaveSec value) {
        // The third constructor argument is the scope; null makes JAXBElement use its global
        // scope, which fits a top-level element declaration. A null value is accepted, and the
        // resulting element reports isNil() as true.
        return new JAXBElement<RenovarClaveSec>(_RenovarClaveSec_QNAME, RenovarClaveSec.class, null, value);
    }

    /**
     * Response elements use the request name plus the Response suffix, for instance
     * getReporteComprobante and getReporteComprobanteResponse. Swapping the two constants between
     * their methods would make a response marshal under the request's name.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getReporteComprobanteResponse")
    public JAXBElement<GetReporteComprobanteResponse> createGetReporteComprobanteResponse(GetReporteComprobanteResponse value) {
        return new JAXBElement<GetReporteComprobanteResponse>(_GetReporteComprobanteResponse_QNAME, GetReporteComprobanteResponse.class, null, value);
    }

    /**
     * Overload resolution picks this method only when an argument is passed.
     * createGetReclamosSec() with no argument returns a bare GetReclamosSec that this class gives
     * no element name.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getReclamosSec")
    public JAXBElement<GetReclamosSec> createGetReclamosSec(GetReclamosSec value) {
        return new JAXBElement<GetReclamosSec>(_GetReclamosSec_QNAME, GetReclamosSec.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "renovarClaveSecResponse")
    public JAXBElement<RenovarClaveSecResponse> createRenovarClaveSecResponse(RenovarClaveSecResponse value) {
        return new JAXBElement<RenovarClaveSecResponse>(_RenovarClaveSecResponse_QNAME, RenovarClaveSecResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getFechaYHoraResponse")
    public JAXBElement<GetFechaYHoraResponse> createGetFechaYHoraResponse(GetFechaYHoraResponse value) {
        return new JAXBElement<GetFechaYHoraResponse>(_GetFechaYHoraResponse_QNAME, GetFechaYHoraResponse.class, null, value);
    }

    /**
     * This declaration uses the upper-case local name AutenticarCliente, unlike most requests. An
     * element spelled autenticarCliente in lower case would not match it.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "AutenticarCliente")
    public JAXBElement<AutenticarCliente> createAutenticarCliente(AutenticarCliente value) {
        return new JAXBElement<AutenticarCliente>(_AutenticarCliente_QNAME, AutenticarCliente.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getPedidoEspecializadoSec")
    public JAXBElement<GetPedidoEspecializadoSec> createGetPedidoEspecializadoSec(GetPedidoEspecializadoSec value) {
        return new JAXBElement<GetPedidoEspecializadoSec>(_GetPedidoEspecializadoSec_QNAME, GetPedidoEspecializadoSec.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "autenticarToken")
    public JAXBElement<AutenticarToken> createAutenticarToken(AutenticarToken value) {
        return new JAXBElement<AutenticarToken>(_AutenticarToken_QNAME, AutenticarToken.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getSaldoResumenDeCuentaAFechaSec")
    public JAXBElement<GetSaldoResumenDeCuentaAFechaSec> createGetSaldoResumenDeCuentaAFechaSec(GetSaldoResumenDeCuentaAFechaSec value) {
        return new JAXBElement<GetSaldoResumenDeCuentaAFechaSec>(_GetSaldoResumenDeCuentaAFechaSec_QNAME, GetSaldoResumenDeCuentaAFechaSec.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getEstadoResponse")
    public JAXBElement<GetEstadoResponse> createGetEstadoResponse(GetEstadoResponse value) {
        return new JAXBElement<GetEstadoResponse>(_GetEstadoResponse_QNAME, GetEstadoResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getPromocionesActivasResponse")
    public JAXBElement<GetPromocionesActivasResponse> createGetPromocionesActivasResponse(GetPromocionesActivasResponse value) {
        return new JAXBElement<GetPromocionesActivasResponse>(_GetPromocionesActivasResponse_QNAME, GetPromocionesActivasResponse.class, null, value);
    }

    /**
     * The declared type given here is what JAXB records for the element. The value must be an
     * AuthenticationException or a subclass, which the generic parameter enforces at compile time.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "AuthenticationException")
    public JAXBElement<AuthenticationException> createAuthenticationException(AuthenticationException value) {
        return new JAXBElement<AuthenticationException>(_AuthenticationException_QNAME, AuthenticationException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getArticuloStockResponse")
    public JAXBElement<GetArticuloStockResponse> createGetArticuloStockResponse(GetArticuloStockResponse value) {
        return new JAXBElement<GetArticuloStockResponse>(_GetArticuloStockResponse_QNAME, GetArticuloStockResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "validarCliente")
    public JAXBElement<ValidarCliente> createValidarCliente(ValidarCliente value) {
        return new JAXBElement<ValidarCliente>(_ValidarCliente_QNAME, ValidarCliente.class, null, value);
    }

    /**
     * This method sets no field of the GetArchivo it receives and performs no check on it;
     * whatever the caller put in the object is what the element carries.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getArchivo")
    public JAXBElement<GetArchivo> createGetArchivo(GetArchivo value) {
        return new JAXBElement<GetArchivo>(_GetArchivo_QNAME, GetArchivo.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getClienteDescuentosResponse")
    public JAXBElement<GetClienteDescuentosResponse> createGetClienteDescuentosResponse(GetClienteDescuentosResponse value) {
        return new JAXBElement<GetClienteDescuentosResponse>(_GetClienteDescuentosResponse_QNAME, GetClienteDescuentosResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getCuentaCorrienteSecResponse")
    public JAXBElement<GetCuentaCorrienteSecResponse> createGetCuentaCorrienteSecResponse(GetCuentaCorrienteSecResponse value) {
        return new JAXBElement<GetCuentaCorrienteSecResponse>(_GetCuentaCorrienteSecResponse_QNAME, GetCuentaCorrienteSecResponse.class, null, value);
    }

    /**
     * Every wrapping method, this one included, builds a new JAXBElement on each call. Two calls
     * with the same EnviarPedidoSec give two element objects that share one value.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "enviarPedidoSec")
    public JAXBElement<EnviarPedidoSec> createEnviarPedidoSec(EnviarPedidoSec value) {
        return new JAXBElement<EnviarPedidoSec>(_EnviarPedidoSec_QNAME, EnviarPedidoSec.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getArticuloStock")
    public JAXBElement<GetArticuloStock> createGetArticuloStock(GetArticuloStock value) {
        return new JAXBElement<GetArticuloStock>(_GetArticuloStock_QNAME, GetArticuloStock.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getPromocionesActivas")
    public JAXBElement<GetPromocionesActivas> createGetPromocionesActivas(GetPromocionesActivas value) {
        return new JAXBElement<GetPromocionesActivas>(_GetPromocionesActivas_QNAME, GetPromocionesActivas.class, null, value);
    }

    /**
     * AutenticarClienteResponse keeps the upper-case initial of its request, AutenticarCliente;
     * the two local names differ only by the Response suffix.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "AutenticarClienteResponse")
    public JAXBElement<AutenticarClienteResponse> createAutenticarClienteResponse(AutenticarClienteResponse value) {
        return new JAXBElement<AutenticarClienteResponse>(_AutenticarClienteResponse_QNAME, AutenticarClienteResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getPedidoEspecializadoSecResponse")
    public JAXBElement<GetPedidoEspecializadoSecResponse> createGetPedidoEspecializadoSecResponse(GetPedidoEspecializadoSecResponse value) {
        return new JAXBElement<GetPedidoEspecializadoSecResponse>(_GetPedidoEspecializadoSecResponse_QNAME, GetPedidoEspecializadoSecResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getCuentaCorrienteSec")
    public JAXBElement<GetCuentaCorrienteSec> createGetCuentaCorrienteSec(GetCuentaCorrienteSec value) {
        return new JAXBElement<GetCuentaCorrienteSec>(_GetCuentaCorrienteSec_QNAME, GetCuentaCorrienteSec.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "corroborarInstalacionResponse")
    public JAXBElement<CorroborarInstalacionResponse> createCorroborarInstalacionResponse(CorroborarInstalacionResponse value) {
        return new JAXBElement<CorroborarInstalacionResponse>(_CorroborarInstalacionResponse_QNAME, CorroborarInstalacionResponse.class, null, value);
    }

    /**
     * The class literal Exception.class resolves by the same rule as the no-argument creator, so
     * the declared type of this element follows whichever Exception the package scope supplies.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "Exception")
    public JAXBElement<Exception> createException(Exception value) {
        return new JAXBElement<Exception>(_Exception_QNAME, Exception.class, null, value);
    }

    /**
     * SecurityException follows the same pattern: the simple name, the constant and the annotation
     * must all refer to one element, and the class follows the same-package-first lookup rule.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "SecurityException")
    public JAXBElement<SecurityException> createSecurityException(SecurityException value) {
        return new JAXBElement<SecurityException>(_SecurityException_QNAME, SecurityException.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getReporteResumenCuentaCorriente")
    public JAXBElement<GetReporteResumenCuentaCorriente> createGetReporteResumenCuentaCorriente(GetReporteResumenCuentaCorriente value) {
        return new JAXBElement<GetReporteResumenCuentaCorriente>(_GetReporteResumenCuentaCorriente_QNAME, GetReporteResumenCuentaCorriente.class, null, value);
    }

    /**
     * Method names start with create even when the element name starts with set, as with
     * setRegistrarCambioVersionSec. The element's local name is taken from the constant, not from
     * the method name.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "setRegistrarCambioVersionSec")
    public JAXBElement<SetRegistrarCambioVersionSec> createSetRegistrarCambioVersionSec(SetRegistrarCambioVersionSec value) {
        return new JAXBElement<SetRegistrarCambioVersionSec>(_SetRegistrarCambioVersionSec_QNAME, SetRegistrarCambioVersionSec.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "guardarRegistro")
    public JAXBElement<GuardarRegistro> createGuardarRegistro(GuardarRegistro value) {
        return new JAXBElement<GuardarRegistro>(_GuardarRegistro_QNAME, GuardarRegistro.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getEstado")
    public JAXBElement<GetEstado> createGetEstado(GetEstado value) {
        return new JAXBElement<GetEstado>(_GetEstado_QNAME, GetEstado.class, null, value);
    }

    /**
     * The declared type is passed as an exact class literal. When the runtime value is a subclass
     * of GetComprobantesCronologicoSecResponse, JAXB marks the element with xsi:type so that a
     * reader can rebuild the subclass.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getComprobantesCronologicoSecResponse")
    public JAXBElement<GetComprobantesCronologicoSecResponse> createGetComprobantesCronologicoSecResponse(GetComprobantesCronologicoSecResponse value) {
        return new JAXBElement<GetComprobantesCronologicoSecResponse>(_GetComprobantesCronologicoSecResponse_QNAME, GetComprobantesCronologicoSecResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "enviarPedidoSecResponse")
    public JAXBElement<EnviarPedidoSecResponse> createEnviarPedidoSecResponse(EnviarPedidoSecResponse value) {
        return new JAXBElement<EnviarPedidoSecResponse>(_EnviarPedidoSecResponse_QNAME, EnviarPedidoSecResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getReclamosLogSec")
    public JAXBElement<GetReclamosLogSec> createGetReclamosLogSec(GetReclamosLogSec value) {
        return new JAXBElement<GetReclamosLogSec>(_GetReclamosLogSec_QNAME, GetReclamosLogSec.class, null, value);
    }

    /**
     * JAXBElement.getName() on the result returns _GetFechaYHora_QNAME. Code holding a generic
     * JAXBElement<?> can compare against that name to tell which element it has.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getFechaYHora")
    public JAXBElement<GetFechaYHora> createGetFechaYHora(GetFechaYHora value) {
        return new JAXBElement<GetFechaYHora>(_GetFechaYHora_QNAME, GetFechaYHora.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "validarClienteResponse")
    public JAXBElement<ValidarClienteResponse> createValidarClienteResponse(ValidarClienteResponse value) {
        return new JAXBElement<ValidarClienteResponse>(_ValidarClienteResponse_QNAME, ValidarClienteResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "corroborarInstalacion")
    public JAXBElement<CorroborarInstalacion> createCorroborarInstalacion(CorroborarInstalacion value) {
        return new JAXBElement<CorroborarInstalacion>(_CorroborarInstalacion_QNAME, CorroborarInstalacion.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "guardarRegistroResponse")
    public JAXBElement<GuardarRegistroResponse> createGuardarRegistroResponse(GuardarRegistroResponse value) {
        return new JAXBElement<GuardarRegistroResponse>(_GuardarRegistroResponse_QNAME, GuardarRegistroResponse.class, null, value);
    }

    /**
     * getComprobantesCronologicoSec and its Response are declared independently of each other.
     * Adding or removing one declaration leaves the other one working.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getComprobantesCronologicoSec")
    public JAXBElement<GetComprobantesCronologicoSec> createGetComprobantesCronologicoSec(GetComprobantesCronologicoSec value) {
        return new JAXBElement<GetComprobantesCronologicoSec>(_GetComprobantesCronologicoSec_QNAME, GetComprobantesCronologicoSec.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getClienteDescuentos")
    public JAXBElement<GetClienteDescuentos> createGetClienteDescuentos(GetClienteDescuentos value) {
        return new JAXBElement<GetClienteDescuentos>(_GetClienteDescuentos_QNAME, GetClienteDescuentos.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getReclamosLogSecResponse")
    public JAXBElement<GetReclamosLogSecResponse> createGetReclamosLogSecResponse(GetReclamosLogSecResponse value) {
        return new JAXBElement<GetReclamosLogSecResponse>(_GetReclamosLogSecResponse_QNAME, GetReclamosLogSecResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getSaldoResumenDeCuentaAFechaSecResponse")
    public JAXBElement<GetSaldoResumenDeCuentaAFechaSecResponse> createGetSaldoResumenDeCuentaAFechaSecResponse(GetSaldoResumenDeCuentaAFechaSecResponse value) {
        return new JAXBElement<GetSaldoResumenDeCuentaAFechaSecResponse>(_GetSaldoResumenDeCuentaAFechaSecResponse_QNAME, GetSaldoResumenDeCuentaAFechaSecResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getPedidoItemSecResponse")
    public JAXBElement<GetPedidoItemSecResponse> createGetPedidoItemSecResponse(GetPedidoItemSecResponse value) {
        return new JAXBElement<GetPedidoItemSecResponse>(_GetPedidoItemSecResponse_QNAME, GetPedidoItemSecResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getReporteComprobante")
    public JAXBElement<GetReporteComprobante> createGetReporteComprobante(GetReporteComprobante value) {
        return new JAXBElement<GetReporteComprobante>(_GetReporteComprobante_QNAME, GetReporteComprobante.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getReporteResumenCuentaCorrienteResponse")
    public JAXBElement<GetReporteResumenCuentaCorrienteResponse> createGetReporteResumenCuentaCorrienteResponse(GetReporteResumenCuentaCorrienteResponse value) {
        return new JAXBElement<GetReporteResumenCuentaCorrienteResponse>(_GetReporteResumenCuentaCorrienteResponse_QNAME, GetReporteResumenCuentaCorrienteResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "setRegistrarCambioVersionSecResponse")
    public JAXBElement<SetRegistrarCambioVersionSecResponse> createSetRegistrarCambioVersionSecResponse(SetRegistrarCambioVersionSecResponse value) {
        return new JAXBElement<SetRegistrarCambioVersionSecResponse>(_SetRegistrarCambioVersionSecResponse_QNAME, SetRegistrarCambioVersionSecResponse.class, null, value);
    }

    /**
     * getReclamosSecResponse and getReclamosLogSecResponse are distinct elements with distinct
     * classes; the shared prefix does not relate them in this factory.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getReclamosSecResponse")
    public JAXBElement<GetReclamosSecResponse> createGetReclamosSecResponse(GetReclamosSecResponse value) {
        return new JAXBElement<GetReclamosSecResponse>(_GetReclamosSecResponse_QNAME, GetReclamosSecResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getRegistroClienteHabilitado")
    public JAXBElement<GetRegistroClienteHabilitado> createGetRegistroClienteHabilitado(GetRegistroClienteHabilitado value) {
        return new JAXBElement<GetRegistroClienteHabilitado>(_GetRegistroClienteHabilitado_QNAME, GetRegistroClienteHabilitado.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getRegistroClienteHabilitadoResponse")
    public JAXBElement<GetRegistroClienteHabilitadoResponse> createGetRegistroClienteHabilitadoResponse(GetRegistroClienteHabilitadoResponse value) {
        return new JAXBElement<GetRegistroClienteHabilitadoResponse>(_GetRegistroClienteHabilitadoResponse_QNAME, GetRegistroClienteHabilitadoResponse.class, null, value);
    }

    /**
     * Like the other wrapping methods, this one does not reject a null value. JAXBElement accepts
     * it, and JAXB marshals such an element as nil.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getPedidoItemSec")
    public JAXBElement<GetPedidoItemSec> createGetPedidoItemSec(GetPedidoItemSec value) {
        return new JAXBElement<GetPedidoItemSec>(_GetPedidoItemSec_QNAME, GetPedidoItemSec.class, null, value);
    }

    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "autenticarTokenResponse")
    public JAXBElement<AutenticarTokenResponse> createAutenticarTokenResponse(AutenticarTokenResponse value) {
        return new JAXBElement<AutenticarTokenResponse>(_AutenticarTokenResponse_QNAME, AutenticarTokenResponse.class, null, value);
    }

    /**
     * A further element needs three matching pieces: a QName constant, a no-argument creator and
     * an annotated wrapping method whose namespace and name repeat the constant. Leaving out the
     * annotated method means JAXB does not know the element when reading a document.
     */
    @XmlElementDecl(namespace = "http://v4.webservice.syrador.com.ar/", name = "getArchivoResponse")
    public JAXBElement<GetArchivoResponse> createGetArchivoResponse(GetArchivoResponse value) {
        return new JAXBElement<GetArchivoResponse>(_GetArchivoResponse_QNAME, GetArchivoResponse.class, null, value);
    }

}
