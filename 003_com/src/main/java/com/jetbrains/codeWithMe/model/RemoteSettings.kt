/*
 * Protocol models of the host's settings as the client shows them. ConfigurableInfo lists each
 * page, and a RemoteSettingsSession maps the ids of open pages to their ConfigurableModel. Each
 * page model sends requests to the host through signals and receives its state through properties.
 * Page content and top components arrive as request objects whose optional properties the host
 * fills in.
 */
package com.jetbrains.codeWithMe.model

import com.intellij.platform.project.ProjectId
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/** A settings page of the host, as the client lists it. */
class ConfigurableInfo(
  val id: String,
  val displayName: String,
  val description: String?,
  val parentId: String?,
  val weight: Int,
  val projectId: ProjectId?,
  val className: String,
  val isTopComponentProvider: Boolean,
  val children: List<ConfigurableChild>?,
)

/** A link from a page to one of its child pages. */
class ConfigurableChild(val id: String, val displayName: String)

/** What a page shows: a control of the host, or nothing of its own (its child links). */
sealed class ConfigurableComponentContent

class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()

class EmptyConfigurableComponentContent : ConfigurableComponentContent()

/** A request for a page's content; the host answers it by setting [content]. */
class ConfigurableComponent {
  /**
   * Unset until the host answers; OptProperty keeps that state apart from any value.
   */
  val content = OptProperty<ConfigurableComponentContent>()
}

/** What the host changes in the top component of the settings dialog. */
class TopComponentControllerModel {
  /**
   * Null until the host supplies a top-left control.
   */
  val topLeftComponent = Property<BeControl?>(null)
  val showProgress = Property(false)
  val showProject = Property(false)
}

/** A request for a page's top component; the host answers it by setting both properties. */
class TopComponentModel {
  val topComponent = OptProperty<BeControl>()
  val topComponentControllerModel = OptProperty<TopComponentControllerModel>()
}

/** A page open on the client: its requests to the host and the modified state the host computes. */
class ConfigurableModel(val id: String) {
  val isModified = Property(false)
  /**
   * These Unit signals carry no payload: firing one is the whole request.
   */
  val checkIsModified = Signal<Unit>()
  val apply = Signal<Unit>()
  val reset = Signal<Unit>()
  /**
   * Null at first; later holds a ConfigurableComponent whose content the host sets.
   */
  val contentComponent = Property<ConfigurableComponent?>(null)
  val topComponentModel = Property<TopComponentModel?>(null)
}

/** A settings dialog open on the client: the models of its pages by id. */
class RemoteSettingsSession {
  /**
   * Keyed by page id, the same id each ConfigurableModel carries.
   */
  val configurablesModels = ViewableMap<String, ConfigurableModel>()
}
