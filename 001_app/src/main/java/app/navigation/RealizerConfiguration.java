/*
 * The fields are package-visible and mutable, so code in this package assigns the parts directly
 * after construction instead of through setters.
 */
package app.navigation;

import app.navigation.layout.GroupBoundsCalculator;

/**
 * A named set of the parts a GenericNodeRealizer works with; a part left null is not used.
 */
final class RealizerConfiguration {
  /**
   * Fixed at construction; no check is made for a null or duplicate name.
   */
  final String name;
  Painter painter;
  ContainsTest containsTest;
  IntersectionTest intersectionTest;
  UnionRectCalculator unionRectCalculator;
  BoundsChangedHandler boundsChangedHandler;
  HotSpotPainter hotSpotPainter;
  HotSpotHitTest hotSpotHitTest;
  SizeConstraintProvider sizeConstraintProvider;
  MouseInputEditorProvider mouseInputEditorProvider;
  LabelBoundsChangedHandler labelBoundsChangedHandler;
  PortCandidateProvider portCandidateProvider;
  GroupBoundsCalculator groupBoundsCalculator;
  LayerHandler layerHandler;
  Initializer initializer;
  UserDataHandler userDataHandler;
  SelectionChangeHandler selectionChangeHandler;
  StateChangeHandler stateChangeHandler;

  RealizerConfiguration(String name) {
    this.name = name;
  }
}
