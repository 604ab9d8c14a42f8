/*
 * Holds a raw HashMap of handlers, and copyMap hands out a shallow copy, so the handler objects
 * are shared.
 */
package app.navigation;

import java.util.HashMap;
import java.util.Map;

/**
 * Handlers keyed by the interface they implement.
 */
public class HandlerRegistry {
  private final Map handlers = new HashMap();

  /**
   * A copy to fill, so the registry itself stays unchanged.
   */
  public Map copyMap() {
    return new HashMap(handlers);
  }
}
