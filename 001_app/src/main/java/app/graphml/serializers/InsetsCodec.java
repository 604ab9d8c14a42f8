package app.graphml.serializers;

/**
 * Writes and reads insets as GraphML values.
 */
class InsetsCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
