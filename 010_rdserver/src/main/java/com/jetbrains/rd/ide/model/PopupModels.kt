/*
 * Defines the balloons the host shows on a client: PopupUiModel keeps them in a reactive map by
 * int id, and each BeBalloon pairs its content and settings with a position context and two
 * signals, one for the client's hide result and one asking for a new layout. Position contexts
 * nest: an editor context names a text control, and its subclasses add a text anchor or a gutter
 * line.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.ide.model.uiautomation.BePosition
import com.jetbrains.rd.util.reactive.IOptProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

// Protocol models of the popups and balloons the host shows on a client.

/** The popups of a client's session: its balloons by their ids. */
class PopupUiModel {
  /**
   * A ViewableMap, so observers see each id as it is added or removed.
   */
  val beBalloons: ViewableMap<Int, BeBalloon> = ViewableMap()
}

/** How a balloon looks: its title. */
class BeBalloonSettings(val title: String?)

/**
 * A balloon a client shows: its content, how it looks and where it points. The client hides it with a result
 * ([hideWithResult]); the host asks it to lay itself out again ([updateLayout]).
 */
class BeBalloon(val content: BeBehaviorControl, val settings: BeBalloonSettings) {
  /**
   * Empty until set; the context's subclass tells whether it points at text, a gutter line or only
   * an editor.
   */
  val context: IOptProperty<BePopupPositionContext> = OptProperty()
  val hideWithResult: Signal<Boolean> = Signal()
  val updateLayout: Signal<Unit> = Signal()
}

/** A place in a text: a line, a column and whether it leans to the text after it. */
class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)

/** Where a client shows a popup, on which side of it ([position]). */
abstract class BePopupPositionContext(val position: BePosition?)

/** A popup shown in the editor of a text control. */
open class BePopupPositionEditorContext(val textControlId: TextControlId, position: BePosition?) : BePopupPositionContext(position)

/** A popup shown at a place of the text of an editor. */
class BePopupPositionEditorAnchorContext(val anchor: BeEditorAnchor, textControlId: TextControlId, position: BePosition?) :
  BePopupPositionEditorContext(textControlId, position)

/** A popup shown at a line of the gutter of an editor. */
class BePopupPositionEditorGutterContext(val line: Int, textControlId: TextControlId, position: BePosition?) :
  BePopupPositionEditorContext(textControlId, position)
