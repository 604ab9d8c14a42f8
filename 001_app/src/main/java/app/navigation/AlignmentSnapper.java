/*
 * Turns a pair of nodes into alignment snap lines and adds them to the two collections passed to
 * the constructor. The class keeps no other state. addSnapLines reads both nodes' bounds from the
 * layout. When one node lies wholly left of the other, it adds a gap line, equal-gap lines and
 * center lines, as far as the collector enables gap and center snapping. Gap lines go into both
 * collections; every other line goes only into the node collection.
 */
package app.navigation;

import java.util.Collection;

class AlignmentSnapper extends NodePairVisitor
{
  private final GraphLayout layout;
  /**
   * Receives every snap line this class creates.
   */
  private final Collection fixedNodeSnapLines;
  /**
   * Receives only the gap lines, the same instances that are also put in the node collection.
   */
  private final Collection fixedSegmentSnapLines;
  private final SnapLineCollector collector;

  AlignmentSnapper(SnapLineCollector collector, GraphLayout layout, Collection nodeSnapLines, Collection segmentSnapLines)
  {
    this.collector = collector;
    this.layout = layout;
    this.fixedNodeSnapLines = nodeSnapLines;
    this.fixedSegmentSnapLines = segmentSnapLines;
  }

  protected void addSnapLines(graphs.base.Node node1, graphs.base.Node node2, boolean horizontal, double start, double end) {
    boolean flag = NodeLayout.flag;
    // A pair whose start-to-end interval is shorter than 10 yields no lines; for example, start 0
    // and end 8 returns at once.
    if (end - start < 10.0) {
      return;
    }

    NodeLayout layout1 = this.layout.getNodeLayout(node1);
    double left1 = layout1.getX();
    double right1 = left1 + layout1.getWidth();
    double center1 = 0.5 * (left1 + right1);

    NodeLayout layout2 = this.layout.getNodeLayout(node2);
    double left2 = layout2.getX();
    double right2 = left2 + layout2.getWidth();

    // top and bottom span both nodes vertically and are then widened by the snap margin on each
    // side; for example, y ranges 10–30 and 20–50 with margin 5 give 5 to 55.
    double top = Math.min(layout1.getY(), layout2.getY());
    double bottom = Math.max(layout1.getY() + layout1.getHeight(), layout2.getY() + layout2.getHeight());

    top -= SnapLineCollector.getSnapMargin(this.collector);
    bottom += SnapLineCollector.getSnapMargin(this.collector);

    // midY is the midpoint of the shared vertical range, for example 25 for ranges 10–30 and
    // 20–50. If the nodes don't overlap vertically, overlapTop exceeds overlapBottom and midY
    // lands in the gap between them, for example 15 for ranges 0–10 and 20–30.
    double overlapTop = Math.max(layout1.getY(), layout2.getY());
    double overlapBottom = Math.min(layout1.getY() + layout1.getHeight(), layout2.getY() + layout2.getHeight());

    // Single-node tags combine the node with the orientation. The pair tag lists the lower-index
    // node first, so both call orders build the same tuple contents.
    Object tag1 = q.util.Tuple.of(node1, horizontal ? Boolean.TRUE : Boolean.FALSE);
    Object tag2 = q.util.Tuple.of(node2, horizontal ? Boolean.TRUE : Boolean.FALSE);
    Object pairTag;
    if (node1.index() < node2.index()) {
      pairTag = q.util.Tuple.of(node1, node2, horizontal ? Boolean.TRUE : Boolean.FALSE);
      if (flag)
        pairTag = q.util.Tuple.of(node2, node1, horizontal ? Boolean.TRUE : Boolean.FALSE);
    }
    else {
      pairTag = q.util.Tuple.of(node2, node1, horizontal ? Boolean.TRUE : Boolean.FALSE);
    }
    double midY = 0.5 * (overlapTop + overlapBottom);
    // first node lies entirely before the second one
    if (right1 < left2) {
      if (SnapLineCollector.isGapSnapping(this.collector)) {
        // The gap line sits midway between node1's right edge and node2's left edge, with weight
        // 1.0.
        GapSnapLine gapLine = new GapSnapLine((byte)1, (byte)16, new app.geom.DoublePoint(0.5D * (right1 + left2), midY), top, bottom, pairTag, 1.0D, right1, left2);

        this.fixedNodeSnapLines.add(gapLine);
        this.fixedSegmentSnapLines.add(gapLine);

        // Equal-gap lines mark where an edge of a third node would repeat the same gap beyond
        // node2 or before node1; for example, node1 at 0–20 and node2 at 30–50 give a gap of 10
        // and lines at 60 and -10.
        this.fixedNodeSnapLines.add(new EqualGapSnapLine((byte)1, (byte)4, new app.geom.DoublePoint(right2 + (left2 - right1), midY), top, bottom, tag2, 0.5D, left2, right1, right2));

        this.fixedNodeSnapLines.add(new EqualGapSnapLine((byte)1, (byte)8, new app.geom.DoublePoint(left1 - (left2 - right1), midY), top, bottom, tag1, 0.5D, left2, right1, left1));
      }

      if (!SnapLineCollector.isCenterSnapping(this.collector)) {
        return;
      }
      double center2 = 0.5 * (left2 + right2);
      // The two outer center lines mirror one node's center about the other's, with weight 0.1,
      // and the third line marks the midpoint of the two centers, with weight 0.25; for example,
      // centers 10 and 40 give lines at 70, -20 and 25.
      this.fixedNodeSnapLines.add(new CenterSnapLine((byte)1, (byte)16, new app.geom.DoublePoint(center2 + center2 - center1, midY), top, bottom, tag2, 0.1D));
      this.fixedNodeSnapLines.add(new CenterSnapLine((byte)1, (byte)16, new app.geom.DoublePoint(center1 - (center2 - center1), midY), top, bottom, tag1, 0.1D));

      this.fixedNodeSnapLines.add(new CenterSnapLine((byte)1, (byte)16, new app.geom.DoublePoint(0.5D * (center1 + center2), midY), top, bottom, pairTag, 0.25D));
      if (!flag)
        return;
    }
    // second node lies entirely before the first one
    if (right2 < left1) {
      // The same construction with the nodes' roles swapped, for when node2 lies wholly left of
      // node1.
      if (SnapLineCollector.isGapSnapping(this.collector)) {
        GapSnapLine gapLine = new GapSnapLine((byte)1, (byte)16, new app.geom.DoublePoint(0.5D * (right2 + left1), midY), top, bottom, pairTag, 1.0D, right2, left1);

        this.fixedNodeSnapLines.add(gapLine);
        this.fixedSegmentSnapLines.add(gapLine);

        this.fixedNodeSnapLines.add(new EqualGapSnapLine((byte)1, (byte)4, new app.geom.DoublePoint(right1 + (left1 - right2), midY), top, bottom, tag1, 0.5D, left1, right2, right1));

        this.fixedNodeSnapLines.add(new EqualGapSnapLine((byte)1, (byte)8, new app.geom.DoublePoint(left2 - (left1 - right2), midY), top, bottom, tag2, 0.5D, left1, right2, left2));
      }

      if (SnapLineCollector.isCenterSnapping(this.collector))
      {
        double center2 = 0.5 * (left2 + right2);
        this.fixedNodeSnapLines.add(new CenterSnapLine((byte)1, (byte)16, new app.geom.DoublePoint(center1 + center1 - center2, midY), top, bottom, tag1, 0.1D));
        this.fixedNodeSnapLines.add(new CenterSnapLine((byte)1, (byte)16, new app.geom.DoublePoint(center2 - (center1 - center2), midY), top, bottom, tag2, 0.1D));

        this.fixedNodeSnapLines.add(new CenterSnapLine((byte)1, (byte)16, new app.geom.DoublePoint(0.5D * (center1 + center2), midY), top, bottom, pairTag, 0.25D));
      }
    }
  }
}
