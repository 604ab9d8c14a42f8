package com.intellij.ide.o.K;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import com.jetbrains.codeWithMe.model.p;

import org.jetbrains.annotations.NotNull;

public class z extends H {
  private final com.intellij.ide.o.a U;
  private final com.intellij.ide.o.B W;
  private final com.intellij.ide.o.W a;
  private final BiConsumer<? super Project, Boolean> r;
  private final BiConsumer<? super Project, ? super LicensingFacade> O;
  private final Future<? extends Project> w;
  private final com.intellij.ide.o.R Z;
  private final String E;
  private final File N;
  private final Collection<com.intellij.ide.o.A.g> p_2;
  private final String R;
  private volatile boolean y;
  private static final String[] b;
  private static final String[] c;

  // Decodes the packed string table: two segments, each made of length-prefixed chunks.
  static {
    String[] decoded = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0015';
    int position = -1;
    int seed = 29;
    boolean secondPart = false;
    int[] masks = {95, 93, 43, 85, 74, 75, 86};
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        chars[index] = (char) (chars[index] ^ (seed ^ masks[index % 7]));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (secondPart) {
        b = decoded;
        c = new String[13];
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      seed = 5;
      secondPart = true;
    }
  }

  public z(com.intellij.ide.o.R request, int newCount, String licenseKey, Collection descriptors, String licenseId, Future pendingProject, long key,
    BiConsumer onResult, @NotNull BiConsumer onDone, @NotNull File licenseFile) {
    super(new oi(() -> null), key ^ 0x4a73a8138adeL);
    long configKey = key ^ 0x7e594754c62eL;
    long exitKey = key ^ 0x77f0ac4c5015L;
    long serverNameKey = key ^ 0x5a1439625ae3L;
    long serverKey = key ^ 0x6ff42ae6985aL;
    long presenterKey = key ^ 0x6289da63f186L;
    try {
      p.c(5760360080357495510L, key).setBoolean(this, true);
      Z = request;
      R = licenseId;
      Object[] copyArgs = p.a(descriptors);
      Method copy = p.d(5524892251867199440L, key);
      Collection copied;
      try {
        copied = (Collection) copy.invoke(null, copyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      p_2 = copied;
      this.w = pendingProject;
      E = licenseKey;
      N = licenseFile;
      W = new Z(request, configKey, licenseKey, newCount);
      U = new com.intellij.ide.o.a(exitKey, request);
      Object[] nameArgs = p.a(serverNameKey);
      Method name = p.d(5537935730193092472L, key);
      String serverName;
      try {
        serverName = (String) name.invoke(request, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      a = new com.intellij.ide.o.m.l(new com.intellij.ide.o.A.A(serverKey, serverName), presenterKey);
      this.r = onResult;
      O = onDone;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected boolean r(long key) {
    try {
      return p.c(3573040593139723443L, key).getBoolean(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public com.intellij.ide.o.W o_13(long key) {
    try {
      return (com.intellij.ide.o.W) p.c(4013479384285802216L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.o.a o_15(long key) {
    try {
      return (com.intellij.ide.o.a) p.c(-1496657527700155246L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String o_16(long key) {
    try {
      Object[] args = p.a(key ^ 0x5adda862f083L,
          c(80214840 + (char) -28345, 80214840 + (char) -4480, (int) key),
          new Object[]{});
      Method method = p.d(-1308957937614994784L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.o.B o_18(long key) {
    try {
      return (com.intellij.ide.o.B) p.c(1025751666466675554L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final boolean h(long key) {
    return false;
  }

  @Override
  public void o(@NotNull com.intellij.ide.o.N callback, long key) {
    try {
      long registerKey = key ^ 0x6e6b27622ea9L;
      long collectKey = key ^ 0x7ad2ca262597L;
      long emptyKey = key ^ 0x6ea07f8a3d6aL;
      long delayKey = key ^ 0x2334436e82baL;
      long scheduleKey = key ^ 0x58f610adfbd1L;
      long resolveKey = key ^ 0x7695362718b1L;
      long applyKey = key ^ 0x513eec011a53L;
      boolean flag = H.s();
      // The callback runs first; the rest runs even when it fails.
      try {
        Object[] noArgs = p.d();
        Method method = p.d(-7519963370349527919L, key);
        try {
          method.invoke(callback, noArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        Object[] registerArgs = p.a(registerKey, (Iterable<Object>) () -> {
          try {
            long lambdaKey = 97899916755983L;
            Object source = p.c(478253297390448561L, lambdaKey).get(this);
            Object[] sourceArgs = p.d();
            Method iteratorMethod = p.d(383391149265017470L, lambdaKey);
            Object sourceIterator;
            try {
              sourceIterator = iteratorMethod.invoke(source, sourceArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] mapArgs = p.a(sourceIterator,
                (Function<com.intellij.ide.o.A.g, oD>) descriptor -> {
                  try {
                    long mapperKey = 84285995628552L;
                    return new oD(this, mapperKey ^ 0x611bf6f7eb90L, descriptor,
                        new com.intellij.ide.o.A.C(descriptor, mapperKey ^ 0x67ef7417f8f1L,
                            (String) p.c(4226321010332541329L, mapperKey).get(this),
                            (File) p.c(4226233763307697594L, mapperKey).get(this)));
                  } catch (Throwable t) {
                    throw rethrow(t);
                  }
                });
            Method mapMethod = p.d(425588396856998111L, lambdaKey);
            try {
              return (Iterator) mapMethod.invoke(null, mapArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        });
        Method register = p.d(-7748739046158239882L, key);
        try {
          register.invoke(this, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] collectArgs = p.a(true, collectKey, null);
        Method collect = p.d(-7522000840708873497L, key);
        Collection collection;
        try {
          collection = (Collection) collect.invoke(this, collectArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        p.c(-7519938780578965047L, key).setBoolean(this, true);
        Object current = collection;
        boolean finished = false;
        if (key >= 0L) {
          if (flag) {
            Object[] emptyArgs = p.d();
            Method isEmpty = p.d(-7516957872298205281L, key);
            boolean empty;
            try {
              empty = (Boolean) isEmpty.invoke(current, emptyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (empty) {
              Object[] reportArgs = p.a(emptyKey, p.c(-7519085775160831787L, key).get(null));
              Method report = p.d(-7748814670383090775L, key);
              try {
                report.invoke(this, reportArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              finished = true;
            } else {
              Object scheduler = p.c(-7522114378014253426L, key).get(this);
              Object[] delayArgs = p.a(delayKey);
              Method delay = p.d(-7521877764282178762L, key);
              long delayValue;
              try {
                delayValue = (Long) delay.invoke(null, delayArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The delay is kept between 5 seconds and 15 minutes.
              Object[] scheduleArgs = p.a(Math.min(Math.max(5000L, delayValue), 900000L), scheduleKey, this);
              Method schedule = p.d(-7513214877533787632L, key);
              try {
                schedule.invoke(scheduler, scheduleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iterateArgs = p.d();
              Method iterate = p.d(-7556744857282623475L, key);
              Object entries;
              try {
                entries = iterate.invoke(collection, iterateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nextArgs = p.d();
              Method next = p.d(-7556833521159312061L, key);
              try {
                current = next.invoke(entries, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          if (!finished) {
            oD entry = (oD) current;
            Object[] resolveArgs = p.a(resolveKey);
            Method resolve = p.d(-7519164677194139292L, key);
            try {
              current = resolve.invoke(entry, resolveArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        if (!finished) {
          com.intellij.ide.o.R request = (com.intellij.ide.o.R) current;
          Object[] applyArgs = p.a(p.c(-7723545493572560235L, key).get(this), applyKey,
              (com.intellij.ide.dialog.I) application -> {
                try {
                  long lambdaKey = 49750631227714L;
                  Object[] handleArgs = p.a(application, lambdaKey ^ 0x32185962dd3aL, request, null);
                  Method handle = p.d(-6678748281781066101L, lambdaKey);
                  try {
                    handle.invoke(this, handleArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable t) {
                  throw rethrow(t);
                }
              });
          Method apply = p.d(-7757140107498238904L, key);
          try {
            apply.invoke(null, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final void K_3(long key) {
    try {
      Object[] args = p.a(key ^ 0x48c4dfa9b08dL, false);
      Method method = p.d(-4158937827203804758L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final void C_3(long key) {
    try {
      Object[] args = p.a(key ^ 0x234651a03e6fL, true);
      Method method = p.d(5236023451002380104L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void o(long key, boolean enabled) {
    boolean flag = H.G();
    try {
      Object source = p.c(8558924713323214978L, key).get(this);
      Object[] getArgs = p.a(10L, TimeUnit.MILLISECONDS);
      Method get = p.d(8501349322974080205L, key);
      Object result;
      try {
        result = get.invoke(source, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Project project = (Project) result;
      if (!flag && project == null) {
        return;
      }
      if (!project.isDisposed()) {
        Application application = ApplicationManager.getApplication();
        if (key <= 0L) {
          return;
        }
        if (!flag && application == null) {
          return;
        }
        Object[] laterArgs = p.a((Runnable) () -> {
          try {
            long lambdaKey = 103503177478746L;
            if (!project.isDisposed()) {
              Object consumer = p.c(8139980880372632031L, lambdaKey).get(this);
              Object[] acceptArgs = p.a(project, Boolean.valueOf(enabled));
              Method accept = p.d(8346872870521483543L, lambdaKey);
              try {
                accept.invoke(consumer, acceptArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }, ModalityState.nonModal());
        Method invokeLater = p.d(8469551842901589706L, key);
        try {
          invokeLater.invoke(application, laterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  @NotNull
  public Deferred o_14(long key) {
    try {
      long superKey = key ^ 0L;
      long chainKey = key ^ 0x75e224a2f623L;
      boolean flag = H.s();
      Deferred deferred = super.o_14(superKey);
      Object state = p.c(-1055228566784786658L, key).get(this);
      Object[] stateArgs = p.d();
      Method firstCheck = p.d(-987046496267063552L, key);
      boolean done;
      try {
        done = (Boolean) firstCheck.invoke(state, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag) {
        if (!done) {
          return deferred;
        }
        Object stateAgain = p.c(-1055228566784786658L, key).get(this);
        Object[] secondArgs = p.d();
        Method secondCheck = p.d(-1017995259600513168L, key);
        try {
          done = (Boolean) secondCheck.invoke(stateAgain, secondArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (done) {
        return deferred;
      }
      Object[] chainArgs = p.a(GlobalScope.INSTANCE, deferred, (Function<Object, Object>) value -> {
        try {
          long lambdaKey = 23211248892286L;
          boolean innerFlag = H.s();
          if (!innerFlag) {
            return value;
          }
          if (value instanceof LicensingFacade) {
            try {
              Object source = p.c(-4912828011761044073L, lambdaKey).get(this);
              Object[] getArgs = p.d();
              Method get = p.d(-4947151057262214051L, lambdaKey);
              Object result;
              try {
                result = get.invoke(source, getArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Project project = (Project) result;
              Application application = ApplicationManager.getApplication();
              Object[] laterArgs = p.a((Runnable) () -> {
                try {
                  long innerKey = 110216184250343L;
                  Object consumer = p.c(-4806905511228466352L, innerKey).get(this);
                  Object[] acceptArgs = p.a(project, (LicensingFacade) value);
                  Method accept = p.d(-4725623211731583830L, innerKey);
                  try {
                    accept.invoke(consumer, acceptArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable t) {
                  throw rethrow(t);
                }
              }, ModalityState.any());
              Method invokeLater = p.d(-5144046625643908129L, lambdaKey);
              try {
                invokeLater.invoke(application, laterArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable ignored) {
            }
          }
          return value;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, chainKey);
      Method chain = p.d(-1017952705891254876L, key);
      try {
        return (Deferred) chain.invoke(null, chainArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected void q_4(long key) {
    try {
      long releaseKey = key ^ 0x2645b918881cL;
      long superKey = key ^ 0L;
      try {
        p.c(5571507228150960247L, key).setBoolean(this, false);
        Object[] args = p.a(p.c(5630083877684830457L, key).get(this), releaseKey);
        Method method = p.d(5618456844164060917L, key);
        try {
          method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        super.q_4(superKey);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Builds and throws the failure for a null argument or a null return value.
  private static void A(int code) {
    long key = 46986681129639L;
    boolean flag = H.G();
    String format;
    switch (code) {
      case 1:
      case 2:
      case 4:
      case 5:
        format = c(-261091440 - -27357, 261091440 - 14530, (int) key);
        break;
      default:
        format = c(-261091440 - -27356, 261091440 + 1320, (int) key);
        break;
    }
    int size;
    if (flag) {
      size = code;
    } else {
      switch (code) {
        case 1:
        case 2:
        case 4:
        case 5:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] args = new Object[size];
    if (!flag) {
      switch (code) {
        case 1:
        case 2:
        case 4:
        case 5:
          args[0] = c(-261091440 - -27355, -261091440 - -25807, (int) key);
          break;
        case 3:
          args[0] = c(-261091440 - -27352, 261091440 + 1635, (int) key);
          break;
        default:
          args[0] = c(-261091440 - -27354, 261091440 - 10697, (int) key);
          break;
      }
    }
    switch (code) {
      default:
        args[1] = c(-261091440 - -27353, -261091440 - -17240, (int) key);
        if (!flag) {
          break;
        }
      case 1:
        args[1] = c(-261091440 - -27350, -261091440 - -16282, (int) key);
        if (!flag) {
          break;
        }
      case 2:
        args[1] = c(-261091440 - -27351, -261091440 - -9771, (int) key);
        if (!flag) {
          break;
        }
      case 4:
      case 5:
        args[1] = c(-261091440 - -27348, -261091440 - -28157, (int) key);
    }
    switch (code) {
      default:
        args[2] = c(-261091440 - -27349, -261091440 - 2875, (int) key);
      case 1:
      case 2:
      case 4:
      case 5:
        if (!flag) {
          break;
        }
      case 3:
        args[2] = c(-261091440 - -27346, 261091440 - 12748, (int) key);
    }
    String message = String.format(format, args);
    RuntimeException failure;
    switch (code) {
      case 1:
      case 2:
      case 4:
      case 5:
        failure = new IllegalStateException(message);
        break;
      default:
        failure = new IllegalArgumentException(message);
        break;
    }
    throw failure;
  }

  private static Throwable b(Throwable e) {
    return e;
  }

  // Decodes one entry of the string table on first use and caches it.
  private static String c(int id, int seed, int key) {
    int slot = (id ^ key ^ 0x60c9) & 0xffff;
    if (z.c[slot] == null) {
      char[] chars = b[slot].toCharArray();
      int[] table = {
          210, 69, 141, 201, 133, 217, 128, 117, 167, 27,
          43, 14, 161, 151, 246, 90, 53, 38, 224, 205,
          237, 176, 229, 147, 233, 200, 155, 146, 212, 248,
          105, 142, 157, 226, 80, 44, 228, 251, 134, 77,
          195, 85, 170, 177, 23, 172, 109, 211, 162, 130,
          86, 245, 165, 140, 231, 164, 52, 40, 125, 202,
          136, 64, 160, 227, 119, 238, 96, 59, 118, 76,
          79, 121, 182, 67, 166, 91, 47, 204, 50, 84,
          97, 81, 100, 54, 234, 193, 144, 199, 173, 236,
          19, 181, 51, 114, 0, 22, 150, 104, 131, 102,
          20, 203, 110, 82, 1, 137, 70, 57, 13, 35,
          189, 116, 49, 159, 183, 34, 220, 235, 149, 42,
          11, 169, 9, 184, 163, 249, 124, 218, 223, 122,
          168, 174, 32, 10, 222, 21, 171, 55, 36, 188,
          207, 115, 153, 132, 196, 16, 198, 152, 154, 197,
          95, 143, 41, 247, 99, 175, 61, 12, 63, 241,
          214, 239, 194, 232, 250, 74, 7, 30, 127, 107,
          192, 66, 73, 68, 18, 123, 242, 156, 28, 31,
          230, 113, 209, 253, 26, 254, 5, 178, 243, 4,
          129, 179, 206, 180, 215, 8, 17, 240, 89, 106,
          29, 252, 221, 93, 185, 24, 126, 25, 139, 92,
          75, 103, 37, 88, 148, 138, 187, 94, 255, 112,
          186, 108, 2, 3, 244, 58, 6, 65, 48, 135,
          208, 45, 101, 46, 213, 72, 158, 33, 83, 71,
          120, 62, 87, 15, 225, 190, 145, 216, 39, 98,
          60, 111, 191, 219, 56, 78
      };
      int shift = table[chars[0] & 0xff];
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        if (index % 2 == 0) {
          chars[index] = (char) (chars[index] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (chars[index] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      z.c[slot] = new String(chars).intern();
    }
    return z.c[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
