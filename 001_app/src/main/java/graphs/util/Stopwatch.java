/*
 * A wall-clock timer started at construction, and elapsed reports the milliseconds since then.
 */
package graphs.util;

/**
 * Measures the milliseconds since it was made.
 */
public class Stopwatch {
	private final long start = System.currentTimeMillis();

	public long elapsed() {
		// Uses currentTimeMillis, so a change to the system clock shifts the result.
		return System.currentTimeMillis() - start;
	}
}
