/*
 * Walks a JSON byte array depth-first with a Jackson streaming parser, calling a visitor's begin,
 * end and scalar callbacks. It also offers three entry points that hand a byte array and a
 * CallTarget to methods resolved at run time. Calls between the walking methods all go through
 * ModelReflection: an argument array is packed, a Method is looked up by a numeric id together
 * with the caller's key, and that Method is invoked. Any InvocationTargetException is unwrapped so
 * the original throwable keeps propagating. Each walking method derives keys for its callees by
 * XOR with fixed constants, and the shared parser is the walk's only state: a value visit starts
 * on the value's first token and leaves the parser on the token after it.
 */
package com.intellij.ide.remote;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.intellij.ide.remote.access.ArrayCall;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.io.IOException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Walks a JSON payload with a streaming parser and reports objects, arrays and scalar values to a visitor.
 * The visitor's begin callbacks return whether the walk should descend into the just-seen container;
 * a {@code false} result from an end or scalar callback stops the walk with {@link StopWalk}.
 */
@ApiStatus.Internal
public final class JsonWalker {

  /**
   * Packs data, target, a null slot and a key derived by XOR with a fixed constant, resolves a
   * method from a numeric id and the caller's key, and returns whatever that method returns.
   */
  public static Object invoke(byte[] data, CallTarget target, long key) throws Throwable {
    Object[] args = ModelReflection.packArgs(data, target, null, key ^ 0x74e2abc2d27dL);
    Method m = ModelReflection.findMethod(4155346651549436205L, key);
    try {
      // The receiver is null, so the resolved method must be static; for a void method
      // Method.invoke returns null, which is passed straight back.
      return m.invoke(null, args);
    } catch (java.lang.reflect.InvocationTargetException ite) {
      // Unwrapping rethrows the target's own exception, so callers see the same type they would
      // get from a direct call rather than the reflection wrapper.
      throw ite.getTargetException();
    }
  }

  /**
   * Routes the call through a StringCall holding suffix, target and a derived key, then reads a
   * String out of the object that the resolved static method returns.
   */
  public static Object invokeWithString(byte[] data, CallTarget target, String suffix, long key) throws Throwable {
    Object[] args = ModelReflection.packArgs(key ^ 0x472ad013c167L,
            data,
            new StringCall(suffix, target, key ^ 0x7edf0ac38715L));
    // Only the method id is fixed; which Method comes back also depends on key, so a different key
    // can resolve a different method.
    Method ofMethod = ModelReflection.findMethod(-1370292189646118275L, key);
    Object call;
    try {
      call = ofMethod.invoke(null, args);
    } catch (java.lang.reflect.InvocationTargetException ite) {
      throw ite.getTargetException();
    }
    // The cast throws ClassCastException if the resolved method returns anything other than a
    // StringCall.
    StringCall stringCall = (StringCall) call;
    // The field is located by id and key rather than by name; its value is cast to String, so a
    // non-String value fails here with ClassCastException.
    return (String) ModelReflection.findField(-1370690922140996621L, key).get(stringCall);
  }

  /**
   * Same shape as invokeWithString, but wraps the extra targets in an ArrayCall and then calls an
   * instance method on the returned ArrayCall to produce the result.
   */
  public static Object invokeWithVarargs(long key,
                                         byte[] data,
                                         CallTarget target,
                                         CallTarget... rest) throws Throwable {
    // Three keys are derived from the caller's key, one for the ArrayCall itself, one for the
    // static factory call and one for the final instance call; changing any constant changes what
    // that callee receives.
    long arrayKey = key ^ 0x42de88580aebL;
    long ofKey = key ^ 0x1f2e9e4bc4adL;
    long invokeKey = key ^ 0x7e4ce879240bL;
    // When no extra targets are given, rest is a zero-length array supplied by Java's varargs
    // handling and is passed to ArrayCall as it is.
    Object[] args = ModelReflection.packArgs(ofKey,
            data,
            new ArrayCall(rest, target, arrayKey));
    Method ofMethod = ModelReflection.findMethod(-1643278920646219849L, key);
    Object call;
    try {
      call = ofMethod.invoke(null, args);
    } catch (java.lang.reflect.InvocationTargetException ite) {
      throw ite.getTargetException();
    }
    ArrayCall arrayCall = (ArrayCall) call;
    // Only the derived key is packed, so the resolved instance method receives that single
    // argument.
    Object[] noArgs = ModelReflection.packArgs(invokeKey);
    Method invoke = ModelReflection.findMethod(-1643732849649049079L, key);
    try {
      // Unlike the factory call, the receiver here is the ArrayCall instance, so the resolved
      // method must be an instance method applicable to it.
      return invoke.invoke(arrayCall, noArgs);
    } catch (java.lang.reflect.InvocationTargetException ite) {
      throw ite.getTargetException();
    }
  }

