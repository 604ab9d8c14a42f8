/*
 * Builds a panel model that holds a list of tips, tracks a checked/unchecked flag per tip key and,
 * on request, submits the checked keys and writes the outcome back into panel state. The
 * constructor reads user and backend facts, builds the tip list with collectTips, seeds one false
 * flag per tip and then pushes initial state through refreshState, in that order. setFlag,
 * isFlagSet and isSubscriptionEnabled act on fields reached through ModelReflection lookups.
 * showTipsAsync then reads the flags, issues a call on a reflectively read field while holding a
 * lock on a Backend field, and applies the result or error on the supplied executor. User-facing
 * text comes from decodeString, which decodes entries of a static table on first use and caches
 * them.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.ide.remote.ModelItem;
import com.intellij.ide.remote.SessionInfo;
import com.intellij.ide.consent.ActionCallback2;
import com.intellij.ide.license.remote.session.ParseError;
import com.intellij.ide.statistics.events.ActionRequest;
import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.Context;
import com.intellij.ide.dialog.RemoteBrowserService;
import com.intellij.ide.remote.stage.Stage;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.assets.model.Asset;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Everything but flags and tipsModel is final and fixed in the constructor, so the flag map is the
 * only state that changes after construction in the code shown here.
 */
public final class SubscriptionTipsService extends BasePanel implements ConsentModel {

  /**
   * Assigned at the end of the static initializer, after the string table is built, and used only
   * when showTipsAsync rejects a busy session.
   */
  private static final Logger LOG;

  /**
   * Created once in the constructor from the callback, backend, user and a key derived from the
   * constructor's key; no method shown here reassigns it.
   */
  @NotNull
  private RemoteBrowserService tipsModel;
  @NotNull
  private final ApplicationInfoEx applicationInfo;
  @NotNull
  private final Executor executor;

  /**
   * Maps a tip key to whether it is checked; a LinkedHashMap iterates in insertion order, so its
   * entries come back in the order the constructor inserted them.
   */
  private final Map<String, Boolean> flags = new LinkedHashMap<>();

  /**
   * Built once by collectTips before any flag is seeded, and each element then contributes one
   * flag entry.
   */
  private final List<ParseError> tips;

  /**
   * True when the constructor's active user equals the user returned by the backend lookup,
   * compared with equals, not identity.
   */
  private final boolean sameUser;
  private final boolean subscriptionEnabled;
  private final boolean tipsAvailable;

  /**
   * Holds the 22 masked entries unpacked by the static initializer; decodeString is the only
   * reader.
   */
  private static final String[] decodedStrings;

  /**
   * Parallel to decodedStrings: slot i stays null until decodeString first decodes entry i, and
   * after that it holds the interned result.
   */
  private static final String[] decodeCache;

  static {
    // Unpacks the masked string table: length-prefixed segments, each char XOR-ed with a rolling mask.
    String[] strings = new String[22];
    // Index of the next free slot in strings; each pass of the loop fills exactly one slot.
    int count = 0;
    String data = "";
    int length = data.length();
    // The first segment length is written as a char literal and used through its code point, like
    // every later length read from the data.
    int segmentLength = '5';
    // Combined with a per-position salt; the second chunk uses a different mask from the first.
    int mask = 97;
    boolean lastPart = false;
    // Starts at -1 because the loop increments pos before reading, so the first segment begins at
    // index 0 and later increments step over each length character.
    int pos = -1;
    while (true) {
      pos++;
      char[] chars = data.substring(pos, pos + segmentLength).toCharArray();
      int i = 0;
      do {
        int salt;
        // The salt repeats every seven characters, so characters 0 and 7 of a segment are masked
        // with the same value.
        switch (i % 7) {
          case 0: salt = 37; break;
          case 1: salt = 81; break;
          case 2: salt = 65; break;
          case 3: salt = 80; break;
          case 4: salt = 98; break;
          case 5: salt = 39; break;
          default: salt = 94; break;
        }
        chars[i] = (char) (chars[i] ^ (mask ^ salt));
      } while (++i < chars.length);
      // Interning lets equal entries share one String instance.
      strings[count++] = new String(chars).intern();
      pos += segmentLength;
      // Data remains, so the character just after the segment holds the next segment's length; the
      // pos++ at the top of the loop then skips that character.
      if (pos < length) {
        segmentLength = data.charAt(pos);
        continue;
      }
      // The second chunk is exhausted, so the table is complete.
      if (lastPart) {
        break;
      }
      // Switches to the second chunk with its own first length and mask and resets pos, so the
      // same segment loop handles both chunks.
      data = "";
      length = data.length();
      segmentLength = '\u0015';
      mask = 1;
      pos = -1;
      lastPart = true;
    }
    decodedStrings = strings;
    decodeCache = new String[22];
    LOG = Logger.getInstance(SubscriptionTipsService.class);
  }

