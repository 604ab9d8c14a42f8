package com.intellij.ide.license.ui;

import com.intellij.ide.remote.session.CallbackMarker;
import com.intellij.ide.remote.session.ParticipantInfo;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import com.jetbrains.codeWithMe.model.p;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

class SharedSessionPanel extends BannerPanel<CallbackMarker> {
  SharedSessionPanel(@NotNull CallbackMarker source, long key) {
    super(key ^ 0x48052cc89443L, source);
  }

  @Override
  protected boolean isCollapsible() {
    return true;
  }

  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    try {
      long panelKey = key ^ 0x788039564bcbL;
      long topKey = key ^ 0x2d58ec3a7e2eL;
      long bottomKey = key ^ 0x2d8695706c19L;
      Object[] panelArgs = p.a(panelKey);
      Method panelMethod = p.d(4342963767423661435L, key);
      JBPanel panel;

      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      Object[] topArgs = p.a(topKey);
      Method topMethod = p.d(4460226545367718124L, key);
      JComponent topComponent;

      try {
        topComponent = (JComponent) topMethod.invoke(this, topArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] bottomArgs = p.a(bottomKey);
      Method bottomMethod = p.d(4460177218768274941L, key);
      JComponent bottomComponent;

      try {
        bottomComponent = (JComponent) bottomMethod.invoke(this, bottomArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        horizontalGroup.addGap(0, 0, 32767).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(topComponent).addComponent(bottomComponent)).addGap(0, 0, 32767);
        verticalGroup.addGap(0, 0, 32767).addComponent(topComponent).addGap(JBUI.scale(40)).addComponent(bottomComponent).addGap(JBUI.scale(14)).addGap(0, 0, 32767);
        return panel;
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  int getRowCount(long key) {
    return 0;
  }

  @NotNull
  private JComponent createStatusPanel(long key) {
    try {
      long panelKey = key ^ 0x55d8d56c35e5L;
      long listenerKey = key ^ 0x4d3db11bf93cL;
      Object[] args = p.a(panelKey);
      Method method = p.d(4786028781424315221L, key);
      JBPanel panel;

      try {
        panel = (JBPanel) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        CallbackMarker callback = (CallbackMarker) p.c(4785413220223039498L, key).get(this);

        Object[] listenerArgs = p.a(listenerKey, p.c(4785916446786531528L, key).get(null), (Consumer<String>) message -> {
          try {
            long lambdaKey = 81657648009456L;
            long titleKey = lambdaKey ^ 0x554cbb04cc5L;
            String[] strings = PanelBase.getLabels();
            panel.removeAll();
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            if (strings == null) {
              return;
            }
            if (message != null) {
              JLabel icon = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
              JLabel messageLabel = new JLabel(message);

              Object[] titleArgs = p.a(titleKey, decodeString7(-1729730790 + -(char) -32147, -1729730790 - 30216, (int) lambdaKey), new Object[0]);
              Method titleMethod = p.d(5878317064545205990L, lambdaKey);

              String title;

              try {
                title = (String) titleMethod.invoke(null, titleArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              JLabel titleLabel = new JLabel(title);
              messageLabel.setFont(JBFont.regular().biggerOn(17.0F).asBold());
              horizontalGroup.addComponent(icon).addComponent(messageLabel).addComponent(titleLabel);
              verticalGroup.addGap(JBUI.scale(8)).addComponent(icon).addGap(JBUI.scale(14)).addComponent(messageLabel).addGap(JBUI.scale(6)).addComponent(titleLabel);
            }
            panel.revalidate();
            panel.repaint();
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        });
        Method listenerMethod = p.d(4798658033887155100L, key);

        try {
          listenerMethod.invoke(callback, listenerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        return panel;
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private JComponent createButtonPanel(long key) {
    try {
      long panelKey = key ^ 0x5506ac2627d2L;
      long listenerKey = key ^ 0x4de3c851eb0bL;
      Object[] args = p.a(panelKey);
      Method method = p.d(5790612140203022690L, key);
      JBPanel panel;

      try {
        panel = (JBPanel) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      try {
        CallbackMarker callback = (CallbackMarker) p.c(5791122410481658429L, key).get(this);

        Object[] listenerArgs = p.a(listenerKey, p.c(5788969552450851578L, key).get(null), (Consumer<List>) list -> {
          try {
            long lambdaKey = 61244242224344L;
            long nameKey = lambdaKey ^ 0x4205c8785c3cL;
            long descriptionKey = lambdaKey ^ 0x7cb29d4ae822L;
            long buttonKey = lambdaKey ^ 0x3977e052b562L;
            long firstButtonKey = lambdaKey ^ 0x46db9442b3ecL;
            long firstButtonSecondKey = lambdaKey ^ 0x3d2a450b7712L;
            long cancelKey = lambdaKey ^ 0x54a2c3a86dc0L;
            panel.removeAll();
            GroupLayout layout = new GroupLayout(panel);
            String[] labels = PanelBase.getLabels();
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            ArrayList buttons = new ArrayList();
            if (labels == null) {
              return;
            }
            if (list != null) {
              int i = 0;

              while (true) {
                Object[] countArgs = p.d();
                Method countMethod = p.d(7330550477983836684L, lambdaKey);
                int count;

                try {
                  count = (Integer) countMethod.invoke(list, countArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                if (i >= count) {
                  verticalGroup.addGap(JBUI.scale(24));
                  break;
                }

                Object[] getArgs = p.a(i);
                Method getMethod = p.d(7331054669823806353L, lambdaKey);
                ParticipantInfo participant;

                try {
                  participant = (ParticipantInfo) getMethod.invoke(list, getArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object[] nameArgs = p.a(nameKey);
                Method nameMethod = p.d(7485774641989280378L, lambdaKey);
                String name;

                try {
                  name = (String) nameMethod.invoke(participant, nameArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object[] descriptionArgs = p.a(descriptionKey);
                Method descriptionMethod = p.d(7485859730086643959L, lambdaKey);

                String description;

                try {
                  description = (String) descriptionMethod.invoke(participant, descriptionArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object[] participantArgs = p.a(participant);
                Method participantMethod = p.d(7375131585137409808L, lambdaKey);

                try {
                  participantMethod.invoke(null, participantArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object[] buttonArgs = p.a(name, description, buttonKey, (Supplier<CompletionStage>) () -> participant.getCompletionStage());
                Method buttonMethod = p.d(7485344428886696885L, lambdaKey);

                JButton button;

                try {
                  button = (JButton) buttonMethod.invoke(this, buttonArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                if (labels == null) {
                  break;
                }

                if (i == 0) {
                  Object[] firstArgs = p.a(firstButtonKey, button);
                  Method firstMethod = p.d(7381497196233637323L, lambdaKey);

                  try {
                    firstMethod.invoke(this, firstArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }

                  Object[] firstSecondArgs = p.a(firstButtonSecondKey, button);
                  Method firstSecondMethod = p.d(7482894122338676096L, lambdaKey);

                  try {
                    firstSecondMethod.invoke(this, firstSecondArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }

                Object[] addArgs = p.a(button);
                Method addMethod = p.d(7387123599613810549L, lambdaKey);

                try {
                  addMethod.invoke(buttons, addArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                int width = JBUI.scale(286);
                int height = JBUI.scale(46);
                horizontalGroup.addComponent(button, -1, width, width);
                verticalGroup.addComponent(button, -1, height, height);
                if (labels != null) {
                  Object[] currentCountArgs = p.d();
                  Method currentCountMethod = p.d(7330550477983836684L, lambdaKey);
                  int currentCount;

                  try {
                    currentCount = (Integer) currentCountMethod.invoke(list, currentCountArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }

                  if (i < currentCount - 1) {
                    verticalGroup.addGap(JBUI.scale(6));
                  }
                  ++i;
                }
                if (labels == null) {
                  verticalGroup.addGap(JBUI.scale(24));
                  break;
                }
              }

              Object[] cancelArgs = p.a(cancelKey);
              Method cancelMethod = p.d(7489300276694583605L, lambdaKey);
              JButton cancelButton;

              try {
                cancelButton = (JButton) cancelMethod.invoke(null, cancelArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              horizontalGroup.addComponent(cancelButton);
              verticalGroup.addComponent(cancelButton);
              verticalGroup.addGap(JBUI.scale(8));
            }

            Object[] arrayArgs = p.a(new JButton[0]);
            Method arrayMethod = p.d(7489383882658609908L, lambdaKey);
            Object buttonsArray;

            try {
              buttonsArray = arrayMethod.invoke(buttons, arrayArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }

            layout.linkSize(0, (Component[]) buttonsArray);
            panel.revalidate();
            panel.repaint();
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        });
        Method listenerMethod = p.d(5813939108520722859L, key);

        try {
          listenerMethod.invoke(callback, listenerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        return panel;
      }
      catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static final String[] encodedStrings8;
  private static final String[] decodedStrings8;

  // Unpacks the string table: every chunk is XOR-decoded with the key of its part and a 7-step mask.
  static {
    String[] encodedStrings = new String[10];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0015';
    int offset = -1;
    int partKey = 104;
    boolean lastPart = false;

    while (true) {
      ++offset;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;

      do {
        int mask;
        switch (position % 7) {
          case 0:
            mask = 61;
            break;
          case 1:
            mask = 80;
            break;
          case 2:
            mask = 106;
            break;
          case 3:
            mask = 10;
            break;
          case 4:
            mask = 25;
            break;
          case 5:
            mask = 112;
            break;
          default:
            mask = 10;
        }

        chars[position] = (char) (chars[position] ^ (partKey ^ mask));
        ++position;
      } while (position < chars.length);

      encodedStrings[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0012';
      offset = -1;
      partKey = 102;
      lastPart = true;
    }

    encodedStrings8 = encodedStrings;
    decodedStrings8 = new String[10];
  }

  // Decodes the table entry selected by the keys once and caches it.
  private static String decodeString7(int keyParam1, int keyParam2, int keyParam3) {
    int index = (keyParam1 ^ keyParam3 ^ 0xffffb45d) & 0xffff;
    if(decodedStrings8[index] == null) {
      char[] chars = encodedStrings8[index].toCharArray();
      char one;
      switch(chars[0] & 255) {
        case 0:
          one = '9';
          break;
        case 1:
          one = '|';
          break;
        case 2:
          one = 249;
          break;
        case 3:
          one = 232;
          break;
        case 4:
          one = 121;
          break;
        case 5:
          one = 29;
          break;
        case 6:
          one = 't';
          break;
        case 7:
          one = 138;
          break;
        case 8:
          one = 148;
          break;
        case 9:
          one = 'C';
          break;
        case 10:
          one = 59;
          break;
        case 11:
          one = 213;
          break;
        case 12:
          one = '\u0015';
          break;
        case 13:
          one = 167;
          break;
        case 14:
          one = 153;
          break;
        case 15:
          one = 198;
          break;
        case 16:
          one = 206;
          break;
        case 17:
          one = 244;
          break;
        case 18:
          one = 189;
          break;
        case 19:
          one = 1;
          break;
        case 20:
          one = 245;
          break;
        case 21:
          one = 178;
          break;
        case 22:
          one = 134;
          break;
        case 23:
          one = 's';
          break;
        case 24:
          one = 17;
          break;
        case 25:
          one = 239;
          break;
        case 26:
          one = 137;
          break;
        case 27:
          one = '\"';
          break;
        case 28:
          one = 78;
          break;
        case 29:
          one = '&';
          break;
        case 30:
          one = 214;
          break;
        case 31:
          one = 'r';
          break;
        case 32:
          one = '\u0018';
          break;
        case 33:
          one = 170;
          break;
        case 34:
          one = '\\';
          break;
        case 35:
          one = 'J';
          break;
        case 36:
          one = 204;
          break;
        case 37:
          one = '\u0013';
          break;
        case 38:
          one = '\u0003';
          break;
        case 39:
          one = 250;
          break;
        case 40:
          one = 154;
          break;
        case 41:
          one = 'z';
          break;
        case 42:
          one = 215;
          break;
        case 43:
          one = '\t';
          break;
        case 44:
          one = 'O';
          break;
        case 45:
          one = '?';
          break;
        case 46:
          one = 'T';
          break;
        case 47:
          one = '[';
          break;
        case 48:
          one = 'k';
          break;
        case 49:
          one = 160;
          break;
        case 50:
          one = ')';
          break;
        case 51:
          one = 'p';
          break;
        case 52:
          one = 'w';
          break;
        case 53:
          one = 223;
          break;
        case 54:
          one = 'x';
          break;
        case 55:
          one = '\u001f';
          break;
        case 56:
          one = 182;
          break;
        case 57:
          one = 'q';
          break;
        case 58:
          one = 143;
          break;
        case 59:
          one = 140;
          break;
        case 60:
          one = 'n';
          break;
        case 61:
          one = '+';
          break;
        case 62:
          one = 169;
          break;
        case 63:
          one = '#';
          break;
        case 64:
          one = 'X';
          break;
        case 65:
          one = 212;
          break;
        case 66:
          one = ':';
          break;
        case 67:
          one = 194;
          break;
        case 68:
          one = 234;
          break;
        case 69:
          one = 'I';
          break;
        case 70:
          one = 201;
          break;
        case 71:
          one = 180;
          break;
        case 72:
          one = 'Y';
          break;
        case 73:
          one = '$';
          break;
        case 74:
          one = ',';
          break;
        case 75:
          one = '(';
          break;
        case 76:
          one = '=';
          break;
        case 77:
          one = ' ';
          break;
        case 78:
          one = 'W';
          break;
        case 79:
          one = '\n';
          break;
        case 80:
          one = 186;
          break;
        case 81:
          one = 135;
          break;
        case 82:
          one = 133;
          break;
        case 83:
          one = 164;
          break;
        case 84:
          one = '}';
          break;
        case 85:
          one = 149;
          break;
        case 86:
          one = 240;
          break;
        case 87:
          one = 253;
          break;
        case 88:
          one = 'P';
          break;
        case 89:
          one = 'F';
          break;
        case 90:
          one = 252;
          break;
        case 91:
          one = 146;
          break;
        case 92:
          one = 181;
          break;
        case 93:
          one = '/';
          break;
        case 94:
          one = 'H';
          break;
        case 95:
          one = 233;
          break;
        case 96:
          one = 188;
          break;
        case 97:
          one = 191;
          break;
        case 98:
          one = 226;
          break;
        case 99:
          one = 'v';
          break;
        case 100:
          one = 132;
          break;
        case 101:
          one = '\u001e';
          break;
        case 102:
          one = 168;
          break;
        case 103:
          one = 'G';
          break;
        case 104:
          one = 242;
          break;
        case 105:
          one = 251;
          break;
        case 106:
          one = 219;
          break;
        case 107:
          one = '~';
          break;
        case 108:
          one = '\u001c';
          break;
        case 109:
          one = 241;
          break;
        case 110:
          one = 'u';
          break;
        case 111:
          one = 254;
          break;
        case 112:
          one = 'K';
          break;
        case 113:
          one = '\u007f';
          break;
        case 114:
          one = '\u000f';
          break;
        case 115:
          one = '\u0006';
          break;
        case 116:
          one = '\u000e';
          break;
        case 117:
          one = 'o';
          break;
        case 118:
          one = 248;
          break;
        case 119:
          one = '\f';
          break;
        case 120:
          one = 192;
          break;
        case 121:
          one = 152;
          break;
        case 122:
          one = 185;
          break;
        case 123:
          one = 'E';
          break;
        case 124:
          one = 161;
          break;
        case 125:
          one = 'e';
          break;
        case 126:
          one = 'Q';
          break;
        case 127:
          one = 229;
          break;
        case 128:
          one = 190;
          break;
        case 129:
          one = '0';
          break;
        case 130:
          one = '\u0005';
          break;
        case 131:
          one = 238;
          break;
        case 132:
          one = '\u0016';
          break;
        case 133:
          one = 246;
          break;
        case 134:
          one = '-';
          break;
        case 135:
          one = '\u0019';
          break;
        case 136:
          one = 145;
          break;
        case 137:
          one = 130;
          break;
        case 138:
          one = 'g';
          break;
        case 139:
          one = 231;
          break;
        case 140:
          one = 173;
          break;
        case 141:
          one = 'i';
          break;
        case 142:
          one = '6';
          break;
        case 143:
          one = 163;
          break;
        case 144:
          one = 230;
          break;
        case 145:
          one = 225;
          break;
        case 146:
          one = 'D';
          break;
        case 147:
          one = 'm';
          break;
        case 148:
          one = 'M';
          break;
        case 149:
          one = '\u0017';
          break;
        case 150:
          one = '7';
          break;
        case 151:
          one = 'b';
          break;
        case 152:
          one = 203;
          break;
        case 153:
          one = 228;
          break;
        case 154:
          one = 176;
          break;
        case 155:
          one = '<';
          break;
        case 156:
          one = 205;
          break;
        case 157:
          one = 156;
          break;
        case 158:
          one = 196;
          break;
        case 159:
          one = '{';
          break;
        case 160:
          one = 136;
          break;
        case 161:
          one = 220;
          break;
        case 162:
          one = '\r';
          break;
        case 163:
          one = 197;
          break;
        case 164:
          one = 'h';
          break;
        case 165:
          one = '\u0007';
          break;
        case 166:
          one = '>';
          break;
        case 167:
          one = 211;
          break;
        case 168:
          one = 4;
          break;
        case 169:
          one = 'V';
          break;
        case 170:
          one = 243;
          break;
        case 171:
          one = 221;
          break;
        case 172:
          one = 150;
          break;
        case 173:
          one = '\u0010';
          break;
        case 174:
          one = 131;
          break;
        case 175:
          one = 208;
          break;
        case 176:
          one = '3';
          break;
        case 177:
          one = '@';
          break;
        case 178:
          one = 172;
          break;
        case 179:
          one = '!';
          break;
        case 180:
          one = 166;
          break;
        case 181:
          one = 141;
          break;
        case 182:
          one = 210;
          break;
        case 183:
          one = 216;
          break;
        case 184:
          one = '_';
          break;
        case 185:
          one = 142;
          break;
        case 186:
          one = 'A';
          break;
        case 187:
          one = '\u000b';
          break;
        case 188:
          one = 175;
          break;
        case 189:
          one = 209;
          break;
        case 190:
          one = 165;
          break;
        case 191:
          one = '^';
          break;
        case 192:
          one = 'Z';
          break;
        case 193:
          one = 247;
          break;
        case 194:
          one = 162;
          break;
        case 195:
          one = 'U';
          break;
        case 196:
          one = 157;
          break;
        case 197:
          one = '`';
          break;
        case 198:
          one = 235;
          break;
        case 199:
          one = 195;
          break;
        case 200:
          one = 'L';
          break;
        case 201:
          one = 'f';
          break;
        case 202:
          one = 199;
          break;
        case 203:
          one = 193;
          break;
        case 204:
          one = 255;
          break;
        case 205:
          one = 'c';
          break;
        case 206:
          one = 177;
          break;
        case 207:
          one = 'a';
          break;
        case 208:
          one = 187;
          break;
        case 209:
          one = 218;
          break;
        case 210:
          one = 144;
          break;
        case 211:
          one = '.';
          break;
        case 212:
          one = 179;
          break;
        case 213:
          one = 'l';
          break;
        case 214:
          one = '\u0002';
          break;
        case 215:
          one = 237;
          break;
        case 216:
          one = 'j';
          break;
        case 217:
          one = '\u001a';
          break;
        case 218:
          one = 147;
          break;
        case 219:
          one = 174;
          break;
        case 220:
          one = ']';
          break;
        case 221:
          one = 128;
          break;
        case 222:
          one = '\u001b';
          break;
        case 223:
          one = 'B';
          break;
        case 224:
          one = 'R';
          break;
        case 225:
          one = 'S';
          break;
        case 226:
          one = 184;
          break;
        case 227:
          one = 0;
          break;
        case 228:
          one = '\u0012';
          break;
        case 229:
          one = '1';
          break;
        case 230:
          one = 217;
          break;
        case 231:
          one = 'd';
          break;
        case 232:
          one = 200;
          break;
        case 233:
          one = 171;
          break;
        case 234:
          one = '\b';
          break;
        case 235:
          one = 183;
          break;
        case 236:
          one = 151;
          break;
        case 237:
          one = 236;
          break;
        case 238:
          one = '*';
          break;
        case 239:
          one = 158;
          break;
        case 240:
          one = 202;
          break;
        case 241:
          one = '5';
          break;
        case 242:
          one = '2';
          break;
        case 243:
          one = 207;
          break;
        case 244:
          one = '\u0014';
          break;
        case 245:
          one = 227;
          break;
        case 246:
          one = 222;
          break;
        case 247:
          one = '\'';
          break;
        case 248:
          one = 224;
          break;
        case 249:
          one = 155;
          break;
        case 250:
          one = 129;
          break;
        case 251:
          one = '8';
          break;
        case 252:
          one = 37;
          break;
        case 253:
          one = 159;
          break;
        case 254:
          one = 139;
          break;
        default:
          one = 52;
      }

      char shift = one;
      int seed = keyParam2 ^ keyParam3;
      int evenKey = (seed & 255) - shift;
      if(evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((seed & '\uffff') >>> 8) - shift;
      if(oddKey < 0) {
        oddKey += 256;
      }

      for(int position = 0; position < chars.length; ++position) {
        boolean even = position % 2 == 0;
        if(even) {
          chars[position] = (char)(chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
        } else {
          chars[position] = (char)(chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
        }
      }

      decodedStrings8[index] = (new String(chars)).intern();
    }

    return decodedStrings8[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    Throwable toThrow = t;
    throw (T)toThrow;
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException iae) {
    return iae;
  }
}
