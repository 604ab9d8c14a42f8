package app.graphml.serializers;

/**
 * Writes and reads fonts as GraphML values.
 */
class FontCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
