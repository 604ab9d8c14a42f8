package app.graphml.serializers;

/**
 * Writes the shape of a realizer to GraphML.
 */
class ShapeSerializer implements q.h.q.m.Serializer {
}
