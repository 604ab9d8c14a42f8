package app.navigation;

/**
 * What a label placement is asked for its node bounds in.
 */
public interface PlacementContext {
}
