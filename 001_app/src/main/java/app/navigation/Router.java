/*
 * route acts on a target; setPending marks or clears work that is still due.
 */
package app.navigation;

/**
 * Routes the edges of a target; pending says a routing is still due.
 */
interface Router {
  void route(Object target);

  void setPending(boolean pending);
}
