package com.intellij.ide.license.ui;

import com.intellij.ide.remote.session.Account;
import com.intellij.ide.remote.session.Action2;
import com.intellij.ide.remote.session.ActionBinder;
import com.intellij.ide.remote.session.ChainLink;
import com.intellij.ide.remote.session.Command;
import com.intellij.ide.remote.session.Contact;
import com.intellij.ide.remote.session.Info;
import com.intellij.ide.remote.session.Notice;
import com.intellij.ide.remote.session.Session;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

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
import javax.swing.SwingConstants;

import com.jetbrains.codeWithMe.model.ModelReflection;

import org.jetbrains.annotations.NotNull;

class CodeWithMePanel extends BannerPanel<ChainLink> {
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the masked string table; each chunk after the first is prefixed by its length.
  static {
    String[] strings = new String[17];
    int count = 0;
    String[] packedParts = {"", ""};
    int[] firstLengths = {'\u001f', '\u0006'};
    int[] partKeys = {81, 76};
    for (int part = 0; part < packedParts.length; part++) {
      String packed = packedParts[part];
      int chunkLength = firstLengths[part];
      int pos = -1;
      while (true) {
        pos++;
        char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
        int k = 0;
        do {
          int mask;
          switch (k % 7) {
            case 0:
              mask = 5;
              break;
            case 1:
              mask = 73;
              break;
            case 2:
              mask = 71;
              break;
            case 3:
              mask = 88;
              break;
            case 4:
              mask = 48;
              break;
            case 5:
              mask = 41;
              break;
            default:
              mask = 11;
              break;
          }
          chars[k] = (char)(chars[k] ^ (partKeys[part] ^ mask));
          k++;
        }
        while (k < chars.length);
        strings[count++] = new String(chars).intern();
        pos += chunkLength;
        if (pos >= packed.length()) {
          break;
        }
        chunkLength = packed.charAt(pos);
      }
    }
    encodedStrings = strings;
    decodedStrings = new String[17];
  }

  CodeWithMePanel(@NotNull ChainLink inviteLink, long key) {
    super(key ^ 0x2b9b4777b483L, ensureNotNull(inviteLink));
  }

  private static ChainLink ensureNotNull(ChainLink inviteLink) {
    if (inviteLink == null) {
      fail2(0);
    }

    return inviteLink;
  }

  @Override
  protected boolean isCollapsible() {
    return true;
  }