  /**
   * Walks the JSON in {@code content}, feeding events into {@code visitor}. A stop requested through
   * {@link StopWalk} ends the walk early. Returns the visitor.
   */
  public static JsonVisitor parse(long key, byte[] content, JsonVisitor visitor) throws Throwable {
    // Key handed on with the first value; the resolved visit derives its own sub-keys from it.
    long visitKey = key ^ 0x428baedbc2e5L;
    // When the flag is false, the parser is still created and closed, but no token is read and the
    // visitor comes back untouched.
    boolean flag = Flags.enabled();
    // try-with-resources closes the parser whether the walk finishes, stops through StopWalk, or
    // fails with another exception that propagates to the caller.
    try (JsonParser parser = new JsonFactory().createParser(content)) {
      // nextToken returns null for input with no tokens, such as a zero-length array, and then
      // nothing is visited. Otherwise the first token stays current for the resolved visit to
      // check.
      if (flag && parser.nextToken() != null) {

        // The root value has no enclosing field, so null is packed in the name position, next to
        // the parser already positioned on the first token and the visitor.
        Object[] visitObject = ModelReflection.packArgs(visitKey, null, parser, visitor);
        Method visitObject_method = ModelReflection.findMethod(3286964089881762943L, key);
        try {
          visitObject_method.invoke(null, visitObject);
        } catch (java.lang.reflect.InvocationTargetException visitObject_ite) {

          // Unwrapping at this level and in every nested call lets a StopWalk thrown deep inside
          // reach the catch below instead of arriving wrapped in InvocationTargetException.
          throw visitObject_ite.getTargetException();
        }
      }
    } catch (StopWalk ignored) {
      // visitor asked to stop — normal termination
    }
    // The same visitor instance that was passed in is returned, whether the walk finished or
    // stopped early.
    return visitor;
  }

  /**
   * Visits one object. On entry the current token must be START_OBJECT; on a normal return the
   * parser is one token past the matching END_OBJECT. startName is the name the object was found
   * under, or null.
   */
  private static void visitObject(long key, String startName, JsonParser parser, JsonVisitor visitor)
          throws IOException, IllegalAccessException {
    // Four keys are derived from the caller's key by XOR, one per kind of outgoing call; failKey
    // serves both token checks.
    long beginKey = key ^ 0x3bfca8d57b00L;
    long fieldsKey = key ^ 0x452e48e9ced3L;
    long endKey = key ^ 0x5f2c0e49eeb0L;
    long failKey = key ^ 0x4ec6ebc9be52L;
    boolean flag = Flags.disabled();
    JsonToken current = parser.currentToken();
    // Either condition leads to the failure call with the offending token; the return below runs
    // only if that call comes back without throwing.
    if (flag || current != JsonToken.START_OBJECT) {

      Object[] fail_illegalToken = ModelReflection.packArgs(failKey, current);
      Method fail_illegalToken_method = ModelReflection.findMethod(-1187229678230572521L, key);
      try {
        fail_illegalToken_method.invoke(null, fail_illegalToken);
      } catch (java.lang.reflect.InvocationTargetException fail_illegalToken_ite) {
        throw sneakyThrow(fail_illegalToken_ite.getTargetException());
      }
      return;
    }

    // Name comes before key here, while the static calls lead with the key; each packed order must
    // match the parameter list of the method resolved for it.
    Object[] visitObject_onBeginObject = ModelReflection.packArgs(startName, beginKey);
    Method visitObject_onBeginObject_method = ModelReflection.findMethod(-1186739128324639056L, key);
    boolean descend;
    try {
      // Invoked on the visitor, so the resolved method is an instance method of it; the result is
      // unboxed, so a null return would throw NullPointerException.
      descend = (boolean) visitObject_onBeginObject_method.invoke(visitor, visitObject_onBeginObject);
    } catch (java.lang.reflect.InvocationTargetException visitObject_onBeginObject_ite) {

      throw sneakyThrow(visitObject_onBeginObject_ite.getTargetException());
    }
    if (descend) {
      // Moves from START_OBJECT onto the first FIELD_NAME, or straight onto END_OBJECT for an
      // empty object, which is where the member loop expects to start.
      parser.nextToken();

      Object[] visitObject_visitFields = ModelReflection.packArgs(parser, visitor, fieldsKey);
      Method visitObject_visitFields_method = ModelReflection.findMethod(-1186815797286772855L, key);
      try {
        visitObject_visitFields_method.invoke(null, visitObject_visitFields);
      } catch (java.lang.reflect.InvocationTargetException visitObject_visitFields_ite) {

        throw sneakyThrow(visitObject_visitFields_ite.getTargetException());
      }
    } else {
      // skipChildren jumps from START_OBJECT to its matching END_OBJECT without reporting anything
      // inside, landing on the same token the descend branch ends on.
      parser.skipChildren();
    }
    // Both branches must leave the parser on END_OBJECT; any other token here means the member
    // loop stopped somewhere else, and the failure call is made instead of the end callback.
    JsonToken end = parser.currentToken();
    if (end != JsonToken.END_OBJECT) {

      Object[] fail_illegalToken_1 = ModelReflection.packArgs(failKey, end);
      Method fail_illegalToken_1_method = ModelReflection.findMethod(-1187229678230572521L, key);
      try {
        fail_illegalToken_1_method.invoke(null, fail_illegalToken_1);
      } catch (java.lang.reflect.InvocationTargetException fail_illegalToken_1_ite) {

        throw sneakyThrow(fail_illegalToken_1_ite.getTargetException());
      }
      return;
    }

    // The end callback receives the same name as the begin callback, so a visitor can pair them
    // up.
    Object[] visitObject_onEndObject = ModelReflection.packArgs(startName, endKey);
    Method visitObject_onEndObject_method = ModelReflection.findMethod(-1187171433027542056L, key);
    boolean cont;
    try {
      cont = (boolean) visitObject_onEndObject_method.invoke(visitor, visitObject_onEndObject);
    } catch (java.lang.reflect.InvocationTargetException visitObject_onEndObject_ite) {

      throw sneakyThrow(visitObject_onEndObject_ite.getTargetException());
    }
    // A false result ends the whole walk, not just this object: StopWalk unwinds through every
    // enclosing visit up to the catch in parse.
    if (!cont) {
      throw new StopWalk();
    }
    // Steps past END_OBJECT so the caller finds the next member name, array element or closing
    // token as current.
    parser.nextToken();
  }

