/*
 * Converts ConnectionConfig to and from a kotlinx.serialization structure of 17 indexed elements,
 * in the shape that plugin-generated serializers take. The descriptor fixes each element's name,
 * index and optional flag. childSerializers lists the matching element serializers in the same
 * index order, deserialize reads elements into locals while building a presence bitmask, and
 * serialize hands the writing to ConnectionConfig.writeSelf. The serial name and the element names
 * come from decryptString, which unmasks entries of a string table that unpackStrings fills when
 * the object initializes, and caches each result. Because the descriptor is built during that same
 * initialization, both string arrays must be initialized before it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.codeWithMe.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Opting in to InternalSerializationApi permits the use of GeneratedSerializer,
 * PluginGeneratedSerialDescriptor and the internal collection serializers. The file-level Suppress
 * lets internal declarations be referenced.
 */
@OptIn(InternalSerializationApi::class)
object ConfigSerializer : GeneratedSerializer<ConnectionConfig> {

    // Masked string table, unpacked once when the object is initialised
    private val stringTable: Array<String?> = unpackStrings()

    // Lazily unmasked strings, indexed like stringTable
    private val stringCache: Array<String?> = arrayOfNulls<String>(21)

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = run {
        // toInt keeps only the low 32 bits of the Long. Every decryptString call below receives
        // this same seed, so changing it changes every name that is looked up.
        val seed = 78455265132974L.toInt()
        // The first lookup gives the serial name, and 17 is the element count. That count must
        // equal the number of addElement calls, the length of the childSerializers array and the
        // 17 mask bits used in deserialize.
        PluginGeneratedSerialDescriptor(decryptString(902416950 + 15819, 902416950 + 35702, seed), this, 17).apply {
            // Each addElement call appends the next index, starting from 0, so the call order here
            // defines the indices that childSerializers, deserialize and writeSelf rely on. The
            // Boolean is the optional flag: true for elements 3, 4 and 7 through 16, and false for
            // 0, 1, 2, 5 and 6.
            addElement(decryptString(902416950 + 15824, 902416950 + 36026, seed), false)
            addElement(decryptString(902416950 + 15825, 902416950 + 41839, seed), false)
            addElement(decryptString(902416950 + 15822, 902416950 + 21476, seed), false)
            addElement(decryptString(902416950 + 15823, -902416950 - 38029, seed), true)
            addElement(decryptString(902416950 + 15828, 902416950 + 31053, seed), true)
            addElement(decryptString(902416950 + 15829, -902416950 - 42895, seed), false)
            addElement(decryptString(902416950 + 15826, 902416950 + 42102, seed), false)
            addElement(decryptString(902416950 + 15827, 902416950 + 39799, seed), true)
            addElement(decryptString(902416950 + 15832, 902416950 + 25443, seed), true)
            addElement(decryptString(902416950 + 15833, 902416950 + 35369, seed), true)
            addElement(decryptString(902416950 + 15830, -902416950 - 25851, seed), true)
            addElement(decryptString(902416950 + 15831, -902416950 - 38541, seed), true)
            addElement(decryptString(902416950 + 15836, 902416950 + 18777, seed), true)
            addElement(decryptString(902416950 + 15837, 902416950 + 15530, seed), true)
            addElement(decryptString(902416950 + 15834, 902416950 + 45535, seed), true)
            addElement(decryptString(902416950 + 15835, -902416950 - 22165, seed), true)
            addElement(decryptString(902416950 + 15840, -902416950 - 36834, seed), true)
        }
    }

