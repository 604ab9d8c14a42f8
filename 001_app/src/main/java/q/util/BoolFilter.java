package q.util;

import app.util.BooleanProvider;

/**
 * A filter that accepts an object when getBool says so.
 */
public abstract class BoolFilter implements BooleanProvider {
}
