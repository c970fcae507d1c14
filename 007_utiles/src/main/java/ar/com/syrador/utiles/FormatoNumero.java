/*
 * Number text in the es-AR locale: a plain two-decimal form with a comma and no grouping, and a
 * display form with grouping and two decimals.
 */
package ar.com.syrador.utiles;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class FormatoNumero {

	private static final Locale ES_AR = new Locale("es", "AR");

	/** Two decimals, decimal comma, no grouping: "1234,50". */
	public static String format(double numero) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(ES_AR);
		symbols.setDecimalSeparator(',');
		// DecimalFormat rounds HALF_EVEN by default when it cuts to two decimals.
		return new DecimalFormat("0.00", symbols).format(numero);
	}

	/**
	 * Parses with Double.parseDouble, so the input needs a dot as the decimal separator.
	 */
	public static String format(String numero) {
		return format(Double.parseDouble(numero));
	}

	public static String formatearNumero(BigDecimal numero) {
		return display().format(numero);
	}

	public static String formatearNumero(double numero) {
		return display().format(numero);
	}

	private static NumberFormat display() {
		// With es-AR symbols, 1234.5 is shown as 1.234,50.
		return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(ES_AR));
	}
}
