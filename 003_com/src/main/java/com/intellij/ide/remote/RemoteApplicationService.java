/*
 * Implements a remote service whose members hand nearly all real work to ModelReflection: each
 * call resolves a field or method from a numeric identifier plus a long key and invokes it, so the
 * actual targets cannot be read from this code. The constructor builds the handler map and, when
 * LicenseFlags.checkFlag() is true, creates the connection info, exit state and dialog presenter
 * from a ProductInfo. getInstance returns an already registered service or registers a new one.
 * getState and getConnectionInfo read from a reflected collection of handlers or fall back to the
 * instance's own fields, and loadDeferredItems walks that collection inside a supplier. A static
 * initializer fills a string table that decodeString expands on demand and caches, and rethrow
 * lets checked throwables leave every method unchanged.
 */
package com.intellij.ide.remote;

import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.ide.remote.ConnectionInfo;
import com.intellij.ide.remote.DialogCallbacks;
import com.intellij.ide.remote.ErrorEvent;
import com.intellij.ide.remote.ExitAction;
import com.intellij.ide.remote.LicenseCallback;
import com.intellij.ide.remote.ProductInfo;
import com.intellij.ide.remote.dialog.AppListener;
import com.intellij.ide.dialog.ErrorDialogPresenter;
import com.intellij.ide.session.LicenseServer;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import com.jetbrains.codeWithMe.model.ModelReflection;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Most public methods take a trailing or leading long key, which is passed to every
 * ModelReflection lookup, so the same key must be supplied consistently for the lookups to
 * resolve.
 */
public class RemoteApplicationService extends AbstractRemoteService {

  /**
   * Assigned once in the static initializer, after the string table exists, because its name comes
   * from decodeString.
   */
  public static final Key<String> SESSION_KEY;
  /**
   * Created first in the constructor, before any reflected call runs, so code reached through
   * those calls can already see a non-null map.
   */
  private final ConcurrentMap<String, LicenseFlags> handlers;

  /**
   * Every derived key below is the constructor's fixed key XORed with a constant, so each
   * reflected call receives its own distinct value while depending on a single seed.
   */
  public RemoteApplicationService() {
    long key = 75519234140493L;
    long productKey = key ^ 0x35273a951650L;
    long configKey = key ^ 0x503616d234cdL;
    long stateKey = key ^ 0x29ced52ff404L;
    long textKey = key ^ 0x42a4001fef2L;
    long serverKey = key ^ 0x31ca53853c4bL;
    long presenterKey = key ^ 0x3cb7a3005597L;
    // Read once here, so one constructor run takes a single branch even if the flag would change
    // later.
    boolean flag = LicenseFlags.checkFlag();
    try {
      handlers = new ConcurrentHashMap<>();
      // A null target means the resolved field is static; it receives a fresh BridgeFactory on
      // each construction.
      ModelReflection.field(-1682240974682939832L, key).set(null, new BridgeFactory());
      // The lookup is keyed by the lowercase product name from ApplicationNamesInfo; a null result
      // is replaced by a static fallback value before it is used.
      ProductInfo app = (ProductInfo) ModelReflection.method(-1489812464271784763L, key).invoke(null,
        ModelReflection.args(ApplicationNamesInfo.getInstance().getLowercaseProductName(), productKey));
      if (flag) {
        if (app == null) {
          app = (ProductInfo) ModelReflection.field(-1489608646433664847L, key).get(null);
        }
        // These three fields are set only on the flag branch; otherwise they remain null, and the
        // getters that return them as their fallback would hand out null.
        connectionInfo = new LicenseConfig(configKey, app);
        state = new ExitAction(stateKey, app);
        // The presenter is built in two steps: a text obtained from the ProductInfo through a
        // reflected call feeds a LicenseServer, which is then wrapped together with its own key.
        remoteContext = new ErrorDialogPresenter(new LicenseServer(serverKey,
                                                                   (String) ModelReflection.method(-1671982205498692759L, key)
                                                                     .invoke(app,
                                                                             ModelReflection.args(textKey))),
                                                 presenterKey);
        // Sets a boolean instance field to true as the last step, so it is only true once every
        // field above has been assigned.
        ModelReflection.field(-1688064196179892488L, key).setBoolean(this, true);
      }
    }
    catch (InvocationTargetException e) {
      // Unwrapping the InvocationTargetException makes callers see the exception thrown by the
      // reflected target rather than the reflection wrapper.
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      // Any other throwable, checked ones included, is passed on unchanged through rethrow.
      throw rethrow(throwable);
    }
  }

