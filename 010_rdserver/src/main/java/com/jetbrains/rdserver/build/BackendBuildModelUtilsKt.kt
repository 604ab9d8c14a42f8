/*
 * Converts IntelliJ build events into the matching protocol model classes. The only public entry
 * point is toProtocolModel on BuildEvent, which picks a model by event subtype. Private helpers
 * then convert the nested parts: the build descriptor, the result kind, the message kind and the
 * file position. Every object used as an identifier (the build, the event, its parent, the
 * descriptor) is turned into a Long by the project's ThreadSafeIdHolder service, so all
 * conversions for a project share that one service's id mapping.
 */
package com.jetbrains.rdserver.build

import com.intellij.build.BuildDescriptor
import com.intellij.build.DefaultBuildDescriptor
import com.intellij.build.FileNavigatable
import com.intellij.build.events.BuildEvent
import com.intellij.build.events.EventResult
import com.intellij.build.events.FailureResult
import com.intellij.build.events.FinishBuildEvent
import com.intellij.build.events.FinishEvent
import com.intellij.build.events.MessageEvent
import com.intellij.build.events.OutputBuildEvent
import com.intellij.build.events.ProgressBuildEvent
import com.intellij.build.events.SkippedResult
import com.intellij.build.events.StartBuildEvent
import com.intellij.build.events.StartEvent
import com.intellij.build.events.SuccessResult
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.pom.Navigatable
import com.jetbrains.rd.ide.model.BuildDescriptorModel
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.ide.model.BuildResultKindModel
import com.jetbrains.rd.ide.model.FilePositionModel
import com.jetbrains.rd.ide.model.FinishBuildEventModel
import com.jetbrains.rd.ide.model.FinishEventModel
import com.jetbrains.rd.ide.model.MessageEventKind
import com.jetbrains.rd.ide.model.MessageEventModel
import com.jetbrains.rd.ide.model.OutputBuildEventModel
import com.jetbrains.rd.ide.model.PlainBuildEventModel
import com.jetbrains.rd.ide.model.ProgressBuildEventModel
import com.jetbrains.rd.ide.model.StartBuildEventModel
import com.jetbrains.rd.ide.model.StartEventModel
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.platform.codeWithMe.ThreadSafeIdHolder

/**
 * Branch order matters: StartBuildEvent and FinishBuildEvent are subtypes of StartEvent and
 * FinishEvent, so they must be tested first or builds would lose their descriptor and console id.
 * Only StartBuildEvent uses consoleTextControlId; every other branch ignores it. A null parent id
 * stays null everywhere except for MessageEvent, where logIfNull substitutes 0 and logs an error.
 * An event type not listed here falls through to PlainBuildEventModel.
 */
fun BuildEvent.toProtocolModel(project: Project, buildId: Any, consoleTextControlId: TextControlId? = null): BuildEventModel =
  when (val event = this) {
    is StartBuildEvent -> StartBuildEventModel(
      event.buildDescriptor.toProtocolModel(project),
      consoleTextControlId,
      project.getIdFrom(buildId),
      project.getIdFrom(event.id),
      event.parentId?.let { project.getIdFrom(it) },
      event.eventTime,
      event.message)

    is StartEvent -> StartEventModel(
      project.getIdFrom(buildId),
      project.getIdFrom(event.id),
      event.parentId?.let { project.getIdFrom(it) },
      event.eventTime,
      event.message)

    is FinishBuildEvent -> FinishBuildEventModel(
      event.result.toProtocolModel(),
      project.getIdFrom(buildId),
      project.getIdFrom(event.id),
      event.parentId?.let { project.getIdFrom(it) },
      event.eventTime,
      event.message)

    is FinishEvent -> FinishEventModel(
      event.result.toProtocolModel(),
      project.getIdFrom(buildId),
      project.getIdFrom(event.id),
      event.parentId?.let { project.getIdFrom(it) },
      event.eventTime,
      event.message)

    is MessageEvent -> MessageEventModel(
      event.kind.toProtocolModel(),
      event.group,
      event.getNavigatable(project)?.toProtocolModel(),
      event.result.details,
      project.getIdFrom(buildId),
      project.getIdFrom(event.id),
      project.getIdFrom(logIfNull(event.parentId, 0)),
      event.eventTime, event.message)

    is OutputBuildEvent -> OutputBuildEventModel(
      event.isStdOut, project.getIdFrom(buildId),
      project.getIdFrom(event.id),
      event.parentId?.let { project.getIdFrom(it) },
      event.eventTime,
      event.message)

    is ProgressBuildEvent -> ProgressBuildEventModel(
      event.total,
      event.progress,
      event.unit,
      project.getIdFrom(buildId),
      project.getIdFrom(event.id),
      event.parentId?.let { project.getIdFrom(it) },
      event.eventTime,
      event.message)

    else -> PlainBuildEventModel(
      project.getIdFrom(buildId),
      project.getIdFrom(event.id),
      event.parentId?.let { project.getIdFrom(it) },
      event.eventTime,
      event.message)
  }

/**
 * The service is looked up on each call rather than cached, so every id comes from the project's
 * current ThreadSafeIdHolder.
 */
private fun Project.getIdFrom(value: Any): Long =
  service<ThreadSafeIdHolder>().getId(value)

/**
 * Only a FileNavigatable whose fileDescriptor is non-null yields a position. Any other
 * navigatable, or a missing descriptor, gives null, and the message is then sent without a
 * location.
 */
private fun Navigatable.toProtocolModel(): FilePositionModel? =
  (this as? FileNavigatable)?.fileDescriptor
    ?.let { FilePositionModel(it.file.path, it.line, it.column) }

/**
 * Because this when is used as an expression over an enum, it must stay exhaustive. A new Kind
 * constant would have to be mapped here before the code compiles.
 */
private fun MessageEvent.Kind.toProtocolModel(): MessageEventKind =
  when (this) {
    MessageEvent.Kind.ERROR -> MessageEventKind.Error
    MessageEvent.Kind.WARNING -> MessageEventKind.Warning
    MessageEvent.Kind.INFO -> MessageEventKind.Info
    MessageEvent.Kind.STATISTICS -> MessageEventKind.Statistics
    MessageEvent.Kind.SIMPLE -> MessageEventKind.Simple
  }

/**
 * The first matching check wins. Any result that is not success, failure or skipped, such as a
 * custom EventResult, is reported as Other.
 */
private fun EventResult.toProtocolModel(): BuildResultKindModel =
  when (this) {
    is SuccessResult -> BuildResultKindModel.Success
    is FailureResult -> BuildResultKindModel.Failure
    is SkippedResult -> BuildResultKindModel.Skipped
    else -> BuildResultKindModel.Other
  }

private fun BuildDescriptor.toProtocolModel(project: Project): BuildDescriptorModel {
  // Only DefaultBuildDescriptor carries the tool-window and focus flags. For any other descriptor
  // those three fields are sent as null.
  val buildDescriptor = this as? DefaultBuildDescriptor
  return BuildDescriptorModel(
    project.getIdFrom(id),
    title,
    workingDir,
    startTime,
    buildDescriptor?.isActivateToolWindowWhenAdded,
    buildDescriptor?.isActivateToolWindowWhenFailed,
    buildDescriptor?.isAutoFocusContent)
}

// Returns the value, or logs an error and falls back to the default when it is null
private fun <T : Any> logIfNull(value: T?, default: T): T {
  if (value != null)
    return value

  // The logger uses BuildHost as its category. Logging at error level makes the unexpected null
  // visible, while the caller still receives the default.
  Logger.getInstance(BuildHost::class.java).error("Unexpected null value")
  return default
}
