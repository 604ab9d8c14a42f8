/*
 * Turns a point in the host UI into an editor-anchored popup position for a client session.
 */
package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.ide.model.uiautomation.BePosition
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rdserver.editors.BackendEditorHost

/** Where a point of the host's UI is for a client. */
object BeBackendContextProvider {
  /**
   * The place of [point] a client of [session] knows, to show a popup on the [positionTracker] side of it: the text
   * under the point in an editor shared with that client; none elsewhere.
   */
  fun getPointContext(session: ClientAppSession, point: RelativePoint, positionTracker: BePosition?): BePopupPositionContext? {
    // Only points whose original component is an editor component qualify; any other point returns
    // null.
    val editor = (point.originalComponent as? EditorComponentImpl)?.editor ?: return null
    val id = BackendEditorHost.getTextControlId(editor) ?: return null
    // The synchronizer itself is not used; only its presence for this session matters.
    BackendEditorHost.getInstance(session).tryGetSynchronizer(id) ?: return null
    // Converts the pixel point to a logical line and column, keeping whether it leans forward, so
    // the client can place the popup on its own copy of the text.
    val position = editor.xyToLogicalPosition(point.originalPoint)
    return BePopupPositionEditorAnchorContext(BeEditorAnchor(position.line, position.column, position.leansForward), id, positionTracker)
  }
}
