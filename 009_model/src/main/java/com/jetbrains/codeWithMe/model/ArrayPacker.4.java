package com.jetbrains.codeWithMe.model;

// The pack overloads bundle their arguments into an Object array; decodeString decodes and caches
// entries of the encoded string table.
public class ArrayPacker {
  private static final String[] names;
  private static final Object[] encodedEntries;
  private static final String[] classNames;
  private static final String[] decodedStrings;

  /**
   * Every pack overload returns a new array whose elements follow the parameter order exactly.
   * Primitives are autoboxed, so int becomes Integer, long Long, char Character, byte Byte and
   * boolean Boolean. Readers of the array must cast each slot to the boxed type of the overload
   * that built it.
   */
  public static Object[] pack(Object obj, int i, long j) {
    return new Object[]{obj, i, j};
  }

  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, int i, boolean flag, Object obj4) {
    return new Object[]{obj, obj1, obj2, obj3, i, flag, obj4};
  }

  public static Object[] pack(Object obj, long j, char c) {
    return new Object[]{obj, j, c};
  }

  public static Object[] pack(Object obj, Object obj1, long j, Object obj2, Object obj3, Object obj4) {
    return new Object[]{obj, obj1, j, obj2, obj3, obj4};
  }

  public static Object[] pack(long j, Object obj, int i, int i1) {
    return new Object[]{j, obj, i, i1};
  }

  public static Object[] pack(Object obj, int i, long j, int i1) {
    return new Object[]{obj, i, j, i1};
  }

  /**
   * A char argument selects this overload and is stored as Character. An int argument selects
   * pack(int, long) and is stored as Integer, so the argument's static type decides the element
   * type.
   */
  public static Object[] pack(char c, long j) {
    return new Object[]{c, j};
  }

  public static Object[] pack(Object obj, Object obj1, int i, int i1, int i2, int i3) {
    return new Object[]{obj, obj1, i, i1, i2, i3};
  }

  public static Object[] pack(Object obj, int i, Object obj1, int i1, int i2) {
    return new Object[]{obj, i, obj1, i1, i2};
  }

  /**
   * An int literal does not convert to byte in a method call, so callers must cast to byte to
   * reach this overload.
   */
  public static Object[] pack(Object obj, byte byte0) {
    return new Object[]{obj, byte0};
  }

  public static Object[] pack(Object obj, int i, int i1, byte byte0) {
    return new Object[]{obj, i, i1, byte0};
  }

  public static Object[] pack(int i, long j, Object obj) {
    return new Object[]{i, j, obj};
  }

  public static Object[] pack(long j, int i, Object obj) {
    return new Object[]{j, i, obj};
  }

  public static Object[] pack(int i, Object obj, Object obj1) {
    return new Object[]{i, obj, obj1};
  }

  public static Object[] pack(Object obj, long j, int i, int i1) {
    return new Object[]{obj, j, i, i1};
  }

  /**
   * If a long argument is passed where this overload expects an int, it does not match, because
   * long never narrows to int in a call.
   */
  public static Object[] pack(int i, long j) {
    return new Object[]{i, j};
  }

  public static Object[] pack(long j, boolean flag, boolean flag1) {
    return new Object[]{j, flag, flag1};
  }

  public static Object[] pack(int i, long j, Object obj, Object obj1) {
    return new Object[]{i, j, obj, obj1};
  }

  public static Object[] pack(int i, int i1, int i2, long j, Object obj) {
    return new Object[]{i, i1, i2, j, obj};
  }

  public static Object[] pack(int i, Object obj, long j, Object obj1, Object obj2, int i1, Object obj3) {
    return new Object[]{i, obj, j, obj1, obj2, i1, obj3};
  }

  public static Object[] pack(int i, Object obj, Object obj1, Object obj2, long j) {
    return new Object[]{i, obj, obj1, obj2, j};
  }

  public static Object[] pack(long j, int i, int i1, Object obj) {
    return new Object[]{j, i, i1, obj};
  }

  public static Object[] pack(long j, int i, int i1, Object obj, Object obj1) {
    return new Object[]{j, i, i1, obj, obj1};
  }

  public static Object[] pack(int i, Object obj, long j, Object obj1) {
    return new Object[]{i, obj, j, obj1};
  }

  public static Object[] pack(int i, Object obj, long j, int i1) {
    return new Object[]{i, obj, j, i1};
  }

  public static Object[] pack(int i, Object obj, long j) {
    return new Object[]{i, obj, j};
  }

  public static Object[] pack(int i, int i1, int i2, Object obj, long j) {
    return new Object[]{i, i1, i2, obj, j};
  }

  public static Object[] pack(int i, int i1, int i2, long j) {
    return new Object[]{i, i1, i2, j};
  }

  public static Object[] pack(int i, int i1, int i2, Object obj) {
    return new Object[]{i, i1, i2, obj};
  }

  public static Object[] pack(long j, boolean flag, int i) {
    return new Object[]{j, flag, i};
  }

  public static Object[] pack(long j, boolean flag, int i, Object obj) {
    return new Object[]{j, flag, i, obj};
  }

  public static Object[] pack(Object obj, int i, int i1, long j) {
    return new Object[]{obj, i, i1, j};
  }

  public static Object[] pack(int i, int i1, long j) {
    return new Object[]{i, i1, j};
  }

  public static Object[] pack(int i, Object obj, int i1) {
    return new Object[]{i, obj, i1};
  }

  public static Object[] pack(Object obj, byte byte0, long j) {
    return new Object[]{obj, byte0, j};
  }

  /**
   * This overload has seven elements in the order boolean, int, Object, long, int, int, byte.
   * Swapping the two trailing ints still compiles but changes which slot holds which value.
   */
  public static Object[] pack(boolean flag, int i, Object obj, long j, int i1, int i2, byte byte0) {
    return new Object[]{flag, i, obj, j, i1, i2, byte0};
  }

  public static Object[] pack(boolean flag, long j, int i) {
    return new Object[]{flag, j, i};
  }

  public static Object[] pack(long j, byte byte0) {
    return new Object[]{j, byte0};
  }

  public static Object[] pack(int i, int i1, int i2) {
    return new Object[]{i, i1, i2};
  }

  public static Object[] pack(Object obj, int i, long j, Object obj1) {
    return new Object[]{obj, i, j, obj1};
  }

  public static Object[] pack(long j, long j1, Object obj, int i) {
    return new Object[]{j, j1, obj, i};
  }

  public static Object[] pack(Object obj, int i, long j, int i1, Object obj1) {
    return new Object[]{obj, i, j, i1, obj1};
  }

  public static Object[] pack(Object obj, int i, long j, int i1, Object obj1, int i2) {
    return new Object[]{obj, i, j, i1, obj1, i2};
  }

  public static Object[] pack(long j, Object obj, char c) {
    return new Object[]{j, obj, c};
  }

  public static Object[] pack(int i, Object obj, Object obj1, Object obj2) {
    return new Object[]{i, obj, obj1, obj2};
  }

  /**
   * Returns the decoded text for an entry of classNames, decoding it on first use and reusing the
   * cached copy afterwards. The offset only matters on the first call for a given index: later
   * calls return the cached result whatever offset they pass, so every caller of one index must
   * pass the same offset.
   */
  private static String decodeString(int index, int offset) {
    // XOR with 0xA99 and a 16-bit mask map index to 0..65535. For example, index 0xA99 selects
    // slot 0 and index 0 selects slot 2713. The slot must be below the length of classNames and
    // decodedStrings, or an ArrayIndexOutOfBoundsException is thrown.
    final int finalIndex = (index ^ 0xA99) & 0xFFFF;
    if (decodedStrings[finalIndex] == null) {
      // toCharArray gives a fresh array, so decoding in place leaves the entry in classNames
      // untouched. An empty entry throws at stringChars[0], and a null entry throws
      // NullPointerException.
      final char[] stringChars = classNames[finalIndex].toCharArray();

      final int additionToChar;
      // The low 8 bits of the first, still encoded, character choose the base value. Selectors
      // 0..254 have their own cases and 255 falls to default, so every result lies in 0..255. The
      // first character is then decoded by the loop like the others.
      switch (stringChars[0] & 0xFF) {
        case 0 -> additionToChar = 110;
        case 1 -> additionToChar = 169;
        case 2 -> additionToChar = 199;
        case 3 -> additionToChar = 193;
        case 4 -> additionToChar = 227;
        case 5 -> additionToChar = 38;
        case 6 -> additionToChar = 217;
        case 7 -> additionToChar = 176;
        case 8 -> additionToChar = 131;
        case 9 -> additionToChar = 208;
        case 10 -> additionToChar = 24;
        case 11 -> additionToChar = 171;
        case 12 -> additionToChar = 89;
        case 13 -> additionToChar = 237;
        case 14 -> additionToChar = 102;
        case 15 -> additionToChar = 20;
        case 16 -> additionToChar = 128;
        case 17 -> additionToChar = 161;
        case 18 -> additionToChar = 211;
        case 19 -> additionToChar = 120;
        case 20 -> additionToChar = 70;
        case 21 -> additionToChar = 56;
        case 22 -> additionToChar = 245;
        case 23 -> additionToChar = 130;
        case 24 -> additionToChar = 2;
        case 25 -> additionToChar = 248;
        case 26 -> additionToChar = 166;
        case 27 -> additionToChar = 189;
        case 28 -> additionToChar = 19;
        case 29 -> additionToChar = 41;
        case 30 -> additionToChar = 80;
        case 31 -> additionToChar = 59;
        case 32 -> additionToChar = 64;
        case 33 -> additionToChar = 236;
        case 34 -> additionToChar = 162;
        case 35 -> additionToChar = 150;
        case 36 -> additionToChar = 133;
        case 37 -> additionToChar = 98;
        case 38 -> additionToChar = 74;
        case 39 -> additionToChar = 25;
        case 40 -> additionToChar = 206;
        case 41 -> additionToChar = 62;
        case 42 -> additionToChar = 11;
        case 43 -> additionToChar = 114;
        case 44 -> additionToChar = 14;
        case 45 -> additionToChar = 126;
        case 46 -> additionToChar = 5;
        case 47 -> additionToChar = 101;
        case 48 -> additionToChar = 167;
        case 49 -> additionToChar = 94;
        case 50 -> additionToChar = 15;
        case 51 -> additionToChar = 92;
        case 52 -> additionToChar = 82;
        case 53 -> additionToChar = 151;
        case 54 -> additionToChar = 209;
        case 55 -> additionToChar = 84;
        case 56 -> additionToChar = 108;
        case 57 -> additionToChar = 190;
        case 58 -> additionToChar = 247;
        case 59 -> additionToChar = 238;
        case 60 -> additionToChar = 116;
        case 61 -> additionToChar = 99;
        case 62 -> additionToChar = 252;
        case 63 -> additionToChar = 8;
        case 64 -> additionToChar = 182;
        case 65 -> additionToChar = 216;
        case 66 -> additionToChar = 36;
        case 67 -> additionToChar = 230;
        case 68 -> additionToChar = 95;
        case 69 -> additionToChar = 179;
        case 70 -> additionToChar = 55;
        case 71 -> additionToChar = 136;
        case 72 -> additionToChar = 184;
        case 73 -> additionToChar = 50;
        case 74 -> additionToChar = 100;
        case 75 -> additionToChar = 210;
        case 76 -> additionToChar = 198;
        case 77 -> additionToChar = 34;
        case 78 -> additionToChar = 63;
        case 79 -> additionToChar = 115;
        case 80 -> additionToChar = 253;
        case 81 -> additionToChar = 225;
        case 82 -> additionToChar = 135;
        case 83 -> additionToChar = 87;
        case 84 -> additionToChar = 86;
        case 85 -> additionToChar = 159;
        case 86 -> additionToChar = 158;
        case 87 -> additionToChar = 224;
        case 88 -> additionToChar = 200;
        case 89 -> additionToChar = 207;
        case 90 -> additionToChar = 127;
        case 91 -> additionToChar = 229;
        case 92 -> additionToChar = 174;
        case 93 -> additionToChar = 142;
        case 94 -> additionToChar = 60;
        case 95 -> additionToChar = 244;
        case 96 -> additionToChar = 191;
        case 97 -> additionToChar = 83;
        case 98 -> additionToChar = 173;
        case 99 -> additionToChar = 243;
        case 100 -> additionToChar = 145;
        case 101 -> additionToChar = 22;
        case 102 -> additionToChar = 49;
        case 103 -> additionToChar = 196;
        case 104 -> additionToChar = 202;
        case 105 -> additionToChar = 118;
        case 106 -> additionToChar = 106;
        case 107 -> additionToChar = 234;
        case 108 -> additionToChar = 146;
        case 109 -> additionToChar = 30;
        case 110 -> additionToChar = 9;
        case 111 -> additionToChar = 188;
        case 112 -> additionToChar = 29;
        case 113 -> additionToChar = 235;
        case 114 -> additionToChar = 47;
        case 115 -> additionToChar = 233;
        case 116 -> additionToChar = 228;
        case 117 -> additionToChar = 81;
        case 118 -> additionToChar = 103;
        case 119 -> additionToChar = 125;
        case 120 -> additionToChar = 250;
        case 121 -> additionToChar = 31;
        case 122 -> additionToChar = 48;
        case 123 -> additionToChar = 96;
        case 124 -> additionToChar = 85;
        case 125 -> additionToChar = 0;
        case 126 -> additionToChar = 218;
        case 127 -> additionToChar = 123;
        case 128 -> additionToChar = 33;
        case 129 -> additionToChar = 54;
        case 130 -> additionToChar = 144;
        case 131 -> additionToChar = 215;
        case 132 -> additionToChar = 53;
        case 133 -> additionToChar = 65;
        case 134 -> additionToChar = 185;
        case 135 -> additionToChar = 27;
        case 136 -> additionToChar = 134;
        case 137 -> additionToChar = 26;
        case 138 -> additionToChar = 140;
        case 139 -> additionToChar = 239;
        case 140 -> additionToChar = 147;
        case 141 -> additionToChar = 240;
        case 142 -> additionToChar = 112;
        case 143 -> additionToChar = 51;
        case 144 -> additionToChar = 37;
        case 145 -> additionToChar = 231;
        case 146 -> additionToChar = 141;
        case 147 -> additionToChar = 163;
        case 148 -> additionToChar = 28;
        case 149 -> additionToChar = 172;
        case 150 -> additionToChar = 79;
        case 151 -> additionToChar = 187;
        case 152 -> additionToChar = 76;
        case 153 -> additionToChar = 160;
        case 154 -> additionToChar = 17;
        case 155 -> additionToChar = 23;
        case 156 -> additionToChar = 164;
        case 157 -> additionToChar = 213;
        case 158 -> additionToChar = 153;
        case 159 -> additionToChar = 139;
        case 160 -> additionToChar = 58;
        case 161 -> additionToChar = 75;
        case 162 -> additionToChar = 197;
        case 163 -> additionToChar = 180;
        case 164 -> additionToChar = 129;
        case 165 -> additionToChar = 72;
        case 166 -> additionToChar = 46;
        case 167 -> additionToChar = 220;
        case 168 -> additionToChar = 91;
        case 169 -> additionToChar = 39;
        case 170 -> additionToChar = 154;
        case 171 -> additionToChar = 113;
        case 172 -> additionToChar = 186;
        case 173 -> additionToChar = 132;
        case 174 -> additionToChar = 177;
        case 175 -> additionToChar = 194;
        case 176 -> additionToChar = 40;
        case 177 -> additionToChar = 168;
        case 178 -> additionToChar = 44;
        case 179 -> additionToChar = 254;
        case 180 -> additionToChar = 203;
        case 181 -> additionToChar = 10;
        case 182 -> additionToChar = 105;
        case 183 -> additionToChar = 249;
        case 184 -> additionToChar = 170;
        case 185 -> additionToChar = 69;
        case 186 -> additionToChar = 205;
        case 187 -> additionToChar = 42;
        case 188 -> additionToChar = 192;
        case 189 -> additionToChar = 12;
        case 190 -> additionToChar = 255;
        case 191 -> additionToChar = 155;
        case 192 -> additionToChar = 57;
        case 193 -> additionToChar = 73;
        case 194 -> additionToChar = 77;
        case 195 -> additionToChar = 122;
        case 196 -> additionToChar = 165;
        case 197 -> additionToChar = 109;
        case 198 -> additionToChar = 181;
        case 199 -> additionToChar = 104;
        case 200 -> additionToChar = 66;
        case 201 -> additionToChar = 32;
        case 202 -> additionToChar = 111;
        case 203 -> additionToChar = 97;
        case 204 -> additionToChar = 138;
        case 205 -> additionToChar = 119;
        case 206 -> additionToChar = 3;
        case 207 -> additionToChar = 251;
        case 208 -> additionToChar = 204;
        case 209 -> additionToChar = 4;
        case 210 -> additionToChar = 232;
        case 211 -> additionToChar = 175;
        case 212 -> additionToChar = 61;
        case 213 -> additionToChar = 124;
        case 214 -> additionToChar = 212;
        case 215 -> additionToChar = 67;
        case 216 -> additionToChar = 121;
        case 217 -> additionToChar = 222;
        case 218 -> additionToChar = 246;
        case 219 -> additionToChar = 7;
        case 220 -> additionToChar = 13;
        case 221 -> additionToChar = 6;
        case 222 -> additionToChar = 93;
        case 223 -> additionToChar = 221;
        case 224 -> additionToChar = 90;
        case 225 -> additionToChar = 143;
        case 226 -> additionToChar = 16;
        case 227 -> additionToChar = 88;
        case 228 -> additionToChar = 223;
        case 229 -> additionToChar = 219;
        case 230 -> additionToChar = 226;
        case 231 -> additionToChar = 201;
        case 232 -> additionToChar = 152;
        case 233 -> additionToChar = 117;
        case 234 -> additionToChar = 1;
        case 235 -> additionToChar = 137;
        case 236 -> additionToChar = 157;
        case 237 -> additionToChar = 241;
        case 238 -> additionToChar = 35;
        case 239 -> additionToChar = 149;
        case 240 -> additionToChar = 195;
        case 241 -> additionToChar = 71;
        case 242 -> additionToChar = 214;
        case 243 -> additionToChar = 18;
        case 244 -> additionToChar = 52;
        case 245 -> additionToChar = 148;
        case 246 -> additionToChar = 242;
        case 247 -> additionToChar = 107;
        case 248 -> additionToChar = 68;
        case 249 -> additionToChar = 78;
        case 250 -> additionToChar = 178;
        case 251 -> additionToChar = 21;
        case 252 -> additionToChar = 156;
        case 253 -> additionToChar = 183;
        case 254 -> additionToChar = 43;
        default -> additionToChar = 45;
      }

      int bounds = additionToChar;

      // Subtracts the base from the low byte of offset and wraps the result into 0..255. For
      // example, with offset 0x1234 and base 80: 0x34 is 52, 52 - 80 = -28, which wraps to 228.
      int k = (offset & 0xFF) - bounds;
      if (k < 0) {
        k += 256;
      }
      // Same step for bits 8..15 of offset; bits above 16 are ignored. With offset 0x1234 and base
      // 80: 0x12 is 18, 18 - 80 = -62, which wraps to 194.
      int l = ((offset & 0xFFFF) >>> 8) - bounds;
      if (l < 0) {
        l += 256;
      }
      // Even positions use key k and odd positions use key l, so the two halves form independent
      // streams. Each key depends on the characters already decoded in its stream, so decoding
      // must run front to back over the whole array; it cannot start midway.
      for (int index1 = 0; index1 < stringChars.length; index1++) {
        if (index1 % 2 == 0) {
          // XOR with a key in 0..255 changes only the low 8 bits of a character; the higher bits
          // pass through unchanged.
          stringChars[index1] = (char) ((int) stringChars[index1] ^ k);
          // Because k stays in 0..255, the shift pair with the mask is an 8-bit rotate right by 3.
          // The decoded character is then XORed in. For example, k = 1 rotates to 32, and a
          // decoded 'A' (65) makes the next k 65 ^ 32 = 97.
          k = (stringChars[index1] ^ (k >>> 3 | k << 5)) & 0xFF;
        } else {
          stringChars[index1] = (char) ((int) stringChars[index1] ^ l);
          l = (stringChars[index1] ^ (l >>> 3 | l << 5)) & 0xFF;
        }
      }
      // Interning makes equal decoded texts share one instance, and the cache keeps that instance.
      decodedStrings[finalIndex] = new String(stringChars).intern();
    }
    return decodedStrings[finalIndex];
  }
}
