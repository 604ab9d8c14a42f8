package app.graphml.serializers;

/**
 * Reads the fill of a realizer from GraphML.
 */
class FillDeserializer implements q.h.q.input.Deserializer {
}
