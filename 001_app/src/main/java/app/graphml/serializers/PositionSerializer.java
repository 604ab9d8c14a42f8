package app.graphml.serializers;

/**
 * Writes label positions to GraphML.
 */
class PositionSerializer implements q.h.q.m.Serializer {
}
