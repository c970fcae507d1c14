/*
 * Named date patterns whose instances format and parse through DateUtils in the JVM's default time
 * zone, or format in GMT; a null date or string gives null.
 */
package ar.com.syrador.utiles;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public enum DateTimeFormat {
	GENERAL_DATE("dd/MM/yyyy"),
	GENERAL_TIME("HH:mm:ss"),
	GENERAL_SHORT_TIME("HH:mm"),
	GENERAL_DATE_TIME("dd/MM/yyyy HH:mm"),
	PEDIDO_CABECERA("H:mm:ss dd-MM-yyyy");

	/**
	 * Pattern for SimpleDateFormat; every method builds a new formatter on each call, so one
	 * constant can be shared across threads.
	 */
	private String format;

	private DateTimeFormat(String format) {
		this.format = format;
	}

	public String format(Date date) {
		return DateUtils.format(date, format);
	}

	public String formatGMT(Date date) {
		if (date == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Writes GMT time instead of the default zone: with GENERAL_TIME, 21:30 at UTC-3 comes out
		// as 00:30:00.
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		return sdf.format(date);
	}

	public Date parse(String date) throws ParseException {
		return DateUtils.parseDate(date, format);
	}

	public String getFormat() {
		return format;
	}
}
