/*
 * Serves as a connection-info base that builds license records, reports release and build dates
 * from the application info, and supplies a checker that accepts or rejects license objects. Most
 * calls are not made directly: a Method or Field is looked up in ModelReflection by a numeric id
 * together with a key, invoked, and any InvocationTargetException is unwrapped so the callee's own
 * exception escapes. Every public method catches Throwable and passes it on unchanged through
 * rethrow. Message text comes from decryptString, which decodes entries of a static string table
 * built once in the static initializer and caches each result.
 */
package com.intellij.ide.remote;

import com.intellij.ide.remote.ConnectionInfo;
import com.intellij.ide.remote.ValueChecker;
import com.intellij.license.model.RejectedLicense;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract, so subclasses supply the rest of ConnectionInfo; the checker reflectively invokes a
 * method on this instance to get the owner whose name it compares against certificates and license
 * ids.
 */
public abstract class RemoteApplicationInfo implements ConnectionInfo {
  /**
   * Encoded string table. It is filled once by the static initializer and only read afterwards;
   * decryptString picks an entry by a computed index.
   */
  private static final String[] encryptedStrings;
  /**
   * Lazy cache parallel to encryptedStrings: the slot for index i stays null until decryptString
   * first decodes entry i.
   */
  private static final String[] decryptedStrings;

  // Unpacks the two packed string tables, each with its own key.
  static {
    // Both unpack calls write into this one seven-slot array, so the two packed tables together
    // must hold exactly the entries decryptString can index.
    String[] strings = new String[7];
    // The returned count is the next free slot, which is why it is passed as the start offset of
    // the second call.
    int count = unpackStrings("", 31, 101, strings, 0);
    unpackStrings("", 22, 21, strings, count);
    encryptedStrings = strings;
    // Same length as the encoded table, so an index valid for one is valid for the other.
    decryptedStrings = new String[7];
  }

