/*
 * Mutable holder for an installation's client number, installation number and five boolean flags.
 * It is filled through setters and read through getters, with no checks and no derived state.
 */
package ar.com.syrador.client.model;

public class CatalogoInstalacion {
	
	/**
	 * Both numbers are Integer, so they stay null until set, while the boolean flags start as
	 * false.
	 */
	private Integer nroCliente;
	private Integer nroInstalacion;
	/**
	 * Each of the five flags defaults to false, so an instance built without calling setters
	 * reports all of them off.
	 */
	private boolean habilitado;
	private boolean permiteCambiarClave;
	private boolean registroHabilitado;
	private boolean pedidoHabilitado;
	private boolean cuentaCorrienteHabilitada;
	
    public final void setNroCliente(Integer nroCliente) {
        this.nroCliente = nroCliente;
    }

    public final void setNroInstalacion(Integer nroInstalacion) {
        this.nroInstalacion = nroInstalacion;
    }

    public final void setHabilitado(boolean habilitado) {
        this.habilitado = habilitado;
    }    

    public final void setPermiteCambiarClave(boolean permiteCambiarClave) {
        this.permiteCambiarClave = permiteCambiarClave;
    }

    public final void setRegistroHabilitado(boolean registroHabilitado) {
        this.registroHabilitado = registroHabilitado;
    }

    public final void setPedidoHabilitado(boolean pedidoHabilitado) {
        this.pedidoHabilitado = pedidoHabilitado;
    }
    
    public final void setCuentaCorrienteHabilitada(boolean cuentaCorrienteHabilitada) {
		this.cuentaCorrienteHabilitada = cuentaCorrienteHabilitada;
	}

    public final Integer getNroCliente() {
        return nroCliente;
    }

    public final Integer getNroInstalacion() {
        return nroInstalacion;
    }

    public final boolean isHabilitado() {
        return habilitado;
    }

    public final boolean isPermiteCambiarClave() {
        return permiteCambiarClave;
    }
    
    public final boolean isRegistroHabilitado() {
        return registroHabilitado;
    }

    public final boolean isPedidoHabilitado() {
        return pedidoHabilitado;
    }

	/**
	 * Unlike the other accessors, this getter is not final, so a subclass may override it.
	 */
	public boolean isCuentaCorrienteHabilitada() {
		return cuentaCorrienteHabilitada;
	}
}
