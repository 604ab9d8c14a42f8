/*
 * Adapts a Drawable to PointProvider by returning the center of its bounds, read again from the
 * drawable on each call.
 */
package app.navigation;

import app.util.PointProvider;

final class BoundsCenter
    implements PointProvider
{
  private final Drawable source;


  BoundsCenter (final Drawable source)
  {
    this.source = source;
  }

  public double getCenterX2 ()
  {
    return source.getBounds ().getCenterX ();
  }

  public double getCenterY2 ()
  {
    return source.getBounds ().getCenterY ();
  }
}
