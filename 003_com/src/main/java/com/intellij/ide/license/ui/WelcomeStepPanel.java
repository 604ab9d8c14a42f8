/*
 * Shows a welcome step as a header row stacked above a body area in a GroupLayout with 4-pixel
 * side gaps. The constructor hands the observer two callbacks. One rebuilds the header around a
 * back button when it gets a back action and hides the header when it gets null. The other
 * replaces the body with one decorated panel for a handle, or leaves the body empty for null.
 * Items decorated for the body are tied to one Disposable that removeNotify disposes, and the back
 * button's text and client property key come from a lazily filled string cache.
 */
package com.intellij.ide.license.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.dialog.ContextHolder;
import com.intellij.ide.license.ui.StepKind;
import com.intellij.ide.remote.session.Observer;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Layout is built entirely in the constructor, and later content changes arrive only through the
 * two observer callbacks.
 */
class WelcomeStepPanel<T extends Observer> extends BaseStepPanel<T> implements StepListener {

  /**
   * Passed to PanelDecorator.decorate for every body item the content callback builds.
   */
  @NotNull
  private final ContextHolder context;

  /**
   * Created hidden; only the back-button callback makes it visible, and it rebuilds the header's
   * children each time it runs.
   */
  @NotNull
  private final JComponent headerComponent;
  /**
   * Holds at most one decorated item, because the content callback clears it before adding.
   */
  @NotNull
  private final JComponent bodyComponent;
  /**
   * Parent lifetime for the decorated body items; disposed in removeNotify.
   */
  @NotNull
  private final Disposable disposable;

  /**
   * Filled once by the static block with one entry per chunk of the two data blocks.
   */
  private static final String[] encodedStrings;
  /**
   * Same size as encodedStrings; a null slot means decodeString has not yet decoded that entry.
   */
  private static final String[] decodedStrings;

