package ar.com.syrador.utiles.messages;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Lee los textos del bundle "messages". Una clave ausente devuelve "!clave!" en lugar de fallar.
 */
public class MessageUtils {

	private static final String BUNDLE_NAME = "messages";

	public static String getMessage(String key, Object... params) {
		String text;
		try {
			text = ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
		} catch (MissingResourceException | NullPointerException e) {
			return "!" + key + "!";
		}
		return params == null || params.length == 0 ? text : MessageFormat.format(text, params);
	}
}
