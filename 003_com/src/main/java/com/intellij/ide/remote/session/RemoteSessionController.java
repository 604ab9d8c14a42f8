package com.intellij.ide.remote.session;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.ide.remote.DialogCallbacks;
import com.intellij.ide.remote.Item;
import com.intellij.ide.consent.ActionCallback2;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.Context;
import com.intellij.ide.dialog.ExitResult;
import com.intellij.ide.remote.dialog.ViewModel;
import com.intellij.ide.statistics.events.ActionRequest;
import com.intellij.assets.model.Asset;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class RemoteSessionController extends RemoteModelProxy implements JsonVisitor {
  private static final Logger logger;
  @NotNull
  private final AbstractRemoteService sessionState;
  private final Map<Item, Handle> handlers;
  private final ViewModel viewModel;
  private final ActionCallback2 clientContext;
  private final Executor appExecutor = AppExecutorUtil.getAppExecutorService();
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the string table consumed by decodeString3.
  static {
    String[] decoded = new String[10];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char chunkLength = '+';
    int offset = -1;
    int seed = 49;
    boolean secondPart = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 26;
            break;
          case 1:
            mask = 118;
            break;
          case 2:
            mask = 45;
            break;
          case 3:
            mask = 60;
            break;
          case 4:
            mask = 122;
            break;
          case 5:
            mask = 14;
            break;
          default:
            mask = 76;
            break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (secondPart) {
        break;
      }
      secondPart = true;
      packed = "";
      packedLength = packed.length();
      chunkLength = '\u0006';
      offset = -1;
      seed = 10;
    }
    encodedStrings = decoded;
    decodedStrings = new String[10];
    logger = Logger.getInstance(RemoteSessionController.class);
  }

  RemoteSessionController(long flags, @NotNull AbstractRemoteService sessionState, @NotNull ActionCallback2 clientContext,
      @NotNull ViewModel viewModel, @NotNull Map handlers) throws IllegalAccessException {
    super((Context) ModelReflection.field(-4773326949229069337L, flags).get(null), flags ^ 0xf481289f580L);
    try {
      this.sessionState = sessionState;
      this.handlers = handlers;
      this.viewModel = viewModel;
      this.clientContext = clientContext;
      Object[] initArgs = ModelReflection.args(flags ^ 0x53d57a56bad5L);
      Method init = ModelReflection.method(-4864805004582765411L, flags);
      try {
        init.invoke(this, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      initArgs = ModelReflection.args(flags ^ 0x682d91c6b2bdL);
      init = ModelReflection.method(-4864051353966342321L, flags);
      try {
        init.invoke(this, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void refresh(long flags) {
    try {
      long argKey = flags ^ 0x78e2a1c161aL;
      Object target = ModelReflection.field(-632233303057526914L, flags).get(this);
      Object[] callArgs = ModelReflection.args(argKey, null);
      Method call = ModelReflection.method(-747623483792555677L, flags);
      try {
        call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void applySettings(long flags) {
    try {
      Object[] callArgs = ModelReflection.args(ModelReflection.field(-5098150147662036616L, flags).get(this), true, null,
          flags ^ 0x794017ee4794L);
      Method call = ModelReflection.method(-4928252574785556118L, flags);
      try {
        call.invoke(null, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void processPending(long flags) {
    try {
      long readyKey = flags ^ 0x73926e92e8aaL;
      long prepareKey = flags ^ 0x5addf0762e2fL;
      long processKey = flags ^ 0x11eb8d65c90aL;
      int mode = Flags.mode();
      ViewModel model = (ViewModel) ModelReflection.field(-5068618707684824823L, flags).get(this);
      if (mode != 0) {
        Object[] callArgs = ModelReflection.args(readyKey);
        Method call = ModelReflection.method(-5067628951799899516L, flags);
        boolean ready;
        try {
          ready = (Boolean) call.invoke(model, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!ready) {
          return;
        }
        Object preparer = ModelReflection.field(-5068588267009162769L, flags).get(this);
        callArgs = ModelReflection.args(prepareKey);
        call = ModelReflection.method(-4969365343047770465L, flags);
        try {
          call.invoke(preparer, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        model = (ViewModel) ModelReflection.field(-5068618707684824823L, flags).get(this);
      }
      Object[] processArgs = ModelReflection.args(processKey);
      Method process = ModelReflection.method(-5067413778260397626L, flags);
      try {
        process.invoke(model, processArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void openLink(long flags) {
    try {
      Object target = ModelReflection.field(-1642435127397380928L, flags).get(this);
      Object[] callArgs = ModelReflection.args((Runnable) () -> {
        try {
          long key = 43900471933279L;
          long urlKey = key ^ 0x65b98d5f29eaL;
          try {
            Object[] urlArgs = ModelReflection.args(urlKey);
            Method urlCall = ModelReflection.method(-520471422485517169L, key);
            String url;
            try {
              url = (String) urlCall.invoke(null, urlArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            BrowserUtil.browse(url);
          } catch (Exception e) {
            ((Logger) ModelReflection.field(-402406116331912219L, key).get(null)).error(e);
          }
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      });
      Method call = ModelReflection.method(-1694020117604432868L, flags);
      try {
        call.invoke(target, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private void resolveItem(long flags) {
    try {
      long argKey = flags ^ 0x2496bc422f18L;
      Object source = ModelReflection.field(481562581470500367L, flags).get(this);
      Object[] callArgs = ModelReflection.args(argKey);
      Method call = ModelReflection.method(354310622317434669L, flags);
      Item item;
      try {
        item = (Item) call.invoke(source, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object result = item;
      if (flags >= 0L) {
        if (result == null) {
          return;
        }
        Object handlerMap = ModelReflection.field(481623295259094913L, flags).get(this);
        callArgs = ModelReflection.args(item);
        call = ModelReflection.method(311676972752709981L, flags);
        try {
          result = call.invoke(handlerMap, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean known = (Boolean) result;
      if (known) {
        return;
      }
      throw new IllegalStateException(decodeString3(41435141, 41441059, (int) flags));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private void reloadItems(long flags) {
    try {
      long firstLookupKey = flags ^ 0x7400125b7734L;
      long propertyKey = flags ^ 0x4758bad02727L;
      long secondLookupKey = flags ^ 0x729fd01f5506L;
      long handlerFactoryKey = flags ^ 0x78e09208da41L;
      long selectionKey = flags ^ 0x1f6e57d22770L;
      long pairListenerKey = flags ^ 0x7351d8e35834L;
      long requestListenerKey = flags ^ 0x349ad0d8b438L;
      long preferredKey = flags ^ 0x41117e6d5cdaL;
      long exitResultKey = flags ^ 0x2db76015b607L;
      long handleLookupKey = flags ^ 0x565c2ea9db7eL;
      long exitPropertyKey = flags ^ 0x4758bad02727L;
      long contextListenerKey = flags ^ 0x349ad0d8b438L;
      long registerKey = flags ^ 0x7de145b38ef2L;

      Object firstProperty = ModelReflection.field(1119956187618540487L, flags).get(null);
      Object source = ModelReflection.field(1064686339053876865L, flags).get(this);
      Object[] callArgs = ModelReflection.args(firstLookupKey);
      Method call = ModelReflection.method(899160942093011612L, flags);
      Object rawValue;
      try {
        rawValue = call.invoke(source, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = ModelReflection.args(rawValue);
      call = ModelReflection.method(1118520505545426040L, flags);
      Object convertedValue;
      try {
        convertedValue = call.invoke(null, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = ModelReflection.args(propertyKey, firstProperty, convertedValue);
      call = ModelReflection.method(906298673919915766L, flags);
      try {
        call.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      int mode = Flags.mode();
      Object secondProperty = ModelReflection.field(1118357159629047524L, flags).get(null);
      source = ModelReflection.field(1064686339053876865L, flags).get(this);
      callArgs = ModelReflection.args(secondLookupKey);
      call = ModelReflection.method(906098348646325422L, flags);
      try {
        rawValue = call.invoke(source, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = ModelReflection.args(rawValue);
      call = ModelReflection.method(1118520505545426040L, flags);
      try {
        convertedValue = call.invoke(null, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = ModelReflection.args(propertyKey, secondProperty, convertedValue);
      call = ModelReflection.method(906298673919915766L, flags);
      try {
        call.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      callArgs = ModelReflection.args(ModelReflection.field(1064959746396507279L, flags).get(null),
          ModelReflection.field(1064983348035116536L, flags).get(null), handlerFactoryKey,
          (Function<Item, Handle>) item -> {
            try {
              long key = 10631176134683L;
              long refreshKey = key ^ 0x647e6e7b8005L;
              int lambdaMode = Flags.mode();
              Object handlerSource = ModelReflection.field(2533283769368611334L, key).get(this);
              Object[] lambdaArgs = ModelReflection.args(item);
              Method lambdaCall = ModelReflection.method(2425479295952165989L, key);
              Object found;
              try {
                found = lambdaCall.invoke(handlerSource, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Handle handle = (Handle) found;
              if (lambdaMode == 0) {
                return handle;
              }
              if (handle instanceof FlagHolder) {
                FlagHolder holder = (FlagHolder) handle;
                lambdaArgs = ModelReflection.args(refreshKey);
                lambdaCall = ModelReflection.method(2535428866493443972L, key);
                try {
                  lambdaCall.invoke(holder, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              return handle;
            } catch (Throwable t) {
              throw rethrowUnchecked(t);
            }
          });
      call = ModelReflection.method(1108087124854730116L, flags);
      try {
        call.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      source = ModelReflection.field(1064786186469072487L, flags).get(this);
      callArgs = ModelReflection.args(selectionKey);
      call = ModelReflection.method(901555944430821189L, flags);
      Item selected;
      try {
        selected = (Item) call.invoke(source, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean markEmpty;
      if (mode != 0 && selected == null) {
        markEmpty = true;
      } else {
        Object holderValue = selected;
        if (mode != 0) {
          Object handlerMap = ModelReflection.field(1064866210713741289L, flags).get(this);
          callArgs = ModelReflection.args(selected);
          call = ModelReflection.method(884441200824234378L, flags);
          try {
            holderValue = call.invoke(handlerMap, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        FlagHolder holder = (FlagHolder) holderValue;
        callArgs = ModelReflection.args(ModelReflection.field(1118162069372036140L, flags).get(null),
            ModelReflection.field(1121167905967367031L, flags).get(null), pairListenerKey,
            (Consumer<Pair>) pair -> {
              try {
                long key = 54886517580606L;
                long checkKey = key ^ 0x26da52c8ac97L;
                long valueKey = key ^ 0x7ab0a677939eL;
                long updateKey = key ^ 0x5d1f105a09edL;
                Holder first = (Holder) pair.first;
                int lambdaMode = Flags.mode();
                Asset second = (Asset) pair.second;
                Flags state = (Flags) ModelReflection.field(2402728650427929964L, key).get(null);
                boolean present;
                if (lambdaMode == 0) {
                  present = first != null || second != null;
                } else {
                  Object[] lambdaArgs = ModelReflection.args(checkKey);
                  Method lambdaCall = ModelReflection.method(2399494951352926572L, key);
                  boolean skipValue;
                  try {
                    skipValue = (Boolean) lambdaCall.invoke(first, lambdaArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (skipValue) {
                    present = second != null;
                  } else {
                    lambdaArgs = ModelReflection.args(valueKey);
                    lambdaCall = ModelReflection.method(2400112620740406819L, key);
                    Object value;
                    try {
                      value = lambdaCall.invoke(first, lambdaArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    present = value != null || second != null;
                  }
                }
                Object[] updateArgs = ModelReflection.args(updateKey, state, Boolean.valueOf(present));
                Method update = ModelReflection.method(2475233290591492156L, key);
                try {
                  update.invoke(this, updateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrowUnchecked(t);
              }
            });
        call = ModelReflection.method(1112103789675837486L, flags);
        try {
          call.invoke(holder, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        callArgs = ModelReflection.args(requestListenerKey, ModelReflection.field(1122054835885315490L, flags).get(null),
            (Consumer<ActionRequest>) request -> {
              try {
                long key = 6754792799733L;
                Object[] lambdaArgs = ModelReflection.args(key ^ 0x6ad0ea3e5726L,
                    ModelReflection.field(9192826942269318563L, key).get(null), request);
                Method lambdaCall = ModelReflection.method(8976514495602558711L, key);
                try {
                  lambdaCall.invoke(this, lambdaArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable t) {
                throw rethrowUnchecked(t);
              }
            });
        call = ModelReflection.method(1124839607555874456L, flags);
        try {
          call.invoke(holder, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        markEmpty = flags > 0L && mode == 0;
      }
      if (markEmpty) {
        callArgs = ModelReflection.args(propertyKey, ModelReflection.field(1122010649118063526L, flags).get(null),
            Boolean.valueOf(true));
        call = ModelReflection.method(906298673919915766L, flags);
        try {
          call.invoke(this, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      source = ModelReflection.field(1064866210713741289L, flags).get(this);
      callArgs = ModelReflection.noArgs();
      call = ModelReflection.method(865830362387995225L, flags);
      try {
        rawValue = call.invoke(source, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = ModelReflection.args(rawValue);
      call = ModelReflection.method(1065071303639581067L, flags);
      List items;
      try {
        items = (List) call.invoke(null, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = ModelReflection.args(propertyKey, ModelReflection.field(1062883469450919800L, flags).get(null), items);
      call = ModelReflection.method(906298673919915766L, flags);
      try {
        call.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      source = ModelReflection.field(1064786186469072487L, flags).get(this);
      callArgs = ModelReflection.args(preferredKey);
      call = ModelReflection.method(1129766462959953521L, flags);
      Item preferred;
      try {
        preferred = (Item) call.invoke(source, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags >= 0L && mode != 0 && preferred == null) {
        preferred = selected;
      }
      if (flags >= 0L) {
        if (preferred == null) {
          Object candidate = items;
          if (mode != 0) {
            callArgs = ModelReflection.noArgs();
            call = ModelReflection.method(912308858004386786L, flags);
            boolean empty;
            try {
              empty = (Boolean) call.invoke(items, callArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (empty) {
              candidate = null;
            } else {
              callArgs = ModelReflection.args(0);
              call = ModelReflection.method(905574810735895229L, flags);
              try {
                candidate = call.invoke(items, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          preferred = (Item) candidate;
        }
        callArgs = ModelReflection.args(propertyKey, ModelReflection.field(1064983348035116536L, flags).get(null),
            preferred);
        call = ModelReflection.method(906298673919915766L, flags);
        try {
          call.invoke(this, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      source = ModelReflection.field(1064786186469072487L, flags).get(this);
      callArgs = ModelReflection.args(exitResultKey);
      call = ModelReflection.method(1062963284776997215L, flags);
      ExitResult exitResult;
      try {
        exitResult = (ExitResult) call.invoke(source, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = ModelReflection.args(handleLookupKey, ModelReflection.field(1064959746396507279L, flags).get(null));
      call = ModelReflection.method(898822792047555230L, flags);
      Handle resolvedHandle;
      try {
        resolvedHandle = (Handle) call.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean holdsFlags = mode != 0;
      if (flags > 0L) {
        if (mode == 0) {
          return;
        }
        holdsFlags = resolvedHandle instanceof FlagHolder;
      }
      if (holdsFlags) {
        FlagHolder handleHolder = (FlagHolder) resolvedHandle;
        callArgs = ModelReflection.args(exitPropertyKey, ModelReflection.field(1108746646075434136L, flags).get(null),
            exitResult);
        call = ModelReflection.method(1125228565226513363L, flags);
        try {
          call.invoke(handleHolder, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      callArgs = ModelReflection.args(contextListenerKey, ModelReflection.field(1122216586383951080L, flags).get(null),
          (Consumer<ActionContext>) context -> {
            try {
              long key = 77502999108255L;
              Object[] lambdaArgs = ModelReflection.args(key ^ 0x27ee64f38e11L,
                  ModelReflection.field(1736188615133883520L, key).get(null),
                  (Supplier<Context>) () -> {
                    try {
                      return (Context) ModelReflection.field(7783587569107216930L, 39895221431948L).get(null);
                    } catch (Throwable t) {
                      throw rethrowUnchecked(t);
                    }
                  });
              Method lambdaCall = ModelReflection.method(1799221106953624806L, key);
              try {
                lambdaCall.invoke(context, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object handlerSource = ModelReflection.field(1849932697917173890L, key).get(this);
              lambdaArgs = ModelReflection.noArgs();
              lambdaCall = ModelReflection.method(1962099280243069075L, key);
              Collection registered;
              try {
                registered = (Collection) lambdaCall.invoke(handlerSource, lambdaArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              registered.forEach((Consumer<Handle>) handle -> {
                try {
                  long innerKey = 131260024058921L;
                  Object[] innerArgs = ModelReflection.args(innerKey ^ 0x1b9508235efaL,
                      ModelReflection.field(8525233587908574517L, innerKey).get(null), context);
                  Method innerCall = ModelReflection.method(8521023416571107854L, innerKey);
                  try {
                    innerCall.invoke(handle, innerArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable t) {
                  throw rethrowUnchecked(t);
                }
              });
            } catch (Throwable t) {
              throw rethrowUnchecked(t);
            }
          });
      call = ModelReflection.method(896259835580940841L, flags);
      try {
        call.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      callArgs = ModelReflection.args(registerKey, this, ModelReflection.field(1064686339053876865L, flags).get(this));
      call = ModelReflection.method(1064640025438402748L, flags);
      try {
        call.invoke(null, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  public void showDocumentation(long flags) {
    try {
      long callbacksKey = flags ^ 0x67867ee51a4fL;
      long itemKey = flags ^ 0x4b35694f9daL;
      long sameItemKey = flags ^ 0xe3b884254fcL;
      long urlKey = flags ^ 0x12352db276eaL;
      int mode = Flags.mode();
      Object source = ModelReflection.field(3198866219514512523L, flags).get(this);
      Object[] callArgs = ModelReflection.args(callbacksKey);
      Method call = ModelReflection.method(3325170023002120130L, flags);
      DialogCallbacks callbacks;
      try {
        callbacks = (DialogCallbacks) call.invoke(source, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      callArgs = ModelReflection.args(itemKey, ModelReflection.field(3198618246444744540L, flags).get(null));
      call = ModelReflection.method(3376873430228521018L, flags);
      Object itemValue;
      try {
        itemValue = call.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Item item = (Item) itemValue;
      callArgs = ModelReflection.args(item, sameItemKey);
      call = ModelReflection.method(3199100287133940339L, flags);
      boolean sameItem;
      try {
        sameItem = (Boolean) call.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (mode != 0) {
        sameItem = !sameItem;
      }
      callArgs = ModelReflection.args(item, sameItem, urlKey);
      call = ModelReflection.method(3325093334988872912L, flags);
      String url;
      try {
        url = (String) call.invoke(callbacks, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BrowserUtil.browse(url);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  private boolean isSameItem(@NotNull Item other, long flags) {
    try {
      long argKey = flags ^ 0x43baa7ad5128L;
      Object source = ModelReflection.field(8691592902373287999L, flags).get(this);
      Object[] callArgs = ModelReflection.args(argKey);
      Method call = ModelReflection.method(8852568947955837213L, flags);
      Item current;
      try {
        current = (Item) call.invoke(source, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return other.equals(current);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  // Decodes and caches one entry of the string table.
  private static String decodeString3(int id, int seed, int key) {
    int index = (id ^ key ^ 0x4599) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 146; break;
        case 1: shift = 237; break;
        case 2: shift = 126; break;
        case 3: shift = 57; break;
        case 4: shift = 251; break;
        case 5: shift = 78; break;
        case 6: shift = 243; break;
        case 7: shift = 216; break;
        case 8: shift = 61; break;
        case 9: shift = 111; break;
        case 10: shift = 37; break;
        case 11: shift = 249; break;
        case 12: shift = 245; break;
        case 13: shift = 219; break;
        case 14: shift = 46; break;
        case 15: shift = 206; break;
        case 16: shift = 7; break;
        case 17: shift = 123; break;
        case 18: shift = 174; break;
        case 19: shift = 235; break;
        case 20: shift = 109; break;
        case 21: shift = 187; break;
        case 22: shift = 254; break;
        case 23: shift = 133; break;
        case 24: shift = 58; break;
        case 25: shift = 239; break;
        case 26: shift = 210; break;
        case 27: shift = 242; break;
        case 28: shift = 127; break;
        case 29: shift = 178; break;
        case 30: shift = 220; break;
        case 31: shift = 135; break;
        case 32: shift = 217; break;
        case 33: shift = 225; break;
        case 34: shift = 232; break;
        case 35: shift = 90; break;
        case 36: shift = 68; break;
        case 37: shift = 70; break;
        case 38: shift = 240; break;
        case 39: shift = 8; break;
        case 40: shift = 149; break;
        case 41: shift = 197; break;
        case 42: shift = 198; break;
        case 43: shift = 158; break;
        case 44: shift = 28; break;
        case 45: shift = 103; break;
        case 46: shift = 201; break;
        case 47: shift = 12; break;
        case 48: shift = 53; break;
        case 49: shift = 180; break;
        case 50: shift = 77; break;
        case 51: shift = 160; break;
        case 52: shift = 100; break;
        case 53: shift = 81; break;
        case 54: shift = 67; break;
        case 55: shift = 196; break;
        case 56: shift = 238; break;
        case 57: shift = 148; break;
        case 58: shift = 151; break;
        case 59: shift = 132; break;
        case 60: shift = 97; break;
        case 61: shift = 142; break;
        case 62: shift = 75; break;
        case 63: shift = 124; break;
        case 64: shift = 188; break;
        case 65: shift = 202; break;
        case 66: shift = 125; break;
        case 67: shift = 215; break;
        case 68: shift = 98; break;
        case 69: shift = 19; break;
        case 70: shift = 117; break;
        case 71: shift = 191; break;
        case 72: shift = 86; break;
        case 73: shift = 166; break;
        case 74: shift = 119; break;
        case 75: shift = 13; break;
        case 76: shift = 110; break;
        case 77: shift = 71; break;
        case 78: shift = 95; break;
        case 79: shift = 17; break;
        case 80: shift = 10; break;
        case 81: shift = 39; break;
        case 82: shift = 194; break;
        case 83: shift = 85; break;
        case 84: shift = 94; break;
        case 85: shift = 140; break;
        case 86: shift = 162; break;
        case 87: shift = 229; break;
        case 88: shift = 143; break;
        case 89: shift = 9; break;
        case 90: shift = 141; break;
        case 91: shift = 18; break;
        case 92: shift = 15; break;
        case 93: shift = 101; break;
        case 94: shift = 59; break;
        case 95: shift = 47; break;
        case 96: shift = 80; break;
        case 97: shift = 181; break;
        case 98: shift = 246; break;
        case 99: shift = 226; break;
        case 100: shift = 138; break;
        case 101: shift = 115; break;
        case 102: shift = 164; break;
        case 103: shift = 56; break;
        case 104: shift = 44; break;
        case 105: shift = 156; break;
        case 106: shift = 87; break;
        case 107: shift = 34; break;
        case 108: shift = 244; break;
        case 109: shift = 120; break;
        case 110: shift = 155; break;
        case 111: shift = 25; break;
        case 112: shift = 190; break;
        case 113: shift = 91; break;
        case 114: shift = 222; break;
        case 115: shift = 62; break;
        case 116: shift = 195; break;
        case 117: shift = 27; break;
        case 118: shift = 24; break;
        case 119: shift = 35; break;
        case 120: shift = 106; break;
        case 121: shift = 38; break;
        case 122: shift = 176; break;
        case 123: shift = 65; break;
        case 124: shift = 33; break;
        case 125: shift = 192; break;
        case 126: shift = 40; break;
        case 127: shift = 30; break;
        case 128: shift = 48; break;
        case 129: shift = 72; break;
        case 130: shift = 145; break;
        case 131: shift = 179; break;
        case 132: shift = 228; break;
        case 133: shift = 224; break;
        case 134: shift = 175; break;
        case 135: shift = 204; break;
        case 136: shift = 159; break;
        case 137: shift = 66; break;
        case 138: shift = 218; break;
        case 139: shift = 199; break;
        case 140: shift = 42; break;
        case 141: shift = 137; break;
        case 142: shift = 2; break;
        case 143: shift = 64; break;
        case 144: shift = 154; break;
        case 145: shift = 147; break;
        case 146: shift = 236; break;
        case 147: shift = 36; break;
        case 148: shift = 49; break;
        case 149: shift = 209; break;
        case 150: shift = 92; break;
        case 151: shift = 74; break;
        case 152: shift = 170; break;
        case 153: shift = 114; break;
        case 154: shift = 99; break;
        case 155: shift = 189; break;
        case 156: shift = 173; break;
        case 157: shift = 134; break;
        case 158: shift = 252; break;
        case 159: shift = 214; break;
        case 160: shift = 255; break;
        case 161: shift = 221; break;
        case 162: shift = 79; break;
        case 163: shift = 43; break;
        case 164: shift = 4; break;
        case 165: shift = 211; break;
        case 166: shift = 22; break;
        case 167: shift = 6; break;
        case 168: shift = 241; break;
        case 169: shift = 233; break;
        case 170: shift = 205; break;
        case 171: shift = 76; break;
        case 172: shift = 203; break;
        case 173: shift = 212; break;
        case 174: shift = 32; break;
        case 175: shift = 223; break;
        case 176: shift = 51; break;
        case 177: shift = 227; break;
        case 178: shift = 26; break;
        case 179: shift = 139; break;
        case 180: shift = 45; break;
        case 181: shift = 234; break;
        case 182: shift = 52; break;
        case 183: shift = 171; break;
        case 184: shift = 130; break;
        case 185: shift = 60; break;
        case 186: shift = 122; break;
        case 187: shift = 1; break;
        case 188: shift = 177; break;
        case 189: shift = 93; break;
        case 190: shift = 213; break;
        case 191: shift = 167; break;
        case 192: shift = 5; break;
        case 193: shift = 168; break;
        case 194: shift = 129; break;
        case 195: shift = 96; break;
        case 196: shift = 157; break;
        case 197: shift = 69; break;
        case 198: shift = 186; break;
        case 199: shift = 161; break;
        case 200: shift = 16; break;
        case 201: shift = 131; break;
        case 202: shift = 50; break;
        case 203: shift = 14; break;
        case 204: shift = 105; break;
        case 205: shift = 83; break;
        case 206: shift = 169; break;
        case 207: shift = 55; break;
        case 208: shift = 23; break;
        case 209: shift = 152; break;
        case 210: shift = 3; break;
        case 211: shift = 41; break;
        case 212: shift = 113; break;
        case 213: shift = 230; break;
        case 214: shift = 163; break;
        case 215: shift = 193; break;
        case 216: shift = 82; break;
        case 217: shift = 84; break;
        case 218: shift = 118; break;
        case 219: shift = 102; break;
        case 220: shift = 54; break;
        case 221: shift = 153; break;
        case 222: shift = 31; break;
        case 223: shift = 200; break;
        case 224: shift = 121; break;
        case 225: shift = 29; break;
        case 226: shift = 183; break;
        case 227: shift = 89; break;
        case 228: shift = 112; break;
        case 229: shift = 73; break;
        case 230: shift = 20; break;
        case 231: shift = 104; break;
        case 232: shift = 107; break;
        case 233: shift = 182; break;
        case 234: shift = 21; break;
        case 235: shift = 150; break;
        case 236: shift = 184; break;
        case 237: shift = 116; break;
        case 238: shift = 231; break;
        case 239: shift = 0; break;
        case 240: shift = 185; break;
        case 241: shift = 63; break;
        case 242: shift = 108; break;
        case 243: shift = 144; break;
        case 244: shift = 208; break;
        case 245: shift = 136; break;
        case 246: shift = 250; break;
        case 247: shift = 128; break;
        case 248: shift = 165; break;
        case 249: shift = 247; break;
        case 250: shift = 172; break;
        case 251: shift = 88; break;
        case 252: shift = 11; break;
        case 253: shift = 248; break;
        case 254: shift = 253; break;
        default: shift = 207; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