  /**
   * Loops over an object's members: each FIELD_NAME is read, the parser is moved onto its value,
   * and the resolved value visit is called, which leaves the parser on the next member or the
   * closing token.
   */
  private static void visitFields(JsonParser parser, JsonVisitor visitor, long key)
          throws IOException, IllegalAccessException {
    long valueKey = key ^ 0x476a377a4991L;
    long failKey = key ^ 0xbe8a3207081L;
    // When this flag is false, the loop body runs once, so at most one member is handled per call.
    boolean flag = Flags.enabled();
    while (true) {
      JsonToken tok = parser.currentToken();
      if (tok == JsonToken.FIELD_NAME) {
        // The name must be read before nextToken, which moves the current token onto the value.
        String fieldName = parser.getCurrentName();
        parser.nextToken();

        Object[] visitFields_visitValue = ModelReflection.packArgs(valueKey, fieldName, parser, visitor);
        Method m0 = ModelReflection.findMethod(2402028503054619255L, key);
        try {
          m0.invoke(null, visitFields_visitValue);
        } catch (java.lang.reflect.InvocationTargetException m0_ite) {

          throw sneakyThrow(m0_ite.getTargetException());
        }
      } else if (flag && (tok == JsonToken.END_OBJECT || tok == JsonToken.END_ARRAY)) break;
      else {
        // Any other token, such as a value with no preceding member name, is passed with its
        // derived key to the resolved failure method.
        Object[] fail_unknownField = ModelReflection.packArgs(failKey, tok);
        Method m1 = ModelReflection.findMethod(2401924707145891012L, key);
        try {
          m1.invoke(null, fail_unknownField);
        } catch (java.lang.reflect.InvocationTargetException m1_ite) {

          throw sneakyThrow(m1_ite.getTargetException());
        }
      }
      // Reached after a member or a failure call; with the flag true the loop continues until a
      // closing token breaks it.
      if (!flag) break;
    }
  }

