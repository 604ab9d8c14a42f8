/*
 * A HashMap-backed value store: typed setters box their values and route through set, and typed
 * getters come from DataProvider.
 */
package graphs.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Values stored by graph element, read back through the DataProvider getters. The typed setters
 * store through set, so a subclass that keeps its values elsewhere overrides get and set only.
 */
public class GraphMap implements DataProvider {
	private final Map<Object, Object> values = new HashMap<>();

	@Override
	public Object get(Object key) {
		return values.get(key);
	}

	public void set(Object key, Object value) {
		values.put(key, value);
	}

	public void setInt(Object key, int value) {
		set(key, value);
	}

	public void setDouble(Object key, double value) {
		set(key, value);
	}

	public void setBool(Object key, boolean value) {
		set(key, value);
	}

	void clear() {
		// Package-private, so only this package can call it, as Graph.disposeNodeMap does.
		values.clear();
	}
}
