/*
 * Builds a descriptor from the child nodes of a DOM element. parse walks the element children and
 * matches each tag name, ignoring case, against names produced by decryptString. It stores trimmed
 * text for four required fields and hands one child element to parseEntries, which turns
 * qualifying sub-elements into NamedFactory objects. Every tag name, attribute name and error
 * message comes from a 15-slot string table that the static initializer builds once and
 * decryptString decodes slot by slot on first use. The seed given to parse therefore decides which
 * slot each lookup reads.
 */
package com.jetbrains.beaninfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds four required text values and an unmodifiable entry list. Instances are created only
 * through parse, because the constructor is private.
 */
public class ComponentDescriptor {

  private final String id;
  private final String label;
  private final String path;
  private final String version;
  /**
   * Starts as the new ArrayList in parse, so it is empty, not null, when no entries element was
   * seen.
   */
  private final List<NamedFactory> entries;

  // Encoded string table and its lazily decoded counterpart
  private static final String[] encryptedStrings;
  /**
   * Runs parallel to encryptedStrings: a slot stays null until decryptString first decodes that
   * index, then holds the interned result for every later call.
   */
  private static final String[] decodedStrings;

  private ComponentDescriptor(String id, String label, String path, String version, List<NamedFactory> entries) {
    this.id = id;
    this.label = label;
    this.path = path;
    this.version = version;
    // Callers of getEntries get UnsupportedOperationException on add or remove. The wrapper is a
    // view over the list parse built, not a copy of it.
    this.entries = Collections.unmodifiableList(entries);
  }

  /**
   * Throws a plain Exception, with its message taken from the string table, when any of the four
   * text fields ends up null. A missing entries element is not an error.
   */
  public static ComponentDescriptor parse(long seed, NodeList componentNodes) throws Exception {
    // Each derived seed is the caller's seed XORed with a fixed 48-bit mask. textSeed is passed to
    // readText and entriesSeed to parseEntries, while the tag-name lookups below use the low 32
    // bits of the seed itself.
    long textSeed = seed ^ 0x5c07eaff0657L;
    long entriesSeed = seed ^ 0x6d226562ea34L;
    String id = null;
    String label = null;
    String path = null;
    String version = null;
    List<NamedFactory> entries = new ArrayList<>();

    for (int i = 0; i < componentNodes.getLength(); ++i) {
      Node instance = componentNodes.item(i);
      // Text, comment and other non-element children are skipped, so only tags are compared.
      if (!(instance instanceof Element)) continue;

      Element child = (Element) instance;
      final String name = child.getTagName();

      // Tags are tested in a fixed order and matched ignoring case. A later element with the same
      // tag overwrites the earlier value, and a second entries element replaces the list built
      // from the first. Tags that match none of the names are ignored.
      if (decryptString(-2061337890 - 16526, 2061337890 + 3472, (int) seed).equalsIgnoreCase(name)) id = readText(textSeed, child);
      else if (decryptString(-2061337890 - 16525, -2061337890 - 31119, (int) seed).equalsIgnoreCase(name)) label = readText(textSeed, child);
      else if (decryptString(-2061337890 - 16512, -2061337890 - 10564, (int) seed).equalsIgnoreCase(name)) path = readText(textSeed, child);
      else if (decryptString(-2061337890 - 16511, 2061337890 + 16735, (int) seed).equalsIgnoreCase(name)) version = readText(textSeed, child);
      else if (decryptString(-2061337890 - 16514, -2061337890 - 22423, (int) seed).equalsIgnoreCase(name)) entries = parseEntries(child.getChildNodes(), entriesSeed);

    }
    // These checks run after the loop, so child order does not matter. An element with no child
    // node gets null from readText and fails here just like a missing element.
    if (id == null) throw new Exception(decryptString(-2061337890 - 16513, 2061337890 + 6792, (int) seed));
    if (label == null) throw new Exception(decryptString(-2061337890 - 16516, -2061337890 - 14022, (int) seed));
    if (path == null) throw new Exception(decryptString(-2061337890 - 16515, 2061337890 + 29308, (int) seed));
    if (version == null) throw new Exception(decryptString(-2061337890 - 16518, -2061337890 - 16055, (int) seed));
    return new ComponentDescriptor(id, label, path, version, entries);
  }

  /**
   * Reads only the first child node, so for "<x> abc </x>" the result is "abc". If the first child
   * is an element, the DOM gives it a null node value and the method returns null. Whitespace-only
   * text becomes an empty string, which parse accepts.
   */
  private static String readText(long seed, Element element) {
    final Node node = element.getFirstChild();
    final String result = (node == null) ? null : node.getNodeValue();
    return result != null ? result.trim() : null;
  }

