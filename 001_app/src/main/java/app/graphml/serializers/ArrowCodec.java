package app.graphml.serializers;

/**
 * Writes and reads edge arrows as GraphML values.
 */
class ArrowCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
