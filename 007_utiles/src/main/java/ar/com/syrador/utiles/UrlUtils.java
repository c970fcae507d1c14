/*
 * Replaces each space in a URL with %20 and leaves everything else unchanged.
 */
package ar.com.syrador.utiles;

public class UrlUtils {

    public static String encodeImageUrl(String url) {
        return url.replace(" ", "%20");
    }
}