  /**
   * These three fields hold the instance's own values, which getState, getConnectionInfo and
   * getWidget use when no handler supplies one.
   */
  private ExitAction state;
  private ConnectionInfo connectionInfo;
  private ErrorDialogPresenter remoteContext;

  /**
   * The method is static and synchronized, so concurrent callers cannot both find no instance and
   * register two separate ones.
   */
  public static synchronized RemoteApplicationService getInstance(long key) {
    long checkKey = key ^ 0x3b977584d7fL;
    long existingKey = key ^ 0x47a52c013e9fL;
    long registerKey = key ^ 0x2eacbc4d7f6fL;
    boolean flag = LicenseFlags.checkFlag();
    try {
      AbstractRemoteService service;
      // A reflected check, given its own derived key, decides between fetching the existing
      // service and registering a new one.
      if ((Boolean) ModelReflection.method(8670650533683418316L, key).invoke(null, ModelReflection.args(checkKey))) {
        service = (AbstractRemoteService) ModelReflection.method(8880993186504513818L, key)
          .invoke(null, ModelReflection.args(existingKey));
      }
      else {
        // Registration constructs the service eagerly, so any exception from the constructor
        // surfaces here through rethrow.
        service = (AbstractRemoteService) ModelReflection.method(8671042463275480698L, key)
          .invoke(null, ModelReflection.args(registerKey, new RemoteApplicationService()));
      }
      // With the flag set, a registered service of a different class yields null instead of the
      // cast below.
      if (flag && !(service instanceof RemoteApplicationService)) {
        return null;
      }
      return (RemoteApplicationService) service;
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Calls a reflected method on the object held in a reflected instance field, passing the string
   * and the function unchanged, and returns its result as LicenseFlags.
   */
  public LicenseFlags computeHandler(String s, Function function, long key) {
    try {
      return (LicenseFlags) ModelReflection.method(6855542338701865273L, key).invoke(ModelReflection.field(6854796472582084675L,
                                                                                                           key).get(
        this), ModelReflection.args(s, function));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Same shape as computeHandler, but with only the string as argument; the key comes first in the
   * parameter list here.
   */
  public LicenseFlags getHandler(long key, String s) {
    try {
      return (LicenseFlags) ModelReflection.method(6344212930894278578L, key).invoke(ModelReflection.field(6356273722344152916L,
                                                                                                           key).get(
        this), ModelReflection.args(s));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Looks the string up through a reflected call on a reflected instance field; with the flag set,
   * a found handler also gets a further reflected call with handlerKey before it is returned.
   */
  public LicenseFlags findHandler(long key, String s) {
    long handlerKey = key ^ 0x2dc7f254cec3L;
    boolean flag = LicenseFlags.checkFlag();
    try {
      LicenseFlags handler = (LicenseFlags) ModelReflection.method(-8998651159171011804L, key)
        .invoke(ModelReflection.field(-8997338355949124543L, key).get(
          this), ModelReflection.args(s));
      if (flag) {
        // A missing handler is returned as null straight away, so the follow-up call is never made
        // on null.
        if (handler == null) {
          return handler;
        }
        ModelReflection.method(-8998555182506599302L, key).invoke(handler, ModelReflection.args(handlerKey));
      }
      return handler;
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public @NotNull Iterable getHandlers(long key) {
    try {
      // A static reflected call with no arguments supplies the list; the declared non-null result
      // depends on that call never returning null.
      List handler = (List) ModelReflection.method(-8836242925433090340L, key).invoke(null, ModelReflection.noArgs());
      return handler;
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * The reflected boolean comes from a method on a reflected instance field; for example, true
   * from that call becomes false here when the flag is set.
   */
  @Override
  public boolean isEnabled(long key) {
    boolean flag = LicenseFlags.checkFlag();
    try {
      boolean enabled = (Boolean) ModelReflection.method(-305229088439499656L,
                                                         key).invoke(ModelReflection.field(-288662703512503140L,
                                                                                           key).get(this),
                                                                     ModelReflection.noArgs());
      if (flag) {
        return !enabled;
      }
      return enabled;
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * The body is empty, so a message, type or event passed in has no effect.
   */
  @Override
  public void handleMessage(@Nullable String message, @Nullable String type, ErrorEvent event, long key) {
  }

  /**
   * The body is empty; the callback is not stored anywhere.
   */
  @Override
  public void setListener(@NotNull LicenseCallback licenseCallback, long key) {
  }

  /**
   * Invokes a reflected method on this, passing the value of a reflected instance field as its
   * single argument, and casts the result to DialogCallbacks.
   */
  @Override
  public DialogCallbacks getWidget(long key) {
    try {
      return (DialogCallbacks) ModelReflection.method(3980741792365719496L, key).invoke(this,
                                                                                      ModelReflection.args(
                                                                                        ModelReflection.field(
                                                                                          3980629507651405748L, key).get(
                                                                                          this)));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Wraps this service and the given presenter in a ReflectiveRemoteProxy; each call creates a new
   * proxy.
   */
  private DialogCallbacks createWidget(ErrorDialogPresenter remoteContext) {
    return new ReflectiveRemoteProxy(this, remoteContext);
  }

  @Override
  public @NotNull ExitAction getState(long key) {
    // XOR with zero leaves the value unchanged, so stateKey equals key; for example, key 5 gives
    // stateKey 5.
    long stateKey = key ^ 0L;
    boolean flag = LicenseFlags.checkFlag();
    try {
      Object values = ModelReflection.method(-1474177458056788803L, key)
        .invoke(ModelReflection.field(-1474363163992544024L, key).get(
          this), ModelReflection.noArgs());
      Iterator iterator = (Iterator) ModelReflection.method(-1672418485927364634L, key).invoke(values, ModelReflection.noArgs());
      Object handler = iterator;
      // only the first handler is consulted; without one the own state is returned
      if (key < 0 || flag) {
        Object hasNext = iterator;
        // For a non-negative key the reflected hasNext result is queried; an empty collection then
        // yields the instance's own state field.
        if (key >= 0) {
          hasNext = ModelReflection.method(-1672067811003443650L, key).invoke(iterator, ModelReflection.noArgs());
        }
        if (!(Boolean) hasNext) {
          return (ExitAction) ModelReflection.field(-1474154653938529202L, key).get(this);
        }
        handler = ModelReflection.method(-1672006051645320536L, key).invoke(iterator, ModelReflection.noArgs());
      }
      // Whatever was chosen as the handler is cast to LicenseFlags and asked for its ExitAction
      // with stateKey.
      ExitAction state = (ExitAction) ModelReflection.method(-1706763185601575384L, key).invoke((LicenseFlags) handler, ModelReflection.args(stateKey));
      return state;
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Builds the name from three chained reflected calls that start at this, each getting its own
   * key derived from the caller's key, then appends a table string.
   */
  @Override
  public String getDisplayName(long key) {
    long firstStepKey = key ^ 0x18eec650e024L;
    long secondStepKey = key ^ 0x1724ccddf1eaL;
    long thirdStepKey = key ^ 0x554875d6fb09L;
    try {
      String handler = (String) ModelReflection.method(-1355376329223115118L, key)
        .invoke(ModelReflection.method(-1336339489274274266L, key)
                  .invoke(ModelReflection.method(-1249312289411174818L, key).invoke(this,
                                                                                   ModelReflection.args(
                                                                                     firstStepKey)),
                          ModelReflection.args(
                            secondStepKey)),
                ModelReflection.args(
                  thirdStepKey));
      // The suffix index depends on the low 32 bits of key through the int cast, so different keys
      // can select different table entries.
      return handler + decodeString(80214840 + (char) -6805, 80214840 + (char) -9995, (int) key);
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public @NotNull ConnectionInfo getConnectionInfo(long key) {
    // As in getState, XOR with zero makes infoKey identical to key.
    long infoKey = key ^ 0L;
    boolean flag = LicenseFlags.checkFlag();
    try {
      Object values = ModelReflection.method(1049210376140415416L, key)
        .invoke(ModelReflection.field(1049095365370726893L, key).get(
          this), ModelReflection.noArgs());
      Iterator iterator = (Iterator) ModelReflection.method(995084488031818467L, key).invoke(values, ModelReflection.noArgs());
      Object handler = iterator;
      // only the first handler is consulted; without one the own connection info is returned
      if (key <= 0 || flag) {
        Object hasNext = iterator;
        // The boundaries here differ from getState: zero falls in the same group as negative keys,
        // and only a strictly positive key triggers the hasNext query.
        if (key > 0) {
          hasNext = ModelReflection.method(994942582820025147L, key).invoke(iterator, ModelReflection.noArgs());
        }
        if (!(Boolean) hasNext) {
          return (ConnectionInfo) ModelReflection.field(1048255128589801853L, key).get(this);
        }
        handler = ModelReflection.method(995004647116863405L, key).invoke(iterator, ModelReflection.noArgs());
      }
      // The first handler's connection info is obtained with infoKey; the instance field is used
      // only when the collection is empty.
      ConnectionInfo info = (ConnectionInfo) ModelReflection.method(959287377820920849L, key).invoke((LicenseFlags) handler, ModelReflection.args(infoKey));
      return info;
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * The caller's key is used only to derive loaderKey for the outer call; the supplier ignores it
   * and uses its own fixed innerKey.
   */
  @Override
  public @NotNull Deferred loadDeferredItems(long key) {
    long loaderKey = key ^ 0x4b9be389cd54L;
    try {
      // The supplier walks every handler in the reflected collection, collects one result per
      // handler, and returns the list.
      Supplier<List> loader = () -> {
        try {
          // A fixed seed, so every run of the supplier uses the same derived itemKey and awaitKey
          // no matter which key the caller passed.
          long innerKey = 112378565300999L;
          long itemKey = innerKey ^ 0x40ef2ddfe0f0L;
          long awaitKey = innerKey ^ 0x6547b5b8f508L;
          // Read once per supplier run; when true, the loop below returns after the first handler.
          boolean local = LicenseFlags.checkFlagAlt();
          // SmartList suits the common case of zero or one element; it is filled only through a
          // reflected add-style call below.
          SmartList list = new SmartList();
          Object values = ModelReflection.method(1232544090200997421L, innerKey)
            .invoke(ModelReflection.field(1232378518810220152L, innerKey).get(
              this), ModelReflection.noArgs());
          Iterator iterator = (Iterator) ModelReflection.method(1322416750595951990L, innerKey).invoke(values, ModelReflection.noArgs());
          while ((Boolean) ModelReflection.method(1322884111249616046L, innerKey).invoke(iterator, ModelReflection.noArgs())) {
            LicenseFlags handler = (LicenseFlags) ModelReflection.method(1322822862493214776L, innerKey).invoke(iterator, ModelReflection.noArgs());
            Deferred item =
              (Deferred) ModelReflection.method(1363415446967031878L, innerKey).invoke(handler,
                                                                                      ModelReflection.args(
                                                                                        itemKey));
            // This static reflected call receives the item before getCompleted is read;
            // Deferred.getCompleted throws IllegalStateException if the value is not yet complete,
            // so the order matters.
            ModelReflection.method(1225014056024485858L, innerKey).invoke(null,
                                                                          ModelReflection.args(awaitKey,
                                                                                               item));
            // With the alternate flag set, the list is returned before anything is added, so the
            // result in that case is an empty list.
            if (local) {
              return list;
            }
            // Each completed value is added in iteration order, so the list follows the order of
            // the handler collection.
            ModelReflection.method(1326823254998870017L, innerKey).invoke(list, ModelReflection.args(item.getCompleted()));
          }
          return list;
        }
        catch (InvocationTargetException e) {
          throw rethrow(e.getTargetException());
        }
        catch (Throwable throwable) {
          throw rethrow(throwable);
        }
      };
      // The supplier is passed together with GlobalScope to a static reflected call, and the
      // Deferred that call returns is handed back unchanged.
      return (Deferred) ModelReflection.method(-1015468247814787363L,
                                               key).invoke(null, ModelReflection.args(loaderKey,
                                                                                      GlobalScope.INSTANCE,
                                                                                      loader));
    }
    catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Only a strictly positive key schedules anything; for zero or a negative key the call does
   * nothing.
   */
  public static void runOnEdt(Future future, @NotNull long key, @NotNull AppListener listener) {
    try {
      if (key > 0) {
        // invokeLater queues the EdtRunnable on the Swing event dispatch thread and returns at
        // once, so the listener runs after this method has returned.
        SwingUtilities.invokeLater(new EdtRunnable(future, listener));
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Filled by the static initializer with 13 entries in their still-encoded form; decodeString
   * reads each one by index.
   */
  private static final String[] encryptedStrings;
  /**
   * A lazily filled cache, parallel to encryptedStrings: a slot stays null until decodeString
   * first handles that index.
   */
  private static final String[] decodedStrings;

  // decrypts the string table, then creates the session key from it
  static {
    long seed = 132122420524601L;

    // The table has room for 13 entries, so both encoded segments together must contain at most 13
    // chunks.
    String[] decodedEntries = new String[13];
    int currentPosition = 0;

    String encodedData = "";
    int totalLength = encodedData.length();
    // The first chunk's length is fixed at 5; after that, the character just past each chunk gives
    // the length of the next one.
    char chunkSize = 5;
    // Starting at -1 lets the pre-increment in the loop land on position 0 for the first chunk.
    int currentIndex = -1;

    outer:
    while (true) {
      // First-segment chunks are unmasked with 67 combined with the cycling value; second-segment
      // chunks use 112 instead.
      int keySegment = 67;
      currentIndex++;
      // After a chunk is consumed, currentIndex points at its length character, and the increment
      // here steps past it to the next chunk's first character.
      String stringChunk = encodedData.substring(currentIndex, currentIndex + chunkSize);
      int mode = -1;

      while (true) {
        char[] chars = stringChunk.toCharArray();
        int idx = 0;
        do {
          int transformationKey;
          // The cycling value repeats every seven characters, chosen by the character's position
          // within the chunk.
          switch (idx % 7) {
            case 0:
              transformationKey = 120;
              break;
            case 1:
              transformationKey = 2;
              break;
            case 2:
              transformationKey = 79;
              break;
            case 3:
              transformationKey = 43;
              break;
            case 4:
              transformationKey = 117;
              break;
            case 5:
              transformationKey = 21;
              break;
            default:
              transformationKey = 63;
              break;
          }

          // Each character is XORed with keySegment XOR the cycling value, so the same position
          // and segment always use the same mask.
          chars[idx] = (char) (chars[idx] ^ (keySegment ^
                                             (transformationKey)));
          idx++;
        }
        while (idx < chars.length);

        // Interning makes equal decoded entries share a single String instance.
        String decodedString = new String(chars).intern();
        // mode is -1 for the first segment and 0 for the second, which decides what happens once a
        // segment runs out.
        switch (mode) {
          case 0:
            decodedEntries[currentPosition++] = decodedString;
            // If more input remains, the next chunk length is read; break leaves only the switch,
            // so control continues within the inner loop for the next second-segment chunk.
            if ((currentIndex += chunkSize) < totalLength) {
              chunkSize = encodedData.charAt(currentIndex);
              break;
            }
            // The second segment is finished, so the tables are published and SESSION_KEY is
            // created from a decoded entry before leaving both loops.
            encryptedStrings = decodedEntries;
            decodedStrings = new String[13];
            SESSION_KEY = Key.create(
              decodeString(636606990 - (char) -24607, 636606990 - (char) -11718, (int) seed)
            );
            break outer;
          default:
            decodedEntries[currentPosition++] = decodedString;
            if ((currentIndex += chunkSize) < totalLength) {
              chunkSize = encodedData.charAt(currentIndex);
              continue outer;
            }
            // The first segment is finished, so the variables are reset for the second segment
            // with a starting chunk length of 7 and position -1.
            encodedData = "";
            totalLength = encodedData.length();
            chunkSize = 7;
            currentIndex = -1;
            break;
        }

        // Shared by both segments: it prepares the next chunk with mask base 112 and sets mode to
        // 0 so later chunks take the second-segment path.
        keySegment = 112;
        currentIndex++;
        stringChunk = encodedData.substring(currentIndex, currentIndex + chunkSize);
        mode = 0;
      }
    }
  }

  /**
   * Decodes the table entry selected by counter and line, caches it in decodedStrings, and returns
   * the cached copy on later calls.
   */
  private static String decodeString(int counter, int debugCount, int line) {
    // The index must land in 0 to 12, the size of both tables, or the array access throws; &
    // 0xffff keeps it non-negative before that check happens.
    int index = (counter ^ line ^ 0xc15) & 0xffff;
    // Once an index is cached, later calls return the stored string even when they pass a
    // different debugCount, so the first decode fixes the value.
    if (decodedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      // The low byte of the entry's first character picks the base key from a 256-case table;
      // every byte value from 0 to 255 selects some case.
      int byteCount = chars[0] & 0xFF;
      int key;
      switch (byteCount) {
        case 0:
          key = 51;
          break;

        case 1:
          key = 166;
          break;

        case 2:
          key = 189;
          break;

        case 3:
          key = 98;
          break;

        case 4:
          key = 218;
          break;

        case 5:
          key = 150;
          break;

        case 6:
          key = 245;
          break;

        case 7:
          key = 68;
          break;

        case 8:
          key = 246;
          break;

        case 9:
          key = 247;
          break;

        case 10:
          key = 135;
          break;

        case 11:
          key = 244;
          break;

        case 12:
          key = 216;
          break;

        case 13:
          key = 190;
          break;

        case 14:
          key = 106;
          break;

        case 15:
          key = 215;
          break;

        case 16:
          key = 48;
          break;

        case 17:
          key = 149;
          break;

        case 18:
          key = 115;
          break;

        case 19:
          key = 217;
          break;

        case 20:
          key = 26;
          break;

        case 21:
          key = 175;
          break;

        case 22:
          key = 212;
          break;

        case 23:
          key = 147;
          break;

        case 24:
          key = 18;
          break;

        case 25:
          key = 235;
          break;

        case 26:
          key = 211;
          break;

        case 27:
          key = 8;
          break;

        case 28:
          key = 238;
          break;

        case 29:
          key = 254;
          break;

        case 30:
          key = 174;
          break;

        case 31:
          key = 104;
          break;

        case 32:
          key = 65;
          break;

        case 33:
          key = 27;
          break;

        case 34:
          key = 183;
          break;

        case 35:
          key = 213;
          break;

        case 36:
          key = 198;
          break;

        case 37:
          key = 222;
          break;

        case 38:
          key = 15;
          break;

        case 39:
          key = 148;
          break;

        case 40:
          key = 87;
          break;

        case 41:
          key = 107;
          break;

        case 42:
          key = 138;
          break;

        case 43:
          key = 127;
          break;

        case 44:
          key = 233;
          break;

        case 45:
          key = 71;
          break;

        case 46:
          key = 139;
          break;

        case 47:
          key = 63;
          break;

        case 48:
          key = 60;
          break;

        case 49:
          key = 101;
          break;

        case 50:
          key = 44;
          break;

        case 51:
          key = 123;
          break;

        case 52:
          key = 130;
          break;

        case 53:
          key = 42;
          break;

        case 54:
          key = 79;
          break;

        case 55:
          key = 171;
          break;

        case 56:
          key = 226;
          break;

        case 57:
          key = 111;
          break;

        case 58:
          key = 59;
          break;

        case 59:
          key = 179;
          break;

        case 60:
          key = 181;
          break;

        case 61:
          key = 22;
          break;

        case 62:
          key = 134;
          break;

        case 63:
          key = 5;
          break;

        case 64:
          key = 180;
          break;

        case 65:
          key = 3;
          break;

        case 66:
          key = 156;
          break;

        case 67:
          key = 54;
          break;

        case 68:
          key = 39;
          break;

        case 69:
          key = 176;
          break;

        case 70:
          key = 140;
          break;

        case 71:
          key = 133;
          break;

        case 72:
          key = 37;
          break;

        case 73:
          key = 114;
          break;

        case 74:
          key = 251;
          break;

        case 75:
          key = 92;
          break;

        case 76:
          key = 70;
          break;

        case 77:
          key = 46;
          break;

        case 78:
          key = 72;
          break;

        case 79:
          key = 118;
          break;

        case 80:
          key = 112;
          break;

        case 81:
          key = 34;
          break;

        case 82:
          key = 249;
          break;

        case 83:
          key = 9;
          break;

        case 84:
          key = 232;
          break;

        case 85:
          key = 173;
          break;

        case 86:
          key = 159;
          break;

        case 87:
          key = 90;
          break;

        case 88:
          key = 95;
          break;

        case 89:
          key = 141;
          break;

        case 90:
          key = 84;
          break;

        case 91:
          key = 153;
          break;

        case 92:
          key = 56;
          break;

        case 93:
          key = 4;
          break;

        case 94:
          key = 19;
          break;

        case 95:
          key = 91;
          break;

        case 96:
          key = 231;
          break;

        case 97:
          key = 207;
          break;

        case 98:
          key = 29;
          break;

        case 99:
          key = 77;
          break;

        case 100:
          key = 199;
          break;

        case 101:
          key = 182;
          break;

        case 102:
          key = 11;
          break;

        case 103:
          key = 17;
          break;

        case 104:
          key = 227;
          break;

        case 105:
          key = 108;
          break;

        case 106:
          key = 64;
          break;

        case 107:
          key = 16;
          break;

        case 108:
          key = 52;
          break;

        case 109:
          key = 236;
          break;

        case 110:
          key = 73;
          break;

        case 111:
          key = 55;
          break;

        case 112:
          key = 145;
          break;

        case 113:
          key = 151;
          break;

        case 114:
          key = 128;
          break;

        case 115:
          key = 223;
          break;

        case 116:
          key = 221;
          break;

        case 117:
          key = 230;
          break;

        case 118:
          key = 7;
          break;

        case 119:
          key = 132;
          break;

        case 120:
          key = 76;
          break;

        case 121:
          key = 23;
          break;

        case 122:
          key = 200;
          break;

        case 123:
          key = 41;
          break;

        case 124:
          key = 66;
          break;

        case 125:
          key = 47;
          break;

        case 126:
          key = 102;
          break;

        case 127:
          key = 161;
          break;

        case 128:
          key = 2;
          break;

        case 129:
          key = 160;
          break;

        case 130:
          key = 113;
          break;

        case 131:
          key = 186;
          break;

        case 132:
          key = 97;
          break;

        case 133:
          key = 187;
          break;

        case 134:
          key = 62;
          break;

        case 135:
          key = 122;
          break;

        case 136:
          key = 93;
          break;

        case 137:
          key = 197;
          break;

        case 138:
          key = 109;
          break;

        case 139:
          key = 116;
          break;

        case 140:
          key = 61;
          break;

        case 141:
          key = 143;
          break;

        case 142:
          key = 36;
          break;

        case 143:
          key = 206;
          break;

        case 144:
          key = 137;
          break;

        case 145:
          key = 253;
          break;

        case 146:
          key = 58;
          break;

        case 147:
          key = 170;
          break;

        case 148:
          key = 177;
          break;

        case 149:
          key = 220;
          break;

        case 150:
          key = 146;
          break;

        case 151:
          key = 192;
          break;

        case 152:
          key = 172;
          break;

        case 153:
          key = 124;
          break;

        case 154:
          key = 1;
          break;

        case 155:
          key = 162;
          break;

        case 156:
          key = 96;
          break;

        case 157:
          key = 45;
          break;

        case 158:
          key = 165;
          break;

        case 159:
          key = 234;
          break;

        case 160:
          key = 50;
          break;

        case 161:
          key = 185;
          break;

        case 162:
          key = 94;
          break;

        case 163:
          key = 241;
          break;

        case 164:
          key = 239;
          break;

        case 165:
          key = 142;
          break;

        case 166:
          key = 152;
          break;

        case 167:
          key = 103;
          break;

        case 168:
          key = 10;
          break;

        case 169:
          key = 31;
          break;

        case 170:
          key = 57;
          break;

        case 171:
          key = 248;
          break;

        case 172:
          key = 13;
          break;

        case 173:
          key = 157;
          break;

        case 174:
          key = 75;
          break;

        case 175:
          key = 33;
          break;

        case 176:
          key = 117;
          break;

        case 177:
          key = 67;
          break;

        case 178:
          key = 167;
          break;

        case 179:
          key = 229;
          break;

        case 180:
          key = 28;
          break;

        case 181:
          key = 242;
          break;

        case 182:
          key = 20;
          break;

        case 183:
          key = 214;
          break;

        case 184:
          key = 252;
          break;

        case 185:
          key = 250;
          break;

        case 186:
          key = 205;
          break;

        case 187:
          key = 30;
          break;

        case 188:
          key = 168;
          break;

        case 189:
          key = 119;
          break;

        case 190:
          key = 202;
          break;

        case 191:
          key = 195;
          break;

        case 192:
          key = 163;
          break;

        case 193:
          key = 120;
          break;

        case 194:
          key = 203;
          break;

        case 195:
          key = 85;
          break;

        case 196:
          key = 158;
          break;

        case 197:
          key = 121;
          break;

        case 198:
          key = 237;
          break;

        case 199:
          key = 154;
          break;

        case 200:
          key = 125;
          break;

        case 201:
          key = 49;
          break;

        case 202:
          key = 126;
          break;

        case 203:
          key = 240;
          break;

        case 204:
          key = 169;
          break;

        case 205:
          key = 89;
          break;

        case 206:
          key = 81;
          break;

        case 207:
          key = 243;
          break;

        case 208:
          key = 129;
          break;

        case 209:
          key = 86;
          break;

        case 210:
          key = 25;
          break;

        case 211:
          key = 110;
          break;

        case 212:
          key = 21;
          break;

        case 213:
          key = 100;
          break;

        case 214:
          key = 69;
          break;

        case 215:
          key = 188;
          break;

        case 216:
          key = 78;
          break;

        case 217:
          key = 191;
          break;

        case 218:
          key = 12;
          break;

        case 219:
          key = 144;
          break;

        case 220:
          key = 43;
          break;

        case 221:
          key = 164;
          break;

        case 222:
          key = 53;
          break;

        case 223:
          key = 201;
          break;

        case 224:
          key = 0;

          break;
        case 225:
          key = 184;

          break;
        case 226:
          key = 208;

          break;
        case 227:
          key = 38;

          break;
        case 228:
          key = 228;

          break;
        case 229:
          key = 193;

          break;
        case 230:
          key = 14;

          break;
        case 231:
          key = 80;

          break;
        case 232:
          key = 178;

          break;
        case 233:
          key = 224;

          break;
        case 234:
          key = 74;

          break;
        case 235:
          key = 24;

          break;
        case 236:
          key = 136;

          break;
        case 237:
          key = 83;

          break;
        case 238:
          key = 225;

          break;
        case 239:
          key = 99;

          break;
        case 240:
          key = 82;

          break;
        case 241:
          key = 194;

          break;
        case 242:
          key = 6;

          break;
        case 243:
          key = 131;

          break;
        case 244:
          key = 35;

          break;
        case 245:
          key = 219;

          break;
        case 246:
          key = 209;

          break;
        case 247:
          key = 196;

          break;
        case 248:
          key = 210;

          break;
        case 249:
          key = 32;

          break;
        case 250:
          key = 255;

          break;
        case 251:
          key = 40;

          break;
        case 252:
          key = 204;

          break;
        case 253:
          key = 155;

          break;
        case 254:
          key = 88;

          break;
        default:
          key = 105;

          break;
      }
      // Only the low 16 bits of debugCount XOR line matter: the low byte seeds the even-position
      // key and the next byte seeds the odd-position key.
      int mixed = debugCount ^ line;
      // The subtraction can go negative and is wrapped back into 0 to 255; for example, a low byte
      // of 10 minus a base key of 51 gives -41, which becomes 215.
      int sparseKey = (mixed & 0xFF) - key;
      if (sparseKey < 0) {
        sparseKey += 256;
      }
      int denseKey = ((mixed & 0xFFFF) >>> 8) - key;
      if (denseKey < 0) {
        denseKey += 256;
      }
      // even positions and odd positions run separate rolling keys
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ sparseKey);
          // Rotates the 8-bit key right by 3 and XORs in the character just produced, so each even
          // character affects the mask for the next even one; for example, key 1 rotates to 32
          // before the XOR.
          sparseKey = ((sparseKey >>> 3 | sparseKey << 5) ^ chars[position]) & 0xFF;
        }
        else {
          chars[position] = (char) (chars[position] ^ denseKey);
          // Same rolling rule for odd positions, kept separate so the two interleaved streams do
          // not affect each other.
          denseKey = ((denseKey >>> 3 | denseKey << 5) ^ chars[position]) & 0xFF;
        }
      }
      // The interned result is stored before it is returned, so a table entry is decoded at most
      // once when only one thread uses it.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of type erasure the cast to T is never checked, so any throwable, checked or not,
    // leaves unchanged; the RuntimeException return type lets callers write throw rethrow(...),
    // though the method never returns normally.
    throw (T) thrown;
  }

}
