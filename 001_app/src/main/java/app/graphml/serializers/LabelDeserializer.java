package app.graphml.serializers;

/**
 * Reads the labels of a realizer from GraphML.
 */
class LabelDeserializer implements q.h.q.input.Deserializer {
}
