package app.graphml.serializers;

/**
 * Reads the border of a realizer from GraphML.
 */
class BorderDeserializer implements q.h.q.input.Deserializer {
}
