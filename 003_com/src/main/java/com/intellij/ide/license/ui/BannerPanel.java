/*
 * Lays out a license dialog panel as a title label on top, a content panel supplied by a subclass
 * in the middle and an optional footer that shows at most one notification banner. init builds the
 * three parts in that order and adds them under layout constraints returned by decode, which maps
 * a key-dependent slot of a static string table to a cached string. The footer subscribes a
 * listener through reflectively resolved fields and methods. Each pair the listener receives
 * rebuilds the footer through addBanner: the first item becomes an error banner, otherwise the
 * second becomes an info banner, otherwise the footer is cleared. Calls into other classes go
 * through invoke and read, which rethrow any failure unchecked through sneakyThrow.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.dialog.ActionContext;
import com.intellij.ide.dialog.Context;
import com.intellij.ide.remote.session.Flags;
import com.intellij.ide.remote.session.Handle;
import com.intellij.ide.remote.session.NotificationAction2;
import com.intellij.ide.remote.session.NotificationItem;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.EditorNotificationPanel;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.accessibility.AccessibleAnnouncerUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.jetbrains.codeWithMe.model.ModelReflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses must supply the content panel and may override createFooterPanel and isCollapsible. A
 * null title leaves the title label hidden for good.
 */
abstract class BannerPanel<T extends Handle> extends AbstractLicensePanel<T> {

  /**
   * May be null. In that case updateTitleVisibility never shows the label, because its text stays
   * null.
   */
  private final @NlsContexts.DialogTitle @Nullable String title;
  /**
   * Assigned only in init, so calling updateTitleVisibility before init throws a
   * NullPointerException.
   */
  private JLabel titleLabel;
  /**
   * Filled once by the static block. decode indexes it by the slot it computes.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache parallel to encodedStrings. A null entry means that slot has not been
   * decoded yet.
   */
  private static final String[] decodedStrings;

