package app.graphml.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import app.navigation.ViewGraph;
import app.navigation.layout.LabelLayout;
import app.tree.layout.AutoSizeNode;
import q.h.q.input.InputRegistry;
import q.h.q.m.OutputRegistry;

class GraphmlIoRegistryTest {
	@Test
	void handlersNamedByClassNameResolve() {
		ViewGraph graph = new ViewGraph();
		new LabelLayout(graph);
		GraphmlIoRegistry registry = new GraphmlIoRegistry();

		registry.registerCoreModels(graph, new OutputRegistry());
		registry.registerDeserializerBindings(graph, new OutputRegistry());
		registry.addWriterTypes(graph, new InputRegistry());
		assertTrue(registry.createSerializerFor(new InputRegistry(), graph) instanceof LabelLayoutElementFactory);

		Map handlers = AutoSizeNode.createDefaultHandlerMap();
		assertEquals(7, handlers.size());
	}

	@Test
	void writersAndReadersAreKeptNewestFirst() {
		GraphmlIoRegistry registry = new GraphmlIoRegistry();

		assertTrue(GraphmlIoRegistry.getWriters(registry).get(0) instanceof CompositeElementWriter);
		assertTrue(GraphmlIoRegistry.getReaders(registry).get(0) instanceof GenericElementReader);
		assertThrows(IllegalArgumentException.class, () -> registry.addWriter(null));
	}
}