  /**
   * Dispatches on the current token: scalars go straight to the visitor, objects and arrays to
   * their own visits, and anything else to a failure call. name is the member name, or null for
   * the root or an array element.
   */
  private static void visitValue(long key, String name, JsonParser parser, JsonVisitor visitor)
          throws IOException, IllegalAccessException {
    long scalarKey = key ^ 0x55f052bb3f03L;
    long objectKey = key ^ 0x2447f938742L;
    long arrayKey = key ^ 0x1a7614c3e040L;
    boolean flag = Flags.disabled();
    JsonToken tok = parser.currentToken();
    // isScalarValue is true for string, number, true, false and null tokens, so all of them take
    // this branch.
    if (tok.isScalarValue()) {

      // getText gives the token's text, so the number 42 reaches the visitor as "42" and a JSON
      // null as "null".
      Object[] visitValue_onScalar = ModelReflection.packArgs(name, scalarKey, parser.getText());
      Method visitValue_onScalar_method = ModelReflection.findMethod(7510495770060420582L, key);
      boolean descend;
      try {
        descend = (boolean) visitValue_onScalar_method.invoke(visitor, visitValue_onScalar);
      } catch (java.lang.reflect.InvocationTargetException visitValue_onScalar_ite) {

        throw sneakyThrow(visitValue_onScalar_ite.getTargetException());
      }
      // Despite its name, descend acts as a continue flag here: false stops the whole walk through
      // StopWalk.
      if (!descend) {
        throw new StopWalk();
      }
      // Moves past the scalar, keeping the rule that each value visit leaves the parser after its
      // value.
      parser.nextToken();
    } else if (tok == JsonToken.START_OBJECT) {

      // The member name travels with the nested object so its begin and end callbacks can report
      // it.
      Object[] visitObject_nested = ModelReflection.packArgs(objectKey, name, parser, visitor);
      Method visitObject_nested_method = ModelReflection.findMethod(7510566719062432216L, key);
      try {
        visitObject_nested_method.invoke(null, visitObject_nested);
      } catch (java.lang.reflect.InvocationTargetException visitObject_nested_ite) {

        throw sneakyThrow(visitObject_nested_ite.getTargetException());
      }
    } else if (tok == JsonToken.START_ARRAY) {

      // The argument order differs from the object case: name, parser and visitor come first, and
      // the key comes last.
      Object[] visitArray_nested = ModelReflection.packArgs(name, parser, visitor, arrayKey);
      Method visitArray_nested_method = ModelReflection.findMethod(7549551442885955687L, key);
      try {
        visitArray_nested_method.invoke(null, visitArray_nested);
      } catch (java.lang.reflect.InvocationTargetException visitArray_nested_ite) {

        throw sneakyThrow(visitArray_nested_ite.getTargetException());
      }
    } else {

      // Reached for tokens such as FIELD_NAME or END_OBJECT in a value position. The message joins
      // a decoded table entry with the token's enum name, and only the low 32 bits of the key go
      // to decodeString.
      Object[] fail_nonValue = ModelReflection.packArgs(decodeString(649976130 + 16696, -649976130-25018, (int)(key)) + tok.name());
      Method fail_nonValue_method = ModelReflection.findMethod(7549464159272639385L, key);
      try {
        fail_nonValue_method.invoke(null, fail_nonValue);
      } catch (java.lang.reflect.InvocationTargetException fail_nonValue_ite) {

        throw sneakyThrow(fail_nonValue_ite.getTargetException());
      }
    }
  }

