/*
 * Adds one extra data key for node graphics to the inherited key set; on write, only NodeRenderer
 * elements go to a nested writer that first records the element as the current node realizer, and
 * on read a graph node is mapped to its realizer in the context's ViewGraph.
 */
package app.graphml.serializers;

import java.util.Collection;

import app.navigation.NodeRenderer;
import app.navigation.ViewGraph;

public class GraphicsDataSerializer extends q.h.q.m.DataHandler {
    public Collection getDataKeys() {
        Collection keys = super.getDataKeys();
        keys.add(new q.h.q.m.DataKey("yfiles.type", null, "nodegraphics"));
        return keys;
    }
    
    protected void writeNodeRealizer( q.h.q.m.WriteContext context,  Object element ) throws q.h.q.m.WriteException {
        if (element instanceof NodeRenderer) {
            q.h.q.m.NestedWriter mappingContext = new q.h.q.m.NestedWriter(context);
            mappingContext.setProperty("y.io.graphml.output.SerializationProperties.CURRENT_NODE_REALIZER", element);
            mappingContext.write(element);
        }
    }
    
    protected Object readNodeRealizer( q.h.q.m.WriteContext context,  Object value ) {
        // The value must be a graphs.base.Node and the context graph a ViewGraph, or the casts
        // throw ClassCastException.
        graphs.base.Node node = (graphs.base.Node)value;
        return ((ViewGraph)context.getGraph()).getRealizer(node);
    }
}
