/*
 * Turns a caller-supplied identifier into a prefixed, encoded string, reads a pair of identifier
 * strings from the running platform, and tests such a pair against stored lists and prefixes.
 * buildMachineId anonymizes its input through MachineIdManager and passes it through two methods
 * looked up by numeric id in ModelReflection. It then prepends one of two decoded prefixes, chosen
 * by a third reflective call. readPlatformIds dispatches on the current OS to reflectively found
 * methods, and matchesKnownIds checks a Pair from another reflective call against two decoded
 * collections and a chain of prefix tests. String constants come from decodeString, whose table
 * the static initializer fills once and whose results are cached per slot, so the low 32 bits of
 * each method's seed must select valid slots. Checked exceptions leave through rethrow without
 * being declared.
 */
package com.intellij.ide.remote;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds only static helpers; all shared state is the two string arrays filled by the static
 * initializer.
 */
final class MachineIdResolver {

    private static final Logger log = Logger.getInstance(MachineIdResolver.class);

    /**
     * Builds the result as prefix plus encoded id. With LicenseFlags.checksEnabled() true, an
     * empty machineId throws IllegalArgumentException, and otherwise the id is anonymized and then
     * encoded. With it false, machineId is placed behind the prefix unchanged. seed is used both
     * for every reflective lookup and, as its low 32 bits, to pick and decrypt decoded strings, so
     * the same value has to flow through all of them. Any throwable leaves through rethrow with
     * its original type.
     */
    static String buildMachineId(long seed, String machineId) {
        try {
            // Read once; both the anonymize and encode stages below branch on this single value.
            boolean checksEnabled = LicenseFlags.checksEnabled();
            String anonymizedId;
            if (checksEnabled) {
                // The emptiness test runs only when checks are enabled; a null machineId fails
                // here with NullPointerException.
                if (machineId.isEmpty()) {
                    throw new IllegalArgumentException((decodeString(-1384099200 + -(char) -21710, -1384099200 + -(char) -30771, (int) (seed))));
                }
                // A null result from the manager is not an error: the next stage replaces it with
                // a fixed decoded fallback.
                anonymizedId = MachineIdManager.INSTANCE.getAnonymizedMachineId(machineId);
            } else {
                anonymizedId = machineId;
            }
            String encodedId;
            if (checksEnabled) {
                if (anonymizedId == null) {
                    // A null anonymized id maps to a constant decoded string, so the result still
                    // carries an id part.
                    String fallback = (decodeString(-1384099200 + -(char) -21711, -1384099200 + -(char) -12744, (int) (seed)));
                    encodedId = fallback;
                } else {
                    // The anonymized id is passed as its UTF-8 bytes to a static method found by
                    // numeric id; that method's return value becomes the receiver of the second
                    // call.
                    var createArgs = com.jetbrains.codeWithMe.model.ModelReflection.packArgs(anonymizedId.getBytes(StandardCharsets.UTF_8));
                    // Each reflective target is found from a numeric id together with seed; the
                    // caller's seed is passed on unchanged to every lookup in this method.
                    var createMethod = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(3313602236196570188L, seed);
                    Object created;
                    try {
                        // The call reports failures of the invoked code wrapped in
                        // InvocationTargetException; rethrowing the wrapped target lets callers
                        // see the original exception instead of the reflection wrapper.
                        created = createMethod.invoke(null, createArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // emptyArgs supplies the argument list for an instance call that takes no
                    // parameters.
                    var convertArgs = com.jetbrains.codeWithMe.model.ModelReflection.emptyArgs();
                    var convertMethod = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(3202252910432123994L, seed);
                    try {
                        // The result is cast to String, so any other return type fails with
                        // ClassCastException, which rethrow passes on.
                        encodedId = (String) convertMethod.invoke(created, convertArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } else {
                encodedId = anonymizedId;
            }
            String prefix;
            // The check receives seed XOR a constant, not seed itself. It runs whether or not
            // checks are enabled, so the prefix is always chosen the same way.
            var checkArgs = com.jetbrains.codeWithMe.model.ModelReflection.packArgs((seed ^ 0x657a2bf2d37L));
            var checkMethod = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(3313542893588185652L, seed);
            boolean checkResult;
            try {
                // Unboxing the Boolean means a null return raises NullPointerException instead of
                // picking a prefix.
                checkResult = (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Only the prefix differs between the two branches; the encoded id part is identical
            // either way.
            if (checkResult) {
                prefix = decodeString(-1384099200 + -(char) -21708, 1384099200 + (char) -25296, (int) (seed));
            } else {
                prefix = decodeString(-1384099200 + -(char) -21709, -1384099200 + -(char) -22909, (int) (seed));
            }
            // Example: with checks disabled and machineId "abc", the result is the chosen prefix
            // followed by "abc"; with checks enabled and a null anonymized id it is the prefix
            // followed by the fallback string.
            return prefix + encodedId;
        } catch (Throwable throwable) {
            // rethrow never returns; it throws throwable unchanged, and the throw keyword here
            // only satisfies the compiler's flow analysis.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns true when a Pair from a reflective static call matches a listed value or a prefix
     * rule. When checks are not skipped, a null Pair gives false. Otherwise first is looked up in
     * a collection built from six decoded strings, then second in one built from four. After that,
     * prefix and substring tests on both run in a fixed order, and each success returns true at
     * once.
     */
    private static boolean matchesKnownIds(long seed) {
        try {
            boolean checksSkipped = LicenseFlags.checksSkipped();
            // The argument is seed XOR a constant, in the same way as the check call in
            // buildMachineId.
            var idsArgs = com.jetbrains.codeWithMe.model.ModelReflection.packArgs((seed ^ 0x7dd3ffe1d442L));
            var idsMethod = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(56310343281253527L, seed);
            Pair ids;
            try {
                // The result is cast to the raw Pair type; its parts are cast to String further
                // down.
                ids = (Pair) idsMethod.invoke(null, idsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object firstValue;
            if (checksSkipped) {
                firstValue = ids;
            } else if (ids != null) {
                firstValue = ids.first;
            } else {
                // Without a pair there is nothing to compare, so the answer is false before any
                // collection is built.
                return false;
            }
            String first = (String) firstValue;
            String second = (String) ids.second;
            // Six decoded strings are packed as arguments to a static method whose return value is
            // the receiver of the membership call below.
            var firstListArgs = com.jetbrains.codeWithMe.model.ModelReflection.packArgs((decodeString(264237120 + (char) -26051, 264237120 + (char) -11950, (int) (seed))), (decodeString(264237120 + (char) -26052, -264237120 + -(char) -27110, (int) (seed))),
                    (decodeString(264237120 + (char) -26049, -264237120 + -(char) -11124, (int) (seed))), (decodeString(264237120 + (char) -26050, 264237120 + (char) -8242, (int) (seed))), (decodeString(264237120 + (char) -26063, 264368190 - (char) -3683, (int) (seed))),
                    (decodeString(264237120 + (char) -26064, -264237120 + -(char) -17104, (int) (seed))));
            var firstListMethod = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(56568848647705298L, seed);
            Object firstList;
            try {
                firstList = firstListMethod.invoke(null, firstListArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            var firstContainsArgs = com.jetbrains.codeWithMe.model.ModelReflection.packArgs(first);
            // The membership method id found here is the same one used later for second, so both
            // collections are queried through one reflected method.
            var firstContainsMethod = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(85435335210176025L, seed);
            boolean firstListed;
            try {
                // Unboxed Boolean; when checks are not skipped, a hit ends the method with true
                // before the second collection is built.
                firstListed = (Boolean) firstContainsMethod.invoke(firstList, firstContainsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (checksSkipped) {
                return firstListed;
            } else if (firstListed) {
                return true;
            }
            // Reached only when first was not found; second is now checked against a separate
            // collection of four decoded strings.
            var secondListArgs = com.jetbrains.codeWithMe.model.ModelReflection.packArgs((decodeString(264237120 + (char) -26061, -264237120 + -(char) -3201, (int) (seed))), (decodeString(264237120 + (char) -26062, 264237120 + (char) -28529, (int) (seed))),
                    (decodeString(264237120 + (char) -26059, 264237120 + (char) -4351, (int) (seed))), (decodeString(264237120 + (char) -26060, 264237120 + (char) -4266, (int) (seed))));
            var secondListMethod = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(56491660964009819L, seed);
            Object secondList;
            try {
                secondList = secondListMethod.invoke(null, secondListArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            var secondContainsArgs = com.jetbrains.codeWithMe.model.ModelReflection.packArgs(second);
            // Looked up again with the same id as the first membership call rather than reusing
            // the earlier lookup.
            var secondContainsMethod = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(85435335210176025L, seed);
            boolean secondListed;
            try {
                secondListed = (Boolean) secondContainsMethod.invoke(secondList, secondContainsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (checksSkipped) {
                return secondListed;
            } else if (secondListed) {
                return true;
            }
            // From here on the tests are plain String.startsWith and String.contains calls on
            // decoded constants; a null first or second raises NullPointerException, which rethrow
            // passes on.
            boolean matches;
            try {
                matches = first.startsWith(decodeString(264237120 + (char) -26057, -264237120 + -(char) -11973, (int) (seed)));
            } catch (IllegalArgumentException e) {
                // passThrough hands back the same exception object, so the catch rethrows the
                // original IllegalArgumentException.
                throw passThrough(e);
            }
            // Without a non-negative seed, or with checks skipped, only the first prefix test decides.
            if (seed >= 0L) {
                // With a positive seed and checks active, a prefix match on first is not enough:
                // second must also match its own prefix to return true. If either test fails,
                // matches is replaced by a test of first against another prefix.
                if (!checksSkipped && seed > 0L) {
                    if (matches) {
                        matches = second.startsWith(decodeString(264237120 + (char) -26058, -264237120 + -(char) -3454, (int) (seed)));
                        if (matches) {
                            return true;
                        }
                    }
                    matches = first.startsWith(decodeString(264237120 + (char) -26071, 264237120 + (char) -2042, (int) (seed)));
                }
                // When first matched, second gets two more chances, a prefix test and a substring
                // test; either success ends the method with true.
                if (!checksSkipped) {
                    if (matches) {
                        matches = second.startsWith(decodeString(264237120 + (char) -26072, 264368190 - (char) -1716, (int) (seed)));
                        if (matches) {
                            return true;
                        }
                        matches = second.contains(decodeString(264237120 + (char) -26069, -264237120 + -(char) -23523, (int) (seed)));
                        if (matches) {
                            return true;
                        }
                    }
                    // This last test looks only at second; its outcome is the answer unless an
                    // earlier step already returned.
                    matches = second.startsWith(decodeString(264237120 + (char) -26070, -264237120 + -(char) -22859, (int) (seed)));
                }
            }
            // Reached with the result of the last test performed; with a negative seed that is the
            // single prefix test on first.
            if (matches) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Picks the reader for the current OS. A reflective static int[] maps OS.CURRENT.ordinal() to
     * a case, and cases 1, 2 and 3 each call a different reflective static method with seed XOR
     * its own constant. Other mapped values return null. Failures in the mapping or in the chosen
     * method are logged at debug level and also give null, so callers must treat null as "no pair"
     * rather than expect an exception.
     */
    private static Pair readPlatformIds(long seed) {
        try {
            try {
                // An ordinal beyond the array's length raises ArrayIndexOutOfBoundsException,
                // which the inner catch logs like any other failure.
                switch (((int[]) com.jetbrains.codeWithMe.model.ModelReflection.findField(-3131809419669386050L, seed).get(null))[OS.CURRENT.ordinal()]) {
                    case 1: {
                        // Each case passes seed XOR a different constant, so the three targets
                        // receive different arguments derived from one seed.
                        var args = com.jetbrains.codeWithMe.model.ModelReflection.packArgs((seed ^ 0x52ac93a1ce4cL));
                        var method = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(-3131754241313688706L, seed);
                        try {
                            return (Pair) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    case 2: {
                        var args = com.jetbrains.codeWithMe.model.ModelReflection.packArgs((seed ^ 0x47b28915a6b4L));
                        var method = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(-3132200621173286372L, seed);
                        try {
                            return (Pair) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    case 3: {
                        var args = com.jetbrains.codeWithMe.model.ModelReflection.packArgs((seed ^ 0x72239dca95L));
                        var method = com.jetbrains.codeWithMe.model.ModelReflection.findMethod(-3132137874687019206L, seed);
                        try {
                            return (Pair) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    // Mapped values other than 1, 2 and 3 give null without logging.
                    default: {
                        return null;
                    }
                }
            } catch (Throwable e) {
                ((Logger) com.jetbrains.codeWithMe.model.ModelReflection.findField(-3132111043290159010L, seed).get(null)).debug(e);
                // Reached after the debug log; if reading the logger field itself threw, control
                // goes to the outer catch, which rethrows instead of returning null.
                return null;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs one WMI query on the calling thread and returns two properties of the first result row.
     * COM is initialized apartment-threaded first, because WMI is reached through COM and needs an
     * initialized apartment on this thread. With checks enabled, an empty result or a non-String
     * value gives null. Exceptions from the query itself propagate to the caller.
     */
    private static Pair readWindowsIds(long seed) throws Exception {
        // The returned HRESULT is discarded; the query below runs regardless of its value.
        Ole32.INSTANCE.CoInitializeEx(null, Ole32.COINIT_APARTMENTTHREADED);
        boolean checksEnabled = LicenseFlags.checksEnabled();
        // The decoded query text and the WmiProperty enum decide what is read; 2000 is the wait
        // limit in milliseconds passed to execute.
        final var wmiResult = new WbemcliUtil.WmiQuery<>(decodeString(1669307520 + (char) -3101, (-1669438590 - (-(char) -20021)), (int) (seed)), WmiProperty.class)
                .execute(2000);
        Object firstValue;
        if (checksEnabled) {
            // Reading row 0 of an empty result would fail, so with checks enabled a count of zero
            // or less ends with null first.
            if (wmiResult.getResultCount() <= 0) {
                return null;
            }
            // The property to read is an enum constant held in a reflective static field; only row
            // 0 is used, so any further rows are ignored.
            firstValue = wmiResult.getValue((WmiProperty) com.jetbrains.codeWithMe.model.ModelReflection.findField(1928825997191495248L, seed).get(null), 0);
        } else {
            firstValue = wmiResult;
        }
        // The second property comes from another reflective field, again from row 0.
        var secondValue = wmiResult.getValue((WmiProperty) com.jetbrains.codeWithMe.model.ModelReflection.findField(1928458660873473630L, seed).get(null), 0);
        // getValue returns Object; a missing or non-text value fails this test and gives null
        // instead of a ClassCastException.
        if (checksEnabled && !(firstValue instanceof String)) {
            return null;
        }
        String firstId = (String) firstValue;
        if (checksEnabled && !(secondValue instanceof String)) {
            return null;
        }
        String secondId = (String) secondValue;
        // With checks enabled, both parts are non-null Strings at this point.
        return new Pair<>(firstId, secondId);
    }

    /**
     * Reads two byte-array properties from the IOKit service matched by a decoded name and returns
     * them as strings. The slot of the first property's name depends on seed: for a positive seed
     * it is a fixed slot, otherwise slot key 1 or 0 depending on checksSkipped. With checks active
     * and a positive seed, a missing service or first value gives null, and the pair needs second
     * as well; in the other cases only first must be present.
     */
    private static Pair readMacIds(long seed) {
        boolean checksSkipped = LicenseFlags.checksSkipped();
        final var service = IOKitUtil.getMatchingService(decodeString(2033551050 - (char) -29136, (2033551050 - (char) -20863), (int) (seed)));
        int propertyKey = checksSkipped ? 1 : 0;
        if (seed > 0L) {
            // getMatchingService gives null when no service matches; returning here avoids calling
            // methods on a null service.
            if (!checksSkipped && service == null) {
                return null;
            }
            propertyKey = 2033551050 - (char) -29135;
        }
        // JNA's getByteArrayProperty returns null when the property is absent, which the next test
        // handles when checks are not skipped.
        byte[] firstBytes = service.getByteArrayProperty(decodeString(propertyKey, (2033551050 - (char) -9376), (int) (seed)));
        String firstId;
        if (!checksSkipped && firstBytes == null) {
            firstId = null;
        } else {
            // Native.toString stops at the first NUL byte, so a trailing terminator in the
            // property value is dropped.
            firstId = Native.toString(firstBytes, StandardCharsets.UTF_8);
        }
        byte[] secondBytes = service.getByteArrayProperty(decodeString(2033551050 - (char) -29134, ((-2033551050) - (-(char) -2831)), (int) (seed)));
        String secondId;
        if (!checksSkipped && secondBytes == null) {
            secondId = null;
        } else {
            secondId = Native.toString(secondBytes, StandardCharsets.UTF_8);
        }
        // The IOKit object is released once both properties have been converted to Java strings;
        // nothing below touches service again.
        service.release();
        String required = firstId;
        // Example: seed 7 with checks active, firstId "A" and secondId null makes required null,
        // so the result is null; with seed 0 the same values return the pair ("A", null).
        if (seed > 0L && !checksSkipped) {
            if (firstId == null) {
                return null;
            }
            required = secondId;
        }
        if (required != null) {
            return new Pair<>(firstId, secondId);
        } else {
            return null;
        }
    }

    /**
     * Reads two text files from one decoded directory and returns their contents as a pair.
     * Files.readString decodes as UTF-8, and trim removes surrounding whitespace such as a
     * trailing newline. A missing or unreadable file throws IOException to the caller.
     */
    private static Pair readLinuxIds(long seed) throws Exception {
        final var directory = Path.of(decodeString(-742642620 - (-26738), (742642620 - (char) -14587), (int) (seed)));
        final var firstId = Files.readString(directory.resolve(decodeString(-742642620 - (-26739), (-742642620 - (-23723)), (int) (seed))))
                .trim();
        // Both files must be read; a failure on the second discards the first value too, since no
        // partial pair is returned.
        final var secondId = Files.readString(directory.resolve(decodeString(-742642620 - (-26736), (-742642620 - (-28190)), (int) (seed))))
                .trim();
        return new Pair<>(firstId, secondId);
    }

    /**
     * Returns its argument unchanged, so throw passThrough(e) rethrows the same exception object.
     */
    private static Throwable passThrough(Throwable throwable) {
        return throwable;
    }

    /**
     * Encrypted strings in 27 slots, filled by the static initializer; decodeString selects one by
     * the low 16 bits of its mixed key.
     */
    private static final String[] decodedStrings;

    /**
     * Decoded strings in the same 27 slots, null until first use; the first decode of a slot is
     * kept and returned by every later call for it.
     */
    private static final String[] decodedCache;

    /**
     * Returns the string in slot (slotKey ^ seedLow ^ 0xffff8910) & 0xffff; the slot must fall in
     * 0..26 or the array access throws. On first use, the stored chars are decrypted with two
     * running 8-bit keys derived from cipherKey, seedLow and a byte chosen by the first stored
     * char. The result is then interned and cached. Later calls for that slot return the cache and
     * ignore cipherKey, so only the first cipherKey used for a slot has any effect.
     */
    private static String decodeString(int slotKey, int cipherKey, int seedLow) {
        int key = slotKey ^ seedLow ^ 0xffff8910;
        // Example: if slotKey ^ seedLow has 0x8915 in its low 16 bits, 0x8915 ^ 0x8910 = 5 and
        // slot 5 is used; the higher bits are discarded by the mask.
        int block = key & 0xffff;
        // A null entry means the slot has not been decoded yet; a filled slot is returned without
        // touching decodedStrings.
        if (decodedCache[block] == null) {
            char[] chars = decodedStrings[block].toCharArray();
            int seedMixed;
            // The low byte of the still-encrypted first char picks one value from the fixed table
            // below; each outcome is a number from 0 to 255.
            switch (chars[0] & 0xff) {
                case 0:
                    seedMixed = 142;
                    break;
                case 1:
                    seedMixed = 165;
                    break;
                case 2:
                    seedMixed = 42;
                    break;
                case 3:
                    seedMixed = 110;
                    break;
                case 4:
                    seedMixed = 16;
                    break;
                case 5:
                    seedMixed = 45;
                    break;
                case 6:
                    seedMixed = 62;
                    break;
                case 7:
                    seedMixed = 119;
                    break;
                case 8:
                    seedMixed = 203;
                    break;
                case 9:
                    seedMixed = 177;
                    break;
                case 10:
                    seedMixed = 218;
                    break;
                case 11:
                    seedMixed = 90;
                    break;
                case 12:
                    seedMixed = 96;
                    break;
                case 13:
                    seedMixed = 118;
                    break;
                case 14:
                    seedMixed = 78;
                    break;
                case 15:
                    seedMixed = 127;
                    break;
                case 16:
                    seedMixed = 103;
                    break;
                case 17:
                    seedMixed = 23;
                    break;
                case 18:
                    seedMixed = 226;
                    break;
                case 19:
                    seedMixed = 183;
                    break;
                case 20:
                    seedMixed = 18;
                    break;
                case 21:
                    seedMixed = 109;
                    break;
                case 22:
                    seedMixed = 98;
                    break;
                case 23:
                    seedMixed = 1;
                    break;
                case 24:
                    seedMixed = 211;
                    break;
                case 25:
                    seedMixed = 146;
                    break;
                case 26:
                    seedMixed = 17;
                    break;
                case 27:
                    seedMixed = 161;
                    break;
                case 28:
                    seedMixed = 193;
                    break;
                case 29:
                    seedMixed = 248;
                    break;
                case 30:
                    seedMixed = 152;
                    break;
                case 31:
                    seedMixed = 60;
                    break;
                case 32:
                    seedMixed = 0;
                    break;
                case 33:
                    seedMixed = 159;
                    break;
                case 34:
                    seedMixed = 117;
                    break;
                case 35:
                    seedMixed = 128;
                    break;
                case 36:
                    seedMixed = 88;
                    break;
                case 37:
                    seedMixed = 166;
                    break;
                case 38:
                    seedMixed = 70;
                    break;
                case 39:
                    seedMixed = 137;
                    break;
                case 40:
                    seedMixed = 80;
                    break;
                case 41:
                    seedMixed = 19;
                    break;
                case 42:
                    seedMixed = 77;
                    break;
                case 43:
                    seedMixed = 47;
                    break;
                case 44:
                    seedMixed = 125;
                    break;
                case 45:
                    seedMixed = 150;
                    break;
                case 46:
                    seedMixed = 221;
                    break;
                case 47:
                    seedMixed = 21;
                    break;
                case 48:
                    seedMixed = 171;
                    break;
                case 49:
                    seedMixed = 140;
                    break;
                case 50:
                    seedMixed = 108;
                    break;
                case 51:
                    seedMixed = 28;
                    break;
                case 52:
                    seedMixed = 41;
                    break;
                case 53:
                    seedMixed = 65;
                    break;
                case 54:
                    seedMixed = 12;
                    break;
                case 55:
                    seedMixed = 14;
                    break;
                case 56:
                    seedMixed = 26;
                    break;
                case 57:
                    seedMixed = 54;
                    break;
                case 58:
                    seedMixed = 84;
                    break;
                case 59:
                    seedMixed = 209;
                    break;
                case 60:
                    seedMixed = 247;
                    break;
                case 61:
                    seedMixed = 131;
                    break;
                case 62:
                    seedMixed = 186;
                    break;
                case 63:
                    seedMixed = 129;
                    break;
                case 64:
                    seedMixed = 173;
                    break;
                case 65:
                    seedMixed = 184;
                    break;
                case 66:
                    seedMixed = 99;
                    break;
                case 67:
                    seedMixed = 204;
                    break;
                case 68:
                    seedMixed = 154;
                    break;
                case 69:
                    seedMixed = 241;
                    break;
                case 70:
                    seedMixed = 233;
                    break;
                case 71:
                    seedMixed = 57;
                    break;
                case 72:
                    seedMixed = 182;
                    break;
                case 73:
                    seedMixed = 138;
                    break;
                case 74:
                    seedMixed = 178;
                    break;
                case 75:
                    seedMixed = 214;
                    break;
                case 76:
                    seedMixed = 139;
                    break;
                case 77:
                    seedMixed = 61;
                    break;
                case 78:
                    seedMixed = 92;
                    break;
                case 79:
                    seedMixed = 20;
                    break;
                case 80:
                    seedMixed = 22;
                    break;
                case 81:
                    seedMixed = 107;
                    break;
                case 82:
                    seedMixed = 135;
                    break;
                case 83:
                    seedMixed = 167;
                    break;
                case 84:
                    seedMixed = 206;
                    break;
                case 85:
                    seedMixed = 71;
                    break;
                case 86:
                    seedMixed = 252;
                    break;
                case 87:
                    seedMixed = 112;
                    break;
                case 88:
                    seedMixed = 15;
                    break;
                case 89:
                    seedMixed = 181;
                    break;
                case 90:
                    seedMixed = 27;
                    break;
                case 91:
                    seedMixed = 51;
                    break;
                case 92:
                    seedMixed = 238;
                    break;
                case 93:
                    seedMixed = 235;
                    break;
                case 94:
                    seedMixed = 194;
                    break;
                case 95:
                    seedMixed = 79;
                    break;
                case 96:
                    seedMixed = 160;
                    break;
                case 97:
                    seedMixed = 32;
                    break;
                case 98:
                    seedMixed = 106;
                    break;
                case 99:
                    seedMixed = 72;
                    break;
                case 100:
                    seedMixed = 148;
                    break;
                case 101:
                    seedMixed = 66;
                    break;
                case 102:
                    seedMixed = 50;
                    break;
                case 103:
                    seedMixed = 121;
                    break;
                case 104:
                    seedMixed = 190;
                    break;
                case 105:
                    seedMixed = 102;
                    break;
                case 106:
                    seedMixed = 86;
                    break;
                case 107:
                    seedMixed = 158;
                    break;
                case 108:
                    seedMixed = 198;
                    break;
                case 109:
                    seedMixed = 234;
                    break;
                case 110:
                    seedMixed = 143;
                    break;
                case 111:
                    seedMixed = 115;
                    break;
                case 112:
                    seedMixed = 97;
                    break;
                case 113:
                    seedMixed = 55;
                    break;
                case 114:
                    seedMixed = 228;
                    break;
                case 115:
                    seedMixed = 6;
                    break;
                case 116:
                    seedMixed = 8;
                    break;
                case 117:
                    seedMixed = 94;
                    break;
                case 118:
                    seedMixed = 31;
                    break;
                case 119:
                    seedMixed = 176;
                    break;
                case 120:
                    seedMixed = 7;
                    break;
                case 121:
                    seedMixed = 100;
                    break;
                case 122:
                    seedMixed = 172;
                    break;
                case 123:
                    seedMixed = 123;
                    break;
                case 124:
                    seedMixed = 175;
                    break;
                case 125:
                    seedMixed = 73;
                    break;
                case 126:
                    seedMixed = 185;
                    break;
                case 127:
                    seedMixed = 67;
                    break;
                case 128:
                    seedMixed = 33;
                    break;
                case 129:
                    seedMixed = 179;
                    break;
                case 130:
                    seedMixed = 76;
                    break;
                case 131:
                    seedMixed = 35;
                    break;
                case 132:
                    seedMixed = 111;
                    break;
                case 133:
                    seedMixed = 201;
                    break;
                case 134:
                    seedMixed = 149;
                    break;
                case 135:
                    seedMixed = 63;
                    break;
                case 136:
                    seedMixed = 145;
                    break;
                case 137:
                    seedMixed = 187;
                    break;
                case 138:
                    seedMixed = 155;
                    break;
                case 139:
                    seedMixed = 101;
                    break;
                case 140:
                    seedMixed = 227;
                    break;
                case 141:
                    seedMixed = 253;
                    break;
                case 142:
                    seedMixed = 56;
                    break;
                case 143:
                    seedMixed = 85;
                    break;
                case 144:
                    seedMixed = 232;
                    break;
                case 145:
                    seedMixed = 219;
                    break;
                case 146:
                    seedMixed = 136;
                    break;
                case 147:
                    seedMixed = 9;
                    break;
                case 148:
                    seedMixed = 223;
                    break;
                case 149:
                    seedMixed = 222;
                    break;
                case 150:
                    seedMixed = 40;
                    break;
                case 151:
                    seedMixed = 237;
                    break;
                case 152:
                    seedMixed = 122;
                    break;
                case 153:
                    seedMixed = 239;
                    break;
                case 154:
                    seedMixed = 120;
                    break;
                case 155:
                    seedMixed = 162;
                    break;
                case 156:
                    seedMixed = 229;
                    break;
                case 157:
                    seedMixed = 208;
                    break;
                case 158:
                    seedMixed = 188;
                    break;
                case 159:
                    seedMixed = 29;
                    break;
                case 160:
                    seedMixed = 49;
                    break;
                case 161:
                    seedMixed = 236;
                    break;
                case 162:
                    seedMixed = 64;
                    break;
                case 163:
                    seedMixed = 212;
                    break;
                case 164:
                    seedMixed = 216;
                    break;
                case 165:
                    seedMixed = 153;
                    break;
                case 166:
                    seedMixed = 91;
                    break;
                case 167:
                    seedMixed = 44;
                    break;
                case 168:
                    seedMixed = 34;
                    break;
                case 169:
                    seedMixed = 53;
                    break;
                case 170:
                    seedMixed = 87;
                    break;
                case 171:
                    seedMixed = 230;
                    break;
                case 172:
                    seedMixed = 215;
                    break;
                case 173:
                    seedMixed = 93;
                    break;
                case 174:
                    seedMixed = 141;
                    break;
                case 175:
                    seedMixed = 195;
                    break;
                case 176:
                    seedMixed = 189;
                    break;
                case 177:
                    seedMixed = 174;
                    break;
                case 178:
                    seedMixed = 249;
                    break;
                case 179:
                    seedMixed = 134;
                    break;
                case 180:
                    seedMixed = 116;
                    break;
                case 181:
                    seedMixed = 213;
                    break;
                case 182:
                    seedMixed = 191;
                    break;
                case 183:
                    seedMixed = 126;
                    break;
                case 184:
                    seedMixed = 225;
                    break;
                case 185:
                    seedMixed = 210;
                    break;
                case 186:
                    seedMixed = 224;
                    break;
                case 187:
                    seedMixed = 170;
                    break;
                case 188:
                    seedMixed = 68;
                    break;
                case 189:
                    seedMixed = 130;
                    break;
                case 190:
                    seedMixed = 5;
                    break;
                case 191:
                    seedMixed = 163;
                    break;
                case 192:
                    seedMixed = 95;
                    break;
                case 193:
                    seedMixed = 164;
                    break;
                case 194:
                    seedMixed = 245;
                    break;
                case 195:
                    seedMixed = 144;
                    break;
                case 196:
                    seedMixed = 205;
                    break;
                case 197:
                    seedMixed = 11;
                    break;
                case 198:
                    seedMixed = 196;
                    break;
                case 199:
                    seedMixed = 243;
                    break;
                case 200:
                    seedMixed = 220;
                    break;
                case 201:
                    seedMixed = 52;
                    break;
                case 202:
                    seedMixed = 81;
                    break;
                case 203:
                    seedMixed = 192;
                    break;
                case 204:
                    seedMixed = 69;
                    break;
                case 205:
                    seedMixed = 10;
                    break;
                case 206:
                    seedMixed = 133;
                    break;
                case 207:
                    seedMixed = 251;
                    break;
                case 208:
                    seedMixed = 180;
                    break;
                case 209:
                    seedMixed = 113;
                    break;
                case 210:
                    seedMixed = 59;
                    break;
                case 211:
                    seedMixed = 89;
                    break;
                case 212:
                    seedMixed = 202;
                    break;
                case 213:
                    seedMixed = 246;
                    break;
                case 214:
                    seedMixed = 124;
                    break;
                case 215:
                    seedMixed = 38;
                    break;
                case 216:
                    seedMixed = 250;
                    break;
                case 217:
                    seedMixed = 231;
                    break;
                case 218:
                    seedMixed = 132;
                    break;
                case 219:
                    seedMixed = 197;
                    break;
                case 220:
                    seedMixed = 105;
                    break;
                case 221:
                    seedMixed = 199;
                    break;
                case 222:
                    seedMixed = 43;
                    break;
                case 223:
                    seedMixed = 13;
                    break;
                case 224:
                    seedMixed = 75;
                    break;
                case 225:
                    seedMixed = 58;
                    break;
                case 226:
                    seedMixed = 74;
                    break;
                case 227:
                    seedMixed = 244;
                    break;
                case 228:
                    seedMixed = 207;
                    break;
                case 229:
                    seedMixed = 255;
                    break;
                case 230:
                    seedMixed = 200;
                    break;
                case 231:
                    seedMixed = 82;
                    break;
                case 232:
                    seedMixed = 104;
                    break;
                case 233:
                    seedMixed = 217;
                    break;
                case 234:
                    seedMixed = 37;
                    break;
                case 235:
                    seedMixed = 25;
                    break;
                case 236:
                    seedMixed = 151;
                    break;
                case 237:
                    seedMixed = 254;
                    break;
                case 238:
                    seedMixed = 168;
                    break;
                case 239:
                    seedMixed = 147;
                    break;
                case 240:
                    seedMixed = 83;
                    break;
                case 241:
                    seedMixed = 4;
                    break;
                case 242:
                    seedMixed = 3;
                    break;
                case 243:
                    seedMixed = 2;
                    break;
                case 244:
                    seedMixed = 114;
                    break;
                case 245:
                    seedMixed = 156;
                    break;
                case 246:
                    seedMixed = 169;
                    break;
                case 247:
                    seedMixed = 46;
                    break;
                case 248:
                    seedMixed = 240;
                    break;
                case 249:
                    seedMixed = 39;
                    break;
                case 250:
                    seedMixed = 24;
                    break;
                case 251:
                    seedMixed = 48;
                    break;
                case 252:
                    seedMixed = 30;
                    break;
                case 253:
                    seedMixed = 36;
                    break;
                case 254:
                    seedMixed = 157;
                    break;
                default:
                    seedMixed = 242;
                    break;
            }
            int result1;
            int result0;
            {
                // Example: xored low bytes 0x05 and 0x10 with seedMixed 10 give result0 = 5 - 10 +
                // 256 = 251 and result1 = 16 - 10 = 6; adding 256 keeps each key in 0..255.
                int xored = cipherKey ^ seedLow;
                int low0 = (xored & 0xff) - seedMixed;
                int result0_ = low0 < 0 ? low0 + 256 : low0;
                int low1 = ((xored & 0xffff) >>> 8) - seedMixed;
                int result1_ = low1 < 0 ? low1 + 256 : low1;
                result0 = result0_;
                result1 = result1_;
            }
            // Even indices use result0 and odd ones result1, so the two keys advance independently
            // along alternating chars.
            int i = 0;
            while (i < chars.length) {
                if (i % 2 == 0) {
                    chars[i] ^= result0;
                    // After each char, its key is rotated right by 3 within 8 bits and XORed with
                    // the decoded char, so every later char in the same lane depends on all
                    // earlier ones. Example: key 1 rotates to 0x20, and a decoded 'A' (0x41) makes
                    // the next key 0x61.
                    result0 = ((result0 >>> 3 | result0 << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] ^= result1;
                    result1 = ((result1 >>> 3 | result1 << 5) ^ chars[i]) & 0xff;
                }
                ++i;
            }
            // Interning returns the canonical instance, so equal decoded strings share one object;
            // it is cached before being returned.
            String decoded = new String(chars).intern();
            decodedCache[block] = decoded;
        }
        return decodedCache[block];
    }

    /**
     * Throws thrown as the type variable T; because the cast to T is erased, checked exceptions
     * pass through without being declared or wrapped. The RuntimeException return type lets
     * callers write throw rethrow(t), which the compiler treats as ending the path; no value is
     * ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The string table is stored in two parts, each split into length-prefixed chunks with its own key.
        String s = "";
        // 27 slots, matching decodedCache, one for each decoded chunk across both parts; more
        // chunks would overflow this array.
        String[] accum = new String[27];
        int count = 0;
        int seedLen = "".length();
        int j = -1;
        // The first part's first chunk is 25 chars (0x19) long; later lengths come from the char
        // that precedes each chunk.
        char c = '\u0019';
        // Per-part key; each char is XORed with key ^ mask, where mask cycles through seven values
        // by position. Example: position 0 with key 126 uses 126 ^ 83 = 45, and position 1 uses
        // 126 ^ 22 = 104.
        int key = 126;
        boolean lastPart = false;
        while (true) {
            // j starts at -1 so this step lands on index 0 for the first chunk; on later rounds it
            // skips past the length char read below.
            j++;
            char[] chars = s.substring(j, j + c).toCharArray();
            int index = 0;
            // The body runs before the test, so every chunk must be at least one char long.
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 83;
                        break;
                    case 1:
                        mask = 22;
                        break;
                    case 2:
                        mask = 71;
                        break;
                    case 3:
                        mask = 50;
                        break;
                    case 4:
                        mask = 69;
                        break;
                    case 5:
                        mask = 84;
                        break;
                    default:
                        mask = 106;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            accum[count++] = new String(chars).intern();
            // j now points at the next length char; while it lies inside the part, that char
            // becomes the next chunk length.
            if ((j += c) < seedLen) {
                c = s.charAt(j);
                continue;
            }
            // The second part has been consumed, so the table is complete.
            if (lastPart) {
                break;
            }
            // Switches to the second part with key 14 and a first chunk length of 10; its chunks
            // keep filling accum after those of the first part. Example: position 0 then uses 14 ^
            // 83 = 93.
            s = "";
            seedLen = "".length();
            c = '\n';
            j = -1;
            key = 14;
            lastPart = true;
        }
        // Both arrays are assigned here during class initialization, which completes before any
        // outside call can reach decodeString.
        decodedStrings = accum;
        decodedCache = new String[27];
    }
}
