package app.graphml.serializers;

/**
 * Writes the fill of a realizer to GraphML.
 */
class FillSerializer implements q.h.q.m.Serializer {
}