  /**
   * Visits one array with the same token contract as the object visit: entered on START_ARRAY and
   * left one token past the matching END_ARRAY.
   */
  private static void visitArray(String startName, JsonParser parser, JsonVisitor visitor, long key)
          throws IOException, IllegalAccessException {
    // Keys for begin, element, end and failure calls are derived separately; failKey serves both
    // token checks below.
    long beginKey = key ^ 0x601efb3271feL;
    long elementKey = key ^ 0x1a7614c3e040L;
    long endKey = key ^ 0x4659727373a7L;
    long failKey = key ^ 0x56f48099d950L;
    boolean flag = Flags.disabled();
    JsonToken current = parser.currentToken();
    // Either condition leads to the failure call with the current token, and the method returns if
    // that call does not throw.
    if (flag || current != JsonToken.START_ARRAY) {

      Object[] fail_illegalToken_2 = ModelReflection.packArgs(failKey, current);
      Method fail_illegalToken_2_method = ModelReflection.findMethod(-8609751263190215403L, key);
      try {
        fail_illegalToken_2_method.invoke(null, fail_illegalToken_2);
      } catch (java.lang.reflect.InvocationTargetException fail_illegalToken_2_ite) {

        throw sneakyThrow(fail_illegalToken_2_ite.getTargetException());
      }
      return;
    }

    // Here the key comes first and the name second, the reverse of the end callback's order below.
    Object[] visitArray_onBeginArray = ModelReflection.packArgs(beginKey, startName);
    Method visitArray_onBeginArray_method = ModelReflection.findMethod(-8609590608739825621L, key);
    boolean descend;
    try {
      // Invoked on the visitor; a false result skips the elements but still reports the end of the
      // array.
      descend = (boolean) visitArray_onBeginArray_method.invoke(visitor, visitArray_onBeginArray);
    } catch (java.lang.reflect.InvocationTargetException visitArray_onBeginArray_ite) {

      throw sneakyThrow(visitArray_onBeginArray_ite.getTargetException());
    }
    if (descend) {
      // Steps onto the first element, or onto END_ARRAY for an empty array, in which case the loop
      // body never runs.
      parser.nextToken();
      // Each element visit must move the parser past its element; the loop relies on that to reach
      // END_ARRAY.
      while (parser.currentToken() != JsonToken.END_ARRAY) {

        // Elements have no name, so null goes in the name position, and each element gets the same
        // derived key.
        Object[] visitValue_element = ModelReflection.packArgs(elementKey, null, parser, visitor);
        Method visitValue_element_method = ModelReflection.findMethod(-8609504600496096346L, key);
        try {
          visitValue_element_method.invoke(null, visitValue_element);
        } catch (java.lang.reflect.InvocationTargetException visitValue_element_ite) {

          throw sneakyThrow(visitValue_element_ite.getTargetException());
        }
      }
    } else {
      // skipChildren moves from START_ARRAY to the matching END_ARRAY, so both branches end on the
      // same token.
      parser.skipChildren();
    }
    JsonToken end = parser.currentToken();
    // A token other than END_ARRAY here goes to the same failure method used on entry.
    if (end != JsonToken.END_ARRAY) {

      Object[] fail_illegalToken_3 = ModelReflection.packArgs(failKey, end);
      Method fail_illegalToken_3_method = ModelReflection.findMethod(-8609751263190215403L, key);
      try {
        fail_illegalToken_3_method.invoke(null, fail_illegalToken_3);
      } catch (java.lang.reflect.InvocationTargetException fail_illegalToken_3_ite) {

        throw sneakyThrow(fail_illegalToken_3_ite.getTargetException());
      }
      return;
    }

    // The end callback gets the same startName as the begin callback, so nested arrays can be
    // paired up.
    Object[] visitArray_onEndArray = ModelReflection.packArgs(startName, endKey);
    Method visitArray_onEndArray_method = ModelReflection.findMethod(-8608819600962426033L, key);
    boolean cont;
    try {
      cont = (boolean) visitArray_onEndArray_method.invoke(visitor, visitArray_onEndArray);
    } catch (java.lang.reflect.InvocationTargetException visitArray_onEndArray_ite) {

      throw sneakyThrow(visitArray_onEndArray_ite.getTargetException());
    }
    // As with objects, a false end result stops the entire walk rather than just this array.
    if (!cont) {
      throw new StopWalk();
    }
    // Steps past END_ARRAY so the enclosing loop sees the next element, member or closing token.
    parser.nextToken();
  }

  /**
   * Builds a message from a decoded table entry plus the token's enum name and passes it as the
   * only argument to a static method resolved by id and key.
   */
  private static void reportToken(long key, JsonToken tok) throws IOException, IllegalAccessException {

    // The (int) cast keeps only the low 32 bits of the key for the string lookup, while findMethod
    // gets the full long.
    Object[] fail_nonValue_1 = ModelReflection.packArgs(decodeString(-1293660900-10673, 1293660900 + 8394, (int)(key)) + tok.name());
    Method fail_nonValue_1_method = ModelReflection.findMethod(5896717306413130377L, key);
    try {
      fail_nonValue_1_method.invoke(null, fail_nonValue_1);
    } catch (java.lang.reflect.InvocationTargetException fail_nonValue_1_ite) {

      throw sneakyThrow(fail_nonValue_1_ite.getTargetException());
    }
  }

  private static void fail(String message) throws IOException {
    // Never returns normally: every call ends by throwing ParseError with the given message.
    throw new ParseError(message);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the original throwable is rethrown
    // unchanged; callers write throw sneakyThrow(...) so the compiler treats that line as ending
    // the branch.
    throw (T) thrown;
  }

  /**
   * Encoded table entries filled once by the static initializer; decodeString reads them by index.
   */
  private static final String[] strings;

  /**
   * One slot per table entry; a null slot means that entry has not been decoded yet.
   */
  private static final String[] stringCache;

