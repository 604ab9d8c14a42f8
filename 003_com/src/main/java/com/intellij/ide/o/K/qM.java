/*
 * Implements the W interface by forwarding every call through java.lang.reflect.Method to a target
 * object chosen for that call. Most public methods work in two steps. They first invoke a method
 * on this instance with the R handle and a key derived by XOR, and use the returned object as the
 * target. They then invoke the requested operation on that target with the caller's key. A few
 * methods instead read the target straight from this instance through p.c(...).get. The private
 * o(R, boolean, long) walks an iterator of H items reached from this instance and returns the
 * result of the first H whose target equals the handle. Null checks invoke a static method with a
 * case number, and o(int) turns a case into an exception whose message comes from the lazily
 * decoded string table.
 */
package com.intellij.ide.o.K;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.ide.o.R;
import com.intellij.ide.o.V;
import com.intellij.ide.o.W;
import com.intellij.ide.dialog.ox;
import com.jetbrains.codeWithMe.model.p;

/**
 * Every override of W ends in a reflective invocation whose result, if there is one, is cast to
 * the declared return type. The class holds no instance state beyond the two final fields set in
 * the constructor.
 */
class qM
implements W {
    /**
     * Final, and set once from the constructor's second argument. The methods below never name it
     * directly, but the values that p.c(...).get(this) yields in the private lookups are cast to
     * this same type.
     */
    final com.intellij.ide.o.m.l val$defaultMessages;
    /**
     * Final, and set once from the constructor's first argument, of type l. Like
     * val$defaultMessages, it is never named directly by the methods below.
     */
    final l this$0;
    /**
     * Holds eleven entries filled by the static initializer. Each entry is still encoded and
     * becomes readable only through a(int, int, int), which reaches it by slot.
     */
    private static final String[] a;
    /**
     * Cache parallel to a, with the same length of 11. A slot stays null until a(int, int, int)
     * first decodes it; after that, the interned String is returned on every later call for that
     * slot.
     */
    private static final String[] b;

    // Decodes the encrypted string table; entries are decrypted lazily by a(int, int, int)
    static {
        // Holds at most eleven chunks. count is the next free index, so the two data segments
        // together must yield no more than eleven chunks or the store below runs past the array.
        String[] decoded = new String[11];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        // First chunk length, the char '*' whose numeric value is 42. Every later length is read
        // from the data itself.
        char chunkLength = '*';
        // Starts at -1 because the loop increments before reading, so the first chunk begins at
        // index 0.
        int position = -1;
        // XOR key for the first segment; the second segment switches it to 110.
        int xorKey = 2;
        boolean secondPart = false;
        while (true) {
            position++;
            // Copies chunkLength chars starting at position. Worked example: with chunkLength 42
            // and position 0, the chunk spans indices 0 to 41. The char at 42 then supplies the
            // next chunk's length, and after the increment the next chunk starts at 43.
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles with period 7 over the char index. Indices 0 to 5 pick 114, 70,
                // 115, 122, 41 and 127, index 6 picks 32, and index 7 wraps back to 114.
                switch (index % 7) {
                    case 0: {
                        mask = 114;
                        break;
                    }
                    case 1: {
                        mask = 70;
                        break;
                    }
                    case 2: {
                        mask = 115;
                        break;
                    }
                    case 3: {
                        mask = 122;
                        break;
                    }
                    case 4: {
                        mask = 41;
                        break;
                    }
                    case 5: {
                        mask = 127;
                        break;
                    }
                    default: {
                        mask = 32;
                    }
                }
                // Each char is XORed with xorKey ^ mask. For example, in the first segment index 0
                // uses 2 ^ 114 = 112, and in the second segment index 0 uses 110 ^ 114 = 28.
                chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                index++;
            } while (index < chars.length);
            // Interning means equal chunks share one String instance. The stored chunk is not yet
            // plain text, because a(int, int, int) applies a further per-entry XOR before use.
            decoded[count++] = new String(chars).intern();
            // Moves past the chunk. While data remains, the char at the new position is taken as
            // the next chunk's length and the loop continues in the same segment.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            // Reached each time a segment is used up; the second time through, the table is
            // complete and the loop ends.
            if (secondPart) {
                break;
            }
            // Resets every cursor for the second segment, which starts with chunk length 20 and
            // key 110. The same per-index mask cycle is reused.
            data = "";
            dataLength = ""
                    .length();
            chunkLength = '\u0014';
            position = -1;
            xorKey = 110;
            secondPart = true;
        }
        // Publishes the encoded table. b gets an empty cache of the same size so that slot indexes
        // line up between the two arrays.
        a = decoded;
        b = new String[11];
    }

    /**
     * Stores both arguments in the final fields without any validation, so this code accepts null
     * for either.
     */
    qM(final l remoteApplicationService, final com.intellij.ide.o.m.l errorDialogPresenter) {
        this.this$0 = remoteApplicationService;
        this.val$defaultMessages = errorDialogPresenter;
    }

    /**
     * Two-step dispatch. A reflective call on this instance with (projectHandle, flag, innerKey)
     * yields a target object. A second reflective call on that target with (projectHandle, key,
     * flag, otherFlag) produces the V result. otherFlag reaches only the second call.
     */
    @Override
    public V o_3(final R projectHandle, final long key, final boolean flag, final boolean otherFlag) {
        try {
            // The first call receives key XOR a fixed constant rather than key itself, so the two
            // steps see different key values derived from one input.
            long innerKey = key ^ 0x7D9F339F8344L;
            // XOR with 0 leaves the value unchanged, so callKey always equals key; for example,
            // key 5 gives callKey 5.
            long callKey = key ^ 0L;
            Object[] args = p.a(projectHandle, flag, innerKey);
            // The Method comes from p.d on every call, using a per-method constant and the
            // caller's key. The same key also goes into the argument arrays.
            Method method = p.d(754756424198954964L, key);
            Object delegate;
            try {
                // Invoked with this as the receiver, so the resolved method must be callable on a
                // qM instance. Its result becomes the receiver of the second call.
                delegate = method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                // Unwraps the exception thrown inside the reflective target, so callers see the
                // original exception instead of the reflection wrapper. The outer catch then
                // passes it on unchanged.
                throw invocationTargetException.getTargetException();
            }
            // The argument order here is (handle, key, flag, otherFlag), unlike the first call's
            // (handle, flag, innerKey).
            Object[] callArgs = p.a(projectHandle, callKey, flag, otherFlag);
            Method callMethod = p.d(702522513347630904L, key);
            try {
                // The cast to V fails with ClassCastException if the target returns another type;
                // a null result passes through as null.
                return (V)callMethod.invoke(delegate, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves through rethrow$, which throws it as is. The
            // throw keyword only lets the compiler treat the line as terminating.
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Same two-step dispatch as o_3, with its own constants for innerKey and for both Method
     * lookups. The final call receives (handle, flag, otherFlag, key), with the key last instead
     * of second.
     */
    @Override
    public boolean o(R projectHandle, boolean flag, boolean otherFlag, long key) {
        try {
            long innerKey = key ^ 0x436F18D12979L;
            long callKey = key ^ 0L;
            Object[] args = p.a(projectHandle, flag, innerKey);
            Method method = p.d(-6898300733278636567L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] callArgs = p.a(projectHandle, flag, otherFlag, callKey);
            Method callMethod = p.d(-6649852944656084576L, key);
            try {
                // The Boolean result is unboxed on return, so a null from the target surfaces as a
                // NullPointerException, which the outer catch rethrows unchanged.
                return (Boolean)callMethod.invoke(delegate, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Void form of the two-step dispatch. The target is found with (handle, flag, innerKey) and
     * then called with (handle, key, flag, otherFlag); any value it returns is discarded.
     */
    @Override
    public void o(R projectHandle, long key, boolean flag, boolean otherFlag) {
        try {
            long innerKey = key ^ 0x673C8671F59AL;
            long callKey = key ^ 0L;
            Object[] args = p.a(projectHandle, flag, innerKey);
            Method method = p.d(8982275919120754954L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] callArgs = p.a(projectHandle, callKey, flag, otherFlag);
            Method callMethod = p.d(9175183686729175356L, key);
            try {
                callMethod.invoke(delegate, callArgs);
                return;
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Both reflective calls here receive only the handle and a key. The target lookup gets
     * (handle, innerKey) and the operation gets (key, handle), with the key first.
     */
    @Override
    public void o_4(long key, R projectHandle) {
        try {
            long innerKey = key ^ 0x2578A65197BCL;
            long callKey = key ^ 0L;
            Object[] args = p.a(projectHandle, innerKey);
            Method method = p.d(7861717320684483867L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] callArgs = p.a(callKey, projectHandle);
            Method callMethod = p.d(7988373063213376031L, key);
            try {
                callMethod.invoke(delegate, callArgs);
                return;
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Same shape as o_4, with the ok argument appended unchanged to the second call's arguments;
     * the target lookup never sees it.
     */
    @Override
    public void o(long key, R projectHandle, ok handlerException) {
        try {
            long innerKey = key ^ 0x350803FB424CL;
            long callKey = key ^ 0L;
            Object[] args = p.a(projectHandle, innerKey);
            Method method = p.d(-5122142746898472725L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] callArgs = p.a(callKey, projectHandle, handlerException);
            Method callMethod = p.d(-5129086961939673326L, key);
            try {
                callMethod.invoke(delegate, callArgs);
                return;
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Returns the target's result as a raw List, cast without any element checks. The asset
     * argument is passed only to the second call.
     */
    @Override
    public List o(long key, R projectHandle, com.intellij.o.m.o asset) {
        try {
            long innerKey = key ^ 0x7896084CB56FL;
            long callKey = key ^ 0L;
            Object[] args = p.a(projectHandle, innerKey);
            Method method = p.d(5749183373431150536L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] callArgs = p.a(callKey, projectHandle, asset);
            Method callMethod = p.d(5477258498170969186L, key);
            try {
                return (List)callMethod.invoke(delegate, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * The target is looked up with (handle, innerKey) and no flag; the flag goes only to the
     * second call. Compare K, whose lookup also receives the flag.
     */
    @Override
    public String A(R projectHandle, boolean flag, long key) {
        try {
            long innerKey = key ^ 0x2977D972F356L;
            long callKey = key ^ 0L;
            Object[] args = p.a(projectHandle, innerKey);
            Method method = p.d(716180301210735089L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] callArgs = p.a(projectHandle, flag, callKey);
            Method callMethod = p.d(736018385866866873L, key);
            try {
                return (String)callMethod.invoke(delegate, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Differs from A only in its constants and in passing flag to the target lookup as well, as
     * (handle, flag, innerKey). The String result is returned as is, null included.
     */
    @Override
    public String K(R projectHandle, boolean flag, long key) {
        try {
            long innerKey = key ^ 0x5F5680D9D2A5L;
            long callKey = key ^ 0L;
            Object[] args = p.a(projectHandle, flag, innerKey);
            Method method = p.d(6600109030454382133L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] callArgs = p.a(projectHandle, flag, callKey);
            Method callMethod = p.d(6399343423621802554L, key);
            try {
                return (String)callMethod.invoke(delegate, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Each call receives the same values as in K, but the operation's arguments put the key first:
     * (key, handle, flag).
     */
    @Override
    public String m(long key, R projectHandle, boolean flag) {
        try {
            long innerKey = key ^ 0x7B2AF700645CL;
            long callKey = key ^ 0L;
            Object[] args = p.a(projectHandle, flag, innerKey);
            Method method = p.d(-1341676530689017652L, key);
            Object delegate;
            try {
                delegate = method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] callArgs = p.a(callKey, projectHandle, flag);
            Method callMethod = p.d(-1341523373016057298L, key);
            try {
                return (String)callMethod.invoke(delegate, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * There is no lookup call here. The target is the value that p.c yields for this instance
     * through get, so the handle does not affect which object receives the call; only the
     * reflective operation sees it.
     */
    @Override
    public String o(R projectHandle, long key, boolean flag) {
        try {
            long callKey = key ^ 0L;
            Object delegate = p.c(2055581252248874219L, key).get(this);
            Object[] callArgs = p.a(projectHandle, callKey, flag);
            Method method = p.d(2054577633601467457L, key);
            try {
                return (String)method.invoke(delegate, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Mirror of o(R, long, boolean) with the key first in the operation's arguments. The target is
     * again read from this instance rather than looked up by handle.
     */
    @Override
    public String q(long key, R projectHandle, boolean flag) {
        try {
            long callKey = key ^ 0L;
            Object delegate = p.c(-8765767444086802892L, key).get(this);
            Object[] callArgs = p.a(callKey, projectHandle, flag);
            Method method = p.d(-8765046245069274599L, key);
            try {
                return (String)method.invoke(delegate, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Takes only a key. The target is read from this instance, the operation receives just the
     * key, and its result is cast to ox.
     */
    @Override
    public ox o(long key) {
        try {
            long callKey = key ^ 0L;
            Object delegate = p.c(-4411111559156665691L, key).get(this);
            Object[] callArgs = p.a(callKey);
            Method method = p.d(-4409665814105801675L, key);
            try {
                return (ox)method.invoke(delegate, callArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Two-step dispatch for a String result, followed by a null check on that result. The check
     * runs only when key is zero or positive.
     */
    @Override
    @NotNull
    public String q(@Nullable long key, @Nullable R projectHandle) {
        try {
            long innerKey = key ^ 0x8FEED090DEEL;
            long callKey = key ^ 0L;
            try {
                Object[] args = p.a(projectHandle, innerKey);
                Method method = p.d(-628177683138236599L, key);
                Object delegate;
                try {
                    delegate = method.invoke(this, args);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                Object[] callArgs = p.a(callKey, projectHandle);
                Method callMethod = p.d(-627984996189904049L, key);
                String result;
                try {
                    result = (String)callMethod.invoke(delegate, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                // Worked example: key 7 with a null result invokes the static check with case 0
                // before returning. Key -7 returns the null without the check, and a non-null
                // result is returned whatever the key.
                if (key >= 0L && result == null) {
                    // The static method is invoked with a null receiver and a case number. Across
                    // the @NotNull methods here the numbers run from 0 to 5, and this class's
                    // o(int) builds its message from such a number.
                    Object[] errorArgs = p.a(0);
                    Method errorMethod = p.d(-627912263948874971L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                return result;
            }
            catch (IllegalStateException illegalStateException) {
                // qM.a returns the exception unchanged, so an IllegalStateException raised in this
                // block reaches the outer catch and is rethrown as is.
                throw qM.a(illegalStateException);
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Same as q(long, R) except for its constants, the handle-first order of the operation's
     * arguments, and case number 1 for the null check.
     */
    @Override
    @NotNull
    public String m(@Nullable R projectHandle, long key) {
        try {
            long innerKey = key ^ 0x1509742E20DEL;
            long callKey = key ^ 0L;
            try {
                Object[] args = p.a(projectHandle, innerKey);
                Method method = p.d(-2704307886371077511L, key);
                Object delegate;
                try {
                    delegate = method.invoke(this, args);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                Object[] callArgs = p.a(projectHandle, callKey);
                Method callMethod = p.d(-2704010791203520229L, key);
                String result;
                try {
                    result = (String)callMethod.invoke(delegate, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                if (key >= 0L && result == null) {
                    Object[] errorArgs = p.a(1);
                    Method errorMethod = p.d(-2704085120267033067L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                return result;
            }
            catch (IllegalStateException illegalStateException) {
                throw qM.a(illegalStateException);
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Same pattern as q(long, R), with its own constants and case number 2; a negative key again
     * skips the null check.
     */
    @Override
    @NotNull
    public String o(@Nullable long key, @Nullable R projectHandle) {
        try {
            long innerKey = key ^ 0x4A3443E8D917L;
            long callKey = key ^ 0L;
            try {
                Object[] args = p.a(projectHandle, innerKey);
                Method method = p.d(2571838456080006064L, key);
                Object delegate;
                try {
                    delegate = method.invoke(this, args);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                Object[] callArgs = p.a(callKey, projectHandle);
                Method callMethod = p.d(2571790164386077695L, key);
                String result;
                try {
                    result = (String)callMethod.invoke(delegate, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                if (key >= 0L && result == null) {
                    Object[] errorArgs = p.a(2);
                    Method errorMethod = p.d(2571687147225915356L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                return result;
            }
            catch (IllegalStateException illegalStateException) {
                throw qM.a(illegalStateException);
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Unless H.G() returns true, this checks text and then dispatches to a looked-up target. When
     * H.G() is true, the text itself becomes the result and no reflective lookup happens.
     */
    @Override
    @NotNull
    public String o(@Nullable long key, @Nullable @NotNull R projectHandle, @NotNull String text) {
        try {
            long innerKey = key ^ 0x5B7410F561AL;
            long callKey = key ^ 0L;
            boolean skip = H.G();
            String result;
            try {
                // The result starts as the input, so the path that skips dispatch returns text
                // unchanged.
                result = text;
                if (!skip) {
                    // Argument check with case 3, run whatever the sign of key. In this class's
                    // o(int), 3 is the only code that yields IllegalArgumentException; every other
                    // code yields IllegalStateException.
                    if (result == null) {
                        Object[] errorArgs = p.a(3);
                        Method errorMethod = p.d(-5999577183328071471L, key);
                        try {
                            errorMethod.invoke(null, errorArgs);
                        }
                        catch (InvocationTargetException invocationTargetException) {
                            throw invocationTargetException.getTargetException();
                        }
                    }
                    Object[] args = p.a(projectHandle, innerKey);
                    Method method = p.d(-5999833810450910019L, key);
                    Object delegate;
                    try {
                        delegate = method.invoke(this, args);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                    // The operation receives the original text as its third argument.
                    Object[] callArgs = p.a(callKey, projectHandle, text);
                    Method callMethod = p.d(-5999383347504974527L, key);
                    try {
                        result = (String)callMethod.invoke(delegate, callArgs);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                // Tests for a strictly positive key, unlike the >= 0 test in q(long, R). With key
                // 0, a null result is returned without a check; with key 1, a null result invokes
                // the check with case 4. Both checks in this method pass the same constant to p.d
                // and differ only in the case number.
                if (key > 0L && result == null) {
                    Object[] errorArgs = p.a(4);
                    Method errorMethod = p.d(-5999577183328071471L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                return result;
            }
            catch (IllegalStateException illegalStateException) {
                throw qM.a(illegalStateException);
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * The target is read from this instance and the operation is called with (key, text); no
     * handle is involved in this method.
     */
    @Override
    @NotNull
    public String o(long key, String text) {
        try {
            long callKey = key ^ 0L;
            try {
                Object delegate = p.c(-7104225832607568635L, key).get(this);
                Object[] callArgs = p.a(callKey, text);
                Method method = p.d(-7102750053925947644L, key);
                String result;
                try {
                    result = (String)method.invoke(delegate, callArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                // Result check with case 5, also gated on a strictly positive key, so key 0
                // returns a null result unchecked.
                if (key > 0L && result == null) {
                    Object[] errorArgs = p.a(5);
                    Method errorMethod = p.d(-7103817645300440826L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                return result;
            }
            catch (IllegalStateException illegalStateException) {
                throw qM.a(illegalStateException);
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Private lookup with an optional second pass. The first search passes false as its boolean
     * argument. A second search with true happens only when H.s() is true and the first result is
     * the very object that p.c yields from this instance.
     */
    private W o(R projectHandle, long key) {
        try {
            long innerKey = key ^ 0x13571592739BL;
            // Read once at the start; it decides whether the retry below can happen at all.
            boolean retry = H.s();
            Object[] args = p.a(projectHandle, false, innerKey);
            Method method = p.d(-385620511224271093L, key);
            W handler;
            try {
                handler = (W)method.invoke(this, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            if (!retry) {
                return handler;
            }
            // The default handler was found: look again with the flag set
            if (handler != (com.intellij.ide.o.m.l)p.c(-385710182165067064L, key).get(this)) {
                return handler;
            }
            // The retry keeps innerKey unchanged and only flips the boolean to true. Its result is
            // returned even if it is the same object again.
            Object[] retryArgs = p.a(projectHandle, true, innerKey);
            Method retryMethod = p.d(-385620511224271093L, key);
            try {
                return (W)retryMethod.invoke(this, retryArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw qM.rethrow$(throwable);
        }
    }

    /**
     * Searches for the H whose target equals projectHandle and returns what that H yields for
     * resultKey. With flag false, each H is matched through the one object it returns for
     * primaryKey. With flag true, it is matched through each element of an Iterable it returns.
     * The first match in iteration order wins.
     */
    private W o(R projectHandle, boolean flag, long key) {
        try {
            // Four keys derived from the one input by XOR with distinct constants. Each is passed
            // to a different reflective call on the H or on its elements.
            long listKey = key ^ 0x48B89EE20FCCL;
            long targetKey = key ^ 0x42BAE904B096L;
            long resultKey = key ^ 0x2AE5D38EBE00L;
            long primaryKey = key ^ 0x192D5E056288L;
            // Read once; when true, the comparison blocks below are bypassed.
            boolean skip = H.G();
            // A null handle short-circuits to the value that p.c yields from this instance, so
            // equals is never called on a null handle further down.
            if (projectHandle == null) {
                return (com.intellij.ide.o.m.l)p.c(-8557193381718083245L, key).get(this);
            }
            // Two reads in a row: a value from this instance, then a value from that object. The
            // second value is the receiver of the call whose result is iterated below.
            Object owner = p.c(-8557127635184900416L, key).get(this);
            Object registry = p.c(-8574260302893756832L, key).get(owner);
            Object[] args = p.d();
            Method method = p.d(-8574094732032580043L, key);
            Object handlers;
            try {
                handlers = method.invoke(registry, args);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object[] iteratorArgs = p.d();
            Method iteratorMethod = p.d(-8484085629116361362L, key);
            Iterator iterator;
            try {
                // The result is cast to java.util.Iterator, but its elements are still fetched
                // through reflective calls rather than direct Iterator calls.
                iterator = (Iterator)iteratorMethod.invoke(handlers, iteratorArgs);
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            // Labelled loops carry the control flow. nextHandler re-reads the outer iterator's
            // state, advance fetches the next element, select handles running out of elements, and
            // check with its nested blocks decides whether an element matches.
            nextHandler:
            while (true) {
                Object[] hasNextArgs = p.d();
                Method hasNextMethod = p.d(-8483789929707260746L, key);
                boolean state;
                try {
                    // The Boolean result becomes state; true means an element is fetched next.
                    state = (Boolean)hasNextMethod.invoke(iterator, hasNextArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                advance:
                while (true) {
                    // current stays null unless an element is fetched, and exhausted records that
                    // the iterator reported no further element.
                    Object current = null;
                    boolean exhausted;
                    if (state) {
                        Object[] nextArgs = p.d();
                        Method nextMethod = p.d(-8483710260066521056L, key);
                        try {
                            current = nextMethod.invoke(iterator, nextArgs);
                        }
                        catch (InvocationTargetException invocationTargetException) {
                            throw invocationTargetException.getTargetException();
                        }
                        exhausted = false;
                    } else {
                        exhausted = true;
                    }
                    select:
                    while (true) {
                        // Once the iterator runs out, the fallback is read with the same p.c
                        // constant as in the null-handle case. It is returned only for a strictly
                        // positive key.
                        if (exhausted) {
                            current = (com.intellij.ide.o.m.l)p.c(-8557193381718083245L, key).get(this);
                            if (key > 0L) {
                                return (W)current;
                            }
                            // For a key of zero or below, the fallback is instead cast to H and
                            // run through the matching below.
                            exhausted = false;
                            continue;
                        }
                        // Each element is cast to H. An element of another type fails with
                        // ClassCastException, which the outer catch rethrows.
                        H handler = (H)current;
                        // state is reused from here on: it carries flag, choosing the item-list
                        // path when true and the single-object path when false.
                        state = flag;
                        check:
                        while (true) {
                            decide: {
                                noMatch: {
                                    compare: {
                                        direct: {
                                            // A negative key or a true H.G() reading bypasses both
                                            // comparisons, leaving state equal to flag.
                                            if (key < 0L || skip) {
                                                break compare;
                                            }
                                            // When flag is false, the item list is skipped and
                                            // only the object from the primary call below is
                                            // compared.
                                            if (!state) {
                                                break direct;
                                            }
                                            // Item path: the H returns an Iterable for listKey.
                                            // Its Iterator comes from a direct iterator() call,
                                            // but stepping through it is reflective.
                                            Object[] itemsArgs = p.a(listKey);
                                            Method itemsMethod = p.d(-8442498806826005937L, key);
                                            Iterable items;
                                            try {
                                                items = (Iterable)itemsMethod.invoke(handler, itemsArgs);
                                            }
                                            catch (InvocationTargetException invocationTargetException) {
                                                throw invocationTargetException.getTargetException();
                                            }
                                            Iterator itemIterator = items.iterator();
                                            while (true) {
                                                Object[] itemHasNextArgs = p.d();
                                                // Passes p.d the same constants as the outer loop's
                                                // stepping calls, together with the same key.
                                                Method itemHasNextMethod = p.d(-8483789929707260746L, key);
                                                boolean hasItem;
                                                try {
                                                    hasItem = (Boolean)itemHasNextMethod.invoke(itemIterator, itemHasNextArgs);
                                                }
                                                catch (InvocationTargetException invocationTargetException) {
                                                    throw invocationTargetException.getTargetException();
                                                }
                                                if (hasItem) {
                                                    Object[] itemNextArgs = p.d();
                                                    Method itemNextMethod = p.d(-8483710260066521056L, key);
                                                    Object next;
                                                    try {
                                                        next = itemNextMethod.invoke(itemIterator, itemNextArgs);
                                                    }
                                                    catch (InvocationTargetException invocationTargetException) {
                                                        throw invocationTargetException.getTargetException();
                                                    }
                                                    // Each element is cast to com.intellij.ide.o.a and
                                                    // asked for its target with targetKey, using the
                                                    // same p.d constant as the primary object on the
                                                    // other path.
                                                    com.intellij.ide.o.a item = (com.intellij.ide.o.a)next;
                                                    Object[] targetArgs = p.a(targetKey);
                                                    Method targetMethod = p.d(-8441834910591772199L, key);
                                                    R itemTarget;
                                                    try {
                                                        itemTarget = (R)targetMethod.invoke(item, targetArgs);
                                                    }
                                                    catch (InvocationTargetException invocationTargetException) {
                                                        throw invocationTargetException.getTargetException();
                                                    }
                                                    // Matching calls equals on the non-null handle, with
                                                    // the element's target as the argument.
                                                    state = projectHandle.equals(itemTarget);
                                                    if (skip) {
                                                        continue advance;
                                                    }
                                                    if (key < 0L) {
                                                        continue check;
                                                    }
                                                    // The first matching element ends the search. The H,
                                                    // not the element, receives the result call with
                                                    // resultKey, and its return value becomes the
                                                    // method's result.
                                                    if (state) {
                                                        Object[] resultArgs = p.a(resultKey);
                                                        Method resultMethod = p.d(-8472909278318281843L, key);
                                                        try {
                                                            return (W)resultMethod.invoke(handler, resultArgs);
                                                        }
                                                        catch (InvocationTargetException invocationTargetException) {
                                                            throw invocationTargetException.getTargetException();
                                                        }
                                                    }
                                                    // On a miss, skip is false here, so the loop steps
                                                    // to the next element of the same H.
                                                    if (!skip) {
                                                        continue;
                                                    }
                                                }
                                                // The items ran out without a match. state becomes
                                                // false, control leaves through noMatch, and the
                                                // search moves on to the next H.
                                                state = skip;
                                                if (key >= 0L) {
                                                    if (key >= 0L) {
                                                        if (state) {
                                                            break;
                                                        }
                                                        break noMatch;
                                                    }
                                                    break decide;
                                                }
                                                continue advance;
                                            }
                                        }
                                        // Single-object path: the H returns one object for
                                        // primaryKey. That object's target is fetched with the
                                        // same p.d constant and targetKey as each item's target on
                                        // the other path.
                                        Object[] primaryArgs = p.a(primaryKey);
                                        Method primaryMethod = p.d(-8441924101848406880L, key);
                                        Object primary;
                                        try {
                                            primary = primaryMethod.invoke(handler, primaryArgs);
                                        }
                                        catch (InvocationTargetException invocationTargetException) {
                                            throw invocationTargetException.getTargetException();
                                        }
                                        Object[] targetArgs = p.a(targetKey);
                                        Method targetMethod = p.d(-8441834910591772199L, key);
                                        R primaryTarget;
                                        try {
                                            primaryTarget = (R)targetMethod.invoke(primary, targetArgs);
                                        }
                                        catch (InvocationTargetException invocationTargetException) {
                                            throw invocationTargetException.getTargetException();
                                        }
                                        // Same equals test as for items, but an H on this path
                                        // gets only one comparison before it is left.
                                        state = projectHandle.equals(primaryTarget);
                                    }
                                    // With a negative key there is no result call, and the
                                    // decision goes straight to the state test at the end.
                                    if (key < 0L) {
                                        break decide;
                                    }
                                    // A match returns the H's result for resultKey, exactly as on
                                    // the item path.
                                    if (state) {
                                        Object[] resultArgs = p.a(resultKey);
                                        Method resultMethod = p.d(-8472909278318281843L, key);
                                        try {
                                            return (W)resultMethod.invoke(handler, resultArgs);
                                        }
                                        catch (InvocationTargetException invocationTargetException) {
                                            throw invocationTargetException.getTargetException();
                                        }
                                    }
                                }
                                // Reached on a miss. With H.G() false, state becomes false, which
                                // sends control on to the next H.
                                state = skip;
                            }
                            // A true state marks the iterator as used up, so the fallback branch
                            // above takes over; false re-reads the outer iterator and tries the
                            // next H.
                            if (state) {
                                exhausted = true;
                                continue select;
                            }
                            continue nextHandler;
                        }
                    }
                }
            }
        }
        catch (Throwable throwable) {
            // Reflective failures inside the loop arrive here already unwrapped and leave
            // unchanged through rethrow$.
            throw qM.rethrow$(throwable);
        }
    }

    // Builds the error message for the given case and throws it
    private static void o(int code) {
        // The long is narrowed to int for each a(int, int, int) call, keeping only its low 32
        // bits. Every lookup below shares that narrowed value.
        long key = 121990128979124L;
        // Read once. It decides the array length, whether slot 0 is filled, whether the cases
        // below fall through, and whether slot 2 is filled.
        boolean flag = H.s();
        String format;
        // The format string comes from the table: one entry for code 3, and another for every
        // other code.
        switch (code) {
            case 3: {
                format = qM.a(172881330 - 2791, -172881330 - -29344, (int) key);
                break;
            }
            default: {
                format = qM.a(172881330 - 2792, -172881330 - -14576, (int) key);
            }
        }
        // Worked example: with H.s() true, code 3 gives three arguments and any other code gives
        // two. With H.s() false, the length is the code itself.
        int size;
        if (!flag) {
            size = code;
        } else if (code == 3) {
            size = 3;
        } else {
            size = 2;
        }
        Object[] objectArray = new Object[size];
        // Slot 0 is filled only when H.s() is true, from one table entry for code 3 and another
        // for all other codes.
        if (flag) {
            switch (code) {
                case 3: {
                    objectArray[0] = qM.a(172881330 - 2793, 172881330 - 14657, (int) key);
                    break;
                }
                default: {
                    objectArray[0] = qM.a(172881330 - 2794, 172881330 - 8124, (int) key);
                }
            }
        }
        // With H.s() true, each case breaks after storing its own entry in slot 1; for example,
        // code 4 stores the case-4 entry. With H.s() false, control falls through every later
        // case, so slot 1 ends up holding the case-5 entry.
        switch (code) {
            default: {
                objectArray[1] = qM.a(172881330 - 2788, -172881330 - 2195, (int) key);
                if (flag) {
                    break;
                }
            }
            case 1: {
                objectArray[1] = qM.a(172881330 - 2787, 172881330 - 24641, (int) key);
                if (flag) {
                    break;
                }
            }
            case 2: {
                objectArray[1] = qM.a(172881330 - 2790, -172881330 - -28844, (int) key);
                if (flag) {
                    break;
                }
            }
            case 3: {
                objectArray[1] = qM.a(172881330 - 2789, -172881330 - -4646, (int) key);
                if (flag) {
                    break;
                }
            }
            case 4: {
                objectArray[1] = qM.a(172881330 - 2800, 172881330 - 17790, (int) key);
                if (flag) {
                    break;
                }
            }
            case 5: {
                objectArray[1] = qM.a(172881330 - 2799, -172881330 - -1433, (int) key);
            }
        }
        // Slot 2 is filled only for code 3 or when H.s() is false. With H.s() true, this matches
        // the array lengths chosen above.
        if (code == 3 || !flag) {
            objectArray[2] = qM.a(172881330 - 2802, -172881330 - -5436, (int) key);
        }
        // String.format fills the format's specifiers from the array in order. Extra arguments are
        // ignored, and too few raise MissingFormatArgumentException.
        String message = String.format(format, objectArray);
        RuntimeException failure;
        // Code 3 becomes an IllegalArgumentException and every other code an
        // IllegalStateException; the method never returns normally.
        switch (code) {
            case 3: {
                failure = new IllegalArgumentException(message);
                break;
            }
            default: {
                failure = new IllegalStateException(message);
            }
        }
        throw failure;
    }

    /**
     * Returns its argument unchanged, which lets the catch blocks write throw qM.a(e).
     */
    private static IllegalStateException a(IllegalStateException illegalStateException) {
        return illegalStateException;
    }

    // Decrypts and caches one entry of the string table
    private static String a(int index, int salt, int key) {
        // The slot comes from XORing the index with the narrowed key and 0x267E, kept to 16 bits.
        // Callers must choose index and key so that it lands in 0 to 10, the bounds of a and b.
        int slot = (index ^ key ^ 0x267E) & 0xFFFF;
        // Only a cache miss pays for decoding. Later calls for the same slot return the cached
        // String even if salt differs.
        if (b[slot] == null) {
            int seed;
            char[] cArray = a[slot].toCharArray();
            // The low byte of the entry's first char picks a seed from a fixed 256-way table; for
            // example, a first char of 0 gives 132 and one of 1 gives 33.
            switch (cArray[0] & 0xFF) {
                case 0: {
                    seed = 132;
                    break;
                }
                case 1: {
                    seed = 33;
                    break;
                }
                case 2: {
                    seed = 49;
                    break;
                }
                case 3: {
                    seed = 29;
                    break;
                }
                case 4: {
                    seed = 103;
                    break;
                }
                case 5: {
                    seed = 73;
                    break;
                }
                case 6: {
                    seed = 222;
                    break;
                }
                case 7: {
                    seed = 207;
                    break;
                }
                case 8: {
                    seed = 215;
                    break;
                }
                case 9: {
                    seed = 136;
                    break;
                }
                case 10: {
                    seed = 71;
                    break;
                }
                case 11: {
                    seed = 176;
                    break;
                }
                case 12: {
                    seed = 175;
                    break;
                }
                case 13: {
                    seed = 82;
                    break;
                }
                case 14: {
                    seed = 66;
                    break;
                }
                case 15: {
                    seed = 62;
                    break;
                }
                case 16: {
                    seed = 53;
                    break;
                }
                case 17: {
                    seed = 117;
                    break;
                }
                case 18: {
                    seed = 10;
                    break;
                }
                case 19: {
                    seed = 131;
                    break;
                }
                case 20: {
                    seed = 217;
                    break;
                }
                case 21: {
                    seed = 70;
                    break;
                }
                case 22: {
                    seed = 198;
                    break;
                }
                case 23: {
                    seed = 58;
                    break;
                }
                case 24: {
                    seed = 229;
                    break;
                }
                case 25: {
                    seed = 153;
                    break;
                }
                case 26: {
                    seed = 193;
                    break;
                }
                case 27: {
                    seed = 19;
                    break;
                }
                case 28: {
                    seed = 47;
                    break;
                }
                case 29: {
                    seed = 13;
                    break;
                }
                case 30: {
                    seed = 172;
                    break;
                }
                case 31: {
                    seed = 56;
                    break;
                }
                case 32: {
                    seed = 191;
                    break;
                }
                case 33: {
                    seed = 166;
                    break;
                }
                case 34: {
                    seed = 52;
                    break;
                }
                case 35: {
                    seed = 232;
                    break;
                }
                case 36: {
                    seed = 21;
                    break;
                }
                case 37: {
                    seed = 51;
                    break;
                }
                case 38: {
                    seed = 119;
                    break;
                }
                case 39: {
                    seed = 15;
                    break;
                }
                case 40: {
                    seed = 67;
                    break;
                }
                case 41: {
                    seed = 54;
                    break;
                }
                case 42: {
                    seed = 38;
                    break;
                }
                case 43: {
                    seed = 83;
                    break;
                }
                case 44: {
                    seed = 201;
                    break;
                }
                case 45: {
                    seed = 78;
                    break;
                }
                case 46: {
                    seed = 218;
                    break;
                }
                case 47: {
                    seed = 227;
                    break;
                }
                case 48: {
                    seed = 99;
                    break;
                }
                case 49: {
                    seed = 94;
                    break;
                }
                case 50: {
                    seed = 254;
                    break;
                }
                case 51: {
                    seed = 96;
                    break;
                }
                case 52: {
                    seed = 184;
                    break;
                }
                case 53: {
                    seed = 139;
                    break;
                }
                case 54: {
                    seed = 17;
                    break;
                }
                case 55: {
                    seed = 61;
                    break;
                }
                case 56: {
                    seed = 121;
                    break;
                }
                case 57: {
                    seed = 240;
                    break;
                }
                case 58: {
                    seed = 249;
                    break;
                }
                case 59: {
                    seed = 169;
                    break;
                }
                case 60: {
                    seed = 26;
                    break;
                }
                case 61: {
                    seed = 145;
                    break;
                }
                case 62: {
                    seed = 208;
                    break;
                }
                case 63: {
                    seed = 0;
                    break;
                }
                case 64: {
                    seed = 135;
                    break;
                }
                case 65: {
                    seed = 179;
                    break;
                }
                case 66: {
                    seed = 173;
                    break;
                }
                case 67: {
                    seed = 152;
                    break;
                }
                case 68: {
                    seed = 55;
                    break;
                }
                case 69: {
                    seed = 248;
                    break;
                }
                case 70: {
                    seed = 164;
                    break;
                }
                case 71: {
                    seed = 84;
                    break;
                }
                case 72: {
                    seed = 196;
                    break;
                }
                case 73: {
                    seed = 199;
                    break;
                }
                case 74: {
                    seed = 88;
                    break;
                }
                case 75: {
                    seed = 228;
                    break;
                }
                case 76: {
                    seed = 161;
                    break;
                }
                case 77: {
                    seed = 209;
                    break;
                }
                case 78: {
                    seed = 125;
                    break;
                }
                case 79: {
                    seed = 140;
                    break;
                }
                case 80: {
                    seed = 86;
                    break;
                }
                case 81: {
                    seed = 220;
                    break;
                }
                case 82: {
                    seed = 41;
                    break;
                }
                case 83: {
                    seed = 162;
                    break;
                }
                case 84: {
                    seed = 233;
                    break;
                }
                case 85: {
                    seed = 91;
                    break;
                }
                case 86: {
                    seed = 128;
                    break;
                }
                case 87: {
                    seed = 226;
                    break;
                }
                case 88: {
                    seed = 14;
                    break;
                }
                case 89: {
                    seed = 151;
                    break;
                }
                case 90: {
                    seed = 210;
                    break;
                }
                case 91: {
                    seed = 24;
                    break;
                }
                case 92: {
                    seed = 147;
                    break;
                }
                case 93: {
                    seed = 43;
                    break;
                }
                case 94: {
                    seed = 112;
                    break;
                }
                case 95: {
                    seed = 35;
                    break;
                }
                case 96: {
                    seed = 156;
                    break;
                }
                case 97: {
                    seed = 27;
                    break;
                }
                case 98: {
                    seed = 30;
                    break;
                }
                case 99: {
                    seed = 122;
                    break;
                }
                case 100: {
                    seed = 252;
                    break;
                }
                case 101: {
                    seed = 5;
                    break;
                }
                case 102: {
                    seed = 212;
                    break;
                }
                case 103: {
                    seed = 130;
                    break;
                }
                case 104: {
                    seed = 133;
                    break;
                }
                case 105: {
                    seed = 202;
                    break;
                }
                case 106: {
                    seed = 3;
                    break;
                }
                case 107: {
                    seed = 194;
                    break;
                }
                case 108: {
                    seed = 2;
                    break;
                }
                case 109: {
                    seed = 46;
                    break;
                }
                case 110: {
                    seed = 197;
                    break;
                }
                case 111: {
                    seed = 181;
                    break;
                }
                case 112: {
                    seed = 116;
                    break;
                }
                case 113: {
                    seed = 90;
                    break;
                }
                case 114: {
                    seed = 185;
                    break;
                }
                case 115: {
                    seed = 115;
                    break;
                }
                case 116: {
                    seed = 231;
                    break;
                }
                case 117: {
                    seed = 36;
                    break;
                }
                case 118: {
                    seed = 109;
                    break;
                }
                case 119: {
                    seed = 85;
                    break;
                }
                case 120: {
                    seed = 127;
                    break;
                }
                case 121: {
                    seed = 174;
                    break;
                }
                case 122: {
                    seed = 42;
                    break;
                }
                case 123: {
                    seed = 160;
                    break;
                }
                case 124: {
                    seed = 9;
                    break;
                }
                case 125: {
                    seed = 8;
                    break;
                }
                case 126: {
                    seed = 180;
                    break;
                }
                case 127: {
                    seed = 247;
                    break;
                }
                case 128: {
                    seed = 18;
                    break;
                }
                case 129: {
                    seed = 76;
                    break;
                }
                case 130: {
                    seed = 182;
                    break;
                }
                case 131: {
                    seed = 211;
                    break;
                }
                case 132: {
                    seed = 246;
                    break;
                }
                case 133: {
                    seed = 134;
                    break;
                }
                case 134: {
                    seed = 253;
                    break;
                }
                case 135: {
                    seed = 4;
                    break;
                }
                case 136: {
                    seed = 37;
                    break;
                }
                case 137: {
                    seed = 92;
                    break;
                }
                case 138: {
                    seed = 167;
                    break;
                }
                case 139: {
                    seed = 214;
                    break;
                }
                case 140: {
                    seed = 206;
                    break;
                }
                case 141: {
                    seed = 243;
                    break;
                }
                case 142: {
                    seed = 168;
                    break;
                }
                case 143: {
                    seed = 187;
                    break;
                }
                case 144: {
                    seed = 171;
                    break;
                }
                case 145: {
                    seed = 20;
                    break;
                }
                case 146: {
                    seed = 143;
                    break;
                }
                case 147: {
                    seed = 16;
                    break;
                }
                case 148: {
                    seed = 183;
                    break;
                }
                case 149: {
                    seed = 93;
                    break;
                }
                case 150: {
                    seed = 50;
                    break;
                }
                case 151: {
                    seed = 149;
                    break;
                }
                case 152: {
                    seed = 188;
                    break;
                }
                case 153: {
                    seed = 81;
                    break;
                }
                case 154: {
                    seed = 170;
                    break;
                }
                case 155: {
                    seed = 200;
                    break;
                }
                case 156: {
                    seed = 190;
                    break;
                }
                case 157: {
                    seed = 142;
                    break;
                }
                case 158: {
                    seed = 64;
                    break;
                }
                case 159: {
                    seed = 68;
                    break;
                }
                case 160: {
                    seed = 224;
                    break;
                }
                case 161: {
                    seed = 155;
                    break;
                }
                case 162: {
                    seed = 11;
                    break;
                }
                case 163: {
                    seed = 189;
                    break;
                }
                case 164: {
                    seed = 1;
                    break;
                }
                case 165: {
                    seed = 203;
                    break;
                }
                case 166: {
                    seed = 79;
                    break;
                }
                case 167: {
                    seed = 110;
                    break;
                }
                case 168: {
                    seed = 138;
                    break;
                }
                case 169: {
                    seed = 144;
                    break;
                }
                case 170: {
                    seed = 106;
                    break;
                }
                case 171: {
                    seed = 89;
                    break;
                }
                case 172: {
                    seed = 102;
                    break;
                }
                case 173: {
                    seed = 77;
                    break;
                }
                case 174: {
                    seed = 100;
                    break;
                }
                case 175: {
                    seed = 241;
                    break;
                }
                case 176: {
                    seed = 148;
                    break;
                }
                case 177: {
                    seed = 65;
                    break;
                }
                case 178: {
                    seed = 60;
                    break;
                }
                case 179: {
                    seed = 120;
                    break;
                }
                case 180: {
                    seed = 230;
                    break;
                }
                case 181: {
                    seed = 45;
                    break;
                }
                case 182: {
                    seed = 178;
                    break;
                }
                case 183: {
                    seed = 69;
                    break;
                }
                case 184: {
                    seed = 34;
                    break;
                }
                case 185: {
                    seed = 239;
                    break;
                }
                case 186: {
                    seed = 186;
                    break;
                }
                case 187: {
                    seed = 104;
                    break;
                }
                case 188: {
                    seed = 39;
                    break;
                }
                case 189: {
                    seed = 44;
                    break;
                }
                case 190: {
                    seed = 6;
                    break;
                }
                case 191: {
                    seed = 22;
                    break;
                }
                case 192: {
                    seed = 159;
                    break;
                }
                case 193: {
                    seed = 123;
                    break;
                }
                case 194: {
                    seed = 48;
                    break;
                }
                case 195: {
                    seed = 223;
                    break;
                }
                case 196: {
                    seed = 118;
                    break;
                }
                case 197: {
                    seed = 158;
                    break;
                }
                case 198: {
                    seed = 101;
                    break;
                }
                case 199: {
                    seed = 150;
                    break;
                }
                case 200: {
                    seed = 25;
                    break;
                }
                case 201: {
                    seed = 108;
                    break;
                }
                case 202: {
                    seed = 163;
                    break;
                }
                case 203: {
                    seed = 177;
                    break;
                }
                case 204: {
                    seed = 74;
                    break;
                }
                case 205: {
                    seed = 105;
                    break;
                }
                case 206: {
                    seed = 250;
                    break;
                }
                case 207: {
                    seed = 251;
                    break;
                }
                case 208: {
                    seed = 114;
                    break;
                }
                case 209: {
                    seed = 40;
                    break;
                }
                case 210: {
                    seed = 255;
                    break;
                }
                case 211: {
                    seed = 238;
                    break;
                }
                case 212: {
                    seed = 113;
                    break;
                }
                case 213: {
                    seed = 216;
                    break;
                }
                case 214: {
                    seed = 63;
                    break;
                }
                case 215: {
                    seed = 31;
                    break;
                }
                case 216: {
                    seed = 234;
                    break;
                }
                case 217: {
                    seed = 146;
                    break;
                }
                case 218: {
                    seed = 245;
                    break;
                }
                case 219: {
                    seed = 213;
                    break;
                }
                case 220: {
                    seed = 165;
                    break;
                }
                case 221: {
                    seed = 192;
                    break;
                }
                case 222: {
                    seed = 23;
                    break;
                }
                case 223: {
                    seed = 111;
                    break;
                }
                case 224: {
                    seed = 157;
                    break;
                }
                case 225: {
                    seed = 28;
                    break;
                }
                case 226: {
                    seed = 235;
                    break;
                }
                case 227: {
                    seed = 221;
                    break;
                }
                case 228: {
                    seed = 32;
                    break;
                }
                case 229: {
                    seed = 242;
                    break;
                }
                case 230: {
                    seed = 124;
                    break;
                }
                case 231: {
                    seed = 95;
                    break;
                }
                case 232: {
                    seed = 59;
                    break;
                }
                case 233: {
                    seed = 75;
                    break;
                }
                case 234: {
                    seed = 87;
                    break;
                }
                case 235: {
                    seed = 57;
                    break;
                }
                case 236: {
                    seed = 107;
                    break;
                }
                case 237: {
                    seed = 204;
                    break;
                }
                case 238: {
                    seed = 205;
                    break;
                }
                case 239: {
                    seed = 195;
                    break;
                }
                case 240: {
                    seed = 154;
                    break;
                }
                case 241: {
                    seed = 219;
                    break;
                }
                case 242: {
                    seed = 237;
                    break;
                }
                case 243: {
                    seed = 236;
                    break;
                }
                case 244: {
                    seed = 244;
                    break;
                }
                case 245: {
                    seed = 72;
                    break;
                }
                case 246: {
                    seed = 129;
                    break;
                }
                case 247: {
                    seed = 137;
                    break;
                }
                case 248: {
                    seed = 126;
                    break;
                }
                case 249: {
                    seed = 80;
                    break;
                }
                case 250: {
                    seed = 97;
                    break;
                }
                case 251: {
                    seed = 7;
                    break;
                }
                case 252: {
                    seed = 12;
                    break;
                }
                case 253: {
                    seed = 225;
                    break;
                }
                case 254: {
                    seed = 141;
                    break;
                }
                // Only the value 255 reaches this branch, since the operand is masked to 0..255
                // and the cases cover 0 to 254.
                default: {
                    seed = 98;
                }
            }
            // salt and key are combined first, so the same slot would decode differently under a
            // different salt. The cache above keeps whichever result came first.
            int mixed = salt ^ key;
            // The low byte minus the seed, wrapped into 0..255. Worked example: low byte 16 with
            // seed 132 gives -116, corrected to 140.
            int evenKey = (mixed & 0xFF) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Bits 8 to 15 of mixed minus the seed, wrapped the same way; for example, 200 with
            // seed 132 gives 68.
            int oddKey = ((mixed & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            int position = 0;
            // Even and odd positions use separate key streams, so each stream depends only on its
            // own earlier chars.
            while (position < cArray.length) {
                if (position % 2 == 0) {
                    cArray[position] = (char)(cArray[position] ^ evenKey);
                    // The key is rotated right by 3 within 8 bits, XORed with the char just
                    // produced, and masked to a byte. Worked example: 140 (10001100) rotates to
                    // 145 (10010001) before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cArray[position]) & 0xFF;
                } else {
                    cArray[position] = (char)(cArray[position] ^ oddKey);
                    // The same rolling update for odd positions, driven by oddKey.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cArray[position]) & 0xFF;
                }
                ++position;
            }
            // The String is interned before caching, so every caller shares one instance per
            // decoded slot.
            b[slot] = new String(cArray).intern();
        }
        return b[slot];
    }

    /**
     * Throws any Throwable without a throws clause. T is inferred as an unchecked type at each
     * call site, so checked exceptions escape the W methods undeclared. The RuntimeException
     * return type only lets callers write throw rethrow$(t); no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast is performed at run time and the
        // original Throwable object is the one thrown.
        throw (T) thrown;
    }
}
