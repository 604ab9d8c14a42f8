/*
 * Tests that BackendProjectViewDataProvider fills a data sink from the project view selection it
 * finds in a snapshot, and that it offers copy and delete providers only once the guest's session
 * has file write access. MapSink plays both roles: it answers lookups from a fixed map and records
 * what the provider sets, eagerly or lazily. The provider runs twice over the same known values,
 * before and after access is granted, with a fresh sink each time.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.Module
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFile
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class BackendProjectViewDataProviderTest {
  /**
   * Eager values land in values and lazy suppliers in lazyValues, so an assertion must invoke a
   * supplier to see its result. Lookups return only what the constructor map holds, and null for
   * any other key.
   */
  private class MapSink(private val known: Map<DataKey<*>, Any>) : DataSink, DataSnapshot {
    val values = HashMap<DataKey<*>, Any?>()
    val lazyValues = HashMap<DataKey<*>, () -> Any?>()

    override fun <T> set(key: DataKey<T>, data: T?) {
      values[key] = data
    }

    override fun <T> lazy(key: DataKey<T>, data: () -> T?) {
      lazyValues[key] = data
    }

    /**
     * Records nothing, so a key passed here is absent from both maps and reads back as null.
     */
    override fun <T> lazyNull(key: DataKey<T>) {}

    /**
     * The unchecked cast relies on each key in known being paired with a value of that key's type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: DataKey<T>): T? = known[key] as T?
  }

  private val project = Project("demo", "/work/demo")
  private val directory = object : PsiDirectory {
    override val project get() = this@BackendProjectViewDataProviderTest.project
    override val virtualFile = VirtualFile("/work/demo/app/src")
    override fun delete() {}
  }
  /**
   * The file's containing directory is directory, which the paste target assertion expects back.
   */
  private val file = object : PsiFile {
    override val project get() = this@BackendProjectViewDataProviderTest.project
    override val virtualFile = VirtualFile("/work/demo/app/src/Main.kt")
    override val containingDirectory = directory
    override fun delete() {}
  }
  private val node = object : ProjectViewNode<PsiFile>(project, file) {}

  @Test
  fun `supplies the selected project view nodes and their files, and editing only with write access`() {
    // Only app's directory contains the file's path; the test expects app, not lib, both for
    // MODULE and in the module group.
    val module = Module("app", "/work/demo/app/app.iml", "/work/demo/app")
    ModuleManager.getInstance(project).modules.add(module)
    ModuleManager.getInstance(project).modules.add(Module("lib", "/work/demo/lib/lib.iml", "/work/demo/lib"))
    val session = ClientProjectSession(project, ClientAppSession(ClientId("guest")))
    val known = mapOf<DataKey<*>, Any>(BackendDataKeys.PROJECT_SESSION to session,
                                       BackendDataKeys.PROJECT_VIEW_SELECTION to BackendProjectViewSelection(listOf(node)))

    // The sink is passed as both snapshot and sink, and no write access has been granted yet, so
    // copy and delete stay null.
    val readOnly = MapSink(known).also { BackendProjectViewDataProvider().dataSnapshot(it, it) }
    assertSame(node, readOnly.values[PlatformCoreDataKeys.SELECTED_ITEM])
    assertNull(readOnly.values[PlatformDataKeys.COPY_PROVIDER])
    assertNull(readOnly.values[PlatformDataKeys.DELETE_ELEMENT_PROVIDER])
    assertEquals(file.virtualFile, readOnly.lazyValues.getValue(CommonDataKeys.VIRTUAL_FILE)())
    assertSame(directory, readOnly.lazyValues.getValue(LangDataKeys.PASTE_TARGET_PSI_ELEMENT)())
    assertEquals(module, readOnly.lazyValues.getValue(PlatformCoreDataKeys.MODULE)())
    // One group is expected, built from app's module file path.
    assertEquals(listOf(ModuleGroup(listOf(module.moduleFilePath))),
                 (readOnly.lazyValues.getValue(ModuleGroup.ARRAY_DATA_KEY)() as Array<*>).toList())

    // Access is granted on the same session the snapshot returns, so the second run sees it.
    ClientPermissionManager.getInstance(session).fileWriteAccessGranted = true
    val writable = MapSink(known).also { BackendProjectViewDataProvider().dataSnapshot(it, it) }
    assertNotNull(writable.values[PlatformDataKeys.COPY_PROVIDER])
    assertNotNull(writable.values[PlatformDataKeys.DELETE_ELEMENT_PROVIDER])
  }
}
