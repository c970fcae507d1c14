/*
 * Converts between Calendar or Date values and numeric DB2 fields, renders them as dd/MM/yyyy and
 * HH:mm:ss text, and counts whole days between two dates.
 */
package ar.com.syrador.utiles;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** DB2 numeric dates: yyyyMMdd as an Integer, times HHmmss as an int. */
public class FechaDB2Utils {

	public static String convertirFechaNumerica(Calendar fecha) {
		return new SimpleDateFormat("yyyyMMdd").format(fecha.getTime());
	}

	public static Calendar convertirAFecha(Integer fecha) {
		if (fecha == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		// clear drops the current time and fields, so the result is midnight of the given day.
		c.clear();
		// Splits with integer arithmetic: 20000105 gives year 2000, month 01 minus 1 because
		// Calendar months start at zero, and day 05.
		c.set(fecha / 10000, fecha / 100 % 100 - 1, fecha % 100);
		return c;
	}

	public static String convertirAFechaTradicional(Integer fecha) {
		// null gives an empty string rather than null.
		return fecha == null ? "" : convertirFechaTradicional(convertirAFecha(fecha).getTime());
	}

	public static String convertirFechaTradicional(Date fecha) {
		return DateUtils.format(fecha, "dd/MM/yyyy");
	}

	public static String convertirHoraTradicional(int hora) {
		// Splits HHmmss the same way: 93005 gives 09:30:05.
		return String.format("%02d:%02d:%02d", hora / 10000, hora / 100 % 100, hora % 100);
	}

	public static long restaFechas(Date a, Date b) {
		// Counts a minus b between the two days' midnights; rounding absorbs the hour gained or
		// lost on a 23- or 25-hour day around a daylight-saving change.
		return Math.round((double) (DateUtils.getFirstInstant(a).getTime() - DateUtils.getFirstInstant(b).getTime()) / TimeUnit.DAYS.toMillis(1));
	}
}
