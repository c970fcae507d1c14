/*
 * String helpers: a default-locale collator for equality that ignores case, a filter keeping only
 * ASCII letters, digits and %, Spring delegates, and a line break inserted before each currency
 * symbol.
 */
package ar.com.syrador.utiles;

import java.text.Collator;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	private static final Collator COLLATOR = Collator.getInstance();
	static {
		// PRIMARY strength ignores case and accent differences, so isInsensitiveEqual treats
		// "Motor" and "motor" as equal.
		COLLATOR.setStrength(Collator.PRIMARY);
	}
	
	private static String CURRENCY_SYMBOL = DecimalFormatSymbols.getInstance().getCurrencySymbol();
	private static String NEW_LINE_CURRENCY_SYMBOL = "\n" + CURRENCY_SYMBOL;
	
	
	
	public static String sinCaracteresEspeciales(String unTexto) {
		// Everything else is removed, including spaces and accented letters, so "Filtro-Aire 50%"
		// becomes "FiltroAire50%".
		Pattern pat = Pattern.compile("[^a-zA-Z0-9%]");
		Matcher mat = pat.matcher(unTexto);
		return mat.replaceAll("");
	}
	
	public static boolean isEmpty(String text) {
		return org.springframework.util.StringUtils.isEmpty(text);
	}
	
	public static String collectionToDelimitedString(Collection<String> collection, String delimiter) {
		return org.springframework.util.StringUtils.collectionToDelimitedString(collection, delimiter);
	}
	
	public static boolean isInsensitiveEqual(String text1, String text2) {
		return COLLATOR.compare(text1, text2) == 0;
	}
	
	public static String newLineOnCurrency(String text) {
		return text.replace(CURRENCY_SYMBOL, NEW_LINE_CURRENCY_SYMBOL);
	}
	
}
