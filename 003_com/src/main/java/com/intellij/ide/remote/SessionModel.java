/*
 * Keeps a root project and an entry map of Handle objects keyed by project, which the constructor
 * fills from a collection reached through the SessionManager. Nearly every field read and method
 * call is chosen at runtime from a numeric identifier plus the caller's key. Exceptions from a
 * callee are unwrapped and rethrown unchecked through sneakyThrow. Several queries compare the
 * given project with a freshly fetched root: the root is served from a shared holder field and
 * other projects from the entry map. detachEntries detaches handlers and then clears the map, and
 * completeStartup may complete StartupUtil.isInitialStart before scheduling initialize on the
 * application executor.
 */
package com.intellij.ide.remote;

import com.intellij.assets.model.Asset;
import com.intellij.ide.remote.ExitAction;
import com.intellij.ide.remote.Handler;
import com.intellij.ide.remote.LicenseCallback;
import com.intellij.ide.remote.Project;
import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.ExitResult;
import com.intellij.ide.dialog.SessionState;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import com.jetbrains.codeWithMe.model.ModelReflection;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

/**
 * Extends AbstractSession, which receives the manager and path, and implements Backend. On most
 * methods the long key parameter does two jobs: it helps select each reflective member, and XOR
 * masks turn it into the per-call keys that are passed as arguments.
 */
public class SessionModel extends AbstractSession implements Backend {
  /**
   * Starts as an empty HashMap from project to Handle, and is created before the constructor body
   * runs.
   */
  private final Map<Project, Handle> entries = new HashMap<>();

  @NlsSafe private final String displayName;
  private final Project owner;
  private final @NotNull ExitResult settings;
  private final @NotNull SessionState state;
  private final LicenseCallback descriptor;
  /**
   * Final, but assigned only after two reflective calls in the constructor, so an exception in
   * either call aborts construction before this field is set.
   */
  private final Project root;
  /**
   * Package-private and final, and the same object is also handed to the superclass constructor;
   * the first reflective call in the constructor uses it as its receiver.
   */
  final SessionManager manager;

