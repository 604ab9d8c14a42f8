/*
 * Implements interface r by routing almost every operation through reflection: each method derives
 * per-call keys from its long argument by XOR, uses them to look up a field value and a Method,
 * invokes it, and unwraps InvocationTargetException so callers see the callee's own exception,
 * rethrown unchecked. Two methods build a new session object. The synchronous one wraps a created
 * oZ in an M, stores it in a field and then wires it up. The other does the creation on the
 * application executor, waits up to one second for a qd, then builds an L on the Swing event
 * thread and stores it only after wiring. Both begin by invoking a reflected method on this object
 * before anything is created. The strings unpacked in the static block are used only by the static
 * reporter o(int), which always throws IllegalStateException.
 */
package com.intellij.ide.o.o;

import com.intellij.ide.o.K.oZ;
import com.intellij.ide.o.K.or;
import com.intellij.ide.o.K.qd;
import com.intellij.ide.o.K.qk;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.p;
import com.jetbrains.beaninfo.u;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every public method has the same shape: XOR the incoming key with constants, resolve targets and
 * methods from those keys, invoke, unwrap the InvocationTargetException, and pass any Throwable to
 * rethrow so checked exceptions need no throws clause.
 */
public final class h implements r {
  // Instance fields are resolved reflectively through p.c(...), so their names must stay.
  final Collection<R> o = new ArrayList<>();
  /**
   * Starts empty; as an ArrayList it keeps insertion order and accepts the same element more than
   * once.
   */
  final Collection<E> K = new ArrayList<>();
  /**
   * Set once in the constructor and never reassigned by name in this class.
   */
  private final or A;
  /**
   * Unlike A and q this field is not final, and no statement here assigns it by name, so it stays
   * null unless it is written reflectively.
   */
  private d m;
  private final qk q;
  /**
   * Holds the four interned strings produced by the static block; decrypt indexes it by slot.
   */
  private static final String[] packedStrings;
  /**
   * Same length as packedStrings; a null slot means that entry has not been decoded yet, and
   * decrypt fills it on first use.
   */
  private static final String[] stringCache;

