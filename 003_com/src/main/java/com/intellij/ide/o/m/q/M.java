/*
 * Builds a Swing panel for a P holder. It holds an HTML description, a link, a section built
 * around a button row, and a bottom section that stacks a button bar over a hidden label with an
 * animated icon, all in one GridBag column. Nearly every helper call goes through a Method or
 * Field that p.d or p.c returns for a constant and the long n. Each method receives n from its
 * caller and XORs it with fixed masks to get per-call keys. Checkbox rows are laid out with
 * GroupLayout and bound both ways to the holder. Display strings come from decode, which lazily
 * decrypts entries of a table filled by the static initializer. Null checks pass the same small
 * integer codes that A switches on when it builds its exception message.
 */
package com.intellij.ide.o.m.q;

import com.intellij.ide.remote.session.oF;
import com.intellij.ide.remote.session.ol;
import com.intellij.ide.remote.session.ot;
import com.intellij.ide.dialog.oX;
import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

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
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * Binds N to P as its type argument. The constructor hands a checked holder to N, and the methods
 * below read a P back from this object through the Field that p.c returns, rather than holding a
 * direct reference.
 */
class M extends N<com.intellij.ide.remote.session.P> {
    /**
     * Encrypted entries written once by the static initializer, 34 slots in all. decode only reads
     * from this array.
     */
    private static final String[] encodedStrings;
    /**
     * Cache with the same length as encodedStrings. A slot stays null until decode first decrypts
     * that index; later calls return the stored interned string without doing the work again.
     */
    private static final String[] decodedStrings;

    // Builds and throws the exception for a failed argument or result check.
    private static void A(final int n) {
        // Only the low 32 bits of this constant reach decode, through the (int) cast. It serves as
        // the third decode argument for every string this method needs.
        final long key = 118466985745577L;
        // Whether U.o() returns null changes the array size and how the switches below fall
        // through, so the same code n fills different slots depending on it.
        final String[] guard = U.o();
        // Codes 1, 4 and 8 get their own format string. Every other code, including the 0 passed
        // by checkHolder, shares the default format. The same three codes later produce
        // IllegalStateException.
        final String format;
        switch (n) {
            case 1:
            case 4:
            case 8: {
                format = decode(1097186970 + 494, 1097186970 + 2874, (int) key);
                break;
            }
            default: {
                format = decode(1097186970 + 501, -1097186970 - 15976, (int) key);
            }
        }
        // With a non-null U.o() result, the argument array has length 2 for codes 1, 4 and 8 and
        // length 3 for every other code.
        final int size;
        if (guard == null) {
            size = n;
        } else {
            switch (n) {
                case 1:
                case 4:
                case 8: {
                    size = 2;
                    break;
                }
                default: {
                    size = 3;
                }
            }
        }
        final Object[] array = new Object[size];
        // The first argument depends on the code. Several codes share an entry (10 and 15, 11 and
        // 16, 12 and 17), and any code not listed, such as 0, 5, 6, 9 or 14, takes the default
        // entry.
        if (guard != null) {
            switch (n) {
                case 1:
                case 4:
                case 8: {
                    array[0] = decode(1097186970 + 496, 1097186970 - 5389, (int) key);
                    break;
                }
                case 2: {
                    array[0] = decode(1097186970 + 497, -1097186970 - 12716, (int) key);
                    break;
                }
                case 3: {
                    array[0] = decode(1097186970 + 506, 1097186970 + 15602, (int) key);
                    break;
                }
                case 7: {
                    array[0] = decode(1097186970 + 507, -1097186970 - -13447, (int) key);
                    break;
                }
                case 10:
                case 15: {
                    array[0] = decode(1097186970 + 508, 1097186970 - 10455, (int) key);
                    break;
                }
                case 11:
                case 16: {
                    array[0] = decode(1097186970 + 509, 1097186970 - 13033, (int) key);
                    break;
                }
                case 12:
                case 17: {
                    array[0] = decode(1097186970 + 502, -1097186970 - -14454, (int) key);
                    break;
                }
                case 13: {
                    array[0] = decode(1097186970 + 503, -1097186970 - -5506, (int) key);
                    break;
                }
                case 18: {
                    array[0] = decode(1097186970 + 504, 1097186970 + 11135, (int) key);
                    break;
                }
                default: {
                    array[0] = decode(1097186970 + 495, -1097186970 - 15563, (int) key);
                }
            }
        }
        // Without the guard every following case is run in turn.
        switch (n) {
            // With a non-null U.o() result each branch stops at its break. The second argument is
            // therefore the default entry for most codes and one of three dedicated entries for
            // codes 1, 4 and 8. For example, code 4 jumps to its case, stores one entry and
            // breaks.
            default:
                array[1] = decode(1097186970 + 505, 1097186970 - 7516, (int) key);
                if (guard != null) {
                    break;
                }
            case 1:
                array[1] = decode(1097186970 + 514, -1097186970 - -3766, (int) key);
                if (guard != null) {
                    break;
                }
            case 4:
                array[1] = decode(1097186970 + 515, -1097186970 - 1576, (int) key);
                if (guard != null) {
                    break;
                }
            case 8:
                array[1] = decode(1097186970 + 516, 1097186970 + 3453, (int) key);
        }
        // Codes 1, 4 and 8 break out at once and never write the third slot, because their array
        // has length 2 and index 2 would be out of bounds. Trace with a non-null U.o() result:
        // code 5 lands on case 5, stores that entry and breaks; code 0 hits default, stores the
        // default entry and breaks.
        switch (n) {
            default:
                array[2] = decode(1097186970 + 517, 1097186970 + 8231, (int) key);
                if (guard != null) {
                    break;
                }
            case 1:
            case 4:
            case 8:
                if (guard != null) {
                    break;
                }
            case 2:
            case 3:
                array[2] = decode(1097186970 + 510, -1097186970 - 10261, (int) key);
                if (guard != null) {
                    break;
                }
            case 5:
                array[2] = decode(1097186970 + 511, -1097186970 - -9548, (int) key);
                if (guard != null) {
                    break;
                }
            case 6:
            case 7:
                array[2] = decode(1097186970 + 512, -1097186970 - 6831, (int) key);
                if (guard != null) {
                    break;
                }
            case 9:
            case 10:
            case 11:
            case 12:
                array[2] = decode(1097186970 + 513, -1097186970 - 5018, (int) key);
                if (guard != null) {
                    break;
                }
            case 13:
                array[2] = decode(1097186970 + 522, 1097186970 - 11635, (int) key);
                if (guard != null) {
                    break;
                }
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                array[2] = decode(1097186970 + 523, 1097186970 + 1797, (int) key);
        }
        // String.format fills the format's placeholders from the array in order. Worked case, code
        // 2 with a non-null U.o() result: three arguments, the first from case 2, the second from
        // the default branch, the third from the shared case 2/3 branch.
        final String message = String.format(format, array);
        final RuntimeException t;
        // Codes 1, 4 and 8 yield IllegalStateException and all others yield
        // IllegalArgumentException. Both are unchecked, so A needs no throws clause.
        switch (n) {
            case 1:
            case 4:
            case 8: {
                t = new IllegalStateException(message);
                break;
            }
            default: {
                t = new IllegalArgumentException(message);
            }
        }
        // The throw is the only way out of A. A call to A therefore ends the caller's flow at that
        // point.
        throw t;
    }

    // Runs the null check before the superclass constructor.
    private static com.intellij.ide.remote.session.P checkHolder(final com.intellij.ide.remote.session.P arrayHolder) {
        // A(0) throws, so a null holder never reaches the N constructor. The return runs only for
        // a non-null argument.
        if (arrayHolder == null) {
            A(0);
        }
        return arrayHolder;
    }

    /**
     * Java allows nothing before super(...), so the null check runs inside its first argument. The
     * second argument is n XORed with a fixed mask. The third is the result of
     * com.intellij.ide.o.c.o, given another derived key and a decoded string.
     */
    M(@NotNull final com.intellij.ide.remote.session.P arrayHolder, final long n) {
        super(checkHolder(arrayHolder), n ^ 0x2168DB5DC2E5L, com.intellij.ide.o.c.o(n ^ 0x3BC90AC61A35L, decode(1502848620 - 3135, 1502848620 + 42, (int) n)));
    }

