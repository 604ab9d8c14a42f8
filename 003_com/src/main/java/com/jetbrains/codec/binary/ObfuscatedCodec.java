/*
 * Wraps a byte array laid out as a bit string: the second constructor and hashCode read byte 0 as
 * the count of unused low bits in the last byte, and the remaining bytes carry the bits. The two
 * constructors check that layout and store an array, toHex prints an encoded form as '#' plus two
 * hex digits per byte, and hashCode and equalsBytes, on their main path, ignore the unused bits of
 * the last byte. Much of the work runs through Method and Field objects that ModelReflection
 * returns for a long constant and the caller's enduringId. Exception messages come from an
 * eight-slot string table that the static initializer fills and decodeString decodes lazily.
 * Branches depend on FeatureFlags, read on each call, and the constructors and instance methods
 * pass any Throwable back out unchanged through rethrow.
 */
package com.jetbrains.codec.binary;

import com.jetbrains.codeWithMe.model.ModelReflection;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Both constructors are package-private, so only subclasses in this package can create instances.
 */
public abstract class ObfuscatedCodec extends BaseCodec implements Encodable, Decodable {

   /**
    * Created in the static initializer from this class, the count 3 and helperKey.
    */
   static final ReflectionSupport HELPER;
   /**
    * Sixteen characters, so index n from 0 to 15 gives the hex digit for a nibble of value n; for
    * example, index 10 gives 'A'.
    */
   private static final char[] HEX_DIGITS;
   /**
    * Assigned once by either constructor; the second constructor stores the caller's array
    * reference as given and can also leave it null.
    */
   final byte[] data;
   /**
    * Eight entries filled by the static initializer, each still in the form that decodeString
    * decodes.
    */
   private static final String[] strings;
   /**
    * Same size as strings; slot i stays null until decodeString first decodes strings[i], and then
    * holds the interned result.
    */
   private static final String[] cachedStrings;

   // Decodes the string table
   static {
      // Built from two constants and passed only to the ReflectionHelper created below.
      long helperKey = 0x669fdc4c0b81L ^ 0x6d3fd51249dbL;
      // Eight slots, and count advances by one per segment, so more than eight segments in the two
      // blobs would overrun the array.
      String[] decoded = new String[8];
      int count = 0;
      String blob = "";
      int blobLength = blob.length();
      // The first segment's length is set here; each later length is the char that sits just
      // before its segment in the blob.
      char segmentLength = '\u0015';
      // Starts at -1 because the loop increments before cutting, so the first segment begins at
      // index 0. After a segment, offset lands on the next length char, and the next increment
      // steps past it.
      int offset = -1;
      // Mixed into every position key; the second blob switches it to 61.
      int mask = 127;
      boolean lastBlob = false;

      while (true) {
         offset++;
         char[] chars = blob.substring(offset, offset + segmentLength).toCharArray();
         int index = 0;

         do {
            int tableValue;
            // Picks a key by position modulo 7, so positions 0, 7 and 14 share one value,
            // positions 1, 8 and 15 share the next, and so on.
            switch (index % 7) {
               case 0:
                  tableValue = 81;
                  break;
               case 1:
                  tableValue = 114;
                  break;
               case 2:
                  tableValue = 59;
                  break;
               case 3:
                  tableValue = 127;
                  break;
               case 4:
                  tableValue = 46;
                  break;
               case 5:
                  tableValue = 29;
                  break;
               default:
                  tableValue = 98;
                  break;
            }

            // XOR with mask ^ tableValue is its own inverse, so applying the same step to a
            // decoded char gives back the stored one.
            chars[index] = (char) (chars[index] ^ (mask ^ tableValue));
            index++;
         } while (index < chars.length);

         // Interning makes equal decoded strings share one instance.
         decoded[count++] = new String(chars).intern();
         offset += segmentLength;
         // Segments remain in this blob, so the next length is read from the char at offset and
         // the loop repeats.
         if (offset < blobLength) {
            segmentLength = blob.charAt(offset);
            continue;
         }

         // The second blob has ended, so the table is complete.
         if (lastBlob) {
            break;
         }

         // Moves on to the second blob, with its first length set to '0' (char 48), offset reset
         // to -1 and mask set to 61.
         blob = "";
         blobLength = blob.length();
         segmentLength = '0';
         offset = -1;
         mask = 61;
         lastBlob = true;
      }

      // decodeString reads both arrays, so they are assigned here before anything can call it.
      strings = decoded;
      cachedStrings = new String[8];
      HELPER = new ReflectionHelper(ObfuscatedCodec.class, 3, helperKey);
      HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
   }

