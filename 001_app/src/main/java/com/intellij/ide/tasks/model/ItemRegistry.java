/*
 * Payload type that carries a holder for a list of items.
 */
package com.intellij.ide.tasks.model;

import java.util.List;

public interface ItemRegistry extends Payload {
  /**
   * Interface fields are implicitly static and final, so every implementer shares this one holder.
   */
  Holder<List<Item>> items = new Holder<>();
}
