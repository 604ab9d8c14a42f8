package com.intellij.ide.license.ui;

import com.intellij.ide.consent.CardId;
import com.intellij.ide.remote.session.ChangeBinder;
import com.intellij.ide.remote.session.ConsentModel;
import com.intellij.ide.remote.session.Holder;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.ModelReflection;

class RemoteAccessPanel extends BannerPanel<ConsentModel> {
  RemoteAccessPanel(@NotNull ConsentModel model, long key) {
    super(key ^ 0x76988f28acacL, model);
  }

  // Members are reached reflectively through ids resolved with the given key.
  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    try {
      long panelKey = key ^ 0x391f22060ac0L;
      long devicesKey = key ^ 0x4875f6cb3097L;
      long messageKey = key ^ 0x3043c8bb22ebL;
      long buttonKey = key ^ 0x7fbcd5dac7a3L;
      long consentKey = key ^ 0x36642b8907a3L;
      long bindKey = key ^ 0x19359bc1529aL;
      long listenerKey = key ^ 0x27ae551a6b1eL;
      long secondaryKey = key ^ 0x6f09a7935700L;
      long buttonsKey = key ^ 0x434753897cbbL;
      long wizardCheckKey = key ^ 0x4c4f73db055fL;
      long wizardKey = key ^ 0x44fa3ade7a24L;
      long configKey = key ^ 0x26961260df5cL;
      long binderKey = key ^ 0x185f2a875b4cL;

      Object[] contentArgs = ModelReflection.args(panelKey, new GridBagLayout());
      Method contentFactory = ModelReflection.method(4343676317716767859L, key);
      JBPanel contentPanel;
      try {
        contentPanel = (JBPanel) contentFactory.invoke(null, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GridBag gb = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0);

      Object[] devicesArgs = ModelReflection.args(devicesKey);
      Method devicesFactory = ModelReflection.method(4459287650235431652L, key);
      JPanel devicesPanel;
      try {
        devicesPanel = (JPanel) devicesFactory.invoke(this, devicesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String[] flags = Flags.get();

      Object[] titleArgs = ModelReflection.args(messageKey,
          decrypt(-1678875630 - -(char) -32556, -1678875630 - -25925, (int) key), new Object[0]);
      Method titleMethod = ModelReflection.method(4593054994657054920L, key);
      Object title;
      try {
        title = titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] hintArgs = ModelReflection.args(messageKey,
          decrypt(-1678875630 - -(char) -32555, 1678875630 - 24606, (int) key), new Object[0]);
      Method hintMethod = ModelReflection.method(4593054994657054920L, key);
      Object hint;
      try {
        hint = hintMethod.invoke(null, hintArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ConsentModel model = (ConsentModel) ModelReflection.field(4343474041837864484L, key).get(this);
      Object[] prepareArgs = ModelReflection.args(model);
      Method prepareMethod = ModelReflection.method(4350464016149947670L, key);
      try {
        prepareMethod.invoke(null, prepareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonArgs = ModelReflection.args(title, hint, buttonKey, (Supplier<CompletionStage>) () -> model.showTipsAsync());
      Method buttonFactory = ModelReflection.method(4410100765298048079L, key);
      Object button;
      try {
        button = buttonFactory.invoke(this, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ModelReflection.field(4459540359828157344L, key).set(this, button);

      ConsentPanel consentPanel = new ConsentPanel(this, consentKey,
          (ConsentModel) ModelReflection.field(4343474041837864484L, key).get(this));
      Object[] bindArgs = ModelReflection.args((ConsentModel) ModelReflection.field(4343474041837864484L, key).get(this),
          ModelReflection.field(4459540359828157344L, key).get(this), bindKey);
      Method bindMethod = ModelReflection.method(4241350013055908242L, key);
      try {
        bindMethod.invoke(null, bindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] switcherArgs = ModelReflection.args(panelKey, new BorderLayout());
      Method switcherFactory = ModelReflection.method(4343676317716767859L, key);
      JBPanel switcherPanel;
      try {
        switcherPanel = (JBPanel) switcherFactory.invoke(null, switcherArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      contentPanel.add(switcherPanel, gb.nextLine());

      ConsentModel listenedModel = (ConsentModel) ModelReflection.field(4343474041837864484L, key).get(this);
      Object[] listenerArgs = ModelReflection.args(ModelReflection.field(4368692606695753965L, key).get(null),
          ModelReflection.field(4453354087114092939L, key).get(null), listenerKey, (Consumer<Pair>) pair -> {
        try {
          long lambdaKey = 102364915210368L;
          long cardKey = lambdaKey ^ 0x1642557d2820L;
          String[] lambdaFlags = Flags.get();
          switcherPanel.removeAll();

          Holder holder = (Holder) pair.first;
          Boolean showDevices = (Boolean) pair.second;
          Object[] cardArgs = ModelReflection.args(cardKey);
          Method cardMethod = ModelReflection.method(-7282174067549710947L, lambdaKey);
          Object card;
          try {
            card = cardMethod.invoke(holder, cardArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          CardId cardId = (CardId) card;
          if (lambdaFlags == null) {
            return;
          }
          if (cardId != null) {
            // The main card shows the consent text, any other card the devices when requested
            JPanel shown;
            if (cardId == (CardId) ModelReflection.field(-7361263604542506684L, lambdaKey).get(null)) {
              shown = consentPanel;
            } else {
              shown = showDevices ? devicesPanel : null;
            }
            if (shown != null) {
              switcherPanel.add(shown, decrypt(1335341160 - 28075, 1335341160 - (char) -31355, (int) lambdaKey));
            }
          }

          revalidate();
          repaint();
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method listenerMethod = ModelReflection.method(4342781202580065028L, key);
      try {
        listenerMethod.invoke(listenedModel, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      JComponent[] components = new JComponent[2];
      components[0] = (JButton) ModelReflection.field(4459540359828157344L, key).get(this);
      Object[] secondaryArgs = ModelReflection.args(secondaryKey);
      Method secondaryFactory = ModelReflection.method(4333165685531955485L, key);
      JButton secondaryButton;
      try {
        secondaryButton = (JButton) secondaryFactory.invoke(this, secondaryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[1] = secondaryButton;
      Object[] rowArgs = ModelReflection.args(buttonsKey, components);
      Method rowFactory = ModelReflection.method(4356902705496122051L, key);
      JComponent buttonRow;
      try {
        buttonRow = (JComponent) rowFactory.invoke(null, rowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      contentPanel.add(buttonRow, gb.nextLine().insetTop(22));
      contentPanel.add(Box.createVerticalGlue(), gb.nextLine().weighty(1.0).fillCell());

      Object owner = this;
      Object binderSource = flags;
      if (key > 0L) {
        if (binderSource != null) {
          ConsentModel checkedModel = (ConsentModel) ModelReflection.field(4343474041837864484L, key).get(owner);
          Object[] checkArgs = ModelReflection.args(wizardCheckKey);
          Method checkMethod = ModelReflection.method(4242252558380493461L, key);
          boolean useWizard;
          try {
            useWizard = (Boolean) checkMethod.invoke(checkedModel, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (useWizard) {
            ChangeBinder wizardBinder = (ChangeBinder) ModelReflection.field(4343474041837864484L, key).get(this);
            Object[] nextArgs = ModelReflection.args(messageKey,
                decrypt(-1678875630 - -(char) -32558, -1678875630 - -(char) -25992, (int) key), new Object[0]);
            Method nextMethod = ModelReflection.method(4593054994657054920L, key);
            Object nextText;
            try {
              nextText = nextMethod.invoke(null, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] cancelArgs = ModelReflection.args(messageKey,
                decrypt(-1678875630 - -(char) -32557, -1678875630 - -15683, (int) key), new Object[0]);
            Method cancelMethod = ModelReflection.method(4593054994657054920L, key);
            Object cancelText;
            try {
              cancelText = cancelMethod.invoke(null, cancelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] wizardArgs = ModelReflection.args(wizardBinder, contentPanel, nextText, false, cancelText, wizardKey,
                false, null, true);
            Method wizardMethod = ModelReflection.method(4342045062490591701L, key);
            BoundPanel wizard;
            try {
              wizard = (BoundPanel) wizardMethod.invoke(this, wizardArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return wizard;
          }
        }
        owner = ModelReflection.field(4343144531891986983L, key).get(owner);
        binderSource = ModelReflection.field(4343474041837864484L, key).get(this);
      }

      ChangeBinder binder = (ChangeBinder) binderSource;
      Object[] configArgs = ModelReflection.args((ConsentModel) ModelReflection.field(4343474041837864484L, key).get(this),
          configKey);
      Method configMethod = ModelReflection.method(4241522363382044338L, key);
      Object config;
      try {
        config = configMethod.invoke(null, configArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] resultArgs = ModelReflection.args(owner, binder, contentPanel, binderKey, contentPanel, config, null, false);
      Method resultMethod = ModelReflection.method(4408257304465561324L, key);
      BoundPanel result;
      try {
        result = (BoundPanel) resultMethod.invoke(null, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private static JComponent createDeviceStatusTree(@NotNull ConsentModel model, long key) {
    try {
      long panelKey = key ^ 0x5e162b369497L;
      long treeKey = key ^ 0x3bded84c9a00L;

      Object[] panelArgs = ModelReflection.args(panelKey);
      Method panelFactory = ModelReflection.method(-2082518869124240857L, key);
      JBPanel devicePanel;
      try {
        devicePanel = (JBPanel) panelFactory.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(devicePanel);
      devicePanel.setLayout(layout);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      Object[] treeArgs = ModelReflection.args(model, treeKey);
      Method treeFactory = ModelReflection.method(-1909160929076804595L, key);
      JComponent tree;
      try {
        tree = (JComponent) treeFactory.invoke(null, treeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      horizontalGroup.addComponent(tree, -1, -1, -2).addGap(0,0, Short.MAX_VALUE);
      verticalGroup.addComponent(tree, -1, -1, -2).addGap(0,0, Short.MAX_VALUE);

      return devicePanel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private JPanel createHtmlPanel(long key) {
    try {
      long panelKey = key ^ 0x716ad4cd3a57L;
      long textKey = key ^ 0x2810abeab785L;

      Object[] panelArgs = ModelReflection.args(panelKey, new BorderLayout());
      Method panelFactory = ModelReflection.method(923412664724739300L, key);
      JPanel result;
      try {
        result = (JBPanel) panelFactory.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      JEditorPane viewer = new SwingHelper.HtmlViewerBuilder().create();
      ConsentModel model = (ConsentModel) ModelReflection.field(923333397180020403L, key).get(this);
      Object[] listenerArgs = ModelReflection.args(textKey, ModelReflection.field(924250075026718321L, key).get(null),
          (Consumer<String>) text -> {
        try {
          long lambdaKey = 102354080209455L;
          long providerKey = lambdaKey ^ 0x4b16572ddefbL;
          long formatterKey = lambdaKey ^ 0x43d2c5a7af30L;
          long renderKey = lambdaKey ^ 0x6cfcbd320566L;

          Object[] providerArgs = ModelReflection.args(providerKey);
          Method providerMethod = ModelReflection.method(-7252013055013750402L, lambdaKey);
          Object provider;
          try {
            provider = providerMethod.invoke(null, providerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] formatterArgs = ModelReflection.args(formatterKey);
          Method formatterMethod = ModelReflection.method(-7252408589555127619L, lambdaKey);
          Object formatter;
          try {
            formatter = formatterMethod.invoke(provider, formatterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] renderArgs = ModelReflection.args(renderKey, text);
          Method renderMethod = ModelReflection.method(-7048794965589798416L, lambdaKey);
          String rendered;
          try {
            rendered = (String) renderMethod.invoke(formatter, renderArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          viewer.setText(rendered);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method listenerMethod = ModelReflection.method(874022836893277477L, key);
      try {
        listenerMethod.invoke(model, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      result.add(viewer, decrypt(1831178970 + 16795, -1831178970 - 3501, (int) key));
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private JButton actionButton;
  private static final String[] encodedStrings5;
  private static final String[] decodedStrings5;

  static {
    String[] decoded = new String[16];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char segmentLength = '\u000f';
    int position = -1;
    int key = 16;
    boolean lastPart = false;

    while (true) {
      ++position;
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      // Each character is masked with the part key and a seven-step rotation
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 104;
            break;
          case 1:
            mask = 8;
            break;
          case 2:
            mask = 103;
            break;
          case 3:
            mask = 14;
            break;
          case 4:
            mask = 55;
            break;
          case 5:
            mask = 60;
            break;
          default:
            mask = 59;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        ++index;
      } while (index < chars.length);

      decoded[count++] = new String(chars).intern();
      if ((position += segmentLength) < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }

      data = "";
      dataLength = "".length();
      segmentLength = '\u0006';
      position = -1;
      key = 6;
      lastPart = true;
    }

    encodedStrings5 = decoded;
    decodedStrings5 = new String[16];
  }

  // Strings are kept masked and decoded on first use
  private static String decrypt(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffffda38) & '\uffff';
    if (decodedStrings5[index] == null) {
      char[] chars = encodedStrings5[index].toCharArray();
      short shift;
      switch (chars[0] & 255) {
        case 0:
          shift = 132;
          break;
        case 1:
          shift = 126;
          break;
        case 2:
          shift = 150;
          break;
        case 3:
          shift = 151;
          break;
        case 4:
          shift = 149;
          break;
        case 5:
          shift = 189;
          break;
        case 6:
          shift = 37;
          break;
        case 7:
          shift = 238;
          break;
        case 8:
          shift = 229;
          break;
        case 9:
          shift = 141;
          break;
        case 10:
          shift = 123;
          break;
        case 11:
          shift = 145;
          break;
        case 12:
          shift = 181;
          break;
        case 13:
          shift = 188;
          break;
        case 14:
          shift = 12;
          break;
        case 15:
          shift = 142;
          break;
        case 16:
          shift = 224;
          break;
        case 17:
          shift = 243;
          break;
        case 18:
          shift = 206;
          break;
        case 19:
          shift = 125;
          break;
        case 20:
          shift = 169;
          break;
        case 21:
          shift = 11;
          break;
        case 22:
          shift = 205;
          break;
        case 23:
          shift = 207;
          break;
        case 24:
          shift = 120;
          break;
        case 25:
          shift = 139;
          break;
        case 26:
          shift = 4;
          break;
        case 27:
          shift = 39;
          break;
        case 28:
          shift = 46;
          break;
        case 29:
          shift = 61;
          break;
        case 30:
          shift = 35;
          break;
        case 31:
          shift = 176;
          break;
        case 32:
          shift = 75;
          break;
        case 33:
          shift = 100;
          break;
        case 34:
          shift = 240;
          break;
        case 35:
          shift = 209;
          break;
        case 36:
          shift = 232;
          break;
        case 37:
          shift = 38;
          break;
        case 38:
          shift = 203;
          break;
        case 39:
          shift = 226;
          break;
        case 40:
          shift = 192;
          break;
        case 41:
          shift = 175;
          break;
        case 42:
          shift = 194;
          break;
        case 43:
          shift = 214;
          break;
        case 44:
          shift = 59;
          break;
        case 45:
          shift = 67;
          break;
        case 46:
          shift = 22;
          break;
        case 47:
          shift = 77;
          break;
        case 48:
          shift = 32;
          break;
        case 49:
          shift = 223;
          break;
        case 50:
          shift = 18;
          break;
        case 51:
          shift = 146;
          break;
        case 52:
          shift = 180;
          break;
        case 53:
          shift = 248;
          break;
        case 54:
          shift = 10;
          break;
        case 55:
          shift = 20;
          break;
        case 56:
          shift = 44;
          break;
        case 57:
          shift = 86;
          break;
        case 58:
          shift = 172;
          break;
        case 59:
          shift = 174;
          break;
        case 60:
          shift = 82;
          break;
        case 61:
          shift = 36;
          break;
        case 62:
          shift = 85;
          break;
        case 63:
          shift = 253;
          break;
        case 64:
          shift = 143;
          break;
        case 65:
          shift = 69;
          break;
        case 66:
          shift = 164;
          break;
        case 67:
          shift = 121;
          break;
        case 68:
          shift = 162;
          break;
        case 69:
          shift = 144;
          break;
        case 70:
          shift = 52;
          break;
        case 71:
          shift = 183;
          break;
        case 72:
          shift = 14;
          break;
        case 73:
          shift = 152;
          break;
        case 74:
          shift = 170;
          break;
        case 75:
          shift = 71;
          break;
        case 76:
          shift = 230;
          break;
        case 77:
          shift = 56;
          break;
        case 78:
          shift = 217;
          break;
        case 79:
          shift = 103;
          break;
        case 80:
          shift = 66;
          break;
        case 81:
          shift = 184;
          break;
        case 82:
          shift = 234;
          break;
        case 83:
          shift = 72;
          break;
        case 84:
          shift = 167;
          break;
        case 85:
          shift = 147;
          break;
        case 86:
          shift = 173;
          break;
        case 87:
          shift = 252;
          break;
        case 88:
          shift = 68;
          break;
        case 89:
          shift = 244;
          break;
        case 90:
          shift = 215;
          break;
        case 91:
          shift = 29;
          break;
        case 92:
          shift = 54;
          break;
        case 93:
          shift = 96;
          break;
        case 94:
          shift = 58;
          break;
        case 95:
          shift = 198;
          break;
        case 96:
          shift = 135;
          break;
        case 97:
          shift = 25;
          break;
        case 98:
          shift = 84;
          break;
        case 99:
          shift = 245;
          break;
        case 100:
          shift = 222;
          break;
        case 101:
          shift = 101;
          break;
        case 102:
          shift = 0;
          break;
        case 103:
          shift = 156;
          break;
        case 104:
          shift = 208;
          break;
        case 105:
          shift = 7;
          break;
        case 106:
          shift = 221;
          break;
        case 107:
          shift = 33;
          break;
        case 108:
          shift = 105;
          break;
        case 109:
          shift = 74;
          break;
        case 110:
          shift = 81;
          break;
        case 111:
          shift = 178;
          break;
        case 112:
          shift = 62;
          break;
        case 113:
          shift = 211;
          break;
        case 114:
          shift = 17;
          break;
        case 115:
          shift = 109;
          break;
        case 116:
          shift = 49;
          break;
        case 117:
          shift = 92;
          break;
        case 118:
          shift = 136;
          break;
        case 119:
          shift = 2;
          break;
        case 120:
          shift = 195;
          break;
        case 121:
          shift = 110;
          break;
        case 122:
          shift = 112;
          break;
        case 123:
          shift = 34;
          break;
        case 124:
          shift = 239;
          break;
        case 125:
          shift = 117;
          break;
        case 126:
          shift = 89;
          break;
        case 127:
          shift = 55;
          break;
        case 128:
          shift = 27;
          break;
        case 129:
          shift = 15;
          break;
        case 130:
          shift = 93;
          break;
        case 131:
          shift = 127;
          break;
        case 132:
          shift = 98;
          break;
        case 133:
          shift = 166;
          break;
        case 134:
          shift = 31;
          break;
        case 135:
          shift = 254;
          break;
        case 136:
          shift = 43;
          break;
        case 137:
          shift = 3;
          break;
        case 138:
          shift = 91;
          break;
        case 139:
          shift = 235;
          break;
        case 140:
          shift = 140;
          break;
        case 141:
          shift = 13;
          break;
        case 142:
          shift = 102;
          break;
        case 143:
          shift = 216;
          break;
        case 144:
          shift = 116;
          break;
        case 145:
          shift = 6;
          break;
        case 146:
          shift = 212;
          break;
        case 147:
          shift = 16;
          break;
        case 148:
          shift = 237;
          break;
        case 149:
          shift = 90;
          break;
        case 150:
          shift = 50;
          break;
        case 151:
          shift = 213;
          break;
        case 152:
          shift = 8;
          break;
        case 153:
          shift = 21;
          break;
        case 154:
          shift = 48;
          break;
        case 155:
          shift = 28;
          break;
        case 156:
          shift = 78;
          break;
        case 157:
          shift = 79;
          break;
        case 158:
          shift = 153;
          break;
        case 159:
          shift = 196;
          break;
        case 160:
          shift = 99;
          break;
        case 161:
          shift = 5;
          break;
        case 162:
          shift = 57;
          break;
        case 163:
          shift = 53;
          break;
        case 164:
          shift = 114;
          break;
        case 165:
          shift = 83;
          break;
        case 166:
          shift = 104;
          break;
        case 167:
          shift = 115;
          break;
        case 168:
          shift = 94;
          break;
        case 169:
          shift = 128;
          break;
        case 170:
          shift = 106;
          break;
        case 171:
          shift = 204;
          break;
        case 172:
          shift = 148;
          break;
        case 173:
          shift = 220;
          break;
        case 174:
          shift = 165;
          break;
        case 175:
          shift = 138;
          break;
        case 176:
          shift = 41;
          break;
        case 177:
          shift = 159;
          break;
        case 178:
          shift = 193;
          break;
        case 179:
          shift = 158;
          break;
        case 180:
          shift = 87;
          break;
        case 181:
          shift = 218;
          break;
        case 182:
          shift = 219;
          break;
        case 183:
          shift = 231;
          break;
        case 184:
          shift = 190;
          break;
        case 185:
          shift = 80;
          break;
        case 186:
          shift = 129;
          break;
        case 187:
          shift = 155;
          break;
        case 188:
          shift = 199;
          break;
        case 189:
          shift = 45;
          break;
        case 190:
          shift = 202;
          break;
        case 191:
          shift = 1;
          break;
        case 192:
          shift = 179;
          break;
        case 193:
          shift = 73;
          break;
        case 194:
          shift = 51;
          break;
        case 195:
          shift = 163;
          break;
        case 196:
          shift = 187;
          break;
        case 197:
          shift = 197;
          break;
        case 198:
          shift = 40;
          break;
        case 199:
          shift = 47;
          break;
        case 200:
          shift = 137;
          break;
        case 201:
          shift = 124;
          break;
        case 202:
          shift = 42;
          break;
        case 203:
          shift = 249;
          break;
        case 204:
          shift = 225;
          break;
        case 205:
          shift = 97;
          break;
        case 206:
          shift = 251;
          break;
        case 207:
          shift = 201;
          break;
        case 208:
          shift = 19;
          break;
        case 209:
          shift = 242;
          break;
        case 210:
          shift = 210;
          break;
        case 211:
          shift = 111;
          break;
        case 212:
          shift = 182;
          break;
        case 213:
          shift = 108;
          break;
        case 214:
          shift = 241;
          break;
        case 215:
          shift = 63;
          break;
        case 216:
          shift = 200;
          break;
        case 217:
          shift = 113;
          break;
        case 218:
          shift = 171;
          break;
        case 219:
          shift = 161;
          break;
        case 220:
          shift = 76;
          break;
        case 221:
          shift = 30;
          break;
        case 222:
          shift = 250;
          break;
        case 223:
          shift = 107;
          break;
        case 224:
          shift = 154;
          break;
        case 225:
          shift = 157;
          break;
        case 226:
          shift = 227;
          break;
        case 227:
          shift = 70;
          break;
        case 228:
          shift = 60;
          break;
        case 229:
          shift = 119;
          break;
        case 230:
          shift = 130;
          break;
        case 231:
          shift = 236;
          break;
        case 232:
          shift = 95;
          break;
        case 233:
          shift = 133;
          break;
        case 234:
          shift = 24;
          break;
        case 235:
          shift = 131;
          break;
        case 236:
          shift = 177;
          break;
        case 237:
          shift = 134;
          break;
        case 238:
          shift = 26;
          break;
        case 239:
          shift = 160;
          break;
        case 240:
          shift = 88;
          break;
        case 241:
          shift = 191;
          break;
        case 242:
          shift = 246;
          break;
        case 243:
          shift = 23;
          break;
        case 244:
          shift = 255;
          break;
        case 245:
          shift = 186;
          break;
        case 246:
          shift = 64;
          break;
        case 247:
          shift = 168;
          break;
        case 248:
          shift = 122;
          break;
        case 249:
          shift = 118;
          break;
        case 250:
          shift = 185;
          break;
        case 251:
          shift = 228;
          break;
        case 252:
          shift = 65;
          break;
        case 253:
          shift = 247;
          break;
        case 254:
          shift = 9;
          break;
        default:
          shift = 233;
      }

      int mixed = (seed ^ key) & '\uffff';
      int lowByte = mixed & 255;
      int evenMask = lowByte - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }

      int highByte = mixed >>> 8 & 255;
      int oddMask = highByte - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }

      for(int position = 0; position < chars.length; ++position) {
        if (position % 2 == 0) {
          chars[position] = (char)(chars[position] ^ evenMask);
          evenMask = (evenMask << 5 | evenMask >>> 3) ^ chars[position];
          evenMask &= 255;
        } else {
          chars[position] = (char)(chars[position] ^ oddMask);
          oddMask = (oddMask << 5 | oddMask >>> 3) ^ chars[position];
          oddMask &= 255;
        }
      }

      decodedStrings5[index] = (new String(chars)).intern();
    }

    return decodedStrings5[index];
  }
}
