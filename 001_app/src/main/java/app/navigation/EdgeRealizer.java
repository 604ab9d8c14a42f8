/*
 * Owns an ordered bend list in which appendBend adds at the end, bends gives a snapshot cursor and
 * duplicate rebuilds the list.
 */
package app.navigation;

/**
 * How an edge is shown: its bends.
 */
public class EdgeRealizer {
  private final BendList bends = new BendList();

  public EdgeRealizer duplicate() {
    EdgeRealizer copy = new EdgeRealizer();
    for (Bend bend : bends) {
      // Makes new Bend objects, so the copy shares no bends with the original.
      copy.appendBend(bend.getX(), bend.getY());
    }
    return copy;
  }

  public Bend appendBend(double x, double y) {
    Bend bend = new Bend(x, y);
    bends.add(bend);
    return bend;
  }

  public BendCursor bends() {
    return new BendCursor(bends);
  }

  public int bendCount() {
    return bends.size();
  }
}
