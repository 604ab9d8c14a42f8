package app.graphml.serializers;

/**
 * Reads the shape of a realizer from GraphML.
 */
class ShapeDeserializer implements q.h.q.input.Deserializer {
}
