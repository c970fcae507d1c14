/*
 * Date helpers built on Calendar and SimpleDateFormat in the JVM's default time zone and locale:
 * shift by days, truncate to midnight, test for today, and format and parse with null passed
 * through.
 */
package ar.com.syrador.utiles;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * Adds calendar days, so the month and year roll over: the 30th of a 31-day month plus 3 days
	 * is the 2nd of the next month. A null date throws.
	 */
	public static Date addDays(Date date, int days) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	/**
	 * Midnight at the start of the date's day in the default zone.
	 */
	public static Date getFirstInstant(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * Compares day starts, so any time on the current date counts as today.
	 */
	public static boolean isToday(Date date) {
		return date != null && getFirstInstant(date).equals(getFirstInstant(new Date()));
	}

	public static String format(Date date, String pattern) {
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * SimpleDateFormat is lenient by default and parses from the start of the text, so an
	 * out-of-range day rolls into the next month, and trailing text may be ignored.
	 */
	public static Date parseDate(String date, String pattern) throws ParseException {
		return date == null ? null : new SimpleDateFormat(pattern).parse(date);
	}
}
