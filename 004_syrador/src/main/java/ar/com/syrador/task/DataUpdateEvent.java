/*
 * Event carrying data update state. DATA_UPDATE_STATE_DOWNLOADED is declared as a subtype of ALL,
 * so a handler registered for ALL also receives downloaded events.
 */
package ar.com.syrador.task;

import javafx.event.Event;
import javafx.event.EventTarget;
import javafx.event.EventType;

public class DataUpdateEvent extends Event{

	private static final long serialVersionUID = 7645657355905939460L;
	
	public static final EventType<DataUpdateEvent> ALL = new EventType<DataUpdateEvent>("DATA_UPDATE_STATE");
	public static final EventType<DataUpdateEvent> DATA_UPDATE_STATE_DOWNLOADED = new EventType<DataUpdateEvent>(ALL, "DATA_UPDATE_STATE_DOWNLOADED");
	
	/**
	 * Creates the event with no explicit source or target.
	 */
	public DataUpdateEvent(EventType<? extends Event> type) {
		super(type);
	}

	public DataUpdateEvent(Object source, EventTarget target, EventType<? extends Event> type) {
		super(source, target, type);
	}
}
