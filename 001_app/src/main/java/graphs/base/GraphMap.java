package graphs.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Values stored by graph element, read back through the DataProvider getters.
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
		values.put(key, value);
	}

	public void setDouble(Object key, double value) {
		values.put(key, value);
	}

	public void setBool(Object key, boolean value) {
		values.put(key, value);
	}

	void clear() {
		values.clear();
	}
}
