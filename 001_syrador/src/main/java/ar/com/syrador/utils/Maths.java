package ar.com.syrador.utils;

import java.math.BigInteger;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;

public final class Maths {

	private Maths() {
	}

	/**
	 * Calcula el máximo común divisor de un conjunto dado.
	 *
	 * @param numbers los números del conjunto
	 * @return el máximo común divisor del conjunto o -1 si el conjunto está vacío
	 */
	public static int gcd(Collection<Integer> numbers) {
		if (numbers.isEmpty()) {
			return -1;
		}
		// A null seed makes the helper poll the first element itself.
		BigInteger gcd = getGreatestCommonDivisor(null, new LinkedList<>(numbers));
		return gcd.intValue();
	}

	/**
	 * Folds from the right, so {12, 18, 8} gives gcd(12, gcd(18, 8)) = 2. Recursion depth grows
	 * with the collection size.
	 */
	private static BigInteger getGreatestCommonDivisor(Integer number, Queue<Integer> queue) {
		if (number == null) {
			return getGreatestCommonDivisor(queue.poll(), queue);
		}
		BigInteger weight = BigInteger.valueOf(number);
		if (queue.isEmpty()) {
			// A single element comes back unchanged, sign included.
			return weight;
		}

		Integer tempValue = queue.poll();
		return weight.gcd(getGreatestCommonDivisor(tempValue, queue));
	}
}