   /**
    * Checks the unused-bit count against the data, then stores the array returned by a
    * reflectively resolved static method that receives the data, the count cast to a byte and a
    * key derived from enduringId. The checks run only when FeatureFlags.isActive() is true.
    * Otherwise value stays data.length, checkUpperBound stays false, and the range test cannot
    * fail.
    */
   ObfuscatedCodec(long enduringId, byte[] data, int padBits) {
      super();
      try {
         // Only derivedKey goes to the resolved method, while enduringId itself goes to
         // findMethod.
         long derivedKey = enduringId ^ 0x280f2bf90250L;
         boolean checked = FeatureFlags.isActive();
         if (checked && data == null) {
            // With the flag off, a null array instead fails at data.length below with the
            // runtime's NullPointerException, which the outer catch passes on.
            throw new NullPointerException(decodeString(-273543090 - -17998, 273543090 - 1771, (int) enduringId));
         }

         int value = data.length;
         boolean checkUpperBound;
         // Empty data with a negative enduringId takes the count straight through and turns on the
         // upper-bound test, so a count from 0 to 7 is accepted here.
         if (checked && value == 0 && enduringId < 0L) {
            value = padBits;
            checkUpperBound = true;
         } else {
            if (checked) {
               // With no bytes there is no last byte to pad, so a nonzero count is rejected; for
               // example, data {} with padBits 3 throws here.
               if (value == 0 && padBits != 0) {
                  throw new IllegalArgumentException(decodeString(-273543090 - -17999, 273543090 - 5067, (int) enduringId));
               }

               value = padBits;
            }

            // With the flag on, a positive enduringId also checks the count against 7 below; zero
            // or a negative enduringId with non-empty data checks only the lower bound.
            checkUpperBound = enduringId > 0L && checked;
         }

         // && binds tighter than ||, so a negative value throws whatever checkUpperBound is, and a
         // value above 7 throws only when checkUpperBound is set. For example, padBits 8 with
         // enduringId 5 throws, while padBits 8 with enduringId -5 and non-empty data passes.
         if (checkUpperBound && value > 7 || value < 0) {
            throw new IllegalArgumentException(decodeString(-273543090 - -18000, -273543090 - -12481, (int) enduringId));
         }

         // The stored contents are produced by a reflectively resolved copy method
         Object[] arguments = ModelReflection.packArguments(data, (byte) padBits, derivedKey);
         // The Method is the one ModelReflection returns for this constant and enduringId.
         Method method = ModelReflection.findMethod(-8224391100424410944L, enduringId);
         byte[] contents;
         try {
            // The receiver is null, so the resolved method has to be static, and its result is
            // cast straight to byte[].
            contents = (byte[]) method.invoke(null, arguments);
         } catch (InvocationTargetException e) {
            // Throws the exception that the invoked method raised instead of the reflective
            // wrapper, so callers see, for example, its IllegalArgumentException directly.
            throw e.getTargetException();
         }

         this.data = contents;
      } catch (Throwable thrown) {
         // Any Throwable, checked or not, leaves unchanged through rethrow.
         throw rethrow(thrown);
      }
   }

