/*
 * Formats amounts as peso currency text with the es-AR locale; the String form parses with
 * Double.parseDouble first, so it needs a dot decimal separator.
 */
package ar.com.syrador.utiles;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormat {

	public static String format(double numero) {
		return NumberFormat.getCurrencyInstance(new Locale("es", "AR")).format(numero);
	}

	public static String format(String numero) {
		return format(Double.parseDouble(numero));
	}
}
