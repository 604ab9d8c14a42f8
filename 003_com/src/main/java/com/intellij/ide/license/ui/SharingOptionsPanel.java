package com.intellij.ide.license.ui;

import com.intellij.ide.license.LicenseBundle;
import com.intellij.ide.dialog.LinkComponent;
import com.intellij.ide.remote.session.ActionListener2;
import com.intellij.ide.remote.session.ChangeBinder;
import com.intellij.ide.remote.session.Holder;
import com.intellij.ide.remote.session.LinkText;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import com.jetbrains.codeWithMe.model.ModelReflection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

class SharingOptionsPanel extends BannerPanel<ActionListener2>
{
  private static final String[] stringTable;
  private static final String[] internedStrings;

  SharingOptionsPanel(@NotNull long key, @NotNull ActionListener2 model) {
    super(model, key ^ 0x33aa5332cb14L, LicenseBundle.message(key ^ 0x290b82a913c4L,
      decodeString6(772002300 - (char) -21769, 772002300 - 23316, (int) key)));
  }

  @Override
  @NotNull
  JPanel createContentPanel(long key)  {
    try {
      long panelKey = key ^ 0x391f22060ac0L;
      long messageKey = key ^ 0x3043c8bb22ebL;
      long buttonKey = key ^ 0x2e002af13408L;
      long toggleKey = key ^ 0x6f3581963b88L;
      long loadingKey = key ^ 0x60655d218712L;
      long secondButtonKey = key ^ 0x6f09a7935700L;
      long buttonRowKey = key ^ 0x434753897cbbL;
      long footerKey = key ^ 0x479dd300c014L;
      long optionsKey = key ^ 0x2d3f9a181c75L;
      long optionsCardKey = key ^ 0x185f2a875b4cL;
      long footerCardKey = key ^ 0x44fa3ade7a24L;

      JBPanel root = (JBPanel) invoke(null, ModelReflection.args(panelKey, new GridBagLayout()),
        4343676317716767859L, key);

      GridBag grid = new GridBag()
        .setDefaultFill(GridBagConstraints.BOTH)
        .setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1.0);

      Object title = invoke(null, ModelReflection.args(messageKey,
        decodeString6(1678875630 - (char) -31293, -1678875630 - -29755, (int) key), new Object[0]),
        4593054994657054920L, key);

      ActionListener2 actions = (ActionListener2) ModelReflection.field(4343474041837864484L, key).get(this);
      invoke(null, ModelReflection.args(actions), 4350464016149947670L, key);
      JButton primary = (JButton) invoke(this, ModelReflection.args(buttonKey, title,
        (Runnable) () -> actions.performPrimaryAction()), 4458160729469722917L, key);

      JEditorPane viewer = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styles = StyleSheetUtil.getDefaultStyleSheet();
      styles.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString6(1678875630 - (char) -31290,
        -1678875630 - -(char) -29807, (int) key)));
      styles.addStyleSheet(StyleSheetUtil.loadStyleSheet(decodeString6(1678875630 - (char) -31291,
        1678875630 - 25142, (int) key)));
      viewer.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styles).build());

      String text = (String) invoke(null, ModelReflection.args(messageKey,
        decodeString6(1678875630 - (char) -31296, -1678875630 - -21276, (int) key), new Object[0]),
        4593054994657054920L, key);
      viewer.setText(text);

      viewer.addHyperlinkListener(new BrowserHyperlinkListener());

      JPanel toggleBox = (JPanel) invoke(this, ModelReflection.args(toggleKey), 4404768280408145833L, key);

      String status = (String) invoke(null, ModelReflection.args(messageKey,
        decodeString6(1678875630 - (char) -31297, -1678875630 - -30321, (int) key), new Object[0]),
        4593054994657054920L, key);
      JLabel spinner = new JLabel(status, AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      spinner.setBorder(JBUI.Borders.emptyTop(14));
      spinner.setVisible(false);
      ActionListener2 listener = (ActionListener2) ModelReflection.field(4343474041837864484L, key).get(this);
      Object[] loadingArgs = ModelReflection.args(loadingKey,
        ModelReflection.field(4372668158696576774L, key).get(null), (Consumer<Holder>) state -> {
          try {
            long stateKey = 122571903258509L;
            long flagKey = stateKey ^ 0x784b6f6a4024L;
            // The spinner is shown only while a state is present and reports true.
            boolean visible = state != null
              && (Boolean) invoke(state, ModelReflection.args(flagKey), -3602904574955950625L, stateKey);
            spinner.setVisible(visible);
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
      invoke(listener, loadingArgs, 4374806504676617650L, key);

      JComponent[] buttons = new JComponent[2];
      buttons[0] = primary;
      buttons[1] = (JButton) invoke(this, ModelReflection.args(secondButtonKey), 4333165685531955485L, key);
      Object buttonRow = invoke(null, ModelReflection.args(buttonRowKey, buttons), 4356902705496122051L, key);
      JPanel footer = (JPanel) invoke(null, ModelReflection.args(buttonRow, spinner, footerKey),
        4404719538012294948L, key);

      Object context = ModelReflection.field(4343144531891986983L, key).get(this);
      ChangeBinder binder = (ChangeBinder) ModelReflection.field(4343474041837864484L, key).get(this);
      JBPanel optionPanel = new JBPanel();
      Object options = invoke(this, ModelReflection.args(
        (ActionListener2) ModelReflection.field(4343474041837864484L, key).get(this), optionsKey, primary),
        4404921419600339353L, key);
      CardPanel optionsCard = (CardPanel) invoke(null,
        ModelReflection.args(context, binder, optionPanel, optionsCardKey, options, null, null, false),
        4408257304465561324L, key);

      root.add(viewer, grid.nextLine().next().coverLine());
      root.add(toggleBox, grid.nextLine().next().coverLine());
      root.add(optionsCard, grid.nextLine().next());

      ChangeBinder footerBinder = (ChangeBinder) ModelReflection.field(4343474041837864484L, key).get(this);
      Object footerTitle = invoke(null, ModelReflection.args(messageKey,
        decodeString6(1678875630 - (char) -31294, 1678875630 - (char) -30302, (int) key), new Object[0]),
        4593054994657054920L, key);
      Object footerText = invoke(null, ModelReflection.args(messageKey,
        decodeString6(1678875630 - (char) -31295, -1678875630 - -22049, (int) key), new Object[0]),
        4593054994657054920L, key);
      CardPanel footerCard = (CardPanel) invoke(this,
        ModelReflection.args(footerBinder, footer, footerTitle, true, footerText, footerCardKey, true, null, false),
        4342045062490591701L, key);
      root.add(footerCard, grid.nextLine().next().coverLine().insetTop(16).weighty(1.0));

      return root;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JPanel createToggleBox(long key)
  {
    try {
      JBPanel toggleBox = (JBPanel) invoke(null, ModelReflection.args(key ^ 0x17b5b8c07043L),
        562142623389437683L, key);

      GroupLayout layout = new GroupLayout(toggleBox);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.ParallelGroup verticalGroup = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      toggleBox.setLayout(layout);
      return toggleBox;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JPanel createFooter(@NotNull JComponent top, @NotNull JComponent bottom, long key)
  {
    try {
      long panelKey = key ^ 0x3f1dea568bdfL;
      JBPanel panel = (JBPanel) invoke(null, ModelReflection.args(panelKey), -265420919274654353L, key);

      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.ParallelGroup horizontals = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticals = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontals);
      layout.setVerticalGroup(verticals);
      horizontals.addComponent(top).addComponent(bottom);
      verticals.addComponent(top).addComponent(bottom).addGap(0, 0, 32767);

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JComponent createOptionsPanel(@NotNull ActionListener2 manager, @NotNull long key, @NotNull JButton action)  {
    try {
      long panelKey = key ^ 0x55bfa34e57beL;
      long enableKey = key ^ 0x4d5ac7399b67L;
      long rowKey = key ^ 0x2679bf8c513fL;
      long linkKey = key ^ 0x2f9c3948f421L;
      long linkRowKey = key ^ 0x4868fda2892fL;

      JBPanel panel = (JBPanel) invoke(null, ModelReflection.args(panelKey), 2319463444915808526L, key);

      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup hgroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup vgroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(hgroup);
      layout.setVerticalGroup(vgroup);
      panel.setLayout(layout);

      invoke(manager, ModelReflection.args(enableKey,
        ModelReflection.field(2398623006959012116L, key).get(null),
        (Consumer<Boolean>) value -> action.setEnabled(value)), 2360803651670864327L, key);

      invoke(this, ModelReflection.args(manager, layout, rowKey, hgroup, vgroup), 2401792528589322425L, key);

      LinkText link = (LinkText) invoke(manager, ModelReflection.args(linkKey,
        ModelReflection.field(2398353978984585275L, key).get(null)), 2364082435146544866L, key);
      if (link != null)
      {
        invoke(null, ModelReflection.args(manager, layout, hgroup, vgroup, link, linkRowKey),
          2401753773149135693L, key);
      }

      return panel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void addOptionRow(@NotNull ActionListener2 action, @NotNull GroupLayout layout, @NotNull long key,
      @NotNull GroupLayout.ParallelGroup horizontal, @NotNull GroupLayout.SequentialGroup vertical)  {
    try {
      long messageKey = key ^ 0x3b05ed2f6fa1L;
      long checkboxKey = key ^ 0x45c248c84915L;
      long bindKey = key ^ 0x6b2378b5ca58L;
      long registerKey = key ^ 0x7e8c8dc3605eL;
      long linkKey = key ^ 0x9e586c4a51eL;
      long linkComponentKey = key ^ 0x124ae9569438L;

      String actionText = (String) invoke(null, ModelReflection.args(messageKey,
        decodeString6(1099284090 - 25362, -1099284090 - -(char) -27191, (int) key), new Object[0]),
        8284305993140690306L, key);
      JCheckBox checkbox = (JCheckBox) invoke(null, ModelReflection.args(checkboxKey, actionText + ""),
        8156915937706232763L, key);

      invoke(action, ModelReflection.args(bindKey,
        ModelReflection.field(8103867521676040235L, key).get(null),
        (Consumer<Boolean>) selected -> checkbox.setSelected(selected)), 8213549842409267448L, key);

      checkbox.addActionListener((e) -> {
        try {
          long listenerKey = 361328432652L;
          invoke(action, ModelReflection.args(listenerKey ^ 0x6ca073e27cdfL,
            ModelReflection.field(6192111741221764531L, listenerKey).get(null),
            Boolean.valueOf(checkbox.isSelected())), 6081467617804073003L, listenerKey);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      invoke(this, ModelReflection.args(registerKey, checkbox), 8112345396355988172L, key);

      Object link = invoke(action, ModelReflection.args(linkKey,
        ModelReflection.field(8103960550441899504L, key).get(null)), 8210570141124667357L, key);
      LinkComponent linkComponent = new LinkComponent(linkComponentKey, (LinkText) link);

      horizontal.addGroup(layout.createSequentialGroup().addComponent(checkbox).addComponent(linkComponent));

      vertical.addGap(JBUI.scale(14)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkbox).addComponent(linkComponent));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void addLinkedOptionRow(@NotNull ActionListener2 manager, @NotNull GroupLayout layout,
      @NotNull GroupLayout.ParallelGroup horizontalGroup, @NotNull GroupLayout.SequentialGroup verticalGroup,
      @NotNull LinkText link, long key)  {
    try {
      long messageKey = key ^ 0x5514af01b7b1L;
      long checkboxKey = key ^ 0x2bd30ae69105L;
      long bindKey = key ^ 0x5323a9b1248L;
      long linkComponentKey = key ^ 0x7c5bab784c28L;

      String acceptText = (String) invoke(null, ModelReflection.args(messageKey,
        decodeString6(61602900 - 30939, -61602900 - -7727, (int) key), new Object[0]),
        -6131744927318243950L, key);
      JCheckBox acceptTerms = (JCheckBox) invoke(null, ModelReflection.args(checkboxKey, acceptText + ""),
        -6259086741616127061L, key);

      invoke(manager, ModelReflection.args(bindKey,
        ModelReflection.field(-6311918680272014435L, key).get(null),
        (Consumer<Boolean>) selected -> acceptTerms.setSelected(selected)), -6202571586312341272L, key);

      acceptTerms.addActionListener((e) -> {
        try {
          long listenerKey = 35961009555959L;
          invoke(manager, ModelReflection.args(listenerKey ^ 0x4c40800b6324L,
            ModelReflection.field(5338091389800616430L, listenerKey).get(null),
            Boolean.valueOf(acceptTerms.isSelected())), 5448958020428605392L, listenerKey);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      LinkComponent accept = new LinkComponent(linkComponentKey, link);

      horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(acceptTerms).addComponent(accept));

      verticalGroup.addGap(JBUI.scale(3)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(acceptTerms).addComponent(accept));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Resolves a method by id and key, then calls it and rethrows whatever the call throws.
  private static Object invoke(Object target, Object[] args, long methodId, long key) throws Throwable {
    Method method = ModelReflection.method(methodId, key);
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  static {
    String[] strings = new String[31];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char segmentLength = '\u001f';
    int position = -1;
    int key = 98;
    boolean lastBlob = false;
    // Each blob holds length-prefixed segments; every segment decodes to one table entry.
    while (true)
    {
      position++;
      char[] chars = blob.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do
      {
        int mix;
        switch (index % 7)
        {
          case 0:
            mix = 93;
            break;
          case 1:
            mix = 122;
            break;
          case 2:
            mix = 16;
            break;
          case 3:
            mix = 8;
            break;
          case 4:
            mix = 58;
            break;
          case 5:
            mix = 47;
            break;
          default:
            mix = 89;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mix));
        index++;
      }
      while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += segmentLength;
      if (position < blobLength)
      {
        segmentLength = blob.charAt(position);
        continue;
      }
      if (lastBlob)
      {
        break;
      }
      blob = "";
      blobLength = "".length();
      segmentLength = '\u001a';
      position = -1;
      key = 53;
      lastBlob = true;
    }
    stringTable = strings;
    internedStrings = new String[31];
  }

  private static String decodeString6(int p1, int salt, int arg) {
    int type = p1 ^ arg ^ 0x28f4;
    int slot = type & 65535;
    if (internedStrings[slot] == null) {
      char[] data = stringTable[slot].toCharArray();
      char shift;
      switch (data[0] & 255) {
         case 0:
            shift = 41;
            break;
         case 1:
            shift = 164;
            break;
         case 2:
            shift = 92;
            break;
         case 3:
            shift = 190;
            break;
         case 4:
            shift = 159;
            break;
         case 5:
            shift = 56;
            break;
         case 6:
            shift = 44;
            break;
         case 7:
            shift = 253;
            break;
         case 8:
            shift = 197;
            break;
         case 9:
            shift = 206;
            break;
         case 10:
            shift = 31;
            break;
         case 11:
            shift = 29;
            break;
         case 12:
            shift = 42;
            break;
         case 13:
            shift = 252;
            break;
         case 14:
            shift = 219;
            break;
         case 15:
            shift = '\u000b';
            break;
         case 16:
            shift = 158;
            break;
         case 17:
            shift = 54;
            break;
         case 18:
            shift = 204;
            break;
         case 19:
            shift = 230;
            break;
         case 20:
            shift = 6;
            break;
         case 21:
            shift = 152;
            break;
         case 22:
            shift = 127;
            break;
         case 23:
            shift = 123;
            break;
         case 24:
            shift = 60;
            break;
         case 25:
            shift = 99;
            break;
         case 26:
            shift = 114;
            break;
         case 27:
            shift = 14;
            break;
         case 28:
            shift = 79;
            break;
         case 29:
            shift = 28;
            break;
         case 30:
            shift = 36;
            break;
         case 31:
            shift = 45;
            break;
         case 32:
            shift = 131;
            break;
         case 33:
            shift = 155;
            break;
         case 34:
            shift = 222;
            break;
         case 35:
            shift = 246;
            break;
         case 36:
            shift = 21;
            break;
         case 37:
            shift = 245;
            break;
         case 38:
            shift = 16;
            break;
         case 39:
            shift = 47;
            break;
         case 40:
            shift = 196;
            break;
         case 41:
            shift = 117;
            break;
         case 42:
            shift = 162;
            break;
         case 43:
            shift = 153;
            break;
         case 44:
            shift = 108;
            break;
         case 45:
            shift = 134;
            break;
         case 46:
            shift = 168;
            break;
         case 47:
            shift = 175;
            break;
         case 48:
            shift = 119;
            break;
         case 49:
            shift = 215;
            break;
         case 50:
            shift = 149;
            break;
         case 51:
            shift = 58;
            break;
         case 52:
            shift = 171;
            break;
         case 53:
            shift = 156;
            break;
         case 54:
            shift = 3;
            break;
         case 55:
            shift = '\b';
            break;
         case 56:
            shift = 115;
            break;
         case 57:
            shift = 100;
            break;
         case 58:
            shift = 172;
            break;
         case 59:
            shift = 137;
            break;
         case 60:
            shift = 7;
            break;
         case 61:
            shift = 125;
            break;
         case 62:
            shift = 228;
            break;
         case 63:
            shift = '?';
            break;
         case 64:
            shift = 217;
            break;
         case 65:
            shift = '\r';
            break;
         case 66:
            shift = 81;
            break;
         case 67:
            shift = 64;
            break;
         case 68:
            shift = 96;
            break;
         case 69:
            shift = 161;
            break;
         case 70:
            shift = 255;
            break;
         case 71:
            shift = '\"';
            break;
         case 72:
            shift = 254;
            break;
         case 73:
            shift = '\u000f';
            break;
         case 74:
            shift = 140;
            break;
         case 75:
            shift = 235;
            break;
         case 76:
            shift = 141;
            break;
         case 77:
            shift = '>';
            break;
         case 78:
            shift = 218;
            break;
         case 79:
            shift = 85;
            break;
         case 80:
            shift = ';';
            break;
         case 81:
            shift = 231;
            break;
         case 82:
            shift = 17;
            break;
         case 83:
            shift = 113;
            break;
         case 84:
            shift = ']';
            break;
         case 85:
            shift = 111;
            break;
         case 86:
            shift = '_';
            break;
         case 87:
            shift = 214;
            break;
         case 88:
            shift = 48;
            break;
         case 89:
            shift = 90;
            break;
         case 90:
            shift = 'h';
            break;
         case 91:
            shift = 211;
            break;
         case 92:
            shift = 129;
            break;
         case 93:
            shift = 185;
            break;
         case 94:
            shift = 103;
            break;
         case 95:
            shift = 144;
            break;
         case 96:
            shift = 128;
            break;
         case 97:
            shift = 199;
            break;
         case 98:
            shift = 184;
            break;
         case 99:
            shift = 'K';
            break;
         case 100:
            shift = 229;
            break;
         case 101:
            shift = 'J';
            break;
         case 102:
            shift = '\u0047';
            break;
         case 103:
            shift = 2;
            break;
         case 104:
            shift = 244;
            break;
         case 105:
            shift = 'p';
            break;
         case 106:
            shift = '+';
            break;
         case 107:
            shift = 170;
            break;
         case 108:
            shift = 177;
            break;
         case 109:
            shift = 179;
            break;
         case 110:
            shift = 'y';
            break;
         case 111:
            shift = '(';
            break;
         case 112:
            shift = 165;
            break;
         case 113:
            shift = '#';
            break;
         case 114:
            shift = 'B';
            break;
         case 115:
            shift = 167;
            break;
         case 116:
            shift = 183;
            break;
         case 117:
            shift = 187;
            break;
         case 118:
            shift = 220;
            break;
         case 119:
            shift = 203;
            break;
         case 120:
            shift = '=';
            break;
         case 121:
            shift = 227;
            break;
         case 122:
            shift = 't';
            break;
         case 123:
            shift = 180;
            break;
         case 124:
            shift = 'V';
            break;
         case 125:
            shift = 194;
            break;
         case 126:
            shift = '5';
            break;
         case 127:
            shift = 130;
            break;
         case 128:
            shift = 193;
            break;
         case 129:
            shift = '2';
            break;
         case 130:
            shift = 'N';
            break;
         case 131:
            shift = 188;
            break;
         case 132:
            shift = 'j';
            break;
         case 133:
            shift = 'X';
            break;
         case 134:
            shift = 174;
            break;
         case 135:
            shift = 181;
            break;
         case 136:
            shift = 'I';
            break;
         case 137:
            shift = 'n';
            break;
         case 138:
            shift = 225;
            break;
         case 139:
            shift = '\u0012';
            break;
         case 140:
            shift = 173;
            break;
         case 141:
            shift = 133;
            break;
         case 142:
            shift = 27;
            break;
         case 143:
            shift = 182;
            break;
         case 144:
            shift = 'z';
            break;
         case 145:
            shift = 248;
            break;
         case 146:
            shift = '&';
            break;
         case 147:
            shift = 191;
            break;
         case 148:
            shift = 223;
            break;
         case 149:
            shift = 23;
            break;
         case 150:
            shift = 205;
            break;
         case 151:
            shift = 163;
            break;
         case 152:
            shift = 136;
            break;
         case 153:
            shift = 'T';
            break;
         case 154:
            shift = ' ';
            break;
         case 155:
            shift = 169;
            break;
         case 156:
            shift = 247;
            break;
         case 157:
            shift = 'e';
            break;
         case 158:
            shift = 189;
            break;
         case 159:
            shift = 5;
            break;
         case 160:
            shift = '\t';
            break;
         case 161:
            shift = 146;
            break;
         case 162:
            shift = 207;
            break;
         case 163:
            shift = '\n';
            break;
         case 164:
            shift = 213;
            break;
         case 165:
            shift = 'v';
            break;
         case 166:
            shift = '|';
            break;
         case 167:
            shift = '%';
            break;
         case 168:
            shift = 240;
            break;
         case 169:
            shift = 'R';
            break;
         case 170:
            shift = 250;
            break;
         case 171:
            shift = 208;
            break;
         case 172:
            shift = '1';
            break;
         case 173:
            shift = '^';
            break;
         case 174:
            shift = 192;
            break;
         case 175:
            shift = 'E';
            break;
         case 176:
            shift = 238;
            break;
         case 177:
            shift = 'C';
            break;
         case 178:
            shift = 160;
            break;
         case 179:
            shift = 216;
            break;
         case 180:
            shift = 221;
            break;
         case 181:
            shift = 210;
            break;
         case 182:
            shift = 209;
            break;
         case 183:
            shift = 233;
            break;
         case 184:
            shift = 249;
            break;
         case 185:
            shift = '\u0001';
            break;
         case 186:
            shift = 243;
            break;
         case 187:
            shift = 201;
            break;
         case 188:
            shift = 'S';
            break;
         case 189:
            shift = '\u0016';
            break;
         case 190:
            shift = 'Y';
            break;
         case 191:
            shift = '\'';
            break;
         case 192:
            shift = 241;
            break;
         case 193:
            shift = 154;
            break;
         case 194:
            shift = 'M';
            break;
         case 195:
            shift = '\u001a';
            break;
         case 196:
            shift = '[';
            break;
         case 197:
            shift = 135;
            break;
         case 198:
            shift = 202;
            break;
         case 199:
            shift = 232;
            break;
         case 200:
            shift = 138;
            break;
         case 201:
            shift = 251;
            break;
         case 202:
            shift = 24;
            break;
         case 203:
            shift = 151;
            break;
         case 204:
            shift = 'x';
            break;
         case 205:
            shift = 'A';
            break;
         case 206:
            shift = 178;
            break;
         case 207:
            shift = 186;
            break;
         case 208:
            shift = 'F';
            break;
         case 209:
            shift = '\u0014';
            break;
         case 210:
            shift = 242;
            break;
         case 211:
            shift = 195;
            break;
         case 212:
            shift = '~';
            break;
         case 213:
            shift = 236;
            break;
         case 214:
            shift = 0;
            break;
         case 215:
            shift = 147;
            break;
         case 216:
            shift = '9';
            break;
         case 217:
            shift = 198;
            break;
         case 218:
            shift = 'D';
            break;
         case 219:
            shift = 239;
            break;
         case 220:
            shift = 'b';
            break;
         case 221:
            shift = 'i';
            break;
         case 222:
            shift = '\u001e';
            break;
         case 223:
            shift = 145;
            break;
         case 224:
            shift = 224;
            break;
         case 225:
            shift = 212;
            break;
         case 226:
            shift = 'W';
            break;
         case 227:
            shift = 157;
            break;
         case 228:
            shift = '!';
            break;
         case 229:
            shift = 234;
            break;
         case 230:
            shift = 25;
            break;
         case 231:
            shift = 142;
            break;
         case 232:
            shift = 176;
            break;
         case 233:
            shift = 132;
            break;
         case 234:
            shift = 55;
            break;
         case 235:
            shift = 46;
            break;
         case 236:
            shift = 'm';
            break;
         case 237:
            shift = 'H';
            break;
         case 238:
            shift = '3';
            break;
         case 239:
            shift = 237;
            break;
         case 240:
            shift = 'a';
            break;
         case 241:
            shift = 150;
            break;
         case 242:
            shift = 139;
            break;
         case 243:
            shift = 226;
            break;
         case 244:
            shift = '\f';
            break;
         case 245:
            shift = 200;
            break;
         case 246:
            shift = 'k';
            break;
         case 247:
            shift = 148;
            break;
         case 248:
            shift = 'P';
            break;
         case 249:
            shift = 'f';
            break;
         case 250:
            shift = 4;
            break;
         case 251:
            shift = '\u0013';
            break;
         case 252:
            shift = 'L';
            break;
         case 253:
            shift = 166;
            break;
         case 254:
            shift = '4';
            break;
         default:
            shift = '\u008f';
            break;
      }


      int mask = salt ^ arg;
      int lo = (mask & 255) - shift;
      if (lo < 0) lo += 256;
      int hi = ((mask & 65535) >>> 8) - shift;
      if (hi < 0) hi += 256;

      for (int idx = 0; idx < data.length; idx++) {
        if (idx % 2 == 0) {
          data[idx] ^= lo;
          lo = (((lo >>> 3) | (lo << 5)) ^ data[idx]) & 255;
        } else {
          data[idx] ^= hi;
          hi = (((hi >>> 3) | (hi << 5)) ^ data[idx]) & 255;
        }
      }

      internedStrings[slot] = new String(data).intern();
    }

    return internedStrings[slot];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
