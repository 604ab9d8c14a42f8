package app.graphml.serializers;

/**
 * Writes and reads images as GraphML values.
 */
class ImageCodec implements q.h.q.m.Serializer, q.h.q.input.Deserializer {
}
