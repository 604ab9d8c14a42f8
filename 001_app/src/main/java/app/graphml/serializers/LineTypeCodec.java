package app.graphml.serializers;

/**
 * Writes and reads line types as GraphML values.
 */
class LineTypeCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
