/*
 * Implements four handler interfaces at once and holds the one basic handler, set at construction,
 * that it forwards to.
 */
package app.tree.layout;

import app.navigation.BasicHandler;
import q.m.CK;
import q.m.gO;
import q.m.us;
import q.m.va;

/**
 * The handler of the plain kinds of a node renderer's handler map; it passes on to a basic
 * handler.
 */
class DelegatingHandler implements CK, va, gO, us {
   private final BasicHandler delegate;

   DelegatingHandler(BasicHandler delegate) {
      this.delegate = delegate;
   }
}
