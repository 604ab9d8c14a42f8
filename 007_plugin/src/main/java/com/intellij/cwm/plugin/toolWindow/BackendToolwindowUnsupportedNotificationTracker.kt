/*
 * Shows a warning header on tool windows whose backend mode is unsupported, but only while the
 * local session has followers. Headers are added in two ways: when a tool window is shown, and in
 * one scan over all tool windows when followers first appear. All headers are removed when the
 * follower list becomes empty. A Boolean client property under KEY marks a decorator whose header
 * the user closed, and that mark is cleared only when the session is disabled.
 */
package com.intellij.cwm.plugin.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.CodeWithMeBackendBundle
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.toolWindow.InternalDecoratorImpl
import com.intellij.ui.ClientProperty
import com.intellij.ui.EditorNotificationPanel
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.reactive.whenFalse
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider

/**
 * All of this work runs in the constructor, so creating an instance is what starts the tracking.
 * The listeners it registers are scoped to the project bus and the project lifetime.
 */
internal class BackendToolwindowUnsupportedNotificationTracker(val project: Project) {
  companion object {
    // Per-position masks applied while unpacking the string table
    private val PACK_MASKS = intArrayOf(23, 7, 23, 121, 65, 94, 84)

    // Key offsets chosen by the first character of a packed string
    private val DECODE_SHIFTS = intArrayOf(
      81, 103, 212, 124, 205, 195, 56, 113, 133, 1,
      64, 24, 2, 198, 136, 127, 126, 49, 229, 219,
      123, 38, 14, 146, 255, 246, 40, 238, 45, 61,
      12, 250, 33, 89, 129, 170, 109, 222, 3, 173,
      252, 91, 217, 106, 171, 17, 85, 76, 77, 142,
      44, 209, 251, 157, 199, 69, 231, 6, 223, 161,
      166, 84, 62, 184, 48, 239, 13, 82, 87, 211,
      155, 68, 139, 234, 220, 5, 178, 189, 208, 164,
      147, 180, 60, 27, 174, 172, 75, 185, 98, 215,
      42, 108, 80, 116, 192, 74, 227, 131, 117, 59,
      247, 242, 167, 213, 79, 214, 107, 94, 233, 153,
      105, 176, 225, 177, 228, 236, 71, 141, 37, 210,
      21, 152, 188, 201, 22, 191, 118, 145, 135, 34,
      51, 241, 0, 9, 200, 97, 72, 156, 154, 232,
      52, 114, 163, 150, 28, 122, 168, 36, 194, 43,
      245, 15, 140, 100, 95, 11, 181, 54, 18, 67,
      134, 39, 128, 197, 35, 26, 119, 46, 182, 96,
      190, 88, 175, 86, 186, 47, 158, 243, 249, 50,
      25, 99, 196, 203, 30, 218, 237, 104, 165, 92,
      148, 66, 160, 159, 112, 8, 151, 110, 179, 248,
      221, 120, 207, 93, 73, 183, 41, 4, 31, 230,
      149, 137, 254, 55, 7, 111, 253, 10, 144, 53,
      65, 101, 32, 29, 240, 16, 23, 19, 102, 132,
      224, 58, 70, 206, 125, 169, 204, 193, 57, 20,
      121, 63, 143, 162, 90, 226, 138, 83, 187, 216,
      235, 130, 244, 78, 115, 202
    )

    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(8)

    /**
     * This flag is set to true on a decorator when the user closes the header. addNotification
     * skips any decorator that has it, and the sessionEnabled handler removes it.
     */
    val KEY = Key.create<Boolean>(decodeString(-75496320 - 17922, 75496320 + 5799, 38512896233166L.toInt()))

    /**
     * The second blob starts writing at the count returned by the first, so both blobs fill one
     * shared eight-slot table in order.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(8)
      val count = unpackBlob("", '\u0007', 17, strings, 0)
      unpackBlob("", '\u001e', 37, strings, count)
      return strings
    }

    // Each entry of a blob is preceded by its length (the first length is passed in)
    private fun unpackBlob(blob: String, firstLength: Char, key: Int, target: Array<String?>, start: Int): Int {
      // Starting from start lets several calls append to the same target without overwriting
      // earlier entries.
      var count = start
      var length = firstLength.code
      var position = 0
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        var i = 0
        do {
          // The mask depends on position modulo 7. For example, with key 17 at i = 3, the mask is
          // 17 xor 121 = 104.
          chars[i] = (chars[i].code xor (key xor PACK_MASKS[i % 7])).toChar()
          i++
        } while (i < chars.size)
        target[count++] = String(chars).intern()
        position += length
        // Each later entry is preceded by one char that holds its length. The loop stops once
        // position reaches the end of the blob.
        if (position >= blob.length) return count
        length = blob[position].code
        position++
      }
    }

    /**
     * Results are cached per slot, so each slot is decoded at most once. The slot comes from the
     * low 16 bits of index xor salt xor 0x70b6.
     */
    private fun decodeString(index: Int, seed: Int, salt: Int): String {
      val slot = (index xor salt xor 0x70b6) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first char picks the shift. That shift is subtracted from both
        // running keys.
        val shift = DECODE_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor salt
        var evenKey = (mixed and 0xff) - shift
        // Subtracting the shift can go negative, so 256 is added. For example, a low byte of 10
        // with a shift of 81 gives -71, which becomes 185.
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          // Chars at even positions use evenKey and chars at odd positions use oddKey. Each key
          // then changes based on the char it just produced, so every later char depends on the
          // output before it.
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotating right by 3 within a byte, then masking with 0xff, turns 1 into 32 before
            // the xor.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
  /**
   * This subclass acts as a marker type. The close action and removeNotification clear the header
   * only when it is this class, which leaves headers installed by other code untouched.
   */
  private class MyNotification
    : EditorNotificationPanel(JBUI.CurrentTheme.Validator.warningBackgroundColor())

  init {
    val connection = project.messageBus.connect()
    // The constructor requires a project session for the local client. The !! throws if there is
    // none.
    val session = ClientSessionsManager.getProjectSession(project, ClientId.localId)!!
    connection.subscribe(ToolWindowManagerListener.TOPIC, object : ToolWindowManagerListener {
      override fun toolWindowShown(toolWindow: ToolWindow) {
        // A window shown while nobody follows gets no header. A header is added later by the scan
        // when followers appear.
        if (!hasFollowers()) return

        val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindow.id, session)
        if (mode.isUnsupported()) {
          addNotification(toolWindow)
        }
      }
    })
    // This flag records that a full scan has already run. Because of it, a change from one
    // follower to two does not rescan, and removal runs only after a scan has happened.
    var isShown = false
    UserManager.getInstance(project).getFollowers().advise(project.lifetime) {
      if (hasFollowers()) {
        if (!isShown) {
          isShown = true
          val toolWindowManager = ToolWindowManager.getInstance(project)
          // Windows that are already open fire no toolWindowShown event, so they have to be
          // visited here directly.
          toolWindowManager.toolWindowIds.forEach {
            val toolWindow = toolWindowManager.getToolWindow(it) ?: return@forEach
            val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(it, session)
            if (mode.isUnsupported()) {
              addNotification(toolWindow)
            }
          }
        }
      }
      else {
        if (isShown) {
          isShown = false

          val toolWindowManager = ToolWindowManager.getInstance(project)
          toolWindowManager.toolWindowIds.forEach {
            val toolWindow = toolWindowManager.getToolWindow(it) ?: return@forEach
            removeNotification(toolWindow)
          }
        }
      }
    }

    // Only the dismissal flag is cleared here. After that, a later session can show the header
    // again on windows the user had closed it on.
    UserManager.getInstance(project).sessionEnabled.whenFalse(project.lifetime) {
      val toolWindowManager = ToolWindowManager.getInstance(project)
      toolWindowManager.toolWindowIds.forEach {
        val toolWindow = toolWindowManager.getToolWindow(it) ?: return@forEach
        if (toolWindow.contentManagerIfCreated == null) return@forEach
        val toolWindowEx = toolWindow as? ToolWindowEx ?: return@forEach
        val toolWindowInternalDecorator = toolWindowEx.decorator as? InternalDecoratorImpl ?: return@forEach

        ClientProperty.remove(toolWindowInternalDecorator, KEY)
      }
    }
  }


  private fun hasFollowers(): Boolean = !UserManager.getInstance(project).getFollowers().isEmpty()

  /**
   * The method returns early if the window has no content manager yet, is not a ToolWindowEx, or
   * has a decorator that is not an InternalDecoratorImpl. It also returns if the user dismissed
   * the header there.
   */
  private fun addNotification(toolWindow: ToolWindow) {
    if (toolWindow.contentManagerIfCreated == null) return
    val toolWindowEx = toolWindow as? ToolWindowEx ?: return
    val toolWindowInternalDecorator = toolWindowEx.decorator as? InternalDecoratorImpl ?: return
    if (ClientProperty.get(toolWindowInternalDecorator, KEY) == true) return

    // The header is set only if the slot is empty, so an existing header is never replaced.
    if (toolWindowInternalDecorator.headerComponent == null) {
      val notification = MyNotification()
      notification.setText(CodeWithMeBackendBundle.message(decodeString(-398145046, 398151815, 106948582488414L.toInt())))
      notification.setToolTipText(CodeWithMeBackendBundle.message(decodeString(-398145045, 398190660 - 28473, 106948582488414L.toInt())))
      notification.setCloseAction {
        // If another header took the slot after this one was installed, closing does nothing.
        // Otherwise the window is marked dismissed, so later shows and scans skip it.
        if (toolWindowInternalDecorator.headerComponent !is MyNotification) return@setCloseAction
        ClientProperty.put(toolWindowInternalDecorator, KEY, true)
        toolWindowInternalDecorator.headerComponent = null
      }
      toolWindowInternalDecorator.headerComponent = notification
    }
  }

  /**
   * KEY is left untouched here. A dismissal therefore persists across follower changes until the
   * session is disabled.
   */
  private fun removeNotification(toolWindow: ToolWindow) {
    if (toolWindow.contentManagerIfCreated == null) return
    val toolWindowEx = toolWindow as? ToolWindowEx ?: return
    val toolWindowInternalDecorator = toolWindowEx.decorator as? InternalDecoratorImpl ?: return
    if (toolWindowInternalDecorator.headerComponent !is MyNotification) return
    toolWindowInternalDecorator.headerComponent = null
  }

}
