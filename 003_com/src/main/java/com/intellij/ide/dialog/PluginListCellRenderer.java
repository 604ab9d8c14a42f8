package com.intellij.ide.dialog;

import com.intellij.icons.AllIcons;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.ide.plugins.newui.PluginLogoApi;
import com.intellij.ide.products.ExitAction;
import com.intellij.ide.products.FlowCounter;
import com.intellij.ide.products.ListEntry;
import com.intellij.ide.products.details.CustomProductDetails;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.products.model.ProductDetails;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.GroupHeaderSeparator;
import com.intellij.ui.JBColor;
import com.intellij.ui.LayeredIcon;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.popup.list.SelectablePanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.accessibility.AccessibleContextUtil;
import com.jetbrains.codeWithMe.model.ReflectionBridge;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Renders list entries with an icon, a title and a subtitle. Most members are reached through
 * {@link ReflectionBridge}, which resolves methods and fields from numeric keys.
 */
public final class PluginListCellRenderer implements ListCellRenderer {
  private final Map<String, Icon> iconCache;

  private final Backend model;

  private boolean initialized;

  // Permutation used to derive the per-string decryption offset
  private static final int[] DECRYPT_KEYS = {
      38, 116, 153, 118, 181, 148, 48, 142, 200, 62,
      245, 67, 210, 108, 109, 236, 127, 68, 70, 35,
      20, 154, 65, 246, 95, 173, 1, 214, 66, 133,
      80, 175, 105, 100, 168, 36, 234, 135, 132, 7,
      155, 21, 255, 31, 110, 162, 159, 79, 212, 55,
      250, 183, 124, 191, 192, 165, 164, 253, 39, 228,
      221, 56, 230, 28, 140, 128, 18, 122, 187, 223,
      235, 160, 145, 22, 23, 195, 186, 69, 177, 17,
      211, 82, 206, 53, 208, 172, 123, 5, 222, 34,
      166, 251, 119, 88, 15, 252, 91, 26, 198, 115,
      86, 170, 141, 43, 45, 87, 150, 24, 121, 104,
      209, 37, 167, 30, 184, 163, 90, 220, 147, 51,
      12, 180, 174, 218, 219, 157, 50, 242, 64, 144,
      73, 146, 78, 171, 138, 41, 74, 25, 58, 98,
      143, 215, 49, 204, 2, 97, 203, 202, 237, 178,
      96, 16, 84, 29, 103, 136, 130, 188, 76, 13,
      156, 11, 240, 207, 158, 112, 83, 117, 120, 126,
      27, 101, 134, 239, 249, 44, 14, 33, 227, 107,
      139, 185, 99, 248, 193, 231, 229, 32, 217, 182,
      232, 8, 131, 169, 9, 63, 57, 113, 205, 10,
      4, 244, 114, 161, 243, 0, 213, 6, 129, 152,
      179, 3, 151, 226, 19, 106, 149, 40, 47, 71,
      199, 247, 225, 238, 254, 93, 201, 75, 176, 72,
      61, 197, 81, 60, 52, 102, 59, 189, 137, 196,
      216, 125, 94, 224, 46, 54, 241, 190, 194, 92,
      77, 85, 233, 111, 42, 89
  };

  private static final String[] encryptedStrings;

  private static final String[] decryptedStrings;

