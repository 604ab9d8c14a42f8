/*
 * Implements the two LicenseTicketHandler callbacks. acquireTicket works out an error message from
 * the current CheckedError and may try to get a new BuildInfo. It then either hands the stored
 * BuildInfo on, registers it and notifies, or opens the license dialog with license details.
 * releaseTicket passes the two parts of a stored BuildInfo to a completion call. Almost every step
 * goes through reflective handles that ModelReflection resolves from a numeric id and a key. Each
 * invocation unwraps InvocationTargetException, so a callee's exception surfaces as itself.
 * Literal text comes from a table decoded once in the static initializer and then per slot by
 * decryptString.
 */
package com.intellij.ide.remote;

import com.intellij.ide.licensing.EnforcementPolicy;
import com.intellij.ide.licensing.LicenseDetails;
import com.intellij.ide.licensing.dialog.LicenseTicketHandler;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.codeWithMe.model.ModelReflection;
import com.jetbrains.shared.model.MessagePair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * The constructor writes the declared fields, and no shown code reads them by name afterwards. The
 * methods reach their state through the reflective field handles instead, so renaming or
 * reordering these fields is not visible from this file alone.
 */
class AcquireLicenseTask implements LicenseTicketHandler {
    final /* synthetic */ Ref val$errorRef;
    final /* synthetic */ boolean val$allowOldTicketReuse;
    final /* synthetic */ String val$serverUrl;
    final /* synthetic */ Ref val$newLicenseRef;
    final /* synthetic */ ReadyHandler this$0;
    /**
     * Filled once by the static initializer with one decoded segment per entry. decryptString
     * indexes it by the slot it computes and decodes it a second time.
     */
    private static final String[] encryptedStrings;
    /**
     * Holds decryptString's finished strings per slot. An entry stays null until that slot is
     * first asked for, and it is the same size as the decoded table, so every valid slot has a
     * place.
     */
    private static final String[] decodedStringCache;

    static {
        // Room for exactly three segments: each loop pass stores one, so a fourth segment in the
        // packed text would run past the end of this array.
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // The char is used as a number, the length of the first segment only. Each later length is
        // read out of the packed text itself.
        char segmentLength = 'P';
        // Starts one before the text because the loop increments first. For the first segment this
        // lands on position zero, and for later ones the same increment steps past the length
        // character.
        int offset = -1;
        while (true) {
            offset++;
            // Works on a copy of the segment's characters, so the XOR below never touches the
            // packed text.
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            int pos = 0;
            // The first character of a segment is always decoded
            do {
                int mask;
                // The mask repeats every seven positions, so position 8 uses the same mask as
                // position 1 (8 % 7 = 1), and position 14 the same as position 0.
                switch (pos % 7) {
                    case 0:
                        mask = 94;
                        break;
                    case 1:
                        mask = 25;
                        break;
                    case 2:
                        mask = 61;
                        break;
                    case 3:
                        mask = 118;
                        break;
                    case 4:
                        mask = 26;
                        break;
                    case 5:
                        mask = 90;
                        break;
                    default:
                        mask = 127;
                        break;
                }
                // XOR with a fixed mask is its own inverse: applying the same mask to a character
                // twice gives back the first value. Each position is changed by 112 combined with
                // its cycle mask.
                chars[pos] = (char) (chars[pos] ^ (112 ^ mask));
                pos++;
            } while (pos < chars.length);
            // Interning makes equal decoded strings share one instance.
            decoded[count++] = new String(chars).intern();
            // Each following segment is preceded by its length
            if ((offset += segmentLength) >= packedLength) {
                break;
            }
            // The length character sits at the current offset. The offset++ at the top of the loop
            // then moves past it to where the next segment's text starts.
            segmentLength = packed.charAt(offset);
        }
        // From here on the table is fixed, and decryptString only reads it.
        encryptedStrings = decoded;
        // Left all null so that decryptString decodes each slot lazily on first use.
        decodedStringCache = new String[3];
    }

    /**
     * Stores each argument unchanged: ref goes to val$errorRef, ref2 to val$newLicenseRef and
     * this$0 to the owning ReadyHandler.
     */
    AcquireLicenseTask(ReadyHandler this$0, Ref ref, boolean allowOldTicketReuse, String serverUrl, Ref ref2) {
        this.this$0 = this$0;
        this.val$errorRef = ref;
        this.val$allowOldTicketReuse = allowOldTicketReuse;
        this.val$serverUrl = serverUrl;
        this.val$newLicenseRef = ref2;
    }

