/*
 * Holds a data key's three strings, which the constructor sets once; nulls are stored as given.
 */
package q.h.q.m;

/**
 * A GraphML data key: the attribute it is named by, its value, and the name of the data.
 */
public class DataKey {
    private final String attribute;
    private final String value;
    private final String name;

    public DataKey(String attribute, String value, String name) {
        this.attribute = attribute;
        this.value = value;
        this.name = name;
    }
}
