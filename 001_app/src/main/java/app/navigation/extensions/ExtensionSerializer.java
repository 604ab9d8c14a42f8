package app.navigation.extensions;

/**
 * Writes the extension data of view graph elements in GraphML.
 */
public class ExtensionSerializer implements q.h.q.m.Serializer {
}
