/*
 * getDataKeys builds a fresh, empty ArrayList on every call, so callers that add to it share no
 * state.
 */
package q.h.q.m;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Writes one kind of GraphML data under its data keys.
 */
public class DataHandler {
    /**
     * A new collection on each call, which callers may add to.
     */
    public Collection getDataKeys() {
        return new ArrayList();
    }
}
