/*
 * Shows consent and feedback dialogs and sends feedback. Each public entry point checks its string
 * argument, derives call-specific long keys by XORing the caller's key with a constant, and hands
 * its arguments to a Method obtained from p.d, which it invokes reflectively. createDialog and
 * createConsentDialog pass a name, a dialog Supplier and a key to a reflective call whose argument
 * order matches wrapDialog, and wrapDialog sizes, colors and titles the dialog. Asynchronous
 * sending returns a CompletableFuture, and scheduleFeedback defers its UI work to the Swing event
 * thread. Strings come from two parallel static arrays that decodeString fills lazily, and each
 * try-wrapped method passes any Throwable through rethrow unchanged.
 */
package com.intellij.ide.consent;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.dialog.AssetInfo;
import com.intellij.ide.remote.Callback;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.Listener;
import com.intellij.ide.remote.SessionFactory;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.p;

// Methods are looked up by key at runtime and called through reflection.
public final class FeedbackDialogs {
  /**
   * Raw strings filled once by the static initializer; decodeString reads an entry here by index,
   * so its length bounds every index decodeString may compute.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings: a null entry means not yet decoded, and a filled entry is
   * returned as is on later calls.
   */
  private static final String[] decodedStrings;

  static {
    // Fixed at 15 slots, matching decodedStrings; the chunk loop must not produce more entries
    // than this or the store into strings overflows.
    String[] strings = new String[15];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Length of the first chunk; each later chunk length is read from the character that follows
    // the previous chunk in data.
    char chunkLength = '\u0012';
    int offset = -1;
    // Labelled so the inner loop can restart a chunk with the first key (continue) or finish the
    // whole pass (break).
    nextChunk:
    while (true) {
      // Key for the first data block; the second block switches to 42, and both feed the
      // per-position mask below.
      int key = 14;
      offset++;
      // offset was pre-incremented from -1, so the first chunk starts at 0; later chunks start one
      // past their length character.
      String chunk = data.substring(offset, offset + chunkLength);
      // -1 marks the first data block and 0 the second; it decides whether running out of data
      // switches blocks or ends the loop.
      int mode = -1;
      while (true) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        // every character is XORed with the key and a value picked by its position
        do {
          int mask;
          // The mask cycles with period 7, so positions 0 and 7 share mask 33; with key 14 both
          // are XORed with 14 ^ 33 = 47.
          switch (index % 7) {
            case 0:
              mask = 33;
              break;
            case 1:
              mask = 114;
              break;
            case 2:
              mask = 124;
              break;
            case 3:
              mask = 17;
              break;
            case 4:
              mask = 100;
              break;
            case 5:
              mask = 100;
              break;
            default:
              mask = 25;
              break;
          }
          chars[index] = (char) (chars[index] ^ (key ^ mask));
          index++;
        } while (index < chars.length);
        // Interned and stored in order, so the chunk's position in data fixes its index in
        // encodedStrings.
        strings[count++] = new String(chars).intern();
        offset += chunkLength;
        // A character still remains, so it is taken as the next chunk length; in the first block
        // control restarts at the label with key 14 reset.
        if (offset < dataLength) {
          chunkLength = data.charAt(offset);
          // In the second block mode is 0, so control falls through to the key-42 path below
          // instead of restarting.
          if (mode != 0) {
            continue nextChunk;
          }
        } else if (mode == 0) {
          break nextChunk;
        } else {
          // End of the first block: data, its length, the next chunk length and the offset are
          // reset so the second block is read from its start.
          data = "";
          dataLength = "".length();
          chunkLength = '\u0014';
          offset = -1;
        }
        // From here on chunks are XORed with key 42 and mode stays 0 until the second block runs
        // out.
        key = 42;
        offset++;
        chunk = data.substring(offset, offset + chunkLength);
        mode = 0;
      }
    }
    // Published only after both blocks are read, so decodeString never sees a partly filled array
    // from this thread.
    encodedStrings = strings;
    // Sized like strings; entries start null and are filled on demand.
    decodedStrings = new String[15];
  }

  /**
   * Submits feedback for a topic: derives callKey from key, then passes sessionFactory, callKey, a
   * value read through p.c(...).get(null) and the topic to a static method found by key.
   */
  public static void submitFeedback(SessionFactory sessionFactory, long key, @NotNull @NlsSafe String topic) {
    try {
      // Each reflective target gets its own key, derived here so the caller only supplies one
      // long.
      long callKey = key ^ 0x2bce2270b1a7L;
      // A null topic despite @NotNull triggers the call with index 0; 0 is one of the values
      // throwFormatted switches on, where it falls to the default message part.
      if (topic == null) {
        Object[] arguments = p.a(0);
        Method method = p.d(204036362571604857L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // get(null) reads the value without an instance, so whatever p.c returns is read statically.
      Object[] arguments = p.a(sessionFactory, callKey, p.c(204284790774540658L, key).get(null), topic);
      Method method = p.d(204418860220242205L, key);
      try {
        method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // InvocationTargetException is unwrapped above, so the exception raised by the reflected
      // method, not the wrapper, reaches the caller.
      throw rethrow(t);
    }
  }

  /**
   * Resolves a consent, builds a dialog from it and shows it; with a positive key and no consent
   * it returns without showing anything.
   */
  public static void showConsentDialog(long key, @NotNull @NlsSafe String name) {
    try {
      // Two keys: consentKey for the lookup call and dialogKey for the dialog factory.
      long consentKey = key ^ 0x58ebb4647bb6L;
      long dialogKey = key ^ 0x58ee8c177e52L;
      if (name == null) {
        Object[] arguments = p.a(1);
        Method method = p.d(-2382478625316716734L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The lookup takes only consentKey; its parameter shape matches
      // findEapFeedbackConsent(long).
      Object[] arguments = p.a(consentKey);
      Method method = p.d(-2383055041161386470L, key);
      Consent consent;
      try {
        consent = (Consent) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object dialog = consent;
      // A positive key sends the consent through the dialog factory; the null check before it
      // makes a missing consent end the call quietly.
      if (key > 0L) {
        if (dialog == null) {
          return;
        }
        // Argument order name, key, consent matches createConsentDialog.
        Object[] dialogArguments = p.a(name, dialogKey, consent);
        Method dialogMethod = p.d(-2383422167645079598L, key);
        try {
          dialog = dialogMethod.invoke(null, dialogArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The factory result is cast here, so a non-DialogWrapper result fails with
      // ClassCastException before the splash is touched.
      DialogWrapper wrapper = (DialogWrapper) dialog;
      // The splash is hidden first so it is gone by the time the dialog appears.
      SplashManagerKt.hideSplash();
      wrapper.show();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Fetches a value through a no-argument static call, then passes it with sessionFactory, callKey
   * and settings to a second static call; the two calls must run in this order because the second
   * consumes the first's result.
   */
  public static void applyConsent(long key, SessionFactory sessionFactory, DialogSettings settings) {
    try {
      long callKey = key ^ 0x2f3f3d04d6c8L;
      // An empty argument array for a method taking no parameters.
      Object[] noArguments = p.d();
      Method method = p.d(7331598061995203546L, key);
      Object value;
      try {
        value = method.invoke(null, noArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Order sessionFactory, key, settings, value must match the target method's parameters,
      // since invoke maps them by position.
      Object[] arguments = p.a(sessionFactory, callKey, settings, value);
      Method applyMethod = p.d(7329952746099261042L, key);
      try {
        applyMethod.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a feedback dialog from sessionFactory, settings and name, then hides the splash and
   * shows it.
   */
  public static void showFeedbackDialog(SessionFactory sessionFactory, long key, DialogSettings settings,
      @NotNull @NlsSafe String name) {
    try {
      long callKey = key ^ 0x3b15b8438f82L;
      if (name == null) {
        Object[] arguments = p.a(2);
        Method method = p.d(-5515842796022967586L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Order sessionFactory, settings, name, key matches createFeedbackDialog.
      Object[] arguments = p.a(sessionFactory, settings, name, callKey);
      Method method = p.d(-5516747167911121474L, key);
      DialogWrapper dialog;
      try {
        dialog = (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Splash hidden only after the dialog is created, so a failure while building it leaves the
      // splash in place.
      SplashManagerKt.hideSplash();
      dialog.show();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same two-step shape as applyConsent: a no-argument call yields a value that is passed, with
   * the form, callKey, connected flag and optional message, to a second call.
   */
  public static void applyFormSettings(FeedbackForm form, boolean connected, @Nullable String message, long key) {
    try {
      long callKey = key ^ 0x43cabbb084eL;
      Object[] noArguments = p.d();
      Method method = p.d(-14281401524026968L, key);
      Object value;
      try {
        value = method.invoke(null, noArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // message may be null; it is forwarded untouched and any handling of null is left to the
      // target.
      Object[] arguments = p.a(form, callKey, connected, message, value);
      Method applyMethod = p.d(-15136872426088281L, key);
      try {
        applyMethod.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Creates a dialog for the form, then applies connected and message to the form itself, and only
   * then shows the dialog, so the form is updated before the user sees it.
   */
  public static void showDialogWithMessage(FeedbackForm form, long key, boolean connected, @Nullable String message,
      @NotNull @NlsSafe String name) {
    try {
      long dialogKey = key ^ 0x69803a994785L;
      long formKey = key ^ 0x16e0a320f433L;
      if (name == null) {
        Object[] arguments = p.a(3);
        Method method = p.d(-610321845858200022L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The second argument is read statically through p.c(...).get(null), and dialogKey goes to
      // the dialog factory while formKey is kept for the form call.
      Object[] arguments = p.a(form, p.c(-611024975817561020L, key).get(null), dialogKey, name);
      Method method = p.d(-610661288334908636L, key);
      DialogWrapper dialog;
      try {
        dialog = (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // formKey, connected and message are passed in this order to an instance method on form.
      Object[] formArguments = p.a(formKey, connected, message);
      Method formMethod = p.d(-610816311180921075L, key);
      try {
        // Invoked on form, not null, so this target is an instance method of the form's class.
        formMethod.invoke(form, formArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // No hideSplash here, unlike the other show paths.
      dialog.show();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Asks sessionFactory for a Callback, then hands a Supplier that turns the Callback into a
   * Listener, together with the application executor, to a static method that returns the
   * CompletableFuture.
   */
  public static CompletableFuture sendFeedbackAsync(@Nullable String message, SessionFactory sessionFactory,
      ClientContext context, long key, Map attachments) {
    try {
      // The derived key is computed inline; message and attachments are forwarded as given, so
      // null message is passed through.
      Object[] arguments = p.a(key ^ 0x18a8a56d3e35L, message, context, attachments);
      Method method = p.d(-1952741920464489918L, key);
      Callback callback;
      try {
        // Invoked on sessionFactory, so the Callback comes from that instance.
        callback = (Callback) method.invoke(sessionFactory, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The Supplier captures callback and runs only when the receiving method calls get(), on
      // whatever thread it chooses, here offered AppExecutorUtil's service.
      Object[] supplyArguments = p.a((Supplier<Listener>) () -> {
        try {
          // The lambda cannot reach the outer key parameter's derived values in a form it uses, so
          // it uses its own fixed key for its one lookup.
          long resultKey = 68205401509804L;
          Object[] noArguments = p.d();
          Method resultMethod = p.d(-8207913459867171683L, resultKey);
          Object result;
          try {
            result = resultMethod.invoke(callback, noArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (Listener) result;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      // The future returned by this call is returned unchanged to the caller.
      Method supplyMethod = p.d(-2016053340869308956L, key);
      try {
        return (CompletableFuture) supplyMethod.invoke(null, supplyArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Submits feedback asynchronously as a connected session with no message; argument order
   * sessionFactory, key, context, true, null, name, attachments matches scheduleFeedback.
   */
  public static CompletableFuture submitFeedbackAsync(long key, SessionFactory sessionFactory, ClientContext context,
      @NotNull @NlsSafe String name, Map attachments) {
    try {
      long callKey = key ^ 0x5149a46dd64cL;
      if (name == null) {
        Object[] arguments = p.a(5);
        Method method = p.d(6849959161565265570L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // connected is fixed to true and message to null here, whereas sendWhenReady passes false
      // and a value from the listener.
      Object[] arguments = p.a(sessionFactory, callKey, context, true, null, name, attachments);
      Method method = p.d(6849790924001255630L, key);
      try {
        return (CompletableFuture) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns a CompletableFuture at once and does the session work later on the Swing event
   * dispatch thread.
   */
  private static CompletableFuture scheduleFeedback(SessionFactory sessionFactory, long key, ClientContext context,
      boolean connected, @Nullable String message, @NotNull @NlsSafe String name, Map attachments) {
    try {
      // Index 6 is raised only when key is positive and name is null; a zero or negative key skips
      // the check.
      if (key > 0L && name == null) {
        Object[] arguments = p.a(6);
        Method method = p.d(-8555818012342851346L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Created here and handed to FutureHandler, so completing it is up to that handler, not to
      // this method.
      CompletableFuture future = new CompletableFuture<>();
      // Session creation and the show call run on the event thread, after this method has returned
      // the future.
      SwingUtilities.invokeLater(() -> {
        try {
          long sessionKey = 40656381996057L;
          long handlerKey = sessionKey ^ 0x25af2824b3d4L;
          long registerKey = sessionKey ^ 0x3f33a391d937L;
          long showKey = sessionKey ^ 0x4fcc68f219ceL;
          // A new ClientSessionImpl per scheduled send, bound to the given factory and context.
          ClientSessionImpl session = new ClientSessionImpl(sessionFactory, context);
          // The handler is registered on the session before the show call, so any result the
          // session reports after showing can reach the future.
          Object[] handlerArguments = p.a(new FutureHandler(handlerKey, future), registerKey);
          Method handlerMethod = p.d(-1325965772443539722L, sessionKey);
          try {
            handlerMethod.invoke(session, handlerArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The session is the first argument and showKey the second; connected, message and name
          // follow.
          Object[] showArguments = p.a(session, showKey, connected, message, name);
          Method showMethod = p.d(-1276081201446041305L, sessionKey);
          try {
            showMethod.invoke(null, showArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          // Raised on the event dispatch thread; this code does not pass it to future.
          throw rethrow(t);
        }
      });
      // Returned before the queued runnable has run, so callers must wait on the future for the
      // outcome.
      return future;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Version name from the shadow ApplicationInfoImpl instance.
   */
  @NlsSafe
  private static String getVersion() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * Returns true as soon as a step in the chain from listener to AssetInfo to string yields null;
   * otherwise returns the Boolean from a final call on listener with callKey.
   */
  private static boolean isResponseMissing(Listener listener, long key) {
    try {
      long callKey = key ^ 0x38b177894426L;
      // The null checks below run only when flags() returns non-null.
      int[] flags = ControlFlags.flags();
      Object value = listener;
      // First step: a null listener counts as missing; otherwise a no-argument call on it yields
      // the next value.
      if (flags != null) {
        if (value == null) {
          return true;
        }
        Object[] noArguments = p.d();
        Method method = p.d(6076308677770167824L, key);
        try {
          value = method.invoke(listener, noArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // With a positive key the value is read again and cast to AssetInfo, whose no-argument call
      // yields the string checked below.
      if (key > 0L) {
        if (flags != null) {
          if (value == null) {
            return true;
          }
          Object[] noArguments = p.d();
          Method method = p.d(6076308677770167824L, key);
          try {
            value = method.invoke(listener, noArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // A value of another type fails here with ClassCastException, which rethrow passes on.
        AssetInfo assetInfo = (AssetInfo) value;
        Object[] noArguments = p.d();
        Method method = p.d(6292969454030493653L, key);
        try {
          value = method.invoke(assetInfo, noArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A null text means missing; a non-null text defers the answer to the listener.
      String text = (String) value;
      if (text == null) {
        return true;
      }
      // The only call that uses callKey; its Boolean result is unboxed on return, so a null result
      // would throw NullPointerException.
      Object[] arguments = p.a(callKey);
      Method method = p.d(6076368895972792192L, key);
      Object result;
      try {
        result = method.invoke(listener, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Unboxing happens here: true means the response is treated as missing.
      return (Boolean) result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the first consent matching the EAP feedback condition, or null when none matches.
   */
  @Nullable
  static Consent findEapFeedbackConsent(long key) {
    try {
      int[] flags = ControlFlags.flags();
      // getConsents is filtered by condEAPFeedbackConsent, and getFirst() of its result is used as
      // the list.
      List consents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent())
          .getFirst();
      Object[] noArguments = p.d();
      // Gets the list's iterator reflectively; the hasNext and next calls below work on it.
      Method iteratorMethod = p.d(-6455063960517115025L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(consents, noArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = iterator;
      // A non-negative key with non-null flags runs hasNext on the iterator; with null flags the
      // iterator itself is returned cast to Consent.
      if (key >= 0L) {
        if (flags == null) {
          return (Consent) value;
        }
        Object[] hasNextArguments = p.d();
        Method hasNextMethod = p.d(-6461101770761299808L, key);
        try {
          value = hasNextMethod.invoke(value, hasNextArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // An empty list gives false here, so null is returned without calling next.
      boolean hasConsent = (Boolean) value;
      if (!hasConsent) {
        return null;
      }
      // Only the first element is taken; any further matching consents are ignored.
      Object[] nextArguments = p.d();
      Method nextMethod = p.d(-6461040002262967242L, key);
      try {
        value = nextMethod.invoke(iterator, nextArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Consent) value;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a ClientSessionImpl from sessionFactory and a statically read ClientContext, then asks
   * a static factory for the dialog with settings, callKey and name.
   */
  private static DialogWrapper createFeedbackDialog(SessionFactory sessionFactory, DialogSettings settings,
      @NotNull @NlsSafe String name, long key) {
    try {
      long callKey = key ^ 0x2b25ca0b8cf3L;
      if (name == null) {
        Object[] arguments = p.a(7);
        Method method = p.d(4391556258153684316L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The ClientContext comes from p.c(...).get(null) and is cast; a value of another type fails
      // with ClassCastException.
      Object[] arguments = p.a(new ClientSessionImpl(sessionFactory,
          (ClientContext) p.c(4544696026650290563L, key).get(null)), settings, callKey, name);
      Method method = p.d(4391076083557328978L, key);
      try {
        return (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Wraps a FeedbackDialog for form, settings and name, built lazily through a Supplier, and
   * returns the configured DialogWrapper.
   */
  private static DialogWrapper createDialog(FeedbackForm form, DialogSettings settings, long key,
      @NotNull @NlsSafe String name) {
    try {
      long callKey = key ^ 0x5a2b1d8b7ea9L;
      int[] flags = ControlFlags.flags();
      // Index 8 is used only when flags() is non-null and name is null.
      if (flags != null && name == null) {
        Object[] arguments = p.a(8);
        Method method = p.d(-5763804862627229265L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The FeedbackDialog is built only when the Supplier is called, so it runs on the thread of
      // the receiving method, with a key fixed by two literals.
      Object[] arguments = p.a(name,
          (Supplier<DialogWrapper>) () -> new FeedbackDialog(form, settings, name, 0x658b1a26d0d6L ^ 0x1c6a2320bac2L),
          callKey);
      Method method = p.d(-5764080284253457180L, key);
      try {
        return (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same shape as createDialog, but the Supplier builds a ConsentDialog for name and consent.
   */
  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe String name, long key, Consent consent) {
    try {
      long callKey = key ^ 0x64964cfa6e16L;
      int[] flags = ControlFlags.flags();
      if (flags != null && name == null) {
        Object[] arguments = p.a(9);
        Method method = p.d(-6864078749644734192L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // consent is captured by the lambda and may be null here; whether that is accepted is up to
      // ConsentDialog.
      Object[] arguments = p.a(name,
          (Supplier<DialogWrapper>) () -> new ConsentDialog(name, 0x572a149188ddL ^ 0x2f0738b8a83bL, consent),
          callKey);
      Method method = p.d(-6863801151275637669L, key);
      try {
        return (DialogWrapper) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Gets the dialog from dialogSupplier, then gives it a fixed 600 by 500 size, theme backgrounds,
   * a title and a window listener before returning it.
   */
  private static DialogWrapper wrapDialog(@NotNull @NlsSafe String name, @NotNull Supplier dialogSupplier, long key) {
    try {
      int[] flags = ControlFlags.flags();
      // Index 10 is for a null name with a non-negative key; index 11 below is for a null
      // supplier, and both share one target method.
      if (key >= 0L && name == null) {
        Object[] arguments = p.a(10);
        Method method = p.d(-3554606567600673018L, key);
        try {
          method.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object dialog = dialogSupplier;
      // With null flags the supplier is not called, and the supplier itself is cast to
      // DialogWrapper below.
      if (flags != null) {
        if (dialog == null) {
          Object[] arguments = p.a(11);
          Method method = p.d(-3554606567600673018L, key);
          try {
            method.invoke(null, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] noArguments = p.d();
        // No-argument call on the supplier, matching Supplier.get().
        Method getMethod = p.d(-3657942988148406180L, key);
        try {
          dialog = getMethod.invoke(dialogSupplier, noArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The cast fails with ClassCastException if the supplier produced something other than a
      // DialogWrapper.
      DialogWrapper wrapper = (DialogWrapper) dialog;
      // Size is set before setResizable(false), so the window stays 600 by 500.
      wrapper.setSize(600, 500);
      wrapper.getContentPanel().setBackground(JBColor.background());
      wrapper.getRootPane().setBackground(JBColor.background());
      // JBColor.background() follows the current theme, and both the content panel and root pane
      // use it so no mismatched border shows.
      wrapper.setResizable(false);
      // The title is an IdeBundle message whose key comes from decodeString, with name as its only
      // argument.
      wrapper.setTitle(IdeBundle.message(decodeString(1121172780 + (char) -6476, 1121303850 - (char) -15214, (int) key),
          new Object[]{name}));
      // CheckedError is given the wrapper, so the listener can reach the dialog when window events
      // fire.
      wrapper.getWindow().addWindowListener(new CheckedError(wrapper));
      return wrapper;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Waits on callback for up to 30000 ms, passed as a long with TimeUnit.MILLISECONDS, and returns
   * the result as a Listener.
   */
  private static Listener awaitResult(Callback callback) {
    try {
      long key = 139402892071490L;
      // 30000L with MILLISECONDS is a 30-second limit; the timeout behavior is set by the target
      // method.
      Object[] arguments = p.a(30000L, TimeUnit.MILLISECONDS);
      Method method = p.d(-3236110320451580222L, key);
      Object result;
      try {
        result = method.invoke(callback, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Listener) result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Either reschedules the send through scheduleFeedback when the listener's response is missing,
   * or turns the listener into a future through another static call.
   */
  private static CompletionStage sendWhenReady(SessionFactory sessionFactory, ClientContext context, String name,
      Map attachments, Listener listener) {
    try {
      long key = 44394554704432L;
      long checkKey = key ^ 0xc8c5ae89432L;
      long scheduleKey = key ^ 0x500cf5f34923L;
      // Without flags the missing-response check is skipped and the listener goes straight to the
      // final call.
      int[] flags = ControlFlags.flags();
      if (flags != null) {
        // (listener, checkKey) matches isResponseMissing(Listener, long), and the Boolean is
        // unboxed into missing.
        Object[] checkArguments = p.a(listener, checkKey);
        Method checkMethod = p.d(-4584494388440461848L, key);
        boolean missing;
        try {
          missing = (Boolean) checkMethod.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // When missing, a value read from listener becomes the message of a new scheduled send
        // with connected set to false.
        if (missing) {
          Object[] noArguments = p.d();
          Method valueMethod = p.d(-4584643251076850981L, key);
          Object value;
          try {
            value = valueMethod.invoke(listener, noArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Same argument order as submitFeedbackAsync's call, but with false and the listener's
          // value in place of true and null.
          Object[] scheduleArguments = p.a(sessionFactory, scheduleKey, context, false, value, name, attachments);
          Method scheduleMethod = p.d(-4584565701186633823L, key);
          try {
            return (CompletableFuture) scheduleMethod.invoke(null, scheduleArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // The normal path: only the listener is passed, and the CompletableFuture returned is the
      // method's result.
      Object[] arguments = p.a(listener);
      Method method = p.d(-4575670534883236566L, key);
      try {
        return (CompletableFuture) method.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Throws an IllegalArgumentException whose message is chosen by the given index.
  private static void throwFormatted(int index) {
    // Fixed key, so the decoded format string and parts do not depend on any caller key.
    long key = 7925965971830L;
    int[] flags = ControlFlags.flags();
    String msg = decodeString(1751226270 + (char) -2354, 1751357340 - (char) -2783, (int) key);
    Object[] objArray = new Object[3];
    // Without flags, objArray stays all null and String.format prints null for each part.
    if (flags != null) {
      switch (index) {
        case 11:
          objArray[0] = decodeString(1751226270 + (char) -2352, -1751357340 - -(char) -20028, (int) key);
          break;
        default:
          objArray[0] = decodeString(1751226270 + (char) -2351, 1751357340 - (char) -22129, (int) key);
          break;
      }
    }
    // The middle part is the same for every index.
    objArray[1] = decodeString(1751226270 + (char) -2357, 1751357340 - (char) -12038, (int) key);
    // Indices 7 and 8 share a part, as do 10 and 11; any other index, including 0, takes the
    // default.
    if (flags != null) {
      switch (index) {
        case 1:
          objArray[2] = decodeString(1751226270 + (char) -2355, -1751357340 - -(char) -7679, (int) key);
          break;
        case 2:
          objArray[2] = decodeString(1751226270 + (char) -2356, -1751357340 - -(char) -13160, (int) key);
          break;
        case 3:
          objArray[2] = decodeString(1751226270 + (char) -2361, 1751357340 - (char) -6449, (int) key);
          break;
        case 4:
          objArray[2] = decodeString(1751226270 + (char) -2362, 1751226270 + (char) -595, (int) key);
          break;
        case 5:
          objArray[2] = decodeString(1751226270 + (char) -2359, 1751357340 - (char) -4615, (int) key);
          break;
        case 6:
          objArray[2] = decodeString(1751226270 + (char) -2360, -1751357340 - -(char) -20510, (int) key);
          break;
        case 7:
        case 8:
          objArray[2] = decodeString(1751226270 + (char) -2365, -1751357340 - -(char) -15978, (int) key);
          break;
        case 9:
          objArray[2] = decodeString(1751226270 + (char) -2366, -1751357340 - -(char) -9775, (int) key);
          break;
        case 10:
        case 11:
          objArray[2] = decodeString(1751226270 + (char) -2363, 1751357340 - (char) -17524, (int) key);
          break;
        default:
          objArray[2] = decodeString(1751226270 + (char) -2358, -1751357340 - -(char) -14916, (int) key);
          break;
      }
    }
    // msg is used as a String.format pattern with three arguments.
    String errorText = String.format(msg, objArray);
    throw new IllegalArgumentException(errorText);
  }

  // Decodes the string at the index derived from the arguments and caches the result.
  private static String decodeString(int first, int second, int key) {
    // Only the low 16 bits are used, so the index is 0 to 65535 and must fall within the 15
    // entries of the arrays; for example, if first ^ key ^ 0x6f1b has low bits 3, entry 3 is read.
    int index = (first ^ key ^ 0x6f1b) & 0xffff;
    // Decoding runs once per index; later calls return the cached interned string.
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first encoded character selects a starting offset from a 256-entry
      // table, so different strings start from different keys.
      switch (chars[0] & 0xff) {
        case 0: shift = 54; break;
        case 1: shift = 33; break;
        case 2: shift = 203; break;
        case 3: shift = 17; break;
        case 4: shift = 110; break;
        case 5: shift = 85; break;
        case 6: shift = 23; break;
        case 7: shift = 64; break;
        case 8: shift = 246; break;
        case 9: shift = 92; break;
        case 10: shift = 196; break;
        case 11: shift = 198; break;
        case 12: shift = 226; break;
        case 13: shift = 244; break;
        case 14: shift = 88; break;
        case 15: shift = 149; break;
        case 16: shift = 25; break;
        case 17: shift = 42; break;
        case 18: shift = 208; break;
        case 19: shift = 236; break;
        case 20: shift = 184; break;
        case 21: shift = 11; break;
        case 22: shift = 210; break;
        case 23: shift = 58; break;
        case 24: shift = 84; break;
        case 25: shift = 238; break;
        case 26: shift = 202; break;
        case 27: shift = 233; break;
        case 28: shift = 133; break;
        case 29: shift = 153; break;
        case 30: shift = 34; break;
        case 31: shift = 126; break;
        case 32: shift = 117; break;
        case 33: shift = 152; break;
        case 34: shift = 185; break;
        case 35: shift = 94; break;
        case 36: shift = 245; break;
        case 37: shift = 1; break;
        case 38: shift = 125; break;
        case 39: shift = 162; break;
        case 40: shift = 151; break;
        case 41: shift = 127; break;
        case 42: shift = 91; break;
        case 43: shift = 228; break;
        case 44: shift = 232; break;
        case 45: shift = 166; break;
        case 46: shift = 44; break;
        case 47: shift = 136; break;
        case 48: shift = 252; break;
        case 49: shift = 207; break;
        case 50: shift = 237; break;
        case 51: shift = 59; break;
        case 52: shift = 189; break;
        case 53: shift = 28; break;
        case 54: shift = 27; break;
        case 55: shift = 141; break;
        case 56: shift = 80; break;
        case 57: shift = 79; break;
        case 58: shift = 41; break;
        case 59: shift = 61; break;
        case 60: shift = 211; break;
        case 61: shift = 229; break;
        case 62: shift = 164; break;
        case 63: shift = 197; break;
        case 64: shift = 83; break;
        case 65: shift = 179; break;
        case 66: shift = 221; break;
        case 67: shift = 219; break;
        case 68: shift = 14; break;
        case 69: shift = 93; break;
        case 70: shift = 6; break;
        case 71: shift = 50; break;
        case 72: shift = 139; break;
        case 73: shift = 222; break;
        case 74: shift = 181; break;
        case 75: shift = 47; break;
        case 76: shift = 154; break;
        case 77: shift = 12; break;
        case 78: shift = 174; break;
        case 79: shift = 60; break;
        case 80: shift = 239; break;
        case 81: shift = 123; break;
        case 82: shift = 24; break;
        case 83: shift = 5; break;
        case 84: shift = 143; break;
        case 85: shift = 225; break;
        case 86: shift = 7; break;
        case 87: shift = 217; break;
        case 88: shift = 173; break;
        case 89: shift = 230; break;
        case 90: shift = 36; break;
        case 91: shift = 240; break;
        case 92: shift = 201; break;
        case 93: shift = 177; break;
        case 94: shift = 31; break;
        case 95: shift = 138; break;
        case 96: shift = 144; break;
        case 97: shift = 231; break;
        case 98: shift = 73; break;
        case 99: shift = 15; break;
        case 100: shift = 112; break;
        case 101: shift = 2; break;
        case 102: shift = 146; break;
        case 103: shift = 66; break;
        case 104: shift = 30; break;
        case 105: shift = 147; break;
        case 106: shift = 98; break;
        case 107: shift = 204; break;
        case 108: shift = 29; break;
        case 109: shift = 251; break;
        case 110: shift = 199; break;
        case 111: shift = 255; break;
        case 112: shift = 129; break;
        case 113: shift = 119; break;
        case 114: shift = 74; break;
        case 115: shift = 46; break;
        case 116: shift = 69; break;
        case 117: shift = 19; break;
        case 118: shift = 81; break;
        case 119: shift = 26; break;
        case 120: shift = 67; break;
        case 121: shift = 48; break;
        case 122: shift = 37; break;
        case 123: shift = 170; break;
        case 124: shift = 157; break;
        case 125: shift = 95; break;
        case 126: shift = 148; break;
        case 127: shift = 4; break;
        case 128: shift = 111; break;
        case 129: shift = 178; break;
        case 130: shift = 194; break;
        case 131: shift = 190; break;
        case 132: shift = 114; break;
        case 133: shift = 161; break;
        case 134: shift = 70; break;
        case 135: shift = 183; break;
        case 136: shift = 71; break;
        case 137: shift = 97; break;
        case 138: shift = 102; break;
        case 139: shift = 0; break;
        case 140: shift = 3; break;
        case 141: shift = 137; break;
        case 142: shift = 224; break;
        case 143: shift = 78; break;
        case 144: shift = 13; break;
        case 145: shift = 130; break;
        case 146: shift = 176; break;
        case 147: shift = 115; break;
        case 148: shift = 72; break;
        case 149: shift = 243; break;
        case 150: shift = 35; break;
        case 151: shift = 241; break;
        case 152: shift = 40; break;
        case 153: shift = 124; break;
        case 154: shift = 56; break;
        case 155: shift = 247; break;
        case 156: shift = 186; break;
        case 157: shift = 140; break;
        case 158: shift = 86; break;
        case 159: shift = 9; break;
        case 160: shift = 168; break;
        case 161: shift = 118; break;
        case 162: shift = 89; break;
        case 163: shift = 195; break;
        case 164: shift = 21; break;
        case 165: shift = 235; break;
        case 166: shift = 109; break;
        case 167: shift = 96; break;
        case 168: shift = 87; break;
        case 169: shift = 212; break;
        case 170: shift = 52; break;
        case 171: shift = 8; break;
        case 172: shift = 132; break;
        case 173: shift = 113; break;
        case 174: shift = 43; break;
        case 175: shift = 223; break;
        case 176: shift = 172; break;
        case 177: shift = 135; break;
        case 178: shift = 18; break;
        case 179: shift = 187; break;
        case 180: shift = 155; break;
        case 181: shift = 220; break;
        case 182: shift = 159; break;
        case 183: shift = 120; break;
        case 184: shift = 193; break;
        case 185: shift = 105; break;
        case 186: shift = 213; break;
        case 187: shift = 200; break;
        case 188: shift = 180; break;
        case 189: shift = 57; break;
        case 190: shift = 122; break;
        case 191: shift = 104; break;
        case 192: shift = 90; break;
        case 193: shift = 216; break;
        case 194: shift = 156; break;
        case 195: shift = 214; break;
        case 196: shift = 75; break;
        case 197: shift = 20; break;
        case 198: shift = 38; break;
        case 199: shift = 134; break;
        case 200: shift = 169; break;
        case 201: shift = 51; break;
        case 202: shift = 158; break;
        case 203: shift = 188; break;
        case 204: shift = 39; break;
        case 205: shift = 254; break;
        case 206: shift = 250; break;
        case 207: shift = 101; break;
        case 208: shift = 100; break;
        case 209: shift = 63; break;
        case 210: shift = 76; break;
        case 211: shift = 227; break;
        case 212: shift = 49; break;
        case 213: shift = 171; break;
        case 214: shift = 145; break;
        case 215: shift = 116; break;
        case 216: shift = 62; break;
        case 217: shift = 22; break;
        case 218: shift = 163; break;
        case 219: shift = 248; break;
        case 220: shift = 167; break;
        case 221: shift = 68; break;
        case 222: shift = 131; break;
        case 223: shift = 99; break;
        case 224: shift = 191; break;
        case 225: shift = 77; break;
        case 226: shift = 128; break;
        case 227: shift = 16; break;
        case 228: shift = 82; break;
        case 229: shift = 45; break;
        case 230: shift = 209; break;
        case 231: shift = 150; break;
        case 232: shift = 249; break;
        case 233: shift = 121; break;
        case 234: shift = 32; break;
        case 235: shift = 234; break;
        case 236: shift = 106; break;
        case 237: shift = 205; break;
        case 238: shift = 107; break;
        case 239: shift = 192; break;
        case 240: shift = 65; break;
        case 241: shift = 206; break;
        case 242: shift = 160; break;
        case 243: shift = 215; break;
        case 244: shift = 253; break;
        case 245: shift = 108; break;
        case 246: shift = 142; break;
        case 247: shift = 55; break;
        case 248: shift = 103; break;
        case 249: shift = 165; break;
        case 250: shift = 218; break;
        case 251: shift = 53; break;
        case 252: shift = 182; break;
        case 253: shift = 175; break;
        case 254: shift = 242; break;
        default: shift = 10; break;
      }
      int mixed;
      // Even positions start from the low byte of second ^ key minus shift, wrapped into 0 to 255;
      // for example 20 - 54 = -34 becomes 222.
      int evenKey = ((mixed = second ^ key) & 0xff) - shift;
      // Adding 256 once is enough because both operands are in 0 to 255, so the difference is at
      // least -255.
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Odd positions start from the high byte of the low 16 bits of second ^ key, with the same
      // shift and wrap.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions each keep their own running key, so each half depends only on the
      // characters before it of the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // The key is rotated right by 3 within a byte and XORed with the decoded character; for
          // example 222 rotates to 27 | 192 = 219 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned so equal decoded strings share one instance, matching how the static initializer
      // stores its entries.
      decodedStrings[index] = new String(chars).intern();
    }
    // Returns the cached value, so the decoding above runs only on the first request for each
    // index.
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so the original Throwable propagates without wrapping;
    // callers write throw rethrow(t) so the compiler treats the path as ending.
    throw (T) thrown;
  }
}