  /**
   * Collects NamedFactory objects, in input order, from child elements whose tag matches one
   * decoded name. Skipped children leave no gaps. The list stays mutable here and is wrapped as
   * unmodifiable only in the constructor.
   */
  private static List parseEntries(NodeList children, long seed) {
    final List<NamedFactory> factories = new ArrayList<>();
    for (int i = 0; i < children.getLength(); ++i) {
      final Node node = children.item(i);
      if (!(node instanceof Element)) continue;

      final Element element = (Element) node;

      // Children with other tags are passed over rather than rejected.
      if (!decryptString(-532668480 - -(char) -20318, 532668480 - (char) -20278, (int) seed)
              .equalsIgnoreCase(element.getTagName())) continue;

      final String flag = element.getAttribute(decryptString(-532668480 - -(char) -20317,
              532668480 - (char) -20958, (int) seed));
      // A missing or empty flag counts as set; an explicit false skips the entry
      if (flag != null && !flag.isEmpty() && !Boolean.parseBoolean(flag)) continue;

      final String key = element.getAttribute(decryptString(-532668480 - -(char) -20320,
              -532668480 - -28577, (int) seed));
      final String value = element.getAttribute(decryptString(-532668480 - -(char) -20319,
              532668480 - (char) -23930, (int) seed));

      if (key == null || value == null) continue;

      // The arguments are the key, two more attributes read under their own decoded names, and
      // then the value, in that order.
      factories.add(
              new NamedFactory(
                      key,
                      element.getAttribute(decryptString(-532668480 - -(char) -20314,
                              -532668480 - -(char) -18328, (int) seed)),
                      element.getAttribute(decryptString(-532668480 - -(char) -20313,
                              532668480 - 25877, (int) seed)),
                      value
              )
      );
    }

    return factories;
  }

  /**
   * Each getter returns the value fixed at parse time. The class has no setters, so repeated calls
   * give the same result.
   */
  public String getPath(long seed) {
    return this.path;
  }

  public String getVersion(long seed) {
    return this.version;
  }

  public String getLabel(long seed) {
    return this.label;
  }

  public String getId(long seed) {
    return this.id;
  }

  /**
   * Returns the unmodifiable view built in the constructor, typed as a raw List, so elements come
   * back as Object.
   */
  public List getEntries(long seed) {
    return this.entries;
  }

  static {
    // Fills the 15-slot table once at class load by cutting packed text into length-prefixed
    // chunks and XOR-decoding each chunk. count rises by one per chunk, so both parts together
    // must yield at most 15 chunks for the stores to fit.
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = ""
            .length();
    // The first chunk's length is given directly as 8. Each later length is read from the
    // character that follows the previous chunk.
    int chunkLength = '\b';
    int position = -1;
    int key = 29;
    boolean secondPart = false;

    // Each chunk is prefixed by its length; the packed data comes in two parts with different keys
    while (true) {
      // position starts at -1 and is bumped before the substring, so the first chunk begins at 0.
      // Each later chunk begins just past its length character.
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // Each character is XORed with key ^ mask, where mask cycles through seven values by
        // position inside the chunk. index restarts at 0 for every chunk, so the cycle does too.
        // With key 29 the first character uses 29 ^ 125 = 96.
        switch (index % 7) {
          case 0:
            mask = 125;
            break;
          case 1:
            mask = 33;
            break;
          case 2:
            mask = 28;
            break;
          case 3:
            mask = 120;
            break;
          case 4:
            mask = 61;
            break;
          case 5:
            mask = 3;
            break;
          default:
            mask = 19;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);

      // Interning lets equal decoded strings share one instance.
      decoded[count++] = new String(chars).intern();
      // While the next position is still inside the packed text, the character there gives the
      // next chunk's length. Otherwise the current part is finished.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // Finishing the first part switches to the second packed text, with first length 37 ('%')
      // and key 32. Finishing the second part leaves the loop.
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = ""
              .length();
      chunkLength = '%';
      position = -1;
      key = 32;
      secondPart = true;
    }
    // Both final fields are assigned once the loop ends, so the table is fixed after class
    // initialization. decodedStrings gets the same size so the indexes line up.
    encryptedStrings = decoded;
    decodedStrings = new String[15];
  }

