/*
 * Maps a GraphML label position keyword to a label anchor byte, and falls back to automatic
 * placement for any unrecognised word.
 */
package app.graphml.serializers;

import app.navigation.AbstractLabelPlacement;

/**
 * Reads label positions from GraphML.
 */
class PositionParser implements q.h.q.input.Deserializer {
    /**
     * "top", "bottom" and "center" give their anchor; anything else, the automatic anchor.
     */
    static byte parsePosition(String position) {
        // A String switch is case-sensitive and throws NullPointerException on null, so "Top"
        // gives ANCHOR_AUTO.
        switch (position) {
            case "top":
                return AbstractLabelPlacement.ANCHOR_TOP;
            case "bottom":
                return AbstractLabelPlacement.ANCHOR_BOTTOM;
            case "center":
                return AbstractLabelPlacement.ANCHOR_CENTER;
            default:
                return AbstractLabelPlacement.ANCHOR_AUTO;
        }
    }
}
