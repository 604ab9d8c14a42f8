package app.navigation;

import java.awt.geom.Point2D;

import app.geom.DoublePoint;

/**
 * Placement that snaps positions to the point found by owner within owner's tolerance.
 */
class LabelPositionModel
    extends AbstractLabelPlacement
{
  private final SnapPointFinder owner;


  LabelPositionModel (final SnapPointFinder owner,
                      final double offset)
  {
    super (offset);
    this.owner = owner;
  }

  /**
   * True only if a snap point exists near position and equals second.
   */
  public boolean isAtPosition (final DoublePoint position,
                               final DoublePoint second,
                               final byte byte2)
  {
    final DoublePoint w =
        SnapPointFinder.findPoint (owner,
             position.x,
             position.y,
             SnapPointFinder.getTolerance (owner));
    return null != w && w.equals (second);
  }

  /**
   * With no snap point, target is left untouched and byte2 is returned. Otherwise target receives
   * the snap point.
   */
  public byte computePosition (final DoublePoint position,
                               final Point2D.Double target,
                               final byte byte2)
  {
    final DoublePoint w =
        SnapPointFinder.findPoint (owner,
             position.x,
             position.y,
             SnapPointFinder.getTolerance (owner));
    if (null == w)
    {
      return byte2;
    }
    else
    {
      target.x = w.x;
      target.y = w.y;
      return AbstractLabelPlacement.ANCHOR_CENTER;
    }
  }
}
