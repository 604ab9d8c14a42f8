/*
 * Converts a Swing JComboBox into a Be UI model control and keeps the two linked for the given
 * lifetime. convert picks the editable or non-editable builder, then copies the enabled state,
 * starts default property tracking, maps a client property to a validation state and may wrap the
 * result in an empty border. Items are made by rendering each model element through the combo's
 * cell renderer and converting the rendered component. Selections made on the model side are
 * written back to the Swing combo between the before and after model-change callbacks. For
 * non-editable boxes, list data events rebuild the item list while the lifetime is alive. Property
 * keys and values come from a string table in the companion that is decoded lazily.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlWithValidationOnProperty
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.ide.model.uiautomation.BeEmptyBorder
import com.jetbrains.ide.model.uiautomation.ValidationResult
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import javax.swing.JComboBox
import javax.swing.JList
import javax.swing.event.ListDataEvent
import javax.swing.event.ListDataListener

class JComboBoxConverter<T> : RdConverter<JComboBox<T>> {
    /**
     * Returns the converted control. Everything it sets up is bound to lifetime.
     */
    override fun convert(
        component: JComboBox<T>,
        trackOptions: TrackOptions,
        lifetime: Lifetime
    ): BeControl {
        // Both branches are cast to BeControlWithValidationOnProperty so the steps below can set
        // enabled and validationResult on one type. A builder returning another type would make
        // the cast throw ClassCastException.
        val control = if (!component.isEditable) {
            getNonEditable(component, lifetime, trackOptions) as BeControlWithValidationOnProperty
        } else {
            getEditable(component, lifetime, trackOptions) as BeControlWithValidationOnProperty
        }

        // Copies the initial enabled flag before tracking starts.
        control.enabled.set(component.isEnabled)
        ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(component, trackOptions, control, lifetime)
        // The callback gets each value of the client property named by this table entry. Two
        // particular table values select error and warning.
        ComponentPropertiesTrackerUtil.trackComponentNamedProperty(component, decodeString(-2017675201, -2017682071, 124676328345754L.toInt()), trackOptions, lifetime) {
            // A null value resets the state to passed. Any unmatched non-null value leaves the
            // current validation result unchanged.
            when {
                it == decodeString(40569755, 40588315, 120087245022010L.toInt()) -> control.validationResult.set(
                    ValidationResult(
                        ValidationStates.validationError
                    )
                )
                it == decodeString(40569748, 40578234, 120087245022010L.toInt()) -> control.validationResult.set(
                    ValidationResult(
                        ValidationStates.validationWarning
                    )
                )
                it == null -> control.validationResult.set(ValidationResult(ValidationStates.validationPassed))
                else -> {
                }
            }
        }

        // getClientProperty returns Any?, so only a Boolean true matches. Null, false or a value
        // of another type returns the control unwrapped.
        return when (component.getClientProperty(decodeString(-2017675208, -2017685478, 124676328345754L.toInt()))) {
            true -> withBorder(control, BeEmptyBorder())
            else -> control
        }
    }

    /**
     * Builds a BeEditorComboBox around the converted editor component and fills it with the
     * rendered items once. No list data listener is installed here, so later model changes do not
     * reach these values.
     */
    private fun getEditable(
        component: JComboBox<T>,
        lifetime: Lifetime,
        trackOptions: TrackOptions
    ): BeEditorComboBox {
        // Each element is rendered into a fresh JList as neither selected nor focused. The
        // renderer sees the element's real index. The rendered component is converted with new
        // options that keep only the session and pass false as the second argument.
        val comboItems = component.convertItems { item, i ->
            val listCellRendererComponent =
                component.renderer.getListCellRendererComponent(JList(), item, i, false, false)
            // The !! throws NullPointerException if the renderer returns null for an item.
            listCellRendererComponent!!.toBeModel(
                TrackOptions(
                    trackOptions.session,
                    false
                ), lifetime
            )
        }

        val editableControl = component.editor.editorComponent.toBeModel(trackOptions, lifetime)
        val control = BeEditorComboBox(editableControl)

        control.values.addAll(comboItems)

        control.validationStyle.set(ValidationStyle.Border)

        // Pushes each index chosen on the model side into the Swing combo. For example, choosing
        // the third item sets selectedIndex to 2. JComboBox.setSelectedIndex throws
        // IllegalArgumentException for an index below -1 or at least the item count.
        control.selectedIndex.change.advise(lifetime) {
            // The callbacks run just before and just after the Swing write.
            trackOptions.beforeModelChange?.invoke()
            component.selectedIndex = it
            trackOptions.afterModelChange?.invoke()
        }

        return control
    }

    /**
     * Builds a BeComboBox whose item list can be rebuilt from model events. The same comboItems
     * list backs both the selection callback and the rebuild.
     */
    private fun getNonEditable(
        component: JComboBox<T>,
        lifetime: Lifetime,
        trackOptions: TrackOptions
    ): BeComboBox {
        // This local function is shared by the initial build and by the listener's rebuild, so
        // both convert items the same way.
        fun convertNonEditableItems() = component.convertItems { item, i ->
            val listCellRendererComponent =
                component.renderer.getListCellRendererComponent(JList(), item, i, false, false)
            listCellRendererComponent!!.toBeModel(
                TrackOptions(
                    trackOptions.session,
                    false
                ), lifetime
            )
        }

        // The list is mutable so updateItems can replace its contents in place. The selection
        // callback captures this same instance.
        val comboItems = convertNonEditableItems().toMutableList()
        // Picks the initial selection. With three items and selectedIndex 1, item 1 is used. With
        // selectedIndex -1, getOrNull returns null and item 0 is used. With an empty model, the
        // renderer is asked to draw null at index 0, and that component is converted with the full
        // trackOptions.
        val selectedValue = comboItems.getOrNull(component.selectedIndex) ?: comboItems.firstOrNull()
        ?: (component.renderer.getListCellRendererComponent(
            JList(),
            null,
            0,
            false,
            false
        ).toBeModel(trackOptions, lifetime))

        // Passes an empty string and an identity mapper to the builder. The item callback writes
        // back only when modelChangeTrack is set.
        val control = combobox(lifetime, comboItems, selectedValue, "", { item ->
            if (trackOptions.modelChangeTrack) {
                trackOptions.beforeModelChange?.invoke()
                // Fall back to the converted combo box when the provider gives no combo box
                val modelProvider = trackOptions.modelChangeComponentProvider?.invoke() as? JComboBox<*> ?: component

                // indexOf finds the item by equals in the current comboItems. An item missing
                // after a rebuild gives -1, and setting -1 clears the Swing selection.
                modelProvider.selectedIndex = comboItems.indexOf(item)

                trackOptions.afterModelChange?.invoke()
            }
        }) { it }

        // The model listener is installed only when componentChangeTrack is set. Otherwise the
        // item list stays as first converted.
        if (trackOptions.componentChangeTrack) {
            val dataListener = object : ListDataListener {
                override fun intervalAdded(e: ListDataEvent?) = updateItems()

                override fun intervalRemoved(e: ListDataEvent?) = updateItems()

                override fun contentsChanged(e: ListDataEvent?) = updateItems()

                // Every add, remove or change event rebuilds the whole list, whatever interval the
                // event reports. comboItems is refilled before control.values so that indexOf in
                // the selection callback matches the values now shown.
                private fun updateItems() {
                    comboItems.clear()
                    comboItems.addAll(convertNonEditableItems())
                    control.values.clear()
                    control.values.addAll(comboItems)
                }
            }

            // Adds the listener now and removes it when the lifetime ends. Both steps are skipped
            // if the lifetime has already ended.
            lifetime.bracketIfAlive(
                { component.model.addListDataListener(dataListener) },
                { component.model.removeListDataListener(dataListener) })
        }
        return control
    }

    /**
     * Maps each model index from 0 to size minus one through itemConverter, passing the element
     * and its index. An empty model yields an empty list.
     */
    private fun <R> JComboBox<T>.convertItems(itemConverter: (T, Int) -> R) = (0 until model.size).map { index ->
        itemConverter(model.getElementAt(index), index)
    }

    /**
     * Holds a string table with eleven slots. decodeString reads it, and each slot is decoded at
     * most once.
     */
    private companion object {
        /**
         * Encoded entries filled by init, indexed by slot.
         */
        private val encodedStrings: Array<String?>
        /**
         * Cache of decoded entries, the same size as encodedStrings. A null slot means not yet
         * decoded.
         */
        private val decodedStrings: Array<String?>

        // Unpacks the length-prefixed encoded chunks into the string table
        init {
            val strings = arrayOfNulls<String>(11)
            var count = 0
            var blob = ""
            var blobLength = blob.length
            // The first chunk's length is the char code of the tab character, which is 9. Each
            // later length is read from the char that follows the previous chunk.
            var chunkLength = '\t'.code
            var offset = -1
            var seed = 65
            var secondBlob = false
            // Reads length-prefixed chunks from the first blob with seed 65, then switches to the
            // second blob with seed 74 and a first length of 2. The loop stops once the second
            // blob is used up. Each decrypted chunk fills the next slot in order.
            while (true) {
                offset++
                strings[count++] = decryptChunk(blob.substring(offset, offset + chunkLength), seed)
                // Moves offset past the chunk onto its length char. The offset++ at the top of the
                // loop then steps past that char.
                offset += chunkLength
                if (offset < blobLength) {
                    chunkLength = blob[offset].code
                    continue
                }
                if (secondBlob) {
                    break
                }
                blob = ""
                blobLength = blob.length
                chunkLength = 2
                offset = -1
                seed = 74
                secondBlob = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(11)
        }

        /**
         * XORs each char with seed xor a key that cycles with the index mod 7. For example, index
         * 8 uses the key for index 1, so with seed 65 the char is XORed with 65 xor 23, which is
         * 86.
         */
        private fun decryptChunk(chunk: String, seed: Int): String {
            val chars = chunk.toCharArray()
            var index = 0
            do {
                val key = when (index % 7) {
                    0 -> 29
                    1 -> 23
                    2 -> 48
                    3 -> 50
                    4 -> 61
                    5 -> 57
                    else -> 99
                }
                chars[index] = (chars[index].code xor (seed xor key)).toChar()
                index++
            } while (index < chars.size)
            // Interning makes equal decoded strings share one instance.
            return String(chars).intern()
        }

        // Decodes a table entry on first use and caches the result
        private fun decodeString(slotKey: Int, charKey: Int, salt: Int): String {
            // Keeps the low 16 bits of the mixed value as the slot index. Calls pass keys that
            // select one of the eleven slots.
            val slot = (slotKey xor salt xor 0xffffe8a6.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The low byte of the entry's first char selects a shift from a fixed 256-entry
                // table.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 166
                    1 -> 49
                    2 -> 252
                    3 -> 232
                    4 -> 168
                    5 -> 95
                    6 -> 15
                    7 -> 209
                    8 -> 53
                    9 -> 75
                    10 -> 8
                    11 -> 239
                    12 -> 235
                    13 -> 182
                    14 -> 159
                    15 -> 202
                    16 -> 234
                    17 -> 10
                    18 -> 76
                    19 -> 254
                    20 -> 178
                    21 -> 147
                    22 -> 208
                    23 -> 224
                    24 -> 13
                    25 -> 187
                    26 -> 60
                    27 -> 151
                    28 -> 185
                    29 -> 156
                    30 -> 255
                    31 -> 86
                    32 -> 133
                    33 -> 233
                    34 -> 211
                    35 -> 73
                    36 -> 77
                    37 -> 117
                    38 -> 9
                    39 -> 36
                    40 -> 30
                    41 -> 23
                    42 -> 216
                    43 -> 195
                    44 -> 176
                    45 -> 152
                    46 -> 105
                    47 -> 121
                    48 -> 197
                    49 -> 89
                    50 -> 196
                    51 -> 31
                    52 -> 33
                    53 -> 47
                    54 -> 5
                    55 -> 22
                    56 -> 219
                    57 -> 131
                    58 -> 144
                    59 -> 124
                    60 -> 103
                    61 -> 69
                    62 -> 14
                    63 -> 50
                    64 -> 87
                    65 -> 172
                    66 -> 120
                    67 -> 37
                    68 -> 204
                    69 -> 206
                    70 -> 190
                    71 -> 96
                    72 -> 100
                    73 -> 81
                    74 -> 48
                    75 -> 26
                    76 -> 55
                    77 -> 236
                    78 -> 247
                    79 -> 11
                    80 -> 7
                    81 -> 137
                    82 -> 99
                    83 -> 200
                    84 -> 32
                    85 -> 79
                    86 -> 181
                    87 -> 68
                    88 -> 94
                    89 -> 2
                    90 -> 218
                    91 -> 207
                    92 -> 150
                    93 -> 215
                    94 -> 130
                    95 -> 249
                    96 -> 107
                    97 -> 72
                    98 -> 201
                    99 -> 1
                    100 -> 29
                    101 -> 67
                    102 -> 84
                    103 -> 54
                    104 -> 246
                    105 -> 82
                    106 -> 212
                    107 -> 71
                    108 -> 228
                    109 -> 180
                    110 -> 241
                    111 -> 83
                    112 -> 24
                    113 -> 217
                    114 -> 63
                    115 -> 129
                    116 -> 143
                    117 -> 104
                    118 -> 194
                    119 -> 90
                    120 -> 189
                    121 -> 170
                    122 -> 34
                    123 -> 177
                    124 -> 191
                    125 -> 210
                    126 -> 244
                    127 -> 116
                    128 -> 193
                    129 -> 138
                    130 -> 134
                    131 -> 173
                    132 -> 188
                    133 -> 135
                    134 -> 148
                    135 -> 225
                    136 -> 123
                    137 -> 174
                    138 -> 157
                    139 -> 238
                    140 -> 42
                    141 -> 46
                    142 -> 205
                    143 -> 184
                    144 -> 163
                    145 -> 162
                    146 -> 43
                    147 -> 251
                    148 -> 140
                    149 -> 154
                    150 -> 78
                    151 -> 214
                    152 -> 92
                    153 -> 25
                    154 -> 213
                    155 -> 179
                    156 -> 126
                    157 -> 158
                    158 -> 192
                    159 -> 41
                    160 -> 98
                    161 -> 45
                    162 -> 139
                    163 -> 111
                    164 -> 39
                    165 -> 51
                    166 -> 93
                    167 -> 28
                    168 -> 127
                    169 -> 66
                    170 -> 145
                    171 -> 132
                    172 -> 109
                    173 -> 167
                    174 -> 203
                    175 -> 40
                    176 -> 113
                    177 -> 80
                    178 -> 17
                    179 -> 125
                    180 -> 155
                    181 -> 221
                    182 -> 115
                    183 -> 18
                    184 -> 56
                    185 -> 85
                    186 -> 142
                    187 -> 183
                    188 -> 106
                    189 -> 0
                    190 -> 6
                    191 -> 226
                    192 -> 101
                    193 -> 59
                    194 -> 112
                    195 -> 57
                    196 -> 136
                    197 -> 223
                    198 -> 245
                    199 -> 12
                    200 -> 153
                    201 -> 198
                    202 -> 243
                    203 -> 220
                    204 -> 4
                    205 -> 146
                    206 -> 91
                    207 -> 250
                    208 -> 122
                    209 -> 27
                    210 -> 52
                    211 -> 240
                    212 -> 44
                    213 -> 70
                    214 -> 242
                    215 -> 20
                    216 -> 74
                    217 -> 88
                    218 -> 16
                    219 -> 161
                    220 -> 230
                    221 -> 237
                    222 -> 227
                    223 -> 108
                    224 -> 65
                    225 -> 165
                    226 -> 128
                    227 -> 186
                    228 -> 19
                    229 -> 119
                    230 -> 141
                    231 -> 38
                    232 -> 229
                    233 -> 149
                    234 -> 199
                    235 -> 248
                    236 -> 61
                    237 -> 64
                    238 -> 231
                    239 -> 118
                    240 -> 21
                    241 -> 114
                    242 -> 102
                    243 -> 35
                    244 -> 175
                    245 -> 222
                    246 -> 169
                    247 -> 253
                    248 -> 3
                    249 -> 164
                    250 -> 110
                    251 -> 160
                    252 -> 171
                    253 -> 62
                    254 -> 97
                    else -> 58
                }

                // evenKey starts from the low byte of charKey xor salt and oddKey from the second
                // byte, each minus the shift. A negative result wraps into 0 to 255, so a byte of
                // 10 with a shift of 49 gives -39 + 256 = 217.
                val mixed = charKey xor salt
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }

                // Chars at even indices use evenKey and odd ones use oddKey. The first char is
                // decoded too, even though it also chose the shift.
                for (index in chars.indices) {
                    if (index % 2 == 0) {
                        chars[index] = (chars[index].code xor evenKey).toChar()
                        // Rotates the 8-bit key right by 3 and XORs in the char just decoded, so
                        // each output char changes the key for the next char of the same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
                    } else {
                        chars[index] = (chars[index].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
                    }
                }
                // Caches the result, so later calls for this slot skip the decoding.
                decodedStrings[slot] = String(chars).intern()
            }

            return decodedStrings[slot]!!
        }
    }

}
