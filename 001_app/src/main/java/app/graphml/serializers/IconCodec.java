package app.graphml.serializers;

/**
 * Writes and reads icons as GraphML values.
 */
class IconCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
