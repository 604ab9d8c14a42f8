package app.graphml.serializers;

/**
 * Writes the labels of a realizer to GraphML.
 */
class LabelSerializer implements q.h.q.m.Serializer {
}
