/*
 * Node renderer that keeps its own preferred width and height, margins and padding, and auto-size
 * and fit-to-content flags, on top of the frame inherited from the base renderer. When the shared
 * hierarchy context has a bounds updater, these calls are routed through that updater: setting
 * bounds, margin or padding, and asking for the bounding box while the updating flag is set. The
 * copy constructor and copyFrom carry these fields over from another instance. read and write
 * stream them after the superclass state, behind a one-byte version. createDefaultHandlerMap
 * builds a handler map that pairs classes loaded by name with group or delegating handlers.
 */
package app.tree.layout;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import q.geom.Insets2D;
import q.io.UnsupportedVersionException;
import app.navigation.BasicHandler;
import app.navigation.BasicNodeRenderer;
import app.navigation.NodeRenderer;
import app.navigation.SizeConstraints;

public class AutoSizeNode extends BasicNodeRenderer implements AutoSizeSupport {
   private boolean autoSize = true;
   private boolean fitToContent;
   /**
    * Set to true by setBounds and setFitToContent; while it is true, each getBoundingBox call runs
    * the bounds updater first.
    */
   private boolean updating;
   /**
    * Preferred size, 100 by 80 by default, kept apart from the inherited frame (x, y, w, h);
    * setFitToContent moves values between the two.
    */
   private double width = 100.0D;
   private double height = 80.0D;
   /**
    * Outer margins default to 0 on each side; setMargin stores all four before asking the bounds
    * updater to recompute.
    */
   private double marginLeft;
   private double marginTop;
   private double marginRight;
   private double marginBottom;
   /**
    * Inner padding defaults to 15 on each side and, like the margins, is handed out only as a
    * freshly built Insets2D.
    */
   private double paddingLeft = 15.0D;
   private double paddingTop = 15.0D;
   private double paddingRight = 15.0D;
   private double paddingBottom = 15.0D;
   /**
    * True only while setBounds is inside the updater call; a nested setBounds on this node during
    * that time is ignored completely.
    */
   private boolean notifying;
   /**
    * Created lazily by getLayoutInfo and dropped again whenever no bounds updater is present.
    */
   private GroupLayoutInfo layoutInfo;
   // cached class lookups for the handler map
   static Class xClass;
   static Class vHClass;
   static Class oCClass;
   static Class cKClass;
   static Class vaClass;
   static Class gOClass;
   static Class usClass;

   public AutoSizeNode() {
      this.setAutoSize(true);
   }

   /**
    * Copies the node-specific fields only when the source is an AutoSizeNode; any other renderer
    * goes through the superclass constructor alone.
    */
   public AutoSizeNode(NodeRenderer source) {
      super(source);
      if (source instanceof AutoSizeNode) {
         this.copyFrom((AutoSizeNode)source);
      }

   }

   /**
    * Auto size is switched off first and the source's flag is set last, so the copy ends with the
    * source's value. If the source is not an AutoSizeNode, only the superclass copy runs and auto
    * size stays false. Width and height are set before the fit flag. If the flag then turns on,
    * they are clamped to the minimum size; if it turns off, they are replaced by the current frame
    * size. setMargin and setPadding may each call the bounds updater.
    */
   protected void copyFrom(BasicNodeRenderer source) {
      this.setAutoSize(false);
      super.copyFrom(source);
      if (source instanceof AutoSizeNode) {
         AutoSizeNode other = (AutoSizeNode)source;
         this.setMargin(other.getMargin());
         this.setPadding(other.getPadding());
         this.setWidth(other.getWidth());
         this.setHeight(other.getHeight());
         this.setFitToContent(other.getFitToContent());
         this.setAutoSize(other.getAutoSize());
      }

   }

