package com.intellij.ide.remote;

import com.intellij.assets.model.Asset;
import com.intellij.ide.Prefs;
import com.intellij.ide.remote.AssetCacheListener;
import com.intellij.ide.remote.AssetKey;
import com.intellij.ide.remote.AssetMissingException;
import com.intellij.ide.remote.CacheContext;
import com.intellij.ide.remote.CancelledException;
import com.intellij.ide.remote.license.CachedAsset;
import com.intellij.ide.remote.model.Endpoint;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.beaninfo.ValidationException;
import com.jetbrains.codeWithMe.model.ModelReflection;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.zip.InflaterInputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PersistentAssetCache extends AbstractAssetCache implements AssetCacheListener {

    private static final Logger LOG;
    private static final long expiryHours;
    private static final long retentionDays;
    private final AtomicReference<CachedAsset> cachedAsset = new AtomicReference<>(null);
    private final long capacity;
    private final Flags owner;
    private final ServerConfig config;
    private final AtomicBoolean enabled;
    @NotNull
    private final AssetListeners listeners;
    private volatile ScheduledFuture<?> refreshTask;
    private final AtomicBoolean refreshing;
    private volatile List<CachedAsset> pendingAssets;
    private volatile boolean closed;
    private volatile long lastUpdate;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Fills the string table, then the logger and the time constants
    static {
        try {
            long seed = 92879193945717L;
            String[] table = new String[28];
            int count = 0;
            String data = "";
            int dataLength = ""
                    .length();
            char chunkLength = '7';
            int offset = -1;
            outer:
            while (true) {
                int mask = 8;
                offset++;
                String chunk = data.substring(offset, offset + chunkLength);
                int stage = -1;
                while (true) {
                    int currentStage = stage;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int position = 0;
                    int currentMask = mask;
                    boolean checkEnd = charCount > 1;
                    while (true) {
                        if (checkEnd) {
                            if (charCount <= position) {
                                String value = new String(chars).intern();
                                switch (currentStage) {
                                    case 0: {
                                        table[count++] = value;
                                        if ((offset += chunkLength) < dataLength) {
                                            chunkLength = data.charAt(offset);
                                            break;
                                        }
                                        encodedStrings = table;
                                        decodedStrings = new String[28];
                                        LOG = Logger.getInstance(decodeString(-526114980 + -(char) -15551,
                                                526114980 + (char) -21129, (int) seed));
                                        TimeUnit hours = TimeUnit.HOURS;
                                        Object[] hourArgs = ModelReflection.args(1L);
                                        Method hourMethod = ModelReflection.method(-5207902634754332474L, seed);
                                        long hourValue;
                                        try {
                                            hourValue = (Long) hourMethod.invoke(hours, hourArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        expiryHours = hourValue;
                                        TimeUnit days = TimeUnit.DAYS;
                                        Object[] dayArgs = ModelReflection.args(2L);
                                        Method dayMethod = ModelReflection.method(-5207902634754332474L, seed);
                                        long dayValue;
                                        try {
                                            dayValue = (Long) dayMethod.invoke(days, dayArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        retentionDays = dayValue;
                                        break outer;
                                    }
                                    default:
                                        table[count++] = value;
                                        if ((offset += chunkLength) < dataLength) {
                                            chunkLength = data.charAt(offset);
                                            continue outer;
                                        }
                                        data = "";
                                        dataLength = ""
                                                .length();
                                        chunkLength = '\u0006';
                                        offset = -1;
                                        break;
                                }
                                mask = 30;
                                offset++;
                                chunk = data.substring(offset, offset + chunkLength);
                                stage = 0;
                                break;
                            }
                            checkEnd = false;
                            continue;
                        }
                        int index = position;
                        while (true) {
                            char ch = chars[index];
                            int salt;
                            switch (position % 7) {
                                case 0:
                                    salt = 118;
                                    break;
                                case 1:
                                    salt = 15;
                                    break;
                                case 2:
                                    salt = 20;
                                    break;
                                case 3:
                                    salt = 117;
                                    break;
                                case 4:
                                    salt = 29;
                                    break;
                                case 5:
                                    salt = 108;
                                    break;
                                default:
                                    salt = 112;
                                    break;
                            }
                            chars[index] = (char) (ch ^ (currentMask ^ salt));
                            position++;
                            if (currentMask != 0) {
                                checkEnd = true;
                                break;
                            }
                            index = currentMask;
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public PersistentAssetCache(@NotNull CacheContext context, Flags flags, long seed) {
        super(seed ^ 0x78f7f6722978L, context);
        long testSeed = seed ^ 0x317bb8a0f7a8L;
        long settingsSeed = seed ^ 0x49f169668342L;
        long capacitySeed = seed ^ 0x32386e3031e9L;
        long configSeed = seed ^ 0x51a2398865b6L;
        long listenersSeed = seed ^ 0x326c9c4c7a7bL;
        try {
            Object[] testArgs = ModelReflection.args(testSeed);
            Method testMethod = ModelReflection.method(-235471476211344810L, seed);
            boolean initiallyEnabled;
            try {
                initiallyEnabled = !(Boolean) testMethod.invoke(null, testArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            enabled = new AtomicBoolean(initiallyEnabled);
            refreshing = new AtomicBoolean(false);
            Object[] listArgs = ModelReflection.noArgs();
            Method listMethod = ModelReflection.method(-227867160294262955L, seed);
            Object initialList;
            try {
                initialList = listMethod.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ModelReflection.field(-7135864720993981L, seed).set(this, initialList);
            ModelReflection.field(-8649240923999720L, seed).setBoolean(this, false);
            ModelReflection.field(-28568184361309141L, seed).setLong(this, -1L);
            owner = flags;
            Object[] settingsArgs = ModelReflection.args(settingsSeed);
            Method settingsMethod = ModelReflection.method(-53201867282772713L, seed);
            Object settings;
            try {
                settings = settingsMethod.invoke(context, settingsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] capacityArgs = ModelReflection.args(settings, capacitySeed);
            Method capacityMethod = ModelReflection.method(-241421507445304888L, seed);
            int size;
            try {
                size = (Integer) capacityMethod.invoke(null, capacityArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            capacity = size;
            Object[] configArgs = ModelReflection.args(configSeed);
            Method configMethod = ModelReflection.method(-28432350489244305L, seed);
            ServerConfig serverConfig;
            try {
                serverConfig = (ServerConfig) configMethod.invoke(context, configArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.config = serverConfig;
            listeners = new AssetListeners(flags, listenersSeed, context);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @NotNull
    private String getPath(long seed) {
        try {
            long configSeed = seed ^ 0x5bbb8cc40a8fL;
            long pathSeed = seed ^ 0x25dd1f61229dL;
            try {
                Object serverConfig = ModelReflection.field(1583298591495977343L, seed).get(this);
                Object[] configArgs = ModelReflection.args(configSeed);
                Method configMethod = ModelReflection.method(1590072827235738947L, seed);
                Object settings;
                try {
                    settings = configMethod.invoke(serverConfig, configArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] pathArgs = ModelReflection.args(pathSeed);
                Method pathMethod = ModelReflection.method(1611234095901482356L, seed);
                String path;
                try {
                    path = (String) pathMethod.invoke(settings, pathArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return path;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void addEntry(Asset asset, long seed) throws AssetException {
        try {
            long addSeed = seed ^ 0x3cd42c2bfe67L;
            Object listenersHolder = ModelReflection.field(4406171779697117129L, seed).get(this);
            Object[] addArgs = ModelReflection.args(addSeed, asset);
            Method addMethod = ModelReflection.method(4422312692768631188L, seed);
            try {
                addMethod.invoke(listenersHolder, addArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public void loadInto(long seed, AssetRequest request) throws CancelledException {
        try {
            long resolveSeed = seed ^ 0x525ecfcecafbL;
            long storeSeed = seed ^ 0x3495fadc762bL;
            Asset asset = null;
            try {
                Object[] resolveArgs = ModelReflection.args(request, resolveSeed);
                Method resolveMethod = ModelReflection.method(3686703906827250724L, seed);
                try {
                    asset = (Asset) resolveMethod.invoke(this, resolveArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable e) {
                Object[] storeArgs = ModelReflection.args(asset, storeSeed);
                Method storeMethod = ModelReflection.method(3498896567044995408L, seed);
                try {
                    storeMethod.invoke(this, storeArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                throw e;
            }
            Object[] storeArgs = ModelReflection.args(asset, storeSeed);
            Method storeMethod = ModelReflection.method(3498896567044995408L, seed);
            try {
                storeMethod.invoke(this, storeArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Nullable
    private Asset resolveAsset(@NotNull AssetRequest request, long seed) throws CancelledException {
        try {
            long sourceSeed = seed ^ 0x1c08648df98cL;
            long kindSeed = seed ^ 0x7d4e2df7a6acL;
            long formatSeed = seed ^ 0x50dc99e4e725L;
            long targetSeed = seed ^ 0x60d5546207bfL;
            long nameSeed = seed ^ 0x7c0a40ef269eL;
            long errorSeed = seed ^ 0x424f482ebe5cL;
            long expirySeed = seed ^ 0x275df5f8b5abL;
            long periodSeed = seed ^ 0x55dbf41b10f3L;
            int flag = Flags.enabled() ? 1 : 0;
            Object[] resetArgs = ModelReflection.noArgs();
            Method resetMethod = ModelReflection.method(-388373119304011489L, seed);
            Object initialValue;
            try {
                initialValue = resetMethod.invoke(null, resetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ModelReflection.field(-455732954893658359L, seed).set(this, initialValue);
            Object serverConfig = ModelReflection.field(-456844410850634159L, seed).get(this);
            Object[] sourceArgs = ModelReflection.args(sourceSeed, request);
            Method sourceMethod = ModelReflection.method(-455595238069683669L, seed);
            AssetSource source;
            try {
                source = (AssetSource) sourceMethod.invoke(serverConfig, sourceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listArgs = ModelReflection.noArgs();
            Method listMethod = ModelReflection.method(-456820332352255367L, seed);
            List list;
            try {
                list = (List) listMethod.invoke(source, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object result;
            found: {
                int count;
                int expected;
                CancelledException failure;
                compare: {
                    singleCheck: {
                        storeResult: {
                            CancelledException pending;
                            CancelledException rethrown;
                            rethrowPending: {
                                try {
                                    Object[] emptyArgs = ModelReflection.noArgs();
                                    Method emptyMethod = ModelReflection.method(-410645112001018618L, seed);
                                    try {
                                        count = ((Boolean) emptyMethod.invoke(list, emptyArgs)).booleanValue() ? 1 : 0;
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    expected = flag;
                                    if (seed <= 0L) {
                                        break compare;
                                    }
                                    if (expected != 0) {
                                        break singleCheck;
                                    }
                                    if (count == 0) {
                                        break storeResult;
                                    }
                                } catch (CancelledException e) {
                                    try {
                                        throw passThrough(e);
                                    } catch (CancelledException e1) {
                                        pending = e1;
                                        break rethrowPending;
                                    }
                                }
                                String format;
                                formatChosen: {
                                    int kindIndex;
                                    indexed: {
                                        caseOne: {
                                            caseTwo: {
                                                try {
                                                    try {
                                                        int[] kindOrdinals = (int[]) ModelReflection.field(-455525409581369060L,
                                                                seed).get(null);
                                                        Object[] kindArgs = ModelReflection.args(kindSeed);
                                                        Method kindMethod = ModelReflection.method(-499330688603719903L,
                                                                seed);
                                                        AssetKind kind;
                                                        try {
                                                            kind = (AssetKind) kindMethod.invoke(request, kindArgs);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        kindIndex = kindOrdinals[kind.ordinal()];
                                                        if (seed <= 0L) {
                                                            break indexed;
                                                        }
                                                        switch (kindIndex) {
                                                            case 1:
                                                                break caseOne;
                                                            case 2:
                                                                break caseTwo;
                                                            case 3:
                                                                kindIndex = -894421680 - -(char) -9186;
                                                                break indexed;
                                                            default:
                                                                break;
                                                        }
                                                    } catch (CancelledException e) {
                                                        pending = e;
                                                        break rethrowPending;
                                                    }
                                                    throw new IncompatibleClassChangeError();
                                                } catch (CancelledException e) {
                                                    rethrown = e;
                                                    throw passThrough(rethrown);
                                                }
                                            }
                                            format = decodeString(-894421680 - -(char) -9187, -894290610 + -(char) -784, (int) seed);
                                            break formatChosen;
                                        }
                                        format = decodeString(-894421680 - -(char) -9188, 894421680 - (char) -1441, (int) seed);
                                        break formatChosen;
                                    }
                                    format = decodeString(kindIndex, -894290610 + -(char) -1109, (int) seed);
                                }
                                String messageFormat = format;
                                Object[] titleArgs = ModelReflection.args(formatSeed,
                                        decodeString(-894421680 - -(char) -9185, -894290610 + -(char) -10810, (int) seed),
                                        new Object[0]);
                                Method titleMethod = ModelReflection.method(-399782763151895290L, seed);
                                String title;
                                try {
                                    title = (String) titleMethod.invoke(null, titleArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] messageParams = new Object[1];
                                Object[] targetArgs = ModelReflection.args(targetSeed);
                                Method targetMethod = ModelReflection.method(-499245684041133717L, seed);
                                Object target;
                                try {
                                    target = targetMethod.invoke(request, targetArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] nameArgs = ModelReflection.args(nameSeed);
                                Method nameMethod = ModelReflection.method(-399203840083605823L, seed);
                                String name;
                                try {
                                    name = (String) nameMethod.invoke(target, nameArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                messageParams[0] = name;
                                Object[] messageArgs = ModelReflection.args(formatSeed, messageFormat, messageParams);
                                Method messageMethod = ModelReflection.method(-399782763151895290L, seed);
                                String message;
                                try {
                                    message = (String) messageMethod.invoke(null, messageArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                throw new AssetMissingException(title, message, errorSeed);
                            }
                            try {
                                throw passThrough(pending);
                            } catch (CancelledException e) {
                                rethrown = e;
                            }
                            throw passThrough(rethrown);
                        }
                        try {
                            Object[] copyArgs = ModelReflection.args(list);
                            Method copyMethod = ModelReflection.method(-455791081415323201L, seed);
                            Object copy;
                            try {
                                copy = copyMethod.invoke(null, copyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            ModelReflection.field(-455732954893658359L, seed).set(this, copy);
                            Object[] expiryArgs = ModelReflection.noArgs();
                            Method expiryMethod = ModelReflection.method(-455463035465911005L, seed);
                            long expiry;
                            try {
                                expiry = (Long) expiryMethod.invoke(source, expiryArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] storeArgs = ModelReflection.longArgs(expiry, expirySeed);
                            Method storeMethod = ModelReflection.method(-455411518787998791L, seed);
                            try {
                                storeMethod.invoke(this, storeArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] startArgs = ModelReflection.noArgs();
                            Method startMethod = ModelReflection.method(-455307102379425053L, seed);
                            long start;
                            try {
                                start = (Long) startMethod.invoke(source, startArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] periodArgs = ModelReflection.noArgs();
                            Method periodMethod = ModelReflection.method(-455219891093370294L, seed);
                            long period;
                            try {
                                period = (Long) periodMethod.invoke(source, periodArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] scheduleArgs = ModelReflection.args(start, period, periodSeed);
                            Method scheduleMethod = ModelReflection.method(-455172953318124292L, seed);
                            try {
                                scheduleMethod.invoke(this, scheduleArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            result = list;
                            InvocationTargetException e;
                            if (seed >= 0L) {
                                if (flag != 0) {
                                    break found;
                                }
                                Object[] sizeArgs = ModelReflection.noArgs();
                                Method sizeMethod = ModelReflection.method(-399852050952194620L, seed);
                                Object sized = result;
                                try {
                                    result = sizeMethod.invoke(sized, sizeArgs);
                                } catch (InvocationTargetException e1) {
                                    e = e1;
                                    throw e.getTargetException();
                                }
                            }
                            try {
                                if (false) {
                                    throw (InvocationTargetException) null;
                                }
                                count = (Integer) result;
                                break singleCheck;
                            } catch (InvocationTargetException e1) {
                                e = e1;
                            }
                            throw e.getTargetException();
                        } catch (CancelledException e) {
                            throw passThrough(e);
                        }
                    }
                    try {
                        if (false) {
                            throw (CancelledException) null;
                        }
                        expected = 1;
                    } catch (CancelledException e) {
                        failure = e;
                        throw passThrough(failure);
                    }
                }
                try {
                    if (count == expected) {
                        Object[] firstArgs = ModelReflection.args(0);
                        Method firstMethod = ModelReflection.method(-399400764921703335L, seed);
                        try {
                            result = firstMethod.invoke(list, firstArgs);
                            break found;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return null;
                } catch (CancelledException e) {
                    failure = e;
                }
                throw passThrough(failure);
            }
            return (Asset) result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static CachedAsset createAsset(String primary, String secondary, long seed, AssetKey key, Date from, Date until,
            EncodedAsset asset) throws CancelledException, ValidationException {
        try {
            long idSeed = seed ^ 0x10535fbe2999L;
            long createSeed = seed ^ 0x55135ab1a2cL;
            Object[] idArgs = ModelReflection.args(idSeed);
            Method idMethod = ModelReflection.method(2114569019576784496L, seed);
            Object id;
            try {
                id = idMethod.invoke(key, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] createArgs = ModelReflection.args(createSeed, primary, secondary, id, from, until, asset);
            Method createMethod = ModelReflection.method(2101582113423682342L, seed);
            try {
                return (CachedAsset) createMethod.invoke(null, createArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void refresh(int high, int low) {
        try {
            long seed = (long) high << 32 | (long) low << 32 >>> 32;
            long currentSeed = seed ^ 0x3164e85ece3bL;
            long flagSeed = seed ^ 0x1d10882dae01L;
            long configSeed = seed ^ 0x304feea3df90L;
            long settingSeed = seed ^ 0x604cd71485e8L;
            long defaultsSeed = seed ^ 0x17a253203bbdL;
            long defaultNameSeed = seed ^ 0xfc4062158f9L;
            long defaultValueSeed = seed ^ 0xe5f344fc7a0L;
            long createSeed = seed ^ 0x235dfdeca932L;
            long endpointSeed = seed ^ 0x28c2f7d5706cL;
            long validSeed = seed ^ 0x627af32c0768L;
            long ownerSeed = seed ^ 0x10841bb8babbL;
            long tokenSeed = seed ^ 0x1c011c91c8cfL;
            long visitSeed = seed ^ 0x5be14939e654L;
            long hostSeed = seed ^ 0x768dee94fb6fL;
            long querySeed = seed ^ 0x20bcec57d79fL;
            long selectSeed = seed ^ 0x5744bcbe197cL;
            long applySeed = seed ^ 0x6c4c9b696121L;
            boolean active = Flags.active();
            Object store = ModelReflection.field(2619277109105565365L, seed).get(this);
            Object[] currentArgs = ModelReflection.args(currentSeed);
            Method currentMethod = ModelReflection.method(2619128939933407110L, seed);
            Asset current;
            boolean flag;
            try {
                current = (Asset) currentMethod.invoke(store, currentArgs);
                flag = active;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Throwable e;
            outerFailure: {
                Throwable e1;
                middleFailure: {
                    boolean usable;
                    boolean flagCopy;
                    settingsStep: {
                        flagStep: {
                            Throwable e2;
                            innerFailure: {
                                reloadStep: {
                                    Asset candidate;
                                    try {
                                        candidate = current;
                                        if (high > 0 && flag) {
                                            if (candidate == null) {
                                                break reloadStep;
                                            }
                                            candidate = current;
                                        }
                                    } catch (Throwable e3) {
                                        throw passThrough(e3);
                                    }
                                    try {
                                        usable = candidate instanceof CachedAsset;
                                        flagCopy = flag;
                                        if (high < 0) {
                                            break settingsStep;
                                        }
                                        if (!flagCopy) {
                                            break flagStep;
                                        }
                                        try {
                                            if (!usable) {
                                                return;
                                            }
                                        } catch (Throwable e3) {
                                            e2 = e3;
                                            break innerFailure;
                                        }
                                    } catch (Throwable e3) {
                                        try {
                                            throw passThrough(e3);
                                        } catch (Throwable e4) {
                                            e2 = e4;
                                            break innerFailure;
                                        }
                                    }
                                }
                                try {
                                    Object flagsHolder = ModelReflection.field(2618966476380670479L, seed).get(this);
                                    Object[] flagArgs = ModelReflection.args(flagSeed);
                                    Method flagMethod = ModelReflection.method(2840558010557163834L, seed);
                                    try {
                                        usable = (Boolean) flagMethod.invoke(flagsHolder, flagArgs);
                                        break flagStep;
                                    } catch (InvocationTargetException e3) {
                                        throw e3.getTargetException();
                                    }
                                } catch (Throwable e3) {
                                    e2 = e3;
                                }
                            }
                            throw passThrough(e2);
                        }
                        try {
                            flagCopy = flag;
                        } catch (Throwable e2) {
                            e1 = e2;
                            break middleFailure;
                        }
                    }
                    settingsCheck: {
                        try {
                            if (flagCopy) {
                                try {
                                    if (!usable) {
                                        break settingsCheck;
                                    }
                                    Object flagsHolder = ModelReflection.field(2618966476380670479L, seed).get(this);
                                    Object[] configArgs = ModelReflection.args(configSeed);
                                    Method configMethod = ModelReflection.method(2824432439127512603L, seed);
                                    Object settings;
                                    try {
                                        settings = configMethod.invoke(flagsHolder, configArgs);
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getTargetException();
                                    }
                                    Object[] settingArgs = ModelReflection.args(settingSeed);
                                    Method settingMethod = ModelReflection.method(2824500161969729438L, seed);
                                    try {
                                        usable = (Boolean) settingMethod.invoke(settings, settingArgs);
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getTargetException();
                                    }
                                } catch (Throwable e2) {
                                    e = e2;
                                    break outerFailure;
                                }
                            }
                        } catch (Throwable e2) {
                            e1 = e2;
                            break middleFailure;
                        }
                        if (!usable) {
                            return;
                        }
                    }
                    CachedAsset asset = (CachedAsset) current;
                    resolved: {
                        CachedAsset candidateAsset;
                        createDefault: {
                            Throwable e2;
                            try {
                                candidateAsset = asset;
                                if (!flag) {
                                    break createDefault;
                                }
                                try {
                                    if (candidateAsset == null) {
                                        Object idHolder = ModelReflection.field(2651298258182883405L, seed)
                                                .get(this);
                                        Object[] idArgs = ModelReflection.args(defaultsSeed);
                                        Method idMethod = ModelReflection.method(2820202065107031153L, seed);
                                        Object defaultId;
                                        try {
                                            defaultId = idMethod.invoke(idHolder, idArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        Object nameHolder = ModelReflection.field(2651298258182883405L, seed)
                                                .get(this);
                                        Object[] nameArgs = ModelReflection.args(defaultNameSeed);
                                        Method nameMethod = ModelReflection.method(2664366381629101740L, seed);
                                        Object defaultName;
                                        try {
                                            defaultName = nameMethod.invoke(nameHolder, nameArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        Object valueHolder = ModelReflection.field(2651298258182883405L, seed)
                                                .get(this);
                                        Object[] valueArgs = ModelReflection.args(defaultValueSeed);
                                        Method valueMethod = ModelReflection.method(2619248512475638553L, seed);
                                        Object defaultValue;
                                        try {
                                            defaultValue = valueMethod.invoke(valueHolder, valueArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        Object[] createArgs = ModelReflection.args(createSeed, defaultId, defaultName, defaultValue);
                                        Method createMethod = ModelReflection.method(2619027825784282465L, seed);
                                        try {
                                            candidateAsset = (CachedAsset) createMethod.invoke(null, createArgs);
                                            break createDefault;
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                    }
                                    break resolved;
                                } catch (Throwable e3) {
                                    e2 = e3;
                                }
                            } catch (Throwable e3) {
                                try {
                                    throw passThrough(e3);
                                } catch (Throwable e4) {
                                    e2 = e4;
                                }
                            }
                            throw passThrough(e2);
                        }
                        asset = candidateAsset;
                    }
                    PersistentAssetCache target;
                    applyStep: {
                        searchStep: {
                            try {
                                target = this;
                                if (high <= 0) {
                                    return;
                                }
                                if (!flag) {
                                    break applyStep;
                                }
                                Object enabledFlag = ModelReflection.field(2619092402272639690L, seed).get(target);
                                Object[] resetArgs = ModelReflection.args(false);
                                Method resetMethod = ModelReflection.method(2835057921095041797L, seed);
                                boolean wasSet;
                                try {
                                    wasSet = (Boolean) resetMethod.invoke(enabledFlag, resetArgs);
                                } catch (InvocationTargetException e2) {
                                    throw e2.getTargetException();
                                }
                                if (!wasSet) {
                                    break searchStep;
                                }
                            } catch (Throwable e2) {
                                throw passThrough(e2);
                            }
                            Object flagsHolder = ModelReflection.field(2618966476380670479L, seed).get(this);
                            Object[] configArgs = ModelReflection.args(configSeed);
                            Method configMethod = ModelReflection.method(2824432439127512603L, seed);
                            Object settings;
                            try {
                                settings = configMethod.invoke(flagsHolder, configArgs);
                            } catch (InvocationTargetException e2) {
                                throw e2.getTargetException();
                            }
                            Object[] endpointArgs = ModelReflection.args(endpointSeed);
                            Method endpointMethod = ModelReflection.method(2861943569191949836L, seed);
                            Endpoint endpoint;
                            try {
                                endpoint = (Endpoint) endpointMethod.invoke(settings, endpointArgs);
                            } catch (InvocationTargetException e2) {
                                throw e2.getTargetException();
                            }
                            Object[] idArgs = ModelReflection.noArgs();
                            Method idMethod = ModelReflection.method(2861527148503197494L, seed);
                            String endpointId;
                            try {
                                endpointId = (String) idMethod.invoke(endpoint, idArgs);
                            } catch (InvocationTargetException e2) {
                                throw e2.getTargetException();
                            }
                            Throwable e2;
                            failure: {
                                String tokenName;
                                nameResolved: {
                                    CachedAsset candidateAsset;
                                    castToken: {
                                        boolean matched;
                                        tokenCheck: {
                                            Throwable e3;
                                            typeFailure: {
                                                boolean typeFlag;
                                                typeCheck: {
                                                    ownerCheck: {
                                                        mismatch: {
                                                            Throwable e4;
                                                            ownerFailure: {
                                                                Throwable e5;
                                                                matchFailure: {
                                                                    Throwable e6;
                                                                    validFailure: {
                                                                        Throwable e7;
                                                                        try {
                                                                            candidateAsset = asset;
                                                                            typeFlag = flag;
                                                                            if (low > 0) {
                                                                                break typeCheck;
                                                                            }
                                                                            if (!typeFlag) {
                                                                                break ownerCheck;
                                                                            }
                                                                            try {
                                                                                if (candidateAsset != null) {
                                                                                    try {
                                                                                        CachedAsset validated = asset;
                                                                                        Object[] validArgs = ModelReflection.args(false,
                                                                                                validSeed);
                                                                                        Method validMethod = ModelReflection.method(2619755656361240976L,
                                                                                                seed);
                                                                                        try {
                                                                                            matched = (Boolean) validMethod.invoke(validated,
                                                                                                    validArgs);
                                                                                        } catch (InvocationTargetException e8) {
                                                                                            throw e8.getTargetException();
                                                                                        }
                                                                                        if (flag) {
                                                                                            try {
                                                                                                if (!matched) {
                                                                                                    try {
                                                                                                        CachedAsset owned = asset;
                                                                                                        Object[] ownerArgs = ModelReflection.args(ownerSeed);
                                                                                                        Method ownerMethod = ModelReflection.method(2662153184398096176L,
                                                                                                                seed);
                                                                                                        Object assetOwner;
                                                                                                        try {
                                                                                                            assetOwner = ownerMethod.invoke(owned, ownerArgs);
                                                                                                        } catch (InvocationTargetException e8) {
                                                                                                            throw e8.getTargetException();
                                                                                                        }
                                                                                                        Object[] sameArgs = ModelReflection.args(assetOwner,
                                                                                                                endpointId);
                                                                                                        Method sameMethod = ModelReflection.method(2842114508171368720L,
                                                                                                                seed);
                                                                                                        try {
                                                                                                            matched = (Boolean) sameMethod.invoke(null,
                                                                                                                    sameArgs);
                                                                                                        } catch (InvocationTargetException e8) {
                                                                                                            throw e8.getTargetException();
                                                                                                        }
                                                                                                        if (flag) {
                                                                                                            if (!matched) {
                                                                                                                break mismatch;
                                                                                                            }
                                                                                                            break searchStep;
                                                                                                        }
                                                                                                        break tokenCheck;
                                                                                                    } catch (Throwable e8) {
                                                                                                        e4 = e8;
                                                                                                        break ownerFailure;
                                                                                                    }
                                                                                                }
                                                                                                break mismatch;
                                                                                            } catch (Throwable e8) {
                                                                                                e5 = e8;
                                                                                                break matchFailure;
                                                                                            }
                                                                                        }
                                                                                        break tokenCheck;
                                                                                    } catch (Throwable e8) {
                                                                                        e6 = e8;
                                                                                        break validFailure;
                                                                                    }
                                                                                }
                                                                                break mismatch;
                                                                            } catch (Throwable e8) {
                                                                                e7 = e8;
                                                                            }
                                                                        } catch (Throwable e8) {
                                                                            try {
                                                                                throw passThrough(e8);
                                                                            } catch (Throwable e9) {
                                                                                e7 = e9;
                                                                            }
                                                                        }
                                                                        try {
                                                                            throw passThrough(e7);
                                                                        } catch (Throwable e8) {
                                                                            e6 = e8;
                                                                        }
                                                                    }
                                                                    try {
                                                                        throw passThrough(e6);
                                                                    } catch (Throwable e7) {
                                                                        e5 = e7;
                                                                    }
                                                                }
                                                                try {
                                                                    throw passThrough(e5);
                                                                } catch (Throwable e6) {
                                                                    e4 = e6;
                                                                }
                                                            }
                                                            throw passThrough(e4);
                                                        }
                                                        try {
                                                            candidateAsset = asset;
                                                        } catch (Throwable e4) {
                                                            e2 = e4;
                                                            break failure;
                                                        }
                                                    }
                                                    try {
                                                        try {
                                                            typeFlag = flag;
                                                        } catch (Throwable e4) {
                                                            e3 = e4;
                                                            break typeFailure;
                                                        }
                                                    } catch (Throwable e4) {
                                                        e2 = e4;
                                                        break failure;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        if (typeFlag) {
                                                            matched = candidateAsset instanceof TokenAsset;
                                                            break tokenCheck;
                                                        }
                                                        break castToken;
                                                    } catch (Throwable e4) {
                                                        e3 = e4;
                                                    }
                                                } catch (Throwable e4) {
                                                    e2 = e4;
                                                    break failure;
                                                }
                                            }
                                            try {
                                                throw passThrough(e3);
                                            } catch (Throwable e4) {
                                                e2 = e4;
                                                break failure;
                                            }
                                        }
                                        try {
                                            if (!matched) {
                                                tokenName = null;
                                                break nameResolved;
                                            }
                                            candidateAsset = asset;
                                        } catch (Throwable e3) {
                                            e2 = e3;
                                            break failure;
                                        }
                                    }
                                    try {
                                        TokenAsset token = (TokenAsset) candidateAsset;
                                        Object[] tokenArgs = ModelReflection.args(tokenSeed);
                                        Method tokenMethod = ModelReflection.method(2848720028336470871L, seed);
                                        Object tokenValue;
                                        try {
                                            tokenValue = tokenMethod.invoke(token, tokenArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        Object[] visitArgs = ModelReflection.args(new ValueVisitor(), visitSeed);
                                        Method visitMethod = ModelReflection.method(2848791940428964549L, seed);
                                        Object visited;
                                        try {
                                            visited = visitMethod.invoke(tokenValue, visitArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        tokenName = (String) visited;
                                    } catch (Throwable e3) {
                                        e2 = e3;
                                        break failure;
                                    }
                                }
                                Predicate nameFilter;
                                filterReady: {
                                    Throwable e3;
                                    filterFailure: {
                                        acceptAll: {
                                            Throwable e4;
                                            checkFailure: {
                                                String trimmedName;
                                                String checkedName;
                                                boolean nameFlag;
                                                emptyCheck: {
                                                    try {
                                                        String rawName = tokenName;
                                                        String trimmed;
                                                        trimStep: {
                                                            Throwable e5;
                                                            try {
                                                                trimmed = rawName;
                                                                if (!flag) {
                                                                    break trimStep;
                                                                }
                                                            } catch (Throwable e6) {
                                                                try {
                                                                    throw passThrough(e6);
                                                                } catch (Throwable e7) {
                                                                    e5 = e7;
                                                                    throw passThrough(e5);
                                                                }
                                                            }
                                                            try {
                                                                trimmed = trimmed != null ? rawName.trim() : null;
                                                                break trimStep;
                                                            } catch (Throwable e6) {
                                                                e5 = e6;
                                                            }
                                                            throw passThrough(e5);
                                                        }
                                                        trimmedName = trimmed;
                                                        try {
                                                            checkedName = trimmedName;
                                                            nameFlag = flag;
                                                            if (low >= 0) {
                                                                break emptyCheck;
                                                            }
                                                            if (nameFlag) {
                                                                if (checkedName == null) {
                                                                    break acceptAll;
                                                                }
                                                                checkedName = trimmedName;
                                                            }
                                                        } catch (Throwable e5) {
                                                            throw passThrough(e5);
                                                        }
                                                    } catch (Throwable e5) {
                                                        e2 = e5;
                                                        break failure;
                                                    }
                                                    try {
                                                        try {
                                                            nameFlag = flag;
                                                        } catch (Throwable e5) {
                                                            e4 = e5;
                                                            break checkFailure;
                                                        }
                                                    } catch (Throwable e5) {
                                                        e2 = e5;
                                                        break failure;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        if (nameFlag) {
                                                            try {
                                                                if (checkedName.isEmpty()) {
                                                                    break acceptAll;
                                                                }
                                                            } catch (Throwable e5) {
                                                                e3 = e5;
                                                                break filterFailure;
                                                            }
                                                            checkedName = trimmedName;
                                                        }
                                                    } catch (Throwable e5) {
                                                        e4 = e5;
                                                        break checkFailure;
                                                    }
                                                    final String expectedName = checkedName;
                                                    nameFilter = (Predicate<CachedAsset>) item -> {
                                                        try {
                                                            long itemSeed = 119683404465996L;
                                                            long itemTokenSeed = itemSeed ^ 0x6593716be962L;
                                                            long itemVisitSeed = itemSeed ^ 0x227324c3c7f9L;
                                                            boolean itemFlag = Flags.active();
                                                            IllegalArgumentException e10;
                                                            IllegalArgumentException e11;
                                                            rethrowItem: {
                                                                boolean itemResult;
                                                                try {
                                                                    itemResult = item instanceof TokenAsset;
                                                                    if (!itemFlag) {
                                                                        return itemResult;
                                                                    }
                                                                    if (!itemResult) {
                                                                        itemResult = true;
                                                                        return itemResult;
                                                                    }
                                                                } catch (IllegalArgumentException e12) {
                                                                    try {
                                                                        throw passThrough(e12);
                                                                    } catch (IllegalArgumentException e13) {
                                                                        e10 = e13;
                                                                        break rethrowItem;
                                                                    }
                                                                }
                                                                try {
                                                                    try {
                                                                        TokenAsset itemToken = (TokenAsset) item;
                                                                        Object[] itemTokenArgs = ModelReflection.args(itemTokenSeed);
                                                                        Method itemTokenMethod = ModelReflection.method(442995810275367674L,
                                                                                itemSeed);
                                                                        Object itemTokenValue;
                                                                        try {
                                                                            itemTokenValue = itemTokenMethod.invoke(itemToken, itemTokenArgs);
                                                                        } catch (InvocationTargetException e12) {
                                                                            throw e12.getTargetException();
                                                                        }
                                                                        Object[] itemVisitArgs = ModelReflection.args(new ValueVisitor(),
                                                                                itemVisitSeed);
                                                                        Method itemVisitMethod = ModelReflection.method(442910493589996392L,
                                                                                itemSeed);
                                                                        Object itemName;
                                                                        try {
                                                                            itemName = itemVisitMethod.invoke(itemTokenValue, itemVisitArgs);
                                                                        } catch (InvocationTargetException e12) {
                                                                            throw e12.getTargetException();
                                                                        }
                                                                        itemResult = expectedName.equalsIgnoreCase(String.valueOf(itemName)
                                                                                .trim());
                                                                        if (!itemFlag) {
                                                                            return itemResult;
                                                                        }
                                                                    } catch (IllegalArgumentException e12) {
                                                                        e10 = e12;
                                                                        break rethrowItem;
                                                                    }
                                                                    if (itemResult) {
                                                                        itemResult = true;
                                                                        return itemResult;
                                                                    }
                                                                    return false;
                                                                } catch (IllegalArgumentException e12) {
                                                                    e11 = e12;
                                                                    throw passThrough(e11);
                                                                }
                                                            }
                                                            try {
                                                                throw passThrough(e10);
                                                            } catch (IllegalArgumentException e12) {
                                                                e11 = e12;
                                                            }
                                                            throw passThrough(e11);
                                                        } catch (Throwable undeclared) {
                                                            throw sneakyThrow(undeclared);
                                                        }
                                                    };
                                                    break filterReady;
                                                } catch (Throwable e5) {
                                                    e2 = e5;
                                                    break failure;
                                                }
                                            }
                                            try {
                                                try {
                                                    throw passThrough(e4);
                                                } catch (Throwable e5) {
                                                    e3 = e5;
                                                    break filterFailure;
                                                }
                                            } catch (Throwable e5) {
                                                e2 = e5;
                                                break failure;
                                            }
                                        }
                                        try {
                                            try {
                                                nameFilter = (Predicate<CachedAsset>) item -> true;
                                                break filterReady;
                                            } catch (Throwable e4) {
                                                e3 = e4;
                                            }
                                        } catch (Throwable e4) {
                                            e2 = e4;
                                            break failure;
                                        }
                                    }
                                    try {
                                        throw passThrough(e3);
                                    } catch (Throwable e4) {
                                        e2 = e4;
                                        break failure;
                                    }
                                }
                                Predicate baseFilter;
                                List assets;
                                listReady: {
                                    try {
                                        baseFilter = nameFilter;
                                        Object querySource;
                                        sourceReady: {
                                            try {
                                                querySource = endpointId;
                                                if (high <= 0) {
                                                    break sourceReady;
                                                }
                                                if (querySource == null) {
                                                    Object[] emptyArgs = ModelReflection.noArgs();
                                                    Method emptyMethod = ModelReflection.method(2840982134731648238L,
                                                            seed);
                                                    try {
                                                        assets = (List) emptyMethod.invoke(null, emptyArgs);
                                                        break listReady;
                                                    } catch (InvocationTargetException e3) {
                                                        throw e3.getTargetException();
                                                    }
                                                }
                                            } catch (Throwable e3) {
                                                throw passThrough(e3);
                                            }
                                            querySource = ModelReflection.field(2619402742054767520L, seed).get(this);
                                        }
                                        Object[] hostArgs = ModelReflection.args(hostSeed);
                                        Method hostMethod = ModelReflection.method(2847599598323866416L, seed);
                                        Object host;
                                        try {
                                            host = hostMethod.invoke(endpoint, hostArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        Object defaults = ModelReflection.field(2817951864830585972L, seed)
                                                .get(null);
                                        Object[] defaultListArgs = ModelReflection.noArgs();
                                        Method defaultListMethod = ModelReflection.method(2840982134731648238L, seed);
                                        Object defaultList;
                                        try {
                                            defaultList = defaultListMethod.invoke(null, defaultListArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        Object[] queryArgs = ModelReflection.args(host, endpointId, defaults, defaultList, querySeed);
                                        Method queryMethod = ModelReflection.method(2619764689513280358L, seed);
                                        Object queryTarget = querySource;
                                        Object response;
                                        try {
                                            response = queryMethod.invoke(queryTarget, queryArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                        Object[] resultArgs = ModelReflection.noArgs();
                                        Method resultMethod = ModelReflection.method(2618850692354021256L, seed);
                                        try {
                                            assets = (List) resultMethod.invoke(response, resultArgs);
                                        } catch (InvocationTargetException e3) {
                                            throw e3.getTargetException();
                                        }
                                    } catch (Throwable e3) {
                                        e2 = e3;
                                        break failure;
                                    }
                                }
                                List candidates;
                                Predicate filter;
                                filterChosen: {
                                    Throwable e3;
                                    chooseFailure: {
                                        useBase: {
                                            CachedAsset candidateAsset;
                                            boolean validFlag;
                                            validCheck: {
                                                try {
                                                    candidates = assets;
                                                    try {
                                                        candidateAsset = asset;
                                                        validFlag = flag;
                                                        if (low >= 0) {
                                                            break validCheck;
                                                        }
                                                        if (validFlag) {
                                                            if (candidateAsset == null) {
                                                                break useBase;
                                                            }
                                                            candidateAsset = asset;
                                                        }
                                                    } catch (Throwable e4) {
                                                        throw passThrough(e4);
                                                    }
                                                } catch (Throwable e4) {
                                                    e2 = e4;
                                                    break failure;
                                                }
                                                try {
                                                    try {
                                                        validFlag = true;
                                                    } catch (Throwable e4) {
                                                        e3 = e4;
                                                        break chooseFailure;
                                                    }
                                                } catch (Throwable e4) {
                                                    e2 = e4;
                                                    break failure;
                                                }
                                            }
                                            try {
                                                try {
                                                    Object[] validArgs = ModelReflection.args(validFlag, validSeed);
                                                    Method validMethod = ModelReflection.method(2619755656361240976L,
                                                            seed);
                                                    CachedAsset checked = candidateAsset;
                                                    boolean valid;
                                                    try {
                                                        valid = (Boolean) validMethod.invoke(checked, validArgs);
                                                    } catch (InvocationTargetException e4) {
                                                        throw e4.getTargetException();
                                                    }
                                                    if (valid) {
                                                        break useBase;
                                                    }
                                                } catch (Throwable e4) {
                                                    e3 = e4;
                                                    break chooseFailure;
                                                }
                                                filter = (Predicate<CachedAsset>) item -> {
                                                    try {
                                                        long itemSeed = 13467344428811L;
                                                        long itemValidSeed = itemSeed ^ 0x7b0ef45efe82L;
                                                        boolean itemFlag = Flags.enabled();
                                                        boolean itemValid;
                                                        rejected: {
                                                            decided: {
                                                                IllegalArgumentException e10;
                                                                try {
                                                                    Object[] itemArgs = ModelReflection.args(false,
                                                                            itemValidSeed);
                                                                    Method itemMethod = ModelReflection.method(-2472154486659248006L,
                                                                            itemSeed);
                                                                    try {
                                                                        itemValid = (Boolean) itemMethod.invoke(item,
                                                                                itemArgs);
                                                                    } catch (InvocationTargetException e11) {
                                                                        throw e11.getTargetException();
                                                                    }
                                                                    if (itemFlag) {
                                                                        break decided;
                                                                    }
                                                                    if (itemValid) {
                                                                        break rejected;
                                                                    }
                                                                } catch (IllegalArgumentException e11) {
                                                                    try {
                                                                        throw passThrough(e11);
                                                                    } catch (IllegalArgumentException e12) {
                                                                        e10 = e12;
                                                                        throw passThrough(e10);
                                                                    }
                                                                }
                                                                try {
                                                                    Object[] testArgs = ModelReflection.args(item);
                                                                    Method testMethod = ModelReflection.method(-2379129246630723069L,
                                                                            itemSeed);
                                                                    try {
                                                                        itemValid = (Boolean) testMethod.invoke(baseFilter,
                                                                                testArgs);
                                                                        break decided;
                                                                    } catch (InvocationTargetException e11) {
                                                                        throw e11.getTargetException();
                                                                    }
                                                                } catch (IllegalArgumentException e11) {
                                                                    e10 = e11;
                                                                }
                                                                throw passThrough(e10);
                                                            }
                                                            try {
                                                                if (itemFlag) {
                                                                    return itemValid;
                                                                }
                                                                if (itemValid) {
                                                                    return true;
                                                                }
                                                            } catch (IllegalArgumentException e10) {
                                                                throw passThrough(e10);
                                                            }
                                                        }
                                                        itemValid = false;
                                                        return itemValid;
                                                    } catch (Throwable undeclared) {
                                                        throw sneakyThrow(undeclared);
                                                    }
                                                };
                                                break filterChosen;
                                            } catch (Throwable e4) {
                                                e2 = e4;
                                                break failure;
                                            }
                                        }
                                        try {
                                            try {
                                                filter = baseFilter;
                                                break filterChosen;
                                            } catch (Throwable e4) {
                                                e3 = e4;
                                            }
                                        } catch (Throwable e4) {
                                            e2 = e4;
                                            break failure;
                                        }
                                    }
                                    try {
                                        throw passThrough(e3);
                                    } catch (Throwable e4) {
                                        e2 = e4;
                                        break failure;
                                    }
                                }
                                Throwable e3;
                                selectFailure: {
                                    try {
                                        Predicate finalFilter = filter;
                                        Object[] checkArgs = ModelReflection.args(finalFilter);
                                        Method checkMethod = ModelReflection.method(2621264178762530089L, seed);
                                        try {
                                            checkMethod.invoke(null, checkArgs);
                                        } catch (InvocationTargetException e4) {
                                            throw e4.getTargetException();
                                        }
                                        List matches = ContainerUtil.filter(candidates, element -> finalFilter.test(element));
                                        CachedAsset selected;
                                        selectedReady: {
                                            Object value;
                                            single: {
                                                try {
                                                    value = matches;
                                                    InvocationTargetException e4;
                                                    sizeFailure: {
                                                        if (high >= 0) {
                                                            if (!flag) {
                                                                break single;
                                                            }
                                                            try {
                                                                Object[] sizeArgs = ModelReflection.noArgs();
                                                                Method sizeMethod = ModelReflection.method(2846972236101036085L,
                                                                        seed);
                                                                Object sized = value;
                                                                try {
                                                                    value = sizeMethod.invoke(sized, sizeArgs);
                                                                } catch (InvocationTargetException e5) {
                                                                    e4 = e5;
                                                                    break sizeFailure;
                                                                }
                                                            } catch (Throwable e5) {
                                                                e3 = e5;
                                                                break selectFailure;
                                                            }
                                                        }
                                                        try {
                                                            int size;
                                                            try {
                                                                if (false) {
                                                                    throw (InvocationTargetException) null;
                                                                }
                                                                size = (Integer) value;
                                                            } catch (InvocationTargetException e5) {
                                                                e4 = e5;
                                                                break sizeFailure;
                                                            }
                                                            if (size == 1) {
                                                                Object[] firstArgs = ModelReflection.args(0);
                                                                Method firstMethod = ModelReflection.method(2847402623154866600L,
                                                                        seed);
                                                                try {
                                                                    value = firstMethod.invoke(matches, firstArgs);
                                                                    break single;
                                                                } catch (InvocationTargetException e5) {
                                                                    throw e5.getTargetException();
                                                                }
                                                            }
                                                            selected = null;
                                                            break selectedReady;
                                                        } catch (Throwable e5) {
                                                            e3 = e5;
                                                            break selectFailure;
                                                        }
                                                    }
                                                    try {
                                                        throw e4.getTargetException();
                                                    } catch (Throwable e5) {
                                                        e3 = e5;
                                                        break selectFailure;
                                                    }
                                                } catch (Throwable e4) {
                                                    try {
                                                        throw passThrough(e4);
                                                    } catch (Throwable e5) {
                                                        e3 = e5;
                                                        break selectFailure;
                                                    }
                                                }
                                            }
                                            selected = (CachedAsset) value;
                                        }
                                        CachedAsset chosen = selected;
                                        if (high > 0 && chosen != null) {
                                            asset = chosen;
                                            Object[] selectArgs = ModelReflection.args(chosen, selectSeed);
                                            Method selectMethod = ModelReflection.method(2619866757048747414L, seed);
                                            try {
                                                selectMethod.invoke(this, selectArgs);
                                            } catch (InvocationTargetException e4) {
                                                throw e4.getTargetException();
                                            }
                                        }
                                        break searchStep;
                                    } catch (Throwable e4) {
                                        e2 = e4;
                                        break failure;
                                    }
                                }
                                try {
                                    throw passThrough(e3);
                                } catch (Throwable e4) {
                                    e2 = e4;
                                }
                            }
                            ((Logger) ModelReflection.field(2619920971583609306L, seed).get(null))
                                    .info(e2.getMessage());
                        }
                        target = this;
                    }
                    Object[] applyArgs = ModelReflection.args(asset, applySeed);
                    Method applyMethod = ModelReflection.method(2847624317212683866L, seed);
                    PersistentAssetCache applyTarget = target;
                    try {
                        applyMethod.invoke(applyTarget, applyArgs);
                        return;
                    } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                    }
                }
                try {
                    throw passThrough(e1);
                } catch (Throwable e2) {
                    e = e2;
                }
            }
            throw passThrough(e);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void flush(long seed) {
        try {
            long keySeed = seed ^ 0x53556ab698d7L;
            long clearSeed = seed ^ 0x34014327cf24L;
            long assetSeed = seed ^ 0x28bba2ffc24bL;
            Object enabledFlag = ModelReflection.field(-8704712202953410144L, seed).get(this);
            Object[] enabledArgs = ModelReflection.args(false);
            Method enabledMethod = ModelReflection.method(-8934347135916268365L, seed);
            try {
                enabledMethod.invoke(enabledFlag, enabledArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object context = ModelReflection.field(-8673641233617458393L, seed).get(this);
            Object[] keyArgs = ModelReflection.args(keySeed);
            Method keyMethod = ModelReflection.method(-8914565257493367013L, seed);
            Object key;
            try {
                key = keyMethod.invoke(context, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] clearArgs = ModelReflection.args(key, clearSeed);
            Method clearMethod = ModelReflection.method(-8698045550091929939L, seed);
            try {
                clearMethod.invoke(this, clearArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] assetArgs = ModelReflection.args(null, assetSeed);
            Method assetMethod = ModelReflection.method(-8867992503187452624L, seed);
            try {
                assetMethod.invoke(this, assetArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Nullable
    public static CachedAsset loadFromPrefs(long seed, AssetKey key, Date from, Date until) {
        try {
            long prefsSeed = seed ^ 0x4211eec7fd29L;
            long nameSeed = seed ^ 0x4a993d69ba9dL;
            long createSeed = seed ^ 0x5aca62d79304L;
            boolean flag = Flags.enabled();
            try {
                Object[] keyArgs = ModelReflection.args(prefsSeed, key);
                Method keyMethod = ModelReflection.method(-8255994662046159594L, seed);
                String prefsKey;
                try {
                    prefsKey = (String) keyMethod.invoke(null, keyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                byte[] byteArray = Prefs.getByteArray(prefsKey, null);
                if (byteArray != null) {
                    Properties properties = new Properties();
                    Object[] loadArgs = ModelReflection.args(new InflaterInputStream(new ByteArrayInputStream(byteArray)));
                    Method loadMethod = ModelReflection.method(-8281262416770876604L, seed);
                    try {
                        loadMethod.invoke(properties, loadArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] firstArgs = ModelReflection.args(decodeString(-1725536550 - 303, 1725536550 + 23215, (int) seed),
                            null);
                    Method firstMethod = ModelReflection.method(-8256044733553871083L, seed);
                    String first;
                    try {
                        first = (String) firstMethod.invoke(properties, firstArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    String second;
                    secondRead: {
                        missingCheck: {
                            try {
                                second = first;
                                if (flag) {
                                    break secondRead;
                                }
                                if (second != null) {
                                    break missingCheck;
                                }
                            } catch (Throwable e) {
                                throw passThrough(e);
                            }
                            Logger logger = (Logger) ModelReflection.field(-8256796433488088856L, seed)
                                    .get(null);
                            Object[] nameArgs = ModelReflection.args(nameSeed);
                            Method nameMethod = ModelReflection.method(-8188617677514996364L, seed);
                            String name;
                            try {
                                name = (String) nameMethod.invoke(key, nameArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            logger.info(decodeString(-1725536550 - 304, 1725536550 - 6210, (int) seed) + name
                                    + decodeString(-1725536550 - 305, -1725536550 - 14271, (int) seed));
                            return null;
                        }
                        Object[] secondArgs = ModelReflection.args(decodeString(-1725536550 - 306, -1725536550 - 21863,
                                (int) seed), null);
                        Method secondMethod = ModelReflection.method(-8256044733553871083L, seed);
                        try {
                            second = (String) secondMethod.invoke(properties, secondArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    String encoded = second;
                    Object value;
                    InvocationTargetException e;
                    created: {
                        thirdRead: {
                            thirdMissing: {
                                try {
                                    value = encoded;
                                    if (seed < 0L) {
                                        break created;
                                    }
                                    if (flag) {
                                        break thirdRead;
                                    }
                                    if (value != null) {
                                        break thirdMissing;
                                    }
                                } catch (Throwable e1) {
                                    throw passThrough(e1);
                                }
                                Logger logger = (Logger) ModelReflection.field(-8256796433488088856L, seed)
                                        .get(null);
                                Object[] nameArgs = ModelReflection.args(nameSeed);
                                Method nameMethod = ModelReflection.method(-8188617677514996364L, seed);
                                String name;
                                try {
                                    name = (String) nameMethod.invoke(key, nameArgs);
                                } catch (InvocationTargetException e1) {
                                    throw e1.getTargetException();
                                }
                                logger.info(decodeString(-1725536550 - 307, -1725536550 - -5868, (int) seed) + name
                                        + decodeString(-1725536550 - 308, 1725536550 + 19888, (int) seed));
                                return null;
                            }
                            Object[] thirdArgs = ModelReflection.args(decodeString(-1725536550 - 309, 1725536550 + 4846,
                                    (int) seed), null);
                            Method thirdMethod = ModelReflection.method(-8256044733553871083L, seed);
                            try {
                                value = (String) thirdMethod.invoke(properties, thirdArgs);
                            } catch (InvocationTargetException e1) {
                                throw e1.getTargetException();
                            }
                        }
                        Object[] createArgs = ModelReflection.args(value, first, createSeed, key, from, until,
                                new EncodedAsset(encoded));
                        Method createMethod = ModelReflection.method(-8281200324649791812L, seed);
                        try {
                            value = createMethod.invoke(null, createArgs);
                        } catch (InvocationTargetException e1) {
                            e = e1;
                            throw e.getTargetException();
                        }
                    }
                    try {
                        if (false) {
                            throw (InvocationTargetException) null;
                        }
                        return (CachedAsset) value;
                    } catch (InvocationTargetException e1) {
                        e = e1;
                    }
                    throw e.getTargetException();
                }
                return null;
            } catch (Throwable e) {
                Logger logger = (Logger) ModelReflection.field(-8256796433488088856L, seed).get(null);
                Object[] nameArgs = ModelReflection.args(nameSeed);
                Method nameMethod = ModelReflection.method(-8188617677514996364L, seed);
                String name;
                try {
                    name = (String) nameMethod.invoke(key, nameArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                String message = e.getMessage();
                logger.info(decodeString(-1725536550 - 310, -1725536550 - -2287, (int) seed) + name
                        + decodeString(-1725536550 - 311, -1725536550 - 25478, (int) seed) + message);
                return null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private synchronized long readStamp(long seed) {
        try {
            long idSeed = seed ^ 0x737f27b30f0dL;
            long keySeed = seed ^ 0x13c2cf375acbL;
            Object context = ModelReflection.field(1187588464334961917L, seed).get(this);
            Object[] idArgs = ModelReflection.args(idSeed);
            Method idMethod = ModelReflection.method(1410534929247510721L, seed);
            Object id;
            try {
                id = idMethod.invoke(context, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] keyArgs = ModelReflection.args(id, keySeed);
            Method keyMethod = ModelReflection.method(1193493691633390862L, seed);
            String prefsKey;
            try {
                prefsKey = (String) keyMethod.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return Prefs.getLong(prefsKey, 0L);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private synchronized long readInterval(long seed) {
        try {
            long idSeed = seed ^ 0x421f5a437af9L;
            long keySeed = seed ^ 0x3f464d011855L;
            Object context = ModelReflection.field(7318094354788714761L, seed).get(this);
            Object[] idArgs = ModelReflection.args(idSeed);
            Method idMethod = ModelReflection.method(7378879068741326133L, seed);
            Object id;
            try {
                id = idMethod.invoke(context, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] keyArgs = ModelReflection.args(keySeed, id);
            Method keyMethod = ModelReflection.method(7306229461322451053L, seed);
            String prefsKey;
            try {
                prefsKey = (String) keyMethod.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return Prefs.getLong(prefsKey, ModelReflection.field(7286275506166165731L, seed).getLong(null));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private synchronized long readExpiry(long seed) {
        try {
            long idSeed = seed ^ 0x757e2a41c93eL;
            long keySeed = seed ^ 0x177a3a016ff5L;
            Object context = ModelReflection.field(-3006100612481041714L, seed).get(this);
            Object[] idArgs = ModelReflection.args(idSeed);
            Method idMethod = ModelReflection.method(-3053374531748567310L, seed);
            Object id;
            try {
                id = idMethod.invoke(context, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] keyArgs = ModelReflection.args(id, keySeed);
            Method keyMethod = ModelReflection.method(-2980379853940270688L, seed);
            String prefsKey;
            try {
                prefsKey = (String) keyMethod.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return Prefs.getLong(prefsKey, -1L);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private synchronized void storeSchedule(long start, long interval, long seed) {
        try {
            long idSeed = seed ^ 0x48fe0940f6bfL;
            long startKeySeed = seed ^ 0x35a71e029413L;
            long intervalKeySeed = seed ^ 0x2afa19005074L;
            boolean flag = Flags.enabled();
            Object target;
            removal: {
                long value;
                IllegalArgumentException e;
                keyFromValue: {
                    storeInterval: {
                        IllegalArgumentException e1;
                        failure: {
                            try {
                                Object context = ModelReflection.field(-1600727389292559025L, seed).get(this);
                                Object[] idArgs = ModelReflection.args(idSeed);
                                Method idMethod = ModelReflection.method(-1575976700911036045L, seed);
                                Object id;
                                try {
                                    id = idMethod.invoke(context, idArgs);
                                } catch (InvocationTargetException e2) {
                                    throw e2.getTargetException();
                                }
                                Object[] startArgs = ModelReflection.args(startKeySeed, id);
                                Method startMethod = ModelReflection.method(-1647479509146024917L, seed);
                                try {
                                    target = (String) startMethod.invoke(null, startArgs);
                                } catch (InvocationTargetException e2) {
                                    throw e2.getTargetException();
                                }
                                if (flag) {
                                    break removal;
                                }
                                value = start;
                                if (seed < 0L) {
                                    break keyFromValue;
                                }
                                Prefs.putLong((String) target, value);
                                if (interval <= 0L) {
                                    break storeInterval;
                                }
                            } catch (IllegalArgumentException e2) {
                                try {
                                    throw passThrough(e2);
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    break failure;
                                }
                            }
                            try {
                                try {
                                    Object context = ModelReflection.field(-1600727389292559025L, seed).get(this);
                                    Object[] idArgs = ModelReflection.args(idSeed);
                                    Method idMethod = ModelReflection.method(-1575976700911036045L, seed);
                                    Object id;
                                    try {
                                        id = idMethod.invoke(context, idArgs);
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getTargetException();
                                    }
                                    Object[] intervalArgs = ModelReflection.args(id, intervalKeySeed);
                                    Method intervalMethod = ModelReflection.method(-1647563403102132703L, seed);
                                    String intervalPrefsKey;
                                    try {
                                        intervalPrefsKey = (String) intervalMethod.invoke(null, intervalArgs);
                                    } catch (InvocationTargetException e2) {
                                        throw e2.getTargetException();
                                    }
                                    Prefs.putLong(intervalPrefsKey, interval);
                                    if (flag) {
                                        break storeInterval;
                                    }
                                    return;
                                } catch (IllegalArgumentException e2) {
                                    e1 = e2;
                                }
                            } catch (IllegalArgumentException e2) {
                                e = e2;
                                throw passThrough(e);
                            }
                        }
                        try {
                            throw passThrough(e1);
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw passThrough(e);
                        }
                    }
                    try {
                        target = ModelReflection.field(-1600727389292559025L, seed).get(this);
                        value = idSeed;
                    } catch (IllegalArgumentException e1) {
                        e = e1;
                        throw passThrough(e);
                    }
                }
                try {
                    Object[] idArgs = ModelReflection.args(value);
                    Method idMethod = ModelReflection.method(-1575976700911036045L, seed);
                    Object context = target;
                    Object id;
                    try {
                        id = idMethod.invoke(context, idArgs);
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                    Object[] intervalArgs = ModelReflection.args(id, intervalKeySeed);
                    Method intervalMethod = ModelReflection.method(-1647563403102132703L, seed);
                    try {
                        target = (String) intervalMethod.invoke(null, intervalArgs);
                        break removal;
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            Prefs.remove((String) target);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private synchronized void storeStamp(long value, long seed) {
        try {
            long idSeed = seed ^ 0x3a7808a353e7L;
            long keySeed = seed ^ 0x5ac5e0270621L;
            Object context = ModelReflection.field(5517297042509602839L, seed).get(this);
            Object[] idArgs = ModelReflection.args(idSeed);
            Method idMethod = ModelReflection.method(5726734897998232619L, seed);
            Object id;
            try {
                id = idMethod.invoke(context, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] keyArgs = ModelReflection.args(id, keySeed);
            Method keyMethod = ModelReflection.method(5510837178179652068L, seed);
            String prefsKey;
            try {
                prefsKey = (String) keyMethod.invoke(null, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Prefs.putLong(prefsKey, value);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private void clearStored(AssetKey key, long seed) {
        try {
            long firstSeed = seed ^ 0x7e9c1150235L;
            long secondSeed = seed ^ 0x11ba699a3855L;
            long thirdSeed = seed ^ 0x1a0d3ed3355fL;
            long notifySeed = seed ^ 0x115873948c96L;
            Object[] firstArgs = ModelReflection.args(key, firstSeed);
            Method firstMethod = ModelReflection.method(5219161912391503344L, seed);
            String firstKey;
            try {
                firstKey = (String) firstMethod.invoke(null, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Prefs.remove(firstKey);
            Object[] secondArgs = ModelReflection.args(secondSeed, key);
            Method secondMethod = ModelReflection.method(5192794626807457898L, seed);
            String secondKey;
            try {
                secondKey = (String) secondMethod.invoke(null, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Prefs.remove(secondKey);
            Object[] thirdArgs = ModelReflection.args(thirdSeed, key);
            Method thirdMethod = ModelReflection.method(5219344001639671143L, seed);
            String thirdKey;
            try {
                thirdKey = (String) thirdMethod.invoke(null, thirdArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Prefs.remove(thirdKey);
            Object listenersHolder = ModelReflection.field(5194895922105807611L, seed).get(this);
            Object[] notifyArgs = ModelReflection.args(notifySeed);
            Method notifyMethod = ModelReflection.method(5218956307898820166L, seed);
            try {
                notifyMethod.invoke(listenersHolder, notifyArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static String baseKey(long seed, AssetKey key) {
        try {
            Object[] idArgs = ModelReflection.args(seed ^ 0x888d3ae47b4L);
            Method idMethod = ModelReflection.method(8319676327938226269L, seed);
            String id;
            try {
                id = (String) idMethod.invoke(key, idArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return decodeString(2011269150 + 4205, 2011269150 + 30524, (int) seed) + id;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static String stampKey(AssetKey key, long seed) {
        try {
            Object[] baseArgs = ModelReflection.args(seed ^ 0x1653a88f3a60L, key);
            Method baseMethod = ModelReflection.method(5342822607257299551L, seed);
            String base;
            try {
                base = (String) baseMethod.invoke(null, baseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return base + decodeString(-546430830 - -(char) -32170, 546430830 - (char) -8741, (int) seed);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static String intervalKey(long seed, AssetKey key) {
        try {
            Object[] baseArgs = ModelReflection.args(seed ^ 0xbb757490d0aL, key);
            Method baseMethod = ModelReflection.method(9029604271292243253L, seed);
            String base;
            try {
                base = (String) baseMethod.invoke(null, baseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return base + decodeString(547872600 + (char) -18901, 547872600 + (char) -2234, (int) seed);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static String expiryKey(AssetKey key, long seed) {
        try {
            Object[] baseArgs = ModelReflection.args(seed ^ 0x14ea504bc96dL, key);
            Method baseMethod = ModelReflection.method(-5104682416057116334L, seed);
            String base;
            try {
                base = (String) baseMethod.invoke(null, baseArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return base + decodeString(665442390 + 31141, 665442390 + 21296, (int) seed);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public CachedAsset getCurrentAsset(long seed) {
        try {
            Object holder = ModelReflection.field(3046290119831643230L, seed).get(this);
            Object[] getArgs = ModelReflection.noArgs();
            Method getMethod = ModelReflection.method(2974451575970078711L, seed);
            Object current;
            try {
                current = getMethod.invoke(holder, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (CachedAsset) current;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void setAsset(Asset asset, long seed) {
        try {
            long clearSeed = seed ^ 0x7828e34ec77L;
            boolean active = Flags.active();
            PersistentAssetCache target;
            clear: {
                IllegalArgumentException e;
                try {
                    target = this;
                    if (!active) {
                        break clear;
                    }
                    Object holder = ModelReflection.field(5006780975451114339L, seed).get(target);
                    Object[] setArgs = ModelReflection.args((CachedAsset) asset);
                    Method setMethod = ModelReflection.method(5029575556812706804L, seed);
                    try {
                        setMethod.invoke(holder, setArgs);
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                    if (asset != null) {
                        return;
                    }
                } catch (IllegalArgumentException e1) {
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw passThrough(e);
                    }
                }
                try {
                    target = this;
                    break clear;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            Object[] clearArgs = ModelReflection.args(clearSeed);
            Method clearMethod = ModelReflection.method(5006953614146332386L, seed);
            PersistentAssetCache clearTarget = target;
            try {
                clearMethod.invoke(clearTarget, clearArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public List getPendingAssets(long seed) {
        try {
            return (List) ModelReflection.field(2541647042202242528L, seed).get(this);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void clean(long seed) {
        try {
            Object[] cleanArgs = ModelReflection.args(seed ^ 0x3ee8dca5b81aL);
            Method cleanMethod = ModelReflection.method(1229901212378051215L, seed);
            try {
                cleanMethod.invoke(this, cleanArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private void cancelRefresh(long seed) {
        try {
            boolean flag = Flags.enabled();
            ScheduledFuture future = (ScheduledFuture) ModelReflection.field(-6265886938146182368L, seed)
                    .get(this);
            boolean flagCopy = flag;
            ScheduledFuture pending;
            boolean interrupt;
            cancel: {
                cleared: {
                    IllegalArgumentException e;
                    try {
                        pending = future;
                        interrupt = flagCopy;
                        if (seed <= 0L) {
                            break cancel;
                        }
                        if (interrupt) {
                            break cleared;
                        }
                        if (pending == null) {
                            return;
                        }
                    } catch (IllegalArgumentException e1) {
                        try {
                            throw passThrough(e1);
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw passThrough(e);
                        }
                    }
                    try {
                        ModelReflection.field(-6265886938146182368L, seed).set(this, null);
                        pending = future;
                        break cleared;
                    } catch (IllegalArgumentException e1) {
                        e = e1;
                    }
                    throw passThrough(e);
                }
                interrupt = true;
            }
            Object[] cancelArgs = ModelReflection.args(interrupt);
            Method cancelMethod = ModelReflection.method(-6161689912083995246L, seed);
            ScheduledFuture target = pending;
            try {
                cancelMethod.invoke(target, cancelArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void updateEntry(long seed, boolean force) {
        try {
            long readSeed = seed ^ 0x6f2bcd5ab22cL;
            long storeSeed = seed ^ 0x61801c3d5f6fL;
            long scheduleSeed = seed ^ 0x316cdf9f8de3L;
            boolean active = Flags.active();
            IllegalArgumentException e;
            schedule: {
                store: {
                    IllegalArgumentException e1;
                    try {
                        if (!active) {
                            break store;
                        }
                        if (!force) {
                            break schedule;
                        }
                    } catch (IllegalArgumentException e2) {
                        try {
                            throw passThrough(e2);
                        } catch (IllegalArgumentException e3) {
                            e1 = e3;
                            throw passThrough(e1);
                        }
                    }
                    try {
                        Object[] readArgs = ModelReflection.args(readSeed);
                        Method readMethod = ModelReflection.method(-2932976833725085428L, seed);
                        long stored;
                        try {
                            stored = (Long) readMethod.invoke(this, readArgs);
                        } catch (InvocationTargetException e2) {
                            throw e2.getTargetException();
                        }
                        Object[] storeArgs = ModelReflection.args(1L, stored, storeSeed);
                        Method storeMethod = ModelReflection.method(-2940088122697129417L, seed);
                        try {
                            storeMethod.invoke(this, storeArgs);
                            break store;
                        } catch (InvocationTargetException e2) {
                            throw e2.getTargetException();
                        }
                    } catch (IllegalArgumentException e2) {
                        e1 = e2;
                    }
                    throw passThrough(e1);
                }
                try {
                    if (active) {
                        return;
                    }
                } catch (IllegalArgumentException e1) {
                    e = e1;
                    throw passThrough(e);
                }
            }
            try {
                Object[] readArgs = ModelReflection.args(readSeed);
                Method readMethod = ModelReflection.method(-2932976833725085428L, seed);
                long stored;
                try {
                    stored = (Long) readMethod.invoke(this, readArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                Object[] scheduleArgs = ModelReflection.longArgs(stored, scheduleSeed);
                Method scheduleMethod = ModelReflection.method(-2939071921345706845L, seed);
                try {
                    scheduleMethod.invoke(this, scheduleArgs);
                    return;
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
            } catch (IllegalArgumentException e1) {
                e = e1;
            }
            throw passThrough(e);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private void updateInterval(long period, long seed) {
        try {
            long scheduleSeed = seed ^ 0x50ecc3a2d28cL;
            boolean active = Flags.active();
            long delay;
            computed: {
                useLimit: {
                    long value;
                    chosen: {
                        int sign;
                        signKnown: {
                            Throwable e;
                            failure: {
                                Throwable e1;
                                try {
                                    sign = ModelReflection.field(6544020808271157032L, seed).getBoolean(this)
                                            ? 1 : 0;
                                    if (!active) {
                                        break signKnown;
                                    }
                                    try {
                                        if (sign != 0) {
                                            try {
                                                value = period;
                                                if (active) {
                                                    sign = value < 0L ? -1 : value == 0L ? 0 : 1;
                                                    break signKnown;
                                                }
                                                break chosen;
                                            } catch (Throwable e2) {
                                                e = e2;
                                                break failure;
                                            }
                                        }
                                        break useLimit;
                                    } catch (Throwable e2) {
                                        e1 = e2;
                                    }
                                } catch (Throwable e2) {
                                    try {
                                        throw passThrough(e2);
                                    } catch (Throwable e3) {
                                        e1 = e3;
                                    }
                                }
                                try {
                                    throw passThrough(e1);
                                } catch (Throwable e2) {
                                    e = e2;
                                }
                            }
                            throw passThrough(e);
                        }
                        value = sign <= 0 ? ModelReflection.field(6544102653212544812L, seed).getLong(null) : period;
                    }
                    delay = value;
                    if (seed <= 0L) {
                        return;
                    }
                    if (active) {
                        break computed;
                    }
                }
                TimeUnit unit = TimeUnit.MINUTES;
                Object[] unitArgs = ModelReflection.args(5L);
                Method unitMethod = ModelReflection.method(6460021062123538137L, seed);
                long limit;
                try {
                    limit = (Long) unitMethod.invoke(unit, unitArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                try {
                    Object[] overrideArgs = ModelReflection.args(decodeString(2137882770 - (char) -12661,
                            -2137882770 - -(char) -21938, (int) seed));
                    Method overrideMethod = ModelReflection.method(6512583193270042100L, seed);
                    String override;
                    try {
                        override = (String) overrideMethod.invoke(null, overrideArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    limit = Math.min(Long.parseLong(override), limit);
                } catch (Throwable e) {
                    // keep the computed limit when the lookup or parsing fails
                }
                delay = limit;
            }
            Object[] scheduleArgs = ModelReflection.args(delay, period, scheduleSeed);
            Method scheduleMethod = ModelReflection.method(6544156873943510996L, seed);
            try {
                scheduleMethod.invoke(this, scheduleArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private void scheduleTask(long initialDelay, long period, long seed) {
        try {
            long cancelSeed = seed ^ 0x30d8cd592151L;
            boolean active = Flags.active();
            Object[] cancelArgs = ModelReflection.args(cancelSeed);
            Method cancelMethod = ModelReflection.method(-8621452561072706620L, seed);
            boolean flag;
            try {
                cancelMethod.invoke(this, cancelArgs);
                flag = active;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ScheduledExecutorService executor;
            Runnable runnable;
            long effectivePeriod;
            resolved: {
                IllegalArgumentException e;
                try {
                    executor = AppExecutorUtil.getAppScheduledExecutorService();
                    runnable = () -> {
                        long taskSeed = 53792160528007L;
                        long currentSeed = taskSeed ^ 0x799708689e7aL;
                        long retrySeed = taskSeed ^ 0x2e5df60deeedL;
                        boolean enabledFlag = Flags.enabled();
                        try {
                            Object[] currentArgs = ModelReflection.args(currentSeed);
                            Method currentMethod = ModelReflection.method(-5256844199535871628L, taskSeed);
                            CachedAsset loaded;
                            try {
                                loaded = (CachedAsset) currentMethod.invoke(this, currentArgs);
                            } catch (InvocationTargetException e3) {
                                throw e3.getTargetException();
                            }
                            CachedAsset asset = loaded;
                            if (asset != null) {
                                Application application = ApplicationManager.getApplication();
                                Throwable e3;
                                retry: {
                                    Application app;
                                    try {
                                        app = application;
                                        if (!enabledFlag) {
                                            if (app == null) {
                                                break retry;
                                            }
                                            app = application;
                                        }
                                    } catch (Throwable e4) {
                                        throw passThrough(e4);
                                    }
                                    try {
                                        Object[] runArgs = ModelReflection.args((Runnable) () -> {
                                            try {
                                                long refreshSeed = 108536419852296L;
                                                long createSeed = refreshSeed ^ 0x20d0a336939fL;
                                                long runSeed = refreshSeed ^ 0x83acc0a24e9L;
                                                RefreshTask task = new RefreshTask(this, createSeed, asset, period);
                                                Object[] taskArgs = ModelReflection.args(runSeed);
                                                Method taskMethod = ModelReflection.method(2507202779717295915L,
                                                        refreshSeed);
                                                try {
                                                    taskMethod.invoke(task, taskArgs);
                                                    return;
                                                } catch (InvocationTargetException e5) {
                                                    throw e5.getTargetException();
                                                }
                                            } catch (Throwable undeclared) {
                                                throw sneakyThrow(undeclared);
                                            }
                                        });
                                        Method runMethod = ModelReflection.method(-5460559719444449796L, taskSeed);
                                        Application runTarget = app;
                                        try {
                                            runMethod.invoke(runTarget, runArgs);
                                        } catch (InvocationTargetException e4) {
                                            throw e4.getTargetException();
                                        }
                                        if (!enabledFlag) {
                                            return;
                                        }
                                    } catch (Throwable e4) {
                                        e3 = e4;
                                        throw passThrough(e3);
                                    }
                                }
                                try {
                                    Object[] retryArgs = ModelReflection.longArgs(period, retrySeed);
                                    Method retryMethod = ModelReflection.method(-5460528125269039187L, taskSeed);
                                    try {
                                        retryMethod.invoke(this, retryArgs);
                                        return;
                                    } catch (InvocationTargetException e4) {
                                        throw e4.getTargetException();
                                    }
                                } catch (Throwable e4) {
                                    e3 = e4;
                                }
                                throw passThrough(e3);
                            }
                        } catch (Throwable e3) {
                        }
                    };
                    effectivePeriod = period;
                    if (!flag) {
                        break resolved;
                    }
                } catch (IllegalArgumentException e1) {
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw passThrough(e);
                    }
                }
                try {
                    effectivePeriod = effectivePeriod <= 0L
                            ? ModelReflection.field(-8620731516989858400L, seed).getLong(null) : period;
                    break resolved;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            Object[] scheduleArgs = ModelReflection.args(runnable, initialDelay, effectivePeriod, TimeUnit.MILLISECONDS);
            Method scheduleMethod = ModelReflection.method(-8588096167894507976L, seed);
            Object future;
            try {
                future = scheduleMethod.invoke(executor, scheduleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ModelReflection.field(-8621532494928262543L, seed).set(this, future);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Asset fetchAsset() {
        try {
            long seed = 99015952177972L;
            Object[] currentArgs = ModelReflection.args(seed ^ 0x13768c5e33c9L);
            Method currentMethod = ModelReflection.method(1925459183048709319L, seed);
            try {
                return (CachedAsset) currentMethod.invoke(this, currentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void applyOption(Object option) throws CancelledException {
        try {
            long seed = 120161392433713L;
            Object[] loadArgs = ModelReflection.args(seed ^ 0x20dbbb9cabdaL, (AssetRequest) option);
            Method loadMethod = ModelReflection.method(-7230572009644173950L, seed);
            try {
                loadMethod.invoke(this, loadArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Throwable passThrough(Throwable e) {
        return e;
    }

    // Decodes an entry of the string table once and caches it
    private static String decodeString(int index, int key, int seed) {
        int slot = (index ^ seed ^ 0xffffea7c) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int salt;
            switch (chars[0] & 0xff) {
                case 0: salt = 22; break;
                case 1: salt = 228; break;
                case 2: salt = 192; break;
                case 3: salt = 176; break;
                case 4: salt = 30; break;
                case 5: salt = 218; break;
                case 6: salt = 70; break;
                case 7: salt = 5; break;
                case 8: salt = 202; break;
                case 9: salt = 8; break;
                case 10: salt = 217; break;
                case 11: salt = 45; break;
                case 12: salt = 129; break;
                case 13: salt = 13; break;
                case 14: salt = 25; break;
                case 15: salt = 181; break;
                case 16: salt = 245; break;
                case 17: salt = 199; break;
                case 18: salt = 193; break;
                case 19: salt = 94; break;
                case 20: salt = 166; break;
                case 21: salt = 226; break;
                case 22: salt = 72; break;
                case 23: salt = 132; break;
                case 24: salt = 175; break;
                case 25: salt = 225; break;
                case 26: salt = 174; break;
                case 27: salt = 128; break;
                case 28: salt = 158; break;
                case 29: salt = 214; break;
                case 30: salt = 96; break;
                case 31: salt = 159; break;
                case 32: salt = 248; break;
                case 33: salt = 12; break;
                case 34: salt = 249; break;
                case 35: salt = 73; break;
                case 36: salt = 2; break;
                case 37: salt = 241; break;
                case 38: salt = 26; break;
                case 39: salt = 222; break;
                case 40: salt = 82; break;
                case 41: salt = 0; break;
                case 42: salt = 64; break;
                case 43: salt = 183; break;
                case 44: salt = 106; break;
                case 45: salt = 219; break;
                case 46: salt = 250; break;
                case 47: salt = 109; break;
                case 48: salt = 43; break;
                case 49: salt = 37; break;
                case 50: salt = 7; break;
                case 51: salt = 131; break;
                case 52: salt = 235; break;
                case 53: salt = 180; break;
                case 54: salt = 84; break;
                case 55: salt = 65; break;
                case 56: salt = 112; break;
                case 57: salt = 35; break;
                case 58: salt = 126; break;
                case 59: salt = 23; break;
                case 60: salt = 168; break;
                case 61: salt = 113; break;
                case 62: salt = 236; break;
                case 63: salt = 138; break;
                case 64: salt = 206; break;
                case 65: salt = 198; break;
                case 66: salt = 155; break;
                case 67: salt = 32; break;
                case 68: salt = 237; break;
                case 69: salt = 117; break;
                case 70: salt = 98; break;
                case 71: salt = 85; break;
                case 72: salt = 205; break;
                case 73: salt = 173; break;
                case 74: salt = 74; break;
                case 75: salt = 246; break;
                case 76: salt = 61; break;
                case 77: salt = 124; break;
                case 78: salt = 212; break;
                case 79: salt = 215; break;
                case 80: salt = 190; break;
                case 81: salt = 252; break;
                case 82: salt = 185; break;
                case 83: salt = 234; break;
                case 84: salt = 51; break;
                case 85: salt = 136; break;
                case 86: salt = 144; break;
                case 87: salt = 28; break;
                case 88: salt = 111; break;
                case 89: salt = 115; break;
                case 90: salt = 127; break;
                case 91: salt = 55; break;
                case 92: salt = 227; break;
                case 93: salt = 63; break;
                case 94: salt = 203; break;
                case 95: salt = 223; break;
                case 96: salt = 14; break;
                case 97: salt = 36; break;
                case 98: salt = 145; break;
                case 99: salt = 240; break;
                case 100: salt = 182; break;
                case 101: salt = 243; break;
                case 102: salt = 99; break;
                case 103: salt = 165; break;
                case 104: salt = 89; break;
                case 105: salt = 114; break;
                case 106: salt = 108; break;
                case 107: salt = 11; break;
                case 108: salt = 151; break;
                case 109: salt = 216; break;
                case 110: salt = 121; break;
                case 111: salt = 135; break;
                case 112: salt = 4; break;
                case 113: salt = 196; break;
                case 114: salt = 255; break;
                case 115: salt = 95; break;
                case 116: salt = 238; break;
                case 117: salt = 44; break;
                case 118: salt = 29; break;
                case 119: salt = 150; break;
                case 120: salt = 162; break;
                case 121: salt = 207; break;
                case 122: salt = 97; break;
                case 123: salt = 191; break;
                case 124: salt = 54; break;
                case 125: salt = 254; break;
                case 126: salt = 34; break;
                case 127: salt = 16; break;
                case 128: salt = 33; break;
                case 129: salt = 100; break;
                case 130: salt = 17; break;
                case 131: salt = 77; break;
                case 132: salt = 80; break;
                case 133: salt = 179; break;
                case 134: salt = 67; break;
                case 135: salt = 231; break;
                case 136: salt = 88; break;
                case 137: salt = 46; break;
                case 138: salt = 230; break;
                case 139: salt = 204; break;
                case 140: salt = 251; break;
                case 141: salt = 167; break;
                case 142: salt = 242; break;
                case 143: salt = 31; break;
                case 144: salt = 163; break;
                case 145: salt = 194; break;
                case 146: salt = 208; break;
                case 147: salt = 220; break;
                case 148: salt = 105; break;
                case 149: salt = 152; break;
                case 150: salt = 69; break;
                case 151: salt = 47; break;
                case 152: salt = 56; break;
                case 153: salt = 118; break;
                case 154: salt = 39; break;
                case 155: salt = 188; break;
                case 156: salt = 169; break;
                case 157: salt = 253; break;
                case 158: salt = 75; break;
                case 159: salt = 134; break;
                case 160: salt = 154; break;
                case 161: salt = 71; break;
                case 162: salt = 147; break;
                case 163: salt = 224; break;
                case 164: salt = 57; break;
                case 165: salt = 15; break;
                case 166: salt = 91; break;
                case 167: salt = 10; break;
                case 168: salt = 42; break;
                case 169: salt = 38; break;
                case 170: salt = 160; break;
                case 171: salt = 21; break;
                case 172: salt = 76; break;
                case 173: salt = 1; break;
                case 174: salt = 78; break;
                case 175: salt = 79; break;
                case 176: salt = 247; break;
                case 177: salt = 172; break;
                case 178: salt = 62; break;
                case 179: salt = 171; break;
                case 180: salt = 210; break;
                case 181: salt = 229; break;
                case 182: salt = 201; break;
                case 183: salt = 86; break;
                case 184: salt = 104; break;
                case 185: salt = 200; break;
                case 186: salt = 125; break;
                case 187: salt = 20; break;
                case 188: salt = 178; break;
                case 189: salt = 40; break;
                case 190: salt = 93; break;
                case 191: salt = 48; break;
                case 192: salt = 6; break;
                case 193: salt = 59; break;
                case 194: salt = 60; break;
                case 195: salt = 233; break;
                case 196: salt = 9; break;
                case 197: salt = 197; break;
                case 198: salt = 177; break;
                case 199: salt = 244; break;
                case 200: salt = 24; break;
                case 201: salt = 239; break;
                case 202: salt = 66; break;
                case 203: salt = 211; break;
                case 204: salt = 107; break;
                case 205: salt = 161; break;
                case 206: salt = 148; break;
                case 207: salt = 130; break;
                case 208: salt = 3; break;
                case 209: salt = 221; break;
                case 210: salt = 58; break;
                case 211: salt = 139; break;
                case 212: salt = 83; break;
                case 213: salt = 141; break;
                case 214: salt = 49; break;
                case 215: salt = 142; break;
                case 216: salt = 184; break;
                case 217: salt = 53; break;
                case 218: salt = 143; break;
                case 219: salt = 120; break;
                case 220: salt = 149; break;
                case 221: salt = 103; break;
                case 222: salt = 213; break;
                case 223: salt = 122; break;
                case 224: salt = 87; break;
                case 225: salt = 189; break;
                case 226: salt = 156; break;
                case 227: salt = 27; break;
                case 228: salt = 52; break;
                case 229: salt = 187; break;
                case 230: salt = 209; break;
                case 231: salt = 186; break;
                case 232: salt = 140; break;
                case 233: salt = 153; break;
                case 234: salt = 90; break;
                case 235: salt = 19; break;
                case 236: salt = 116; break;
                case 237: salt = 101; break;
                case 238: salt = 102; break;
                case 239: salt = 18; break;
                case 240: salt = 170; break;
                case 241: salt = 123; break;
                case 242: salt = 133; break;
                case 243: salt = 157; break;
                case 244: salt = 50; break;
                case 245: salt = 110; break;
                case 246: salt = 137; break;
                case 247: salt = 92; break;
                case 248: salt = 232; break;
                case 249: salt = 41; break;
                case 250: salt = 164; break;
                case 251: salt = 68; break;
                case 252: salt = 81; break;
                case 253: salt = 195; break;
                case 254: salt = 119; break;
                default: salt = 146; break;
            }
            int mixed;
            int evenKey = ((mixed = key ^ seed) & 0xff) - salt;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - salt;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                char c = chars[i];
                if (parity == 0) {
                    chars[i] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
