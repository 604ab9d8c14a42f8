/*
 * Keeps the handlers tied to one ConnectionInfo owner and tracks which of them is current. The
 * protected constructor builds the handler collection: it may narrow the given collection with
 * reflected filter calls, driven by Flags and by checks on the owner's model, or swap in a list
 * returned by a static reflected call. Most accessors reach fields and delegated values through
 * ModelReflection.method or ModelReflection.field, keyed by the long modelId argument, and call a
 * reflected static error method when a result is null. setCurrentHandler swaps the current
 * handler, may load an asset into the new one, and releases the one it replaced according to its
 * type. Message text comes from a table built once at class initialisation and decoded on demand
 * by decodeString.
 */
package com.intellij.ide.remote;

import com.intellij.assets.model.Asset;
import com.intellij.ide.remote.ConnectionInfo;
import com.intellij.ide.remote.Handler;
import com.intellij.ide.remote.ModelLoadHandler;
import com.intellij.ide.remote.Settings;
import com.intellij.openapi.diagnostic.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import com.jetbrains.codeWithMe.model.ModelReflection;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SessionHandlers {
  /**
   * Assigned only by the protected constructor, after its null check on the owner argument.
   */
  @NotNull
  private final ConnectionInfo owner;

  /**
   * Set once by the protected constructor to the chosen collection: the given one, that collection
   * after one or two filter passes, or the list from the static defaults call.
   */
  @NotNull
  private final Collection<Handler<?>> handlers;

  /**
   * Volatile, so a write made on one thread is seen by later reads on other threads without
   * locking; it stays null until something assigns it.
   */
  @Nullable
  private volatile Handler<?> currentHandler;

  /**
   * Holds the Flags passed to the constructor unchanged; it is package-visible, not private.
   */
  final Flags flags;
  /**
   * Fifteen entries, filled once by the static initialiser; decodeString reads them by index and
   * never writes them.
   */
  private static final String[] strings;
  /**
   * Same size as strings; slot n stays null until decodeString first produces the decoded form of
   * strings[n], then holds it for every later call.
   */
  private static final String[] stringCache;

  // fills the encoded string table, chunk by chunk
  static {
    // Fixed capacity of fifteen entries; index counts how many have been stored and picks the next
    // free slot.
    String[] decoded = new String[15];
    int index = 0;
    String source = "";
    int sourceLength = "".length();
    // The first chunk has a fixed length of 3; every later length is read from the character that
    // directly follows the previous chunk.
    char chunkLength = 3;
    // Starts at -1 because every pass increments pos before cutting a chunk, so the first chunk
    // begins at offset 0.
    int pos = -1;
    outer:
    for (;;) {
      // Seed for chunks of the first source; chunks of the second source use 69 instead, set near
      // the end of the inner loop.
      int seed = 60;
      pos++;
      String chunk = source.substring(pos, pos + chunkLength);
      int mode = -1;
      for (;;) {
        char[] chars = chunk.toCharArray();
        int k = 0;
        do {
          int key;
          // The key cycles through seven values by position, so the character at position 7 uses
          // the same key as position 0, and each character is XORed with seed ^ key.
          switch (k % 7) {
            case 0:
              key = 18;
              break;
            case 1:
              key = 96;
              break;
            case 2:
              key = 101;
              break;
            case 3:
              key = 24;
              break;
            case 4:
              key = 94;
              break;
            case 5:
              key = 63;
              break;
            default:
              key = 58;
              break;
          }
          chars[k] = (char) (chars[k] ^ (seed ^ key));
          k++;
        } while (k < chars.length);
        // Interned, so equal entries share a single String instance.
        String value = new String(chars).intern();
        // mode is -1 while reading the first source and 0 while reading the second; the two
        // branches differ only in where control goes once a source runs out.
        switch (mode) {
          case 0:
            decoded[index++] = value;
            // Example: a chunk read at pos 4 with length 5 moves pos to 9; if 9 is still inside
            // the source, the character at 9 gives the next chunk's length and the loop goes on.
            if ((pos += chunkLength) < sourceLength) {
              chunkLength = source.charAt(pos);
              break;
            }
            break outer;
          // First source: after storing the value, either move to the next chunk through the outer
          // loop, or, when the source is used up, switch to the second source below.
          default:
            decoded[index++] = value;
            if ((pos += chunkLength) < sourceLength) {
              chunkLength = source.charAt(pos);
              continue outer;
            }
            // Resets the cursor to read the second source, with a first chunk length of 10 and pos
            // back at -1.
            source = "";
            sourceLength = "".length();
            chunkLength = '\n';
            pos = -1;
            break;
        }
        // From here on, chunks come from the second source with seed 69 and mode 0, so reaching
        // its end leaves both loops.
        seed = 69;
        pos++;
        chunk = source.substring(pos, pos + chunkLength);
        mode = 0;
      }
    }
    // Published only after every chunk is stored, so the finished table is visible once class
    // initialisation completes.
    strings = decoded;
    stringCache = new String[15];
  }

  /**
   * Convenience constructor: it builds the four default handlers and passes them to the protected
   * constructor.
   */
  SessionHandlers(@NotNull Flags userFlags,
                  long modelId, 
                  ConnectionInfo into
  ) { 
    // The owner is checked inside the argument list because nothing may run before this(...). Each
    // handler and the delegate get modelId XOR a different constant. List.of returns an
    // unmodifiable list and rejects null elements.
    this(userFlags, checkOwner(into), modelId ^ 0x1a8bb7b53649L,
    List.of(
      new FolderItem(into, userFlags, modelId ^ 0x2b5dea16ed34L),
      new FileItem(userFlags, into, modelId ^ 0x7c0c0e9e7928L),
      new PersistentAssetCache(into, userFlags, modelId ^ 0x68fb8ac1dc58L),
      new CloseHandler(into, modelId ^ 0x2b792053e19aL)
    ));
  }

  // null check that has to run before the delegating constructor call
  private static ConnectionInfo checkOwner(ConnectionInfo from) {
    if (from == null) {
      // throwArgumentError throws on every path, so the return below is reached only when from is
      // non-null.
      throwArgumentError(0);
    }
    return from;
  }

  /**
   * Chooses the handler collection in three stages: an optional filter with isLifecycleHandler
   * when Flags.enabled() is set and the first model check fails, an optional filter with
   * isCompositeHandler when the latest check is false, and finally a static check that can replace
   * the whole result with a default list.
   */
  protected SessionHandlers(
    @NotNull Flags userFlags,
    @NotNull ConnectionInfo into, 
    long modelId, 
    Collection unsafeHandlers
  ) {
    try {
      // Each reflected call gets its own key, made by XORing modelId with a fixed constant.
      long modelKey = modelId ^ 0x23e701130a17L;
      long checkKey = modelId ^ 0x6b2f5d70d3c2L;
      long recheckKey = modelId ^ 0x2915a0816df2L;
      long defaultsKey = modelId ^ 0xf7390a29216L;
      // Read once, so every branch in this constructor sees the same flag value.
      boolean enabled = Flags.enabled();
      // The argument index picks the message parts in throwArgumentError: 1 for the owner and 2
      // for the collection.
      if (into == null) {
        throwArgumentError(1);
      }

      if (unsafeHandlers == null) {
        throwArgumentError(2);
      }

      // Fields are assigned before any reflected call, because calls that take this may read them.
      this.flags = userFlags;
      this.owner = into;
      Object[] modelArgs = ModelReflection.args(modelKey);
      Method modelMethod = ModelReflection.method(1623946321842152923L, modelId);
      Object model;
      try {
        model = modelMethod.invoke(into, modelArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflection wrapper so the callee's own exception propagates, and the outer
        // catch rethrows it unchanged; every reflected call below repeats this pattern.
        throw e.getTargetException();
      }
      // The first check runs on the model returned from the owner; its Boolean result is unboxed,
      // and it decides whether the first filter pass happens.
      Object[] checkArgs = ModelReflection.args(checkKey);
      Method checkMethod = ModelReflection.method(1539215762057131892L, modelId);
      boolean checkResult;
      try {
        checkResult = (Boolean) checkMethod.invoke(model, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (enabled) {
        if (!checkResult) {
          Object[] streamArgs = ModelReflection.noArgs();
          Method streamMethod = ModelReflection.method(1539255223841728992L, modelId);
          Object stream;
          try {
            stream = streamMethod.invoke(unsafeHandlers, streamArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Three reflected steps: a no-arg call on the collection, a call on its result that
          // takes the isLifecycleHandler predicate, and a no-arg call whose result, cast to List,
          // replaces unsafeHandlers.
          Object[] filterArgs = ModelReflection.args((Predicate<Handler>) SessionHandlers::isLifecycleHandler);
          Method filterMethod = ModelReflection.method(1539131124127707240L, modelId);
          Object filtered;
          try {
            filtered = filterMethod.invoke(stream, filterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] listArgs = ModelReflection.noArgs();
          Method listMethod = ModelReflection.method(1539381498699350956L, modelId);
          try {
            unsafeHandlers = (List) listMethod.invoke(filtered, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The owner's model is fetched again, and a second check on it overwrites checkResult, so
        // the later filter pass depends on this recheck rather than on the first one.
        Object[] ownerModelArgs = ModelReflection.args(modelKey);
        Method ownerModelMethod = ModelReflection.method(1623946321842152923L, modelId);
        Object ownerModel;
        try {
          ownerModel = ownerModelMethod.invoke(into, ownerModelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] recheckArgs = ModelReflection.args(recheckKey);
        Method recheckMethod = ModelReflection.method(1536580484721571548L, modelId);
        try {
          checkResult = (Boolean) recheckMethod.invoke(ownerModel, recheckArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // The same three-step filter runs with isCompositeHandler, on whichever collection the
      // earlier steps left.
      if (!checkResult) {
        Object[] streamArgs = ModelReflection.noArgs();
        Method streamMethod = ModelReflection.method(1539255223841728992L, modelId);
        Object stream;
        try {
          stream = streamMethod.invoke(unsafeHandlers, streamArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] filterArgs = ModelReflection.args((Predicate<Handler>) SessionHandlers::isCompositeHandler);
        Method filterMethod = ModelReflection.method(1539131124127707240L, modelId);
        Object filtered;
        try {
          filtered = filterMethod.invoke(stream, filterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] listArgs = ModelReflection.noArgs();
        Method listMethod = ModelReflection.method(1539381498699350956L, modelId);
        try {
          unsafeHandlers = (List) listMethod.invoke(filtered, listArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Collection result;
      try {
        Object[] currentModelArgs = ModelReflection.args(modelKey);
        Method currentModelMethod = ModelReflection.method(1623946321842152923L, modelId);
        Object currentModel;
        try {
          currentModel = currentModelMethod.invoke(into, currentModelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A static reflected call takes defaultsKey and the owner's current model; a true result
        // discards the filtered collection.
        Object[] defaultsCheckArgs = ModelReflection.args(defaultsKey, currentModel);
        Method defaultsCheckMethod = ModelReflection.method(1536668669160861004L, modelId);
        boolean useDefaults;
        try {
          useDefaults = (Boolean) defaultsCheckMethod.invoke(null, defaultsCheckArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (useDefaults) {
          Object[] defaultsArgs = ModelReflection.noArgs();
          Method defaultsMethod = ModelReflection.method(1641287694616763716L, modelId);
          try {
            result = (List) defaultsMethod.invoke(null, defaultsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          // Without defaults, the handlers are the collection as narrowed above, or as passed in
          // when no filter ran.
          result = unsafeHandlers;
        }
      } catch (IllegalArgumentException e) {
        // passThrough returns the exception unchanged, so it reaches the outer catch and is
        // rethrown as is.
        throw passThrough(e);
      }
      this.handlers = result;
    } catch (Throwable throwable) {
      // Any Throwable, checked or not, leaves the constructor unchanged and unwrapped.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Reads a reflected field of this, then calls a method on that value with settingsKey to get the
   * Settings.
   */
  @NotNull
  public Settings getSettings(
    long modelId
  ) {
    try {
      long settingsKey = modelId ^ 0x35d819619391L;
      Object target = ModelReflection.field(-8298094924859472914L, modelId).get(this);
      Object[] settingsArgs = ModelReflection.args(settingsKey);
      Method settingsMethod = ModelReflection.method(-8138148922254771107L, modelId);
      Settings settings;
      try {
        settings = (Settings) settingsMethod.invoke(target, settingsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The null check runs only for a positive modelId; the static error call then receives 3.
      if (modelId > 0L && settings == null) {
        Object[] errorArgs = ModelReflection.args(3);
        Method errorMethod = ModelReflection.method(-8298460808494813681L, modelId);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return settings;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Two-step lookup: a reflected method on this gives a source object, and a second reflected
   * method on that object gives the name.
   */
  @NotNull 
  public String name(
    long modelId
  ) {
    try {
      long sourceKey = modelId ^ 0x4a933dac42f2L;
      long nameKey = modelId ^ 0x3d279dc6db80L;
      Object[] sourceArgs = ModelReflection.args(sourceKey);
      Method sourceMethod = ModelReflection.method(-3610282067500801241L, modelId);
      Object source;
      try {
        source = sourceMethod.invoke(this, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] nameArgs = ModelReflection.args(nameKey);
      Method nameMethod = ModelReflection.method(-3622631297777742309L, modelId);
      String name;
      try {
        name = (String) nameMethod.invoke(source, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Unlike getSettings, the check here also runs for modelId 0; the error call receives 4.
      if (modelId >= 0L && name == null) {
        Object[] errorArgs = ModelReflection.args(4);
        Method errorMethod = ModelReflection.method(-3591696227101168387L, modelId);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return name;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Same two-step lookup as name, but with a fixed id in place of a parameter.
   */
  @NotNull 
  public String getLabel(
    
  ) {
    try {
      long modelId = 7951108785736L;
      long sourceKey = modelId ^ 0x300a92774885L;
      long labelKey = modelId ^ 0x7bb418b3f306L;
      Object[] sourceArgs = ModelReflection.args(sourceKey);
      Method sourceMethod = ModelReflection.method(-4065966443601204912L, modelId);
      Object source;
      try {
        source = sourceMethod.invoke(this, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] labelArgs = ModelReflection.args(labelKey);
      Method labelMethod = ModelReflection.method(-4051235569946702609L, modelId);
      String label;
      try {
        label = (String) labelMethod.invoke(source, labelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // No modelId guard here, so a null label always leads to the error call with 5.
      if (label == null) {
        Object[] errorArgs = ModelReflection.args(5);
        Method errorMethod = ModelReflection.method(-4300724519047453046L, modelId);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return label;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Two-step lookup like name: source object first, then a Date from it; the null check runs only
   * for a positive modelId and passes 6.
   */
  @NotNull 
  public Date useTimestamp(
    long modelId
  ) {
    try {
      long sourceKey = modelId ^ 0x2812faeb4ce6L;
      long timestampKey = modelId ^ 0x565eab5fc286L;
      Object[] sourceArgs = ModelReflection.args(sourceKey);
      Method sourceMethod = ModelReflection.method(-4794208184908054345L, modelId);
      Object source;
      try {
        source = sourceMethod.invoke(this, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] timestampArgs = ModelReflection.args(timestampKey);
      Method timestampMethod = ModelReflection.method(-4717834514921927469L, modelId);
      Date timestamp;
      try {
        timestamp = (Date) timestampMethod.invoke(source, timestampArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (modelId > 0L && timestamp == null) {
        Object[] errorArgs = ModelReflection.args(6);
        Method errorMethod = ModelReflection.method(-4717931567306679204L, modelId);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return timestamp;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Reads the owner through a reflected field rather than directly; a null result with a positive
   * modelId leads to the error call with 7.
   */
  @NotNull 
  public ConnectionInfo getOwner(
    long modelId
  ) {
    try {
      ConnectionInfo connection = (ConnectionInfo) ModelReflection.field(-981101563037352613L, modelId).get(this);
      if (modelId > 0L && connection == null) {
        Object[] errorArgs = ModelReflection.args(7);
        Method errorMethod = ModelReflection.method(-981606398116884294L, modelId);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return connection;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * A reflected method on this yields a Handler, and for a positive modelId a no-arg method on
   * that handler yields the Asset.
   */
  @Nullable 
  public Asset getModel(
    long modelId
  ) {
    try {
      long handlerKey = modelId ^ 0x77f8bc245426L;
      boolean enabled = Flags.enabled();
      Object[] handlerArgs = ModelReflection.args(handlerKey);
      Method handlerMethod = ModelReflection.method(-5215302829580155602L, modelId);
      Handler handler;
      try {
        handler = (Handler) handlerMethod.invoke(this, handlerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object model = handler;
      if (modelId > 0L) {
        // With Flags.enabled() set, a missing handler gives null rather than a call on null.
        if (enabled && handler == null) {
          return null;
        }
        Object[] modelArgs = ModelReflection.noArgs();
        Method modelMethod = ModelReflection.method(-5249578859995091158L, modelId);
        try {
          model = modelMethod.invoke(handler, modelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (Asset) model;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Plain reflected field read with no null check, matching the nullable return.
   */
  @Nullable 
  public Handler getCurrentHandler(
    long modelId
  ) {
    try {
      return (Handler) ModelReflection.field(-2285782927162641676L, modelId).get(this);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Stores targetHandler first, then optionally loads an asset into it, then releases the previous
   * handler; the order means the new handler is already current while the load runs.
   */
  public void setCurrentHandler(
    @Nullable Handler targetHandler,
    long modelId,
    boolean dispose
  ) {
    try {
      long loadKey = modelId ^ 0xe7e71ed87f7L;
      long reportTargetKey = modelId ^ 0x52b4b9568d75L;
      long reportSourceKey = modelId ^ 0x7b40871236a7L;
      long reportKey = modelId ^ 0x5e0e7cb102a2L;
      long readyKey = modelId ^ 0x386ef2122288L;
      long cacheReleaseKey = modelId ^ 0x3576563affaaL;
      // cacheReleaseKey and releaseKey use the same constant, so for any modelId the two are
      // equal.
      long releaseKey = modelId ^ 0x3576563affaaL;
      boolean enabled = Flags.enabled();
      // The old value is read before the write below; otherwise the release step would see the new
      // handler instead of the replaced one.
      Handler previous = (Handler) ModelReflection.field(-5011587149502797632L, modelId).get(this);
      ModelReflection.field(-5011587149502797632L, modelId).set(this, targetHandler);

      // Without Flags.enabled(), dispose alone decides the load. With the flag and dispose set, a
      // negative modelId returns right after the swap, and otherwise only a ModelLoadHandler gets
      // a load. Example: flag set, dispose true, and a FileItem target means no load.
      boolean loadAsset = dispose;
      if (enabled && dispose) {
        if (modelId < 0L) {
          return;
        }
        loadAsset = targetHandler instanceof ModelLoadHandler;
      }

      if (loadAsset) {
        Object[] assetArgs = ModelReflection.noArgs();
        Method assetMethod = ModelReflection.method(-5100387411081584328L, modelId);
        Asset asset;
        try {
          // The asset comes from a no-arg reflected call on the new handler, made outside the
          // AssetException handler, so its failures propagate.
          asset = (Asset) assetMethod.invoke(targetHandler, assetArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        try {
          // Because the target exception is unwrapped, an AssetException thrown inside the load
          // method reaches the handler below.
          ModelLoadHandler loadHandler = (ModelLoadHandler) targetHandler;
          Object[] loadArgs = ModelReflection.args(asset, loadKey);
          Method loadMethod = ModelReflection.method(-5011602827553994450L, modelId);
          try {
            loadMethod.invoke(loadHandler, loadArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (AssetException exception) {
          // The logger comes from a static reflected field, so null is passed as the receiver.
          Logger logger = (Logger) ModelReflection.field(-5065611169050046264L, modelId).get(null);
          String message = exception.getMessage();
          // With Flags.enabled() set, a null message is replaced by a text from the string table,
          // so the logged line never ends in the word null.
          if (enabled) {
            message = message != null
                      ? exception.getMessage()
                      : decodeString(1449634200 - (char) -10350, 1449503130 + (char) -3099, (int) modelId);
          }
          // Logs a table prefix plus the message, together with the exception; after that, the
          // failure is reported and the method goes on to release the old handler.
          logger.error(decodeString(1449634200 - (char) -10351, -1449503130 + -(char) -6736, (int) modelId)
                       + message, exception);
          // Reporting takes three reflected calls: a target from a field of this, a source from a
          // method on this, and a report call that receives reportKey, that source and the
          // exception.
          Object reportOwner = ModelReflection.field(-5011422433006339736L, modelId).get(this);
          Object[] reportTargetArgs = ModelReflection.args(reportTargetKey);
          Method reportTargetMethod = ModelReflection.method(-5107269210340194056L, modelId);
          Object reportTarget;
          try {
            reportTarget = reportTargetMethod.invoke(reportOwner, reportTargetArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] reportSourceArgs = ModelReflection.args(reportSourceKey);
          Method reportSourceMethod = ModelReflection.method(-5066406344553621646L, modelId);
          Object reportSource;
          try {
            reportSource = reportSourceMethod.invoke(this, reportSourceArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] reportArgs = ModelReflection.args(reportKey, reportSource, exception);
          Method reportMethod = ModelReflection.method(-5011507362049126992L, modelId);
          try {
            reportMethod.invoke(reportTarget, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // Setting the handler that is already current skips the release, so the handler is not
      // released while still in use.
      if (enabled && modelId >= 0L && previous == targetHandler) {
        return;
      }

      // release the handler that was replaced
      boolean matches = previous instanceof ReadyHandler;
      // Only the first matching type is handled: ReadyHandler, then PersistentAssetCache, then
      // FileItem, then CloseHandler, and each match returns right after its release call. A null
      // previous handler matches none of them.
      if (modelId >= 0L && enabled) {
        if (matches) {
          ReadyHandler readyHandler = (ReadyHandler) previous;
          Object[] readyArgs = ModelReflection.args(readyKey);
          Method readyMethod = ModelReflection.method(-5044829779949281538L, modelId);
          try {
            readyMethod.invoke(readyHandler, readyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A ReadyHandler gets a single reflected call with readyKey and nothing else.
          return;
        }
        // PersistentAssetCache is released with a null first argument and cacheReleaseKey.
        matches = previous instanceof PersistentAssetCache;
        if (matches) {
          PersistentAssetCache persistentCache = (PersistentAssetCache) previous;
          Object[] cacheArgs = ModelReflection.args(null, cacheReleaseKey);
          Method cacheMethod = ModelReflection.method(-5111706521659871023L, modelId);
          try {
            cacheMethod.invoke(persistentCache, cacheArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        matches = previous instanceof FileItem;
      }
      if (enabled) {
        if (matches) {
          // FileItem and CloseHandler are released through the same reflected method id with a
          // null first argument and releaseKey.
          FileItem fileItem = (FileItem) previous;
          Object[] fileArgs = ModelReflection.args(null, releaseKey);
          Method fileMethod = ModelReflection.method(-5052834114252730593L, modelId);
          try {
            fileMethod.invoke(fileItem, fileArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        if (modelId < 0L) {
          return;
        }
        matches = previous instanceof CloseHandler;
      }
      if (!matches) {
        return;
      }
      // Reached only when the last type test set matches to true.
      CloseHandler closeHandler = (CloseHandler) previous;
      Object[] closeArgs = ModelReflection.args(null, releaseKey);
      Method closeMethod = ModelReflection.method(-5052834114252730593L, modelId);
      try {
        closeMethod.invoke(closeHandler, closeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Reflected read of the handlers field; a null result with a positive modelId leads to the error
   * call with 8.
   */
  @NotNull 
  public Collection getHandlers(
    long modelId
  ) {
    try {
      Collection collection = (Collection) ModelReflection.field(1135044818235202325L, modelId).get(this);
      if (modelId > 0L && collection == null) {
        Object[] errorArgs = ModelReflection.args(8);
        Method errorMethod = ModelReflection.method(1135746613740498200L, modelId);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return collection;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Walks the handler collection obtained from a reflected method on this, in its iterator's
   * order. With a positive modelId and Flags.direct() false, it returns the first handler whose
   * class handlerType accepts, or null once the iterator runs out.
   */
  public Handler findHandler(
    long modelId, 
    Class handlerType
  ) {
    try {
      long handlersKey = modelId ^ 0x7a26f66633e8L;
      // Read once before the loop, so every element is judged under the same setting.
      boolean direct = Flags.direct();
      Object[] handlersArgs = ModelReflection.args(handlersKey);
      Method handlersMethod = ModelReflection.method(4603839715563329590L, modelId);
      Object handlerList;
      try {
        handlerList = handlersMethod.invoke(this, handlersArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = ModelReflection.noArgs();
      // Iteration also runs through reflected calls: first the iterator, then a hasNext check and
      // a next call on every pass.
      Method iteratorMethod = ModelReflection.method(4570883686154199107L, modelId);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(handlerList, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object found;
      while (true) {
        Object[] hasNextArgs = ModelReflection.noArgs();
        Method hasNextMethod = ModelReflection.method(4570860527116321179L, modelId);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          return null;
        }
        Object[] nextArgs = ModelReflection.noArgs();
        Method nextMethod = ModelReflection.method(4570798595711255821L, modelId);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Handler handler = (Handler) next;
        // found defaults to handlerType and is overwritten by the cast handler when a match is
        // found.
        found = handlerType;
        if (modelId < 0L) {
          break;
        }
        // Example: searching for FileItem in a list where only the second element is assignable
        // skips the first one and returns the second, cast to handlerType.
        if (!direct) {
          boolean assignable = handlerType.isAssignableFrom(handler.getClass());
          if (modelId <= 0L) {
            if (assignable) {
              return null;
            }
            continue;
          }
          if (!assignable) {
            continue;
          }
        }
        // With Flags.direct() set, the type test is skipped, so the first element is cast and
        // returned; the cast throws if its type does not fit.
        found = handlerType.cast(handler);
        break;
      }
      return (Handler) found;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Filter predicate for the constructor: with Flags.direct() set it matches FileItem instances,
   * and without it the result is inverted so it matches everything else.
   */
  private static boolean isCompositeHandler(
    Handler h
  ) {
    long modelId = 96034259980015L;
    boolean members = Flags.direct();
    boolean matches = h instanceof FileItem;
    if (!members) {
      matches = !matches;
    }
    return matches;
  }

  /**
   * Same as isCompositeHandler but tests FolderItem: a match with Flags.direct() set, and the
   * reverse without it.
   */
  private static boolean isLifecycleHandler(
    Handler h
  ) {
    long modelId = 59681411375197L;
    boolean members = Flags.direct();
    boolean matches = h instanceof FolderItem;
    if (!members) {
      matches = !matches;
    }
    return matches;
  }

  /**
   * Builds a message with String.format from table strings and always throws:
   * IllegalStateException for n from 3 to 8, and IllegalArgumentException for any other n.
   */
  private static void throwArgumentError(int n) {
    long modelId = 12519778145215L;
    boolean enabled = Flags.enabled();
    String format;
    // Cases 3 to 8 share one format string, and every other n uses a second one.
    switch (n) {
      case 3: 
      case 4: 
      case 5: 
      case 6: 
      case 7: 
      case 8: {
        format = decodeString(-51510510 - 18754, 51510510 + 17873, (int)modelId);
        break;
      }
      default: {
        format = decodeString(-51510510 - 18753, 51510510 + 10461, (int)modelId);
      }
    }
    int member = n;
    // With Flags.enabled() set, the argument array has two slots for 3 to 8 and three slots
    // otherwise, matching the placeholders the format string needs.
    if (enabled) {
      switch (member) {
        case 3: 
        case 4: 
        case 5: 
        case 6: 
        case 7: 
        case 8: {
          member = 2;
          break;
        }
        default: {
          member = 3;
        }
      }
    }
    Object[] parameters = new Object[member];
    // The first argument has three variants: one for n = 2, one shared by 3 to 8, and one for
    // every other n.
    if (enabled) switch (n) {
      case 2: {
        parameters[0] = decodeString(-51510510 - 18748, -51510510 - 20775, (int)modelId);
        break;
      }
      case 3: 
      case 4: 
      case 5: 
      case 6: 
      case 7: 
      case 8: {
        parameters[0] = decodeString(-51510510 - 18749, 51510510 + 28737, (int)modelId);
        break;
      }
      default: {
        parameters[0] = decodeString(-51510510 - 18747, -51510510 - 8896, (int)modelId);
      }
    }
    // without the flag each case falls through to the next one
    switch (n) {
      default: {
        parameters[1] = decodeString(-51510510 - 18750, 51510510 + 11740, (int)modelId);
        if (enabled) break;
      }
      case 3: {
        parameters[1] = decodeString(-51510510 - 18743, 51510510 + 28218, (int)modelId);
        if (enabled) break;
      }
      case 4: {
        parameters[1] = decodeString(-51510510 - 18744, 51510510 + 29836, (int)modelId);
        if (enabled) break;
      }
      case 5: {
        parameters[1] = decodeString(-51510510 - 18745, -51510510 - 25340, (int)modelId);
        if (enabled) break;
      }
      case 6: {
        parameters[1] = decodeString(-51510510 - 18746, -51510510 - 17193, (int)modelId);
        if (enabled) break;
      }
      case 7: {
        parameters[1] = decodeString(-51510510 - 18739, -51510510 - 29719, (int)modelId);
        if (enabled) break;
      }
      case 8: {
        parameters[1] = decodeString(-51510510 - 18740, 51510510 + 16043, (int)modelId);
      }
    }
    // Only cases outside 3 to 8 fill a third argument, matching the larger array. Example with the
    // flag set: n = 1 gets the default first and second parts plus this third one and ends in
    // IllegalArgumentException, while n = 5 gets two parts and ends in IllegalStateException.
    switch (n) {
      case 3: 
      case 4: 
      case 5: 
      case 6: 
      case 7: 
      case 8: {
        break;
      }
      default: {
        parameters[2] = decodeString(-51510510 - 18741, 51510510 + 7336, (int)modelId);
      }
    }
    // Placeholders are filled in order from parameters.
    var message = String.format(format, parameters);
    switch (n) {
      case 3: 
      case 4: 
      case 5: 
      case 6: 
      case 7: 
      case 8: {
        throw new IllegalStateException(message);
      }
    }
    throw new IllegalArgumentException(message);
  }

  /**
   * Identity helper that returns its argument, so the constructor can write throw passThrough(e).
   */
  private static Exception passThrough(Exception exception) {
    return exception;
  }

  // looks up and caches an entry of the string table
  private static String decodeString(int v, int k, int modelId) {
    // Index is v ^ modelId ^ 27244, masked to its low 16 bits; callers must pick v and modelId so
    // that it falls between 0 and 14, or the array access throws.
    int n = v ^ modelId ^ 27244;
    // Decoding happens once per slot; later calls return the cached string.
    if (stringCache[n &= 65535] == null) {
      char[] chars = strings[n].toCharArray();
      // A 256-entry substitution turns the low 8 bits of the first encoded character into a byte
      // key; 255 falls to the default.
      int _key = switch (chars[0] & 255) {
        case 0 -> 244;
        case 1 -> 141;
        case 2 -> 154;
        case 3 -> 231;
        case 4 -> 80;
        case 5 -> 167;
        case 6 -> 163;
        case 7 -> 208;
        case 8 -> 170;
        case 9 -> 100;
        case 10 -> 43;
        case 11 -> 71;
        case 12 -> 175;
        case 13 -> 202;
        case 14 -> 81;
        case 15 -> 37;
        case 16 -> 29;
        case 17 -> 30;
        case 18 -> 91;
        case 19 -> 171;
        case 20 -> 39;
        case 21 -> 26;
        case 22 -> 232;
        case 23 -> 101;
        case 24 -> 188;
        case 25 -> 223;
        case 26 -> 62;
        case 27 -> 96;
        case 28 -> 229;
        case 29 -> 64;
        case 30 -> 58;
        case 31 -> 139;
        case 32 -> 72;
        case 33 -> 242;
        case 34 -> 121;
        case 35 -> 217;
        case 36 -> 19;
        case 37 -> 203;
        case 38 -> 77;
        case 39 -> 73;
        case 40 -> 210;
        case 41 -> 216;
        case 42 -> 108;
        case 43 -> 40;
        case 44 -> 45;
        case 45 -> 55;
        case 46 -> 193;
        case 47 -> 61;
        case 48 -> 234;
        case 49 -> 35;
        case 50 -> 10;
        case 51 -> 134;
        case 52 -> 28;
        case 53 -> 42;
        case 54 -> 138;
        case 55 -> 76;
        case 56 -> 235;
        case 57 -> 49;
        case 58 -> 92;
        case 59 -> 250;
        case 60 -> 136;
        case 61 -> 113;
        case 62 -> 103;
        case 63 -> 18;
        case 64 -> 228;
        case 65 -> 164;
        case 66 -> 6;
        case 67 -> 85;
        case 68 -> 13;
        case 69 -> 117;
        case 70 -> 47;
        case 71 -> 245;
        case 72 -> 88;
        case 73 -> 4;
        case 74 -> 176;
        case 75 -> 114;
        case 76 -> 162;
        case 77 -> 127;
        case 78 -> 209;
        case 79 -> 70;
        case 80 -> 227;
        case 81 -> 107;
        case 82 -> 147;
        case 83 -> 237;
        case 84 -> 124;
        case 85 -> 89;
        case 86 -> 12;
        case 87 -> 150;
        case 88 -> 1;
        case 89 -> 155;
        case 90 -> 159;
        case 91 -> 50;
        case 92 -> 33;
        case 93 -> 254;
        case 94 -> 51;
        case 95 -> 241;
        case 96 -> 247;
        case 97 -> 48;
        case 98 -> 157;
        case 99 -> 46;
        case 100 -> 87;
        case 101 -> 239;
        case 102 -> 145;
        case 103 -> 177;
        case 104 -> 25;
        case 105 -> 137;
        case 106 -> 111;
        case 107 -> 27;
        case 108 -> 243;
        case 109 -> 186;
        case 110 -> 220;
        case 111 -> 152;
        case 112 -> 67;
        case 113 -> 63;
        case 114 -> 41;
        case 115 -> 185;
        case 116 -> 94;
        case 117 -> 106;
        case 118 -> 192;
        case 119 -> 118;
        case 120 -> 212;
        case 121 -> 129;
        case 122 -> 97;
        case 123 -> 182;
        case 124 -> 130;
        case 125 -> 166;
        case 126 -> 199;
        case 127 -> 3;
        case 128 -> 82;
        case 129 -> 251;
        case 130 -> 178;
        case 131 -> 125;
        case 132 -> 233;
        case 133 -> 9;
        case 134 -> 211;
        case 135 -> 68;
        case 136 -> 187;
        case 137 -> 146;
        case 138 -> 168;
        case 139 -> 105;
        case 140 -> 180;
        case 141 -> 126;
        case 142 -> 181;
        case 143 -> 110;
        case 144 -> 0;
        case 145 -> 119;
        case 146 -> 165;
        case 147 -> 84;
        case 148 -> 135;
        case 149 -> 197;
        case 150 -> 21;
        case 151 -> 142;
        case 152 -> 22;
        case 153 -> 95;
        case 154 -> 194;
        case 155 -> 102;
        case 156 -> 23;
        case 157 -> 132;
        case 158 -> 66;
        case 159 -> 189;
        case 160 -> 169;
        case 161 -> 226;
        case 162 -> 190;
        case 163 -> 151;
        case 164 -> 238;
        case 165 -> 158;
        case 166 -> 224;
        case 167 -> 31;
        case 168 -> 98;
        case 169 -> 200;
        case 170 -> 213;
        case 171 -> 128;
        case 172 -> 149;
        case 173 -> 148;
        case 174 -> 57;
        case 175 -> 90;
        case 176 -> 222;
        case 177 -> 15;
        case 178 -> 5;
        case 179 -> 207;
        case 180 -> 172;
        case 181 -> 184;
        case 182 -> 236;
        case 183 -> 74;
        case 184 -> 93;
        case 185 -> 195;
        case 186 -> 174;
        case 187 -> 161;
        case 188 -> 83;
        case 189 -> 218;
        case 190 -> 99;
        case 191 -> 104;
        case 192 -> 36;
        case 193 -> 230;
        case 194 -> 116;
        case 195 -> 133;
        case 196 -> 214;
        case 197 -> 69;
        case 198 -> 75;
        case 199 -> 246;
        case 200 -> 173;
        case 201 -> 123;
        case 202 -> 160;
        case 203 -> 112;
        case 204 -> 153;
        case 205 -> 255;
        case 206 -> 219;
        case 207 -> 54;
        case 208 -> 8;
        case 209 -> 204;
        case 210 -> 225;
        case 211 -> 215;
        case 212 -> 38;
        case 213 -> 14;
        case 214 -> 52;
        case 215 -> 140;
        case 216 -> 60;
        case 217 -> 179;
        case 218 -> 32;
        case 219 -> 183;
        case 220 -> 143;
        case 221 -> 144;
        case 222 -> 253;
        case 223 -> 248;
        case 224 -> 86;
        case 225 -> 24;
        case 226 -> 196;
        case 227 -> 198;
        case 228 -> 2;
        case 229 -> 115;
        case 230 -> 221;
        case 231 -> 240;
        case 232 -> 59;
        case 233 -> 7;
        case 234 -> 201;
        case 235 -> 156;
        case 236 -> 191;
        case 237 -> 249;
        case 238 -> 16;
        case 239 -> 206;
        case 240 -> 131;
        case 241 -> 109;
        case 242 -> 20;
        case 243 -> 78;
        case 244 -> 122;
        case 245 -> 11;
        case 246 -> 34;
        case 247 -> 252;
        case 248 -> 79;
        case 249 -> 17;
        case 250 -> 205;
        case 251 -> 56;
        case 252 -> 65;
        case 253 -> 53;
        case 254 -> 44;
        default -> 120;
      };
      // Two starting bytes come from k ^ modelId: its low byte for even positions and its second
      // byte for odd positions, each reduced by the key.
      int mixed = k ^ modelId;
      int even = (mixed & 255) - _key;
      // Wraps the difference back into 0 to 255; for example, a low byte of 10 with a key of 20
      // gives -10, which becomes 246.
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 65535) >>> 8) - _key;
      if (odd < 0) {
        odd += 256;
      }
      for (int z = 0; z < chars.length; ++z) {
        switch (z % 2) {
          case 0 -> {
            chars[z] = (char)(chars[z] ^ even);
            // Each stream byte is rotated right by 3 within 8 bits and XORed with the character
            // just decoded, so every output character depends on the earlier ones of the same
            // parity.
            even = ((even >>> 3 | even << 5) ^ chars[z]) & 255;
          }
          default -> {
            chars[z] = (char)(chars[z] ^ odd);
            odd = ((odd >>> 3 | odd << 5) ^ chars[z]) & 255;
          }
        }
      }
      // Interned before caching, so equal table strings share one instance.
      stringCache[n] = new String(chars).intern();
    }
    return stringCache[n];
  }

  /**
   * T is inferred as an unchecked type at each call site, so any Throwable, checked ones included,
   * propagates without a throws clause; the RuntimeException return type only lets callers write
   * throw sneakyThrow(...) to end the path.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast is unchecked and has no effect at run time, so the original throwable is thrown
    // unchanged.
    throw (T)throwable;
  }

}
