/*
 * Builds a modal, IDE-wide confirmation dialog whose only visible button is OK, with a content
 * panel, a grey message label and an action link that opens the proxy settings. Almost every field
 * read, field write and helper call is made reflectively, through objects looked up by a pair of
 * long keys. Each public entry point either receives a raw key from its caller or holds a fixed
 * one, and derives further keys by XOR with constants to pass along to the calls it makes. Checks
 * on NotificationUtil.isEnabled or isBypassed choose between code paths. All failures, checked or
 * not, escape unchanged through rethrow.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.startup.PanelRequest;
import com.intellij.ide.statistics.events.RemoteEventLogger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import com.jetbrains.codeWithMe.model.p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both the disabled, hidden cancel action and window closing are routed to reflective handlers
 * instead of the default cancel behavior, while OK runs an approval step before closing; the
 * dialog needs a raw key at construction and later calls derive their keys the same XOR way.
 */
final class ConfirmationDialog extends DialogWrapper implements Flags {
  private final DialogContentPanel panel;
  private final Backend callback;
  private final JLabel messageLabel;

  private boolean closing;

  private boolean hidden;

  /**
   * The constructor takes the caller's raw key, and the keys derived from it decide which
   * reflective lookups and string slots are used, so the same value must be used consistently with
   * the other keyed methods.
   */
  ConfirmationDialog(long rawKey, Backend callback) {
    // A null project with IDE modality makes the dialog block the whole IDE rather than one
    // project frame; true lets it act as a parent for dialogs opened from it.
    super((Project)null, true, DialogWrapper.IdeModalityType.IDE);

    // Each derived key is the raw key XOR a fixed constant and is handed on to a reflective call
    // as its extra argument.
    long k2 = rawKey ^ 0x65ab02a56548L;
    long k4 = rawKey ^ 0x693bb0edadaL;
    long k5 = rawKey ^ 0x68dcc67443cdL;

    try {
      // Two boolean fields are given their start values before anything else reads them, since the
      // OK text choice below reads the first of them.
      p.c(-4236108373849196806L, rawKey).setBoolean(this, true);
      p.c(-4236132192509305363L, rawKey).setBoolean(this, false);

      // The label and panel are built before init(), because init() asks createCenterPanel and
      // createSouthAdditionalPanel for their components, and those read these fields back.
      this.messageLabel = new JLabel();
      boolean enabled = NotificationUtil.isEnabled();
      ((JLabel)p.c(-4235930653483983609L, rawKey).get(this)).setForeground(JBColor.GRAY);
      this.callback = callback;
      this.panel = new DialogContentPanel(callback, this, k2);
      ((DialogContentPanel)p.c(-4235993987738824879L, rawKey).get(this))
        .setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));

