/*
 * Collection helpers with small callback interfaces: filtering, first match, testing an array for
 * no match, applying, mapping, joining and reordering by a list of keys. A null collection acts as
 * empty in filter, first, apply, collect and collectionToDelimitedString. noneMatch and sort
 * dereference their inputs, so a null there throws NullPointerException.
 */
package ar.com.syrador.utiles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

	public static interface Predicate<T> {
		boolean apply(T obj);
	}

	public static interface Closure<T> {
		void execute(T obj);
	}

	public static interface Transformer<S, T> {
		T transform(S source);
	}

	/**
	 * Always returns a new list, empty for a null or empty collection, so the caller may change it
	 * freely.
	 */
	public static <T> List<T> filter(Collection<T> c, Predicate<? super T> p) {
		List<T> result = new ArrayList<T>();
		if (c != null) {
			for (T obj : c) {
				if (p.apply(obj)) {
					result.add(obj);
				}
			}
		}
		return result;
	}

	/**
	 * null means no element matched or the collection was null, but it is also returned when the
	 * matching element itself is null.
	 */
	public static <T> T first(Collection<T> c, Predicate<? super T> p) {
		if (c != null) {
			for (T obj : c) {
				if (p.apply(obj)) {
					return obj;
				}
			}
		}
		return null;
	}

	/**
	 * An empty array gives true.
	 */
	public static <T> boolean noneMatch(T[] array, Predicate<? super T> p) {
		for (T obj : array) {
			if (p.apply(obj)) {
				return false;
			}
		}
		return true;
	}

	public static <T> void apply(Collection<T> c, Closure<? super T> cl) {
		if (c != null) {
			for (T obj : c) {
				cl.execute(obj);
			}
		}
	}

	public static <S, T> List<T> collect(Collection<S> c, Transformer<? super S, T> t) {
		List<T> result = new ArrayList<T>();
		if (c != null) {
			for (S obj : c) {
				result.add(t.transform(obj));
			}
		}
		return result;
	}

	/**
	 * Null transformed values are dropped without leaving an empty slot: a, null, b joined with
	 * "," gives "a,b".
	 */
	public static <S> String collectionToDelimitedString(Collection<S> c, String delim, Transformer<? super S, String> t) {
		StringBuilder sb = new StringBuilder();
		if (c != null) {
			for (S obj : c) {
				String value = t.transform(obj);
				if (value != null) {
					if (sb.length() > 0) {
						sb.append(delim);
					}
					sb.append(value);
				}
			}
		}
		return sb.toString();
	}

	/** Items in the order of orderedKeys; items whose key is not listed go last. */
	public static <T, K> List<T> sort(List<T> items, List<K> orderedKeys, Transformer<T, K> keyOf) {
		// putIfAbsent keeps the first position of a key that appears more than once.
		Map<K, Integer> position = new HashMap<K, Integer>();
		for (int i = 0; i < orderedKeys.size(); i++) {
			position.putIfAbsent(orderedKeys.get(i), i);
		}
		// A copy is sorted, so items is left as it was; List.sort is stable, so items with equal
		// or unlisted keys keep their input order. Example: keys [B, A] and items keyed A, C, B
		// give B, A, C.
		List<T> result = new ArrayList<T>(items);
		result.sort((a, b) -> Integer.compare(position.getOrDefault(keyOf.transform(a), Integer.MAX_VALUE),
				position.getOrDefault(keyOf.transform(b), Integer.MAX_VALUE)));
		return result;
	}
}
