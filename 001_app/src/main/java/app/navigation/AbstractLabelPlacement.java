/*
 * Base for label placements that turn a requested position into a final one and report an anchor
 * byte; placements are ordered against each other by their numeric offset. Each placement also
 * carries a Drawable used as node bounds and an optional user-data object. Constructors that get
 * no bounds fall back to the bounds of the shared default placement. The static factories build
 * BasicPlacement instances, and the default is an EmptyPlacement with offset zero.
 */
package app.navigation;

import java.awt.geom.Point2D;

import app.geom.DoublePoint;
import graphs.util.Comparisons;

public abstract class AbstractLabelPlacement
    implements Comparable
{
  private double offset;
  private Drawable bounds;
  public static final byte ANCHOR_TOP =
      1;
  public static final byte ANCHOR_BOTTOM =
      2;
  public static final byte ANCHOR_CENTER =
      3;
  public static final byte ANCHOR_AUTO =
      0;
  private Object userData;
  /**
   * Shared fallback: any placement constructed with null bounds takes this instance's node bounds.
   * This field is still null while its own initializer runs, so that construction must not reach
   * the fallback branch.
   */
  public static final AbstractLabelPlacement DEFAULT_PLACEMENT =
      new EmptyPlacement (0.0,
                          new EmptyDrawable ());

  protected AbstractLabelPlacement (final double offset)
  {
    this (offset,
          null);
  }

  protected AbstractLabelPlacement (final double offset,
                                    final Drawable bounds)
  {
    this (offset,
          bounds,
          null);
  }

  protected AbstractLabelPlacement (final double offset,
                                    final Drawable bounds,
                                    final Object userData)
  {
    this.offset = offset;
    // The nulls are harmless only because getNodeBounds as defined here ignores both arguments; an
    // override on the default's class would be consulted instead.
    this.bounds =
        null != bounds ? bounds : DEFAULT_PLACEMENT.getNodeBounds (null,
                                                                   null);
    this.userData = userData;
  }

  public Object getUserData ()
  {
    return userData;
  }

  protected void setUserData (final Object userData)
  {
    this.userData = userData;
  }

  public double getOffset ()
  {
    return offset;
  }

  public abstract byte computePosition (DoublePoint position,
                                        Point2D.Double target,
                                        byte anchor);

  public abstract boolean isAtPosition (DoublePoint position,
                                        DoublePoint second,
                                        byte anchor);

  /**
   * Orders by offset alone, so two placements with equal offsets compare as zero. An argument that
   * is not an AbstractLabelPlacement raises ClassCastException.
   */
  public int compareTo (final Object object)
  {
    final AbstractLabelPlacement label =
        (AbstractLabelPlacement) object;
    return Comparisons.compare (getOffset (),
               label.getOffset ());
  }

  /**
   * Both arguments are ignored here; the result is the drawable fixed at construction.
   */
  public Drawable getNodeBounds (final PlacementContext layout,
                                 final DoublePoint l)
  {
    return bounds;
  }

  /**
   * Same as createPlacementWithData with null user data.
   */
  public static AbstractLabelPlacement createPlacement (final double rotRad,
                                                        final Drawable nodeBounds,
                                                        final boolean autoResize,
                                                        final double desiredAngle)
  {
    return new BasicPlacement (rotRad,
                               nodeBounds,
                               autoResize,
                               desiredAngle,
                               null);
  }

  public static AbstractLabelPlacement createPlacementWithData (final double rotRad,
                                                                final Drawable nodeBounds,
                                                                final boolean autoResize,
                                                                final double desiredAngle,
                                                                final Object userData)
  {
    return new BasicPlacement (rotRad,
                               nodeBounds,
                               autoResize,
                               desiredAngle,
                               userData);
  }
}
