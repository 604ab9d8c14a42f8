package app.graphml.serializers;

/**
 * Writes the geometry of a realizer to GraphML.
 */
class GeometrySerializer implements q.h.q.m.Serializer {
}
