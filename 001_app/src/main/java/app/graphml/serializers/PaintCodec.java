package app.graphml.serializers;

/**
 * Writes and reads paints as GraphML values.
 */
class PaintCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