  /**
   * The plain arguments are stored first. Only then is root resolved and the entry map filled
   * through reflective calls, so those calls can already read the stored fields.
   */
  SessionModel(SessionManager manager,
                      String displayName,
                      @NotNull Project owner,
                      @NotNull ExitResult settings,
                      @NotNull SessionState state,
                      @NlsContexts.DetailedDescription LicenseCallback descriptor,
                      String path,
                      long key) {
    super(manager, path);
    this.manager = manager;
    // The three derived keys are the caller's key XORed with fixed masks. Each one is the single
    // argument of one reflective call below, so changing a mask changes only what that call
    // receives.
    long key1 = key ^ 0x333bb4c8464bL;
    long key2 = key ^ 0x68ac03c99455L;
    long key3 = key ^ 0x290707072111L;
    // Read once before the loop. When it returns true, the do-while below ends after its first
    // pass, so at most one handle is entered into the map.
    boolean bypass = ControlFlow.bypass();
    try {
      this.displayName = displayName;
      this.owner = owner;
      this.settings = settings;
      this.state = state;
      this.descriptor = descriptor;
      // Members are resolved at runtime from keys through ModelReflection.
      Object[] sourceArgs = ModelReflection.args(key1);
      Method sourceMethod = ModelReflection.findMethod(-5892070956999163239L, key);
      Object source;
      try {
        // First hop: a method of manager is invoked with key1, and its result becomes the receiver
        // of the next call. Unwrapping InvocationTargetException rethrows whatever the callee
        // threw instead of the reflection wrapper.
        source = sourceMethod.invoke(manager, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] rootArgs = ModelReflection.args(key2);
      Method rootMethod = ModelReflection.findMethod(-5900918417046455014L, key);
      Project rootProject;
      try {
        // Second hop: the object from the first hop is asked with key2 for the root Project. That
        // value goes into the final root field before the loop starts, so root is set even when
        // the walked collection is empty.
        rootProject = (Project) rootMethod.invoke(source, rootArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.root = rootProject;
      // The collection that gets walked comes from a field of manager, not of this object. Its
      // iterator is obtained through a no-argument reflective call.
      Object handles = ModelReflection.findField(-5907870152812658472L, key).get(manager);
      Object[] iteratorArgs = ModelReflection.noArgs();
      Method iteratorMethod = ModelReflection.findMethod(-5855203158550279238L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(handles, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A do-while whose exit test sits inside the body. Each pass asks the iterator whether more
      // elements remain and returns from the constructor when none do, so an empty collection adds
      // no entries and causes no error.
      do {
        Object[] hasNextArgs = ModelReflection.noArgs();
        Method hasNextMethod = ModelReflection.findMethod(-5872504708432785291L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          return;
        }
        Object[] nextArgs = ModelReflection.noArgs();
        Method nextMethod = ModelReflection.findMethod(-5872442806787058461L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Each element is cast to Handle. An element of another type fails here with
        // ClassCastException, and the outer catch rethrows it unchanged.
        Handle entry = (Handle) next;
        Object entryMap = ModelReflection.findField(-5895081746232132874L, key).get(this);
        Object[] projectArgs = ModelReflection.args(key3);
        Method projectMethod = ModelReflection.findMethod(-5906805153015693116L, key);
        Object project;
        try {
          // The map key is taken from the entry itself through a call with key3, not from any
          // constructor argument. The map is therefore indexed by whatever project each handle
          // reports.
          project = projectMethod.invoke(entry, projectArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] putArgs = ModelReflection.args(project, entry);
        Method putMethod = ModelReflection.findMethod(-5875587425244428609L, key);
        try {
          // The project and its entry are stored as a pair in the map read from this object's
          // field. Whatever the put call returns is ignored.
          putMethod.invoke(entryMap, putArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (!bypass);
    } catch (Throwable undeclared) {
      // Any throwable from the body, checked or unchecked, leaves the constructor unchanged
      // through sneakyThrow.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Returns a Project held in a field when the enabled flag permits it. Otherwise the Project
   * comes from a reflective call on this object with a key derived from the caller's key.
   */
  @Override
  public Project getRoot(long key) {
    try {
      long key1 = key ^ 0x5e7f29bf7baaL;
      // When the ControlFlow.enabled() flag is false, the field value is returned exactly as read,
      // even if it is null. Only with the flag true does a null value lead to the reflective
      // fallback.
      boolean enabled = ControlFlow.enabled();
      Project cached = (Project) ModelReflection.findField(5826649257352160366L, key)
          .get(this);
      boolean active = enabled;
      Project result;
      try {
        result = cached;
        if (!active) {
          return result;
        }
        if (result != null) {
          return cached;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      // Fallback: a method of this object is invoked with key1 and its result is returned. This
      // method does not write that result back into the field itself.
      Object[] rootArgs = ModelReflection.args(key1);
      Method rootMethod = ModelReflection.findMethod(5818729417670311847L, key);
      try {
        result = (Project) rootMethod.invoke(this, rootArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Returns the ExitResult held in a field of this object, chosen by the identifier and the
   * caller's key. Field.get throws IllegalArgumentException when the object is not an instance of
   * the field's declaring class, and that exception is rethrown as-is.
   */
  @Override
  public @NotNull ExitResult getSettings(long key) {
    try {
      try {
        ExitResult result = (ExitResult) ModelReflection.findField(-5043637386617359974L,
            key).get(this);
        return result;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public @NotNull SessionState getState(long key) {
    try {
      try {
        SessionState result = (SessionState) ModelReflection.findField(-3155189145313750570L,
            key).get(this);
        return result;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Reads a Project from a field of this object. The cast throws ClassCastException if the
   * selected field holds another type.
   */
  @Override
  public Project getOwner(long key) {
    try {
      return (Project) ModelReflection.findField(3131941468925296234L, key).get(this);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Works in two steps. A no-argument method of the object in a field of this yields the contents,
   * and a static method then takes those contents and returns the Collection that the caller
   * receives. This code neither copies nor filters what that static method returns.
   */
  @Override
  public Collection getChildren(long key) {
    try {
      Object holder = ModelReflection.findField(1948207458695188431L, key).get(this);
      Object[] contentArgs = ModelReflection.noArgs();
      Method contentMethod = ModelReflection.findMethod(1951505065990901064L, key);
      Object contents;
      try {
        contents = contentMethod.invoke(holder, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapArgs = ModelReflection.args(contents);
      Method wrapMethod = ModelReflection.findMethod(1951539280131088489L, key);
      try {
        // Method.invoke accepts a null receiver only for a static method; an instance method would
        // raise NullPointerException here.
        return (Collection) wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Finds the ExitAction for a project. The root project is answered by a holder object, any other
   * project by its Handle in the entry map, and a project with no entry yields null.
   */
  @Override
  public ExitAction findOrCreate(long key, Project project) {
    try {
      // There are six derived keys, each used by exactly one step below. key6 is not given to any
      // lookup; it is passed into the ExitAction constructor.
      long key1 = key ^ 0x57181048a6beL;
      long key2 = key ^ 0x4ed7ccc965adL;
      long key3 = key ^ 0x2f28683c6e64L;
      long key4 = key ^ 0x319179ef9b95L;
      long key5 = key ^ 0x77aee8e9693cL;
      long key6 = key ^ 0x41e223165b0fL;
      boolean bypass = ControlFlow.bypass();
      Object found;
      step1: {
        step2: {
          IllegalArgumentException e;
          try {
            // found starts out as the project itself. When the bypass flag is set, both the root
            // comparison and the map lookup are skipped and found goes straight to the entry cast.
            found = project;
            if (bypass) {
              break step1;
            }
            Object[] rootArgs = ModelReflection.args(key1);
            Method rootMethod = ModelReflection.findMethod(-8226863806573354317L, key);
            Project currentRoot;
            try {
              currentRoot = (Project) rootMethod.invoke(this, rootArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            // equals is called on the argument, so a null project fails here with
            // NullPointerException before any map lookup. The root is fetched anew through a
            // method of this object rather than read from the root field.
            if (!found.equals(currentRoot)) {
              break step2;
            }
          } catch (IllegalArgumentException e1) {
            try {
              // Both nested catches only rethrow the same IllegalArgumentException, because
              // passThrough returns its argument unchanged.
              throw passThrough(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
              throw passThrough(e);
            }
          }
          try {
            // Root path: the holder read from this object is asked with key2 for the action, which
            // is returned as is. The root is therefore never looked up in the entry map.
            Object holder = ModelReflection.findField(-8226246482829559853L, key).get(this);
            Object[] actionArgs = ModelReflection.args(key2);
            Method actionMethod = ModelReflection.findMethod(-8224323598917410433L, key);
            try {
              return (ExitAction) actionMethod.invoke(holder, actionArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          } catch (IllegalArgumentException e1) {
            e = e1;
          }
          throw passThrough(e);
        }
        // Non-root path: the project is looked up in the entry map, and an unknown project leaves
        // found null.
        Object entryMap = ModelReflection.findField(-8226374961175946992L, key).get(this);
        Object[] lookupArgs = ModelReflection.args(project);
        Method lookupMethod = ModelReflection.findMethod(-8248234002104471484L, key);
        try {
          found = (Object) lookupMethod.invoke(entryMap, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Handle entry = (Handle) found;
      try {
        // A null entry means the project was never entered, so null is returned and no action is
        // built.
        if (entry != null) {
          Object[] handlerArgs = ModelReflection.args(key3);
          Method handlerMethod = ModelReflection.findMethod(-8224173916452470932L, key);
          Handler handler;
          try {
            // The entry supplies the Handler directly. The final boolean comes from a second
            // object that the entry returns (key4) and is read with key5, so all three calls must
            // succeed before the ExitAction is built.
            handler = (Handler) handlerMethod.invoke(entry, handlerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] metaArgs = ModelReflection.args(key4);
          Method metaMethod = ModelReflection.findMethod(-8226898112555461173L, key);
          Object meta;
          try {
            meta = metaMethod.invoke(entry, metaArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] flagArgs = ModelReflection.args(key5);
          Method flagMethod = ModelReflection.findMethod(-8225908886492568525L, key);
          boolean flag;
          try {
            flag = (Boolean) flagMethod.invoke(meta, flagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The new action receives the project, the entry's handler, key6, a constant true and
          // the flag from the entry's second object. For example, a flag of false gives
          // ExitAction(project, handler, key6, true, false).
          return new ExitAction(project, handler, key6, true, flag);
        }
        return null;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public boolean containsEntry(long key, Project project) {
    try {
      long key1 = key ^ 0x1f4f71383b35L;
      boolean bypass = ControlFlow.bypass();
      // The map lookup happens before any branch, so a project with no entry costs exactly one
      // lookup and no further reflective calls.
      Object entryMap = ModelReflection.findField(-4981249775160152551L, key).get(this);
      Object[] lookupArgs = ModelReflection.args(project);
      Method lookupMethod = ModelReflection.findMethod(-5007612638463097011L, key);
      Object found;
      try {
        found = lookupMethod.invoke(entryMap, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Handle entry = (Handle) found;
      boolean skip = bypass;
      InvocationTargetException e;
      IllegalArgumentException e1;
      step1: {
        Object value;
        boolean present;
        step2: {
          try {
            value = entry;
            if (key < 0L) {
              break step2;
            }
            // With the bypass flag false, a missing entry returns false at once. With the flag
            // true, the entry moves on to the check call without a null test.
            if (!skip) {
              if (value == null) {
                present = false;
                return present;
              }
              value = entry;
            }
          } catch (IllegalArgumentException e2) {
            throw passThrough(e2);
          }
          try {
            Object[] flagArgs = ModelReflection.args(key1);
            Method flagMethod = ModelReflection.findMethod(-4981593365557094683L, key);
            Object target = value;
            try {
              // The check runs on the entry, and its result replaces value. If the callee throws,
              // the wrapper is saved and the callee's own exception is rethrown after the labelled
              // block.
              value = flagMethod.invoke(target, flagArgs);
            } catch (InvocationTargetException e2) {
              e = e2;
              break step1;
            }
          } catch (IllegalArgumentException e2) {
            e1 = e2;
            throw passThrough(e1);
          }
        }
        try {
          try {
            // The if (false) throw never runs, so the catch that follows it never fires either.
            if (false) {
              throw (InvocationTargetException) null;
            }
            present = (Boolean) value;
          } catch (InvocationTargetException e2) {
            e = e2;
            break step1;
          }
          // Both return branches hand back the check result unchanged. For example, a check of
          // true returns true whether or not the bypass flag is set.
          if (skip) {
            return present;
          }
          if (!present) {
            present = false;
            return present;
          }
          return true;
        } catch (IllegalArgumentException e2) {
          e1 = e2;
          throw passThrough(e1);
        }
      }
      try {
        // Reached only after a failed reflective check. It throws what the callee threw rather
        // than the InvocationTargetException.
        throw e.getTargetException();
      } catch (IllegalArgumentException e2) {
        e1 = e2;
      }
      throw passThrough(e1);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public @NotNull Collection collectEntries(long key, Project project) {
    try {
      long key1 = key ^ 0x4e39db21001L;
      long key2 = key ^ 0xd4b770c375fL;
      boolean bypass = ControlFlow.bypass();
      SessionHandlers handlers;
      step1: {
        Object found;
        step2: {
          step3: {
            IllegalArgumentException e;
            try {
              found = project;
              if (bypass) {
                break step2;
              }
              Object[] rootArgs = ModelReflection.args(key1);
              Method rootMethod = ModelReflection.findMethod(4281547821617239052L, key);
              Project currentRoot;
              try {
                // The root is fetched anew on every call through a method of this object, and
                // equals is called on the project, so a null project fails here.
                currentRoot = (Project) rootMethod.invoke(this, rootArgs);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
              if (!found.equals(currentRoot)) {
                break step3;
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
              // Root path: two field reads, first the holder from this object and then the handler
              // set from that holder. No map lookup takes place.
              Object holder = ModelReflection.findField(4281185549137052012L, key).get(this);
              handlers = (SessionHandlers) ModelReflection.findField(4276013301155321451L, key).get(holder);
              break step1;
            } catch (IllegalArgumentException e1) {
              e = e1;
            }
            throw passThrough(e);
          }
          // Non-root path: a lookup in the entry map by project. The value is cast to
          // SessionHandlers, so a stored value of another type fails with ClassCastException.
          Object entryMap = ModelReflection.findField(4281050181736738735L, key).get(this);
          Object[] lookupArgs = ModelReflection.args(project);
          Method lookupMethod = ModelReflection.findMethod(4266933167307949819L, key);
          try {
            found = (Object) lookupMethod.invoke(entryMap, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        handlers = (SessionHandlers) found;
      }
      SessionHandlers current = handlers;
      Collection collection;
      step4: {
        Object value;
        InvocationTargetException e;
        step5: {
          step6: {
            try {
              value = current;
              if (key < 0L) {
                break step5;
              }
              if (bypass) {
                break step6;
              }
              // A non-null handler set goes on to the call with key2 below. A null set falls
              // through to the static List supplier instead.
              if (value != null) {
                value = current;
                break step6;
              }
            } catch (IllegalArgumentException e1) {
              throw passThrough(e1);
            }
            Object[] emptyArgs = ModelReflection.noArgs();
            Method emptyMethod = ModelReflection.findMethod(4253956997022757002L, key);
            try {
              // Calling invoke with a null receiver requires this method to be static, and its
              // List result is returned directly as the collection.
              collection = (List) emptyMethod.invoke(null, emptyArgs);
              break step4;
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          Object[] allArgs = ModelReflection.args(key2);
          Method allMethod = ModelReflection.findMethod(4274875618330860673L, key);
          Object target = value;
          try {
            value = allMethod.invoke(target, allArgs);
          } catch (InvocationTargetException e1) {
            e = e1;
            throw e.getTargetException();
          }
        }
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          // The handler set's answer to the key2 call is cast to Collection here; a callee that
          // returns another type fails with ClassCastException.
          collection = (Collection) value;
          break step4;
        } catch (InvocationTargetException e1) {
          e = e1;
        }
        throw e.getTargetException();
      }
      return collection;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Attaches a handler to a project and returns an ExitAction. A CloseHandler first passes
   * readiness, permission and build gates, while other handlers get an Invoker whose success leads
   * to optional recording, attaching, notifying and a reset. Every normal return comes from one
   * final reflective call on this object with key13 and the project.
   */
  @Override
  public ExitAction attach(Project project, long key, Handler handler) {
    try {
      long key1 = key ^ 0x7b723ec4075fL;
      long key2 = key ^ 0x47eb93e6a53bL;
      long key3 = key ^ 0x333fdb4e1895L;
      long key4 = key ^ 0x48a51e71aa35L;
      long key5 = key ^ 0x696a8156de2cL;
      long key6 = key ^ 0xb7fbb1e5b57L;
      long key7 = key ^ 0x2b734c5edda3L;
      long key8 = key ^ 0x3c654c1dbbeL;
      long key9 = key ^ 0x2fecb19419c0L;
      long key10 = key ^ 0x7cb149c85ec2L;
      long key11 = key ^ 0x3c1d69895b1L;
      long key12 = key ^ 0x74c6ad8b9e30L;
      long key13 = key ^ 0x2c6a2e8ca1e1L;
      // Read once. When it is false, the CloseHandler gates are skipped and the handler-type test
      // alone chooses how the Invoker is made.
      boolean enabled = ControlFlow.enabled();
      Object[] rootArgs = ModelReflection.args(key1);
      Method rootMethod = ModelReflection.findMethod(3185560744445985618L, key);
      Project currentRoot;
      try {
        currentRoot = (Project) rootMethod.invoke(this, rootArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // equals is called on project, so a null project throws NullPointerException here. isRoot
      // also picks where handlers come from and, later, whether an asset can be recorded.
      boolean isRoot = project.equals(currentRoot);
      boolean active = enabled;
      SessionHandlers handlers;
      step1: {
        try {
          if (isRoot) {
            // The holder read through this field identifier is the same object used by every later
            // readiness, permission, build, reset, create and notify call in this method.
            Object holder = ModelReflection.findField(3186204388707243570L, key).get(this);
            handlers = (SessionHandlers) ModelReflection.findField(3173081571041427765L, key).get(holder);
            break step1;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        Object entryMap = ModelReflection.findField(3186059125746055409L, key).get(this);
        Object[] lookupArgs = ModelReflection.args(project);
        Method lookupMethod = ModelReflection.findMethod(3200175366560747941L, key);
        Object found;
        try {
          found = lookupMethod.invoke(entryMap, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // For a project without an entry the map lookup returns null, and current stays null.
        handlers = (SessionHandlers) found;
      }
      SessionHandlers current = handlers;
      Object receiver;
      InvocationTargetException e;
      step2: {
        step3: {
          step4: {
            boolean matches;
            step5: {
              IllegalArgumentException e1;
              IllegalArgumentException e2;
              step6: {
                IllegalArgumentException e3;
                step7: {
                  IllegalArgumentException e4;
                  step8: {
                    IllegalArgumentException e5;
                    step9: {
                      IllegalArgumentException e6;
                      step10: {
                        IllegalArgumentException e7;
                        step11: {
                          IllegalArgumentException e8;
                          step12: {
                            IllegalArgumentException e9;
                            step13: {
                              try {
                                // With a positive key, a null handler set skips every gate and the
                                // Invoker, and goes straight to the final action call with this as
                                // its receiver.
                                if (key > 0L && current == null) {
                                  break step4;
                                }
                                // matches first records whether the handler is a CloseHandler. For
                                // other handlers it is overwritten further down with whether the
                                // handler set is a Handle.
                                matches = handler instanceof CloseHandler;
                                // A non-positive key or a false enabled flag skips the
                                // CloseHandler gates, and the CloseHandler test then picks the
                                // Invoker form directly.
                                if (key <= 0L || !active || key <= 0L) {
                                  break step5;
                                }
                              } catch (IllegalArgumentException e10) {
                                try {
                                  throw passThrough(e10);
                                } catch (IllegalArgumentException e11) {
                                  e9 = e11;
                                  break step13;
                                }
                              }
                              IllegalArgumentException e10;
                              step14: {
                                try {
                                  try {
                                    if (!matches) {
                                      break step14;
                                    }
                                  } catch (IllegalArgumentException e11) {
                                    e9 = e11;
                                    break step13;
                                  }
                                  receiver = this;
                                  if (!active) {
                                    break step3;
                                  }
                                } catch (IllegalArgumentException e11) {
                                  e8 = e11;
                                  break step12;
                                }
                                boolean flag;
                                step15: {
                                  try {
                                    try {
                                      Object holder = ModelReflection.findField(3186204388707243570L,
                                          key).get(receiver);
                                      Object[] readyArgs = ModelReflection.args(key2);
                                      Method readyMethod = ModelReflection.findMethod(3193591510497845760L,
                                          key);
                                      boolean ready;
                                      try {
                                        // First CloseHandler gate: the holder must report ready
                                        // when called with key2. If it does not, no Invoker is
                                        // made and control goes to the final action call.
                                        ready = (Boolean) readyMethod.invoke(holder, readyArgs);
                                      } catch (InvocationTargetException e11) {
                                        throw e11.getTargetException();
                                      }
                                      if (!ready) {
                                        break step4;
                                      }
                                    } catch (IllegalArgumentException e11) {
                                      e7 = e11;
                                      break step11;
                                    }
                                    // flag briefly holds isRoot, so the root project skips the
                                    // permission gate and any other project must pass it.
                                    flag = isRoot;
                                    if (key < 0L || !active) {
                                      break step15;
                                    }
                                  } catch (IllegalArgumentException e11) {
                                    e6 = e11;
                                    break step10;
                                  }
                                  step16: {
                                    try {
                                      try {
                                        if (flag) {
                                          break step16;
                                        }
                                      } catch (IllegalArgumentException e11) {
                                        e5 = e11;
                                        break step9;
                                      }
                                      receiver = this;
                                      if (!active) {
                                        break step3;
                                      }
                                    } catch (IllegalArgumentException e11) {
                                      e4 = e11;
                                      break step8;
                                    }
                                    try {
                                      try {
                                        Object holder = ModelReflection.findField(3186204388707243570L,
                                            key).get(receiver);
                                        Object[] idArgs = ModelReflection.args(key3);
                                        Method idMethod = ModelReflection.findMethod(3194272857385052028L,
                                            key);
                                        Object id;
                                        try {
                                          // Permission gate for non-root projects: the project is
                                          // asked for an identifier with key3, and the holder
                                          // decides from that identifier whether to continue. A
                                          // false answer ends the gates in the same way as the
                                          // readiness gate.
                                          id = idMethod.invoke(project, idArgs);
                                        } catch (InvocationTargetException e11) {
                                          throw e11.getTargetException();
                                        }
                                        Object[] allowedArgs = ModelReflection.args(id);
                                        Method allowedMethod = ModelReflection.findMethod(3172990384779999476L,
                                            key);
                                        boolean allowed;
                                        try {
                                          allowed = (Boolean) allowedMethod.invoke(holder, allowedArgs);
                                        } catch (InvocationTargetException e11) {
                                          throw e11.getTargetException();
                                        }
                                        if (!allowed) {
                                          break step4;
                                        }
                                      } catch (IllegalArgumentException e11) {
                                        e3 = e11;
                                        break step7;
                                      }
                                    } catch (IllegalArgumentException e11) {
                                      e1 = e11;
                                      break step6;
                                    }
                                  }
                                  try {
                                    try {
                                      receiver = this;
                                      if (key <= 0L) {
                                        break step2;
                                      }
                                      if (!active) {
                                        break step3;
                                      }
                                    } catch (IllegalArgumentException e11) {
                                      e1 = e11;
                                      break step6;
                                    }
                                    Object holder = ModelReflection.findField(3186204388707243570L,
                                        key).get(receiver);
                                    // Build gate: the holder receives the handler set, a Date
                                    // built from the application build time in epoch milliseconds
                                    // (read through ApplicationInfoImpl.getShadowInstance()), and
                                    // key4. flag now holds the holder's answer instead of isRoot.
                                    Object[] buildArgs = ModelReflection.args(current,
                                        new Date(ApplicationInfoImpl.getShadowInstance()
                                        .getBuildTime().toInstant()
                                        .toEpochMilli()), key4);
                                    Method buildMethod = ModelReflection.findMethod(3171284536276509039L,
                                        key);
                                    try {
                                      flag = (Boolean) buildMethod.invoke(holder, buildArgs);
                                    } catch (InvocationTargetException e11) {
                                      throw e11.getTargetException();
                                    }
                                  } catch (IllegalArgumentException e11) {
                                    e2 = e11;
                                    throw passThrough(e2);
                                  }
                                }
                                try {
                                  // A CloseHandler that passes every gate causes a reset call on
                                  // the holder with key5. Because enabled is true on this path,
                                  // control then goes to the final action call, and no Invoker is
                                  // created for it.
                                  if (!flag) {
                                    break step4;
                                  }
                                  Object holder = ModelReflection.findField(3186204388707243570L,
                                      key).get(this);
                                  Object[] resetArgs = ModelReflection.args(key5);
                                  Method resetMethod = ModelReflection.findMethod(3186290851073042074L,
                                      key);
                                  try {
                                    resetMethod.invoke(holder, resetArgs);
                                  } catch (InvocationTargetException e11) {
                                    throw e11.getTargetException();
                                  }
                                  if (active) {
                                    break step4;
                                  }
                                } catch (IllegalArgumentException e11) {
                                  try {
                                    throw passThrough(e11);
                                  } catch (IllegalArgumentException e12) {
                                    e10 = e12;
                                    throw passThrough(e10);
                                  }
                                }
                              }
                              try {
                                // When the key is positive and the enabled flag is true, a handler
                                // that is not a CloseHandler picks its Invoker form by whether the
                                // handler set itself is a Handle.
                                matches = current instanceof Handle;
                                break step5;
                              } catch (IllegalArgumentException e11) {
                                e10 = e11;
                              }
                              throw passThrough(e10);
                            }
                            // Each of the following error labels only rethrows the same
                            // IllegalArgumentException outward through passThrough; none of them
                            // changes or wraps it.
                            try {
                              throw passThrough(e9);
                            } catch (IllegalArgumentException e10) {
                              e8 = e10;
                            }
                          }
                          try {
                            throw passThrough(e8);
                          } catch (IllegalArgumentException e9) {
                            e7 = e9;
                          }
                        }
                        try {
                          throw passThrough(e7);
                        } catch (IllegalArgumentException e8) {
                          e6 = e8;
                        }
                      }
                      try {
                        throw passThrough(e6);
                      } catch (IllegalArgumentException e7) {
                        e5 = e7;
                      }
                    }
                    try {
                      throw passThrough(e5);
                    } catch (IllegalArgumentException e6) {
                      e4 = e6;
                    }
                  }
                  try {
                    throw passThrough(e4);
                  } catch (IllegalArgumentException e5) {
                    e3 = e5;
                  }
                }
                try {
                  throw passThrough(e3);
                } catch (IllegalArgumentException e4) {
                  e1 = e4;
                }
              }
              try {
                throw passThrough(e1);
              } catch (IllegalArgumentException e3) {
                e2 = e3;
              }
              throw passThrough(e2);
            }
            Invoker invoker;
            step17: {
              try {
                // Handle form: the holder builds the Invoker from key6, the handler set cast to
                // Handle, the handler and a null fourth argument.
                if (matches) {
                  Object holder = ModelReflection.findField(3186204388707243570L, key).get(this);
                  Object[] createArgs = ModelReflection.args(key6, (Handle) current, handler, null);
                  Method createMethod = ModelReflection.findMethod(3185310504582016851L, key);
                  try {
                    invoker = (Invoker) createMethod.invoke(holder, createArgs);
                    break step17;
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                }
              } catch (IllegalArgumentException e1) {
                throw passThrough(e1);
              }
              Object holder = ModelReflection.findField(3186204388707243570L, key).get(this);
              Object[] idArgs = ModelReflection.args(key7);
              Method idMethod = ModelReflection.findMethod(3184764497285648882L, key);
              Object id;
              try {
                // Other form: the handler set is asked for an identifier with key7, and the holder
                // builds the Invoker from key8, that identifier and the handler.
                id = idMethod.invoke(current, idArgs);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
              Object[] createArgs = ModelReflection.args(key8, id, handler);
              Method createMethod = ModelReflection.findMethod(3174338153029187446L, key);
              try {
                invoker = (Invoker) createMethod.invoke(holder, createArgs);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
            }
            Invoker outcome = invoker;
            Object[] successArgs = ModelReflection.args(key9);
            Method successMethod = ModelReflection.findMethod(3172893576165268059L, key);
            boolean succeeded;
            try {
              // The Invoker reports success when called with key9. A false answer skips recording,
              // attaching, notifying and the reset, and goes straight to the final action call.
              succeeded = (Boolean) successMethod.invoke(outcome, successArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            if (succeeded) {
              Object[] assetArgs = ModelReflection.noArgs();
              Method assetMethod = ModelReflection.findMethod(3208475457435677833L, key);
              Asset asset;
              try {
                // The handler's asset is read before any decision, so an exception from that call
                // aborts the attach even when nothing would be recorded.
                asset = (Asset) assetMethod.invoke(handler, assetArgs);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
              step18: {
                step19: {
                  step20: {
                    IllegalArgumentException e1;
                    IllegalArgumentException e2;
                    step21: {
                      IllegalArgumentException e3;
                      step22: {
                        try {
                          // With a positive key and a false enabled flag, attaching and notifying
                          // are skipped and only the reset below runs. Otherwise a non-root
                          // project attaches without recording, and only the root can go on toward
                          // recording.
                          boolean proceed = active;
                          if (key > 0L) {
                            if (!proceed) {
                              break step18;
                            }
                            proceed = isRoot;
                          }
                          if (!proceed) {
                            break step20;
                          }
                        } catch (IllegalArgumentException e4) {
                          try {
                            throw passThrough(e4);
                          } catch (IllegalArgumentException e5) {
                            e3 = e5;
                            break step22;
                          }
                        }
                        try {
                          try {
                            if (key <= 0L) {
                              break step19;
                            }
                            // Recording also needs the Invoker to be the very object held in a
                            // static field (read with a null receiver and compared by identity)
                            // and a non-null asset. For example, a root project whose Invoker is a
                            // different object attaches without recording.
                            if (outcome != (Invoker) ModelReflection.findField(3186584660157690256L,
                                key).get(null)) {
                              break step20;
                            }
                          } catch (IllegalArgumentException e4) {
                            e3 = e4;
                            break step22;
                          }
                          if (key < 0L) {
                            break step19;
                          }
                          if (asset == null) {
                            break step20;
                          }
                        } catch (IllegalArgumentException e4) {
                          e1 = e4;
                          break step21;
                        }
                        try {
                          Object holder = ModelReflection.findField(3186204388707243570L,
                              key).get(this);
                          Object registry = ModelReflection.findField(3187170607006983465L,
                              key).get(holder);
                          Object[] idArgs = ModelReflection.args(key3);
                          Method idMethod = ModelReflection.findMethod(3194272857385052028L,
                              key);
                          Object id;
                          try {
                            // The record stores the project's identifier from the key3 call, the
                            // asset, key10 and the current time as a new Date, through an object
                            // read from a field of the holder.
                            id = idMethod.invoke(project, idArgs);
                          } catch (InvocationTargetException e4) {
                            throw e4.getTargetException();
                          }
                          Object[] recordArgs = ModelReflection.args(id, asset, key10,
                              new Date());
                          Method recordMethod = ModelReflection.findMethod(3176713929700628218L,
                              key);
                          try {
                            recordMethod.invoke(registry, recordArgs);
                            break step20;
                          } catch (InvocationTargetException e4) {
                            throw e4.getTargetException();
                          }
                        } catch (IllegalArgumentException e4) {
                          e2 = e4;
                          throw passThrough(e2);
                        }
                      }
                      try {
                        throw passThrough(e3);
                      } catch (IllegalArgumentException e4) {
                        e1 = e4;
                      }
                    }
                    try {
                      throw passThrough(e1);
                    } catch (IllegalArgumentException e3) {
                      e2 = e3;
                    }
                    throw passThrough(e2);
                  }
                  Object[] attachArgs = ModelReflection.args(handler, key11, true);
                  Method attachMethod = ModelReflection.findMethod(3173989140650285534L, key);
                  try {
                    // The handler is attached to the handler set with key11 and true, whether or
                    // not a record was made before.
                    attachMethod.invoke(current, attachArgs);
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                }
                Object holder = ModelReflection.findField(3186204388707243570L, key).get(this);
                Object[] notifyArgs = ModelReflection.args(true, key12, null);
                Method notifyMethod = ModelReflection.findMethod(3187266517816711488L, key);
                try {
                  // The holder is then notified with true, key12 and null, and this happens only
                  // after the attach call has succeeded.
                  notifyMethod.invoke(holder, notifyArgs);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              }
              Object holder = ModelReflection.findField(3186204388707243570L, key).get(this);
              Object[] resetArgs = ModelReflection.args(key5);
              Method resetMethod = ModelReflection.findMethod(3186290851073042074L, key);
              try {
                // The reset with key5 runs after every successful Invoker, including the branch
                // that skips attaching and notifying.
                resetMethod.invoke(holder, resetArgs);
              } catch (InvocationTargetException e1) {
                throw e1.getTargetException();
              }
            }
          }
          // Paths that reach the end of step4, such as a null handler set, a failed gate or a
          // vetted CloseHandler, set the receiver to this here.
          receiver = this;
        }
        Object[] actionArgs = ModelReflection.args(key13, project);
        Method actionMethod = ModelReflection.findMethod(3185177339124725086L, key);
        Object target = receiver;
        try {
          // The answer of this call on this object, made with key13 and the project, is what
          // attach returns after the cast to ExitAction below.
          receiver = actionMethod.invoke(target, actionArgs);
        } catch (InvocationTargetException e1) {
          e = e1;
          throw e.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        return (ExitAction) receiver;
      } catch (InvocationTargetException e1) {
        e = e1;
      }
      throw e.getTargetException();
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Returns a label for a project. The root's label comes from a String field of this object and
   * another project's from its entry's second object; a null from either source falls back to a
   * String call on the project itself.
   */
  @Override
  public String getLabel(Project project) {
    try {
      // Unlike most methods here, the key is a fixed local value rather than a parameter, and the
      // four derived keys are XORed from it.
      long key = 557883919756L;
      long key1 = key ^ 0x34435a432708L;
      long key2 = key ^ 0x52ca33e41a23L;
      long key3 = key ^ 0x595be3cdd6bfL;
      long key4 = key ^ 0x400495671a33L;
      boolean bypass = ControlFlow.bypass();
      String label = null;
      boolean skip = bypass;
      step1: {
        Object found;
        step2: {
          step3: {
            try {
              found = project;
              if (skip) {
                break step2;
              }
              Object[] rootArgs = ModelReflection.args(key1);
              Method rootMethod = ModelReflection.findMethod(892325909634671365L, key);
              Project currentRoot;
              try {
                currentRoot = (Project) rootMethod.invoke(this, rootArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!found.equals(currentRoot)) {
                break step3;
              }
            } catch (IllegalArgumentException e) {
              throw passThrough(e);
            }
            // Root path: the label is a String field of this object, and a null value there still
            // reaches the fallback below when the bypass flag is clear.
            label = (String) ModelReflection.findField(892834858596617709L, key).get(this);
            break step1;
          }
          Object entryMap = ModelReflection.findField(891827992739387558L, key).get(this);
          Object[] lookupArgs = ModelReflection.args(project);
          Method lookupMethod = ModelReflection.findMethod(882144479719993842L, key);
          try {
            found = (Object) lookupMethod.invoke(entryMap, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Handle entry = (Handle) found;
        Handle checked;
        try {
          checked = entry;
          if (!skip) {
            // A project without an entry keeps label null and drops to the fallback, without
            // calling anything on the entry.
            if (checked == null) {
              break step1;
            }
            checked = entry;
          }
        } catch (IllegalArgumentException e) {
          throw passThrough(e);
        }
        Object[] metaArgs = ModelReflection.args(key2);
        Method metaMethod = ModelReflection.findMethod(892359902222570621L, key);
        Handle target = checked;
        Object meta;
        try {
          meta = metaMethod.invoke(target, metaArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] nameArgs = ModelReflection.args(key3);
        Method nameMethod = ModelReflection.findMethod(892709918822070704L, key);
        try {
          // The entry yields a second object (key2), and that object yields the label (key3). A
          // null label still reaches the fallback.
          label = (String) nameMethod.invoke(meta, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String result;
      try {
        result = label;
        // With the bypass flag set, the label is returned as it is, even when it is null.
        if (skip) {
          return result;
        }
        if (result != null) {
          return label;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      Object[] fallbackArgs = ModelReflection.args(key4);
      Method fallbackMethod = ModelReflection.findMethod(867691851365158824L, key);
      try {
        // Fallback: a String method of the project itself, called with key4, and its result is
        // returned unchecked.
        result = (String) fallbackMethod.invoke(project, fallbackArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Detaches handlers of a project in two passes over the collection that a call on this object
   * returns for key1 and the project, then clears the entry map. The first pass calls a
   * preparation method on each handler and ignores any failures. The second pass gives each
   * handler a range call and checks its asset.
   */
  @Override
  public void detachEntries(long key, Project project) {
    try {
      long key1 = key ^ 0x13f3f44c8bbL;
      long key2 = key ^ 0x60a2be6f77b5L;
      long key3 = key ^ 0x245587f9d4dfL;
      // key3 is split into two ints for the range call: upper takes the high 32 bits and lower the
      // low 32 bits. For example, key3 = 0x0000000500000007 gives upper 5 and lower 7.
      int upper = (int) (key3 >>> 32);
      int lower = (int) (key3 << 32 >>> 32);
      long key4 = key ^ 0x360be58fae6L;
      long key5 = key ^ 0x7eae9c32dfe5L;
      long key6 = key ^ 0x17c41d6401c9L;
      boolean bypass = ControlFlow.bypass();
      step1: {
        try {
          Object[] collectArgs = ModelReflection.args(key1, project);
          Method collectMethod = ModelReflection.findMethod(-877287542429846391L, key);
          Collection collection;
          try {
            // The collection is fetched once, and both passes walk it through two separate
            // iterators taken from it.
            collection = (Collection) collectMethod.invoke(this, collectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Collection handlers = collection;
          Object[] iteratorArgs = ModelReflection.noArgs();
          Method iteratorMethod = ModelReflection.findMethod(-908746171227853745L, key);
          Object iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(handlers, iteratorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          while (true) {
            Object cursor = iterator;
            Object[] hasNextArgs = ModelReflection.noArgs();
            Method hasNextMethod = ModelReflection.findMethod(-909019880337879657L, key);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(cursor, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object item = null;
            int phase;
            // phase 0 means an item was taken for the first pass; phase 1 means the first pass has
            // run out and the second one begins. An empty collection goes straight to phase 1.
            if (hasNext) {
              Object source = iterator;
              Object[] nextArgs = ModelReflection.noArgs();
              Method nextMethod = ModelReflection.findMethod(-908940657377703679L, key);
              try {
                item = nextMethod.invoke(source, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              phase = 0;
            } else {
              phase = 1;
            }
            while (true) {
              boolean more = false;
              int stage;
              step3: {
                if (phase == 0) {
                  Handler handler = (Handler) item;
                  step4: {
                    try {
                      Object[] prepareArgs = ModelReflection.args(key2);
                      Method prepareMethod = ModelReflection.findMethod(-877266841010026975L, key);
                      try {
                        // Each handler is prepared with key2, and any Throwable from that call is
                        // caught and dropped, so one failing handler does not stop the first pass.
                        prepareMethod.invoke(handler, prepareArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable e) {
                      break step4;
                    }
                    more = bypass;
                    if (key <= 0L) {
                      stage = 1;
                      break step3;
                    }
                    if (more) {
                      stage = 0;
                      break step3;
                    }
                  }
                  if (bypass) {
                    phase = 1;
                    continue;
                  }
                  // With the bypass flag false, the inner loop is left after each handler so the
                  // outer loop can test for and take the next one.
                  break;
                }
                Object[] restartArgs = ModelReflection.noArgs();
                Method restartMethod = ModelReflection.findMethod(-908746171227853745L, key);
                try {
                  // The second pass starts with a fresh iterator from the same collection, so
                  // handlers are visited again from the beginning.
                  item = (Iterator) restartMethod.invoke(handlers, restartArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (key <= 0L) {
                  phase = 0;
                  continue;
                }
                iterator = item;
                // stage 0 means the next step is a hasNext test; stage 1 means an item is taken
                // when more is true, and the loop is left when more is false.
                stage = 0;
              }
              while (true) {
                if (stage != 0) {
                  if (more) {
                    Object source = iterator;
                    Object[] nextArgs = ModelReflection.noArgs();
                    Method nextMethod = ModelReflection.findMethod(-908940657377703679L, key);
                    Object next;
                    try {
                      next = nextMethod.invoke(source, nextArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Handler handler = (Handler) next;
                    Object[] rangeArgs = ModelReflection.args(upper, lower);
                    Method rangeMethod = ModelReflection.findMethod(-871278645039650349L, key);
                    try {
                      // The range call gets the two halves of key3 computed at the top, upper
                      // first.
                      rangeMethod.invoke(handler, rangeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] assetArgs = ModelReflection.noArgs();
                    Method assetMethod = ModelReflection.findMethod(-908682848608588948L, key);
                    Asset asset;
                    try {
                      asset = (Asset) assetMethod.invoke(handler, assetArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Throwable e;
                    step6: {
                      step7: {
                        Throwable e1;
                        step8: {
                          InvocationTargetException e2;
                          step9: {
                            Object value;
                            step10: {
                              step11: {
                                step12: {
                                  Throwable e3;
                                  try {
                                    if (bypass) {
                                      // With the bypass flag set, the method returns here, which
                                      // also skips the map clear at the end.
                                      return;
                                    }
                                    try {
                                      value = asset;
                                      // With a non-negative key and the bypass flag false, a null
                                      // asset skips the check and the handler is kept. A non-null
                                      // asset is tested with key4.
                                      if (key >= 0L) {
                                        if (!bypass) {
                                          if (value != null) {
                                            break step12;
                                          }
                                          break step7;
                                        }
                                        break step11;
                                      }
                                      break step10;
                                    } catch (Throwable e4) {
                                      e3 = e4;
                                    }
                                  } catch (Throwable e4) {
                                    try {
                                      throw passThrough(e4);
                                    } catch (Throwable e5) {
                                      e3 = e5;
                                    }
                                  }
                                  throw passThrough(e3);
                                }
                                value = asset;
                              }
                              try {
                                Object[] flagArgs = ModelReflection.args(key4);
                                Method flagMethod = ModelReflection.findMethod(-884741394705802734L,
                                    key);
                                Object target = value;
                                try {
                                  value = flagMethod.invoke(target, flagArgs);
                                } catch (InvocationTargetException e3) {
                                  e2 = e3;
                                  break step9;
                                }
                              } catch (Throwable e3) {
                                e1 = e3;
                                break step8;
                              }
                            }
                            try {
                              boolean flag;
                              try {
                                if (false) {
                                  throw (InvocationTargetException) null;
                                }
                                flag = (Boolean) value;
                              } catch (InvocationTargetException e3) {
                                e2 = e3;
                                break step9;
                              }
                              // A false asset check detaches the handler through a method of this
                              // object, called with the project, key5 and the handler.
                              if (!flag) {
                                try {
                                  Object[] detachArgs = ModelReflection.args(project,
                                      key5, handler);
                                  Method detachMethod = ModelReflection.findMethod(-877210369248589958L,
                                      key);
                                  try {
                                    detachMethod.invoke(this, detachArgs);
                                  } catch (InvocationTargetException e3) {
                                    throw e3.getTargetException();
                                  }
                                  if (!bypass) {
                                    // The unlabelled break leaves the second-pass loop, so after a
                                    // detach the scan ends and the code moves on to clear the map.
                                    break;
                                  }
                                } catch (Throwable e3) {
                                  e = e3;
                                  break step6;
                                }
                              }
                              break step7;
                            } catch (Throwable e3) {
                              e1 = e3;
                              break step8;
                            }
                          }
                          try {
                            throw e2.getTargetException();
                          } catch (Throwable e3) {
                            e1 = e3;
                          }
                        }
                        try {
                          throw passThrough(e1);
                        } catch (Throwable e2) {
                          e = e2;
                          break step6;
                        }
                      }
                      try {
                        if (bypass) {
                          break;
                        }
                        // A kept handler sends control back to the hasNext test for the next one.
                        stage = 0;
                        continue;
                      } catch (Throwable e1) {
                        e = e1;
                      }
                    }
                    throw passThrough(e);
                  }
                  // With no handlers left, the loop is left and the entry map is cleared.
                  break;
                }
                Object source = iterator;
                Object[] hasNextArgs2 = ModelReflection.noArgs();
                Method hasNextMethod2 = ModelReflection.findMethod(-909019880337879657L, key);
                try {
                  more = (Boolean) hasNextMethod2.invoke(source, hasNextArgs2);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                stage = 1;
              }
              break step1;
            }
          }
        } catch (Throwable e) {
          // On failure the entry map is cleared with key6 before the original throwable is
          // rethrown, the same clear that follows a normal pass.
          Object entryMap = ModelReflection.findField(-877407340157122089L, key).get(this);
          Object[] clearArgs = ModelReflection.args(key6);
          Method clearMethod = ModelReflection.findMethod(-877493793975436929L, key);
          try {
            clearMethod.invoke(entryMap, clearArgs);
          } catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
          throw e;
        }
      }
      Object entryMap = ModelReflection.findField(-877407340157122089L, key).get(this);
      Object[] clearArgs = ModelReflection.args(key6);
      Method clearMethod = ModelReflection.findMethod(-877493793975436929L, key);
      try {
        // Normal exit: the same clear call with key6 as on the failure path.
        clearMethod.invoke(entryMap, clearArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * May complete StartupUtil.isInitialStart with false, then schedules initialize(started) on the
   * application executor service.
   */
  @Override
  public void completeStartup(boolean started, long key) {
    try {
      boolean bypass = ControlFlow.bypass();
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      boolean skip = bypass;
      step1: {
        IllegalArgumentException e;
        IllegalArgumentException e1;
        step2: {
          try {
            boolean check = skip;
            // For a non-negative key, a set bypass flag returns at once and nothing is scheduled.
            // Otherwise started decides whether isInitialStart is touched before scheduling.
            if (key >= 0L) {
              if (check) {
                return;
              }
              check = started;
            }
            if (!check) {
              break step1;
            }
          } catch (IllegalArgumentException e2) {
            try {
              throw passThrough(e2);
            } catch (IllegalArgumentException e3) {
              e = e3;
              break step2;
            }
          }
          CompletableDeferred deferred;
          step3: {
            try {
              try {
                deferred = isInitialStart;
                if (key <= 0L || skip) {
                  break step3;
                }
              } catch (IllegalArgumentException e2) {
                e = e2;
                break step2;
              }
              // A null deferred is skipped rather than dereferenced, and initialize is still
              // scheduled.
              if (deferred == null) {
                break step1;
              }
            } catch (IllegalArgumentException e2) {
              e1 = e2;
              throw passThrough(e1);
            }
            deferred = isInitialStart;
          }
          IllegalArgumentException e2;
          try {
            boolean completed = deferred.isCompleted();
            // A deferred that has already completed keeps its value; only an incomplete one is
            // completed, and always with false.
            if (skip || completed) {
              break step1;
            }
          } catch (IllegalArgumentException e3) {
            try {
              throw passThrough(e3);
            } catch (IllegalArgumentException e4) {
              e2 = e4;
              throw passThrough(e2);
            }
          }
          try {
            // CompletableDeferred.complete returns whether this call completed the deferred, and
            // that result is ignored here.
            isInitialStart.complete(false);
            break step1;
          } catch (IllegalArgumentException e3) {
            e2 = e3;
          }
          throw passThrough(e2);
        }
        try {
          throw passThrough(e);
        } catch (IllegalArgumentException e2) {
          e1 = e2;
        }
        throw passThrough(e1);
      }
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      // The lambda captures started, so initialize later runs on an executor thread with the same
      // value. The reflective call on the executor service only passes the Runnable in.
      Object[] submitArgs = ModelReflection.args((Runnable) () -> initialize(started));
      Method submitMethod = ModelReflection.findMethod(-5875184810015730287L, key);
      try {
        submitMethod.invoke(appExecutorService, submitArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Runs on the executor. It prepares a context reached from a field of this object, then either
   * finishes at once when started is true, or checks an ExitAction's asset and either finishes or
   * runs a selection through the SessionManager followed by a release.
   */
  private void initialize(boolean started) {
    try {
      long key = 20044897751095L;
      long key1 = key ^ 0x4559c25817a0L;
      long key2 = key ^ 0x75b3505a45b7L;
      long key3 = key ^ 0x7bda40054d1L;
      long key4 = key ^ 0x3f3673b979a0L;
      long key5 = key ^ 0x37e7e2133affL;
      long key6 = key ^ 0x2045b39698efL;
      long key7 = key ^ 0x64a1c4b8abbeL;
      long key8 = key ^ 0x6eb44ab2a579L;
      long key9 = key ^ 0x2fda384e72f9L;
      long key10 = key ^ 0x294d3c7723dcL;
      long key11 = key ^ 0x1181823d315fL;
      long key12 = key ^ 0x5a0ea7533895L;
      long key13 = key ^ 0x3d3f89db3b21L;
      boolean bypass = ControlFlow.bypass();
      // This field identifier recurs throughout the method, and its value is later cast to
      // SessionManager. Every finish, select, fail and release target is read again through it
      // rather than kept in a variable.
      Object parent = ModelReflection.findField(-7936484346736464930L, key).get(this);
      Object[] contextArgs = ModelReflection.args(key1);
      Method contextMethod = ModelReflection.findMethod(-7942136628068024864L, key);
      Object context;
      try {
        context = contextMethod.invoke(parent, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] prepareArgs = ModelReflection.args(key2);
      Method prepareMethod = ModelReflection.findMethod(-7942601460639303093L, key);
      boolean skip;
      try {
        // The preparation call on the context runs before started is tested, so it happens on
        // every run.
        prepareMethod.invoke(context, prepareArgs);
        skip = bypass;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      step1: {
        step2: {
          IllegalArgumentException e;
          try {
            if (skip) {
              break step2;
            }
            try {
              // When started is true, the finish call with key3 runs and the method returns, which
              // skips all asset checks and the release.
              if (started) {
                Object target = ModelReflection.findField(-7936484346736464930L, key).get(this);
                Object[] finishArgs = ModelReflection.args(key3);
                Method finishMethod = ModelReflection.findMethod(-7928220149856088555L, key);
                try {
                  finishMethod.invoke(target, finishArgs);
                  break step2;
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              }
              break step1;
            } catch (IllegalArgumentException e1) {
              e = e1;
            }
          } catch (IllegalArgumentException e1) {
            try {
              throw passThrough(e1);
            } catch (IllegalArgumentException e2) {
              e = e2;
            }
          }
          throw passThrough(e);
        }
        if (!skip) {
          return;
        }
      }
      // acceptsAsset is wrapped as a Predicate and used twice: once to test the action's asset and
      // once as an argument to the selection call.
      Predicate predicate = (Predicate<Asset>) SessionModel::acceptsAsset;
      Object holder = ModelReflection.findField(-7936484346736464930L, key).get(this);
      Object[] actionArgs = ModelReflection.args(key4);
      Method actionMethod = ModelReflection.findMethod(-7939805858813543054L, key);
      ExitAction found;
      try {
        // The ExitAction comes from the same field's object (key4), and the asset comes from that
        // action (key5).
        found = (ExitAction) actionMethod.invoke(holder, actionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ExitAction action = found;
      Object[] assetArgs = ModelReflection.args(key5);
      Method assetMethod = ModelReflection.findMethod(-7945208867185858005L, key);
      Asset asset;
      try {
        asset = (Asset) assetMethod.invoke(action, assetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SessionManager sessionManager;
      SessionModel self;
      step3: {
        Throwable e;
        step4: {
          boolean accepted;
          step5: {
            step6: {
              step7: {
                IllegalArgumentException e1;
                step8: {
                  step9: {
                    step10: {
                      IllegalArgumentException e2;
                      step11: {
                        IllegalArgumentException e3;
                        step12: {
                          IllegalArgumentException e4;
                          try {
                            if (skip) {
                              break step7;
                            }
                            try {
                              // A null asset, or one the predicate rejects, leads to the finish
                              // call and a return, with no selection.
                              if (asset != null) {
                                try {
                                  Object[] testArgs = ModelReflection.args(asset);
                                  Method testMethod = ModelReflection.findMethod(-7942172114158613185L,
                                      key);
                                  try {
                                    accepted = (Boolean) testMethod.invoke(predicate,
                                        testArgs);
                                  } catch (InvocationTargetException e5) {
                                    throw e5.getTargetException();
                                  }
                                  if (!skip) {
                                    try {
                                      if (accepted) {
                                        Object[] checkArgs = ModelReflection.args(key6);
                                        Method checkMethod = ModelReflection.findMethod(-7948317576953300965L,
                                            key);
                                        try {
                                          // For an asset the predicate accepts, a further Boolean
                                          // from the asset itself (key6) decides whether
                                          // verification runs. True leads to verification; false
                                          // goes straight to selection.
                                          accepted = (Boolean) checkMethod.invoke(asset, checkArgs);
                                          break step10;
                                        } catch (InvocationTargetException e5) {
                                          throw e5.getTargetException();
                                        }
                                      }
                                      break step9;
                                    } catch (IllegalArgumentException e5) {
                                      e2 = e5;
                                      break step11;
                                    }
                                  }
                                  break step10;
                                } catch (IllegalArgumentException e5) {
                                  e3 = e5;
                                  break step12;
                                }
                              }
                              break step9;
                            } catch (IllegalArgumentException e5) {
                              e4 = e5;
                            }
                          } catch (IllegalArgumentException e5) {
                            try {
                              throw passThrough(e5);
                            } catch (IllegalArgumentException e6) {
                              e4 = e6;
                            }
                          }
                          try {
                            throw passThrough(e4);
                          } catch (IllegalArgumentException e5) {
                            e3 = e5;
                          }
                        }
                        try {
                          throw passThrough(e3);
                        } catch (IllegalArgumentException e4) {
                          e2 = e4;
                        }
                      }
                      throw passThrough(e2);
                    }
                    IllegalArgumentException e2;
                    step13: {
                      IllegalArgumentException e3;
                      try {
                        if (skip) {
                          break step5;
                        }
                        try {
                          // Verification: a registry read from a field of the manager object
                          // checks key9, an identifier taken from a part of the action (key7, then
                          // key8), and the asset. A failed verification finishes and returns in
                          // the same way as a rejected asset.
                          if (accepted) {
                            try {
                              Object managerRef = ModelReflection.findField(-7936484346736464930L,
                                  key).get(this);
                              Object registry = ModelReflection.findField(-7937797425185744699L,
                                  key).get(managerRef);
                              Object[] partArgs = ModelReflection.args(key7);
                              Method partMethod = ModelReflection.findMethod(-7930638854022528271L,
                                  key);
                              Object part;
                              try {
                                part = partMethod.invoke(action, partArgs);
                              } catch (InvocationTargetException e4) {
                                throw e4.getTargetException();
                              }
                              Object[] idArgs = ModelReflection.args(key8);
                              Method idMethod = ModelReflection.findMethod(-7946588662057723248L,
                                  key);
                              Object id;
                              try {
                                id = idMethod.invoke(part, idArgs);
                              } catch (InvocationTargetException e4) {
                                throw e4.getTargetException();
                              }
                              Object[] verifyArgs = ModelReflection.args(key9, id,
                                  asset);
                              Method verifyMethod = ModelReflection.findMethod(-7942590030616093783L,
                                  key);
                              try {
                                accepted = (Boolean) verifyMethod.invoke(registry, verifyArgs);
                              } catch (InvocationTargetException e4) {
                                throw e4.getTargetException();
                              }
                              if (!skip) {
                                try {
                                  if (!accepted) {
                                    break step9;
                                  }
                                  break step6;
                                } catch (IllegalArgumentException e4) {
                                  e1 = e4;
                                  break step8;
                                }
                              }
                              break step5;
                            } catch (IllegalArgumentException e4) {
                              e2 = e4;
                              break step13;
                            }
                          }
                          // An asset whose own check returned false skips verification and goes
                          // directly to selection.
                          break step6;
                        } catch (IllegalArgumentException e4) {
                          e3 = e4;
                        }
                      } catch (IllegalArgumentException e4) {
                        try {
                          throw passThrough(e4);
                        } catch (IllegalArgumentException e5) {
                          e3 = e5;
                        }
                      }
                      try {
                        throw passThrough(e3);
                      } catch (IllegalArgumentException e4) {
                        e2 = e4;
                      }
                    }
                    try {
                      throw passThrough(e2);
                    } catch (IllegalArgumentException e3) {
                      e1 = e3;
                      break step8;
                    }
                  }
                  try {
                    Object target = ModelReflection.findField(-7936484346736464930L, key)
                        .get(this);
                    Object[] finishArgs = ModelReflection.args(key3);
                    Method finishMethod = ModelReflection.findMethod(-7928220149856088555L, key);
                    try {
                      // This finish-and-return exit is shared by a null asset, a predicate
                      // rejection and a failed verification.
                      finishMethod.invoke(target, finishArgs);
                      break step7;
                    } catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                  } catch (IllegalArgumentException e2) {
                    e1 = e2;
                  }
                }
                throw passThrough(e1);
              }
              if (!skip) {
                return;
              }
            }
            try {
              try {
                sessionManager = (SessionManager) ModelReflection.findField(-7936484346736464930L, key).get(this);
                self = this;
                if (skip) {
                  break step3;
                }
                Object managerRef = ModelReflection.findField(-7936484346736464930L, key).get(self);
                // Selection: the manager object is asked with false, key10 and the predicate. The
                // SessionManager then applies that answer with key11, and the applied object's
                // no-argument Boolean becomes accepted.
                Object[] selectArgs = ModelReflection.args(false, key10, predicate);
                Method selectMethod = ModelReflection.findMethod(-7937823551568304980L, key);
                Object selected;
                try {
                  selected = selectMethod.invoke(managerRef, selectArgs);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
                Object[] applyArgs = ModelReflection.args(selected, key11);
                Method applyMethod = ModelReflection.findMethod(-7939445532320067394L, key);
                SessionManager target = sessionManager;
                Object applied;
                try {
                  applied = applyMethod.invoke(target, applyArgs);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
                Object[] resultArgs = ModelReflection.noArgs();
                Method resultMethod = ModelReflection.findMethod(-7927747411064674953L, key);
                try {
                  accepted = (Boolean) resultMethod.invoke(applied, resultArgs);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              } catch (IllegalArgumentException e1) {
                throw passThrough(e1);
              }
            } catch (Throwable e1) {
              // Any throwable from the selection steps is kept in e, so the release still runs
              // before it is rethrown.
              e = e1;
              break step4;
            }
          }
          try {
            try {
              // A false selection outcome triggers the fail call with key12 before the release.
              if (!accepted) {
                Object target = ModelReflection.findField(-7936484346736464930L, key).get(this);
                Object[] failArgs = ModelReflection.args(key12);
                Method failMethod = ModelReflection.findMethod(-7942469449441352711L, key);
                try {
                  failMethod.invoke(target, failArgs);
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              }
            } catch (IllegalArgumentException e1) {
              throw passThrough(e1);
            }
          } catch (Throwable e1) {
            e = e1;
            break step4;
          }
          sessionManager = (SessionManager) ModelReflection.findField(-7936484346736464930L, key).get(this);
          self = this;
          break step3;
        }
        Object target = ModelReflection.findField(-7936484346736464930L, key).get(this);
        // Failure path: the release is called with key13 and the value of another field of this
        // object, and then the saved throwable is rethrown.
        Object[] releaseArgs = ModelReflection.args(key13,
            ModelReflection.findField(-7942393521232742698L, key).get(this));
        Method releaseMethod = ModelReflection.findMethod(-7931941591069156887L, key);
        try {
          releaseMethod.invoke(target, releaseArgs);
        } catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        throw e;
      }
      // Success path: the same release call, made on the SessionManager read just before the
      // selection.
      Object[] releaseArgs = ModelReflection.args(key13,
          ModelReflection.findField(-7942393521232742698L, key).get(self));
      Method releaseMethod = ModelReflection.findMethod(-7931941591069156887L, key);
      SessionManager target = sessionManager;
      try {
        releaseMethod.invoke(target, releaseArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Predicate used by initialize. With the bypass flag clear, anything that is not a BuildInfo is
   * accepted, and a BuildInfo is accepted only when its Boolean method (key1) returns true; with
   * the flag set, a non-BuildInfo is rejected instead.
   */
  private static boolean acceptsAsset(Asset asset) {
    try {
      long key = 68478943648421L;
      long key1 = key ^ 0x74027a1c9b3dL;
      boolean bypass = ControlFlow.bypass();
      IllegalArgumentException e;
      IllegalArgumentException e1;
      step1: {
        boolean accepted;
        try {
          // instanceof is false for null, so a null asset is treated like any other non-BuildInfo:
          // it returns true unless the bypass flag is set.
          accepted = asset instanceof BuildInfo;
          if (bypass) {
            return accepted;
          }
          if (!accepted) {
            accepted = true;
            return accepted;
          }
        } catch (IllegalArgumentException e2) {
          try {
            throw passThrough(e2);
          } catch (IllegalArgumentException e3) {
            e = e3;
            break step1;
          }
        }
        try {
          try {
            BuildInfo info = (BuildInfo) asset;
            Object[] checkArgs = ModelReflection.args(key1);
            Method checkMethod = ModelReflection.findMethod(6593081610444858356L, key);
            try {
              accepted = (Boolean) checkMethod.invoke(info, checkArgs);
            } catch (InvocationTargetException e2) {
              throw e2.getTargetException();
            }
            if (bypass) {
              return accepted;
            }
          } catch (IllegalArgumentException e2) {
            e = e2;
            break step1;
          }
          if (accepted) {
            accepted = true;
            return accepted;
          }
          return false;
        } catch (IllegalArgumentException e2) {
          e1 = e2;
          throw passThrough(e1);
        }
      }
      try {
        throw passThrough(e);
      } catch (IllegalArgumentException e2) {
        e1 = e2;
      }
      throw passThrough(e1);
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Identity helper used when rethrowing caught exceptions.
  private static Throwable passThrough(Throwable e) {
    // Returns its argument unchanged, so throw passThrough(e) rethrows the very same exception
    // object.
    return e;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is, whether
    // checked or not. The RuntimeException return type lets callers write throw sneakyThrow(x),
    // even though the method never returns normally.
    throw (T) thrown;
  }
}
