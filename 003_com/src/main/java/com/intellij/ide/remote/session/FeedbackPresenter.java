package com.intellij.ide.remote.session;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.remote.ActiveReport;
import com.intellij.ide.remote.CancelledException;
import com.intellij.ide.remote.DialogCallbacks;
import com.intellij.ide.remote.SessionComponent;
import com.intellij.ide.remote.SessionInfo;
import com.intellij.ide.consent.FeedbackForm;
import com.intellij.ide.consent.ClientSessionImpl;
import com.intellij.ide.remote.client.SubmissionMode;
import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.ExitResult;
import com.intellij.ide.remote.feedback.ReportData;
import com.intellij.ide.dialog.AssetInfo;
import com.intellij.ide.remote.AssetKind;
import com.intellij.ide.remote.license.CachedAsset;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.FileItem;
import com.intellij.ide.remote.PersistentAssetCache;
import com.intellij.ide.remote.SessionFactory;
import com.intellij.ide.statistics.events.EventGroup;
import com.intellij.ide.statistics.events.RemoteEventLogger;
import com.intellij.assets.model.Asset;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FeedbackPresenter {
  private static final Logger LOG;
  private final List<Consumer<String>> listeners;
  private final @NotNull Backend host;
  private final @NotNull FeedbackForm dataModel;
  private final @NotNull RemoteEventLogger reporter;
  private final @NotNull Runnable closeCallback;
  private @Nullable ExitResult panel;
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // Decodes the string table used by decrypt
  static {
    long seed = 125151908128568L;
    String[] decoded = new String[20];
    int count = 0;
    String data = "";
    int length = "".length();
    char partLength = '\u0018';
    int index = -1;
    int key = 79;
    boolean lastPass = false;
    while (true) {
      index++;
      char[] chars = data.substring(index, index + partLength).toCharArray();
      int j = 0;
      do {
        int mix;
        switch (j % 7) {
          case 0: mix = 23; break;
          case 1: mix = 96; break;
          case 2: mix = 59; break;
          case 3: mix = 35; break;
          case 4: mix = 125; break;
          case 5: mix = 56; break;
          default: mix = 10; break;
        }
        chars[j] = (char) (chars[j] ^ (key ^ mix));
        j++;
      } while (j < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((index += partLength) < length) {
        partLength = data.charAt(index);
        continue;
      }
      if (lastPass) {
        break;
      }
      data = "";
      length = "".length();
      partLength = '\u000f';
      index = -1;
      key = 40;
      lastPass = true;
    }
    ENCODED_STRINGS = decoded;
    DECODED_STRINGS = new String[20];
    LOG = Logger.getInstance(decrypt(-856149240 - -(char) -12625, 856018170 + (char) -5018, (int) seed));
  }

  public FeedbackPresenter(@NotNull long L, @NotNull Backend backend,
                           @NotNull RemoteEventLogger eventLogger, @NotNull Runnable closeCallback) {
    try {
      long l1 = L ^ 0x80f29b59815L;
      this.listeners = new ArrayList();
      this.host = backend;
      Object[] factoryArgs = ModelReflection.args(l1);
      SessionFactory factory = (SessionFactory) invoke(ModelReflection.method(6584491490991202254L, L), backend, factoryArgs);
      this.dataModel = new ClientSessionImpl(factory,
          (ClientContext) ModelReflection.field(6588633171937185365L, L).get(null));
      this.closeCallback = closeCallback;
      this.reporter = eventLogger;
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  public @Nullable ExitResult getPanel(long L) {
    try {
      return (ExitResult) ModelReflection.field(-3784010679050786544L, L).get(this);
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  @NlsSafe
  public @NotNull String getApplicationFullName(long L) {
    try {
      try {
        String fullApplicationName = ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
        return fullApplicationName;
      } catch (IllegalArgumentException z) {
        throw passThrough(z);
      }
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  public @NotNull String getVersionName2(long L) {
    try {
      try {
        String versionName = ApplicationInfoImpl.getShadowInstance().getVersionName();
        return versionName;
      } catch (IllegalArgumentException z) {
        throw passThrough(z);
      }
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  public List createActions(long L) {
    try {
      long l1 = L ^ 0x1f1fc018aa3cL;
      long l2 = L ^ 0x1d2d7cf82af0L;
      long l3 = L ^ 0x64cdd2889c8dL;
      long l4 = L ^ 0x24648ee5e50cL;
      Object[] helpArgs = ModelReflection.args(l1,
          decrypt(-1823707980 - -(char) -7205, 1823707980 - (char) -9864, (int) L), new Object[0]);
      String helpText = (String) invoke(ModelReflection.method(-5230121233936443361L, L), null, helpArgs);
      AbstractAction openHelp = new ActionOpenHelp(this, helpText);
      int flow = FlowGuard.primary();
      Object[] reportArgs = ModelReflection.args(l1,
          decrypt(-1823707980 - -(char) -7206, 1823707980 - (char) -14959, (int) L), new Object[0]);
      String reportText = (String) invoke(ModelReflection.method(-5230121233936443361L, L), null, reportArgs);
      ActionOpenReport openReport = new ActionOpenReport(this, reportText);
      String copyTitle = decrypt(-1823707980 - -(char) -7207, -1823707980 - -(char) -7344, (int) L);
      Object[] nameArgs = ModelReflection.args(l2);
      String text = (String) invoke(ModelReflection.method(-5363468957632462857L, L), this, nameArgs);
      Object[] copyArgs = ModelReflection.args(l1, copyTitle, new Object[]{text});
      String copyText = (String) invoke(ModelReflection.method(-5230121233936443361L, L), null, copyArgs);
      AbstractAction copyDetails = new ActionCopyDetails(this, copyText);
      Object reportHolder = ModelReflection.field(-5363233558614809643L, L).get(this);
      Object[] stateArgs = ModelReflection.args(l3);
      ActiveReport activeReport = (ActiveReport) invoke(ModelReflection.method(-5224311935886269256L, L), reportHolder, stateArgs);
      if (flow != 0) {
        if (activeReport != null) {
          Object[] shownArgs = ModelReflection.args(l4);
          boolean hasShownText = (Boolean) invoke(ModelReflection.method(-5417660728500767443L, L), activeReport, shownArgs);
          if (hasShownText) {
            copyDetails.putValue(decrypt(-1823707980 - -(char) -7208, 1823707980 - (char) -6661, (int) L), true);
            Object[] defaultArgs = ModelReflection.args(new Action[]{copyDetails});
            return (List) invoke(ModelReflection.method(-5458136275324980142L, L), null, defaultArgs);
          }
        }
        openHelp.putValue(decrypt(-1823707980 - -(char) -7209, -1823707980 - -(char) -9741, (int) L), true);
      }
      Action[] actions = new Action[2];
      actions[0] = openHelp;
      actions[1] = openReport;
      Object[] listArgs = ModelReflection.args(actions);
      return (List) invoke(ModelReflection.method(-5458136275324980142L, L), null, listArgs);
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  public void openSupportPage(long L) {
    try {
      long l1 = L ^ 0x432ea547e99bL;
      long l2 = L ^ 0x692d71dac885L;
      long l3 = L ^ 0x61e9e350b94eL;
      long l4 = L ^ 0x4beeb25aa6d5L;
      long l5 = L ^ 0x145ab007d5ebL;
      Object eventTarget = ModelReflection.field(-8084756421322139488L, L).get(this);
      Object[] eventArgs = ModelReflection.args(ModelReflection.field(-8085471510971030510L, L).get(null), l1,
          ModelReflection.field(-8085400904971684694L, L).get(null));
      invoke(ModelReflection.method(-8084685552874710112L, L), eventTarget, eventArgs);
      Object[] providerArgs = ModelReflection.args(l2);
      Object provider = invoke(ModelReflection.method(-8276051820445438208L, L), null, providerArgs);
      Object[] callbackArgs = ModelReflection.args(l3);
      DialogCallbacks callbacks = (DialogCallbacks) invoke(ModelReflection.method(-8276377054968791869L, L), provider, callbackArgs);
      Object source = ModelReflection.field(-8085693761560159859L, L).get(this);
      Object[] sourceArgs = ModelReflection.args(l4);
      Object sourceValue = invoke(ModelReflection.method(-8275455737137176864L, L), source, sourceArgs);
      Object[] urlArgs = ModelReflection.args(sourceValue, false, l5);
      String url = (String) invoke(ModelReflection.method(-8276458694557663279L, L), callbacks, urlArgs);
      BrowserUtil.browse(url);
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  public void submitReport(Runnable openProgressRunnable, Runnable closeProgressRunnable, long L) {
    try {
      long l1 = L ^ 0x20db35194415L;
      long l2 = L ^ 0x4f83035dd30bL;
      Object eventTarget = ModelReflection.field(-3412776280501106738L, L).get(this);
      Object[] eventArgs = ModelReflection.args(l1);
      invoke(ModelReflection.method(-3413000324007252822L, L), eventTarget, eventArgs);
      openProgressRunnable.run();
      Object[] taskArgs = ModelReflection.args((Callable<SubmitResult>) () -> {
        try {
          long l3 = 124734339223455L;
          Object[] submitterArgs = ModelReflection.args(l3 ^ 0x3e733ad46543L);
          return (SubmitResult) invoke(ModelReflection.method(865199020557864450L, l3), this, submitterArgs);
        } catch (Throwable thy) {
          throw sneakyThrow(thy);
        }
      }, (Consumer<SubmitResult>) result -> {
        try {
          long l3 = 130611219676933L;
          long l4 = l3 ^ 0x39dae7f02330L;
          long l5 = l3 ^ 0x56b14898ad76L;
          long l6 = l3 ^ 0x4208f5601581L;
          long l7 = l3 ^ 0x397acba412deL;
          long l8 = l3 ^ 0x3b13c34ec666L;
          long l9 = l3 ^ 0x7471274d9081L;
          int flow = FlowGuard.primary();
          if (flow == 0) {
            return;
          }
          if ((Asset) ModelReflection.field(4368457858620303081L, l3).get(result) == null) {
            ((Logger) ModelReflection.field(4368286885125632253L, l3).get(null))
                .error(decrypt(-1264170150 - 29142, 1264170150 + (char) -15738, (int) l3));
            Object[] messageArgs = ModelReflection.args(l4,
                decrypt(-1264170150 - 29135, -1264170150 - 28531, (int) l3), new Object[0]);
            Object message = invoke(ModelReflection.method(4496499769691410707L, l3), null, messageArgs);
            Object[] notifyArgs = ModelReflection.args(message,
                ModelReflection.field(4367606533928937560L, l3).get(null), l5);
            invoke(ModelReflection.method(4368225045421600510L, l3), this, notifyArgs);
            closeProgressRunnable.run();
            return;
          }
          try {
            Object model = ModelReflection.field(4367877816262847193L, l3).get(this);
            Object sameModel = ModelReflection.field(4367877816262847193L, l3).get(this);
            Object[] stateArgs = ModelReflection.args(l6);
            Object state = invoke(ModelReflection.method(4500122131773975988L, l3), sameModel, stateArgs);
            Object[] storeArgs = ModelReflection.args(state, l7,
                ModelReflection.field(4368377975971406609L, l3).get(result));
            invoke(ModelReflection.method(4511703171080562875L, l3), model, storeArgs);
            ((Runnable) ModelReflection.field(4368067119676371779L, l3).get(this)).run();
            Object[] doneArgs = ModelReflection.args(l8);
            invoke(ModelReflection.method(4367968496918595324L, l3), this, doneArgs);
            Object modelToReset = ModelReflection.field(4367877816262847193L, l3).get(this);
            Object[] resetArgs = ModelReflection.args(false, l9);
            invoke(ModelReflection.method(4367529554249635161L, l3), modelToReset, resetArgs);
          } catch (Exception e) {
            ((Logger) ModelReflection.field(4368286885125632253L, l3).get(null)).error(e);
            Object[] errorArgs = ModelReflection.args(e.getMessage(),
                ModelReflection.field(4367606533928937560L, l3).get(null), l5);
            invoke(ModelReflection.method(4368225045421600510L, l3), this, errorArgs);
          } finally {
            closeProgressRunnable.run();
          }
        } catch (Throwable thy) {
          throw sneakyThrow(thy);
        }
      }, l2, (Consumer<Exception>) exception -> {
        try {
          long l3 = 65025079636717L;
          long l4 = l3 ^ 0x2b04d912463dL;
          long l5 = l3 ^ 0x1b58d707609eL;
          int flow = FlowGuard.primary();
          ((Logger) ModelReflection.field(-1047359391466586859L, l3).get(null)).error(exception);
          String message = exception.getMessage();
          boolean knownFailure;
          if (flow == 0) {
            knownFailure = exception instanceof CancelledException;
          } else {
            if (exception instanceof CancelledException) {
              CancelledException cancelled = (CancelledException) exception;
              Object[] detailArgs = ModelReflection.args(l4);
              String details = (String) invoke(ModelReflection.method(-898328594424819701L, l3), cancelled, detailArgs);
              if (!StringUtil.isEmpty(details)) {
                Object[] messageArgs = ModelReflection.args(l4);
                message = (String) invoke(ModelReflection.method(-898328594424819701L, l3), cancelled, messageArgs);
              }
            }
            knownFailure = exception instanceof ServiceLocator;
          }
          EventGroup eventGroup;
          if (knownFailure) {
            eventGroup = (EventGroup) ModelReflection.field(-1048874977219968561L, l3).get(null);
          } else {
            eventGroup = (EventGroup) ModelReflection.field(-1048046885360786000L, l3).get(null);
          }
          Object[] notifyArgs = ModelReflection.args(message, eventGroup, l5);
          invoke(ModelReflection.method(-1047297601158880490L, l3), this, notifyArgs);
          closeProgressRunnable.run();
        } catch (Throwable thy) {
          throw sneakyThrow(thy);
        }
      });
      invoke(ModelReflection.method(-3412944869730401933L, L), null, taskArgs);
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  void openReportUrl(long L) {
    try {
      long l1 = L ^ 0x5bd8f5aebdb7L;
      long l2 = L ^ 0x40fa4a8cf5f1L;
      long l3 = L ^ 0x20c49b58a561L;
      long l4 = L ^ 0x791b362ed3e7L;
      long l5 = L ^ 0x3156d3a4cc2dL;
      long l6 = L ^ 0x14eab1e3a191L;
      long l7 = L ^ 0x2566d198fe4bL;
      long l8 = L ^ 0x531c6724cc7cL;
      long l9 = L ^ 0x5164d72c398aL;
      long l10 = L ^ 0x55cb76bdd0b0L;
      int flow = FlowGuard.secondary();
      Object[] sessionArgs = ModelReflection.args(l1);
      SessionInfo session = (SessionInfo) invoke(ModelReflection.method(-569779835112809934L, L), null, sessionArgs);
      Object[] counterArgs = ModelReflection.args(l2);
      Object counter = invoke(ModelReflection.method(-531052898130011680L, L), session, counterArgs);
      Object[] numberArgs = ModelReflection.args(l3);
      int number = (Integer) invoke(ModelReflection.method(-509794747351557067L, L), counter, numberArgs);
      String id = Integer.toString(number);
      Object reportHolder = ModelReflection.field(-361437335114928961L, L).get(this);
      Object[] reportArgs = ModelReflection.args(l4);
      ActiveReport activeReport = (ActiveReport) invoke(ModelReflection.method(-570375850054374446L, L), reportHolder, reportArgs);
      Object reportValue = activeReport;
      if (L > 0L && (flow != 0 || activeReport != null)) {
        Object[] textArgs = ModelReflection.args(l5);
        reportValue = invoke(ModelReflection.method(-509939936217959484L, L), activeReport, textArgs);
      }
      String sub = (String) reportValue;
      Object contextHolder = ModelReflection.field(-361538725526292890L, L).get(this);
      Object[] contextArgs = ModelReflection.args(l6);
      Object context = invoke(ModelReflection.method(-575196516409595847L, L), contextHolder, contextArgs);
      Object[] contextValueArgs = ModelReflection.args(l7);
      String contextValue = (String) invoke(ModelReflection.method(-348676444469504284L, L), context, contextValueArgs);
      Object[] linksArgs = ModelReflection.args(l8);
      Object links = invoke(ModelReflection.method(-570175812052956687L, L), session, linksArgs);
      Object[] builderArgs = ModelReflection.args(l9);
      Object builder = invoke(ModelReflection.method(-569991155211631409L, L), links, builderArgs);
      Object[] urlArgs = ModelReflection.args(sub, id, l10, contextValue);
      String reportUrl = (String) invoke(ModelReflection.method(-509847834480414231L, L), builder, urlArgs);
      if (flow == 0 && reportUrl == null) {
        return;
      }
      BrowserUtil.browse(reportUrl);
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  public void editHttpSettings(long L, JComponent jc) {
    try {
      long l1 = L ^ 0x69213a04dd7L;
      Object eventTarget = ModelReflection.field(2028639769366530890L, L).get(this);
      Object[] eventArgs = ModelReflection.args(ModelReflection.field(2026799869944690680L, L).get(null), l1);
      invoke(ModelReflection.method(2028799056953006091L, L), eventTarget, eventArgs);
      HttpConfigurable.editConfigurable(jc);
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  public void addListener(long L, Consumer listener) {
    try {
      Object listenerList = ModelReflection.field(4363116998634056835L, L).get(this);
      Object[] listenerArgs = ModelReflection.args(listener);
      invoke(ModelReflection.method(4500702017455801373L, L), listenerList, listenerArgs);
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  private SubmitResult createSubmitter(long L) throws CancelledException {
    try {
      long l1 = L ^ 0x10ae389c101cL;
      long l2 = L ^ 0x11d88c55f520L;
      long l3 = L ^ 0x126f8576e9L;
      long l4 = L ^ 0x3da2ba0cb906L;
      long l5 = L ^ 0x1631fad8322eL;
      long l6 = L ^ 0x3cf69c79d724L;
      long l7 = L ^ 0x29039af5b37L;
      long l8 = L ^ 0x679bdd94221L;
      long l9 = L ^ 0x2d1c7cc7013L;
      long l10 = L ^ 0x31c2833a3841L;
      long l11 = L ^ 0x7522782e179eL;
      int flow = FlowGuard.primary();
      if (flow != 0) {
        Object source = ModelReflection.field(7585342336843818457L, L).get(this);
        Object[] modeArgs = ModelReflection.args(l1);
        SubmissionMode mode = (SubmissionMode) invoke(ModelReflection.method(7733264069345111476L, L), source, modeArgs);
        if (mode == (SubmissionMode) ModelReflection.field(7749458951581502232L, L).get(null)) {
          Object[] cacheArgs = ModelReflection.args(l2, ModelReflection.field(7585443256588222208L, L).get(this));
          PersistentAssetCache provider = (PersistentAssetCache) invoke(ModelReflection.method(7585582960597186442L, L), null, cacheArgs);
          if (provider == null) {
            Object[] messageArgs = ModelReflection.args(l3,
                decrypt(1020248880 + (char) -14033, -1020379950 - -(char) -14533, (int) L), new Object[0]);
            String message = (String) invoke(ModelReflection.method(7764205203961693386L, L), null, messageArgs);
            throw new ServiceLocator(l4, message);
          }
          Object dataSource = ModelReflection.field(7585342336843818457L, L).get(this);
          Object[] dataArgs = ModelReflection.args(l5);
          ReportData data = (ReportData) invoke(ModelReflection.method(7762938070347201414L, L), dataSource, dataArgs);
          AssetKind kind = (AssetKind) ModelReflection.field(7733365360243702031L, L).get(null);
          Object[] listArgs = ModelReflection.noArgs();
          List list = (List) invoke(ModelReflection.method(7732795434765344979L, L), null, listArgs);
          Object[] storeArgs = ModelReflection.args(l7, new AssetInfo(data, l6, kind, list));
          invoke(ModelReflection.method(7731268076455667055L, L), provider, storeArgs);
          Object[] cachedArgs = ModelReflection.args(l8);
          CachedAsset cached = (CachedAsset) invoke(ModelReflection.method(7732838768983844143L, L), provider, cachedArgs);
          return new SubmitResult(provider, cached);
        }
      }
      Object[] itemArgs = ModelReflection.args(l9, ModelReflection.field(7585443256588222208L, L).get(this));
      FileItem provider = (FileItem) invoke(ModelReflection.method(7585469771422146495L, L), null, itemArgs);
      Object asset = provider;
      if (L > 0L) {
        if (flow != 0) {
          if (provider == null) {
            Object[] messageArgs = ModelReflection.args(l3,
                decrypt(1020248880 + (char) -14036, 1020248880 + (char) -14566, (int) L), new Object[0]);
            String message = (String) invoke(ModelReflection.method(7764205203961693386L, L), null, messageArgs);
            throw new ServiceLocator(l4, message);
          }
          Object[] prepareArgs = ModelReflection.args(l10);
          Object prepared = invoke(ModelReflection.method(7732439181313532199L, L), provider, prepareArgs);
          Object[] applyArgs = ModelReflection.args(prepared, l11);
          invoke(ModelReflection.method(7736266625672859038L, L), provider, applyArgs);
        }
        Object[] assetArgs = ModelReflection.noArgs();
        asset = invoke(ModelReflection.method(7733133593863490279L, L), provider, assetArgs);
      }
      return new SubmitResult(provider, (Asset) asset);
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  private void notifyListeners(String errorMessage, EventGroup eventGroup, long L) {
    try {
      long l1 = L ^ 0x67d5b8684d6dL;
      Object eventTarget = ModelReflection.field(-7930993383639939454L, L).get(this);
      Object[] eventArgs = ModelReflection.args(eventGroup, l1);
      invoke(ModelReflection.method(-7931616651117436449L, L), eventTarget, eventArgs);
      ((List) ModelReflection.field(-7933997158192021013L, L).get(this)).forEach((Consumer<Consumer>) consumer -> {
        try {
          long l2 = 651435692824L;
          Object[] messageArgs = ModelReflection.args(errorMessage);
          invoke(ModelReflection.method(-3273707664294472748L, l2), consumer, messageArgs);
        } catch (Throwable thy) {
          throw sneakyThrow(thy);
        }
      });
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  private static PersistentAssetCache findAssetCache(long L, Backend remoteSession) {
    try {
      long l1 = L ^ 0x6a18f140b578L;
      long l2 = L ^ 0x6efb6cf2a579L;
      Object[] keyArgs = ModelReflection.args(l1);
      Object key = invoke(ModelReflection.method(-7022645446893744819L, L), remoteSession, keyArgs);
      Object[] componentsArgs = ModelReflection.args(l2, key);
      Object components = invoke(ModelReflection.method(-7015483231379584977L, L), remoteSession, componentsArgs);
      Object[] streamArgs = ModelReflection.noArgs();
      Object stream = invoke(ModelReflection.method(-7067282872025177769L, L), components, streamArgs);
      Object[] filterArgs = ModelReflection.args((Predicate<SessionComponent>) component -> component instanceof PersistentAssetCache);
      Object filtered = invoke(ModelReflection.method(-7067440502620178209L, L), stream, filterArgs);
      Object[] mapArgs = ModelReflection.args((Function<SessionComponent, PersistentAssetCache>) component -> (PersistentAssetCache) component);
      Object mapped = invoke(ModelReflection.method(-7064342260766044952L, L), filtered, mapArgs);
      Object[] firstArgs = ModelReflection.noArgs();
      Object first = invoke(ModelReflection.method(-7177520939897689309L, L), mapped, firstArgs);
      Object[] fallbackArgs = ModelReflection.args(null);
      Object found = invoke(ModelReflection.method(-7137463247364308219L, L), first, fallbackArgs);
      return (PersistentAssetCache) found;
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  private static FileItem findFileItem(long L, Backend remoteSession) {
    try {
      long l1 = L ^ 0x7911bad9304bL;
      long l2 = L ^ 0x7df2276b204aL;
      Object[] keyArgs = ModelReflection.args(l1);
      Object key = invoke(ModelReflection.method(1997801792439306366L, L), remoteSession, keyArgs);
      Object[] componentsArgs = ModelReflection.args(l2, key);
      Object components = invoke(ModelReflection.method(1986347070645112092L, L), remoteSession, componentsArgs);
      Object[] streamArgs = ModelReflection.noArgs();
      Object stream = invoke(ModelReflection.method(1790432250511565924L, L), components, streamArgs);
      Object[] filterArgs = ModelReflection.args((Predicate<SessionComponent>) component -> component instanceof FileItem);
      Object filtered = invoke(ModelReflection.method(1790316398925594092L, L), stream, filterArgs);
      Object[] mapArgs = ModelReflection.args((Function<SessionComponent, FileItem>) component -> (FileItem) component);
      Object mapped = invoke(ModelReflection.method(1784966062121093595L, L), filtered, mapArgs);
      Object[] firstArgs = ModelReflection.noArgs();
      Object first = invoke(ModelReflection.method(1826000410756902416L, L), mapped, firstArgs);
      Object[] fallbackArgs = ModelReflection.args(null);
      Object found = invoke(ModelReflection.method(1855960197024466486L, L), first, fallbackArgs);
      return (FileItem) found;
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  private static void runInBackground(Callable callableTask, Consumer onCompletion, long L, Consumer onError) {
    try {
      Application app = ApplicationManager.getApplication();
      Object[] taskArgs = ModelReflection.args((Runnable) () -> {
        try {
          long l1 = 13243498858729L;
          try {
            Object[] callArgs = ModelReflection.noArgs();
            Object result = invoke(ModelReflection.method(-8397149395853245855L, l1), callableTask, callArgs);
            SwingUtilities.invokeLater(() -> {
              try {
                long l2 = 62832072917302L;
                Object[] resultArgs = ModelReflection.args(result);
                invoke(ModelReflection.method(53846984053080570L, l2), onCompletion, resultArgs);
              } catch (Throwable thy) {
                throw sneakyThrow(thy);
              }
            });
          } catch (Exception task) {
            SwingUtilities.invokeLater(() -> {
              try {
                long l2 = 53811905776253L;
                Object[] errorArgs = ModelReflection.args(task);
                invoke(ModelReflection.method(5473074625201146545L, l2), onError, errorArgs);
              } catch (Throwable thy) {
                throw sneakyThrow(thy);
              }
            });
          }
        } catch (Throwable thy) {
          throw sneakyThrow(thy);
        }
      });
      invoke(ModelReflection.method(183380182340748111L, L), app, taskArgs);
    } catch (Throwable thy) {
      throw sneakyThrow(thy);
    }
  }

  // Invokes a resolved method and rethrows the exception the target itself threw
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static Exception passThrough(Exception e) {
    return e;
  }

  // Lazily decodes one entry of the string table and caches it
  private static String decrypt(int index, int salt, int seed) {
    int slot = (index ^ seed ^ 0xffffe686) & 0xffff;
    if (DECODED_STRINGS[slot] == null) {
      char[] chars = ENCODED_STRINGS[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 182; break;
        case 1: shift = 161; break;
        case 2: shift = 162; break;
        case 3: shift = 85; break;
        case 4: shift = 125; break;
        case 5: shift = 60; break;
        case 6: shift = 181; break;
        case 7: shift = 180; break;
        case 8: shift = 126; break;
        case 9: shift = 51; break;
        case 10: shift = 76; break;
        case 11: shift = 205; break;
        case 12: shift = 56; break;
        case 13: shift = 200; break;
        case 14: shift = 11; break;
        case 15: shift = 98; break;
        case 16: shift = 24; break;
        case 17: shift = 175; break;
        case 18: shift = 44; break;
        case 19: shift = 228; break;
        case 20: shift = 10; break;
        case 21: shift = 225; break;
        case 22: shift = 190; break;
        case 23: shift = 42; break;
        case 24: shift = 92; break;
        case 25: shift = 212; break;
        case 26: shift = 124; break;
        case 27: shift = 108; break;
        case 28: shift = 206; break;
        case 29: shift = 82; break;
        case 30: shift = 215; break;
        case 31: shift = 194; break;
        case 32: shift = 47; break;
        case 33: shift = 237; break;
        case 34: shift = 204; break;
        case 35: shift = 102; break;
        case 36: shift = 67; break;
        case 37: shift = 178; break;
        case 38: shift = 131; break;
        case 39: shift = 184; break;
        case 40: shift = 243; break;
        case 41: shift = 186; break;
        case 42: shift = 121; break;
        case 43: shift = 145; break;
        case 44: shift = 158; break;
        case 45: shift = 136; break;
        case 46: shift = 176; break;
        case 47: shift = 73; break;
        case 48: shift = 13; break;
        case 49: shift = 113; break;
        case 50: shift = 50; break;
        case 51: shift = 233; break;
        case 52: shift = 208; break;
        case 53: shift = 25; break;
        case 54: shift = 154; break;
        case 55: shift = 16; break;
        case 56: shift = 183; break;
        case 57: shift = 111; break;
        case 58: shift = 22; break;
        case 59: shift = 143; break;
        case 60: shift = 187; break;
        case 61: shift = 15; break;
        case 62: shift = 127; break;
        case 63: shift = 218; break;
        case 64: shift = 65; break;
        case 65: shift = 81; break;
        case 66: shift = 172; break;
        case 67: shift = 12; break;
        case 68: shift = 28; break;
        case 69: shift = 214; break;
        case 70: shift = 32; break;
        case 71: shift = 244; break;
        case 72: shift = 220; break;
        case 73: shift = 90; break;
        case 74: shift = 104; break;
        case 75: shift = 7; break;
        case 76: shift = 210; break;
        case 77: shift = 224; break;
        case 78: shift = 147; break;
        case 79: shift = 79; break;
        case 80: shift = 141; break;
        case 81: shift = 19; break;
        case 82: shift = 156; break;
        case 83: shift = 116; break;
        case 84: shift = 99; break;
        case 85: shift = 209; break;
        case 86: shift = 253; break;
        case 87: shift = 140; break;
        case 88: shift = 238; break;
        case 89: shift = 105; break;
        case 90: shift = 137; break;
        case 91: shift = 77; break;
        case 92: shift = 251; break;
        case 93: shift = 109; break;
        case 94: shift = 9; break;
        case 95: shift = 164; break;
        case 96: shift = 40; break;
        case 97: shift = 107; break;
        case 98: shift = 226; break;
        case 99: shift = 57; break;
        case 100: shift = 58; break;
        case 101: shift = 185; break;
        case 102: shift = 173; break;
        case 103: shift = 234; break;
        case 104: shift = 148; break;
        case 105: shift = 192; break;
        case 106: shift = 117; break;
        case 107: shift = 216; break;
        case 108: shift = 103; break;
        case 109: shift = 29; break;
        case 110: shift = 189; break;
        case 111: shift = 193; break;
        case 112: shift = 74; break;
        case 113: shift = 3; break;
        case 114: shift = 135; break;
        case 115: shift = 169; break;
        case 116: shift = 191; break;
        case 117: shift = 55; break;
        case 118: shift = 88; break;
        case 119: shift = 0; break;
        case 120: shift = 45; break;
        case 121: shift = 232; break;
        case 122: shift = 151; break;
        case 123: shift = 61; break;
        case 124: shift = 6; break;
        case 125: shift = 46; break;
        case 126: shift = 23; break;
        case 127: shift = 120; break;
        case 128: shift = 4; break;
        case 129: shift = 242; break;
        case 130: shift = 36; break;
        case 131: shift = 203; break;
        case 132: shift = 71; break;
        case 133: shift = 223; break;
        case 134: shift = 112; break;
        case 135: shift = 128; break;
        case 136: shift = 119; break;
        case 137: shift = 94; break;
        case 138: shift = 20; break;
        case 139: shift = 219; break;
        case 140: shift = 17; break;
        case 141: shift = 177; break;
        case 142: shift = 83; break;
        case 143: shift = 150; break;
        case 144: shift = 211; break;
        case 145: shift = 247; break;
        case 146: shift = 174; break;
        case 147: shift = 213; break;
        case 148: shift = 35; break;
        case 149: shift = 201; break;
        case 150: shift = 168; break;
        case 151: shift = 255; break;
        case 152: shift = 5; break;
        case 153: shift = 106; break;
        case 154: shift = 138; break;
        case 155: shift = 75; break;
        case 156: shift = 1; break;
        case 157: shift = 8; break;
        case 158: shift = 239; break;
        case 159: shift = 195; break;
        case 160: shift = 152; break;
        case 161: shift = 196; break;
        case 162: shift = 34; break;
        case 163: shift = 100; break;
        case 164: shift = 231; break;
        case 165: shift = 132; break;
        case 166: shift = 153; break;
        case 167: shift = 69; break;
        case 168: shift = 165; break;
        case 169: shift = 236; break;
        case 170: shift = 31; break;
        case 171: shift = 87; break;
        case 172: shift = 250; break;
        case 173: shift = 118; break;
        case 174: shift = 252; break;
        case 175: shift = 123; break;
        case 176: shift = 68; break;
        case 177: shift = 43; break;
        case 178: shift = 70; break;
        case 179: shift = 91; break;
        case 180: shift = 63; break;
        case 181: shift = 139; break;
        case 182: shift = 38; break;
        case 183: shift = 64; break;
        case 184: shift = 59; break;
        case 185: shift = 95; break;
        case 186: shift = 254; break;
        case 187: shift = 97; break;
        case 188: shift = 227; break;
        case 189: shift = 96; break;
        case 190: shift = 198; break;
        case 191: shift = 249; break;
        case 192: shift = 217; break;
        case 193: shift = 163; break;
        case 194: shift = 166; break;
        case 195: shift = 167; break;
        case 196: shift = 26; break;
        case 197: shift = 133; break;
        case 198: shift = 37; break;
        case 199: shift = 86; break;
        case 200: shift = 207; break;
        case 201: shift = 171; break;
        case 202: shift = 146; break;
        case 203: shift = 199; break;
        case 204: shift = 160; break;
        case 205: shift = 245; break;
        case 206: shift = 188; break;
        case 207: shift = 197; break;
        case 208: shift = 155; break;
        case 209: shift = 110; break;
        case 210: shift = 72; break;
        case 211: shift = 179; break;
        case 212: shift = 80; break;
        case 213: shift = 202; break;
        case 214: shift = 66; break;
        case 215: shift = 89; break;
        case 216: shift = 33; break;
        case 217: shift = 130; break;
        case 218: shift = 241; break;
        case 219: shift = 30; break;
        case 220: shift = 2; break;
        case 221: shift = 157; break;
        case 222: shift = 41; break;
        case 223: shift = 144; break;
        case 224: shift = 248; break;
        case 225: shift = 221; break;
        case 226: shift = 159; break;
        case 227: shift = 54; break;
        case 228: shift = 21; break;
        case 229: shift = 115; break;
        case 230: shift = 170; break;
        case 231: shift = 78; break;
        case 232: shift = 122; break;
        case 233: shift = 39; break;
        case 234: shift = 84; break;
        case 235: shift = 18; break;
        case 236: shift = 134; break;
        case 237: shift = 246; break;
        case 238: shift = 49; break;
        case 239: shift = 14; break;
        case 240: shift = 53; break;
        case 241: shift = 129; break;
        case 242: shift = 62; break;
        case 243: shift = 93; break;
        case 244: shift = 27; break;
        case 245: shift = 230; break;
        case 246: shift = 142; break;
        case 247: shift = 240; break;
        case 248: shift = 235; break;
        case 249: shift = 114; break;
        case 250: shift = 48; break;
        case 251: shift = 52; break;
        case 252: shift = 229; break;
        case 253: shift = 101; break;
        case 254: shift = 149; break;
        default: shift = 222; break;
      }
      int mixed = salt ^ seed;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
        } else {
          chars[j] = (char) (chars[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
        }
      }
      DECODED_STRINGS[slot] = new String(chars).intern();
    }
    return DECODED_STRINGS[slot];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