  // Decodes the packed string table used by decrypt(int, int, int).
  static {
    // Exactly four slots, so the chunks of both packed strings together must number at most four
    // or the store below overflows the array.
    String[] decoded = new String[4];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // A char used as a number: '*' is 42, so the first chunk spans 42 characters.
    char chunkLength = '*';
    // Starts at -1 because the loop increments before reading; after a chunk, offset is advanced
    // onto the length character of the next chunk, and that increment then steps past it.
    int offset = -1;
    int seed = 79;
    boolean secondPart = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every seven positions within a chunk; for example index 9 gives 9 % 7 =
        // 2, mask 118, and with seed 79 each such character is XORed with 79 ^ 118 = 57.
        switch (index % 7) {
          case 0:
            mask = 33;
            break;
          case 1:
            mask = 21;
            break;
          case 2:
            mask = 118;
            break;
          case 3:
            mask = 26;
            break;
          case 4:
            mask = 89;
            break;
          case 5:
            mask = 66;
            break;
          default:
            mask = 86;
            break;
        }
        // XOR with the same value twice restores the input, so this step both packs and unpacks.
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal decoded strings share one instance.
      decoded[count++] = new String(chars).intern();
      // For example after a 42-character chunk at offset 0, offset becomes 42; if more text
      // remains, the character there is the next chunk length and the next pass reads from 43.
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      // Two packed strings are processed; the flag stops the loop after the second one is
      // exhausted.
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u001b';
      offset = -1;
      seed = 68;
      secondPart = true;
    }
    packedStrings = decoded;
    stringCache = new String[4];
  }

  /**
   * Stores both arguments as given, without null checks.
   */
  public h(or factory, qk context) {
    A = factory;
    q = context;
  }

  /**
   * Invokes a reflected method on an object read from a field and returns its future; when key is
   * positive and the result is null, a further static method is invoked with argument 0 before the
   * null is returned, while a negative key skips that check.
   */
  @Override
  @NotNull
  public CompletableFuture o_3(long key) {
    try {
      long argKey = key ^ 0x41ccb21504e8L;
      try {
        Object target = p.c(8164107573371846503L, key).get(this);
        Object[] args = p.a(argKey);
        Method method = p.d(8161233036892291130L, key);
        CompletableFuture future;
        try {
          // Unwrapping means the caller gets the invoked method's own exception instead of the
          // reflective wrapper.
          future = (CompletableFuture) method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && future == null) {
          Object[] failArgs = p.a(0);
          Method failMethod = p.d(8164913820997315758L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return future;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Runs in a fixed order: a reflected call on this, choosing a name, creating an oZ from two
   * field values plus a supplier result, wrapping it in an M, storing that in a field, wiring two
   * of its parts, and finally starting it.
   */
  @Override
  public void o(long key, u source) {
    try {
      long detachKey = key ^ 0x23c7f388b2e7L;
      long nameKey = key ^ 0xcea3ff8f7f3L;
      long createKey = key ^ 0x2714df17399bL;
      long startKey = key ^ 0x3a8d5df74484L;
      // Only checked against null here; its contents are never read in this method.
      int[] flags = y.o_3();
      Object[] detachArgs = p.a(detachKey);
      Method detachMethod = p.d(-2070420995058522066L, key);
      try {
        detachMethod.invoke(this, detachArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String name;
      // With a negative key the source itself is cast to String; a source that is not a String
      // fails here with ClassCastException.
      if (key < 0L) {
        name = (String) (Object) source;
      } else if (flags != null && source == null) {
        name = null;
      } else {
        Object[] nameArgs = p.a(nameKey);
        Method nameMethod = p.d(-2068968242829732520L, key);
        try {
          name = (String) nameMethod.invoke(source, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object factory = p.c(-2070346985248379537L, key).get(this);
      Object context = p.c(-2069556484994925064L, key).get(this);
      Object[] noArgs = p.d();
      Method supplierMethod = p.d(-2070248937873267774L, key);
      Object supplied;
      try {
        // The supplier is static, so it is invoked with a null receiver.
        supplied = supplierMethod.invoke(null, noArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The key comes first in this argument list, while the executor path puts it last; the
      // create method resolved from each key must match its order.
      Object[] createArgs = p.a(createKey, name, context, supplied);
      Method createMethod = p.d(-2069324667465157140L, key);
      oZ created;
      try {
        created = (oZ) createMethod.invoke(factory, createArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      M session = new M(this, created);
      // The new M is stored before it is wired, and every later step reads it back through the
      // field rather than the local, so those steps act on whatever the field then holds.
      p.c(-2069348879320904845L, key).set(this, session);
      Object current = p.c(-2069348879320904845L, key).get(this);
      Object firstTarget = p.c(-2068876078978301041L, key).get(current);
      Object[] firstArgs = p.a(p.c(-2070015908016293633L, key).get(this));
      // The same method key is used for both wiring calls; each is applied to a different part of
      // the session with a different field value of this object.
      Method firstMethod = p.d(-2069147371518151221L, key);
      try {
        firstMethod.invoke(firstTarget, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object currentAgain = p.c(-2069348879320904845L, key).get(this);
      Object secondTarget = p.c(-2069119667295644427L, key).get(currentAgain);
      Object[] secondArgs = p.a(p.c(-2070178547820005013L, key).get(this));
      Method secondMethod = p.d(-2069147371518151221L, key);
      try {
        secondMethod.invoke(secondTarget, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object started = p.c(-2069348879320904845L, key).get(this);
      Object[] startArgs = p.a(startKey);
      // Starting comes last, after both parts have been wired.
      Method startMethod = p.d(-2069252632938781479L, key);
      try {
        startMethod.invoke(started, startArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns as soon as the task is handed to the executor; creation, the wait and the Swing update
   * all happen later, and their failures are rethrown on those threads, not to this caller.
   */
  @Override
  public void o(long key, @Nullable boolean flag, @Nullable String text) {
    try {
      Object[] detachArgs = p.a(key ^ 0x2f8f760b5112L);
      Method detachMethod = p.d(49943509985479643L, key);
      try {
        detachMethod.invoke(this, detachArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      // The Runnable is the only element of the argument array used for the submit call below.
      Object[] taskArgs = p.a((Runnable) () -> {
        try {
          // Fixed rather than derived from the caller's key, because the task runs after this
          // method has returned.
          long innerKey = 47702501380695L;
          long createKey = innerKey ^ 0x7fb196eb6554L;
          Object factory = p.c(5981621010900426025L, innerKey).get(this);
          Object context = p.c(5981114193162980798L, innerKey).get(this);
          Object[] noArgs = p.d();
          Method supplierMethod = p.d(5981525171069817732L, innerKey);
          Object supplied;
          try {
            supplied = supplierMethod.invoke(null, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The name argument is null on this path, unlike the synchronous one, which passes a
          // name taken from the source.
          Object[] createArgs = p.a(null, context, supplied, createKey);
          Method createMethod = p.d(5981185741061990137L, innerKey);
          oZ created;
          try {
            created = (oZ) createMethod.invoke(factory, createArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The wait of up to 1000 ms runs on the executor thread, so the Swing event thread is
          // never blocked by it.
          Object[] waitArgs = p.a(1000L, TimeUnit.MILLISECONDS);
          Method waitMethod = p.d(5981434948340977367L, innerKey);
          Object result;
          try {
            result = waitMethod.invoke(created, waitArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          qd resolved = (qd) result;
          // The second stage runs later on the Swing event thread, in the order events were
          // posted.
          SwingUtilities.invokeLater(() -> {
            try {
              long uiKey = 93590446218173L;
              long sessionKey = uiKey ^ 0x75caad5a1affL;
              long firstCallKey = uiKey ^ 0x1e0da7dfbd28L;
              long secondCallKey = uiKey ^ 0x67b97de9dcf2L;
              // flag and text reach the session only through this constructor; flag is a primitive
              // boolean, so it can never be null.
              L session = new L(this, resolved, flag, sessionKey, text);
              Object firstTarget = p.c(1938171449581435427L, uiKey).get(session);
              Object[] firstArgs = p.a(p.c(1939353790112006483L, uiKey).get(this));
              Method firstMethod = p.d(1937900158919560295L, uiKey);
              try {
                firstMethod.invoke(firstTarget, firstArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object secondTarget = p.c(1937997137480084825L, uiKey).get(session);
              Object[] secondArgs = p.a(p.c(1939110890521821383L, uiKey).get(this));
              Method secondMethod = p.d(1937900158919560295L, uiKey);
              try {
                secondMethod.invoke(secondTarget, secondArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The two keys for the third and fourth calls come from fixed XORs of uiKey, so they
              // are the same on every run.
              Object[] thirdArgs = p.a(firstCallKey);
              Method thirdMethod = p.d(1938693434897226410L, uiKey);
              try {
                thirdMethod.invoke(session, thirdArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] fourthArgs = p.a(secondCallKey);
              Method fourthMethod = p.d(1938338610904453949L, uiKey);
              try {
                fourthMethod.invoke(session, fourthArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Stored only after all four calls, unlike the synchronous path; until then the
              // field still holds its earlier value.
              p.c(1937698652660265695L, uiKey).set(this, session);
            } catch (Throwable undeclared) {
              throw rethrow(undeclared);
            }
          });
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      });
      // Submitting is itself reflected; the executor receives the Runnable built above.
      Method submitMethod = p.d(49748275999681104L, key);
      try {
        submitMethod.invoke(appExecutorService, taskArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reads the current d from a field; with flags non-null and no session it returns at once,
   * otherwise it makes two reflected calls on parts of it, then, for a positive key, optionally
   * asks whether it is done and otherwise invokes a closing method on it.
   */
  private void q(long key) {
    try {
      long checkKey = key ^ 0x537f08cb2769L;
      long closeKey = key ^ 0x5e7f4cf84726L;
      int[] flags = y.o_3();
      d session = (d) p.c(5885942958476310932L, key).get(this);
      // When flags is null the two part calls and the done check are skipped, and the method goes
      // straight to the closing call for a positive key.
      if (flags != null) {
        if (session == null) {
          return;
        }
        Object current = p.c(5885942958476310932L, key).get(this);
        Object firstTarget = p.c(5885857186092593512L, key).get(current);
        Object[] firstArgs = p.a(p.c(5882528737182829080L, key).get(this));
        Method firstMethod = p.d(5885176847000478914L, key);
        try {
          firstMethod.invoke(firstTarget, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object currentAgain = p.c(5885942958476310932L, key).get(this);
        Object secondTarget = p.c(5885678493086852626L, key).get(currentAgain);
        Object[] secondArgs = p.a(p.c(5882295209462942604L, key).get(this));
        // Same method key for both calls, applied to two different parts with two different field
        // values of this object.
        Method secondMethod = p.d(5885176847000478914L, key);
        try {
          secondMethod.invoke(secondTarget, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Reread from the field instead of trusting the local, so later steps see the field's
        // current content.
        session = (d) p.c(5885942958476310932L, key).get(this);
      }
      // A negative key stops here, after the part calls but before the done check and the closing
      // call.
      if (key < 0L) {
        return;
      }
      if (flags != null) {
        Object[] checkArgs = p.a(checkKey);
        Method checkMethod = p.d(5885105980849986684L, key);
        boolean done;
        try {
          done = (Boolean) checkMethod.invoke(session, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // For example flags non-null, a positive key and a result of true returns without closing;
        // false falls through to the closing call.
        if (done) {
          return;
        }
        session = (d) p.c(5885942958476310932L, key).get(this);
      }
      Object[] closeArgs = p.a(closeKey);
      Method closeMethod = p.d(5885308988342437014L, key);
      try {
        closeMethod.invoke(session, closeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void o_4(long key) {
    try {
      long dispatchKey = key ^ 0x2dad2cfb2e5cL;
      Object target = p.c(-7646863903398077493L, key).get(this);
      Object[] args = p.a(dispatchKey);
      Method method = p.d(-7643450390195763624L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((Collection) p.c(-7646667043759157669L, key).get(this))
          .forEach((Consumer<E>) entry -> {
        // The state is fetched again for each element rather than once before the loop, and the
        // lambda uses its own fixed key.
        try {
          long entryKey = 119143399150069L;
          Object[] stateArgs = p.a(entryKey ^ 0x33f0c048ab35L);
          Method stateMethod = p.d(-3409517048704406370L, entryKey);
          Object state;
          try {
            state = stateMethod.invoke(this, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] notifyArgs = p.a(state);
          Method notifyMethod = p.d(-3409781422279280410L, entryKey);
          try {
            // The element receives the state as its only argument; an exception here ends the
            // forEach, so later elements are not notified.
            notifyMethod.invoke(entry, notifyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw rethrow(undeclared);
        }
      });
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public y o_5(long key) {
    try {
      long stateKey = key ^ 0x69fc2442232L;
      try {
        Object[] args = p.a(stateKey);
        Method method = p.d(8905588946143839245L, key);
        Object state;
        try {
          state = method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Takes no arguments; the String is read from the state returned by the call above.
        Object[] noArgs = p.d();
        Method valueMethod = p.d(8905697979234335511L, key);
        String value;
        try {
          value = (String) valueMethod.invoke(state, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (value == null) {
          return (y) p.c(8905813764721175723L, key).get(null);
        }
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
      // Reached only when the value was non-null, since the null case returned inside the try.
      return (y) p.c(8905740125240072964L, key).get(null);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.o.m.m o(long key) {
    try {
      long stateKey = key ^ 0x64ba55170e7fL;
      try {
        Object target = p.c(6460289213096695692L, key).get(this);
        Object[] args = p.a(stateKey);
        Method method = p.d(6459541735329769503L, key);
        com.intellij.ide.o.m.m state;
        try {
          state = (com.intellij.ide.o.m.m) method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && state == null) {
          Object[] failArgs = p.a(1);
          Method failMethod = p.d(6459476361130394693L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return state;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void q(R listener, long key) {
    try {
      Object target = p.c(3781429136733318740L, key).get(this);
      Object[] args = p.a(listener);
      Method method = p.d(3781387641846130596L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void o(long key, R listener) {
    try {
      Object target = p.c(-5120853482725858623L, key).get(this);
      Object[] args = p.a(listener);
      Method method = p.d(-5123037982733685380L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void m(long key, E entry) {
    try {
      Object target = p.c(-4254329717283299505L, key).get(this);
      Object[] args = p.a(entry);
      Method method = p.d(-4254462905841510613L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public void o(E entry, long key) {
    try {
      Object target = p.c(-1363292686923336018L, key).get(this);
      Object[] args = p.a(entry);
      Method method = p.d(-1361157362095785849L, key);
      try {
        method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Reports a null result from a @NotNull method.
  private static void o(int kind) {
    // Only the low 32 bits survive the int cast, and decrypt uses that int value.
    long key = 1593973141750L;
    int[] flags = y.o_3();
    String format = decrypt(-540270540 - -8487, 540270540 + 680, (int) key);
    Object[] args = new Object[2];
    args[0] = decrypt(-540270540 - -8486, -540270540 - -15546, (int) key);
    // When flags is null, args[1] stays null and is formatted as such.
    if (flags != null) {
      switch (kind) {
        // kind selects the second argument: 1 gives one decoded string, anything else the other.
        case 1:
          args[1] = decrypt(-540270540 - -8484, 540270540 - 12889, (int) key);
          break;
        default:
          args[1] = decrypt(-540270540 - -8485, 540270540 - 8453, (int) key);
          break;
      }
    }
    String message = String.format(format, args);
    // Never returns normally; every call ends in this exception.
    throw new IllegalStateException(message);
  }

  /**
   * Returns its argument unchanged; callers write throw passThrough(e), so the compiler sees a
   * throw statement.
   */
  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decrypts an entry of the packed string table and caches the result.
  private static String decrypt(int id, int salt, int key) {
    // The mask keeps 16 bits, but both arrays hold four entries, so only ids that land on slots 0
    // to 3 can be used.
    int slot = (id ^ key ^ 0xffffb1ad) & 0xffff;
    if (stringCache[slot] == null) {
      char[] chars = packedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first character picks one of 256 distinct shift values from this
      // table.
      switch (chars[0] & 0xff) {
        case 0: shift = 112; break;
        case 1: shift = 155; break;
        case 2: shift = 117; break;
        case 3: shift = 220; break;
        case 4: shift = 65; break;
        case 5: shift = 174; break;
        case 6: shift = 233; break;
        case 7: shift = 42; break;
        case 8: shift = 193; break;
        case 9: shift = 75; break;
        case 10: shift = 5; break;
        case 11: shift = 24; break;
        case 12: shift = 52; break;
        case 13: shift = 100; break;
        case 14: shift = 134; break;
        case 15: shift = 232; break;
        case 16: shift = 32; break;
        case 17: shift = 55; break;
        case 18: shift = 184; break;
        case 19: shift = 224; break;
        case 20: shift = 70; break;
        case 21: shift = 148; break;
        case 22: shift = 219; break;
        case 23: shift = 16; break;
        case 24: shift = 68; break;
        case 25: shift = 123; break;
        case 26: shift = 82; break;
        case 27: shift = 207; break;
        case 28: shift = 25; break;
        case 29: shift = 119; break;
        case 30: shift = 235; break;
        case 31: shift = 77; break;
        case 32: shift = 213; break;
        case 33: shift = 84; break;
        case 34: shift = 170; break;
        case 35: shift = 96; break;
        case 36: shift = 198; break;
        case 37: shift = 1; break;
        case 38: shift = 183; break;
        case 39: shift = 130; break;
        case 40: shift = 64; break;
        case 41: shift = 43; break;
        case 42: shift = 27; break;
        case 43: shift = 164; break;
        case 44: shift = 60; break;
        case 45: shift = 186; break;
        case 46: shift = 147; break;
        case 47: shift = 37; break;
        case 48: shift = 86; break;
        case 49: shift = 154; break;
        case 50: shift = 236; break;
        case 51: shift = 92; break;
        case 52: shift = 128; break;
        case 53: shift = 229; break;
        case 54: shift = 185; break;
        case 55: shift = 46; break;
        case 56: shift = 142; break;
        case 57: shift = 49; break;
        case 58: shift = 26; break;
        case 59: shift = 66; break;
        case 60: shift = 210; break;
        case 61: shift = 73; break;
        case 62: shift = 107; break;
        case 63: shift = 38; break;
        case 64: shift = 67; break;
        case 65: shift = 241; break;
        case 66: shift = 3; break;
        case 67: shift = 160; break;
        case 68: shift = 137; break;
        case 69: shift = 95; break;
        case 70: shift = 131; break;
        case 71: shift = 181; break;
        case 72: shift = 45; break;
        case 73: shift = 214; break;
        case 74: shift = 19; break;
        case 75: shift = 244; break;
        case 76: shift = 197; break;
        case 77: shift = 91; break;
        case 78: shift = 218; break;
        case 79: shift = 178; break;
        case 80: shift = 211; break;
        case 81: shift = 255; break;
        case 82: shift = 158; break;
        case 83: shift = 209; break;
        case 84: shift = 88; break;
        case 85: shift = 237; break;
        case 86: shift = 254; break;
        case 87: shift = 196; break;
        case 88: shift = 189; break;
        case 89: shift = 29; break;
        case 90: shift = 120; break;
        case 91: shift = 56; break;
        case 92: shift = 191; break;
        case 93: shift = 195; break;
        case 94: shift = 124; break;
        case 95: shift = 115; break;
        case 96: shift = 72; break;
        case 97: shift = 85; break;
        case 98: shift = 143; break;
        case 99: shift = 172; break;
        case 100: shift = 11; break;
        case 101: shift = 136; break;
        case 102: shift = 230; break;
        case 103: shift = 35; break;
        case 104: shift = 74; break;
        case 105: shift = 103; break;
        case 106: shift = 222; break;
        case 107: shift = 144; break;
        case 108: shift = 36; break;
        case 109: shift = 12; break;
        case 110: shift = 98; break;
        case 111: shift = 62; break;
        case 112: shift = 194; break;
        case 113: shift = 63; break;
        case 114: shift = 28; break;
        case 115: shift = 127; break;
        case 116: shift = 0; break;
        case 117: shift = 162; break;
        case 118: shift = 234; break;
        case 119: shift = 50; break;
        case 120: shift = 146; break;
        case 121: shift = 2; break;
        case 122: shift = 34; break;
        case 123: shift = 69; break;
        case 124: shift = 118; break;
        case 125: shift = 57; break;
        case 126: shift = 76; break;
        case 127: shift = 242; break;
        case 128: shift = 179; break;
        case 129: shift = 81; break;
        case 130: shift = 212; break;
        case 131: shift = 39; break;
        case 132: shift = 231; break;
        case 133: shift = 23; break;
        case 134: shift = 167; break;
        case 135: shift = 21; break;
        case 136: shift = 90; break;
        case 137: shift = 139; break;
        case 138: shift = 102; break;
        case 139: shift = 104; break;
        case 140: shift = 83; break;
        case 141: shift = 215; break;
        case 142: shift = 17; break;
        case 143: shift = 13; break;
        case 144: shift = 71; break;
        case 145: shift = 18; break;
        case 146: shift = 190; break;
        case 147: shift = 106; break;
        case 148: shift = 138; break;
        case 149: shift = 204; break;
        case 150: shift = 4; break;
        case 151: shift = 89; break;
        case 152: shift = 163; break;
        case 153: shift = 173; break;
        case 154: shift = 114; break;
        case 155: shift = 15; break;
        case 156: shift = 182; break;
        case 157: shift = 99; break;
        case 158: shift = 159; break;
        case 159: shift = 206; break;
        case 160: shift = 125; break;
        case 161: shift = 126; break;
        case 162: shift = 101; break;
        case 163: shift = 249; break;
        case 164: shift = 227; break;
        case 165: shift = 239; break;
        case 166: shift = 251; break;
        case 167: shift = 94; break;
        case 168: shift = 253; break;
        case 169: shift = 41; break;
        case 170: shift = 140; break;
        case 171: shift = 22; break;
        case 172: shift = 108; break;
        case 173: shift = 238; break;
        case 174: shift = 31; break;
        case 175: shift = 201; break;
        case 176: shift = 223; break;
        case 177: shift = 150; break;
        case 178: shift = 59; break;
        case 179: shift = 157; break;
        case 180: shift = 47; break;
        case 181: shift = 165; break;
        case 182: shift = 87; break;
        case 183: shift = 20; break;
        case 184: shift = 111; break;
        case 185: shift = 202; break;
        case 186: shift = 240; break;
        case 187: shift = 14; break;
        case 188: shift = 9; break;
        case 189: shift = 78; break;
        case 190: shift = 79; break;
        case 191: shift = 208; break;
        case 192: shift = 149; break;
        case 193: shift = 192; break;
        case 194: shift = 177; break;
        case 195: shift = 132; break;
        case 196: shift = 187; break;
        case 197: shift = 171; break;
        case 198: shift = 133; break;
        case 199: shift = 58; break;
        case 200: shift = 113; break;
        case 201: shift = 33; break;
        case 202: shift = 44; break;
        case 203: shift = 246; break;
        case 204: shift = 221; break;
        case 205: shift = 245; break;
        case 206: shift = 10; break;
        case 207: shift = 8; break;
        case 208: shift = 250; break;
        case 209: shift = 203; break;
        case 210: shift = 51; break;
        case 211: shift = 121; break;
        case 212: shift = 243; break;
        case 213: shift = 110; break;
        case 214: shift = 176; break;
        case 215: shift = 80; break;
        case 216: shift = 116; break;
        case 217: shift = 225; break;
        case 218: shift = 48; break;
        case 219: shift = 61; break;
        case 220: shift = 217; break;
        case 221: shift = 141; break;
        case 222: shift = 175; break;
        case 223: shift = 135; break;
        case 224: shift = 216; break;
        case 225: shift = 169; break;
        case 226: shift = 151; break;
        case 227: shift = 54; break;
        case 228: shift = 168; break;
        case 229: shift = 247; break;
        case 230: shift = 53; break;
        case 231: shift = 6; break;
        case 232: shift = 205; break;
        case 233: shift = 166; break;
        case 234: shift = 199; break;
        case 235: shift = 156; break;
        case 236: shift = 30; break;
        case 237: shift = 252; break;
        case 238: shift = 248; break;
        case 239: shift = 109; break;
        case 240: shift = 145; break;
        case 241: shift = 161; break;
        case 242: shift = 200; break;
        case 243: shift = 180; break;
        case 244: shift = 122; break;
        case 245: shift = 228; break;
        case 246: shift = 152; break;
        case 247: shift = 226; break;
        case 248: shift = 129; break;
        case 249: shift = 97; break;
        case 250: shift = 40; break;
        case 251: shift = 93; break;
        case 252: shift = 188; break;
        case 253: shift = 153; break;
        case 254: shift = 105; break;
        default: shift = 7; break;
      }
      // The low byte of salt ^ key feeds the even mask and the next byte feeds the odd mask.
      int mixed = salt ^ key;
      int evenMask = (mixed & 0xff) - shift;
      // Keeps the mask in 0 to 255; for example a low byte of 16 with shift 112 gives -96, which
      // becomes 160.
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        char c = chars[index];
        // Even and odd positions each use their own mask, so each decoded character depends on
        // every earlier character of the same parity.
        if (index % 2 == 0) {
          chars[index] = (char) (c ^ evenMask);
          // Rotates the 8-bit mask right by 3 and XORs in the decoded character; for example 160
          // (10100000) rotates to 20 (00010100) before the XOR.
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (c ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[index]) & 0xff;
        }
      }
      // Cached and interned, so later calls for the same slot return the same instance without
      // decoding again.
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
