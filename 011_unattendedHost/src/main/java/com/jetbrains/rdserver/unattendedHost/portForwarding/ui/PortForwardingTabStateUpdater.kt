/*
 * Keeps the port forwarding tab's lists in step with per-client port events: each callback from
 * PerClientPortListener first drops ports that ForwardedPortUtil.isNonUserTcpPort reports, then
 * finds the matching row in PortForwardingTabState and adds, removes or updates it. Row lookup is
 * shared by every callback through findForwardedPortUiDataForPort, which chooses one of the
 * state's three lists from the port configuration and matches by port number. New rows are built
 * by ForwardPortUiDataFactory and tied to the lifetime given to the constructor. Log text comes
 * from decryptString, which decodes entries of a companion string table on first use and caches
 * them.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.thisLogger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.utils.ForwardedPortUtil
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData

import javax.swing.Icon

class PortForwardingTabStateUpdater(private val lifetime: Lifetime, private val state: PortForwardingTabState) :
  PerClientPortListener  {
  /**
   * Returns the row for the port, or null when none matches. It searches only one list, so a row
   * filed under the wrong list is never found. Every callback below depends on this lookup.
   */
  private fun findForwardedPortUiDataForPort(port: ForwardedPort): ForwardedPortUiData? {
    val originLogging = PortForwardingStatus.decodeFlags()
    val isReversePortForwarding = port.configuration.isPerClientReversedForwardedPort
    // When decodeFlags returns a value, reversed per-client ports are looked up in
    // reverseForwardPorts. Other ports go to exposedPorts if the configuration marks them exposed,
    // and to directForwardPorts otherwise.
    val uiDataList = if (originLogging == null || !isReversePortForwarding) {
      val isExposed = if (originLogging == null) isReversePortForwarding else port.configuration.isExposedPort
      if (isExposed) state.exposedPorts else state.directForwardPorts
    }
    else {
      state.reverseForwardPorts
    }

    // The first row that matches wins, so duplicate rows for one port number mean later rows are
    // never reached.
    val data: ForwardedPortUiData? = uiDataList.firstOrNull { data: ForwardedPortUiData ->
      if (originLogging != null && data.forwardedPortProperty.value?.targetPortNumber?.equals(port.targetPortNumber) == true) {
        return@firstOrNull true
      }
      // Remote port text that isn't a number parses to null, and such a row can't match by this
      // route.
      val remotePort = (data.remotePortValueProperty.value as String).toIntOrNull()
      if (originLogging == null) remotePort!! == remotePort
      else remotePort?.equals(port.targetPortNumber) == true
    }
    val name = if (originLogging == null) null else data?.name
    val forwardedPort =
      if (originLogging == null && data != null) (data.forwardedPortProperty as Any) as ForwardedPort
      else data?.forwardedPortProperty?.value
    // Logs the row name and its forwarded port, both null when nothing matched. The prefix text is
    // read from the string table.
    logger.info("${decryptString(1314894240 + 61599, -1315025310 + 55407, 64206781075891L.toInt())}$name" +
                "${decryptString(1314894240 + 61598, 1315025310 - 54850, 64206781075891L.toInt())}$forwardedPort")
    return data
  }

  /**
   * Builds a row for a newly reported port unless one already exists, so repeated add events don't
   * create duplicate rows.
   */
  override fun portAdded(session: ClientAppSession, port: ForwardedPort) {
    val originLogging = PortForwardingStatus.decodeFlags()
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    // Add events that arrive while the state is saving are ignored, which keeps the lists from
    // changing during a save.
    if (originLogging != null && state.isSaving) return
    val existingPortUiData = findForwardedPortUiDataForPort(port)
    if (originLogging != null && existingPortUiData != null) {
      return
    }
    val portUiData =
      if (originLogging == null) existingPortUiData!!
      else ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime,
                                                                  port)
    state.addForwardedPort(portUiData)
  }

  /**
   * Removes the row for a closed port. If no row matches, the event is only logged.
   */
  override fun portRemoved(session: ClientAppSession, port: ForwardedPort) {
    val originLogging = PortForwardingStatus.decodeFlags()
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val existingPortUiData = findForwardedPortUiDataForPort(port)
    if (originLogging == null) return
    if (existingPortUiData == null) {
      logger.info(decryptString(-1763808990 - 17541, 1763808990 + 13809, 63469262886685L.toInt()))
      return
    }
    state.removeForwardedPort(existingPortUiData)
  }

  /**
   * A null new name is stored as an empty string, so the name property never holds null from this
   * path.
   */
  override fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    val nameProperty = portUiData.nameProperty ?: return
    nameProperty.set(newName ?: "")
  }

  override fun descriptionChanged(session: ClientAppSession, port: ForwardedPort, oldDescription: String?, newDescription: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    val descriptionProperty = portUiData.descriptionProperty ?: return
    descriptionProperty.set(newDescription ?: "")
  }

  /**
   * A null new icon is ignored, so the previous icon stays shown.
   */
  override fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    if (newIcon == null) return
    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    // A row without a status property, or whose status has no icon property, is left unchanged.
    val icon = portUiData.statusProperty?.icon ?: return
    icon.set(newIcon)
  }

  /**
   * Unlike the name and description callbacks, the tooltip accepts null and stores it as it is.
   */
  override fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    val tooltipProperty = portUiData.tooltipProperty ?: return
    tooltipProperty.set(newTooltip)
  }

  /**
   * Locks the row against edits and shows the reason as its tooltip. When no row is found, the
   * event is logged and nothing changes.
   */
  override fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {
    val originLogging = PortForwardingStatus.decodeFlags()
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val existingPortUiData = findForwardedPortUiDataForPort(port)
    if (originLogging != null) {
      if (existingPortUiData == null) {
        logger.info(decryptString(1689099090 + 6010, 1689099090 + 7055, 80029814735181L.toInt()))
        return
      }
      existingPortUiData.isReadOnlyProperty.set(true)
    }
    existingPortUiData!!.tooltipProperty.set(reason)
  }

  /**
   * The exposed URL is written into the row's local port value, replacing the number shown there.
   */
  override fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val portUiData = findForwardedPortUiDataForPort(port) ?: return
    val ip = portUiData.localPortValueProperty ?: return
    ip.set(newUrl)
  }

  /**
   * State changes go to updateStateDependentData; a missing row is skipped quietly.
   */
  override fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val existingPortUiData = findForwardedPortUiDataForPort(port)
    existingPortUiData?.updateStateDependentData(newState)
  }

  companion object {
    /**
     * Filled once when the companion object initialises, before any decryptString call can index
     * it.
     */
    private val encryptedStrings: Array<String?> = loadEncryptedStrings()
    /**
     * Cache of decoded entries, one slot for each table entry. A slot stays null until
     * decryptString first asks for it.
     */
    private val decryptedStrings = arrayOfNulls<String>(13)
    private val logger = thisLogger()

    // Splits the packed data into length-prefixed chunks and removes the first XOR layer from each
    private fun loadEncryptedStrings(): Array<String?> {
      // The table holds at most 13 entries, one for each chunk read from the two sections.
      val strings = arrayOfNulls<String>(13)
      var count = 0
      var data = ""
      var dataLength = data.length
      // The first chunk's length is fixed here. Each later length is read from the character that
      // follows the previous chunk.
      var chunkLength = 8
      var index = -1
      var key = 9
      var firstSection = true
      // The loop runs in two passes, one for each section, and each pass has its own starting
      // chunk length and key.
      while (true) {
        index++
        val chars = data.substring(index, index + chunkLength).toCharArray()
        for (j in chars.indices) {
          // Each character is XORed with the section key combined with one of seven masks, chosen
          // by its position modulo 7. For example, position 9 uses mask 112.
          val mask = when (j % 7) {
            0 -> 45
            1 -> 61
            2 -> 112
            3 -> 35
            4 -> 115
            5 -> 60
            else -> 23
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        index += chunkLength
        // While data remains, the character after the chunk gives the next chunk's length, and the
        // index then sits on that length character. The index++ at the top of the loop steps past
        // it.
        if (index < dataLength) {
          chunkLength = data[index].code
          continue
        }
        // After the second section the loop ends. After the first, it resets the index, length and
        // key for the second section.
        if (!firstSection) break
        data = ""
        dataLength = data.length
        chunkLength = 13
        index = -1
        key = 113
        firstSection = false
      }
      return strings
    }

    // Lazily resolves and caches an entry of the string table
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The table index comes from id XOR key XOR 0x7386, masked to 16 bits. It must land inside
      // the 13-slot table.
      val index = (id xor key xor 0x7386) and 0xffff
      // Decoding happens only on the first request for an index. Later calls return the cached,
      // interned string.
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the entry's first character picks a shift from a fixed 256-way table.
        // This works because the first character is decoded like every other one, so its stored
        // value selects the shift.
        val shift = when (chars[0].code and 0xff) {
          0 -> 25
          1 -> 114
          2 -> 21
          3 -> 219
          4 -> 43
          5 -> 220
          6 -> 234
          7 -> 239
          8 -> 215
          9 -> 235
          10 -> 9
          11 -> 170
          12 -> 151
          13 -> 140
          14 -> 57
          15 -> 80
          16 -> 62
          17 -> 2
          18 -> 85
          19 -> 135
          20 -> 112
          21 -> 98
          22 -> 41
          23 -> 42
          24 -> 76
          25 -> 191
          26 -> 15
          27 -> 13
          28 -> 36
          29 -> 99
          30 -> 242
          31 -> 154
          32 -> 8
          33 -> 34
          34 -> 138
          35 -> 255
          36 -> 168
          37 -> 121
          38 -> 221
          39 -> 225
          40 -> 47
          41 -> 142
          42 -> 129
          43 -> 83
          44 -> 6
          45 -> 130
          46 -> 97
          47 -> 244
          48 -> 169
          49 -> 37
          50 -> 19
          51 -> 59
          52 -> 133
          53 -> 16
          54 -> 74
          55 -> 176
          56 -> 67
          57 -> 3
          58 -> 231
          59 -> 183
          60 -> 92
          61 -> 18
          62 -> 253
          63 -> 174
          64 -> 49
          65 -> 50
          66 -> 17
          67 -> 237
          68 -> 179
          69 -> 217
          70 -> 63
          71 -> 216
          72 -> 181
          73 -> 73
          74 -> 201
          75 -> 178
          76 -> 4
          77 -> 66
          78 -> 247
          79 -> 238
          80 -> 29
          81 -> 187
          82 -> 152
          83 -> 23
          84 -> 105
          85 -> 26
          86 -> 115
          87 -> 88
          88 -> 91
          89 -> 71
          90 -> 172
          91 -> 58
          92 -> 77
          93 -> 153
          94 -> 108
          95 -> 22
          96 -> 199
          97 -> 218
          98 -> 143
          99 -> 117
          100 -> 70
          101 -> 163
          102 -> 250
          103 -> 79
          104 -> 120
          105 -> 5
          106 -> 232
          107 -> 54
          108 -> 31
          109 -> 226
          110 -> 159
          111 -> 207
          112 -> 44
          113 -> 158
          114 -> 127
          115 -> 64
          116 -> 155
          117 -> 65
          118 -> 20
          119 -> 146
          120 -> 116
          121 -> 171
          122 -> 149
          123 -> 185
          124 -> 251
          125 -> 7
          126 -> 148
          127 -> 254
          128 -> 10
          129 -> 188
          130 -> 107
          131 -> 157
          132 -> 1
          133 -> 113
          134 -> 81
          135 -> 161
          136 -> 78
          137 -> 160
          138 -> 95
          139 -> 104
          140 -> 194
          141 -> 131
          142 -> 137
          143 -> 240
          144 -> 156
          145 -> 167
          146 -> 189
          147 -> 45
          148 -> 202
          149 -> 186
          150 -> 60
          151 -> 72
          152 -> 164
          153 -> 89
          154 -> 203
          155 -> 101
          156 -> 48
          157 -> 61
          158 -> 119
          159 -> 229
          160 -> 206
          161 -> 211
          162 -> 200
          163 -> 123
          164 -> 132
          165 -> 248
          166 -> 230
          167 -> 46
          168 -> 102
          169 -> 75
          170 -> 150
          171 -> 96
          172 -> 125
          173 -> 24
          174 -> 11
          175 -> 227
          176 -> 122
          177 -> 14
          178 -> 38
          179 -> 180
          180 -> 0
          181 -> 28
          182 -> 208
          183 -> 228
          184 -> 33
          185 -> 223
          186 -> 205
          187 -> 30
          188 -> 214
          189 -> 94
          190 -> 195
          191 -> 182
          192 -> 184
          193 -> 82
          194 -> 39
          195 -> 136
          196 -> 177
          197 -> 93
          198 -> 144
          199 -> 27
          200 -> 109
          201 -> 252
          202 -> 111
          203 -> 162
          204 -> 68
          205 -> 190
          206 -> 204
          207 -> 56
          208 -> 124
          209 -> 52
          210 -> 69
          211 -> 241
          212 -> 145
          213 -> 84
          214 -> 147
          215 -> 166
          216 -> 224
          217 -> 86
          218 -> 139
          219 -> 35
          220 -> 51
          221 -> 87
          222 -> 90
          223 -> 173
          224 -> 212
          225 -> 192
          226 -> 245
          227 -> 196
          228 -> 209
          229 -> 103
          230 -> 100
          231 -> 197
          232 -> 126
          233 -> 198
          234 -> 134
          235 -> 165
          236 -> 175
          237 -> 243
          238 -> 249
          239 -> 246
          240 -> 40
          241 -> 233
          242 -> 55
          243 -> 210
          244 -> 53
          245 -> 236
          246 -> 32
          247 -> 106
          248 -> 193
          249 -> 118
          250 -> 110
          251 -> 12
          252 -> 213
          253 -> 222
          254 -> 128
          else -> 141
        }
        // Only the low 16 bits of seed XOR key matter. The low byte seeds the even-position key
        // and the next byte seeds the odd-position key.
        val mixed = seed xor key
        // Subtracting the shift can go negative, and adding 256 wraps it back into 0..255. For
        // example, with a low byte of 0x34 and a shift of 0x40, the result is -12, which becomes
        // 244.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate running keys, so each half of the string is decoded
        // as its own stream.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character the key is rotated right by 3 within 8 bits and XORed with the
            // decoded character. Every later character therefore depends on all earlier ones in
            // its stream.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interning makes repeated lookups of the same index return the same string instance.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
