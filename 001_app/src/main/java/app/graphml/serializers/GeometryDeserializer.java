package app.graphml.serializers;

/**
 * Reads the geometry of a realizer from GraphML.
 */
class GeometryDeserializer implements q.h.q.input.Deserializer {
}
