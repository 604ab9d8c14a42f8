/*
 * Tests how toProtocolModel converts build start, message and finish events into protocol models.
 * The three events share one build object as their id or parent id. Every reference to that object
 * must become the same protocol build id, while the message gets an id of its own. Kind, details,
 * navigation position and failure result must carry over.
 */
package com.jetbrains.rdserver.build

import com.intellij.build.DefaultBuildDescriptor
import com.intellij.build.FileNavigatable
import com.intellij.build.FilePosition
import com.intellij.build.events.FailureResult
import com.intellij.build.events.FinishBuildEvent
import com.intellij.build.events.MessageEvent
import com.intellij.build.events.MessageEventResult
import com.intellij.build.events.StartBuildEvent
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.BuildResultKindModel
import com.jetbrains.rd.ide.model.FinishBuildEventModel
import com.jetbrains.rd.ide.model.MessageEventKind
import com.jetbrains.rd.ide.model.MessageEventModel
import com.jetbrains.rd.ide.model.StartBuildEventModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File

class BackendBuildModelUtilsTest {
  private val project = Project("demo", "/tmp/demo")
  /**
   * A plain object compares by identity, so every mapping of buildId comes from this one instance.
   */
  private val buildId = Any()

  @Test
  fun `maps build events to protocol models with stable ids`() {
    val descriptor = DefaultBuildDescriptor(buildId, "Build demo", "/tmp/demo", 100L).apply { isAutoFocusContent = true }
    val start = object : StartBuildEvent {
      override val buildDescriptor = descriptor
      override val id: Any = buildId
      override val parentId: Any? = null
      override val eventTime = 100L
      override val message = "started"
    }
    val error = object : MessageEvent {
      override val kind = MessageEvent.Kind.ERROR
      override val group = "compiler"
      override val result = object : MessageEventResult {
        override val details = "missing ;"
      }
      override fun getNavigatable(project: Project) = FileNavigatable(FilePosition(File("/tmp/demo/A.java"), 3, 7))
      override val id: Any = "message"
      override val parentId: Any = buildId
      override val eventTime = 110L
      override val message = "error"
    }
    val finish = object : FinishBuildEvent {
      override val result = object : FailureResult {}
      override val id: Any = buildId
      override val parentId: Any? = null
      override val eventTime = 120L
      override val message = "failed"
    }

    val startModel = start.toProtocolModel(project, buildId) as StartBuildEventModel
    val messageModel = error.toProtocolModel(project, buildId) as MessageEventModel
    val finishModel = finish.toProtocolModel(project, buildId) as FinishBuildEventModel

    // The descriptor's id and the start event's id are both buildId, and both map to the same
    // protocol id.
    assertEquals(startModel.buildId, startModel.descriptor.id)
    assertEquals(true, startModel.descriptor.autoFocusContent)
    // The message names buildId as its parent. Its parent id matching the start's build id shows
    // that the mapping is stable across separate conversions.
    assertEquals(startModel.buildId, messageModel.parentId)
    assertNotEquals(messageModel.buildId, messageModel.eventId)
    assertEquals(MessageEventKind.Error, messageModel.kind)
    assertEquals("missing ;", messageModel.details)
    assertEquals(3, messageModel.navigatable!!.line)
    assertTrue(messageModel.navigatable!!.filePath.endsWith("A.java"))
    assertEquals(BuildResultKindModel.Failure, finishModel.result)
    assertEquals(startModel.buildId, finishModel.buildId)
  }
}