   /**
    * Stores the given array after checks that depend on the sign of l, on requestValidParameters
    * and on FeatureFlags.isBypassed(). With the bypass flag off, a positive l and
    * requestValidParameters true, the array must be non-null and non-empty, and byte 0 is the
    * unused-bit count. A nonzero count then needs at least two bytes and may be at most 7: {3,
    * 0xA8} passes, while {8, 0xFF} and {5} throw. With requestValidParameters false and a positive
    * l, no check runs.
    */
   ObfuscatedCodec(byte[] data, boolean requestValidParameters, long l) {
      super();
      try {
         boolean bypassed = FeatureFlags.isBypassed();
         boolean validate = bypassed;
         // With the bypass flag set, a positive l leaves data null and ignores the caller's array.
         if (l > 0L) {
            if (validate) {
               this.data = null;
               return;
            }

            // Otherwise a positive l lets the caller decide whether to validate; for l of zero or
            // less, validation follows the bypass flag.
            validate = requestValidParameters;
         }

         if (validate) {
            if (null == data) {
               // The message comes from the decoded string table.
               throw new NullPointerException(decodeString(-1281471390 + -(char) -15282, -1281471390 + -(char) -22519, (int) l));
            }

            // For l of zero or less, the array length is what the checks below test.
            int padBits = data.length;
            if (l > 0L) {
               if (bypassed) {
                  padBits &= 1;
               } else {
                  // Reading a count byte needs at least one element.
                  if (padBits < 1) {
                     throw new IllegalArgumentException(decodeString(-1281471390 + -(char) -15281, -1281471390 - 23399, (int) l));
                  }

                  // & 255 reads the byte as 0 to 255, so a stored 0xFF becomes 255 instead of -1
                  // and fails the limit of 7 below rather than skipping the range test.
                  padBits = data[0] & 255;
               }
            }

            int guard = bypassed ? 1 : 0;
            // With the bypass flag set and l zero or positive, data is left null here as well.
            if (l >= 0L) {
               if (guard != 0) {
                  this.data = null;
                  return;
               }

               // Otherwise the count decides whether the length and range tests run, and a count
               // of 0 skips them, so the one-byte array {0} is accepted.
               guard = padBits;
            }

            if (guard > 0) {
               int length = data.length;
               int limit = 2;
               // The two-byte minimum and the limit of 7 on the count apply only to a positive l
               // with the bypass flag off; any other case that reaches here holds the array length
               // to at most 2.
               if (l > 0L && !bypassed) {
                  if (length < limit) {
                     throw new IllegalArgumentException(decodeString(-1281471390 + -(char) -15280, 1281471390 + (char) -13707, (int) l));
                  }

                  length = padBits;
                  limit = 7;
               }

               if (length > limit) {
                  throw new IllegalArgumentException(decodeString(-1281471390 + -(char) -15279, 1281471390 + 27944, (int) l));
               }
            }
         }

         // The caller's array reference is kept as given, so later writes to that array show
         // through this object.
         this.data = data;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Returns '#' followed by two hex digits for each byte of an array that a reflectively resolved
    * instance method produces from encodeKey. If the char table maps 0 to 15 onto 0 to 9 and A to
    * F, produced bytes {0x03, 0xA8} give "#03A8".
    */
   @Override
   public String toHex(long enduringId) throws IllegalAccessException {
      try {
         long encodeKey = enduringId ^ 0x3377f6e56eefL;
         // errorKey goes only into the CodecException built when encoding fails with an
         // IOException.
         long errorKey = enduringId ^ 0x22f7282aea5fL;
         boolean bypassed = FeatureFlags.isBypassed();
         byte[] encoded;
         try {
            Object[] arguments = ModelReflection.packArguments(encodeKey);
            Method method = ModelReflection.findMethod(-3332572765367159422L, enduringId);
            try {
               // The method is invoked on this instance, and its byte[] result is what gets
               // printed.
               encoded = (byte[]) method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } catch (IOException e) {
            // Only an IOException raised by the invoked method is wrapped: its message is appended
            // to a decoded prefix and it is kept as the cause, while other throwables reach the
            // outer catch.
            throw new CodecException(decodeString(575397300 + 11474, -575397300 - 24476, (int) enduringId) + e.getMessage(), errorKey, e);
         }

         // One char for '#' plus two per byte, so the buffer does not need to grow.
         StringBuffer buffer = new StringBuffer(1 + encoded.length * 2);
         buffer.append('#');
         int i = 0;
         StringBuffer result;

         digits:
         while (true) {
            if (i != encoded.length) {
               byte value = encoded[i];
               // value is a signed byte that widens with sign extension: 0xA8 is -88 and becomes
               // 0xFFFFFFA8, >>> 4 gives 0x0FFFFFFA, and & 0xf leaves 0xA. The mask is what keeps
               // negative bytes in the range 0 to 15.
               buffer.append(((char[]) ModelReflection.findField(-3332498194542660758L, enduringId).get(null))[value >>> 4 & 0xf]);
               while (true) {
                  if (enduringId >= 0L) {
                     // The low nibble follows the high one, so each byte prints its high digit
                     // first.
                     result = buffer.append(((char[]) ModelReflection.findField(-3332498194542660758L, enduringId).get(null))[value & 0xf]);
                     // With the bypass flag set, the loop ends after the first byte's two digits.
                     if (bypassed) {
                        break digits;
                     }

                     i++;
                  }

                  if (!bypassed) {
                     // With the flag off, the loop moves to the next byte, and the outer test ends
                     // it once i reaches the length. An empty array ends it at once and yields
                     // just "#".
                     continue digits;
                  }

                  if (enduringId > 0L) {
                     break;
                  }
               }
            }

            result = buffer;
            break;
         }

         return result.toString();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Returns the String from a reflectively resolved instance method, called with a key derived
    * from a fixed enduringId; any exception it throws comes out unwrapped.
    */
   @Override
   public String toString() {
      try {
         long enduringId = 32741338625592L;
         Object[] arguments = ModelReflection.packArguments(enduringId ^ 0x28caf2686289L);
         Method method = ModelReflection.findMethod(-5527669096929791911L, enduringId);
         try {
            return (String) method.invoke(this, arguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * With the bypass flag off, an array shorter than two bytes hashes to 1. Otherwise a
    * reflectively resolved static method receives the array, hashKey, 0 and last, and its result
    * is combined with the last byte after that byte's unused low bits are cleared, as equalsBytes
    * also does. For example, {3, 0xAF} and {3, 0xA8} both give lastByte 0xA8 and so hash the same.
    */
   @Override
   public int hashCode() {
      try {
         long enduringId = 127892642943092L;
         long hashKey = enduringId ^ 0x54fe9a2c34e8L;
         boolean bypassed = FeatureFlags.isBypassed();
         // The array is read through the Field that ModelReflection returns for this constant and
         // the fixed enduringId above.
         int value = ((byte[]) ModelReflection.findField(6126711922248363631L, enduringId).get(this)).length;
         int mask = 2;
         if (!bypassed) {
            // A length of 0 or 1 means no bytes follow the count, so all such arrays share hash 1.
            if (value < mask) {
               return 1;
            }

            // Byte 0 widens with sign extension, but the & 255 below keeps only its low eight
            // bits.
            value = ((byte[]) ModelReflection.findField(6126711922248363631L, enduringId).get(this))[0];
            mask = 255;
         }

         // With the bypass flag set, mask is 2 and value is still the array length, so only bit 1
         // of the length serves as the count.
         int padBits = value & mask;
         int last = ((byte[]) ModelReflection.findField(6126711922248363631L, enduringId).get(this)).length - 1;
         // << binds tighter than &, so this is data[last] & (255 << padBits). For example, padBits
         // 3 gives the mask 0x7F8, and 0xAF (widened to 0xFFFFFFAF) becomes 0xA8 after the cast
         // back to byte.
         byte lastByte = (byte) (((byte[]) ModelReflection.findField(6126711922248363631L, enduringId).get(this))[last]
               & 255 << padBits);
         // last goes to the hash method as the upper index, and the last byte is mixed in
         // separately below.
         Object[] arguments = ModelReflection.packArguments((byte[]) ModelReflection.findField(6126711922248363631L,
               enduringId).get(this), hashKey, 0, last);
         Method method = ModelReflection.findMethod(6126631748878215186L, enduringId);
         int hash;
         try {
            hash = (Integer) method.invoke(null, arguments);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         // lastByte is a signed byte, so a value such as 0xA8 widens to 0xFFFFFFA8 before the XOR
         // and flips the high bits of hash * 257.
         return hash * 257 ^ lastByte;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * With FeatureFlags.isActive() set and a positive enduringId, two codecs are equal when their
    * arrays have the same length, agree on every byte before the last (the count in byte 0
    * included), and agree on the last byte once the low bits counted by byte 0 are cleared. Two
    * one-byte arrays are equal whatever they hold. {3, 0xAF} equals {3, 0xA8}, but {2, 0xA8}
    * differs from {3, 0xA8} at byte 0.
    */
   @Override
   boolean equalsBytes(long enduringId, BaseCodec other) {
      try {
         int checked = FeatureFlags.isActive() ? 1 : 0;
         // Any other BaseCodec type is unequal before its contents are read.
         if (checked != 0 && !(other instanceof ObfuscatedCodec)) {
            return false;
         }

         ObfuscatedCodec that = (ObfuscatedCodec) other;
         // Both arrays are read through the same resolved Field, once on this and once on that.
         byte[] contents = (byte[]) ModelReflection.findField(-5469513876525592719L, enduringId).get(this);
         byte[] otherContents = (byte[]) ModelReflection.findField(-5469513876525592719L, enduringId).get(that);
         int length = contents.length;
         int compareLength = otherContents.length;
         int offset = length;
         // Arrays of different lengths are unequal, and the comparison stops here.
         if (enduringId > 0L && checked != 0) {
            if (compareLength != offset) {
               return false;
            }

            compareLength = length;
            offset = 1;
         }

         if (checked != 0) {
            // An equal length of 1 means only the count byte is present, and that byte is not
            // compared.
            if (compareLength == offset) {
               return true;
            }

            compareLength = length;
            offset = 1;
         }

         // last indexes the final byte, which the loop stops before and the tail compares under a
         // mask.
         int last = compareLength - offset;
         int index = 0;

         outer:
         while (true) {
            byte current = 0;
            int expected = 0;
            int compare = 0;
            boolean atEnd;
            if (index < last) {
               current = contents[index];
               expected = checked;
               if (enduringId > 0L) {
                  if (expected == 0) {
                     return (current & 1) != 0;
                  }

                  // Bytes before the last are compared exactly, so arrays whose counts differ are
                  // unequal.
                  expected = otherContents[index];
               }

               compare = checked;
               atEnd = false;
            } else {
               atEnd = true;
            }

            while (true) {
               masked:
               {
                  if (!atEnd) {
                     if (compare == 0) {
                        break masked;
                     }

                     // The first mismatching byte returns false.
                     if (current != expected) {
                        return false;
                     }

                     index++;
                     if (checked == 0) {
                        atEnd = true;
                        continue;
                     }

                     continue outer;
                  }

                  // The last byte is compared without its unused pad bits
                  index = contents[0] & 0xff;
                  // Byte 0 has already matched in the loop, so this object's count applies to both
                  // last bytes.
                  current = contents[last];
                  expected = 255;
                  compare = index;
                  if (enduringId < 0L) {
                     atEnd = false;
                     continue;
                  }

                  // expected becomes 255 << count; a count of 3 gives 0x7F8, which clears the low
                  // three bits of the last byte.
                  expected <<= compare;
               }

               // Both last bytes are masked and cut back to byte, so 0xAF and 0xA8 with a count of
               // 3 both become 0xA8.
               byte ownLast = (byte) (current & expected);
               byte otherLast = (byte) (otherContents[last] & 255 << index);
               byte result = ownLast;
               int reference = checked;
               if (enduringId > 0L) {
                  if (reference == 0) {
                     return (result & 1) != 0;
                  }

                  reference = otherLast;
               }

               // The comparison is folded into a byte of 1 or 0 and read back through its low bit.
               result = result == reference ? (byte) 1 : (byte) 0;
               return (result & 1) != 0;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Passes the byte array read through a resolved Field to a new ByteDecoder, together with false
    * and a key derived from enduringId.
    */
   @Override
   BaseCodec asDecoder(long enduringId) {
      try {
         return new ByteDecoder((byte[]) ModelReflection.findField(2306998686299904877L, enduringId).get(this), false,
               enduringId ^ 0x13ffcbcf3afbL);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Passes the byte array read through a resolved Field to a new ByteEncoder, with its arguments
    * in the order array, key, false.
    */
   @Override
   BaseCodec asEncoder(long enduringId) {
      try {
         return new ByteEncoder((byte[]) ModelReflection.findField(364022471849344612L, enduringId).get(this),
               enduringId ^ 0xad789d35e78L, false);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Decodes and caches the string stored at the slot selected by the arguments
   private static String decodeString(int selector, int salt, int key) {
      // Only the low 16 bits of selector ^ key ^ 0xffffde30 pick the slot, and the table has eight
      // slots, so callers have to pass values that land on 0 to 7.
      int index = (selector ^ key ^ 0xffffde30) & 0xffff;
      // Once a slot is filled, later calls return the cached instance without decoding again.
      if (cachedStrings[index] == null) {
         char[] chars = strings[index].toCharArray();
         int seed;
         // The low byte of the stored first char picks a seed from this 256-case table, so the
         // char's high byte plays no part.
         switch (chars[0] & 0xff) {
            case 0:
               seed = 27;
               break;
            case 1:
               seed = 9;
               break;
            case 2:
               seed = 80;
               break;
            case 3:
               seed = 175;
               break;
            case 4:
               seed = 226;
               break;
            case 5:
               seed = 196;
               break;
            case 6:
               seed = 144;
               break;
            case 7:
               seed = 203;
               break;
            case 8:
               seed = 161;
               break;
            case 9:
               seed = 47;
               break;
            case 10:
               seed = 251;
               break;
            case 11:
               seed = 195;
               break;
            case 12:
               seed = 137;
               break;
            case 13:
               seed = 177;
               break;
            case 14:
               seed = 14;
               break;
            case 15:
               seed = 121;
               break;
            case 16:
               seed = 216;
               break;
            case 17:
               seed = 231;
               break;
            case 18:
               seed = 93;
               break;
            case 19:
               seed = 79;
               break;
            case 20:
               seed = 215;
               break;
            case 21:
               seed = 234;
               break;
            case 22:
               seed = 158;
               break;
            case 23:
               seed = 172;
               break;
            case 24:
               seed = 38;
               break;
            case 25:
               seed = 134;
               break;
            case 26:
               seed = 202;
               break;
            case 27:
               seed = 105;
               break;
            case 28:
               seed = 95;
               break;
            case 29:
               seed = 132;
               break;
            case 30:
               seed = 34;
               break;
            case 31:
               seed = 102;
               break;
            case 32:
               seed = 24;
               break;
            case 33:
               seed = 82;
               break;
            case 34:
               seed = 78;
               break;
            case 35:
               seed = 21;
               break;
            case 36:
               seed = 45;
               break;
            case 37:
               seed = 2;
               break;
            case 38:
               seed = 115;
               break;
            case 39:
               seed = 108;
               break;
            case 40:
               seed = 250;
               break;
            case 41:
               seed = 198;
               break;
            case 42:
               seed = 159;
               break;
            case 43:
               seed = 32;
               break;
            case 44:
               seed = 85;
               break;
            case 45:
               seed = 160;
               break;
            case 46:
               seed = 33;
               break;
            case 47:
               seed = 42;
               break;
            case 48:
               seed = 135;
               break;
            case 49:
               seed = 110;
               break;
            case 50:
               seed = 209;
               break;
            case 51:
               seed = 242;
               break;
            case 52:
               seed = 247;
               break;
            case 53:
               seed = 113;
               break;
            case 54:
               seed = 124;
               break;
            case 55:
               seed = 192;
               break;
            case 56:
               seed = 189;
               break;
            case 57:
               seed = 206;
               break;
            case 58:
               seed = 16;
               break;
            case 59:
               seed = 109;
               break;
            case 60:
               seed = 174;
               break;
            case 61:
               seed = 255;
               break;
            case 62:
               seed = 30;
               break;
            case 63:
               seed = 181;
               break;
            case 64:
               seed = 71;
               break;
            case 65:
               seed = 191;
               break;
            case 66:
               seed = 64;
               break;
            case 67:
               seed = 46;
               break;
            case 68:
               seed = 143;
               break;
            case 69:
               seed = 126;
               break;
            case 70:
               seed = 235;
               break;
            case 71:
               seed = 246;
               break;
            case 72:
               seed = 20;
               break;
            case 73:
               seed = 65;
               break;
            case 74:
               seed = 0;
               break;
            case 75:
               seed = 60;
               break;
            case 76:
               seed = 36;
               break;
            case 77:
               seed = 168;
               break;
            case 78:
               seed = 52;
               break;
            case 79:
               seed = 97;
               break;
            case 80:
               seed = 208;
               break;
            case 81:
               seed = 241;
               break;
            case 82:
               seed = 133;
               break;
            case 83:
               seed = 227;
               break;
            case 84:
               seed = 29;
               break;
            case 85:
               seed = 147;
               break;
            case 86:
               seed = 167;
               break;
            case 87:
               seed = 57;
               break;
            case 88:
               seed = 218;
               break;
            case 89:
               seed = 214;
               break;
            case 90:
               seed = 19;
               break;
            case 91:
               seed = 18;
               break;
            case 92:
               seed = 35;
               break;
            case 93:
               seed = 123;
               break;
            case 94:
               seed = 66;
               break;
            case 95:
               seed = 107;
               break;
            case 96:
               seed = 225;
               break;
            case 97:
               seed = 205;
               break;
            case 98:
               seed = 151;
               break;
            case 99:
               seed = 111;
               break;
            case 100:
               seed = 210;
               break;
            case 101:
               seed = 239;
               break;
            case 102:
               seed = 148;
               break;
            case 103:
               seed = 73;
               break;
            case 104:
               seed = 139;
               break;
            case 105:
               seed = 199;
               break;
            case 106:
               seed = 81;
               break;
            case 107:
               seed = 238;
               break;
            case 108:
               seed = 240;
               break;
            case 109:
               seed = 120;
               break;
            case 110:
               seed = 197;
               break;
            case 111:
               seed = 243;
               break;
            case 112:
               seed = 37;
               break;
            case 113:
               seed = 89;
               break;
            case 114:
               seed = 184;
               break;
            case 115:
               seed = 150;
               break;
            case 116:
               seed = 155;
               break;
            case 117:
               seed = 6;
               break;
            case 118:
               seed = 194;
               break;
            case 119:
               seed = 5;
               break;
            case 120:
               seed = 254;
               break;
            case 121:
               seed = 236;
               break;
            case 122:
               seed = 128;
               break;
            case 123:
               seed = 138;
               break;
            case 124:
               seed = 141;
               break;
            case 125:
               seed = 130;
               break;
            case 126:
               seed = 201;
               break;
            case 127:
               seed = 213;
               break;
            case 128:
               seed = 10;
               break;
            case 129:
               seed = 62;
               break;
            case 130:
               seed = 74;
               break;
            case 131:
               seed = 183;
               break;
            case 132:
               seed = 187;
               break;
            case 133:
               seed = 244;
               break;
            case 134:
               seed = 43;
               break;
            case 135:
               seed = 220;
               break;
            case 136:
               seed = 182;
               break;
            case 137:
               seed = 204;
               break;
            case 138:
               seed = 185;
               break;
            case 139:
               seed = 1;
               break;
            case 140:
               seed = 180;
               break;
            case 141:
               seed = 193;
               break;
            case 142:
               seed = 127;
               break;
            case 143:
               seed = 59;
               break;
            case 144:
               seed = 90;
               break;
            case 145:
               seed = 165;
               break;
            case 146:
               seed = 163;
               break;
            case 147:
               seed = 157;
               break;
            case 148:
               seed = 69;
               break;
            case 149:
               seed = 232;
               break;
            case 150:
               seed = 229;
               break;
            case 151:
               seed = 112;
               break;
            case 152:
               seed = 68;
               break;
            case 153:
               seed = 122;
               break;
            case 154:
               seed = 44;
               break;
            case 155:
               seed = 186;
               break;
            case 156:
               seed = 106;
               break;
            case 157:
               seed = 152;
               break;
            case 158:
               seed = 76;
               break;
            case 159:
               seed = 91;
               break;
            case 160:
               seed = 77;
               break;
            case 161:
               seed = 98;
               break;
            case 162:
               seed = 58;
               break;
            case 163:
               seed = 171;
               break;
            case 164:
               seed = 114;
               break;
            case 165:
               seed = 28;
               break;
            case 166:
               seed = 125;
               break;
            case 167:
               seed = 129;
               break;
            case 168:
               seed = 119;
               break;
            case 169:
               seed = 245;
               break;
            case 170:
               seed = 188;
               break;
            case 171:
               seed = 178;
               break;
            case 172:
               seed = 4;
               break;
            case 173:
               seed = 211;
               break;
            case 174:
               seed = 63;
               break;
            case 175:
               seed = 212;
               break;
            case 176:
               seed = 70;
               break;
            case 177:
               seed = 221;
               break;
            case 178:
               seed = 23;
               break;
            case 179:
               seed = 87;
               break;
            case 180:
               seed = 11;
               break;
            case 181:
               seed = 153;
               break;
            case 182:
               seed = 13;
               break;
            case 183:
               seed = 53;
               break;
            case 184:
               seed = 169;
               break;
            case 185:
               seed = 146;
               break;
            case 186:
               seed = 116;
               break;
            case 187:
               seed = 117;
               break;
            case 188:
               seed = 164;
               break;
            case 189:
               seed = 219;
               break;
            case 190:
               seed = 86;
               break;
            case 191:
               seed = 156;
               break;
            case 192:
               seed = 7;
               break;
            case 193:
               seed = 12;
               break;
            case 194:
               seed = 217;
               break;
            case 195:
               seed = 99;
               break;
            case 196:
               seed = 223;
               break;
            case 197:
               seed = 56;
               break;
            case 198:
               seed = 88;
               break;
            case 199:
               seed = 48;
               break;
            case 200:
               seed = 252;
               break;
            case 201:
               seed = 49;
               break;
            case 202:
               seed = 83;
               break;
            case 203:
               seed = 224;
               break;
            case 204:
               seed = 249;
               break;
            case 205:
               seed = 253;
               break;
            case 206:
               seed = 149;
               break;
            case 207:
               seed = 237;
               break;
            case 208:
               seed = 104;
               break;
            case 209:
               seed = 72;
               break;
            case 210:
               seed = 40;
               break;
            case 211:
               seed = 233;
               break;
            case 212:
               seed = 15;
               break;
            case 213:
               seed = 3;
               break;
            case 214:
               seed = 200;
               break;
            case 215:
               seed = 176;
               break;
            case 216:
               seed = 8;
               break;
            case 217:
               seed = 100;
               break;
            case 218:
               seed = 50;
               break;
            case 219:
               seed = 248;
               break;
            case 220:
               seed = 67;
               break;
            case 221:
               seed = 140;
               break;
            case 222:
               seed = 39;
               break;
            case 223:
               seed = 118;
               break;
            case 224:
               seed = 166;
               break;
            case 225:
               seed = 154;
               break;
            case 226:
               seed = 84;
               break;
            case 227:
               seed = 75;
               break;
            case 228:
               seed = 190;
               break;
            case 229:
               seed = 17;
               break;
            case 230:
               seed = 31;
               break;
            case 231:
               seed = 51;
               break;
            case 232:
               seed = 142;
               break;
            case 233:
               seed = 92;
               break;
            case 234:
               seed = 173;
               break;
            case 235:
               seed = 179;
               break;
            case 236:
               seed = 96;
               break;
            case 237:
               seed = 103;
               break;
            case 238:
               seed = 22;
               break;
            case 239:
               seed = 222;
               break;
            case 240:
               seed = 26;
               break;
            case 241:
               seed = 136;
               break;
            case 242:
               seed = 41;
               break;
            case 243:
               seed = 94;
               break;
            case 244:
               seed = 61;
               break;
            case 245:
               seed = 131;
               break;
            case 246:
               seed = 101;
               break;
            case 247:
               seed = 230;
               break;
            case 248:
               seed = 228;
               break;
            case 249:
               seed = 54;
               break;
            case 250:
               seed = 25;
               break;
            case 251:
               seed = 207;
               break;
            case 252:
               seed = 55;
               break;
            case 253:
               seed = 145;
               break;
            case 254:
               seed = 170;
               break;
            default:
               seed = 162;
               break;
         }

         // salt and key are combined once, and the low two bytes of the result give the two
         // starting keys.
         int mixed = salt ^ key;
         // Subtracting the seed and adding 256 when the result is negative is subtraction modulo
         // 256; a low byte of 0x10 with seed 0x20 gives -16 + 256 = 240.
         int evenKey = (mixed & 0xff) - seed;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // The second byte of mixed, such as 0x12 from 0x1234, starts the odd-position key in the
         // same way.
         int oddKey = ((mixed & 0xffff) >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions run two separate key chains.
         for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (i % 2 == 0) {
               chars[i] = (char) (c ^ evenKey);
               // Each key is rotated right by three within eight bits and then XORed with the char
               // just decoded, so every char's key depends on the earlier decoded chars of the
               // same parity. For example, key 0x01 rotates to 0x20.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char) (c ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         // Interned and cached, so the next call for the same slot skips decoding.
         cachedStrings[index] = new String(chars).intern();
      }

      return cachedStrings[index];
   }

   /**
    * The unchecked cast to the inferred type parameter lets any Throwable, checked exceptions
    * included, leave methods that do not declare it. The RuntimeException return type is never
    * produced; callers write throw rethrow(...) so the compiler treats the catch block as ending
    * there.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
