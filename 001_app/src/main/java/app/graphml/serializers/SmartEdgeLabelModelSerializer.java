package app.graphml.serializers;

/**
 * Writes SmartEdgeLabelModel and its parameters to GraphML.
 */
class SmartEdgeLabelModelSerializer implements q.h.q.m.Serializer {
}