   /**
    * Starts from a copy of the registry map and adds seven entries, replacing any existing ones
    * for the same keys. Three classes share one GroupHandler, and four share one DelegatingHandler
    * that wraps a new BasicHandler. Each class is resolved through loadClass on first use and
    * cached in its static field after that.
    */
   public static Map createDefaultHandlerMap() {
      Map handlers = getHandlerRegistry().copyMap();
      BasicHandler basicHandler = new BasicHandler();
      DelegatingHandler delegatingHandler = new DelegatingHandler(basicHandler);
      GroupHandler groupHandler = new GroupHandler();
      handlers.put(xClass == null ? (xClass = loadClass("q.m.o.X")) : xClass, groupHandler);
      handlers.put(vHClass == null ? (vHClass = loadClass("q.m.vH")) : vHClass, groupHandler);
      handlers.put(oCClass == null ? (oCClass = loadClass("q.m.oC")) : oCClass, groupHandler);
      handlers.put(cKClass == null ? (cKClass = loadClass("q.m.CK")) : cKClass, delegatingHandler);
      handlers.put(vaClass == null ? (vaClass = loadClass("q.m.va")) : vaClass, delegatingHandler);
      handlers.put(gOClass == null ? (gOClass = loadClass("q.m.gO")) : gOClass, delegatingHandler);
      handlers.put(usClass == null ? (usClass = loadClass("q.m.us")) : usClass, delegatingHandler);
      return handlers;
   }

   /**
    * Ignored entirely while notifying is true, which stops the updater from recursing through
    * setBounds on this node. Otherwise the updater, if any, runs first with the updating flag
    * raised, and only then does the superclass apply the given bounds. The finally block clears
    * notifying even if the updater throws.
    */
   public void setBounds(Rectangle2D bounds) {
      // guards against re-entry while the bounds updater is running
      if (!this.notifying) {
         if (this.hierarchyContext.boundsUpdater != null) {
            this.setUpdating(true);

            try {
               this.notifying = true;
               this.hierarchyContext.boundsUpdater.updateBounds(this);
            } finally {
               this.notifying = false;
            }
         }

         super.setBounds(bounds);
      }

   }

   public boolean getAutoSize() {
      return this.autoSize;
   }

   public void setAutoSize(boolean autoSize) {
      this.autoSize = autoSize;
   }

   public boolean getFitToContent() {
      return this.fitToContent;
   }

   public boolean getUpdating() {
      return this.updating;
   }

   public void setUpdating(boolean updating) {
      this.updating = updating;
   }

   public double getWidth() {
      return this.width;
   }

   public void setWidth(double width) {
      this.width = width;
   }

   public double getHeight() {
      return this.height;
   }

   public void setHeight(double height) {
      this.height = height;
   }

   public NodeRenderer createCopy(NodeRenderer source) {
      return new AutoSizeNode(source);
   }

   /**
    * Does nothing when the flag is unchanged. Turning it on raises the preferred size to the
    * minimum from the size constraints and applies it as the frame at the current position. For
    * example, with width 100 and a minimum width of 120, width becomes 120 and the frame is 120
    * wide. Either direction then raises the updating flag and invalidates, so the next
    * getBoundingBox reruns the bounds updater.
    */
   public void setFitToContent(boolean fitToContent) {
      if (this.fitToContent != fitToContent) {
         this.fitToContent = fitToContent;
         if (fitToContent) {
            SizeConstraints constraints = this.getSizeConstraints();
            if (constraints != null) {
               double minWidth = constraints.getMinSize().getWidth();
               double minHeight = constraints.getMinSize().getHeight();
               if (this.width < minWidth) {
                  this.width = minWidth;
               }

               if (this.height < minHeight) {
                  this.height = minHeight;
               }
            }

            super.setFrame(this.x, this.y, this.width, this.height);
            // In compat mode the preferred size is read back from the frame the superclass settled
            // on.
            if (HierarchySupport.compatMode) {
               this.width = this.w;
               this.height = this.h;
            }
         } else {
            // remember the current size
            this.width = this.w;
            this.height = this.h;
         }

         this.setUpdating(true);
         this.invalidate();
      }

   }

   /**
    * With the updating flag set and an updater present, bounds are recomputed and the node
    * invalidated before the superclass computes the box. The flag is not cleared here, so this
    * repeats on each call while it stays set.
    */
   public Rectangle2D.Double getBoundingBox() {
      if (this.getUpdating() && this.hierarchyContext.boundsUpdater != null) {
         this.hierarchyContext.boundsUpdater.updateBounds(this);
         this.invalidate();
      }

      return super.getBoundingBox();
   }

