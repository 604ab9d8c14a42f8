package com.intellij.ide.remote.session;

import com.intellij.ide.dialog.Backend;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.p;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class R extends ReflectiveBase implements FlagHolder {
    private final Map<com.intellij.ide.dialog.Y, d> registry;
    private final oh owner2;
    private boolean initialized;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    public R(@NotNull com.intellij.ide.o.s host, @NotNull com.intellij.ide.o.R owner, @NotNull long seed, @NotNull Backend backend, @NotNull List items) throws IllegalAccessException {
        super(host, owner, backend, seed ^ 0x2775c106f57eL, (com.intellij.ide.dialog.Context) p.c(7691175458440752282L, seed).get(null));
        long key = seed ^ 0x763ebf82c7fL;
        long seedPlus = seed ^ 0x7741138711acL;
        long key2 = seed ^ 0x5cdd44bab4c9L;
        long key3 = seed ^ 0x5ed4ff07338dL;
        long key4 = seed ^ 0x6b8d3ae8d1f8L;
        long seedPlus2 = seed ^ 0x6b8d3ae8d1f8L;
        int f = oZ.q();
        try {
            p.c(7683345911851631315L, seed).setBoolean(this, false);
            Object[] args = p.a(items, key);
            Method method = p.d(7683553073943382637L, seed);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            Object[] args2 = p.a(items, seedPlus);
            Method method2 = p.d(7683470208322591480L, seed);
            try {
                registry = (Map) method2.invoke(this, args2);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            Object[] args3 = p.a(items, key2, oh.class);
            Method method3 = p.d(7683684967719170929L, seed);
            Object ownerCandidate;
            try {
                ownerCandidate = method3.invoke(this, args3);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            Object[] args4 = p.a((Supplier<IllegalStateException>) () -> {
                long nested = 51456770137308L;
                return new IllegalStateException(decodeString(1233106560 - (char) -4280, -1233106560 - -(char) -5403, (int) nested) + String.valueOf(owner) + decodeString(1233106560 - (char) -4282, -1233106560 - -(char) -18187, (int) nested));
            });
            Method method4 = p.d(7683584793034370257L, seed);
            try {
                owner2 = (oh) method4.invoke(ownerCandidate, args4);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            Object[] args5 = p.a(owner, key3, backend);
            Method method5 = p.d(7683816366290269858L, seed);
            try {
                method5.invoke(this, args5);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            Object fieldVal = p.c(7683763222504853176L, seed).get(null);
            Object[] args6 = p.a(key4, fieldVal, (Consumer<d>) (exitResult) -> {
                try {
                    long nested2 = 25357153555198L;
                    Object target = exitResult;
                    long keyPart = nested2 ^ 0x11aea57fd94fL;
                    Object[] args7 = p.a(keyPart, target);
                    Method method6 = p.d(5793648651066409776L, nested2);
                    try {
                        method6.invoke(this, args7);
                    } catch (InvocationTargetException nestedEx2) {
                        Throwable cause = nestedEx2.getTargetException();
                        throw (Throwable) cause;
                    }
                } catch (Throwable throwable) {
                    throw rethrowUnchecked(throwable);
                }
            });
            Method method6 = p.d(7615719484865701865L, seed);
            try {
                method6.invoke(this, args6);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            Object[] args7 = p.d();
            Method method7 = p.d(7590334701269044306L, seed);
            Iterator it;
            try {
                it = (Iterator) method7.invoke(items, args7);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            while (true) {
                Object[] args8 = p.d();
                Method method8 = p.d(7595539132892698525L, seed);
                try {
                    if (!((Boolean) method8.invoke(it, args8)).booleanValue()) {
                        break;
                    }
                } catch (InvocationTargetException nestedEx) {
                    throw nestedEx.getTargetException();
                }
                Object[] args9 = p.d();
                Method method9 = p.d(7595477918709650187L, seed);
                Object result;
                try {
                    result = method9.invoke(it, args9);
                } catch (InvocationTargetException nestedEx) {
                    throw nestedEx.getTargetException();
                }
                d actionContext = (d) result;
                try {
                    Object[] args10 = p.a(seedPlus2, p.c(7661196886753439842L, seed).get(null), (Consumer<com.intellij.ide.o.q.v>) (request) -> {
                        try {
                            long nested3 = 39284438435124L;
                            Object fieldVal2 = p.c(-8695783494873014942L, nested3).get(null);
                            Object target2 = request;
                            long keyPart2 = nested3 ^ 0x4f4ecdc7afe7L;
                            Object[] args11 = p.a(keyPart2, fieldVal2, target2);
                            Method method10 = p.d(-8911539810918662602L, nested3);
                            try {
                                method10.invoke(this, args11);
                            } catch (InvocationTargetException nestedEx2) {
                                Throwable cause = nestedEx2.getTargetException();
                                throw (Throwable) cause;
                            }
                        } catch (Throwable throwable) {
                            throw rethrowUnchecked(throwable);
                        }
                    });
                    Method method10 = p.d(7664111434151246680L, seed);
                    try {
                        method10.invoke(actionContext, args10);
                    } catch (InvocationTargetException nestedEx) {
                        throw nestedEx.getTargetException();
                    }
                    int i = f;
                    if (seed >= 0L) {
                        if (i != 0) {
                            return;
                        }
                        i = f;
                    }
                    if (i == 0) {
                        continue;
                    }
                } catch (IllegalStateException nestedEx) {
                    throw passThrough(nestedEx);
                }
                break;
            }
            Object[] args12 = p.a(key4, p.c(7661385055663022376L, seed).get(null), (Consumer<com.intellij.ide.o.m.oJ>) (context) -> {
                items.forEach((Consumer<d>) (item) -> {
                    try {
                        long nested3 = 58619796136949L;
                        Object fieldVal2 = p.c(2419546765276457705L, nested3).get(null);
                        Object target2 = context;
                        long keyPart2 = nested3 ^ 0x59a42f180926L;
                        Object[] args11 = p.a(keyPart2, fieldVal2, target2);
                        Method method10 = p.d(2421955386542837202L, nested3);
                        try {
                            method10.invoke(item, args11);
                        } catch (InvocationTargetException nestedEx2) {
                            Throwable cause = nestedEx2.getTargetException();
                            throw (Throwable) cause;
                        }
                    } catch (Throwable throwable) {
                        throw rethrowUnchecked(throwable);
                    }
                });
            });
            Method method12 = p.d(7615719484865701865L, seed);
            try {
                method12.invoke(this, args12);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private void bindItems(@NotNull List items, long seed) {
        try {
            long seedPlus = seed ^ 0xe282f6192c1L;
            int f = oZ.o();
            Object ownerObj = items;
            if (f != 0) {
                Object fieldVal = p.c(5057976636987616043L, seed).get(null);
                Object[] args2 = p.a(seedPlus, fieldVal);
                Method method2 = p.d(5027735605758180129L, seed);
                try {
                    ownerObj = method2.invoke(this, args2);
                } catch (InvocationTargetException nestedEx) {
                    Throwable cause = nestedEx.getTargetException();
                    throw (Throwable) cause;
                }
            }
            com.intellij.ide.o.R owner = (com.intellij.ide.o.R) ownerObj;
            Object[] args3 = p.d();
            Method method3 = p.d(4978294422207953501L, seed);
            boolean condition;
            try {
                condition = ((Boolean) method3.invoke(items, args3)).booleanValue();
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            int i = f;
            boolean checkKinds = true;
            if (seed >= 0L) {
                if (i != 0) {
                    if (condition) {
                        throw new IllegalStateException(decodeString(400549920 - 2165, 400549920 - 22869, (int) seed) + String.valueOf(owner) + decodeString(400549920 - 2166, 400549920 - 12619, (int) seed));
                    }
                    condition = ContainerUtil.exists(items, (item) -> {
                        return item instanceof oh;
                    });
                }
                if (seed <= 0L) {
                    checkKinds = false;
                } else {
                    i = f;
                }
            }
            if (checkKinds && i != 0) {
                if (!condition) {
                    throw new IllegalStateException(decodeString(400549920 - 2167, -400549920 - -10182, (int) seed) + String.valueOf(owner) + decodeString(400549920 - 2168, 400549920 - 22082, (int) seed));
                }
                condition = ContainerUtil.exists(items, (item) -> {
                    return item instanceof L;
                });
            }
            if (!condition) {
                throw new IllegalStateException(decodeString(400549920 - 2161, -400549920 - -5394, (int) seed) + String.valueOf(owner) + decodeString(400549920 - 2162, -400549920 - -25119, (int) seed));
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private void linkTargets(@NotNull com.intellij.ide.o.R owner, @NotNull long seed, @NotNull Backend backend) {
        try {
            long seedPlus = seed ^ 0x4f82dbbbc506L;
            long seedPlus2 = seed ^ 0x469bafe7716aL;
            long seedPlus3 = seed ^ 0x40d26b5a0a97L;
            long seedPlus4 = seed ^ 0x3a9eb5859603L;
            long seedPlus5 = seed ^ 0x675c9f6db089L;
            long seedPlus6 = seed ^ 0x9ab29239c7fL;
            long seedPlus7 = seed ^ 0x3559c5efe275L;
            long seedPlus8 = seed ^ 0x3559c5efe275L;
            int f = oZ.o();
            if (seed >= 0L) {
                Object[] args3 = p.a(p.c(6426472996593728821L, seed).get(null), p.c(6469847171478532705L, seed).get(null), seedPlus, p.c(6426090143669301973L, seed).get(null), (BiFunction<oF, com.intellij.ide.dialog.Y, d>) (holder, exitResult) -> {
                    try {
                        long nested5 = 15236659105027L;
                        long keyPart2 = nested5 ^ 0x46806ab2fda3L;
                        int f2 = oZ.q();
                        Object[] args4 = p.a(keyPart2);
                        Method method10 = p.d(5725154325386002462L, nested5);
                        Object value;
                        try {
                            value = method10.invoke(holder, args4);
                        } catch (InvocationTargetException nestedEx) {
                            throw nestedEx.getTargetException();
                        }
                        if (f2 != 0) {
                            return (d) value;
                        }
                        if (value != null) {
                            return (oh) p.c(5736219961577299208L, nested5).get(this);
                        }
                        Object fieldVal4 = p.c(5734407877443755448L, nested5).get(this);
                        Object[] args5 = p.a(exitResult);
                        Method method11 = p.d(5526212380038951293L, nested5);
                        try {
                            return (d) method11.invoke(fieldVal4, args5);
                        } catch (InvocationTargetException nestedEx2) {
                            throw nestedEx2.getTargetException();
                        }
                    } catch (Throwable throwable) {
                        throw rethrowUnchecked(throwable);
                    }
                });
                Method method3 = p.d(6426507702068481404L, seed);
                try {
                    method3.invoke(this, args3);
                } catch (InvocationTargetException nestedEx) {
                    Throwable cause = nestedEx.getTargetException();
                    throw (Throwable) cause;
                }
            }
            Object fieldVal = p.c(6426146981468150270L, seed).get(null);
            Object fieldVal2 = p.c(6426234390468397826L, seed).get(this);
            Object[] args4 = p.d();
            Method method4 = p.d(6505746407550684180L, seed);
            Set set;
            try {
                set = (Set) method4.invoke(fieldVal2, args4);
            } catch (InvocationTargetException nestedEx) {
                throw nestedEx.getTargetException();
            }
            Object[] args5 = p.a(seedPlus2, fieldVal, new ArrayList(set));
            Method method5 = p.d(6547899694747492539L, seed);
            try {
                method5.invoke(this, args5);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            Object[] args6 = p.a(seedPlus2, p.c(6426090143669301973L, seed).get(null), p.c(6545959719489409594L, seed).get(null));
            Method method6 = p.d(6547899694747492539L, seed);
            try {
                method6.invoke(this, args6);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            Object[] args7 = p.a(seedPlus3);
            Method method7 = p.d(6476384482744594492L, seed);
            com.intellij.ide.o.R asTransient;
            try {
                asTransient = (com.intellij.ide.o.R) method7.invoke(backend, args7);
            } catch (InvocationTargetException nestedEx) {
                throw nestedEx.getTargetException();
            }
            if (owner == asTransient) {
                Object[] args8 = p.a(seedPlus4);
                Method method8 = p.d(6476804382246099860L, seed);
                String titleIfSet;
                try {
                    titleIfSet = (String) method8.invoke(backend, args8);
                } catch (InvocationTargetException nestedEx) {
                    throw nestedEx.getTargetException();
                }
                Object iterableActions = titleIfSet;
                if (seed >= 0L) {
                    if (iterableActions != null) {
                        Object[] args9 = p.a(seedPlus5, p.c(6428280080750650131L, seed).get(null), titleIfSet, new o5[0]);
                        Method method9 = p.d(6467599257757834545L, seed);
                        try {
                            method9.invoke(this, args9);
                        } catch (InvocationTargetException nestedEx) {
                            Throwable cause = nestedEx.getTargetException();
                            throw (Throwable) cause;
                        }
                    }
                    Object[] args10 = p.a(seedPlus6);
                    Method method10 = p.d(6426310820391907397L, seed);
                    try {
                        iterableActions = method10.invoke(this, args10);
                    } catch (InvocationTargetException nestedEx) {
                        throw nestedEx.getTargetException();
                    }
                }
                Object[] args11 = p.d();
                Method method11 = p.d(6546852764024143839L, seed);
                Iterator it;
                try {
                    it = (Iterator) method11.invoke(iterableActions, args11);
                } catch (InvocationTargetException nestedEx2) {
                    Throwable cause = nestedEx2.getTargetException();
                    throw (Throwable) cause;
                }
                do {
                    Object[] args12 = p.d();
                    Method method12 = p.d(6549808692959831056L, seed);
                    try {
                        if (!((Boolean) method12.invoke(it, args12)).booleanValue()) {
                            return;
                        }
                    } catch (InvocationTargetException nestedEx2) {
                        Throwable cause3 = nestedEx2.getTargetException();
                        throw (Throwable) cause3;
                    }
                    Object[] args13 = p.d();
                    Method method13 = p.d(6549870173409779846L, seed);
                    Object result;
                    try {
                        result = method13.invoke(it, args13);
                    } catch (InvocationTargetException nestedEx2) {
                        Throwable cause2 = nestedEx2.getTargetException();
                        throw (Throwable) cause2;
                    }
                    d availabilityHolder = (d) result;
                    Object[] args14 = p.a(seedPlus7, p.c(6428280080750650131L, seed).get(null), (Consumer<F>) (holder) -> {
                        try {
                            long nested5 = 62930757754330L;
                            Object fieldVal4 = p.c(2258209962187941232L, nested5).get(null);
                            Object target2 = holder;
                            long keyPart2 = nested5 ^ 0x55c8664e3709L;
                            Object[] innerArgs = p.a(keyPart2, fieldVal4, target2);
                            Method innerMethod = p.d(2284327747527177213L, nested5);
                            try {
                                innerMethod.invoke(availabilityHolder, innerArgs);
                            } catch (InvocationTargetException nestedEx2) {
                                Throwable cause = nestedEx2.getTargetException();
                                throw (Throwable) cause;
                            }
                        } catch (Throwable th) {
                            throw rethrowUnchecked(th);
                        }
                    });
                    Method method14 = p.d(6502395568264303716L, seed);
                    try {
                        method14.invoke(this, args14);
                    } catch (InvocationTargetException nestedEx2) {
                        Throwable cause3 = nestedEx2.getTargetException();
                        throw (Throwable) cause3;
                    }
                    Object[] args15 = p.a(seedPlus8, p.c(6428280080750650131L, seed).get(null), (Consumer<F>) (holder) -> {
                        try {
                            long nested5 = 82159311770603L;
                            Object fieldVal4 = p.c(-3357514362052662463L, nested5).get(null);
                            Object target2 = holder;
                            long keyPart2 = nested5 ^ 0x264d67aff938L;
                            Object[] innerArgs = p.a(keyPart2, fieldVal4, target2);
                            Method innerMethod = p.d(-3275048480491919127L, nested5);
                            try {
                                innerMethod.invoke(this, innerArgs);
                            } catch (InvocationTargetException nestedEx2) {
                                Throwable cause = nestedEx2.getTargetException();
                                throw (Throwable) cause;
                            }
                        } catch (Throwable th) {
                            throw rethrowUnchecked(th);
                        }
                    });
                    Method method15 = p.d(6472018369680705749L, seed);
                    try {
                        method15.invoke(availabilityHolder, args15);
                    } catch (InvocationTargetException nestedEx3) {
                        Throwable cause4 = nestedEx3.getTargetException();
                        throw (Throwable) cause4;
                    }
                } while (f != 0);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @NotNull
    private List collectChildren(long seed) {
        try {
            Object fieldVal = p.c(-4228427556801013891L, seed).get(this);
            Object[] args = p.d();
            Method method = p.d(-4189305914397110429L, seed);
            int intValue;
            try {
                intValue = ((Integer) method.invoke(fieldVal, args)).intValue();
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            ArrayList arrayList = new ArrayList(intValue + 1);
            Object[] args2 = p.a(p.c(-4224926521681618995L, seed).get(this));
            Method method2 = p.d(-4207978672582069141L, seed);
            try {
                method2.invoke(arrayList, args2);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
            Object fieldVal2 = p.c(-4228427556801013891L, seed).get(this);
            Object[] args3 = p.d();
            Method method3 = p.d(-4151294800609948214L, seed);
            Object valuesIterable;
            try {
                valuesIterable = method3.invoke(fieldVal2, args3);
            } catch (InvocationTargetException nestedEx2) {
                Throwable cause3 = nestedEx2.getTargetException();
                throw (Throwable) cause3;
            }
            Object[] args4 = p.a(valuesIterable);
            Method method4 = p.d(-4224767829538200207L, seed);
            try {
                method4.invoke(arrayList, args4);
            } catch (InvocationTargetException nestedEx2) {
                Throwable cause2 = nestedEx2.getTargetException();
                throw (Throwable) cause2;
            }
            return arrayList;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void R(long seed) {
        try {
            long seedPlus = seed ^ 0x1025ea407694L;
            long seedPlus2 = seed ^ 0x1217e398acdL;
            int f = oZ.o();
            Object[] args = p.a(seedPlus, p.c(-6745102522228224130L, seed).get(null));
            Method method = p.d(-6804089213505675404L, seed);
            com.intellij.ide.o.R transientParent;
            try {
                transientParent = (com.intellij.ide.o.R) method.invoke(this, args);
            } catch (InvocationTargetException nestedEx3) {
                Throwable cause3 = nestedEx3.getTargetException();
                throw (Throwable) cause3;
            }
            if (f == 0) {
                return;
            }
            if (transientParent == null) {
                return;
            }
            Object fieldVal = p.c(-6742236072432514618L, seed).get(null);
            Object[] args2 = p.a(transientParent);
            Method method2 = p.d(-6735547193427923467L, seed);
            Object ownerObj;
            try {
                ownerObj = method2.invoke(this, args2);
            } catch (InvocationTargetException nestedEx2) {
                Throwable cause2 = nestedEx2.getTargetException();
                throw (Throwable) cause2;
            }
            Object[] args3 = p.a(seedPlus2, fieldVal, ownerObj);
            Method method3 = p.d(-6811246186439189732L, seed);
            try {
                method3.invoke(this, args3);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private void handleChild(long seed, d exitResult) {
        try {
            long seedPlus = seed ^ 0x7b518e1f5d3bL;
            long seedPlus2 = seed ^ 0x5c8588fb06a0L;
            long seedPlus3 = seed ^ 0x119058f40418L;
            long seedPlus4 = seed ^ 0x4dfaac4b3b11L;
            long seedPlus5 = seed ^ 0x680826e29e09L;
            int f = oZ.q();
            boolean flag = p.c(-8564218679982874282L, seed).getBoolean(this);
            if (f == 0) {
                if (flag) {
                    return;
                }
                flag = exitResult instanceof L;
            }
            if (!flag) {
                return;
            }
            L notActionHolder = (L) exitResult;
            Object[] args = p.a(seedPlus, p.c(-8518828834307058501L, seed).get(null));
            Method method = p.d(-8514973468235538440L, seed);
            Object result;
            try {
                result = method.invoke(exitResult, args);
            } catch (InvocationTargetException nestedEx12) {
                Throwable cause6 = nestedEx12.getTargetException();
                throw (Throwable) cause6;
            }
            if (result != (X) p.c(-8519705477889300722L, seed).get(null)) {
                return;
            }
            Object listenerObj = notActionHolder;
            if (f == 0) {
                Object[] args2 = p.a(listenerObj, seedPlus2);
                Method method2 = p.d(-8563194643934424960L, seed);
                try {
                    if (!((Boolean) method2.invoke(null, args2)).booleanValue()) {
                        return;
                    }
                } catch (InvocationTargetException nestedEx2) {
                    Throwable cause2 = nestedEx2.getTargetException();
                    throw (Throwable) cause2;
                }
                Object[] args3 = p.a(seedPlus, p.c(-8518743644758699768L, seed).get(null));
                Method method3 = p.d(-8514973468235538440L, seed);
                try {
                    listenerObj = method3.invoke(exitResult, args3);
                } catch (InvocationTargetException nestedEx) {
                    Throwable cause = nestedEx.getTargetException();
                    throw (Throwable) cause;
                }
            }
            oF listener = (oF) listenerObj;
            Object listenersToAdd = listener;
            int i = f;
            if (seed > 0L) {
                if (i == 0) {
                    Object[] args4 = p.a(seedPlus3);
                    Method method4 = p.d(-8519824525154539037L, seed);
                    try {
                        if (((Boolean) method4.invoke(listenersToAdd, args4)).booleanValue()) {
                            return;
                        }
                    } catch (InvocationTargetException nestedEx5) {
                        Throwable cause4 = nestedEx5.getTargetException();
                        throw (Throwable) cause4;
                    }
                    Object[] args5 = p.a(seedPlus4);
                    Method method5 = p.d(-8520283844516690260L, seed);
                    try {
                        listenersToAdd = method5.invoke(listener, args5);
                    } catch (InvocationTargetException nestedEx4) {
                        Throwable cause3 = nestedEx4.getTargetException();
                        throw (Throwable) cause3;
                    }
                }
                i = f;
            }
            boolean proceed;
            if (i == 0 && listenersToAdd == null) {
                proceed = true;
            } else {
                if (i == 0) {
                    Object[] args6 = p.a(seedPlus4);
                    Method method6 = p.d(-8520283844516690260L, seed);
                    try {
                        listenersToAdd = method6.invoke(listener, args6);
                    } catch (InvocationTargetException nestedEx6) {
                        throw nestedEx6.getTargetException();
                    }
                }
                List list = (List) listenersToAdd;
                Object[] args7 = p.d();
                Method method7 = p.d(-8436366768267741785L, seed);
                try {
                    listenersToAdd = method7.invoke(list, args7);
                } catch (InvocationTargetException nestedEx8) {
                    throw nestedEx8.getTargetException();
                }
                proceed = (Boolean) listenersToAdd;
            }
            if (!proceed) {
                return;
            }
            Object[] args8 = p.a(seedPlus5);
            Method method8 = p.d(-8560016691885011827L, seed);
            try {
                method8.invoke(notActionHolder, args8);
            } catch (InvocationTargetException nestedEx10) {
                Throwable cause5 = nestedEx10.getTargetException();
                throw (Throwable) cause5;
            }
            p.c(-8564218679982874282L, seed).setBoolean(this, true);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static boolean isNullModel(@NotNull ot model, long seed) {
        try {
            long seedPlus = seed ^ 0x27d406e45b9bL;
            long seedPlus2 = seed ^ 0x4d15d00f02b8L;
            long seedPlus3 = seed ^ 0x117f24b03db1L;
            int f = oZ.q();
            Object modelVal = model;
            if (f == 0) {
                Object fieldVal = p.c(-8111102018953839838L, seed).get(null);
                Object[] args2 = p.a(seedPlus, fieldVal);
                Method method2 = p.d(-8109610484022716072L, seed);
                try {
                    modelVal = method2.invoke(model, args2);
                } catch (InvocationTargetException nestedEx) {
                    Throwable cause6 = nestedEx.getTargetException();
                    throw (Throwable) cause6;
                }
            }
            oF listener = (oF) modelVal;
            Object status = listener;
            int i = f;
            if (seed >= 0L) {
                if (i == 0 && status == null) {
                    return false;
                }
                i = f;
            }
            if (i == 0) {
                Object[] args3 = p.a(seedPlus2);
                Method method3 = p.d(-8114399942774378685L, seed);
                try {
                    if (((Boolean) method3.invoke(status, args3)).booleanValue()) {
                        return false;
                    }
                } catch (InvocationTargetException nestedEx4) {
                    Throwable cause4 = nestedEx4.getTargetException();
                    throw (Throwable) cause4;
                }
                Object[] args4 = p.a(seedPlus3);
                Method method4 = p.d(-8115061593736331252L, seed);
                try {
                    status = method4.invoke(listener, args4);
                } catch (InvocationTargetException nestedEx3) {
                    Throwable cause3 = nestedEx3.getTargetException();
                    throw (Throwable) cause3;
                }
            }
            return status == (com.intellij.ide.o.o.y) p.c(-8338820439917302571L, seed).get(null);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private Map groupByKind(@NotNull List items, long seed) {
        try {
            long seedPlus = seed ^ 0x2b9c573da565L;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Object[] args = p.a(items, seedPlus, P.class);
            Method method = p.d(8866912040983192285L, seed);
            Object acceptHolder;
            try {
                acceptHolder = method.invoke(this, args);
            } catch (InvocationTargetException nestedEx6) {
                Throwable cause6 = nestedEx6.getTargetException();
                throw (Throwable) cause6;
            }
            Object[] args2 = p.a((Consumer<d>) (item) -> {
                try {
                    long nested3 = 40511123403625L;
                    Object fieldVal = p.c(-5618796979221340684L, nested3).get(null);
                    Object target = item;
                    Object[] args3 = p.a(fieldVal, target);
                    Method method2 = p.d(-5566305434070885878L, nested3);
                    try {
                        method2.invoke(linkedHashMap, args3);
                    } catch (InvocationTargetException nestedEx) {
                        Throwable cause = nestedEx.getTargetException();
                        throw (Throwable) cause;
                    }
                } catch (Throwable throwable) {
                    throw rethrowUnchecked(throwable);
                }
            });
            Method method2 = p.d(8647623314332733282L, seed);
            try {
                method2.invoke(acceptHolder, args2);
            } catch (InvocationTargetException nestedEx5) {
                Throwable cause5 = nestedEx5.getTargetException();
                throw (Throwable) cause5;
            }
            Object[] args3 = p.a(items, seedPlus, L.class);
            Method method3 = p.d(8866912040983192285L, seed);
            Object notActionHolder;
            try {
                notActionHolder = method3.invoke(this, args3);
            } catch (InvocationTargetException nestedEx4) {
                Throwable cause4 = nestedEx4.getTargetException();
                throw (Throwable) cause4;
            }
            Object[] args4 = p.a((Consumer<d>) (item) -> {
                try {
                    long nested3 = 8960218336051L;
                    Object fieldVal = p.c(-8476396929258863952L, nested3).get(null);
                    Object target = item;
                    Object[] args5 = p.a(fieldVal, target);
                    Method method4 = p.d(-8459257304068398512L, nested3);
                    try {
                        method4.invoke(linkedHashMap, args5);
                    } catch (InvocationTargetException nestedEx) {
                        Throwable cause = nestedEx.getTargetException();
                        throw (Throwable) cause;
                    }
                } catch (Throwable throwable) {
                    throw rethrowUnchecked(throwable);
                }
            });
            Method method4 = p.d(8647623314332733282L, seed);
            try {
                method4.invoke(notActionHolder, args4);
            } catch (InvocationTargetException nestedEx3) {
                Throwable cause3 = nestedEx3.getTargetException();
                throw (Throwable) cause3;
            }
            Object[] args5 = p.a(items, seedPlus, E.class);
            Method method5 = p.d(8866912040983192285L, seed);
            Object consentHolder;
            try {
                consentHolder = method5.invoke(this, args5);
            } catch (InvocationTargetException nestedEx2) {
                Throwable cause2 = nestedEx2.getTargetException();
                throw (Throwable) cause2;
            }
            Object[] args6 = p.a((Consumer<d>) (item) -> {
                try {
                    long nested3 = 104331242661363L;
                    Object fieldVal = p.c(7249694744373720792L, nested3).get(null);
                    Object target = item;
                    Object[] args7 = p.a(fieldVal, target);
                    Method method6 = p.d(7231365417838972048L, nested3);
                    try {
                        method6.invoke(linkedHashMap, args7);
                    } catch (InvocationTargetException nestedEx) {
                        Throwable cause = nestedEx.getTargetException();
                        throw (Throwable) cause;
                    }
                } catch (Throwable throwable) {
                    throw rethrowUnchecked(throwable);
                }
            });
            Method method6 = p.d(8647623314332733282L, seed);
            try {
                method6.invoke(consentHolder, args6);
                return linkedHashMap;
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private Optional findFirstOfClass(List items, long seed, Class clazz) {
        try {
            Object[] args = p.a((d) ContainerUtil.find(items, (item) -> {
                return clazz.isAssignableFrom(item.getClass());
            }));
            Method method = p.d(-2492986100736278491L, seed);
            try {
                return (Optional) method.invoke(null, args);
            } catch (InvocationTargetException nestedEx) {
                Throwable cause = nestedEx.getTargetException();
                throw (Throwable) cause;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static IllegalStateException passThrough(IllegalStateException exception) {
        return exception;
    }

    // Decodes the table entry selected by offset and key once, then serves it from the cache.
    private static String decodeString(int offset, int maskSeed, int key) {
        int index = (offset ^ key ^ 0xffff9be0) & 65535;
        if (decodedStrings[index] == null) {
            char[] buffer = encodedStrings[index].toCharArray();
            int shift = switch (buffer[0] & 255) {
                case 0 -> 69;
                case 1 -> 72;
                case 2 -> 135;
                case 3 -> 222;
                case 4 -> 129;
                case 5 -> 32;
                case 6 -> 190;
                case 7 -> 43;
                case 8 -> 34;
                case 9 -> 180;
                case 10 -> 138;
                case 11 -> 165;
                case 12 -> 23;
                case 13 -> 255;
                case 14 -> 227;
                case 15 -> 102;
                case 16 -> 206;
                case 17 -> 101;
                case 18 -> 230;
                case 19 -> 184;
                case 20 -> 182;
                case 21 -> 220;
                case 22 -> 133;
                case 23 -> 118;
                case 24 -> 111;
                case 25 -> 87;
                case 26 -> 125;
                case 27 -> 60;
                case 28 -> 48;
                case 29 -> 110;
                case 30 -> 98;
                case 31 -> 251;
                case 32 -> 233;
                case 33 -> 231;
                case 34 -> 246;
                case 35 -> 201;
                case 36 -> 151;
                case 37 -> 149;
                case 38 -> 254;
                case 39 -> 83;
                case 40 -> 117;
                case 41 -> 75;
                case 42 -> 170;
                case 43 -> 104;
                case 44 -> 55;
                case 45 -> 140;
                case 46 -> 5;
                case 47 -> 148;
                case 48 -> 121;
                case 49 -> 67;
                case 50 -> 238;
                case 51 -> 40;
                case 52 -> 176;
                case 53 -> 242;
                case 54 -> 218;
                case 55 -> 109;
                case 56 -> 240;
                case 57 -> 1;
                case 58 -> 115;
                case 59 -> 22;
                case 60 -> 134;
                case 61 -> 194;
                case 62 -> 7;
                case 63 -> 226;
                case 64 -> 146;
                case 65 -> 61;
                case 66 -> 166;
                case 67 -> 35;
                case 68 -> 97;
                case 69 -> 144;
                case 70 -> 68;
                case 71 -> 171;
                case 72 -> 196;
                case 73 -> 77;
                case 74 -> 64;
                case 75 -> 191;
                case 76 -> 124;
                case 77 -> 15;
                case 78 -> 71;
                case 79 -> 13;
                case 80 -> 81;
                case 81 -> 88;
                case 82 -> 163;
                case 83 -> 57;
                case 84 -> 59;
                case 85 -> 204;
                case 86 -> 161;
                case 87 -> 185;
                case 88 -> 229;
                case 89 -> 252;
                case 90 -> 105;
                case 91 -> 197;
                case 92 -> 155;
                case 93 -> 250;
                case 94 -> 99;
                case 95 -> 154;
                case 96 -> 51;
                case 97 -> 103;
                case 98 -> 173;
                case 99 -> 245;
                case 100 -> 116;
                case 101 -> 84;
                case 102 -> 210;
                case 103 -> 160;
                case 104 -> 131;
                case 105 -> 38;
                case 106 -> 141;
                case 107 -> 211;
                case 108 -> 11;
                case 109 -> 65;
                case 110 -> 179;
                case 111 -> 209;
                case 112 -> 41;
                case 113 -> 164;
                case 114 -> 244;
                case 115 -> 247;
                case 116 -> 221;
                case 117 -> 62;
                case 118 -> 54;
                case 119 -> 147;
                case 120 -> 215;
                case 121 -> 188;
                case 122 -> 228;
                case 123 -> 63;
                case 124 -> 27;
                case 125 -> 158;
                case 126 -> 114;
                case 127 -> 181;
                case 128 -> 29;
                case 129 -> 205;
                case 130 -> 112;
                case 131 -> 80;
                case 132 -> 122;
                case 133 -> 168;
                case 134 -> 86;
                case 135 -> 239;
                case 136 -> 212;
                case 137 -> 214;
                case 138 -> 74;
                case 139 -> 93;
                case 140 -> 241;
                case 141 -> 127;
                case 142 -> 236;
                case 143 -> 56;
                case 144 -> 253;
                case 145 -> 200;
                case 146 -> 82;
                case 147 -> 3;
                case 148 -> 128;
                case 149 -> 9;
                case 150 -> 79;
                case 151 -> 20;
                case 152 -> 91;
                case 153 -> 139;
                case 154 -> 44;
                case 155 -> 213;
                case 156 -> 237;
                case 157 -> 152;
                case 158 -> 4;
                case 159 -> 150;
                case 160 -> 113;
                case 161 -> 24;
                case 162 -> 33;
                case 163 -> 18;
                case 164 -> 12;
                case 165 -> 92;
                case 166 -> 14;
                case 167 -> 45;
                case 168 -> 85;
                case 169 -> 248;
                case 170 -> 249;
                case 171 -> 52;
                case 172 -> 95;
                case 173 -> 26;
                case 174 -> 177;
                case 175 -> 123;
                case 176 -> 195;
                case 177 -> 216;
                case 178 -> 136;
                case 179 -> 172;
                case 180 -> 37;
                case 181 -> 49;
                case 182 -> 178;
                case 183 -> 145;
                case 184 -> 100;
                case 185 -> 243;
                case 186 -> 232;
                case 187 -> 202;
                case 188 -> 183;
                case 189 -> 8;
                case 190 -> 143;
                case 191 -> 21;
                case 192 -> 76;
                case 193 -> 89;
                case 194 -> 119;
                case 195 -> 2;
                case 196 -> 19;
                case 197 -> 137;
                case 198 -> 219;
                case 199 -> 159;
                case 200 -> 58;
                case 201 -> 217;
                case 202 -> 234;
                case 203 -> 153;
                case 204 -> 107;
                case 205 -> 66;
                case 206 -> 120;
                case 207 -> 198;
                case 208 -> 192;
                case 209 -> 50;
                case 210 -> 157;
                case 211 -> 70;
                case 212 -> 169;
                case 213 -> 130;
                case 214 -> 94;
                case 215 -> 225;
                case 216 -> 36;
                case 217 -> 207;
                case 218 -> 175;
                case 219 -> 167;
                case 220 -> 106;
                case 221 -> 162;
                case 222 -> 0;
                case 223 -> 108;
                case 224 -> 25;
                case 225 -> 30;
                case 226 -> 186;
                case 227 -> 28;
                case 228 -> 156;
                case 229 -> 199;
                case 230 -> 208;
                case 231 -> 174;
                case 232 -> 46;
                case 233 -> 31;
                case 234 -> 73;
                case 235 -> 47;
                case 236 -> 224;
                case 237 -> 42;
                case 238 -> 16;
                case 239 -> 6;
                case 240 -> 132;
                case 241 -> 235;
                case 242 -> 39;
                case 243 -> 203;
                case 244 -> 142;
                case 245 -> 96;
                case 246 -> 223;
                case 247 -> 78;
                case 248 -> 189;
                case 249 -> 90;
                case 250 -> 126;
                case 251 -> 17;
                case 252 -> 193;
                case 253 -> 10;
                case 254 -> 187;
                default -> 53;
            };
            int mixed = maskSeed ^ key;
            int mask0 = (mixed & 255) - shift;
            if (mask0 < 0) {
                mask0 += 256;
            }
            int mask1 = ((mixed & 65535) >>> 8) - shift;
            if (mask1 < 0) {
                mask1 += 256;
            }
            for (int i = 0; i < buffer.length; i++) {
                if (i % 2 == 0) {
                    buffer[i] = (char) (buffer[i] ^ mask0);
                    mask0 = ((mask0 >>> 3 | mask0 << 5) ^ buffer[i]) & 255;
                } else {
                    buffer[i] = (char) (buffer[i] ^ mask1);
                    mask1 = ((mask1 >>> 3 | mask1 << 5) ^ buffer[i]) & 255;
                }
            }
            decodedStrings[index] = new String(buffer).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    // Fills the encoded string table from two packed blocks, each with its own key.
    static {
        String[] strings = new String[22];
        int stringsIdx = 0;
        String source = "";
        int sourceLen = "".length();
        char c = '\u0012';
        int pos = -1;
        int key = 14;
        boolean lastBlock = false;
        while (true) {
            pos++;
            String segment = source.substring(pos, pos + c);
            char[] buffer = segment.toCharArray();
            int i = 0;
            do {
                int mask = switch (i % 7) {
                    case 0 -> 94;
                    case 1 -> 10;
                    case 2 -> 61;
                    case 3 -> 122;
                    case 4 -> 108;
                    case 5 -> 110;
                    default -> 9;
                };
                buffer[i] = (char) (buffer[i] ^ (key ^ mask));
                i++;
            } while (i < buffer.length);
            strings[stringsIdx++] = new String(buffer).intern();
            if ((pos += c) < sourceLen) {
                c = source.charAt(pos);
                continue;
            }
            if (lastBlock) {
                break;
            }
            source = "";
            sourceLen = "".length();
            c = '\n';
            pos = -1;
            key = 18;
            lastBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[22];
    }
}
