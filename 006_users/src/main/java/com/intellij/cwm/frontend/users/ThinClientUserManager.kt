/*
 * Mirrors a shared reactive user model into the frontend's user manager: it binds the model's
 * users, followers, follow target and follow requests to local state, and turns local follow and
 * jump actions into model writes and signal fires. `bindWithModel` must run before any other
 * override that reads `model`, since that field is `lateinit`. Outgoing requests are fired inside
 * `UserRequestFollowingCookie.using`, and the matching incoming handlers return early when
 * `isLocalChange()` is true. Log and error texts come from a companion string table that is
 * decoded on demand and cached.
 */
package com.intellij.cwm.frontend.users

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.common.users.UserNotifications
import com.intellij.cwm.plugin.common.users.UserRequestFollowingCookie
import com.intellij.cwm.plugin.common.users.isHost
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.RdUserFollowingRequest
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.UserModel
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost

class ThinClientUserManager(project: Project) : UserManager(project) {
  @Suppress("CompanionObjectInExtension")
  companion object {
    // Per-position xor keys for the packed string table
    private val CHAR_KEYS = intArrayOf(102, 27, 102, 28, 73, 88, 77)

    // Substitution table keyed by the first char of an encrypted string
    private val SHIFT_TABLE = intArrayOf(
      94, 212, 43, 47, 225, 89, 188, 109, 45, 61,
      14, 82, 167, 149, 253, 187, 35, 66, 214, 40,
      95, 238, 147, 180, 128, 195, 117, 143, 182, 127,
      178, 186, 85, 78, 168, 79, 229, 251, 170, 121,
      240, 223, 114, 203, 237, 181, 246, 81, 39, 83,
      19, 90, 97, 101, 196, 194, 41, 199, 38, 64,
      131, 164, 10, 46, 32, 139, 57, 206, 5, 189,
      243, 136, 217, 71, 177, 96, 215, 216, 208, 140,
      126, 25, 20, 211, 235, 104, 169, 33, 15, 159,
      148, 84, 239, 157, 76, 59, 242, 141, 150, 183,
      154, 134, 7, 26, 185, 133, 124, 165, 184, 48,
      42, 55, 130, 209, 249, 74, 77, 29, 233, 54,
      172, 102, 34, 135, 3, 67, 152, 99, 245, 161,
      16, 31, 62, 193, 105, 144, 116, 108, 155, 205,
      228, 93, 30, 132, 202, 129, 156, 226, 100, 80,
      173, 222, 18, 197, 115, 192, 125, 58, 44, 252,
      8, 1, 176, 162, 17, 36, 151, 123, 92, 23,
      11, 232, 248, 118, 122, 198, 53, 204, 221, 142,
      24, 73, 158, 250, 231, 218, 106, 234, 37, 227,
      190, 63, 138, 174, 179, 110, 236, 201, 22, 207,
      171, 68, 4, 86, 219, 247, 120, 200, 52, 111,
      49, 28, 113, 6, 13, 210, 103, 56, 160, 175,
      254, 255, 241, 119, 163, 75, 88, 60, 50, 244,
      27, 72, 87, 145, 230, 70, 224, 65, 0, 166,
      146, 51, 191, 213, 153, 12, 2, 21, 137, 107,
      91, 98, 69, 9, 112, 220
    )

    /**
     * Built once when the companion initializes; `decodedStrings` is a parallel cache of the same
     * 31 slots, filled lazily by `decodeString`.
     */
    private val encryptedStrings: Array<String?> = loadEncryptedStrings()
    private val decodedStrings = arrayOfNulls<String>(31)

    private val logger: Logger = Logger.getInstance(ThinClientUserManager::class.java)

    // Unpacks the length-prefixed segments of both chunks into the string table
    private fun loadEncryptedStrings(): Array<String?> {
      // The table holds exactly 31 entries, so the segments of both chunks together must not
      // exceed 31.
      val strings = arrayOfNulls<String>(31)
      var count = 0
      val chunks = arrayOf("", "")
      val firstLengths = intArrayOf(7, 8)
      val keys = intArrayOf(7, 48)
      for (chunkIndex in chunks.indices) {
        val data = chunks[chunkIndex]
        var length = firstLengths[chunkIndex]
        // Starts at -1 so the first increment lands on 0. Later increments skip the length
        // character that precedes each following segment.
        var offset = -1
        while (true) {
          offset++
          val chars = data.substring(offset, offset + length).toCharArray()
          var index = 0
          do {
            // Each character is xored with the chunk's key combined with a per-position key, and
            // the position key cycles every 7 characters.
            chars[index] = (chars[index].code xor (keys[chunkIndex] xor CHAR_KEYS[index % 7])).toChar()
            index++
          } while (index < chars.size)
          strings[count++] = String(chars).intern()
          offset += length
          if (offset >= data.length) break
          // The character right after a segment gives the next segment's length. With a first
          // length of 7, characters 0–6 form the segment, character 7 is the next length, and the
          // next segment starts at 8.
          length = data[offset].code
        }
      }
      return strings
    }

    // Decodes an entry of the string table once and caches the result
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The table slot comes from xoring the id with the key and a constant, masked to 16 bits. It
      // must fall within 0..30, or the array access throws.
      val index = (id xor key xor 0x12dc) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low 8 bits of the first stored character select a shift value from `SHIFT_TABLE`.
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // Two byte keys are taken from the low byte and the second byte of `seed xor key`, each
        // reduced by the shift and wrapped into 0..255. For example, 10 - 30 = -20 wraps to 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate rolling keys. After each character is decoded, its
        // key is rotated right by 3 within 8 bits and mixed with that decoded character, so each
        // output depends on the earlier ones of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  /**
   * Assigned only in `bindWithModel`. Any override that uses it earlier throws
   * `UninitializedPropertyAccessException`.
   */
  private lateinit var model: UserModel

  /**
   * Actions are allowed only when this frontend process is not the controller.
   */
  override val cwmActionsAllowed: Boolean
    get() = !FrontendProcessInfo.isController()

  internal fun bindWithModel(userModel: UserModel) {
    model = userModel

    // If a user has no properties entry at the moment it appears, its connected state is never
    // bound.
    connectableUsers.view(serviceLifetime) { lt, _, user ->
      model.userProperties[user.user.userId]
        ?.let { properties -> properties.connected.flowInto(lt, user.connected) }
    }

    // Each entry is registered with its own lifetime `lt`, which ends when the entry leaves the
    // map, and under a name with disallowed characters stripped.
    model.users.view(serviceLifetime) { lt, _, user ->
      registerUser(lt, user.sanitizeUser())
    }

    // A follower id must already be present in `users`, otherwise the handler throws
    // `IllegalStateException`.
    model.followers.view(serviceLifetime) { lt, _, id ->
      val user = model.users[id] ?: throw IllegalStateException(
        decodeString(1113177510 - 31130, -1113177510 + 27792, 113830631397087L.toInt()) + id +
        decodeString(1113177510 - 31123, -1113177510 + 37782, 113830631397087L.toInt())
      )

      logger.debug {
        decodeString(1113177510 - 31124, -1113177510 + 31878, 113830631397087L.toInt()) + user.userId.clientIdValue +
        decodeString(1113177510 - 31125, 1113177510 - 15976, 113830631397087L.toInt()) + user.name
      }

      followersList.addUnique(lt, user)
    }

    // `follow` holds the followed user's id or null. An id that is missing from `users` also
    // leaves the lead as null.
    model.follow.advise(serviceLifetime) {
      if (it == null) {
        logger.debug { decodeString(-719312160 - 42075, -719312160 - 34247, 16925746762826L.toInt()) }
        leadProperty.value = null
      } else {
        logger.debug { decodeString(-719312160 - 42078, 719312160 + 12952, 16925746762826L.toInt()) + it }
        leadProperty.value = model.users[it]
      }
    }

    // Requests fired locally through `requestFollowing` are skipped here. Only requests from other
    // sides reach the notification, and accepting it calls `startFollowing`.
    model.followingRequest.advise(serviceLifetime) { request ->
      if (UserRequestFollowingCookie.isLocalChange()) {
        return@advise
      }

      val user = model.users[request.userId]
        ?: throw IllegalStateException(
          decodeString(-49020180 + 4768, 49020180 - 1958, 65356468324166L.toInt()) + request.userId +
          decodeString(-49020180 + 4769, 49020180 - 8422, 65356468324166L.toInt())
        )

      logger.debug {
        decodeString(-49020180 + 4758, -49020180 + 20790, 65356468324166L.toInt()) + user.userId.clientIdValue +
        decodeString(-49020180 + 4759, 49020180 - 31770, 65356468324166L.toInt()) + user.name
      }

      UserNotifications.askForFollowOtherUser(project, user, request.force) {
        startFollowing(user)
      }
    }

    model.stopFollowingRequest.advise(serviceLifetime) { userId ->
      if (UserRequestFollowingCookie.isLocalChange()) {
        return@advise
      }

      // A stop request must target this client's own user, otherwise `check` throws
      // `IllegalStateException`.
      check(me.value?.userId == userId) { decodeString(-785502510 - 1093, 785502510 - 9477, 39023287351370L.toInt()) }

      // Stopping and notifying happen only while something is actually being followed.
      if (lead.value != null) {
        logger.debug { decodeString(-785502510 - 1096, 785502510 + 238, 39023287351370L.toInt()) }

        stopFollowing()
        GuestNotifications.showFollowingStoppedNotification(project)
      }
    }

    model.followingRetarget.advise(serviceLifetime) { retarget ->
      UserNotifications.showFollowingRetargetNotification(project, retarget.fromUser, retarget.toUser)
    }

    // Set on a later UI-thread dispatch, after every subscription above has been registered.
    application.invokeLater {
      sessionEnabledProperty.set(true)
    }
  }

  /**
   * Only the name is changed; `userId` and `colorBucket` are copied as they are.
   */
  private fun RdUserModel.sanitizeUser() = RdUserModel(userId, name.replace(RdConstants.notAllowedNameCharactersRegex, ""), colorBucket)

  /**
   * The kick action is appended only when an unattended-host control session exists and the target
   * is not the host. Otherwise the base actions are returned unchanged.
   */
  override fun createUserActions(user: RdUserModel): List<AnAction> {
    val session = ThinClientUnattendedHostControlHost.getInstance().session.value
      ?.model?.session?.value?.takeIf {
        !user.isHost
      } ?: return super.createUserActions(user)

    return super.createUserActions(user) + listOf(
      Separator(),
      session.createKickAction(user)
    )
  }

  override fun jumpTo(user: RdUserModel) {
    logger.debug { decodeString(757584600 - 19461, -757584600 + 21107, 87304557794314L.toInt()) + user.userId }
    model.jumpTo.fire(user.userId)
  }

  override fun startFollowing(user: RdUserModel) {
    // The id is found by matching the value. If no entry matches, or several do, `singleOrNull`
    // yields null, which clears the follow.
    model.follow.value = model.users.entries.singleOrNull { it.value == user }?.key

    recentLead = Property(lead.value)
  }

  override fun stopFollowing() {
    // The current lead is captured before clearing, so `recentLead` keeps the user that was being
    // followed.
    val previousLead = Property(lead.value)

    model.follow.value = null

    recentLead = previousLead
  }

  override fun requestFollowing(user: RdUserModel, force: Boolean) {
    // The cookie marks this fire as local, so this client's own `followingRequest` handler returns
    // without prompting.
    UserRequestFollowingCookie.using {
      model.followingRequest.fire(RdUserFollowingRequest(user.userId, force))
    }
  }

  override fun requestStopFollowing(user: RdUserModel) {
    // The cookie lets the local `stopFollowingRequest` handler ignore its own echo.
    UserRequestFollowingCookie.using {
      model.stopFollowingRequest.fire(user.userId)
    }
  }

  /**
   * Reads straight from the model and returns null for an unknown id.
   */
  override fun getUserById(id: RdUserId): RdUserModel? = model.users[id]

  override fun getUserProperties(user: RdUserModel): RdUserProperties? = model.userProperties[user.userId]
}
