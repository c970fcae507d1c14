/*
 * Defines a JavaFX event that carries a StockCatalogoDTO, with STOCK_CATALOGO_UPDATE as its one
 * declared type; handlers read the payload through getStockCatalogoDTO.
 */
package ar.com.syrador.events;

import ar.com.syrador.model.dto.StockCatalogoDTO;

import javafx.event.Event;
import javafx.event.EventType;

/**
 * Evento que representa algun evento asociado a articulos y/o catalogos
 */
public class ArticuloStockEvent extends Event {

	private static final long serialVersionUID = 7645657355905939461L;
	public static final EventType<ArticuloStockEvent> STOCK_CATALOGO_UPDATE = new EventType<ArticuloStockEvent>("STOCK_CATALOGO_UPDATE");

	private StockCatalogoDTO stockCatalogoDTO;
	
	/**
	 * The DTO is stored as given, with no null check.
	 */
	public ArticuloStockEvent(EventType<ArticuloStockEvent> eventType, StockCatalogoDTO stockCatalogoDTO) {
		super(eventType);
		this.stockCatalogoDTO = stockCatalogoDTO;
	}

	public StockCatalogoDTO getStockCatalogoDTO() {
		return stockCatalogoDTO;
	}

}
