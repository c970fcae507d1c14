package ar.com.syrador.webservice;

import java.util.Calendar;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "WebServiceArcoreOnlineRefactor", targetNamespace = "http://v4.webservice.syrador.com.ar/")
@XmlSeeAlso({
    // Listing ObjectFactory makes JAXB add that factory and the types its factory methods create
    // to the binding context. This matters because the wrapper classes are named only as strings
    // in the className attributes, so the compiler never checks them. A wrapper or DTO class that
    // the factory does not reach may fail to bind when its operation is first called.
    ObjectFactory.class
})
public interface WebServiceArcoreOnlineRefactor {
	
	/**
	 * 
	 * @param arch
	 * @param versionSoftware
	 * @param nroInst
	 * @param nroCli
	 * @return returns boolean
	 */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setRegistrarCambioVersionSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.SetRegistrarCambioVersionSec")
    @ResponseWrapper(localName = "setRegistrarCambioVersionSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.SetRegistrarCambioVersionSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/setRegistrarCambioVersionSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/setRegistrarCambioVersionSecResponse")
    public boolean setRegistrarCambioVersionSec(
        @WebParam(name = "nroCli", targetNamespace = "")
        int nroCli,
        @WebParam(name = "nroInst", targetNamespace = "")
        int nroInst,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch,
        @WebParam(name = "versionSoftware", targetNamespace = "")
        String versionSoftware);

    /**
     * 
     * @param nroCliente
     * @param instalacionId
     * @return
     *     returns ar.com.syrador.webservice.ArcoreFileDTO
     * @throws SecurityException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "corroborarInstalacion", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.CorroborarInstalacion")
    @ResponseWrapper(localName = "corroborarInstalacionResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.CorroborarInstalacionResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/corroborarInstalacionRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/corroborarInstalacionResponse", fault = {
        @FaultAction(className = SecurityException_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/corroborarInstalacion/Fault/SecurityException")
    })
    public ArcoreFileDTO corroborarInstalacion(
        @WebParam(name = "arg0", targetNamespace = "")
        int nroCliente,
        @WebParam(name = "arg1", targetNamespace = "")
        int instalacionId)
        throws SecurityException_Exception
    ;

    /**
     * 
     * @param instalacionId
     * @param nroCliente
     * @param arch
     * @return
     *     returns boolean
     */
    @WebMethod(operationName = "AutenticarCliente")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "AutenticarCliente", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.AutenticarCliente")
    @ResponseWrapper(localName = "AutenticarClienteResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.AutenticarClienteResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/AutenticarClienteRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/AutenticarClienteResponse")
    public boolean autenticarCliente(
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch,
        @WebParam(name = "nroCliente", targetNamespace = "")
        int nroCliente,
        @WebParam(name = "instalacionId", targetNamespace = "")
        int instalacionId);

