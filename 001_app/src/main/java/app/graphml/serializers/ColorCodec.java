package app.graphml.serializers;

/**
 * Writes and reads colours as GraphML values.
 */
class ColorCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
