/*
 * Manages paid plugin sessions for a SessionManager. The constructor indexes the manager's Handles
 * by the Project each one reports. The Backend methods then answer lookups for a ref, attach
 * handlers, stop and filter them on detach, and run a startup pass that may disable, install,
 * unload or restart plugins. Nearly every field access and call goes through ModelReflection,
 * which supplies a Field or Method from a long id together with the key argument, and the callee's
 * own exception is rethrown in place of InvocationTargetException. Many methods branch on whether
 * ref equals the Project this session returns, using stored state for that case and the descriptor
 * map for any other ref. Most bodies rethrow any Throwable unchecked through sneakyThrow, and
 * dialog and error texts come from a lazily decoded string table.
 */
package com.intellij.ide.remote;

import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.ExitResult;
import com.intellij.ide.plugins.DynamicPaidPluginsService;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.assets.model.Asset;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ModelReflection;

/**
 * Holds one session's plugin name, Project references, exit state and callback, plus a
 * Project-to-Handle map that the constructor fills and the lookup methods consult. Most behaviour
 * is reached through reflective calls whose ids are paired with a key argument, so each public
 * method takes that key and passes sub-keys derived from it by XOR with fixed constants.
 */
public class PaidPluginController extends AbstractSession implements Backend {
  /**
   * Set once in the constructor from its pluginName argument and not changed afterwards in the
   * shown code.
   */
  private final @NlsSafe String pluginName;
  private final Project pluginRef;
  /**
   * Must not be null: the constructor calls formatError(0) for a null pluginState, and formatError
   * always throws, so no instance is built with a null value.
   */
  private final @NotNull ExitResult pluginState;
  private final LicenseCallback parentRef;
  private final Project sourceRef;
  /**
   * Declared as a HashMap, so it keeps one Handle per Project key, and a second Handle reporting
   * an equal Project replaces the first. Lookups by a Project that is not a key give null, which
   * the lookup methods treat as having no handle.
   */
  private final Map<Project, Handle> descriptors = new HashMap<>();
  /**
   * Fixed for the life of the instance; the constructor sets it from the Boolean returned by a
   * static call that receives the label and a key derived from type.
   */
  private final boolean enabled;
  /**
   * Not final and not set in the constructor, so it starts as false.
   */
  private boolean checked;
  /**
   * Package-private and final; holds the SessionManager that was passed to the constructor as
   * orderedList.
   */
  final SessionManager host;
  /**
   * Intermediate decoded entries, 13 slots, published by the static initializer only after the
   * last packed entry is read. decryptString indexes into it and decodes further before use.
   */
  private static final String[] stringTable;
  /**
   * Same length as stringTable; a null slot means decryptString has not yet produced the final
   * text for that index, and a filled slot is returned as is.
   */
  private static final String[] internCache;

  // Unpacks the string table used by decryptString.
  static {
    // Entries are stored in order, with count as the next free slot, so the packed sources
    // together must yield at most 13 entries or the store runs past the end of the array.
    String[] decoded = new String[13];
    int count = 0;
    String packed = "";
    int length = ""
      .length();
    // chunk is the length of the next entry. The first length is fixed here; every later one is
    // read from the character right after the previous entry. For example, with chunk 41 and pos
    // starting at -1, the first entry spans positions 0 to 40. The next length is then read at 41,
    // and the next entry starts at 42.
    char chunk = ')';
    int pos = -1;
    decode:
    while (true) {
      // seed is the XOR base for one source: 126 while reading the first packed text, and 116 once
      // the second text is in use. Each entry of the first source resets it to 126 when control
      // returns to the decode label.
      int seed = 126;
      pos++;
      // The encoded entry is cut out by its length; its characters are then decoded in place in
      // the char array taken from it.
      String part = packed.substring(pos, pos + chunk);
      int stage = -1;
      while (true) {
        int mode = stage;
        int modeCopy = stage;
        char[] chars = part.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = seed;
        int pending;
        // pending set to 1 means test whether every character is done, and 0 means decode the
        // character at index. Either start decodes character 0 before any length test, so an entry
        // must hold at least one character.
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int maskCopy = mask;
            limit = limitCopy;
            if (limitCopy <= index) {
              // When index reaches the entry length, the buffer holds the decoded entry. It is
              // interned, so equal entries share one String instance.
              String value = new String(buffer).intern();
              int limitAlias = limit;
              // mode is -1 for the first source and 0 for the second. In both modes the entry is
              // stored and the next length is read while text remains. When the text runs out, the
              // first source switches to the second, and the second publishes both arrays and
              // leaves the initializer.
              switch (mode) {
                case 0:
                  decoded[count++] = value;
                  if ((pos += chunk) < length) {
                    chunk = packed.charAt(pos);
                    break;
                  }
                  stringTable = decoded;
                  internCache = new String[13];
                  break decode;
                default:
                  decoded[count++] = value;
                  if ((pos += chunk) < length) {
                    chunk = packed.charAt(pos);
                    continue decode;
                  }
                  // End of the first source: pos goes back to -1 and chunk becomes 26. Control
                  // then falls to the lines below, which set seed 116 and mode 0 for the second
                  // source.
                  packed = "";
                  length = ""
                    .length();
                  chunk = '\u001a';
                  pos = -1;
                  break;
              }
              // Reached after each entry stored in mode 0, and once when switching sources. The
              // next entry is cut out, and the following decode uses seed 116.
              seed = 116;
              pos++;
              part = packed.substring(pos, pos + chunk);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int maskValue = mask;
          char[] target = buffer;
          int at = index;
          while (true) {
            char[] out = target;
            int slot = at;
            int xorBase = maskValue;
            char original = target[at];
            int salt;
            // The salt cycles through seven fixed values by character position, so position 7
            // reuses the salt of position 0, and position 8 reuses that of position 1.
            switch (index % 7) {
              case 0:
                salt = 56;
                break;
              case 1:
                salt = 48;
                break;
              case 2:
                salt = 68;
                break;
              case 3:
                salt = 96;
                break;
              case 4:
                salt = 91;
                break;
              case 5:
                salt = 32;
                break;
              default:
                salt = 41;
                break;
            }
            // Each character is XORed with seed ^ salt. For example, with seed 126 at position 0
            // (salt 56), the mask is 126 ^ 56 = 70, and at position 1 (salt 48) it is 126 ^ 48 =
            // 78.
            out[slot] = (char) (original ^ (xorBase ^ salt));
            index++;
            // mask holds the seed, and both seeds used here are nonzero. So after each decoded
            // character, control returns to the length test, and the re-looping branch below is
            // taken only for a zero seed.
            if (mask != 0) {
              pending = 1;
              break;
            }
            maskValue = mask;
            target = buffer;
            at = mask;
          }
        }
      }
    }
  }

