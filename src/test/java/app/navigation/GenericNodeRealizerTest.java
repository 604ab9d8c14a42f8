/*
 * Checks that an Initializer stored under its class key in a config map runs only once for a
 * realizer, even when the same config is applied to it twice. The list records every call.
 */
package app.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GenericNodeRealizerTest {
	@Test
	void configurationPutInTheRealizersRegistryIsAppliedOnce() {
		List<GenericNodeRealizer> initialized = new ArrayList<>();
		ConfigRegistry registry = GenericNodeRealizer.getConfigRegistry();
		Map<Object, Object> parts = registry.newConfigMap();
		parts.put(Initializer.class, (Initializer) initialized::add);
		registry.putConfig("recording", parts);
		GenericNodeRealizer realizer = new GenericNodeRealizer();

		registry.applyConfig(realizer, "recording");
		registry.applyConfig(realizer, "recording");

		assertEquals(List.of(realizer), initialized);
	}
}
