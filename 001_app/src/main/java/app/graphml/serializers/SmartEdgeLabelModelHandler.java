/*
 * Reads two kinds of XML elements into label-model objects: a SmartEdgeLabelModel element becomes
 * a configured SmartEdgeLabelModel, and a SmartEdgeLabelModelParameter element becomes a
 * SmartEdgeLabelModelParameter. All attributes are optional, and a missing or unparseable number
 * falls back to a default instead of failing the read. For any other node no result is set.
 */
package app.graphml.serializers;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import app.navigation.AbstractLabelPlacement;
import app.navigation.SmartEdgeLabelModel;
import app.navigation.SmartEdgeLabelModelParameter;

public class SmartEdgeLabelModelHandler implements q.h.q.input.Deserializer {
    /**
     * Acts only on element nodes in the one namespace checked below; other node types, other
     * namespaces and unknown local names leave the event without a result.
     */
    public void readLabelModelElement( q.h.q.input.DeserializationEvent context ) throws q.h.q.input.ReadException {
        Node node = context.getXmlNode();
        // Only elements in this namespace are handled.
        if ((node.getNodeType() == Node.ELEMENT_NODE) && 
            "http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) 
        {
            String name = node.getLocalName();
            if ("SmartEdgeLabelModel".equals(name)) {
                Object edgeLabelModel = readSmartModel(node, context.getInputContext());
                context.setResult(edgeLabelModel);
            } else if ("SmartEdgeLabelModelParameter".equals(name)) {
                Object parameter = readSmartParameter(node, context.getInputContext());
                context.setResult(parameter);
            }
        }
    }
    
    /**
     * Defaults when an attribute is absent or bad: segment 0, ratio 0, distance 0,
     * distanceToCenter false, position ANCHOR_AUTO, angle 0; values are not range-checked, so
     * ratio "NaN" or "Infinity" passes through as parsed.
     */
    protected Object readSmartParameter(Node node,  q.h.q.input.InputContext reader) {
        NamedNodeMap attr = node.getAttributes();
        Node segmentAttr = attr.getNamedItem("segment");
        int segment = 0;
        if (segmentAttr != null) {
            try {
                // Integer.parseInt rejects fractions, so segment="2.5" throws
                // NumberFormatException and leaves segment at 0.
                segment = Integer.parseInt(segmentAttr.getNodeValue());
            } catch (NumberFormatException e) {
                segment = 0;
            }
        }
        Node ratioAttr = attr.getNamedItem("ratio");
        double ratio = 0D;
        if (ratioAttr != null) {
            try {
                ratio = Double.parseDouble(ratioAttr.getNodeValue());
            } catch (NumberFormatException e) {
                ratio = 0D;
            }
        }
        Node distanceAttr = attr.getNamedItem("distance");
        double distance = 0D;
        if (distanceAttr != null) {
            try {
                distance = Double.parseDouble(distanceAttr.getNodeValue());
            } catch (NumberFormatException e) {
                distance = 0D;
            }
        }
        Node distanceToCenterAttr = attr.getNamedItem("distanceToCenter");
        boolean distanceToCenter = false;
        if (distanceToCenterAttr != null) {
            // Boolean.valueOf yields true only for "true" in any letter case; "1" or "yes" gives
            // false.
            distanceToCenter = Boolean.valueOf(distanceToCenterAttr.getNodeValue()).booleanValue();
        }
        Node positionAttr = attr.getNamedItem("position");
        byte position = AbstractLabelPlacement.ANCHOR_AUTO;
        if (positionAttr != null) {
            // No fallback here: whatever PositionParser.parsePosition returns for the text is
            // used.
            position = PositionParser.parsePosition(positionAttr.getNodeValue());
        }
        Node angleAttr = attr.getNamedItem("angle");
        double angle = 0D;
        if (angleAttr != null) {
            try {
                angle = Double.parseDouble(angleAttr.getNodeValue());
            } catch (NumberFormatException e) {
                angle = 0D;
            }
        }
        return new SmartEdgeLabelModelParameter(segment, ratio, distance, distanceToCenter, position, angle);
    }
    
    /**
     * Every setter is called even when its attribute is missing, so the reader's defaults (angle
     * 0, distance 10, both flags false) replace whatever the new model held before.
     */
    protected Object readSmartModel(Node node,  q.h.q.input.InputContext reader) {
        NamedNodeMap attr = node.getAttributes();
        SmartEdgeLabelModel model = new SmartEdgeLabelModel();
        Node defaultAngleAttr = attr.getNamedItem("defaultAngle");
        double defaultAngle = 0D;
        if (defaultAngleAttr != null) {
            try {
                defaultAngle = Double.parseDouble(defaultAngleAttr.getNodeValue());
            } catch (NumberFormatException e) {
                defaultAngle = 0D;
            }
        }
        model.setDefaultAngle(defaultAngle);
        Node defaultDistanceAttr = attr.getNamedItem("defaultDistance");
        // The distance default is 10 rather than 0, both when the attribute is absent and when it
        // fails to parse, e.g. defaultDistance="ten" gives 10.
        double defaultDistance = 10D;
        if (defaultDistanceAttr != null) {
            try {
                defaultDistance = Double.parseDouble(defaultDistanceAttr.getNodeValue());
            } catch (NumberFormatException e) {
                defaultDistance = 10D;
            }
        }
        model.setDefaultDistance(defaultDistance);
        Node autoRotationAttr = attr.getNamedItem("autoRotationEnabled");
        boolean autoRotation = false;
        if (autoRotationAttr != null) {
            autoRotation = 
                    Boolean.valueOf(autoRotationAttr.getNodeValue())
                            .booleanValue();
        }
        model.setAutoRotationEnabled(autoRotation);
        Node autoFlippingAttr = attr.getNamedItem("autoFlippingEnabled");
        boolean autoFlipping = false;
        if (autoFlippingAttr != null) {
            autoFlipping = 
                    Boolean.valueOf(autoFlippingAttr.getNodeValue())
                            .booleanValue();
        }
        model.setAutoFlippingEnabled(autoFlipping);
        return model;
    }
}