  // Builds the table of encoded strings from two length-prefixed blocks
  static {
    String[] strings = new String[11];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    int chunkLength = 11;
    int position = -1;
    int key = 106;
    boolean secondPart = false;
    // Two passes, one per data block; each pass walks length-prefixed chunks, and the secondPart
    // flag stops the loop after the second block.
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        // Mask cycles with period 7 over character positions and is combined with the pass's own
        // key.
        int mask = switch (index % 7) {
          case 0 -> 74;
          case 1 -> 113;
          case 2 -> 119;
          case 3 -> 14;
          case 4 -> 53;
          case 5 -> 73;
          default -> 12;
        };
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // Skips past the chunk; if data remains, the character there gives the next chunk's length
      // and the next loop turn steps over it.
      position += chunkLength;
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      // Switches to the second block, which has its own first-chunk length and key.
      secondPart = true;
      data = "";
      dataLength = data.length();
      chunkLength = 18;
      position = -1;
      key = 116;
    }
    encodedStrings = strings;
    decodedStrings = new String[11];
  }

  /**
   * Fields are assigned before the callbacks are registered, because both callbacks read
   * headerComponent, bodyComponent, context and disposable; the header is then given at most its
   * preferred height while the body takes the remaining vertical space.
   */
  WelcomeStepPanel(@NotNull T observer, long key, @NotNull ContextHolder context) throws IllegalAccessException {
    // Each call gets the caller's key XORed with its own constant rather than the raw key.
    super(StepKind.WELCOME, key ^ 0x503858c2d71bL, observer);
    this.headerComponent = createHeaderPanel(key ^ 0x63e41c4de731L);
    this.bodyComponent = createPanel(key ^ 0x431fc9dcd889L);
    this.disposable = Disposer.newDisposable();
    this.context = context;
    // Header gets 8 pixels on top and 40 on each side; body gets 4 on each side.
    headerComponent.setBorder(JBUI.Borders.empty(8, 40, 0, 40));
    bodyComponent.setBorder(JBUI.Borders.empty(0, 4));
    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);

    GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
    GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
    // Groups are attached before they are filled, which is fine because GroupLayout reads them
    // only when laying out.
    layout.setHorizontalGroup(horizontal);
    layout.setVerticalGroup(vertical);

    rebuildWithBackButton(key ^ 0x7290f64f4bb0L);
    populateItems(key ^ 0x74190abea4d2L);

    // Horizontal
    horizontal.addGap(JBUI.scale(4))
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(headerComponent)
                  .addComponent(bodyComponent))
      .addGap(JBUI.scale(4));

    // Vertical
    vertical.addComponent(headerComponent, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      .addComponent(bodyComponent);
  }

  /**
   * Empty because all components are created and laid out in the constructor.
   */
  @Override
  void initComponents(long key) {}

  @Override public void removeNotify() {
    // Disposed before super.removeNotify, so everything decorate tied to this Disposable is
    // released when the panel leaves the hierarchy.
    Disposer.dispose(disposable);
    super.removeNotify();
  }

  @Override public void dispatchAction(long key) {
    // Forwards to the observer with the key transformed by this method's constant.
    observer.dispatchAction(key ^ 0x3279ffc73241L);
  }

  @NotNull
  private static JComponent createHeaderPanel(long key) {
    JBPanel panel = newPanel(key ^ 0x275984e8c5abL);
    // Stays hidden until a back action is available
    panel.setVisible(false);
    return panel;
  }

  private void rebuildWithBackButton(long key) {
    // The callback receives either a Runnable back action or null.
    observer.rebuildWithBackButton(key ^ 0x2ec80a9da5f3L, StepKind.BACK_BUTTON, backAction -> {
      // Fixed per-callback key, used both to derive key arguments and, cast to int, as the
      // decodeString key.
      long lambdaKey = 9406317225345L;
      // Clear the existing panel
      headerComponent.removeAll();
      // A fresh layout replaces the old one, so the previous back button and its listener are
      // dropped.
      GroupLayout layout = new GroupLayout(headerComponent);
      headerComponent.setLayout(layout);

      // Create horizontal and vertical sequences
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      // Hiding the header on null lets the body use the whole height.
      if (backAction != null) {
        headerComponent.setVisible(true);
        // Button text comes from StepBundle with a decoded string as its argument.
        String text = StepBundle.message(lambdaKey ^ 0x479eb89879b4L,
                                         decodeString(338815950 + 13258, -338815950 - 32355, (int) lambdaKey));
        JButton backButton = createButton(text, lambdaKey ^ 0x1f94ed6e1ab2L);
        // JBColor picks the first ARGB value under a light theme and the second under a dark one.
        backButton.putClientProperty(decodeString(338815950 + 13259, -338815950 - 29552, (int) lambdaKey),
                                     new JBColor(0x28000000, 0x33FFFFFF));
        backButton.setIcon(AllIcons.Actions.Back);
        // Each click runs the current back action; a later rebuild discards this button along with
        // its action.
        backButton.addActionListener(event -> backAction.run());
        // Add back button to the header layout
        horizontal.addComponent(backButton);
        vertical.addComponent(backButton);
      }
      else {
        headerComponent.setVisible(false);
      }

      // Needed because children change while the panel may already be on screen.
      headerComponent.revalidate();
      headerComponent.repaint();
    });
  }

  @NotNull
  private static JComponent createPanel(long key) {
    return newPanel(key ^ 0x7a25179fa13L);
  }

  private void populateItems(long key) {
    // The callback receives the content handle to show, or null for an empty body.
    observer.populateItems(key ^ 0x2841f66c4a91L, StepKind.CONTENT, handle -> {
      long lambdaKey = 34965482173099L;
      // Clear existing components
      this.bodyComponent.removeAll();
      GroupLayout layout = new GroupLayout(this.bodyComponent);
      this.bodyComponent.setLayout(layout);

      // Create horizontal and vertical sequences
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      // The item's maximum size is Short.MAX_VALUE in both directions, so it stretches to fill the
      // body.
      if (handle != null) {
        // Ties the new item to the panel's shared Disposable and context.
        PanelBase item = PanelDecorator.decorate(
          handle,
          context,
          disposable,
          lambdaKey ^ 0x3051de5d602bL);

        // Banner items get a close button added after decoration.
        if (item instanceof BannerPanel) {
          ((BannerPanel) item).addCloseButton(lambdaKey ^ 0x4c6246c0f3f7L, true);
        }

        // Horizontal layout
        horizontal.addComponent(item, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
        // Vertical layout
        vertical.addComponent(item, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
      }

      // Repaints after the body's single child is replaced.
      bodyComponent.revalidate();
      bodyComponent.repaint();
    });
  }

  // Decodes an entry of the string table once and caches the result
  private static String decodeString(int index, int seed, int key) {
    // Slot is masked to 16 bits and must fall within the 11-entry table.
    int slot = (index ^ key ^ 0x7a19) & 0xffff;
    // Decodes at most once per slot under normal use; later calls return the cached interned
    // string.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      // The low byte of the first character selects a shift from a fixed 256-entry table.
      int shift = switch (chars[0] & 0xff) {
        case 0 -> 145; case 1 -> 228; case 2 -> 0; case 3 -> 56; case 4 -> 192; case 5 -> 198; case 6 -> 57; case 7 -> 51;
        case 8 -> 180; case 9 -> 21; case 10 -> 157; case 11 -> 117; case 12 -> 7; case 13 -> 31; case 14 -> 129; case 15 -> 226;
        case 16 -> 241; case 17 -> 153; case 18 -> 6; case 19 -> 127; case 20 -> 147; case 21 -> 235; case 22 -> 35; case 23 -> 220;
        case 24 -> 37; case 25 -> 76; case 26 -> 252; case 27 -> 148; case 28 -> 216; case 29 -> 36; case 30 -> 65; case 31 -> 121;
        case 32 -> 30; case 33 -> 23; case 34 -> 143; case 35 -> 107; case 36 -> 73; case 37 -> 175; case 38 -> 190; case 39 -> 82;
        case 40 -> 42; case 41 -> 48; case 42 -> 87; case 43 -> 246; case 44 -> 46; case 45 -> 208; case 46 -> 10; case 47 -> 116;
        case 48 -> 100; case 49 -> 156; case 50 -> 141; case 51 -> 222; case 52 -> 187; case 53 -> 62; case 54 -> 213; case 55 -> 111;
        case 56 -> 102; case 57 -> 227; case 58 -> 114; case 59 -> 170; case 60 -> 122; case 61 -> 38; case 62 -> 77; case 63 -> 211;
        case 64 -> 225; case 65 -> 91; case 66 -> 254; case 67 -> 75; case 68 -> 109; case 69 -> 214; case 70 -> 86; case 71 -> 16;
        case 72 -> 185; case 73 -> 144; case 74 -> 101; case 75 -> 217; case 76 -> 234; case 77 -> 251; case 78 -> 85; case 79 -> 81;
        case 80 -> 243; case 81 -> 120; case 82 -> 47; case 83 -> 93; case 84 -> 44; case 85 -> 196; case 86 -> 137; case 87 -> 197;
        case 88 -> 13; case 89 -> 18; case 90 -> 162; case 91 -> 177; case 92 -> 242; case 93 -> 132; case 94 -> 130; case 95 -> 195;
        case 96 -> 253; case 97 -> 11; case 98 -> 168; case 99 -> 29; case 100 -> 191; case 101 -> 134; case 102 -> 33; case 103 -> 219;
        case 104 -> 9; case 105 -> 32; case 106 -> 135; case 107 -> 26; case 108 -> 200; case 109 -> 173; case 110 -> 174; case 111 -> 209;
        case 112 -> 152; case 113 -> 68; case 114 -> 245; case 115 -> 20; case 116 -> 118; case 117 -> 247; case 118 -> 112; case 119 -> 89;
        case 120 -> 54; case 121 -> 64; case 122 -> 164; case 123 -> 212; case 124 -> 151; case 125 -> 233; case 126 -> 218; case 127 -> 154;
        case 128 -> 22; case 129 -> 194; case 130 -> 169; case 131 -> 248; case 132 -> 108; case 133 -> 139; case 134 -> 90; case 135 -> 60;
        case 136 -> 160; case 137 -> 158; case 138 -> 128; case 139 -> 71; case 140 -> 223; case 141 -> 95; case 142 -> 237; case 143 -> 15;
        case 144 -> 221; case 145 -> 83; case 146 -> 186; case 147 -> 17; case 148 -> 165; case 149 -> 58; case 150 -> 115; case 151 -> 110;
        case 152 -> 113; case 153 -> 240; case 154 -> 55; case 155 -> 103; case 156 -> 166; case 157 -> 80; case 158 -> 24; case 159 -> 189;
        case 160 -> 255; case 161 -> 163; case 162 -> 70; case 163 -> 206; case 164 -> 78; case 165 -> 79; case 166 -> 224; case 167 -> 49;
        case 168 -> 183; case 169 -> 25; case 170 -> 131; case 171 -> 104; case 172 -> 41; case 173 -> 171; case 174 -> 215; case 175 -> 193;
        case 176 -> 61; case 177 -> 250; case 178 -> 244; case 179 -> 94; case 180 -> 97; case 181 -> 202; case 182 -> 229; case 183 -> 181;
        case 184 -> 14; case 185 -> 5; case 186 -> 43; case 187 -> 133; case 188 -> 66; case 189 -> 92; case 190 -> 136; case 191 -> 123;
        case 192 -> 150; case 193 -> 50; case 194 -> 119; case 195 -> 179; case 196 -> 204; case 197 -> 124; case 198 -> 239; case 199 -> 53;
        case 200 -> 210; case 201 -> 1; case 202 -> 178; case 203 -> 34; case 204 -> 155; case 205 -> 167; case 206 -> 27; case 207 -> 176;
        case 208 -> 184; case 209 -> 125; case 210 -> 232; case 211 -> 159; case 212 -> 40; case 213 -> 138; case 214 -> 3; case 215 -> 105;
        case 216 -> 140; case 217 -> 182; case 218 -> 205; case 219 -> 238; case 220 -> 236; case 221 -> 188; case 222 -> 28; case 223 -> 106;
        case 224 -> 72; case 225 -> 12; case 226 -> 8; case 227 -> 231; case 228 -> 199; case 229 -> 63; case 230 -> 59; case 231 -> 84;
        case 232 -> 203; case 233 -> 172; case 234 -> 146; case 235 -> 4; case 236 -> 45; case 237 -> 98; case 238 -> 142; case 239 -> 99;
        case 240 -> 230; case 241 -> 2; case 242 -> 52; case 243 -> 19; case 244 -> 207; case 245 -> 201; case 246 -> 67; case 247 -> 39;
        case 248 -> 149; case 249 -> 74; case 250 -> 96; case 251 -> 161; case 252 -> 126; case 253 -> 88; case 254 -> 249;
        default -> 69;
      };
      int mixed = seed ^ key;
      // Low byte of the mixed key minus the shift, wrapped into 0..255: for 10 and 20 it gives
      // -10, then 246.
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      // Bits 8 to 15 of the mixed key give the odd-position starting byte, wrapped the same way.
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      // Even and odd positions use separate running keys, each rotated right by 3 bits and XORed
      // with the just-decoded character: 0x81 rotates to 0x30 before the XOR.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned so repeated lookups share one instance.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }
}