    /**
     * Entry i serializes element i of the descriptor, so reordering entries without reordering
     * addElement breaks decoding. Elements 3, 4 and 8 to 16 accept null, while element 7 is
     * optional in the descriptor but is a non-null Boolean.
     */
    @OptIn(InternalSerializationApi::class)
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                String.serializer(),
                String.serializer(),
                Role.serializer(),
                String.serializer().nullable,
                String.serializer().nullable,
                ConnectionOptionsSerializer,
                ConnectionOptionsSerializer,
                Boolean.serializer(),
                ArrayListSerializer(ConnectionOptionsSerializer).nullable,
                ConnectionOptionsSerializer.nullable,
                OptionsSerializer.nullable,
                LinkedHashSetSerializer(Capability.serializer()).nullable,
                Boolean.serializer().nullable,
                String.serializer().nullable,
                LinkedHashMapSerializer(String.serializer(), String.serializer()).nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable)

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ConnectionConfig {
        // Every element read happens between this beginStructure and the endStructure below, both
        // tied to the same descriptor.
        val dec = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read; for example, reading element 5 sets 0x20,
        // which is 1 shl 5. The mask is passed as the first constructor argument, so
        // ConnectionConfig learns which elements were actually present.
        var seen = 0
        var local0: String? = null
        var local1: String? = null
        var local2: Role? = null
        var local3: String? = null
        var local4: String? = null
        var local5: ConnectionOptions? = null
        var local6: ConnectionOptions? = null
        // Element 7 is a non-null Boolean, so it starts at false rather than null and stays false
        // when the input omits it.
        var local7: Boolean = false
        var local8: List<ConnectionOptions>? = null
        var local9: ConnectionOptions? = null
        var local10: Options? = null
        var local11: Set<Capability>? = null
        var local12: Boolean? = null
        var local13: String? = null
        var local14: Map<String, String>? = null
        var local15: String? = null
        var local16: Boolean? = null
        // decodeSequentially returns true only when the decoder guarantees that all elements
        // arrive in index order. In that case each element is read by its fixed index without
        // asking the decoder which index comes next.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeStringElement(descriptor, 0)
            local1 = dec.decodeStringElement(descriptor, 1)
            local2 = dec.decodeSerializableElement(descriptor, 2, Role.serializer())
            // For nullable elements, the current local, which is still null at this point, is
            // passed as the previous value.
            local3 = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
            local4 = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
            local5 = dec.decodeSerializableElement(descriptor, 5, ConnectionOptionsSerializer)
            local6 = dec.decodeSerializableElement(descriptor, 6, ConnectionOptionsSerializer)
            local7 = dec.decodeBooleanElement(descriptor, 7)
            local8 = dec.decodeNullableSerializableElement(descriptor, 8, ArrayListSerializer(ConnectionOptionsSerializer), local8)
            local9 = dec.decodeNullableSerializableElement(descriptor, 9, ConnectionOptionsSerializer, local9)
            local10 = dec.decodeNullableSerializableElement(descriptor, 10, OptionsSerializer, local10)
            local11 = dec.decodeNullableSerializableElement(descriptor, 11, LinkedHashSetSerializer(Capability.serializer()), local11)
            local12 = dec.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), local12)
            local13 = dec.decodeNullableSerializableElement(descriptor, 13, String.serializer(), local13)
            local14 = dec.decodeNullableSerializableElement(descriptor, 14, LinkedHashMapSerializer(String.serializer(), String.serializer()), local14)
            local15 = dec.decodeNullableSerializableElement(descriptor, 15, String.serializer(), local15)
            local16 = dec.decodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), local16)
            // Sequential decoding reads every element
            seen = seen or 0x1ffff
        } else {
            // Otherwise the decoder reports indices in any order until DECODE_DONE, and any index
            // outside 0..16 ends decoding with UnknownFieldException. An element that appears
            // twice is decoded again with its earlier value passed in, and its bit is simply set
            // again.
            loop@ while (true) {
                when(val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> { local0 = dec.decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                    1 -> { local1 = dec.decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                    // Object-valued elements pass their current local as the previous value, which
                    // gives the element serializer the earlier result when the same index repeats.
                    2 -> { local2 = dec.decodeSerializableElement(descriptor, 2, Role.serializer(), local2); seen = seen or 0x4 }
                    3 -> { local3 = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3); seen = seen or 0x8 }
                    4 -> { local4 = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4); seen = seen or 0x10 }
                    5 -> { local5 = dec.decodeSerializableElement(descriptor, 5, ConnectionOptionsSerializer, local5); seen = seen or 0x20 }
                    6 -> { local6 = dec.decodeSerializableElement(descriptor, 6, ConnectionOptionsSerializer, local6); seen = seen or 0x40 }
                    7 -> { local7 = dec.decodeBooleanElement(descriptor, 7); seen = seen or 0x80 }
                    8 -> { local8 = dec.decodeNullableSerializableElement(descriptor, 8, ArrayListSerializer(ConnectionOptionsSerializer), local8); seen = seen or 0x100 }
                    9 -> { local9 = dec.decodeNullableSerializableElement(descriptor, 9, ConnectionOptionsSerializer, local9); seen = seen or 0x200 }
                    10 -> { local10 = dec.decodeNullableSerializableElement(descriptor, 10, OptionsSerializer, local10); seen = seen or 0x400 }
                    11 -> { local11 = dec.decodeNullableSerializableElement(descriptor, 11, LinkedHashSetSerializer(Capability.serializer()), local11); seen = seen or 0x800 }
                    12 -> { local12 = dec.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), local12); seen = seen or 0x1000 }
                    13 -> { local13 = dec.decodeNullableSerializableElement(descriptor, 13, String.serializer(), local13); seen = seen or 0x2000 }
                    14 -> { local14 = dec.decodeNullableSerializableElement(descriptor, 14, LinkedHashMapSerializer(String.serializer(), String.serializer()), local14); seen = seen or 0x4000 }
                    15 -> { local15 = dec.decodeNullableSerializableElement(descriptor, 15, String.serializer(), local15); seen = seen or 0x8000 }
                    16 -> { local16 = dec.decodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), local16); seen = seen or 0x10000 }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Closing the structure tells the decoder that this composite has been fully consumed.
        dec.endStructure(descriptor)
        // Elements that were never read keep their initial null, or false for element 7, and their
        // bits stay clear in seen.
        return ConnectionConfig(seen, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13, local14, local15, local16, null)
    }

    /**
     * Writing is delegated to ConnectionConfig.writeSelf inside one structure opened on the same
     * descriptor, so the element order comes from that descriptor as well.
     */
    override fun serialize(encoder: Encoder, value: ConnectionConfig) {
        val output = encoder.beginStructure(descriptor)
        ConnectionConfig.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    // Unmasks the table entry selected by the first and third arguments and caches the result
    private fun decryptString(selector: Int, mixer: Int, seed: Int): String {
        // The slot comes from the low 16 bits of selector xor seed xor a fixed constant, and mixer
        // plays no part in choosing it. The slot must fall in 0..20, the size of both stringTable
        // and stringCache.
        val index = (selector xor seed xor 0xffff89ac.toInt()) and 0xffff
        // The cache is keyed by slot alone, so each slot is unmasked once. Later calls for that
        // slot return the stored string even if they pass a different mixer.
        if (stringCache[index] == null) {
            // The table entry must be non-null. Its first character is read here while still
            // masked.
            val chars = stringTable[index]!!.toCharArray()
            // The low byte of the masked first character selects a base from a fixed 256-way
            // table. The base is then subtracted from both starting keys.
            val base = when (chars[0].code and 0xff) {
                0 -> 160
                1 -> 114
                2 -> 124
                3 -> 248
                4 -> 72
                5 -> 176
                6 -> 130
                7 -> 63
                8 -> 251
                9 -> 25
                10 -> 161
                11 -> 147
                12 -> 193
                13 -> 126
                14 -> 70
                15 -> 96
                16 -> 31
                17 -> 88
                18 -> 218
                19 -> 119
                20 -> 53
                21 -> 138
                22 -> 1
                23 -> 178
                24 -> 68
                25 -> 85
                26 -> 16
                27 -> 103
                28 -> 39
                29 -> 21
                30 -> 210
                31 -> 139
                32 -> 122
                33 -> 221
                34 -> 229
                35 -> 252
                36 -> 36
                37 -> 12
                38 -> 123
                39 -> 95
                40 -> 0
                41 -> 209
                42 -> 239
                43 -> 113
                44 -> 116
                45 -> 164
                46 -> 105
                47 -> 196
                48 -> 213
                49 -> 75
                50 -> 52
                51 -> 217
                52 -> 198
                53 -> 50
                54 -> 185
                55 -> 241
                56 -> 155
                57 -> 35
                58 -> 47
                59 -> 211
                60 -> 166
                61 -> 102
                62 -> 181
                63 -> 67
                64 -> 109
                65 -> 14
                66 -> 148
                67 -> 153
                68 -> 169
                69 -> 46
                70 -> 71
                71 -> 226
                72 -> 246
                73 -> 190
                74 -> 145
                75 -> 80
                76 -> 45
                77 -> 115
                78 -> 201
                79 -> 192
                80 -> 247
                81 -> 3
                82 -> 212
                83 -> 125
                84 -> 84
                85 -> 174
                86 -> 64
                87 -> 194
                88 -> 157
                89 -> 134
                90 -> 41
                91 -> 42
                92 -> 146
                93 -> 243
                94 -> 200
                95 -> 186
                96 -> 107
                97 -> 219
                98 -> 129
                99 -> 171
                100 -> 254
                101 -> 49
                102 -> 4
                103 -> 222
                104 -> 151
                105 -> 163
                106 -> 56
                107 -> 99
                108 -> 9
                109 -> 117
                110 -> 224
                111 -> 69
                112 -> 177
                113 -> 79
                114 -> 238
                115 -> 57
                116 -> 208
                117 -> 94
                118 -> 20
                119 -> 170
                120 -> 74
                121 -> 184
                122 -> 144
                123 -> 51
                124 -> 110
                125 -> 220
                126 -> 173
                127 -> 13
                128 -> 231
                129 -> 215
                130 -> 104
                131 -> 242
                132 -> 89
                133 -> 30
                134 -> 158
                135 -> 93
                136 -> 136
                137 -> 40
                138 -> 245
                139 -> 172
                140 -> 66
                141 -> 23
                142 -> 182
                143 -> 18
                144 -> 187
                145 -> 207
                146 -> 235
                147 -> 197
                148 -> 191
                149 -> 118
                150 -> 150
                151 -> 249
                152 -> 214
                153 -> 98
                154 -> 15
                155 -> 33
                156 -> 205
                157 -> 17
                158 -> 5
                159 -> 100
                160 -> 255
                161 -> 61
                162 -> 65
                163 -> 81
                164 -> 142
                165 -> 60
                166 -> 159
                167 -> 128
                168 -> 240
                169 -> 86
                170 -> 76
                171 -> 78
                172 -> 137
                173 -> 28
                174 -> 29
                175 -> 121
                176 -> 55
                177 -> 77
                178 -> 234
                179 -> 91
                180 -> 19
                181 -> 179
                182 -> 111
                183 -> 230
                184 -> 90
                185 -> 199
                186 -> 165
                187 -> 48
                188 -> 195
                189 -> 127
                190 -> 82
                191 -> 183
                192 -> 141
                193 -> 131
                194 -> 27
                195 -> 32
                196 -> 233
                197 -> 37
                198 -> 244
                199 -> 2
                200 -> 189
                201 -> 135
                202 -> 62
                203 -> 58
                204 -> 22
                205 -> 120
                206 -> 133
                207 -> 38
                208 -> 237
                209 -> 26
                210 -> 108
                211 -> 162
                212 -> 83
                213 -> 132
                214 -> 97
                215 -> 92
                216 -> 106
                217 -> 10
                218 -> 253
                219 -> 175
                220 -> 34
                221 -> 112
                222 -> 54
                223 -> 206
                224 -> 228
                225 -> 8
                226 -> 156
                227 -> 203
                228 -> 101
                229 -> 143
                230 -> 188
                231 -> 7
                232 -> 6
                233 -> 87
                234 -> 11
                235 -> 140
                236 -> 73
                237 -> 43
                238 -> 154
                239 -> 149
                240 -> 250
                241 -> 44
                242 -> 232
                243 -> 168
                244 -> 152
                245 -> 180
                246 -> 24
                247 -> 225
                248 -> 227
                249 -> 236
                250 -> 204
                251 -> 167
                252 -> 223
                253 -> 59
                254 -> 216
                else -> 202
            }
            // Only the low two bytes of mixer xor seed feed the keys: the low byte starts the
            // even-position key, and the second byte starts the odd-position key.
            val mixed = mixer xor seed
            // The subtraction can go negative, and adding 256 wraps the result back into 0..255.
            // For example, a low byte of 16 with a base of 32 gives -16, which becomes 240.
            var evenKey = (mixed and 0xff) - base
            if (evenKey < 0) {
                evenKey += 256
            }
            // The ushr 8 after masking to 0xffff isolates the second byte, which then gets the
            // same base subtraction and wrap as the even key.
            var oddKey = ((mixed and 0xffff) ushr 8) - base
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd positions each use their own rolling key
            for (position in chars.indices) {
                if (position % 2 == 0) {
                    chars[position] = (chars[position].code xor evenKey).toChar()
                    // After each character, the key is rotated right by 3 within a byte and xored
                    // with the character just unmasked. Every later character of the same parity
                    // therefore depends on all earlier ones, and positions have to be processed
                    // left to right.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                } else {
                    chars[position] = (chars[position].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                }
            }
            // intern returns the canonical String instance, so equal names obtained through
            // different slots share one object.
            stringCache[index] = String(chars).intern()
        }
        return stringCache[index]!!
    }

    // Reads two length-prefixed blocks of masked chunks into the string table
    private fun unpackStrings(): Array<String?> {
        // The 21 slots match stringCache, and each chunk read fills the next slot through count.
        val table = arrayOfNulls<String>(21)
        var count = 0
        var data = ""
        // The first block starts with a chunk length of 7 and a seed of 30. The second block
        // resets both values further down.
        var chunkLength = 7
        var seed = 30
        var secondBlock = false
        // Position starts at -1 so that the increment at the top of the loop lands on 0. After
        // that, the same increment steps past the length character that follows each chunk.
        var position = -1
        while (true) {
            position++
            table[count++] = unmask(data.substring(position, position + chunkLength), seed)
            // Position now indexes the character just after the chunk. For example, a 7-character
            // chunk starting at 0 leaves position at 7, the code of that character becomes the
            // next chunk length, and the next chunk starts at 8.
            position += chunkLength
            if (position < data.length) {
                chunkLength = data[position].code
                continue
            }
            // Reaching the end of the first block switches to the second block, which has its own
            // starting length of 10 and seed of 8. Reaching the end of the second block stops the
            // loop.
            if (secondBlock) {
                break
            }
            data = ""
            chunkLength = 10
            seed = 8
            secondBlock = true
            position = -1
        }
        return table
    }

    /**
     * Xors each character with seed xor one of seven fixed masks, chosen by position modulo 7, so
     * the mask pattern repeats every seven characters. For example, index 9 uses the entry for 2.
     * Since the seed is fixed per block, all chunks in one block share the same seven-step cycle.
     */
    private fun unmask(chunk: String, seed: Int): String {
        val chars = chunk.toCharArray()
        var index = 0
        do {
            val mask = when (index % 7) {
                0 -> 50
                1 -> 98
                2 -> 78
                3 -> 89
                4 -> 88
                5 -> 33
                else -> 88
            }
            // The mask index restarts at 0 for every chunk, so the cycle lines up with the start
            // of each chunk rather than with its position in the block.
            chars[index] = (chars[index].code xor (seed xor mask)).toChar()
            index++
        } while (index < chars.size)
        return String(chars).intern()
    }
}
