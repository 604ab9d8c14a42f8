/*
 * Connects a remote model proxy to its backend by calling members that are looked up at run time
 * by numeric id and key rather than by name. The constructor runs a fixed sequence of reflective
 * calls on the new object. Each call is handed static field values, a derived key and sometimes a
 * lambda or method reference that makes further reflective calls of its own. The static helpers
 * resolve and describe, and the instance checks matches, isEnabled and apply, follow the same
 * pattern: derive a key, look up a member, invoke it. Every reflective failure leaves unchecked
 * through checked and rethrow, with an InvocationTargetException first replaced by the exception
 * the invoked member threw.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.ide.remote.ExitAction;
import com.intellij.ide.remote.RequestKey;
import com.intellij.ide.statistics.events.ActionRequest;
import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.Context;
import com.intellij.assets.model.Asset;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are reached by id through ModelReflection; every id is resolved together with a key.
public abstract class ReflectiveBase extends RemoteModelProxy {

    @NotNull
    protected final AbstractRemoteService owner;
    /**
     * Backend passed to the constructor; the same object is captured by the last Function step of
     * the constructor and handed, with each entry, to a static member.
     */
    protected final Backend model;

    private boolean ready;

    /**
     * Every step below looks up a Method by id and the constructor key and invokes it on this
     * object while construction is still running, so the steps execute strictly in source order.
     * Any failure aborts construction through the catch clauses at the end.
     */
    protected ReflectiveBase(@NotNull AbstractRemoteService owner, @NotNull RequestKey request, @NotNull Backend model, @NotNull long key, @NotNull Context context) {
        super(context, key ^ 0x1f07a879d783L);
        // Each role gets its own key, the constructor key XORed with a fixed constant, and the
        // superclass receives another one. Steps that share a role reuse the same derived key:
        // setKey twice, bindKey in all three bind steps, listenKey in both listeners and mapKey in
        // all three Function steps.
        final long setKey = key ^ 0x668bb4b55502L;
        final long bindKey = key ^ 0x3f3a91e6b799L;
        final long combineKey = key ^ 0x3623e5ba03f5L;
        final long listenKey = key ^ 0x4cf8fbee2486L;
        final long mapKey = key ^ 0x82b93e4affL;
        this.owner = owner;
        this.model = model;
        try {
            // The first two steps invoke the same member with a static field value, setKey and
            // null; the two fields read here are also the fourth and second arguments of the merge
            // step below.
            Object[] args = ModelReflection.args(ModelReflection.field(-6972274933932568941L, key).get(null), setKey, null);
            Method method = ModelReflection.method(-6975652717525731029L, key);
            method.invoke(this, args);

            args = ModelReflection.args(ModelReflection.field(-6933662101762382368L, key).get(null), setKey, null);
            method = ModelReflection.method(-6975652717525731029L, key);
            method.invoke(this, args);

            // Each bindKey step pairs a static field with a third value; here and at the second
            // bind that value is null, and only the last bind passes anything else.
            args = ModelReflection.args(bindKey, ModelReflection.field(-6972977465900236896L, key).get(null), null);
            method = ModelReflection.method(-7192906431827155384L, key);
            method.invoke(this, args);

            // The merge step receives three static fields, combineKey and a BiFunction; the field
            // in first position is the one the first listener below observes.
            args = ModelReflection.args(ModelReflection.field(-6932484903028974177L, key).get(null),
                    ModelReflection.field(-6933662101762382368L, key).get(null), combineKey,
                    ModelReflection.field(-6972274933932568941L, key).get(null),
                    (BiFunction<NotificationItem, NotificationItem, NotificationItem>) (previous, current) -> {
                        // Decides which of previous and current to keep and records in a boolean
                        // field of this whether current was present. Example: with Flags.primary()
                        // at 0, previous A and current null, the field is set to false and A is
                        // kept; with current B it is set to true and B is kept. A non-zero
                        // Flags.primary() keeps current and leaves the field untouched, even when
                        // current is null.
                        try {
                            final long lambdaKey = 133898357825941L;
                            if (Flags.primary() != 0) {
                                return current;
                            }
                            if (current == null) {
                                ModelReflection.field(-1891729055401215791L, lambdaKey).setBoolean(this, false);
                                return previous;
                            }
                            ModelReflection.field(-1891729055401215791L, lambdaKey).setBoolean(this, true);
                            return current;
                        } catch (final IllegalArgumentException e) {
                            throw ReflectiveBase.checked(e);
                        } catch (final Throwable t) {
                            throw ReflectiveBase.rethrow(t);
                        }
                    });
            method = ModelReflection.method(-6927394853032866929L, key);
            method.invoke(this, args);

            args = ModelReflection.args(listenKey, ModelReflection.field(-6932484903028974177L, key).get(null),
                    (Consumer<NotificationItem>) item -> {
                        try {
                            final long lambdaKey = 55136302970600L;
                            final long callKey = lambdaKey ^ 0x7601dab7ea0L;
                            // This listener acts only when the observed item is null; any non-null
                            // item returns at once.
                            if (item != null) {
                                return;
                            }
                            final Flags state;
                            // The choice between the two static Flags values depends on a boolean
                            // field of this, read with the lambda's own key; the chosen value is
                            // then passed with callKey and null to a member invoked on this.
                            if (ModelReflection.field(-5565761323397337172L, lambdaKey).getBoolean(this)) {
                                state = (Flags) ModelReflection.field(-5431375197627685583L, lambdaKey).get(null);
                            } else {
                                state = (Flags) ModelReflection.field(-5448002160383799742L, lambdaKey).get(null);
                            }
                            final Object[] callArgs = ModelReflection.args(state, callKey, null);
                            final Method call = ModelReflection.method(-5434752778583027063L, lambdaKey);
                            call.invoke(this, callArgs);
                        } catch (final IllegalArgumentException e) {
                            throw ReflectiveBase.checked(e);
                        } catch (final InvocationTargetException e) {
                            throw ReflectiveBase.rethrow(e.getTargetException());
                        } catch (final Throwable t) {
                            throw ReflectiveBase.rethrow(t);
                        }
                    });
            method = ModelReflection.method(-7147670072894025065L, key);
            method.invoke(this, args);

            // The method reference buildResult is handed over here, so each RequestKey taken from
            // the second field becomes a Holder built as described at buildResult; the first field
            // is the one the second listener observes.
            args = ModelReflection.args(ModelReflection.field(-6972986090012871534L, key).get(null),
                    ModelReflection.field(-6975887918730448342L, key).get(null), mapKey,
                    (Function<RequestKey, Holder>) this::buildResult);
            method = ModelReflection.method(-6926871317391016646L, key);
            method.invoke(this, args);

            // Second bind: null goes with a field that is also the source of the Function step
            // that builds Runnables.
            args = ModelReflection.args(bindKey, ModelReflection.field(-6975715015010126903L, key).get(null), null);
            method = ModelReflection.method(-7192906431827155384L, key);
            method.invoke(this, args);

            args = ModelReflection.args(listenKey, ModelReflection.field(-6972986090012871534L, key).get(null),
                    (Consumer<Holder>) holder -> {
                        try {
                            final long lambdaKey = 71725428446180L;
                            final long checkKey = lambdaKey ^ 0x560af1059c4dL;
                            final long unwrapKey = lambdaKey ^ 0xa6005baa344L;
                            final long updateKey = lambdaKey ^ 0x2dcfb3973937L;
                            // When Flags.secondary() is non-zero, the holder is first asked a
                            // yes-or-no question and a true answer ends the listener; otherwise
                            // the holder is unwrapped and only a non-null unwrapped value leads to
                            // the update call. With Flags.secondary() at 0 no check or unwrap
                            // runs, so any non-null holder leads straight to the update.
                            final int flag = Flags.secondary();
                            Object value = holder;
                            if (flag != 0) {
                                final Object[] checkArgs = ModelReflection.args(checkKey);
                                final Method check = ModelReflection.method(1267419291115925942L, lambdaKey);
                                // A null result from the check would throw NullPointerException
                                // while unboxing, which the catch clauses below pass on.
                                if ((Boolean) check.invoke(value, checkArgs)) {
                                    return;
                                }
                                final Object[] unwrapArgs = ModelReflection.args(unwrapKey);
                                final Method unwrap = ModelReflection.method(1266806062722637561L, lambdaKey);
                                value = unwrap.invoke(holder, unwrapArgs);
                            }
                            if (value != null) {
                                final Object[] updateArgs = ModelReflection.args(updateKey,
                                        ModelReflection.field(1269833478896614759L, lambdaKey).get(null), null);
                                final Method update = ModelReflection.method(1334115800837023974L, lambdaKey);
                                update.invoke(this, updateArgs);
                            }
                        } catch (final IllegalArgumentException e) {
                            throw ReflectiveBase.checked(e);
                        } catch (final InvocationTargetException e) {
                            throw ReflectiveBase.rethrow(e.getTargetException());
                        } catch (final Throwable t) {
                            throw ReflectiveBase.rethrow(t);
                        }
                    });
            method = ModelReflection.method(-7147670072894025065L, key);
            method.invoke(this, args);

            // A null asset maps to a null Runnable. A non-null asset maps to a new Runnable that,
            // each time it runs, invokes a member on this with a key derived inside the Runnable;
            // nothing from the asset itself is passed.
            args = ModelReflection.args(ModelReflection.field(-7015000801627652550L, key).get(null),
                    ModelReflection.field(-6975715015010126903L, key).get(null), mapKey,
                    (Function<Asset, Runnable>) asset -> asset != null ? () -> {
                        try {
                            final long actionKey = 105201963714176L;
                            final Object[] actionArgs = ModelReflection.args(actionKey ^ 0x17406857480dL);
                            final Method action = ModelReflection.method(4803838152332505229L, actionKey);
                            action.invoke(this, actionArgs);
                        } catch (final IllegalArgumentException e) {
                            throw ReflectiveBase.checked(e);
                        } catch (final InvocationTargetException e) {
                            throw ReflectiveBase.rethrow(e.getTargetException());
                        } catch (final Throwable t) {
                            throw ReflectiveBase.rethrow(t);
                        }
                    } : null);
            method = ModelReflection.method(-6926871317391016646L, key);
            method.invoke(this, args);

            // The last bind is the only step that uses the constructor's request; its field is
            // also the source of the first and last Function steps.
            args = ModelReflection.args(bindKey, ModelReflection.field(-6975887918730448342L, key).get(null), request);
            method = ModelReflection.method(-7192906431827155384L, key);
            method.invoke(this, args);

            args = ModelReflection.args(ModelReflection.field(-6930762322015359630L, key).get(null),
                    ModelReflection.field(-6975887918730448342L, key).get(null), mapKey,
                    (Function<RequestKey, String>) entry -> {
                        try {
                            final long lambdaKey = 92219597561339L;
                            // Each entry becomes a String through a static member given the entry,
                            // the captured backend and a derived key; a null return passes through
                            // the cast as null.
                            final Object[] describeArgs = ModelReflection.args(entry, model, lambdaKey ^ 0x7ac3d6746fc7L);
                            final Method describe = ModelReflection.method(-7362866815824927575L, lambdaKey);
                            return (String) describe.invoke(null, describeArgs);
                        } catch (final IllegalArgumentException e) {
                            throw ReflectiveBase.checked(e);
                        } catch (final InvocationTargetException e) {
                            throw ReflectiveBase.rethrow(e.getTargetException());
                        } catch (final Throwable t) {
                            throw ReflectiveBase.rethrow(t);
                        }
                    });
            method = ModelReflection.method(-6926871317391016646L, key);
            method.invoke(this, args);
        } catch (final IllegalArgumentException e) {
            throw ReflectiveBase.checked(e);
        } catch (final InvocationTargetException e) {
            throw ReflectiveBase.rethrow(e.getTargetException());
        } catch (final Throwable t) {
            throw ReflectiveBase.rethrow(t);
        }
    }

    /**
     * Builds the Holder for one request in two static calls. The first gets the request, a derived
     * key and the value of an instance field of this. Its result is passed alone to the second,
     * whose result is cast unchecked to Holder<Asset>. The constructor registers this method as a
     * Function, so it runs whenever that step turns a RequestKey into a Holder.
     */
    protected final Holder<Asset> buildResult(@NotNull RequestKey request) {
        try {
            final long key = 51583659545771L;
            final long resultKey = key ^ 0x27141fed5b9dL;
            Object[] args = ModelReflection.args(request, resultKey, ModelReflection.field(1646795367673452911L, key).get(this));
            Method method = ModelReflection.method(1665277560734400951L, key);
            final Object value = method.invoke(null, args);
            args = ModelReflection.args(value);
            method = ModelReflection.method(1646854286763269415L, key);
            return (Holder<Asset>) method.invoke(null, args);
        } catch (final IllegalArgumentException e) {
            throw ReflectiveBase.checked(e);
        } catch (final InvocationTargetException e) {
            throw ReflectiveBase.rethrow(e.getTargetException());
        } catch (final Throwable t) {
            throw ReflectiveBase.rethrow(t);
        }
    }

    /**
     * Returns an Asset for the request. When Flags.secondary() is 0 no member is called and result
     * keeps its first value, the backend argument. Otherwise four calls run in order. The first is
     * a lookup on the backend with a derived key and the request. Next, a static call wraps what
     * was found. Then a call on the wrapper takes a Function that turns an ExitAction into an
     * Asset through a member of that action. Last, a call on the mapped object is given a null
     * argument, and its result is returned.
     */
    @Nullable
    public static Asset resolve(@NotNull RequestKey request, @NotNull long key, @NotNull Backend backend) {
        try {
            final long lookupKey = key ^ 0x6a24f02bc30cL;
            final int flag = Flags.secondary();
            Object result = backend;
            if (flag != 0) {
                Object[] args = ModelReflection.args(lookupKey, request);
                Method method = ModelReflection.method(5673496598581297090L, key);
                final Object found = method.invoke(backend, args);
                args = ModelReflection.args(found);
                method = ModelReflection.method(5668910160875836398L, key);
                final Object wrapped = method.invoke(null, args);
                args = ModelReflection.args((Function<ExitAction, Asset>) action -> {
                    try {
                        final long actionKey = 135237424289097L;
                        final Object[] actionArgs = ModelReflection.args(actionKey ^ 0x5f2399b33f81L);
                        final Method toAsset = ModelReflection.method(-7727444251919093931L, actionKey);
                        return (Asset) toAsset.invoke(action, actionArgs);
                    } catch (final IllegalArgumentException e) {
                        throw ReflectiveBase.checked(e);
                    } catch (final InvocationTargetException e) {
                        throw ReflectiveBase.rethrow(e.getTargetException());
                    } catch (final Throwable t) {
                        throw ReflectiveBase.rethrow(t);
                    }
                });
                method = ModelReflection.method(5668986408773030303L, key);
                final Object mapped = method.invoke(wrapped, args);
                args = ModelReflection.args(null);
                method = ModelReflection.method(5492410062738691023L, key);
                result = method.invoke(mapped, args);
            }
            return (Asset) result;
        } catch (final IllegalArgumentException e) {
            throw ReflectiveBase.checked(e);
        } catch (final InvocationTargetException e) {
            throw ReflectiveBase.rethrow(e.getTargetException());
        } catch (final Throwable t) {
            throw ReflectiveBase.rethrow(t);
        }
    }

    /**
     * Only a positive key makes a call: a member on the backend is invoked with the request as its
     * sole argument and its result is returned. Example: key 12 calls it; key 0 or -5 calls
     * nothing and returns result as first set, the backend.
     */
    protected static String describe(RequestKey request, @NotNull Backend backend, long key) {
        try {
            Object result = backend;
            if (key > 0L) {
                final Object[] args = ModelReflection.args(request);
                final Method method = ModelReflection.method(-912296506275104344L, key);
                result = method.invoke(result, args);
            }
            return (String) result;
        } catch (final IllegalArgumentException e) {
            throw ReflectiveBase.checked(e);
        } catch (final InvocationTargetException e) {
            throw ReflectiveBase.rethrow(e.getTargetException());
        } catch (final Throwable t) {
            throw ReflectiveBase.rethrow(t);
        }
    }

    /**
     * Takes an Asset from a member of this, converts it with a static call and stores the
     * converted value with a target read from a static field. A second store call then pairs the
     * source field with null. Both store calls share storeKey and the member id, so they differ
     * only in their second and third arguments. The cast to Asset throws ClassCastException if the
     * first call returns another type.
     */
    private void init(long key) {
        try {
            final long sourceKey = key ^ 0x351e92bbd807L;
            final long storeKey = key ^ 0x241a06c2245eL;
            final Object target = ModelReflection.field(936151932193367893L, key).get(null);
            Object[] args = ModelReflection.args(sourceKey, ModelReflection.field(934025264618463246L, key).get(null));
            Method method = ModelReflection.method(1080901102973940199L, key);
            final Object asset = method.invoke(this, args);
            args = ModelReflection.args((Asset) asset);
            method = ModelReflection.method(935811094676801281L, key);
            final Object value = method.invoke(null, args);
            args = ModelReflection.args(storeKey, target, value);
            method = ModelReflection.method(1146925408868201871L, key);
            method.invoke(this, args);
            args = ModelReflection.args(storeKey, ModelReflection.field(934025264618463246L, key).get(null), null);
            method = ModelReflection.method(1146925408868201871L, key);
            method.invoke(this, args);
        } catch (final IllegalArgumentException e) {
            throw ReflectiveBase.checked(e);
        } catch (final InvocationTargetException e) {
            throw ReflectiveBase.rethrow(e.getTargetException());
        } catch (final Throwable t) {
            throw ReflectiveBase.rethrow(t);
        }
    }

    /**
     * True when a RequestKey computed by a member of this from a static field equals the one read
     * from the object held in an instance field. A null expected value throws NullPointerException
     * on equals, and that exception propagates unchecked.
     */
    boolean matches(long key) {
        try {
            final long lookupKey = key ^ 0x89e6aafda27L;
            final long currentKey = key ^ 0x41ac13d42629L;
            Object[] args = ModelReflection.args(lookupKey, ModelReflection.field(1069477667659670477L, key).get(null));
            Method method = ModelReflection.method(945787066434909127L, key);
            final RequestKey expected = (RequestKey) method.invoke(this, args);
            final Object source = ModelReflection.field(1070955307329732969L, key).get(this);
            args = ModelReflection.args(currentKey);
            method = ModelReflection.method(998574916590034460L, key);
            final RequestKey actual = (RequestKey) method.invoke(source, args);
            return expected.equals(actual);
        } catch (final IllegalArgumentException e) {
            throw ReflectiveBase.checked(e);
        } catch (final InvocationTargetException e) {
            throw ReflectiveBase.rethrow(e.getTargetException());
        } catch (final Throwable t) {
            throw ReflectiveBase.rethrow(t);
        }
    }

    /**
     * Always runs the first check on this. The second check, on an object held in an instance
     * field, runs only when the key is positive, Flags.primary() is 0 and the first check passed,
     * and it then decides the result. Example: key -3 returns the first check as is; key 7 with
     * Flags.primary() 0 and a true first check returns the second check; a false first check
     * returns false without running the second.
     */
    public boolean isEnabled(long key) {
        try {
            final long stateKey = key ^ 0x183561b16667L;
            final int flag = Flags.primary();
            Object[] args = ModelReflection.args(stateKey);
            Method method = ModelReflection.method(7545915260537093549L, key);
            boolean enabled = (Boolean) method.invoke(this, args);
            if (key > 0L && flag == 0) {
                if (!enabled) {
                    return false;
                }
                final Object target = ModelReflection.field(7545850554517757859L, key).get(this);
                args = ModelReflection.noArgs();
                method = ModelReflection.method(7541681218123367112L, key);
                enabled = (Boolean) method.invoke(target, args);
            }
            return enabled;
        } catch (final IllegalArgumentException e) {
            throw ReflectiveBase.checked(e);
        } catch (final InvocationTargetException e) {
            throw ReflectiveBase.rethrow(e.getTargetException());
        } catch (final Throwable t) {
            throw ReflectiveBase.rethrow(t);
        }
    }

    /**
     * Sends the request to a member of this with a derived key and a static field value unless a
     * guard stops it. A negative key returns before any call; key 0 passes. When Flags.primary()
     * is 0, a check on this must return true first; a non-zero flag skips the check. Example: key
     * 4, flag 0 and a false check make no call; key 4 with flag 1 calls directly.
     */
    void apply(@NotNull long key, @NotNull ActionRequest request) {
        try {
            final long checkKey = key ^ 0x4384f97bcb13L;
            final long applyKey = key ^ 0x5a1e07aded6dL;
            final int flag = Flags.primary();
            if (key < 0L) {
                return;
            }
            if (flag == 0) {
                final Object[] checkArgs = ModelReflection.args(checkKey);
                final Method check = ModelReflection.method(-4193939483822288679L, key);
                if (!(Boolean) check.invoke(this, checkArgs)) {
                    return;
                }
            }
            final Object[] applyArgs = ModelReflection.args(applyKey,
                    ModelReflection.field(-4190516255019900952L, key).get(null), request);
            final Method applyMethod = ModelReflection.method(-4118035460404888388L, key);
            applyMethod.invoke(this, applyArgs);
        } catch (final IllegalArgumentException e) {
            throw ReflectiveBase.checked(e);
        } catch (final InvocationTargetException e) {
            throw ReflectiveBase.rethrow(e.getTargetException());
        } catch (final Throwable t) {
            throw ReflectiveBase.rethrow(t);
        }
    }

    /**
     * Returns its argument unchanged so callers can write throw checked(e); each catch clause uses
     * it so an IllegalArgumentException is rethrown as the same object before the broader clauses
     * can see it.
     */
    private static IllegalArgumentException checked(IllegalArgumentException iae) { return iae; }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, leaves here
        // without a throws clause at the call site. The declared RuntimeException return type lets
        // callers write throw rethrow(t), so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