    @Override
    public void acquireTicket(Application application) {
        try {
            // Every derived key below is this constant XOR another constant, so each has the same
            // value on every call. The keys are only passed as trailing arguments to the
            // reflective calls.
            long key = 39649512107042L;
            long acquireKey = key ^ 0x30b3aff8529L;
            long formatKey = key ^ 0x8a099a40064L;
            long bundleKey = key ^ 0x6b1f33bfb017L;
            long detailsKey = key ^ 0x1f06fdd819c5L;
            long joinKey = key ^ 0x45e3e882009L;
            long agreementKey = key ^ 0x422167a21dd3L;
            long applyKey = key ^ 0x5d089f49ebe2L;
            long resetKey = key ^ 0x2d59ebd5fd5L;
            long registerKey = key ^ 0x4d8691eda358L;
            long notifyKey = key ^ 0x6a639b6a8ac0L;
            long expireKey = key ^ 0x248a0160b35fL;
            long enforcementKey = key ^ 0x7137111c4effL;
            long licenseDetailsKey = key ^ 0x26e65700b17eL;
            long showKey = key ^ 0x3b28bec4d05aL;
            long firstPartKey = key ^ 0x66adb81d975bL;
            long secondPartKey = key ^ 0x3e1adaeef0e1L;
            long completeKey = key ^ 0x7799981ce914L;

            // The owner is read through the handle before anything else, because the progress call
            // below and several later steps are made on it or its fields.
            Object owner = ModelReflection.field(-5768573862526214763L, key).get(this);
            Object progress = ModelReflection.field(-5905976919607764656L, key).get(owner);
            Object[] progressArgs = ModelReflection.args(false);
            Method progressMethod = ModelReflection.method(-5932464265803297510L, key);
            try {
                // The false argument is built by ModelReflection.args and passed as the call's
                // only argument array.
                progressMethod.invoke(progress, progressArgs);
            } catch (InvocationTargetException e) {
                // Rethrowing the target instead of the wrapper lets callers and the catches
                // further down see the exception the invoked method really threw. The same unwrap
                // follows every invoke in this class.
                throw e.getTargetException();
            }
            // The error may be null. Every instanceof test below is false for null, so a null
            // error skips each message branch and leaves message null.
            CheckedError error = (CheckedError) ((Ref) ModelReflection.field(-5767413236642391612L, key).get(this)).get();
            String message = null;

            // Ask for a new license when the current error allows it
            boolean allowReuse = ModelReflection.field(-5767283180582208597L, key).getBoolean(this);
            // && binds tighter than ||, so an ErrorState always triggers the attempt, while an
            // OldTicketState triggers it only when the reuse flag is true.
            if ((allowReuse && error instanceof OldTicketState) || error instanceof ErrorState) {
                // Stays null if the call throws one of the two caught exceptions, so the store
                // below can record a failed attempt.
                BuildInfo newBuild = null;
                String failure = null;
                try {
                    Object acquireOwner = ModelReflection.field(-5768573862526214763L, key).get(this);
                    Object[] acquireArgs = ModelReflection.args(acquireKey,
                            ModelReflection.field(-5767244411754517211L, key).get(this));
                    Method acquireMethod = ModelReflection.method(-5903401488320931864L, key);
                    try {
                        // The owner's method gets acquireKey and one more field value read from
                        // this. Its result is cast straight to BuildInfo.
                        newBuild = (BuildInfo) acquireMethod.invoke(acquireOwner, acquireArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (LicenseServerException serverException) {
                    Object[] messageArgs = ModelReflection.noArgs();
                    Method messageMethod = ModelReflection.method(-5767200324082407477L, key);
                    try {
                        // The failure text comes from a reflective no-argument call on the caught
                        // exception, not from getMessage as in the branch below.
                        failure = (String) messageMethod.invoke(serverException, messageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (LicenseRequestException requestException) {
                    failure = requestException.getMessage();
                }
                ((Ref) ModelReflection.field(-5767077303805183016L, key).get(this)).set(newBuild);
                // Only an old-ticket error turns a failed attempt into a message right away, with
                // the failure text included. An ErrorState leaves message null here and gets its
                // message from the block below.
                if (newBuild == null && error instanceof OldTicketState) {
                    Object[] formatArgs = ModelReflection.args(error, failure, formatKey);
                    Method formatMethod = ModelReflection.method(-5903323718923461654L, key);
                    try {
                        // A static method is invoked with a null target. It receives the error,
                        // the failure text (which may still be null) and formatKey.
                        message = (String) formatMethod.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }

            // Work out the message for the current error state
            if (message == null) {
                if (error instanceof OldTicketState) {
                    // Same static formatter as above, with null where the failure text would go.
                    // This is the path when an old-ticket error had no attempt or the attempt
                    // succeeded.
                    Object[] formatArgs = ModelReflection.args(error, null, formatKey);
                    Method formatMethod = ModelReflection.method(-5903323718923461654L, key);
                    try {
                        message = (String) formatMethod.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else if (error instanceof TrialState) {
                    Object[] bundleArgs = ModelReflection.args(bundleKey,
                            decryptString(-1625923350 + -(char) -9482, -1625923350 + -(char) -10256, (int) key),
                            new Object[0]);
                    Method bundleMethod = ModelReflection.method(-5962321213151083980L, key);
                    Object text;
                    try {
                        // A static bundle lookup with bundleKey, a decoded key string and an empty
                        // parameter array. Its result is passed on as an Object, without a cast.
                        text = bundleMethod.invoke(null, bundleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The trial text takes the place that the failure text has in the old-ticket
                    // case.
                    Object[] formatArgs = ModelReflection.args(error, text, formatKey);
                    Method formatMethod = ModelReflection.method(-5903323718923461654L, key);
                    try {
                        message = (String) formatMethod.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else if (error instanceof ExpiredState) {
                    Object[] bundleArgs = ModelReflection.args(bundleKey,
                            decryptString(-1625923350 + -(char) -9483, -1625923350 + -(char) -24354, (int) key),
                            new Object[0]);
                    Method bundleMethod = ModelReflection.method(-5962321213151083980L, key);
                    Object text;
                    try {
                        text = bundleMethod.invoke(null, bundleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] formatArgs = ModelReflection.args(error, text, formatKey);
                    Method formatMethod = ModelReflection.method(-5903323718923461654L, key);
                    try {
                        message = (String) formatMethod.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else if (error instanceof ErrorState) {
                    ErrorState errorState = (ErrorState) error;
                    // The message comes from a direct getMessage call. The details come from a
                    // reflective call on the same ErrorState with detailsKey.
                    String msg = errorState.getMessage();
                    Object[] detailsArgs = ModelReflection.args(detailsKey);
                    Method detailsMethod = ModelReflection.method(-5904800222509774167L, key);
                    Object details;
                    try {
                        details = detailsMethod.invoke(errorState, detailsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] joinArgs = ModelReflection.args(msg, details, joinKey);
                    Method joinMethod = ModelReflection.method(-5767052179335941679L, key);
                    try {
                        // A static join combines the message and the details into the final
                        // message, so an ErrorState message carries both parts.
                        message = (String) joinMethod.invoke(null, joinArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            }

            // Read back from the holder instead of using newBuild. This way a value stored before
            // this call is still seen when no attempt was made.
            BuildInfo buildInfo = (BuildInfo) ((Ref) ModelReflection.field(-5767077303805183016L, key).get(this)).get();
            // The cast shows that the field this handle reads holds the ReadyHandler that the
            // later calls use.
            ReadyHandler handler = (ReadyHandler) ModelReflection.field(-5768573862526214763L, key).get(this);
            Object[] agreementArgs = ModelReflection.args(agreementKey);
            Method agreementMethod = ModelReflection.method(-5766974692682168104L, key);
            boolean hasAgreedWithToS;
            try {
                // The reflective result is unboxed from Boolean; this answer decides which of the
                // two main paths below is taken.
                hasAgreedWithToS = (Boolean) agreementMethod.invoke(handler, agreementArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Without agreement only the parts of a present license are handed over
            if (!hasAgreedWithToS) {
                // With a false answer and nothing stored, the method ends with no notification and
                // no dialog.
                if (buildInfo == null) {
                    return;
                }
                Object completeOwner = ModelReflection.field(-5768573862526214763L, key).get(this);
                Object[] firstArgs = ModelReflection.args(firstPartKey);
                Method firstMethod = ModelReflection.method(-5903093732000826973L, key);
                Object firstPart;
                try {
                    // The two parts are read in a fixed order, first then second, and passed to
                    // the completion call in that same order.
                    firstPart = firstMethod.invoke(buildInfo, firstArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] secondArgs = ModelReflection.args(secondPartKey);
                Method secondMethod = ModelReflection.method(-5904199495792775616L, key);
                Object secondPart;
                try {
                    secondPart = secondMethod.invoke(buildInfo, secondArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] completeArgs = ModelReflection.args(firstPart, secondPart, completeKey);
                Method completeMethod = ModelReflection.method(-5902803727407760083L, key);
                try {
                    // Returning inside the try means control only leaves here after a successful
                    // completion call. A failure is unwrapped and rethrown instead.
                    completeMethod.invoke(completeOwner, completeArgs);
                    return;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // Runs whether or not a BuildInfo is present, so the applied method may receive null.
            Object applyOwner = ModelReflection.field(-5768573862526214763L, key).get(this);
            Object[] applyArgs = ModelReflection.args(buildInfo, applyKey);
            Method applyMethod = ModelReflection.method(-5933261224273863849L, key);
            try {
                // Applied before the dialogs object is reset below, and before any registration or
                // notification.
                applyMethod.invoke(applyOwner, applyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Read again through the handle after the apply call, so the dialogs object comes from
            // the handler as it is at that point.
            handler = (ReadyHandler) ModelReflection.field(-5768573862526214763L, key).get(this);
            Object dialogs = ModelReflection.field(-5906319737944535141L, key).get(handler);
            Object[] resetArgs = ModelReflection.args(resetKey);
            Method resetMethod = ModelReflection.method(-5922636916294768797L, key);
            try {
                // The dialogs object is a field of the handler, and it is reset with resetKey as
                // the only argument.
                resetMethod.invoke(dialogs, resetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] titleArgs = ModelReflection.args(bundleKey,
                    decryptString(-1625923350 + -(char) -9484, -1625923350 + -(char) -31457, (int) key), new Object[0]);
            Method titleMethod = ModelReflection.method(-5962321213151083980L, key);
            String errorTitle;
            try {
                errorTitle = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // With a BuildInfo present the method always ends in this branch and never reaches the
            // enforcement check or the dialog.
            if (buildInfo != null) {
                Object registerOwner = ModelReflection.field(-5768573862526214763L, key).get(this);
                Object[] registerArgs = ModelReflection.args(buildInfo, registerKey);
                Method registerMethod = ModelReflection.method(-5902377371786346736L, key);
                try {
                    // Registration happens before any notification is shown or expired.
                    registerMethod.invoke(registerOwner, registerArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                NotificationType type = NotificationType.ERROR;
                // An ErrorState message is never shown as a notification here, even when message
                // is set. A missing message means no notification either.
                if (message != null && !(error instanceof ErrorState)) {
                    Object[] notifyArgs = ModelReflection.args(notifyKey, errorTitle, message, type);
                    Method notifyMethod = ModelReflection.method(-5843823182897857418L, key);
                    try {
                        // A static call that receives notifyKey, the title, the message and the
                        // ERROR type.
                        notifyMethod.invoke(null, notifyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else if (error == null) {
                    // No error left: drop earlier notifications with the same title
                    Object[] expireArgs = ModelReflection.args(expireKey,
                            (Predicate<Notification>) notification -> isMatchingNotification(type, errorTitle, notification));
                    // The predicate matches a notification only if it has the same type and its
                    // title compares equal to errorTitle, so notifications with other titles stay.
                    Method expireMethod = ModelReflection.method(-5873377508948550685L, key);
                    try {
                        expireMethod.invoke(null, expireArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Without this return the code would go on to the dialog path, which is meant only
                // for a missing BuildInfo.
                return;
            }

            ReadyHandler current = (ReadyHandler) ModelReflection.field(-5768573862526214763L, key).get(this);
            // Only an EnforcementPolicy value is asked the Boolean question. Any other value in
            // that field skips the check and goes straight to the dialog.
            if (ModelReflection.field(-5906333523937410418L, key).get(current) instanceof EnforcementPolicy) {
                current = (ReadyHandler) ModelReflection.field(-5768573862526214763L, key).get(this);
                EnforcementPolicy policy = (EnforcementPolicy) ModelReflection.field(-5906333523937410418L, key).get(current);
                Object[] enforcementArgs = ModelReflection.args(enforcementKey);
                Method enforcementMethod = ModelReflection.method(-5766864837046853189L, key);
                boolean enforced;
                try {
                    enforced = (Boolean) enforcementMethod.invoke(policy, enforcementArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A true answer ends the method here, without opening the dialog.
                if (enforced) {
                    return;
                }
            }
            current = (ReadyHandler) ModelReflection.field(-5768573862526214763L, key).get(this);
            // The dialogs object is read through the same handle as the earlier reset call, here
            // cast to LicenseDialogController.
            LicenseDialogController controller = (LicenseDialogController) ModelReflection.field(-5906319737944535141L, key)
                    .get(current);
            Object policyOwner = ModelReflection.field(-5768573862526214763L, key).get(this);
            // Read again through the handle instead of reusing the policy cast above, so it is
            // also set when the instanceof test failed.
            Object policyValue = ModelReflection.field(-5906333523937410418L, key).get(policyOwner);
            Object[] licenseDetailsArgs = ModelReflection.args(licenseDetailsKey);
            Method licenseDetailsMethod = ModelReflection.method(-5917607237346943310L, key);
            LicenseDetails details;
            try {
                // The license details come from a reflective call on that field value, with
                // licenseDetailsKey.
                details = (LicenseDetails) licenseDetailsMethod.invoke(policyValue, licenseDetailsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A pair is built only when a message exists. Otherwise the dialog receives null for
            // the reported error.
            MessagePair errorReported = message != null ? new MessagePair<>(errorTitle, message) : null;
            Object[] showArgs = ModelReflection.args(application, showKey, details, errorReported);
            Method showMethod = ModelReflection.method(-5895114183877956629L, key);
            try {
                // The dialog receives the application from the caller, showKey, the details and
                // the optional title and message pair.
                showMethod.invoke(controller, showArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Anything thrown above, including the unwrapped reflective failures, leaves through
            // the helper below with its original type.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void releaseTicket(long key) {
        try {
            // These keys depend on the argument, so different callers pass different values to the
            // part and completion calls.
            long firstPartKey = key ^ 0xacc60fe71e5L;
            long secondPartKey = key ^ 0x527b020d165fL;
            long completeKey = key ^ 0x1bf840ff0faaL;
            Object owner = ModelReflection.field(5282586862180268843L, key).get(this);
            Object progress = ModelReflection.field(5239847086295121902L, key).get(owner);
            Object[] progressArgs = ModelReflection.args(false);
            // Same pattern as at the start of acquireTicket: the progress field of the owner gets
            // a single false argument.
            Method progressMethod = ModelReflection.method(5410454068910582692L, key);
            try {
                progressMethod.invoke(progress, progressArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The BuildInfo is taken from a Ref holder. It is null if nothing was stored there.
            BuildInfo buildInfo = (BuildInfo) ((Ref) ModelReflection.field(5280846452230888806L, key).get(this)).get();
            // The call target defaults to the BuildInfo itself. Only a non-negative key changes it
            // below.
            Object target = buildInfo;
            // For a non-negative key the call goes to the owner, and only with a license present
            if (key >= 0L) {
                if (target == null) {
                    return;
                }
                // From here on, for a non-negative key, the completion call is made on the owner
                // read through the handle, not on the BuildInfo.
                target = ModelReflection.field(5282586862180268843L, key).get(this);
            }
            Object[] firstArgs = ModelReflection.args(firstPartKey);
            Method firstMethod = ModelReflection.method(5237004562260467485L, key);
            Object firstPart;
            try {
                // Both parts are read from the BuildInfo whichever target was chosen, in the order
                // first then second.
                firstPart = firstMethod.invoke(buildInfo, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondArgs = ModelReflection.args(secondPartKey);
            Method secondMethod = ModelReflection.method(5237261641524496638L, key);
            Object secondPart;
            try {
                secondPart = secondMethod.invoke(buildInfo, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] completeArgs = ModelReflection.args(firstPart, secondPart, completeKey);
            Method completeMethod = ModelReflection.method(5236396815886179219L, key);
            try {
                // Gets the two parts and completeKey, in that order.
                completeMethod.invoke(target, completeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Same exit as in acquireTicket: every Throwable leaves unchecked with its original
            // type.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Used as the predicate for expiring notifications. The cheap type comparison runs first, so
     * the reflective compare only happens for a notification of the matching type.
     */
    private static boolean isMatchingNotification(NotificationType type, String msg, Notification notif) {
        try {
            // Reference comparison is enough because the type is an enum constant.
            if (type != notif.getType()) {
                return false;
            }
            Object[] compareArgs = ModelReflection.args(msg, notif.getTitle());
            // Unlike the callers above, this lookup uses a fixed key, so it does not depend on any
            // argument.
            Method compareMethod = ModelReflection.method(6516995283322119184L, 46125213244385L);
            try {
                // A static call given errorTitle (the msg parameter) and the notification's title.
                // Its Boolean result is unboxed as the answer.
                return (Boolean) compareMethod.invoke(null, compareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the string for one slot of the table, decoding it on first use and serving the
     * cached instance after that. The cache is keyed only by slot, so seed affects only the first
     * call for each slot; later calls with another seed return the cached text unchanged.
     */
    private static String decryptString(int selector, int seed, int salt) {
        // The & 65535 keeps the result in 0..65535, but only values 0 to 2 index the three-entry
        // arrays, so the selector and salt must combine to one of those.
        int slot = ((selector ^ salt) ^ 0x29d6) & 65535;
        if (decodedStringCache[slot] == null) {
            String encryptedString = encryptedStrings[slot];
            char[] chars = encryptedString.toCharArray();
            int key = 0;
            // Only the low eight bits of the first encoded character choose the key. Since that
            // value is always 0..255 and cases cover 0..254, the default branch is reached only
            // for 255.
            switch (chars[0] & 255) {
                case 0:
                    key = 208;
                    break;
                case 1:
                    key = 145;
                    break;
                case 2:
                    key = 154;
                    break;
                case 3:
                    key = 143;
                    break;
                case 4:
                    key = 209;
                    break;
                case 5:
                    key = 76;
                    break;
                case 6:
                    key = 13;
                    break;
                case 7:
                    key = 161;
                    break;
                case 8:
                    key = 192;
                    break;
                case 9:
                    key = 48;
                    break;
                case 10:
                    key = 51;
                    break;
                case 11:
                    key = 35;
                    break;
                case 12:
                    key = 217;
                    break;
                case 13:
                    key = 213;
                    break;
                case 14:
                    key = 3;
                    break;
                case 15:
                    key = 248;
                    break;
                case 16:
                    key = 193;
                    break;
                case 17:
                    key = 81;
                    break;
                case 18:
                    key = 87;
                    break;
                case 19:
                    key = 79;
                    break;
                case 20:
                    key = 190;
                    break;
                case 21:
                    key = 60;
                    break;
                case 22:
                    key = 171;
                    break;
                case 23:
                    key = 72;
                    break;
                case 24:
                    key = 197;
                    break;
                case 25:
                    key = 134;
                    break;
                case 26:
                    key = 245;
                    break;
                case 27:
                    key = 107;
                    break;
                case 28:
                    key = 150;
                    break;
                case 29:
                    key = 99;
                    break;
                case 30:
                    key = 75;
                    break;
                case 31:
                    key = 243;
                    break;
                case 32:
                    key = 84;
                    break;
                case 33:
                    key = 184;
                    break;
                case 34:
                    key = 61;
                    break;
                case 35:
                    key = 121;
                    break;
                case 36:
                    key = 160;
                    break;
                case 37:
                    key = 254;
                    break;
                case 38:
                    key = 194;
                    break;
                case 39:
                    key = 31;
                    break;
                case 40:
                    key = 111;
                    break;
                case 41:
                    key = 207;
                    break;
                case 42:
                    key = 155;
                    break;
                case 43:
                    key = 83;
                    break;
                case 44:
                    key = 73;
                    break;
                case 45:
                    key = 240;
                    break;
                case 46:
                    key = 125;
                    break;
                case 47:
                    key = 187;
                    break;
                case 48:
                    key = 205;
                    break;
                case 49:
                    key = 128;
                    break;
                case 50:
                    key = 9;
                    break;
                case 51:
                    key = 127;
                    break;
                case 52:
                    key = 204;
                    break;
                case 53:
                    key = 206;
                    break;
                case 54:
                    key = 64;
                    break;
                case 55:
                    key = 167;
                    break;
                case 56:
                    key = 228;
                    break;
                case 57:
                    key = 102;
                    break;
                case 58:
                    key = 168;
                    break;
                case 59:
                    key = 172;
                    break;
                case 60:
                    key = 162;
                    break;
                case 61:
                    key = 52;
                    break;
                case 62:
                    key = 255;
                    break;
                case 63:
                    key = 98;
                    break;
                case 64:
                    key = 44;
                    break;
                case 65:
                    key = 6;
                    break;
                case 66:
                    key = 29;
                    break;
                case 67:
                    key = 241;
                    break;
                case 68:
                    key = 130;
                    break;
                case 69:
                    key = 250;
                    break;
                case 70:
                    key = 23;
                    break;
                case 71:
                    key = 8;
                    break;
                case 72:
                    key = 17;
                    break;
                case 73:
                    key = 32;
                    break;
                case 74:
                    key = 77;
                    break;
                case 75:
                    key = 53;
                    break;
                case 76:
                    key = 100;
                    break;
                case 77:
                    key = 71;
                    break;
                case 78:
                    key = 220;
                    break;
                case 79:
                    key = 55;
                    break;
                case 80:
                    key = 251;
                    break;
                case 81:
                    key = 159;
                    break;
                case 82:
                    key = 122;
                    break;
                case 83:
                    key = 113;
                    break;
                case 84:
                    key = 41;
                    break;
                case 85:
                    key = 202;
                    break;
                case 86:
                    key = 180;
                    break;
                case 87:
                    key = 174;
                    break;
                case 88:
                    key = 37;
                    break;
                case 89:
                    key = 49;
                    break;
                case 90:
                    key = 90;
                    break;
                case 91:
                    key = 235;
                    break;
                case 92:
                    key = 183;
                    break;
                case 93:
                    key = 181;
                    break;
                case 94:
                    key = 214;
                    break;
                case 95:
                    key = 89;
                    break;
                case 96:
                    key = 20;
                    break;
                case 97:
                    key = 247;
                    break;
                case 98:
                    key = 18;
                    break;
                case 99:
                    key = 26;
                    break;
                case 100:
                    key = 74;
                    break;
                case 101:
                    key = 148;
                    break;
                case 102:
                    key = 116;
                    break;
                case 103:
                    key = 85;
                    break;
                case 104:
                    key = 38;
                    break;
                case 105:
                    key = 124;
                    break;
                case 106:
                    key = 123;
                    break;
                case 107:
                    key = 238;
                    break;
                case 108:
                    key = 230;
                    break;
                case 109:
                    key = 234;
                    break;
                case 110:
                    key = 147;
                    break;
                case 111:
                    key = 5;
                    break;
                case 112:
                    key = 133;
                    break;
                case 113:
                    key = 216;
                    break;
                case 114:
                    key = 59;
                    break;
                case 115:
                    key = 237;
                    break;
                case 116:
                    key = 96;
                    break;
                case 117:
                    key = 152;
                    break;
                case 118:
                    key = 7;
                    break;
                case 119:
                    key = 92;
                    break;
                case 120:
                    key = 229;
                    break;
                case 121:
                    key = 215;
                    break;
                case 122:
                    key = 63;
                    break;
                case 123:
                    key = 120;
                    break;
                case 124:
                    key = 34;
                    break;
                case 125:
                    key = 95;
                    break;
                case 126:
                    key = 28;
                    break;
                case 127:
                    key = 163;
                    break;
                case 128:
                    key = 219;
                    break;
                case 129:
                    key = 50;
                    break;
                case 130:
                    key = 94;
                    break;
                case 131:
                    key = 101;
                    break;
                case 132:
                    key = 22;
                    break;
                case 133:
                    key = 191;
                    break;
                case 134:
                    key = 153;
                    break;
                case 135:
                    key = 253;
                    break;
                case 136:
                    key = 242;
                    break;
                case 137:
                    key = 200;
                    break;
                case 138:
                    key = 131;
                    break;
                case 139:
                    key = 212;
                    break;
                case 140:
                    key = 1;
                    break;
                case 141:
                    key = 227;
                    break;
                case 142:
                    key = 146;
                    break;
                case 143:
                    key = 222;
                    break;
                case 144:
                    key = 119;
                    break;
                case 145:
                    key = 54;
                    break;
                case 146:
                    key = 25;
                    break;
                case 147:
                    key = 4;
                    break;
                case 148:
                    key = 239;
                    break;
                case 149:
                    key = 11;
                    break;
                case 150:
                    key = 10;
                    break;
                case 151:
                    key = 105;
                    break;
                case 152:
                    key = 68;
                    break;
                case 153:
                    key = 157;
                    break;
                case 154:
                    key = 30;
                    break;
                case 155:
                    key = 252;
                    break;
                case 156:
                    key = 36;
                    break;
                case 157:
                    key = 226;
                    break;
                case 158:
                    key = 233;
                    break;
                case 159:
                    key = 232;
                    break;
                case 160:
                    key = 115;
                    break;
                case 161:
                    key = 221;
                    break;
                case 162:
                    key = 144;
                    break;
                case 163:
                    key = 199;
                    break;
                case 164:
                    key = 46;
                    break;
                case 165:
                    key = 189;
                    break;
                case 166:
                    key = 178;
                    break;
                case 167:
                    key = 126;
                    break;
                case 168:
                    key = 40;
                    break;
                case 169:
                    key = 47;
                    break;
                case 170:
                    key = 201;
                    break;
                case 171:
                    key = 158;
                    break;
                case 172:
                    key = 198;
                    break;
                case 173:
                    key = 223;
                    break;
                case 174:
                    key = 117;
                    break;
                case 175:
                    key = 16;
                    break;
                case 176:
                    key = 231;
                    break;
                case 177:
                    key = 27;
                    break;
                case 178:
                    key = 0;
                    break;
                case 179:
                    key = 224;
                    break;
                case 180:
                    key = 249;
                    break;
                case 181:
                    key = 210;
                    break;
                case 182:
                    key = 12;
                    break;
                case 183:
                    key = 175;
                    break;
                case 184:
                    key = 132;
                    break;
                case 185:
                    key = 45;
                    break;
                case 186:
                    key = 135;
                    break;
                case 187:
                    key = 196;
                    break;
                case 188:
                    key = 58;
                    break;
                case 189:
                    key = 91;
                    break;
                case 190:
                    key = 166;
                    break;
                case 191:
                    key = 70;
                    break;
                case 192:
                    key = 156;
                    break;
                case 193:
                    key = 118;
                    break;
                case 194:
                    key = 142;
                    break;
                case 195:
                    key = 165;
                    break;
                case 196:
                    key = 2;
                    break;
                case 197:
                    key = 182;
                    break;
                case 198:
                    key = 69;
                    break;
                case 199:
                    key = 246;
                    break;
                case 200:
                    key = 203;
                    break;
                case 201:
                    key = 86;
                    break;
                case 202:
                    key = 39;
                    break;
                case 203:
                    key = 78;
                    break;
                case 204:
                    key = 66;
                    break;
                case 205:
                    key = 244;
                    break;
                case 206:
                    key = 185;
                    break;
                case 207:
                    key = 19;
                    break;
                case 208:
                    key = 137;
                    break;
                case 209:
                    key = 114;
                    break;
                case 210:
                    key = 195;
                    break;
                case 211:
                    key = 14;
                    break;
                case 212:
                    key = 218;
                    break;
                case 213:
                    key = 56;
                    break;
                case 214:
                    key = 170;
                    break;
                case 215:
                    key = 65;
                    break;
                case 216:
                    key = 82;
                    break;
                case 217:
                    key = 140;
                    break;
                case 218:
                    key = 129;
                    break;
                case 219:
                    key = 110;
                    break;
                case 220:
                    key = 179;
                    break;
                case 221:
                    key = 24;
                    break;
                case 222:
                    key = 138;
                    break;
                case 223:
                    key = 103;
                    break;
                case 224:
                    key = 176;
                    break;
                case 225:
                    key = 33;
                    break;
                case 226:
                    key = 173;
                    break;
                case 227:
                    key = 186;
                    break;
                case 228:
                    key = 164;
                    break;
                case 229:
                    key = 151;
                    break;
                case 230:
                    key = 42;
                    break;
                case 231:
                    key = 106;
                    break;
                case 232:
                    key = 97;
                    break;
                case 233:
                    key = 80;
                    break;
                case 234:
                    key = 169;
                    break;
                case 235:
                    key = 108;
                    break;
                case 236:
                    key = 188;
                    break;
                case 237:
                    key = 88;
                    break;
                case 238:
                    key = 236;
                    break;
                case 239:
                    key = 177;
                    break;
                case 240:
                    key = 141;
                    break;
                case 241:
                    key = 62;
                    break;
                case 242:
                    key = 15;
                    break;
                case 243:
                    key = 225;
                    break;
                case 244:
                    key = 136;
                    break;
                case 245:
                    key = 57;
                    break;
                case 246:
                    key = 139;
                    break;
                case 247:
                    key = 149;
                    break;
                case 248:
                    key = 112;
                    break;
                case 249:
                    key = 21;
                    break;
                case 250:
                    key = 109;
                    break;
                case 251:
                    key = 93;
                    break;
                case 252:
                    key = 67;
                    break;
                case 253:
                    key = 104;
                    break;
                case 254:
                    key = 211;
                    break;
                default:
                    key = 43;
                    break;
            }
            int key2 = key;
            // Combining seed and salt first means both feed the two starting keys below.
            int mixed = seed ^ salt;
            // Takes the low byte and wraps it into 0..255. For example, with mixed = 0x1234 and
            // key2 = 0x40, 0x34 - 0x40 = -12, which becomes 244.
            int key_k1 = (mixed & 255) - key2;
            if (key_k1 < 0) {
                key_k1 += 256;
            }
            // Takes the second byte the same way. With the same numbers, 0x12 - 0x40 = -46, which
            // becomes 210.
            int key_k2 = ((mixed & 65535) >>> 8) - key2;
            if (key_k2 < 0) {
                key_k2 += 256;
            }
            // Even positions use key_k1 and odd positions key_k2, so the two keys move forward
            // independently of each other.
            for (int index = 0; index < chars.length; index++) {
                chars[index] = (char) (chars[index] ^ (index % 2 == 0 ? key_k1 : key_k2));
                if (index % 2 == 0) {
                    // Rotates the eight-bit key right by three and mixes in the character just
                    // decoded, so every later key depends on the text so far. For example, a key
                    // of 1 becomes 32 before the XOR. The mask cuts off any bits pushed above bit
                    // 7.
                    key_k1 = ((key_k1 >>> 3) | (key_k1 << 5)) ^ chars[index];
                    key_k1 &= 255;
                } else {
                    key_k2 = ((key_k2 >>> 3) | (key_k2 << 5)) ^ chars[index];
                    key_k2 &= 255;
                }
            }
            // Interning lets equal results share one instance. Storing the result here is what
            // makes later calls for the same slot skip the loop.
            decodedStringCache[slot] = new String(chars).intern();
        }
        return decodedStringCache[slot];
    }

    // Lets checked exceptions through without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at run time, so the original Throwable is thrown unchanged. Callers
        // write throw rethrowUnchecked(...) only so the compiler sees that control ends there; the
        // method never actually returns.
        throw (T) thrown;
    }
}
