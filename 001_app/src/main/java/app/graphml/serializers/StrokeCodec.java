package app.graphml.serializers;

/**
 * Writes and reads strokes as GraphML values.
 */
class StrokeCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
