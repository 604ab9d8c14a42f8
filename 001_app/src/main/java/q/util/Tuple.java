/*
 * A static factory only: of returns an unmodifiable List.of, which rejects null elements.
 */
package q.util;

import java.util.List;

/**
 * Tuples of objects, equal when their elements are equal in order.
 */
public final class Tuple {
  private Tuple() {
  }

  public static List<Object> of(Object... elements) {
    return List.of(elements);
  }
}