    /**
     * 
     * @param instalacion
     * @param cliente
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRegistroClienteHabilitado", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetRegistroClienteHabilitado")
    @ResponseWrapper(localName = "getRegistroClienteHabilitadoResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetRegistroClienteHabilitadoResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getRegistroClienteHabilitadoRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getRegistroClienteHabilitadoResponse")
    public boolean getRegistroClienteHabilitado(
        @WebParam(name = "cliente", targetNamespace = "")
        int cliente,
        @WebParam(name = "instalacion", targetNamespace = "")
        int instalacion);

    /**
     * 
     * @param fechaFin
     * @param fechaInicio
     * @param estado
     * @param instalacion
     * @param cliente
     * @param arch
     * @return
     *     returns java.util.List<ar.com.syrador.webservice.Pedidocabecera>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPedidoEspecializadoSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetPedidoEspecializadoSec")
    @ResponseWrapper(localName = "getPedidoEspecializadoSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetPedidoEspecializadoSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getPedidoEspecializadoSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getPedidoEspecializadoSecResponse")
    public List<Pedidocabecera> getPedidoEspecializadoSec(
        @WebParam(name = "cliente", targetNamespace = "")
        int cliente,
        @WebParam(name = "instalacion", targetNamespace = "")
        int instalacion,
        @WebParam(name = "estado", targetNamespace = "")
        int estado,
        @WebParam(name = "fechaInicio", targetNamespace = "")
        String fechaInicio,
        @WebParam(name = "fechaFin", targetNamespace = "")
        String fechaFin,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch);

    /**
     * 
     * @param fecha
     * @param instalacion
     * @param cliente
     * @param arch
     * @return
     *     returns java.util.List<ar.com.syrador.webservice.Cuentacorriente>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCuentaCorrienteSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetCuentaCorrienteSec")
    @ResponseWrapper(localName = "getCuentaCorrienteSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetCuentaCorrienteSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getCuentaCorrienteSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getCuentaCorrienteSecResponse")
    public List<Cuentacorriente> getCuentaCorrienteSec(
        @WebParam(name = "cliente", targetNamespace = "")
        int cliente,
        @WebParam(name = "instalacion", targetNamespace = "")
        int instalacion,
        @WebParam(name = "fecha", targetNamespace = "")
        String fecha,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch);

    /**
     * 
     * @param fecha
     * @param nroInst
     * @param nroCli
     * @param arch
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getSaldoResumenDeCuentaAFechaSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetSaldoResumenDeCuentaAFechaSec")
    @ResponseWrapper(localName = "getSaldoResumenDeCuentaAFechaSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetSaldoResumenDeCuentaAFechaSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getSaldoResumenDeCuentaAFechaSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getSaldoResumenDeCuentaAFechaSecResponse")
    public String getSaldoResumenDeCuentaAFechaSec(
        @WebParam(name = "nroCli", targetNamespace = "")
        int nroCli,
        @WebParam(name = "nroInst", targetNamespace = "")
        int nroInst,
        @WebParam(name = "fecha", targetNamespace = "")
        String fecha,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch);

    /**
     * 
     * @param nroRel
     * @param nroInst
     * @param nroCli
     * @param arch
     * @return
     *     returns java.util.List<ar.com.syrador.webservice.Rgareclamoslog>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getReclamosLogSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetReclamosLogSec")
    @ResponseWrapper(localName = "getReclamosLogSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetReclamosLogSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReclamosLogSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReclamosLogSecResponse")
    public List<Rgareclamoslog> getReclamosLogSec(
        @WebParam(name = "nroCli", targetNamespace = "")
        int nroCli,
        @WebParam(name = "nroInst", targetNamespace = "")
        int nroInst,
        @WebParam(name = "nroRel", targetNamespace = "")
        int nroRel,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch);

    /**
     * 
     * @param fechaDesde
     * @param fechaHasta
     * @param nroInst
     * @param nroCli
     * @param arch
     * @return
     *     returns java.util.List<ar.com.syrador.webservice.Comprobante>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getComprobantesCronologicoSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetComprobantesCronologicoSec")
    @ResponseWrapper(localName = "getComprobantesCronologicoSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetComprobantesCronologicoSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getComprobantesCronologicoSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getComprobantesCronologicoSecResponse")
    public List<Comprobante> getComprobantesCronologicoSec(
        @WebParam(name = "nroCli", targetNamespace = "")
        int nroCli,
        @WebParam(name = "nroInst", targetNamespace = "")
        int nroInst,
        @WebParam(name = "fechaDesde", targetNamespace = "")
        String fechaDesde,
        @WebParam(name = "fechaHasta", targetNamespace = "")
        String fechaHasta,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch);

    /**
     * 
     * @param arch
     * @param nroInst
     * @param nroCli
     * @return
     *     returns ar.com.syrador.webservice.PromocionesCliente
     * @throws AuthenticationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPromocionesActivas", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetPromocionesActivas")
    @ResponseWrapper(localName = "getPromocionesActivasResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetPromocionesActivasResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getPromocionesActivasRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getPromocionesActivasResponse", fault = {
        @FaultAction(className = AuthenticationException_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getPromocionesActivas/Fault/AuthenticationException")
    })
    public PromocionesCliente getPromocionesActivas(
        @WebParam(name = "nroCli", targetNamespace = "")
        int nroCli,
        @WebParam(name = "nroInst", targetNamespace = "")
        int nroInst,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch)
        throws AuthenticationException_Exception
    ;

    /**
     * 
     * @param arch
     * @param nroInstalacion
     * @param nroCliente
     * @param fechaFinal
     * @param fechaInicial
     * @return
     *     returns ar.com.syrador.webservice.SimpleFileDTO
     * @throws AuthenticationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getReporteResumenCuentaCorriente", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetReporteResumenCuentaCorriente")
    @ResponseWrapper(localName = "getReporteResumenCuentaCorrienteResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetReporteResumenCuentaCorrienteResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReporteResumenCuentaCorrienteRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReporteResumenCuentaCorrienteResponse", fault = {
        @FaultAction(className = AuthenticationException_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReporteResumenCuentaCorriente/Fault/AuthenticationException")
    })
    public SimpleFileDTO getReporteResumenCuentaCorriente(
        @WebParam(name = "fechaInicial", targetNamespace = "")
        Calendar fechaInicial,
        @WebParam(name = "fechaFinal", targetNamespace = "")
        Calendar fechaFinal,
        @WebParam(name = "nroCliente", targetNamespace = "")
        int nroCliente,
        @WebParam(name = "nroInstalacion", targetNamespace = "")
        int nroInstalacion,
        @WebParam(name = "arcoreFileDTO", targetNamespace = "")
        ArcoreFileDTO arch)
        throws AuthenticationException_Exception
    ;

    /**
     * 
     * @param arch
     * @param instalacionId
     * @param nroCliente
     * @param tipoComprobante
     * @param numeroComprobante
     * @param letraComprobante
     * @param puntoVenta
     * @return
     *     returns ar.com.syrador.webservice.SimpleFileDTO
     * @throws AuthenticationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getReporteComprobante", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetReporteComprobante")
    @ResponseWrapper(localName = "getReporteComprobanteResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetReporteComprobanteResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReporteComprobanteRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReporteComprobanteResponse", fault = {
        @FaultAction(className = AuthenticationException_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReporteComprobante/Fault/AuthenticationException")
    })
    public SimpleFileDTO getReporteComprobante(
        @WebParam(name = "nroCliente", targetNamespace = "")
        int nroCliente,
        @WebParam(name = "instalacionId", targetNamespace = "")
        int instalacionId,
        @WebParam(name = "puntoVenta", targetNamespace = "")
        int puntoVenta,
        @WebParam(name = "letraComprobante", targetNamespace = "")
        String letraComprobante,
        @WebParam(name = "numeroComprobante", targetNamespace = "")
        long numeroComprobante,
        @WebParam(name = "tipoComprobante", targetNamespace = "")
        short tipoComprobante,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch)
        throws AuthenticationException_Exception
    ;

    /**
     * 
     * @param arch
     * @param nroInstalacion
     * @param nroCliente
     * @param nroPed
     * @return
     *     returns java.util.List<ar.com.syrador.webservice.Pedidoitem>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPedidoItemSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetPedidoItemSec")
    @ResponseWrapper(localName = "getPedidoItemSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetPedidoItemSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getPedidoItemSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getPedidoItemSecResponse")
    public List<Pedidoitem> getPedidoItemSec(
        @WebParam(name = "nroPed", targetNamespace = "")
        long nroPed,
        @WebParam(name = "nroCliente", targetNamespace = "")
        int nroCliente,
        @WebParam(name = "nroInstalacion", targetNamespace = "")
        int nroInstalacion,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch);

    /**
     * 
     * @param arch
     * @param fechaDesde
     * @param nroInst
     * @param nroCli
     * @return
     *     returns java.util.List<ar.com.syrador.webservice.Rgareclamos>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getReclamosSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetReclamosSec")
    @ResponseWrapper(localName = "getReclamosSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetReclamosSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReclamosSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getReclamosSecResponse")
    public List<Rgareclamos> getReclamosSec(
        @WebParam(name = "nroCli", targetNamespace = "")
        int nroCli,
        @WebParam(name = "nroInst", targetNamespace = "")
        int nroInst,
        @WebParam(name = "fechaDesde", targetNamespace = "")
        String fechaDesde,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch);

    /**
     * 
     * @param registros
     * @param instalacion
     * @param cliente
     */
    @WebMethod
    @RequestWrapper(localName = "guardarRegistro", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GuardarRegistro")
    @ResponseWrapper(localName = "guardarRegistroResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GuardarRegistroResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/guardarRegistroRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/guardarRegistroResponse")
    public void guardarRegistro(
        @WebParam(name = "cliente", targetNamespace = "")
        int cliente,
        @WebParam(name = "instalacion", targetNamespace = "")
        int instalacion,
        @WebParam(name = "registros", targetNamespace = "")
        List<Registro> registros);

    /**
     * 
     * @param claveNueva
     * @param instalacion
     * @param cliente
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "renovarClaveSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.RenovarClaveSec")
    @ResponseWrapper(localName = "renovarClaveSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.RenovarClaveSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/renovarClaveSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/renovarClaveSecResponse")
    public boolean renovarClaveSec(
        @WebParam(name = "cliente", targetNamespace = "")
        int cliente,
        @WebParam(name = "instalacion", targetNamespace = "")
        int instalacion,
        @WebParam(name = "claveNueva", targetNamespace = "")
        String claveNueva);

    /**
     * 
     * @param arch
     * @param comentario
     * @param pedidoPlazo
     * @param sucursal
     * @param itemsPedido
     * @param numeroOrigen
     * @param nroInst
     * @param nroCli
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "enviarPedidoSec", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.EnviarPedidoSec")
    @ResponseWrapper(localName = "enviarPedidoSecResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.EnviarPedidoSecResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/enviarPedidoSecRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/enviarPedidoSecResponse")
    public int enviarPedidoSec(
        @WebParam(name = "nroCli", targetNamespace = "")
        int nroCli,
        @WebParam(name = "nroInst", targetNamespace = "")
        int nroInst,
        @WebParam(name = "numeroOrigen", targetNamespace = "")
        int numeroOrigen,
        @WebParam(name = "itemsPedido", targetNamespace = "")
        List<Pedidoitem> itemsPedido,
        @WebParam(name = "sucursal", targetNamespace = "")
        String sucursal,
        @WebParam(name = "pedidoPlazo", targetNamespace = "")
        int pedidoPlazo,
        @WebParam(name = "comentario", targetNamespace = "")
        String comentario,
        @WebParam(name = "arch", targetNamespace = "")
        ArcoreFileDTO arch);

    /**
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getFechaYHora", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetFechaYHora")
    @ResponseWrapper(localName = "getFechaYHoraResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetFechaYHoraResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getFechaYHoraRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getFechaYHoraResponse")
    public String getFechaYHora();

    /**
     * 
     * @param nroCliente
     * @param cadenaUnica
     * @return
     *     returns ar.com.syrador.webservice.RegistroInstalacion
     * @throws Exception_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "validarCliente", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.ValidarCliente")
    @ResponseWrapper(localName = "validarClienteResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.ValidarClienteResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/validarClienteRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/validarClienteResponse", fault = {
        @FaultAction(className = Exception_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/validarCliente/Fault/Exception")
    })
    public RegistroInstalacion validarCliente(
        @WebParam(name = "cadenaUnica", targetNamespace = "")
        String cadenaUnica,
        @WebParam(name = "nroCliente", targetNamespace = "")
        int nroCliente)
        throws Exception_Exception
    ;

    /**
     * 
     * @param arch
     * @param stockDTO
     * @param nroInstalacion
     * @param nroCli
     * @return
     *     returns ar.com.syrador.webservice.StockDTO
     * @throws AuthenticationException_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getArticuloStock", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetArticuloStock")
    @ResponseWrapper(localName = "getArticuloStockResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetArticuloStockResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getArticuloStockRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getArticuloStockResponse", fault = {
        @FaultAction(className = AuthenticationException_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getArticuloStock/Fault/AuthenticationException")
    })
    public StockDTO getArticuloStock(
        @WebParam(name = "nroCli", targetNamespace = "")
        int nroCli,
        @WebParam(name = "nroInstalacion", targetNamespace = "")
        int nroInstalacion,
        @WebParam(name = "stockDTO", targetNamespace = "")
        StockDTO stockDTO,
        @WebParam(name = "arg3", targetNamespace = "")
        ArcoreFileDTO arch)
        throws AuthenticationException_Exception
    ;

    /**
     * 
     * @param direccionUrl
     * @return
     *     returns ar.com.syrador.webservice.ArchivoHelper
     * @throws Exception_Exception
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getArchivo", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetArchivo")
    @ResponseWrapper(localName = "getArchivoResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetArchivoResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getArchivoRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getArchivoResponse", fault = {
        @FaultAction(className = Exception_Exception.class, value = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getArchivo/Fault/Exception")
    })
    public ArchivoHelper getArchivo(
        @WebParam(name = "direccionUrl", targetNamespace = "")
        String direccionUrl)
        throws Exception_Exception
    ;

    /**
     * 
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getEstado", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetEstado")
    @ResponseWrapper(localName = "getEstadoResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetEstadoResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getEstadoRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getEstadoResponse")
    public String getEstado();

    /**
     * 
     * @param nroCliente
     * @return
     *     returns java.util.List<ar.com.syrador.webservice.ClienteDescuento>
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getClienteDescuentos", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetClienteDescuentos")
    @ResponseWrapper(localName = "getClienteDescuentosResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.GetClienteDescuentosResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getClienteDescuentosRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/getClienteDescuentosResponse")
    public List<ClienteDescuento> getClienteDescuentos(
        @WebParam(name = "arg0", targetNamespace = "")
        int nroCliente);

    /**
     * 
     * @param token
     * @param instalacionId
     * @param nroCliente
     * @return
     *     returns boolean
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "autenticarToken", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.AutenticarToken")
    @ResponseWrapper(localName = "autenticarTokenResponse", targetNamespace = "http://v4.webservice.syrador.com.ar/", className = "ar.com.syrador.webservice.AutenticarTokenResponse")
    @Action(input = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/autenticarTokenRequest", output = "http://v4.webservice.syrador.com.ar/WebServiceArcoreOnlineRefactor/autenticarTokenResponse")
    public boolean autenticarToken(
        @WebParam(name = "nroCliente", targetNamespace = "")
        int nroCliente,
        @WebParam(name = "instalacionId", targetNamespace = "")
        int instalacionId,
        @WebParam(name = "token", targetNamespace = "")
        String token);

}
