package app.graphml.serializers;

/**
 * Writes and reads rectangles as GraphML values.
 */
class RectangleCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
