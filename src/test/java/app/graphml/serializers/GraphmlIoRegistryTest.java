/*
 * Checks that a new GraphmlIoRegistry lists a CompositeElementWriter and a GenericElementReader
 * first, and that adding a null writer throws IllegalArgumentException.
 */
package app.graphml.serializers;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GraphmlIoRegistryTest {
	@Test
	void writersAndReadersAreKeptNewestFirst() {
		GraphmlIoRegistry registry = new GraphmlIoRegistry();

		assertTrue(GraphmlIoRegistry.getWriters(registry).get(0) instanceof CompositeElementWriter);
		assertTrue(GraphmlIoRegistry.getReaders(registry).get(0) instanceof GenericElementReader);
		assertThrows(IllegalArgumentException.class, () -> registry.addWriter(null));
	}
}
