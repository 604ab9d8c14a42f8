/*
 * Defines the build events sent to clients: a common base holds the build, event and parent ids,
 * the time and the message, and each subclass adds the fields of one event kind. Events nest
 * through parentId; a build opens with StartBuildEventModel and closes with FinishBuildEventModel.
 */
package com.jetbrains.rd.ide.model

// Protocol models of the build events the host sends to its clients. Ids are those of ThreadSafeIdHolder.

data class BuildDescriptorModel(
  val id: Long,
  val title: String,
  val workingDir: String,
  val startTime: Long,
  val activateToolWindowWhenAdded: Boolean?,
  val activateToolWindowWhenFailed: Boolean?,
  val autoFocusContent: Boolean?
)

data class FilePositionModel(val filePath: String, val line: Int, val column: Int)

enum class MessageEventKind { Error, Warning, Info, Statistics, Simple }

enum class BuildResultKindModel { Success, Failure, Skipped, Other }

/**
 * Subclasses pass these five values up; a null parentId means the event has no parent event.
 */
abstract class BuildEventModel(
  val buildId: Long,
  val eventId: Long,
  val parentId: Long?,
  val eventTime: Long,
  val message: String
)

/**
 * consoleTextControlId, when set, names the text control of the build's console.
 */
class StartBuildEventModel(
  val descriptor: BuildDescriptorModel,
  val consoleTextControlId: TextControlId?,
  buildId: Long, eventId: Long, parentId: Long?, eventTime: Long, message: String
) : BuildEventModel(buildId, eventId, parentId, eventTime, message)

class StartEventModel(
  buildId: Long, eventId: Long, parentId: Long?, eventTime: Long, message: String
) : BuildEventModel(buildId, eventId, parentId, eventTime, message)

/**
 * Carries the build's result; FinishEventModel has the same shape.
 */
class FinishBuildEventModel(
  val result: BuildResultKindModel,
  buildId: Long, eventId: Long, parentId: Long?, eventTime: Long, message: String
) : BuildEventModel(buildId, eventId, parentId, eventTime, message)

class FinishEventModel(
  val result: BuildResultKindModel,
  buildId: Long, eventId: Long, parentId: Long?, eventTime: Long, message: String
) : BuildEventModel(buildId, eventId, parentId, eventTime, message)

/**
 * Unlike the other events, parentId is non-null here, so a message always sits under an event.
 */
class MessageEventModel(
  val kind: MessageEventKind,
  val group: String,
  val navigatable: FilePositionModel?,
  val details: String?,
  buildId: Long, eventId: Long, parentId: Long, eventTime: Long, message: String
) : BuildEventModel(buildId, eventId, parentId, eventTime, message)

/**
 * isStdOut is false for text from the other stream.
 */
class OutputBuildEventModel(
  val isStdOut: Boolean,
  buildId: Long, eventId: Long, parentId: Long?, eventTime: Long, message: String
) : BuildEventModel(buildId, eventId, parentId, eventTime, message)

/**
 * progress counts toward total in unit, e.g. 3 of 10 with unit "files".
 */
class ProgressBuildEventModel(
  val total: Long,
  val progress: Long,
  val unit: String,
  buildId: Long, eventId: Long, parentId: Long?, eventTime: Long, message: String
) : BuildEventModel(buildId, eventId, parentId, eventTime, message)

class PlainBuildEventModel(
  buildId: Long, eventId: Long, parentId: Long?, eventTime: Long, message: String
) : BuildEventModel(buildId, eventId, parentId, eventTime, message)
