/*
 * Pairs a label layout with the graph it belongs to, and holds both references, fixed at
 * construction and never copied.
 */
package app.graphml.serializers;

import app.navigation.layout.LabelLayout;
import graphs.base.Graph;

/**
 * The label model of a view graph with a label layout, for GraphML output.
 */
class SmartLabelModel implements q.h.q.m.C {
    private final LabelLayout layout;
    private final Graph graph;

    SmartLabelModel(LabelLayout layout, Graph graph) {
        this.layout = layout;
        this.graph = graph;
    }
}
