/*
 * A Swing panel that offers two opt-in check boxes for a licensing subject, plus a "what is this"
 * HTML line that can expand a hidden hint pane. The constructor decides what to build: for the
 * backend's current subject it needs a subscription form id, and it shows the subscription box
 * only when the application reports subscription tips as available. For any other subject it needs
 * the backend's open-tips switch. The boolean fields record which widgets were actually added, so
 * the selection getters and getTips read only boxes that are on screen. Every message key and
 * returned identifier comes from decode, which reads the table built by the static initializer and
 * caches each entry.
 */
package com.intellij.ide.dialog;

import com.intellij.icons.AllIcons;
import com.intellij.ide.licensing.Subject;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class SubscriptionOptionsPanel extends JPanel {
  /**
   * Added in every constructor run that gets past both early returns; its selection counts only
   * when tipsAvailable is set.
   */
  private final JCheckBox tipsCheckBox;
  /**
   * Added only when the application reports subscription tips as available; its selection counts
   * only when initialized is set.
   */
  private final JCheckBox subscriptionCheckBox;
  /**
   * Set only after subscriptionCheckBox has been added to the panel; isSubscriptionSelected reads
   * it so a box that was never shown is never reported as selected.
   */
  private boolean initialized;
  /**
   * Set after tipsCheckBox has been added; isTipsSelected depends on it in the same way.
   */
  private boolean tipsAvailable;
  /**
   * True once the constructor gets past both early returns; getTips returns null while it is
   * false.
   */
  private boolean subscribed;
  /**
   * Run in registration order each time the hint pane is toggled, so a caller can relayout or
   * resize around the changed panel.
   */
  private final List<Runnable> listeners;

  /**
   * Holds the first-stage results of the static initializer, one string per index; decode still
   * has to transform each entry before use.
   */
  private static final String[] decodedStrings;
  /**
   * Lazily filled, index for index with decodedStrings, with the final decode result, so each
   * entry is transformed at most once.
   */
  private static final String[] decodeCache;

  // Builds the string table from two encoded blocks of length-prefixed parts.
  static {
    String[] strings = new String[11];
    int count = 0;
    String encoded = "";
    int encodedLength = "".length();
    // The length of the first part of the block; later lengths are read from the character that
    // follows each part.
    char partLength = '\u0015';
    int position = -1;
    int key = 126;
    boolean lastBlock = false;
    while (true) {
      position++;
      // Starts at position + 1 because position ends on the length character of the previous part,
      // or at -1 for the first part.
      char[] chars = encoded.substring(position, position + partLength).toCharArray();
      int index = 0;
      do {
        int salt;
        // The salt repeats every seven characters, and each character is XORed with key ^ salt.
        // For example, index 9 uses salt 123 (9 % 7 == 2), so with key 126 the character is XORed
        // with 126 ^ 123 == 5.
        switch (index % 7) {
          case 0:
            salt = 37;
            break;
          case 1:
            salt = 81;
            break;
          case 2:
            salt = 123;
            break;
          case 3:
            salt = 122;
            break;
          case 4:
            salt = 31;
            break;
          case 5:
            salt = 18;
            break;
          default:
            salt = 100;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ salt));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // Moves past the part just decoded. If more data remains, the character found there gives
      // the length of the next part.
      if ((position += partLength) < encodedLength) {
        partLength = encoded.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // Switches to the second block, with its own first-part length and key. lastBlock makes the
      // loop stop after this block.
      encoded = "";
      encodedLength = "".length();
      partLength = '\u0017';
      position = -1;
      key = 17;
      lastBlock = true;
    }
    decodedStrings = strings;
    decodeCache = new String[11];
  }

  private static @NotNull JBColor resolveColor(long key) {
    // Looks up a theme-defined named color and falls back to a fixed RGB value in the light theme
    // and DarculaColors.BLUE in the dark theme when the theme does not define it.
    JBColor c = JBColor.namedColor(decode(605936610 - (char) -6547, 605936610 - (char) -3869, (int) key),
        new JBColor(new Color(2388147), DarculaColors.BLUE));
    return c;
  }

  SubscriptionOptionsPanel(
    Backend backend,
    Subject subject,
    long seed
  ) {
    super(new GridBagLayout());
    // Each callee gets its own value, derived by XORing seed with a different constant, and passes
    // it on as its first argument.
    long mask = seed ^ 0x42810c0effa8L;
    long m1 = seed ^ 0x39531e9ec919L;
    long m2 = seed ^ 0x7a92d0b2f39bL;
    long m3 = seed ^ 0x6e7d713358aeL;
    long m4 = seed ^ 0x3120a0e2ced5L;
    long m5 = seed ^ 0x7c6c2b2ea673L;
    // All three flags start false, so an early return below leaves both getters false and getTips
    // returning null.
    this.subscribed = false;
    this.tipsAvailable = false;
    this.initialized = false;
    this.listeners = new ArrayList<>();

    // The message key, the subject abbreviation from the backend and the derived mask together
    // produce the subscription box label.
    String labelKey = decode(-1599840420 - -18167, 1599840420 - (char) -29249, (int) seed);
    String subjectLabel = backend.getAbbreviation(subject);
    String label = LicensingBundle.message(mask, labelKey, subjectLabel);
    this.subscriptionCheckBox = new JCheckBox(label);
    this.tipsCheckBox = new JCheckBox(
        LicensingBundle.message(mask, decode(-1599840420 - -18164, 1599840420 - 27742, (int) seed)));
    boolean tipsAvailable2 = true;
    // Without a subscription form for the current subject, or consent for another one, nothing is shown
    if (subject.equals(backend.getCurrentSubject(m1))) {
      ApplicationInfoEx info = getApplicationInfo(m2);
      if (info.getSubscriptionFormId() == null) {
        return;
      }
      // When subscription tips are not available, only tipsCheckBox is added below, without the
      // subscription box.
      tipsAvailable2 = info.areSubscriptionTipsAvailable();
    } else if (!backend.isOpenTipsEnabled(m3, subject)) {
      return;
    }
    this.subscribed = true;

    // Every row anchors at the top left and fills the full width, so the rows stack flush-left.
    GridBag gb = new GridBag()
      .setDefaultAnchor(GridBagConstraints.NORTHWEST)
      .setDefaultWeightX(1.)
      .setDefaultFill(GridBagConstraints.HORIZONTAL);

    if (tipsAvailable2) {
      // The 15-pixel bottom inset separates this box from the tips box under it.
      this.add(subscriptionCheckBox,
          gb.nextLine().insetBottom(15));
      this.initialized = true;
    }
    this.add(tipsCheckBox,
        gb.nextLine());
    this.tipsAvailable = true;

    String tipsHtml = LicensingBundle.message(mask, decode(-1599840420 - -18165, 1599840420 - 32054, (int) seed));
    // The hint starts hidden, and only the toggle in onClick changes its visibility.
    JEditorPane hint = createHtmlPane(tipsHtml, m4);

    // Links in the hint open through the browser listener.
    hint.addHyperlinkListener(new BrowserHyperlinkListener());
    hint.setVisible(false);

    // A lambda can capture only an effectively final local, so the mutable expanded state lives in
    // an AtomicBoolean. The same instance is handed to TipHyperlinkListener, so the link and the
    // arrow control share one state.
    AtomicBoolean tipsExpanded = new AtomicBoolean(false);
    String whatIsHtml = LicensingBundle.message(mask, decode(-1599840420 - -18170, -1599840420 - -22428, (int) seed));
    JEditorPane whatIs = createHtmlPane(whatIsHtml, m4);

    // The listener receives this panel, the shared expanded flag and the hint pane.
    whatIs.addHyperlinkListener(new TipHyperlinkListener(this, tipsExpanded, hint));
    whatIs.setFont(JBUI.Fonts.smallFont());

    // Toggles the hint and notifies the listeners
    Runnable onClick = () -> {
      // Flips the shared state, then makes the hint's visibility match it, so repeated clicks
      // alternate between showing and hiding.
      tipsExpanded.set(!tipsExpanded.get());
      hint.setVisible(tipsExpanded.get());
      listeners.forEach(Runnable::run);
    };
    // onClick is the action given to the arrow control. The control sits left of the "what is
    // this" text in one horizontal box.
    TipLink tip = TipLink.create(m5, null, AllIcons.General.ArrowDown, onClick);
    Box tipsInfoBox = JBBox.createHorizontalBox();
    tipsInfoBox.add(tip);
    tipsInfoBox.add(whatIs);

    this.add(tipsInfoBox,
        gb.nextLine().insetTop(15));
    this.add(hint,
        gb.nextLine().insetTop(10));
  }

  /**
   * Never true unless the subscription box was actually added; seed is not read.
   */
  boolean isSubscriptionSelected(long seed) {
    return initialized && subscriptionCheckBox.isSelected();
  }

  /**
   * Never true unless the tips box was actually added; seed is not read.
   */
  boolean isTipsSelected(long seed) {
    return tipsAvailable && tipsCheckBox.isSelected();
  }

  /**
   * Listeners are never removed and duplicates are kept, so a listener added twice runs twice per
   * toggle.
   */
  void addListener(Runnable listener, long seed) {
    listeners.add(listener);
  }

  /**
   * Returns null when the constructor stopped early. Otherwise it returns a new list, possibly
   * empty, that holds the subscription identifier first and the tips identifier second, each only
   * when its box is shown and checked.
   */
  @Nullable List getTips(long seed) {
    long mask = seed ^ 0x58eab6a0296aL;
    long m2 = seed ^ 0x79f0ca6b58cL;
    if (!subscribed) {
      return null;
    }
    List result = new ArrayList();
    if (isSubscriptionSelected(mask)) {
      result.add(decode(1545708510 - 31174, 1545708510 - 17816, (int) seed));
    }
    if (isTipsSelected(m2)) {
      result.add(decode(1545708510 - 31171, -1545708510 - -(char) -28463, (int) seed));
    }
    return result;
  }

  private static JEditorPane createHtmlPane(@NlsContexts.DetailedDescription String html, long seed) {
    long mask = seed ^ 0x3bf4245a9df2L;
    // The HTML is built as a style element carrying a CSS font declaration, followed by the body,
    // all inside an html element.
    JEditorPane pane = new SwingHelper.HtmlViewerBuilder().create();
    HtmlChunk.Element element =
      HtmlChunk.tag(decode(4587450 + 26822, -4587450 - 28748, (int) seed));

    // The declaration uses the small font, the disabled-label foreground for text and
    // resolveColor's result for links.
    HtmlChunk color =
        element.addRaw(
          UIUtil.getCssFontDeclaration(JBUI.Fonts.smallFont(),
              UIUtil.getLabelDisabledForeground(),
              resolveColor(mask),
              null));
    // The caller's html goes in raw, without escaping, so it must already be valid markup for the
    // body.
    String plain = new HtmlBuilder().append(color)
        .append(HtmlChunk.raw(html).wrapWith(HtmlChunk.body()))
        .wrapWith(HtmlChunk.html())
        .toString();
    pane.setText(plain);
    return pane;
  }

  /**
   * Returns the live ApplicationInfo when an application exists and the shadow instance otherwise.
   * The cast assumes either one is an ApplicationInfoEx; seed is not read.
   */
  private static ApplicationInfoEx getApplicationInfo(long seed) {
    ApplicationInfo info = null;

    if (ApplicationManager.getApplication() != null) {
      info = ApplicationInfo.getInstance();
    }
    if (info == null) {
      info = ApplicationInfoImpl.getShadowInstance();
    }
    return (ApplicationInfoEx) info;
  }

  // Decodes the table entry selected by the arguments once and caches it
  private static String decode(int length, int offset, int seed) {
    // Only the low 16 bits select the entry, and the result must fall inside the 11-entry tables.
    int id = (length ^ seed ^ 0x45cf) & 0xffff;
    if (decodeCache[id] == null) {
      char[] arr = decodedStrings[id].toCharArray();
      int result;
      // The low byte of the entry's first, still-encoded character picks a substitution value from
      // this 256-way mapping. Every byte value maps to a value from 0 to 255.
      switch (arr[0] & 255) {
        case 0: result = 138; break;
        case 1: result = 252; break;
        case 2: result = 0; break;
        case 3: result = 116; break;
        case 4: result = 149; break;
        case 5: result = 246; break;
        case 6: result = 11; break;
        case 7: result = 231; break;
        case 8: result = 113; break;
        case 9: result = 91; break;
        case 10: result = 205; break;
        case 11: result = 22; break;
        case 12: result = 16; break;
        case 13: result = 7; break;
        case 14: result = 31; break;
        case 15: result = 20; break;
        case 16: result = 228; break;
        case 17: result = 201; break;
        case 18: result = 193; break;
        case 19: result = 172; break;
        case 20: result = 114; break;
        case 21: result = 90; break;
        case 22: result = 37; break;
        case 23: result = 158; break;
        case 24: result = 209; break;
        case 25: result = 97; break;
        case 26: result = 216; break;
        case 27: result = 61; break;
        case 28: result = 124; break;
        case 29: result = 206; break;
        case 30: result = 46; break;
        case 31: result = 5; break;
        case 32: result = 199; break;
        case 33: result = 125; break;
        case 34: result = 132; break;
        case 35: result = 155; break;
        case 36: result = 212; break;
        case 37: result = 141; break;
        case 38: result = 128; break;
        case 39: result = 33; break;
        case 40: result = 30; break;
        case 41: result = 253; break;
        case 42: result = 146; break;
        case 43: result = 194; break;
        case 44: result = 100; break;
        case 45: result = 133; break;
        case 46: result = 10; break;
        case 47: result = 51; break;
        case 48: result = 217; break;
        case 49: result = 53; break;
        case 50: result = 178; break;
        case 51: result = 80; break;
        case 52: result = 2; break;
        case 53: result = 106; break;
        case 54: result = 17; break;
        case 55: result = 110; break;
        case 56: result = 222; break;
        case 57: result = 103; break;
        case 58: result = 14; break;
        case 59: result = 93; break;
        case 60: result = 117; break;
        case 61: result = 126; break;
        case 62: result = 189; break;
        case 63: result = 77; break;
        case 64: result = 105; break;
        case 65: result = 4; break;
        case 66: result = 87; break;
        case 67: result = 243; break;
        case 68: result = 73; break;
        case 69: result = 214; break;
        case 70: result = 219; break;
        case 71: result = 163; break;
        case 72: result = 233; break;
        case 73: result = 255; break;
        case 74: result = 240; break;
        case 75: result = 3; break;
        case 76: result = 169; break;
        case 77: result = 21; break;
        case 78: result = 64; break;
        case 79: result = 15; break;
        case 80: result = 232; break;
        case 81: result = 185; break;
        case 82: result = 63; break;
        case 83: result = 229; break;
        case 84: result = 84; break;
        case 85: result = 118; break;
        case 86: result = 71; break;
        case 87: result = 218; break;
        case 88: result = 238; break;
        case 89: result = 242; break;
        case 90: result = 154; break;
        case 91: result = 27; break;
        case 92: result = 211; break;
        case 93: result = 45; break;
        case 94: result = 79; break;
        case 95: result = 221; break;
        case 96: result = 121; break;
        case 97: result = 36; break;
        case 98: result = 58; break;
        case 99: result = 44; break;
        case 100: result = 23; break;
        case 101: result = 241; break;
        case 102: result = 186; break;
        case 103: result = 78; break;
        case 104: result = 104; break;
        case 105: result = 62; break;
        case 106: result = 99; break;
        case 107: result = 115; break;
        case 108: result = 28; break;
        case 109: result = 131; break;
        case 110: result = 175; break;
        case 111: result = 145; break;
        case 112: result = 9; break;
        case 113: result = 177; break;
        case 114: result = 157; break;
        case 115: result = 13; break;
        case 116: result = 235; break;
        case 117: result = 184; break;
        case 118: result = 101; break;
        case 119: result = 245; break;
        case 120: result = 108; break;
        case 121: result = 89; break;
        case 122: result = 134; break;
        case 123: result = 159; break;
        case 124: result = 162; break;
        case 125: result = 57; break;
        case 126: result = 55; break;
        case 127: result = 6; break;
        case 128: result = 200; break;
        case 129: result = 74; break;
        case 130: result = 160; break;
        case 131: result = 244; break;
        case 132: result = 67; break;
        case 133: result = 151; break;
        case 134: result = 254; break;
        case 135: result = 119; break;
        case 136: result = 195; break;
        case 137: result = 65; break;
        case 138: result = 165; break;
        case 139: result = 150; break;
        case 140: result = 236; break;
        case 141: result = 224; break;
        case 142: result = 75; break;
        case 143: result = 197; break;
        case 144: result = 251; break;
        case 145: result = 153; break;
        case 146: result = 40; break;
        case 147: result = 140; break;
        case 148: result = 147; break;
        case 149: result = 66; break;
        case 150: result = 156; break;
        case 151: result = 1; break;
        case 152: result = 181; break;
        case 153: result = 54; break;
        case 154: result = 72; break;
        case 155: result = 247; break;
        case 156: result = 192; break;
        case 157: result = 60; break;
        case 158: result = 109; break;
        case 159: result = 29; break;
        case 160: result = 203; break;
        case 161: result = 18; break;
        case 162: result = 183; break;
        case 163: result = 32; break;
        case 164: result = 213; break;
        case 165: result = 69; break;
        case 166: result = 182; break;
        case 167: result = 144; break;
        case 168: result = 167; break;
        case 169: result = 234; break;
        case 170: result = 170; break;
        case 171: result = 43; break;
        case 172: result = 204; break;
        case 173: result = 196; break;
        case 174: result = 129; break;
        case 175: result = 143; break;
        case 176: result = 164; break;
        case 177: result = 50; break;
        case 178: result = 48; break;
        case 179: result = 249; break;
        case 180: result = 136; break;
        case 181: result = 47; break;
        case 182: result = 39; break;
        case 183: result = 52; break;
        case 184: result = 111; break;
        case 185: result = 188; break;
        case 186: result = 130; break;
        case 187: result = 85; break;
        case 188: result = 56; break;
        case 189: result = 161; break;
        case 190: result = 152; break;
        case 191: result = 70; break;
        case 192: result = 83; break;
        case 193: result = 180; break;
        case 194: result = 19; break;
        case 195: result = 68; break;
        case 196: result = 208; break;
        case 197: result = 24; break;
        case 198: result = 210; break;
        case 199: result = 12; break;
        case 200: result = 38; break;
        case 201: result = 173; break;
        case 202: result = 81; break;
        case 203: result = 190; break;
        case 204: result = 198; break;
        case 205: result = 179; break;
        case 206: result = 237; break;
        case 207: result = 41; break;
        case 208: result = 239; break;
        case 209: result = 34; break;
        case 210: result = 107; break;
        case 211: result = 98; break;
        case 212: result = 123; break;
        case 213: result = 168; break;
        case 214: result = 122; break;
        case 215: result = 250; break;
        case 216: result = 112; break;
        case 217: result = 42; break;
        case 218: result = 94; break;
        case 219: result = 166; break;
        case 220: result = 225; break;
        case 221: result = 135; break;
        case 222: result = 174; break;
        case 223: result = 96; break;
        case 224: result = 102; break;
        case 225: result = 226; break;
        case 226: result = 220; break;
        case 227: result = 207; break;
        case 228: result = 25; break;
        case 229: result = 227; break;
        case 230: result = 142; break;
        case 231: result = 95; break;
        case 232: result = 127; break;
        case 233: result = 120; break;
        case 234: result = 76; break;
        case 235: result = 92; break;
        case 236: result = 137; break;
        case 237: result = 191; break;
        case 238: result = 171; break;
        case 239: result = 82; break;
        case 240: result = 176; break;
        case 241: result = 26; break;
        case 242: result = 59; break;
        case 243: result = 202; break;
        case 244: result = 88; break;
        case 245: result = 230; break;
        case 246: result = 148; break;
        case 247: result = 49; break;
        case 248: result = 35; break;
        case 249: result = 215; break;
        case 250: result = 223; break;
        case 251: result = 187; break;
        case 252: result = 8; break;
        case 253: result = 86; break;
        case 254: result = 248; break;
        default: result = 139; break;
      }
      int m2 = result;

      // Two independent byte keys come from the low and second bytes of offset ^ seed, each
      // reduced by the substitution value modulo 256. For example, a low byte of 16 with a
      // substitution of 20 gives 16 - 20 = -4, and adding 256 makes it 252.
      int key3 = offset ^ seed;

      int byte_key0 = (key3 & 255) - m2;
      if (byte_key0 < 0)
        byte_key0 += 256;
      int byte_key2 = ((key3 & 0x0000FFFF) >>> 8) - m2;
      if (byte_key2 < 0)
        byte_key2 += 256;

      // Even positions use the first key and odd positions the second. After each character, its
      // key is rotated right by 3 within eight bits and XORed with the character just decoded, so
      // later characters depend on earlier ones.
      for (int i = 0; i < arr.length; i++) {
        if (i % 2 == 0) {
          arr[i] = (char) (arr[i] ^ byte_key0);
          byte_key0 = ((byte_key0 >>> 3 | byte_key0 << 5) ^ arr[i]) & 0xff;
        } else {
          arr[i] = (char) (arr[i] ^ byte_key2);
          byte_key2 = ((byte_key2 >>> 3 | byte_key2 << 5) ^ arr[i]) & 0xff;
        }
      }
      // Interning the result means repeated lookups of the same id return the same String
      // instance.
      decodeCache[id] = new String(arr).intern();
    }
    return decodeCache[id];
  }
}
