/*
 * Takes the controller's target once, at creation, so later changes of the target do not reach the
 * task.
 */
package app.navigation;

/**
 * A routing job for the target of its controller.
 */
abstract class RouterTask implements Runnable {
  final Object target;

  RouterTask(RouteController controller, Router router) {
    this.target = controller.getTarget();
  }
}
