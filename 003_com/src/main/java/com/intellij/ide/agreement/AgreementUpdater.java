/*
 * Refreshes the locally stored text of an end-user agreement that the user has already accepted.
 * The constructor fixes the product code, agreement id, release build date and EAP flag for the
 * object's lifetime. refreshAgreement reads the accepted version, walks a chain of reflective
 * calls to obtain a service, an action, an asset and a content code and name, then hands them to
 * obtainAgreement. obtainAgreement sends the request reflectively, checks the ResponseCode, and
 * stores non-empty content through EndUserAgreement.updateContent or logs the outcome. Every log
 * text and the date pattern come from decodeString, which reads the string table built in the
 * static initializer and caches each decoded entry.
 */
package com.intellij.ide.agreement;

import com.intellij.assets.model.Asset;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.ide.remote.ExitAction;
import com.intellij.ide.remote.license.CachedAsset;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ModelReflection;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;
import com.jetbrains.beaninfo.StringTable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AgreementUpdater {
  /**
   * Created last in the static initializer from a decoded name, because decodeString needs
   * stringTable and decodedCache to be assigned first.
   */
  private static final Logger LOG;
  private static final String decodedKey;

  @NotNull private final String productCode;
  @NotNull private final String agreementId;
  /**
   * Major release build date, formatted with a decoded pattern and parsed into a long; sent with
   * every agreement request.
   */
  private final long buildDate;
  /**
   * True for EAP builds; also sent with every agreement request.
   */
  private final boolean eap;

  /**
   * Encoded entries filled by the static initializer and indexed by the slot that decodeString
   * computes.
   */
  private static final String[] stringTable;
  /**
   * Decoded counterparts of stringTable, filled lazily, so each slot is decoded at most once.
   */
  private static final String[] decodedCache;

  // Decodes the encoded string table, then resolves the static strings
  static {
    // Only the low 32 bits are used, since every decodeString call passes (int)key.
    long key = 9437792301530L;
    String[] table = new String[23];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    // The first segment has a fixed length; after that, the character that follows each segment
    // gives the length of the next one.
    int segmentLength = 8;
    // Starts at -1 because the loop pre-increments, so the first segment begins at index 0 and
    // later pre-increments step past each length character.
    int pos = -1;
    int salt = 78;
    boolean lastBlob = false;
    while (true) {
      pos++;
      char[] chars = blob.substring(pos, pos + segmentLength).toCharArray();
      int i = 0;
      // Each character is XORed with salt ^ mask, where mask cycles through seven constants by i %
      // 7; for example, at i = 0 with salt 78 the character is XORed with 78 ^ 12 = 66.
      do {
        int mask;
        switch (i % 7) {
          case 0: mask = 12; break;
          case 1: mask = 71; break;
          case 2: mask = 88; break;
          case 3: mask = 55; break;
          case 4: mask = 77; break;
          case 5: mask = 57; break;
          default: mask = 86; break;
        }
        chars[i] = (char)(chars[i] ^ (salt ^ mask));
        i++;
      }
      while (i < chars.length);
      // count advances once per segment, and the table has room for 23 entries.
      table[count++] = new String(chars).intern();
      pos += segmentLength;
      // While data remains, the character at pos becomes the next segment length and the loop
      // decodes another segment.
      if (pos < blobLength) {
        segmentLength = blob.charAt(pos);
        continue;
      }
      // The second blob ends the loop, so at most two blobs are processed.
      if (lastBlob) {
        break;
      }
      // Switches to the second blob, which uses a first segment length of 15 and salt 64.
      blob = "";
      blobLength = "".length();
      segmentLength = 15;
      pos = -1;
      salt = 64;
      lastBlob = true;
    }
    // Both arrays must be assigned before the decodeString calls below, which index them.
    stringTable = table;
    decodedCache = new String[23];
    decodedKey = decodeString(-1749136184, -1749137376, (int)key);
    LOG = Logger.getInstance(decodeString(-1749129150 - 7021, -1749129150 - 4860, (int)key));
  }

  /**
   * Reads the shadow ApplicationInfo once, so later changes to it do not affect buildDate or eap
   * for this object.
   */
  public AgreementUpdater(@NotNull String productCode, @NotNull String agreementId) {
    long key = 8066324907261L;
    this.productCode = productCode;
    this.agreementId = agreementId;
    ApplicationInfoEx info = ApplicationInfoImpl.getShadowInstance();
    // Locale.US keeps the formatted digits ASCII for Long.parseLong; a pattern that yields
    // non-digit characters would make the constructor throw NumberFormatException.
    buildDate = Long.parseLong(new SimpleDateFormat(decodeString(-376301970 - 7285, -376301970 - 23349, (int)key), Locale.US)
                                 .format(info.getMajorReleaseBuildDate().getTime()));
    eap = info.isEAP();
  }

  @NotNull
  private Version getAcceptedVersion() {
    // Delegates to EndUserAgreement; refreshAgreement treats an unknown result as "nothing
    // accepted" and stops.
    return EndUserAgreement.getAcceptedVersion(agreementId);
  }

  /**
   * Never throws to its caller: failures in the reflective chain and in obtainAgreement are caught
   * and dropped, which leaves the stored agreement unchanged.
   */
  public void refreshAgreement() {
    long key = 139979869907437L;
    // Each derived key is the method key XORed with its own constant and gives
    // ModelReflection.buildArgs the argument array for one reflective call.
    long serviceKey = key ^ 0x694ee7d1ad39L;
    long actionKey = key ^ 0x5242f8d0007aL;
    long assetKey = key ^ 0x5a93697a4325L;
    long providerKey = key ^ 0x7269bafbedd8L;
    long providerValueKey = key ^ 0x42c6f68bbf60L;
    long fallbackCodeKey = key ^ 0x7a801ae675b7L;
    long nameKey = key ^ 0x2da8e11b12aaL;
    Version version = getAcceptedVersion();
    // If no version is accepted, no request is made and nothing is logged.
    if (version.isUnknown()) {
      return;
    }
    // Logs the agreement id between two decoded fragments before any remote work starts.
    LOG.info(decodeString(1704172140 + (char)-17796, -1704172140 + -(char)-30750, (int)key) + agreementId
             + decodeString(1704172140 + (char)-17793, 1704172140 + (char)-30475, (int)key));

    try {
      String name = null;
      Object[] args = ModelReflection.buildArgs(serviceKey);
      // Every step follows the same pattern: find a Method, invoke it, and unwrap
      // InvocationTargetException so the callee's own exception reaches the outer catch.
      Method method = ModelReflection.findMethod(-1686159543524619588L, key);
      AbstractRemoteService service;
      try {
        // Invoked with a null receiver, and the resulting service becomes the receiver of the next
        // call.
        service = (AbstractRemoteService)method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args2 = ModelReflection.buildArgs(actionKey);
      Method method2 = ModelReflection.findMethod(-1717549664585054638L, key);
      ExitAction action;
      try {
        // The action comes from the service, and the asset is read from it next.
        action = (ExitAction)method2.invoke(service, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args3 = ModelReflection.buildArgs(assetKey);
      Method method3 = ModelReflection.findMethod(-1700496067974196239L, key);
      Asset agreement;
      try {
        // The asset may or may not be a CachedAsset, and only the CachedAsset branch below reads a
        // name and fallback code from it.
        agreement = (Asset)method3.invoke(action, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args4 = ModelReflection.buildArgs(providerKey);
      Method method4 = ModelReflection.findMethod(-1441353738482639201L, key);
      Object provider;
      try {
        // Another call with a null receiver, independent of the service chain, that yields the
        // provider for the content code.
        provider = method4.invoke(null, args4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args5 = ModelReflection.buildArgs(providerValueKey);
      Method method5 = ModelReflection.findMethod(-1676534748841207552L, key);
      Object providerValue;
      try {
        providerValue = method5.invoke(provider, args5);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] args6 = ModelReflection.noArgs();
      Method method6 = ModelReflection.findMethod(-1676951203915388870L, key);
      String code;
      try {
        // May be null; that case is handled only for CachedAsset assets.
        code = (String)method6.invoke(providerValue, args6);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // For other asset types, name stays null and code keeps the provider's value, and both are
      // passed on as nullable arguments.
      if (agreement instanceof CachedAsset) {
        CachedAsset cachedAgreement = (CachedAsset)agreement;
        // The fallback code is read only when the provider gave none, so a non-null provider code
        // takes precedence.
        if (code == null) {
          Object[] args7 = ModelReflection.buildArgs(fallbackCodeKey);
          Method method7 = ModelReflection.findMethod(-1441798172725217220L, key);
          try {
            code = (String)method7.invoke(cachedAgreement, args7);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        Object[] args8 = ModelReflection.buildArgs(nameKey);
        Method method8 = ModelReflection.findMethod(-1694573922025089687L, key);
        try {
          name = (String)method8.invoke(cachedAgreement, args8);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // The inner catch means a failed request is ignored in the same way as a failed lookup.
      try {
        obtainAgreement(version, name, code);
      } catch (Throwable ignored) {
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Declares checked exceptions, but everything thrown leaves through rethrowUnchecked, which
   * rethrows the original throwable without wrapping it.
   */
  private void obtainAgreement(@NotNull Version version, @Nullable String contentJsonName, @Nullable String contentFileName) throws IOException, StringTable {
    try {
      long key = 118732118403265L;
      // Passed as the second element of the request arguments.
      long requestKey = key ^ 0x6f429d4ffb6bL;
      // Holds the failure text, taken either from a non-OK response or from a caught exception's
      // message, for the log lines below.
      String error = null;

      try {
        try {
          // Argument order: product code, request key, agreement id, version text, content name,
          // content code, null, buildDate, eap.
          Object[] args = ModelReflection.buildArgs(
            productCode,
            requestKey,
            agreementId,
            version.toString(),
            contentJsonName,
            contentFileName,
            null, buildDate, eap);
          Method method = ModelReflection.findMethod(-6253176973466606347L, key);
          ObtainAgreementResponse response;
          try {
            response = (ObtainAgreementResponse)method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] args2 = ModelReflection.noArgs();
          Method method2 = ModelReflection.findMethod(-5986757410771214034L, key);
          ResponseCode responseCode;
          try {
            responseCode = (ResponseCode)method2.invoke(response, args2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          // Only an OK response is read for content; any other code reads the error text instead
          // and stores nothing.
          if (responseCode == ResponseCode.OK) {
            String content;
            Object[] args3 = ModelReflection.noArgs();
            Method method3 = ModelReflection.findMethod(-5986013954282007206L, key);
            try {
              content = (String)method3.invoke(response, args3);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            // Null or empty content is only logged, so a blank response never overwrites the
            // stored agreement text.
            if (content != null && !content.isEmpty()) {
              LOG.info(decodeString(-2042463810 - 25592, 2042463810 + 1096, (int)key) + agreementId
                       + decodeString(-2042463810 - 25597, -2042463810 - 11583, (int)key));
              EndUserAgreement.updateContent(agreementId, content);
            }
            else {
              LOG.info(decodeString(-2042463810 - 25598, -2042463810 - 18737, (int)key) + agreementId
                       + decodeString(-2042463810 - 25595, 2042463810 + 26167, (int)key));
            }
          }
          else {
            Object[] args4 = ModelReflection.noArgs();
            Method method4 = ModelReflection.findMethod(-5986808232779046230L, key);
            try {
              // Logged after the try blocks; a non-OK response does not throw.
              error = (String)method4.invoke(response, args4);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        catch (IOException | StringTable e) {
          // The message is recorded before rethrowing so the outer handler can log it, and it may
          // itself be null.
          error = e.getMessage();
          throw e;
        }
      }
      catch (Throwable e) {
        // Logs only when some error text was captured, then rethrows the same throwable unchanged.
        if (error != null) {
          LOG.info(decodeString(-2042463810 - 25586, -2042463810 - 1587, (int)key) + agreementId
                   + decodeString(-2042463810 - 25583, -2042463810 - 20288, (int)key) + error);
        }
        throw e;
      }
      // Reached only without an exception, so it logs the text of a non-OK response.
      if (error != null) {
        LOG.info(decodeString(-2042463810 - 25596, 2042463810 + 9801, (int)key) + agreementId
                 + decodeString(-2042463810 - 25585, 2042463810 + 28836, (int)key) + error);
      }
    }
    catch (Throwable t) {
      // rethrowUnchecked always throws, and the throw keyword only tells the compiler that this
      // path ends.
      throw rethrowUnchecked(t);
    }
  }

  // Decodes an entry of the string table and caches the result
  private static String decodeString(int id, int mask, int key) {
    // The slot is the low 16 bits of id ^ key ^ a constant, so different id and key pairs can
    // select the same cached entry.
    int slot = (id ^ key ^ 0xffffbd04) & 0xffff;
    if (decodedCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      int shift;
      // The low byte of the entry's first character picks a shift from a fixed 256-way table; for
      // example, a first character of 5 gives shift 91.
      switch (chars[0] & 0xff) {
        case 0: shift = 26; break;
        case 1: shift = 102; break;
        case 2: shift = 158; break;
        case 3: shift = 136; break;
        case 4: shift = 105; break;
        case 5: shift = 91; break;
        case 6: shift = 116; break;
        case 7: shift = 247; break;
        case 8: shift = 101; break;
        case 9: shift = 203; break;
        case 10: shift = 212; break;
        case 11: shift = 232; break;
        case 12: shift = 90; break;
        case 13: shift = 23; break;
        case 14: shift = 30; break;
        case 15: shift = 165; break;
        case 16: shift = 58; break;
        case 17: shift = 179; break;
        case 18: shift = 166; break;
        case 19: shift = 221; break;
        case 20: shift = 88; break;
        case 21: shift = 133; break;
        case 22: shift = 143; break;
        case 23: shift = 156; break;
        case 24: shift = 176; break;
        case 25: shift = 85; break;
        case 26: shift = 128; break;
        case 27: shift = 152; break;
        case 28: shift = 82; break;
        case 29: shift = 135; break;
        case 30: shift = 187; break;
        case 31: shift = 138; break;
        case 32: shift = 122; break;
        case 33: shift = 225; break;
        case 34: shift = 239; break;
        case 35: shift = 234; break;
        case 36: shift = 41; break;
        case 37: shift = 52; break;
        case 38: shift = 33; break;
        case 39: shift = 132; break;
        case 40: shift = 49; break;
        case 41: shift = 21; break;
        case 42: shift = 37; break;
        case 43: shift = 93; break;
        case 44: shift = 120; break;
        case 45: shift = 53; break;
        case 46: shift = 74; break;
        case 47: shift = 191; break;
        case 48: shift = 188; break;
        case 49: shift = 14; break;
        case 50: shift = 140; break;
        case 51: shift = 3; break;
        case 52: shift = 178; break;
        case 53: shift = 155; break;
        case 54: shift = 180; break;
        case 55: shift = 110; break;
        case 56: shift = 172; break;
        case 57: shift = 20; break;
        case 58: shift = 208; break;
        case 59: shift = 109; break;
        case 60: shift = 61; break;
        case 61: shift = 243; break;
        case 62: shift = 139; break;
        case 63: shift = 164; break;
        case 64: shift = 171; break;
        case 65: shift = 75; break;
        case 66: shift = 201; break;
        case 67: shift = 45; break;
        case 68: shift = 148; break;
        case 69: shift = 181; break;
        case 70: shift = 63; break;
        case 71: shift = 0; break;
        case 72: shift = 86; break;
        case 73: shift = 245; break;
        case 74: shift = 186; break;
        case 75: shift = 77; break;
        case 76: shift = 65; break;
        case 77: shift = 175; break;
        case 78: shift = 17; break;
        case 79: shift = 4; break;
        case 80: shift = 80; break;
        case 81: shift = 2; break;
        case 82: shift = 50; break;
        case 83: shift = 202; break;
        case 84: shift = 89; break;
        case 85: shift = 237; break;
        case 86: shift = 210; break;
        case 87: shift = 251; break;
        case 88: shift = 170; break;
        case 89: shift = 66; break;
        case 90: shift = 145; break;
        case 91: shift = 207; break;
        case 92: shift = 72; break;
        case 93: shift = 224; break;
        case 94: shift = 154; break;
        case 95: shift = 174; break;
        case 96: shift = 103; break;
        case 97: shift = 169; break;
        case 98: shift = 236; break;
        case 99: shift = 31; break;
        case 100: shift = 167; break;
        case 101: shift = 229; break;
        case 102: shift = 157; break;
        case 103: shift = 47; break;
        case 104: shift = 214; break;
        case 105: shift = 6; break;
        case 106: shift = 84; break;
        case 107: shift = 43; break;
        case 108: shift = 129; break;
        case 109: shift = 213; break;
        case 110: shift = 252; break;
        case 111: shift = 233; break;
        case 112: shift = 153; break;
        case 113: shift = 168; break;
        case 114: shift = 195; break;
        case 115: shift = 83; break;
        case 116: shift = 54; break;
        case 117: shift = 119; break;
        case 118: shift = 219; break;
        case 119: shift = 134; break;
        case 120: shift = 183; break;
        case 121: shift = 69; break;
        case 122: shift = 36; break;
        case 123: shift = 76; break;
        case 124: shift = 34; break;
        case 125: shift = 177; break;
        case 126: shift = 60; break;
        case 127: shift = 144; break;
        case 128: shift = 55; break;
        case 129: shift = 10; break;
        case 130: shift = 44; break;
        case 131: shift = 104; break;
        case 132: shift = 242; break;
        case 133: shift = 19; break;
        case 134: shift = 218; break;
        case 135: shift = 205; break;
        case 136: shift = 241; break;
        case 137: shift = 162; break;
        case 138: shift = 199; break;
        case 139: shift = 7; break;
        case 140: shift = 182; break;
        case 141: shift = 126; break;
        case 142: shift = 211; break;
        case 143: shift = 108; break;
        case 144: shift = 8; break;
        case 145: shift = 151; break;
        case 146: shift = 24; break;
        case 147: shift = 59; break;
        case 148: shift = 190; break;
        case 149: shift = 209; break;
        case 150: shift = 99; break;
        case 151: shift = 15; break;
        case 152: shift = 206; break;
        case 153: shift = 216; break;
        case 154: shift = 246; break;
        case 155: shift = 130; break;
        case 156: shift = 118; break;
        case 157: shift = 226; break;
        case 158: shift = 194; break;
        case 159: shift = 249; break;
        case 160: shift = 115; break;
        case 161: shift = 97; break;
        case 162: shift = 28; break;
        case 163: shift = 228; break;
        case 164: shift = 125; break;
        case 165: shift = 222; break;
        case 166: shift = 200; break;
        case 167: shift = 27; break;
        case 168: shift = 131; break;
        case 169: shift = 87; break;
        case 170: shift = 184; break;
        case 171: shift = 248; break;
        case 172: shift = 192; break;
        case 173: shift = 240; break;
        case 174: shift = 39; break;
        case 175: shift = 114; break;
        case 176: shift = 107; break;
        case 177: shift = 217; break;
        case 178: shift = 11; break;
        case 179: shift = 185; break;
        case 180: shift = 253; break;
        case 181: shift = 32; break;
        case 182: shift = 1; break;
        case 183: shift = 113; break;
        case 184: shift = 18; break;
        case 185: shift = 160; break;
        case 186: shift = 121; break;
        case 187: shift = 98; break;
        case 188: shift = 56; break;
        case 189: shift = 149; break;
        case 190: shift = 197; break;
        case 191: shift = 204; break;
        case 192: shift = 255; break;
        case 193: shift = 57; break;
        case 194: shift = 95; break;
        case 195: shift = 64; break;
        case 196: shift = 196; break;
        case 197: shift = 238; break;
        case 198: shift = 38; break;
        case 199: shift = 25; break;
        case 200: shift = 215; break;
        case 201: shift = 163; break;
        case 202: shift = 100; break;
        case 203: shift = 127; break;
        case 204: shift = 48; break;
        case 205: shift = 73; break;
        case 206: shift = 250; break;
        case 207: shift = 78; break;
        case 208: shift = 141; break;
        case 209: shift = 13; break;
        case 210: shift = 62; break;
        case 211: shift = 124; break;
        case 212: shift = 227; break;
        case 213: shift = 92; break;
        case 214: shift = 51; break;
        case 215: shift = 5; break;
        case 216: shift = 16; break;
        case 217: shift = 40; break;
        case 218: shift = 42; break;
        case 219: shift = 22; break;
        case 220: shift = 46; break;
        case 221: shift = 150; break;
        case 222: shift = 67; break;
        case 223: shift = 29; break;
        case 224: shift = 173; break;
        case 225: shift = 220; break;
        case 226: shift = 235; break;
        case 227: shift = 244; break;
        case 228: shift = 35; break;
        case 229: shift = 70; break;
        case 230: shift = 68; break;
        case 231: shift = 198; break;
        case 232: shift = 230; break;
        case 233: shift = 159; break;
        case 234: shift = 112; break;
        case 235: shift = 123; break;
        case 236: shift = 12; break;
        case 237: shift = 147; break;
        case 238: shift = 142; break;
        case 239: shift = 189; break;
        case 240: shift = 254; break;
        case 241: shift = 193; break;
        case 242: shift = 94; break;
        case 243: shift = 137; break;
        case 244: shift = 71; break;
        case 245: shift = 79; break;
        case 246: shift = 9; break;
        case 247: shift = 111; break;
        case 248: shift = 223; break;
        case 249: shift = 161; break;
        case 250: shift = 106; break;
        case 251: shift = 96; break;
        case 252: shift = 81; break;
        case 253: shift = 146; break;
        case 254: shift = 231; break;
        default: shift = 117; break;
      }
      // The low byte of mask ^ key seeds the key for even positions and the second byte seeds odd
      // positions, each minus shift and wrapped into 0..255; for example, a low byte of 10 with
      // shift 91 gives 10 - 91 + 256 = 175.
      int mixed = mask ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate key streams, so each decoded character depends on the
      // earlier decoded characters of the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          // Rotates the 8-bit key right by 3 and mixes in the character just decoded, keeping the
          // result within one byte.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned and cached, so later calls that reach this slot return the same instance without
      // decoding again.
      decodedCache[slot] = new String(chars).intern();
    }
    return decodedCache[slot];
  }

  /**
   * T is inferred as an unchecked type at the call site and the cast is erased, so a checked
   * throwable escapes without being declared; the RuntimeException return type lets callers write
   * throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T)t;
  }
}
