/*
 * Maps projects to client ids and back under one lock.
 */
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId
import java.util.WeakHashMap

private val projectIds = WeakHashMap<Project, RdProjectId>()
private var nextProjectId = 0

/** The id a client knows [project] by; the same project keeps its id while it is open. */
fun getOrCreateRdProjectId(project: Project): RdProjectId = synchronized(projectIds) {
  // The counter keeps same-named projects apart: two projects named demo get demo-0 and demo-1.
  projectIds.getOrPut(project) { RdProjectId("${project.name}-${nextProjectId++}") }
}

/** The open project a client knows by [this] id, if any. */
fun RdProjectId.toProject(): Project? = synchronized(projectIds) {
  // Scans every entry; returns null once the project has been collected.
  projectIds.entries.firstOrNull { it.value == this }?.key
}
