/*
 * Graph factory that builds view graphs whose nodes carry two switchable styles. createGraph lets
 * the superclass make the graph and then copies listeners, views, drawables and node and edge
 * defaults from the source. createNode wraps each node's renderer data in a ParentDelegateNode
 * holding duplicates of the initial and default styles. The constructor fills both styles through
 * initStyles. The setters replace them for nodes made later, since createNodeData reads them on
 * every call.
 */
package app.tree.layout;

import java.awt.Color;
import java.util.Iterator;

import graphs.base.Graph;
import graphs.base.GraphListener;
import graphs.base.Node;
import app.navigation.Drawable;
import app.navigation.GraphFactory;
import app.navigation.GraphView;
import app.navigation.NodeRenderer;
import app.navigation.ProxyNodeRenderer;
import app.navigation.ViewGraph;

public class DefaultStyleFactory extends GraphFactory {
   private NodeRenderer initialStyle;
   private NodeRenderer defaultStyle;
   private boolean selectedOnly = false;

   public DefaultStyleFactory() {
      this.initStyles();
   }

   public Graph createGraph(Object source) {
      ViewGraph graph = (ViewGraph)super.createGraph(source);
      this.addChildren(graph, source);
      return graph;
   }

   /**
    * Listeners are copied from any Graph source, but views, drawables and node and edge defaults
    * only from a ViewGraph; any other source leaves the target as the superclass built it.
    */
   protected void addChildren(ViewGraph target, Object source) {
      boolean compat = HierarchySupport.compatMode;
      if (source instanceof Graph) {
         Iterator listeners = ((Graph)source).getGraphListeners();

         do {
            if (!listeners.hasNext()) {
               break;
            }

            target.addGraphListener((GraphListener)listeners.next());
            if (compat) {
               return;
            }
         } while(!compat);
      }

      if (source instanceof ViewGraph) {
         ViewGraph graph = (ViewGraph)source;
         Iterator iterator = graph.getViews();

         while(true) {
            if (iterator.hasNext()) {
               target.addView((GraphView)iterator.next());
               if (compat) {
                  break;
               }

               continue;
            }

            iterator = graph.getDrawables();
            break;
         }

         while(true) {
            if (iterator.hasNext()) {
               target.addDrawable((Drawable)iterator.next());
               if (compat) {
                  break;
               }

               continue;
            }

            target.setNodeDefaults(graph.getNodeDefaults());
            break;
         }

         target.setEdgeDefaults(graph.getEdgeDefaults());
      }
   }

   /**
    * The graph must be a ViewGraph; the cast throws ClassCastException otherwise.
    */
   public Node createNode(Graph graph, Object source) {
      NodeRenderer renderer = this.createNodeData(source);
      return ((ViewGraph)graph).createNode(renderer);
   }

   /**
    * Both styles must be non-null, since duplicate() is called on each, and only the duplicates go
    * into the proxy, never the stored styles. When selectedOnly is false, the proxy is discarded
    * and just the active duplicate is returned. When it is true, the whole proxy with both styles
    * is returned.
    */
   public NodeRenderer createNodeData(Object source) {
      ProxyNodeRenderer proxy = new ParentDelegateNode();
      NodeRenderer initial = this.getInitialStyle().duplicate();
      proxy.addRenderer(initial);
      NodeRenderer closed = this.getDefaultStyle().duplicate();
      proxy.addRenderer(closed);
      // nested graphs start with the default style, plain nodes with the initial one
      proxy.setActiveRenderer(source instanceof Graph ? closed : initial);
      return !this.selectedOnly ? proxy.getActiveRenderer() : proxy;
   }

   /**
    * Builds two styles that match in size (100 by 60), fill colour and shape type and differ only
    * in the closed flag: open for the initial style, closed for the default one.
    */
   void initStyles() {
      GroupNodeStyle initial = new GroupNodeStyle();
      initial.setSize(100.0D, 60.0D);
      initial.setFillColor(new Color(248, 236, 201));
      initial.setShapeType((byte)6);
      initial.setClosed(false);
      this.initialStyle = initial;
      GroupNodeStyle closed = new GroupNodeStyle();
      closed.setSize(100.0D, 60.0D);
      closed.setFillColor(new Color(248, 236, 201));
      closed.setShapeType((byte)6);
      closed.setClosed(true);
      this.defaultStyle = closed;
   }

   public void setInitialStyle(NodeRenderer initialStyle) {
      this.initialStyle = initialStyle;
   }

   public void setDefaultStyle(NodeRenderer defaultStyle) {
      this.defaultStyle = defaultStyle;
   }

   public NodeRenderer getInitialStyle() {
      return this.initialStyle;
   }

   public NodeRenderer getDefaultStyle() {
      return this.defaultStyle;
   }

   public void setSelectedOnly(boolean selectedOnly) {
      this.selectedOnly = selectedOnly;
   }

   public boolean isSelectedOnly() {
      return this.selectedOnly;
   }
}
