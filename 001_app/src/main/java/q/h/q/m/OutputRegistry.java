/*
 * Adds two ordered lists to the shared registry, one of output handlers and one of serializers.
 * Each list grows through its own add method, keeping duplicates and nulls.
 */
package q.h.q.m;

import java.util.ArrayList;
import java.util.List;

import q.h.q.Registry;

/**
 * The registry of one GraphML write: its output handlers and value serializers.
 */
public class OutputRegistry extends Registry {
    private final List<OutputHandler> outputHandlers = new ArrayList<>();
    private final List<Serializer> serializers = new ArrayList<>();

    public void addOutputHandler(OutputHandler handler) {
        outputHandlers.add(handler);
    }

    public void addSerializer(Serializer serializer) {
        serializers.add(serializer);
    }
}
