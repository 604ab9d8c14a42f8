/*
 * Adds two ordered lists to the shared registry, one of input handlers and one of deserializers.
 * Each list grows through its own add method, keeping duplicates and nulls.
 */
package q.h.q.input;

import java.util.ArrayList;
import java.util.List;

import q.h.q.Registry;

/**
 * The registry of one GraphML read: its input handlers and value deserializers.
 */
public class InputRegistry extends Registry {
    private final List<InputHandler> inputHandlers = new ArrayList<>();
    private final List<Deserializer> deserializers = new ArrayList<>();

    public void addInputHandler(InputHandler handler) {
        inputHandlers.add(handler);
    }

    public void addDeserializer(Deserializer deserializer) {
        deserializers.add(deserializer);
    }
}
