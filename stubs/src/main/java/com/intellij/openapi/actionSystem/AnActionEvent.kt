// Stand-in for the host IDE platform's action event: the place an action is run from, how it is shown, its
// context data and the input event that started it.
package com.intellij.openapi.actionSystem

import java.awt.event.InputEvent

class AnActionEvent(
  val place: String,
  val presentation: Presentation = Presentation(),
  private val dataContext: DataContext = DataContext.EMPTY_CONTEXT,
  private val inputEvent: InputEvent? = null,
) {
  fun getDataContext(): DataContext = dataContext

  /** The project of the context the action is run in. */
  val project: com.intellij.openapi.project.Project?
    get() = dataContext.getData(CommonDataKeys.PROJECT)

  fun getInputEvent(): InputEvent? = inputEvent

  fun getActionManager(): ActionManager = ActionManager.getInstance()

  companion object {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun createEvent(dataContext: DataContext, presentation: Presentation?, place: String, uiKind: ActionUiKind,
                    inputEvent: InputEvent?): AnActionEvent =
      AnActionEvent(place, presentation ?: Presentation(), dataContext, inputEvent)
  }
}
