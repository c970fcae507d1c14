/*
 * Pairs each fixed date pattern with formatting and parsing, delegating both to DateUtils with the
 * pattern stored in the constant.
 */
package ar.com.syrador.utils;

import java.text.ParseException;
import java.util.Date;

public enum DateTimeFormat {
	GENERAL_DATE("dd-MM-yyyy"),
	REPORTE_RESUMEN_CUENTA_CORRIENTE("dd/MM/yy"),
	COMPROBANTES_CUENTA_CORRIENTE("yyyyMMdd");

	/**
	 * Set once by the constructor, so each constant uses the same pattern for both directions.
	 */
	private String format;

	private DateTimeFormat(String format) {
		this.format = format;
	}

	public String format(Date date) {
		return DateUtils.format(date, format);
	}

	public Date parse(String date) throws ParseException {
		return DateUtils.parseDate(date, format);
	}

	public String getFormat() {
		return format;
	}

}
