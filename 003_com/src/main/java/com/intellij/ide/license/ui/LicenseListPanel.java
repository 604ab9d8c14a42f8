package com.intellij.ide.license.ui;

import com.intellij.ide.license.LicenseEntry;
import com.intellij.ide.dialog.Backend;
import com.intellij.ide.dialog.Context;
import com.intellij.ide.dialog.ContextHolder;
import com.intellij.ide.remote.session.Handle;
import com.intellij.ide.license.dialog.session.JsonVisitor;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LicenseListPanel extends BaseStepPanel<JsonVisitor> implements StepListener {
  @NotNull private final ContextHolder contextHolder;
  @NotNull private final DefaultListModel<LicenseEntry> listModel = new DefaultListModel<>();
  @NotNull private final LicenseList licenseList;
  @NotNull private final JPanel contentPanel;
  @NotNull private final Disposable disposable;
  private static final String[] strings;
  private static final String[] decodedStrings;

LicenseListPanel(@NotNull JsonVisitor license, @NotNull long l, @NotNull Backend backend, @NotNull ContextHolder contextHolder) throws IllegalAccessException {
      super((Context)ModelReflection.field(-2975499941045235566L, l).get(null), l ^ 0xa2867a554a8L, license);
      long panelKey = l ^ 0x1eada7c2a129L;
      long listKey = l ^ 0x2dc4111f1527L;
      long installKey = l ^ 0x48d39b7a64dL;
      long nameKey = l ^ 0x566e562fc809L;
      long scrollKey = l ^ 0x7a94a5041577L;
      long listenerKey = l ^ 0x648c3b56df0L;
      if (license == null) {
          LicenseListPanel.buildArgumentError(0);
      }
      if (backend == null) {
          LicenseListPanel.buildArgumentError(1);
      }
      if (contextHolder == null) {
          LicenseListPanel.buildArgumentError(2);
      }
      try {
          Object[] panelArgs = ModelReflection.args(panelKey);
          Method createPanel = ModelReflection.method(-2979367940233027687L, l);
          try {
              this.contentPanel = (JBPanel)createPanel.invoke(null, panelArgs);
          }
          catch (InvocationTargetException ex) {
              throw ex.getTargetException();
          }
          this.disposable = Disposer.newDisposable();
          this.contextHolder = contextHolder;
          this.licenseList = new LicenseList((DefaultListModel)ModelReflection.field(-2911500327291100626L, l).get(this), listKey, backend);
          Object[] installArgs = ModelReflection.args(ModelReflection.field(-2911402319685747977L, l).get(this), installKey);
          Method install = ModelReflection.method(-2981160900794414954L, l);
          try {
              install.invoke(null, installArgs);
          }
          catch (InvocationTargetException ex) {
              throw ex.getTargetException();
          }
          ((LicenseList)ModelReflection.field(-2911402319685747977L, l).get(this)).setSelectionMode(0);
          ((LicenseList)ModelReflection.field(-2911402319685747977L, l).get(this)).setExpandableItemsEnabled(true);
          AccessibleContext accessibleContext = ((LicenseList)ModelReflection.field(-2911402319685747977L, l).get(this)).getAccessibleContext();
          Object[] nameArgs = ModelReflection.args(nameKey, decryptString(91880070 + 17802, 91880070 + 4551, (int)l), new Object[0]);
          Method loadName = ModelReflection.method(-3071550589943219670L, l);
          String accessibleName;
          try {
              accessibleName = (String)loadName.invoke(null, nameArgs);
          }
          catch (InvocationTargetException ex) {
              throw ex.getTargetException();
          }
          accessibleContext.setAccessibleName(accessibleName);
          Object[] scrollArgs = ModelReflection.args(ModelReflection.field(-2911402319685747977L, l).get(this), scrollKey);
          Method createScroll = ModelReflection.method(-2970131778339086913L, l);
          JScrollPane scrollPane;
          try {
              scrollPane = (JScrollPane)createScroll.invoke(null, scrollArgs);
          }
          catch (InvocationTargetException ex) {
              throw ex.getTargetException();
          }
          scrollPane.setHorizontalScrollBarPolicy(31);
          scrollPane.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1), JBUI.Borders.emptyTop(4)));
          ((JPanel)ModelReflection.field(-2911210338007031316L, l).get(this)).setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0), JBUI.Borders.emptyRight(20)));
          GroupLayout layout = new GroupLayout(this);
          this.setLayout(layout);
          GroupLayout.SequentialGroup sequentialGroup = layout.createSequentialGroup();
          GroupLayout.ParallelGroup parallelGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
          layout.setHorizontalGroup(sequentialGroup);
          layout.setVerticalGroup(parallelGroup);
          sequentialGroup.addComponent(scrollPane, -2, -2, -2).addComponent((JPanel)ModelReflection.field(-2911210338007031316L, l).get(this));
          parallelGroup.addComponent(scrollPane).addComponent((JPanel)ModelReflection.field(-2911210338007031316L, l).get(this));
          ((LicenseList)ModelReflection.field(-2911402319685747977L, l).get(this)).getSelectionModel().addListSelectionListener(event -> {
    try {
        long selectionKey = 75081548360333L;
        Object[] selectionArgs = ModelReflection.args(selectionKey ^ 0x28bd1a3cc05eL, ModelReflection.field(-1603568080045589887L, selectionKey).get(null), (LicenseEntry)((LicenseList)ModelReflection.field(-1645570658968484794L, selectionKey).get(this)).getSelectedValue());
        Method select = ModelReflection.method(-1664939267406822230L, selectionKey);
        try {
            select.invoke(license, selectionArgs);
        }
        catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
        return;
    }
    catch (Throwable throwable) {
        throw LicenseListPanel.rethrow(throwable);
    }
});
          Object[] itemsSubscription = ModelReflection.args(listenerKey, ModelReflection.field(-2952060969977878864L, l).get(null), (Consumer<List>) list -> {
    try {
        long itemsKey = 59864470553788L;
        long updateKey = itemsKey ^ 0x6090dfa953fcL;
        String[] flags = PanelBase.flags();
        List items;
        resolved : {
            present : {
                try {
                    items = list;
                    if (flags == null) break resolved;
                    if (items != null) break present;
                }
                catch (IllegalArgumentException illegalArgumentException) {
                    throw LicenseListPanel.wrapError(illegalArgumentException);
                }
                Object[] emptyArgs = ModelReflection.noArgs();
                Method createEmpty = ModelReflection.method(-8832738174054262413L, itemsKey);
                try {
                    items = (List)createEmpty.invoke(null, emptyArgs);
                    break resolved;
                }
                catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            items = list;
        }
        Object[] updateArgs = ModelReflection.args(updateKey, items);
        Method update = ModelReflection.method(-8711751037076077291L, itemsKey);
        try {
            update.invoke(this, updateArgs);
        }
        catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
        return;
    }
    catch (Throwable throwable) {
        throw LicenseListPanel.rethrow(throwable);
    }
});
          Method subscribeItems = ModelReflection.method(-3002764624328816816L, l);
          try {
              subscribeItems.invoke(license, itemsSubscription);
          }
          catch (InvocationTargetException ex) {
              throw ex.getTargetException();
          }
          Object[] selectionSubscription = ModelReflection.args(listenerKey, ModelReflection.field(-2949956280527420368L, l).get(null), (Consumer<LicenseEntry>) entry -> {
    try {
        long entryKey = 98096985948925L;
        Object[] entryArgs = ModelReflection.args(entry, entryKey ^ 0x5cff89a953cL);
        Method selectEntry = ModelReflection.method(4709558583421732448L, entryKey);
        try {
            selectEntry.invoke(this, entryArgs);
        }
        catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
        return;
    }
    catch (Throwable throwable) {
        throw LicenseListPanel.rethrow(throwable);
    }
});
          Method subscribeSelection = ModelReflection.method(-3002764624328816816L, l);
          try {
              subscribeSelection.invoke(license, selectionSubscription);
          }
          catch (InvocationTargetException ex) {
              throw ex.getTargetException();
          }
          Object[] detailsSubscription = ModelReflection.args(listenerKey, ModelReflection.field(-2950053549874080441L, l).get(null), (Consumer<Handle>) handle -> {
    try {
        long handleKey = 35190870876139L;
        Object[] handleArgs = ModelReflection.args(handle, handleKey ^ 0x2b8e05906532L);
        Method rebuild = ModelReflection.method(-7183936478538452968L, handleKey);
        try {
            rebuild.invoke(this, handleArgs);
        }
        catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
        return;
    }
    catch (Throwable throwable) {
        throw LicenseListPanel.rethrow(throwable);
    }
});
          Method subscribeDetails = ModelReflection.method(-3002764624328816816L, l);
          try {
              subscribeDetails.invoke(license, detailsSubscription);
          }
          catch (InvocationTargetException ex) {
              throw ex.getTargetException();
          }
          return;
      }
      catch (Throwable throwable) {
          throw LicenseListPanel.rethrow(throwable);
      }
  }
    
    @Override
    void prepare(long l) {
    }
    
    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable)ModelReflection.field(2932213409887287608L, 96499618032407L).get(this));
            super.removeNotify();
        }
        catch (Throwable throwable) {
            throw LicenseListPanel.rethrow(throwable);
        }
    }

    @Override
    public void reload(long l) {
        try {
            long reloadKey = l ^ 0x3279ffc73241L;
            JsonVisitor model = (JsonVisitor)ModelReflection.field(2272113058289772011L, l).get(this);
            Object[] reloadArgs = ModelReflection.args(reloadKey);
            Method method = ModelReflection.method(2212582807702432557L, l);
            try {
                method.invoke(model, reloadArgs);
                return;
            }
            catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        }
        catch (Throwable throwable) {
            throw LicenseListPanel.rethrow(throwable);
        }
    }
    
    private void updateItems(@NotNull long l, @NotNull List<LicenseEntry> items) {
        try {
            long selectionKey = l ^ 0x2b12506801caL;
            long refreshKey = l ^ 0xd82ccc87af9L;
            String[] flags = PanelBase.flags();
            Object selected;
            lookup : {
                checked : {
                    try {
                        selected = items;
                        if (flags == null) break lookup;
                        if (selected != null) break checked;
                    }
                    catch (IllegalArgumentException illegalArgumentException) {
                        throw LicenseListPanel.wrapError(illegalArgumentException);
                    }
                    try {
                        Object[] errorArgs = ModelReflection.args(3);
                        Method reportError = ModelReflection.method(-3106204813250168524L, l);
                        try {
                            reportError.invoke(null, errorArgs);
                        }
                        catch (InvocationTargetException invocationTargetException) {
                            throw invocationTargetException.getTargetException();
                        }
                    }
                    catch (IllegalArgumentException illegalArgumentException) {
                        throw LicenseListPanel.wrapError(illegalArgumentException);
                    }
                }
                JsonVisitor model = (JsonVisitor)ModelReflection.field(-3037335926828650566L, l).get(this);
                Object[] selectionArgs = ModelReflection.args(selectionKey, ModelReflection.field(-3137907263556614324L, l).get(null));
                Method getSelection = ModelReflection.method(-3087801396250639607L, l);
                try {
                    selected = getSelection.invoke(model, selectionArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
            }
            LicenseEntry entry = (LicenseEntry)selected;
            try {
                ((DefaultListModel)ModelReflection.field(-3106346312571985582L, l).get(this)).clear();
                ((DefaultListModel)ModelReflection.field(-3106346312571985582L, l).get(this)).addAll(items);
                Object list = ModelReflection.field(-3106128459155506805L, l).get(this);
                Object[] refreshArgs = ModelReflection.args(refreshKey);
                Method refresh = ModelReflection.method(-3105952299322530906L, l);
                try {
                    refresh.invoke(list, refreshArgs);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                boolean state;
                decided : {
                    Object value = entry;
                    if (l > 0L) {
                        fallback : {
                            if (value == null) break fallback;
                            Object[] containsArgs = ModelReflection.args(entry);
                            Method contains = ModelReflection.method(-3096608153644639696L, l);
                            try {
                                state = (Boolean)contains.invoke(items, containsArgs);
                            }
                            catch (InvocationTargetException invocationTargetException) {
                                throw invocationTargetException.getTargetException();
                            }
                            if (flags == null || l < 0L) break decided;
                            if (!state) break fallback;
                            ((LicenseList)ModelReflection.field(-3106128459155506805L, l).get(this)).setSelectedValue(entry, true);
                            if (flags == null) break fallback;
                            return;
                        }
                        Object[] emptyArgs = ModelReflection.noArgs();
                        Method isEmpty = ModelReflection.method(-3018166715930711722L, l);
                        try {
                            value = isEmpty.invoke(items, emptyArgs);
                        }
                        catch (InvocationTargetException invocationTargetException) {
                            throw invocationTargetException.getTargetException();
                        }
                    }
                    state = (Boolean)value;
                }
                // nothing selected yet: fall back to the first row
                if (!state) {
                    ((LicenseList)ModelReflection.field(-3106128459155506805L, l).get(this)).setSelectedIndex(0);
                }
                return;
            }
            catch (IllegalArgumentException illegalArgumentException) {
                throw LicenseListPanel.wrapError(illegalArgumentException);
            }
        }
        catch (Throwable throwable) {
            throw LicenseListPanel.rethrow(throwable);
        }
    }
    
    private void selectItem(@Nullable LicenseEntry entry, long l) {
        try {
            try {
                Object target = entry;
                if (l >= 0L) {
                    if (target == null) {
                        return;
                    }
                    target = ModelReflection.field(-3141864900138174198L, l).get(this);
                }
                ((LicenseList)target).setSelectedValue(entry, true);
                return;
            }
            catch (IllegalArgumentException illegalArgumentException) {
                throw LicenseListPanel.wrapError(illegalArgumentException);
            }
        }
        catch (Throwable throwable) {
            throw LicenseListPanel.rethrow(throwable);
        }
    }
    
    private void rebuildLayout(@Nullable Handle handle, long l) {
        try {
            long l2 = l ^ 0x241351b26859L;
            ((JPanel)ModelReflection.field(-469395333811843319L, l).get(this)).removeAll();
            GroupLayout groupLayout = new GroupLayout((JPanel)ModelReflection.field(-469395333811843319L, l).get(this));
            ((JPanel)ModelReflection.field(-469395333811843319L, l).get(this)).setLayout(groupLayout);
            GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
            GroupLayout.SequentialGroup sequentialGroup2 = groupLayout.createSequentialGroup();
            String[] flags = PanelBase.flags();
            groupLayout.setHorizontalGroup(sequentialGroup);
            groupLayout.setVerticalGroup(sequentialGroup2);
            Object target;
            finished : {
                empty : {
                    try {
                        sequentialGroup.addGap(JBUI.scale(20));
                        sequentialGroup2.addGap(JBUI.scale(20));
                        if (flags == null) {
                            return;
                        }
                        target = handle;
                        if (l <= 0L) break finished;
                        if (target == null) break empty;
                    }
                    catch (IllegalArgumentException illegalArgumentException) {
                        throw LicenseListPanel.wrapError(illegalArgumentException);
                    }
                    Object[] detailsArgs = ModelReflection.args(handle, ModelReflection.field(-468558417632143889L, l).get(this), ModelReflection.field(-468641799829182218L, l).get(this), l2);
                    Method createDetails = ModelReflection.method(-462731370679658071L, l);
                    PanelBase details;
                    try {
                        details = (PanelBase)createDetails.invoke(null, detailsArgs);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                    sequentialGroup.addComponent(details);
                    sequentialGroup2.addComponent(details);
                }
                sequentialGroup2.addGap(JBUI.scale(8));
                ((JPanel)ModelReflection.field(-469395333811843319L, l).get(this)).revalidate();
                target = ModelReflection.field(-469395333811843319L, l).get(this);
            }
            ((JPanel)target).repaint();
        }
        catch (Throwable throwable) {
            throw LicenseListPanel.rethrow(throwable);
        }
    }
    
  private static void buildArgumentError(int n) {
      long key = 6123637830884L;
      String[] flags = PanelBase.flags();
      String string = LicenseListPanel.decryptString(985515330 + (char) -25721, -985515330 - 29472, (int)key);
      Object[] objectArray = new Object[3];
      if (flags != null) {
          switch (n) {
              default: {
                  objectArray[0] = LicenseListPanel.decryptString(985515330 + (char) -25720, -985515330 - 30418, (int)key);
                  if (flags != null) {
                      break;
                  }
              }
              case 1: {
                  objectArray[0] = LicenseListPanel.decryptString(985515330 + (char) -25719, -985515330 - 24276, (int)key);
                  if (flags != null) {
                      break;
                  }
              }
              case 2: {
                  objectArray[0] = LicenseListPanel.decryptString(985515330 + (char) -25718, -985515330 + -(char) -29004, (int)key);
                  if (flags != null) {
                      break;
                  }
              }
              case 3: {
                  objectArray[0] = LicenseListPanel.decryptString(985515330 + (char) -25717, -985515330 - 31433, (int)key);
                  break;
              }
          }
      }
      objectArray[1] = LicenseListPanel.decryptString(985515330 + (char) -25716, -985515330 + -(char) -30994, (int)key);
      if (flags != null) {
          switch (n) {
              default: {
                  objectArray[2] = LicenseListPanel.decryptString(985515330 + (char) -25715, 985515330 + 30145, (int)key);
                  if (flags != null) {
                      break;
                  }
              }
              case 3: {
                  objectArray[2] = LicenseListPanel.decryptString(985515330 + (char) -25730, 985515330 + 21405, (int)key);
                  break;
              }
          }
      }
      String message = String.format(string, objectArray);
      throw new IllegalArgumentException(message);
  }
  private static IllegalArgumentException wrapError(IllegalArgumentException illegalArgumentException) {
      IllegalArgumentException result = illegalArgumentException;
      return result;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
  }

    private static String decryptString(int indexKey, int mixKey, int key) {
        int index = (indexKey ^ key ^ -27604);
        index &= 65535;
        if (decodedStrings[index] == null) {
            int keyByte;
            char[] cArray = strings[index].toCharArray();
            switch (cArray[0] & 255) {
                case 0: {
                    keyByte = 215;
                    break;
                }
                case 1: {
                    keyByte = 217;
                    break;
                }
                case 2: {
                    keyByte = 62;
                    break;
                }
                case 3: {
                    keyByte = 18;
                    break;
                }
                case 4: {
                    keyByte = 20;
                    break;
                }
                case 5: {
                    keyByte = 134;
                    break;
                }
                case 6: {
                    keyByte = 207;
                    break;
                }
                case 7: {
                    keyByte = 210;
                    break;
                }
                case 8: {
                    keyByte = 206;
                    break;
                }
                case 9: {
                    keyByte = 16;
                    break;
                }
                case 10: {
                    keyByte = 233;
                    break;
                }
                case 11: {
                    keyByte = 167;
                    break;
                }
                case 12: {
                    keyByte = 129;
                    break;
                }
                case 13: {
                    keyByte = 188;
                    break;
                }
                case 14: {
                    keyByte = 66;
                    break;
                }
                case 15: {
                    keyByte = 230;
                    break;
                }
                case 16: {
                    keyByte = 36;
                    break;
                }
                case 17: {
                    keyByte = 113;
                    break;
                }
                case 18: {
                    keyByte = 21;
                    break;
                }
                case 19: {
                    keyByte = 148;
                    break;
                }
                case 20: {
                    keyByte = 109;
                    break;
                }
                case 21: {
                    keyByte = 255;
                    break;
                }
                case 22: {
                    keyByte = 158;
                    break;
                }
                case 23: {
                    keyByte = 97;
                    break;
                }
                case 24: {
                    keyByte = 149;
                    break;
                }
                case 25: {
                    keyByte = 23;
                    break;
                }
                case 26: {
                    keyByte = 73;
                    break;
                }
                case 27: {
                    keyByte = 132;
                    break;
                }
                case 28: {
                    keyByte = 22;
                    break;
                }
                case 29: {
                    keyByte = 170;
                    break;
                }
                case 30: {
                    keyByte = 96;
                    break;
                }
                case 31: {
                    keyByte = 254;
                    break;
                }
                case 32: {
                    keyByte = 41;
                    break;
                }
                case 33: {
                    keyByte = 111;
                    break;
                }
                case 34: {
                    keyByte = 189;
                    break;
                }
                case 35: {
                    keyByte = 90;
                    break;
                }
                case 36: {
                    keyByte = 179;
                    break;
                }
                case 37: {
                    keyByte = 28;
                    break;
                }
                case 38: {
                    keyByte = 247;
                    break;
                }
                case 39: {
                    keyByte = 187;
                    break;
                }
                case 40: {
                    keyByte = 85;
                    break;
                }
                case 41: {
                    keyByte = 140;
                    break;
                }
                case 42: {
                    keyByte = 51;
                    break;
                }
                case 43: {
                    keyByte = 156;
                    break;
                }
                case 44: {
                    keyByte = 131;
                    break;
                }
                case 45: {
                    keyByte = 67;
                    break;
                }
                case 46: {
                    keyByte = 244;
                    break;
                }
                case 47: {
                    keyByte = 5;
                    break;
                }
                case 48: {
                    keyByte = 86;
                    break;
                }
                case 49: {
                    keyByte = 245;
                    break;
                }
                case 50: {
                    keyByte = 19;
                    break;
                }
                case 51: {
                    keyByte = 252;
                    break;
                }
                case 52: {
                    keyByte = 35;
                    break;
                }
                case 53: {
                    keyByte = 102;
                    break;
                }
                case 54: {
                    keyByte = 10;
                    break;
                }
                case 55: {
                    keyByte = 182;
                    break;
                }
                case 56: {
                    keyByte = 89;
                    break;
                }
                case 57: {
                    keyByte = 100;
                    break;
                }
                case 58: {
                    keyByte = 25;
                    break;
                }
                case 59: {
                    keyByte = 63;
                    break;
                }
                case 60: {
                    keyByte = 88;
                    break;
                }
                case 61: {
                    keyByte = 203;
                    break;
                }
                case 62: {
                    keyByte = 161;
                    break;
                }
                case 63: {
                    keyByte = 12;
                    break;
                }
                case 64: {
                    keyByte = 108;
                    break;
                }
                case 65: {
                    keyByte = 133;
                    break;
                }
                case 66: {
                    keyByte = 0;
                    break;
                }
                case 67: {
                    keyByte = 44;
                    break;
                }
                case 68: {
                    keyByte = 125;
                    break;
                }
                case 69: {
                    keyByte = 47;
                    break;
                }
                case 70: {
                    keyByte = 147;
                    break;
                }
                case 71: {
                    keyByte = 39;
                    break;
                }
                case 72: {
                    keyByte = 95;
                    break;
                }
                case 73: {
                    keyByte = 191;
                    break;
                }
                case 74: {
                    keyByte = 83;
                    break;
                }
                case 75: {
                    keyByte = 224;
                    break;
                }
                case 76: {
                    keyByte = 199;
                    break;
                }
                case 77: {
                    keyByte = 75;
                    break;
                }
                case 78: {
                    keyByte = 70;
                    break;
                }
                case 79: {
                    keyByte = 214;
                    break;
                }
                case 80: {
                    keyByte = 248;
                    break;
                }
                case 81: {
                    keyByte = 3;
                    break;
                }
                case 82: {
                    keyByte = 37;
                    break;
                }
                case 83: {
                    keyByte = 154;
                    break;
                }
                case 84: {
                    keyByte = 137;
                    break;
                }
                case 85: {
                    keyByte = 205;
                    break;
                }
                case 86: {
                    keyByte = 223;
                    break;
                }
                case 87: {
                    keyByte = 236;
                    break;
                }
                case 88: {
                    keyByte = 181;
                    break;
                }
                case 89: {
                    keyByte = 45;
                    break;
                }
                case 90: {
                    keyByte = 87;
                    break;
                }
                case 91: {
                    keyByte = 91;
                    break;
                }
                case 92: {
                    keyByte = 128;
                    break;
                }
                case 93: {
                    keyByte = 46;
                    break;
                }
                case 94: {
                    keyByte = 227;
                    break;
                }
                case 95: {
                    keyByte = 27;
                    break;
                }
                case 96: {
                    keyByte = 190;
                    break;
                }
                case 97: {
                    keyByte = 176;
                    break;
                }
                case 98: {
                    keyByte = 105;
                    break;
                }
                case 99: {
                    keyByte = 250;
                    break;
                }
                case 100: {
                    keyByte = 17;
                    break;
                }
                case 101: {
                    keyByte = 130;
                    break;
                }
                case 102: {
                    keyByte = 72;
                    break;
                }
                case 103: {
                    keyByte = 159;
                    break;
                }
                case 104: {
                    keyByte = 221;
                    break;
                }
                case 105: {
                    keyByte = 24;
                    break;
                }
                case 106: {
                    keyByte = 7;
                    break;
                }
                case 107: {
                    keyByte = 198;
                    break;
                }
                case 108: {
                    keyByte = 145;
                    break;
                }
                case 109: {
                    keyByte = 235;
                    break;
                }
                case 110: {
                    keyByte = 136;
                    break;
                }
                case 111: {
                    keyByte = 121;
                    break;
                }
                case 112: {
                    keyByte = 104;
                    break;
                }
                case 113: {
                    keyByte = 2;
                    break;
                }
                case 114: {
                    keyByte = 52;
                    break;
                }
                case 115: {
                    keyByte = 14;
                    break;
                }
                case 116: {
                    keyByte = 126;
                    break;
                }
                case 117: {
                    keyByte = 243;
                    break;
                }
                case 118: {
                    keyByte = 175;
                    break;
                }
                case 119: {
                    keyByte = 155;
                    break;
                }
                case 120: {
                    keyByte = 163;
                    break;
                }
                case 121: {
                    keyByte = 99;
                    break;
                }
                case 122: {
                    keyByte = 202;
                    break;
                }
                case 123: {
                    keyByte = 13;
                    break;
                }
                case 124: {
                    keyByte = 153;
                    break;
                }
                case 125: {
                    keyByte = 231;
                    break;
                }
                case 126: {
                    keyByte = 174;
                    break;
                }
                case 127: {
                    keyByte = 208;
                    break;
                }
                case 128: {
                    keyByte = 251;
                    break;
                }
                case 129: {
                    keyByte = 186;
                    break;
                }
                case 130: {
                    keyByte = 59;
                    break;
                }
                case 131: {
                    keyByte = 29;
                    break;
                }
                case 132: {
                    keyByte = 119;
                    break;
                }
                case 133: {
                    keyByte = 79;
                    break;
                }
                case 134: {
                    keyByte = 124;
                    break;
                }
                case 135: {
                    keyByte = 48;
                    break;
                }
                case 136: {
                    keyByte = 229;
                    break;
                }
                case 137: {
                    keyByte = 78;
                    break;
                }
                case 138: {
                    keyByte = 56;
                    break;
                }
                case 139: {
                    keyByte = 234;
                    break;
                }
                case 140: {
                    keyByte = 77;
                    break;
                }
                case 141: {
                    keyByte = 166;
                    break;
                }
                case 142: {
                    keyByte = 98;
                    break;
                }
                case 143: {
                    keyByte = 144;
                    break;
                }
                case 144: {
                    keyByte = 143;
                    break;
                }
                case 145: {
                    keyByte = 115;
                    break;
                }
                case 146: {
                    keyByte = 65;
                    break;
                }
                case 147: {
                    keyByte = 42;
                    break;
                }
                case 148: {
                    keyByte = 142;
                    break;
                }
                case 149: {
                    keyByte = 171;
                    break;
                }
                case 150: {
                    keyByte = 197;
                    break;
                }
                case 151: {
                    keyByte = 220;
                    break;
                }
                case 152: {
                    keyByte = 81;
                    break;
                }
                case 153: {
                    keyByte = 169;
                    break;
                }
                case 154: {
                    keyByte = 116;
                    break;
                }
                case 155: {
                    keyByte = 40;
                    break;
                }
                case 156: {
                    keyByte = 53;
                    break;
                }
                case 157: {
                    keyByte = 193;
                    break;
                }
                case 158: {
                    keyByte = 164;
                    break;
                }
                case 159: {
                    keyByte = 101;
                    break;
                }
                case 160: {
                    keyByte = 127;
                    break;
                }
                case 161: {
                    keyByte = 138;
                    break;
                }
                case 162: {
                    keyByte = 246;
                    break;
                }
                case 163: {
                    keyByte = 71;
                    break;
                }
                case 164: {
                    keyByte = 93;
                    break;
                }
                case 165: {
                    keyByte = 110;
                    break;
                }
                case 166: {
                    keyByte = 240;
                    break;
                }
                case 167: {
                    keyByte = 11;
                    break;
                }
                case 168: {
                    keyByte = 172;
                    break;
                }
                case 169: {
                    keyByte = 141;
                    break;
                }
                case 170: {
                    keyByte = 151;
                    break;
                }
                case 171: {
                    keyByte = 8;
                    break;
                }
                case 172: {
                    keyByte = 185;
                    break;
                }
                case 173: {
                    keyByte = 239;
                    break;
                }
                case 174: {
                    keyByte = 80;
                    break;
                }
                case 175: {
                    keyByte = 61;
                    break;
                }
                case 176: {
                    keyByte = 184;
                    break;
                }
                case 177: {
                    keyByte = 9;
                    break;
                }
                case 178: {
                    keyByte = 32;
                    break;
                }
                case 179: {
                    keyByte = 106;
                    break;
                }
                case 180: {
                    keyByte = 103;
                    break;
                }
                case 181: {
                    keyByte = 94;
                    break;
                }
                case 182: {
                    keyByte = 213;
                    break;
                }
                case 183: {
                    keyByte = 152;
                    break;
                }
                case 184: {
                    keyByte = 160;
                    break;
                }
                case 185: {
                    keyByte = 6;
                    break;
                }
                case 186: {
                    keyByte = 194;
                    break;
                }
                case 187: {
                    keyByte = 122;
                    break;
                }
                case 188: {
                    keyByte = 211;
                    break;
                }
                case 189: {
                    keyByte = 157;
                    break;
                }
                case 190: {
                    keyByte = 249;
                    break;
                }
                case 191: {
                    keyByte = 34;
                    break;
                }
                case 192: {
                    keyByte = 1;
                    break;
                }
                case 193: {
                    keyByte = 178;
                    break;
                }
                case 194: {
                    keyByte = 196;
                    break;
                }
                case 195: {
                    keyByte = 228;
                    break;
                }
                case 196: {
                    keyByte = 204;
                    break;
                }
                case 197: {
                    keyByte = 192;
                    break;
                }
                case 198: {
                    keyByte = 112;
                    break;
                }
                case 199: {
                    keyByte = 26;
                    break;
                }
                case 200: {
                    keyByte = 200;
                    break;
                }
                case 201: {
                    keyByte = 201;
                    break;
                }
                case 202: {
                    keyByte = 118;
                    break;
                }
                case 203: {
                    keyByte = 68;
                    break;
                }
                case 204: {
                    keyByte = 226;
                    break;
                }
                case 205: {
                    keyByte = 49;
                    break;
                }
                case 206: {
                    keyByte = 120;
                    break;
                }
                case 207: {
                    keyByte = 139;
                    break;
                }
                case 208: {
                    keyByte = 150;
                    break;
                }
                case 209: {
                    keyByte = 253;
                    break;
                }
                case 210: {
                    keyByte = 195;
                    break;
                }
                case 211: {
                    keyByte = 232;
                    break;
                }
                case 212: {
                    keyByte = 162;
                    break;
                }
                case 213: {
                    keyByte = 55;
                    break;
                }
                case 214: {
                    keyByte = 31;
                    break;
                }
                case 215: {
                    keyByte = 242;
                    break;
                }
                case 216: {
                    keyByte = 76;
                    break;
                }
                case 217: {
                    keyByte = 74;
                    break;
                }
                case 218: {
                    keyByte = 50;
                    break;
                }
                case 219: {
                    keyByte = 4;
                    break;
                }
                case 220: {
                    keyByte = 57;
                    break;
                }
                case 221: {
                    keyByte = 219;
                    break;
                }
                case 222: {
                    keyByte = 209;
                    break;
                }
                case 223: {
                    keyByte = 180;
                    break;
                }
                case 224: {
                    keyByte = 114;
                    break;
                }
                case 225: {
                    keyByte = 123;
                    break;
                }
                case 226: {
                    keyByte = 58;
                    break;
                }
                case 227: {
                    keyByte = 135;
                    break;
                }
                case 228: {
                    keyByte = 84;
                    break;
                }
                case 229: {
                    keyByte = 92;
                    break;
                }
                case 230: {
                    keyByte = 60;
                    break;
                }
                case 231: {
                    keyByte = 177;
                    break;
                }
                case 232: {
                    keyByte = 38;
                    break;
                }
                case 233: {
                    keyByte = 165;
                    break;
                }
                case 234: {
                    keyByte = 238;
                    break;
                }
                case 235: {
                    keyByte = 30;
                    break;
                }
                case 236: {
                    keyByte = 117;
                    break;
                }
                case 237: {
                    keyByte = 183;
                    break;
                }
                case 238: {
                    keyByte = 69;
                    break;
                }
                case 239: {
                    keyByte = 212;
                    break;
                }
                case 240: {
                    keyByte = 218;
                    break;
                }
                case 241: {
                    keyByte = 222;
                    break;
                }
                case 242: {
                    keyByte = 146;
                    break;
                }
                case 243: {
                    keyByte = 64;
                    break;
                }
                case 244: {
                    keyByte = 173;
                    break;
                }
                case 245: {
                    keyByte = 107;
                    break;
                }
                case 246: {
                    keyByte = 168;
                    break;
                }
                case 247: {
                    keyByte = 82;
                    break;
                }
                case 248: {
                    keyByte = 216;
                    break;
                }
                case 249: {
                    keyByte = 241;
                    break;
                }
                case 250: {
                    keyByte = 33;
                    break;
                }
                case 251: {
                    keyByte = 225;
                    break;
                }
                case 252: {
                    keyByte = 54;
                    break;
                }
                case 253: {
                    keyByte = 237;
                    break;
                }
                case 254: {
                    keyByte = 15;
                    break;
                }
                default: {
                    keyByte = 43;
                }
            }
            int mixed = mixKey ^ key;
            int evenKey = (mixed & 255) - keyByte;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 65535) >>> 8) - keyByte;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < cArray.length; ++i) {
                if (i % 2 == 0) {
                    cArray[i] = (char)(cArray[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cArray[i]) & 255;
                    continue;
                }
                cArray[i] = (char)(cArray[i] ^ oddKey);
                oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cArray[i]) & 255;
            }
            decodedStrings[index] = new String(cArray).intern();
        }
        return decodedStrings[index];
    }

    static {
        String[] stringArray = new String[9];
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '\"';
        int position = -1;
        outer: while (true) {
            int seed = 8;
            ++position;
            String chunk = source.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] cArray = chunk.toCharArray();
                int length = cArray.length;
                int index = 0;
                int currentSeed = seed;
                boolean checkEnd = length > 1;
                while (true) {
                    if (checkEnd) {
                        if (length <= index) {
                            String value = new String(cArray).intern();
                            switch (currentStage) {
                                case 0: {
                                    stringArray[count++] = value;
                                    if ((position += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(position);
                                        break;
                                    }
                                    strings = stringArray;
                                    decodedStrings = new String[9];
                                    break outer;
                                }
                                default: {
                                    stringArray[count++] = value;
                                    if ((position += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(position);
                                        continue outer;
                                    }
                                    source = "";
                                    sourceLength = "".length();
                                    chunkLength = '\u0006';
                                    position = -1;
                                    break;
                                }
                            }
                            seed = 75;
                            ++position;
                            chunk = source.substring(position, position + chunkLength);
                            stage = 0;
                            break;
                        }
                        checkEnd = false;
                        continue;
                    }
                    int mask = currentSeed;
                    int target = index;
                    while (true) {
                        char original = cArray[target];
                        int salt;
                        switch (index % 7) {
                            case 0: {
                                salt = 90;
                                break;
                            }
                            case 1: {
                                salt = 62;
                                break;
                            }
                            case 2: {
                                salt = 15;
                                break;
                            }
                            case 3: {
                                salt = 126;
                                break;
                            }
                            case 4: {
                                salt = 20;
                                break;
                            }
                            case 5: {
                                salt = 32;
                                break;
                            }
                            default: {
                                salt = 12;
                            }
                        }
                        cArray[target] = (char)(original ^ (mask ^ salt));
                        ++index;
                        if (currentSeed != 0) {
                            checkEnd = true;
                            break;
                        }
                        mask = currentSeed;
                        target = currentSeed;
                    }
                }
            }
        }
    }
}
