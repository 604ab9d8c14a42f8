package com.intellij.ide.license.ui;

import com.intellij.icons.AllIcons;
import com.intellij.ide.dialog.TipLink;
import com.intellij.ide.remote.session.ConsentModel;
import com.intellij.ide.license.remote.session.ParseError;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ConsentPanel extends JBPanel<ConsentPanel> {
  private final @NotNull AtomicBoolean updating = new AtomicBoolean(false);
  private @Nullable TipLink toggleIcon;
  private @Nullable JEditorPane descriptionPane;
  final RemoteAccessPanel owner;
  private static final String[] encoded;
  private static final String[] decoded;

  // fills the string table read by decodeString
  static {
    String[] strings = new String[7];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char segmentLength = '=';
    int offset = -1;
    int seed = 47;
    boolean lastBlock = false;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
      int position = 0;
      do {
        int mask;
        switch (position % 7) {
          case 0: mask = 20; break;
          case 1: mask = 83; break;
          case 2: mask = 112; break;
          case 3: mask = 117; break;
          case 4: mask = 48; break;
          case 5: mask = 27; break;
          default: mask = 52; break;
        }
        chars[position] = (char)(chars[position] ^ (seed ^ mask));
        position++;
      }
      while (position < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += segmentLength) < packedLength) {
        segmentLength = packed.charAt(offset);
        continue;
      }
      if (lastBlock) {
        break;
      }
      lastBlock = true;
      packed = "";
      packedLength = "".length();
      segmentLength = '\u0006';
      offset = -1;
      seed = 39;
    }
    encoded = strings;
    decoded = new String[7];
  }

  ConsentPanel(@NotNull RemoteAccessPanel owner, long key, @NotNull ConsentModel model) {
    super(new GridBagLayout());

    this.owner = owner;

    long setUpKey = key ^ 0x54c48caa4b0cL;
    long listenerKey = key ^ 0x11ca7e936cbdL;
    try {
      Object[] setUpArgs = ModelReflection.args(this, setUpKey);
      Method setUp = ModelReflection.method(4314898955373667799L, key);
      try {
        setUp.invoke(null, setUpArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // rebuilds the panel whenever the model reports a new state
      Object[] subscribeArgs = ModelReflection.args(ModelReflection.field(4210788878070963788L, key).get(null),
        ModelReflection.field(4210385812190213672L, key).get(null), listenerKey,
        (Consumer<Pair>)it -> onStateChanged(model, it));
      Method subscribe = ModelReflection.method(4316592604755938471L, key);
      try {
        subscribe.invoke(model, subscribeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void buildContent(long key, @NotNull ConsentModel model, List result, boolean error) {
    try {
      long headerKey = key ^ 0x74587f395f94L;
      long ownerKey = key ^ 0x49e721a54217L;
      long checkBoxKey = key ^ 0x72a9e4ae6b5cL;
      long acceptedKey = key ^ 0x7b32bbd4d2b6L;
      long messageKey = key ^ 0xc6e41494de8L;
      long paneKey = key ^ 0x5f6971b879c7L;
      long linkKey = key ^ 0x328366691433L;

      GridBag bag = new GridBag()
        .setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1.0)
        .setDefaultFill(GridBagConstraints.HORIZONTAL);

      // header panel supplied by the owner
      if (error) {
        Object[] headerArgs = ModelReflection.args(headerKey);
        Method header = ModelReflection.method(5972246241074206183L, key);
        JPanel panel;
        try {
          panel = (JPanel)header.invoke(owner, headerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        add(panel, bag.nextLine()
          .insetBottom(20)
        );
      }

      // nothing to list: hand the owner's own component back to it and stop
      if (result.isEmpty()) {
        Object[] ownerArgs = ModelReflection.args(ownerKey, ModelReflection.field(5971848396282092707L, key).get(owner));
        Method passToOwner = ModelReflection.method(5971175261502494853L, key);
        try {
          passToOwner.invoke(owner, ownerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return;
      }

      // one check box per entry
      for (int i = 0; i < result.size(); i++) {
        ParseError item = (ParseError)result.get(i);

        Object[] textArgs = ModelReflection.noArgs();
        Method getText = ModelReflection.method(5971975516950636721L, key);
        Object text;
        try {
          text = getText.invoke(item, textArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] createArgs = ModelReflection.args(checkBoxKey, text);
        Method createCheckBox = ModelReflection.method(6015147463841016306L, key);
        JCheckBox created;
        try {
          created = (JCheckBox)createCheckBox.invoke(null, createArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        JCheckBox checkBox = created;

        Object[] idArgs = ModelReflection.noArgs();
        Method getId = ModelReflection.method(5966465335970984483L, key);
        Object itemId;
        try {
          itemId = getId.invoke(item, idArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] acceptedArgs = ModelReflection.args(acceptedKey, itemId);
        Method isAccepted = ModelReflection.method(5972064891463341515L, key);
        boolean accepted;
        try {
          accepted = (Boolean)isAccepted.invoke(model, acceptedArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        checkBox.setSelected(accepted);
        checkBox.addActionListener(it -> onBoxToggled(model, item, checkBox, it));

        GridBag current = bag.nextLine();

        if (i != result.size() - 1) {
          current = current.insetBottom(4);
        }

        add(checkBox, current);

        // the first check box is handed to the owner
        if (i == 0) {
          Object[] ownerArgs = ModelReflection.args(ownerKey, checkBox);
          Method passToOwner = ModelReflection.method(5971175261502494853L, key);
          try {
            passToOwner.invoke(owner, ownerArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // collapsible description, hidden at first
      Object[] descriptionArgs = ModelReflection.args(messageKey,
        decodeString(-303951330 - -(char) -2539, -303820260 + -(char) -3827, (int) key), new Object[0]);
      Method description = ModelReflection.method(5818354963753762763L, key);
      Object descriptionText;
      try {
        descriptionText = description.invoke(null, descriptionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] descriptionPaneArgs = ModelReflection.args(descriptionText, JBUI.Fonts.label(), paneKey);
      Method createDescriptionPane = ModelReflection.method(5972304302647567461L, key);
      try {
        this.descriptionPane = (JEditorPane)createDescriptionPane.invoke(null, descriptionPaneArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.descriptionPane.addHyperlinkListener(new BrowserHyperlinkListener());
      this.descriptionPane.setVisible(false);
      updating.set(false);

      // link line that toggles the description
      Object[] linkTextArgs = ModelReflection.args(messageKey,
        decodeString(-303951330 - -(char) -2540, -303820260 + -(char) -18002, (int) key), new Object[0]);
      Method linkMessage = ModelReflection.method(5818354963753762763L, key);
      Object linkText;
      try {
        linkText = linkMessage.invoke(null, linkTextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] linkPaneArgs = ModelReflection.args(linkText, JBUI.Fonts.label(), paneKey);
      Method createLinkPane = ModelReflection.method(5972304302647567461L, key);
      JEditorPane linkPane;
      try {
        linkPane = (JEditorPane)createLinkPane.invoke(null, linkPaneArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      linkPane.addHyperlinkListener(new LinkListener(this));
      linkPane.setFont(JBUI.Fonts.smallFont());

      Object[] toggleArgs = ModelReflection.args(linkKey, null, AllIcons.General.ArrowRight, (Runnable)this::refresh);
      Method createToggle = ModelReflection.method(5972179204813471316L, key);
      try {
        this.toggleIcon = (TipLink)createToggle.invoke(null, toggleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Box linkBox = JBBox.createHorizontalBox();
      linkBox.add(this.toggleIcon);
      linkBox.add(linkPane);

      add(linkBox, bag.nextLine().insetTop(15));

      add(this.descriptionPane, bag.nextLine().insetTop(10));
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void refreshVisibility() {
    updating.set(!updating.get());
    if (descriptionPane != null) {
      descriptionPane.setVisible(updating.get());
    }
    if (toggleIcon != null) {
      toggleIcon.setIcon(updating.get() ? AllIcons.General.ArrowDown : AllIcons.General.ArrowRight);
    }
    owner.revalidate();
    owner.repaint();
  }

  private void refresh() {
    refreshVisibility();
  }

  private static void onBoxToggled(ConsentModel model, ParseError item, JCheckBox checkBox, ActionEvent event) {
    try {
      long key = 38642340988520L;
      long acceptKey = key ^ 0x6451092a292dL;
      Object[] idArgs = ModelReflection.noArgs();
      Method getId = ModelReflection.method(394140590794220950L, key);
      Object itemId;
      try {
        itemId = getId.invoke(item, idArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] acceptArgs = ModelReflection.args(acceptKey, itemId, checkBox.isSelected());
      Method setAccepted = ModelReflection.method(384733455806011383L, key);
      try {
        setAccepted.invoke(model, acceptArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void onStateChanged(ConsentModel model, Pair pair) {
    long key = 121690612835309L;
    long buildKey = key ^ 0x2dd3a0237230L;
    List parseResult = (List)pair.first;
    Boolean error = (Boolean)pair.second;

    removeAll();
    buildContent(buildKey, model, parseResult, Boolean.TRUE.equals(error));

    owner.revalidate();
    owner.repaint();
  }

  private static String decodeString(int slot, int b0, int b1) {
    int index = (slot ^ b1 ^ 0x59ee) & 0xffff;

    if (decoded[index] == null) {
      char[] chars = encoded[index].toCharArray();

      int carry8;
      switch (chars[0] & 0xFF) {
        case 0: carry8 = 103; break;
        case 1: carry8 = 85; break;
        case 2: carry8 = 37; break;
        case 3: carry8 = 69; break;
        case 4: carry8 = 60; break;
        case 5: carry8 = 110; break;
        case 6: carry8 = 49; break;
        case 7: carry8 = 113; break;
        case 8: carry8 = 87; break;
        case 9: carry8 = 141; break;
        case 10: carry8 = 59; break;
        case 11: carry8 = 205; break;
        case 12: carry8 = 102; break;
        case 13: carry8 = 245; break;
        case 14: carry8 = 241; break;
        case 15: carry8 = 202; break;
        case 16: carry8 = 140; break;
        case 17: carry8 = 76; break;
        case 18: carry8 = 133; break;
        case 19: carry8 = 179; break;
        case 20: carry8 = 0; break;
        case 21: carry8 = 254; break;
        case 22: carry8 = 226; break;
        case 23: carry8 = 255; break;
        case 24: carry8 = 153; break;
        case 25: carry8 = 5; break;
        case 26: carry8 = 45; break;
        case 27: carry8 = 11; break;
        case 28: carry8 = 43; break;
        case 29: carry8 = 194; break;
        case 30: carry8 = 18; break;
        case 31: carry8 = 185; break;
        case 32: carry8 = 99; break;
        case 33: carry8 = 136; break;
        case 34: carry8 = 10; break;
        case 35: carry8 = 247; break;
        case 36: carry8 = 237; break;
        case 37: carry8 = 180; break;
        case 38: carry8 = 100; break;
        case 39: carry8 = 227; break;
        case 40: carry8 = 104; break;
        case 41: carry8 = 78; break;
        case 42: carry8 = 82; break;
        case 43: carry8 = 154; break;
        case 44: carry8 = 32; break;
        case 45: carry8 = 200; break;
        case 46: carry8 = 105; break;
        case 47: carry8 = 233; break;
        case 48: carry8 = 8; break;
        case 49: carry8 = 186; break;
        case 50: carry8 = 44; break;
        case 51: carry8 = 16; break;
        case 52: carry8 = 149; break;
        case 53: carry8 = 138; break;
        case 54: carry8 = 88; break;
        case 55: carry8 = 160; break;
        case 56: carry8 = 116; break;
        case 57: carry8 = 178; break;
        case 58: carry8 = 26; break;
        case 59: carry8 = 64; break;
        case 60: carry8 = 90; break;
        case 61: carry8 = 224; break;
        case 62: carry8 = 124; break;
        case 63: carry8 = 51; break;
        case 64: carry8 = 142; break;
        case 65: carry8 = 54; break;
        case 66: carry8 = 93; break;
        case 67: carry8 = 253; break;
        case 68: carry8 = 65; break;
        case 69: carry8 = 172; break;
        case 70: carry8 = 95; break;
        case 71: carry8 = 238; break;
        case 72: carry8 = 220; break;
        case 73: carry8 = 207; break;
        case 74: carry8 = 24; break;
        case 75: carry8 = 119; break;
        case 76: carry8 = 228; break;
        case 77: carry8 = 201; break;
        case 78: carry8 = 101; break;
        case 79: carry8 = 249; break;
        case 80: carry8 = 146; break;
        case 81: carry8 = 92; break;
        case 82: carry8 = 94; break;
        case 83: carry8 = 25; break;
        case 84: carry8 = 208; break;
        case 85: carry8 = 72; break;
        case 86: carry8 = 156; break;
        case 87: carry8 = 39; break;
        case 88: carry8 = 204; break;
        case 89: carry8 = 58; break;
        case 90: carry8 = 155; break;
        case 91: carry8 = 252; break;
        case 92: carry8 = 123; break;
        case 93: carry8 = 215; break;
        case 94: carry8 = 41; break;
        case 95: carry8 = 117; break;
        case 96: carry8 = 243; break;
        case 97: carry8 = 225; break;
        case 98: carry8 = 165; break;
        case 99: carry8 = 96; break;
        case 100: carry8 = 170; break;
        case 101: carry8 = 166; break;
        case 102: carry8 = 106; break;
        case 103: carry8 = 115; break;
        case 104: carry8 = 89; break;
        case 105: carry8 = 70; break;
        case 106: carry8 = 164; break;
        case 107: carry8 = 184; break;
        case 108: carry8 = 239; break;
        case 109: carry8 = 98; break;
        case 110: carry8 = 198; break;
        case 111: carry8 = 171; break;
        case 112: carry8 = 137; break;
        case 113: carry8 = 189; break;
        case 114: carry8 = 29; break;
        case 115: carry8 = 222; break;
        case 116: carry8 = 97; break;
        case 117: carry8 = 145; break;
        case 118: carry8 = 182; break;
        case 119: carry8 = 1; break;
        case 120: carry8 = 183; break;
        case 121: carry8 = 131; break;
        case 122: carry8 = 246; break;
        case 123: carry8 = 242; break;
        case 124: carry8 = 217; break;
        case 125: carry8 = 80; break;
        case 126: carry8 = 231; break;
        case 127: carry8 = 177; break;
        case 128: carry8 = 62; break;
        case 129: carry8 = 86; break;
        case 130: carry8 = 50; break;
        case 131: carry8 = 114; break;
        case 132: carry8 = 14; break;
        case 133: carry8 = 83; break;
        case 134: carry8 = 40; break;
        case 135: carry8 = 63; break;
        case 136: carry8 = 175; break;
        case 137: carry8 = 46; break;
        case 138: carry8 = 28; break;
        case 139: carry8 = 36; break;
        case 140: carry8 = 190; break;
        case 141: carry8 = 4; break;
        case 142: carry8 = 221; break;
        case 143: carry8 = 7; break;
        case 144: carry8 = 112; break;
        case 145: carry8 = 9; break;
        case 146: carry8 = 128; break;
        case 147: carry8 = 219; break;
        case 148: carry8 = 235; break;
        case 149: carry8 = 56; break;
        case 150: carry8 = 23; break;
        case 151: carry8 = 150; break;
        case 152: carry8 = 230; break;
        case 153: carry8 = 173; break;
        case 154: carry8 = 61; break;
        case 155: carry8 = 129; break;
        case 156: carry8 = 158; break;
        case 157: carry8 = 74; break;
        case 158: carry8 = 161; break;
        case 159: carry8 = 167; break;
        case 160: carry8 = 236; break;
        case 161: carry8 = 55; break;
        case 162: carry8 = 229; break;
        case 163: carry8 = 127; break;
        case 164: carry8 = 57; break;
        case 165: carry8 = 130; break;
        case 166: carry8 = 91; break;
        case 167: carry8 = 250; break;
        case 168: carry8 = 197; break;
        case 169: carry8 = 107; break;
        case 170: carry8 = 17; break;
        case 171: carry8 = 22; break;
        case 172: carry8 = 248; break;
        case 173: carry8 = 125; break;
        case 174: carry8 = 206; break;
        case 175: carry8 = 240; break;
        case 176: carry8 = 152; break;
        case 177: carry8 = 79; break;
        case 178: carry8 = 67; break;
        case 179: carry8 = 196; break;
        case 180: carry8 = 211; break;
        case 181: carry8 = 34; break;
        case 182: carry8 = 122; break;
        case 183: carry8 = 75; break;
        case 184: carry8 = 73; break;
        case 185: carry8 = 188; break;
        case 186: carry8 = 218; break;
        case 187: carry8 = 176; break;
        case 188: carry8 = 232; break;
        case 189: carry8 = 144; break;
        case 190: carry8 = 30; break;
        case 191: carry8 = 210; break;
        case 192: carry8 = 148; break;
        case 193: carry8 = 35; break;
        case 194: carry8 = 53; break;
        case 195: carry8 = 169; break;
        case 196: carry8 = 163; break;
        case 197: carry8 = 31; break;
        case 198: carry8 = 187; break;
        case 199: carry8 = 12; break;
        case 200: carry8 = 168; break;
        case 201: carry8 = 244; break;
        case 202: carry8 = 181; break;
        case 203: carry8 = 192; break;
        case 204: carry8 = 6; break;
        case 205: carry8 = 66; break;
        case 206: carry8 = 71; break;
        case 207: carry8 = 68; break;
        case 208: carry8 = 2; break;
        case 209: carry8 = 234; break;
        case 210: carry8 = 209; break;
        case 211: carry8 = 33; break;
        case 212: carry8 = 157; break;
        case 213: carry8 = 174; break;
        case 214: carry8 = 20; break;
        case 215: carry8 = 212; break;
        case 216: carry8 = 162; break;
        case 217: carry8 = 193; break;
        case 218: carry8 = 147; break;
        case 219: carry8 = 47; break;
        case 220: carry8 = 151; break;
        case 221: carry8 = 13; break;
        case 222: carry8 = 81; break;
        case 223: carry8 = 223; break;
        case 224: carry8 = 216; break;
        case 225: carry8 = 38; break;
        case 226: carry8 = 108; break;
        case 227: carry8 = 134; break;
        case 228: carry8 = 3; break;
        case 229: carry8 = 213; break;
        case 230: carry8 = 191; break;
        case 231: carry8 = 27; break;
        case 232: carry8 = 135; break;
        case 233: carry8 = 120; break;
        case 234: carry8 = 203; break;
        case 235: carry8 = 251; break;
        case 236: carry8 = 21; break;
        case 237: carry8 = 143; break;
        case 238: carry8 = 48; break;
        case 239: carry8 = 199; break;
        case 240: carry8 = 77; break;
        case 241: carry8 = 159; break;
        case 242: carry8 = 214; break;
        case 243: carry8 = 42; break;
        case 244: carry8 = 109; break;
        case 245: carry8 = 19; break;
        case 246: carry8 = 195; break;
        case 247: carry8 = 84; break;
        case 248: carry8 = 111; break;
        case 249: carry8 = 121; break;
        case 250: carry8 = 15; break;
        case 251: carry8 = 132; break;
        case 252: carry8 = 139; break;
        case 253: carry8 = 126; break;
        case 254: carry8 = 52; break;
        default: carry8 = 118; break;
      }

      int mixed = b0 ^ b1;

      int stateLow = (mixed & 0xFF) - carry8;
      if (stateLow < 0) stateLow += 0x100;
      int stateHigh = ((mixed & 0xFFFF) >>> 8) - carry8;
      if (stateHigh < 0) stateHigh += 0x100;

      for (int i = 0; i < chars.length; i++) {
        char c = chars[i];

        if (i % 2 != 0) {
          chars[i] = (char) (c ^ stateHigh);
          stateHigh = (stateHigh >>> 3 | stateHigh << 5) & 0xFF;
          stateHigh = (stateHigh ^ (int) chars[i]) & 0xFF;
        } else {
          chars[i] = (char) (c ^ stateLow);
          stateLow = (stateLow >>> 3 | stateLow << 5) & 0xFF;
          stateLow = (stateLow ^ (int) chars[i]) & 0xFF;
        }
      }

      decoded[index] = new String(chars).intern();
    }

    return decoded[index];
  }

  // lets checked exceptions from reflective calls pass through undeclared
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