  public SubscriptionTipsService(@NotNull AbstractRemoteService localService,
                                 @NotNull ModelItem activeUser,
                                 @NotNull long accessKey,
                                 @NotNull Backend backendRemoteService,
                                 @NotNull ActionCallback2 actionCallback,
                                 @NotNull Executor executor,
                                 @NotNull ApplicationInfoEx applicationInfo,
                                 @NotNull Context context) {
    // Passes the superclass a key derived from accessKey by XOR; the other reflective calls in
    // this constructor likewise take accessKey or a key derived from it.
    super(localService, activeUser, backendRemoteService, accessKey ^ 0x6cfd51eebe78L, actionCallback, context);
    try {
      // Resolves a method by numeric id and key and calls it on the backend, so any exception it
      // throws reaches the catch below unwrapped.
      ModelItem backendUser = (ModelItem) invoke(ModelReflection.method(-7959094387400228276L, accessKey),
          backendRemoteService, ModelReflection.args(accessKey ^ 0x7ae66216ba79L));
      sameUser = activeUser.equals(backendUser);
      // The reflective result is cast to Boolean and unboxed into the final field, so it must be a
      // non-null Boolean.
      subscriptionEnabled = (Boolean) invoke(ModelReflection.method(-7915276626122824501L, accessKey),
          backendRemoteService, ModelReflection.args(accessKey ^ 0x2dc80dbb2bceL, activeUser));
      this.executor = executor;
      tipsModel = new RemoteBrowserService(actionCallback, backendRemoteService, activeUser, accessKey ^ 0x74edeed76eedL);
      this.applicationInfo = applicationInfo;
      // Runs after sameUser and subscriptionEnabled are assigned and before tipsAvailable is, so
      // any field collectTips reads through reflection sees that partial state.
      tips = collectTips(activeUser, backendRemoteService, accessKey ^ 0x20dab13e3e76L);
      // every tip starts out unchecked
      tips.forEach(parseError -> {
        try {
          // The lambda uses its own fixed key for its lookups, not the constructor's accessKey.
          long lambdaKey = 116594554884031L;
          Object tipKey = invoke(ModelReflection.method(-3697721476147909567L, lambdaKey), parseError,
              ModelReflection.noArgs());
          invoke(ModelReflection.method(-3596462531382040868L, lambdaKey), flags,
              ModelReflection.args(tipKey, Boolean.valueOf(false)));
        } catch (Throwable t) {
          // Consumer cannot throw checked exceptions, so rethrow lets the original throwable
          // escape forEach unchanged.
          throw rethrow(t);
        }
      });
      // A null target means the resolved method is called as a static method; the result is
      // unboxed into the final field.
      tipsAvailable = (Boolean) invoke(ModelReflection.method(-7959347184278708225L, accessKey), null,
          ModelReflection.args(activeUser, accessKey ^ 0x77bc8c3e11a6L, backendRemoteService));
      // Called last, after every final field is assigned, so the state it pushes reflects the
      // completed construction.
      refreshState(accessKey ^ 0x42c2abc787c9L);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Pushes three values into panel state, each through the same reflected setter with stateKey, a
   * static descriptor and a value; the constructor calls it once.
   */
  private void refreshState(long accessKey) {
    try {
      long stateKey = accessKey ^ 0x601224d33de7L;
      Method setState = ModelReflection.method(1608900646229273654L, accessKey);

      Object firstState = ModelReflection.field(1452129396225142789L, accessKey).get(null);
      // The first value is produced by a static method from one of this instance's fields.
      Object firstValue = invoke(ModelReflection.method(1551673996739034523L, accessKey), null,
          ModelReflection.args(ModelReflection.field(1452021706709460616L, accessKey).get(this)));
      invoke(setState, this, ModelReflection.args(stateKey, firstState, firstValue));

      Flags state = (Flags) ModelReflection.field(1555487783378172148L, accessKey).get(null);
      Integer stateLabel;
      // If the boolean field is true, the second state gets 30, otherwise null; for example, a
      // false field stores null, not 0.
      if (ModelReflection.field(1451519133785946549L, accessKey).getBoolean(this)) {
        stateLabel = 30;
      } else {
        stateLabel = null;
      }
      invoke(ModelReflection.method(1608900646229273654L, accessKey), this,
          ModelReflection.args(stateKey, state, stateLabel));

      Flags subscriptionState = (Flags) ModelReflection.field(1452145105480849505L, accessKey).get(null);
      // The third state is enabled when either of two boolean fields is true, and only false when
      // both are false.
      boolean enabled = ModelReflection.field(1451519133785946549L, accessKey).getBoolean(this)
          || ModelReflection.field(1451627693446206462L, accessKey).getBoolean(this);
      invoke(ModelReflection.method(1608900646229273654L, accessKey), this,
          ModelReflection.args(stateKey, subscriptionState, Boolean.valueOf(enabled)));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public CompletionStage<Void> showTipsAsync() {
    try {
      // Uses a fixed key; the lambdas below use fixed keys of their own.
      long accessKey = 127039752117761L;
      SessionInfo session = (SessionInfo) invoke(ModelReflection.method(2273221286851305835L, accessKey), this,
          ModelReflection.args(accessKey ^ 0xe7a780dc88bL,
              ModelReflection.field(2053564594485782578L, accessKey).get(null)));
      boolean busy = (Boolean) invoke(ModelReflection.method(2050252254401936467L, accessKey), session,
          ModelReflection.args(accessKey ^ 0x64bbaee691a8L));
      // A busy session is logged and rejected with an exception thrown straight to the caller, not
      // with a failed future, and nothing below runs.
      if (busy) {
        final String message = decodeString(1085521740 + 13201, 1085521740 + 13182, (int) accessKey);
        LOG.error(message);
        throw new IllegalStateException(message);
      }

      // keys of all flags that are currently set
      Object entries = invoke(ModelReflection.method(2281035085724538395L, accessKey), flags,
          ModelReflection.noArgs());
      // Streams the flag entries, keeps those the predicate accepts, maps each to its String key
      // and collects the keys into plainTips.
      Object entryStream = invoke(ModelReflection.method(2050415327395056853L, accessKey), entries,
          ModelReflection.noArgs());
      Object setEntries = invoke(ModelReflection.method(2023881078676863266L, accessKey), entryStream,
          ModelReflection.args((Predicate<Map.Entry>) entry -> {
            try {
              long entryKey = 85367089945029L;
              return (Boolean) invoke(ModelReflection.method(6368968328469120440L, entryKey), entry,
                  ModelReflection.noArgs());
            } catch (Throwable t) {
              // Predicate and Function cannot throw checked exceptions, so failures from the
              // reflective calls in these lambdas escape through rethrow.
              throw rethrow(t);
            }
          }));
      Object setKeys = invoke(ModelReflection.method(2020787424022760725L, accessKey), setEntries,
          ModelReflection.args((Function<Map.Entry, String>) entry -> {
            try {
              long entryKey = 24079244509193L;
              return (String) invoke(ModelReflection.method(-4494226078202023994L, entryKey), entry,
                  ModelReflection.noArgs());
            } catch (Throwable t) {
              throw rethrow(t);
            }
          }));
      List plainTips = (List) invoke(ModelReflection.method(2023991816411581158L, accessKey), setKeys,
          ModelReflection.noArgs());

      // A tab value is set on this panel before the request is inspected, so it is set in both
      // branches below.
      Object tabId = ModelReflection.field(2049659394179233753L, accessKey).get(null);
      Object tabValue = invoke(ModelReflection.method(2051438943731278971L, accessKey), null,
          ModelReflection.noArgs());
      invoke(ModelReflection.method(2262647534231184643L, accessKey), this,
          ModelReflection.args(accessKey ^ 0x1f7eec7434d2L, tabId, tabValue));
      Object request = invoke(ModelReflection.method(2049608248155689756L, accessKey), session,
          ModelReflection.args(accessKey ^ 0x38d15a59aea1L));
      // Compares by reference (==) against a static field, so only that exact instance counts as a
      // match, not an equal one.
      final boolean requestMatches =
          request == (ActionRequest) ModelReflection.field(2258241067893786730L, accessKey).get(null);

      CompletableFuture future;
      // The lock covers picking the call and registering the completion handler, so two callers
      // cannot interleave those steps on the same Backend object.
      synchronized ((Backend) ModelReflection.field(2049360797592146885L, accessKey).get(this)) {
        CompletableFuture dialogResult;
        // On a match, the call takes only a derived key; otherwise the collected plainTips list is
        // passed as well.
        if (requestMatches) {
          dialogResult = (CompletableFuture) invoke(ModelReflection.method(2055177990143409250L, accessKey),
              ModelReflection.field(2094345570133576248L, accessKey).get(this),
              ModelReflection.args(accessKey ^ 0x21509ddea225L));
        } else {
          dialogResult = (CompletableFuture) invoke(ModelReflection.method(2054395255949274584L, accessKey),
              ModelReflection.field(2094345570133576248L, accessKey).get(this),
              ModelReflection.args(accessKey ^ 0x3b851c777befL, plainTips));
        }
        // Registers a handler that receives either an asset or an error and runs on the executor
        // given to the constructor.
        future = (CompletableFuture) invoke(ModelReflection.method(2051489546200326643L, accessKey), dialogResult,
            ModelReflection.args((BiFunction<Asset, Throwable, Void>) (asset, error) -> {
              try {
                long resultKey = 16709315299545L;
                long stageKey = resultKey ^ 0x39d824584f67L;
                long contentKey = resultKey ^ 0x63c623f5a20aL;
                long resetKey = resultKey ^ 0x3a7706a64091L;
                long errorKey = resultKey ^ 0x71534ea07e14L;
                // A null error marks the success path; the asset is used only there.
                if (error == null) {
                  Stage stage;
                  // Uses requestMatches captured before the call, so the stage follows the branch
                  // that made the request.
                  if (requestMatches) {
                    stage = (Stage) ModelReflection.field(-8476653806089870842L, resultKey).get(null);
                  } else {
                    stage = (Stage) ModelReflection.field(-8456588231937727245L, resultKey).get(null);
                  }
                  invoke(ModelReflection.method(-8457095629230875475L, resultKey), this,
                      ModelReflection.args(stageKey, stage));
                  // The result slot receives content built from the asset by a static method.
                  Object resultSlot = ModelReflection.field(-8455043323821170431L, resultKey).get(null);
                  Object content = invoke(ModelReflection.method(-8455247820719193771L, resultKey), null,
                      ModelReflection.args(asset));
                  invoke(ModelReflection.method(-8521103750817713189L, resultKey), this,
                      ModelReflection.args(contentKey, resultSlot, content));
                  // The error slot is handed a null value through a separate reflective call after
                  // the result is stored.
                  invoke(ModelReflection.method(-8456955036810810184L, resultKey), this,
                      ModelReflection.args(ModelReflection.field(-8453577421260203264L, resultKey).get(null),
                          resetKey, null));
                  // Both branches return null, so the chained future carries no value beyond
                  // completion.
                  return null;
                }
                // on failure the result slot is cleared and the error slot gets the error content
                Object resultSlot = ModelReflection.field(-8455043323821170431L, resultKey).get(null);
                // The same content builder gets null here, so the result slot is overwritten
                // instead of keeping an earlier asset.
                Object emptyContent = invoke(ModelReflection.method(-8455247820719193771L, resultKey), null,
                    ModelReflection.args((Object) null));
                invoke(ModelReflection.method(-8521103750817713189L, resultKey), this,
                    ModelReflection.args(contentKey, resultSlot, emptyContent));
                Object errorSlot = ModelReflection.field(-8453577421260203264L, resultKey).get(null);
                // Error content is built by a static method from the throwable and a derived key.
                Object errorContent = invoke(ModelReflection.method(-8457020551698223293L, resultKey), null,
                    ModelReflection.args(error, errorKey));
                invoke(ModelReflection.method(-8521103750817713189L, resultKey), this,
                    ModelReflection.args(contentKey, errorSlot, errorContent));
                return null;
              } catch (Throwable t) {
                // Any exception raised while updating state leaves the handler through rethrow
                // unchanged.
                throw rethrow(t);
              }
            }, executor));
      }
      return future;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Forwards the key and boxed value to a reflected method on a field of this instance, using the
   * caller-supplied key for both lookups.
   */
  @Override
  public void setFlag(long $accessFlowApi, String key, boolean value) {
    try {
      invoke(ModelReflection.method(3381324944311207462L, $accessFlowApi),
          ModelReflection.field(3194545020865140172L, $accessFlowApi).get(this),
          ModelReflection.args(key, Boolean.valueOf(value)));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean isFlagSet(long $accessFlowApi, String key) {
    try {
      // Comparing with Boolean.TRUE.equals means a null or non-Boolean result, such as for a key
      // never stored, reads as false.
      Boolean expected = Boolean.TRUE;
      Object target = ModelReflection.field(-9188694551912023582L, $accessFlowApi).get(this);
      Object value = invoke(ModelReflection.method(-9018113596910551275L, $accessFlowApi), target,
          ModelReflection.args(key));
      return expected.equals(value);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns a boolean field of this instance read reflectively with the caller-supplied key; any
   * lookup failure propagates unchecked.
   */
  @Override
  public boolean isSubscriptionEnabled(long $accessFlowApi) {
    try {
      return ModelReflection.field(4076556225274864859L, $accessFlowApi).getBoolean(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds two tip items from decoded ids and texts and returns a list that depends on two boolean
   * fields, the subscription form id and tip availability.
   */
  @NotNull
  private List collectTips(@NotNull ModelItem activeUser, @NotNull Backend backendRemoteService, long accessKey) {
    try {
      long messageKey = accessKey ^ 0x21eec1b8b2beL;
      // Ids and format strings come from the decoded, cached table; the first format is later
      // filled with the user name.
      String firstId = decodeString(-1829999340 - -(char) -10942, 1829999340 - (char) -7597, (int) accessKey);
      String firstFormat = decodeString(-1829999340 - -(char) -10943, 1829999340 - (char) -6606, (int) accessKey);
      String userName = (String) invoke(ModelReflection.method(-5773165249488739041L, accessKey),
          backendRemoteService, ModelReflection.args(activeUser));
      // The first text is formatted with one argument, the name the backend returns for
      // activeUser.
      String firstText = (String) invoke(ModelReflection.method(-5771118265176850275L, accessKey), null,
          ModelReflection.args(messageKey, firstFormat, new Object[]{userName}));
      ParseError parseError = new ParseError(firstId, firstText);
      String secondId = decodeString(-1829999340 - -(char) -10944, 1829999340 - (char) -1162, (int) accessKey);
      // The second text is formatted with an empty argument array.
      String secondText = (String) invoke(ModelReflection.method(-5771118265176850275L, accessKey), null,
          ModelReflection.args(messageKey,
              decodeString(-1829999340 - -(char) -10945, -1829999340 - -(char) -23145, (int) accessKey),
              new Object[0]));
      ParseError secondParseError = new ParseError(secondId, secondText);

      // When both boolean fields are false, the list comes from a static no-argument method and
      // neither built item is used.
      if (!ModelReflection.field(-5936950549717467126L, accessKey).getBoolean(this)
          && !ModelReflection.field(-5937338969313072575L, accessKey).getBoolean(this)) {
        return (List) invoke(ModelReflection.method(-5834613948069010300L, accessKey), null,
            ModelReflection.noArgs());
      }
      // When only the second field is true, both items go to a static two-argument method that
      // builds the result.
      if (!ModelReflection.field(-5936950549717467126L, accessKey).getBoolean(this)) {
        return (List) invoke(ModelReflection.method(-5936872368797832571L, accessKey), null,
            ModelReflection.args(parseError, secondParseError));
      }
      // With the first field true, a null subscription form id also yields the no-argument list.
      if (applicationInfo.getSubscriptionFormId() == null) {
        return (List) invoke(ModelReflection.method(-5834613948069010300L, accessKey), null,
            ModelReflection.noArgs());
      }
      // A fresh ArrayList: the first item is added only when subscription tips are available, the
      // second always, so the result holds one or two items.
      ArrayList tips = new ArrayList<>();
      if (applicationInfo.areSubscriptionTipsAvailable()) {
        invoke(ModelReflection.method(-5771967159000705651L, accessKey), tips, ModelReflection.args(parseError));
      }
      invoke(ModelReflection.method(-5771967159000705651L, accessKey), tips, ModelReflection.args(secondParseError));
      return tips;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns table entry i, decoded once and cached; the key1, key2 and key3 arguments select the
   * index and the decoding key.
   */
  private static String decodeString(int key1, int key2, int key3) {
    // Mixes key1 with key3 and a constant and keeps the low 16 bits as the table and cache index.
    int index = (key1 ^ key3 ^ 0xffffecdc) & 0xFFFF;
    if (decodeCache[index] == null) {
      char[] buf = decodedStrings[index].toCharArray();
      int keyByte = 0;
      // The low byte of the entry's first character selects keyByte from a fixed 256-entry
      // substitution table.
      switch (buf[0] & 0xFF) {
        case  0: keyByte = 89; break;
        case  1: keyByte = 13; break;
        case  2: keyByte = 254; break;
        case  3: keyByte = 239; break;
        case  4: keyByte = 236; break;
        case  5: keyByte = 165; break;
        case  6: keyByte = 44; break;
        case  7: keyByte = 52; break;
        case  8: keyByte = 83; break;
        case  9: keyByte = 68; break;
        case 10: keyByte = 87; break;
        case 11: keyByte = 142; break;
        case 12: keyByte = 200; break;
        case 13: keyByte = 175; break;
        case 14: keyByte = 63; break;
        case 15: keyByte = 192; break;
        case 16: keyByte = 101; break;
        case 17: keyByte = 251; break;
        case 18: keyByte = 153; break;
        case 19: keyByte = 15; break;
        case 20: keyByte = 248; break;
        case 21: keyByte = 229; break;
        case 22: keyByte = 154; break;
        case 23: keyByte = 100; break;
        case 24: keyByte = 128; break;
        case 25: keyByte = 231; break;
        case 26: keyByte = 21; break;
        case 27: keyByte = 97; break;
        case 28: keyByte = 213; break;
        case 29: keyByte = 204; break;
        case 30: keyByte = 70; break;
        case 31: keyByte = 139; break;
        case 32: keyByte = 10; break;
        case 33: keyByte = 93; break;
        case 34: keyByte = 227; break;
        case 35: keyByte = 141; break;
        case 36: keyByte = 163; break;
        case 37: keyByte = 249; break;
        case 38: keyByte = 124; break;
        case 39: keyByte = 206; break;
        case 40: keyByte = 136; break;
        case 41: keyByte = 199; break;
        case 42: keyByte = 243; break;
        case 43: keyByte = 104; break;
        case 44: keyByte = 174; break;
        case 45: keyByte = 144; break;
        case 46: keyByte = 211; break;
        case 47: keyByte = 6; break;
        case 48: keyByte = 132; break;
        case 49: keyByte = 172; break;
        case 50: keyByte = 173; break;
        case 51: keyByte = 60; break;
        case 52: keyByte = 224; break;
        case 53: keyByte = 147; break;
        case 54: keyByte = 187; break;
        case 55: keyByte = 245; break;
        case 56: keyByte = 186; break;
        case 57: keyByte = 210; break;
        case 58: keyByte = 51; break;
        case 59: keyByte = 102; break;
        case 60: keyByte = 135; break;
        case 61: keyByte = 123; break;
        case 62: keyByte = 90; break;
        case 63: keyByte = 127; break;
        case 64: keyByte = 72; break;
        case 65: keyByte = 117; break;
        case 66: keyByte = 9; break;
        case 67: keyByte = 54; break;
        case 68: keyByte = 149; break;
        case 69: keyByte = 195; break;
        case 70: keyByte = 112; break;
        case 71: keyByte = 48; break;
        case 72: keyByte = 162; break;
        case 73: keyByte = 131; break;
        case 74: keyByte = 3; break;
        case 75: keyByte = 82; break;
        case 76: keyByte = 19; break;
        case 77: keyByte = 183; break;
        case 78: keyByte = 99; break;
        case 79: keyByte = 214; break;
        case 80: keyByte = 188; break;
        case 81: keyByte = 105; break;
        case 82: keyByte = 166; break;
        case 83: keyByte = 12; break;
        case 84: keyByte = 14; break;
        case 85: keyByte = 157; break;
        case 86: keyByte = 167; break;
        case 87: keyByte = 20; break;
        case 88: keyByte = 94; break;
        case 89: keyByte = 56; break;
        case 90: keyByte = 11; break;
        case 91: keyByte = 181; break;
        case 92: keyByte = 150; break;
        case 93: keyByte = 159; break;
        case 94: keyByte = 37; break;
        case 95: keyByte = 84; break;
        case 96: keyByte = 228; break;
        case 97: keyByte = 205; break;
        case 98: keyByte = 178; break;
        case 99: keyByte = 98; break;
        case 100: keyByte = 34; break;
        case 101: keyByte = 237; break;
        case 102: keyByte = 185; break;
        case 103: keyByte = 39; break;
        case 104: keyByte = 65; break;
        case 105: keyByte = 240; break;
        case 106: keyByte = 232; break;
        case 107: keyByte = 73; break;
        case 108: keyByte = 1; break;
        case 109: keyByte = 222; break;
        case 110: keyByte = 61; break;
        case 111: keyByte = 78; break;
        case 112: keyByte = 27; break;
        case 113: keyByte = 133; break;
        case 114: keyByte = 182; break;
        case 115: keyByte = 58; break;
        case 116: keyByte = 79; break;
        case 117: keyByte = 25; break;
        case 118: keyByte = 180; break;
        case 119: keyByte = 223; break;
        case 120: keyByte = 244; break;
        case 121: keyByte = 198; break;
        case 122: keyByte = 217; break;
        case 123: keyByte = 164; break;
        case 124: keyByte = 69; break;
        case 125: keyByte = 215; break;
        case 126: keyByte = 36; break;
        case 127: keyByte = 238; break;
        case 128: keyByte = 41; break;
        case 129: keyByte = 95; break;
        case 130: keyByte = 23; break;
        case 131: keyByte = 129; break;
        case 132: keyByte = 220; break;
        case 133: keyByte = 255; break;
        case 134: keyByte = 75; break;
        case 135: keyByte = 219; break;
        case 136: keyByte = 30; break;
        case 137: keyByte = 194; break;
        case 138: keyByte = 190; break;
        case 139: keyByte = 148; break;
        case 140: keyByte = 158; break;
        case 141: keyByte = 109; break;
        case 142: keyByte = 118; break;
        case 143: keyByte = 24; break;
        case 144: keyByte = 107; break;
        case 145: keyByte = 8; break;
        case 146: keyByte = 160; break;
        case 147: keyByte = 110; break;
        case 148: keyByte = 42; break;
        case 149: keyByte = 247; break;
        case 150: keyByte = 108; break;
        case 151: keyByte = 233; break;
        case 152: keyByte = 161; break;
        case 153: keyByte = 184; break;
        case 154: keyByte = 2; break;
        case 155: keyByte = 253; break;
        case 156: keyByte = 50; break;
        case 157: keyByte = 235; break;
        case 158: keyByte = 121; break;
        case 159: keyByte = 143; break;
        case 160: keyByte = 46; break;
        case 161: keyByte = 59; break;
        case 162: keyByte = 179; break;
        case 163: keyByte = 85; break;
        case 164: keyByte = 113; break;
        case 165: keyByte = 216; break;
        case 166: keyByte = 168; break;
        case 167: keyByte = 225; break;
        case 168: keyByte = 208; break;
        case 169: keyByte = 241; break;
        case 170: keyByte = 152; break;
        case 171: keyByte = 134; break;
        case 172: keyByte = 76; break;
        case 173: keyByte = 31; break;
        case 174: keyByte = 64; break;
        case 175: keyByte = 81; break;
        case 176: keyByte = 126; break;
        case 177: keyByte = 145; break;
        case 178: keyByte = 130; break;
        case 179: keyByte = 189; break;
        case 180: keyByte = 234; break;
        case 181: keyByte = 138; break;
        case 182: keyByte = 18; break;
        case 183: keyByte = 33; break;
        case 184: keyByte = 86; break;
        case 185: keyByte = 111; break;
        case 186: keyByte = 122; break;
        case 187: keyByte = 16; break;
        case 188: keyByte = 45; break;
        case 189: keyByte = 202; break;
        case 190: keyByte = 146; break;
        case 191: keyByte = 66; break;
        case 192: keyByte = 77; break;
        case 193: keyByte = 193; break;
        case 194: keyByte = 203; break;
        case 195: keyByte = 96; break;
        case 196: keyByte = 80; break;
        case 197: keyByte = 17; break;
        case 198: keyByte = 32; break;
        case 199: keyByte = 226; break;
        case 200: keyByte = 137; break;
        case 201: keyByte = 209; break;
        case 202: keyByte = 207; break;
        case 203: keyByte = 125; break;
        case 204: keyByte = 171; break;
        case 205: keyByte = 43; break;
        case 206: keyByte = 151; break;
        case 207: keyByte = 196; break;
        case 208: keyByte = 71; break;
        case 209: keyByte = 201; break;
        case 210: keyByte = 57; break;
        case 211: keyByte = 242; break;
        case 212: keyByte = 0; break;
        case 213: keyByte = 103; break;
        case 214: keyByte = 55; break;
        case 215: keyByte = 218; break;
        case 216: keyByte = 7; break;
        case 217: keyByte = 230; break;
        case 218: keyByte = 91; break;
        case 219: keyByte = 191; break;
        case 220: keyByte = 114; break;
        case 221: keyByte = 197; break;
        case 222: keyByte = 49; break;
        case 223: keyByte = 29; break;
        case 224: keyByte = 120; break;
        case 225: keyByte = 4; break;
        case 226: keyByte = 106; break;
        case 227: keyByte = 176; break;
        case 228: keyByte = 47; break;
        case 229: keyByte = 246; break;
        case 230: keyByte = 92; break;
        case 231: keyByte = 88; break;
        case 232: keyByte = 116; break;
        case 233: keyByte = 212; break;
        case 234: keyByte = 35; break;
        case 235: keyByte = 155; break;
        case 236: keyByte = 28; break;
        case 237: keyByte = 140; break;
        case 238: keyByte = 169; break;
        case 239: keyByte = 62; break;
        case 240: keyByte = 22; break;
        case 241: keyByte = 38; break;
        case 242: keyByte = 156; break;
        case 243: keyByte = 250; break;
        case 244: keyByte = 170; break;
        case 245: keyByte = 40; break;
        case 246: keyByte = 53; break;
        case 247: keyByte = 67; break;
        case 248: keyByte = 119; break;
        case 249: keyByte = 252; break;
        case 250: keyByte = 74; break;
        case 251: keyByte = 115; break;
        case 252: keyByte = 221; break;
        case 253: keyByte = 26; break;
        case 254: keyByte = 5; break;
        case 255: keyByte = 177; break;
      }
      
      // key2 XOR key3 gives the working key; its low byte and second byte, each minus keyByte mod
      // 256, seed the even and odd streams.
      int key = key2 ^ key3;
      int kl = (key & 0xFF) - keyByte;
      // Wraps a negative difference into 0–255; for example, a key byte of 16 with keyByte 20
      // gives -4, stored as 252.
      if (kl < 0) kl += 256;
      int kh = ((key & 0xFFFF) >>> 8) - keyByte;
      if (kh < 0) kh += 256;

      for (int i = 0; i < buf.length; i++) {
        // Even and odd positions use separate streams, so adjacent characters are decoded with
        // different running keys.
        if ((i % 2) == 0) {
          buf[i] = (char)(buf[i] ^ kl);
          // Rotates the 8-bit key right by 3 and XORs in the just-decoded character, so each step
          // depends on all earlier output; for example, 0x01 rotates to 0x20.
          kl = (((kl >>> 3) | (kl << 5)) ^ buf[i]) & 0xFF;
        }
        else {
          buf[i] = (char)(buf[i] ^ kh);
          kh = (((kh >>> 3) | (kh << 5)) ^ buf[i]) & 0xFF;
        }
      }

      // Interned and cached, so later calls for the same index return the same instance without
      // decoding again.
      decodeCache[index] = (new String(buf)).intern();
    }

    return decodeCache[index];
  }

  /** Calls a resolved method and rethrows what the call itself threw. */
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * Casts the throwable to a type variable that callers infer as RuntimeException, so checked
   * throwables leave without a throws clause; it never returns, and its RuntimeException return
   * type lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }

}
