package com.intellij.ide.consent;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.dialog.ButtonPanel;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.beaninfo.Callback;

import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.accessibility.AccessibleContext;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {
  // Per-position masks used when unpacking the string table.
  private static final int[] CHUNK_MASKS = {125, 124, 35, 34, 32, 78, 43};
  // Key shift chosen by the first character of an encoded string.
  private static final int[] KEY_SHIFTS = {
    208, 104, 63, 219, 249, 185, 142, 254, 241, 118,
    19, 22, 212, 160, 121, 3, 99, 148, 35, 68,
    108, 21, 75, 26, 195, 247, 11, 194, 233, 220,
    131, 136, 171, 216, 5, 70, 45, 127, 175, 191,
    32, 37, 153, 97, 199, 207, 71, 110, 156, 14,
    201, 203, 181, 55, 125, 31, 84, 28, 93, 64,
    178, 130, 24, 124, 164, 52, 107, 139, 105, 197,
    58, 244, 145, 79, 69, 126, 91, 211, 82, 222,
    206, 44, 135, 41, 230, 173, 36, 106, 158, 38,
    39, 122, 144, 186, 128, 43, 57, 129, 225, 184,
    59, 77, 183, 0, 180, 30, 182, 187, 149, 56,
    193, 65, 246, 92, 66, 33, 98, 90, 214, 163,
    138, 73, 151, 1, 198, 95, 76, 117, 7, 133,
    10, 213, 168, 116, 255, 253, 172, 54, 236, 242,
    229, 15, 217, 170, 49, 157, 120, 20, 8, 96,
    102, 114, 23, 223, 231, 132, 177, 78, 17, 113,
    189, 200, 53, 46, 205, 202, 250, 228, 137, 234,
    192, 243, 61, 12, 147, 94, 226, 134, 159, 188,
    67, 48, 60, 196, 119, 227, 123, 9, 237, 101,
    251, 141, 29, 161, 210, 248, 83, 100, 4, 80,
    215, 74, 109, 2, 25, 112, 150, 51, 221, 224,
    152, 238, 166, 50, 18, 165, 88, 209, 103, 162,
    42, 155, 218, 252, 146, 245, 176, 86, 169, 87,
    13, 232, 81, 47, 6, 16, 115, 72, 179, 85,
    143, 140, 34, 167, 174, 89, 239, 204, 62, 240,
    27, 235, 40, 111, 190, 154
  };
  private static final String[] en;
  private static final String[] de;
  private static final Logger LOG = Logger.getInstance(ConsentPanel.class);
  private final ActionCallback2 host;
  private AsyncTreeNode settings;
  private ListenerBinding model;
  private final String text;
  private final Runnable onClose;
  private final @Nullable ConsentView consentView;


  public ConsentPanel(@NotNull ActionCallback2 host,
                      @NotNull long key,
                      @NotNull Runnable onClose,
                      @NotNull @NlsSafe AbstractRemoteService service,
                      @NotNull @NlsSafe String text) {
    this.text = text;
    this.host = host;
    this.onClose = onClose;
    Consent consent = service == AbstractRemoteService.EAP ? null : LoginUiUtil.loadConsent(key ^ 0xb56d45e5aa8L);
    consentView = consent == null ? null : new ConsentView(key ^ 0x1562d0befe9eL, consent);
    this.host.register(new ConsentCallback(this), key ^ 0x2c914ca6c88fL);
    buildLayout(key ^ 0x77b6b01435a8L, service);
    setBackground(JBColor.background());
    host.register(new AccessFailure(this), key ^ 0x2c914ca6c88fL);
  }

  @Override
  public void dispose() {
    long key = 74027589974464L;
    if (isAllowed(key ^ 0x43e6a4021006L, model)) {
      model.dispose(key ^ 0x4f7518212e10L);
    }
    if (isAllowed(key ^ 0x43e6a4021006L, settings)) {
      settings.dispose(key ^ 0x4f7518212e10L);
    }
  }

  private void buildLayout(long key, AbstractRemoteService service) {
    setLayout(new GridBagLayout());
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.fill = 0;
    constraints.anchor = 10;
    constraints.weightx = 1.0;
    constraints.insets = JBInsets.emptyInsets();
    constraints.fill = 2;
    JComponent header = createActionLinkBox(key ^ 0x242e5d90a3c8L);
    add(header, constraints);
    constraints.fill = 0;
    Icon icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
    Icon successIcon = AllIcons.General.SuccessLogin;
    JLabel iconLabel = new JLabel();
    if (icon != null) {
      constraints.gridy++;
      constraints.insets = JBUI.insetsBottom(24);
      iconLabel.setIcon(icon);
      add(iconLabel, constraints);
    }
    constraints.gridy++;
    constraints.insets = JBInsets.emptyInsets();
    String title = service.getTitle(key ^ 0x3206c8bd40deL, settings);
    JLabel titleLabel = new JLabel(title);
    titleLabel.setFont(JBFont.h1());
    add(titleLabel, constraints);
    model.addStateListener(key ^ 0x77a649c50da8L, (StateListener) state -> {
      long lambdaKey = 97257213312838L;
      iconLabel.setIcon(state == AbstractLicensePanel.LOGGED_IN ? successIcon : icon);
      titleLabel.setText(state == AbstractLicensePanel.LOGGED_IN
                         ? IdeBundle.message(decode(-1973914200 - -(char) -1021, 1973914200 - (char) -6846, (int) lambdaKey),
                                             new Object[]{text})
                         : title);
    });
    JComponent loginPanel = createPurposesPanel(key ^ 0x519fd412406bL);
    JComponent successPanel = createButtonPanel(key ^ 0x288c27e6e5L);
    JComponent manualPanel = createLinksPanel(key ^ 0x7569ae24eaaaL);
    CardLayout cardLayout = new CardLayout();
    JPanel cards = new JPanel(cardLayout);
    cards.setOpaque(false);
    cards.add(AbstractLicensePanel.LOGGED_OUT.name(), loginPanel);
    cards.add(AbstractLicensePanel.LOGGED_IN.name(), successPanel);
    cards.add(decode(-1377283560 - 19228, 1377283560 + 8668, (int) key), manualPanel);
    cardLayout.show(cards, service.getInitialCard(key ^ 0x761b2be3cee7L, model));
    if (service == AbstractRemoteService.DE) {
      model.addChangeListener(new ServerConfig(this), key ^ 0x5b27fcb2fd27L);
    } else {
      Resources resources = new Resources(this, cardLayout, cards);
      model.addChangeListener(resources, key ^ 0x5b27fcb2fd27L);
      model.addStateListener(key ^ 0x77a649c50da8L, resources);
    }
    constraints.gridy++;
    constraints.fill = 1;
    constraints.weighty = 1.0;
    add(cards, constraints);
  }

  private JComponent createActionLinkBox(long key) {
    JBBox box = JBBox.createHorizontalBox();
    box.setMinimumSize(new Dimension(0, 75));
    box.setPreferredSize(new Dimension(0, 75));
    box.setOpaque(false);
    ActionLink actionLink = new ActionLink(IdeBundle.message(decode(-260567160 - -(char) -27219, -260567160 - -(char) -20935, (int) key), new Object[0]), event -> {
      long lambdaKey = 84103068730093L;
      if (!isAllowed(lambdaKey ^ 0x4cc885bf6b2bL, settings)) {
        return;
      }
      settings.goToMainPage(lambdaKey ^ 0x405b399c553dL);
    });
    actionLink.setVisible(false);
    actionLink.setBorder(JBUI.Borders.empty(12));
    actionLink.setAlignmentX(0.0F);
    actionLink.setAlignmentY(0.0F);
    model.addChangeListener(new LinkCallback(this, actionLink), key ^ 0x7f09a1225eefL);
    box.add(actionLink);
    return box;
  }

  private JComponent createButtonPanel(long key) {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.fill = 0;
    constraints.anchor = 10;
    constraints.weightx = 1.0;
    constraints.insets = JBUI.insetsTop(22);
    if (consentView != null) {
      panel.add(consentView, constraints);
    } else {
      panel.add(Box.createVerticalStrut(40), constraints);
    }
    constraints.gridy++;
    constraints.insets = JBUI.insetsTop(26);
    JButton button = LoginUiUtil.createButton(IdeBundle.message(decode(567270960 + 491, 567270960 + 176, (int) key), new Object[0]),
                                              (ActionListener) event -> finish(5243077016051L ^ 0x29d7ab10adf7L),
                                              key ^ 0x5ec69d817dedL);
    button.setPreferredSize(new JBDimension(121, 38));
    button.setMinimumSize(new JBDimension(121, 38));
    panel.add(button, constraints);
    constraints.gridy++;
    constraints.weighty = 1.0;
    constraints.insets = JBInsets.emptyInsets();
    panel.add(Box.createGlue(), constraints);
    constraints.gridy++;
    constraints.weighty = 0.0;
    constraints.anchor = 17;
    constraints.insets = JBUI.insets(0, 20, 20, 0);
    ButtonPanel buttonPanel = new ButtonPanel(host, key ^ 0x3a45ed8f6d0fL);
    buttonPanel.setOpaque(false);
    panel.add(buttonPanel, constraints);
    return panel;
  }

  void finish(long key) {
    if (consentView != null) {
      consentView.apply(key ^ 0x16691b9223a4L);
    }
    onClose.run();
  }

  private JComponent createLinksPanel(long key) {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    GridBag gridBag = new GridBag().setDefaultAnchor(10).setDefaultFill(1).setDefaultWeightX(1.0).setDefaultInsets(JBInsets.emptyInsets());
    JEditorPane editorPane = new JEditorPane();
    editorPane.setEditable(false);
    editorPane.setContentType(decode(63700020 + (char) -4063, 63700020 + (char) -9567, (int) key));
    editorPane.setOpaque(false);
    editorPane.addHyperlinkListener(new HyperlinkHandler(this, editorPane));
    editorPane.setAlignmentX(0.5F);
    JBTextField textField = new JBTextField();
    LoginUiUtil.setupTextField(textField);
    textField.setAlignmentX(0.5F);
    textField.getEmptyText().setText(IdeBundle.message(decode(63700020 + (char) -4066, 63700020 + (char) -19737, (int) key), new Object[0]));
    textField.setOpaque(false);
    textField.addKeyListener(new FieldKeyHandler(this, textField));
    textField.getDocument().addDocumentListener(new DocumentHandler(this, textField));
    JButton button = LoginUiUtil.createButton(IdeBundle.message(decode(63700020 + (char) -4065, 63700020 + (char) -31515, (int) key), new Object[0]),
                                              (ActionListener) event -> applyText(textField, 123480034762733L ^ 0x70661884d85dL),
                                              key ^ 0x2b87bf8271a2L);
    button.setPreferredSize(new JBDimension(121, 38));
    button.setMinimumSize(new JBDimension(121, 38));
    model.addChangeListener(new ButtonAction(this, editorPane, textField, button), key ^ 0x2e4e5296178dL);
    model.addChangeListener(new BoxUpdater(this, textField), key ^ 0x2e4e5296178dL);
    panel.add(editorPane, gridBag.nextLine().next().insets(20, 120, 0, 120));
    panel.add(textField, gridBag.nextLine().next().insets(22, 150, 0, 150));
    panel.add(button, gridBag.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
    panel.add(Box.createVerticalGlue(), gridBag.nextLine().next().weighty(1.0));
    return panel;
  }

  private void applyText(JTextComponent component, long key) {
    if (!isAllowed(key ^ 0x9eb7292e76L, settings)) {
      setComponentName(component,
                       IdeBundle.message(decode(148895520 + (char) -11741, -148895520 + -(char) -20494, (int) key), new Object[0]),
                       key ^ 0x2b9b1b7dd1d3L);
      return;
    }
    settings.setValue(component.getText().trim(), key ^ 0x228e0a1e44c9L);
    LoginService.getInstance(key ^ 0x72a974262995L).login(key ^ 0x1ce651aa8439L);
  }

  private static void setComponentName(JComponent component, @Nls @Nullable String message, long key) {
    component.putClientProperty(decode(329116770 - (char) -11311, -329116770 - -(char) -20491, (int) key),
                                message != null ? decode(329116770 - (char) -11324, 329116770 - (char) -7798, (int) key) : null);
    component.putClientProperty(decode(329116770 - (char) -11325, 329116770 - (char) -28505, (int) key), message);
  }

  private JComponent createPurposesPanel(long key) {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    GridBag gridBag = new GridBag().setDefaultAnchor(10).setDefaultFill(0).setDefaultWeightX(0, 1.0).setDefaultWeightX(1, 0.0).setDefaultWeightX(2, 1.0).setDefaultWeightY(0.0);
    JComponent formPanel = createFormPanel(key ^ 0x3778ffb72405L);
    JLabel hintLabel = new JLabel(IdeBundle.message(decode(2046395910 + (char) -16233, 2046395910 + (char) -29226, (int) key), new Object[0]));
    hintLabel.setForeground(LoginUiUtil.HINT_FOREGROUND);
    ActionLink policyLink = new ActionLink(IdeBundle.message(decode(2046395910 + (char) -16234, 2046395910 + (char) -10483, (int) key), new Object[0]), event -> {
      ExecutorService executor = AppExecutorUtil.getAppExecutorService();
      executor.execute(() -> {
        long lambdaKey = 75164845279176L;
        try {
          String url = LoginUiUtil.getPrivacyPolicyUrl(lambdaKey ^ 0x60840b0d77dL);
          BrowserUtil.browse(url);
        } catch (IOException e) {
          LOG.error(decode(1377414630 - (char) -6980, 1377414630 - (char) -11082, (int) lambdaKey), e);
        }
      });
    });
    ActionLink helpLink = new ActionLink(IdeBundle.message(decode(2046395910 + (char) -16235, -2046395910 + -(char) -1741, (int) key), new Object[0]),
                                         event -> BrowserUtil.browse(decode(243265920 + (char) -21829, -243265920 + -(char) -4361, (int) 120215891301080L)));
    JLabel progressLabel = new JLabel(IdeBundle.message(decode(2046395910 + (char) -16236, 2046395910 + (char) -32634, (int) key), new Object[0]), AnimatedIcon.Default.INSTANCE, 10);
    ActionLink cancelLink = new ActionLink(IdeBundle.message(decode(2046395910 + (char) -16237, 2046395910 + (char) -27302, (int) key), new Object[0]), event -> {
      long lambdaKey = 38192471725079L;
      if (isAllowed(lambdaKey ^ 0x22092083fdd1L, settings)) {
        settings.cancel(lambdaKey ^ 0x2e9a9ca0c3c7L);
      }
      LoginService.getInstance(lambdaKey ^ 0x503ee38cfa32L).cancelLogin(lambdaKey ^ 0x155ff8992cffL);
      host.showLogin(lambdaKey ^ 0x5f6aa653d5f3L, true, null);
    });
    JBBox progressBox = JBBox.createHorizontalBox();
    progressBox.add(progressLabel);
    progressBox.add(Box.createHorizontalStrut(5));
    progressBox.add(cancelLink);
    progressBox.setVisible(false);
    model.addChangeListener(new PurposeCallback(this, progressBox), key ^ 0xab828a0bd4cL);
    JBBox hintBox = JBBox.createHorizontalBox();
    hintBox.add(hintLabel);
    hintBox.add(Box.createHorizontalStrut(5));
    hintBox.add(policyLink);
    hintBox.setBorder(JBUI.Borders.empty());
    panel.add(Box.createHorizontalGlue(), gridBag.nextLine().next());
    panel.add(formPanel, gridBag.next().insets(JBUI.insetsTop(32)));
    panel.add(Box.createHorizontalGlue(), gridBag.next());
    panel.add(hintBox, gridBag.nextLine().next().coverLine(3).insetTop(22));
    panel.add(progressBox, gridBag.nextLine().next().coverLine(3).insetTop(25));
    panel.add(Box.createVerticalGlue(), gridBag.nextLine().next().coverLine(3).weighty(1.0));
    panel.add(helpLink, gridBag.nextLine().next().coverLine(3).insetBottom(16));
    return panel;
  }

  // True when the node exists and has not been disposed yet.
  private static boolean isAllowed(long key, BaseNode node) {
    return node != null && !node.isDisposed(key ^ 0x193f8105e59L);
  }

  private @NotNull JComponent createFormPanel(long key) {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    panel.setBorder(JBUI.Borders.empty());
    GridBag gridBag = new GridBag().setDefaultWeightX(1.0).setDefaultFill(2).setDefaultPaddingX(0).setDefaultInsets(JBUI.emptyInsets());
    JButton loginButton = LoginUiUtil.createButton(IdeBundle.message(decode(-2041808460 - -(char) -5911, -2041808460 - -(char) -29141, (int) key), new Object[0]),
                                                   (ActionListener) event -> onItemClicked(99288018948659L ^ 0x2bf5c08782d6L, null, event),
                                                   key ^ 0x38093a03ff66L);
    loginButton.setPreferredSize(new JBDimension(230, 38));
    loginButton.setMinimumSize(new JBDimension(230, 38));
    panel.add(loginButton, gridBag.nextLine().next());
    loadItems(key ^ 0x77629197aadaL, (Consumer<List>) list -> {
      long listKey = 39974437122422L;
      if (!list.isEmpty()) {
        panel.add(createCaption(listKey ^ 0x2c3df87cfd09L), gridBag.nextLine().next().insets(5, 0, 5, 0));
        JBBox iconBox = createEmptyBox(listKey ^ 0x4ba756e0f90bL);
        list.forEach((Consumer<Pair>) pair -> {
          if (iconBox.getComponentCount() > 0) {
            iconBox.add(Box.createHorizontalGlue());
          }
          iconBox.add(createIconButton((Callback) pair.first, 69175703051615L ^ 0x2e7dfaaf2b85L, (Image) pair.second));
        });
        panel.add(iconBox, gridBag.nextLine().next());
        revalidate();
      }
    });
    return panel;
  }

  private static @NotNull JBBox createEmptyBox(long key) {
    return new IconBox(0);
  }

  private JComponent createIconButton(Callback callback, long key, Image image) {
    JButton button = new IconButton(this);
    AccessibleContext accessibleContext = button.getAccessibleContext();
    accessibleContext.setAccessibleName(callback.getName(key ^ 0x68df859de553L));
    Icon icon;
    if (image != null) {
      icon = new ImageIcon(image);
    } else {
      icon = AllIcons.General.NotificationWarning;
    }
    button.setIcon(icon);
    button.setOpaque(false);
    button.setCursor(Cursor.getPredefinedCursor(12));
    button.setContentAreaFilled(false);
    button.addActionListener(event -> onItemClicked(134937601307493L ^ 0xb011054e380L, callback, event));
    Dimension preferredSize = button.getPreferredSize();
    preferredSize.width = 30;
    button.setPreferredSize(preferredSize);
    return button;
  }

  private void loadItems(long key, Consumer consumer) {
    CompletableFuture<List> providers = host.loadProviders(key ^ 0x3a0257df76a4L);
    providers.orTimeout(5000L, TimeUnit.MILLISECONDS)
      .exceptionally((Function<Throwable, List>) e -> Collections.emptyList())
      .thenApplyAsync((Function<List, List>) list -> ContainerUtil.map(list, item -> new Pair((Callback) item, loadIcon(99827116740846L ^ 0x14565fb9dac3L, (Callback) item))),
                      AppExecutorUtil.getAppExecutorService())
      .thenAcceptAsync(consumer, EdtExecutorService.getInstance());
  }

  private static Image loadIcon(long key, Callback callback) {
    String resource = UIUtil.isUnderDarcula()
                      ? callback.getDarkResource(key ^ 0x14bea78fd55dL)
                      : callback.getResource(key ^ 0x5364fc2a3731L);
    try {
      if (resource.equals(decode(1871941740 - (char) -29788, -1871941740 - -19172, (int) key))) {
        // A built-in image is used instead of the resource location
        String svg = decode(1871941740 - (char) -29789, 1871941740 - 23888, (int) key);
        return SVGLoader.load(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)), 1.0F);
      }
      return SVGLoader.load(new URL(resource), 1.0F);
    } catch (IOException e) {
      LOG.warn(decode(1871941740 - (char) -29790, -1871941740 - -21831, (int) key) + resource, e);
    } catch (Exception e) {
      LOG.error(decode(1871941740 - (char) -29791, -1871941740 - -7814, (int) key), e);
    }
    return null;
  }

  private void onItemClicked(long key, Callback callback, ActionEvent event) {
    host.startLogin(key ^ 0x26c8fbf2f4L, callback);
    String name = callback == null
                  ? decode(1952549790 + 21094, -1952549790 - 10019, (int) key)
                  : callback.getId(key ^ 0xcccf7030507L);
    LoginUsageCollector.getInstance(key ^ 0x33a08a73ec0L)
      .log(LoginUsageCollector.PROVIDER_CLICKED, key ^ 0x3e25a0b58d0dL, LoginUsageCollector.PROVIDER, name, FusInputEvent.from(event));
  }

  @NotNull
  private static JComponent createCaption(long key) {
    SeparatorWithText separator = new SeparatorWithText();
    separator.setCaption(IdeBundle.message(decode(1100856930 - (char) -1085, 1100856930 - (char) -11372, (int) key), new Object[0]));
    separator.setCaptionCentered(true);
    separator.setFont(JBFont.regular());
    return separator;
  }

  private void showMessagePopup(@NotNull @Nls String message, @NotNull long key, @NotNull JComponent component) {
    JPanel panel = new JPanel();
    panel.add(new JLabel(message));
    panel.setBackground(JBColor.background());
    panel.setBorder(JBUI.Borders.customLine(JBColor.gray));
    Popup popup = createPopup(component, panel);
    popup.show();
    new Alarm(this).addRequest(() -> popup.hide(), 3000);
  }

  private static Popup createPopup(JComponent owner, JComponent content) {
    Dimension preferredSize = content.getPreferredSize();
    int x = (owner.getSize().width / 2) - (preferredSize.width / 2);
    Point point = new Point(x, -(preferredSize.height + 5));
    SwingUtilities.convertPointToScreen(point, owner);
    return PopupFactory.getSharedInstance().getPopup(owner, content, point.x, point.y);
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decode(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffcef5) & 0xffff;
    if (de[slot] == null) {
      char[] chars = en[slot].toCharArray();
      int shift = KEY_SHIFTS[chars[0] & 0xff];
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
      de[slot] = new String(chars).intern();
    }
    return de[slot];
  }

  // Unpacks the string table: each chunk is prefixed by its length and xor-masked.
  static {
    String[] strings = new String[39];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\r';
    int position = -1;
    int xorKey = 126;
    boolean secondPart = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        chars[index] = (char) (chars[index] ^ (xorKey ^ CHUNK_MASKS[index % 7]));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      xorKey = 86;
      secondPart = true;
    }
    en = strings;
    de = new String[39];
  }
}
