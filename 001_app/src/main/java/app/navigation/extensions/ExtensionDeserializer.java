package app.navigation.extensions;

/**
 * Reads the extension data of view graph elements in GraphML.
 */
public class ExtensionDeserializer implements q.h.q.input.Deserializer {
}