  // Builds the table of encoded strings from the chunked data.
  static {
    // Seventeen entries, the same size as decodedStrings, because decode indexes both arrays with
    // the same slot.
    final String[] strings = new String[17];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // Only the first chunk of each part has a fixed length. Each later length is the character
    // that directly follows the previous chunk.
    int chunkLength = 5;
    int position = -1;
    int mask = 74;
    boolean lastPart = false;
    while (true) {
      // position sits on the length character, or at -1 before the first chunk, so one step lands
      // on the chunk's first character.
      position++;
      final char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        // The salt repeats every 7 characters, and each character is XORed with mask ^ salt. For
        // example, index 9 gives 9 % 7 = 2, so salt 112, and with mask 74 the key is 74 ^ 112 =
        // 58.
        final int salt = switch (index % 7) {
          case 0 -> 89;
          case 1 -> 40;
          case 2 -> 112;
          case 3 -> 91;
          case 4 -> 9;
          case 5 -> 16;
          default -> 20;
        };
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      // The character after the chunk holds the next chunk's length, so the loop goes on reading
      // the same part.
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // The second part is exhausted, so the table is complete.
      if (lastPart) {
        break;
      }
      // Moves on to the second data part with its own first chunk length and mask. lastPart makes
      // the next exhaustion end the loop.
      data = "";
      dataLength = data.length();
      chunkLength = 6;
      position = -1;
      mask = 70;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

  /**
   * Creates a panel with no title, so its title label is never shown. The key is XORed with a
   * constant before it is passed on.
   */
  BannerPanel(final long key, final @NotNull Handle handle) {
    this(handle, key ^ 0xc4bd347e3aL, null);
  }

  BannerPanel(final @NotNull Handle handle, final long key, final @NlsContexts.DialogTitle @Nullable String title) {
    super(key ^ 0x698d1f0d4d88L, handle);
    this.title = title;
    // init adds its children with BorderLayout constraints, so this layout must be in place first.
    setLayout(new BorderLayout());
  }

  /**
   * The key is not used. The font is the regular font enlarged by 7 through biggerOn, then made
   * bold.
   */
  static @NotNull
  JBFont createTitleFont(final long key) {
    return JBFont.regular().biggerOn(7f).asBold();
  }

  /**
   * The label is shown only when visibility is requested and it has text, so a titleless panel
   * ignores requests to show it.
   */
  void updateTitleVisibility(final long key, final boolean visible) {
    this.titleLabel.setVisible(visible && this.titleLabel.getText() != null);
  }

  /**
   * Derives one subkey per part by XOR. The content panel is built before the footer because the
   * footer receives it as its header. Constraint strings depend on (int) key, so the key must
   * match the table.
   */
  @Override
  final void init(final long key) {
    final long titleKey = key ^ 0x2a4eb83f2a8eL;
    final long contentKey = key ^ 0x2ea5bc00dbc2L;
    final long footerKey = key ^ 0x5f5a35c6c9c6L;

    this.titleLabel = createTitleLabel(titleKey);
    add(this.titleLabel, decode(-669898770 - 17278, 669898770 + (char) -28874, (int) key));

    final JPanel contentPanel = createContentPanel(contentKey);
    add(contentPanel, decode(-669898770 - 17277, -669898770 - 24563, (int) key));

    final JPanel footerPanel = createFooterPanel(contentPanel, footerKey);
    // createFooterPanel may return null in overrides. In that case only the title and content are
    // added.
    if (footerPanel != null) {
      add(footerPanel, decode(-669898770 - 17276, -669898770 + -(char) -26875, (int) key));
    }
  }

  /**
   * The left inset comes from a reflective call on this panel. The top border is 24 and the bottom
   * border 20. The label starts hidden until updateTitleVisibility shows it.
   */
  @NotNull JLabel createTitleLabel(final long key) {
    final long fontKey = key ^ 0xd02f664e70dL;
    final long insetKey = key ^ 0x18ffe37a56c0L;

    final JLabel label = new JLabel(this.title);
    label.setFont(createTitleFont(fontKey));
    final int left = (Integer) invoke(ModelReflection.args(insetKey), ModelReflection.method(-3671683799575585141L, key), this);
    label.setBorder(JBUI.Borders.empty(24, left, 20, 0));
    label.setVisible(false);

    return label;
  }

  @NotNull
  abstract JPanel createContentPanel(final long key);

  /**
   * Returns false by default. Subclasses may override it.
   */
  protected boolean isCollapsible() {
    return false;
  }

  /**
   * The footer panel is created by a reflective static call. The notification source is read from
   * this panel, and the listener is subscribed with two static field values and a derived key.
   */
  @Nullable JPanel createFooterPanel(final @Nullable JPanel panel, final long key) {
    final long panelKey = key ^ 0x97fb09059cfL;
    final long listenerKey = key ^ 0x5651dcdc791aL;

    final JBPanel footerPanel = (JBPanel) invoke(ModelReflection.args(panelKey), ModelReflection.method(3333014978967627647L, key), null);
    final Object notifications = read(ModelReflection.field(3333630604391896096L, key), this);
    final Object[] subscribeArgs = ModelReflection.args(
      read(ModelReflection.field(3340123737897479183L, key), null),
      read(ModelReflection.field(3362883329991888432L, key), null),
      listenerKey,
      (Consumer<Pair>) pair -> {
        // The listener derives its keys from fixed constants rather than from the method's key.
        final long handlerKey = 66498674192961L;
        final long bannerKey = handlerKey ^ 0xd613c8c1e87L;
        final NotificationItem first = (NotificationItem) pair.first;
        final NotificationItem second = (NotificationItem) pair.second;
        // The first item takes precedence as an error banner even when the second is also present.
        if (first != null) {
          addBanner(
            first, footerPanel, panel, bannerKey,
            (Flags) read(ModelReflection.field(8124970923460129428L, handlerKey), null),
            EditorNotificationPanel.Status.Error
          );
          return;
        }
        if (second != null) {
          addBanner(
            second, footerPanel, panel, bannerKey,
            (Flags) read(ModelReflection.field(8084082570560704683L, handlerKey), null),
            EditorNotificationPanel.Status.Info
          );
          return;
        }
        // With no item, addBanner only clears the footer and lays it out again.
        addBanner(null, footerPanel, panel, bannerKey, null, null);
      }
    );
    // Subscribing after footerPanel exists means the listener never sees a null footer, even if it
    // fires straight away.
    invoke(subscribeArgs, ModelReflection.method(3332902873079044352L, key), notifications);
    footerPanel.setBorder(JBUI.Borders.empty(1));

    return footerPanel;
  }

  /**
   * Replaces whatever the panel held. A banner is built only when item, flags and status are all
   * non-null; otherwise the panel is left empty. header is the content panel passed down from
   * init.
   */
  private void addBanner(
    final @NlsSafe @Nullable NotificationItem notificationItem,
    final @NotNull JPanel panel,
    final @Nullable JComponent header,
    final long key,
    final @Nullable Flags flags,
    final EditorNotificationPanel.@Nullable Status status
  ) {
    final long insetKey = key ^ 0x525c5202f594L;
    final long styleKey = key ^ 0x2ce812641eb7L;
    // Each call installs a fresh GroupLayout, so earlier banners and groups are discarded, not
    // stacked.
    panel.removeAll();

    final GroupLayout gl = new GroupLayout(panel);
    panel.setLayout(gl);
    GroupLayout.SequentialGroup hg = gl.createSequentialGroup();
    GroupLayout.SequentialGroup vg = gl.createSequentialGroup();
    gl.setHorizontalGroup(hg);
    gl.setVerticalGroup(vg);
    final int left;
    // If the reflective boolean check on this panel is true, the header gets no side inset.
    // Otherwise the inset comes from another reflective call.
    if ((Boolean) invoke(ModelReflection.noArgs(), ModelReflection.method(7554595246244419137L, key), this)) {
      left = 0;
    }
    else {
      left = (Integer) invoke(ModelReflection.args(insetKey), ModelReflection.method(7953292801293499871L, key), this);
    }
    if (header != null) {
      header.setBorder(JBUI.Borders.empty(0, left));
    }

    if (notificationItem != null && flags != null && status != null) {
      // NORMAL mode gives a message width of 450 and a banner width of 660, and COMPACT gives 320
      // and 480. For example, COMPACT with a UI scale of 2 gives a maximum banner width of 960
      // pixels.
      final int messageWidth = switch ((Context) read(ModelReflection.field(7952720017124847679L, key), this)) {
        case NORMAL -> 450;
        case COMPACT -> 320;
      };
      final int charsNumber = switch ((Context) read(ModelReflection.field(7952720017124847679L, key), this)) {
        case NORMAL -> 660;
        case COMPACT -> 480;
      };
      final int MAX_BANNER_WIDTH = JBUI.scale(charsNumber);
      final String message = (String) invoke(ModelReflection.noArgs(), ModelReflection.method(7554754870192926002L, key), notificationItem);
      // The raw message is wrapped in a div whose attribute is built from two decoded pieces
      // around messageWidth, then in an html element.
      final String content = HtmlChunk.raw(message)
        .wrapWith(
          HtmlChunk.div(
            decode(-782881110 - -16127, 782881110 - 9400, (int) key) +
            messageWidth +
            decode(-782881110 - -16132, -782881110 - -14519, (int) key)
          )
        )
        .wrapWith(HtmlChunk.html())
        .toString();
      final InlineBanner banner = new LicenseBanner(this, content, status);
      final NotificationAction2[] actions =
        (NotificationAction2[]) invoke(ModelReflection.noArgs(), ModelReflection.method(7553721934331127234L, key), notificationItem);
      // Adds one button per action. A click gets the action's handler, builds an ActionContext
      // from a source read from this panel, and passes that context to the handler.
      for (final NotificationAction2 action : actions) {
        final String actionName = (String) invoke(ModelReflection.noArgs(), ModelReflection.method(7553788767120745929L, key), action);
        banner.addAction(
          actionName, () -> {
            final long actionKey = 24139040880952L;
            final long contextKey = actionKey ^ 0x680489b52fb2L;
            final Object handler = invoke(ModelReflection.noArgs(), ModelReflection.method(-204704689345565943L, actionKey), action);
            final Object source = read(ModelReflection.field(-314842921498738238L, actionKey), this);
            final Object context = invoke(
              ModelReflection.args(contextKey, read(ModelReflection.field(-333595871454466012L, actionKey), null)),
              ModelReflection.method(-333917370443911823L, actionKey),
              source
            );
            invoke(ModelReflection.args((ActionContext) context), ModelReflection.method(-526532640084182540L, actionKey), handler);
          }
        );
      }
      // A static reflective call applies styling to the new banner.
      invoke(ModelReflection.args(banner, styleKey), ModelReflection.method(7951916107278725228L, key), null);
      final boolean closeable = (Boolean) invoke(ModelReflection.noArgs(), ModelReflection.method(7553839512052000346L, key), notificationItem);
      // The close action reaches a target read from this panel and passes it the flags captured
      // for this item.
      if (closeable) {
        banner.setCloseAction(() -> {
          final long closeKey = 131762597652581L;
          final long dismissKey = closeKey ^ 0x1b220debc2b6L;
          final Object target = read(ModelReflection.field(-1514311022773366625L, closeKey), this);
          invoke(ModelReflection.args(dismissKey, flags, null), ModelReflection.method(-1581677087431260606L, closeKey), target);
        });
      }
      banner.showCloseButton(closeable);
      // Setting minimum, preferred and maximum to the same value fixes the banner's width.
      hg.addComponent(banner, MAX_BANNER_WIDTH, MAX_BANNER_WIDTH, MAX_BANNER_WIDTH);
      vg.addComponent(banner);

      // The top inset comes from panel.getHeight() through a supplier, with zero insets as the
      // fallback. The side insets keep the same left value.
      if (header != null && (Boolean) invoke(ModelReflection.noArgs(), ModelReflection.method(7553889251816074023L, key), this)) {
        header.setBorder(JBUI.Borders.empty(JBInsets.create(() -> new Insets(panel.getHeight(), left, 0, left), new Insets(0, 0, 0, 0))));
      }
      // A screen-reader announcement is made only when the platform supports it. It joins a bundle
      // message, a decoded separator and the raw message.
      if (AccessibleAnnouncerUtil.isAnnouncingAvailable()) {
        AccessibleAnnouncerUtil.announce(
          banner,
          IdeBundle.message(decode(-782881110 - -16133, 782881110 - 9952, (int) key)) +
          decode(-782881110 - -16130, 782881110 - 10710, (int) key) + message,
          false
        );
      }
    }

    // The children were replaced, so the layout has to be recalculated and the panel redrawn.
    revalidate();
    repaint();
  }

  // Calls a reflectively resolved method, passing on the exception thrown by its body.
  private static Object invoke(final Object[] args, final Method method, final Object target) {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Unwraps the exception so callers see exactly what the called method threw, not the
      // reflection wrapper.
      throw sneakyThrow(e.getTargetException());
    }
    catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads a reflectively resolved field. A null target reads a static field.
   */
  private static Object read(final Field field, final Object target) {
    try {
      return field.get(target);
    }
    catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  // Decodes an entry of the string table once and caches the result.
  private static String decode(final int index, final int seed, final int key) {
    // The slot must land between 0 and 16, or the array access throws. For example, index 0x160
    // with key 0x3 gives 0x163 ^ 0x16c = 15.
    final int slot = (index ^ key ^ 0x16c) & 0xffff;
    if (decodedStrings[slot] == null) {
      final char[] chars = encodedStrings[slot].toCharArray();
      // The shift is looked up from the low byte of the entry's first character.
      final int shift = switch (chars[0] & 0xff) {
        case 0 -> 1;
        case 1 -> 38;
        case 2 -> 139;
        case 3 -> 246;
        case 4 -> 227;
        case 5 -> 237;
        case 6 -> 179;
        case 7 -> 117;
        case 8 -> 20;
        case 9 -> 68;
        case 10 -> 239;
        case 11 -> 33;
        case 12 -> 238;
        case 13 -> 215;
        case 14 -> 54;
        case 15 -> 167;
        case 16 -> 172;
        case 17 -> 95;
        case 18 -> 35;
        case 19 -> 126;
        case 20 -> 161;
        case 21 -> 249;
        case 22 -> 119;
        case 23 -> 51;
        case 24 -> 123;
        case 25 -> 57;
        case 26 -> 130;
        case 27 -> 222;
        case 28 -> 208;
        case 29 -> 132;
        case 30 -> 242;
        case 31 -> 98;
        case 32 -> 56;
        case 33 -> 36;
        case 34 -> 105;
        case 35 -> 225;
        case 36 -> 183;
        case 37 -> 100;
        case 38 -> 106;
        case 39 -> 43;
        case 40 -> 23;
        case 41 -> 204;
        case 42 -> 69;
        case 43 -> 163;
        case 44 -> 165;
        case 45 -> 175;
        case 46 -> 53;
        case 47 -> 168;
        case 48 -> 21;
        case 49 -> 32;
        case 50 -> 71;
        case 51 -> 205;
        case 52 -> 97;
        case 53 -> 10;
        case 54 -> 102;
        case 55 -> 180;
        case 56 -> 244;
        case 57 -> 159;
        case 58 -> 131;
        case 59 -> 39;
        case 60 -> 96;
        case 61 -> 201;
        case 62 -> 216;
        case 63 -> 193;
        case 64 -> 25;
        case 65 -> 228;
        case 66 -> 177;
        case 67 -> 26;
        case 68 -> 41;
        case 69 -> 134;
        case 70 -> 70;
        case 71 -> 169;
        case 72 -> 252;
        case 73 -> 234;
        case 74 -> 64;
        case 75 -> 48;
        case 76 -> 138;
        case 77 -> 248;
        case 78 -> 171;
        case 79 -> 15;
        case 80 -> 241;
        case 81 -> 74;
        case 82 -> 59;
        case 83 -> 143;
        case 84 -> 60;
        case 85 -> 81;
        case 86 -> 188;
        case 87 -> 232;
        case 88 -> 82;
        case 89 -> 121;
        case 90 -> 103;
        case 91 -> 120;
        case 92 -> 220;
        case 93 -> 141;
        case 94 -> 197;
        case 95 -> 66;
        case 96 -> 178;
        case 97 -> 12;
        case 98 -> 211;
        case 99 -> 155;
        case 100 -> 94;
        case 101 -> 254;
        case 102 -> 230;
        case 103 -> 229;
        case 104 -> 236;
        case 105 -> 245;
        case 106 -> 144;
        case 107 -> 194;
        case 108 -> 129;
        case 109 -> 111;
        case 110 -> 170;
        case 111 -> 73;
        case 112 -> 217;
        case 113 -> 136;
        case 114 -> 206;
        case 115 -> 164;
        case 116 -> 154;
        case 117 -> 187;
        case 118 -> 128;
        case 119 -> 212;
        case 120 -> 185;
        case 121 -> 247;
        case 122 -> 28;
        case 123 -> 133;
        case 124 -> 125;
        case 125 -> 112;
        case 126 -> 203;
        case 127 -> 47;
        case 128 -> 114;
        case 129 -> 156;
        case 130 -> 99;
        case 131 -> 108;
        case 132 -> 3;
        case 133 -> 31;
        case 134 -> 63;
        case 135 -> 186;
        case 136 -> 135;
        case 137 -> 27;
        case 138 -> 93;
        case 139 -> 50;
        case 140 -> 233;
        case 141 -> 235;
        case 142 -> 22;
        case 143 -> 42;
        case 144 -> 145;
        case 145 -> 46;
        case 146 -> 49;
        case 147 -> 4;
        case 148 -> 200;
        case 149 -> 199;
        case 150 -> 198;
        case 151 -> 209;
        case 152 -> 40;
        case 153 -> 110;
        case 154 -> 83;
        case 155 -> 231;
        case 156 -> 30;
        case 157 -> 9;
        case 158 -> 202;
        case 159 -> 118;
        case 160 -> 89;
        case 161 -> 213;
        case 162 -> 13;
        case 163 -> 176;
        case 164 -> 79;
        case 165 -> 152;
        case 166 -> 253;
        case 167 -> 55;
        case 168 -> 243;
        case 169 -> 115;
        case 170 -> 251;
        case 171 -> 137;
        case 172 -> 195;
        case 173 -> 157;
        case 174 -> 182;
        case 175 -> 44;
        case 176 -> 104;
        case 177 -> 24;
        case 178 -> 87;
        case 179 -> 113;
        case 180 -> 6;
        case 181 -> 223;
        case 182 -> 218;
        case 183 -> 140;
        case 184 -> 210;
        case 185 -> 224;
        case 186 -> 92;
        case 187 -> 34;
        case 188 -> 65;
        case 189 -> 146;
        case 190 -> 160;
        case 191 -> 255;
        case 192 -> 162;
        case 193 -> 153;
        case 194 -> 7;
        case 195 -> 207;
        case 196 -> 181;
        case 197 -> 16;
        case 198 -> 184;
        case 199 -> 37;
        case 200 -> 29;
        case 201 -> 101;
        case 202 -> 173;
        case 203 -> 122;
        case 204 -> 90;
        case 205 -> 219;
        case 206 -> 148;
        case 207 -> 189;
        case 208 -> 127;
        case 209 -> 85;
        case 210 -> 62;
        case 211 -> 86;
        case 212 -> 196;
        case 213 -> 226;
        case 214 -> 88;
        case 215 -> 84;
        case 216 -> 72;
        case 217 -> 52;
        case 218 -> 221;
        case 219 -> 147;
        case 220 -> 166;
        case 221 -> 116;
        case 222 -> 78;
        case 223 -> 107;
        case 224 -> 58;
        case 225 -> 77;
        case 226 -> 250;
        case 227 -> 76;
        case 228 -> 0;
        case 229 -> 214;
        case 230 -> 142;
        case 231 -> 67;
        case 232 -> 18;
        case 233 -> 5;
        case 234 -> 80;
        case 235 -> 151;
        case 236 -> 109;
        case 237 -> 45;
        case 238 -> 17;
        case 239 -> 8;
        case 240 -> 124;
        case 241 -> 91;
        case 242 -> 191;
        case 243 -> 14;
        case 244 -> 61;
        case 245 -> 19;
        case 246 -> 174;
        case 247 -> 2;
        case 248 -> 240;
        case 249 -> 158;
        case 250 -> 11;
        case 251 -> 75;
        case 252 -> 190;
        case 253 -> 192;
        case 254 -> 149;
        default -> 150;
      };
      // Each mask is a byte of seed ^ key minus shift, wrapped into 0 to 255. For example, mixed
      // 0x1234 with shift 64 gives an even mask of 52 - 64 + 256 = 244 and an odd mask of 18 - 64
      // + 256 = 210.
      final int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      // Even and odd positions use separate masks. After each character, its mask is rotated right
      // by 3 within 8 bits and XORed with the decoded character, so every result depends on
      // earlier characters of the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      // The cache is keyed only by slot, so later calls for the same slot return this string
      // whatever seed they pass.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws E {
    throw (E) thrown;
  }
}
