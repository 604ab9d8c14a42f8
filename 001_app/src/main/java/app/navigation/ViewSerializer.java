package app.navigation;

/**
 * Writes and reads view graphs in GraphML.
 */
public class ViewSerializer implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
