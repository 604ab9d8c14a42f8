package com.intellij.ide.dialog;

import com.intellij.ide.remote.session.RemoteSession;
import com.intellij.ide.license.ui.ToolbarHolder;
import com.intellij.ide.statistics.events.ActionRequest;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;
import com.jetbrains.codeWithMe.model.ModelReflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AccessDialog extends DialogWrapper
{
    private final RemoteSession          model;
    private final Backend                backend;
    private final ContextHolder contextHolder;

    // Encrypted string table and the lazily filled cache of decrypted entries
    private static final String[] ENCODED_STRINGS;
    private static final String[] DECODED_STRINGS;

    static {
        String[] strings = new String[13];
        int count = 0;
        String source = "";
        int sourceLength = source.length();
        char chunkLength = '!';
        int position = -1;
        int key = 94;
        int phase = -1;
        while (true) {
            position++;
            String chunk = source.substring(position, position + chunkLength);
            char[] chars = chunk.toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 15;
                        break;
                    case 1:
                        mask = 94;
                        break;
                    case 2:
                        mask = 41;
                        break;
                    case 3:
                        mask = 30;
                        break;
                    case 4:
                        mask = 78;
                        break;
                    case 5:
                        mask = 28;
                        break;
                    default:
                        mask = 2;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < sourceLength) {
                // each further chunk is prefixed by its length
                chunkLength = source.charAt(position);
                continue;
            }
            if (phase == 0) {
                break;
            }
            // switch to the second encoded segment, which uses another key
            source = "";
            sourceLength = source.length();
            chunkLength = '\u0010';
            position = -1;
            key = 65;
            phase = 0;
        }
        ENCODED_STRINGS = strings;
        DECODED_STRINGS = new String[13];
    }

    AccessDialog(long k, RemoteSession model, Backend backend) {
        this(model, k ^ 0x6553ca4e6310L, backend, new RemoteModelProxy(k ^ 0x72ffb9a89c0bL, backend));
    }

    AccessDialog(RemoteSession model, long k, Backend backend, ContextHolder contextHolder) {
        super(true);
        long stateKey = k ^ 0x5aec0341295cL;
        long titleKey = k ^ 0x3fdd25171bdL;
        try {
            Object[] args = ModelReflection.packArgs(stateKey);
            Object state = invokeUnwrapped(ModelReflection.findMethod(7853360168103579353L, k), null, args);
            args = ModelReflection.noArgs();
            boolean active = (Boolean) invokeUnwrapped(ModelReflection.findMethod(8064626052168582538L, k), state, args);
            String title;
            if (active) {
                args = ModelReflection.packArgs(titleKey,
                        decryptString(2130411780 - 12954, 2130411780 - 8052, (int) k), new Object[0]);
                title = (String) invokeUnwrapped(ModelReflection.findMethod(7848644473791988638L, k), null, args);
            } else {
                args = ModelReflection.packArgs(titleKey,
                        decryptString(2130411780 - 12953, 2130411780 - 1044, (int) k), new Object[0]);
                title = (String) invokeUnwrapped(ModelReflection.findMethod(7848644473791988638L, k), null, args);
            }
            setTitle(title);

            this.model = model;
            this.backend = backend;
            this.contextHolder = contextHolder;
            getCancelAction().setEnabled(false);

            args = ModelReflection.noArgs();
            invokeUnwrapped(ModelReflection.findMethod(8064562087305881042L, k), this, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void init() {
        try {
            long k = 37919488956312L;
            long listenerKey = k ^ 0x3d4ae89bee54L;

            super.init();

            Object target = ModelReflection.findField(6195394509450805569L, k).get(this);
            Object[] args = ModelReflection.packArgs(listenerKey,
                    ModelReflection.findField(6196433489208828362L, k).get(null),
                    (Consumer<Boolean>) this::updateOkButton);
            invokeUnwrapped(ModelReflection.findMethod(6192504986898466036L, k), target, args);

            getButton(getCancelAction()).setVisible(false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void show() {
        try {
            long k = 48291244452227L;

            Object[] args = ModelReflection.packArgs(ModelReflection.findField(-6059831866821684420L, k).get(this),
                    k ^ 0x2dcce2e8221fL);
            invokeUnwrapped(ModelReflection.findMethod(-6060229975124819879L, k), null, args);

            super.show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    @Override
    protected Border createContentPaneBorder() {
        return null;
    }

    @Override
    public void doCancelAction() {
        try {
            long k = 19885957019946L;
            Object[] args = ModelReflection.packArgs(k ^ 0x5271767750fdL, 1);
            invokeUnwrapped(ModelReflection.findMethod(8881888516134644491L, k), this, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void doOKAction() {
        try {
            long k = 87188499996330L;
            Object[] args = ModelReflection.packArgs(k ^ 0xf2b5e82377dL, 0);
            invokeUnwrapped(ModelReflection.findMethod(2072381326851755147L, k), this, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    @Override
    protected JPanel createSouthPanel(@NotNull List<? extends JButton> leftButtons,
                                      @NotNull List<? extends JButton> rightButtons,
                                      boolean addHelpToLeftSide) {
        try {
            long k = 57946641576391L;
            long panelKey = k ^ 0x1aa15079290dL;
            long buttonPanelKey = k ^ 0x1842cf4b8524L;

            boolean checkBoth = NotificationUtil.assertUnique();
            List<? extends JButton> checked = leftButtons;
            if (checkBoth) {
                if (checked == null) {
                    Object[] args = ModelReflection.packArgs(0);
                    invokeUnwrapped(ModelReflection.findMethod(-5501824962406691687L, k), null, args);
                }
                checked = rightButtons;
            }
            if (checked == null) {
                Object[] args = ModelReflection.packArgs(1);
                invokeUnwrapped(ModelReflection.findMethod(-5501824962406691687L, k), null, args);
            }

            JPanel rwSouth = super.createSouthPanel(leftButtons, rightButtons, addHelpToLeftSide);

            JBBox roSouth = JBBox.createHorizontalBox();

            Object[] args = ModelReflection.packArgs(panelKey);
            JComponent mainPanel = (JComponent) invokeUnwrapped(
                    ModelReflection.findMethod(-5501743446005284498L, k), this, args);
            roSouth.add(mainPanel);

            roSouth.add(Box.createHorizontalStrut(20));

            args = ModelReflection.noArgs();
            Iterator<?> iterator = (Iterator<?>) invokeUnwrapped(
                    ModelReflection.findMethod(-5718154003803368031L, k), rightButtons, args);

            while (true) {
                args = ModelReflection.noArgs();
                boolean hasNext = (Boolean) invokeUnwrapped(
                        ModelReflection.findMethod(-5720830940180050322L, k), iterator, args);
                if (hasNext) {
                    args = ModelReflection.noArgs();
                    JButton button = (JButton) invokeUnwrapped(
                            ModelReflection.findMethod(-5720751421131339016L, k), iterator, args);
                    roSouth.add(button);
                    if (!checkBoth) {
                        break;
                    }
                    continue;
                }

                rwSouth.removeAll();
                rwSouth.add(
                        new ButtonPanel(
                                buttonPanelKey,
                                (RemoteSession) ModelReflection.findField(-5501885042438215906L, k).get(this)
                        ), decryptString(-1057210620 - -21283, -1057210620 - -23533, (int) k));

                rwSouth.add(roSouth, decryptString(-1057210620 - -21282, 1057210620 - (char) -27846, (int) k));
                rwSouth.setBorder(createDefaultBorder());
                break;
            }

            if (rwSouth == null) {
                args = ModelReflection.packArgs(2);
                invokeUnwrapped(ModelReflection.findMethod(-5501824962406691687L, k), null, args);
            }
            return rwSouth;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    @Override
    protected JComponent createCenterPanel() {
        try {
            long k = 26964879704556L;
            Object[] args = ModelReflection.packArgs(k ^ 0xf66d5f80290L,
                    ModelReflection.findField(-8967145687850395851L, k).get(this),
                    ModelReflection.findField(-8968896204122653869L, k).get(this),
                    ModelReflection.findField(-8969965181065839120L, k).get(this));
            return (JPanel) invokeUnwrapped(ModelReflection.findMethod(-8969858418483456841L, k), null, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private JComponent createMainPanel(long k) {
        try {
            long contextKey = k ^ 0x53e257c44e40L;
            long supplierKey = k ^ 0x4f81e6cd0c44L;
            long holderKey = k ^ 0x4836a094e065L;
            long listenerKey = k ^ 0x369a5c9b588dL;

            Object source = ModelReflection.findField(-7302452564864905709L, k).get(this);
            Object[] args = ModelReflection.packArgs(contextKey,
                    ModelReflection.findField(-7301197338006384170L, k).get(null));
            ActionContext context = (ActionContext) invokeUnwrapped(
                    ModelReflection.findMethod(-7300453685641163645L, k), source, args);

            args = ModelReflection.packArgs(supplierKey,
                    ModelReflection.findField(-7301125174012408400L, k).get(null),
                    (Supplier<Runnable>) this::createRefreshTask);
            invokeUnwrapped(ModelReflection.findMethod(-7301049129132253517L, k), context, args);

            args = ModelReflection.packArgs(holderKey, context);
            ToolbarHolder holder = (ToolbarHolder) invokeUnwrapped(
                    ModelReflection.findMethod(-7301033225598922862L, k), null, args);

            args = ModelReflection.packArgs((Runnable) this::reportState, listenerKey);
            invokeUnwrapped(ModelReflection.findMethod(-7300937459391742435L, k), holder, args);

            return holder;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void handleClose(long k, int exitCode) {
        try {
            long lookupKey = k ^ 0x3d97be51ff5dL;
            long confirmKey = k ^ 0x4536c5135822L;
            long checkKey = k ^ 0x3fdee5ade5edL;
            long dispatchKey = k ^ 0x1958afc26b86L;
            long fallbackKey = k ^ 0x1418dcb9bff2L;
            long finishKey = k ^ 0x25c3b6e10ad1L;

            boolean dispatch = NotificationUtil.isSuppressed();
            if (!dispatch) {
                Object state = ModelReflection.findField(3149445921184677646L, k).get(this);
                Object[] args = ModelReflection.packArgs(lookupKey,
                        ModelReflection.findField(3148373987853803397L, k).get(null));
                dispatch = (Boolean) invokeUnwrapped(ModelReflection.findMethod(3148854484965227934L, k), state, args);
            }

            if (!dispatch) {
                Object[] args = ModelReflection.packArgs(confirmKey,
                        ModelReflection.findField(3148944723623334760L, k).get(this), getRootPane());
                boolean confirmed = (Boolean) invokeUnwrapped(
                        ModelReflection.findMethod(3148785134372173722L, k), null, args);
                if (!confirmed) {
                    return;
                }

                Backend current = (Backend) ModelReflection.findField(3148944723623334760L, k).get(this);
                if (k > 0L) {
                    args = ModelReflection.packArgs(checkKey);
                    dispatch = (Boolean) invokeUnwrapped(
                            ModelReflection.findMethod(3149319006678886828L, k), current, args);
                    if (!dispatch) {
                        current = (Backend) ModelReflection.findField(3148944723623334760L, k).get(this);
                        args = ModelReflection.packArgs(current,
                                ModelReflection.findField(2901645092804764943L, k).get(null), fallbackKey);
                        invokeUnwrapped(ModelReflection.findMethod(3148586411390034891L, k), null, args);
                    }
                }
            }

            if (dispatch) {
                Object currentBackend = ModelReflection.findField(3148944723623334760L, k).get(this);
                Object target = ModelReflection.findField(2901645092804764943L, k).get(null);
                Object state = ModelReflection.findField(3149445921184677646L, k).get(this);
                Object[] args = ModelReflection.packArgs(lookupKey,
                        ModelReflection.findField(3148364848858673537L, k).get(null));
                Object request = invokeUnwrapped(ModelReflection.findMethod(3148854484965227934L, k), state, args);
                args = ModelReflection.packArgs(currentBackend, target, dispatchKey, (ActionRequest) request);
                invokeUnwrapped(ModelReflection.findMethod(3148702500965648206L, k), null, args);
            }

            Object[] args = ModelReflection.packArgs(ModelReflection.findField(3148944723623334760L, k).get(this),
                    finishKey);
            invokeUnwrapped(ModelReflection.findMethod(3149030968765390983L, k), null, args);

            this.close(exitCode);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void reportState() {
        try {
            long k = 1696433614931L;
            long targetKey = k ^ 0x7308786b9e76L;
            long valueKey = k ^ 0x5728fef45067L;
            long reportKey = k ^ 0x7bb8b8e0059dL;

            Object[] args = ModelReflection.packArgs(targetKey);
            Object target = invokeUnwrapped(ModelReflection.findMethod(-5638317784727848727L, k), null, args);

            Object kind = ModelReflection.findField(-5638234900178879349L, k).get(null);
            args = ModelReflection.packArgs(ModelReflection.findField(-5606605994978089334L, k).get(this), valueKey);
            Object value = invokeUnwrapped(ModelReflection.findMethod(-5604871637721992683L, k), null, args);

            args = ModelReflection.packArgs(kind, value, reportKey);
            invokeUnwrapped(ModelReflection.findMethod(-5604840042254855594L, k), target, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private Runnable createRefreshTask()
    {
        return this::refresh;
    }

    private void refresh()
    {
        try {
            long k = 84482272583598L;
            Object[] args = ModelReflection.packArgs(k ^ 0xcb176c8f679L, 0);
            invokeUnwrapped(ModelReflection.findMethod(-2466125089537782385L, k), this, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void updateOkButton(Boolean activated) {
        try {
            long k = 53565664244060L;
            long checkKey = k ^ 0x4f0e26de7d66L;
            long messageKey = k ^ 0x7fa716c9ad69L;
            long textKey = k ^ 0x47ca1e418491L;

            boolean suppressed = NotificationUtil.isSuppressed();
            boolean useMessage = activated;
            if (!suppressed && !useMessage) {
                Backend current = (Backend) ModelReflection.findField(-5532605784583877661L, k).get(this);
                Object[] args = ModelReflection.packArgs(checkKey);
                useMessage = (Boolean) invokeUnwrapped(
                        ModelReflection.findMethod(-5530472965859659481L, k), current, args);
            }

            String text;
            if (useMessage) {
                Object[] args = ModelReflection.packArgs(messageKey,
                        decryptString(-1167833700 + -(char) -19742, 1167833700 + (char) -31123, (int) k),
                        new Object[0]);
                text = (String) invokeUnwrapped(ModelReflection.findMethod(-5746732992816177334L, k), null, args);
            } else {
                Backend current = (Backend) ModelReflection.findField(-5532605784583877661L, k).get(this);
                Object[] args = ModelReflection.packArgs(current, textKey);
                text = (String) invokeUnwrapped(ModelReflection.findMethod(-5530523150369364419L, k), null, args);
            }
            this.setOKButtonText(text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void failWithFormattedMessage(int index) {
        long k = 88361525287266L;

        boolean suppressed = NotificationUtil.isSuppressed();

        String format;
        if (index == 2) {
            format = decryptString(1163115180 - 38, 1163115180 - 4851, (int) k);
        } else {
            format = decryptString(1163115180 - 39, -1163115180 - 16306, (int) k);
        }

        int size;
        if (suppressed) {
            size = index;
        } else {
            size = index == 2 ? 2 : 3;
        }

        Object[] args = new Object[size];

        if (!suppressed) {
            switch (index) {
                case 1:
                    args[0] = decryptString(1163115180 - 36, 1163115180 - 11097, (int) k);
                    break;
                case 2:
                    args[0] = decryptString(1163115180 - 35, 1163115180 - 4265, (int) k);
                    break;
                default:
                    args[0] = decryptString(1163115180 - 37, -1163115180 - -14979, (int) k);
                    break;
            }
        }

        if (index != 2) {
            args[1] = decryptString(1163115180 - 34, 1163115180 + 15080, (int) k);
            if (suppressed) {
                args[1] = decryptString(1163115180 - 33, 1163115180 + 12078, (int) k);
            }
        } else {
            args[1] = decryptString(1163115180 - 33, 1163115180 + 12078, (int) k);
        }

        if (index != 2) {
            args[2] = decryptString(1163115180 - 32, 1163115180 + 13397, (int) k);
        }

        String message = String.format(format, args);
        RuntimeException exception;
        if (index == 2) {
            exception = new IllegalStateException(message);
        } else {
            exception = new IllegalArgumentException(message);
        }
        throw exception;
    }

    private static String decryptString(int fileId, int seed, int key) {
        int index = (fileId ^ key ^ 0x23e2) & 0xFFFF;
        if (DECODED_STRINGS[index] == null) {
            char[] chars = ENCODED_STRINGS[index].toCharArray();
            int offset;
            switch (chars[0] & 0xFF) {
                case 0:
                    offset = 232;
                    break;
                case 1:
                    offset = 35;
                    break;
                case 2:
                    offset = 26;
                    break;
                case 3:
                    offset = 104;
                    break;
                case 4:
                    offset = 21;
                    break;
                case 5:
                    offset = 36;
                    break;
                case 6:
                    offset = 162;
                    break;
                case 7:
                    offset = 147;
                    break;
                case 8:
                    offset = 79;
                    break;
                case 9:
                    offset = 85;
                    break;
                case 10:
                    offset = 121;
                    break;
                case 11:
                    offset = 233;
                    break;
                case 12:
                    offset = 185;
                    break;
                case 13:
                    offset = 30;
                    break;
                case 14:
                    offset = 187;
                    break;
                case 15:
                    offset = 214;
                    break;
                case 16:
                    offset = 231;
                    break;
                case 17:
                    offset = 72;
                    break;
                case 18:
                    offset = 177;
                    break;
                case 19:
                    offset = 64;
                    break;
                case 20:
                    offset = 107;
                    break;
                case 21:
                    offset = 32;
                    break;
                case 22:
                    offset = 99;
                    break;
                case 23:
                    offset = 176;
                    break;
                case 24:
                    offset = 207;
                    break;
                case 25:
                    offset = 130;
                    break;
                case 26:
                    offset = 251;
                    break;
                case 27:
                    offset = 58;
                    break;
                case 28:
                    offset = 59;
                    break;
                case 29:
                    offset = 189;
                    break;
                case 30:
                    offset = 10;
                    break;
                case 31:
                    offset = 152;
                    break;
                case 32:
                    offset = 252;
                    break;
                case 33:
                    offset = 89;
                    break;
                case 34:
                    offset = 163;
                    break;
                case 35:
                    offset = 146;
                    break;
                case 36:
                    offset = 140;
                    break;
                case 37:
                    offset = 191;
                    break;
                case 38:
                    offset = 165;
                    break;
                case 39:
                    offset = 178;
                    break;
                case 40:
                    offset = 167;
                    break;
                case 41:
                    offset = 224;
                    break;
                case 42:
                    offset = 83;
                    break;
                case 43:
                    offset = 43;
                    break;
                case 44:
                    offset = 246;
                    break;
                case 45:
                    offset = 34;
                    break;
                case 46:
                    offset = 1;
                    break;
                case 47:
                    offset = 115;
                    break;
                case 48:
                    offset = 153;
                    break;
                case 49:
                    offset = 200;
                    break;
                case 50:
                    offset = 230;
                    break;
                case 51:
                    offset = 24;
                    break;
                case 52:
                    offset = 206;
                    break;
                case 53:
                    offset = 128;
                    break;
                case 54:
                    offset = 125;
                    break;
                case 55:
                    offset = 70;
                    break;
                case 56:
                    offset = 145;
                    break;
                case 57:
                    offset = 141;
                    break;
                case 58:
                    offset = 103;
                    break;
                case 59:
                    offset = 166;
                    break;
                case 60:
                    offset = 63;
                    break;
                case 61:
                    offset = 74;
                    break;
                case 62:
                    offset = 209;
                    break;
                case 63:
                    offset = 38;
                    break;
                case 64:
                    offset = 18;
                    break;
                case 65:
                    offset = 135;
                    break;
                case 66:
                    offset = 49;
                    break;
                case 67:
                    offset = 202;
                    break;
                case 68:
                    offset = 33;
                    break;
                case 69:
                    offset = 186;
                    break;
                case 70:
                    offset = 7;
                    break;
                case 71:
                    offset = 217;
                    break;
                case 72:
                    offset = 92;
                    break;
                case 73:
                    offset = 55;
                    break;
                case 74:
                    offset = 157;
                    break;
                case 75:
                    offset = 84;
                    break;
                case 76:
                    offset = 88;
                    break;
                case 77:
                    offset = 77;
                    break;
                case 78:
                    offset = 150;
                    break;
                case 79:
                    offset = 111;
                    break;
                case 80:
                    offset = 123;
                    break;
                case 81:
                    offset = 14;
                    break;
                case 82:
                    offset = 226;
                    break;
                case 83:
                    offset = 192;
                    break;
                case 84:
                    offset = 129;
                    break;
                case 85:
                    offset = 229;
                    break;
                case 86:
                    offset = 5;
                    break;
                case 87:
                    offset = 213;
                    break;
                case 88:
                    offset = 109;
                    break;
                case 89:
                    offset = 204;
                    break;
                case 90:
                    offset = 170;
                    break;
                case 91:
                    offset = 102;
                    break;
                case 92:
                    offset = 20;
                    break;
                case 93:
                    offset = 96;
                    break;
                case 94:
                    offset = 151;
                    break;
                case 95:
                    offset = 6;
                    break;
                case 96:
                    offset = 119;
                    break;
                case 97:
                    offset = 175;
                    break;
                case 98:
                    offset = 40;
                    break;
                case 99:
                    offset = 174;
                    break;
                case 100:
                    offset = 4;
                    break;
                case 101:
                    offset = 91;
                    break;
                case 102:
                    offset = 244;
                    break;
                case 103:
                    offset = 248;
                    break;
                case 104:
                    offset = 39;
                    break;
                case 105:
                    offset = 137;
                    break;
                case 106:
                    offset = 138;
                    break;
                case 107:
                    offset = 42;
                    break;
                case 108:
                    offset = 220;
                    break;
                case 109:
                    offset = 143;
                    break;
                case 110:
                    offset = 240;
                    break;
                case 111:
                    offset = 197;
                    break;
                case 112:
                    offset = 184;
                    break;
                case 113:
                    offset = 94;
                    break;
                case 114:
                    offset = 215;
                    break;
                case 115:
                    offset = 16;
                    break;
                case 116:
                    offset = 142;
                    break;
                case 117:
                    offset = 203;
                    break;
                case 118:
                    offset = 114;
                    break;
                case 119:
                    offset = 134;
                    break;
                case 120:
                    offset = 117;
                    break;
                case 121:
                    offset = 182;
                    break;
                case 122:
                    offset = 82;
                    break;
                case 123:
                    offset = 28;
                    break;
                case 124:
                    offset = 22;
                    break;
                case 125:
                    offset = 132;
                    break;
                case 126:
                    offset = 155;
                    break;
                case 127:
                    offset = 116;
                    break;
                case 128:
                    offset = 158;
                    break;
                case 129:
                    offset = 159;
                    break;
                case 130:
                    offset = 195;
                    break;
                case 131:
                    offset = 181;
                    break;
                case 132:
                    offset = 68;
                    break;
                case 133:
                    offset = 239;
                    break;
                case 134:
                    offset = 254;
                    break;
                case 135:
                    offset = 243;
                    break;
                case 136:
                    offset = 66;
                    break;
                case 137:
                    offset = 51;
                    break;
                case 138:
                    offset = 17;
                    break;
                case 139:
                    offset = 249;
                    break;
                case 140:
                    offset = 133;
                    break;
                case 141:
                    offset = 80;
                    break;
                case 142:
                    offset = 245;
                    break;
                case 143:
                    offset = 76;
                    break;
                case 144:
                    offset = 122;
                    break;
                case 145:
                    offset = 101;
                    break;
                case 146:
                    offset = 90;
                    break;
                case 147:
                    offset = 87;
                    break;
                case 148:
                    offset = 255;
                    break;
                case 149:
                    offset = 0;
                    break;
                case 150:
                    offset = 29;
                    break;
                case 151:
                    offset = 179;
                    break;
                case 152:
                    offset = 253;
                    break;
                case 153:
                    offset = 15;
                    break;
                case 154:
                    offset = 2;
                    break;
                case 155:
                    offset = 105;
                    break;
                case 156:
                    offset = 173;
                    break;
                case 157:
                    offset = 71;
                    break;
                case 158:
                    offset = 154;
                    break;
                case 159:
                    offset = 27;
                    break;
                case 160:
                    offset = 225;
                    break;
                case 161:
                    offset = 193;
                    break;
                case 162:
                    offset = 75;
                    break;
                case 163:
                    offset = 228;
                    break;
                case 164:
                    offset = 67;
                    break;
                case 165:
                    offset = 183;
                    break;
                case 166:
                    offset = 180;
                    break;
                case 167:
                    offset = 222;
                    break;
                case 168:
                    offset = 127;
                    break;
                case 169:
                    offset = 242;
                    break;
                case 170:
                    offset = 12;
                    break;
                case 171:
                    offset = 212;
                    break;
                case 172:
                    offset = 205;
                    break;
                case 173:
                    offset = 8;
                    break;
                case 174:
                    offset = 236;
                    break;
                case 175:
                    offset = 62;
                    break;
                case 176:
                    offset = 144;
                    break;
                case 177:
                    offset = 149;
                    break;
                case 178:
                    offset = 13;
                    break;
                case 179:
                    offset = 48;
                    break;
                case 180:
                    offset = 60;
                    break;
                case 181:
                    offset = 211;
                    break;
                case 182:
                    offset = 78;
                    break;
                case 183:
                    offset = 168;
                    break;
                case 184:
                    offset = 247;
                    break;
                case 185:
                    offset = 171;
                    break;
                case 186:
                    offset = 93;
                    break;
                case 187:
                    offset = 136;
                    break;
                case 188:
                    offset = 3;
                    break;
                case 189:
                    offset = 172;
                    break;
                case 190:
                    offset = 126;
                    break;
                case 191:
                    offset = 156;
                    break;
                case 192:
                    offset = 86;
                    break;
                case 193:
                    offset = 50;
                    break;
                case 194:
                    offset = 219;
                    break;
                case 195:
                    offset = 41;
                    break;
                case 196:
                    offset = 46;
                    break;
                case 197:
                    offset = 9;
                    break;
                case 198:
                    offset = 190;
                    break;
                case 199:
                    offset = 100;
                    break;
                case 200:
                    offset = 221;
                    break;
                case 201:
                    offset = 54;
                    break;
                case 202:
                    offset = 69;
                    break;
                case 203:
                    offset = 98;
                    break;
                case 204:
                    offset = 223;
                    break;
                case 205:
                    offset = 216;
                    break;
                case 206:
                    offset = 57;
                    break;
                case 207:
                    offset = 188;
                    break;
                case 208:
                    offset = 234;
                    break;
                case 209:
                    offset = 113;
                    break;
                case 210:
                    offset = 235;
                    break;
                case 211:
                    offset = 218;
                    break;
                case 212:
                    offset = 238;
                    break;
                case 213:
                    offset = 110;
                    break;
                case 214:
                    offset = 47;
                    break;
                case 215:
                    offset = 106;
                    break;
                case 216:
                    offset = 53;
                    break;
                case 217:
                    offset = 148;
                    break;
                case 218:
                    offset = 52;
                    break;
                case 219:
                    offset = 97;
                    break;
                case 220:
                    offset = 45;
                    break;
                case 221:
                    offset = 160;
                    break;
                case 222:
                    offset = 227;
                    break;
                case 223:
                    offset = 198;
                    break;
                case 224:
                    offset = 201;
                    break;
                case 225:
                    offset = 169;
                    break;
                case 226:
                    offset = 196;
                    break;
                case 227:
                    offset = 31;
                    break;
                case 228:
                    offset = 120;
                    break;
                case 229:
                    offset = 11;
                    break;
                case 230:
                    offset = 139;
                    break;
                case 231:
                    offset = 73;
                    break;
                case 232:
                    offset = 81;
                    break;
                case 233:
                    offset = 19;
                    break;
                case 234:
                    offset = 112;
                    break;
                case 235:
                    offset = 124;
                    break;
                case 236:
                    offset = 61;
                    break;
                case 237:
                    offset = 95;
                    break;
                case 238:
                    offset = 131;
                    break;
                case 239:
                    offset = 65;
                    break;
                case 240:
                    offset = 56;
                    break;
                case 241:
                    offset = 108;
                    break;
                case 242:
                    offset = 208;
                    break;
                case 243:
                    offset = 118;
                    break;
                case 244:
                    offset = 199;
                    break;
                case 245:
                    offset = 161;
                    break;
                case 246:
                    offset = 164;
                    break;
                case 247:
                    offset = 210;
                    break;
                case 248:
                    offset = 241;
                    break;
                case 249:
                    offset = 194;
                    break;
                case 250:
                    offset = 250;
                    break;
                case 251:
                    offset = 23;
                    break;
                case 252:
                    offset = 37;
                    break;
                case 253:
                    offset = 44;
                    break;
                case 254:
                    offset = 237;
                    break;
                default:
                    offset = 25;
                    break;
            }
            int mixed = seed ^ key;
            int low = (mixed & 0xFF) - offset;
            if (low < 0) {
                low += 256;
            }
            int high = ((mixed & 0xFFFF) >>> 8) - offset;
            if (high < 0) {
                high += 256;
            }
            // even positions use the low byte key, odd positions the high byte key
            for (int position = 0; position < chars.length; position++) {
                char c = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (c ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[position]) & 0xFF;
                } else {
                    chars[position] = (char) (c ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[position]) & 0xFF;
                }
            }
            DECODED_STRINGS[index] = new String(chars).intern();
        }
        return DECODED_STRINGS[index];
    }

    // Invokes the method and rethrows the target's own exception instead of the reflective wrapper
    private static Object invokeUnwrapped(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
