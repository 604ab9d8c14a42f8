package app.graphml.serializers;

/**
 * Writes the border of a realizer to GraphML.
 */
class BorderSerializer implements q.h.q.m.Serializer {
}
