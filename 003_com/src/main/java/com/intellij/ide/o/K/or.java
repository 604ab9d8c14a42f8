package com.intellij.ide.o.K;

import com.intellij.ide.Prefs;
import com.intellij.ide.dialog.m;
import com.intellij.ide.o.s;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.p;
import com.jetbrains.beaninfo.z;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class or {
  private static final Charset charset;
  private static final byte[] key;
  @NotNull
  private final qx userInfo;
  @NotNull
  private final Map<@NotNull String, @NotNull String> attributes;
  @NotNull
  private volatile m cachedSession;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encrypted string table and derives the key bytes.
  static {
    try {
      long seed = 97962638180692L;
      String[] strings = new String[25];
      int count = 0;
      String data = "";
      int dataLength = ""
          .length();
      char chunkLength = '\u0007';
      int position = -1;
    outer: while (true) {
        int mask = 61;
        position++;
        String chunk = data.substring(position, position + chunkLength);
        int mode = -1;
        while (true) {
          int currentMode = mode;
          int modeCopy = mode;
          char[] chars = chunk.toCharArray();
          int charCount = chars.length;
          int index = 0;
          int limit = charCount;
          char[] buffer = chars;
          int keyMask = mask;
          int state;
          if (charCount <= 1) {
            state = 0;
          } else {
            state = 1;
          }
          while (true) {
            if (state != 0) {
              int bound = limit;
              char[] view = buffer;
              int maskCopy = keyMask;
              limit = bound;
              if (bound <= index) {
                String value = new String(buffer).intern();
                int end = limit;
                switch (currentMode) {
                  case 0:
                    strings[count++] = value;
                    if ((position += chunkLength) < dataLength) {
                      chunkLength = data.charAt(position);
                      break;
                    }
                    encodedStrings = strings;
                    decodedStrings = new String[25];
                    charset = StandardCharsets.UTF_8;
                    key = lookupString(-1270854720 - 233, 1270854720 + 2764, (int) seed)
                        .getBytes((Charset) p.c(165469535373485770L, seed).get(null));
                    break outer;
                  default:
                    strings[count++] = value;
                    if ((position += chunkLength) < dataLength) {
                      chunkLength = data.charAt(position);
                      continue outer;
                    }
                    data = "";
                    dataLength = ""
                        .length();
                    chunkLength = '\u0019';
                    position = -1;
                    break;
                }
                mask = 34;
                position++;
                chunk = data.substring(position, position + chunkLength);
                mode = 0;
                break;
              }
              state = 0;
              continue;
            }
            int xorMask = keyMask;
            char[] target = buffer;
            int at = index;
            while (true) {
              char[] out = target;
              int slot = at;
              int maskValue = xorMask;
              char current = target[at];
              int salt;
              switch (index % 7) {
                case 0:
                  salt = 24;
                  break;
                case 1:
                  salt = 102;
                  break;
                case 2:
                  salt = 106;
                  break;
                case 3:
                  salt = 22;
                  break;
                case 4:
                  salt = 105;
                  break;
                case 5:
                  salt = 79;
                  break;
                default:
                  salt = 67;
                  break;
              }
              out[slot] = (char) (current ^ (maskValue ^ salt));
              index++;
              if (keyMask != 0) {
                state = 1;
                break;
              }
              xorMask = keyMask;
              target = buffer;
              at = keyMask;
            }
          }
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public or(@NotNull long seed, @NotNull qx info) {
    try {
      long seed1 = seed ^ 0x67b44066dd05L;
      if (info == null) {
        throwFormattedError(0);
      }
      Object initialValue = p.c(-2606712466504184995L, seed).get(null);
      p.c(-2600737160403128536L, seed).set(this, initialValue);
      userInfo = info;
      BuildNumber build = ApplicationInfoImpl.getShadowInstance().getBuild();
      Object[] args = p.a(lookupString(433579560 + (char) -21175, -433579560 + -(char) -5678, (int) seed),
                          build.getProductCode(),
                          lookupString(433579560 + (char) -21176, 433579560 + (char) -8913, (int) seed),
                          build.asStringWithoutProductCodeAndSnapshot());
      Method attributesFactory = p.d(-2606467663623954046L, seed);
      Map map;
      try {
        map = (Map) attributesFactory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      attributes = map;
      Object[] args1 = p.a(seed1);
      Method sessionLoader = p.d(-2606545233938268567L, seed);
      Object session;
      try {
        session = sessionLoader.invoke(null, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      p.c(-2600737160403128536L, seed).set(this, session);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static m loadSession(long seed) {
    try {
      long seed1 = seed ^ 0x7486f7a317a4L;
      long seed2 = seed ^ 0x48adc7d7a496L;
      long seed3 = seed ^ 0x31f3998f64deL;
      long seed4 = seed ^ 0x37d52ea9b269L;
      long seed5 = seed ^ 0x60dd5b8802a2L;
      long seed6 = seed ^ 0x1f8169a8b5b6L;
      Object[] args = p.a(seed1);
      Method reader = p.d(492173113104524836L, seed);
      String stored;
      try {
        stored = (String) reader.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String storedValue = stored;
      Object current = storedValue;
      IllegalArgumentException failure;
    resolve: {
        if (seed >= 0L) {
          if (current != null) {
            Object[] args1 = p.a(seed2, storedValue);
            Method parser = p.d(492252433723010506L, seed);
            m parsed;
            try {
              parsed = (m) parser.invoke(null, args1);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            try {
              current = parsed;
              if (seed < 0L) {
                break resolve;
              }
              if (current != null) {
                return new q3(parsed, seed3);
              }
            } catch (IllegalArgumentException ex) {
              throw unwrap(ex);
            }
          }
          try {
            Object[] args1 = p.a(seed4);
            Method fallbackReader = p.d(492328031431410800L, seed);
            try {
              current = fallbackReader.invoke(null, args1);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalArgumentException ex) {
            failure = ex;
            throw unwrap(failure);
          }
        }
      }
      try {
        Object[] args1 = p.a(seed5);
        Method provider = p.d(492423593181160865L, seed);
        Object extra;
        try {
          extra = provider.invoke(null, args1);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] args2 = p.a(current, seed6, extra);
        Method factory = p.d(492477681744488016L, seed);
        m session;
        try {
          session = (m) factory.invoke(null, args2);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (seed > 0L && session == null) {
          Object[] args3 = p.a(1);
          Method report = p.d(499002188322901759L, seed);
          try {
            report.invoke(null, args3);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return session;
      } catch (IllegalArgumentException ex) {
        failure = ex;
      }
      throw unwrap(failure);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public qx getUserInfo(long seed) {
    try {
      try {
        qx info = (qx) p.c(-6203753483556157245L, seed).get(this);
        if (seed > 0L && info == null) {
          Object[] args = p.a(2);
          Method report = p.d(-6207736382152269366L, seed);
          try {
            report.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return info;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean isLoggedIn(long seed) {
    try {
      try {
        Object holder = p.c(-6911224124400855850L, seed).get(this);
        Object[] args = p.d();
        Method accessor = p.d(-6746867733222137122L, seed);
        try {
          return (String) accessor.invoke(holder, args) != null;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public m getSession(long seed) {
    try {
      try {
        m session = (m) p.c(6166042278721478994L, seed).get(this);
        if (seed > 0L && session == null) {
          Object[] args = p.a(3);
          Method report = p.d(6166507543792147840L, seed);
          try {
            report.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return session;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void storeSession(@NotNull m session, long seed) {
    try {
      long seed1 = seed ^ 0x1317251eff39L;
      long seed2 = seed ^ 0x785d1929e234L;
      boolean flag = H.G();
      m current;
    store: {
      check: {
          IllegalArgumentException failure;
          try {
            current = session;
            if (flag) {
              break store;
            }
            if (current != null) {
              break check;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw unwrap(ex);
            } catch (IllegalArgumentException inner) {
              failure = inner;
              throw unwrap(failure);
            }
          }
          try {
            Object[] args = p.a(4);
            Method report = p.d(-9021293211335292194L, seed);
            try {
              report.invoke(null, args);
              break check;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalArgumentException ex) {
            failure = ex;
          }
          throw unwrap(failure);
        }
        p.c(-9021811046830885364L, seed).set(this, session);
        current = session;
      }
      Object[] args = p.a(current, seed1);
      Method accountDataFactory = p.d(-9010256401177165350L, seed);
      JBAccountInfoService.JBAData data;
      try {
        data = (JBAccountInfoService.JBAData) accountDataFactory.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = p.a(data, seed2);
      Method publisher = p.d(-9010208103911404092L, seed);
      try {
        publisher.invoke(null, args1);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public CompletableFuture fetchListAsync(long seed) {
    try {
      try {
        Object[] args = p.a((Supplier<List>) () -> {
          try {
            long seed1 = 14142410613817L;
            long seed2 = seed1 ^ 0xb83935b4021L;
            long seed3 = seed1 ^ 0xc09d15912a3L;
            try {
              Object[] args2 = p.a(seed2);
              Method serviceLookup = p.d(7388490152467344520L, seed1);
              Object service;
              try {
                service = serviceLookup.invoke(null, args2);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object[] args3 = p.a(seed3);
              Method listReader = p.d(7429032601166210551L, seed1);
              try {
                return (List) listReader.invoke(service, args3);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable ex) {
              Object[] args2 = p.d();
              Method fallbackList = p.d(7328811953525124662L, seed1);
              try {
                return (List) fallbackList.invoke(null, args2);
              } catch (InvocationTargetException inner) {
                throw inner.getTargetException();
              }
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, AppExecutorUtil.getAppExecutorService());
        Method asyncRunner = p.d(8452111549095369898L, seed);
        CompletableFuture future;
        try {
          future = (CompletableFuture) asyncRunner.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (seed > 0L && future == null) {
          Object[] args1 = p.a(5);
          Method report = p.d(8642340463945220092L, seed);
          try {
            report.invoke(null, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return future;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public oZ loadAccount(long seed) {
    try {
      long seed1 = seed ^ 0x447393454e7cL;
      long seed2 = seed ^ 0x5ffda893b598L;
      Object holder = p.c(2769248227936539310L, seed).get(this);
      Object[] args = p.a(seed1);
      Method idReader = p.d(2872996049877159676L, seed);
      String accountValue;
      try {
        accountValue = (String) idReader.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object pending;
      InvocationTargetException invocationError;
    load: {
      request: {
          oZ result;
          IllegalArgumentException failure;
          try {
            pending = accountValue;
            if (seed < 0L) {
              break load;
            }
            if (pending != null) {
              break request;
            }
            Object[] args1 = p.a(null);
            Method emptyResult = p.d(2651007125396693958L, seed);
            try {
              result = (oZ) emptyResult.invoke(null, args1);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (result != null) {
              return result;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw unwrap(ex);
            } catch (IllegalArgumentException inner) {
              failure = inner;
              throw unwrap(failure);
            }
          }
          try {
            Object[] args1 = p.a(6);
            Method report = p.d(2769612269217984124L, seed);
            try {
              report.invoke(null, args1);
              return result;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (IllegalArgumentException ex) {
            failure = ex;
          }
          throw unwrap(failure);
        }
        Object[] args1 = p.a((Supplier<oZ>) () -> {
          try {
            long seed3 = 104504738496275L;
            long seed4 = seed3 ^ 0x137a6406dbfaL;
            long seed5 = seed3 ^ 0x8edd4be4abfL;
            try {
              Object service = p.c(-4885331614037500649L, seed3).get(this);
              Object[] args3 = p.a(seed4);
              Method contextLookup = p.d(-4759770925379299730L, seed3);
              Object requestContext;
              try {
                requestContext = contextLookup.invoke(null, args3);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object[] args4 = p.a(requestContext, seed5, accountValue);
              Method loader = p.d(-4886147140957899493L, seed3);
              try {
                return (oZ) loader.invoke(service, args4);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable ex) {
              Object[] args3 = p.a(null);
              Method emptyResult = p.d(-4708425234581145180L, seed3);
              try {
                return (oZ) emptyResult.invoke(null, args3);
              } catch (InvocationTargetException inner) {
                throw inner.getTargetException();
              }
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, AppExecutorUtil.getAppExecutorService());
        Method asyncRunner = p.d(2651370995741560106L, seed);
        try {
          pending = asyncRunner.invoke(null, args1);
        } catch (InvocationTargetException ex) {
          invocationError = ex;
          throw invocationError.getTargetException();
        }
      }
      CompletableFuture future;
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        future = (CompletableFuture) pending;
      } catch (InvocationTargetException ex) {
        invocationError = ex;
        throw invocationError.getTargetException();
      }
      try {
        Object[] args2 = p.a(future, (Supplier<String>) () -> null, seed2);
        Method timeoutWrapper = p.d(2769197931317354386L, seed);
        oZ result;
        try {
          result = (oZ) timeoutWrapper.invoke(null, args2);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (seed > 0L && result == null) {
          Object[] args3 = p.a(7);
          Method report = p.d(2769612269217984124L, seed);
          try {
            report.invoke(null, args3);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public oZ connectAccount(@Nullable long seed, @Nullable @NotNull String login, @NotNull qk context, Map map) {
    try {
      long seed1 = seed ^ 0x42a18c334b63L;
      try {
        if (context == null) {
          Object[] reportArgs = p.a(8);
          Method report = p.d(-2840435512115867513L, seed);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object[] args = p.a((Supplier<qd>) () -> {
        try {
          long seed2 = 10312321104803L;
          long seed3 = seed2 ^ 0xe3e5c3b5fbbL;
          long seed4 = seed2 ^ 0x451085ea1f4aL;
          long seed5 = seed2 ^ 0x10ed0e09b33L;
          long seed6 = seed2 ^ 0x1bb93ce32de7L;
          long seed7 = seed2 ^ 0x460c204bea32L;
          long seed8 = seed2 ^ 0x1686b4bac8c3L;
          long seed9 = seed2 ^ 0x28b383a3b829L;
          long seed10 = seed2 ^ 0xd55d44f3c84L;
          long seed11 = seed2 ^ 0x13fa92aa1a23L;
          long seed12 = seed2 ^ 0x66149a2f2522L;
          long seed13 = seed2 ^ 0x3ff96ea2302fL;
          try {
            Object[] args4 = p.a(seed3);
            Method descriptorLookup = p.d(8724375280797987602L, seed2);
            z descriptor;
            try {
              descriptor = (z) descriptorLookup.invoke(null, args4);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            z source = descriptor;
            Object service = p.c(8683932585004620199L, seed2).get(this);
            Object[] args5 = p.a(seed4);
            Method environmentLookup = p.d(8737462548965888734L, seed2);
            Object environment;
            try {
              environment = environmentLookup.invoke(null, args5);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args6 = p.a(seed5);
            Method identityGetter = p.d(8684025447695466825L, seed2);
            Object identity;
            try {
              identity = identityGetter.invoke(source, args6);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args7 = p.a(seed6);
            Method versionGetter = p.d(8724440811482549063L, seed2);
            Object version;
            try {
              version = versionGetter.invoke(source, args7);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args8 = p.a(seed7);
            Method platformGetter = p.d(8683508203967616321L, seed2);
            Object platform;
            try {
              platform = platformGetter.invoke(source, args8);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args9 = p.a(seed8);
            Method locationGetter = p.d(8683596693083229267L, seed2);
            Object location;
            try {
              location = locationGetter.invoke(source, args9);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Consumer consumer = (Consumer<oC>) this::handleEvent;
            Object[] args10 = p.a(seed9, map);
            Method attributesMerger = p.d(8683651463872446613L, seed2);
            Object merged;
            try {
              merged = attributesMerger.invoke(this, args10);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args11 = p.a(environment, identity, version, platform, true, location, login, seed10, consumer,
                                  context, merged);
            Method starter = p.d(8683733665834542872L, seed2);
            qd provider;
            try {
              provider = (qd) starter.invoke(service, args11);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            qd started = provider;
            Object[] args12 = p.a(seed11);
            Method launcher = p.d(8683340248405274015L, seed2);
            try {
              launcher.invoke(started, args12);
              return started;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable ex) {
            Object[] args4 = p.a(ex, seed12);
            Method failureFactory = p.d(8683888591689077023L, seed2);
            oP failed;
            try {
              failed = (oP) failureFactory.invoke(null, args4);
            } catch (InvocationTargetException inner) {
              throw inner.getTargetException();
            }
            return new qd<>(seed13, failed, null);
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method asyncRunner = p.d(-2724516680463813679L, seed);
      CompletableFuture future;
      try {
        future = (CompletableFuture) asyncRunner.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        Object[] args1 = p.a(future, (Supplier<oP>) oP::o_5, seed1);
        Method timeoutWrapper = p.d(-2840302946081955479L, seed);
        Object wrapped;
        try {
          wrapped = timeoutWrapper.invoke(null, args1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] args2 = p.a(wrapped, (Function<oP, oP>) state -> {
          try {
            long seed2 = 121637346558615L;
            Object[] args4 = p.a(seed2 ^ 0x520c969b8052L, (Function<oC, m>) entry -> {
              try {
                long seed3 = 20339782601651L;
                long seed4 = seed3 ^ 0xdc9d9f679eaL;
                boolean flag = H.G();
                oC checked;
                try {
                  checked = entry;
                  if (!flag) {
                    if (checked == null) {
                      return null;
                    }
                    checked = entry;
                  }
                } catch (IllegalArgumentException ex) {
                  throw unwrap(ex);
                }
                Object[] args5 = p.a(seed4);
                Method sessionGetter = p.d(5230064642330841442L, seed3);
                oC target = checked;
                try {
                  return (m) sessionGetter.invoke(target, args5);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            Method mapper = p.d(4722344147815956769L, seed2);
            try {
              return (oP) mapper.invoke(state, args4);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
        Method resultMapper = p.d(-2717706400290250500L, seed);
        oZ result;
        try {
          result = (oZ) resultMapper.invoke(null, args2);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (seed >= 0L && result == null) {
          Object[] args3 = p.a(9);
          Method report = p.d(-2840435512115867513L, seed);
          try {
            report.invoke(null, args3);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public oZ reconnectAccount(@Nullable String login, @NotNull qk context, Map map, long seed) {
    try {
      long seed1 = seed ^ 0x4c0eafb1f7c7L;
      try {
        if (context == null) {
          Object[] reportArgs = p.a(10);
          Method report = p.d(3755365106466307086L, seed);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      Object[] args = p.a((Supplier<qd>) () -> {
        try {
          long seed2 = 46758790881213L;
          long seed3 = seed2 ^ 0x2dd9bb19fba5L;
          long seed4 = seed2 ^ 0x66f762c8bb54L;
          long seed5 = seed2 ^ 0x22e937c23f2dL;
          long seed6 = seed2 ^ 0x385edbc189f9L;
          long seed7 = seed2 ^ 0x65ebc7694e2cL;
          long seed8 = seed2 ^ 0x356153986cddL;
          long seed9 = seed2 ^ 0xb5464811c37L;
          long seed10 = seed2 ^ 0x2eb2336d989aL;
          long seed11 = seed2 ^ 0x690bc781f9ceL;
          long seed12 = seed2 ^ 0x45f37d0d813cL;
          long seed13 = seed2 ^ 0x1c1e89809431L;
          try {
            Object[] args3 = p.a(seed3);
            Method descriptorLookup = p.d(-2518331327929182452L, seed2);
            z descriptor;
            try {
              descriptor = (z) descriptorLookup.invoke(null, args3);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            z source = descriptor;
            Object service = p.c(-2549700073260745287L, seed2).get(this);
            Object[] args4 = p.a(seed4);
            Method environmentLookup = p.d(-2495117326881999168L, seed2);
            Object environment;
            try {
              environment = environmentLookup.invoke(null, args4);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args5 = p.a(seed5);
            Method identityGetter = p.d(-2549608286454946473L, seed2);
            Object identity;
            try {
              identity = identityGetter.invoke(source, args5);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args6 = p.a(seed6);
            Method versionGetter = p.d(-2518264986464932007L, seed2);
            Object version;
            try {
              version = versionGetter.invoke(source, args6);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args7 = p.a(seed7);
            Method platformGetter = p.d(-2550120048701427361L, seed2);
            Object platform;
            try {
              platform = platformGetter.invoke(source, args7);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args8 = p.a(seed8);
            Method locationGetter = p.d(-2550032684934420403L, seed2);
            Object location;
            try {
              location = locationGetter.invoke(source, args8);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Consumer consumer = (Consumer<oC>) this::handleEvent;
            Object[] args9 = p.a(seed9, map);
            Method attributesMerger = p.d(-2549981764381989749L, seed2);
            Object merged;
            try {
              merged = attributesMerger.invoke(this, args9);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args10 = p.a(environment, identity, version, platform, false, location, login, seed10, consumer,
                                  context, merged);
            Method starter = p.d(-2549897046743481594L, seed2);
            Object pending;
            try {
              pending = starter.invoke(service, args10);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] args11 = p.a(seed11, (Function<oC, m>) entry -> {
              try {
                long seed14 = 117656357701440L;
                long seed15 = seed14 ^ 0x74b4611a3519L;
                boolean flag = H.G();
                oC checked;
                try {
                  checked = entry;
                  if (!flag) {
                    if (checked == null) {
                      return null;
                    }
                    checked = entry;
                  }
                } catch (IllegalArgumentException ex) {
                  throw unwrap(ex);
                }
                Object[] args12 = p.a(seed15);
                Method sessionGetter = p.d(317386575859785105L, seed14);
                oC target = checked;
                try {
                  return (m) sessionGetter.invoke(target, args12);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (Throwable t) {
                throw sneakyThrow(t);
              }
            });
            Method mapper = p.d(-2549312458765060267L, seed2);
            try {
              return (qd) mapper.invoke(pending, args11);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable ex) {
            Object[] args3 = p.a(ex, seed12);
            Method failureFactory = p.d(-2549744040604895999L, seed2);
            oP failed;
            try {
              failed = (oP) failureFactory.invoke(null, args3);
            } catch (InvocationTargetException inner) {
              throw inner.getTargetException();
            }
            return new qd<>(seed13, failed, null);
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method asyncRunner = p.d(3943342215596351320L, seed);
      CompletableFuture future;
      try {
        future = (CompletableFuture) asyncRunner.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        Object[] args1 = p.a(future, seed1, (Supplier<qd>) () -> {
          try {
            long seed2 = 62920146289352L;
            long seed3 = seed2 ^ 0xfa1d4664944L;
            Object[] args3 = p.d();
            Method timeoutFactory = p.d(34548885725582467L, seed2);
            oP failed;
            try {
              failed = (oP) timeoutFactory.invoke(null, args3);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            return new qd<>(seed3, failed, null);
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
        Method timeoutWrapper = p.d(3940902780400660856L, seed);
        oZ result;
        try {
          result = (oZ) timeoutWrapper.invoke(null, args1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (seed > 0L && result == null) {
          Object[] args2 = p.a(11);
          Method report = p.d(3755365106466307086L, seed);
          try {
            report.invoke(null, args2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void handleEvent(oC entry) {
    try {
      long seed = 131060118250183L;
      long seed1 = seed ^ 0x6884afb8d09eL;
      long seed2 = seed ^ 0x6c494560604fL;
      try {
        if (entry != null) {
          Object[] args = p.a(seed1);
          Method sessionGetter = p.d(-2170584007459506154L, seed);
          Object session;
          try {
            session = sessionGetter.invoke(entry, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args1 = p.a(session, seed2);
          Method sessionStore = p.d(-2166373111178417979L, seed);
          try {
            sessionStore.invoke(this, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void persistSession(m session, long seed) {
    try {
      long seed1 = seed ^ 0x1e9d6182035bL;
      long seed2 = seed ^ 0x78bdff0b5f06L;
      long seed3 = seed ^ 0x14dea13de985L;
      long seed4 = seed ^ 0x1faca1a0268cL;
      long seed5 = seed ^ 0x364ad5d68aa6L;
      long seed6 = seed ^ 0xd7af710c65cL;
      long seed7 = seed ^ 0x3da18b02717fL;
      boolean flag = H.G();
      m current;
    store: {
        IllegalArgumentException failure;
        try {
          current = session;
          if (flag) {
            break store;
          }
          if (current == null) {
            return;
          }
        } catch (IllegalArgumentException ex) {
          try {
            throw unwrap(ex);
          } catch (IllegalArgumentException inner) {
            failure = inner;
            throw unwrap(failure);
          }
        }
        try {
          Object[] args = p.a(session, seed1);
          Method sessionStore = p.d(-9103177683331546692L, seed);
          try {
            sessionStore.invoke(this, args);
            current = session;
            break store;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException ex) {
          failure = ex;
        }
        throw unwrap(failure);
      }
      Object[] args = p.d();
      Method primaryGetter = p.d(-8944392986969193633L, seed);
      m target = current;
      Object primary;
      try {
        primary = primaryGetter.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = p.a(seed2);
      Method secondaryGetter = p.d(-8940284560688791719L, seed);
      Object secondary;
      try {
        secondary = secondaryGetter.invoke(session, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args2 = p.a(seed3);
      Method tertiaryGetter = p.d(-9212185594002675451L, seed);
      Object tertiary;
      try {
        tertiary = tertiaryGetter.invoke(session, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args3 = p.a(primary, secondary, tertiary, seed4);
      Method saver = p.d(-9103065106362181024L, seed);
      try {
        saver.invoke(null, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args4 = p.a(seed5);
      Method featureCheck = p.d(-9205078365358821873L, seed);
      boolean enabled;
      try {
        enabled = (Boolean) featureCheck.invoke(null, args4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (enabled) {
        Object[] args5 = p.a(seed6);
        Method serviceLookup = p.d(-8936009311787294247L, seed);
        s service;
        try {
          service = (s) serviceLookup.invoke(null, args5);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        s checkedService;
        try {
          checkedService = service;
          if (seed <= 0L) {
            return;
          }
          if (!flag) {
            if (checkedService == null) {
              return;
            }
            checkedService = service;
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        Object[] args6 = p.a(seed7);
        Method refresher = p.d(-8978859966595233335L, seed);
        s notified = checkedService;
        try {
          refresher.invoke(notified, args6);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void clearAccount(long seed) {
    try {
      long seed1 = seed ^ 0x143fe242d1e4L;
      long seed2 = seed ^ 0x1e7c22fd3b3aL;
      long seed3 = seed ^ 0xcac0a3dfa68L;
      long seed4 = seed ^ 0x3d86c7117d55L;
      long seed5 = seed ^ 0xdfc18bc117eL;
      long seed6 = seed ^ 0x52d379483712L;
      Object holder = p.c(-5046836595059192522L, seed).get(this);
      Object[] args = p.a(seed1);
      Method idReader = p.d(-5168233636117294748L, seed);
      String stored;
      try {
        stored = (String) idReader.invoke(holder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String previous = stored;
      Object[] args1 = p.a(p.c(-5058312738508183229L, seed).get(null), seed2);
      Method sessionStore = p.d(-5059226000349611555L, seed);
      try {
        sessionStore.invoke(this, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args2 = p.a(seed3);
      Method primaryKeyLookup = p.d(-5058628055899559366L, seed);
      String primaryKey;
      try {
        primaryKey = (String) primaryKeyLookup.invoke(null, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(primaryKey);
      Object[] args3 = p.a(seed4);
      Method secondaryKeyLookup = p.d(-5058549710567478727L, seed);
      String secondaryKey;
      try {
        secondaryKey = (String) secondaryKeyLookup.invoke(null, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(secondaryKey);
      Object[] args4 = p.a(seed5);
      Method tertiaryKeyLookup = p.d(-5058460369667709898L, seed);
      String tertiaryKey;
      try {
        tertiaryKey = (String) tertiaryKeyLookup.invoke(null, args4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.remove(tertiaryKey);
      Object listenerHolder = p.c(-5059349605103560467L, seed).get(this);
      Object[] args5 = p.a(seed6, previous);
      Method notifier = p.d(-5058411010839791047L, seed);
      try {
        notifier.invoke(listenerHolder, args5);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private static String readStoredPrimary(long seed) {
    try {
      long seed1 = seed ^ 0x366879d37027L;
      long seed2 = seed ^ 0x3d021c4449c3L;
      Object[] args = p.a(seed1);
      Method keyLookup = p.d(-5422791106327058613L, seed);
      String prefKey;
      try {
        prefKey = (String) keyLookup.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = p.a(seed2, Prefs.get(prefKey, null));
      Method decoder = p.d(-5425918300789641133L, seed);
      try {
        return (String) decoder.invoke(null, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private static String readStoredSecondary(long seed) {
    try {
      long seed1 = seed ^ 0x504ac1de47d1L;
      long seed2 = seed ^ 0x6a0a6965f908L;
      Object[] args = p.a(seed1);
      Method keyLookup = p.d(321295385734387587L, seed);
      String prefKey;
      try {
        prefKey = (String) keyLookup.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = p.a(seed2, Prefs.get(prefKey, null));
      Method decoder = p.d(322028289445445784L, seed);
      try {
        return (String) decoder.invoke(null, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  private static String readStoredTertiary(long seed) {
    try {
      long seed1 = seed ^ 0x45417f74b9c1L;
      long seed2 = seed ^ 0x7e51c54eec0eL;
      Object[] args = p.a(seed1);
      Method keyLookup = p.d(1257618811534183561L, seed);
      String prefKey;
      try {
        prefKey = (String) keyLookup.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = p.a(seed2, Prefs.get(prefKey, null));
      Method decoder = p.d(1260453047162557854L, seed);
      try {
        return (String) decoder.invoke(null, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void savePreferences(String primary, String secondary, String tertiary, long seed) {
    try {
      long seed1 = seed ^ 0x13e1e8e2e485L;
      long seed2 = seed ^ 0x627928079bcbL;
      long seed3 = seed ^ 0x22cb25ce63b8L;
      long seed4 = seed ^ 0x12b1fa630f93L;
      boolean enabled = H.s();
      Object[] args = p.a(seed1);
      Method primaryKeyLookup = p.d(-6403771394641414953L, seed);
      String primaryKey;
      try {
        primaryKey = (String) primaryKeyLookup.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = p.a(seed2, primary);
      Method encoder = p.d(-6400543117323040449L, seed);
      String primaryEncoded;
      try {
        primaryEncoded = (String) encoder.invoke(null, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Prefs.put(primaryKey, primaryEncoded);
      boolean flag = enabled;
      IllegalArgumentException error;
      IllegalArgumentException rethrown;
    handled: {
        IllegalArgumentException checkError;
      checks: {
          String current;
          boolean active;
        prepare: {
          selectTertiary: {
            storeSecondary: {
                IllegalArgumentException caught;
                try {
                  current = secondary;
                  active = flag;
                  if (seed <= 0L) {
                    break prepare;
                  }
                  if (!active) {
                    break selectTertiary;
                  }
                  if (current == null) {
                    break storeSecondary;
                  }
                } catch (IllegalArgumentException ex) {
                  try {
                    throw unwrap(ex);
                  } catch (IllegalArgumentException inner) {
                    caught = inner;
                    throw unwrap(caught);
                  }
                }
                try {
                  Object[] args2 = p.a(seed3);
                  Method secondaryKeyLookup = p.d(-6403708985871469356L, seed);
                  String prefKey;
                  try {
                    prefKey = (String) secondaryKeyLookup.invoke(null, args2);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] args3 = p.a(seed2, secondary);
                  Method valueEncoder = p.d(-6400543117323040449L, seed);
                  String encoded;
                  try {
                    encoded = (String) valueEncoder.invoke(null, args3);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Prefs.put(prefKey, encoded);
                  break storeSecondary;
                } catch (IllegalArgumentException ex) {
                  caught = ex;
                }
                throw unwrap(caught);
              }
              current = tertiary;
            }
            try {
              active = flag;
            } catch (IllegalArgumentException ex) {
              checkError = ex;
              break checks;
            }
          }
        removal: {
          tertiaryKey: {
              try {
                if (!active) {
                  break removal;
                }
                if (current == null) {
                  break tertiaryKey;
                }
              } catch (IllegalArgumentException ex) {
                checkError = ex;
                break checks;
              }
              try {
                try {
                  Object[] args2 = p.a(seed4);
                  Method tertiaryKeyLookup = p.d(-6403658705542333733L, seed);
                  String prefKey;
                  try {
                    prefKey = (String) tertiaryKeyLookup.invoke(null, args2);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] args3 = p.a(seed2, tertiary);
                  Method valueEncoder = p.d(-6400543117323040449L, seed);
                  String encoded;
                  try {
                    encoded = (String) valueEncoder.invoke(null, args3);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Prefs.put(prefKey, encoded);
                  if (flag) {
                    return;
                  }
                } catch (IllegalArgumentException ex) {
                  error = ex;
                  break handled;
                }
              } catch (IllegalArgumentException ex) {
                rethrown = ex;
                throw unwrap(rethrown);
              }
            }
            try {
              Object[] args2 = p.a(seed4);
              Method tertiaryKeyLookup = p.d(-6403658705542333733L, seed);
              try {
                current = (String) tertiaryKeyLookup.invoke(null, args2);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (IllegalArgumentException ex) {
              rethrown = ex;
              throw unwrap(rethrown);
            }
          }
          Prefs.remove(current);
          return;
        }
        try {
          throw unwrap(checkError);
        } catch (IllegalArgumentException ex) {
          error = ex;
        }
      }
      try {
        throw unwrap(error);
      } catch (IllegalArgumentException ex) {
        rethrown = ex;
      }
      throw unwrap(rethrown);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static String decodePrimary(long seed) {
    return lookupString(-1008190440 - 12563, -1008190440 - 4748, (int) seed);
  }

  private static String decodeSecondary(long seed) {
    return lookupString(247722300 + (char) -25859, 247853370 - (char) -2226, (int) seed);
  }

  private static String decodeTertiary(long seed) {
    return lookupString(-781570410 - 20097, -781570410 + -(char) -30916, (int) seed);
  }

  private static String scramble(long seed, String value) {
    try {
      long seed1 = seed ^ 0x33e4886dfa46L;
      boolean enabled = H.s();
      IllegalArgumentException failure;
      try {
        String result = value;
        if (!enabled) {
          return result;
        }
        if (result == null) {
          result = null;
          return result;
        }
      } catch (IllegalArgumentException ex) {
        try {
          throw unwrap(ex);
        } catch (IllegalArgumentException inner) {
          failure = inner;
          throw unwrap(failure);
        }
      }
      try {
        Object[] args = p.d();
        Method encoderFactory = p.d(4389740568701940977L, seed);
        Object encoder;
        try {
          encoder = encoderFactory.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] args1 = p.a(value.getBytes((Charset) p.c(4382251050981709905L, seed).get(null)), seed1);
        Method masker = p.d(4382157987565042884L, seed);
        byte[] masked;
        try {
          masked = (byte[]) masker.invoke(null, args1);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] args2 = p.a(masked);
        Method encode = p.d(4390042427310155408L, seed);
        byte[] encoded;
        try {
          encoded = (byte[]) encode.invoke(encoder, args2);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        return new String(encoded, (Charset) p.c(4382251050981709905L, seed).get(null));
      } catch (IllegalArgumentException ex) {
        failure = ex;
      }
      throw unwrap(failure);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  static String unscramble(long seed, String value) {
    try {
      long seed1 = seed ^ 0x783ce0333bd1L;
      try {
        if (value != null) {
          Object[] args = p.d();
          Method decoderFactory = p.d(-249635881010819842L, seed);
          Object decoder;
          try {
            decoder = decoderFactory.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args1 = p.a(value.getBytes((Charset) p.c(-196001396501898810L, seed).get(null)));
          Method decode = p.d(-7451913835758388L, seed);
          byte[] decoded;
          try {
            decoded = (byte[]) decode.invoke(decoder, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args2 = p.a(decoded, seed1);
          Method unmask = p.d(-195969665079788205L, seed);
          byte[] plain;
          try {
            plain = (byte[]) unmask.invoke(null, args2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return new String(plain, (Charset) p.c(-196001396501898810L, seed).get(null));
        }
        return null;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static byte[] xorWithKey(byte[] data, long seed) {
    try {
      byte[] keyBytes = (byte[]) p.c(-4133814402685035396L, seed).get(null);
      int i = 0;
      byte[] result;
      try {
        for (; i < data.length; i++) {
          result = data;
          if (seed < 0L) {
            return result;
          }
          result[i] ^= keyBytes[i % keyBytes.length];
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      result = data;
      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private Map mergeAttributes(long seed, Map map) {
    try {
      boolean enabled = H.s();
      Map result;
    direct: {
      combine: {
          IllegalArgumentException failure;
          try {
            result = map;
            if (seed < 0L || !enabled) {
              break direct;
            }
            Object[] args = p.d();
            Method emptyCheck = p.d(-4454777620697028177L, seed);
            Map candidate = result;
            boolean empty;
            try {
              empty = (Boolean) emptyCheck.invoke(candidate, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (!empty) {
              break combine;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw unwrap(ex);
            } catch (IllegalArgumentException inner) {
              failure = inner;
              throw unwrap(failure);
            }
          }
          try {
            result = (Map) p.c(-4564241871566175270L, seed).get(this);
            break direct;
          } catch (IllegalArgumentException ex) {
            failure = ex;
          }
          throw unwrap(failure);
        }
        HashMap combined = new HashMap<>(map);
        try {
          Object[] args = p.a(p.c(-4564241871566175270L, seed).get(this));
          Method merger = p.d(-4564140520618337778L, seed);
          try {
            merger.invoke(combined, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args1 = p.a(combined);
          Method wrapper = p.d(-4484490551921984991L, seed);
          Map merged;
          try {
            merged = (Map) wrapper.invoke(null, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (seed > 0L && merged == null) {
            Object[] args2 = p.a(13);
            Method report = p.d(-4569805983768852345L, seed);
            try {
              report.invoke(null, args2);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return merged;
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
      }
      try {
        if (seed >= 0L && result == null) {
          Object[] args = p.a(12);
          Method report = p.d(-4569805983768852345L, seed);
          try {
            report.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Builds the message for the given check and throws the matching exception.
  private static void throwFormattedError(int code) {
    long seed = 88460052433149L;
    String format;
  pickFormat: {
      try {
        switch (code) {
          case 1:
          case 2:
          case 3:
          case 5:
          case 6:
          case 7:
          case 9:
          case 11:
          case 12:
          case 13:
            break;
          default:
            format = lookupString(905955840 + (char) -1667, -906086910 - -(char) -9443, (int) seed);
            break pickFormat;
        }
      } catch (IllegalArgumentException e) {
        throw unwrap(e);
      }
      format = lookupString(905955840 + (char) -1668, 905955840 + (char) -9734, (int) seed);
    }
    int size;
    try {
      switch (code) {
        case 1:
        case 2:
        case 3:
        case 5:
        case 6:
        case 7:
        case 9:
        case 11:
        case 12:
        case 13:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    } catch (IllegalArgumentException e) {
      throw unwrap(e);
    }
    Object[] args;
  firstDone: {
    firstCommon: {
      firstForFour: {
          try {
            args = new Object[size];
            switch (code) {
              case 1:
              case 2:
              case 3:
              case 5:
              case 6:
              case 7:
              case 9:
              case 11:
              case 12:
              case 13:
                break firstCommon;
              case 4:
                break firstForFour;
              case 8:
              case 10:
                break;
              default:
                args[0] = lookupString(905955840 + (char) -1677, 906086910 - (char) -9290, (int) seed);
                break firstDone;
            }
          } catch (IllegalArgumentException e) {
            throw unwrap(e);
          }
          args[0] = lookupString(905955840 + (char) -1680, -905955840 + -(char) -12857, (int) seed);
          break firstDone;
        }
        args[0] = lookupString(905955840 + (char) -1679, -906086910 - -(char) -5625, (int) seed);
        break firstDone;
      }
      args[0] = lookupString(905955840 + (char) -1678, 906086910 - (char) -4545, (int) seed);
    }
  secondDone: {
    secondForOne: {
      secondForTwo: {
        secondForThree: {
          secondForFive: {
            secondForSixSeven: {
              secondForNine: {
                secondForEleven: {
                    try {
                      switch (code) {
                        case 1:
                          break secondForOne;
                        case 2:
                          break secondForTwo;
                        case 3:
                          break secondForThree;
                        case 5:
                          break secondForFive;
                        case 6:
                        case 7:
                          break secondForSixSeven;
                        case 9:
                          break secondForNine;
                        case 11:
                          break secondForEleven;
                        case 12:
                        case 13:
                          break;
                        default:
                          args[1] = lookupString(905955840 + (char) -1673, -905955840 + -(char) -18802, (int) seed);
                          break secondDone;
                      }
                    } catch (IllegalArgumentException e) {
                      throw unwrap(e);
                    }
                    args[1] = lookupString(905955840 + (char) -1681, -905955840 + -(char) -3714, (int) seed);
                    break secondDone;
                  }
                  args[1] = lookupString(905955840 + (char) -1688, -905955840 + -(char) -12177, (int) seed);
                  break secondDone;
                }
                args[1] = lookupString(905955840 + (char) -1687, 905955840 + (char) -16176, (int) seed);
                break secondDone;
              }
              args[1] = lookupString(905955840 + (char) -1686, 905955840 + (char) -16566, (int) seed);
              break secondDone;
            }
            args[1] = lookupString(905955840 + (char) -1685, -905955840 + -(char) -10102, (int) seed);
            break secondDone;
          }
          args[1] = lookupString(905955840 + (char) -1676, -905955840 + -(char) -16524, (int) seed);
          break secondDone;
        }
        args[1] = lookupString(905955840 + (char) -1675, -905955840 + -(char) -7328, (int) seed);
        break secondDone;
      }
      args[1] = lookupString(905955840 + (char) -1674, -905955840 + -(char) -10883, (int) seed);
    }
  thirdDone: {
    thirdForFour: {
      thirdForEight: {
          try {
            switch (code) {
              case 1:
              case 2:
              case 3:
              case 5:
              case 6:
              case 7:
              case 9:
              case 11:
              case 12:
              case 13:
                break thirdDone;
              case 4:
                break thirdForFour;
              case 8:
                break thirdForEight;
              case 10:
                break;
              default:
                args[2] = lookupString(905955840 + (char) -1682, 905955840 + (char) -13751, (int) seed);
                break thirdDone;
            }
          } catch (IllegalArgumentException e) {
            throw unwrap(e);
          }
          args[2] = lookupString(905955840 + (char) -1693, -905955840 + -(char) -9896, (int) seed);
          break thirdDone;
        }
        args[2] = lookupString(905955840 + (char) -1684, -905955840 + -(char) -9934, (int) seed);
        break thirdDone;
      }
      args[2] = lookupString(905955840 + (char) -1683, 905955840 + (char) -17409, (int) seed);
    }
    RuntimeException error;
  built: {
      String message;
      try {
        message = String.format(format, args);
        switch (code) {
          case 1:
          case 2:
          case 3:
          case 5:
          case 6:
          case 7:
          case 9:
          case 11:
          case 12:
          case 13:
            break;
          default:
            error = new IllegalArgumentException(message);
            break built;
        }
      } catch (IllegalArgumentException ex) {
        throw unwrap(ex);
      }
      error = new IllegalStateException(message);
    }
    throw error;
  }

  private static IllegalArgumentException unwrap(IllegalArgumentException e) {
    return e;
  }

  // Decrypts the table entry selected by the arguments and caches it.
  private static String lookupString(int first, int second, int third) {
    int slot;
    int mixedIndex = first ^ third ^ 0x4b86;
    slot = (mixedIndex & '\uffff');
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot]
          .toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 73;
          break;
        case 1:
          shift = 187;
          break;
        case 2:
          shift = 106;
          break;
        case 3:
          shift = 118;
          break;
        case 4:
          shift = 237;
          break;
        case 5:
          shift = 21;
          break;
        case 6:
          shift = 222;
          break;
        case 7:
          shift = 200;
          break;
        case 8:
          shift = 139;
          break;
        case 9:
          shift = 127;
          break;
        case 10:
          shift = 99;
          break;
        case 11:
          shift = 87;
          break;
        case 12:
          shift = 6;
          break;
        case 13:
          shift = 150;
          break;
        case 14:
          shift = 49;
          break;
        case 15:
          shift = 54;
          break;
        case 16:
          shift = 169;
          break;
        case 17:
          shift = 149;
          break;
        case 18:
          shift = 83;
          break;
        case 19:
          shift = 151;
          break;
        case 20:
          shift = 56;
          break;
        case 21:
          shift = 252;
          break;
        case 22:
          shift = 250;
          break;
        case 23:
          shift = 240;
          break;
        case 24:
          shift = 212;
          break;
        case 25:
          shift = 2;
          break;
        case 26:
          shift = 130;
          break;
        case 27:
          shift = 203;
          break;
        case 28:
          shift = 16;
          break;
        case 29:
          shift = 143;
          break;
        case 30:
          shift = 234;
          break;
        case 31:
          shift = 102;
          break;
        case 32:
          shift = 63;
          break;
        case 33:
          shift = 245;
          break;
        case 34:
          shift = 145;
          break;
        case 35:
          shift = 221;
          break;
        case 36:
          shift = 24;
          break;
        case 37:
          shift = 231;
          break;
        case 38:
          shift = 84;
          break;
        case 39:
          shift = 135;
          break;
        case 40:
          shift = 197;
          break;
        case 41:
          shift = 185;
          break;
        case 42:
          shift = 158;
          break;
        case 43:
          shift = 26;
          break;
        case 44:
          shift = 103;
          break;
        case 45:
          shift = 244;
          break;
        case 46:
          shift = 27;
          break;
        case 47:
          shift = 82;
          break;
        case 48:
          shift = 77;
          break;
        case 49:
          shift = 119;
          break;
        case 50:
          shift = 86;
          break;
        case 51:
          shift = 79;
          break;
        case 52:
          shift = 157;
          break;
        case 53:
          shift = 183;
          break;
        case 54:
          shift = 43;
          break;
        case 55:
          shift = 141;
          break;
        case 56:
          shift = 52;
          break;
        case 57:
          shift = 20;
          break;
        case 58:
          shift = 170;
          break;
        case 59:
          shift = 132;
          break;
        case 60:
          shift = 66;
          break;
        case 61:
          shift = 176;
          break;
        case 62:
          shift = 18;
          break;
        case 63:
          shift = 51;
          break;
        case 64:
          shift = 59;
          break;
        case 65:
          shift = 191;
          break;
        case 66:
          shift = 160;
          break;
        case 67:
          shift = 155;
          break;
        case 68:
          shift = 159;
          break;
        case 69:
          shift = 167;
          break;
        case 70:
          shift = 15;
          break;
        case 71:
          shift = 129;
          break;
        case 72:
          shift = 142;
          break;
        case 73:
          shift = 12;
          break;
        case 74:
          shift = 181;
          break;
        case 75:
          shift = 40;
          break;
        case 76:
          shift = 120;
          break;
        case 77:
          shift = 113;
          break;
        case 78:
          shift = 131;
          break;
        case 79:
          shift = 75;
          break;
        case 80:
          shift = 224;
          break;
        case 81:
          shift = 242;
          break;
        case 82:
          shift = 112;
          break;
        case 83:
          shift = 201;
          break;
        case 84:
          shift = 180;
          break;
        case 85:
          shift = 13;
          break;
        case 86:
          shift = 78;
          break;
        case 87:
          shift = 14;
          break;
        case 88:
          shift = 11;
          break;
        case 89:
          shift = 230;
          break;
        case 90:
          shift = 137;
          break;
        case 91:
          shift = 60;
          break;
        case 92:
          shift = 138;
          break;
        case 93:
          shift = 144;
          break;
        case 94:
          shift = 98;
          break;
        case 95:
          shift = 228;
          break;
        case 96:
          shift = 36;
          break;
        case 97:
          shift = 161;
          break;
        case 98:
          shift = 136;
          break;
        case 99:
          shift = 124;
          break;
        case 100:
          shift = 140;
          break;
        case 101:
          shift = 7;
          break;
        case 102:
          shift = 57;
          break;
        case 103:
          shift = 173;
          break;
        case 104:
          shift = 171;
          break;
        case 105:
          shift = 65;
          break;
        case 106:
          shift = 223;
          break;
        case 107:
          shift = 95;
          break;
        case 108:
          shift = 42;
          break;
        case 109:
          shift = 215;
          break;
        case 110:
          shift = 53;
          break;
        case 111:
          shift = 249;
          break;
        case 112:
          shift = 227;
          break;
        case 113:
          shift = 48;
          break;
        case 114:
          shift = 239;
          break;
        case 115:
          shift = 226;
          break;
        case 116:
          shift = 251;
          break;
        case 117:
          shift = 233;
          break;
        case 118:
          shift = 254;
          break;
        case 119:
          shift = 210;
          break;
        case 120:
          shift = 209;
          break;
        case 121:
          shift = 172;
          break;
        case 122:
          shift = 213;
          break;
        case 123:
          shift = 147;
          break;
        case 124:
          shift = 62;
          break;
        case 125:
          shift = 71;
          break;
        case 126:
          shift = 107;
          break;
        case 127:
          shift = 178;
          break;
        case 128:
          shift = 105;
          break;
        case 129:
          shift = 196;
          break;
        case 130:
          shift = 179;
          break;
        case 131:
          shift = 46;
          break;
        case 132:
          shift = 253;
          break;
        case 133:
          shift = 148;
          break;
        case 134:
          shift = 68;
          break;
        case 135:
          shift = 199;
          break;
        case 136:
          shift = 1;
          break;
        case 137:
          shift = 101;
          break;
        case 138:
          shift = 214;
          break;
        case 139:
          shift = 97;
          break;
        case 140:
          shift = 117;
          break;
        case 141:
          shift = 134;
          break;
        case 142:
          shift = 81;
          break;
        case 143:
          shift = 96;
          break;
        case 144:
          shift = 204;
          break;
        case 145:
          shift = 55;
          break;
        case 146:
          shift = 133;
          break;
        case 147:
          shift = 146;
          break;
        case 148:
          shift = 162;
          break;
        case 149:
          shift = 115;
          break;
        case 150:
          shift = 100;
          break;
        case 151:
          shift = 154;
          break;
        case 152:
          shift = 216;
          break;
        case 153:
          shift = 184;
          break;
        case 154:
          shift = 232;
          break;
        case 155:
          shift = 190;
          break;
        case 156:
          shift = 19;
          break;
        case 157:
          shift = 92;
          break;
        case 158:
          shift = 85;
          break;
        case 159:
          shift = 28;
          break;
        case 160:
          shift = 206;
          break;
        case 161:
          shift = 177;
          break;
        case 162:
          shift = 109;
          break;
        case 163:
          shift = 25;
          break;
        case 164:
          shift = 94;
          break;
        case 165:
          shift = 205;
          break;
        case 166:
          shift = 80;
          break;
        case 167:
          shift = 5;
          break;
        case 168:
          shift = 211;
          break;
        case 169:
          shift = 217;
          break;
        case 170:
          shift = 29;
          break;
        case 171:
          shift = 91;
          break;
        case 172:
          shift = 128;
          break;
        case 173:
          shift = 156;
          break;
        case 174:
          shift = 41;
          break;
        case 175:
          shift = 0;
          break;
        case 176:
          shift = 241;
          break;
        case 177:
          shift = 89;
          break;
        case 178:
          shift = 50;
          break;
        case 179:
          shift = 188;
          break;
        case 180:
          shift = 235;
          break;
        case 181:
          shift = 186;
          break;
        case 182:
          shift = 121;
          break;
        case 183:
          shift = 90;
          break;
        case 184:
          shift = 44;
          break;
        case 185:
          shift = 38;
          break;
        case 186:
          shift = 123;
          break;
        case 187:
          shift = 45;
          break;
        case 188:
          shift = 166;
          break;
        case 189:
          shift = 35;
          break;
        case 190:
          shift = 248;
          break;
        case 191:
          shift = 37;
          break;
        case 192:
          shift = 182;
          break;
        case 193:
          shift = 10;
          break;
        case 194:
          shift = 72;
          break;
        case 195:
          shift = 255;
          break;
        case 196:
          shift = 31;
          break;
        case 197:
          shift = 111;
          break;
        case 198:
          shift = 8;
          break;
        case 199:
          shift = 163;
          break;
        case 200:
          shift = 58;
          break;
        case 201:
          shift = 47;
          break;
        case 202:
          shift = 192;
          break;
        case 203:
          shift = 238;
          break;
        case 204:
          shift = 23;
          break;
        case 205:
          shift = 189;
          break;
        case 206:
          shift = 61;
          break;
        case 207:
          shift = 168;
          break;
        case 208:
          shift = 126;
          break;
        case 209:
          shift = 202;
          break;
        case 210:
          shift = 67;
          break;
        case 211:
          shift = 3;
          break;
        case 212:
          shift = 70;
          break;
        case 213:
          shift = 198;
          break;
        case 214:
          shift = 104;
          break;
        case 215:
          shift = 4;
          break;
        case 216:
          shift = 64;
          break;
        case 217:
          shift = 116;
          break;
        case 218:
          shift = 108;
          break;
        case 219:
          shift = 153;
          break;
        case 220:
          shift = 208;
          break;
        case 221:
          shift = 33;
          break;
        case 222:
          shift = 9;
          break;
        case 223:
          shift = 165;
          break;
        case 224:
          shift = 122;
          break;
        case 225:
          shift = 220;
          break;
        case 226:
          shift = 114;
          break;
        case 227:
          shift = 30;
          break;
        case 228:
          shift = 152;
          break;
        case 229:
          shift = 193;
          break;
        case 230:
          shift = 247;
          break;
        case 231:
          shift = 175;
          break;
        case 232:
          shift = 246;
          break;
        case 233:
          shift = 110;
          break;
        case 234:
          shift = 88;
          break;
        case 235:
          shift = 69;
          break;
        case 236:
          shift = 76;
          break;
        case 237:
          shift = 164;
          break;
        case 238:
          shift = 39;
          break;
        case 239:
          shift = 22;
          break;
        case 240:
          shift = 207;
          break;
        case 241:
          shift = 229;
          break;
        case 242:
          shift = 194;
          break;
        case 243:
          shift = 93;
          break;
        case 244:
          shift = 32;
          break;
        case 245:
          shift = 195;
          break;
        case 246:
          shift = 174;
          break;
        case 247:
          shift = 17;
          break;
        case 248:
          shift = 219;
          break;
        case 249:
          shift = 243;
          break;
        case 250:
          shift = 225;
          break;
        case 251:
          shift = 236;
          break;
        case 252:
          shift = 34;
          break;
        case 253:
          shift = 125;
          break;
        case 254:
          shift = 218;
          break;
        default:
          shift = 74;
          break;
      }
      int offset = shift;
      int mixed;
      int evenKey = ((mixed = second ^ third) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int position = index;
        char ch = chars[position];
        if (parity == 0) {
          chars[position] = (char) (ch ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[position] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
