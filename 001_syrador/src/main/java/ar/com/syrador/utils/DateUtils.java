/*
 * Formats and parses dates with a new SimpleDateFormat on each call, and passes null straight
 * through as null.
 */
package ar.com.syrador.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	public static String format(Date date, String pattern) {
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * Throws ParseException when the text does not match the pattern.
	 */
	public static Date parseDate(String date, String pattern) throws ParseException {
		return date == null ? null : new SimpleDateFormat(pattern).parse(date);
	}
}
