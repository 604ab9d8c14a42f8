/*
 * Reports whether options impose constraints, and the answer is always false.
 */
package community;

/**
 * Constraints on the clustering; the options of this package carry none.
 */
final class Constraints {
	private Constraints() {
	}

	static boolean hasConstraints(Options options) {
		return false;
	}
}
