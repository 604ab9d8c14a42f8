/*
 * Backs a registry with two HashMaps, handlers by class and properties by name, and one provider
 * chain made with it. getProviderChain always returns that same chain, so providers added through
 * it stay with the registry. A repeated property name replaces its earlier value.
 */
package q.h.q;

import java.util.HashMap;
import java.util.Map;

/**
 * What one GraphML read or write works with: handlers keyed by their type, lookup providers and
 * properties.
 */
public class Registry {
    private final Map<Class, Object> handlers = new HashMap<>();
    private final Map<String, Object> properties = new HashMap<>();
    private final ProviderChain providerChain = new ProviderChain();

    /**
     * A later handler for the same type replaces the earlier one.
     */
    public void register(Class type, Object handler) {
        handlers.put(type, handler);
    }

    public ProviderChain getProviderChain() {
        return providerChain;
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
