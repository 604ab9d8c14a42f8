/*
 * Routes the inherited target on the router, then clears the router's pending flag.
 */
package app.navigation;

class RerouteTask extends RouterTask
{
  private final Router router;

  RerouteTask(RouteController controller, Router router)
  {
    super(controller, router);
    this.router = router;
  }

  public void run() {
    this.router.route(this.target);

    // Runs only after route returns, so if route throws, the flag stays set.
    this.router.setPending(false);
  }
}
