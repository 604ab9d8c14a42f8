/*
 * Its single method names the object whose edges are to be routed.
 */
package app.navigation;

/**
 * Controls when edges are routed, and of what.
 */
interface RouteController {
  Object getTarget();
}
