package com.intellij.ide.o.m;

import com.intellij.ide.o.R;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.o.m.o;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import com.jetbrains.codeWithMe.model.p;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public final class oR {
  @NotNull
  public static final R o;
  private static final String[] a;
  private static final String[] b;

  public static void o(long key, oV api) {
    try {
      long instanceKey = key ^ 0x8de44873b51L;
      long handlerKey = key ^ 0x4213f53e2294L;
      long releaseKey = key ^ 0x6fc9e3322cf0L;
      Object[] instanceArgs = p.a(instanceKey);
      Method instanceMethod = p.d(1506401364067737038L, key);
      try {
        instanceMethod.invoke(null, instanceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        String expected = a(-943835070 - 55, -943835070 - 10881, (int) key);
        Object[] propertyArgs = p.a(a(-943835070 - 56, 943835070 + 2357, (int) key));
        Method propertyMethod = p.d(1693128085679337706L, key);
        String actual;
        try {
          actual = (String) propertyMethod.invoke(null, propertyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object handler = expected.equalsIgnoreCase(actual) ? new oS() : new w();
        Object[] handlerArgs = p.a(handlerKey, api);
        Method handlerMethod = p.d(1703202591057741244L, key);
        try {
          handlerMethod.invoke(handler, handlerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        Object[] args = p.a(instanceKey);
        Method method = p.d(1506401364067737038L, key);
        Object instance;
        try {
          instance = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] releaseArgs = p.a(releaseKey);
        Method releaseMethod = p.d(1485957516382081988L, key);
        try {
          releaseMethod.invoke(instance, releaseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public static boolean m(long key) {
    Window[] windows = Window.getWindows();
    boolean flag = oW.o();
    int i = 0;
    while (i < windows.length) {
      Window window = windows[i];
      if (key >= 0L && flag) {
        if (window instanceof Frame && window.isVisible()) {
          return true;
        }
        i++;
      }
      if (!flag) {
        break;
      }
    }
    return false;
  }

  public static boolean o(long key) {
    boolean flag = oW.q();
    CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
    if (key > 0L && !flag && isInitialStart == null) {
      return false;
    }
    boolean completed = isInitialStart.isCompleted();
    if (flag) {
      return completed;
    }
    return !completed;
  }

  public static boolean o(@NotNull long key, @NotNull R o) {
    try {
      boolean flag = oW.o();
      if (key > 0L && flag && o == null) {
        Object[] reportArgs = p.a(0);
        Method reportMethod = p.d(-8679580835911386932L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return o == (R) p.c(-8680889459619133212L, key).get(null);
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public static boolean q(@NotNull R o, @NotNull long remote, @NotNull oV api) {
    try {
      long checkKey = remote ^ 0x3d451c207fe6L;
      boolean flag = oW.q();
      if (o == null) {
        Object[] reportArgs = p.a(1);
        Method reportMethod = p.d(-8967237700629250870L, remote);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (remote > 0L && api == null) {
        Object[] reportArgs = p.a(2);
        Method reportMethod = p.d(-8967237700629250870L, remote);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      String expected = a(1343336430 + (char) -968, 1343467500 - (char) -3486, (int) remote);
      Object[] propertyArgs = p.a(a(1343336430 + (char) -967, -1343336430 + -(char) -54, (int) remote));
      Method propertyMethod = p.d(-8984557280535255867L, remote);
      String actual;
      try {
        actual = (String) propertyMethod.invoke(null, propertyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean equalsIgnoreCase = expected.equalsIgnoreCase(actual);
      if (flag) {
        return equalsIgnoreCase;
      }
      if (equalsIgnoreCase) {
        return true;
      }

      Object[] checkArgs = p.a(o, checkKey, api);
      Method checkMethod = p.d(-9166497905466308196L, remote);
      boolean allowed;
      try {
        allowed = (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return allowed;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public static boolean o(@NotNull R o, @NotNull long remote, @NotNull oV api) {
    try {
      long productKey = remote ^ 0x301ff208d439L;
      long matchKey = remote ^ 0x67319da5458eL;
      boolean flag = oW.q();
      if (o == null) {
        Object[] reportArgs = p.a(3);
        Method reportMethod = p.d(-257895300211883220L, remote);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (remote > 0L && api == null) {
        Object[] reportArgs = p.a(4);
        Method reportMethod = p.d(-257895300211883220L, remote);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] productArgs = p.a(productKey);
      Method productMethod = p.d(-14681592183510004L, remote);
      R current;
      try {
        current = (R) productMethod.invoke(api, productArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      boolean equals = o.equals(current);
      if (remote >= 0L && !flag) {
        if (equals) {
          return false;
        }
        Object[] matchArgs = p.a(matchKey, o);
        Method matchMethod = p.d(-259235009508849013L, remote);
        try {
          equals = (Boolean) matchMethod.invoke(api, matchArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (flag) {
        return equals;
      }
      return !equals;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public static boolean m(@NotNull long key, @NotNull R o, @NotNull oV api) {
    try {
      long actionKey = key ^ 0x4ba5e9dbfaecL;
      long checkKey = key ^ 0x381fc649e850L;
      boolean flag = oW.q();
      if (o == null) {
        Object[] reportArgs = p.a(5);
        Method reportMethod = p.d(8358937323487578951L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object target = api;
      if (key >= 0L) {
        if (!flag && api == null) {
          Object[] reportArgs = p.a(6);
          Method reportMethod = p.d(8358937323487578951L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] actionArgs = p.a(actionKey, o);
        Method actionMethod = p.d(8600870995154372130L, key);
        try {
          target = actionMethod.invoke(api, actionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      com.intellij.ide.o.a action = (com.intellij.ide.o.a) target;
      Object value = action;
      if (key >= 0L) {
        if (!flag && action == null) {
          return false;
        }
        Object[] checkArgs = p.a(checkKey);
        Method checkMethod = p.d(8583784336256528684L, key);
        try {
          value = checkMethod.invoke(action, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      boolean result = (Boolean) value;
      return result;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @NotNull
  static com.intellij.ide.o.q.s o_3(@NotNull long key, @NotNull oV api) {
    try {
      long productKey = key ^ 0x601f083279b1L;
      long actionKey = key ^ 0x3707187adf0fL;
      long actionCheckKey = key ^ 0x3423c3d4ff62L;
      long stateKey = key ^ 0x71014519f9fdL;
      long firstCheckKey = key ^ 0x12f61dd69a22L;
      long secondCheckKey = key ^ 0x44538c2a2672L;
      long thirdCheckKey = key ^ 0x2b24d1175542L;
      long fourthCheckKey = key ^ 0x7eb50c2cbb98L;
      long fifthCheckKey = key ^ 0x199c9aa5c7ffL;
      boolean flag = oW.q();
      if (!flag && api == null) {
        Object[] reportArgs = p.a(7);
        Method reportMethod = p.d(5900724415705542308L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] productArgs = p.a(productKey);
      Method productMethod = p.d(5927730155636162948L, key);
      R product;
      try {
        product = (R) productMethod.invoke(api, productArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object found = product;
      if (key >= 0L) {
        if (product == null) {
          com.intellij.ide.o.q.s fallback = (com.intellij.ide.o.q.s) p.c(5900320483762041615L, key).get(null);
          if (fallback != null) {
            return fallback;
          }
          Object[] reportArgs = p.a(8);
          Method reportMethod = p.d(5900724415705542308L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return fallback;
        }
        Object[] actionArgs = p.a(actionKey, product);
        Method actionMethod = p.d(5962504477222249409L, key);
        try {
          found = actionMethod.invoke(api, actionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      com.intellij.ide.o.a action = (com.intellij.ide.o.a) found;
      if (key > 0L && !flag && action == null) {
        com.intellij.ide.o.q.s fallback = (com.intellij.ide.o.q.s) p.c(5900320483762041615L, key).get(null);
        if (fallback != null) {
          return fallback;
        }
        Object[] reportArgs = p.a(9);
        Method reportMethod = p.d(5900724415705542308L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return fallback;
      }

      if (!flag) {
        Object[] actionCheckArgs = p.a(actionCheckKey);
        Method actionCheckMethod = p.d(5973187352084239109L, key);
        boolean actionMatched;
        try {
          actionMatched = (Boolean) actionCheckMethod.invoke(action, actionCheckArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (actionMatched) {
          com.intellij.ide.o.q.s fallback = (com.intellij.ide.o.q.s) p.c(5900533314732703579L, key).get(null);
          if (fallback != null) {
            return fallback;
          }
          Object[] reportArgs = p.a(10);
          Method reportMethod = p.d(5900724415705542308L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return fallback;
        }
      }

      Object[] stateArgs = p.a(stateKey);
      Method stateMethod = p.d(5962401177379318057L, key);
      Object stateValue;
      try {
        stateValue = stateMethod.invoke(action, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o state = (o) stateValue;

      Object checked = state;
      if (key > 0L) {
        if (!flag && state == null) {
          com.intellij.ide.o.q.s fallback = (com.intellij.ide.o.q.s) p.c(5900320483762041615L, key).get(null);
          if (fallback != null) {
            return fallback;
          }
          Object[] reportArgs = p.a(11);
          Method reportMethod = p.d(5900724415705542308L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return fallback;
        }
        Object[] firstArgs = p.a(firstCheckKey);
        Method firstMethod = p.d(5871063797802428201L, key);
        try {
          checked = firstMethod.invoke(state, firstArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      boolean matched = (Boolean) checked;
      if (!flag) {
        if (matched) {
          com.intellij.ide.o.q.s fallback = (com.intellij.ide.o.q.s) p.c(5900427837428933254L, key).get(null);
          if (fallback != null) {
            return fallback;
          }
          Object[] reportArgs = p.a(12);
          Method reportMethod = p.d(5900724415705542308L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return fallback;
        }
        Object[] secondArgs = p.a(secondCheckKey);
        Method secondMethod = p.d(5871440817324505848L, key);
        try {
          matched = (Boolean) secondMethod.invoke(state, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (matched) {
          com.intellij.ide.o.q.s fallback = (com.intellij.ide.o.q.s) p.c(5903594745904102563L, key).get(null);
          if (fallback != null) {
            return fallback;
          }
          Object[] reportArgs = p.a(13);
          Method reportMethod = p.d(5900724415705542308L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return fallback;
        }
        Object[] thirdArgs = p.a(thirdCheckKey);
        Method thirdMethod = p.d(5871103521739969609L, key);
        try {
          matched = (Boolean) thirdMethod.invoke(state, thirdArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (matched) {
          com.intellij.ide.o.q.s fallback = (com.intellij.ide.o.q.s) p.c(5903377552261606873L, key).get(null);
          if (fallback != null) {
            return fallback;
          }
          Object[] reportArgs = p.a(14);
          Method reportMethod = p.d(5900724415705542308L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return fallback;
        }
        Object[] fourthArgs = p.a(fourthCheckKey);
        Method fourthMethod = p.d(5870543820371146658L, key);
        try {
          matched = (Boolean) fourthMethod.invoke(state, fourthArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (matched) {
          com.intellij.ide.o.q.s fallback = (com.intellij.ide.o.q.s) p.c(5903583820072341879L, key).get(null);
          if (fallback != null) {
            return fallback;
          }
          Object[] reportArgs = p.a(15);
          Method reportMethod = p.d(5900724415705542308L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return fallback;
        }
        Object[] fifthArgs = p.a(fifthCheckKey);
        Method fifthMethod = p.d(5871284000003848824L, key);
        try {
          matched = (Boolean) fifthMethod.invoke(state, fifthArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (matched) {
        com.intellij.ide.o.q.s fallback = (com.intellij.ide.o.q.s) p.c(5903214152416389712L, key).get(null);
        if (fallback != null) {
          return fallback;
        }
        Object[] reportArgs = p.a(16);
        Method reportMethod = p.d(5900724415705542308L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return fallback;
      }

      com.intellij.ide.o.q.s result = (com.intellij.ide.o.q.s) p.c(5903500933355784354L, key).get(null);
      if (key > 0L && result == null) {
        Object[] reportArgs = p.a(17);
        Method reportMethod = p.d(5900724415705542308L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public static boolean q(long key) {
    try {
      long countKey = key ^ 0x5f02922fb14dL;
      boolean flag = oW.o();
      Application application = ApplicationManager.getApplication();
      Object[] noArgs = p.d();
      Method modeMethod = p.d(4290829952387687250L, key);
      boolean mode;
      try {
        mode = ((Boolean) modeMethod.invoke(application, noArgs)).booleanValue();
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!flag) {
        return mode;
      }
      if (!mode) {
        return true;
      }

      Object[] countArgs = p.a(countKey);
      Method countMethod = p.d(4086931324248458880L, key);
      int count;
      try {
        count = (Integer) countMethod.invoke(null, countArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return count != 0;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public static boolean q(@NotNull long key, @NotNull R o) {
    try {
      long instanceKey = key ^ 0x5b4f00488030L;
      long checkKey = key ^ 0x3d52b5c632b5L;
      if (o == null) {
        Object[] reportArgs = p.a(18);
        Method reportMethod = p.d(-4165112754671126155L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] instanceArgs = p.a(instanceKey);
      Method instanceMethod = p.d(-4210658025187465291L, key);
      Object instance;
      try {
        instance = instanceMethod.invoke(null, instanceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] checkArgs = p.a(instance, o, checkKey);
      Method checkMethod = p.d(-4149559557532927646L, key);
      try {
        return (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  public static boolean o(@Nullable com.intellij.ide.o.s service, @NotNull R o, long key) {
    try {
      long productCheckKey = key ^ 0x4772a63a554L;
      long serviceCheckKey = key ^ 0x7847db2c7eb1L;
      boolean flag = oW.q();
      if (!flag && o == null) {
        Object[] reportArgs = p.a(19);
        Method reportMethod = p.d(-826497020357850176L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] productArgs = p.a(productCheckKey);
      Method productMethod = p.d(-826205649457711755L, key);
      boolean valid;
      try {
        valid = (Boolean) productMethod.invoke(o, productArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag) {
        return valid;
      }
      if (!valid) {
        return false;
      }

      Object value = service;
      if (key >= 0L) {
        if (service == null) {
          return false;
        }
        Object[] serviceArgs = p.a(serviceCheckKey);
        Method serviceMethod = p.d(-586640981279393398L, key);
        try {
          value = serviceMethod.invoke(service, serviceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      boolean serviceResult = (Boolean) value;
      return !serviceResult;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @Nls
  @NotNull
  static String o(@NotNull oV api, long key) {
    try {
      long productsKey = key ^ 0x43bf1a181f49L;
      long messageKey = key ^ 0x386d088829f8L;
      boolean flag = oW.q();
      Object value = api;
      if (!flag) {
        if (api == null) {
          Object[] reportArgs = p.a(20);
          Method reportMethod = p.d(3970967846643566684L, key);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }

        Object[] productsArgs = p.a(productsKey);
        Method productsMethod = p.d(3799811630095329148L, key);
        Object products;
        try {
          products = productsMethod.invoke(api, productsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] sequenceArgs = p.a(products);
        Method sequenceMethod = p.d(3771620937126914325L, key);
        Object sequence;
        try {
          sequence = sequenceMethod.invoke(null, sequenceArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] mapArgs = p.a((Function<R, String>) r -> {
          try {
            long lambdaKey = 117906266146176L;
            Object[] nameArgs = p.a(r);
            Method nameMethod = p.d(4965954202562383380L, lambdaKey);
            try {
              return (String) nameMethod.invoke(api, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow$(t);
          }
        });
        Method mapMethod = p.d(3771544345649638244L, key);
        Object names;
        try {
          names = mapMethod.invoke(sequence, mapArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] joinArgs = p.a((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance()
                .getVersionName());
        Method joinMethod = p.d(3970582294511247979L, key);
        try {
          value = joinMethod.invoke(names, joinArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      String title = (String) value;
      boolean blank = StringUtil.isEmptyOrSpaces(title);
      int first = blank ? 1 : 0;
      int second = flag ? 1 : 0;
      if (key > 0L) {
        if (!flag) {
          if (blank) {
            String message = a(-1541252130 - 17192, 1541252130 + 22119, (int) key);
            Object[] messageArgs = p.a(messageKey, message, new Object[0]);
            Method messageMethod = p.d(3796190340854914011L, key);
            try {
              message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (message != null) {
              return message;
            }
            Object[] reportArgs = p.a(21);
            Method reportMethod = p.d(3970967846643566684L, key);
            try {
              reportMethod.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return message;
          }
          first = title.length();
        }
        second = 25;
        // long titles are cut to 24 characters plus a suffix
        if (first > second) {
          title = title.substring(0, 24) + a(-1541252130 - 17191, 1541252130 + 22514, (int) key);
        }
        first = -1541252130 - 17194;
        second = -1541252130 - 2349;
      }

      String result = a(first, second, (int) key);
      if (key < 0L) {
        return result;
      }
      int code = 1;
      if (!flag) {
        Object[] formatArgs = p.a(messageKey, result, new Object[]{title});
        Method formatMethod = p.d(3796190340854914011L, key);
        try {
          result = (String) formatMethod.invoke(null, formatArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (result != null) {
          return result;
        }
        code = 22;
      }

      Object[] reportArgs = p.a(code);
      Method reportMethod = p.d(3970967846643566684L, key);
      try {
        reportMethod.invoke(null, reportArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  @NotNull
  public static @Unmodifiable List o_4(long key) {
    try {
      List plugins = ContainerUtil.filter(PluginManager.getPlugins(), (IdeaPluginDescriptor descriptor) -> {
        boolean flag = oW.q();
        if (!flag && descriptor.isEnabled()) {
          return false;
        }
        return descriptor.getProductCode() != null;
      });
      if (key > 0L && plugins == null) {
        Object[] reportArgs = p.a(23);
        Method reportMethod = p.d(-4235097815805920642L, key);
        try {
          reportMethod.invoke(null, reportArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return plugins;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  // Formats the message for the given slot and throws it.
  private static void o(int index) {
    long key = 90441204883408L;
    boolean flag = oW.q();
    String format;
    switch (index) {
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
        format = a(2078508060 + 28297, 2078508060 + 17933, (int) key);
        break;
      default:
        format = a(2078508060 + 28298, 2078508060 + 18665, (int) key);
        break;
    }

    int size = index;
    if (!flag) {
      switch (index) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 21:
        case 22:
        case 23:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }

    Object[] args = new Object[size];
    if (!flag) {
      switch (index) {
        case 2:
        case 4:
        case 6:
        case 7:
        case 20:
          args[0] = a(2078508060 + 28295, 2078508060 + 31223, (int) key);
          break;
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 21:
        case 22:
        case 23:
          args[0] = a(2078508060 + 28294, -2078508060 - 8443, (int) key);
          break;
        case 18:
        case 19:
          args[0] = a(2078508060 + 28293, 2078508060 + 22333, (int) key);
          break;
        default:
          args[0] = a(2078508060 + 28296, -2078508060 - 15853, (int) key);
          break;
      }
    }

    switch (index) {
      default:
        args[1] = a(2078508060 + 28292, 2078508060 + 2811, (int) key);
        if (!flag) {
          break;
        }
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
        args[1] = a(2078508060 + 28323, -2078508060 - 20948, (int) key);
        if (!flag) {
          break;
        }
      case 21:
      case 22:
        args[1] = a(2078508060 + 28322, -2078508060 - 5305, (int) key);
        if (!flag) {
          break;
        }
      case 23:
        args[1] = a(2078508060 + 28321, -2078508060 - 16498, (int) key);
    }

    switch (index) {
      default:
        args[2] = a(2078508060 + 28320, -2078508060 - 29862, (int) key);
        if (!flag) {
          break;
        }
      case 1:
      case 2:
        args[2] = a(2078508060 + 28319, 2078508060 + 23702, (int) key);
        if (!flag) {
          break;
        }
      case 3:
      case 4:
        args[2] = a(2078508060 + 28318, 2078508060 + 19266, (int) key);
        if (!flag) {
          break;
        }
      case 5:
      case 6:
        args[2] = a(2078508060 + 28317, 2078508060 + 3476, (int) key);
        if (!flag) {
          break;
        }
      case 7:
        args[2] = a(2078508060 + 28316, 2078508060 + 19371, (int) key);
        if (!flag) {
          break;
        }
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
        if (!flag) {
          break;
        }
      case 18:
      case 19:
        args[2] = a(2078508060 + 28315, 2078508060 + 3231, (int) key);
        if (!flag) {
          break;
        }
      case 20:
        args[2] = a(2078508060 + 28314, 2078508060 + 10568, (int) key);
    }

    String message = String.format(format, args);
    RuntimeException exception;
    switch (index) {
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 21:
      case 22:
      case 23:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  // Decodes the string in slot (id ^ key ^ 0x2d7f) once and caches it.
  private static String a(int id, int seed, int key) {
    int index = (id ^ key ^ 0x2d7f) & 0xffff;
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 107; break;
        case 1: shift = 146; break;
        case 2: shift = 153; break;
        case 3: shift = 253; break;
        case 4: shift = 68; break;
        case 5: shift = 158; break;
        case 6: shift = 159; break;
        case 7: shift = 58; break;
        case 8: shift = 199; break;
        case 9: shift = 207; break;
        case 10: shift = 54; break;
        case 11: shift = 87; break;
        case 12: shift = 157; break;
        case 13: shift = 138; break;
        case 14: shift = 174; break;
        case 15: shift = 191; break;
        case 16: shift = 231; break;
        case 17: shift = 217; break;
        case 18: shift = 229; break;
        case 19: shift = 182; break;
        case 20: shift = 51; break;
        case 21: shift = 97; break;
        case 22: shift = 194; break;
        case 23: shift = 65; break;
        case 24: shift = 206; break;
        case 25: shift = 226; break;
        case 26: shift = 43; break;
        case 27: shift = 192; break;
        case 28: shift = 69; break;
        case 29: shift = 254; break;
        case 30: shift = 200; break;
        case 31: shift = 14; break;
        case 32: shift = 143; break;
        case 33: shift = 91; break;
        case 34: shift = 221; break;
        case 35: shift = 60; break;
        case 36: shift = 214; break;
        case 37: shift = 218; break;
        case 38: shift = 29; break;
        case 39: shift = 10; break;
        case 40: shift = 132; break;
        case 41: shift = 92; break;
        case 42: shift = 45; break;
        case 43: shift = 89; break;
        case 44: shift = 190; break;
        case 45: shift = 126; break;
        case 46: shift = 55; break;
        case 47: shift = 50; break;
        case 48: shift = 238; break;
        case 49: shift = 162; break;
        case 50: shift = 232; break;
        case 51: shift = 46; break;
        case 52: shift = 115; break;
        case 53: shift = 130; break;
        case 54: shift = 81; break;
        case 55: shift = 141; break;
        case 56: shift = 184; break;
        case 57: shift = 1; break;
        case 58: shift = 93; break;
        case 59: shift = 241; break;
        case 60: shift = 34; break;
        case 61: shift = 122; break;
        case 62: shift = 203; break;
        case 63: shift = 215; break;
        case 64: shift = 234; break;
        case 65: shift = 42; break;
        case 66: shift = 244; break;
        case 67: shift = 133; break;
        case 68: shift = 160; break;
        case 69: shift = 242; break;
        case 70: shift = 149; break;
        case 71: shift = 3; break;
        case 72: shift = 77; break;
        case 73: shift = 41; break;
        case 74: shift = 123; break;
        case 75: shift = 240; break;
        case 76: shift = 84; break;
        case 77: shift = 11; break;
        case 78: shift = 38; break;
        case 79: shift = 150; break;
        case 80: shift = 235; break;
        case 81: shift = 208; break;
        case 82: shift = 95; break;
        case 83: shift = 178; break;
        case 84: shift = 70; break;
        case 85: shift = 0; break;
        case 86: shift = 102; break;
        case 87: shift = 96; break;
        case 88: shift = 247; break;
        case 89: shift = 151; break;
        case 90: shift = 25; break;
        case 91: shift = 109; break;
        case 92: shift = 39; break;
        case 93: shift = 172; break;
        case 94: shift = 230; break;
        case 95: shift = 164; break;
        case 96: shift = 78; break;
        case 97: shift = 76; break;
        case 98: shift = 47; break;
        case 99: shift = 62; break;
        case 100: shift = 165; break;
        case 101: shift = 252; break;
        case 102: shift = 142; break;
        case 103: shift = 67; break;
        case 104: shift = 113; break;
        case 105: shift = 227; break;
        case 106: shift = 249; break;
        case 107: shift = 171; break;
        case 108: shift = 125; break;
        case 109: shift = 187; break;
        case 110: shift = 75; break;
        case 111: shift = 22; break;
        case 112: shift = 154; break;
        case 113: shift = 201; break;
        case 114: shift = 128; break;
        case 115: shift = 209; break;
        case 116: shift = 170; break;
        case 117: shift = 205; break;
        case 118: shift = 48; break;
        case 119: shift = 163; break;
        case 120: shift = 137; break;
        case 121: shift = 112; break;
        case 122: shift = 250; break;
        case 123: shift = 169; break;
        case 124: shift = 119; break;
        case 125: shift = 188; break;
        case 126: shift = 13; break;
        case 127: shift = 4; break;
        case 128: shift = 74; break;
        case 129: shift = 186; break;
        case 130: shift = 236; break;
        case 131: shift = 23; break;
        case 132: shift = 117; break;
        case 133: shift = 224; break;
        case 134: shift = 239; break;
        case 135: shift = 181; break;
        case 136: shift = 173; break;
        case 137: shift = 31; break;
        case 138: shift = 197; break;
        case 139: shift = 131; break;
        case 140: shift = 219; break;
        case 141: shift = 17; break;
        case 142: shift = 16; break;
        case 143: shift = 108; break;
        case 144: shift = 37; break;
        case 145: shift = 44; break;
        case 146: shift = 99; break;
        case 147: shift = 251; break;
        case 148: shift = 185; break;
        case 149: shift = 61; break;
        case 150: shift = 243; break;
        case 151: shift = 52; break;
        case 152: shift = 33; break;
        case 153: shift = 40; break;
        case 154: shift = 80; break;
        case 155: shift = 88; break;
        case 156: shift = 27; break;
        case 157: shift = 104; break;
        case 158: shift = 82; break;
        case 159: shift = 233; break;
        case 160: shift = 6; break;
        case 161: shift = 145; break;
        case 162: shift = 193; break;
        case 163: shift = 64; break;
        case 164: shift = 147; break;
        case 165: shift = 106; break;
        case 166: shift = 135; break;
        case 167: shift = 73; break;
        case 168: shift = 202; break;
        case 169: shift = 152; break;
        case 170: shift = 168; break;
        case 171: shift = 66; break;
        case 172: shift = 120; break;
        case 173: shift = 116; break;
        case 174: shift = 85; break;
        case 175: shift = 180; break;
        case 176: shift = 216; break;
        case 177: shift = 223; break;
        case 178: shift = 63; break;
        case 179: shift = 30; break;
        case 180: shift = 204; break;
        case 181: shift = 118; break;
        case 182: shift = 134; break;
        case 183: shift = 21; break;
        case 184: shift = 5; break;
        case 185: shift = 176; break;
        case 186: shift = 175; break;
        case 187: shift = 103; break;
        case 188: shift = 124; break;
        case 189: shift = 183; break;
        case 190: shift = 83; break;
        case 191: shift = 196; break;
        case 192: shift = 246; break;
        case 193: shift = 177; break;
        case 194: shift = 101; break;
        case 195: shift = 255; break;
        case 196: shift = 28; break;
        case 197: shift = 18; break;
        case 198: shift = 220; break;
        case 199: shift = 79; break;
        case 200: shift = 71; break;
        case 201: shift = 20; break;
        case 202: shift = 144; break;
        case 203: shift = 100; break;
        case 204: shift = 222; break;
        case 205: shift = 9; break;
        case 206: shift = 210; break;
        case 207: shift = 94; break;
        case 208: shift = 35; break;
        case 209: shift = 121; break;
        case 210: shift = 36; break;
        case 211: shift = 49; break;
        case 212: shift = 24; break;
        case 213: shift = 179; break;
        case 214: shift = 228; break;
        case 215: shift = 237; break;
        case 216: shift = 212; break;
        case 217: shift = 167; break;
        case 218: shift = 161; break;
        case 219: shift = 211; break;
        case 220: shift = 26; break;
        case 221: shift = 72; break;
        case 222: shift = 127; break;
        case 223: shift = 189; break;
        case 224: shift = 166; break;
        case 225: shift = 111; break;
        case 226: shift = 139; break;
        case 227: shift = 248; break;
        case 228: shift = 12; break;
        case 229: shift = 59; break;
        case 230: shift = 8; break;
        case 231: shift = 148; break;
        case 232: shift = 136; break;
        case 233: shift = 114; break;
        case 234: shift = 195; break;
        case 235: shift = 53; break;
        case 236: shift = 140; break;
        case 237: shift = 225; break;
        case 238: shift = 156; break;
        case 239: shift = 98; break;
        case 240: shift = 245; break;
        case 241: shift = 213; break;
        case 242: shift = 19; break;
        case 243: shift = 2; break;
        case 244: shift = 90; break;
        case 245: shift = 86; break;
        case 246: shift = 198; break;
        case 247: shift = 15; break;
        case 248: shift = 105; break;
        case 249: shift = 7; break;
        case 250: shift = 129; break;
        case 251: shift = 56; break;
        case 252: shift = 110; break;
        case 253: shift = 155; break;
        case 254: shift = 32; break;
        default: shift = 57; break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (c ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      b[index] = new String(chars).intern();
    }
    return b[index];
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the encoded string table in two passes, then resolves o reflectively.
  static {
    try {
      long key = 115346093229622L;
      long initKey = key ^ 0x5ba43ec6da99L;
      String[] decoded = new String[26];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0004';
      int position = -1;
      int mask = 97;
      boolean lastPass = false;
      while (true) {
        position++;
        char[] chars = packed.substring(position, position + chunkLength).toCharArray();
        int index = 0;
        do {
          int salt;
          switch (index % 7) {
            case 0:
              salt = 81;
              break;
            case 1:
              salt = 25;
              break;
            case 2:
              salt = 113;
              break;
            case 3:
              salt = 88;
              break;
            case 4:
              salt = 4;
              break;
            case 5:
              salt = 18;
              break;
            default:
              salt = 4;
              break;
          }
          chars[index] = (char) (chars[index] ^ (mask ^ salt));
          index++;
        } while (index < chars.length);
        decoded[count++] = new String(chars).intern();

        if ((position += chunkLength) < packedLength) {
          chunkLength = packed.charAt(position);
          continue;
        }
        if (lastPass) {
          break;
        }
        packed = "";
        packedLength = "".length();
        chunkLength = '\u0018';
        position = -1;
        mask = 28;
        lastPass = true;
      }

      a = decoded;
      b = new String[26];
      Object[] args = p.a(initKey,
              a(451536150 + 1592, -451536150 - -24245, (int) key),
              a(451536150 + 1579, 451536150 - 20948, (int) key));
      Method method = p.d(-4255928604544799651L, key);
      R value;
      try {
        value = (R) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o = value;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }
}
