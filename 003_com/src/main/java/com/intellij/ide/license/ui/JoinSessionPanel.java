/*
 * Builds the Swing panel for joining a session: a labelled server-address text field above spacer,
 * separator and spacer rows, plus a set of buttons, all inside a LoadingDecorator that is the
 * panel's only child. The constructor creates and lays out these components, then registers two
 * callbacks on the JoinSession. The first turns incoming holder data into an address string,
 * checks it and passes it on. The second turns a pair of holders into two booleans. The private
 * update methods derive button enablement and the loading overlay from booleans on this panel,
 * while beginJoin, connect and setServerAddress set such booleans around their work; components
 * and flags are reached through reflective lookups keyed by constants mixed with instancingKey,
 * and display strings come from a table decoded lazily by decodeString.
 */
package com.intellij.ide.license.ui;

import com.intellij.ide.remote.AbstractRemoteService;
import com.intellij.ide.dialog.ConnectionController;
import com.intellij.ide.dialog.Context;
import com.intellij.ide.remote.session.Holder;
import com.intellij.ide.remote.session.JoinSession;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StatusText;
import com.jetbrains.codeWithMe.model.p;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Package-private; PanelBase is parameterised with JoinSession, which goes to the base constructor
 * unchanged together with a key derived from instancingKey.
 */
class JoinSessionPanel extends PanelBase<JoinSession> {
  /**
   * Created by a field initializer, so a controller instance exists before the constructor body
   * registers any session callback.
   */
  @NotNull
  private final ConnectionController connectionController = new ConnectionController();

  @NotNull
  private final JButton connectButton;
  /**
   * Nullable, unlike the other buttons, so code that reads it must check for null before calling
   * methods on it.
   */
  @Nullable
  private final JButton cancelButton;
  @NotNull
  private final JButton disconnectButton;
  @NotNull
  private final JButton stopButton;
  @NotNull
  private final JBTextField serverField;
  @NotNull
  private final JButton infoButton;

  /**
   * Final and assigned in the constructor; it wraps the inner layout panel, and its component, not
   * that panel, is what gets added to this container.
   */
  @NotNull
  private final LoadingDecorator loadingDecorator;

  /**
   * These flags are not referenced by name in this class; the update methods read and write
   * booleans only through reflective lookups, and reset leaves everything untouched.
   */
  private boolean connecting;
  private boolean loading;
  private boolean updatingText;
  private boolean updatingButtons;
  private boolean syncing;
  private boolean documentChanging;

  private boolean visible;

