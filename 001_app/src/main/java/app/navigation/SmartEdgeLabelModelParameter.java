package app.navigation;

/**
 * Where a SmartEdgeLabelModel puts one label: on which segment, at which ratio along it, at what
 * distance (from the segment or from its center), at which anchor position and angle.
 */
public record SmartEdgeLabelModelParameter(int segment, double ratio, double distance, boolean distanceToCenter,
    byte position, double angle) {
}
