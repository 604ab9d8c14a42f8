package com.intellij.ide.license.ui;

import com.intellij.common.assets.Asset;
import com.intellij.ide.license.Choice;
import com.intellij.ide.license.DialogCallbacks;
import com.intellij.ide.dialog.ContextHolder;
import com.intellij.ide.remote.session.Holder;
import com.intellij.ide.remote.session.PanelModel;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import com.jetbrains.codeWithMe.model.ModelReflection;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ConfirmDialogPanel extends BannerPanel<PanelModel> {
    @NotNull
    private final ContextHolder owner;
    @NotNull
    private final DialogCallbacks session;
    private static final String[] encodedStrings7;
    private static final String[] decodedStrings7;

    // Decrypts the string table read by decode.
    static {
        String[] decoded = new String[11];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\r';
        int position = -1;
        outer:
        while (true) {
            int key = 84;
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int pass = -1;
            while (true) {
                int currentPass = pass;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int currentKey = key;
                boolean stepDone = charCount > 1;
                while (true) {
                    if (stepDone) {
                        if (charCount <= index) {
                            String value = new String(chars).intern();
                            switch (currentPass) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        break;
                                    }
                                    encodedStrings7 = decoded;
                                    decodedStrings7 = new String[11];
                                    break outer;
                                default:
                                    decoded[count++] = value;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        continue outer;
                                    }
                                    data = "";
                                    dataLength = "".length();
                                    chunkLength = '\u0006';
                                    position = -1;
                                    break;
                            }
                            key = 16;
                            position++;
                            chunk = data.substring(position, position + chunkLength);
                            pass = 0;
                            break;
                        }
                        stepDone = false;
                        continue;
                    }
                    int charIndex = index;
                    while (true) {
                        char current = chars[charIndex];
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 126;
                                break;
                            case 1:
                                mask = 118;
                                break;
                            case 2:
                                mask = 107;
                                break;
                            case 3:
                                mask = 61;
                                break;
                            case 4:
                                mask = 113;
                                break;
                            case 5:
                                mask = 125;
                                break;
                            default:
                                mask = 124;
                                break;
                        }
                        chars[charIndex] = (char) (current ^ (currentKey ^ mask));
                        index++;
                        if (currentKey != 0) {
                            stepDone = true;
                            break;
                        }
                        charIndex = currentKey;
                    }
                }
            }
        }
    }

    ConfirmDialogPanel(@NotNull PanelModel model, @NotNull ContextHolder owner, long key) {
        super(key ^ 0x158015e7db42L, model);
        long serviceArgsKey = key ^ 0x56f4a8582549L;
        long callbacksArgsKey = key ^ 0x5e303ad25482L;
        try {
            this.owner = owner;
            Object[] serviceArgs = ModelReflection.args(serviceArgsKey);
            Method serviceGetter = ModelReflection.method(6983307784865252044L, key);
            Object service;
            try {
                service = serviceGetter.invoke(null, serviceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] callbacksArgs = ModelReflection.args(callbacksArgsKey);
            Method callbacksGetter = ModelReflection.method(6982929297596403983L, key);
            DialogCallbacks callbacks;
            try {
                callbacks = (DialogCallbacks) callbacksGetter.invoke(service, callbacksArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            session = callbacks;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @NotNull
    JPanel createContentPanel(long key) {
        try {
            long panelArgsKey = key ^ 0x788039564bcbL;
            long viewArgsKey = key ^ 0x60655d218712L;
            Object[] panelArgs = ModelReflection.args(panelArgsKey);
            Method panelFactory = ModelReflection.method(4342963767423661435L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                // Each model value change lays the panel out again.
                PanelModel holderModel = (PanelModel) ModelReflection.field(4343474041837864484L, key).get(this);
                Object[] holderViewArgs = ModelReflection.args(viewArgsKey,
                        ModelReflection.field(4372668158696576774L, key).get(null), (Consumer<Holder>) holder -> {
                    try {
                        long callbackKey = 87683238678920L;
                        Object[] layoutArgs = ModelReflection.args(callbackKey ^ 0x1421918de356L, panel);
                        Method layoutMethod = ModelReflection.method(5940324656187133410L, callbackKey);
                        try {
                            layoutMethod.invoke(this, layoutArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                });
                Method holderView = ModelReflection.method(4374806504676617650L, key);
                try {
                    holderView.invoke(holderModel, holderViewArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                PanelModel choiceModel = (PanelModel) ModelReflection.field(4343474041837864484L, key).get(this);
                Object[] choiceViewArgs = ModelReflection.args(viewArgsKey,
                        ModelReflection.field(4369765390388974014L, key).get(null),
                        (Consumer<Choice>) choice -> {
                    try {
                        long callbackKey = 139265740235474L;
                        Object[] layoutArgs = ModelReflection.args(callbackKey ^ 0x25379d3f500cL, panel);
                        Method layoutMethod = ModelReflection.method(-2221834981230641480L, callbackKey);
                        try {
                            layoutMethod.invoke(this, layoutArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                });
                Method choiceView = ModelReflection.method(4374806504676617650L, key);
                try {
                    choiceView.invoke(choiceModel, choiceViewArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                PanelModel flagModel = (PanelModel) ModelReflection.field(4343474041837864484L, key).get(this);
                Object[] flagViewArgs = ModelReflection.args(viewArgsKey,
                        ModelReflection.field(4413369119398989145L, key).get(null),
                        (Consumer<Boolean>) flag -> {
                    try {
                        long callbackKey = 58978519984619L;
                        Object[] layoutArgs = ModelReflection.args(callbackKey ^ 0x6e3ac87d1b35L, panel);
                        Method layoutMethod = ModelReflection.method(-6191534872478632575L, callbackKey);
                        try {
                            layoutMethod.invoke(this, layoutArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                });
                Method flagView = ModelReflection.method(4374806504676617650L, key);
                try {
                    flagView.invoke(flagModel, flagViewArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return panel;
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void layoutPanel(@NotNull long key, @NotNull JPanel panel) {
        try {
            long valueArgsKey = key ^ 0x266e0e876454L;
            long assetArgsKey = key ^ 0x10c52cd3027eL;
            long builderKey = key ^ 0xc2bae67e5a6L;
            long iconKey = key ^ 0x477eab70a706L;
            long fontArgsKey = key ^ 0x20321db05af6L;
            long firstStepArgsKey = key ^ 0x7313bd087adeL;
            long secondStepArgsKey = key ^ 0x233b5fc4d8bdL;
            long buildArgsKey = key ^ 0x4ee654fe40a0L;
            long cancelTextArgsKey = key ^ 0x74170de347b4L;
            long buttonKey = key ^ 0x4c84309acdedL;
            long confirmTextArgsKey = key ^ 0x69e094c46a84L;
            String[] flags = PanelBase.controlFlags();
            Object holderValue = panel;
            if (flags != null) {
                PanelModel holderModel = (PanelModel) ModelReflection.field(-5744558557861787100L, key).get(this);
                Object[] holderArgs = ModelReflection.args(valueArgsKey,
                        ModelReflection.field(-5715364484121175290L, key).get(null));
                Method holderGetter = ModelReflection.method(-5711723757393287529L, key);
                try {
                    holderValue = holderGetter.invoke(holderModel, holderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Holder holder = (Holder) holderValue;
            PanelModel choiceModel = (PanelModel) ModelReflection.field(-5744558557861787100L, key).get(this);
            Object[] choiceArgs = ModelReflection.args(valueArgsKey,
                    ModelReflection.field(-5718266724953236034L, key).get(null));
            Method choiceGetter = ModelReflection.method(-5711723757393287529L, key);
            Object choiceValue;
            try {
                choiceValue = choiceGetter.invoke(choiceModel, choiceArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Choice choice = (Choice) choiceValue;
            PanelModel flagModel = (PanelModel) ModelReflection.field(-5744558557861787100L, key).get(this);
            Object[] flagArgs = ModelReflection.args(valueArgsKey,
                    ModelReflection.field(-5674734432877870759L, key).get(null));
            Method flagGetter = ModelReflection.method(-5711723757393287529L, key);
            Object flagValue;
            try {
                flagValue = flagGetter.invoke(flagModel, flagArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Boolean confirmEnabled = (Boolean) flagValue;
            Object[] assetArgs = ModelReflection.args(assetArgsKey);
            Method assetGetter = ModelReflection.method(-5715485999810904125L, key);
            Object assetValue;
            try {
                assetValue = assetGetter.invoke(holder, assetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Asset asset = (Asset) assetValue;
            if (flags != null) {
                if (asset == null) {
                    return;
                }
                panel.removeAll();
            }
            GroupLayout layout = new GroupLayout(panel);
            panel.setLayout(layout);
            GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontalGroup);
            layout.setVerticalGroup(verticalGroup);
            ControlsBuilder builder = new ControlsBuilder(
                    (ContextHolder) ModelReflection.field(-5681072049468465832L, key).get(this), builderKey);
            Object[] iconArgs = ModelReflection.args(choice, iconKey);
            Method iconSetter = ModelReflection.method(-5630344758792098490L, key);
            Object withIcon;
            try {
                withIcon = iconSetter.invoke(builder, iconArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fontArgs = ModelReflection.args(fontArgsKey, JBFont.regular().biggerOn(7.0F));
            Method fontSetter = ModelReflection.method(-5681125222731016072L, key);
            Object withFont;
            try {
                withFont = fontSetter.invoke(withIcon, fontArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstStepArgs = ModelReflection.args(firstStepArgsKey);
            Method firstStep = ModelReflection.method(-5680914016808869296L, key);
            Object styled;
            try {
                styled = firstStep.invoke(withFont, firstStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondStepArgs = ModelReflection.args(secondStepArgsKey);
            Method secondStep = ModelReflection.method(-5681008560438590789L, key);
            Object prepared;
            try {
                prepared = secondStep.invoke(styled, secondStepArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] buildArgs = ModelReflection.args(buildArgsKey, asset, true);
            Method buildMethod = ModelReflection.method(-5630605011359564467L, key);
            JComponent image;
            try {
                image = (JComponent) buildMethod.invoke(prepared, buildArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            horizontalGroup.addComponent(image);
            verticalGroup.addComponent(image).addGap(JBUI.scale(18));
            if (flags == null) {
                return;
            }
            if (confirmEnabled) {
                Object cancelTexts = ModelReflection.field(-5680395347525181119L, key).get(this);
                Object[] cancelTextArgs = ModelReflection.args(cancelTextArgsKey, choice);
                Method cancelTextGetter = ModelReflection.method(-5693527471401458437L, key);
                Object cancelText;
                try {
                    cancelText = cancelTextGetter.invoke(cancelTexts, cancelTextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] cancelButtonArgs = ModelReflection.args(cancelText, buttonKey);
                Method cancelButtonFactory = ModelReflection.method(-5627763559721657163L, key);
                JButton cancelButton;
                try {
                    cancelButton = (JButton) cancelButtonFactory.invoke(this, cancelButtonArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                cancelButton.addActionListener(event -> {
                    try {
                        long listenerKey = 56496839627L;
                        long cancelArgsKey = listenerKey ^ 0x2de066d1a024L;
                        PanelModel model = (PanelModel) ModelReflection.field(6436314563591283505L,
                                listenerKey).get(this);
                        Object[] cancelArgs = ModelReflection.args(cancelArgsKey);
                        Method cancelMethod = ModelReflection.method(6358157612082879042L, listenerKey);
                        try {
                            cancelMethod.invoke(model, cancelArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                });
                Object confirmTexts = ModelReflection.field(-5680395347525181119L, key).get(this);
                Object[] confirmTextArgs = ModelReflection.args(choice, confirmTextArgsKey);
                Method confirmTextGetter = ModelReflection.method(-5693388428520346721L, key);
                Object confirmText;
                try {
                    confirmText = confirmTextGetter.invoke(confirmTexts, confirmTextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] confirmButtonArgs = ModelReflection.args(confirmText, buttonKey);
                Method confirmButtonFactory = ModelReflection.method(-5627763559721657163L, key);
                JButton confirmButton;
                try {
                    confirmButton = (JButton) confirmButtonFactory.invoke(this, confirmButtonArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                confirmButton.addActionListener(event -> {
                    try {
                        long listenerKey = 76556242504590L;
                        Object[] confirmationArgs = ModelReflection.args(listenerKey ^ 0x4d27cc377e1dL, choice);
                        Method confirmationMethod = ModelReflection.method(-4000956985217161811L, listenerKey);
                        try {
                            confirmationMethod.invoke(this, confirmationArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                });
                horizontalGroup.addGroup(layout.createSequentialGroup().addComponent(cancelButton).addGap(JBUI.scale(16))
                        .addComponent(confirmButton));
                verticalGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cancelButton)
                        .addComponent(confirmButton));
            }
            panel.revalidate();
            panel.repaint();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private void showConfirmation(@Nullable long key, @Nullable Choice choice) {
        try {
            long valueArgsKey = key ^ 0x7577a8d56319L;
            long yesTextArgsKey = key ^ 0x4b0dcdab05d7L;
            long noTextArgsKey = key ^ 0x149cf2e0ed64L;
            long titleArgsKey = key ^ 0x65c405509400L;
            long messageArgsKey = key ^ 0x2a4707b71b0dL;
            long defaultYesArgsKey = key ^ 0x3af932966dc9L;
            long defaultNoArgsKey = key ^ 0x4797c33ea9a6L;
            long confirmArgsKey = key ^ 0x39d6d9626c88L;
            String[] flags = PanelBase.controlFlags();
            PanelModel model = (PanelModel) ModelReflection.field(-5257273664551400087L, key).get(this);
            Object[] confirmStringArgs = ModelReflection.args(valueArgsKey,
                    ModelReflection.field(-5257487290596932181L, key).get(null));
            Method confirmStringGetter = ModelReflection.method(-5190765152055860774L, key);
            Object confirmStringValue;
            try {
                confirmStringValue = confirmStringGetter.invoke(model, confirmStringArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String confirmString = (String) confirmStringValue;
            Object yesTexts = ModelReflection.field(-5303413390928452084L, key).get(this);
            Object[] yesTextArgs = ModelReflection.args(yesTextArgsKey, choice);
            Method yesTextGetter = ModelReflection.method(-5303360866759044264L, key);
            String yesText;
            try {
                yesText = (String) yesTextGetter.invoke(yesTexts, yesTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object noTexts = ModelReflection.field(-5303413390928452084L, key).get(this);
            Object[] noTextArgs = ModelReflection.args(noTextArgsKey, choice);
            Method noTextGetter = ModelReflection.method(-5303274691052463135L, key);
            String noText;
            try {
                noText = (String) noTextGetter.invoke(noTexts, noTextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object titleTexts = ModelReflection.field(-5303413390928452084L, key).get(this);
            Object[] titleArgs = ModelReflection.args(titleArgsKey, choice);
            Method titleGetter = ModelReflection.method(-5210470965644636161L, key);
            String title;
            try {
                title = (String) titleGetter.invoke(titleTexts, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object messageTexts = ModelReflection.field(-5303413390928452084L, key).get(this);
            Object[] messageArgs = ModelReflection.args(messageArgsKey, choice, confirmString);
            Method messageGetter = ModelReflection.method(-5210450472898040244L, key);
            String message;
            try {
                message = (String) messageGetter.invoke(messageTexts, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            MessageDialogBuilder.YesNo dialog = MessageDialogBuilder.yesNo(title, message);
            String primaryButton = yesText;
            if (flags != null && primaryButton == null) {
                Object defaultTexts = ModelReflection.field(-5303413390928452084L, key).get(this);
                Object[] defaultYesArgs = ModelReflection.args(choice, defaultYesArgsKey);
                Method defaultYesGetter = ModelReflection.method(-5210569685876364078L, key);
                try {
                    primaryButton = (String) defaultYesGetter.invoke(defaultTexts, defaultYesArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            MessageDialogBuilder.YesNo withYes = dialog.yesText(primaryButton);
            String secondaryButton = noText;
            if (flags != null && secondaryButton == null) {
                Object[] defaultNoArgs = ModelReflection.args(defaultNoArgsKey,
                        decode(1872072810 - (char) -17045, -1872072810 - -(char) -19855, (int) key), new Object[0]);
                Method bundleMessage = ModelReflection.method(-5408619765539562619L, key);
                try {
                    secondaryButton = (String) bundleMessage.invoke(null, defaultNoArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            try {
                MessageDialogBuilder.YesNo confirmDialog = withYes.noText(secondaryButton);
                if (key > 0L && confirmDialog.ask(this)) {
                    PanelModel confirmModel = (PanelModel) ModelReflection.field(-5257273664551400087L, key).get(this);
                    Object[] confirmArgs = ModelReflection.args(confirmArgsKey);
                    Method confirmMethod = ModelReflection.method(-5303800379078986856L, key);
                    try {
                        confirmMethod.invoke(confirmModel, confirmArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw unwrap(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
        return exception;
    }

    // Decodes an entry of the string table and caches it.
    private static String decode(int index, int seed, int key) {
        int slot = (index ^ key ^ 0x676c) & 0xffff;
        if (decodedStrings7[slot] == null) {
            char[] chars = encodedStrings7[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 28;
                    break;
                case 1:
                    shift = 54;
                    break;
                case 2:
                    shift = 210;
                    break;
                case 3:
                    shift = 91;
                    break;
                case 4:
                    shift = 41;
                    break;
                case 5:
                    shift = 163;
                    break;
                case 6:
                    shift = 111;
                    break;
                case 7:
                    shift = 197;
                    break;
                case 8:
                    shift = 134;
                    break;
                case 9:
                    shift = 180;
                    break;
                case 10:
                    shift = 1;
                    break;
                case 11:
                    shift = 230;
                    break;
                case 12:
                    shift = 235;
                    break;
                case 13:
                    shift = 89;
                    break;
                case 14:
                    shift = 84;
                    break;
                case 15:
                    shift = 240;
                    break;
                case 16:
                    shift = 125;
                    break;
                case 17:
                    shift = 100;
                    break;
                case 18:
                    shift = 8;
                    break;
                case 19:
                    shift = 30;
                    break;
                case 20:
                    shift = 166;
                    break;
                case 21:
                    shift = 208;
                    break;
                case 22:
                    shift = 249;
                    break;
                case 23:
                    shift = 72;
                    break;
                case 24:
                    shift = 56;
                    break;
                case 25:
                    shift = 12;
                    break;
                case 26:
                    shift = 226;
                    break;
                case 27:
                    shift = 107;
                    break;
                case 28:
                    shift = 233;
                    break;
                case 29:
                    shift = 177;
                    break;
                case 30:
                    shift = 55;
                    break;
                case 31:
                    shift = 39;
                    break;
                case 32:
                    shift = 128;
                    break;
                case 33:
                    shift = 153;
                    break;
                case 34:
                    shift = 165;
                    break;
                case 35:
                    shift = 133;
                    break;
                case 36:
                    shift = 145;
                    break;
                case 37:
                    shift = 11;
                    break;
                case 38:
                    shift = 155;
                    break;
                case 39:
                    shift = 250;
                    break;
                case 40:
                    shift = 214;
                    break;
                case 41:
                    shift = 196;
                    break;
                case 42:
                    shift = 6;
                    break;
                case 43:
                    shift = 120;
                    break;
                case 44:
                    shift = 95;
                    break;
                case 45:
                    shift = 211;
                    break;
                case 46:
                    shift = 216;
                    break;
                case 47:
                    shift = 23;
                    break;
                case 48:
                    shift = 81;
                    break;
                case 49:
                    shift = 189;
                    break;
                case 50:
                    shift = 99;
                    break;
                case 51:
                    shift = 94;
                    break;
                case 52:
                    shift = 31;
                    break;
                case 53:
                    shift = 98;
                    break;
                case 54:
                    shift = 3;
                    break;
                case 55:
                    shift = 247;
                    break;
                case 56:
                    shift = 149;
                    break;
                case 57:
                    shift = 204;
                    break;
                case 58:
                    shift = 32;
                    break;
                case 59:
                    shift = 209;
                    break;
                case 60:
                    shift = 219;
                    break;
                case 61:
                    shift = 144;
                    break;
                case 62:
                    shift = 117;
                    break;
                case 63:
                    shift = 101;
                    break;
                case 64:
                    shift = 195;
                    break;
                case 65:
                    shift = 37;
                    break;
                case 66:
                    shift = 169;
                    break;
                case 67:
                    shift = 112;
                    break;
                case 68:
                    shift = 59;
                    break;
                case 69:
                    shift = 168;
                    break;
                case 70:
                    shift = 130;
                    break;
                case 71:
                    shift = 85;
                    break;
                case 72:
                    shift = 10;
                    break;
                case 73:
                    shift = 63;
                    break;
                case 74:
                    shift = 190;
                    break;
                case 75:
                    shift = 62;
                    break;
                case 76:
                    shift = 0;
                    break;
                case 77:
                    shift = 244;
                    break;
                case 78:
                    shift = 203;
                    break;
                case 79:
                    shift = 80;
                    break;
                case 80:
                    shift = 45;
                    break;
                case 81:
                    shift = 218;
                    break;
                case 82:
                    shift = 14;
                    break;
                case 83:
                    shift = 181;
                    break;
                case 84:
                    shift = 158;
                    break;
                case 85:
                    shift = 69;
                    break;
                case 86:
                    shift = 106;
                    break;
                case 87:
                    shift = 223;
                    break;
                case 88:
                    shift = 146;
                    break;
                case 89:
                    shift = 254;
                    break;
                case 90:
                    shift = 236;
                    break;
                case 91:
                    shift = 93;
                    break;
                case 92:
                    shift = 92;
                    break;
                case 93:
                    shift = 44;
                    break;
                case 94:
                    shift = 61;
                    break;
                case 95:
                    shift = 187;
                    break;
                case 96:
                    shift = 124;
                    break;
                case 97:
                    shift = 110;
                    break;
                case 98:
                    shift = 103;
                    break;
                case 99:
                    shift = 147;
                    break;
                case 100:
                    shift = 222;
                    break;
                case 101:
                    shift = 9;
                    break;
                case 102:
                    shift = 15;
                    break;
                case 103:
                    shift = 201;
                    break;
                case 104:
                    shift = 185;
                    break;
                case 105:
                    shift = 229;
                    break;
                case 106:
                    shift = 58;
                    break;
                case 107:
                    shift = 34;
                    break;
                case 108:
                    shift = 199;
                    break;
                case 109:
                    shift = 35;
                    break;
                case 110:
                    shift = 221;
                    break;
                case 111:
                    shift = 178;
                    break;
                case 112:
                    shift = 38;
                    break;
                case 113:
                    shift = 108;
                    break;
                case 114:
                    shift = 88;
                    break;
                case 115:
                    shift = 126;
                    break;
                case 116:
                    shift = 193;
                    break;
                case 117:
                    shift = 40;
                    break;
                case 118:
                    shift = 131;
                    break;
                case 119:
                    shift = 127;
                    break;
                case 120:
                    shift = 109;
                    break;
                case 121:
                    shift = 60;
                    break;
                case 122:
                    shift = 78;
                    break;
                case 123:
                    shift = 51;
                    break;
                case 124:
                    shift = 87;
                    break;
                case 125:
                    shift = 121;
                    break;
                case 126:
                    shift = 174;
                    break;
                case 127:
                    shift = 139;
                    break;
                case 128:
                    shift = 17;
                    break;
                case 129:
                    shift = 33;
                    break;
                case 130:
                    shift = 119;
                    break;
                case 131:
                    shift = 176;
                    break;
                case 132:
                    shift = 245;
                    break;
                case 133:
                    shift = 47;
                    break;
                case 134:
                    shift = 18;
                    break;
                case 135:
                    shift = 167;
                    break;
                case 136:
                    shift = 53;
                    break;
                case 137:
                    shift = 13;
                    break;
                case 138:
                    shift = 66;
                    break;
                case 139:
                    shift = 182;
                    break;
                case 140:
                    shift = 46;
                    break;
                case 141:
                    shift = 135;
                    break;
                case 142:
                    shift = 173;
                    break;
                case 143:
                    shift = 232;
                    break;
                case 144:
                    shift = 42;
                    break;
                case 145:
                    shift = 136;
                    break;
                case 146:
                    shift = 228;
                    break;
                case 147:
                    shift = 246;
                    break;
                case 148:
                    shift = 52;
                    break;
                case 149:
                    shift = 114;
                    break;
                case 150:
                    shift = 162;
                    break;
                case 151:
                    shift = 19;
                    break;
                case 152:
                    shift = 170;
                    break;
                case 153:
                    shift = 215;
                    break;
                case 154:
                    shift = 75;
                    break;
                case 155:
                    shift = 5;
                    break;
                case 156:
                    shift = 164;
                    break;
                case 157:
                    shift = 21;
                    break;
                case 158:
                    shift = 207;
                    break;
                case 159:
                    shift = 29;
                    break;
                case 160:
                    shift = 43;
                    break;
                case 161:
                    shift = 225;
                    break;
                case 162:
                    shift = 200;
                    break;
                case 163:
                    shift = 205;
                    break;
                case 164:
                    shift = 248;
                    break;
                case 165:
                    shift = 7;
                    break;
                case 166:
                    shift = 25;
                    break;
                case 167:
                    shift = 26;
                    break;
                case 168:
                    shift = 104;
                    break;
                case 169:
                    shift = 82;
                    break;
                case 170:
                    shift = 213;
                    break;
                case 171:
                    shift = 239;
                    break;
                case 172:
                    shift = 140;
                    break;
                case 173:
                    shift = 118;
                    break;
                case 174:
                    shift = 24;
                    break;
                case 175:
                    shift = 179;
                    break;
                case 176:
                    shift = 4;
                    break;
                case 177:
                    shift = 234;
                    break;
                case 178:
                    shift = 137;
                    break;
                case 179:
                    shift = 175;
                    break;
                case 180:
                    shift = 57;
                    break;
                case 181:
                    shift = 217;
                    break;
                case 182:
                    shift = 152;
                    break;
                case 183:
                    shift = 160;
                    break;
                case 184:
                    shift = 16;
                    break;
                case 185:
                    shift = 142;
                    break;
                case 186:
                    shift = 186;
                    break;
                case 187:
                    shift = 183;
                    break;
                case 188:
                    shift = 231;
                    break;
                case 189:
                    shift = 184;
                    break;
                case 190:
                    shift = 141;
                    break;
                case 191:
                    shift = 192;
                    break;
                case 192:
                    shift = 156;
                    break;
                case 193:
                    shift = 202;
                    break;
                case 194:
                    shift = 188;
                    break;
                case 195:
                    shift = 150;
                    break;
                case 196:
                    shift = 227;
                    break;
                case 197:
                    shift = 237;
                    break;
                case 198:
                    shift = 71;
                    break;
                case 199:
                    shift = 198;
                    break;
                case 200:
                    shift = 65;
                    break;
                case 201:
                    shift = 194;
                    break;
                case 202:
                    shift = 68;
                    break;
                case 203:
                    shift = 102;
                    break;
                case 204:
                    shift = 90;
                    break;
                case 205:
                    shift = 86;
                    break;
                case 206:
                    shift = 50;
                    break;
                case 207:
                    shift = 151;
                    break;
                case 208:
                    shift = 129;
                    break;
                case 209:
                    shift = 154;
                    break;
                case 210:
                    shift = 148;
                    break;
                case 211:
                    shift = 243;
                    break;
                case 212:
                    shift = 253;
                    break;
                case 213:
                    shift = 36;
                    break;
                case 214:
                    shift = 212;
                    break;
                case 215:
                    shift = 70;
                    break;
                case 216:
                    shift = 252;
                    break;
                case 217:
                    shift = 77;
                    break;
                case 218:
                    shift = 171;
                    break;
                case 219:
                    shift = 251;
                    break;
                case 220:
                    shift = 49;
                    break;
                case 221:
                    shift = 191;
                    break;
                case 222:
                    shift = 27;
                    break;
                case 223:
                    shift = 113;
                    break;
                case 224:
                    shift = 79;
                    break;
                case 225:
                    shift = 48;
                    break;
                case 226:
                    shift = 64;
                    break;
                case 227:
                    shift = 242;
                    break;
                case 228:
                    shift = 116;
                    break;
                case 229:
                    shift = 115;
                    break;
                case 230:
                    shift = 172;
                    break;
                case 231:
                    shift = 97;
                    break;
                case 232:
                    shift = 241;
                    break;
                case 233:
                    shift = 67;
                    break;
                case 234:
                    shift = 159;
                    break;
                case 235:
                    shift = 238;
                    break;
                case 236:
                    shift = 206;
                    break;
                case 237:
                    shift = 2;
                    break;
                case 238:
                    shift = 22;
                    break;
                case 239:
                    shift = 74;
                    break;
                case 240:
                    shift = 224;
                    break;
                case 241:
                    shift = 157;
                    break;
                case 242:
                    shift = 132;
                    break;
                case 243:
                    shift = 123;
                    break;
                case 244:
                    shift = 138;
                    break;
                case 245:
                    shift = 255;
                    break;
                case 246:
                    shift = 96;
                    break;
                case 247:
                    shift = 161;
                    break;
                case 248:
                    shift = 73;
                    break;
                case 249:
                    shift = 122;
                    break;
                case 250:
                    shift = 105;
                    break;
                case 251:
                    shift = 143;
                    break;
                case 252:
                    shift = 20;
                    break;
                case 253:
                    shift = 220;
                    break;
                case 254:
                    shift = 83;
                    break;
                default:
                    shift = 76;
                    break;
            }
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
                char current = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            decodedStrings7[slot] = new String(chars).intern();
        }
        return decodedStrings7[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