   /**
    * Each call builds a new Insets2D from the four fields, so changing the result does not change
    * the node; use setMargin for that.
    */
   public Insets2D getMargin() {
      return new Insets2D(this.marginLeft, this.marginTop, this.marginRight, this.marginBottom);
   }

   public Insets2D getPadding() {
      return new Insets2D(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
   }

   public static HierarchyListener createDefaultLayoutInfo() {
      return new DefaultHierarchyListener();
   }

   /**
    * With a bounds updater, one GroupLayoutInfo for this node is created on first use and returned
    * from then on. Without one, the cached instance is discarded and the superclass's layout info
    * is returned, so a later updater gets a fresh GroupLayoutInfo.
    */
   public LayoutInfo getLayoutInfo() {
      if (this.hierarchyContext.boundsUpdater != null) {
         if (this.layoutInfo == null) {
            this.layoutInfo = new GroupLayoutInfo(this);
         }

         return this.layoutInfo;
      } else {
         this.layoutInfo = null;
         return super.getLayoutInfo();
      }
   }

   /**
    * AWT integer insets are turned into Insets2D and handled by the overload below.
    */
   public void setPadding(Insets insets) {
      this.setPadding(new Insets2D(insets));
   }

   /**
    * All four sides are stored before the updater runs, so it sees the complete padding.
    */
   public void setPadding(Insets2D insets) {
      this.paddingRight = insets.right;
      this.paddingLeft = insets.left;
      this.paddingTop = insets.top;
      this.paddingBottom = insets.bottom;
      if (this.hierarchyContext.boundsUpdater != null) {
         this.hierarchyContext.boundsUpdater.updateBounds(this);
      }

   }

   public void setMargin(Insets insets) {
      this.setMargin(new Insets2D(insets));
   }

   public void setMargin(Insets2D insets) {
      this.marginLeft = insets.left;
      this.marginRight = insets.right;
      this.marginBottom = insets.bottom;
      this.marginTop = insets.top;
      if (this.hierarchyContext.boundsUpdater != null) {
         this.hierarchyContext.boundsUpdater.updateBounds(this);
      }

   }

   /**
    * Accepts only version byte 0 and throws UnsupportedVersionException for any other. Fields are
    * read in exactly the order write emits them. They are assigned directly, so reading triggers
    * no bounds updater call, no clamping and no invalidation.
    */
   public void read(ObjectInputStream in) throws IOException, ClassNotFoundException {
      boolean compat = HierarchySupport.compatMode;

      try {
         byte version = in.readByte();
         switch(version) {
         case 0:
            super.read(in);
            this.autoSize = in.readBoolean();
            this.height = in.readDouble();
            this.width = in.readDouble();
            this.marginRight = in.readDouble();
            this.marginTop = in.readDouble();
            this.marginLeft = in.readDouble();
            this.marginBottom = in.readDouble();
            this.paddingRight = in.readDouble();
            this.paddingTop = in.readDouble();
            this.paddingLeft = in.readDouble();
            this.paddingBottom = in.readDouble();
            this.fitToContent = in.readBoolean();
            if (!compat) {
               break;
            }
            break;
         default:
            throw new UnsupportedVersionException();
         }
      } catch (IOException e) {
         throw e;
      }
   }

   /**
    * Writes version 0, the superclass state, then autoSize, height before width, the margins and
    * the paddings each as right, top, left, bottom, and fitToContent last; read depends on this
    * exact order.
    */
   public void write(ObjectOutputStream out) throws IOException {
      out.writeByte(0);
      super.write(out);
      out.writeBoolean(this.autoSize);
      out.writeDouble(this.height);
      out.writeDouble(this.width);
      out.writeDouble(this.marginRight);
      out.writeDouble(this.marginTop);
      out.writeDouble(this.marginLeft);
      out.writeDouble(this.marginBottom);
      out.writeDouble(this.paddingRight);
      out.writeDouble(this.paddingTop);
      out.writeDouble(this.paddingLeft);
      out.writeDouble(this.paddingBottom);
      out.writeBoolean(this.fitToContent);
   }

   /**
    * Turns a missing class into NoClassDefFoundError, an Error rather than a checked exception, so
    * createDefaultHandlerMap fails outright when one of its names cannot be resolved.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