  static {
    // Splits the length-prefixed string tables into chunks and unmasks each chunk
    int[] chunkKeys = {83, 22, 17, 47, 20, 27, 10};
    String[] table = new String[18];
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u0004';
    int offset = -1;
    int mask = 8;
    boolean secondPart = false;
    while (true) {
      offset++;
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      do {
        chars[position] = (char) (chars[position] ^ (mask ^ chunkKeys[position % 7]));
        position++;
      } while (position < chars.length);
      table[count++] = new String(chars).intern();
      if ((offset += chunkLength) < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      if (secondPart) {
        break;
      }
      data = "";
      dataLength = ""
          .length();
      chunkLength = '\u0011';
      offset = -1;
      mask = 106;
      secondPart = true;
    }
    encryptedStrings = table;
    decryptedStrings = new String[18];
  }

  private static void loadPluginList(long key, Consumer consumer) {
    try {
      boolean active = NotificationUtil.isActive();
      if (active) {
        if (key <= 0L) {
          return;
        }
        if (PluginManagerCore.arePluginsInitialized()) {
          Object plugins = invoke(ReflectionBridge.method(7021666006741705059L, key), null,
              ReflectionBridge.args(PluginManagerCore.getPlugins()));
          invoke(ReflectionBridge.method(7111484389027390452L, key), consumer, ReflectionBridge.args(plugins));
          return;
        }
      }
      CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
      invoke(ReflectionBridge.method(7013586713224215027L, key), enabledPluginRawList,
          ReflectionBridge.args(consumer, (Executor) runnable -> SwingUtilities.invokeLater(runnable)));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public PluginListCellRenderer(long key, Backend listBackend) {
    try {
      long loadKey = key ^ 0x620f1a134935L;
      iconCache = new HashMap<>();
      ReflectionBridge.field(2911067969063310866L, key).setBoolean(this, true);
      Object[] loadArgs = ReflectionBridge.args(loadKey, (Consumer<List>) list -> {
        try {
          long lookupKey = 107664761337388L;
          boolean suppressed = NotificationUtil.isSuppressed();
          Iterator iterator = (Iterator) invoke(ReflectionBridge.method(-5238147737665105334L, lookupKey), list,
              ReflectionBridge.noArgs());
          do {
            boolean hasNext = (Boolean) invoke(ReflectionBridge.method(-5228446304691615355L, lookupKey), iterator,
                ReflectionBridge.noArgs());
            if (!hasNext) {
              return;
            }
            IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) invoke(
                ReflectionBridge.method(-5228507935486653165L, lookupKey), iterator, ReflectionBridge.noArgs());
            if (!suppressed && descriptor.getProductCode() == null) {
              continue;
            }
            Icon pluginIcon = PluginLogoApi.getIcon(descriptor, 40, 40, null);
            Object cache = ReflectionBridge.field(-5456397054995971938L, lookupKey).get(this);
            invoke(ReflectionBridge.method(-5222548837643264177L, lookupKey), cache,
                ReflectionBridge.args(descriptor.getProductCode(), pluginIcon));
          } while (!suppressed);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      invoke(ReflectionBridge.method(2909438261946905952L, key), null, loadArgs);
      model = listBackend;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void setInitialized(boolean initialized, long key) {
    try {
      ReflectionBridge.field(7200487189183733145L, key).setBoolean(this, initialized);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public Component buildCellComponent(JList list, ListEntry entry, int index, boolean selected, boolean cellHasFocus,
                                      long key) {
    try {
      long recordKey = key ^ 0x75449c6e56c3L;
      long detailsKey = key ^ 0x3342c10d7031L;
      long skipKey = key ^ 0x38e36bb85fa4L;
      long flagKey = key ^ 0x24e09088d221L;
      long iconKey = key ^ 0x19ce78250f92L;
      long titleKey = key ^ 0x20a740d8c28fL;
      long subtitleKey = key ^ 0x134b6f4722b4L;
      long colorKey = key ^ 0x68e62bed2fdbL;
      long sameItemKey = key ^ 0x276dbf3ee33eL;
      long messageKey = key ^ 0x598e9eb6c6ccL;
      long groupKey = key ^ 0x743e5d63bdcL;
      boolean active = NotificationUtil.isActive();
      JPanel panel = new JPanel(new BorderLayout());
      panel.setOpaque(false);
      Color foreground = UIUtil.getListForeground(selected, true);
      Object backend = ReflectionBridge.field(-2841118088615000181L, key).get(this);
      ExitAction record = (ExitAction) invoke(ReflectionBridge.method(-2633672877591320051L, key), backend,
          ReflectionBridge.args(recordKey, entry));
      ProductDetails details;
      if (key <= 0L) {
        details = (ProductDetails) (Object) record;
      } else if (active && record == null) {
        details = null;
      } else {
        details = (ProductDetails) invoke(ReflectionBridge.method(-2633772333440687899L, key), record,
            ReflectionBridge.args(detailsKey));
      }

      boolean disabled;
      boolean skipped = (Boolean) invoke(ReflectionBridge.method(-2818849211757043458L, key), null,
          ReflectionBridge.args(skipKey, entry));
      if (skipped) {
        disabled = false;
      } else if (key > 0L && active && details == null) {
        disabled = true;
      } else {
        Object flag = key > 0L
            ? invoke(ReflectionBridge.method(-2630133090232945963L, key), details, ReflectionBridge.args(flagKey))
            : details;
        disabled = (Boolean) flag;
      }

      Icon icon = (Icon) invoke(ReflectionBridge.method(-2841042813352049646L, key), this,
          ReflectionBridge.args(entry, iconKey, disabled));
      JLabel iconLabel = new JLabel(icon);
      iconLabel.setBorder(JBUI.Borders.empty(6, 10));
      panel.add(iconLabel, decrypt(-840814050 - -(char) -5784, 840814050 - (char) -3144, (int) key));
      Box box = new JBBox(1);
      box.add(Box.createVerticalGlue());
      box.setBorder(JBUI.Borders.emptyRight(10));
      String title = (String) invoke(ReflectionBridge.method(-2840990064552959165L, key), this,
          ReflectionBridge.args(titleKey, entry));
      JLabel titleLabel = new JLabel(title);
      titleLabel.setFont(titleLabel.getFont().deriveFont(13.0F).deriveFont(1));
      titleLabel.setForeground(foreground);
      box.add(titleLabel);
      box.add(Box.createVerticalStrut(JBUI.scale(3)));
      String subtitle = (String) invoke(ReflectionBridge.method(-2840320045139778185L, key), this,
          ReflectionBridge.args(entry, subtitleKey));
      JLabel subtitleLabel = new JLabel(subtitle);

      Color subtitleColor;
      if (key >= 0L && active && details == null) {
        subtitleColor = foreground;
      } else {
        Object flag = key >= 0L
            ? invoke(ReflectionBridge.method(-2630133090232945963L, key), details, ReflectionBridge.args(flagKey))
            : details;
        boolean flagged = (Boolean) flag;
        if (active && !flagged) {
          subtitleColor = foreground;
        } else if (active ? selected : flagged) {
          subtitleColor = (JBColor) invoke(ReflectionBridge.method(-2840287474292762715L, key), null,
              ReflectionBridge.noArgs());
        } else {
          subtitleColor = (JBColor) invoke(ReflectionBridge.method(-2840192964561491363L, key), null,
              ReflectionBridge.args(colorKey));
        }
      }
      subtitleLabel.setForeground(subtitleColor);
      if (key < 0L || active) {
        boolean keepFontSize = key >= 0L ? SystemInfo.isWindows : active;
        if (!keepFontSize) {
          Font labelFont = subtitleLabel.getFont();
          subtitleLabel.setFont(labelFont.deriveFont(labelFont.getSize() - 1.0F));
        }
        box.add(subtitleLabel);
        box.add(Box.createVerticalGlue());
        panel.add(box, decrypt(-840814050 - -(char) -5783, 840814050 - (char) -1903, (int) key));
      }

      SelectablePanel wrappedPanel = SelectablePanel.wrap(panel);
      int topInset = ReflectionBridge.field(-2841171561088112922L, key).getBoolean(this) ? 1 : 0;
      if (key > 0L && active) {
        if (topInset == 0) {
          wrappedPanel.setOpaque(false);
        }
        topInset = selected ? 1 : 0;
      }
      int sideInset = active ? 1 : 0;
      if (key >= 0L) {
        if (active) {
          if (topInset != 0) {
            wrappedPanel.setSelectionColor(UIUtil.getListBackground(selected, true));
          }
          wrappedPanel.setBackground(UIUtil.getListBackground());
          wrappedPanel.setSelectionArc(JBUI.CurrentTheme.Popup.Selection.ARC.get());
          topInset = 0;
        }
        sideInset = JBUI.CurrentTheme.Popup.Selection.LEFT_RIGHT_INSET.get();
      }
      JBInsets selectionInsets = JBUI.insets(topInset, sideInset);
      wrappedPanel.setSelectionInsets(selectionInsets);
      wrappedPanel.setBorder(JBUI.Borders.empty(selectionInsets));
      Component currentRenderer = wrappedPanel;

      // 0: no group header, 1: header with a line, 2: header with a hidden line
      int header = 0;
      boolean describe = false;
      int value = (Boolean) invoke(ReflectionBridge.method(-2840655842807740469L, key), this,
          ReflectionBridge.args(entry, sameItemKey)) ? 1 : 0;
      if (active && value != 0) {
        value = index;
        if (key >= 0L) {
          if (value == 0) {
            header = 1;
          } else {
            value = (Boolean) invoke(ReflectionBridge.method(-2840655842807740469L, key), this,
                ReflectionBridge.args((ListEntry) list.getModel().getElementAt(index - 1), sameItemKey)) ? 1 : 0;
            if (key > 0L) {
              if (value == 0) {
                header = 1;
              } else {
                value = (Boolean) invoke(ReflectionBridge.method(-2840655842807740469L, key), this,
                    ReflectionBridge.args(entry, sameItemKey)) ? 1 : 0;
              }
            }
          }
        }
      } else if (active) {
        value = (Boolean) invoke(ReflectionBridge.method(-2840655842807740469L, key), this,
            ReflectionBridge.args(entry, sameItemKey)) ? 1 : 0;
      }
      if (header != 0) {
        describe = true;
      } else if (active) {
        if (value != 0) {
          describe = true;
        } else {
          value = index;
          if (key >= 0L) {
            describe = true;
            if (value == 0) {
              header = 2;
            }
          }
        }
      }
      if (header != 0) {
        Object caption;
        if (header == 1) {
          caption = invoke(ReflectionBridge.method(-2622600335204289297L, key), null, ReflectionBridge.args(messageKey,
              decrypt(-840814050 - -(char) -5786, -840682980 + -(char) -14106, (int) key), new Object[0]));
        } else {
          caption = invoke(ReflectionBridge.method(-2622600335204289297L, key), null, ReflectionBridge.args(messageKey,
              decrypt(-840814050 - -(char) -5785, -840682980 + -(char) -13481, (int) key), new Object[0]));
        }
        currentRenderer = (JPanel) invoke(ReflectionBridge.method(-2840113266888872934L, key), this,
            ReflectionBridge.args(groupKey, list, wrappedPanel, caption, header == 2));
      }

      int state;
      decorate:
      {
        if (describe) {
          if (key <= 0L) {
            state = active ? 1 : 0;
            break decorate;
          }
          if (!active) {
            state = FlowCounter.current();
            break decorate;
          }
          ((JPanel) currentRenderer).getAccessibleContext()
              .setAccessibleName(AccessibleContextUtil.combineAccessibleStrings(titleLabel.getText(),
                  decrypt(-840814050 - -(char) -5788, -840814050 - -(char) -1827, (int) key),
                  subtitleLabel.getText()));
          value = ReflectionBridge.field(-2841171561088112922L, key).getBoolean(this) ? 1 : 0;
        }
        if (value == 0) {
          ((JPanel) currentRenderer).setOpaque(false);
        }
        state = FlowCounter.current();
      }
      if (key >= 0L) {
        if (state != 0) {
          return currentRenderer;
        }
        state = active ? 1 : 0;
      }
      NotificationUtil.setActive(state == 0);
      return currentRenderer;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nls
  private String getPluginTitle(long key, ListEntry entry) {
    try {
      long messageKey = key ^ 0x7929de6e0443L;
      if (entry == (ListEntry) ReflectionBridge.field(1886505664033471888L, key).get(null)) {
        return (String) invoke(ReflectionBridge.method(1807498454902716000L, key), null, ReflectionBridge.args(messageKey,
            decrypt(-1925418300 + -(char) -26184, 1925418300 + (char) -10183, (int) key), new Object[0]));
      }
      Object backend = ReflectionBridge.field(1881786121914041604L, key).get(this);
      return (String) invoke(ReflectionBridge.method(1809532308425708514L, key), backend, ReflectionBridge.args(entry));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private JPanel createGroupPanel(long key, JList list, @Nls SelectablePanel panel, @Nls String groupTitle,
                                  boolean hideLine) {
    try {
      Box box = new JBBox(0);
      box.setOpaque(ReflectionBridge.field(-2067672541321716422L, key).getBoolean(this));
      box.setBackground(list.getBackground());
      GroupHeaderSeparator header = new GroupHeaderSeparator(new JBInsets(0, 20, 8, 0));
      header.setCaption(groupTitle);
      header.setHideLine(hideLine);
      header.setCaptionCentered(false);
      box.add(header);
      JPanel groupPanel = new GroupPanel(this, new BorderLayout());
      groupPanel.add(panel, decrypt(674617290 - (char) -18578, 674617290 - 30560, (int) key));
      groupPanel.add(box, decrypt(674617290 - (char) -18579, 674617290 - (char) -12115, (int) key));
      return groupPanel;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private boolean isSameItem(ListEntry item, long key) {
    try {
      long lookupKey = key ^ 0x53133181343L;
      boolean suppressed = NotificationUtil.isSuppressed();
      Object backend = ReflectionBridge.field(4299940709283423413L, key).get(this);
      ListEntry other = (ListEntry) invoke(ReflectionBridge.method(4085294851061115766L, key), backend,
          ReflectionBridge.args(lookupKey));
      boolean equal = item.equals(other);
      if (!suppressed) {
        equal = !equal;
      }
      return equal;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NlsContexts.Label
  private String getSubtitle(ListEntry entry, long key) {
    try {
      long skipKey = key ^ 0x2ba804ff7d10L;
      long recordKey = key ^ 0x660ff3297477L;
      long detailsKey = key ^ 0x2009ae4a5285L;
      long sameItemKey = key ^ 0x3426d079c18aL;
      long messageKey = key ^ 0x4ac5f1f1e478L;
      long flagKey = key ^ 0x37abffcff095L;
      long dateKey = key ^ 0xfbbec6ecc8cL;
      boolean active = NotificationUtil.isActive();
      if (active && entry == (ListEntry) ReflectionBridge.field(-426429074225373781L, key).get(null)) {
        return " ";
      }
      if ((Boolean) invoke(ReflectionBridge.method(-408282920720809398L, key), null,
          ReflectionBridge.args(skipKey, entry))) {
        return " ";
      }
      Object backend = ReflectionBridge.field(-421577575141366465L, key).get(this);
      ExitAction record = (ExitAction) invoke(ReflectionBridge.method(-448315748023957319L, key), backend,
          ReflectionBridge.args(recordKey, entry));
      ProductDetails details;
      if (key < 0L) {
        details = (ProductDetails) (Object) record;
      } else if (active && record == null) {
        details = null;
      } else {
        details = (ProductDetails) invoke(ReflectionBridge.method(-448418984585133487L, key), record,
            ReflectionBridge.args(detailsKey));
      }
      if (key > 0L && active && details == null) {
        if ((Boolean) invoke(ReflectionBridge.method(-421115406551767681L, key), this,
            ReflectionBridge.args(entry, sameItemKey))) {
          return (String) invoke(ReflectionBridge.method(-491255573911382437L, key), null, ReflectionBridge.args(messageKey,
              decrypt(-1566286500 - 9250, -1566286500 - 3909, (int) key), new Object[0]));
        }
        return (String) invoke(ReflectionBridge.method(-491255573911382437L, key), null, ReflectionBridge.args(messageKey,
            decrypt(-1566286500 - 9249, -1566286500 - 16140, (int) key), new Object[0]));
      }
      if (active && (Boolean) invoke(ReflectionBridge.method(-446999129958313887L, key), details,
          ReflectionBridge.args(flagKey))) {
        return (String) invoke(ReflectionBridge.method(-491255573911382437L, key), null, ReflectionBridge.args(messageKey,
            decrypt(-1566286500 - 9252, -1566286500 - 17981, (int) key), new Object[0]));
      }
      Date date = (Date) invoke(ReflectionBridge.method(-493372361305173335L, key), details,
          ReflectionBridge.args(dateKey));
      if (key <= 0L) {
        return (String) (Object) date;
      }
      if (date == null || details instanceof CustomProductDetails) {
        return (String) invoke(ReflectionBridge.method(-491255573911382437L, key), null, ReflectionBridge.args(messageKey,
            decrypt(-1566286500 - 9251, 1566286500 + 1600, (int) key), new Object[0]));
      }
      return (String) invoke(ReflectionBridge.method(-491255573911382437L, key), null, ReflectionBridge.args(messageKey,
          decrypt(-1566286500 - 9246, -1566286500 - 21765, (int) key), new Object[]{}));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private Icon getPluginIcon(ListEntry entry, long key, boolean disabled) {
    try {
      long sameItemKey = key ^ 0x3ea3c71becacL;
      long codeKey = key ^ 0x73df1189e025L;
      boolean active = NotificationUtil.isActive();
      Icon icon;
      if (!active) {
        icon = (Icon) (Object) this;
      } else if ((Boolean) invoke(ReflectionBridge.method(-2953816814898149287L, key), this,
          ReflectionBridge.args(entry, sameItemKey))) {
        Object cache = ReflectionBridge.field(-2953915562467974183L, key).get(this);
        Object productCode = invoke(ReflectionBridge.method(-3106332701601538100L, key), entry,
            ReflectionBridge.args(codeKey));
        icon = (Icon) invoke(ReflectionBridge.method(-3109438216407029483L, key), cache,
            ReflectionBridge.args(productCode));
      } else {
        icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 40);
      }
      Object moreIconInfo = icon;
      if (key > 0L && entry == (ListEntry) ReflectionBridge.field(-2939989084018839411L, key).get(null)) {
        moreIconInfo = AllIcons.Plugins.PluginLogo;
      }
      if (!active || moreIconInfo == null) {
        moreIconInfo = AllIcons.Plugins.PluginLogo;
      }
      if (disabled) {
        LayeredIcon disabledIcon = new LayeredIcon(2);
        disabledIcon.setIcon((Icon) moreIconInfo, 0, 0);
        disabledIcon.setIcon(AllIcons.Plugins.Disabled, 1, 6);
        moreIconInfo = disabledIcon;
      }
      return (Icon) moreIconInfo;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private static JBColor getNamedColor(long key) {
    return JBColor.namedColor(decrypt(-435283470 - -6750, 435283470 - 18519, (int) key),
        new JBColor(new Color(13050413), DarculaColors.RED));
  }

  private static JBColor getHighlightColor() {
    return JBColor.PINK;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                boolean cellHasFocus) {
    try {
      long key = 23447715859370L;
      return (Component) invoke(ReflectionBridge.method(5327981417849509547L, key), this,
          ReflectionBridge.args(list, (ListEntry) value, index, isSelected, cellHasFocus, key ^ 0x3cd6ada9153L));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Calls the method and rethrows whatever the target itself threw
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static String decrypt(int slot, int seed, int key) {
    int index = (slot ^ key ^ 0xffffc17f) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift = DECRYPT_KEYS[chars[0] & 0xff];
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
