package ar.com.syrador.utiles;

import java.sql.Statement;

public class ArrayUtils {

	/** Sums batch update counts; SUCCESS_NO_INFO counts as one row. */
	public static int sumCellValues(int[][] values) {
		int sum = 0;
		for (int[] row : values) {
			for (int value : row) {
				sum += value == Statement.SUCCESS_NO_INFO ? 1 : Math.max(value, 0);
			}
		}
		return sum;
	}
}
