package app.graphml.serializers;

/**
 * Writes and reads points as GraphML values.
 */
class PointCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
