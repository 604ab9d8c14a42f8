/*
 * Placement that snaps a requested position to a point that the owning SnapPointFinder finds
 * within that finder's tolerance.
 */
package app.navigation;

import java.awt.geom.Point2D;

import app.geom.DoublePoint;

class LabelPositionModel
    extends AbstractLabelPlacement
{
  /**
   * Both methods search through this finder again on every call rather than caching a snap point.
   */
  private final SnapPointFinder owner;


  LabelPositionModel (final SnapPointFinder owner,
                      final double offset)
  {
    super (offset);
    this.owner = owner;
  }

  /**
   * True only when a snap point lies within tolerance of position and equals second; anchor is not
   * consulted.
   */
  public boolean isAtPosition (final DoublePoint position,
                               final DoublePoint second,
                               final byte anchor)
  {
    final DoublePoint snapPoint =
        SnapPointFinder.findPoint (owner,
             position.x,
             position.y,
             SnapPointFinder.getTolerance (owner));
    return null != snapPoint && snapPoint.equals (second);
  }

  /**
   * With no snap point, target is left untouched and anchor is returned. Otherwise target receives
   * the snap point.
   */
  public byte computePosition (final DoublePoint position,
                               final Point2D.Double target,
                               final byte anchor)
  {
    final DoublePoint snapPoint =
        SnapPointFinder.findPoint (owner,
             position.x,
             position.y,
             SnapPointFinder.getTolerance (owner));
    if (null == snapPoint)
    {
      return anchor;
    }
    else
    {
      // A successful snap always reports ANCHOR_CENTER, whatever anchor was passed in.
      target.x = snapPoint.x;
      target.y = snapPoint.y;
      return AbstractLabelPlacement.ANCHOR_CENTER;
    }
  }
}
