/*
 * Base handler for GraphML input and output that collects serializers and deserializers in lists
 * and offers empty protected hooks for subclasses. The hooks fall into two groups: five fill an
 * OutputRegistry and five fill an InputRegistry. Each hook does nothing here, so a subclass that
 * overrides one adds exactly what it registers. createSerializerFor returns a new element factory
 * on every call.
 */
package q.h.q;

import java.util.ArrayList;
import java.util.List;

import graphs.base.Graph;
import q.h.q.input.Deserializer;
import q.h.q.input.ElementFactory;
import q.h.q.input.InputRegistry;
import q.h.q.m.OutputRegistry;
import q.h.q.m.Serializer;

/**
 * The base of GraphML input and output: it holds the serializers and deserializers, and each hook
 * below fills a registry for a graph. The base registers nothing of its own; subclasses add theirs.
 */
public class GraphIoHandler {
    /**
     * Kept in the order added, with no filtering of duplicates.
     */
    private final List<Serializer> serializers = new ArrayList<>();
    private final List<Deserializer> deserializers = new ArrayList<>();

    public void addSerializer(Serializer serializer) {
        serializers.add(serializer);
    }

    public void addDeserializer(Deserializer deserializer) {
        deserializers.add(deserializer);
    }

    protected void registerCoreModels(Graph graph, OutputRegistry registry) {
    }

    protected void registerCoreModelSerializers(Graph graph, OutputRegistry registry) {
    }

    /**
     * Receives an OutputRegistry, like the four hooks around it.
     */
    protected void addReaderModels(Graph graph, OutputRegistry registry) {
    }

    protected void registerDeserializerBindings(Graph graph, OutputRegistry registry) {
    }

    protected void setWriterDefaults(Graph graph, OutputRegistry registry) {
    }

    protected void addInputHandlers(Graph graph, InputRegistry registry) {
    }

    /**
     * Receives an InputRegistry, like the hooks from addInputHandlers through setReaderDefaults.
     */
    protected void addWriterSerializers(Graph graph, InputRegistry registry) {
    }

    protected void addWriterTypes(Graph graph, InputRegistry registry) {
    }

    protected void addWriterBindings(Graph graph, InputRegistry registry) {
    }

    protected void setReaderDefaults(Graph graph, InputRegistry registry) {
    }

    /**
     * Plain graphs get the element factory that makes plain nodes and edges.
     */
    protected ElementFactory createSerializerFor(InputRegistry registry, Graph graph) {
        // Both arguments are ignored, and each call gives a new factory.
        return new ElementFactory();
    }
}
