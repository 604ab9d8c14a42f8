/*
 * Gives a three-way comparison of doubles.
 */
package graphs.util;

/**
 * Three-way comparison of numbers.
 */
public final class Comparisons {
	private Comparisons() {
	}

	/**
	 * -1, 0 or 1 as first is smaller than, equal to or greater than second.
	 */
	public static int compare(double first, double second) {
		// NaN on either side is neither smaller nor larger, so it yields 0.
		return first < second ? -1 : first > second ? 1 : 0;
	}
}