  /**
   * Builds the session around orderedList, passing null instead of label to the superclass when
   * isIgnoredLabel accepts the label. A null pluginState makes formatError(0) throw before any
   * field but the superclass state is set. The enabled flag comes from a static call on the label.
   * sourceRef comes from a call on the product object that orderedList returns. Then every Handle
   * in a collection read from orderedList is stored under the Project it reports.
   */
  public PaidPluginController(final SessionManager orderedList,
                              long type,
                              @NotNull String pluginName,
                              @NotNull Project pluginRef,
                              @NlsContexts.DetailedDescription ExitResult pluginState,
                              @NlsContexts.DetailedDescription LicenseCallback supplier,
                              String label) {
    // isIgnoredLabel is called inside the super(...) argument, before this exists, so it must be
    // static. It receives type already XORed with the same constant that is later used for
    // labelKey.
    super(orderedList, isIgnoredLabel(label, type ^ 0x280d93973d5dL) ? null : label);
    // Each sub-key is type XORed with a fixed constant; the reflective calls below receive these
    // sub-keys as arguments, while the Method lookups receive type itself.
    long labelKey = type ^ 0x280d93973d5dL;
    long productKey = type ^ 0x3e74f9586290L;
    long sourceKey = type ^ 0x65e34e59b08eL;
    long refKey = type ^ 0x24484a9705caL;
    // Read once and kept. When it is false, the do-while below ends after storing the first
    // handle, so only that handle reaches the map.
    boolean on = Flags.isOn();
    if (pluginState == null) {
      formatError(0);
    }
    host = orderedList;
    try {
      // The label and labelKey go to a static call, null being the receiver; its Boolean result is
      // unboxed, so a null result would raise NullPointerException.
      Object[] enabledArgs = ModelReflection.args(label, labelKey);
      Method enabledCall = ModelReflection.method(-8555528090756921366L, type);
      boolean isEnabled;
      try {
        isEnabled = (Boolean) enabledCall.invoke(null, enabledArgs);
      } catch (InvocationTargetException e) {
        // getTargetException hands on what the reflected method itself threw instead of the
        // reflection wrapper. Each reflective call below repeats this unwrapping, so callers see
        // the callee's own exception type.
        throw e.getTargetException();
      }
      enabled = isEnabled;
      this.pluginName = pluginName;
      this.pluginRef = pluginRef;
      this.pluginState = pluginState;
      parentRef = supplier;
      // productArgs carries only productKey. The call runs on orderedList, and its result becomes
      // the receiver of the next call, which yields the Project kept in sourceRef.
      Object[] productArgs = ModelReflection.args(productKey);
      Method productCall = ModelReflection.method(-8555483024763129549L, type);
      Object product;
      try {
        product = productCall.invoke(orderedList, productArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = ModelReflection.args(sourceKey);
      Method sourceCall = ModelReflection.method(-8448554192088163903L, type);
      Project source;
      try {
        source = (Project) sourceCall.invoke(product, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.sourceRef = source;
      // The handle source is a field value of orderedList read by id. It is walked through
      // reflective iterator, hasNext and next calls, and each call is looked up again on every
      // step.
      Object handles = ModelReflection.field(-8441986321707686909L, type).get(orderedList);
      Object[] iteratorArgs = ModelReflection.noArgs();
      Method iteratorCall = ModelReflection.method(-8474315513029349535L, type);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorCall.invoke(handles, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      do {
        Object[] hasNextArgs = ModelReflection.noArgs();
        Method hasNextCall = ModelReflection.method(-8477004458467904338L, type);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextCall.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The usual way out of the constructor: once hasNext reports false, every handle seen so
        // far is already in the map.
        if (!hasNext) {
          return;
        }
        Object[] nextArgs = ModelReflection.noArgs();
        Method nextCall = ModelReflection.method(-8476925488940912584L, type);
        Object next;
        try {
          next = nextCall.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Each element is cast to Handle, so a non-Handle element raises ClassCastException, which
        // the outer catch rethrows unchanged.
        Handle descriptor = (Handle) next;
        Object[] refArgs = ModelReflection.args(refKey);
        Method refCall = ModelReflection.method(-8440346803762781153L, type);
        Project ref;
        try {
          ref = (Project) refCall.invoke(descriptor, refArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Project descriptorRef = ref;
        // The map is read from this instance by field id. The put call receives (descriptorRef,
        // descriptor), so the key is the Project that the handle itself returns, not an index.
        Object descriptorMap = ModelReflection.field(-8555941357037766246L, type).get(this);
        Object[] putArgs = ModelReflection.args(descriptorRef, descriptor);
        Method putCall = ModelReflection.method(-8453620358893936028L, type);
        try {
          putCall.invoke(descriptorMap, putArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (on);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Passes a string decoded with the low 32 bits of key, and then the label, to a static method
   * looked up by a fixed id and key, and returns that method's Boolean. The constructor uses a
   * true result to drop the label. A null result would fail on unboxing with NullPointerException.
   */
  private static boolean isIgnoredLabel(String label, long key) {
    try {
      Object[] checkArgs = ModelReflection.args(decryptString(-141817740 + -(char) -26377, -141948810 - -(char) -854,
        (int) key), label);
      Method checkCall = ModelReflection.method(-5203322050537043541L, key);
      try {
        return (Boolean) checkCall.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Resolves a Handle from a field of this instance, then that handle's Handler, and then a status
   * object. The status comes from the checker, with the descriptor's value and the handler, when
   * the handler reports a non-null asset. Otherwise it is a static default status. With a positive
   * key and the Flags.isOn() value true, the method returns false for a missing handle or a false
   * status, and otherwise returns whether the handler is a Related. With the flag false, the
   * status result is the answer.
   */
  private boolean checkLicense(long key) {
    try {
      // Five sub-keys derived by XOR from key; each one goes to exactly one of the reflective
      // calls below as its key argument.
      long descriptorKey = key ^ 0x1c763e5c49eeL;
      long handlerKey = key ^ 0x25da72299244L;
      long refKey = key ^ 0xdeb78c78062L;
      long statusKey = key ^ 0x2d1793e2a1c9L;
      long validKey = key ^ 0x974850d4401L;
      boolean on = Flags.isOn();
      Object owner = ModelReflection.field(8241049023723848331L, key).get(this);
      Object[] descriptorArgs = ModelReflection.args(descriptorKey);
      Method descriptorCall = ModelReflection.method(8219871134586271258L, key);
      Handle descriptor;
      boolean flag;
      try {
        descriptor = (Handle) descriptorCall.invoke(owner, descriptorArgs);
        flag = on;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object current;
      InvocationTargetException failure;
      handlerLookup:
      {
        try {
          current = descriptor;
          // A non-positive key jumps straight to the handler call without a null test. The same
          // happens when the flag is false, so only a positive key with the flag true guards
          // against a missing handle.
          if (key <= 0L) {
            break handlerLookup;
          }
          if (flag) {
            if (current == null) {
              // A missing handle ends the check with false before any further reflective call.
              return false;
            }
            current = descriptor;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        Object[] handlerArgs = ModelReflection.args(handlerKey);
        Method handlerCall = ModelReflection.method(8213958341496718156L, key);
        Object target = current;
        try {
          current = handlerCall.invoke(target, handlerArgs);
        } catch (InvocationTargetException e) {
          failure = e;
          throw failure.getTargetException();
        }
      }
      Handler handler;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        handler = (Handler) current;
      } catch (InvocationTargetException e) {
        failure = e;
        throw failure.getTargetException();
      }
      Invoker status;
      statusLookup:
      {
        defaultStatus:
        {
          InvocationTargetException invocationFailure;
          IllegalArgumentException argumentFailure;
          rethrowTarget:
          {
            Object value;
            assetLookup:
            {
              try {
                value = handler;
                // A negative key skips the asset call and casts the handler itself to Asset, while
                // zero or a positive key go on to the null test and the asset call.
                if (key < 0L) {
                  break assetLookup;
                }
                if (flag) {
                  if (value == null) {
                    // A null handler has no asset to ask for, so control jumps to the static
                    // default status read at the end of this block.
                    break defaultStatus;
                  }
                  value = handler;
                }
              } catch (IllegalArgumentException e) {
                throw unwrap(e);
              }
              try {
                Object[] assetArgs = ModelReflection.noArgs();
                Method assetCall = ModelReflection.method(8162754489705195848L, key);
                Object target = value;
                try {
                  value = assetCall.invoke(target, assetArgs);
                } catch (InvocationTargetException e) {
                  invocationFailure = e;
                  break rethrowTarget;
                }
              } catch (IllegalArgumentException e) {
                argumentFailure = e;
                throw unwrap(argumentFailure);
              }
            }
            try {
              Asset asset;
              try {
                if (false) {
                  throw (InvocationTargetException) null;
                }
                asset = (Asset) value;
              } catch (InvocationTargetException e) {
                invocationFailure = e;
                break rethrowTarget;
              }
              // Only a non-null asset leads to the per-handle status. The checker receives
              // statusKey, the value returned by a call on the descriptor, and the handler.
              if (asset != null) {
                Object checker = ModelReflection.field(8241049023723848331L, key).get(this);
                Object[] refArgs = ModelReflection.args(refKey);
                Method refCall = ModelReflection.method(8211092328688241715L, key);
                Object ref;
                try {
                  ref = refCall.invoke(descriptor, refArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] statusArgs = ModelReflection.args(statusKey, ref, handler);
                Method statusCall = ModelReflection.method(8225573317281876602L, key);
                try {
                  status = (Invoker) statusCall.invoke(checker, statusArgs);
                  break statusLookup;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              // A null asset also falls back to the default status.
              break defaultStatus;
            } catch (IllegalArgumentException e) {
              argumentFailure = e;
              throw unwrap(argumentFailure);
            }
          }
          try {
            throw invocationFailure.getTargetException();
          } catch (IllegalArgumentException e) {
            argumentFailure = e;
          }
          throw unwrap(argumentFailure);
        }
        // The default status is a static field, read with a null receiver.
        status = (Invoker) ModelReflection.field(8200941719078313267L, key).get(null);
      }
      Invoker result = status;
      boolean valid;
      boolean state;
      IllegalArgumentException argumentError;
      validation:
      {
        instanceCheck:
        {
          IllegalArgumentException problem;
          try {
            Object[] validArgs = ModelReflection.args(validKey);
            Method validCall = ModelReflection.method(8199163201517668250L, key);
            try {
              // valid holds the Boolean from a call on the chosen status object. It is the first
              // of the two tests that make up the answer.
              valid = (Boolean) validCall.invoke(result, validArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            state = flag;
            if (key < 0L) {
              break validation;
            }
            if (!state) {
              break instanceCheck;
            }
            // With a non-negative key and the flag true, a false status ends the check here with
            // false, and the Related test is not reached.
            if (!valid) {
              valid = false;
              return valid;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw unwrap(e);
            } catch (IllegalArgumentException ex) {
              problem = ex;
              throw unwrap(problem);
            }
          }
          try {
            // Reached only after a true status with the flag true. The answer then narrows to
            // whether the handler is a Related instance, so a valid status alone is not enough.
            valid = handler instanceof Related;
            break instanceCheck;
          } catch (IllegalArgumentException e) {
            problem = e;
          }
          throw unwrap(problem);
        }
        try {
          state = flag;
        } catch (IllegalArgumentException e) {
          argumentError = e;
          throw unwrap(argumentError);
        }
      }
      // If state is false, valid is returned as computed. If it is true, a false valid gives
      // false, and otherwise the method returns true.
      try {
        if (!state) {
          return valid;
        }
        if (!valid) {
          valid = false;
          return valid;
        }
        return true;
      } catch (IllegalArgumentException e) {
        argumentError = e;
      }
      throw unwrap(argumentError);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Asks, through a reflective call on this instance, whether confirmation is needed. When it is
   * not, a boolean field is cleared and true is returned without a dialog. When it is, four texts
   * come from a static method, a yes/no dialog is shown, and the user's answer is stored in the
   * same field and returned. With the Flags.isOff() value true, the check result is returned
   * directly and the field is left alone.
   */
  public boolean askConfirmation(long key) {
    try {
      // checkKey goes to the check call. messageKey is shared by all four text lookups, and each
      // lookup also receives its own decoded string and an empty argument array.
      long checkKey = key ^ 0x7650cfad222aL;
      long messageKey = key ^ 0x5068d7604e05L;
      boolean off = Flags.isOff();
      boolean needsConfirmation;
      confirm:
      {
        IllegalArgumentException failure;
        try {
          Object[] checkArgs = ModelReflection.args(checkKey);
          Method checkCall = ModelReflection.method(5798402290985675766L, key);
          try {
            needsConfirmation = (Boolean) checkCall.invoke(this, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Flag-off path: the raw check result is the answer, with no dialog and no field update.
          if (off) {
            return needsConfirmation;
          }
          if (!needsConfirmation) {
            break confirm;
          }
        } catch (IllegalArgumentException e) {
          try {
            throw unwrap(e);
          } catch (IllegalArgumentException ex) {
            failure = ex;
            throw unwrap(failure);
          }
        }
        try {
          // The four decoded strings come from first arguments that differ from each other only in
          // their low bits. With the same key, they therefore resolve to four different table
          // slots, one for each text.
          Object[] titleArgs = ModelReflection.args(messageKey,
            decryptString(-2076804150 + -(char) -3916, -2076804150 + -(char) -31499, (int) key), new Object[0]);
          Method titleCall = ModelReflection.method(6004335166934580262L, key);
          String title;
          try {
            title = (String) titleCall.invoke(null, titleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] messageArgs = ModelReflection.args(messageKey,
            decryptString(-2076804150 + -(char) -3915, 2076804150 + (char) -11872, (int) key), new Object[0]);
          Method messageCall = ModelReflection.method(6004335166934580262L, key);
          String message;
          try {
            message = (String) messageCall.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The builder starts from the title and message. yesText and noText each return the
          // builder, so the chain ends in one guessWindowAndAsk call, which shows the dialog and
          // returns true for the yes button.
          MessageDialogBuilder.YesNo dialog = MessageDialogBuilder.yesNo(title, message);
          Object[] yesArgs = ModelReflection.args(messageKey,
            decryptString(-2076804150 + -(char) -3914, -2076804150 + -(char) -16737, (int) key), new Object[0]);
          Method yesCall = ModelReflection.method(6004335166934580262L, key);
          String yesText;
          try {
            yesText = (String) yesCall.invoke(null, yesArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          MessageDialogBuilder.YesNo withYes = dialog.yesText(yesText);
          Object[] noArgs = ModelReflection.args(messageKey,
            decryptString(-2076804150 + -(char) -3913, -2076804150 + -(char) -25258, (int) key), new Object[0]);
          Method noCall = ModelReflection.method(6004335166934580262L, key);
          String noText;
          try {
            noText = (String) noCall.invoke(null, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          boolean confirmed = withYes.noText(noText)
            .guessWindowAndAsk();
          // The same field id is written on both exits of this method. It holds the user's choice
          // after a dialog, and false when no dialog was needed.
          ModelReflection.field(5798479941627632643L, key).setBoolean(this, confirmed);
          return confirmed;
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        throw unwrap(failure);
      }
      // No confirmation needed: the field is cleared to false, yet true is returned, so the caller
      // may proceed as if the user had agreed.
      ModelReflection.field(5798479941627632643L, key).setBoolean(this, false);
      needsConfirmation = true;
      return needsConfirmation;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Makes a static call with noticeKey only when a boolean field of this instance is true, and
   * otherwise does nothing. The field is read with Field.getBoolean, so a non-boolean field raises
   * IllegalArgumentException, which is rethrown unchanged.
   */
  public void resetNotice(long key) {
    try {
      long noticeKey = key ^ 0x29e64f2991dcL;
      try {
        if (ModelReflection.field(8203364655633431971L, key).getBoolean(this)) {
          Object[] noticeArgs = ModelReflection.args(noticeKey);
          Method noticeCall = ModelReflection.method(8202442169121830996L, key);
          try {
            noticeCall.invoke(null, noticeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the Boolean from a static call looked up by id and key, passing key XORed with a fixed
   * constant. No state of this instance is read, so the answer depends only on that call and the
   * key.
   */
  public boolean hasTrial(long key) {
    try {
      Object[] trialArgs = ModelReflection.args(key ^ 0x977f99ff56fL);
      Method trialCall = ModelReflection.method(-3567643172171901956L, key);
      try {
        return (Boolean) trialCall.invoke(null, trialArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Project getRoot(long key) {
    try {
      long sourceKey = key ^ 0x5e7f29bf7baaL;
      boolean off = Flags.isOff();
      Project stored = (Project) ModelReflection.field(6009763293652725164L, key)
        .get(this);
      boolean skip = off;
      Project ref;
      try {
        ref = stored;
        if (skip) {
          return ref;
        }
        if (ref != null) {
          return stored;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object[] sourceArgs = ModelReflection.args(sourceKey);
      Method sourceCall = ModelReflection.method(6010793079608754743L, key);
      try {
        ref = (Project) sourceCall.invoke(this, sourceArgs);
        return ref;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public ExitResult getSettings(long key) {
    try {
      try {
        ExitResult state = (ExitResult) ModelReflection.field(-5063181674991813848L,
          key).get(this);
        if (key >= 0L && state == null) {
          Object[] reportArgs = ModelReflection.args(1);
          Method reportCall = ModelReflection.method(-5065089246692064779L, key);
          try {
            reportCall.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return state;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Project getOwner(long key) {
    try {
      return (Project) ModelReflection.field(2940061072079756331L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Collection getChildren(long key) {
    try {
      Object source = ModelReflection.field(1774743552909781112L, key).get(this);
      Object[] valuesArgs = ModelReflection.noArgs();
      Method valuesCall = ModelReflection.method(1951505065990901064L, key);
      Object values;
      try {
        values = valuesCall.invoke(source, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] copyArgs = ModelReflection.args(values);
      Method copyCall = ModelReflection.method(1951539280131088489L, key);
      try {
        return (Collection) copyCall.invoke(null, copyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ExitAction findOrCreate(long key, Project ref) {
    try {
      // Six sub-keys, one for each reflective call below and one, actionKey, for the ExitAction
      // constructor.
      long ownRefKey = key ^ 0x57181048a6beL;
      long defaultKey = key ^ 0x4ed7ccc965adL;
      long handlerKey = key ^ 0x2f28683c6e64L;
      long infoKey = key ^ 0x319179ef9b95L;
      long trialKey = key ^ 0x77aee8e9693cL;
      long actionKey = key ^ 0x41e223165b0fL;
      boolean off = Flags.isOff();
      Object candidate;
      lookup:
      {
        foreign:
        {
          IllegalArgumentException failure;
          try {
            candidate = ref;
            if (off) {
              break lookup;
            }
            Object[] ownRefArgs = ModelReflection.args(ownRefKey);
            Method ownRefCall = ModelReflection.method(-8178913975774011613L, key);
            Project ownRef;
            try {
              ownRef = (Project) ownRefCall.invoke(this, ownRefArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // equals is called on ref, so a null ref fails with NullPointerException before any
            // map lookup.
            if (!candidate.equals(ownRef)) {
              break foreign;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw unwrap(e);
            } catch (IllegalArgumentException ex) {
              failure = ex;
              throw unwrap(failure);
            }
          }
          try {
            Object owner = ModelReflection.field(-8179068406017409365L, key).get(this);
            Object[] defaultArgs = ModelReflection.args(defaultKey);
            Method defaultCall = ModelReflection.method(-8180330056471874034L, key);
            try {
              // The own Project gets a value from the owner field rather than a new ExitAction, so
              // no handle lookup happens in that case.
              return (ExitAction) defaultCall.invoke(owner, defaultArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw unwrap(failure);
        }
        Object descriptorMap = ModelReflection.field(-8179029461780283737L, key).get(this);
        Object[] lookupArgs = ModelReflection.args(ref);
        Method lookupCall = ModelReflection.method(-8248234002104471484L, key);
        try {
          candidate = lookupCall.invoke(descriptorMap, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // For a foreign ref, candidate holds the map value, and null stands for no handle.
      Handle descriptor = (Handle) candidate;
      try {
        if (descriptor != null) {
          Object[] handlerArgs = ModelReflection.args(handlerKey);
          Method handlerCall = ModelReflection.method(-8224173916452470932L, key);
          Handler handler;
          try {
            handler = (Handler) handlerCall.invoke(descriptor, handlerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] infoArgs = ModelReflection.args(infoKey);
          Method infoCall = ModelReflection.method(-8226898112555461173L, key);
          Object info;
          try {
            info = infoCall.invoke(descriptor, infoArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] trialArgs = ModelReflection.args(trialKey);
          Method trialCall = ModelReflection.method(-8225908886492568525L, key);
          boolean trial;
          try {
            trial = (Boolean) trialCall.invoke(info, trialArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The fourth argument is fixed to true, while the last one carries the Boolean read from
          // the handle's info object.
          return new ExitAction(ref, handler, actionKey, true, trial);
        }
        // null tells the caller that ref has no handle in the map; no entry is created here.
        return null;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean containsEntry(long key, Project ref) {
    try {
      long ownRefKey = key ^ 0x572e6fad91b7L;
      long disabledKey = key ^ 0x1f4f71383b35L;
      boolean on = Flags.isOn();
      Object candidate;
      lookup:
      {
        foreign:
        {
          IllegalArgumentException failure;
          try {
            candidate = ref;
            if (!on) {
              break lookup;
            }
            Object[] ownRefArgs = ModelReflection.args(ownRefKey);
            Method ownRefCall = ModelReflection.method(-5082407678649161686L, key);
            Project ownRef;
            try {
              ownRef = (Project) ownRefCall.invoke(this, ownRefArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // ref.equals runs before the lookup, so a null ref raises NullPointerException here.
            if (!candidate.equals(ownRef)) {
              break foreign;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw unwrap(e);
            } catch (IllegalArgumentException ex) {
              failure = ex;
              throw unwrap(failure);
            }
          }
          try {
            // The own Project never has an entry checked through this method; false is returned
            // before the map is read.
            return false;
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw unwrap(failure);
        }
        Object descriptorMap = ModelReflection.field(-5082523012775507538L, key).get(this);
        Object[] lookupArgs = ModelReflection.args(ref);
        Method lookupCall = ModelReflection.method(-5007612638463097011L, key);
        try {
          candidate = lookupCall.invoke(descriptorMap, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Handle descriptor = (Handle) candidate;
      InvocationTargetException invocationFailure;
      IllegalArgumentException argumentFailure;
      rethrowTarget:
      {
        Object value;
        boolean disabled;
        cast:
        {
          try {
            value = descriptor;
            if (key < 0L) {
              break cast;
            }
            // A missing handle means false, so the reflective call below is never made on null in
            // this branch.
            if (on) {
              if (value == null) {
                disabled = false;
                return disabled;
              }
              value = descriptor;
            }
          } catch (IllegalArgumentException e) {
            throw unwrap(e);
          }
          try {
            Object[] disabledArgs = ModelReflection.args(disabledKey);
            Method disabledCall = ModelReflection.method(-4981593365557094683L, key);
            Object source = value;
            try {
              value = disabledCall.invoke(source, disabledArgs);
            } catch (InvocationTargetException e) {
              invocationFailure = e;
              break rethrowTarget;
            }
          } catch (IllegalArgumentException e) {
            argumentFailure = e;
            throw unwrap(argumentFailure);
          }
        }
        try {
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            // The call's result is cast to Boolean and unboxed, so a null result raises
            // NullPointerException.
            disabled = (Boolean) value;
          } catch (InvocationTargetException e) {
            invocationFailure = e;
            break rethrowTarget;
          }
          // With the flag false the Boolean is returned as is; with it true, the two branches
          // below return the same value.
          if (!on) {
            return disabled;
          }
          if (!disabled) {
            disabled = false;
            return disabled;
          }
          return true;
        } catch (IllegalArgumentException e) {
          argumentFailure = e;
          throw unwrap(argumentFailure);
        }
      }
      try {
        throw invocationFailure.getTargetException();
      } catch (IllegalArgumentException e) {
        argumentFailure = e;
      }
      throw unwrap(argumentFailure);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public Collection collectEntries(long key, Project ref) {
    try {
      long ownRefKey = key ^ 0x4e39db21001L;
      long dependentsKey = key ^ 0xd4b770c375fL;
      boolean on = Flags.isOn();
      SessionHandlers state;
      resolved:
      {
        Object candidate;
        lookup:
        {
          foreign:
          {
            IllegalArgumentException failure;
            try {
              candidate = ref;
              if (!on) {
                break lookup;
              }
              Object[] ownRefArgs = ModelReflection.args(ownRefKey);
              Method ownRefCall = ModelReflection.method(4089825816009615772L, key);
              Project ownRef;
              try {
                ownRef = (Project) ownRefCall.invoke(this, ownRefArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // ref.equals runs first, so a null ref raises NullPointerException before the map is
              // consulted.
              if (!candidate.equals(ownRef)) {
                break foreign;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw unwrap(e);
              } catch (IllegalArgumentException ex) {
                failure = ex;
                throw unwrap(failure);
              }
            }
            try {
              Object checker = ModelReflection.field(4089637231911536660L, key).get(this);
              state = (SessionHandlers) ModelReflection.field(4087568197380513163L, key).get(checker);
              break resolved;
            } catch (IllegalArgumentException e) {
              failure = e;
            }
            throw unwrap(failure);
          }
          Object descriptorMap = ModelReflection.field(4089571868860418072L, key).get(this);
          Object[] lookupArgs = ModelReflection.args(ref);
          Method lookupCall = ModelReflection.method(4266933167307949819L, key);
          try {
            candidate = lookupCall.invoke(descriptorMap, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A null map value passes the cast and is handled below by the static no-argument call.
        state = (SessionHandlers) candidate;
      }
      SessionHandlers target = state;
      Collection dependents;
      collected:
      {
        Object value;
        InvocationTargetException failure;
        cast:
        {
          query:
          {
            try {
              value = target;
              // A non-positive key skips both the null test and the collection call, and casts the
              // target itself to Collection.
              if (key <= 0L) {
                break cast;
              }
              if (!on) {
                break query;
              }
              // Only a non-null target is asked for its collection; a null target falls to the
              // static call just below.
              if (value != null) {
                value = target;
                break query;
              }
            } catch (IllegalArgumentException e) {
              throw unwrap(e);
            }
            Object[] emptyArgs = ModelReflection.noArgs();
            Method emptyCall = ModelReflection.method(4253956997022757002L, key);
            try {
              dependents = (List) emptyCall.invoke(null, emptyArgs);
              break collected;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] dependentsArgs = ModelReflection.args(dependentsKey);
          Method dependentsCall = ModelReflection.method(4274875618330860673L, key);
          Object source = value;
          try {
            value = dependentsCall.invoke(source, dependentsArgs);
          } catch (InvocationTargetException e) {
            failure = e;
            throw failure.getTargetException();
          }
        }
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          dependents = (Collection) value;
          break collected;
        } catch (InvocationTargetException e) {
          failure = e;
        }
        throw failure.getTargetException();
      }
      try {
        // A null result with a non-negative key triggers a static call with argument 2. If that
        // call returns normally, null is still returned.
        if (key >= 0L && dependents == null) {
          Object[] reportArgs = ModelReflection.args(2);
          Method reportCall = ModelReflection.method(4090119553129988227L, key);
          try {
            reportCall.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return dependents;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ExitAction attach(Project ref, long key, Handler handler) {
    try {
      // Thirteen sub-keys, each passed to exactly one kind of reflective call below; refreshKey
      // and codeKey are each used at two call sites.
      long ownRefKey = key ^ 0x7b723ec4075fL;
      long trialKey = key ^ 0x47eb93e6a53bL;
      long codeKey = key ^ 0x333fdb4e1895L;
      long buildKey = key ^ 0x3f40646e9563L;
      long refreshKey = key ^ 0x696a8156de2cL;
      long ownerKey = key ^ 0x2b734c5edda3L;
      long statusKey = key ^ 0xb8fa77bfc08L;
      long detailedStatusKey = key ^ 0xb7fbb1e5b57L;
      long validKey = key ^ 0x2fecb19419c0L;
      long recordKey = key ^ 0x7cb149c85ec2L;
      long applyKey = key ^ 0x3c1d69895b1L;
      long notifyKey = key ^ 0x74c6ad8b9e30L;
      long resultKey = key ^ 0x2c6a2e8ca1e1L;
      boolean on = Flags.isOn();
      Object[] ownRefArgs = ModelReflection.args(ownRefKey);
      Method ownRefCall = ModelReflection.method(3431608193922350786L, key);
      Project ownRef;
      try {
        ownRef = (Project) ownRefCall.invoke(this, ownRefArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // equals is called on ref, so a null ref raises NullPointerException before the map lookup.
      boolean isOwn = ref.equals(ownRef);
      boolean flag = on;
      Object descriptorMap = ModelReflection.field(3431580617256279878L, key).get(this);
      Object[] lookupArgs = ModelReflection.args(ref);
      Method lookupCall = ModelReflection.method(3200175366560747941L, key);
      Object found;
      try {
        found = lookupCall.invoke(descriptorMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Handle descriptor = (Handle) found;
      SessionHandlers state;
      stateLookup:
      {
        useDescriptor:
        {
          try {
            try {
              // Only the own Project with no handle falls back to the checker's SessionHandlers. A
              // found handle, or a foreign ref without one, is used as it is, so a foreign miss
              // leaves the target null.
              if (descriptor != null || !isOwn) {
                break useDescriptor;
              }
            } catch (IllegalArgumentException e) {
              throw unwrap(e);
            }
            Object checker = ModelReflection.field(3431515268415397706L, key).get(this);
            state = (SessionHandlers) ModelReflection.field(3451879439711505109L, key).get(checker);
            break stateLookup;
          } catch (IllegalArgumentException e) {
            throw unwrap(e);
          }
        }
        state = descriptor;
      }
      SessionHandlers target = state;
      Object receiver;
      InvocationTargetException invocationFailure;
      resolve:
      {
        fromThis:
        {
          statusCheck:
          {
            boolean trialHandler;
            decided:
            {
              IllegalArgumentException applyError;
              IllegalArgumentException finalError;
              applyFailed:
              {
                IllegalArgumentException buildError;
                buildFailed:
                {
                  IllegalArgumentException codeStepError;
                  codeStepFailed:
                  {
                    IllegalArgumentException codeError;
                    codeFailed:
                    {
                      IllegalArgumentException trialStepError;
                      trialStepFailed:
                      {
                        IllegalArgumentException trialError;
                        trialFailed:
                        {
                          IllegalArgumentException stepError;
                          stepFailed:
                          {
                            IllegalArgumentException entryError;
                            entryFailed:
                            {
                              try {
                                // A null target with a positive key skips every check, status and
                                // apply step, and goes straight to building the result from this
                                // instance.
                                if (key > 0L && target == null) {
                                  break statusCheck;
                                }
                                // Only CloseHandler instances take the check chain. For any other
                                // handler, trialHandler is reused below to hold isOwn.
                                trialHandler = handler instanceof CloseHandler;
                                // Any non-positive key, or the flag false, skips the CloseHandler
                                // chain. Control goes straight to the status lookup, with
                                // trialHandler still holding the instanceof result.
                                if (key <= 0L || !flag || key < 0L) {
                                  break decided;
                                }
                              } catch (IllegalArgumentException e) {
                                try {
                                  throw unwrap(e);
                                } catch (IllegalArgumentException ex) {
                                  entryError = ex;
                                  break entryFailed;
                                }
                              }
                              trialChecks:
                              {
                                try {
                                  try {
                                    if (!trialHandler) {
                                      break trialChecks;
                                    }
                                  } catch (IllegalArgumentException e) {
                                    entryError = e;
                                    break entryFailed;
                                  }
                                  receiver = this;
                                  if (!flag) {
                                    break fromThis;
                                  }
                                } catch (IllegalArgumentException e) {
                                  stepError = e;
                                  break stepFailed;
                                }
                                try {
                                  try {
                                    Object checker = ModelReflection.field(3431515268415397706L,
                                      key).get(receiver);
                                    Object[] trialArgs = ModelReflection.args(trialKey);
                                    Method trialCall = ModelReflection.method(3193591510497845760L,
                                      key);
                                    boolean allowed;
                                    try {
                                      // Each failed test jumps to the end of statusCheck. A
                                      // rejected CloseHandler still gets an ExitAction built from
                                      // this instance, but no refresh.
                                      allowed = (Boolean) trialCall.invoke(checker, trialArgs);
                                    } catch (InvocationTargetException e) {
                                      throw e.getTargetException();
                                    }
                                    if (!allowed) {
                                      break statusCheck;
                                    }
                                  } catch (IllegalArgumentException e) {
                                    trialError = e;
                                    break trialFailed;
                                  }
                                  receiver = this;
                                  if (!flag) {
                                    break fromThis;
                                  }
                                } catch (IllegalArgumentException e) {
                                  trialStepError = e;
                                  break trialStepFailed;
                                }
                                try {
                                  try {
                                    Object checker = ModelReflection.field(3431515268415397706L,
                                      key).get(receiver);
                                    Object[] codeArgs = ModelReflection.args(codeKey);
                                    Method codeCall = ModelReflection.method(3194272857385052028L,
                                      key);
                                    Object code;
                                    try {
                                      // code is computed by a call on ref itself, and then judged
                                      // by the checker as the second test.
                                      code = codeCall.invoke(ref, codeArgs);
                                    } catch (InvocationTargetException e) {
                                      throw e.getTargetException();
                                    }
                                    Object[] codeCheckArgs = ModelReflection.args(code);
                                    Method codeCheckCall = ModelReflection.method(3450457801074138475L,
                                      key);
                                    boolean codeAllowed;
                                    try {
                                      codeAllowed = (Boolean) codeCheckCall.invoke(checker, codeCheckArgs);
                                    } catch (InvocationTargetException e) {
                                      throw e.getTargetException();
                                    }
                                    if (!codeAllowed) {
                                      break statusCheck;
                                    }
                                  } catch (IllegalArgumentException e) {
                                    codeError = e;
                                    break codeFailed;
                                  }
                                  receiver = this;
                                  if (key <= 0L) {
                                    break resolve;
                                  }
                                  if (!flag) {
                                    break fromThis;
                                  }
                                } catch (IllegalArgumentException e) {
                                  codeStepError = e;
                                  break codeStepFailed;
                                }
                                try {
                                  try {
                                    Object checker = ModelReflection.field(3431515268415397706L,
                                      key).get(receiver);
                                    // The third test receives the target, a Date made from the
                                    // build time of ApplicationInfoImpl's shadow instance, and
                                    // buildKey. The build time is turned into epoch milliseconds
                                    // through toInstant and toEpochMilli.
                                    Object[] buildArgs = ModelReflection.args(target,
                                      new Date(ApplicationInfoImpl.getShadowInstance()
                                        .getBuildTime().toInstant()
                                        .toEpochMilli()), buildKey);
                                    Method buildCall = ModelReflection.method(3450133127087836544L,
                                      key);
                                    boolean buildAllowed;
                                    try {
                                      buildAllowed = (Boolean) buildCall.invoke(checker, buildArgs);
                                    } catch (InvocationTargetException e) {
                                      throw e.getTargetException();
                                    }
                                    if (!buildAllowed) {
                                      break statusCheck;
                                    }
                                  } catch (IllegalArgumentException e) {
                                    buildError = e;
                                    break buildFailed;
                                  }
                                  Object checker = ModelReflection.field(3431515268415397706L,
                                    key).get(this);
                                  // When all three tests pass, the checker gets a refresh call.
                                  // With the flag true, control then jumps past the status steps,
                                  // so a CloseHandler is not applied to the target here.
                                  Object[] refreshArgs = ModelReflection.args(refreshKey);
                                  Method refreshCall = ModelReflection.method(3186290851073042074L,
                                    key);
                                  try {
                                    refreshCall.invoke(checker, refreshArgs);
                                  } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                  }
                                  if (flag) {
                                    break statusCheck;
                                  }
                                } catch (IllegalArgumentException e) {
                                  applyError = e;
                                  break applyFailed;
                                }
                              }
                              try {
                                // Non-CloseHandler path: trialHandler now means isOwn and selects
                                // which status call runs below.
                                trialHandler = isOwn;
                                break decided;
                              } catch (IllegalArgumentException e) {
                                finalError = e;
                                throw unwrap(finalError);
                              }
                            }
                            try {
                              throw unwrap(entryError);
                            } catch (IllegalArgumentException e) {
                              stepError = e;
                            }
                          }
                          try {
                            throw unwrap(stepError);
                          } catch (IllegalArgumentException e) {
                            trialError = e;
                          }
                        }
                        try {
                          throw unwrap(trialError);
                        } catch (IllegalArgumentException e) {
                          trialStepError = e;
                        }
                      }
                      try {
                        throw unwrap(trialStepError);
                      } catch (IllegalArgumentException e) {
                        codeError = e;
                      }
                    }
                    try {
                      throw unwrap(codeError);
                    } catch (IllegalArgumentException e) {
                      codeStepError = e;
                    }
                  }
                  try {
                    throw unwrap(codeStepError);
                  } catch (IllegalArgumentException e) {
                    buildError = e;
                  }
                }
                try {
                  throw unwrap(buildError);
                } catch (IllegalArgumentException e) {
                  applyError = e;
                }
              }
              try {
                throw unwrap(applyError);
              } catch (IllegalArgumentException e) {
                finalError = e;
              }
              throw unwrap(finalError);
            }
            Invoker status;
            statusLookup:
            {
              try {
                // For the own Project, the status comes from the checker with statusKey, a value
                // the target returns, and the handler.
                if (trialHandler) {
                  Object checker = ModelReflection.field(3431515268415397706L, key).get(this);
                  Object[] ownerArgs = ModelReflection.args(ownerKey);
                  Method ownerCall = ModelReflection.method(3184764497285648882L, key);
                  Object owner;
                  try {
                    owner = ownerCall.invoke(target, ownerArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] statusArgs = ModelReflection.args(statusKey, owner, handler);
                  Method statusCall = ModelReflection.method(3451514067156326331L, key);
                  try {
                    status = (Invoker) statusCall.invoke(checker, statusArgs);
                    break statusLookup;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              } catch (IllegalArgumentException e) {
                throw unwrap(e);
              }
              // For other refs, the checker gets detailedStatusKey, the found handle, the handler
              // and a null fourth argument.
              Object checker = ModelReflection.field(3431515268415397706L, key).get(this);
              Object[] detailedArgs = ModelReflection.args(detailedStatusKey, descriptor, handler, null);
              Method detailedCall = ModelReflection.method(3185310504582016851L, key);
              try {
                status = (Invoker) detailedCall.invoke(checker, detailedArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Invoker currentStatus = status;
            Object[] validArgs = ModelReflection.args(validKey);
            Method validCall = ModelReflection.method(3172893576165268059L, key);
            boolean valid;
            try {
              // Only a valid status leads to apply, notify and refresh; an invalid one goes
              // straight to building the result.
              valid = (Boolean) validCall.invoke(currentStatus, validArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (valid) {
              Object[] assetArgs = ModelReflection.noArgs();
              Method assetCall = ModelReflection.method(3208475457435677833L, key);
              Asset asset;
              try {
                asset = (Asset) assetCall.invoke(handler, assetArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              refresh:
              {
                notifyStep:
                {
                  apply:
                  {
                    IllegalArgumentException recordError;
                    IllegalArgumentException recordFailure;
                    recordFailed:
                    {
                      IllegalArgumentException checkError;
                      checkFailed:
                      {
                        try {
                          boolean proceed = flag;
                          // With a non-negative key and the flag true, proceed becomes isOwn, so
                          // foreign refs skip the history step and go straight to apply.
                          if (key >= 0L) {
                            if (!proceed) {
                              break refresh;
                            }
                            proceed = isOwn;
                          }
                          if (!proceed) {
                            break apply;
                          }
                        } catch (IllegalArgumentException e) {
                          try {
                            throw unwrap(e);
                          } catch (IllegalArgumentException ex) {
                            checkError = ex;
                            break checkFailed;
                          }
                        }
                        try {
                          try {
                            if (key <= 0L) {
                              break notifyStep;
                            }
                            // Compared by identity with a static status field. A different status,
                            // or a null asset, also skips the history record and goes to apply.
                            if (currentStatus != (Invoker) ModelReflection.field(3186584660157690256L,
                              key).get(null)) {
                              break apply;
                            }
                          } catch (IllegalArgumentException e) {
                            checkError = e;
                            break checkFailed;
                          }
                          if (key < 0L) {
                            break notifyStep;
                          }
                          if (asset == null) {
                            break apply;
                          }
                        } catch (IllegalArgumentException e) {
                          recordError = e;
                          break recordFailed;
                        }
                        try {
                          Object checker = ModelReflection.field(3431515268415397706L,
                            key).get(this);
                          Object history = ModelReflection.field(3187170607006983465L,
                            key).get(checker);
                          Object[] codeArgs = ModelReflection.args(codeKey);
                          Method codeCall = ModelReflection.method(3194272857385052028L,
                            key);
                          Object code;
                          try {
                            code = codeCall.invoke(ref, codeArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          // The history record holds the code from ref, the asset, recordKey and
                          // the current time. Control then continues with apply, as on the other
                          // paths.
                          Object[] recordArgs = ModelReflection.args(code, asset, recordKey,
                            new Date());
                          Method recordCall = ModelReflection.method(3176713929700628218L,
                            key);
                          try {
                            recordCall.invoke(history, recordArgs);
                            break apply;
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                        } catch (IllegalArgumentException e) {
                          recordFailure = e;
                          throw unwrap(recordFailure);
                        }
                      }
                      try {
                        throw unwrap(checkError);
                      } catch (IllegalArgumentException e) {
                        recordError = e;
                      }
                    }
                    try {
                      throw unwrap(recordError);
                    } catch (IllegalArgumentException e) {
                      recordFailure = e;
                    }
                    throw unwrap(recordFailure);
                  }
                  // With the flag true, apply runs on the target for every valid status in this
                  // branch, passing the handler, applyKey and true.
                  Object[] applyArgs = ModelReflection.args(handler, applyKey, true);
                  Method applyCall = ModelReflection.method(3173989140650285534L, key);
                  try {
                    applyCall.invoke(target, applyArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                Object checker = ModelReflection.field(3431515268415397706L, key).get(this);
                // After apply, the checker gets a notify call with true, notifyKey and null, and
                // then the refresh call that follows this block.
                Object[] notifyArgs = ModelReflection.args(true, notifyKey, null);
                Method notifyCall = ModelReflection.method(3187266517816711488L, key);
                try {
                  notifyCall.invoke(checker, notifyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              Object checker = ModelReflection.field(3431515268415397706L, key).get(this);
              Object[] refreshArgs = ModelReflection.args(refreshKey);
              Method refreshCall = ModelReflection.method(3186290851073042074L, key);
              try {
                refreshCall.invoke(checker, refreshArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          receiver = this;
        }
        // The result comes from a call with resultKey and ref on receiver, which on the paths
        // above is this instance.
        Object[] resultArgs = ModelReflection.args(resultKey, ref);
        Method resultCall = ModelReflection.method(3430946178298273510L, key);
        Object source = receiver;
        try {
          receiver = resultCall.invoke(source, resultArgs);
        } catch (InvocationTargetException e) {
          invocationFailure = e;
          throw invocationFailure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (ExitAction) receiver;
      } catch (InvocationTargetException e) {
        invocationFailure = e;
      }
      throw invocationFailure.getTargetException();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String getLabel(Project ref) {
    try {
      // The fixed key replaces the usual key parameter, so every lookup and sub-key in this method
      // comes from the same constant.
      long key = 557883919756L;
      long ownRefKey = key ^ 0x34435a432708L;
      long infoKey = key ^ 0x52ca33e41a23L;
      long nameKey = key ^ 0x595be3cdd6bfL;
      long fallbackKey = key ^ 0x400495671a33L;
      boolean off = Flags.isOff();
      String name = null;
      boolean skip = off;
      resolved:
      {
        Object candidate;
        lookup:
        {
          foreign:
          {
            try {
              candidate = ref;
              if (skip) {
                break lookup;
              }
              Object[] ownRefArgs = ModelReflection.args(ownRefKey);
              Method ownRefCall = ModelReflection.method(1137381324744072853L, key);
              Project ownRef;
              try {
                ownRef = (Project) ownRefCall.invoke(this, ownRefArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // ref.equals runs before any lookup, so a null ref raises NullPointerException.
              if (!candidate.equals(ownRef)) {
                break foreign;
              }
            } catch (IllegalArgumentException e) {
              throw unwrap(e);
            }
            name = (String) ModelReflection.field(1137904808622837941L, key).get(this);
            break resolved;
          }
          Object descriptorMap = ModelReflection.field(1137197744111894289L, key).get(this);
          Object[] lookupArgs = ModelReflection.args(ref);
          Method lookupCall = ModelReflection.method(882144479719993842L, key);
          try {
            candidate = lookupCall.invoke(descriptorMap, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Handle descriptor = (Handle) candidate;
        Handle present;
        try {
          present = descriptor;
          // With the flag false, a missing handle ends the name lookup with name still null, which
          // leads to the fallback below.
          if (!skip) {
            if (present == null) {
              break resolved;
            }
            present = descriptor;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        Object[] infoArgs = ModelReflection.args(infoKey);
        Method infoCall = ModelReflection.method(892359902222570621L, key);
        Handle source = present;
        Object info;
        try {
          info = infoCall.invoke(source, infoArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] nameArgs = ModelReflection.args(nameKey);
        Method nameCall = ModelReflection.method(892709918822070704L, key);
        try {
          name = (String) nameCall.invoke(info, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String result;
      try {
        result = name;
        if (skip) {
          return result;
        }
        // Any non-null name is returned; only a null one reaches the fallback call on ref.
        if (result != null) {
          return name;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object[] fallbackArgs = ModelReflection.args(fallbackKey);
      Method fallbackCall = ModelReflection.method(867691851365158824L, key);
      try {
        result = (String) fallbackCall.invoke(ref, fallbackArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void detachEntries(long key, Project ref) {
    try {
      long ownRefKey = key ^ 0x5dca2f6d8baL;
      long handlersKey = key ^ 0x13f3f44c8bbL;
      long stopKey = key ^ 0x60a2be6f77b5L;
      long cancelKey = key ^ 0x245587f9d4dfL;
      // cancelKey is split into high and low 32-bit halves, which become the two int arguments of
      // each cancel call. For example, a cancelKey of 0x0000000100000002 gives cancelHigh 1 and
      // cancelLow 2.
      int cancelHigh = (int) (cancelKey >>> 32);
      int cancelLow = (int) (cancelKey << 32 >>> 32);
      long paidKey = key ^ 0x360be58fae6L;
      long disableKey = key ^ 0x7eae9c32dfe5L;
      long releaseKey = key ^ 0x17c41d6401c9L;
      long restartKey = key ^ 0x65f9cbd81072L;
      boolean on = Flags.isOn();
      Object[] ownRefArgs = ModelReflection.args(ownRefKey);
      Method ownRefCall = ModelReflection.method(-1118304660583784153L, key);
      Project ownRef;
      try {
        ownRef = (Project) ownRefCall.invoke(this, ownRefArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ref.equals is evaluated once, up front; a null ref fails here before any handler is
      // touched.
      boolean isOwn = ref.equals(ownRef);
      boolean flag = on;
      Throwable failure;
      failed:
      {
        Throwable error;
        wrapped:
        {
          boolean state;
          finish:
          {
            release:
            {
              iterate:
              {
                try {
                  Object[] handlersArgs = ModelReflection.args(handlersKey, ref);
                  Method handlersCall = ModelReflection.method(-1118266780176665583L, key);
                  Collection handlers;
                  try {
                    // The handler collection comes from a call on this instance with handlersKey
                    // and ref. It is walked twice: once to stop, once to cancel and filter.
                    handlers = (Collection) handlersCall.invoke(this, handlersArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Collection handlerList = handlers;
                  Object[] iteratorArgs = ModelReflection.noArgs();
                  Method iteratorCall = ModelReflection.method(-908746171227853745L, key);
                  Object cursor;
                  try {
                    cursor = (Iterator) iteratorCall.invoke(handlerList, iteratorArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  while (true) {
                    Object probe = cursor;
                    Object[] hasNextArgs = ModelReflection.noArgs();
                    Method hasNextCall = ModelReflection.method(-909019880337879657L, key);
                    boolean hasNext;
                    try {
                      hasNext = (Boolean) hasNextCall.invoke(probe, hasNextArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object item = null;
                    int phase;
                    // phase 0 means an item was just read and must be stopped; phase 1 means the
                    // first walk is over and the second walk starts.
                    if (hasNext) {
                      Object source = cursor;
                      Object[] nextArgs = ModelReflection.noArgs();
                      Method nextCall = ModelReflection.method(-908940657377703679L, key);
                      try {
                        item = nextCall.invoke(source, nextArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      phase = 0;
                    } else {
                      phase = 1;
                    }
                    while (true) {
                      boolean more = false;
                      int step;
                      prepare:
                      {
                        if (phase == 0) {
                          Handler handler = (Handler) item;
                          stopped:
                          {
                            // Any Throwable from a stop call is caught below and dropped, so one
                            // failing handler does not keep the rest from being stopped.
                            try {
                              Object[] stopArgs = ModelReflection.args(stopKey);
                              Method stopCall = ModelReflection.method(-877266841010026975L,
                                key);
                              try {
                                stopCall.invoke(handler, stopArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                            } catch (Throwable e) {
                              break stopped;
                            }
                            more = flag;
                            if (key <= 0L) {
                              step = 1;
                              break prepare;
                            }
                            if (!more) {
                              step = 0;
                              break prepare;
                            }
                          }
                          if (!flag) {
                            phase = 1;
                            continue;
                          }
                          // Leaves only the inner loop; the outer loop then asks the iterator for
                          // the next handler to stop.
                          break;
                        }
                        // A new iterator over the same collection starts the second walk, so the
                        // handlers stopped above are visited again from the start.
                        Object[] rewindArgs = ModelReflection.noArgs();
                        Method rewindCall = ModelReflection.method(-908746171227853745L,
                          key);
                        try {
                          item = (Iterator) rewindCall.invoke(handlerList, rewindArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        if (key <= 0L) {
                          phase = 0;
                          continue;
                        }
                        cursor = item;
                        step = 0;
                      }
                      while (true) {
                        // step 0 asks hasNext and sets step 1. step 1 with more true handles one
                        // handler, and with more false ends the walk.
                        if (step != 0) {
                          if (more) {
                            Object source = cursor;
                            Object[] nextArgs = ModelReflection.noArgs();
                            Method nextCall = ModelReflection.method(-908940657377703679L,
                              key);
                            Object next;
                            try {
                              next = nextCall.invoke(source, nextArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            Handler handler = (Handler) next;
                            // Each handler is cancelled with the two key halves before its asset
                            // is looked at.
                            Object[] cancelArgs = ModelReflection.args(cancelHigh, cancelLow);
                            Method cancelCall = ModelReflection.method(-871278645039650349L,
                              key);
                            try {
                              cancelCall.invoke(handler, cancelArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            Object[] assetArgs = ModelReflection.noArgs();
                            Method assetCall = ModelReflection.method(-908682848608588948L,
                              key);
                            Asset asset;
                            try {
                              asset = (Asset) assetCall.invoke(handler, assetArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            Throwable disableError;
                            disableFailed:
                            {
                              nextHandler:
                              {
                                Throwable checkError;
                                checkFailed:
                                {
                                  InvocationTargetException invokeError;
                                  invokeFailed:
                                  {
                                    Object value;
                                    castValue:
                                    {
                                      readPaid:
                                      {
                                        hasAsset:
                                        {
                                          Throwable entryError;
                                          try {
                                            state = flag;
                                            if (key < 0L) {
                                              break finish;
                                            }
                                            if (!state) {
                                              break release;
                                            }
                                            try {
                                              value = asset;
                                              if (key >= 0L) {
                                                if (flag) {
                                                  // A null asset skips the Boolean check and moves to
                                                  // the next handler without disabling anything.
                                                  if (value != null) {
                                                    break hasAsset;
                                                  }
                                                  break nextHandler;
                                                }
                                                break readPaid;
                                              }
                                              break castValue;
                                            } catch (Throwable e) {
                                              entryError = e;
                                            }
                                          } catch (Throwable e) {
                                            try {
                                              throw unwrap(e);
                                            } catch (Throwable ex) {
                                              entryError = ex;
                                            }
                                          }
                                          throw unwrap(entryError);
                                        }
                                        value = asset;
                                      }
                                      try {
                                        Object receiver = value;
                                        Object[] paidArgs = ModelReflection.args(paidKey);
                                        Method paidCall = ModelReflection.method(-884741394705802734L,
                                          key);
                                        try {
                                          value = paidCall.invoke(receiver, paidArgs);
                                        } catch (InvocationTargetException e) {
                                          invokeError = e;
                                          break invokeFailed;
                                        }
                                      } catch (Throwable e) {
                                        checkError = e;
                                        break checkFailed;
                                      }
                                    }
                                    try {
                                      boolean paid;
                                      try {
                                        if (false) {
                                          throw (InvocationTargetException) null;
                                        }
                                        paid = (Boolean) value;
                                      } catch (InvocationTargetException e) {
                                        invokeError = e;
                                        break invokeFailed;
                                      }
                                      // A false answer from the asset makes this instance disable
                                      // the handler for ref. The plain break then leaves the walk,
                                      // so with the flag true at most one handler is disabled per
                                      // call.
                                      if (!paid) {
                                        try {
                                          Object[] disableArgs = ModelReflection.args(ref,
                                            disableKey, handler);
                                          Method disableCall = ModelReflection.method(-1118164182211799757L,
                                            key);
                                          try {
                                            disableCall.invoke(this, disableArgs);
                                          } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                          }
                                          if (flag) {
                                            break;
                                          }
                                        } catch (Throwable e) {
                                          disableError = e;
                                          break disableFailed;
                                        }
                                      }
                                      // A true answer moves on to the next handler through step 0
                                      // and a fresh hasNext.
                                      break nextHandler;
                                    } catch (Throwable e) {
                                      checkError = e;
                                      break checkFailed;
                                    }
                                  }
                                  try {
                                    throw invokeError.getTargetException();
                                  } catch (Throwable e) {
                                    checkError = e;
                                  }
                                }
                                try {
                                  throw unwrap(checkError);
                                } catch (Throwable e) {
                                  disableError = e;
                                  break disableFailed;
                                }
                              }
                              try {
                                if (!flag) {
                                  break;
                                }
                                step = 0;
                                continue;
                              } catch (Throwable e) {
                                disableError = e;
                              }
                            }
                            throw unwrap(disableError);
                          }
                          break;
                        }
                        Object source = cursor;
                        Object[] hasMoreArgs = ModelReflection.noArgs();
                        Method hasMoreCall = ModelReflection.method(-909019880337879657L,
                          key);
                        try {
                          more = (Boolean) hasMoreCall.invoke(source, hasMoreArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        step = 1;
                      }
                      break iterate;
                    }
                  }
                } catch (Throwable e) {
                  // If the walk throws, the release and, for a positive key and the own Project,
                  // the restart still run, and the original exception is then rethrown. An error
                  // inside this cleanup replaces it.
                  try {
                    Object releaser = ModelReflection.field(-1118495408003727185L, key)
                      .get(this);
                    Object[] releaseArgs = ModelReflection.args(releaseKey);
                    Method releaseCall = ModelReflection.method(-877493793975436929L, key);
                    try {
                      releaseCall.invoke(releaser, releaseArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    if (key > 0L && isOwn) {
                      Object[] restartArgs = ModelReflection.args(restartKey);
                      Method restartCall = ModelReflection.method(-1118403787648566790L,
                        key);
                      try {
                        restartCall.invoke(null, restartArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    }
                  } catch (Throwable ex) {
                    throw unwrap(ex);
                  }
                  throw e;
                }
              }
              // Normal end of the walk: the release call on the field value runs before the
              // restart decision.
              Object releaser = ModelReflection.field(-1118495408003727185L, key).get(this);
              Object[] releaseArgs = ModelReflection.args(releaseKey);
              Method releaseCall = ModelReflection.method(-877493793975436929L, key);
              try {
                releaseCall.invoke(releaser, releaseArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            try {
              state = flag;
            } catch (Throwable e) {
              error = e;
              break wrapped;
            }
          }
          try {
            // For a positive key, state becomes isOwn here, so only the session's own Project
            // triggers the static restart call.
            if (key > 0L) {
              if (!state) {
                return;
              }
              try {
                state = isOwn;
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
            }
            try {
              if (state) {
                Object[] restartArgs = ModelReflection.args(restartKey);
                Method restartCall = ModelReflection.method(-1118403787648566790L, key);
                try {
                  restartCall.invoke(null, restartArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              return;
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          } catch (Throwable e) {
            error = e;
          }
        }
        try {
          throw unwrap(error);
        } catch (Throwable e) {
          failure = e;
        }
      }
      throw unwrap(failure);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Disables, through PluginManagerCore, the plugin whose PluginId is held in a static field. It
   * then passes the application, through a call looked up by id, a Runnable that runs
   * restartApplication, together with ModalityState.any().
   */
  private static void disablePaidPlugin(long key) {
    try {
      PluginManagerCore.disablePlugin((PluginId) ModelReflection.field(-2284519966482810915L, key)
        .get(null));
      Application application = ApplicationManager.getApplication();
      Object[] laterArgs = ModelReflection.args((Runnable) () -> restartApplication(application), ModalityState.any());
      Method laterCall = ModelReflection.method(-2040432847791527699L, key);
      try {
        laterCall.invoke(application, laterArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void completeStartup(boolean onStartup, long key) {
    try {
      long descriptorKey = key ^ 0x77e5e62c9670L;
      long handlerKey = key ^ 0x4e49aa594ddaL;
      long ownerKey = key ^ 0x6678a0b75ffcL;
      long statusKey = key ^ 0x46844b927e57L;
      long validKey = key ^ 0x62e75d7d9b9fL;
      boolean on = Flags.isOn();
      alreadyChecked:
      {
        boolean wasChecked;
        try {
          wasChecked = ModelReflection.field(-5926197048640322051L, key).getBoolean(this);
          if (on) {
            // Without an earlier check, the reload logic is skipped and control moves straight to
            // the startup section.
            if (!wasChecked) {
              break alreadyChecked;
            }
            wasChecked = true;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        boolean reload = wasChecked;
        Object owner = ModelReflection.field(-5926598574177313515L, key).get(this);
        Object[] descriptorArgs = ModelReflection.args(descriptorKey);
        Method descriptorCall = ModelReflection.method(-5941177352897648252L, key);
        Handle descriptor;
        try {
          descriptor = (Handle) descriptorCall.invoke(owner, descriptorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        statusCheck:
        {
          Object current;
          InvocationTargetException failure;
          handlerLookup:
          {
            try {
              current = descriptor;
              if (key <= 0L) {
                break handlerLookup;
              }
              if (on) {
                if (current == null) {
                  // No handle leaves reload equal to wasChecked, which is true on this path, so a
                  // reload is requested.
                  break statusCheck;
                }
                current = descriptor;
              }
            } catch (IllegalArgumentException e) {
              throw unwrap(e);
            }
            Object[] handlerArgs = ModelReflection.args(handlerKey);
            Method handlerCall = ModelReflection.method(-5880649961964299054L, key);
            Object target = current;
            try {
              current = handlerCall.invoke(target, handlerArgs);
            } catch (InvocationTargetException e) {
              failure = e;
              throw failure.getTargetException();
            }
          }
          Handler handler;
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            handler = (Handler) current;
          } catch (InvocationTargetException e) {
            failure = e;
            throw failure.getTargetException();
          }
          Invoker status;
          statusLookup:
          {
            defaultStatus:
            {
              InvocationTargetException invocationFailure;
              IllegalArgumentException argumentFailure;
              rethrowTarget:
              {
                Object value;
                assetLookup:
                {
                  try {
                    value = handler;
                    if (key <= 0L) {
                      break assetLookup;
                    }
                    if (on) {
                      if (value == null) {
                        // A null handler takes the static default status rather than asking for an
                        // asset.
                        break defaultStatus;
                      }
                      value = handler;
                    }
                  } catch (IllegalArgumentException e) {
                    throw unwrap(e);
                  }
                  try {
                    Object[] assetArgs = ModelReflection.noArgs();
                    Method assetCall = ModelReflection.method(-5847494868319160618L, key);
                    Object target = value;
                    try {
                      value = assetCall.invoke(target, assetArgs);
                    } catch (InvocationTargetException e) {
                      invocationFailure = e;
                      break rethrowTarget;
                    }
                  } catch (IllegalArgumentException e) {
                    argumentFailure = e;
                    throw unwrap(argumentFailure);
                  }
                }
                try {
                  Asset asset;
                  try {
                    if (false) {
                      throw (InvocationTargetException) null;
                    }
                    asset = (Asset) value;
                  } catch (InvocationTargetException e) {
                    invocationFailure = e;
                    break rethrowTarget;
                  }
                  // Only a non-null asset leads to the per-handle status call with ownerKey's
                  // result and the handler; otherwise the default status is used.
                  if (asset != null) {
                    Object checker = ModelReflection.field(-5926598574177313515L, key)
                      .get(this);
                    Object[] ownerArgs = ModelReflection.args(ownerKey);
                    Method ownerCall = ModelReflection.method(-5877827103762345043L, key);
                    Object ownerRef;
                    try {
                      ownerRef = ownerCall.invoke(descriptor, ownerArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] statusArgs = ModelReflection.args(statusKey, ownerRef, handler);
                    Method statusCall = ModelReflection.method(-5928583420581751324L, key);
                    try {
                      status = (Invoker) statusCall.invoke(checker, statusArgs);
                      break statusLookup;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  break defaultStatus;
                } catch (IllegalArgumentException e) {
                  argumentFailure = e;
                  throw unwrap(argumentFailure);
                }
              }
              try {
                throw invocationFailure.getTargetException();
              } catch (IllegalArgumentException e) {
                argumentFailure = e;
              }
              throw unwrap(argumentFailure);
            }
            status = (Invoker) ModelReflection.field(-5885656499637140819L, key).get(null);
          }
          Invoker currentStatus = status;
          boolean valid;
          try {
            Object[] validArgs = ModelReflection.args(validKey);
            Method validCall = ModelReflection.method(-5884184985382250492L, key);
            try {
              valid = (Boolean) validCall.invoke(currentStatus, validArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (on) {
              // With the flag true the validity is negated, so an invalid status requests a reload
              // and a valid one does not.
              valid = !valid;
            }
          } catch (IllegalArgumentException e) {
            throw unwrap(e);
          }
          reload = valid;
        }
        try {
          if (key < 0L) {
            return;
          }
          // A reload hands this::reloadState to the application through a call looked up by id,
          // and returns without scheduling refreshPlugins. No reload falls through to the startup
          // section.
          if (reload) {
            Application application = ApplicationManager.getApplication();
            Object[] laterArgs = ModelReflection.args((Runnable) this::reloadState);
            Method laterCall = ModelReflection.method(-5926253925418294200L, key);
            try {
              laterCall.invoke(application, laterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
      }
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      startup:
      {
        IllegalArgumentException entryError;
        IllegalArgumentException lookupError;
        entryFailed:
        {
          try {
            boolean proceed = on;
            if (key >= 0L) {
              if (!proceed) {
                return;
              }
              // With a non-negative key and the flag true, onStartup alone decides whether the
              // deferred is touched; without it, the method goes straight to scheduling the
              // refresh.
              proceed = onStartup;
            }
            if (!proceed) {
              break startup;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw unwrap(e);
            } catch (IllegalArgumentException ex) {
              entryError = ex;
              break entryFailed;
            }
          }
          CompletableDeferred deferred;
          resolved:
          {
            try {
              try {
                deferred = isInitialStart;
                if (key < 0L || !on) {
                  break resolved;
                }
              } catch (IllegalArgumentException e) {
                entryError = e;
                break entryFailed;
              }
              // A null deferred is skipped rather than dereferenced.
              if (deferred == null) {
                break startup;
              }
            } catch (IllegalArgumentException e) {
              lookupError = e;
              throw unwrap(lookupError);
            }
            deferred = isInitialStart;
          }
          IllegalArgumentException completeError;
          try {
            // complete(false) is attempted only while the deferred is not yet completed, so a
            // value completed earlier is kept.
            boolean completed = deferred.isCompleted();
            if (!on || completed) {
              break startup;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw unwrap(e);
            } catch (IllegalArgumentException ex) {
              completeError = ex;
              throw unwrap(completeError);
            }
          }
          try {
            isInitialStart.complete(false);
            break startup;
          } catch (IllegalArgumentException e) {
            completeError = e;
          }
          throw unwrap(completeError);
        }
        try {
          throw unwrap(entryError);
        } catch (IllegalArgumentException e) {
          lookupError = e;
        }
        throw unwrap(lookupError);
      }
      // The refresh goes to AppExecutorUtil's application executor service through a call looked
      // up by id, carrying the same onStartup value.
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      Object[] executeArgs = ModelReflection.args((Runnable) () -> refreshPlugins(onStartup));
      Method executeCall = ModelReflection.method(-5849961894683114448L, key);
      try {
        executeCall.invoke(appExecutorService, executeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs one refresh pass with a fixed key against the SessionManager field; this trace assumes
   * the Flags.isOff() value is false. A session object is fetched and started, and on startup a
   * static check may veto the pass, which then resets the manager. Otherwise the entries accepted
   * by isPaidDescriptor are copied into a list, and the current handle may be removed from it and
   * its plugin disabled. The list goes to an install call. Then either a restart is requested, or
   * a handler with an asset is unloaded and DynamicPaidPluginsService loads paid plugins.
   */
  private void refreshPlugins(boolean onStartup) {
    try {
      // A fixed key instead of a parameter; every sub-key and lookup below is derived from it.
      long key = 75752476980407L;
      long sessionKey = key ^ 0x1387ac21b320L;
      long startKey = key ^ 0x236d3e23e137L;
      long modeKey = key ^ 0x322b1a590de2L;
      long resetKey = key ^ 0x5163ca79f051L;
      long descriptorKey = key ^ 0x31bbf5400d43L;
      long collectKey = key ^ 0x7f93520e875cL;
      long infoKey = key ^ 0x16aea8e62318L;
      long bundledKey = key ^ 0x443f19bfe56dL;
      long allowKey = key ^ 0x596d2a3844edL;
      long idKey = key ^ 0x9417a0b103bL;
      long installKey = key ^ 0x475fec4495dfL;
      long restartKey = key ^ 0xcd0c92a9c15L;
      long handlerKey = key ^ 0x817b935d6e9L;
      long unloadKey = key ^ 0x71be7869f6efL;
      long finishKey = key ^ 0x6be1e7a29fa1L;
      boolean off = Flags.isOff();
      // The manager is read here and again after the startup check, and most later calls read the
      // same field once more instead of reusing this local.
      SessionManager manager = (SessionManager) ModelReflection.field(3959574061553518118L, key).get(this);
      done:
      {
        Throwable failure;
        failed:
        {
          prepared:
          {
            if (!off) {
              Object[] sessionArgs = ModelReflection.args(sessionKey);
              Method sessionCall = ModelReflection.method(3839189002374306144L, key);
              SessionManager current = manager;
              Object session;
              try {
                session = sessionCall.invoke(current, sessionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] startArgs = ModelReflection.args(startKey);
              Method startCall = ModelReflection.method(3838862195163258571L, key);
              try {
                // Once the session start call has returned, every exit through done, and every
                // failure caught in the blocks below, makes one finish call on the manager before
                // leaving.
                startCall.invoke(session, startArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              try {
                IllegalArgumentException modeError;
                modeFailed:
                {
                  // On startup a static check decides whether the pass may run. When it refuses,
                  // the manager gets a reset call, and the method jumps to the final finish call.
                  if (onStartup) {
                    try {
                      Object[] modeArgs = ModelReflection.args(modeKey);
                      Method modeCall = ModelReflection.method(3958686281845599089L, key);
                      boolean allowed;
                      try {
                        allowed = (Boolean) modeCall.invoke(null, modeArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (!allowed) {
                        try {
                          Object owner = ModelReflection.field(3959574061553518118L,
                            key).get(this);
                          Object[] resetArgs = ModelReflection.args(resetKey);
                          Method resetCall = ModelReflection.method(3853140750728587925L,
                            key);
                          try {
                            resetCall.invoke(owner, resetArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          if (!off) {
                            break done;
                          }
                        } catch (IllegalArgumentException e) {
                          modeError = e;
                          break modeFailed;
                        }
                      }
                    } catch (IllegalArgumentException e) {
                      try {
                        throw unwrap(e);
                      } catch (IllegalArgumentException ex) {
                        modeError = ex;
                        break modeFailed;
                      }
                    }
                  }
                  try {
                    // The manager field is read again before the main pass, so the pass uses its
                    // current value rather than the one read at entry.
                    manager = (SessionManager) ModelReflection.field(3959574061553518118L, key).get(this);
                    break prepared;
                  } catch (IllegalArgumentException e) {
                    modeError = e;
                  }
                }
                throw unwrap(modeError);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
            }
          }
          try {
            Object[] descriptorArgs = ModelReflection.args(descriptorKey);
            Method descriptorCall = ModelReflection.method(3945141122302227127L, key);
            SessionManager current = manager;
            Handle found;
            try {
              found = (Handle) descriptorCall.invoke(current, descriptorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Handle descriptor = found;
            Object owner = ModelReflection.field(3959574061553518118L, key).get(this);
            // Entries are collected with false, collectKey and isPaidDescriptor as the predicate.
            // They are then copied into an ArrayList, so the removal below changes only this copy.
            Object[] collectArgs = ModelReflection.args(false, collectKey,
              (Predicate<Asset>) PaidPluginController::isPaidDescriptor);
            Method collectCall = ModelReflection.method(3843674222248525868L, key);
            Collection collected;
            try {
              collected = (Collection) collectCall.invoke(owner, collectArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            ArrayList list = new ArrayList<>(collected);
            boolean changed = false;
            boolean contained;
            containment:
            {
              missing:
              {
                IllegalArgumentException containError;
                try {
                  // A null handle counts as not contained, so no removal or disable is done for
                  // it.
                  if (descriptor == null) {
                    break missing;
                  }
                  try {
                    Object[] containsArgs = ModelReflection.args(descriptor);
                    Method containsCall = ModelReflection.method(3959140494276835783L, key);
                    try {
                      contained = (Boolean) containsCall.invoke(list, containsArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (!off) {
                      if (!contained) {
                        break missing;
                      }
                      contained = true;
                    }
                    break containment;
                  } catch (IllegalArgumentException e) {
                    containError = e;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw unwrap(e);
                  } catch (IllegalArgumentException ex) {
                    containError = ex;
                  }
                }
                throw unwrap(containError);
              }
              contained = false;
            }
            boolean listed = contained;
            boolean decision;
            installCheck:
            {
              install:
              {
                decided:
                {
                  IllegalArgumentException bundledError;
                  bundledFailed:
                  {
                    fallback:
                    {
                      Handle candidate;
                      inspect:
                      {
                        present:
                        {
                          IllegalArgumentException presentError;
                          presentFailed:
                          {
                            IllegalArgumentException entryError;
                            try {
                              decision = listed;
                              if (off) {
                                break decided;
                              }
                              try {
                                // A handle missing from the list is judged by a Boolean from its
                                // info object. A true answer skips the static check and goes
                                // straight to the install call.
                                if (!decision) {
                                  try {
                                    candidate = descriptor;
                                    if (off) {
                                      break inspect;
                                    }
                                    if (candidate != null) {
                                      break present;
                                    }
                                  } catch (IllegalArgumentException e) {
                                    presentError = e;
                                    break presentFailed;
                                  }
                                }
                                break fallback;
                              } catch (IllegalArgumentException e) {
                                entryError = e;
                              }
                            } catch (IllegalArgumentException e) {
                              try {
                                throw unwrap(e);
                              } catch (IllegalArgumentException ex) {
                                entryError = ex;
                              }
                            }
                            try {
                              throw unwrap(entryError);
                            } catch (IllegalArgumentException e) {
                              presentError = e;
                            }
                          }
                          throw unwrap(presentError);
                        }
                        candidate = descriptor;
                      }
                      try {
                        Object[] infoArgs = ModelReflection.args(infoKey);
                        Method infoCall = ModelReflection.method(3844113648192941382L,
                          key);
                        Handle source = candidate;
                        Object info;
                        try {
                          info = infoCall.invoke(source, infoArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] bundledArgs = ModelReflection.args(bundledKey);
                        Method bundledCall = ModelReflection.method(3960361274251438168L,
                          key);
                        try {
                          decision = (Boolean) bundledCall.invoke(info, bundledArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        if (off) {
                          break installCheck;
                        }
                        try {
                          if (decision) {
                            break install;
                          }
                        } catch (IllegalArgumentException e) {
                          bundledError = e;
                          break bundledFailed;
                        }
                      } catch (IllegalArgumentException e) {
                        try {
                          throw unwrap(e);
                        } catch (IllegalArgumentException ex) {
                          bundledError = ex;
                          break bundledFailed;
                        }
                      }
                    }
                    // Listed handles, a null handle, or a false answer from the info object fall
                    // back to a static check with false and allowKey. Its answer decides whether
                    // changes are made before installing.
                    try {
                      Object[] allowArgs = ModelReflection.args(false, allowKey);
                      Method allowCall = ModelReflection.method(3959880841591115359L, key);
                      try {
                        decision = (Boolean) allowCall.invoke(null, allowArgs);
                        break decided;
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (IllegalArgumentException e) {
                      bundledError = e;
                    }
                  }
                  throw unwrap(bundledError);
                }
                try {
                  if (off) {
                    break installCheck;
                  }
                  if (!decision) {
                    break install;
                  }
                } catch (IllegalArgumentException e) {
                  throw unwrap(e);
                }
                // A true decision marks the pass as changed. A listed handle is then removed from
                // the copy, and its plugin is disabled by the PluginId its info object reports.
                changed = true;
                IllegalArgumentException removeError;
                try {
                  decision = listed;
                  if (off) {
                    break installCheck;
                  }
                  try {
                    if (decision) {
                      Object[] removeArgs = ModelReflection.args(descriptor);
                      Method removeCall = ModelReflection.method(3958741364605987528L, key);
                      try {
                        removeCall.invoke(list, removeArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] infoArgs = ModelReflection.args(infoKey);
                      Method infoCall = ModelReflection.method(3844113648192941382L, key);
                      Object info;
                      try {
                        info = infoCall.invoke(descriptor, infoArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] idArgs = ModelReflection.args(idKey);
                      Method idCall = ModelReflection.method(3941057784006543805L, key);
                      PluginId id;
                      try {
                        id = (PluginId) idCall.invoke(info, idArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // The handle is removed from the list before its plugin is disabled, so the
                      // install call below does not receive it.
                      PluginManagerCore.disablePlugin(id);
                    }
                    break install;
                  } catch (IllegalArgumentException e) {
                    removeError = e;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw unwrap(e);
                  } catch (IllegalArgumentException ex) {
                    removeError = ex;
                  }
                }
                throw unwrap(removeError);
              }
              Object installer = ModelReflection.field(3959574061553518118L, key).get(this);
              // The possibly shortened list goes to the install call. A Boolean read from its
              // result afterwards feeds the restart decision.
              Object[] installArgs = ModelReflection.args(list, installKey);
              Method installCall = ModelReflection.method(3841916296186410046L, key);
              Object installResult;
              try {
                installResult = installCall.invoke(installer, installArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] emptyArgs = ModelReflection.noArgs();
              Method emptyCall = ModelReflection.method(3853583084231197175L, key);
              try {
                decision = (Boolean) emptyCall.invoke(installResult, emptyArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            try {
              if (!off) {
                // A false answer from the install result also marks the pass as changed, and
                // decision then takes the value of changed.
                if (!decision) {
                  changed = true;
                }
                decision = changed;
              }
            } catch (IllegalArgumentException e) {
              throw unwrap(e);
            }
            try {
              // A restart request ends the pass at the finish call, so the unload and
              // DynamicPaidPluginsService steps run only when nothing changed.
              if (decision) {
                Object restarter = ModelReflection.field(3959574061553518118L, key).get(this);
                Object[] restartArgs = ModelReflection.args(restartKey);
                Method restartCall = ModelReflection.method(3839029251145615225L, key);
                try {
                  restartCall.invoke(restarter, restartArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!off) {
                  break done;
                }
              }
            } catch (IllegalArgumentException e) {
              throw unwrap(e);
            }
            Object registry = ModelReflection.field(3959574061553518118L, key).get(this);
            Object handlers = ModelReflection.field(3930377324381311929L, key).get(registry);
            Object[] handlerArgs = ModelReflection.args(handlerKey);
            Method handlerCall = ModelReflection.method(3841845748007733217L, key);
            Handler handler;
            try {
              handler = (Handler) handlerCall.invoke(handlers, handlerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            IllegalArgumentException unloadError;
            unloadFailed:
            {
              IllegalArgumentException lookupError;
              try {
                if (off) {
                  return;
                }
                try {
                  // Only a handler with a non-null asset leads to the unload call and then
                  // loadPaidPlugins. A null handler or asset ends the pass at the finish call.
                  if (handler != null) {
                    try {
                      Object[] assetArgs = ModelReflection.noArgs();
                      Method assetCall = ModelReflection.method(3885128975722622437L, key);
                      Asset asset;
                      try {
                        asset = (Asset) assetCall.invoke(handler, assetArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (asset != null) {
                        Object unloader = ModelReflection.field(3959574061553518118L, key)
                          .get(this);
                        Object[] unloadArgs = ModelReflection.args(unloadKey);
                        Method unloadCall = ModelReflection.method(3958883087320068201L,
                          key);
                        try {
                          unloadCall.invoke(unloader, unloadArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        DynamicPaidPluginsService.getInstance().loadPaidPlugins();
                      }
                    } catch (IllegalArgumentException e) {
                      unloadError = e;
                      break unloadFailed;
                    }
                  }
                  break done;
                } catch (IllegalArgumentException e) {
                  lookupError = e;
                }
              } catch (IllegalArgumentException e) {
                try {
                  throw unwrap(e);
                } catch (IllegalArgumentException ex) {
                  lookupError = ex;
                }
              }
              try {
                throw unwrap(lookupError);
              } catch (IllegalArgumentException e) {
                unloadError = e;
              }
            }
            throw unwrap(unloadError);
          } catch (Throwable e) {
            failure = e;
          }
        }
        // Failure path: finish runs with finishKey and a field value of this instance before the
        // caught failure is rethrown. An exception from finish itself would replace it.
        Object finisher = ModelReflection.field(3959574061553518118L, key).get(this);
        Object[] finishArgs = ModelReflection.args(finishKey,
          ModelReflection.field(3958861306029342522L, key).get(this));
        Method finishCall = ModelReflection.method(3931009361044336934L, key);
        try {
          finishCall.invoke(finisher, finishArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw failure;
      }
      // Normal path: the same finish call, made once when the pass ends through done.
      Object finisher = ModelReflection.field(3959574061553518118L, key).get(this);
      Object[] finishArgs = ModelReflection.args(finishKey,
        ModelReflection.field(3958861306029342522L, key).get(this));
      Method finishCall = ModelReflection.method(3931009361044336934L, key);
      try {
        finishCall.invoke(finisher, finishArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Predicate handed to the collect call in refreshPlugins, with a fixed key. With the
   * Flags.isOn() value true, it returns false only for a BuildInfo asset whose reflective Boolean
   * is false; any other asset, null included, is accepted. With the flag false, it returns just
   * whether the asset is a BuildInfo.
   */
  private static boolean isPaidDescriptor(Asset asset) {
    try {
      long key = 103786917166755L;
      long paidKey = key ^ 0x14214354bf3bL;
      boolean on = Flags.isOn();
      boolean result;
      checked:
      {
        try {
          // instanceof is false for null, so a null asset takes the non-BuildInfo branch and does
          // not reach the reflective call.
          result = asset instanceof BuildInfo;
          if (!on) {
            return result;
          }
          if (!result) {
            break checked;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        BuildInfo info = (BuildInfo) asset;
        try {
          Object[] paidArgs = ModelReflection.args(paidKey);
          Method paidCall = ModelReflection.method(9185431087058372594L, key);
          try {
            result = (Boolean) paidCall.invoke(info, paidArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!on) {
            return result;
          }
          if (!result) {
            return false;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
      }
      // Reached for non-BuildInfo assets and for BuildInfo assets whose check passed, when the
      // flag is true.
      result = true;
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Target of the reload scheduled by completeStartup. It calls a method on a field of this
   * instance with false and a sub-key derived from a fixed constant.
   */
  private void reloadState() {
    try {
      long key = 92632478002576L;
      long reloadKey = key ^ 0x48e201d6877cL;
      Object owner = ModelReflection.field(3446427424445079297L, key).get(this);
      Object[] reloadArgs = ModelReflection.args(false, reloadKey);
      Method reloadCall = ModelReflection.method(3445649139052746217L, key);
      try {
        reloadCall.invoke(owner, reloadArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Target of the Runnable built in disablePaidPlugin. It calls a method on application, looked up
   * by id with a fixed key, passing true, true, true and 7.
   */
  private static void restartApplication(Application application) {
    try {
      long key = 59544893566289L;
      Object[] restartArgs = ModelReflection.args(true, true, true, 7);
      Method restartCall = ModelReflection.method(-5817134508552934966L, key);
      try {
        restartCall.invoke(application, restartArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a message with String.format and throws it, so it never returns normally. With the
   * Flags.isOff() value false, index 1 or 2 selects one pattern, two detail strings and
   * IllegalStateException, and only the second detail differs between 1 and 2. Any other index,
   * such as the 0 passed by the constructor, selects another pattern, three detail strings and
   * IllegalArgumentException. Every pattern and detail comes from decryptString with this method's
   * fixed key.
   */
  private static void formatError(int index) {
    try {
      long key = 54652325722811L;
      boolean off = Flags.isOff();
      String pattern;
      patternChoice:
      {
        try {
          // The pattern depends only on whether index is 1 or 2.
          switch (index) {
            case 1:
            case 2:
              break;
            default:
              pattern = decryptString(1133100150 + 26403, -1133100150 + -(char) -20953, (int) key);
              break patternChoice;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        pattern = decryptString(1133100150 + 26404, -1133100150 + -(char) -31745, (int) key);
      }
      int size;
      sizeChoice:
      {
        IllegalArgumentException failure;
        try {
          size = index;
          if (off) {
            break sizeChoice;
          }
          // size is the number of format arguments: 2 for index 1 or 2 and 3 otherwise, matching
          // the details filled below.
          switch (size) {
            case 1:
            case 2:
              size = 2;
              break sizeChoice;
            default:
              break;
          }
        } catch (IllegalArgumentException e) {
          try {
            throw unwrap(e);
          } catch (IllegalArgumentException ex) {
            failure = ex;
            throw unwrap(failure);
          }
        }
        try {
          size = 3;
          break sizeChoice;
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        throw unwrap(failure);
      }
      Object[] details;
      firstDone:
      {
        IllegalArgumentException failure;
        returnValue:
        {
          IllegalArgumentException problem;
          firstFailed:
          {
            try {
              // The array is sized before any detail is written, so each detail index used below
              // must stay under size.
              details = new Object[size];
              if (off) {
                break firstDone;
              }
              switch (index) {
                case 1:
                case 2:
                  break returnValue;
                default:
                  break;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw unwrap(e);
              } catch (IllegalArgumentException ex) {
                problem = ex;
                break firstFailed;
              }
            }
            try {
              try {
                details[0] = decryptString(1133100150 + 26405, -1133100150 - 31330, (int) key);
                if (off) {
                  break returnValue;
                }
                break firstDone;
              } catch (IllegalArgumentException e) {
                problem = e;
              }
            } catch (IllegalArgumentException e) {
              failure = e;
              throw unwrap(failure);
            }
          }
          try {
            throw unwrap(problem);
          } catch (IllegalArgumentException e) {
            failure = e;
            throw unwrap(failure);
          }
        }
        try {
          details[0] = decryptString(1133100150 + 26398, -1133100150 - 28515, (int) key);
          break firstDone;
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        throw unwrap(failure);
      }
      secondDone:
      {
        IllegalArgumentException failure;
        secondAlt:
        {
          IllegalArgumentException problem;
          secondFailed:
          {
            try {
              // index 1 and index 2 take different strings as detail 1; any other index takes a
              // third string there.
              switch (index) {
                case 1:
                  break;
                case 2:
                  break secondAlt;
                default:
                  details[1] = decryptString(1133100150 + 26399, 1133100150 + (char) -21174, (int) key);
                  if (off) {
                    break;
                  }
                  break secondDone;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw unwrap(e);
              } catch (IllegalArgumentException ex) {
                problem = ex;
                break secondFailed;
              }
            }
            try {
              try {
                details[1] = decryptString(1133100150 + 26400, -1133100150 + -(char) -17360, (int) key);
                if (off) {
                  break secondAlt;
                }
                break secondDone;
              } catch (IllegalArgumentException e) {
                problem = e;
              }
            } catch (IllegalArgumentException e) {
              failure = e;
              throw unwrap(failure);
            }
          }
          try {
            throw unwrap(problem);
          } catch (IllegalArgumentException e) {
            failure = e;
            throw unwrap(failure);
          }
        }
        try {
          details[1] = decryptString(1133100150 + 26401, -1133100150 + -(char) -27030, (int) key);
          break secondDone;
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        throw unwrap(failure);
      }
      try {
        // Only the three-argument case fills details[2]; for index 1 or 2 the array has just two
        // slots.
        switch (index) {
          case 1:
          case 2:
            break;
          default:
            details[2] = decryptString(1133100150 + 26394, 1133100150 + (char) -16184, (int) key);
            break;
        }
      } catch (IllegalArgumentException e) {
        try {
          throw unwrap(e);
        } catch (IllegalArgumentException ex) {
          throw unwrap(ex);
        }
      }
      RuntimeException error;
      built:
      {
        String message;
        try {
          // String.format receives the array as its varargs list, so each detail fills one
          // placeholder of the pattern in order.
          message = String.format(pattern, details);
          switch (index) {
            case 1:
            case 2:
              break;
            default:
              error = new IllegalArgumentException(message);
              break built;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        error = new IllegalStateException(message);
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged, so each throw unwrap(e) in this class rethrows the same
   * exception object.
   */
  private static Throwable unwrap(Throwable e) {
    return e;
  }

  // Decodes one entry of the string table and caches it.
  private static String decryptString(int id, int salt, int key) {
    // The slot index is id ^ key ^ 0xffffd927, masked to 16 bits. For example, id 0x10 with key
    // 0x20 gives 0x30 ^ 0xd927 = 0xd917, which is out of range. The table has 13 slots, so callers
    // must pass id and key values whose combination lands in 0 to 12.
    int index = (id ^ key ^ 0xffffd927) & 0xffff;
    // A slot is decoded once. Later calls with the same index return the cached string even when
    // salt differs, because salt is not part of the cache key.
    if (internCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int shift;
      // The low byte of the first stored character picks the shift from a fixed table of 256
      // cases. For example, low byte 0 gives shift 52, and low byte 255 falls to the default, 252.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 52;
          break;
        case 1:
          shift = 104;
          break;
        case 2:
          shift = 193;
          break;
        case 3:
          shift = 59;
          break;
        case 4:
          shift = 202;
          break;
        case 5:
          shift = 15;
          break;
        case 6:
          shift = 31;
          break;
        case 7:
          shift = 97;
          break;
        case 8:
          shift = 48;
          break;
        case 9:
          shift = 17;
          break;
        case 10:
          shift = 94;
          break;
        case 11:
          shift = 7;
          break;
        case 12:
          shift = 61;
          break;
        case 13:
          shift = 57;
          break;
        case 14:
          shift = 212;
          break;
        case 15:
          shift = 225;
          break;
        case 16:
          shift = 42;
          break;
        case 17:
          shift = 192;
          break;
        case 18:
          shift = 73;
          break;
        case 19:
          shift = 35;
          break;
        case 20:
          shift = 131;
          break;
        case 21:
          shift = 190;
          break;
        case 22:
          shift = 236;
          break;
        case 23:
          shift = 68;
          break;
        case 24:
          shift = 160;
          break;
        case 25:
          shift = 99;
          break;
        case 26:
          shift = 218;
          break;
        case 27:
          shift = 170;
          break;
        case 28:
          shift = 29;
          break;
        case 29:
          shift = 201;
          break;
        case 30:
          shift = 200;
          break;
        case 31:
          shift = 82;
          break;
        case 32:
          shift = 115;
          break;
        case 33:
          shift = 250;
          break;
        case 34:
          shift = 144;
          break;
        case 35:
          shift = 121;
          break;
        case 36:
          shift = 80;
          break;
        case 37:
          shift = 230;
          break;
        case 38:
          shift = 179;
          break;
        case 39:
          shift = 162;
          break;
        case 40:
          shift = 214;
          break;
        case 41:
          shift = 112;
          break;
        case 42:
          shift = 20;
          break;
        case 43:
          shift = 220;
          break;
        case 44:
          shift = 153;
          break;
        case 45:
          shift = 188;
          break;
        case 46:
          shift = 232;
          break;
        case 47:
          shift = 203;
          break;
        case 48:
          shift = 209;
          break;
        case 49:
          shift = 55;
          break;
        case 50:
          shift = 148;
          break;
        case 51:
          shift = 87;
          break;
        case 52:
          shift = 22;
          break;
        case 53:
          shift = 226;
          break;
        case 54:
          shift = 45;
          break;
        case 55:
          shift = 66;
          break;
        case 56:
          shift = 151;
          break;
        case 57:
          shift = 67;
          break;
        case 58:
          shift = 242;
          break;
        case 59:
          shift = 231;
          break;
        case 60:
          shift = 187;
          break;
        case 61:
          shift = 130;
          break;
        case 62:
          shift = 129;
          break;
        case 63:
          shift = 49;
          break;
        case 64:
          shift = 246;
          break;
        case 65:
          shift = 237;
          break;
        case 66:
          shift = 86;
          break;
        case 67:
          shift = 27;
          break;
        case 68:
          shift = 3;
          break;
        case 69:
          shift = 164;
          break;
        case 70:
          shift = 248;
          break;
        case 71:
          shift = 2;
          break;
        case 72:
          shift = 184;
          break;
        case 73:
          shift = 247;
          break;
        case 74:
          shift = 78;
          break;
        case 75:
          shift = 58;
          break;
        case 76:
          shift = 181;
          break;
        case 77:
          shift = 244;
          break;
        case 78:
          shift = 65;
          break;
        case 79:
          shift = 18;
          break;
        case 80:
          shift = 107;
          break;
        case 81:
          shift = 154;
          break;
        case 82:
          shift = 69;
          break;
        case 83:
          shift = 38;
          break;
        case 84:
          shift = 243;
          break;
        case 85:
          shift = 215;
          break;
        case 86:
          shift = 16;
          break;
        case 87:
          shift = 5;
          break;
        case 88:
          shift = 50;
          break;
        case 89:
          shift = 89;
          break;
        case 90:
          shift = 137;
          break;
        case 91:
          shift = 77;
          break;
        case 92:
          shift = 174;
          break;
        case 93:
          shift = 217;
          break;
        case 94:
          shift = 219;
          break;
        case 95:
          shift = 64;
          break;
        case 96:
          shift = 63;
          break;
        case 97:
          shift = 21;
          break;
        case 98:
          shift = 53;
          break;
        case 99:
          shift = 156;
          break;
        case 100:
          shift = 92;
          break;
        case 101:
          shift = 204;
          break;
        case 102:
          shift = 149;
          break;
        case 103:
          shift = 182;
          break;
        case 104:
          shift = 229;
          break;
        case 105:
          shift = 223;
          break;
        case 106:
          shift = 180;
          break;
        case 107:
          shift = 12;
          break;
        case 108:
          shift = 4;
          break;
        case 109:
          shift = 26;
          break;
        case 110:
          shift = 254;
          break;
        case 111:
          shift = 72;
          break;
        case 112:
          shift = 235;
          break;
        case 113:
          shift = 37;
          break;
        case 114:
          shift = 167;
          break;
        case 115:
          shift = 142;
          break;
        case 116:
          shift = 33;
          break;
        case 117:
          shift = 1;
          break;
        case 118:
          shift = 98;
          break;
        case 119:
          shift = 118;
          break;
        case 120:
          shift = 150;
          break;
        case 121:
          shift = 141;
          break;
        case 122:
          shift = 51;
          break;
        case 123:
          shift = 111;
          break;
        case 124:
          shift = 227;
          break;
        case 125:
          shift = 85;
          break;
        case 126:
          shift = 56;
          break;
        case 127:
          shift = 197;
          break;
        case 128:
          shift = 14;
          break;
        case 129:
          shift = 41;
          break;
        case 130:
          shift = 145;
          break;
        case 131:
          shift = 90;
          break;
        case 132:
          shift = 157;
          break;
        case 133:
          shift = 34;
          break;
        case 134:
          shift = 146;
          break;
        case 135:
          shift = 211;
          break;
        case 136:
          shift = 120;
          break;
        case 137:
          shift = 158;
          break;
        case 138:
          shift = 93;
          break;
        case 139:
          shift = 44;
          break;
        case 140:
          shift = 19;
          break;
        case 141:
          shift = 221;
          break;
        case 142:
          shift = 172;
          break;
        case 143:
          shift = 241;
          break;
        case 144:
          shift = 143;
          break;
        case 145:
          shift = 134;
          break;
        case 146:
          shift = 196;
          break;
        case 147:
          shift = 43;
          break;
        case 148:
          shift = 168;
          break;
        case 149:
          shift = 147;
          break;
        case 150:
          shift = 216;
          break;
        case 151:
          shift = 166;
          break;
        case 152:
          shift = 81;
          break;
        case 153:
          shift = 125;
          break;
        case 154:
          shift = 116;
          break;
        case 155:
          shift = 194;
          break;
        case 156:
          shift = 152;
          break;
        case 157:
          shift = 165;
          break;
        case 158:
          shift = 233;
          break;
        case 159:
          shift = 249;
          break;
        case 160:
          shift = 39;
          break;
        case 161:
          shift = 189;
          break;
        case 162:
          shift = 24;
          break;
        case 163:
          shift = 138;
          break;
        case 164:
          shift = 70;
          break;
        case 165:
          shift = 173;
          break;
        case 166:
          shift = 32;
          break;
        case 167:
          shift = 132;
          break;
        case 168:
          shift = 238;
          break;
        case 169:
          shift = 76;
          break;
        case 170:
          shift = 177;
          break;
        case 171:
          shift = 102;
          break;
        case 172:
          shift = 205;
          break;
        case 173:
          shift = 224;
          break;
        case 174:
          shift = 95;
          break;
        case 175:
          shift = 133;
          break;
        case 176:
          shift = 159;
          break;
        case 177:
          shift = 114;
          break;
        case 178:
          shift = 185;
          break;
        case 179:
          shift = 10;
          break;
        case 180:
          shift = 135;
          break;
        case 181:
          shift = 113;
          break;
        case 182:
          shift = 117;
          break;
        case 183:
          shift = 239;
          break;
        case 184:
          shift = 83;
          break;
        case 185:
          shift = 253;
          break;
        case 186:
          shift = 210;
          break;
        case 187:
          shift = 105;
          break;
        case 188:
          shift = 169;
          break;
        case 189:
          shift = 251;
          break;
        case 190:
          shift = 245;
          break;
        case 191:
          shift = 122;
          break;
        case 192:
          shift = 175;
          break;
        case 193:
          shift = 23;
          break;
        case 194:
          shift = 88;
          break;
        case 195:
          shift = 8;
          break;
        case 196:
          shift = 91;
          break;
        case 197:
          shift = 234;
          break;
        case 198:
          shift = 28;
          break;
        case 199:
          shift = 46;
          break;
        case 200:
          shift = 79;
          break;
        case 201:
          shift = 30;
          break;
        case 202:
          shift = 75;
          break;
        case 203:
          shift = 126;
          break;
        case 204:
          shift = 228;
          break;
        case 205:
          shift = 84;
          break;
        case 206:
          shift = 206;
          break;
        case 207:
          shift = 36;
          break;
        case 208:
          shift = 183;
          break;
        case 209:
          shift = 9;
          break;
        case 210:
          shift = 240;
          break;
        case 211:
          shift = 11;
          break;
        case 212:
          shift = 106;
          break;
        case 213:
          shift = 108;
          break;
        case 214:
          shift = 198;
          break;
        case 215:
          shift = 60;
          break;
        case 216:
          shift = 74;
          break;
        case 217:
          shift = 103;
          break;
        case 218:
          shift = 171;
          break;
        case 219:
          shift = 110;
          break;
        case 220:
          shift = 6;
          break;
        case 221:
          shift = 0;
          break;
        case 222:
          shift = 155;
          break;
        case 223:
          shift = 139;
          break;
        case 224:
          shift = 109;
          break;
        case 225:
          shift = 25;
          break;
        case 226:
          shift = 13;
          break;
        case 227:
          shift = 161;
          break;
        case 228:
          shift = 62;
          break;
        case 229:
          shift = 195;
          break;
        case 230:
          shift = 255;
          break;
        case 231:
          shift = 207;
          break;
        case 232:
          shift = 100;
          break;
        case 233:
          shift = 213;
          break;
        case 234:
          shift = 186;
          break;
        case 235:
          shift = 47;
          break;
        case 236:
          shift = 119;
          break;
        case 237:
          shift = 136;
          break;
        case 238:
          shift = 54;
          break;
        case 239:
          shift = 199;
          break;
        case 240:
          shift = 140;
          break;
        case 241:
          shift = 178;
          break;
        case 242:
          shift = 124;
          break;
        case 243:
          shift = 208;
          break;
        case 244:
          shift = 123;
          break;
        case 245:
          shift = 71;
          break;
        case 246:
          shift = 101;
          break;
        case 247:
          shift = 222;
          break;
        case 248:
          shift = 96;
          break;
        case 249:
          shift = 176;
          break;
        case 250:
          shift = 191;
          break;
        case 251:
          shift = 127;
          break;
        case 252:
          shift = 40;
          break;
        case 253:
          shift = 128;
          break;
        case 254:
          shift = 163;
          break;
        default:
          shift = 252;
          break;
      }
      int offset = shift;
      int mixed;
      // The even-position key is the low byte of salt ^ key minus shift, wrapped into 0 to 255.
      // The odd-position key is the next byte minus shift, wrapped the same way. For example, with
      // salt ^ key ending in 0x1234 and shift 52, even is 0x34 - 52 = 0, and odd is 0x12 - 52 +
      // 256 = 222.
      int even = ((mixed = salt ^ key) & 0xff) - offset;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - offset;
      if (odd < 0) {
        odd += 256;
      }
      // Each character, including the one that chose the shift, is XORed with the key for its
      // position parity; the two keys then evolve independently.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char original = chars[at];
        if (parity == 0) {
          chars[at] = (char) (original ^ even);
          // The key rolls forward: its byte is rotated right by 3 bits, XORed with the character
          // just decoded, and masked back to 8 bits. For example, even 1 with a decoded character
          // 0 becomes (0 | 32) ^ 0 = 32.
          even = ((even >>> 3 | even << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (original ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[pos]) & 0xff;
        }
      }
      // The decoded text is interned before caching, so equal texts in different slots share one
      // instance.
      internCache[index] = new String(chars).intern();
    }
    return internCache[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original object is thrown whatever its class.
    // Callers write throw sneakyThrow(x) only to satisfy the compiler, since this method never
    // returns.
    throw (T) thrown;
  }
}
