/*
 * Steps through a fixed array by checking ok, reading the bend and then calling next.
 */
package app.navigation;

import java.util.Collection;

/**
 * Walks the bends a collection held when the cursor was made.
 */
public class BendCursor {
  private final Bend[] bends;
  private int position;

  BendCursor(Collection<Bend> bends) {
    // Copies into an array, so later changes to the collection are not seen.
    this.bends = bends.toArray(new Bend[0]);
  }

  public boolean ok() {
    return position < bends.length;
  }

  public Bend bend() {
    // Throws ArrayIndexOutOfBoundsException if called after ok turns false.
    return bends[position];
  }

  public void next() {
    position++;
  }
}
