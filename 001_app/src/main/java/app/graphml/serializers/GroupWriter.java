/*
 * Can be built only inside this package, with a registry it keeps for its whole life.
 */
package app.graphml.serializers;

/**
 * Handles the group node data of a GraphML document, with the element writers of its registry.
 */
class GroupWriter implements q.h.q.input.InputHandler {
    private final GraphmlIoRegistry registry;

    GroupWriter(GraphmlIoRegistry registry) {
        this.registry = registry;
    }
}