    /**
     * Builds the whole panel and returns it. Order matters: the button and label must exist before
     * the button bar and the stack, the section needs the button row, and components go in top to
     * bottom because each gridBag.nextLine() starts the next row. Every reflected call unwraps
     * InvocationTargetException so that the helper's own exception, not the wrapper, reaches the
     * outer catch.
     */
    @Override
    @NotNull
    JPanel o_6(final long n) {
        try {
            // Each key is n XORed with a fixed mask, so every key changes with n. n is also the
            // second argument of each p.d and p.c lookup in this method.
            final long panelKey = n ^ 0x391f22060ac0L;
            final long messageKey = n ^ 0x3043c8bb22ebL;
            final long buttonKey = n ^ 0x2e002af13408L;
            final long listenerKey = n ^ 0x60655d218712L;
            final long secondButtonKey = n ^ 0x6f09a7935700L;
            final long buttonBarKey = n ^ 0x434753897cbbL;
            final long stackKey = n ^ 0x5b17c56da052L;
            final long buttonRowKey = n ^ 0x2d8052728bbfL;
            final long sectionKey = n ^ 0x185f2a875b4cL;
            final long linkKey = n ^ 0x469c193fe080L;
            final long bottomSectionKey = n ^ 0x44fa3ade7a24L;
            // p.a packs its arguments into the Object[] handed to Method.invoke. Here the derived
            // key travels with a new GridBagLayout, and the result is cast to JBPanel.
            final Object[] panelArgs = com.jetbrains.codeWithMe.model.p.a(panelKey, new GridBagLayout());
            // p.d resolves a Method from a constant and n. Each call does a fresh lookup, even
            // where the constant repeats, as with the four text lookups that share one constant.
            final Method createPanel = com.jetbrains.codeWithMe.model.p.d(4343676317716767859L, n);
            final JBPanel jbPanel;
            try {
                // The receiver is null, so the resolved method has to be static; Method.invoke
                // throws NullPointerException for an instance method with a null receiver.
                jbPanel = (JBPanel) createPanel.invoke(null, panelArgs);
            } catch (InvocationTargetException ex) {
                // Rethrowing the target exception surfaces the helper's real failure instead of
                // the reflective wrapper. The outer catch then passes it on unchanged through
                // sneakyThrow.
                throw ex.getTargetException();
            }
            final JBPanel jbContentPanel = jbPanel;
            // Defaults for every cell: fill 1 is GridBagConstraints.BOTH, anchor 18 is NORTHWEST,
            // and weightx 1.0 lets each cell take the full width. Later constraints only add row
            // starts, spans, an inset and a vertical weight.
            final GridBag gridBag = new GridBag().setDefaultFill(1).setDefaultAnchor(18).setDefaultWeightX(1.0);
            // The text lookup takes the message key, a decoded string and an empty Object[] of
            // format arguments. Its result stays an Object and goes straight into the button
            // arguments.
            final Object[] buttonTextArgs = com.jetbrains.codeWithMe.model.p.a(messageKey,
                    decode(-1678875630 - -16096, 1678875630 - (char) -30795, (int) n), new Object[0]);
            final Method getButtonText = com.jetbrains.codeWithMe.model.p.d(4593054994657054920L, n);
            final Object buttonText;
            try {
                buttonText = getButtonText.invoke(null, buttonTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Reads a P from this object through the Field p.c returns for this constant. The same
            // constant is read again several times below, sometimes cast to ot, so the stored
            // object has to be both a P and an ot or those casts fail with ClassCastException.
            final com.intellij.ide.remote.session.P arrayHolder = (com.intellij.ide.remote.session.P) com.jetbrains.codeWithMe.model.p.c(4343474041837864484L, n).get(this);
            final Object[] holderArgs = com.jetbrains.codeWithMe.model.p.a(arrayHolder);
            final Method prepareHolder = com.jetbrains.codeWithMe.model.p.d(4350464016149947670L, n);
            try {
                // This static call receives only the holder and runs before the button is created.
                // Its return value is ignored.
                prepareHolder.invoke(null, holderArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The Runnable captures the local holder read just above and calls a() on it. It keeps
            // using that instance regardless of later reads of the field.
            final Object[] buttonArgs = com.jetbrains.codeWithMe.model.p.a(buttonKey, buttonText, (Runnable) () -> arrayHolder.a());
            final Method createButton = com.jetbrains.codeWithMe.model.p.d(4458160729469722917L, n);
            final JButton jButton;
            try {
                // Invoked on this, so the resolved method belongs to this class or a supertype.
                // The JButton it returns is reused for the button bar and for the button row
                // below.
                jButton = (JButton) createButton.invoke(this, buttonArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The HTML viewer shows the description. Its editor kit is replaced below so that the
            // combined style sheet applies.
            final JEditorPane editorPane = new SwingHelper.HtmlViewerBuilder().create();
            // addStyleSheet links the two loaded sheets into the default sheet. Rules of the sheet
            // added last take precedence over the first, and neither overrides rules defined in
            // the default sheet itself.
            final StyleSheet defaultStyleSheet = StyleSheetUtil.getDefaultStyleSheet();
            defaultStyleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(-1678875630 - -16095, -1678875630 - -18320, (int) n)));
            defaultStyleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(-1678875630 - -16094, 1678875630 - (char) -31824, (int) n)));
            // The kit is set before setText, so the description is parsed with the combined sheet.
            // setEditorKit installs a fresh document, so setting the kit after the text would
            // discard it.
            editorPane.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(defaultStyleSheet).build());
            // This is the same text lookup as for the button, with another decoded string. The
            // result is cast to String because setText needs one.
            final Object[] descriptionArgs = com.jetbrains.codeWithMe.model.p.a(messageKey,
                    decode(-1678875630 - -16101, 1678875630 - (char) -30232, (int) n), new Object[0]);
            final Method getDescription = com.jetbrains.codeWithMe.model.p.d(4593054994657054920L, n);
            final String description;
            try {
                description = (String) getDescription.invoke(null, descriptionArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            editorPane.setText(description);
            final Object[] labelTextArgs = com.jetbrains.codeWithMe.model.p.a(messageKey,
                    decode(-1678875630 - -16100, 1678875630 - 9900, (int) n), new Object[0]);
            final Method getLabelText = com.jetbrains.codeWithMe.model.p.d(4593054994657054920L, n);
            final String labelText;
            try {
                labelText = (String) getLabelText.invoke(null, labelTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Alignment 10 is SwingConstants.LEADING. The label carries the default animated icon,
            // and the next step gives it a JBUI-scaled 14-pixel top border.
            final JLabel jbLabel = new JLabel(labelText, AnimatedIcon.Default.INSTANCE, 10);
            jbLabel.setBorder(JBUI.Borders.emptyTop(14));
            // Hidden at first; only the state listener below makes it visible.
            jbLabel.setVisible(false);
            // The holder field is read again, and the listener is registered on this instance.
            final com.intellij.ide.remote.session.P arrayHolder2 = (com.intellij.ide.remote.session.P) com.jetbrains.codeWithMe.model.p.c(4343474041837864484L, n).get(this);
            // The listener arguments are the key, a static field value read through p.c with a
            // null receiver, and a Consumer of oF that updates the label.
            final Object[] listenerArgs = com.jetbrains.codeWithMe.model.p.a(listenerKey,
                    com.jetbrains.codeWithMe.model.p.c(4372668158696576774L, n).get(null), (Consumer<oF>) state -> {
                try {
                    // The lambda cannot see n, so it uses its own fixed key both for the flag
                    // lookup and for p.d.
                    final long lambdaKey = 97955028404680L;
                    final long flagKey = lambdaKey ^ 0x4e27ff068661L;
                    final String[] guard = U.o();
                    boolean visible;
                    // When U.o() returns non-null and the state is null, the label is hidden.
                    // Otherwise a Boolean is read from the state through a reflected call, and a
                    // null result would throw NullPointerException when it is unboxed.
                    if (guard != null && state == null) {
                        visible = false;
                    } else {
                        final Object[] flagArgs = com.jetbrains.codeWithMe.model.p.a(flagKey);
                        final Method readFlag = com.jetbrains.codeWithMe.model.p.d(845233124235422618L, lambdaKey);
                        try {
                            visible = (Boolean) readFlag.invoke(state, flagArgs);
                        } catch (InvocationTargetException invocationEx) {
                            throw invocationEx.getTargetException();
                        }
                    }
                    // Each state update sets visibility afresh. A flag that reads true shows the
                    // label with its spinning icon, and a later false hides it again.
                    jbLabel.setVisible(visible);
                } catch (Throwable failure) {
                    // Checked exceptions cannot leave a Consumer, so any failure, including the
                    // unwrapped target exception, is rethrown unchecked through sneakyThrow.
                    throw sneakyThrow(failure);
                }
            });
            final Method addListener = com.jetbrains.codeWithMe.model.p.d(4374806504676617650L, n);
            try {
                // Invoked with the holder as receiver and the three listener arguments.
                addListener.invoke(arrayHolder2, listenerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Exactly two entries: the first button created above and a second one built below.
            // The array goes to the button bar helper as one argument.
            final JComponent[] buttons = new JComponent[2];
            buttons[0] = jButton;
            final Object[] secondButtonArgs = com.jetbrains.codeWithMe.model.p.a(secondButtonKey);
            // Invoked on this with only a key. The second JButton is kept only in the array.
            final Method createSecondButton = com.jetbrains.codeWithMe.model.p.d(4333165685531955485L, n);
            final JButton secondButton;
            try {
                secondButton = (JButton) createSecondButton.invoke(this, secondButtonArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            buttons[1] = secondButton;
            // The button bar helper gets the two-element array together with its key. Its result
            // stays an Object and goes first into the stack arguments.
            final Object[] buttonBarArgs = com.jetbrains.codeWithMe.model.p.a(buttonBarKey, buttons);
            final Method createButtonBar = com.jetbrains.codeWithMe.model.p.d(4356902705496122051L, n);
            final Object buttonBar;
            try {
                buttonBar = createButtonBar.invoke(null, buttonBarArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The arguments are the button bar, a key and the label, in the same order as the
            // parameters of the static o(JComponent, long, JComponent) below. The result is cast
            // to JPanel.
            final Object[] stackArgs = com.jetbrains.codeWithMe.model.p.a(buttonBar, stackKey, jbLabel);
            final Method stack = com.jetbrains.codeWithMe.model.p.d(4241945420242087430L, n);
            final JPanel stackComponents;
            try {
                stackComponents = (JPanel) stack.invoke(null, stackArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Reads another field of this object with a different constant. The value is passed
            // untouched as the first section argument.
            final Object owner = com.jetbrains.codeWithMe.model.p.c(4343144531891986983L, n).get(this);
            // The same Field as the holder, cast this time to ot, which the section helper takes
            // as its second argument.
            final ot changeBinder = (ot) com.jetbrains.codeWithMe.model.p.c(4343474041837864484L, n).get(this);
            // An empty JBPanel handed to the section helper; this method adds nothing to it.
            final JBPanel sectionPanel = new JBPanel();
            // Holder, first button and a key, in the parameter order of the instance o(P, JButton,
            // long) below. The call is invoked on this.
            final Object[] buttonRowArgs = com.jetbrains.codeWithMe.model.p.a(
                    (com.intellij.ide.remote.session.P) com.jetbrains.codeWithMe.model.p.c(4343474041837864484L, n).get(this), jButton, buttonRowKey);
            final Method createButtonRow = com.jetbrains.codeWithMe.model.p.d(4241877907795445107L, n);
            final Object buttonRow;
            try {
                buttonRow = createButtonRow.invoke(this, buttonRowArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The section gets the owner value, the ot view of the holder, the empty panel, its
            // key, the button row and three fixed values (null, null, false). The result is cast
            // to J and becomes the third row.
            final Object[] sectionArgs = com.jetbrains.codeWithMe.model.p.a(owner, changeBinder, sectionPanel, sectionKey, buttonRow, null, null, false);
            final Method createSection = com.jetbrains.codeWithMe.model.p.d(4408257304465561324L, n);
            final J cardPanel;
            try {
                cardPanel = (J) createSection.invoke(null, sectionArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The inner try catches only IllegalArgumentException and gets back the same instance
            // through passThrough, so the exception leaves unchanged. The outer catch then
            // forwards it again.
            try {
                // Row one: the HTML description, where coverLine makes it span every remaining
                // column.
                jbContentPanel.add(editorPane, gridBag.nextLine().next().coverLine());
                // The link arguments are a key and the holder, in the parameter order of the
                // static o(long, P) below.
                final Object[] linkArgs = com.jetbrains.codeWithMe.model.p.a(linkKey,
                        (com.intellij.ide.remote.session.P) com.jetbrains.codeWithMe.model.p.c(4343474041837864484L, n).get(this));
                final Method createLink = com.jetbrains.codeWithMe.model.p.d(4242040064484385515L, n);
                final JComponent jComponent;
                try {
                    jComponent = (JComponent) createLink.invoke(null, linkArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Row two holds the link component and row three the section card. Neither uses
                // coverLine.
                jbContentPanel.add(jComponent, gridBag.nextLine().next());
                jbContentPanel.add(cardPanel, gridBag.nextLine().next());
                // A fresh read of the holder as ot, for the bottom section.
                final ot changeBinder2 = (ot) com.jetbrains.codeWithMe.model.p.c(4343474041837864484L, n).get(this);
                // Title and comment come from the same text lookup with two further decoded
                // strings. Both stay Objects and go straight into the bottom section arguments.
                final Object[] titleArgs = com.jetbrains.codeWithMe.model.p.a(messageKey,
                        decode(-1678875630 - -16099, 1678875630 - (char) -30550, (int) n), new Object[0]);
                final Method getTitle = com.jetbrains.codeWithMe.model.p.d(4593054994657054920L, n);
                final Object title;
                try {
                    title = getTitle.invoke(null, titleArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                final Object[] commentArgs = com.jetbrains.codeWithMe.model.p.a(messageKey,
                        decode(-1678875630 - -16098, 1678875630 - 25735, (int) n), new Object[0]);
                final Method getComment = com.jetbrains.codeWithMe.model.p.d(4593054994657054920L, n);
                final Object comment;
                try {
                    comment = getComment.invoke(null, commentArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Nine arguments: the ot holder, the stacked button bar and label, the title,
                // false, the comment, the key, false, null and false. The call is invoked on this,
                // and the result is cast to J.
                final Object[] bottomArgs = com.jetbrains.codeWithMe.model.p.a(changeBinder2, stackComponents, title, false, comment,
                        bottomSectionKey, false, null, false);
                final Method createBottomSection = com.jetbrains.codeWithMe.model.p.d(4342045062490591701L, n);
                final J card;
                try {
                    card = (J) createBottomSection.invoke(this, bottomArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The last row spans the line, has a top inset of 16 and gets weighty 1.0, so it
                // takes all spare height. The earlier rows have no vertical weight and keep their
                // preferred height at the top.
                jbContentPanel.add(card, gridBag.nextLine().next().coverLine().insetTop(16).weighty(1.0));
                if (n >= 0L && jbContentPanel == null) {
                    final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(1);
                    final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(4241971618485116813L, n);
                    try {
                        reportFailure.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // Returns the panel created at the start. The @NotNull contract depends on that
                // helper returning a non-null JBPanel.
                return jbContentPanel;
            } catch (IllegalArgumentException illegalArgumentException) {
                throw passThrough(illegalArgumentException);
            }
        } catch (Throwable thrown) {
            // Any Throwable, including the unwrapped target exceptions, leaves o_6 through
            // sneakyThrow. That throws it as is, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stacks two components in a fresh panel: left-aligned in one column, top above bottom,
     * followed by a gap that takes up extra height. The value of n and the result of U.o() decide
     * which null checks run before the panel is created.
     */
    @NotNull
    private static JPanel o(@NotNull final JComponent top, @NotNull final long n, @NotNull final JComponent bottom) {
        try {
            final long panelKey = n ^ 0x2397fc3beb99L;
            // With a non-null U.o() result, a null top is reported with code 2 before anything
            // else.
            final String[] guard = U.o();
            Object value;
            if (guard == null) {
                value = top;
            } else {
                if (top == null) {
                    final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(2);
                    final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-7310228807226114081L, n);
                    try {
                        reportFailure.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                value = bottom;
            }
            // For non-negative n, a null value is reported with code 3. A new panel is then
            // created from panelKey and replaces value, so the JBPanel cast below applies to that
            // panel.
            if (n >= 0L) {
                if (value == null) {
                    final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(3);
                    final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-7310228807226114081L, n);
                    try {
                        reportFailure.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // The panel helper receives only the derived key.
                final Object[] panelArgs = com.jetbrains.codeWithMe.model.p.a(panelKey);
                final Method createPanel = com.jetbrains.codeWithMe.model.p.d(-7199261708550908631L, n);
                try {
                    value = createPanel.invoke(null, panelArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            final JBPanel jbPanel = (JBPanel) value;
            // The GroupLayout is built for this panel and then installed on it. A GroupLayout lays
            // out only the host it was built for.
            final GroupLayout groupLayout = new GroupLayout(jbPanel);
            jbPanel.setLayout(groupLayout);
            // The horizontal axis is one parallel group with LEADING alignment, so both components
            // start at the same left edge.
            final GroupLayout.ParallelGroup parallelGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
            final GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
            try {
                // The groups are installed first and filled afterwards. GroupLayout keeps the
                // group objects, so components added later still take effect.
                groupLayout.setHorizontalGroup(parallelGroup);
                groupLayout.setVerticalGroup(sequentialGroup);
                // Each component is placed in both the horizontal and the vertical group.
                // GroupLayout requires every component in both dimensions and fails at layout time
                // otherwise.
                parallelGroup.addComponent(top).addComponent(bottom);
                // Vertically: top, then bottom, then a gap with minimum 0, preferred 0 and maximum
                // 32767 (Short.MAX_VALUE). The gap takes all spare height, so the pair stays at
                // the top. Example: in a 300-pixel panel holding two 40-pixel components, the gap
                // grows to 220.
                sequentialGroup.addComponent(top).addComponent(bottom).addGap(0, 0, 32767);
                if (n > 0L && jbPanel == null) {
                    final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(4);
                    final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-7310228807226114081L, n);
                    try {
                        reportFailure.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // Returns the panel that now carries the GroupLayout.
                return jbPanel;
            } catch (IllegalArgumentException illegalArgumentException) {
                throw passThrough(illegalArgumentException);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the panel placed in the section. It binds the first button's enabled state through
     * the holder, adds the checkbox row with its hint, and, when the holder yields an ol, adds a
     * second checkbox row with a link. Rows are appended to one LEADING parallel group
     * horizontally and one sequential group vertically.
     */
    @NotNull
    private JComponent o(@NotNull final com.intellij.ide.remote.session.P arrayHolder, @NotNull final JButton button, final long n) {
        try {
            final long panelKey = n ^ 0x55006b24c074L;
            final long enabledKey = n ^ 0x4de50f530cadL;
            final long checkBoxRowKey = n ^ 0x7b5c9992616dL;
            final long linkTextKey = n ^ 0x2f23f12263ebL;
            final long linkRowKey = n ^ 0x16b6d379cd40L;
            // A null holder is reported with code 6. A null button is reported with code 7, and
            // only when n is positive.
            if (arrayHolder == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(6);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-5665054209365863374L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            Object value = button;
            // For positive n, after the button check, value is replaced by a panel from the helper
            // with panelKey. That panel becomes the GroupLayout host.
            if (n > 0L) {
                if (value == null) {
                    final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(7);
                    final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-5665054209365863374L, n);
                    try {
                        reportFailure.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                final Object[] panelArgs = com.jetbrains.codeWithMe.model.p.a(panelKey);
                final Method createPanel = com.jetbrains.codeWithMe.model.p.d(-5189726730153132348L, n);
                try {
                    value = createPanel.invoke(null, panelArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            final JBPanel jbPanel = (JBPanel) value;
            final GroupLayout groupLayout = new GroupLayout(jbPanel);
            final GroupLayout.ParallelGroup parallelGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
            final GroupLayout.SequentialGroup sequentialGroup = groupLayout.createSequentialGroup();
            // The groups are installed before the layout is set on the panel. The host is fixed in
            // the GroupLayout constructor, so the order of these steps does not matter.
            groupLayout.setHorizontalGroup(parallelGroup);
            groupLayout.setVerticalGroup(sequentialGroup);
            jbPanel.setLayout(groupLayout);
            // The enabled binding passes a key, a static field value read through p.c with a null
            // receiver, and a Consumer that copies each Boolean it receives into the button's
            // enabled flag. The method is invoked with the holder as receiver.
            final Object[] enabledArgs = com.jetbrains.codeWithMe.model.p.a(enabledKey,
                    com.jetbrains.codeWithMe.model.p.c(-5295105774219566125L, n).get(null),
                    (Consumer<Boolean>) enabled -> button.setEnabled(enabled));
            final Method bindEnabled = com.jetbrains.codeWithMe.model.p.d(-5257597602917784051L, n);
            try {
                bindEnabled.invoke(arrayHolder, enabledArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Holder, layout, key and both groups, in the parameter order of the instance o(P,
            // GroupLayout, long, ParallelGroup, SequentialGroup) below. That row goes into the
            // groups before any link row.
            final Object[] checkBoxRowArgs = com.jetbrains.codeWithMe.model.p.a(arrayHolder, groupLayout, checkBoxRowKey, parallelGroup, sequentialGroup);
            final Method addCheckBoxRow = com.jetbrains.codeWithMe.model.p.d(-5665486473061761634L, n);
            try {
                addCheckBoxRow.invoke(this, checkBoxRowArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Asks the holder for an ol value, passing a key and a static field value. Whether the
            // result is null decides whether the second row is built.
            final Object[] linkTextArgs = com.jetbrains.codeWithMe.model.p.a(linkTextKey,
                    com.jetbrains.codeWithMe.model.p.c(-5294249251777899810L, n).get(null));
            final Method getLinkText = com.jetbrains.codeWithMe.model.p.d(-5258822498521390808L, n);
            final Object invoke;
            try {
                invoke = getLinkText.invoke(arrayHolder, linkTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            final ol linkText = (ol) invoke;
            try {
                // The second row is added only for positive n and a non-null ol. Its arguments
                // follow the parameter order of the static six-argument o below, with the ol last.
                if (n > 0L && linkText != null) {
                    final Object[] linkRowArgs = com.jetbrains.codeWithMe.model.p.a(linkRowKey, arrayHolder, groupLayout, parallelGroup, sequentialGroup, linkText);
                    final Method addLinkRow = com.jetbrains.codeWithMe.model.p.d(-5665307621042307187L, n);
                    try {
                        addLinkRow.invoke(null, linkRowArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException illegalArgumentException) {
                throw passThrough(illegalArgumentException);
            }
            try {
                if (n > 0L && jbPanel == null) {
                    final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(8);
                    final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-5665054209365863374L, n);
                    try {
                        reportFailure.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // Returns the GroupLayout host, whose groups the row helpers have appended to.
                return jbPanel;
            } catch (IllegalArgumentException illegalArgumentException2) {
                throw passThrough(illegalArgumentException2);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends a checkbox row to the caller's groups. The checkbox and a link sit side by side,
     * with an HTML hint below indented to line up with the checkbox text. The checkbox is bound
     * both ways to the holder and is also passed to a helper invoked on this.
     */
    private void o(@NotNull final com.intellij.ide.remote.session.P arrayHolder, @NotNull final GroupLayout groupLayout, @NotNull final long n,
            @NotNull final GroupLayout.ParallelGroup parallelGroup, @NotNull final GroupLayout.SequentialGroup sequentialGroup) {
        try {
            final long messageKey = n ^ 0x669f035bc839L;
            final long checkBoxKey = n ^ 0x1858a6bcee8dL;
            final long selectedKey = n ^ 0x36b996c16dc0L;
            final long registerKey = n ^ 0x231663b7c7c6L;
            final long hintKey = n ^ 0x359833aafc16L;
            final long linkTextKey = n ^ 0x547f68b00286L;
            final long linkKey = n ^ 0x4fd0072233a0L;
            final long offsetKey = n ^ 0x465db663e5c3L;
            // The null checks report codes 9 to 12. Code 9 always runs, codes 10 and 12 run for n
            // >= 0, and code 11 runs only for n > 0.
            if (arrayHolder == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(9);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-3455153260204591777L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            if (n >= 0L && groupLayout == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(10);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-3455153260204591777L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            if (n > 0L && parallelGroup == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(11);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-3455153260204591777L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            Object value = sequentialGroup;
            if (n >= 0L) {
                if (value == null) {
                    final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(12);
                    final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-3455153260204591777L, n);
                    try {
                        reportFailure.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // The checkbox text replaces value; it comes from a text lookup with a decoded
                // string and an empty format-argument array.
                final Object[] textArgs = com.jetbrains.codeWithMe.model.p.a(messageKey,
                        decode(1343074290 + (char) -26569, 1343074290 + 31342, (int) n), new Object[0]);
                final Method getText = com.jetbrains.codeWithMe.model.p.d(-3067063554579432934L, n);
                try {
                    value = getText.invoke(null, textArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            final String checkBoxText = (String) value;
            // Concatenating with an empty string turns a null text into the four characters null
            // rather than passing null on.
            final Object[] checkBoxArgs = com.jetbrains.codeWithMe.model.p.a(checkBoxKey, checkBoxText + "");
            final Method createCheckBox = com.jetbrains.codeWithMe.model.p.d(-2978161045219611613L, n);
            final JCheckBox jCheckBox;
            try {
                jCheckBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The selected binding gives the holder a key, a static field value and a Consumer
            // that copies each Boolean it receives into the checkbox.
            final Object[] selectedArgs = com.jetbrains.codeWithMe.model.p.a(selectedKey,
                    com.jetbrains.codeWithMe.model.p.c(-2888643516469640514L, n).get(null),
                    (Consumer<Boolean>) selected -> jCheckBox.setSelected(selected));
            final Method bindSelected = com.jetbrains.codeWithMe.model.p.d(-2998208184575752352L, n);
            try {
                bindSelected.invoke(arrayHolder, selectedArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // This is the reverse direction: every action event, such as a click, writes
            // isSelected back through a reflected call on the holder. setSelected from the
            // Consumer fires no ActionEvent, so the two directions do not trigger each other in a
            // loop.
            jCheckBox.addActionListener(actionEvent -> {
                try {
                    // The lambda does not capture n, so it uses its own fixed key. The arguments
                    // are that key, a static field value and the current Boolean.
                    final long lambdaKey = 80409188556244L;
                    final Object[] storeArgs = com.jetbrains.codeWithMe.model.p.a(lambdaKey ^ 0x25d5ea26f707L,
                            com.jetbrains.codeWithMe.model.p.c(-2436136611067950234L, lambdaKey).get(null),
                            Boolean.valueOf(jCheckBox.isSelected()));
                    final Method storeSelected = com.jetbrains.codeWithMe.model.p.d(-2324420468112346125L, lambdaKey);
                    try {
                        storeSelected.invoke(arrayHolder, storeArgs);
                    } catch (InvocationTargetException invocationEx) {
                        throw invocationEx.getTargetException();
                    }
                } catch (Throwable failure) {
                    throw sneakyThrow(failure);
                }
            });
            // The checkbox is passed with a key to an instance helper on this. This row does so;
            // the link-only row below does not.
            final Object[] registerArgs = com.jetbrains.codeWithMe.model.p.a(registerKey, jCheckBox);
            final Method register = com.jetbrains.codeWithMe.model.p.d(-2950831155447440044L, n);
            try {
                register.invoke(this, registerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The hint text comes from another decoded string. A helper renders it, taking the
            // text, the medium JBFont and a key and returning a JEditorPane.
            final Object[] hintTextArgs = com.jetbrains.codeWithMe.model.p.a(messageKey,
                    decode(1343074290 + (char) -26570, 1343074290 + (char) -19917, (int) n), new Object[0]);
            final Method getHintText = com.jetbrains.codeWithMe.model.p.d(-3067063554579432934L, n);
            final Object hintText;
            try {
                hintText = getHintText.invoke(null, hintTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            final Object[] hintArgs = com.jetbrains.codeWithMe.model.p.a(hintText, JBFont.medium(), hintKey);
            final Method createHint = com.jetbrains.codeWithMe.model.p.d(-2940698894334762572L, n);
            final JEditorPane editorPane;
            try {
                editorPane = (JEditorPane) createHint.invoke(null, hintArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // BrowserHyperlinkListener opens activated links of the hint in the browser.
            editorPane.addHyperlinkListener(new BrowserHyperlinkListener());
            // The link beside the checkbox starts from an ol that the holder returns for a key and
            // a static field value.
            final Object[] linkTextArgs = com.jetbrains.codeWithMe.model.p.a(linkTextKey,
                    com.jetbrains.codeWithMe.model.p.c(-2888517110283082587L, n).get(null));
            final Method getLinkText = com.jetbrains.codeWithMe.model.p.d(-2996701828887969723L, n);
            final Object invoke;
            try {
                invoke = getLinkText.invoke(arrayHolder, linkTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // oX receives its own key and the ol from the holder, and is then laid out like any
            // other component of the row.
            final oX linkComponent = new oX(linkKey, (ol) invoke);
            // Group.addGroup returns the group it was called on, so rowGroup is the caller's
            // parallel group itself. The hint's sequential group therefore becomes another member
            // of that same LEADING group, not a child of the checkbox row.
            final GroupLayout.ParallelGroup rowGroup = parallelGroup.addGroup(groupLayout.createSequentialGroup().addComponent(jCheckBox)
                    .addComponent(linkComponent));
            final GroupLayout.SequentialGroup hintGroup = groupLayout.createSequentialGroup();
            // The arguments match the static o(JCheckBox, long) below, in order. The Integer
            // result is unboxed, so a null result would throw NullPointerException.
            final Object[] offsetArgs = com.jetbrains.codeWithMe.model.p.a(jCheckBox, offsetKey);
            final Method getTextOffset = com.jetbrains.codeWithMe.model.p.d(-3455099672411345194L, n);
            final int textOffset;
            try {
                textOffset = (Integer) getTextOffset.invoke(null, offsetArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The hint starts at the scaled text offset minus the editor's left inset, so its text
            // lines up with the checkbox label rather than with the box. Example: offset 28 at
            // scale 1.0 with a left inset of 3 gives a 25-pixel gap.
            rowGroup.addGroup(hintGroup.addGap(JBUI.scale(textOffset) - editorPane.getInsets().left).addComponent(editorPane));
            // Vertically: a scaled 14-pixel gap, then the checkbox and link aligned on their text
            // baseline, then a 1-pixel gap, then the hint.
            sequentialGroup.addGap(JBUI.scale(14))
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jCheckBox)
                    .addComponent(linkComponent)).addGap(JBUI.scale(1)).addComponent(editorPane);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With a non-null U.o() result, returns the horizontal position of the checkbox text. That is
     * the x of the DarculaCheckBoxUI text rectangle when that UI is installed, and 28 for any
     * other UI. The caller scales the value and subtracts an inset.
     */
    private static int o(@NotNull final JCheckBox jCheckBox, final long n) {
        try {
            final String[] guard = U.o();
            // A null checkbox is reported with code 13, and only when U.o() returns non-null.
            if (guard != null && jCheckBox == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(13);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(3877478570026274972L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // The UI is read once, so the instanceof test and the cast apply to the same object.
            final ButtonUI ui = jCheckBox.getUI();
            final int isDarcula = ui instanceof DarculaCheckBoxUI ? 1 : 0;
            if (guard == null) {
                return isDarcula;
            }
            if (isDarcula == 0) {
                return 28;
            }
            // getTextRect gives the rectangle where the label text is painted. Its x is the amount
            // the hint is indented by.
            return ((DarculaCheckBoxUI) ui).getTextRect(jCheckBox).x;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the link component placed above the section. It asks the holder for an ol with a key
     * and a static field value, then wraps that in a new oX with its own key. A null holder is
     * first reported with code 5.
     */
    @NotNull
    private static JComponent o(@NotNull final long n, @NotNull final com.intellij.ide.remote.session.P arrayHolder) {
        try {
            final long linkTextKey = n ^ 0x443fba6f08d4L;
            final long linkKey = n ^ 0x5f90d5fd39f2L;
            if (arrayHolder == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(5);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(-2711514239584436467L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            final Object[] linkTextArgs = com.jetbrains.codeWithMe.model.p.a(linkTextKey,
                    com.jetbrains.codeWithMe.model.p.c(-2469170521849897784L, n).get(null));
            final Method getLinkText = com.jetbrains.codeWithMe.model.p.d(-2577321430123181545L, n);
            final Object invoke;
            try {
                invoke = getLinkText.invoke(arrayHolder, linkTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Each call creates a new oX. The ol is passed on without a null check here.
            return new oX(linkKey, (ol) invoke);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends a checkbox row with a link and no hint. The checkbox is bound both ways as in the
     * hinted row, but it is not passed to the helper on this, and the given ol is used directly.
     * Codes 14 to 18 follow the conditions of codes 9 to 12, with code 18 added for a null ol when
     * n is positive.
     */
    private static void o(@NotNull final long n, @NotNull final com.intellij.ide.remote.session.P arrayHolder, @NotNull final GroupLayout groupLayout,
            @NotNull final GroupLayout.ParallelGroup parallelGroup, @NotNull final GroupLayout.SequentialGroup sequentialGroup,
            @NotNull final ol linkText) {
        try {
            final long messageKey = n ^ 0xb7549b06414L;
            final long checkBoxKey = n ^ 0x75b2ec5742a0L;
            final long selectedKey = n ^ 0x5b53dc2ac1edL;
            final long linkKey = n ^ 0x223a4dc99f8dL;
            if (arrayHolder == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(14);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(8944634297731733874L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            if (n >= 0L && groupLayout == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(15);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(8944634297731733874L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            if (n > 0L && parallelGroup == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(16);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(8944634297731733874L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            if (n >= 0L && sequentialGroup == null) {
                final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(17);
                final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(8944634297731733874L, n);
                try {
                    reportFailure.invoke(null, errorArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // For positive n, value switches from the ol to the checkbox text from a text lookup
            // with another decoded string.
            Object value = linkText;
            if (n > 0L) {
                if (value == null) {
                    final Object[] errorArgs = com.jetbrains.codeWithMe.model.p.a(18);
                    final Method reportFailure = com.jetbrains.codeWithMe.model.p.d(8944634297731733874L, n);
                    try {
                        reportFailure.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                final Object[] textArgs = com.jetbrains.codeWithMe.model.p.a(messageKey, decode(451274010 - 276, 451274010 - 9640, (int) n),
                        new Object[0]);
                final Method getText = com.jetbrains.codeWithMe.model.p.d(8737814612031133239L, n);
                try {
                    value = getText.invoke(null, textArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            final String checkBoxText = (String) value;
            // As in the other row, a null text becomes the string null through concatenation.
            final Object[] checkBoxArgs = com.jetbrains.codeWithMe.model.p.a(checkBoxKey, checkBoxText + "");
            final Method createCheckBox = com.jetbrains.codeWithMe.model.p.d(8828778911512707086L, n);
            final JCheckBox jCheckBox;
            try {
                jCheckBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Holder-to-checkbox direction: the Consumer copies each Boolean it receives into the
            // box.
            final Object[] selectedArgs = com.jetbrains.codeWithMe.model.p.a(selectedKey,
                    com.jetbrains.codeWithMe.model.p.c(8919170947002176757L, n).get(null),
                    (Consumer<Boolean>) selected -> jCheckBox.setSelected(selected));
            final Method bindSelected = com.jetbrains.codeWithMe.model.p.d(8811666920867244877L, n);
            try {
                bindSelected.invoke(arrayHolder, selectedArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Checkbox-to-holder direction: each action event stores isSelected through a
            // reflected call on the holder, using the lambda's own fixed key and constants.
            jCheckBox.addActionListener(actionEvent -> {
                try {
                    final long lambdaKey = 37207374752533L;
                    final Object[] storeArgs = com.jetbrains.codeWithMe.model.p.a(lambdaKey ^ 0x4d235762c1c6L,
                            com.jetbrains.codeWithMe.model.p.c(-1660940911211968575L, lambdaKey).get(null),
                            Boolean.valueOf(jCheckBox.isSelected()));
                    final Method storeSelected = com.jetbrains.codeWithMe.model.p.d(-1622255666678725326L, lambdaKey);
                    try {
                        storeSelected.invoke(arrayHolder, storeArgs);
                    } catch (InvocationTargetException invocationEx) {
                        throw invocationEx.getTargetException();
                    }
                } catch (Throwable failure) {
                    throw sneakyThrow(failure);
                }
            });
            // Unlike the hinted row, the ol here comes from the caller rather than from the
            // holder.
            final oX linkComponent = new oX(linkKey, linkText);
            // Horizontally, the checkbox and link sit in one sequence added to the shared LEADING
            // group. Vertically, a scaled 3-pixel gap comes before their baseline-aligned pair,
            // less than the 14 pixels before the hinted row.
            parallelGroup.addGroup(groupLayout.createSequentialGroup().addComponent(jCheckBox).addComponent(linkComponent));
            sequentialGroup.addGap(JBUI.scale(3))
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jCheckBox)
                    .addComponent(linkComponent));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged, so throwing the result rethrows the very exception that was
     * caught.
     */
    private static IllegalArgumentException passThrough(final IllegalArgumentException ex) {
        return ex;
    }

    // Decrypts the packed string table.
    static {
        // Fills the 34-slot table from two packed blobs. Each blob is a run of chunks: the first
        // chunk's length is a constant, and every later chunk is preceded by one character holding
        // its length.
        final String[] strings = new String[34];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        // Length of the first chunk of the first blob: 27 characters.
        char chunkLength = '\u001b';
        // Starts at -1 because position is incremented before each chunk. That increment also
        // steps over the length character in front of every chunk after the first.
        int position = -1;
        // Final XOR applied to every character of the first blob; the second blob uses 26.
        int key = 31;
        // False while the first blob is being read. Once it is set, reaching the end of the
        // current blob ends the loop.
        boolean lastBlob = false;
        while (true) {
            position++;
            // Takes exactly chunkLength characters starting at position. A length that reaches
            // past the blob end throws StringIndexOutOfBoundsException.
            final char[] charArray = blob.substring(position, position + chunkLength).toCharArray();
            int j = 0;
            do {
                char c2 = charArray[j];
                // Each character is XORed with one of seven masks chosen by its index modulo 7,
                // then with the blob key. Example: index 8 gives 8 % 7 = 1 and mask 0x74; with key
                // 31 the character is XORed with 0x74 and then 0x1F, which is 0x6B in total.
                switch (j % 7) {
                    case 0: {
                        c2 ^= 0x20;
                        break;
                    }
                    case 1: {
                        c2 ^= 0x74;
                        break;
                    }
                    case 2: {
                        c2 ^= 0x25;
                        break;
                    }
                    case 3: {
                        c2 ^= 0xF;
                        break;
                    }
                    case 4: {
                        c2 ^= 0x4E;
                        break;
                    }
                    case 5: {
                        c2 ^= '2';
                        break;
                    }
                    default: {
                        c2 ^= 0x3;
                        break;
                    }
                }
                charArray[j] = (char) (c2 ^ key);
                ++j;
            } while (j < charArray.length);
            // The interned result goes to the next slot. count is never checked against 34, so the
            // two blobs together must hold at most 34 chunks or the store throws
            // ArrayIndexOutOfBoundsException.
            strings[count++] = new String(charArray).intern();
            // Trace with a first chunk of 27: characters 0 to 26 are decoded, position becomes 27,
            // and the character there gives the next length L. The increment at the top of the
            // loop then moves to 28, so the next chunk spans 28 to 27 + L.
            if ((position += chunkLength) < blobLength) {
                chunkLength = blob.charAt(position);
                continue;
            }
            // When the second blob runs out the table is complete. When the first one does, the
            // state is reset for the second blob.
            if (lastBlob) {
                break;
            }
            // The new blob restarts the same chunk loop, with position back at -1, chunk length 19
            // and key 26.
            blob = "";
            blobLength = "".length();
            chunkLength = '\u0013';
            position = -1;
            key = 26;
            lastBlob = true;
        }
        // Static initialization completes before any other code of M runs, so both arrays exist
        // before the first decode call, including the one made from the constructor.
        encodedStrings = strings;
        decodedStrings = new String[34];
    }

    // Decrypts an entry of the string table and caches it.
    private static String decode(final int n, final int n2, final int n3) {
        // The index is the low 16 bits of n XOR n3 XOR 0xFFFF9C2D. It must fall between 0 and 33;
        // any other value throws ArrayIndexOutOfBoundsException.
        final int index = (n ^ n3 ^ 0xFFFF9C2D) & 0xFFFF;
        // The decryption below runs once per index; later calls skip straight to the cached
        // string.
        if (M.decodedStrings[index] == null) {
            final char[] charArray = M.encodedStrings[index].toCharArray();
            final int seed;
            // The seed comes from the low byte of the first encrypted character, through a fixed
            // 256-way table whose default branch covers 255. All characters, that first one
            // included, are decrypted afterwards.
            switch (charArray[0] & 0xFF) {
                case 0: {
                    seed = 73;
                    break;
                }
                case 1: {
                    seed = 43;
                    break;
                }
                case 2: {
                    seed = 16;
                    break;
                }
                case 3: {
                    seed = 237;
                    break;
                }
                case 4: {
                    seed = 203;
                    break;
                }
                case 5: {
                    seed = 77;
                    break;
                }
                case 6: {
                    seed = 184;
                    break;
                }
                case 7: {
                    seed = 89;
                    break;
                }
                case 8: {
                    seed = 88;
                    break;
                }
                case 9: {
                    seed = 75;
                    break;
                }
                case 10: {
                    seed = 98;
                    break;
                }
                case 11: {
                    seed = 128;
                    break;
                }
                case 12: {
                    seed = 132;
                    break;
                }
                case 13: {
                    seed = 63;
                    break;
                }
                case 14: {
                    seed = 2;
                    break;
                }
                case 15: {
                    seed = 49;
                    break;
                }
                case 16: {
                    seed = 125;
                    break;
                }
                case 17: {
                    seed = 189;
                    break;
                }
                case 18: {
                    seed = 250;
                    break;
                }
                case 19: {
                    seed = 12;
                    break;
                }
                case 20: {
                    seed = 155;
                    break;
                }
                case 21: {
                    seed = 13;
                    break;
                }
                case 22: {
                    seed = 111;
                    break;
                }
                case 23: {
                    seed = 180;
                    break;
                }
                case 24: {
                    seed = 106;
                    break;
                }
                case 25: {
                    seed = 40;
                    break;
                }
                case 26: {
                    seed = 150;
                    break;
                }
                case 27: {
                    seed = 165;
                    break;
                }
                case 28: {
                    seed = 181;
                    break;
                }
                case 29: {
                    seed = 24;
                    break;
                }
                case 30: {
                    seed = 137;
                    break;
                }
                case 31: {
                    seed = 20;
                    break;
                }
                case 32: {
                    seed = 136;
                    break;
                }
                case 33: {
                    seed = 91;
                    break;
                }
                case 34: {
                    seed = 33;
                    break;
                }
                case 35: {
                    seed = 167;
                    break;
                }
                case 36: {
                    seed = 56;
                    break;
                }
                case 37: {
                    seed = 183;
                    break;
                }
                case 38: {
                    seed = 129;
                    break;
                }
                case 39: {
                    seed = 219;
                    break;
                }
                case 40: {
                    seed = 157;
                    break;
                }
                case 41: {
                    seed = 110;
                    break;
                }
                case 42: {
                    seed = 115;
                    break;
                }
                case 43: {
                    seed = 170;
                    break;
                }
                case 44: {
                    seed = 134;
                    break;
                }
                case 45: {
                    seed = 152;
                    break;
                }
                case 46: {
                    seed = 142;
                    break;
                }
                case 47: {
                    seed = 232;
                    break;
                }
                case 48: {
                    seed = 154;
                    break;
                }
                case 49: {
                    seed = 42;
                    break;
                }
                case 50: {
                    seed = 163;
                    break;
                }
                case 51: {
                    seed = 242;
                    break;
                }
                case 52: {
                    seed = 124;
                    break;
                }
                case 53: {
                    seed = 60;
                    break;
                }
                case 54: {
                    seed = 70;
                    break;
                }
                case 55: {
                    seed = 146;
                    break;
                }
                case 56: {
                    seed = 47;
                    break;
                }
                case 57: {
                    seed = 107;
                    break;
                }
                case 58: {
                    seed = 251;
                    break;
                }
                case 59: {
                    seed = 74;
                    break;
                }
                case 60: {
                    seed = 164;
                    break;
                }
                case 61: {
                    seed = 105;
                    break;
                }
                case 62: {
                    seed = 104;
                    break;
                }
                case 63: {
                    seed = 118;
                    break;
                }
                case 64: {
                    seed = 86;
                    break;
                }
                case 65: {
                    seed = 8;
                    break;
                }
                case 66: {
                    seed = 191;
                    break;
                }
                case 67: {
                    seed = 211;
                    break;
                }
                case 68: {
                    seed = 55;
                    break;
                }
                case 69: {
                    seed = 10;
                    break;
                }
                case 70: {
                    seed = 114;
                    break;
                }
                case 71: {
                    seed = 22;
                    break;
                }
                case 72: {
                    seed = 182;
                    break;
                }
                case 73: {
                    seed = 76;
                    break;
                }
                case 74: {
                    seed = 162;
                    break;
                }
                case 75: {
                    seed = 61;
                    break;
                }
                case 76: {
                    seed = 207;
                    break;
                }
                case 77: {
                    seed = 35;
                    break;
                }
                case 78: {
                    seed = 161;
                    break;
                }
                case 79: {
                    seed = 57;
                    break;
                }
                case 80: {
                    seed = 26;
                    break;
                }
                case 81: {
                    seed = 6;
                    break;
                }
                case 82: {
                    seed = 58;
                    break;
                }
                case 83: {
                    seed = 53;
                    break;
                }
                case 84: {
                    seed = 109;
                    break;
                }
                case 85: {
                    seed = 62;
                    break;
                }
                case 86: {
                    seed = 244;
                    break;
                }
                case 87: {
                    seed = 243;
                    break;
                }
                case 88: {
                    seed = 45;
                    break;
                }
                case 89: {
                    seed = 176;
                    break;
                }
                case 90: {
                    seed = 51;
                    break;
                }
                case 91: {
                    seed = 29;
                    break;
                }
                case 92: {
                    seed = 234;
                    break;
                }
                case 93: {
                    seed = 37;
                    break;
                }
                case 94: {
                    seed = 41;
                    break;
                }
                case 95: {
                    seed = 153;
                    break;
                }
                case 96: {
                    seed = 78;
                    break;
                }
                case 97: {
                    seed = 39;
                    break;
                }
                case 98: {
                    seed = 36;
                    break;
                }
                case 99: {
                    seed = 52;
                    break;
                }
                case 100: {
                    seed = 119;
                    break;
                }
                case 101: {
                    seed = 19;
                    break;
                }
                case 102: {
                    seed = 175;
                    break;
                }
                case 103: {
                    seed = 179;
                    break;
                }
                case 104: {
                    seed = 168;
                    break;
                }
                case 105: {
                    seed = 147;
                    break;
                }
                case 106: {
                    seed = 28;
                    break;
                }
                case 107: {
                    seed = 17;
                    break;
                }
                case 108: {
                    seed = 222;
                    break;
                }
                case 109: {
                    seed = 112;
                    break;
                }
                case 110: {
                    seed = 185;
                    break;
                }
                case 111: {
                    seed = 96;
                    break;
                }
                case 112: {
                    seed = 122;
                    break;
                }
                case 113: {
                    seed = 186;
                    break;
                }
                case 114: {
                    seed = 138;
                    break;
                }
                case 115: {
                    seed = 178;
                    break;
                }
                case 116: {
                    seed = 216;
                    break;
                }
                case 117: {
                    seed = 199;
                    break;
                }
                case 118: {
                    seed = 72;
                    break;
                }
                case 119: {
                    seed = 127;
                    break;
                }
                case 120: {
                    seed = 198;
                    break;
                }
                case 121: {
                    seed = 113;
                    break;
                }
                case 122: {
                    seed = 229;
                    break;
                }
                case 123: {
                    seed = 166;
                    break;
                }
                case 124: {
                    seed = 25;
                    break;
                }
                case 125: {
                    seed = 174;
                    break;
                }
                case 126: {
                    seed = 140;
                    break;
                }
                case 127: {
                    seed = 21;
                    break;
                }
                case 128: {
                    seed = 14;
                    break;
                }
                case 129: {
                    seed = 23;
                    break;
                }
                case 130: {
                    seed = 160;
                    break;
                }
                case 131: {
                    seed = 133;
                    break;
                }
                case 132: {
                    seed = 130;
                    break;
                }
                case 133: {
                    seed = 172;
                    break;
                }
                case 134: {
                    seed = 101;
                    break;
                }
                case 135: {
                    seed = 141;
                    break;
                }
                case 136: {
                    seed = 156;
                    break;
                }
                case 137: {
                    seed = 201;
                    break;
                }
                case 138: {
                    seed = 252;
                    break;
                }
                case 139: {
                    seed = 215;
                    break;
                }
                case 140: {
                    seed = 231;
                    break;
                }
                case 141: {
                    seed = 85;
                    break;
                }
                case 142: {
                    seed = 34;
                    break;
                }
                case 143: {
                    seed = 241;
                    break;
                }
                case 144: {
                    seed = 97;
                    break;
                }
                case 145: {
                    seed = 59;
                    break;
                }
                case 146: {
                    seed = 213;
                    break;
                }
                case 147: {
                    seed = 82;
                    break;
                }
                case 148: {
                    seed = 38;
                    break;
                }
                case 149: {
                    seed = 7;
                    break;
                }
                case 150: {
                    seed = 214;
                    break;
                }
                case 151: {
                    seed = 205;
                    break;
                }
                case 152: {
                    seed = 121;
                    break;
                }
                case 153: {
                    seed = 223;
                    break;
                }
                case 154: {
                    seed = 225;
                    break;
                }
                case 155: {
                    seed = 159;
                    break;
                }
                case 156: {
                    seed = 27;
                    break;
                }
                case 157: {
                    seed = 144;
                    break;
                }
                case 158: {
                    seed = 245;
                    break;
                }
                case 159: {
                    seed = 238;
                    break;
                }
                case 160: {
                    seed = 218;
                    break;
                }
                case 161: {
                    seed = 208;
                    break;
                }
                case 162: {
                    seed = 196;
                    break;
                }
                case 163: {
                    seed = 18;
                    break;
                }
                case 164: {
                    seed = 210;
                    break;
                }
                case 165: {
                    seed = 1;
                    break;
                }
                case 166: {
                    seed = 102;
                    break;
                }
                case 167: {
                    seed = 31;
                    break;
                }
                case 168: {
                    seed = 233;
                    break;
                }
                case 169: {
                    seed = 227;
                    break;
                }
                case 170: {
                    seed = 71;
                    break;
                }
                case 171: {
                    seed = 240;
                    break;
                }
                case 172: {
                    seed = 99;
                    break;
                }
                case 173: {
                    seed = 100;
                    break;
                }
                case 174: {
                    seed = 48;
                    break;
                }
                case 175: {
                    seed = 90;
                    break;
                }
                case 176: {
                    seed = 235;
                    break;
                }
                case 177: {
                    seed = 253;
                    break;
                }
                case 178: {
                    seed = 103;
                    break;
                }
                case 179: {
                    seed = 131;
                    break;
                }
                case 180: {
                    seed = 187;
                    break;
                }
                case 181: {
                    seed = 92;
                    break;
                }
                case 182: {
                    seed = 220;
                    break;
                }
                case 183: {
                    seed = 193;
                    break;
                }
                case 184: {
                    seed = 126;
                    break;
                }
                case 185: {
                    seed = 68;
                    break;
                }
                case 186: {
                    seed = 135;
                    break;
                }
                case 187: {
                    seed = 15;
                    break;
                }
                case 188: {
                    seed = 95;
                    break;
                }
                case 189: {
                    seed = 123;
                    break;
                }
                case 190: {
                    seed = 212;
                    break;
                }
                case 191: {
                    seed = 79;
                    break;
                }
                case 192: {
                    seed = 69;
                    break;
                }
                case 193: {
                    seed = 192;
                    break;
                }
                case 194: {
                    seed = 236;
                    break;
                }
                case 195: {
                    seed = 139;
                    break;
                }
                case 196: {
                    seed = 177;
                    break;
                }
                case 197: {
                    seed = 224;
                    break;
                }
                case 198: {
                    seed = 247;
                    break;
                }
                case 199: {
                    seed = 94;
                    break;
                }
                case 200: {
                    seed = 44;
                    break;
                }
                case 201: {
                    seed = 217;
                    break;
                }
                case 202: {
                    seed = 230;
                    break;
                }
                case 203: {
                    seed = 255;
                    break;
                }
                case 204: {
                    seed = 108;
                    break;
                }
                case 205: {
                    seed = 158;
                    break;
                }
                case 206: {
                    seed = 65;
                    break;
                }
                case 207: {
                    seed = 148;
                    break;
                }
                case 208: {
                    seed = 149;
                    break;
                }
                case 209: {
                    seed = 64;
                    break;
                }
                case 210: {
                    seed = 195;
                    break;
                }
                case 211: {
                    seed = 221;
                    break;
                }
                case 212: {
                    seed = 194;
                    break;
                }
                case 213: {
                    seed = 169;
                    break;
                }
                case 214: {
                    seed = 117;
                    break;
                }
                case 215: {
                    seed = 228;
                    break;
                }
                case 216: {
                    seed = 120;
                    break;
                }
                case 217: {
                    seed = 190;
                    break;
                }
                case 218: {
                    seed = 80;
                    break;
                }
                case 219: {
                    seed = 171;
                    break;
                }
                case 220: {
                    seed = 30;
                    break;
                }
                case 221: {
                    seed = 116;
                    break;
                }
                case 222: {
                    seed = 83;
                    break;
                }
                case 223: {
                    seed = 202;
                    break;
                }
                case 224: {
                    seed = 206;
                    break;
                }
                case 225: {
                    seed = 4;
                    break;
                }
                case 226: {
                    seed = 3;
                    break;
                }
                case 227: {
                    seed = 32;
                    break;
                }
                case 228: {
                    seed = 204;
                    break;
                }
                case 229: {
                    seed = 209;
                    break;
                }
                case 230: {
                    seed = 197;
                    break;
                }
                case 231: {
                    seed = 46;
                    break;
                }
                case 232: {
                    seed = 5;
                    break;
                }
                case 233: {
                    seed = 188;
                    break;
                }
                case 234: {
                    seed = 173;
                    break;
                }
                case 235: {
                    seed = 248;
                    break;
                }
                case 236: {
                    seed = 226;
                    break;
                }
                case 237: {
                    seed = 151;
                    break;
                }
                case 238: {
                    seed = 249;
                    break;
                }
                case 239: {
                    seed = 50;
                    break;
                }
                case 240: {
                    seed = 145;
                    break;
                }
                case 241: {
                    seed = 87;
                    break;
                }
                case 242: {
                    seed = 143;
                    break;
                }
                case 243: {
                    seed = 246;
                    break;
                }
                case 244: {
                    seed = 93;
                    break;
                }
                case 245: {
                    seed = 66;
                    break;
                }
                case 246: {
                    seed = 67;
                    break;
                }
                case 247: {
                    seed = 200;
                    break;
                }
                case 248: {
                    seed = 54;
                    break;
                }
                case 249: {
                    seed = 239;
                    break;
                }
                case 250: {
                    seed = 81;
                    break;
                }
                case 251: {
                    seed = 0;
                    break;
                }
                case 252: {
                    seed = 11;
                    break;
                }
                case 253: {
                    seed = 9;
                    break;
                }
                case 254: {
                    seed = 254;
                    break;
                }
                default: {
                    seed = 84;
                    break;
                }
            }
            // n2 XOR n3 supplies two key bytes: the low byte for even positions and the next byte
            // for odd positions. Each is reduced by the seed modulo 256.
            final int mixed = n2 ^ n3;
            // Example: a low byte of 16 with seed 73 gives 16 - 73 = -57, and adding 256 yields
            // 199.
            int evenKey = (mixed & 0xFF) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions form two independent chains. Each key is rotated right by 3
            // bits within a byte and XORed with the character just decrypted at that position, so
            // each key depends on every earlier decrypted character of the same parity.
            for (int k = 0; k < charArray.length; ++k) {
                if (k % 2 == 0) {
                    charArray[k] = (char) (charArray[k] ^ evenKey);
                    // Rotation example: 9 (00001001) rotated right by 3 gives 33 (00100001). The &
                    // 0xFF drops the bits that << 5 pushes above the byte.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[k]) & 0xFF;
                } else {
                    charArray[k] = (char) (charArray[k] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[k]) & 0xFF;
                }
            }
            // Interning lets equal strings share one instance, and this cached value is what every
            // later call with the same index returns.
            M.decodedStrings[index] = new String(charArray).intern();
        }
        // Both paths return from the cache, so the first and every later call yield the same
        // interned instance.
        return M.decodedStrings[index];
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. At
        // call sites T is inferred as RuntimeException, which lets checked exceptions pass through
        // methods that declare none. It never returns; the RuntimeException return type only lets
        // callers write throw in front of the call.
        throw (T) thrown;
    }
}