  // Unpacks the encrypted string table.
  static {
    // The table holds exactly two entries; the loop below writes one entry per chunk.
    String[] decoded = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk length is fixed; each later chunk's length is read from the character just
    // after the previous chunk.
    char chunkLength = '\u0011';
    int offset = -1;
    while (true) {
      // Starting at -1, the first increment lands on 0; on later passes it skips the length
      // character that was just read.
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int salt;
        // The salt cycles through seven values by position, so position 7 uses the same salt as
        // position 0.
        switch (pos % 7) {
          case 0:
            salt = 103;
            break;
          case 1:
            salt = 109;
            break;
          case 2:
            salt = 96;
            break;
          case 3:
            salt = 78;
            break;
          case 4:
            salt = 55;
            break;
          case 5:
            salt = 38;
            break;
          default:
            salt = 35;
            break;
        }
        // Each character is XORed with 113 XOR salt; XOR is its own inverse, so the same step both
        // encodes and decodes.
        chars[pos] = (char) (chars[pos] ^ (113 ^ salt));
        pos++;
      } while (pos < chars.length);
      decoded[count++] = new String(chars).intern();
      // offset now points at the next length character, if any; reaching the end of the packed
      // text ends the loop.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    strings = decoded;
    // Same size as the encoded table; slots stay null until decodeString first fills them.
    stringCache = new String[2];
  }