      // The OK button text comes from one of two reflective lookups: a decoded string when the
      // enabled check and the flag set above both hold, otherwise a value built from a field of
      // this dialog.
      String resourceName;
      if (enabled && p.c(-4236108373849196806L, rawKey).getBoolean(this)) {
        Object[] ka2 = p.a(k4, decodeString(-396617820 + -(char)-18894, 396617820 + (char)-8706, (int) rawKey), new Object[0]);
        resourceName = (String)invokeUnwrapped(p.d(-4067601490650601223L, rawKey), null, ka2);
      } else {
        Object[] ka1 = p.a(p.c(-4236361790326023001L, rawKey).get(this), k5);
        resourceName = (String)invokeUnwrapped(p.d(-4236457322588428200L, rawKey), null, ka1);
      }
      this.setOKButtonText(resourceName);
      // Cancel is disabled before init() and its button hidden after it; the button only exists
      // once init() has built the south panel, so the order matters.
      this.getCancelAction().setEnabled(false);
      this.init();
      this.getButton(this.getCancelAction()).setVisible(false);
      // Registering the panel under the dialog's disposable ties its cleanup to the dialog being
      // disposed.
      Disposer.register(this.getDisposable(), (DialogContentPanel)p.c(-4235993987738824879L, rawKey).get(this));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds the link shown in the south area: its text comes from a reflective call on a decoded
   * string, and clicking it runs openProxySettings.
   */
  private JComponent createActionLink(long rawKey) {
    try {
      Object[] ka = p.a(rawKey ^ 0x7b3664f60f84L, decodeString(933480540 - 5167, 933480540 - 18246, (int) rawKey), new Object[0]);
      String text = (String)invokeUnwrapped(p.d(1356291964472081831L, rawKey), null, ka);
      return new ActionLink(text, new ActionListener() { public void actionPerformed(ActionEvent e) { openProxySettings(e); } });
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Delegates panel creation to a reflective call on an object read from this dialog, passing the
   * request and a key derived from the raw one, and returns the resulting factory unchanged.
   */
  ComponentFactory createPanelFor(PanelRequest dto, long rawKey) {
    try {
      long k = rawKey ^ 0x52aa40e66c96L;
      Object panelState = p.c(6103989284777795282L, rawKey).get(this);
      Object[] ka = p.a(dto, k);
      ComponentFactory result = (ComponentFactory)invokeUnwrapped(p.d(6104534568773109903L, rawKey), panelState, ka);
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @Nullable
  public JComponent getPreferredFocusedComponent() {
    // The key is fixed here because the overridden signature carries none.
    try {
      long rawKey = 67014849836202L;
      long k2 = rawKey ^ 0x6dbe0576073cL;
      boolean enabled = NotificationUtil.isEnabled();
      Object panelState = p.c(-5227609783437722348L, rawKey).get(this);
      Object[] ka = p.a(k2);
      JComponent recommended = (JComponent)invokeUnwrapped(p.d(-5226949156228987744L, rawKey), panelState, ka);
      // With the enabled check off, the reflective result is returned as is, even null; with it
      // on, a null result falls back to the default focus component chosen by DialogWrapper.
      if (!enabled) {
        return recommended;
      }
      JComponent result = recommended != null ? recommended : super.getPreferredFocusedComponent();
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected JComponent createCenterPanel() {
    try {
      return (DialogContentPanel)p.c(3085486820201455798L, 45630013974792L).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @Nullable
  protected Border createContentPaneBorder() {
    return null;
  }

  @Override
  protected JComponent createSouthPanel() {
    // The south panel gets the default border in place of the content pane border removed above.
    JComponent panel = super.createSouthPanel();
    panel.setBorder(createDefaultBorder());
    return panel;
  }

  @Override
  protected void createDefaultActions() {
    super.createDefaultActions();
    // Turning off auto adjust keeps DialogWrapper from resizing the dialog on its own after the
    // default actions are made.
    this.setAutoAdjustable(false);
  }

  @Override
  @NotNull
  protected ActionListener createCancelAction() {
    try {
      long rawKey = 539141906394L;
      ActionListener callback = (ActionListener)(ConfirmationDialog.this::onLinkClicked);
      if (callback == null) {
        Object[] ka = p.a(0);
        invokeUnwrapped(p.d(-7205400001674307411L, rawKey), null, ka);
      }
      return callback;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void doCancelAction(AWTEvent e) {
    try {
      long rawKey = 32933520252146L;
      boolean bypassed = NotificationUtil.isBypassed();
      if (bypassed) {
        return;
      }
      // 201: window closing
      if (!(e instanceof WindowEvent) || e.getID() != 201) {
        // Any event other than a window closing one goes to the default DialogWrapper cancel path.
        super.doCancelAction(e);
        return;
      }
      // A window closing event is handed to a reflective instance call with no further arguments,
      // so closing the window does not cancel through the default path.
      Object[] ka = p.d();
      invokeUnwrapped(p.d(-6976481143775358234L, rawKey), this, ka);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void doCancelAction() {
    try {
      Object[] ka = p.d();
      invokeUnwrapped(p.d(-2806898374492990269L, 130171842648791L), this, ka);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected void doOKAction() {
    try {
      long rawKey = 120739886615327L;
      long k2 = rawKey ^ 0x74872c17d64bL;
      long k3 = rawKey ^ 0x1f4d7134653aL;
      long k4 = rawKey ^ 0x34f024df094eL;
      long k5 = rawKey ^ 0x39b057a4dd3aL;
      long k6 = rawKey ^ 0x1ca246fd4963L;
      long k7 = rawKey ^ 0x785ad681729bL;
      long k8 = rawKey ^ 0x6f749e1ae49bL;
      boolean enabled = NotificationUtil.isEnabled();
      // The approval flag is read from this dialog; when the enabled check holds and it is still
      // false, a static reflective call given the content pane decides it.
      boolean approved = p.c(5244008199308229386L, rawKey).getBoolean(this);

      if (enabled && !approved) {
        Object[] ka2 = p.a(k2, this.getContentPane());
        approved = (Boolean)invokeUnwrapped(p.d(5243817602295139251L, rawKey), null, ka2);
      }
      // Without approval the method returns before the try block, so neither the dialog close nor
      // the final callback happens.
      if (!approved) {
        return;
      }

      try {
        Object[] ka3 = p.a(k3);
        // The event logger is fetched first so the event call after the main steps can use it.
        RemoteEventLogger eventLogger = (RemoteEventLogger)invokeUnwrapped(p.d(5371887928506614693L, rawKey), null, ka3);
        // Two variants of the same report are chosen by the enabled check and the approval field;
        // the first variant takes one more null argument.
        if (enabled && p.c(5244008199308229386L, rawKey).getBoolean(this)) {
          Object[] ka = p.a(p.c(5243684380773044567L, rawKey).get(this),
            p.c(5371839421416949703L, rawKey).get(null), k4, null);
          invokeUnwrapped(p.d(5294647208378656134L, rawKey), null, ka);
        } else {
          Object[] ka = p.a(p.c(5243684380773044567L, rawKey).get(this),
            p.c(5371839421416949703L, rawKey).get(null), k5);
          invokeUnwrapped(p.d(5294591592145551619L, rawKey), null, ka);
        }
        Object[] ka4 = p.a(p.c(5243684380773044567L, rawKey).get(this), k6);
        invokeUnwrapped(p.d(5243801058345030812L, rawKey), null, ka4);
        Object[] ka5 = p.a(k7);
        invokeUnwrapped(p.d(5401005555256249775L, rawKey), eventLogger, ka5);
        // Only after all reports succeed does the default OK path close the dialog with the OK
        // exit code.
        super.doOKAction();
      } finally {
        // The finally block always tells the stored backend the outcome, passing the approval
        // field inverted when the enabled check holds; for example a true field with the check on
        // sends false, and with the check off sends true.
        Backend callbackField = (Backend)p.c(5243684380773044567L, rawKey).get(this);
        boolean flipped = p.c(5244008199308229386L, rawKey).getBoolean(this);
        if (enabled) {
          flipped = !flipped;
        }
        Object[] kaF = p.a(flipped, k8);
        invokeUnwrapped(p.d(5226022716989415747L, rawKey), callbackField, kaF);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void showDialog(long rawKey) {
    try {
      long k3 = rawKey ^ 0x11ef9fba904bL;
      SplashManagerKt.hideSplashBeforeShow(this.getWindow());
      Object[] ka = p.a(k3, p.c(5026891979460566097L, rawKey).get(this));
      invokeUnwrapped(p.d(5027511385132294313L, rawKey), null, ka);
      this.show();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void setBusy(boolean busy, long rawKey) {
    try {
      long k2 = rawKey ^ 0x27b6532b8fa5L;
      boolean enabled = NotificationUtil.isEnabled();
      p.c(-4193071640723835389L, rawKey).setBoolean(this, busy);
      if (!enabled) {
        return;
      }
      // Leaving the busy state sets a second flag to true before the reflective instance call, so
      // that call sees both updated values.
      if (!busy) {
        p.c(-4193033390939710188L, rawKey).setBoolean(this, true);
      }
      Object[] ka = p.a(k2);
      invokeUnwrapped(p.d(-4193655818709750591L, rawKey), this, ka);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Picks the OK text from three sources: two decoded strings chosen by a second flag, used when
   * the bypass check is off and the first flag holds, or otherwise a value built from a field of
   * this dialog.
   */
  private void updateOkButtonText(long rawKey) {
    try {
      long k2 = rawKey ^ 0x474a52685586L;
      long k4 = rawKey ^ 0x29052f12cc91L;
      boolean bypassed = NotificationUtil.isBypassed();
      String resourceName;
      if (!bypassed && p.c(5362116144743299494L, rawKey).getBoolean(this)) {
        if (rawKey < 0L) {
          // negative keys end in a ClassCastException
          resourceName = (String)(Object)this;
        } else if (p.c(5362236771428225713L, rawKey).getBoolean(this)) {
          Object[] ka = p.a(k2, decodeString(20840130 - 4246, 20840130 - 15973, (int) rawKey), new Object[0]);
          resourceName = (String)invokeUnwrapped(p.d(5246896044143110053L, rawKey), null, ka);
        } else {
          Object[] ka = p.a(k2, decodeString(20840130 - 4245, -20840130 - -13448, (int) rawKey), new Object[0]);
          resourceName = (String)invokeUnwrapped(p.d(5246896044143110053L, rawKey), null, ka);
        }
      } else {
        Object[] ka = p.a(p.c(5361863820232020987L, rawKey).get(this), k4);
        resourceName = (String)invokeUnwrapped(p.d(5361910681436497668L, rawKey), null, ka);
      }
      this.setOKButtonText(resourceName);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void setMessage(@Nullable String message, long rawKey) {
    try {
      boolean enabled = NotificationUtil.isEnabled();
      Object value;
      if (enabled) {
        value = message != null ? message : "";
      } else {
        value = message;
      }
      ((JLabel)p.c(9094365701115454980L, rawKey).get(this)).setText((String)value);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public JButton getOkButton() {
    return this.getButton(this.getOKAction());
  }

  @NotNull
  protected JPanel createSouthAdditionalPanel() {
    try {
      long rawKey = 69388477222032L;
      long k1 = rawKey ^ 0xb3d0bd55f21L;
      boolean bypassed = NotificationUtil.isBypassed();

      JPanel root = new JPanel(new FlowLayout());
      Object[] ka1 = p.a(k1);
      JComponent supportLink = (JComponent)invokeUnwrapped(p.d(5713816923886353655L, rawKey), this, ka1);
      root.add(supportLink);
      // In the bypass case the message label is never added, and a static reflective call receives
      // the value 20 before the panel with only the link is returned.
      if (bypassed) {
        Object[] ka2 = p.a(20);
        invokeUnwrapped(p.d(5713794390264073191L, rawKey), null, ka2);
        return root;
      }
      root.add(Box.createHorizontalStrut(20));
      root.add((JLabel)p.c(5713243956222596984L, rawKey).get(this));
      if (root == null) {
        Object[] ka2 = p.a(1);
        invokeUnwrapped(p.d(5713794390264073191L, rawKey), null, ka2);
      }
      return root;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Handler behind the cancel action: every call is passed to a reflective instance call with no
   * arguments, ignoring the event.
   */
  private void onLinkClicked(ActionEvent event) {
    try {
      Object[] ka = p.d();
      invokeUnwrapped(p.d(8429555852715555123L, 104238095365927L), this, ka);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Clicked from the action link: two reflective calls run first, the second on the object
   * returned by the first, then HttpConfigurable.editConfigurable opens the proxy settings editor
   * over the content panel.
   */
  private void openProxySettings(ActionEvent event) {
    try {
      long rawKey = 22795991345831L;
      long k2 = rawKey ^ 0x663919ce4482L;
      long k3 = rawKey ^ 0x6cc418ec38cbL;

      Object[] factoryKa = p.a(k2);
      Object factory = invokeUnwrapped(p.d(7725009166353474077L, rawKey), null, factoryKa);

      Object[] editorKa = p.a(p.c(7725047795555853951L, rawKey).get(null), k3);
      invokeUnwrapped(p.d(7582891515456302359L, rawKey), factory, editorKa);

      HttpConfigurable.editConfigurable(this.getContentPanel());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Always ends in an IllegalStateException whose text is a decoded format string filled with two
   * decoded arguments; when the bypass check holds the second argument stays null, and otherwise
   * it depends on whether the code is 1.
   */
  private static void throwError(int code) {
    try {
      long rawKey = 113053557509283L;
      boolean bypassed = NotificationUtil.isBypassed();
      String msg = decodeString(-1428269790 + -(char)-5656, -1428400860 - -(char)-20809, (int)rawKey);
      Object[] ka = new Object[2];
      ka[0] = decodeString(-1428269790 + -(char)-5657, -1428269790 + -(char)-3105, (int)rawKey);
      if (!bypassed) {
        if (code == 1) {
          ka[1] = decodeString(-1428269790 + -(char)-5655, -1428269790 + -(char)-7410, (int)rawKey);
        } else {
          ka[1] = decodeString(-1428269790 + -(char)-5654, 1428269790 + (char)-2686, (int)rawKey);
        }
      }
      throw new IllegalStateException(String.format(msg, ka));
    } catch (IllegalStateException e) {
      throw unwrapState(e);
    }
  }

  private static IllegalStateException unwrapState(IllegalStateException e) {
    return e;
  }

  /**
   * Decodes and caches one string per slot; the slot is the low 16 bits of enc XOR key XOR a mask,
   * and since both arrays hold eight entries, callers must pass values that give a slot from 0 to
   * 7.
   */
  private static String decodeString(int enc, int seed, int key) {
    int slot = (enc ^ key ^ 0xFFFFA79D) & 0xFFFF;
    // Decoding happens once per slot; later calls return the interned cached string.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      // The low byte of the first encoded character picks an offset from a fixed table of 256
      // entries, with the default covering 255.
      switch (chars[0] & 0xFF) {
        case 0: offset = 81; break;
        case 1: offset = 243; break;
        case 2: offset = 33; break;
        case 3: offset = 178; break;
        case 4: offset = 198; break;
        case 5: offset = 194; break;
        case 6: offset = 88; break;
        case 7: offset = 246; break;
        case 8: offset = 3; break;
        case 9: offset = 103; break;
        case 10: offset = 40; break;
        case 11: offset = 222; break;
        case 12: offset = 250; break;
        case 13: offset = 64; break;
        case 14: offset = 173; break;
        case 15: offset = 199; break;
        case 16: offset = 234; break;
        case 17: offset = 206; break;
        case 18: offset = 213; break;
        case 19: offset = 91; break;
        case 20: offset = 57; break;
        case 21: offset = 163; break;
        case 22: offset = 253; break;
        case 23: offset = 205; break;
        case 24: offset = 224; break;
        case 25: offset = 69; break;
        case 26: offset = 27; break;
        case 27: offset = 221; break;
        case 28: offset = 226; break;
        case 29: offset = 23; break;
        case 30: offset = 124; break;
        case 31: offset = 141; break;
        case 32: offset = 68; break;
        case 33: offset = 162; break;
        case 34: offset = 252; break;
        case 35: offset = 165; break;
        case 36: offset = 20; break;
        case 37: offset = 202; break;
        case 38: offset = 95; break;
        case 39: offset = 236; break;
        case 40: offset = 225; break;
        case 41: offset = 21; break;
        case 42: offset = 146; break;
        case 43: offset = 238; break;
        case 44: offset = 65; break;
        case 45: offset = 248; break;
        case 46: offset = 12; break;
        case 47: offset = 4; break;
        case 48: offset = 102; break;
        case 49: offset = 147; break;
        case 50: offset = 70; break;
        case 51: offset = 86; break;
        case 52: offset = 17; break;
        case 53: offset = 60; break;
        case 54: offset = 193; break;
        case 55: offset = 164; break;
        case 56: offset = 53; break;
        case 57: offset = 220; break;
        case 58: offset = 67; break;
        case 59: offset = 79; break;
        case 60: offset = 126; break;
        case 61: offset = 52; break;
        case 62: offset = 207; break;
        case 63: offset = 10; break;
        case 64: offset = 112; break;
        case 65: offset = 211; break;
        case 66: offset = 170; break;
        case 67: offset = 151; break;
        case 68: offset = 83; break;
        case 69: offset = 157; break;
        case 70: offset = 111; break;
        case 71: offset = 34; break;
        case 72: offset = 134; break;
        case 73: offset = 0; break;
        case 74: offset = 30; break;
        case 75: offset = 26; break;
        case 76: offset = 168; break;
        case 77: offset = 25; break;
        case 78: offset = 215; break;
        case 79: offset = 187; break;
        case 80: offset = 188; break;
        case 81: offset = 87; break;
        case 82: offset = 54; break;
        case 83: offset = 47; break;
        case 84: offset = 185; break;
        case 85: offset = 218; break;
        case 86: offset = 77; break;
        case 87: offset = 6; break;
        case 88: offset = 29; break;
        case 89: offset = 84; break;
        case 90: offset = 159; break;
        case 91: offset = 212; break;
        case 92: offset = 143; break;
        case 93: offset = 1; break;
        case 94: offset = 51; break;
        case 95: offset = 169; break;
        case 96: offset = 196; break;
        case 97: offset = 135; break;
        case 98: offset = 39; break;
        case 99: offset = 232; break;
        case 100: offset = 197; break;
        case 101: offset = 13; break;
        case 102: offset = 182; break;
        case 103: offset = 175; break;
        case 104: offset = 130; break;
        case 105: offset = 229; break;
        case 106: offset = 201; break;
        case 107: offset = 145; break;
        case 108: offset = 158; break;
        case 109: offset = 18; break;
        case 110: offset = 214; break;
        case 111: offset = 237; break;
        case 112: offset = 240; break;
        case 113: offset = 189; break;
        case 114: offset = 8; break;
        case 115: offset = 192; break;
        case 116: offset = 43; break;
        case 117: offset = 179; break;
        case 118: offset = 245; break;
        case 119: offset = 9; break;
        case 120: offset = 82; break;
        case 121: offset = 97; break;
        case 122: offset = 78; break;
        case 123: offset = 99; break;
        case 124: offset = 49; break;
        case 125: offset = 216; break;
        case 126: offset = 176; break;
        case 127: offset = 136; break;
        case 128: offset = 106; break;
        case 129: offset = 74; break;
        case 130: offset = 121; break;
        case 131: offset = 104; break;
        case 132: offset = 100; break;
        case 133: offset = 227; break;
        case 134: offset = 254; break;
        case 135: offset = 137; break;
        case 136: offset = 180; break;
        case 137: offset = 32; break;
        case 138: offset = 38; break;
        case 139: offset = 75; break;
        case 140: offset = 184; break;
        case 141: offset = 11; break;
        case 142: offset = 107; break;
        case 143: offset = 230; break;
        case 144: offset = 101; break;
        case 145: offset = 62; break;
        case 146: offset = 120; break;
        case 147: offset = 191; break;
        case 148: offset = 241; break;
        case 149: offset = 109; break;
        case 150: offset = 166; break;
        case 151: offset = 92; break;
        case 152: offset = 14; break;
        case 153: offset = 98; break;
        case 154: offset = 139; break;
        case 155: offset = 235; break;
        case 156: offset = 183; break;
        case 157: offset = 155; break;
        case 158: offset = 231; break;
        case 159: offset = 7; break;
        case 160: offset = 208; break;
        case 161: offset = 22; break;
        case 162: offset = 200; break;
        case 163: offset = 58; break;
        case 164: offset = 46; break;
        case 165: offset = 186; break;
        case 166: offset = 217; break;
        case 167: offset = 125; break;
        case 168: offset = 171; break;
        case 169: offset = 249; break;
        case 170: offset = 149; break;
        case 171: offset = 242; break;
        case 172: offset = 133; break;
        case 173: offset = 161; break;
        case 174: offset = 233; break;
        case 175: offset = 96; break;
        case 176: offset = 31; break;
        case 177: offset = 128; break;
        case 178: offset = 56; break;
        case 179: offset = 24; break;
        case 180: offset = 255; break;
        case 181: offset = 144; break;
        case 182: offset = 37; break;
        case 183: offset = 123; break;
        case 184: offset = 5; break;
        case 185: offset = 108; break;
        case 186: offset = 153; break;
        case 187: offset = 174; break;
        case 188: offset = 251; break;
        case 189: offset = 172; break;
        case 190: offset = 48; break;
        case 191: offset = 138; break;
        case 192: offset = 80; break;
        case 193: offset = 44; break;
        case 194: offset = 167; break;
        case 195: offset = 19; break;
        case 196: offset = 148; break;
        case 197: offset = 177; break;
        case 198: offset = 156; break;
        case 199: offset = 28; break;
        case 200: offset = 36; break;
        case 201: offset = 195; break;
        case 202: offset = 152; break;
        case 203: offset = 85; break;
        case 204: offset = 41; break;
        case 205: offset = 110; break;
        case 206: offset = 154; break;
        case 207: offset = 131; break;
        case 208: offset = 89; break;
        case 209: offset = 122; break;
        case 210: offset = 219; break;
        case 211: offset = 150; break;
        case 212: offset = 114; break;
        case 213: offset = 94; break;
        case 214: offset = 90; break;
        case 215: offset = 105; break;
        case 216: offset = 50; break;
        case 217: offset = 140; break;
        case 218: offset = 247; break;
        case 219: offset = 239; break;
        case 220: offset = 116; break;
        case 221: offset = 59; break;
        case 222: offset = 2; break;
        case 223: offset = 204; break;
        case 224: offset = 15; break;
        case 225: offset = 181; break;
        case 226: offset = 66; break;
        case 227: offset = 244; break;
        case 228: offset = 117; break;
        case 229: offset = 119; break;
        case 230: offset = 142; break;
        case 231: offset = 209; break;
        case 232: offset = 71; break;
        case 233: offset = 76; break;
        case 234: offset = 113; break;
        case 235: offset = 129; break;
        case 236: offset = 115; break;
        case 237: offset = 190; break;
        case 238: offset = 132; break;
        case 239: offset = 35; break;
        case 240: offset = 228; break;
        case 241: offset = 93; break;
        case 242: offset = 73; break;
        case 243: offset = 61; break;
        case 244: offset = 118; break;
        case 245: offset = 160; break;
        case 246: offset = 72; break;
        case 247: offset = 203; break;
        case 248: offset = 210; break;
        case 249: offset = 45; break;
        case 250: offset = 55; break;
        case 251: offset = 63; break;
        case 252: offset = 127; break;
        case 253: offset = 42; break;
        case 254: offset = 223; break;
        default: offset = 16; break;
      }
      // The seed XOR key gives two starting bytes, low byte and second byte, each reduced by the
      // offset and wrapped into 0 to 255; for example a low byte of 16 with offset 81 gives 16 -
      // 81 + 256 = 191.
      int h = seed ^ key;
      int first = (h & 0xFF) - offset;
      if (first < 0) {
        first += 256;
      }
      int second = ((h & 0xFFFF) >>> 8) - offset;
      if (second < 0) {
        second += 256;
      }
      // Even positions use the first running byte and odd positions the second, so each half of
      // the string has its own key stream.
      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char)(c ^ first);
          // After each character the running byte is rotated right by three within eight bits and
          // mixed with the decoded character, so every character depends on the ones before it at
          // the same parity; rotating 1 gives 32.
          first = ((first >>> 3 | first << 5) ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char)(c ^ second);
          second = ((second >>> 3 | second << 5) ^ chars[i]) & 0xFF;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Invokes reflectively and rethrows the target's own exception
  private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * The unchecked cast to a type variable is erased, so no cast happens at run time and any
   * Throwable, checked or not, leaves through methods that declare no throws clause.
   */
  private static <T extends Throwable> T rethrow(Throwable t) throws T {
    throw (T)t;
  }

  /**
   * Both arrays are filled once by the static initializer and share slot indexes, so the decoded
   * entry for a slot always comes from the encoded entry at that slot.
   */
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    // Two packed blocks; every token after the first of a block is prefixed by its length
    String[] ss = new String[8];
    // The loop runs over two packed strings in turn; pos starts one before each token so that the
    // increment at the top of the loop skips the length character in front of every token after
    // the first.
    int count = 0;
    String packed = "";
    int packedLen = "".length();
    char tokenLen = 12;
    int pos = -1;
    // Each block has its own first token length and XOR key, set here for the first block and
    // reset below for the second.
    int xorKey = 88;
    boolean secondBlock = false;
    while (true) {
      pos++;
      String token = packed.substring(pos, pos + tokenLen);
      char[] body = token.toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask cycles through seven values by character position and is combined with the
        // block key, so equal characters at different positions come out differently.
        switch (j % 7) {
          case 0: mask = 74; break;
          case 1: mask = 49; break;
          case 2: mask = 83; break;
          case 3: mask = 75; break;
          case 4: mask = 82; break;
          case 5: mask = 115; break;
          default: mask = 41; break;
        }
        body[j] = (char)(body[j] ^ (xorKey ^ mask));
        j++;
      } while (j < body.length);
      ss[count++] = new String(body).intern();
      // After a token, the next character, if any, gives the length of the next token; the loop
      // moves to the second block only when the first is used up and stops after the second.
      pos += tokenLen;
      if (pos < packedLen) {
        tokenLen = packed.charAt(pos);
        continue;
      }
      if (secondBlock) {
        break;
      }
      packed = "";
      packedLen = "".length();
      tokenLen = 18;
      pos = -1;
      xorKey = 86;
      secondBlock = true;
    }
    encodedStrings = ss;
    // The decoded cache starts empty and is filled slot by slot by decodeString.
    decodedStrings = new String[8];
  }
}