  /**
   * Slot choice depends on id and seed, through (id ^ seed ^ 0x47fc) & 0xffff, and the decoding
   * keys depend on keyMix and seed. A different seed can therefore select another slot or decode
   * to other text. A computed index of 15 or more throws ArrayIndexOutOfBoundsException.
   */
  private static String decryptString(int id, int keyMix, int seed) {
    int index = (id ^ seed ^ 0x47fc) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift;
      // The low byte of the first encoded character selects a value from a fixed 256-case table,
      // and that value is subtracted from both starting keys.
      switch (chars[0] & 0xff) {
        case 0: shift = 186; break;
        case 1: shift = 121; break;
        case 2: shift = 15; break;
        case 3: shift = 75; break;
        case 4: shift = 1; break;
        case 5: shift = 160; break;
        case 6: shift = 115; break;
        case 7: shift = 90; break;
        case 8: shift = 45; break;
        case 9: shift = 120; break;
        case 10: shift = 200; break;
        case 11: shift = 221; break;
        case 12: shift = 175; break;
        case 13: shift = 253; break;
        case 14: shift = 105; break;
        case 15: shift = 65; break;
        case 16: shift = 244; break;
        case 17: shift = 106; break;
        case 18: shift = 252; break;
        case 19: shift = 227; break;
        case 20: shift = 77; break;
        case 21: shift = 145; break;
        case 22: shift = 157; break;
        case 23: shift = 46; break;
        case 24: shift = 166; break;
        case 25: shift = 127; break;
        case 26: shift = 89; break;
        case 27: shift = 155; break;
        case 28: shift = 101; break;
        case 29: shift = 163; break;
        case 30: shift = 210; break;
        case 31: shift = 202; break;
        case 32: shift = 82; break;
        case 33: shift = 126; break;
        case 34: shift = 62; break;
        case 35: shift = 95; break;
        case 36: shift = 30; break;
        case 37: shift = 179; break;
        case 38: shift = 0; break;
        case 39: shift = 44; break;
        case 40: shift = 207; break;
        case 41: shift = 32; break;
        case 42: shift = 66; break;
        case 43: shift = 69; break;
        case 44: shift = 215; break;
        case 45: shift = 118; break;
        case 46: shift = 231; break;
        case 47: shift = 137; break;
        case 48: shift = 170; break;
        case 49: shift = 161; break;
        case 50: shift = 204; break;
        case 51: shift = 196; break;
        case 52: shift = 140; break;
        case 53: shift = 13; break;
        case 54: shift = 113; break;
        case 55: shift = 183; break;
        case 56: shift = 86; break;
        case 57: shift = 189; break;
        case 58: shift = 205; break;
        case 59: shift = 38; break;
        case 60: shift = 245; break;
        case 61: shift = 237; break;
        case 62: shift = 209; break;
        case 63: shift = 220; break;
        case 64: shift = 241; break;
        case 65: shift = 64; break;
        case 66: shift = 158; break;
        case 67: shift = 251; break;
        case 68: shift = 228; break;
        case 69: shift = 97; break;
        case 70: shift = 80; break;
        case 71: shift = 54; break;
        case 72: shift = 224; break;
        case 73: shift = 168; break;
        case 74: shift = 31; break;
        case 75: shift = 16; break;
        case 76: shift = 39; break;
        case 77: shift = 173; break;
        case 78: shift = 174; break;
        case 79: shift = 99; break;
        case 80: shift = 112; break;
        case 81: shift = 194; break;
        case 82: shift = 178; break;
        case 83: shift = 159; break;
        case 84: shift = 103; break;
        case 85: shift = 22; break;
        case 86: shift = 85; break;
        case 87: shift = 152; break;
        case 88: shift = 217; break;
        case 89: shift = 114; break;
        case 90: shift = 238; break;
        case 91: shift = 123; break;
        case 92: shift = 25; break;
        case 93: shift = 23; break;
        case 94: shift = 149; break;
        case 95: shift = 10; break;
        case 96: shift = 11; break;
        case 97: shift = 134; break;
        case 98: shift = 124; break;
        case 99: shift = 73; break;
        case 100: shift = 108; break;
        case 101: shift = 226; break;
        case 102: shift = 36; break;
        case 103: shift = 198; break;
        case 104: shift = 213; break;
        case 105: shift = 8; break;
        case 106: shift = 100; break;
        case 107: shift = 249; break;
        case 108: shift = 191; break;
        case 109: shift = 142; break;
        case 110: shift = 19; break;
        case 111: shift = 131; break;
        case 112: shift = 222; break;
        case 113: shift = 162; break;
        case 114: shift = 156; break;
        case 115: shift = 41; break;
        case 116: shift = 139; break;
        case 117: shift = 242; break;
        case 118: shift = 79; break;
        case 119: shift = 9; break;
        case 120: shift = 239; break;
        case 121: shift = 135; break;
        case 122: shift = 24; break;
        case 123: shift = 225; break;
        case 124: shift = 229; break;
        case 125: shift = 43; break;
        case 126: shift = 68; break;
        case 127: shift = 150; break;
        case 128: shift = 52; break;
        case 129: shift = 63; break;
        case 130: shift = 151; break;
        case 131: shift = 235; break;
        case 132: shift = 197; break;
        case 133: shift = 165; break;
        case 134: shift = 201; break;
        case 135: shift = 74; break;
        case 136: shift = 94; break;
        case 137: shift = 6; break;
        case 138: shift = 243; break;
        case 139: shift = 144; break;
        case 140: shift = 219; break;
        case 141: shift = 177; break;
        case 142: shift = 190; break;
        case 143: shift = 104; break;
        case 144: shift = 250; break;
        case 145: shift = 171; break;
        case 146: shift = 184; break;
        case 147: shift = 49; break;
        case 148: shift = 7; break;
        case 149: shift = 59; break;
        case 150: shift = 96; break;
        case 151: shift = 206; break;
        case 152: shift = 17; break;
        case 153: shift = 164; break;
        case 154: shift = 255; break;
        case 155: shift = 130; break;
        case 156: shift = 223; break;
        case 157: shift = 208; break;
        case 158: shift = 192; break;
        case 159: shift = 12; break;
        case 160: shift = 117; break;
        case 161: shift = 187; break;
        case 162: shift = 214; break;
        case 163: shift = 188; break;
        case 164: shift = 147; break;
        case 165: shift = 169; break;
        case 166: shift = 247; break;
        case 167: shift = 230; break;
        case 168: shift = 148; break;
        case 169: shift = 20; break;
        case 170: shift = 236; break;
        case 171: shift = 176; break;
        case 172: shift = 234; break;
        case 173: shift = 29; break;
        case 174: shift = 154; break;
        case 175: shift = 172; break;
        case 176: shift = 48; break;
        case 177: shift = 57; break;
        case 178: shift = 81; break;
        case 179: shift = 110; break;
        case 180: shift = 70; break;
        case 181: shift = 232; break;
        case 182: shift = 4; break;
        case 183: shift = 40; break;
        case 184: shift = 61; break;
        case 185: shift = 60; break;
        case 186: shift = 5; break;
        case 187: shift = 27; break;
        case 188: shift = 181; break;
        case 189: shift = 3; break;
        case 190: shift = 132; break;
        case 191: shift = 195; break;
        case 192: shift = 55; break;
        case 193: shift = 35; break;
        case 194: shift = 167; break;
        case 195: shift = 98; break;
        case 196: shift = 128; break;
        case 197: shift = 122; break;
        case 198: shift = 42; break;
        case 199: shift = 2; break;
        case 200: shift = 58; break;
        case 201: shift = 180; break;
        case 202: shift = 37; break;
        case 203: shift = 233; break;
        case 204: shift = 92; break;
        case 205: shift = 199; break;
        case 206: shift = 141; break;
        case 207: shift = 56; break;
        case 208: shift = 83; break;
        case 209: shift = 246; break;
        case 210: shift = 51; break;
        case 211: shift = 53; break;
        case 212: shift = 193; break;
        case 213: shift = 212; break;
        case 214: shift = 125; break;
        case 215: shift = 133; break;
        case 216: shift = 28; break;
        case 217: shift = 182; break;
        case 218: shift = 248; break;
        case 219: shift = 93; break;
        case 220: shift = 14; break;
        case 221: shift = 218; break;
        case 222: shift = 47; break;
        case 223: shift = 87; break;
        case 224: shift = 211; break;
        case 225: shift = 146; break;
        case 226: shift = 143; break;
        case 227: shift = 72; break;
        case 228: shift = 111; break;
        case 229: shift = 71; break;
        case 230: shift = 185; break;
        case 231: shift = 18; break;
        case 232: shift = 240; break;
        case 233: shift = 254; break;
        case 234: shift = 76; break;
        case 235: shift = 203; break;
        case 236: shift = 136; break;
        case 237: shift = 102; break;
        case 238: shift = 129; break;
        case 239: shift = 88; break;
        case 240: shift = 119; break;
        case 241: shift = 216; break;
        case 242: shift = 67; break;
        case 243: shift = 21; break;
        case 244: shift = 26; break;
        case 245: shift = 138; break;
        case 246: shift = 116; break;
        case 247: shift = 50; break;
        case 248: shift = 78; break;
        case 249: shift = 109; break;
        case 250: shift = 107; break;
        case 251: shift = 84; break;
        case 252: shift = 91; break;
        case 253: shift = 153; break;
        case 254: shift = 33; break;
        default: shift = 34; break;
      }
      // The even key starts from the low byte of keyMix ^ seed and the odd key from the second
      // byte. Each is reduced by the table value and wrapped into 0..255, so a low byte of 10 with
      // table value 45 gives 10 - 45 + 256 = 221.
      int mixed = keyMix ^ seed;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys fed by the decoded characters
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenKey);
          // After each character is decoded, its key is rotated right by 3 within 8 bits and XORed
          // with the decoded character, so every character shapes the next key of the same parity.
          // A key of 1 becomes 32 before the XOR, and the & 0xff keeps the key within one byte.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The result is cached, so later calls for the same slot skip decoding and return this
      // string even when they pass a different keyMix.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }
}
