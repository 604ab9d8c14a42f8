/*
 * Builds the dialog that asks the user how to answer an SSH agent request from another process.
 * The dialog shows the requester's pid and executable, a radio choice between the local agent and
 * a key file, an access-type combo box, and a link that shows or hides the requester's process
 * tree or command line. Form controls are bound to an AuthDialogState, but the bound values are
 * copied into it only when applyChangesToState runs. A single observable flag drives both the link
 * text and the visibility of the command-line pane. Every visible label is a bundle message whose
 * key is resolved through decryptString, which caches each key after it is first built.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.application.EDT
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.IntelliJSpacingConfiguration
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle.message
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The scope runs the background lookup of the autodetected key hint, and the state object is both
 * the source of the initial control values and the target of applyChangesToState.
 */
internal class SshAuthRequestDialog(
  private val coroutineScope: CoroutineScope,
  private val authDialogState: AuthDialogState,
  requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {

  /**
   * Read by getLinkText and the scroll pane's listener; it starts false, so the command-line pane
   * is hidden when the dialog opens.
   */
  private val commandLineVisible = AtomicProperty(false)
  /**
   * Kept apart from centerPanel because the bindings live on this DSL panel, while centerPanel is
   * the BorderLayout wrapper that also holds the scroll pane.
   */
  private val dialogPanel: DialogPanel

  init {
    // The first item of the pair is the wrapper and the second is the bound DSL panel, so the
    // destructuring order here must match the return order of createAuthRequestPanel.
    val (dialogPanels, panel) = createAuthRequestPanel(authDialogState, requesterProcess)
    dialogPanel = panel
    centerPanel = dialogPanels

    // Adds the Cancel and OK actions, taking their button labels from the message bundle.
    addCancelAction().setText(message(decryptString(-2015898197, -2015895900, 91648028062238L.toInt())))
    addOkAction().setText(message(decryptString(-2015898196, 2015905394, 91648028062238L.toInt())))

    title = message(decryptString(-2015898195, -2015913331, 91648028062238L.toInt()))
  }

  /**
   * Runs the apply callbacks of every bindText, bindItem and bind call in the form, writing the
   * current control values into authDialogState and its connectionParams.
   */
  fun applyChangesToState() {
    dialogPanel.apply()
  }

  private fun createAuthRequestPanel(
    authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo,
  ): Pair<JPanel, DialogPanel> {
    val dialogPanels = panel {
      row {
        label(message(decryptString(-1450258904, -1450275804, 130173319063955L.toInt())))
      }

      // The anonymous subclass overrides nothing, so the pid and executable rows use the default
      // IntelliJ spacing inside this nested panel.
      panel {
        val spacingConfiguration = object : IntelliJSpacingConfiguration() {}
        customizeSpacingConfiguration(spacingConfiguration) {
          row {
            comment(message(decryptString(-248620371, 248614082, 113331550666004L.toInt())))
              .gap(RightGap.SMALL)
            label(requesterProcess.pid.toString())
          }
          row {
            comment(message(decryptString(1165271140, 1165279914, 63418321815490L.toInt())))
              .gap(RightGap.SMALL)
            label(requesterProcess.executable.toString())
          }
        }
      }
      // Each radio button passes the ForwardingType it stands for, and the group's bind at the
      // closing brace writes the selected one to connectionParams.forwardingType.
      buttonsGroup("") {
        row {
          radioButton(message(decryptString(-797038535, -797048301, 128742441734042L.toInt())), ForwardingType.LocalAgent)
            .gap(RightGap.SMALL)
          icon(AllIcons.General.ContextHelp).applyToComponent {
            toolTipText = message(decryptString(316644796, 316665394, 73477983861278L.toInt()))
          }
        }
        row {
          val keyPathRadioButton = radioButton(message(decryptString(-1062704666, -1062710082, 77250344488523L.toInt())), ForwardingType.SpecifiedKey)
            .gap(RightGap.SMALL)
          // Any edit to the path selects the key radio button, so typing a path also switches the
          // forwarding type to SpecifiedKey.
          val keyTextField = textFieldWithBrowseButton(message(decryptString(-1062704671, 1062700563, 77250344488523L.toInt())))
            .align(AlignX.FILL)
            .onChanged {
              keyPathRadioButton.selected(true)
            }
            .validationOnApply {
              // Returning null skips the file check whenever the stored forwarding type is
              // anything other than SpecifiedKey.
              if (authDialogState.connectionParams.forwardingType != ForwardingType.SpecifiedKey) return@validationOnApply null

              validateKeyPathInput(it.text, authDialogState.connectionParams.autodetectedKeyPath)
            }
            .bindText(authDialogState.connectionParams::keyPath)

          // Shows the autodetected key as a hint while the field is empty
          coroutineScope.launch(Dispatchers.IO) {
            // Reads the autodetected path on the IO dispatcher; if it is null, the coroutine ends
            // and no hint is set.
            val autodetectedKeyPath = authDialogState.connectionParams.autodetectedKeyPath ?: return@launch
            // The hint is set on the EDT because Swing components must only be changed on that
            // thread.
            withContext(Dispatchers.EDT) {
              (keyTextField.component.textField as? JBTextField)?.emptyText?.setText(autodetectedKeyPath)
            }
          }
        }
      }.bind(authDialogState.connectionParams::forwardingType.toMutableProperty(), ForwardingType::class.java)
      // Offers every ProvideAccessType entry; toNullableProperty lets the combo box's nullable
      // selection bind to the state property.
      row(message(decryptString(-1283669156, 1283655694, 105867932542152L.toInt()))) {
        comboBox(ProvideAccessType.entries)
          .align(AlignX.FILL)
          .bindItem(authDialogState::provideAccessType.toNullableProperty())
      }.topGap(TopGap.SMALL)

      // Picks one of two bundle labels from the current visibility flag, so the link text always
      // names the opposite of what is currently shown.
      fun getLinkText(): String = when (commandLineVisible.get()) {
        true -> message(decryptString(228115932, 228126423, 139805252330100L.toInt()))
        false -> message(decryptString(228115933, -228101560, 139805252330100L.toInt()))
      }

      row {
        // A click flips the flag; the listener registered below then relabels the link, and the
        // scroll pane's own listener shows or hides the pane.
        link(getLinkText()) {
          commandLineVisible.set(!commandLineVisible.get())
        }.applyToComponent {
          commandLineVisible.afterChange {
            text = getLinkText()
          }
        }
      }
    }

    // The text area shows the process tree when one exists and otherwise the full command line;
    // singleLine records which of the two is shown.
    val processInfo = requesterProcess.processTree
    val singleLine = processInfo == null

    val panel = JPanel(BorderLayout()).also {
      // Adds the form to the wrapper under a layout constraint string that decryptString resolves.
      it.add(dialogPanels, decryptString(-1240338575, -1240351868, 105455572355265L.toInt()))
    }
    // For a lone command line, word wrap is on and the horizontal scrollbar is never shown; for a
    // process tree, lines are kept whole and the horizontal scrollbar appears only as needed.
    val textArea = JTextArea(processInfo ?: requesterProcess.fullCommandLine).apply {
      lineWrap = singleLine
      wrapStyleWord = singleLine
      // Five rows set the preferred height of the area, and the text cannot be edited.
      rows = 5
      isEditable = false
    }
    val scrollPane = ScrollPaneFactory.createScrollPane(textArea, true).also { scrollPane ->
      scrollPane.isVisible = commandLineVisible.get()

      commandLineVisible.afterChange {
        scrollPane.updateScrollPane(it)
      }
    }.also {
      it.horizontalScrollBarPolicy = if (singleLine) ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER else ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
      it.verticalScrollBarPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
    }
    panel.add(scrollPane, decryptString(-1240338561, 1240360507, 105455572355265L.toInt()))
    // Keeps the dialog at least 450 pixels wide.
    panel.minimumSize = Dimension(450, -1)

    return panel to dialogPanels
  }

  /**
   * Checks the key path only when the field has text, or when there is no autodetected file on
   * disk to fall back on; an empty field with an existing autodetected file passes. For example,
   * text keys/id_test that does not exist returns the bundle error message, while an existing path
   * returns null.
   */
  private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
    if (text.isNotEmpty() || autoDetectedKeyPath == null ||
        !Path.of(autoDetectedKeyPath).let { Files.exists(it) }) {
      val textPath = Path.of(text)

      val isValid = Files.exists(textPath)
      if (isValid) return null
      return ValidationInfo(message(decryptString(7315849, -7313933, 20010245310004L.toInt())))
    }
    return null
  }

  private fun JScrollPane.updateScrollPane(visible: Boolean) {
    // Does nothing until the pane is inside a window that is showing.
    val window = SwingUtilities.windowForComponent(this) ?: return

    if (window.isShowing) {
      isVisible = visible
      revalidate()
      window.revalidate()
      // Keeps the width and resets the height to the preferred height, so the window grows or
      // shrinks as the pane is shown or hidden.
      window.setSize(window.width, window.preferredSize.height)
    }
  }

  /**
   * Holds the resolved string table; encryptedStrings is filled once in init, and decryptedStrings
   * caches each slot the first time decryptString asks for it.
   */
  companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Unpacks the length-prefixed string table once at class load
    init {
      // There are 35 slots in the table, and both arrays use this same size.
      val strings = arrayOfNulls<String>(35)
      var count = 0
      var data = ""
      var dataLength = data.length
      var partLength = 14
      var xorKey = 78
      var lastPart = false
      var pos = -1
      while (true) {
        pos++
        val chars = data.substring(pos, pos + partLength).toCharArray()
        for (index in chars.indices) {
          // The mask cycles every seven characters and is combined with the current xorKey before
          // each character is XORed.
          val mask = when (index % 7) {
            0 -> 40
            1 -> 125
            2 -> 89
            3 -> 115
            4 -> 49
            5 -> 22
            else -> 1
          }
          chars[index] = (chars[index].code xor (xorKey xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        pos += partLength
        if (pos < dataLength) {
          partLength = data[pos].code
        }
        else if (!lastPart) {
          lastPart = true
          data = ""
          dataLength = data.length
          partLength = 11
          xorKey = 72
          pos = -1
        }
        else {
          break
        }
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(35)
    }

    /**
     * Maps the call arguments to a slot from the low 16 bits of index xor key xor a fixed
     * constant, builds that slot's text on the first request, and afterwards returns the cached
     * copy.
     */
    private fun decryptString(index: Int, salt: Int, key: Int): String {
      val slot = (index xor key xor 0xffffe7b6.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the stored string's first character selects a shift value from this
        // fixed table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 131
          1 -> 143
          2 -> 78
          3 -> 161
          4 -> 86
          5 -> 12
          6 -> 242
          7 -> 179
          8 -> 163
          9 -> 207
          10 -> 7
          11 -> 1
          12 -> 168
          13 -> 190
          14 -> 38
          15 -> 175
          16 -> 215
          17 -> 241
          18 -> 239
          19 -> 232
          20 -> 225
          21 -> 88
          22 -> 218
          23 -> 41
          24 -> 141
          25 -> 104
          26 -> 250
          27 -> 69
          28 -> 236
          29 -> 73
          30 -> 127
          31 -> 5
          32 -> 68
          33 -> 115
          34 -> 171
          35 -> 227
          36 -> 15
          37 -> 27
          38 -> 124
          39 -> 154
          40 -> 122
          41 -> 113
          42 -> 145
          43 -> 45
          44 -> 144
          45 -> 196
          46 -> 92
          47 -> 150
          48 -> 246
          49 -> 91
          50 -> 8
          51 -> 83
          52 -> 55
          53 -> 231
          54 -> 223
          55 -> 66
          56 -> 164
          57 -> 249
          58 -> 187
          59 -> 132
          60 -> 3
          61 -> 75
          62 -> 114
          63 -> 158
          64 -> 193
          65 -> 147
          66 -> 129
          67 -> 224
          68 -> 128
          69 -> 80
          70 -> 185
          71 -> 255
          72 -> 65
          73 -> 95
          74 -> 211
          75 -> 248
          76 -> 238
          77 -> 26
          78 -> 180
          79 -> 30
          80 -> 37
          81 -> 50
          82 -> 16
          83 -> 174
          84 -> 205
          85 -> 93
          86 -> 121
          87 -> 49
          88 -> 51
          89 -> 4
          90 -> 230
          91 -> 64
          92 -> 210
          93 -> 201
          94 -> 33
          95 -> 52
          96 -> 220
          97 -> 134
          98 -> 32
          99 -> 56
          100 -> 20
          101 -> 142
          102 -> 173
          103 -> 61
          104 -> 23
          105 -> 103
          106 -> 133
          107 -> 156
          108 -> 58
          109 -> 159
          110 -> 47
          111 -> 19
          112 -> 62
          113 -> 235
          114 -> 98
          115 -> 228
          116 -> 99
          117 -> 67
          118 -> 197
          119 -> 97
          120 -> 59
          121 -> 25
          122 -> 199
          123 -> 178
          124 -> 244
          125 -> 57
          126 -> 107
          127 -> 54
          128 -> 203
          129 -> 123
          130 -> 108
          131 -> 0
          132 -> 245
          133 -> 153
          134 -> 148
          135 -> 160
          136 -> 120
          137 -> 60
          138 -> 206
          139 -> 247
          140 -> 70
          141 -> 216
          142 -> 135
          143 -> 217
          144 -> 21
          145 -> 109
          146 -> 48
          147 -> 76
          148 -> 6
          149 -> 71
          150 -> 221
          151 -> 243
          152 -> 200
          153 -> 18
          154 -> 194
          155 -> 177
          156 -> 184
          157 -> 102
          158 -> 130
          159 -> 17
          160 -> 126
          161 -> 233
          162 -> 100
          163 -> 138
          164 -> 165
          165 -> 106
          166 -> 137
          167 -> 181
          168 -> 39
          169 -> 42
          170 -> 94
          171 -> 11
          172 -> 35
          173 -> 96
          174 -> 13
          175 -> 234
          176 -> 53
          177 -> 226
          178 -> 29
          179 -> 111
          180 -> 46
          181 -> 117
          182 -> 9
          183 -> 31
          184 -> 110
          185 -> 252
          186 -> 176
          187 -> 125
          188 -> 172
          189 -> 254
          190 -> 40
          191 -> 90
          192 -> 169
          193 -> 139
          194 -> 101
          195 -> 188
          196 -> 140
          197 -> 162
          198 -> 195
          199 -> 151
          200 -> 157
          201 -> 209
          202 -> 44
          203 -> 89
          204 -> 85
          205 -> 182
          206 -> 202
          207 -> 204
          208 -> 84
          209 -> 222
          210 -> 214
          211 -> 186
          212 -> 22
          213 -> 170
          214 -> 229
          215 -> 28
          216 -> 72
          217 -> 10
          218 -> 36
          219 -> 105
          220 -> 237
          221 -> 149
          222 -> 82
          223 -> 155
          224 -> 43
          225 -> 212
          226 -> 219
          227 -> 208
          228 -> 152
          229 -> 2
          230 -> 118
          231 -> 14
          232 -> 116
          233 -> 34
          234 -> 183
          235 -> 251
          236 -> 136
          237 -> 167
          238 -> 63
          239 -> 191
          240 -> 192
          241 -> 112
          242 -> 253
          243 -> 146
          244 -> 77
          245 -> 24
          246 -> 81
          247 -> 213
          248 -> 119
          249 -> 166
          250 -> 87
          251 -> 189
          252 -> 74
          253 -> 198
          254 -> 240
          else -> 79
        }
        // The low byte of salt xor key, minus the shift, seeds the even-position key, and the
        // second byte seeds the odd-position key; a negative result wraps by adding 256, so a byte
        // of 10 with a shift of 20 gives 246.
        val mixed = salt xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character, its key is rotated right
        // by three bits within 8 bits and XORed with the character just produced, so each output
        // depends on all earlier outputs of the same parity; for example, a key of 1 rotates to
        // 32.
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // The result is interned and stored, so later calls for the same slot skip the whole
        // computation.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