  // Decodes an entry of the string table once and caches it.
  private static String decodeString(int id, int salt, int key) {
    // Index is id XOR key XOR 0x763F, masked to 16 bits, and must land on 0 or 1. For example, an
    // XOR result of 0x10001 gives index 1 after the mask.
    int index = (id ^ key ^ 0x763F) & 0xFFFF;
    // Decoding happens once per entry; later calls return the cached string.
    if (stringCache[index] == null) {
      char[] chars = strings[index].toCharArray();
      int shift;
      // The low byte of the first encoded character selects a per-string shift from a fixed
      // mapping; cases cover 0 to 254, and the default covers 255.
      switch (chars[0] & 0xFF) {
        case 0:
          shift = 26;
          break;
        case 1:
          shift = 2;
          break;
        case 2:
          shift = 240;
          break;
        case 3:
          shift = 229;
          break;
        case 4:
          shift = 116;
          break;
        case 5:
          shift = 82;
          break;
        case 6:
          shift = 97;
          break;
        case 7:
          shift = 182;
          break;
        case 8:
          shift = 17;
          break;
        case 9:
          shift = 142;
          break;
        case 10:
          shift = 68;
          break;
        case 11:
          shift = 13;
          break;
        case 12:
          shift = 214;
          break;
        case 13:
          shift = 114;
          break;
        case 14:
          shift = 197;
          break;
        case 15:
          shift = 206;
          break;
        case 16:
          shift = 7;
          break;
        case 17:
          shift = 228;
          break;
        case 18:
          shift = 207;
          break;
        case 19:
          shift = 232;
          break;
        case 20:
          shift = 165;
          break;
        case 21:
          shift = 155;
          break;
        case 22:
          shift = 10;
          break;
        case 23:
          shift = 33;
          break;
        case 24:
          shift = 230;
          break;
        case 25:
          shift = 69;
          break;
        case 26:
          shift = 202;
          break;
        case 27:
          shift = 107;
          break;
        case 28:
          shift = 78;
          break;
        case 29:
          shift = 242;
          break;
        case 30:
          shift = 121;
          break;
        case 31:
          shift = 154;
          break;
        case 32:
          shift = 53;
          break;
        case 33:
          shift = 35;
          break;
        case 34:
          shift = 86;
          break;
        case 35:
          shift = 134;
          break;
        case 36:
          shift = 135;
          break;
        case 37:
          shift = 56;
          break;
        case 38:
          shift = 0;
          break;
        case 39:
          shift = 190;
          break;
        case 40:
          shift = 179;
          break;
        case 41:
          shift = 188;
          break;
        case 42:
          shift = 60;
          break;
        case 43:
          shift = 193;
          break;
        case 44:
          shift = 51;
          break;
        case 45:
          shift = 175;
          break;
        case 46:
          shift = 100;
          break;
        case 47:
          shift = 47;
          break;
        case 48:
          shift = 172;
          break;
        case 49:
          shift = 223;
          break;
        case 50:
          shift = 23;
          break;
        case 51:
          shift = 87;
          break;
        case 52:
          shift = 149;
          break;
        case 53:
          shift = 251;
          break;
        case 54:
          shift = 5;
          break;
        case 55:
          shift = 195;
          break;
        case 56:
          shift = 171;
          break;
        case 57:
          shift = 12;
          break;
        case 58:
          shift = 21;
          break;
        case 59:
          shift = 128;
          break;
        case 60:
          shift = 201;
          break;
        case 61:
          shift = 156;
          break;
        case 62:
          shift = 37;
          break;
        case 63:
          shift = 62;
          break;
        case 64:
          shift = 6;
          break;
        case 65:
          shift = 249;
          break;
        case 66:
          shift = 119;
          break;
        case 67:
          shift = 115;
          break;
        case 68:
          shift = 67;
          break;
        case 69:
          shift = 20;
          break;
        case 70:
          shift = 70;
          break;
        case 71:
          shift = 108;
          break;
        case 72:
          shift = 145;
          break;
        case 73:
          shift = 153;
          break;
        case 74:
          shift = 22;
          break;
        case 75:
          shift = 75;
          break;
        case 76:
          shift = 173;
          break;
        case 77:
          shift = 176;
          break;
        case 78:
          shift = 55;
          break;
        case 79:
          shift = 41;
          break;
        case 80:
          shift = 31;
          break;
        case 81:
          shift = 137;
          break;
        case 82:
          shift = 243;
          break;
        case 83:
          shift = 43;
          break;
        case 84:
          shift = 209;
          break;
        case 85:
          shift = 157;
          break;
        case 86:
          shift = 208;
          break;
        case 87:
          shift = 226;
          break;
        case 88:
          shift = 174;
          break;
        case 89:
          shift = 63;
          break;
        case 90:
          shift = 151;
          break;
        case 91:
          shift = 64;
          break;
        case 92:
          shift = 196;
          break;
        case 93:
          shift = 46;
          break;
        case 94:
          shift = 81;
          break;
        case 95:
          shift = 212;
          break;
        case 96:
          shift = 164;
          break;
        case 97:
          shift = 180;
          break;
        case 98:
          shift = 96;
          break;
        case 99:
          shift = 189;
          break;
        case 100:
          shift = 52;
          break;
        case 101:
          shift = 34;
          break;
        case 102:
          shift = 140;
          break;
        case 103:
          shift = 49;
          break;
        case 104:
          shift = 169;
          break;
        case 105:
          shift = 144;
          break;
        case 106:
          shift = 152;
          break;
        case 107:
          shift = 158;
          break;
        case 108:
          shift = 217;
          break;
        case 109:
          shift = 255;
          break;
        case 110:
          shift = 48;
          break;
        case 111:
          shift = 210;
          break;
        case 112:
          shift = 166;
          break;
        case 113:
          shift = 125;
          break;
        case 114:
          shift = 42;
          break;
        case 115:
          shift = 129;
          break;
        case 116:
          shift = 162;
          break;
        case 117:
          shift = 29;
          break;
        case 118:
          shift = 8;
          break;
        case 119:
          shift = 110;
          break;
        case 120:
          shift = 177;
          break;
        case 121:
          shift = 218;
          break;
        case 122:
          shift = 95;
          break;
        case 123:
          shift = 186;
          break;
        case 124:
          shift = 170;
          break;
        case 125:
          shift = 123;
          break;
        case 126:
          shift = 213;
          break;
        case 127:
          shift = 192;
          break;
        case 128:
          shift = 59;
          break;
        case 129:
          shift = 222;
          break;
        case 130:
          shift = 89;
          break;
        case 131:
          shift = 219;
          break;
        case 132:
          shift = 15;
          break;
        case 133:
          shift = 205;
          break;
        case 134:
          shift = 198;
          break;
        case 135:
          shift = 19;
          break;
        case 136:
          shift = 66;
          break;
        case 137:
          shift = 159;
          break;
        case 138:
          shift = 39;
          break;
        case 139:
          shift = 118;
          break;
        case 140:
          shift = 36;
          break;
        case 141:
          shift = 185;
          break;
        case 142:
          shift = 79;
          break;
        case 143:
          shift = 120;
          break;
        case 144:
          shift = 57;
          break;
        case 145:
          shift = 211;
          break;
        case 146:
          shift = 139;
          break;
        case 147:
          shift = 253;
          break;
        case 148:
          shift = 239;
          break;
        case 149:
          shift = 225;
          break;
        case 150:
          shift = 106;
          break;
        case 151:
          shift = 147;
          break;
        case 152:
          shift = 136;
          break;
        case 153:
          shift = 85;
          break;
        case 154:
          shift = 221;
          break;
        case 155:
          shift = 245;
          break;
        case 156:
          shift = 32;
          break;
        case 157:
          shift = 4;
          break;
        case 158:
          shift = 65;
          break;
        case 159:
          shift = 237;
          break;
        case 160:
          shift = 104;
          break;
        case 161:
          shift = 3;
          break;
        case 162:
          shift = 122;
          break;
        case 163:
          shift = 74;
          break;
        case 164:
          shift = 101;
          break;
        case 165:
          shift = 247;
          break;
        case 166:
          shift = 18;
          break;
        case 167:
          shift = 105;
          break;
        case 168:
          shift = 216;
          break;
        case 169:
          shift = 38;
          break;
        case 170:
          shift = 163;
          break;
        case 171:
          shift = 194;
          break;
        case 172:
          shift = 72;
          break;
        case 173:
          shift = 161;
          break;
        case 174:
          shift = 11;
          break;
        case 175:
          shift = 244;
          break;
        case 176:
          shift = 98;
          break;
        case 177:
          shift = 84;
          break;
        case 178:
          shift = 93;
          break;
        case 179:
          shift = 27;
          break;
        case 180:
          shift = 252;
          break;
        case 181:
          shift = 235;
          break;
        case 182:
          shift = 224;
          break;
        case 183:
          shift = 25;
          break;
        case 184:
          shift = 132;
          break;
        case 185:
          shift = 204;
          break;
        case 186:
          shift = 102;
          break;
        case 187:
          shift = 50;
          break;
        case 188:
          shift = 138;
          break;
        case 189:
          shift = 73;
          break;
        case 190:
          shift = 14;
          break;
        case 191:
          shift = 90;
          break;
        case 192:
          shift = 94;
          break;
        case 193:
          shift = 24;
          break;
        case 194:
          shift = 54;
          break;
        case 195:
          shift = 9;
          break;
        case 196:
          shift = 99;
          break;
        case 197:
          shift = 91;
          break;
        case 198:
          shift = 109;
          break;
        case 199:
          shift = 111;
          break;
        case 200:
          shift = 61;
          break;
        case 201:
          shift = 184;
          break;
        case 202:
          shift = 191;
          break;
        case 203:
          shift = 141;
          break;
        case 204:
          shift = 248;
          break;
        case 205:
          shift = 112;
          break;
        case 206:
          shift = 167;
          break;
        case 207:
          shift = 234;
          break;
        case 208:
          shift = 133;
          break;
        case 209:
          shift = 126;
          break;
        case 210:
          shift = 200;
          break;
        case 211:
          shift = 16;
          break;
        case 212:
          shift = 143;
          break;
        case 213:
          shift = 77;
          break;
        case 214:
          shift = 92;
          break;
        case 215:
          shift = 220;
          break;
        case 216:
          shift = 58;
          break;
        case 217:
          shift = 124;
          break;
        case 218:
          shift = 187;
          break;
        case 219:
          shift = 199;
          break;
        case 220:
          shift = 117;
          break;
        case 221:
          shift = 183;
          break;
        case 222:
          shift = 30;
          break;
        case 223:
          shift = 80;
          break;
        case 224:
          shift = 44;
          break;
        case 225:
          shift = 76;
          break;
        case 226:
          shift = 71;
          break;
        case 227:
          shift = 203;
          break;
        case 228:
          shift = 130;
          break;
        case 229:
          shift = 233;
          break;
        case 230:
          shift = 254;
          break;
        case 231:
          shift = 168;
          break;
        case 232:
          shift = 88;
          break;
        case 233:
          shift = 231;
          break;
        case 234:
          shift = 241;
          break;
        case 235:
          shift = 215;
          break;
        case 236:
          shift = 127;
          break;
        case 237:
          shift = 113;
          break;
        case 238:
          shift = 148;
          break;
        case 239:
          shift = 40;
          break;
        case 240:
          shift = 238;
          break;
        case 241:
          shift = 178;
          break;
        case 242:
          shift = 236;
          break;
        case 243:
          shift = 227;
          break;
        case 244:
          shift = 150;
          break;
        case 245:
          shift = 1;
          break;
        case 246:
          shift = 103;
          break;
        case 247:
          shift = 83;
          break;
        case 248:
          shift = 146;
          break;
        case 249:
          shift = 160;
          break;
        case 250:
          shift = 131;
          break;
        case 251:
          shift = 181;
          break;
        case 252:
          shift = 246;
          break;
        case 253:
          shift = 250;
          break;
        case 254:
          shift = 45;
          break;
        default:
          shift = 28;
          break;
      }
      // salt XOR key supplies two key bytes: the low byte seeds even positions and the next byte
      // seeds odd positions, each reduced by shift.
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xFF) - shift;
      // Wraps into 0 to 255. For example, a low byte of 10 with a shift of 26 gives -16, corrected
      // to 240.
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Same reduction for the second byte, taken from bits 8 to 15 of the mixed value.
      int oddKey = ((mixed & 0xFFFF) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions each keep their own rolling key, so each decoded character depends
      // on earlier characters of the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After decoding, the key is rotated right by three bits within a byte and XORed with
          // the decoded character; the mask keeps it in 0 to 255.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
        }
      }
      // Stored interned, so later calls and equal strings share one instance.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }
}
