/*
 * Serializable container for one backup: configuration rows, order items, order headers, brand
 * profitability rows and the date the backup was taken. The four lists start empty, so a new
 * backup serializes them as empty arrays rather than nulls, while the date stays null until set.
 * The setters replace a list outright, so a null passed in is kept as null.
 */
package ar.com.syrador.servicios.backup.model;

import ar.com.syrador.entidades.Configuracion;
import ar.com.syrador.entidades.PedidoCabecera;
import ar.com.syrador.entidades.PedidoItem;
import ar.com.syrador.entidades.Rentabilidadmarca;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contenido del archivo de backup. El ObjectMapper del backup no detecta propiedades, por eso
 * cada campo lleva @JsonProperty.
 */
public class CatalogoBackup implements Serializable {

	/**
	 * Fixed at 1, so Java serialization does not reject older streams when fields change; the
	 * field contents must still match.
	 */
	private static final long serialVersionUID = 1L;

	@JsonProperty
	private List<Configuracion> configuraciones = new ArrayList<>();
	@JsonProperty
	private List<PedidoItem> pedidoItems = new ArrayList<>();
	@JsonProperty
	private List<PedidoCabecera> pedidoCabeceras = new ArrayList<>();
	@JsonProperty
	private List<Rentabilidadmarca> rentabilidadmarcas = new ArrayList<>();
	@JsonProperty
	private Date currentDate;

	/**
	 * Returns the live list, not a copy, so callers can add rows to it directly.
	 */
	public List<Configuracion> getConfiguraciones() {
		return configuraciones;
	}

	public void setConfiguraciones(List<Configuracion> configuraciones) {
		this.configuraciones = configuraciones;
	}

	public List<PedidoItem> getPedidoItems() {
		return pedidoItems;
	}

	public void setPedidoItems(List<PedidoItem> pedidoItems) {
		this.pedidoItems = pedidoItems;
	}

	public List<PedidoCabecera> getPedidoCabeceras() {
		return pedidoCabeceras;
	}

	public void setPedidoCabeceras(List<PedidoCabecera> pedidoCabeceras) {
		this.pedidoCabeceras = pedidoCabeceras;
	}

	public List<Rentabilidadmarca> getRentabilidadmarcas() {
		return rentabilidadmarcas;
	}

	public void setRentabilidadmarcas(List<Rentabilidadmarca> rentabilidadmarcas) {
		this.rentabilidadmarcas = rentabilidadmarcas;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

}