  JoinSessionPanel(@NotNull Context context, @NotNull JoinSession session, @NotNull Disposable disposable,
                   long instancingKey) {
    // The base class gets a key derived from instancingKey by a fixed XOR, while the session is
    // passed through unchanged.
    super(instancingKey ^ 0x7548e509e94fL, session);
    try {
      // Read once for the constructor; a null result makes the constructor increment the counter
      // on AbstractRemoteService at the end, and each lambda and helper calls getFlowFlags again
      // for its own branches.
      String[] flowFlags = PanelBase.getFlowFlags();

      // The inner panel starts with a GridBagLayout handed to a static reflective factory, but
      // that layout is replaced by a GroupLayout further down before any children are added.
      Object[] panelArgs = p.a(instancingKey ^ 0x3ce8d6be5153L, new GridBagLayout());
      Method createPanel = p.d(7481837355007000544L, instancingKey);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping InvocationTargetException rethrows whatever the invoked method threw rather
        // than the reflection wrapper, so the outer catch and sneakyThrow see the real error;
        // every reflective call in this file follows this pattern.
        throw e.getTargetException();
      }

      // A one-by-one GridLayout makes the single child added below, the decorator component, fill
      // the whole panel.
      setLayout(new GridLayout(1, 1));

      // Must be assigned here since the field is final; the disposable ties the decorator's
      // lifetime to the caller's, and 300 is the delay in milliseconds before the overlay appears.
      loadingDecorator = new LoadingDecorator(panel, disposable, 300);
      // The decorator is read back through a reflective lookup instead of the field before its
      // loading text is set.
      LoadingDecorator decorator = (LoadingDecorator) p.c(7400834711300705650L, instancingKey).get(this);
      // The arguments combine a key-derived value, an entry from decodeString and an empty varargs
      // array; the static call's result is cast to String and becomes the overlay text. The label,
      // empty-text, connect, disconnect and stop texts below are produced the same way.
      Object[] loadingTextArgs = p.a(instancingKey ^ 0x35b43c037978L,
                                     decodeString(-1868009640 - -(char) -742, 1868009640 - (char) -4071,
                                                  (int) instancingKey), new Object[0]);
      Method loadingTextMethod = p.d(7218930287334804315L, instancingKey);
      String loadingText;
      try {
        loadingText = (String) loadingTextMethod.invoke(null, loadingTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      decorator.setLoadingText(loadingText);
      // Adding the decorator's component, which wraps the inner panel, lets the loading overlay
      // cover all of the form's controls.
      add(((LoadingDecorator) p.c(7400834711300705650L, instancingKey).get(this)).getComponent());

      // The layout is built for and installed on the same panel; the two sequential groups are
      // registered now and filled later, which works because the layout keeps references to the
      // group objects.
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();

      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);

      Object[] labelTextArgs = p.a(instancingKey ^ 0x35b43c037978L,
                                   decodeString(-1868009640 - -(char) -741, -1867878570 + -(char) -185,
                                                (int) instancingKey), new Object[0]);
      Method labelTextMethod = p.d(7218930287334804315L, instancingKey);
      String labelText;
      try {
        labelText = (String) labelTextMethod.invoke(null, labelTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel label = new JLabel(labelText);
      // Thirty columns sets the preferred width of the address field; the field must be assigned
      // here because it is final.
      serverField = new JBTextField(30);
      // A static reflective call receives a value read from this panel plus a key-derived
      // argument; its result is ignored, so it acts only through side effects.
      Object[] setupFieldArgs = p.a(p.c(7401050583513508200L, instancingKey).get(this),
                                    instancingKey ^ 0x6757539b173cL);
      Method setupFieldMethod = p.d(7480947574005905895L, instancingKey);
      try {
        setupFieldMethod.invoke(null, setupFieldArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Read back from this panel after the setup call, so the hint is applied to the component
      // that call received.
      StatusText emptyText = ((JBTextField) p.c(7401050583513508200L, instancingKey).get(this)).getEmptyText();
      Object[] emptyTextArgs = p.a(instancingKey ^ 0x35b43c037978L,
                                   decodeString(-1868009640 - -(char) -744, -1868009640 - -(char) -17278,
                                                (int) instancingKey), new Object[0]);
      Method emptyTextMethod = p.d(7218930287334804315L, instancingKey);
      String emptyTextValue;
      try {
        emptyTextValue = (String) emptyTextMethod.invoke(null, emptyTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The empty text is painted inside the field only while it holds no text, giving a hint
      // without putting a value in the document.
      emptyText.setText(emptyTextValue);
      // Linking label and field lets the label's mnemonic move focus into the field and lets
      // accessibility tools name the field.
      label.setLabelFor((JBTextField) p.c(7401050583513508200L, instancingKey).get(this));

      Object[] connectTextArgs = p.a(instancingKey ^ 0x35b43c037978L,
                                     decodeString(-1868009640 - -(char) -743, -1868009640 - -(char) -20638,
                                                  (int) instancingKey), new Object[0]);
      Method connectTextMethod = p.d(7218930287334804315L, instancingKey);
      Object text;
      try {
        text = connectTextMethod.invoke(null, connectTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] sessionArgs = p.a(session);
      Method sessionMethod = p.d(7479623625004613253L, instancingKey);
      try {
        sessionMethod.invoke(null, sessionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The Runnable defers session.connect() until the created button fires; the factory is
      // invoked on this panel rather than statically.
      Object[] connectArgs = p.a(instancingKey ^ 0x2bf7de496f9bL, text, (Runnable) () -> session.connect());
      Method connectMethod = p.d(7371711338719738550L, instancingKey);
      JButton createdConnectButton;
      try {
        createdConnectButton = (JButton) connectMethod.invoke(this, connectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Stored in the final field; a reflectively read button is then disabled, so the form starts
      // with that action unavailable until an update enables it.
      connectButton = createdConnectButton;
      ((JButton) p.c(7400963368131673731L, instancingKey).get(this)).setEnabled(false);

      // Only a key-derived argument is passed, and the returned value is stored without a null
      // check in the Nullable cancel field.
      Object[] cancelArgs = p.a(instancingKey ^ 0x6afe532b0c93L);
      Method cancelMethod = p.d(7471888275183176334L, instancingKey);
      JButton createdCancelButton;
      try {
        createdCancelButton = (JButton) cancelMethod.invoke(this, cancelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      cancelButton = createdCancelButton;

      Object[] disconnectTextArgs = p.a(instancingKey ^ 0x35b43c037978L,
                                        decodeString(-1868009640 - -(char) -738, 1868009640 - (char) -13353,
                                                     (int) instancingKey), new Object[0]);
      Method disconnectTextMethod = p.d(7218930287334804315L, instancingKey);
      Object disconnectText;
      try {
        disconnectText = disconnectTextMethod.invoke(null, disconnectTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Disconnect and stop buttons come from the same factory with the same key-derived argument,
      // differing in the text passed.
      Object[] disconnectArgs = p.a(disconnectText, instancingKey ^ 0x6dbe69f51a7eL);
      Method disconnectMethod = p.d(7382820248082762534L, instancingKey);
      JButton createdDisconnectButton;
      try {
        createdDisconnectButton = (JButton) disconnectMethod.invoke(this, disconnectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      disconnectButton = createdDisconnectButton;

      Object[] stopTextArgs = p.a(instancingKey ^ 0x35b43c037978L,
                                  decodeString(-1868009640 - -(char) -737, -1868009640 - -(char) -18056,
                                               (int) instancingKey), new Object[0]);
      Method stopTextMethod = p.d(7218930287334804315L, instancingKey);
      Object stopText;
      try {
        stopText = stopTextMethod.invoke(null, stopTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] stopArgs = p.a(stopText, instancingKey ^ 0x6dbe69f51a7eL);
      Method stopMethod = p.d(7382820248082762534L, instancingKey);
      JButton createdStopButton;
      try {
        createdStopButton = (JButton) stopMethod.invoke(this, stopArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Stored in the final field; another reflectively read button is then disabled for the
      // initial state.
      stopButton = createdStopButton;
      ((JButton) p.c(7400659831575067932L, instancingKey).get(this)).setEnabled(false);

      // The info button comes from a static call that receives only a key-derived argument, with
      // no text.
      Object[] infoArgs = p.a(instancingKey ^ 0x646e4c65be78L);
      Method infoMethod = p.d(7400600927699959942L, instancingKey);
      JButton createdInfoButton;
      try {
        createdInfoButton = (JButton) infoMethod.invoke(null, infoArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      infoButton = createdInfoButton;

      // Spacer components come from a static call given an empty component array; the call is made
      // twice so each spacer slot in the layout gets its own result.
      Object[] space1Args = p.a(instancingKey ^ 0x46b0a7312728L, new JComponent[] { });
      Method space1Method = p.d(7486625365795846480L, instancingKey);
      JComponent space1;
      try {
        space1 = (JComponent) space1Method.invoke(null, space1Args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
      // The separator colour is read once from the license dialog's current theme at construction;
      // this code does not reapply it later.
      separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());

      Object[] space2Args = p.a(instancingKey ^ 0x46b0a7312728L, new JComponent[] { });
      Method space2Method = p.d(7486625365795846480L, instancingKey);
      JComponent space2;
      try {
        space2 = (JComponent) space2Method.invoke(null, space2Args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Horizontally, the label sits left of one leading-aligned column after a scaled 4-pixel
      // gap, and the field, spacers and separator share that column, so everything below the field
      // lines up with its left edge.
      hGroup.addComponent(label)
        .addGap(JBUI.scale(4))
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JBTextField) p.c(7401050583513508200L, instancingKey).get(this))
                    .addComponent(space1)
                    .addComponent(separator)
                    .addComponent(space2));

      // Vertically, label and field share one baseline-aligned row, followed by scaled 8-pixel
      // gaps between the spacer, separator and spacer rows; the size triple -1, -1, -2 means
      // default minimum and preferred size with preferred size as maximum, so these rows do not
      // stretch taller.
      vGroup.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(label, -1, -1, -2)
                        .addComponent((JBTextField) p.c(7401050583513508200L, instancingKey).get(this), -1, -1, -2))
        .addGap(JBUI.scale(8))
        .addComponent(space1, -1, -1, -2)
        .addGap(JBUI.scale(8))
        .addComponent(separator, -1, -1, -2)
        .addGap(JBUI.scale(8))
        .addComponent(space2, -1, -1, -2);

      // Axis 0 is SwingConstants.HORIZONTAL, so the two spacers and the separator are given one
      // common width, the largest of their preferred widths.
      layout.linkSize(0, new Component[] { space1, separator, space2 });

      // A reflective call on this panel receives the field; a document listener is then attached
      // so edits to the field notify this panel.
      Object[] registerFieldArgs = p.a(instancingKey ^ 0x703d5cef7687L,
                                       p.c(7401050583513508200L, instancingKey).get(this));
      Method registerFieldMethod = p.d(7371787420460575765L, instancingKey);
      try {
        registerFieldMethod.invoke(this, registerFieldArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((JBTextField) p.c(7401050583513508200L, instancingKey).get(this)).getDocument()
        .addDocumentListener(new ServerFieldDocumentListener(this));

      ((JButton) p.c(7400725273011044904L, instancingKey).get(this)).addActionListener(event -> {
        try {
          // The listener uses its own fixed key rather than instancingKey for its lookups and
          // invokes a method on the session with a key-derived argument.
          long lambdaKey = 118971553147913L;
          Object[] sessionActionArgs = p.a(lambdaKey ^ 0x6ef45f6dd84dL);
          Method sessionActionMethod = p.d(-1156222353868817243L, lambdaKey);
          try {
            sessionActionMethod.invoke(session, sessionActionArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable error) {
          // Throwing the result of sneakyThrow lets any Throwable, checked or not, escape
          // actionPerformed, which declares none.
          throw sneakyThrow(error);
        }
      });
      ((JButton) p.c(7400659831575067932L, instancingKey).get(this)).addActionListener(event -> {
        try {
          long lambdaKey = 101692203729269L;
          Object[] panelActionArgs = p.a(lambdaKey ^ 0x73e63c6c3effL);
          Method panelActionMethod = p.d(183249335720511802L, lambdaKey);
          try {
            panelActionMethod.invoke(this, panelActionArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable error) {
          throw sneakyThrow(error);
        }
      });

      // Registered on the session together with a static value read reflectively; the lambda
      // accepts a null Holder and still proceeds with a default address.
      Object[] hostArgs = p.a(instancingKey ^ 0x6592a999dc81L, p.c(7438760422036857422L, instancingKey).get(null),
                              (Consumer<Holder>) holder -> {
        try {
          long lambdaKey = 106588095587086L;
          String[] lambdaFlags = PanelBase.getFlowFlags();
          // A null holder or a null value from it leaves the address empty, and the empty string
          // is still checked and passed on.
          String address = "";
          // When getFlowFlags returns null the callback returns at once, making no check and no
          // write.
          if (lambdaFlags == null) {
            return;
          }
          if (holder != null) {
            Object[] valueArgs = p.a(lambdaKey ^ 0x2bab1c8693aeL);
            Method valueMethod = p.d(2413569507493211667L, lambdaKey);
            Object value;
            try {
              value = valueMethod.invoke(holder, valueArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            String data = (String) value;
            if (data != null) {
              address = data;
            }
          }
          // The controller comes from a reflective lookup on this panel; its boolean check result
          // is stored before the next two calls, and the address is forwarded whatever the check
          // returned.
          Object controller = p.c(2375082059789180944L, lambdaKey).get(this);
          Object[] checkArgs = p.a(address, lambdaKey ^ 0x60009a73669aL);
          Method checkMethod = p.d(2374987766911211192L, lambdaKey);
          boolean valid;
          try {
            valid = (Boolean) checkMethod.invoke(controller, checkArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          p.c(2374868789956735600L, lambdaKey).setBoolean(this, valid);
          Object[] inputArgs = p.a(lambdaKey ^ 0x436cfd549458L);
          Method inputMethod = p.d(2374917776098369036L, lambdaKey);
          try {
            inputMethod.invoke(this, inputArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] addressArgs = p.a(address, lambdaKey ^ 0x26119bdb570bL);
          Method addressMethod = p.d(2374030852453771125L, lambdaKey);
          try {
            addressMethod.invoke(this, addressArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable error) {
          throw sneakyThrow(error);
        }
      });
      Method hostMethod = p.d(7432464002668115489L, instancingKey);
      try {
        hostMethod.invoke(session, hostArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Registered with two static values and a key-derived argument; the session calls it with a
      // Pair whose first and second elements are cast to Holder.
      Object[] stateArgs = p.a(p.c(7439334646795275413L, instancingKey).get(null),
                               p.c(7438760422036857422L, instancingKey).get(null),
                               instancingKey ^ 0x2259a1a2308dL,
                               (Consumer<Pair>) pair -> {
        try {
          long lambdaKey = 40583634114396L;
          String[] lambdaFlags = PanelBase.getFlowFlags();
          Holder sender = (Holder) pair.first;
          Holder parameter = (Holder) pair.second;

          // Each flag stays false unless its holder's boolean method returns true; for example,
          // with non-null flows a null first element leaves the first flag false and only the
          // second holder is asked.
          boolean flag = false;
          if (sender != null || lambdaFlags == null) {
            Object[] senderArgs = p.a(lambdaKey ^ 0x33d80cb2d8f5L);
            Method senderMethod = p.d(6138022509561672974L, lambdaKey);
            try {
              flag = (Boolean) senderMethod.invoke(sender, senderArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          p.c(6098047238273368640L, lambdaKey).setBoolean(this, flag);

          boolean enabled = false;
          if (parameter != null || lambdaFlags == null) {
            Object[] parameterArgs = p.a(lambdaKey ^ 0x33d80cb2d8f5L);
            Method parameterMethod = p.d(6138022509561672974L, lambdaKey);
            try {
              enabled = (Boolean) parameterMethod.invoke(parameter, parameterArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          p.c(6098097443004184505L, lambdaKey).setBoolean(this, enabled);

          // Runs once, after both booleans have been written, so it never sees one updated without
          // the other.
          Object[] refreshArgs = p.a(lambdaKey ^ 0x595588c00dbaL);
          Method refreshMethod = p.d(6098001939100971647L, lambdaKey);
          try {
            refreshMethod.invoke(this, refreshArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable error) {
          throw sneakyThrow(error);
        }
      });
      Method stateMethod = p.d(7482640111192969367L, instancingKey);
      try {
        stateMethod.invoke(session, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Counted only when the flows were null at the start of construction; the increment is a
      // separate read and write of the counter.
      if (flowFlags == null) {
        int counter = AbstractRemoteService.getCounter();
        counter++;
        AbstractRemoteService.setCounter(counter);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Sets a boolean on this panel and runs an update before asking the session to join, so the
   * pending state is applied first; the callback registered on the returned object sets a boolean
   * back to false and runs an update again.
   */
  private void beginJoin(long instancingKey) {
    try {
      p.c(4357113997451286040L, instancingKey).setBoolean(this, true);
      Object[] updateArgs = p.a(instancingKey ^ 0x5227a61a656cL);
      Method updateMethod = p.d(4356809354701953705L, instancingKey);
      try {
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      JoinSession session = (JoinSession) p.c(4400947471823619952L, instancingKey).get(this);
      Object[] joinArgs = p.a(instancingKey ^ 0x18ae124747bL);
      Method joinMethod = p.d(4357086665082287234L, instancingKey);
      Object data;
      try {
        data = joinMethod.invoke(session, joinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The callback takes a result and a Throwable but ignores both, so the flag is cleared and
      // the update runs after success and failure alike.
      Object[] completionArgs = p.a((BiConsumer<Void, Throwable>) (voidValue, throwable) -> {
        try {
          long lambdaKey = 115232556743338L;
          // Uses a fixed key of its own, not the instancingKey passed to beginJoin.
          p.c(8743689537410634552L, lambdaKey).setBoolean(this, false);
          Object[] refreshArgs = p.a(lambdaKey ^ 0x15713e44204cL);
          Method refreshMethod = p.d(8743237646278827913L, lambdaKey);
          try {
            refreshMethod.invoke(this, refreshArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable error) {
          throw sneakyThrow(error);
        }
      });
      Method completionMethod = p.d(4360569689132796629L, instancingKey);
      try {
        completionMethod.invoke(data, completionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Combines up to three booleans into one loading state, stores it only when it changed, then
   * starts or stops the decorator's overlay.
   */
  private void updateLoadingState(long instancingKey) {
    try {
      String[] flowFlags = PanelBase.getFlowFlags();
      boolean loading = p.c(6420660762633965562L, instancingKey).getBoolean(this);
      // With non-null flows any of three flags set means loading; with null flows only the first
      // is considered.
      if (flowFlags != null) {
        loading = loading
                  || p.c(6420604770003417603L, instancingKey).getBoolean(this)
                  || p.c(6420943671288214388L, instancingKey).getBoolean(this);
      }

      boolean flag = p.c(6420013441749993867L, instancingKey).getBoolean(this);
      // Changes are tracked only for a non-negative key with non-null flows: an unchanged value
      // returns at once, so repeated calls neither restart the overlay nor run the change method
      // again.
      if (instancingKey >= 0L && flowFlags != null) {
        if (flag == loading) {
          return;
        }
        // Example: stored false with the second flag set gives loading true, so true is stored,
        // the change method runs and startLoading is called below.
        p.c(6420013441749993867L, instancingKey).setBoolean(this, loading);
        Object[] changedArgs = p.a(instancingKey ^ 0x5e20911fedb0L);
        Method changedMethod = p.d(6421423256620885988L, instancingKey);
        try {
          changedMethod.invoke(this, changedArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        flag = loading;
      }

      if (flag) {
        ((LoadingDecorator) p.c(6421584332552712921L, instancingKey).get(this)).startLoading(false);
        // With non-null flows, returning here keeps stopLoading from cancelling the overlay just
        // started.
        if (flowFlags != null) {
          return;
        }
      }
      ((LoadingDecorator) p.c(6421584332552712921L, instancingKey).get(this)).stopLoading();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Enables or disables five buttons and the address field from two booleans read from this panel.
   */
  private void updateButtonStates(long instancingKey) {
    try {
      String[] flowFlags = PanelBase.getFlowFlags();

      JButton validatedButton = (JButton) p.c(-5427161081250026344L, instancingKey).get(this);
      boolean validatedEnabled = p.c(-5427547869704034776L, instancingKey).getBoolean(this);
      if (flowFlags != null) {
        // Example with non-null flows and a positive key: first boolean true and second false
        // enables this button and, through the negations below, every other control; second true
        // disables all of them.
        if (instancingKey >= 0L) {
          validatedEnabled = validatedEnabled && !p.c(-5429047477118294981L, instancingKey).getBoolean(this);
        } else {
          // A negative key inverts the first boolean instead of combining it with the second.
          validatedEnabled = !validatedEnabled;
        }
      }
      validatedButton.setEnabled(validatedEnabled);

      JButton idleButton = (JButton) p.c(-5426853681696174029L, instancingKey).get(this);
      boolean idleEnabled = p.c(-5429047477118294981L, instancingKey).getBoolean(this);
      if (flowFlags != null) {
        idleEnabled = !idleEnabled;
      }
      idleButton.setEnabled(idleEnabled);

      Object fieldOwner = this;
      // Only for a non-negative key is the optional button updated and the field read from this
      // panel; the optional button is null-checked before use.
      if (instancingKey >= 0L) {
        if (flowFlags != null && (JButton) p.c(-5426938227590128262L, instancingKey).get(this) != null) {
          JButton optionalButton = (JButton) p.c(-5426938227590128262L, instancingKey).get(this);
          boolean optionalEnabled = !p.c(-5429047477118294981L, instancingKey).getBoolean(this);
          optionalButton.setEnabled(optionalEnabled);
        }
        fieldOwner = p.c(-5427249371648623757L, instancingKey).get(this);
      }

      JBTextField inputField = (JBTextField) fieldOwner;
      boolean fieldEnabled = p.c(-5429047477118294981L, instancingKey).getBoolean(this);
      if (flowFlags != null) {
        fieldEnabled = !fieldEnabled;
      }
      inputField.setEnabled(fieldEnabled);

      JButton otherValidatedButton = (JButton) p.c(-5427059855923450105L, instancingKey).get(this);
      boolean otherValidatedEnabled = p.c(-5427547869704034776L, instancingKey).getBoolean(this);
      if (flowFlags != null) {
        // This test is strictly positive, unlike the non-negative test for the first button, so a
        // key of exactly zero takes the inverting branch here only.
        if (instancingKey > 0L) {
          otherValidatedEnabled =
            otherValidatedEnabled && !p.c(-5429047477118294981L, instancingKey).getBoolean(this);
        } else {
          otherValidatedEnabled = !otherValidatedEnabled;
        }
      }
      otherValidatedButton.setEnabled(otherValidatedEnabled);

      // On each call, besides having its enabled state set, the trailing button is made visible,
      // whatever the flags.
      JButton trailingButton = (JButton) p.c(-5427899355295619802L, instancingKey).get(this);
      boolean trailingEnabled = p.c(-5429047477118294981L, instancingKey).getBoolean(this);
      if (flowFlags != null) {
        trailingEnabled = !trailingEnabled;
      }
      trailingButton.setEnabled(trailingEnabled);
      ((JButton) p.c(-5427899355295619802L, instancingKey).get(this)).setVisible(true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Guards against reentry with a boolean on this panel, converts the text through a static call
   * and sends it to the session together with a static value and a key-derived argument.
   */
  private void connect(@NotNull long instancingKey, @NotNull String text) {
    try {
      String[] flowFlags = PanelBase.getFlowFlags();
      boolean busy = p.c(-3429857342463350444L, instancingKey).getBoolean(this);
      if (flowFlags != null) {
        // With non-null flows, a set guard or a non-positive key stops here; otherwise a second
        // boolean decides.
        if (busy || instancingKey <= 0L) {
          return;
        }
        busy = p.c(-3429776547294126224L, instancingKey).getBoolean(this);
      }
      if (busy) {
        return;
      }
      // The guard is set before the session call and cleared in finally, so a nested call during
      // sending returns early and an exception cannot leave the guard at true.
      p.c(-3429857342463350444L, instancingKey).setBoolean(this, true);

      try {
        JoinSession session = (JoinSession) p.c(-3385195241037976730L, instancingKey).get(this);
        // A static value read reflectively and passed to the session unchanged, alongside the
        // converted text.
        Object data = p.c(-3320687040437988193L, instancingKey).get(null);
        Object[] resultArgs = p.a(text);
        Method resultMethod = p.d(-3319754378456770032L, instancingKey);
        Object result;
        try {
          result = resultMethod.invoke(null, resultArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        Object[] sendArgs = p.a(instancingKey ^ 0x53dacf5ff94fL, data, result);
        Method sendMethod = p.d(-3317593914839581253L, instancingKey);
        try {
          sendMethod.invoke(session, sendArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        p.c(-3429857342463350444L, instancingKey).setBoolean(this, false);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes an address into the text field unless a guard boolean is already set, so any call made
   * back into this method while setText runs returns early.
   */
  private void setServerAddress(@NotNull String address, long instancingKey) {
    try {
      String[] flowFlags = PanelBase.getFlowFlags();
      boolean busy = p.c(8646776770902554857L, instancingKey).getBoolean(this);
      if (flowFlags != null) {
        // Unlike connect, which rejects zero, a key of zero passes here; only negative keys are
        // rejected.
        if (busy || instancingKey < 0L) {
          return;
        }
        busy = p.c(8646853167974928077L, instancingKey).getBoolean(this);
      }
      if (busy) {
        return;
      }
      p.c(8646776770902554857L, instancingKey).setBoolean(this, true);

      try {
        ((JBTextField) p.c(8646326408284747808L, instancingKey).get(this)).setText(address);
      } finally {
        // Cleared in finally so the guard resets even if setText throws.
        p.c(8646776770902554857L, instancingKey).setBoolean(this, false);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Empty: this panel does nothing when reset.
   */
  @Override
  void reset(long instancingKey) {

  }

  /**
   * Package-private; it cancels through a single reflective call on the session and has no guard,
   * so each call reaches the session.
   */
  void cancelJoin(long instancingKey) {
    try {
      JoinSession session = (JoinSession) p.c(-1001097232520148872L, instancingKey).get(this);
      Object[] cancelArgs = p.a(instancingKey ^ 0x7121e04a1ee0L);
      Method cancelMethod = p.d(-900754135151716627L, instancingKey);
      try {
        cancelMethod.invoke(session, cancelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Encoded strings filled by the static initializer; the decoded cache below has the same 16
   * slots.
   */
  private static final String[] encryptedStrings;

  /**
   * Cache parallel to the encoded table; a null slot means that entry has not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int index,
                                     int key,
                                     int offset) {
    // The slot mixes index, offset and a fixed mask and keeps the low 16 bits, so it is never
    // negative, but callers must still land inside the 16-slot table.
    int cacheIndex = (index ^ offset ^ 0x93f) & 0xFFFF;
    if (decodedStrings[cacheIndex] == null) {
      char[] chars = encryptedStrings[cacheIndex].toCharArray();

      int specialKey;
      // The low byte of the first encoded char selects one value from a fixed 256-way table; that
      // value is subtracted from each key byte below.
      switch (chars[0] & 0xFF) {
        case 0 -> specialKey = 45; case 1 -> specialKey = 58; case 2 -> specialKey = 235; case 3 -> specialKey = 139; case 4 -> specialKey = 217; case 5 -> specialKey = 239;
        case 6 -> specialKey = 54; case 7 -> specialKey = 89; case 8 -> specialKey = 86; case 9 -> specialKey = 119; case 10 -> specialKey = 62; case 11 -> specialKey = 13;
        case 12 -> specialKey = 125; case 13 -> specialKey = 72; case 14 -> specialKey = 109; case 15 -> specialKey = 61; case 16 -> specialKey = 120; case 17 -> specialKey = 33;
        case 18 -> specialKey = 177; case 19 -> specialKey = 82; case 20 -> specialKey = 84; case 21 -> specialKey = 110; case 22 -> specialKey = 69; case 23 -> specialKey = 255;
        case 24 -> specialKey = 5; case 25 -> specialKey = 247; case 26 -> specialKey = 44; case 27 -> specialKey = 67; case 28 -> specialKey = 165; case 29 -> specialKey = 190;
        case 30 -> specialKey = 173; case 31 -> specialKey = 32; case 32 -> specialKey = 224; case 33 -> specialKey = 141; case 34 -> specialKey = 209; case 35 -> specialKey = 56;
        case 36 -> specialKey = 79; case 37 -> specialKey = 25; case 38 -> specialKey = 202; case 39 -> specialKey = 107; case 40 -> specialKey = 236; case 41 -> specialKey = 181;
        case 42 -> specialKey = 199; case 43 -> specialKey = 132; case 44 -> specialKey = 156; case 45 -> specialKey = 192; case 46 -> specialKey = 180; case 47 -> specialKey = 249;
        case 48 -> specialKey = 6; case 49 -> specialKey = 97; case 50 -> specialKey = 17; case 51 -> specialKey = 16; case 52 -> specialKey = 23; case 53 -> specialKey = 30;
        case 54 -> specialKey = 85; case 55 -> specialKey = 168; case 56 -> specialKey = 80; case 57 -> specialKey = 116; case 58 -> specialKey = 252; case 59 -> specialKey = 237;
        case 60 -> specialKey = 253; case 61 -> specialKey = 34; case 62 -> specialKey = 170; case 63 -> specialKey = 3; case 64 -> specialKey = 10; case 65 -> specialKey = 189;
        case 66 -> specialKey = 193; case 67 -> specialKey = 91; case 68 -> specialKey = 194; case 69 -> specialKey = 230; case 70 -> specialKey = 135; case 71 -> specialKey = 207;
        case 72 -> specialKey = 206; case 73 -> specialKey = 48; case 74 -> specialKey = 66; case 75 -> specialKey = 162; case 76 -> specialKey = 126; case 77 -> specialKey = 99;
        case 78 -> specialKey = 152; case 79 -> specialKey = 184; case 80 -> specialKey = 115; case 81 -> specialKey = 78; case 82 -> specialKey = 102; case 83 -> specialKey = 137;
        case 84 -> specialKey = 142; case 85 -> specialKey = 52; case 86 -> specialKey = 200; case 87 -> specialKey = 243; case 88 -> specialKey = 154; case 89 -> specialKey = 144;
        case 90 -> specialKey = 49; case 91 -> specialKey = 222; case 92 -> specialKey = 0; case 93 -> specialKey = 145; case 94 -> specialKey = 53; case 95 -> specialKey = 37;
        case 96 -> specialKey = 220; case 97 -> specialKey = 98; case 98 -> specialKey = 27; case 99 -> specialKey = 171; case 100 -> specialKey = 221; case 101 -> specialKey = 24;
        case 102 -> specialKey = 1; case 103 -> specialKey = 232; case 104 -> specialKey = 175; case 105 -> specialKey = 254; case 106 -> specialKey = 117; case 107 -> specialKey = 31;
        case 108 -> specialKey = 176; case 109 -> specialKey = 129; case 110 -> specialKey = 163; case 111 -> specialKey = 133; case 112 -> specialKey = 92; case 113 -> specialKey = 73;
        case 114 -> specialKey = 100; case 115 -> specialKey = 121; case 116 -> specialKey = 195; case 117 -> specialKey = 71; case 118 -> specialKey = 35; case 119 -> specialKey = 233;
        case 120 -> specialKey = 191; case 121 -> specialKey = 83; case 122 -> specialKey = 159; case 123 -> specialKey = 238; case 124 -> specialKey = 178; case 125 -> specialKey = 59;
        case 126 -> specialKey = 179; case 127 -> specialKey = 131; case 128 -> specialKey = 50; case 129 -> specialKey = 2; case 130 -> specialKey = 41; case 131 -> specialKey = 28;
        case 132 -> specialKey = 90; case 133 -> specialKey = 64; case 134 -> specialKey = 65; case 135 -> specialKey = 183; case 136 -> specialKey = 227; case 137 -> specialKey = 134;
        case 138 -> specialKey = 22; case 139 -> specialKey = 208; case 140 -> specialKey = 55; case 141 -> specialKey = 108; case 142 -> specialKey = 9; case 143 -> specialKey = 93;
        case 144 -> specialKey = 158; case 145 -> specialKey = 143; case 146 -> specialKey = 47; case 147 -> specialKey = 240; case 148 -> specialKey = 155; case 149 -> specialKey = 148;
        case 150 -> specialKey = 113; case 151 -> specialKey = 138; case 152 -> specialKey = 166; case 153 -> specialKey = 36; case 154 -> specialKey = 153; case 155 -> specialKey = 244;
        case 156 -> specialKey = 46; case 157 -> specialKey = 218; case 158 -> specialKey = 231; case 159 -> specialKey = 74; case 160 -> specialKey = 157; case 161 -> specialKey = 205;
        case 162 -> specialKey = 241; case 163 -> specialKey = 94; case 164 -> specialKey = 20; case 165 -> specialKey = 127; case 166 -> specialKey = 223; case 167 -> specialKey = 216;
        case 168 -> specialKey = 164; case 169 -> specialKey = 111; case 170 -> specialKey = 124; case 171 -> specialKey = 251; case 172 -> specialKey = 213; case 173 -> specialKey = 106;
        case 174 -> specialKey = 128; case 175 -> specialKey = 187; case 176 -> specialKey = 38; case 177 -> specialKey = 104; case 178 -> specialKey = 60; case 179 -> specialKey = 188;
        case 180 -> specialKey = 242; case 181 -> specialKey = 75; case 182 -> specialKey = 29; case 183 -> specialKey = 210; case 184 -> specialKey = 68; case 185 -> specialKey = 203;
        case 186 -> specialKey = 172; case 187 -> specialKey = 225; case 188 -> specialKey = 123; case 189 -> specialKey = 95; case 190 -> specialKey = 186; case 191 -> specialKey = 26;
        case 192 -> specialKey = 161; case 193 -> specialKey = 122; case 194 -> specialKey = 4; case 195 -> specialKey = 88; case 196 -> specialKey = 248; case 197 -> specialKey = 167;
        case 198 -> specialKey = 147; case 199 -> specialKey = 151; case 200 -> specialKey = 211; case 201 -> specialKey = 81; case 202 -> specialKey = 198; case 203 -> specialKey = 196;
        case 204 -> specialKey = 201; case 205 -> specialKey = 12; case 206 -> specialKey = 160; case 207 -> specialKey = 57; case 208 -> specialKey = 15; case 209 -> specialKey = 8;
        case 210 -> specialKey = 101; case 211 -> specialKey = 19; case 212 -> specialKey = 204; case 213 -> specialKey = 250; case 214 -> specialKey = 103; case 215 -> specialKey = 140;
        case 216 -> specialKey = 174; case 217 -> specialKey = 212; case 218 -> specialKey = 245; case 219 -> specialKey = 149; case 220 -> specialKey = 150; case 221 -> specialKey = 43;
        case 222 -> specialKey = 51; case 223 -> specialKey = 185; case 224 -> specialKey = 246; case 225 -> specialKey = 7; case 226 -> specialKey = 76; case 227 -> specialKey = 130;
        case 228 -> specialKey = 70; case 229 -> specialKey = 39; case 230 -> specialKey = 169; case 231 -> specialKey = 136; case 232 -> specialKey = 21; case 233 -> specialKey = 219;
        case 234 -> specialKey = 197; case 235 -> specialKey = 229; case 236 -> specialKey = 42; case 237 -> specialKey = 214; case 238 -> specialKey = 18; case 239 -> specialKey = 63;
        case 240 -> specialKey = 96; case 241 -> specialKey = 226; case 242 -> specialKey = 146; case 243 -> specialKey = 182; case 244 -> specialKey = 118; case 245 -> specialKey = 112;
        case 246 -> specialKey = 14; case 247 -> specialKey = 114; case 248 -> specialKey = 77; case 249 -> specialKey = 11; case 250 -> specialKey = 40; case 251 -> specialKey = 228;
        case 252 -> specialKey = 234; case 253 -> specialKey = 105; case 254 -> specialKey = 215;default -> specialKey = 87;
      }

      int keyChecksum = specialKey;

      int mixed;
      // The two key bytes come from the low and second bytes of offset XOR key, each reduced by
      // the table value; a negative result wraps by adding 256, so 16 minus 40 gives -24, stored
      // as 232.
      int keyByte0 = (((mixed = offset ^ key) & 0xFF) - keyChecksum);
      if (keyByte0 < 0) keyByte0 += 256;
      int keyByte1 = (((mixed & 0xFFFF) >>> 8) - keyChecksum);
      if (keyByte1 < 0) keyByte1 += 256;
      // Even and odd positions use separate rolling keys, each updated from the char just decoded,
      // so chars must be decoded in order from the start.
      for (int i = 0; i < chars.length; i++) {
        switch (i % 2) {
          case 0 -> {
            chars[i] = (char) (chars[i] ^ keyByte0);
            // The key is rotated right by three bits within a byte, then XORed with the decoded
            // char and masked to 8 bits; for example, a key of 1 rotates to 32 before the XOR.
            keyByte0 = ((keyByte0 >>> 3 | keyByte0 << 5) ^ chars[i]) & 0xFF;
          }
          default -> {
            chars[i] = (char) (chars[i] ^ keyByte1);
            keyByte1 = ((keyByte1 >>> 3 | keyByte1 << 5) ^ chars[i]) & 0xFF;
          }
        }
      }
      // Interning makes equal texts share one instance, and the cache returns this same reference
      // on later calls that reach the same slot.
      decodedStrings[cacheIndex] = new String(chars).intern();
    }
    return decodedStrings[cacheIndex];
  }

  /**
   * The unchecked cast to T, which callers infer as RuntimeException, lets checked exceptions
   * propagate without a throws clause; the method never returns normally, and its return type only
   * lets callers write throw sneakyThrow(e) so the compiler treats that path as ending.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the string table from its chunked, XOR-masked source.
  static {
    // Two passes over the source text fill the table: each pass cuts the text into chunks, unmasks
    // each chunk and appends it, and the static arrays are assigned only when the second pass
    // ends.
    String[] strings = new String[16];
    int count = 0;
    String source = "";
    int sourceLength = "".length();
    // The first chunk is 24 chars long; after each chunk the char at the next position gives the
    // following chunk's length, and position is advanced past that length char before cutting.
    char chunkSize = 24;
    int position = -1;

    outer:
    while (true) {
      // Seed for the first pass; the second pass switches to 69.
      int seed = 71;
      position++;
      String piece = source.substring(position, position + chunkSize);
      // State -1 marks the first pass, handled by the default branch below; state 0 marks the
      // second pass, handled by case 0.
      int state = -1;
      while (true) {
        int pass = state;
        char[] chars = piece.toCharArray();
        int index = 0;
        int limit = chars.length;
        int xorSeed = seed;
        // Each chunk alternates between a bounds check and unmasking one char, so with the
        // non-zero seeds used here each char is unmasked once before the chunk is interned.
        boolean proceed = chars.length > 1;

        while (true) {
          if (proceed) {
            if (limit <= index) {
              String decoded = new String(chars).intern();
              // Case 0 stores the chunk and, once the source is used up, publishes both arrays and
              // leaves the outer loop; the default branch continues with the next chunk or, at the
              // end, resets source, chunk length and position for the second pass.
              switch (pass) {
                case 0:
                  strings[count++] = decoded;
                  if ((position += chunkSize) < sourceLength) {
                    chunkSize = source.charAt(position);
                    break;
                  }
                  encryptedStrings = strings;
                  decodedStrings = new String[16];
                  break outer;
                default:
                  strings[count++] = decoded;
                  if ((position += chunkSize) < sourceLength) {
                    chunkSize = source.charAt(position);
                    continue outer;
                  }
                  source = "";
                  sourceLength = "".length();
                  chunkSize = 24;
                  position = -1;
                  break;
              }
              // Start of the second pass: seed 69, position moves from -1 to 0 so the first chunk
              // begins at the very start, and state 0 routes its results to case 0.
              seed = 69;
              position++;
              piece = source.substring(position, position + chunkSize);
              state = 0;
              break;
            }
            proceed = false;
            continue;
          }

          int seedValue = xorSeed;
          int charIndex = index;
          while (true) {
            char current = chars[charIndex];
            int key;

            // Each char's mask XORs the pass seed with one of seven fixed values chosen by
            // position modulo 7; for example, position 8 with seed 71 uses 42, giving 71 XOR 42 =
            // 109.
            switch (index % 7) {
              case 0 -> key = 102;
              case 1 -> key = 42;
              case 2 -> key = 113;
              case 3 -> key = 90;
              case 4 -> key = 122;
              case 5 -> key = 15;
              default -> key = 36;
            }

            chars[charIndex] = (char) (current ^ (seedValue ^ key));
            index++;
            // With a non-zero seed one char is unmasked per step and control goes back to the
            // bounds check.
            if (xorSeed != 0) {
              proceed = true;
              break;
            }
            seedValue = xorSeed;
            charIndex = xorSeed;
          }
        }
      }
    }
  }
}