  // Each packed entry is followed by a char holding the length of the next one.
  private static int unpackStrings(String packed, int firstLength, int key, String[] target, int count) {
    // The first entry's length comes from the caller because no length char precedes it; every
    // later length is read from the packed text itself.
    int length = firstLength;
    int start = 0;
    while (true) {
      // Slices out the current entry only, so decoding one entry never touches the length char
      // that follows it.
      char[] chars = packed.substring(start, start + length).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask depends only on the char's position modulo 7, so the same seven masks repeat
        // across every entry, restarting at each entry's first char.
        switch (index % 7) {
          case 0:
            mask = 47;
            break;
          case 1:
            mask = 107;
            break;
          case 2:
            mask = 6;
            break;
          case 3:
            mask = 1;
            break;
          case 4:
            mask = 39;
            break;
          case 5:
            mask = 59;
            break;
          default:
            mask = 106;
            break;
        }
        // XOR with key ^ mask is its own inverse, so applying the same position-dependent mask to
        // the encoded char restores it.
        chars[index] = (char)(chars[index] ^ (key ^ mask));
        index++;
      }
      while (index < chars.length);
      // Interned so equal decoded strings share one instance; count advances so the next entry
      // lands in the following slot.
      target[count++] = new String(chars).intern();
      start += length;
      // Stops once the offset reaches or passes the end of the packed text, returning the slot
      // count for the caller to continue from.
      if (start >= packed.length()) {
        return count;
      }
      // The char right after an entry is read as the next entry's length, then skipped so the next
      // slice starts at the entry itself.
      length = packed.charAt(start);
      start++;
    }
  }

  /**
   * Maps a port linearly into a high range: portFor(3) gives 2000000 + 300 = 2000300. Results stay
   * in int range only up to port 21454836; larger ports overflow, and negative ports give values
   * below 2000000.
   */
  public static int portFor(int port) {
    return 2000000 + port * 100;
  }

  @Override
  public LicenseData createLicense(String id, long timestamp, String name, long key, String owner, int type,
                                   String code, String data, String signature) {
    // Parameters are reordered: owner is passed before the key, and the key is XORed with a fixed
    // constant before it is stored; the other values pass through as given.
    return new LicenseData(id, timestamp, name, owner, key ^ 0x5445a8945257L, type, code, data, signature);
  }

  /**
   * Delegates to ApplicationInfoImpl.getShadowInstance() and exposes it only to subclasses.
   */
  protected static ApplicationInfoEx getApplicationInfo() {
    return ApplicationInfoImpl.getShadowInstance();
  }

  @Override
  @NotNull
  public Date getMajorReleaseDate(long key) {
    // Each step resolves a Method from an id and the caller's key, invokes it, and rethrows the
    // invoked method's own exception instead of the reflective wrapper.
    try {
      Object[] infoArgs = ModelReflection.emptyArgs();
      Method infoMethod = ModelReflection.findMethod(9063730441348084989L, key);
      ApplicationInfoEx ai;
      try {
        // Invoked with a null receiver, so the resolved method must be static; the result is cast
        // to ApplicationInfoEx.
        ai = (ApplicationInfoEx)infoMethod.invoke(null, infoArgs);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      // The major release build date is read directly from the application info as a Calendar; the
      // resolved method below is then invoked on that Calendar with no arguments.
      Calendar majorBuildDate = ai.getMajorReleaseBuildDate();
      Object[] timeArgs = ModelReflection.emptyArgs();
      Method timeMethod = ModelReflection.findMethod(9026017165515610831L, key);
      Date date;
      try {
        date = (Date)timeMethod.invoke(majorBuildDate, timeArgs);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      // Only a non-negative key with a null date triggers the extra static call with argument 0;
      // with a negative key a null date is returned without that call.
      if (key >= 0L && date == null) {
        Object[] reportArgs = ModelReflection.argsOf(0);
        Method reportMethod = ModelReflection.findMethod(9063811407670501155L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        }
        catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
      }
      // Null reaches the caller here when the key is negative, or when the call above returns
      // normally instead of throwing.
      return date;
    }
    catch (Throwable throwable) {
      // rethrow never returns, but writing throw lets the compiler see that the method ends here.
      throw rethrow(throwable);
    }
  }

  @Override
  public Date getBuildDate(long key) {
    try {
      Object[] infoArgs = ModelReflection.emptyArgs();
      // Follows the same pattern as getMajorReleaseDate: the application info is fetched through a
      // static method resolved from an id and the key.
      Method infoMethod = ModelReflection.findMethod(-2120677229672469596L, key);
      ApplicationInfoEx ai;
      try {
        ai = (ApplicationInfoEx)infoMethod.invoke(null, infoArgs);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
      // The build time is converted to an Instant and passed as the only argument to a static
      // method whose result is cast to Date.
      Object[] dateArgs = ModelReflection.argsOf(ai.getBuildTime().toInstant());
      Method dateMethod = ModelReflection.findMethod(-2121079431274605308L, key);
      try {
        return (Date)dateMethod.invoke(null, dateArgs);
      }
      catch (InvocationTargetException exception) {
        throw exception.getTargetException();
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public ValueChecker createChecker() {
    // The checker returns true when a license is accepted, false for null or when the
    // protection-period flag is not set, and otherwise throws one of the license exceptions below.
    return s -> {
      try {
        // Every per-step key is the seed XORed with its own constant; the seed itself is also the
        // key for every method lookup, and its low 32 bits are the key for every decryptString
        // call.
        long seed = 76055215511386L;
        long messageKey = seed ^ 0xa3b50b08b6fL;
        long certificateKey = seed ^ 0x4c617bbe7974L;
        long ownerKey = seed ^ 0x47c2340f8a06L;
        long ownerNameKey = seed ^ 0x39a4a7aaa214L;
        long conditionKey = seed ^ 0xb812e1657efL;
        long derivedKey = seed ^ 0x428ec509af21L;
        long expiredKey = seed ^ 0x77555e8e9f82L;
        long hasIdKey = seed ^ 0xf6e791a56c2L;
        long rawIdKey = seed ^ 0x58f4b7288bd8L;
        long idKey = seed ^ 0x2d4835702bc6L;
        long hashKey = seed ^ 0x69484da3b846L;
        long dateKey = seed ^ 0x4f454d2fa39bL;
        long failureKey = seed ^ 0x2650cf09b2e1L;
        // Until the protection period is over, no check runs at all: only a RejectedLicense
        // instance yields true, and everything else, null included, yields false.
        boolean protectionPeriodOver = LicenseFlags.isProtectionPeriodOver();
        if (!protectionPeriodOver) {
          return s instanceof RejectedLicense;
        }
        // Null is rejected quietly with false here instead of failing later on a reflective call
        // with a null receiver.
        if (s == null) {
          return false;
        }

        // A rejected license never passes once the period is over: a message is built by a static
        // method from messageKey, a decoded string and an empty argument array, and thrown as
        // LicenseException.
        if (s instanceof RejectedLicense) {
          Object[] messageArgs = ModelReflection.argsOf(messageKey,
                                                        decryptString(65403930 - (char) -23824, 65403930 - (char) -30641, (int) seed),
                                                        new Object[0]);
          Method messageMethod = ModelReflection.findMethod(-7621791143988709044L, seed);
          String message;
          try {
            message = (String)messageMethod.invoke(null, messageArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          throw new LicenseException(message);
        }

        // The certificate steps below run in order: owner name match, a check on a derived
        // certificate, then a revocation check combined with expiry.
        if (s instanceof CertifiedLicense) {
          CertifiedLicense certifiedLicense = (CertifiedLicense)s;
          Object[] certificateArgs = ModelReflection.argsOf(certificateKey);
          Method certificateMethod = ModelReflection.findMethod(-7623468657143280916L, seed);
          Certificate certificate;
          try {
            // The certificate is obtained by invoking the resolved method on the certified license
            // itself, with certificateKey as its only argument.
            certificate = (Certificate)certificateMethod.invoke(certifiedLicense, certificateArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }

          Object[] ownerArgs = ModelReflection.argsOf(ownerKey);
          Method ownerMethod = ModelReflection.findMethod(-7595304594924067382L, seed);
          Object owner;
          try {
            // Invoked on this instance to get the owner; the owner's name is then read from that
            // result with a second reflective call.
            owner = ownerMethod.invoke(this, ownerArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          Object[] ownerNameArgs = ModelReflection.argsOf(ownerNameKey);
          Method ownerNameMethod = ModelReflection.findMethod(-7578048929527292419L, seed);
          String ownerName;
          try {
            ownerName = (String)ownerNameMethod.invoke(owner, ownerNameArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          // The same method id is used for every certificate condition check; only the condition
          // object differs, and each check is passed conditionKey.
          Object[] nameArgs = ModelReflection.argsOf(new NameCondition(ownerName), conditionKey);
          Method nameMethod = ModelReflection.findMethod(-7623572390925298818L, seed);
          Object nameMatches;
          try {
            nameMatches = nameMethod.invoke(certificate, nameArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          // Boolean.TRUE.equals treats a null or non-Boolean result as a failed match, so anything
          // but TRUE rejects the license.
          if (!Boolean.TRUE.equals(nameMatches)) {
            Object[] messageArgs = ModelReflection.argsOf(messageKey,
                                                          decryptString(65403930 - (char) -23825, -65403930 - -(char) -7663, (int) seed),
                                                          new Object[0]);
            Method messageMethod = ModelReflection.findMethod(-7621791143988709044L, seed);
            String message;
            try {
              message = (String)messageMethod.invoke(null, messageArgs);
            }
            catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            throw new InvalidLicenseException(message);
          }

          // The arguments are null, an empty Class array and the value of a static field read
          // reflectively with a null receiver.
          Object[] factoryArgs = ModelReflection.argsOf(null, new Class[]{},
                                                        ModelReflection.findField(-7753647304237208061L, seed).get(null));
          Method factoryMethod = ModelReflection.findMethod(-7669630497362277798L, seed);
          Object factory;
          try {
            factory = factoryMethod.invoke(null, factoryArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          // The factory result is used as a raw Function, but it is applied through a reflective
          // call rather than a direct apply.
          Function mapper = (Function)factory;
          Object[] sourceArgs = ModelReflection.argsOf(new SourceCondition(), conditionKey);
          Method sourceMethod = ModelReflection.findMethod(-7623572390925298818L, seed);
          Object source;
          try {
            source = sourceMethod.invoke(certificate, sourceArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          Object[] applyArgs = ModelReflection.argsOf(source);
          Method applyMethod = ModelReflection.findMethod(-7589307553212754771L, seed);
          Object mapped;
          try {
            mapped = applyMethod.invoke(mapper, applyArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          // A new Certificate is built from derivedKey and the mapped object; the next condition
          // check runs on it, not on the certificate taken from the license.
          Certificate derived = new Certificate(derivedKey, mapped);
          Object[] trustedArgs = ModelReflection.argsOf(new TrustedCondition(), conditionKey);
          Method trustedMethod = ModelReflection.findMethod(-7623572390925298818L, seed);
          Object trusted;
          try {
            trusted = trustedMethod.invoke(derived, trustedArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          // Rejects the license when the condition on the derived certificate returns TRUE; any
          // other result lets the checks continue.
          if (Boolean.TRUE.equals(trusted)) {
            Object[] messageArgs = ModelReflection.argsOf(messageKey,
                                                          decryptString(65403930 - (char) -23822, -65403930 - -(char) -28334, (int) seed),
                                                          new Object[0]);
            Method messageMethod = ModelReflection.findMethod(-7621791143988709044L, seed);
            String message;
            try {
              message = (String)messageMethod.invoke(null, messageArgs);
            }
            catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            throw new InvalidLicenseException(message);
          }

          // The revocation condition is checked on the license's own certificate, not the derived
          // one.
          Object[] revokedArgs = ModelReflection.argsOf(new RevokedCondition(), conditionKey);
          Method revokedMethod = ModelReflection.findMethod(-7623572390925298818L, seed);
          Object revoked;
          try {
            revoked = revokedMethod.invoke(certificate, revokedArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          // A revoked certificate alone does not reject: the license is denied only if the expiry
          // call on it also returns true; otherwise checking continues.
          if (Boolean.TRUE.equals(revoked)) {
            Object[] expiredArgs = ModelReflection.argsOf(expiredKey);
            Method expiredMethod = ModelReflection.findMethod(-7575986587672215690L, seed);
            boolean expired;
            try {
              expired = (Boolean)expiredMethod.invoke(s, expiredArgs);
            }
            catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            if (expired) {
              throw new LicenseDeniedException();
            }
          }
        }

        // These checks are a separate if, so an object that is both a CertifiedLicense and a
        // LicenseData goes through both blocks.
        if (s instanceof LicenseData) {
          LicenseData licenseData = (LicenseData)s;
          Object[] hasIdArgs = ModelReflection.argsOf(hasIdKey);
          Method hasIdMethod = ModelReflection.findMethod(-7602023776582160885L, seed);
          boolean hasId;
          try {
            hasId = (Boolean)hasIdMethod.invoke(licenseData, hasIdArgs);
          }
          catch (InvocationTargetException exception) {
            throw exception.getTargetException();
          }
          // Without an id the id comparison is skipped and only the expiry check below applies.
          if (hasId) {
            Object[] rawIdArgs = ModelReflection.argsOf(rawIdKey);
            Method rawIdMethod = ModelReflection.findMethod(-7679787982480235753L, seed);
            String rawId;
            try {
              rawId = (String)rawIdMethod.invoke(licenseData, rawIdArgs);
            }
            catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            // The raw id is wrapped in a LicenseId, and the string compared below is read from
            // that wrapper, not the raw value.
            LicenseId licenseId = new LicenseId(rawId);
            Object[] idArgs = ModelReflection.argsOf(idKey);
            Method idMethod = ModelReflection.findMethod(-7743121722096725665L, seed);
            String id;
            try {
              id = (String)idMethod.invoke(licenseId, idArgs);
            }
            catch (InvocationTargetException exception) {
              throw exception.getTargetException();
            }
            // Starts false, so a null id rejects the license without computing the expected value.
            boolean idMatches = false;
            if (id != null) {
              Object[] ownerArgs = ModelReflection.argsOf(ownerKey);
              Method ownerMethod = ModelReflection.findMethod(-7595304594924067382L, seed);
              Object owner;
              try {
                owner = ownerMethod.invoke(this, ownerArgs);
              }
              catch (InvocationTargetException exception) {
                throw exception.getTargetException();
              }
              Object[] ownerNameArgs = ModelReflection.argsOf(ownerNameKey);
              Method ownerNameMethod = ModelReflection.findMethod(-7578048929527292419L, seed);
              Object ownerName;
              try {
                ownerName = ownerNameMethod.invoke(owner, ownerNameArgs);
              }
              catch (InvocationTargetException exception) {
                throw exception.getTargetException();
              }
              // The expected id is computed by a static method from the owner name and hashKey;
              // only an exact String.equals match passes.
              Object[] hashArgs = ModelReflection.argsOf(ownerName, hashKey);
              Method hashMethod = ModelReflection.findMethod(-7703476760328261816L, seed);
              String expectedId;
              try {
                expectedId = (String)hashMethod.invoke(null, hashArgs);
              }
              catch (InvocationTargetException exception) {
                throw exception.getTargetException();
              }
              idMatches = id.equals(expectedId);
            }
            if (!idMatches) {
              Object[] messageArgs = ModelReflection.argsOf(messageKey,
                                                            decryptString(65403930 - (char) -23823, 65403930 - (char) -4336, (int) seed),
                                                            new Object[0]);
              Method messageMethod = ModelReflection.findMethod(-7621791143988709044L, seed);
              String message;
              try {
                message = (String)messageMethod.invoke(null, messageArgs);
              }
              catch (InvocationTargetException exception) {
                throw exception.getTargetException();
              }
              throw new InvalidLicenseException(message);
            }
          }
        }

        // This final expiry check applies to every non-null license that got past the earlier
        // blocks, including objects of none of the listed types.
        Object[] expiredArgs = ModelReflection.argsOf(expiredKey);
        Method expiredMethod = ModelReflection.findMethod(-7575986587672215690L, seed);
        boolean expired;
        try {
          expired = (Boolean)expiredMethod.invoke(s, expiredArgs);
        }
        catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
        // An unexpired license is accepted here; this is the only path that returns true once the
        // protection period is over.
        if (!expired) {
          return true;
        }
        // An expired trial is denied outright, without reading its date.
        if (s instanceof TrialLicense) {
          throw new LicenseDeniedException();
        }
        // Other expired licenses report their date, read reflectively, inside the
        // LicenseExpiredException together with failureKey.
        Object[] dateArgs = ModelReflection.argsOf(dateKey);
        Method dateMethod = ModelReflection.findMethod(-7624470417454285378L, seed);
        Date date;
        try {
          date = (Date)dateMethod.invoke(s, dateArgs);
        }
        catch (InvocationTargetException exception) {
          throw exception.getTargetException();
        }
        throw new LicenseExpiredException(failureKey, date);
      }
      catch (Throwable throwable) {
        // This also catches the license exceptions thrown above; rethrow passes them on unchanged
        // rather than wrapping them.
        throw rethrow(throwable);
      }
    };
  }

  /**
   * Never returns normally: it formats one decoded string with two more decoded strings as
   * arguments and throws the result as an IllegalStateException.
   */
  private static void reportNullResult(int index) {
    long seed = 93536336720809L;
    String message = String.format(decryptString(-538959840 - -23997, 538959840 - 11189, (int) seed),
                                   decryptString(-538959840 - -23996, 538959840 - 5191, (int) seed),
                                   decryptString(-538959840 - -23999, 538959840 - 2389, (int) seed));
    throw new IllegalStateException(message);
  }

  // Decodes the string selected by the arguments and caches it.
  private static String decryptString(int key, int param2, int param3) {
    // The selector is XORed with the third argument and a constant, then masked to 16 bits; the
    // result must be below 7 or the array access throws.
    int index = (key ^ param3 ^ 0xffffce70) & 0xffff;
    // Each entry is decoded at most once per cache slot; later calls with the same index return
    // the cached string.
    if (decryptedStrings[index] == null) {
      char[] buf = encryptedStrings[index].toCharArray();
      int shift;
      // The low byte of the first encoded char picks the starting shift from a 256-entry table;
      // the default case covers 255.
      switch (buf[0] & 0xff) {
        case 0:
          shift = 143;
          break;
        case 1:
          shift = 70;
          break;
        case 2:
          shift = 160;
          break;
        case 3:
          shift = 231;
          break;
        case 4:
          shift = 1;
          break;
        case 5:
          shift = 131;
          break;
        case 6:
          shift = 129;
          break;
        case 7:
          shift = 63;
          break;
        case 8:
          shift = 75;
          break;
        case 9:
          shift = 61;
          break;
        case 10:
          shift = 31;
          break;
        case 11:
          shift = 205;
          break;
        case 12:
          shift = 76;
          break;
        case 13:
          shift = 190;
          break;
        case 14:
          shift = 93;
          break;
        case 15:
          shift = 27;
          break;
        case 16:
          shift = 88;
          break;
        case 17:
          shift = 210;
          break;
        case 18:
          shift = 155;
          break;
        case 19:
          shift = 111;
          break;
        case 20:
          shift = 95;
          break;
        case 21:
          shift = 110;
          break;
        case 22:
          shift = 198;
          break;
        case 23:
          shift = 247;
          break;
        case 24:
          shift = 132;
          break;
        case 25:
          shift = 217;
          break;
        case 26:
          shift = 194;
          break;
        case 27:
          shift = 244;
          break;
        case 28:
          shift = 3;
          break;
        case 29:
          shift = 56;
          break;
        case 30:
          shift = 166;
          break;
        case 31:
          shift = 13;
          break;
        case 32:
          shift = 182;
          break;
        case 33:
          shift = 43;
          break;
        case 34:
          shift = 193;
          break;
        case 35:
          shift = 0;
          break;
        case 36:
          shift = 206;
          break;
        case 37:
          shift = 141;
          break;
        case 38:
          shift = 120;
          break;
        case 39:
          shift = 114;
          break;
        case 40:
          shift = 66;
          break;
        case 41:
          shift = 243;
          break;
        case 42:
          shift = 179;
          break;
        case 43:
          shift = 165;
          break;
        case 44:
          shift = 170;
          break;
        case 45:
          shift = 230;
          break;
        case 46:
          shift = 180;
          break;
        case 47:
          shift = 73;
          break;
        case 48:
          shift = 211;
          break;
        case 49:
          shift = 107;
          break;
        case 50:
          shift = 58;
          break;
        case 51:
          shift = 84;
          break;
        case 52:
          shift = 109;
          break;
        case 53:
          shift = 245;
          break;
        case 54:
          shift = 117;
          break;
        case 55:
          shift = 5;
          break;
        case 56:
          shift = 138;
          break;
        case 57:
          shift = 29;
          break;
        case 58:
          shift = 253;
          break;
        case 59:
          shift = 122;
          break;
        case 60:
          shift = 201;
          break;
        case 61:
          shift = 199;
          break;
        case 62:
          shift = 103;
          break;
        case 63:
          shift = 77;
          break;
        case 64:
          shift = 101;
          break;
        case 65:
          shift = 216;
          break;
        case 66:
          shift = 150;
          break;
        case 67:
          shift = 112;
          break;
        case 68:
          shift = 24;
          break;
        case 69:
          shift = 104;
          break;
        case 70:
          shift = 235;
          break;
        case 71:
          shift = 14;
          break;
        case 72:
          shift = 15;
          break;
        case 73:
          shift = 239;
          break;
        case 74:
          shift = 238;
          break;
        case 75:
          shift = 161;
          break;
        case 76:
          shift = 196;
          break;
        case 77:
          shift = 249;
          break;
        case 78:
          shift = 80;
          break;
        case 79:
          shift = 115;
          break;
        case 80:
          shift = 158;
          break;
        case 81:
          shift = 254;
          break;
        case 82:
          shift = 28;
          break;
        case 83:
          shift = 224;
          break;
        case 84:
          shift = 137;
          break;
        case 85:
          shift = 32;
          break;
        case 86:
          shift = 54;
          break;
        case 87:
          shift = 10;
          break;
        case 88:
          shift = 156;
          break;
        case 89:
          shift = 133;
          break;
        case 90:
          shift = 214;
          break;
        case 91:
          shift = 33;
          break;
        case 92:
          shift = 169;
          break;
        case 93:
          shift = 20;
          break;
        case 94:
          shift = 121;
          break;
        case 95:
          shift = 255;
          break;
        case 96:
          shift = 59;
          break;
        case 97:
          shift = 124;
          break;
        case 98:
          shift = 16;
          break;
        case 99:
          shift = 152;
          break;
        case 100:
          shift = 229;
          break;
        case 101:
          shift = 87;
          break;
        case 102:
          shift = 9;
          break;
        case 103:
          shift = 220;
          break;
        case 104:
          shift = 171;
          break;
        case 105:
          shift = 172;
          break;
        case 106:
          shift = 173;
          break;
        case 107:
          shift = 100;
          break;
        case 108:
          shift = 106;
          break;
        case 109:
          shift = 144;
          break;
        case 110:
          shift = 226;
          break;
        case 111:
          shift = 168;
          break;
        case 112:
          shift = 119;
          break;
        case 113:
          shift = 96;
          break;
        case 114:
          shift = 178;
          break;
        case 115:
          shift = 118;
          break;
        case 116:
          shift = 227;
          break;
        case 117:
          shift = 42;
          break;
        case 118:
          shift = 149;
          break;
        case 119:
          shift = 99;
          break;
        case 120:
          shift = 250;
          break;
        case 121:
          shift = 6;
          break;
        case 122:
          shift = 37;
          break;
        case 123:
          shift = 60;
          break;
        case 124:
          shift = 212;
          break;
        case 125:
          shift = 39;
          break;
        case 126:
          shift = 207;
          break;
        case 127:
          shift = 68;
          break;
        case 128:
          shift = 233;
          break;
        case 129:
          shift = 159;
          break;
        case 130:
          shift = 140;
          break;
        case 131:
          shift = 176;
          break;
        case 132:
          shift = 113;
          break;
        case 133:
          shift = 186;
          break;
        case 134:
          shift = 86;
          break;
        case 135:
          shift = 126;
          break;
        case 136:
          shift = 184;
          break;
        case 137:
          shift = 81;
          break;
        case 138:
          shift = 236;
          break;
        case 139:
          shift = 105;
          break;
        case 140:
          shift = 71;
          break;
        case 141:
          shift = 69;
          break;
        case 142:
          shift = 67;
          break;
        case 143:
          shift = 146;
          break;
        case 144:
          shift = 225;
          break;
        case 145:
          shift = 17;
          break;
        case 146:
          shift = 79;
          break;
        case 147:
          shift = 127;
          break;
        case 148:
          shift = 74;
          break;
        case 149:
          shift = 191;
          break;
        case 150:
          shift = 204;
          break;
        case 151:
          shift = 195;
          break;
        case 152:
          shift = 82;
          break;
        case 153:
          shift = 147;
          break;
        case 154:
          shift = 241;
          break;
        case 155:
          shift = 38;
          break;
        case 156:
          shift = 34;
          break;
        case 157:
          shift = 181;
          break;
        case 158:
          shift = 19;
          break;
        case 159:
          shift = 145;
          break;
        case 160:
          shift = 130;
          break;
        case 161:
          shift = 200;
          break;
        case 162:
          shift = 53;
          break;
        case 163:
          shift = 175;
          break;
        case 164:
          shift = 148;
          break;
        case 165:
          shift = 91;
          break;
        case 166:
          shift = 47;
          break;
        case 167:
          shift = 174;
          break;
        case 168:
          shift = 102;
          break;
        case 169:
          shift = 221;
          break;
        case 170:
          shift = 222;
          break;
        case 171:
          shift = 223;
          break;
        case 172:
          shift = 128;
          break;
        case 173:
          shift = 116;
          break;
        case 174:
          shift = 72;
          break;
        case 175:
          shift = 203;
          break;
        case 176:
          shift = 246;
          break;
        case 177:
          shift = 50;
          break;
        case 178:
          shift = 45;
          break;
        case 179:
          shift = 4;
          break;
        case 180:
          shift = 78;
          break;
        case 181:
          shift = 83;
          break;
        case 182:
          shift = 219;
          break;
        case 183:
          shift = 94;
          break;
        case 184:
          shift = 41;
          break;
        case 185:
          shift = 49;
          break;
        case 186:
          shift = 65;
          break;
        case 187:
          shift = 30;
          break;
        case 188:
          shift = 57;
          break;
        case 189:
          shift = 12;
          break;
        case 190:
          shift = 162;
          break;
        case 191:
          shift = 22;
          break;
        case 192:
          shift = 21;
          break;
        case 193:
          shift = 48;
          break;
        case 194:
          shift = 187;
          break;
        case 195:
          shift = 139;
          break;
        case 196:
          shift = 55;
          break;
        case 197:
          shift = 213;
          break;
        case 198:
          shift = 142;
          break;
        case 199:
          shift = 164;
          break;
        case 200:
          shift = 44;
          break;
        case 201:
          shift = 251;
          break;
        case 202:
          shift = 252;
          break;
        case 203:
          shift = 108;
          break;
        case 204:
          shift = 232;
          break;
        case 205:
          shift = 163;
          break;
        case 206:
          shift = 188;
          break;
        case 207:
          shift = 234;
          break;
        case 208:
          shift = 153;
          break;
        case 209:
          shift = 228;
          break;
        case 210:
          shift = 134;
          break;
        case 211:
          shift = 242;
          break;
        case 212:
          shift = 35;
          break;
        case 213:
          shift = 98;
          break;
        case 214:
          shift = 92;
          break;
        case 215:
          shift = 237;
          break;
        case 216:
          shift = 167;
          break;
        case 217:
          shift = 36;
          break;
        case 218:
          shift = 62;
          break;
        case 219:
          shift = 125;
          break;
        case 220:
          shift = 26;
          break;
        case 221:
          shift = 85;
          break;
        case 222:
          shift = 64;
          break;
        case 223:
          shift = 154;
          break;
        case 224:
          shift = 151;
          break;
        case 225:
          shift = 11;
          break;
        case 226:
          shift = 157;
          break;
        case 227:
          shift = 192;
          break;
        case 228:
          shift = 136;
          break;
        case 229:
          shift = 51;
          break;
        case 230:
          shift = 8;
          break;
        case 231:
          shift = 52;
          break;
        case 232:
          shift = 123;
          break;
        case 233:
          shift = 202;
          break;
        case 234:
          shift = 185;
          break;
        case 235:
          shift = 208;
          break;
        case 236:
          shift = 90;
          break;
        case 237:
          shift = 25;
          break;
        case 238:
          shift = 215;
          break;
        case 239:
          shift = 18;
          break;
        case 240:
          shift = 183;
          break;
        case 241:
          shift = 89;
          break;
        case 242:
          shift = 209;
          break;
        case 243:
          shift = 189;
          break;
        case 244:
          shift = 197;
          break;
        case 245:
          shift = 218;
          break;
        case 246:
          shift = 46;
          break;
        case 247:
          shift = 23;
          break;
        case 248:
          shift = 2;
          break;
        case 249:
          shift = 248;
          break;
        case 250:
          shift = 177;
          break;
        case 251:
          shift = 7;
          break;
        case 252:
          shift = 40;
          break;
        case 253:
          shift = 240;
          break;
        case 254:
          shift = 97;
          break;
        default:
          shift = 135;
          break;
      }
      // The low byte of the mixed value seeds the key for even positions, and the second byte
      // seeds the key for odd positions.
      int mixed = param2 ^ param3;
      int evenKey = (mixed & 0xff) - shift;
      // Wraps into 0 to 255: a low byte of 10 with shift 143 gives -133, plus 256 gives 123.
      if (evenKey < 0) evenKey += 0x100;
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) oddKey += 0x100;
      // Even and odd positions use separate running keys, so each lane's key sequence depends only
      // on chars in that lane.
      for (int i = 0; i < buf.length; i++) {
        if (i % 2 == 0) {
          buf[i] ^= evenKey;
          // The key is rotated right by 3 within a byte, then XORed with the just-decoded char:
          // 0x81 becomes 0x30 before the XOR. Because of this, chars must be decoded left to
          // right.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ buf[i]) & 0xff;
        }
        else {
          buf[i] ^= oddKey;
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ buf[i]) & 0xff;
        }
      }
      // Interned and stored, so every later call for this index returns the same instance.
      decryptedStrings[index] = new String(buf).intern();
    }
    return decryptedStrings[index];
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so checked throwables pass without a
    // throws clause; erasure makes the cast a no-op, and the original throwable is thrown
    // unchanged.
    throw (T)thrown;
  }
}