  @Override
  @NotNull
  JPanel createContentPanel(final long key) {
    try {
      Object[] panelArgs = ModelReflection.packArgs(key ^ 0x788039564bcbL);
      Method panelFactory = ModelReflection.findMethod(4342963767423661435L, key);
      final JBPanel panel;
      try {
        panel = (JBPanel)panelFactory.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      final GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);

      GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);

      Object[] infoArgs = ModelReflection.packArgs(key ^ 0x419a24eca574L);
      Method infoFactory = ModelReflection.findMethod(4460725682457925683L, key);
      final JComponent infoPanel;
      try {
        infoPanel = (JComponent)infoFactory.invoke(this, infoArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] buttonListArgs = ModelReflection.packArgs(key ^ 0x424062ffc149L);
      Method buttonListFactory = ModelReflection.findMethod(4459797045182697147L, key);
      final JComponent buttonList;
      try {
        buttonList = (JComponent)buttonListFactory.invoke(this, buttonListArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      hGroup.addGap(0, 0, Short.MAX_VALUE)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(infoPanel)
                    .addComponent(buttonList))
        .addGap(0, 0, Short.MAX_VALUE);

      vGroup
        .addGap(0, 0, Short.MAX_VALUE)
        .addComponent(infoPanel)
        .addGap(JBUI.scale(40))
        .addComponent(buttonList)
        .addGap(JBUI.scale(14))
        .addGap(0, 0, Short.MAX_VALUE);

      if (key >= 0L && panel == null) {
        Object[] reportArgs = ModelReflection.packArgs(1);
        Method reporter = ModelReflection.findMethod(4460530067625967715L, key);
        try {
          reporter.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  int getWeight(long key) {
    return 0;
  }

  @NotNull
  private JComponent createInfoPanel(long key) {
    try {
      Object[] panelArgs = ModelReflection.packArgs(key ^ 0x391a1dbaeebfL);
      Method panelFactory = ModelReflection.findMethod(-7408123335868854257L, key);
      final JBPanel panel;
      try {
        panel = (JBPanel)panelFactory.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      final ChainLink boundInviteLink = (ChainLink)ModelReflection.findField(-7407472255119334576L, key).get(this);
      Object[] bindArgs = ModelReflection.packArgs(
        ModelReflection.findField(-7408261528077472878L, key).get(null),
        ModelReflection.findField(-7452451938801810384L, key).get(null),
        key ^ 0x663471f6ce6aL,
        (Consumer<Pair>)modelInfo -> {
          try {
            long lambdaKey = 123426491134916L;
            long titleKey = lambdaKey ^ 0x1a9ee772ed2aL;
            long descriptionKey = lambdaKey ^ 0x3f51d482eff1L;

            panel.removeAll();

            final GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);

            GroupLayout.ParallelGroup hGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(hGroup);
            layout.setVerticalGroup(vGroup);

            final String alias = (String)modelInfo.first;
            final Info info = (Info)modelInfo.second;

            if (alias != null && info != null) {
              final JLabel icon = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));

              final boolean isNotice = info instanceof Notice;
              final String titleText;
              if (isNotice) {
                titleText = alias;
              }
              else {
                Object[] titleArgs = ModelReflection.packArgs(info, titleKey);
                Method titleProvider = ModelReflection.findMethod(-1081866560293581565L, lambdaKey);
                try {
                  titleText = (String)titleProvider.invoke(null, titleArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              final JLabel titleLabel = new JLabel(titleText);

              final JLabel descriptionLabel;
              if (isNotice) {
                Object[] descriptionArgs = ModelReflection.packArgs(
                  descriptionKey,
                  decrypt(-2015987670 - -(char) -7870, 2015987670 - (char) -28461, (int)lambdaKey),
                  new Object[0]);
                Method descriptionProvider = ModelReflection.findMethod(-961588628765024814L, lambdaKey);
                final String descriptionText;
                try {
                  descriptionText = (String)descriptionProvider.invoke(null, descriptionArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                descriptionLabel = new JLabel(descriptionText);
              }
              else {
                descriptionLabel = null;
              }

              final float titleSize = isNotice ? 17.0f : 11.0f;
              final JBFont titleFont = JBFont.regular().biggerOn(titleSize);
              titleLabel.setFont(titleFont.asBold());

              hGroup
                .addComponent(icon)
                .addComponent(titleLabel);

              vGroup
                .addGap(JBUI.scale(8))
                .addComponent(icon)
                .addGap(JBUI.scale(14))
                .addComponent(titleLabel);

              if (descriptionLabel != null) {
                hGroup.addComponent(descriptionLabel);
                vGroup
                  .addGap(JBUI.scale(6))
                  .addComponent(descriptionLabel);
              }
            }

            panel.revalidate();
            panel.repaint();
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }
      );
      Method binder = ModelReflection.findMethod(-7408164219382927760L, key);
      try {
        binder.invoke(boundInviteLink, bindArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (key > 0L && panel == null) {
        Object[] reportArgs = ModelReflection.packArgs(2);
        Method reporter = ModelReflection.findMethod(-7452685609716996841L, key);
        try {
          reporter.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NlsSafe
  private static String getTitleText(Info info, long key) {
    try {
      long formatKey = key ^ 0x25cf33f002dbL;
      long countKey = key ^ 0x505a9a5e6237L;

      if (info instanceof Account) {
        Object[] formatArgs = ModelReflection.packArgs(formatKey,
                                                       decrypt(1621466970 + 5352, 1621466970 - 5437, (int)key),
                                                       new Object[0]);
        Method formatter = ModelReflection.findMethod(2273713777370542328L, key);
        try {
          return (String)formatter.invoke(null, formatArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (!(info instanceof Session)) {
        return decrypt(1621466970 + 5350, -1621466970 - 6784, (int)key);
      }

      Session session = (Session)info;
      String pattern = decrypt(1621466970 + 5353, 1621466970 - 7228, (int)key);
      Object[] patternArgs = new Object[1];
      Object[] countArgs = ModelReflection.packArgs(countKey);
      Method countGetter = ModelReflection.findMethod(2150924771704137795L, key);
      int count;
      try {
        count = (Integer)countGetter.invoke(session, countArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      patternArgs[0] = count;

      Object[] formatArgs = ModelReflection.packArgs(formatKey, pattern, patternArgs);
      Method formatter = ModelReflection.findMethod(2273713777370542328L, key);
      try {
        return (String)formatter.invoke(null, formatArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JComponent createButtonList(long key) {
    try {
      Object[] panelArgs = ModelReflection.packArgs(key ^ 0x3ac05ba98a82L);
      Method panelFactory = ModelReflection.findMethod(-212781024037161934L, key);
      final JBPanel panel;
      try {
        panel = (JBPanel)panelFactory.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      final ChainLink boundInviteLink = (ChainLink)ModelReflection.findField(-212130012208330899L, key).get(this);
      Object[] bindArgs = ModelReflection.packArgs(
        key ^ 0x22253fde465bL,
        ModelReflection.findField(-208497521303825571L, key).get(null),
        (Consumer<List>)modelInfos -> {
          try {
            long lambdaKey = 95636300854980L;
            long buttonKey = lambdaKey ^ 0x3f4e20f2d11cL;
            long firstSetupKey = lambdaKey ^ 0x279312b2a1f0L;
            long secondSetupKey = lambdaKey ^ 0x5c62c3fb650eL;
            long footerKey = lambdaKey ^ 0x35ea45587fdcL;

            panel.removeAll();

            final GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup hGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
            GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(hGroup);
            layout.setVerticalGroup(vGroup);

            final List<JButton> buttons = new ArrayList<>();

            if (modelInfos != null) {
              int i = 0;
              while (true) {
                Object[] sizeArgs = ModelReflection.noArgs();
                Method sizeGetter = ModelReflection.findMethod(8621923348009187344L, lambdaKey);
                int size;
                try {
                  size = (Integer)sizeGetter.invoke(modelInfos, sizeArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (i >= size) {
                  break;
                }

                Object[] elementArgs = ModelReflection.packArgs(i);
                Method elementGetter = ModelReflection.findMethod(8620243909536192909L, lambdaKey);
                Object element;
                try {
                  element = elementGetter.invoke(modelInfos, elementArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                Object[] buttonArgs = ModelReflection.packArgs((Action2)element, buttonKey);
                Method buttonFactory = ModelReflection.findMethod(8499220957975197964L, lambdaKey);
                final JButton button;
                try {
                  button = (JButton)buttonFactory.invoke(this, buttonArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                if (i == 0) {
                  Object[] firstSetupArgs = ModelReflection.packArgs(firstSetupKey, button);
                  Method firstSetup = ModelReflection.findMethod(8389143839364624343L, lambdaKey);
                  try {
                    firstSetup.invoke(this, firstSetupArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] secondSetupArgs = ModelReflection.packArgs(secondSetupKey, button);
                  Method secondSetup = ModelReflection.findMethod(8486177830288949148L, lambdaKey);
                  try {
                    secondSetup.invoke(this, secondSetupArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }

                Object[] addArgs = ModelReflection.packArgs(button);
                Method adder = ModelReflection.findMethod(8401522893444531561L, lambdaKey);
                try {
                  adder.invoke(buttons, addArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                final int width = JBUI.scale(286);
                final int height = JBUI.scale(46);

                hGroup.addComponent(button, -1, width, width);
                vGroup
                  .addComponent(button, -1, height, height);

                Object[] lastSizeArgs = ModelReflection.noArgs();
                Method lastSizeGetter = ModelReflection.findMethod(8621923348009187344L, lambdaKey);
                int lastSize;
                try {
                  lastSize = (Integer)lastSizeGetter.invoke(modelInfos, lastSizeArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (i < lastSize - 1) {
                  vGroup.addGap(JBUI.scale(6));
                }
                i++;
              }
              vGroup.addGap(JBUI.scale(24));

              Object[] footerArgs = ModelReflection.packArgs(footerKey);
              Method footerFactory = ModelReflection.findMethod(8499198096984349481L, lambdaKey);
              final JButton footerButton;
              try {
                footerButton = (JButton)footerFactory.invoke(null, footerArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              hGroup.addComponent(footerButton);
              vGroup.addComponent(footerButton);
              vGroup.addGap(JBUI.scale(8));
            }

            Object[] toArrayArgs = ModelReflection.packArgs(new JButton[0]);
            Method toArray = ModelReflection.findMethod(8499352140418312424L, lambdaKey);
            Object linked;
            try {
              linked = toArray.invoke(buttons, toArrayArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            layout.linkSize(SwingConstants.HORIZONTAL, (Component[])linked);

            panel.revalidate();
            panel.repaint();
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
      Method binder = ModelReflection.findMethod(-144347089555510021L, key);
      try {
        binder.invoke(boundInviteLink, bindArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (key > 0L && panel == null) {
        Object[] reportArgs = ModelReflection.packArgs(3);
        Method reporter = ModelReflection.findMethod(-238763112663858902L, key);
        try {
          reporter.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JButton createActionButton(@NotNull Action2 action, final long key) {
    try {
      if (action == null) {
        Object[] reportArgs = ModelReflection.packArgs(4);
        Method reporter = ModelReflection.findMethod(-6565990348658239131L, key);
        try {
          reporter.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] labelArgs = ModelReflection.packArgs(key ^ 0x2016bb2c589eL);
      Method labelGetter = ModelReflection.findMethod(-6566074537907467244L, key);
      final String label;
      try {
        label = (String)labelGetter.invoke(action, labelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      final boolean isContact = action instanceof Contact;

      if (key >= 0L && isContact) {
        final Contact contact = (Contact)action;

        Object[] buttonArgs = ModelReflection.packArgs(label, key ^ 0x7eafd613d8ebL);
        Method buttonFactory = ModelReflection.findMethod(-6566220803670668877L, key);
        final JButton button;
        try {
          button = (JButton)buttonFactory.invoke(this, buttonArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        button.addActionListener(event -> {
          try {
            long listenerKey = 64572207874906L;
            Object[] openArgs = ModelReflection.packArgs(listenerKey ^ 0x4e79439481c8L);
            Method opener = ModelReflection.findMethod(4638896047783658408L, listenerKey);
            try {
              opener.invoke(contact, openArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });

        if (key >= 0L && button == null) {
          Object[] reportArgs = ModelReflection.packArgs(5);
          Method reporter = ModelReflection.findMethod(-6565990348658239131L, key);
          try {
            reporter.invoke(null, reportArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return button;
      }

      final boolean isCommand = key < 0L ? isContact : action instanceof Command;
      if (isCommand) {
        Command command = (Command)action;

        Object[] iconArgs = ModelReflection.packArgs(key ^ 0x249aa3feb348L);
        Method iconGetter = ModelReflection.findMethod(-6565853642204743681L, key);
        final String icon;
        try {
          icon = (String)iconGetter.invoke(command, iconArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] commandArgs = ModelReflection.packArgs(command);
        Method commandHandler = ModelReflection.findMethod(-6531937861709448176L, key);
        try {
          commandHandler.invoke(null, commandArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] buttonArgs = ModelReflection.packArgs(label, icon, key ^ 0x677146507662L,
                                                       (Supplier<CompletionStage>)command::start);
        Method buttonFactory = ModelReflection.findMethod(-6565941355535703883L, key);
        final JButton button;
        try {
          button = (JButton)buttonFactory.invoke(this, buttonArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (key > 0L && button == null) {
          Object[] reportArgs = ModelReflection.packArgs(6);
          Method reporter = ModelReflection.findMethod(-6565990348658239131L, key);
          try {
            reporter.invoke(null, reportArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return button;
      }

      if (!(action instanceof ActionBinder)) {
        String actionText = String.valueOf(action);
        throw new IllegalArgumentException(decrypt(-793759920 - 8665, -793759920 - -4974, (int)key) + actionText);
      }

      ActionBinder binder = (ActionBinder)action;

      Object[] buttonArgs = ModelReflection.packArgs(label,
                                                     ModelReflection.findField(-6538131448241276127L, key).get(this),
                                                     key ^ 0x259a956d1d0dL);
      Method buttonFactory = ModelReflection.findMethod(-6522999749013123045L, key);
      final JButton button;
      try {
        button = (JButton)buttonFactory.invoke(null, buttonArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      button.addActionListener(event -> {
        try {
          long listenerKey = 30122881549867L;
          Object[] bindArgs = ModelReflection.packArgs(listenerKey ^ 0x12fc642a4f8aL);
          Method bindAction = ModelReflection.findMethod(-8858165577048043468L, listenerKey);
          try {
            bindAction.invoke(binder, bindArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      if (key >= 0L && button == null) {
        Object[] reportArgs = ModelReflection.packArgs(7);
        Method reporter = ModelReflection.findMethod(-6565990348658239131L, key);
        try {
          reporter.invoke(null, reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return button;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void fail2(int i) {
    long key = 134733851450986L;

    String msg;

    switch (i) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
        msg = decrypt(-727307430 + -(char) -18790, 727438500 - (char) -10800, (int)key);
        break;
      default:
        msg = decrypt(-727307430 + -(char) -18793, -727307430 + -(char) -21038, (int)key);
    }

    int n = 3;
    switch (i) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
        n = 2;
    }

    Object[] args = new Object[n];

    switch (i) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
        args[0] = decrypt(-727307430 + -(char) -18804, -727438500 - -(char) -10961, (int)key);
        break;
      case 4:
        args[0] = decrypt(-727307430 + -(char) -18805, -727307430 + -(char) -21112, (int)key);
        break;
      default:
        args[0] = decrypt(-727307430 + -(char) -18791, 727438500 - (char) -10756, (int)key);
    }

    switch (i) {
      case 1:
        args[1] = decrypt(-727307430 + -(char) -18803, -727307430 + -(char) -16255, (int)key);
        break;
      case 2:
        args[1] = decrypt(-727307430 + -(char) -18800, -727307430 + -(char) -16987, (int)key);
        break;
      case 3:
        args[1] = decrypt(-727307430 + -(char) -18801, 727307430 + (char) -13919, (int)key);
        break;
      case 5:
      case 6:
      case 7:
        args[1] = decrypt(-727307430 + -(char) -18798, -727438500 - -(char) -3618, (int)key);
        break;
      default:
        args[1] = decrypt(-727307430 + -(char) -18802, 727307430 + (char) -17737, (int)key);
    }

    switch (i) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
        break;
      case 4:
        args[2] = decrypt(-727307430 + -(char) -18812, 727438500 - (char) -8014, (int)key);
        break;
      default:
        args[2] = decrypt(-727307430 + -(char) -18799, 727307430 + (char) -18129, (int)key);
    }

    String message = String.format(msg, args);

    switch (i) {
      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  // Decodes the string table entry picked by the arguments and caches the result.
  private static String decrypt(int selector, int seed, int key) {
    int index = (selector ^ key ^ 0xffffaaac) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int base;
      switch (chars[0] & 0xFF) {
        case 0:base=22;break;
        case 1:base=131;break;
        case 2:base=191;break;
        case 3:base=165;break;
        case 4:base=182;break;
        case 5:base=25;break;
        case 6:base=124;break;
        case 7:base=62;break;
        case 8:base=9;break;
        case 9:base=187;break;
        case 10:base=254;break;
        case 11:base=248;break;
        case 12:base=45;break;
        case 13:base=42;break;
        case 14:base=239;break;
        case 15:base=27;break;
        case 16:base=151;break;
        case 17:base=95;break;
        case 18:base=138;break;
        case 19:base=39;break;
        case 20:base=46;break;
        case 21:base=34;break;
        case 22:base=213;break;
        case 23:base=125;break;
        case 24:base=206;break;
        case 25:base=163;break;
        case 26:base=212;break;
        case 27:base=14;break;
        case 28:base=251;break;
        case 29:base=52;break;
        case 30:base=58;break;
        case 31:base=94;break;
        case 32:base=237;break;
        case 33:base=11;break;
        case 34:base=28;break;
        case 35:base=244;break;
        case 36:base=135;break;
        case 37:base=230;break;
        case 38:base=227;break;
        case 39:base=189;break;
        case 40:base=23;break;
        case 41:base=193;break;
        case 42:base=144;break;
        case 43:base=153;break;
        case 44:base=175;break;
        case 45:base=93;break;
        case 46:base=224;break;
        case 47:base=119;break;
        case 48:base=97;break;
        case 49:base=188;break;
        case 50:base=117;break;
        case 51:base=161;break;
        case 52:base=145;break;
        case 53:base=18;break;
        case 54:base=53;break;
        case 55:base=252;break;
        case 56:base=75;break;
        case 57:base=204;break;
        case 58:base=78;break;
        case 59:base=108;break;
        case 60:base=136;break;
        case 61:base=50;break;
        case 62:base=245;break;
        case 63:base=83;break;
        case 64:base=49;break;
        case 65:base=207;break;
        case 66:base=79;break;
        case 67:base=243;break;
        case 68:base=89;break;
        case 69:base=221;break;
        case 70:base=91;break;
        case 71:base=210;break;
        case 72:base=199;break;
        case 73:base=120;break;
        case 74:base=6;break;
        case 75:base=84;break;
        case 76:base=226;break;
        case 77:base=127;break;
        case 78:base=146;break;
        case 79:base=156;break;
        case 80:base=186;break;
        case 81:base=87;break;
        case 82:base=133;break;
        case 83:base=13;break;
        case 84:base=115;break;
        case 85:base=176;break;
        case 86:base=141;break;
        case 87:base=194;break;
        case 88:base=71;break;
        case 89:base=98;break;
        case 90:base=202;break;
        case 91:base=190;break;
        case 92:base=178;break;
        case 93:base=233;break;
        case 94:base=160;break;
        case 95:base=134;break;
        case 96:base=86;break;
        case 97:base=76;break;
        case 98:base=208;break;
        case 99:base=122;break;
        case 100:base=48;break;
        case 101:base=4;break;
        case 102:base=250;break;
        case 103:base=121;break;
        case 104:base=158;break;
        case 105:base=240;break;
        case 106:base=192;break;
        case 107:base=29;break;
        case 108:base=169;break;
        case 109:base=166;break;
        case 110:base=19;break;
        case 111:base=255;break;
        case 112:base=81;break;
        case 113:base=177;break;
        case 114:base=238;break;
        case 115:base=7;break;
        case 116:base=154;break;
        case 117:base=0;break;
        case 118:base=195;break;
        case 119:base=172;break;
        case 120:base=99;break;
        case 121:base=123;break;
        case 122:base=64;break;
        case 123:base=126;break;
        case 124:base=21;break;
        case 125:base=180;break;
        case 126:base=8;break;
        case 127:base=63;break;
        case 128:base=41;break;
        case 129:base=149;break;
        case 130:base=82;break;
        case 131:base=72;break;
        case 132:base=196;break;
        case 133:base=101;break;
        case 134:base=249;break;
        case 135:base=222;break;
        case 136:base=200;break;
        case 137:base=1;break;
        case 138:base=148;break;
        case 139:base=104;break;
        case 140:base=152;break;
        case 141:base=59;break;
        case 142:base=47;break;
        case 143:base=211;break;
        case 144:base=231;break;
        case 145:base=65;break;
        case 146:base=3;break;
        case 147:base=164;break;
        case 148:base=32;break;
        case 149:base=80;break;
        case 150:base=179;break;
        case 151:base=197;break;
        case 152:base=106;break;
        case 153:base=181;break;
        case 154:base=5;break;
        case 155:base=26;break;
        case 156:base=217;break;
        case 157:base=128;break;
        case 158:base=229;break;
        case 159:base=88;break;
        case 160:base=61;break;
        case 161:base=216;break;
        case 162:base=157;break;
        case 163:base=105;break;
        case 164:base=168;break;
        case 165:base=33;break;
        case 166:base=16;break;
        case 167:base=55;break;
        case 168:base=225;break;
        case 169:base=12;break;
        case 170:base=15;break;
        case 171:base=92;break;
        case 172:base=74;break;
        case 173:base=24;break;
        case 174:base=142;break;
        case 175:base=114;break;
        case 176:base=174;break;
        case 177:base=171;break;
        case 178:base=60;break;
        case 179:base=116;break;
        case 180:base=205;break;
        case 181:base=73;break;
        case 182:base=112;break;
        case 183:base=43;break;
        case 184:base=201;break;
        case 185:base=198;break;
        case 186:base=219;break;
        case 187:base=102;break;
        case 188:base=162;break;
        case 189:base=90;break;
        case 190:base=69;break;
        case 191:base=235;break;
        case 192:base=184;break;
        case 193:base=67;break;
        case 194:base=242;break;
        case 195:base=234;break;
        case 196:base=54;break;
        case 197:base=100;break;
        case 198:base=215;break;
        case 199:base=30;break;
        case 200:base=10;break;
        case 201:base=35;break;
        case 202:base=159;break;
        case 203:base=155;break;
        case 204:base=246;break;
        case 205:base=118;break;
        case 206:base=2;break;
        case 207:base=110;break;
        case 208:base=103;break;
        case 209:base=220;break;
        case 210:base=70;break;
        case 211:base=214;break;
        case 212:base=40;break;
        case 213:base=167;break;
        case 214:base=132;break;
        case 215:base=236;break;
        case 216:base=57;break;
        case 217:base=66;break;
        case 218:base=218;break;
        case 219:base=209;break;
        case 220:base=113;break;
        case 221:base=140;break;
        case 222:base=44;break;
        case 223:base=107;break;
        case 224:base=111;break;
        case 225:base=253;break;
        case 226:base=38;break;
        case 227:base=223;break;
        case 228:base=85;break;
        case 229:base=185;break;
        case 230:base=143;break;
        case 231:base=51;break;
        case 232:base=173;break;
        case 233:base=17;break;
        case 234:base=31;break;
        case 235:base=96;break;
        case 236:base=68;break;
        case 237:base=77;break;
        case 238:base=170;break;
        case 239:base=36;break;
        case 240:base=247;break;
        case 241:base=232;break;
        case 242:base=241;break;
        case 243:base=203;break;
        case 244:base=137;break;
        case 245:base=183;break;
        case 246:base=228;break;
        case 247:base=129;break;
        case 248:base=147;break;
        case 249:base=37;break;
        case 250:base=20;break;
        case 251:base=150;break;
        case 252:base=130;break;
        case 253:base=56;break;
        case 254:base=109;break;
        default:base=139;
      }
      int mixed=seed^key;
      int evenMask=(mixed&0xFF)-base;
      if (evenMask<0)evenMask+=256;
      int oddMask=((mixed&0xFFFF)>>>8)-base;
      if(oddMask<0)oddMask+=256;
      for(int pos=0;pos<chars.length;pos++){
        if(pos%2==0){
          chars[pos]=(char)(chars[pos]^evenMask);
          evenMask=((evenMask>>>3)|(evenMask<<5))&0xFF;
          evenMask=(evenMask^chars[pos])&0xFF;
        }else{
          chars[pos]=(char)(chars[pos]^oddMask);
          oddMask=((oddMask>>>3)|(oddMask<<5))&0xFF;
          oddMask=(oddMask^chars[pos])&0xFF;
        }
      }
      decodedStrings[index]=new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
