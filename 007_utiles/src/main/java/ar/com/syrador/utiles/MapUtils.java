/*
 * Puts an entry only when its value is non-null; with a null value the map, including any existing
 * entry for that key, stays as it was.
 */
package ar.com.syrador.utiles;

import java.util.Map;

public class MapUtils {

	public static <K, V> void putIfNonNullValue(Map<K, V> map, K key, V value) {
		if (value != null) {
			map.put(key, value);
		}
	}
}
