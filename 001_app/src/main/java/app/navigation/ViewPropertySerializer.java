package app.navigation;

/**
 * Writes and reads the properties of view graph elements in GraphML.
 */
public class ViewPropertySerializer implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
