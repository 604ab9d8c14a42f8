package app.navigation;

/**
 * Writes and reads the styles of view graph elements in GraphML.
 */
public class ViewStyleSerializer implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
