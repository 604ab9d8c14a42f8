/*
 * A lookup where implementers override get or a typed getter, and the typed defaults derive their
 * values from get.
 */
package graphs.base;

/**
 * Values looked up by graph element. The typed getters read what get returns: a missing number
 * is 0 and a missing flag false.
 */
public interface DataProvider {
	default Object get(Object key) {
		return null;
	}

	default int getInt(Object key) {
		Object value = get(key);
		// A non-null value that is not a Number throws ClassCastException. Doubles are truncated,
		// so 2.7 gives 2.
		return value == null ? 0 : ((Number) value).intValue();
	}

	default double getDouble(Object key) {
		Object value = get(key);
		return value == null ? 0.0 : ((Number) value).doubleValue();
	}

	default boolean getBool(Object key) {
		// Only Boolean.TRUE gives true. Every other value, including the string "true", gives
		// false.
		return Boolean.TRUE.equals(get(key));
	}
}
