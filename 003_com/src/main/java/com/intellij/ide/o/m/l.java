/*
 * Builds the text, message lists and dialogs that class W's callers request: error dialogs, a list
 * of message lines taken from a message object's date, flags and title, and choice dialogs whose
 * button decides whether a link opens in the browser. Each public method takes a long key and XORs
 * it with constants to get its per-call arguments. It resolves methods as Method handles through
 * p.d, calls them through invoke, and gets its text patterns from decrypt, which reads a table
 * that the static block fills. Dialogs run on the event dispatch thread through
 * EdtInvocationManager.invokeAndWaitIfNeeded, and their results come back to the calling method
 * through a one-element array or a Ref. rethrow passes every failure upward unchanged.
 */
package com.intellij.ide.o.m;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.o.R;
import com.intellij.ide.o.V;
import com.intellij.ide.o.W;
import com.intellij.ide.o.K.ok;
import com.intellij.ide.o.K.ou;
import com.intellij.ide.o.K.ov;
import com.intellij.ide.o.K.q4;
import com.intellij.ide.o.K.qX;
import com.intellij.ide.o.K.qc;
import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.o.m.o;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.codeWithMe.model.p;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

public class l implements W {

  /**
   * No method touches this field by name; the constructor and o(long) work through the handles
   * that p.c returns instead.
   */
  protected ox o;
  /**
   * Holds 48 entries filled once by the static block. decrypt only reads it, and the slot it
   * computes must fall in 0 to 47 for this array and the cache.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings: a slot stays null until decrypt first decodes it, and after
   * that the stored string is returned.
   */
  private static final String[] decodedStrings;

  // Unpacks the two packed blocks of the string table; each block holds length-prefixed chunks.
  static {
    // The size matches decodedStrings, so a slot number is valid for both arrays.
    String[] strings = new String[48];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Only the first chunk's length is given here; each later chunk's length is read from the char
    // that follows the previous chunk.
    int chunkLength = '<';
    // Starting at -1 makes the first increment land on 0; after each chunk the index points at the
    // next length char, and the next increment steps past it.
    int index = -1;
    while (true) {
      index++;
      // Each chunk is unmasked with seed 1 and stored in the next slot, so the slot order follows
      // the chunk order.
      strings[count++] = unmask(packed.substring(index, index + chunkLength), 1);
      if ((index += chunkLength) >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(index);
    }
    packed = "";
    packedLength = "".length();
    // The second block restarts with its own first length and index, and count keeps running, so
    // its entries follow the first block's.
    chunkLength = '\u001c';
    index = -1;
    while (true) {
      index++;
      // The second block uses seed 67 rather than 1, so a chunk only comes out right with the seed
      // of its own block.
      strings[count++] = unmask(packed.substring(index, index + chunkLength), 67);
      if ((index += chunkLength) >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(index);
    }
    encodedStrings = strings;
    decodedStrings = new String[48];
  }

  public l(ox owner, long key) {
    try {
      // The key selects the handle from p.c, and set receives this instance and owner. o(long)
      // later reads the value back with get on the same handle family.
      p.c(-4660485487209885411L, key).set(this, owner);
    }
    catch (Throwable t) {
      // rethrow lets checked exceptions from the handle leave the constructor without a throws
      // clause.
      throw rethrow(t);
    }
  }

  @Override
  public void o_4(long key, R context) {
    try {
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          // innerKey is a fixed constant, so formatArg and the decrypt key passed below are the
          // same on every call, whatever key the caller passes.
          long innerKey = 136899376008174L;
          long formatArg = innerKey ^ 0x3392f20757dbL;
          Frame frame = JOptionPane.getRootFrame();
          // The int cast keeps only the low 32 bits of innerKey, which decrypt mixes with the
          // selector to choose a slot.
          Object[] messageArgs = p.a(formatArg, decrypt(1588437330 - 12949, 1588437330 - 22987, (int) innerKey), new Object[0]);
          String message = (String) invoke(p.d(5372175328341026296L, innerKey), null, messageArgs);
          Object[] titleArgs = p.a(formatArg, decrypt(1588437330 - 12950, -1588437330 - -(char) -29250, (int) innerKey),
                                   new Object[0]);
          String title = (String) invoke(p.d(5372175328341026296L, innerKey), null, titleArgs);
          Messages.showMessageDialog(frame, message, title, Messages.getErrorIcon());
        }
        catch (Throwable t) {
          throw rethrow(t);
        }
      });
    }
    catch (Throwable e) {
    }
  }

  @Override
  public void o(long key, R context, ok exception) {
    EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
      try {
        long innerKey = 46650208875240L;
        long formatArg = innerKey ^ 0x657d358aeeddL;
        boolean shouldShowOnlyMessage = oW.o();
        Throwable cause = exception.getCause();
        String text;
        // When oW.o() is true and the exception has no cause, the exception's own message is
        // taken; in every other case the cause's message is read.
        if (shouldShowOnlyMessage && cause == null) {
          text = exception.getMessage();
        }
        else {
          text = cause.getMessage();
        }
        Frame frame = JOptionPane.getRootFrame();
        Object[] messageArgs = p.a(formatArg, decrypt(-1725929760 - -28889, -1725929760 - -12499, (int) innerKey), new Object[]{});
        String message = (String) invoke(p.d(-897454306088723202L, innerKey), null, messageArgs);
        Object[] titleArgs = p.a(formatArg, decrypt(-1725929760 - -28888, -1725929760 - -7253, (int) innerKey), new Object[0]);
        String title = (String) invoke(p.d(-897454306088723202L, innerKey), null, titleArgs);
        Messages.showMessageDialog(frame, message, title, Messages.getErrorIcon());
      }
      catch (Throwable t) {
        throw rethrow(t);
      }
    });
  }

  @Override
  public List o(long key, R context, o message) {
    try {
      // Each argument is the key XORed with its own constant; with key 0, for example, every
      // argument equals its constant.
      long handleArg = key ^ 0x56aba6c4a3c5L;
      long contextArg = key ^ 0x236e7ad078a5L;
      long documentDateArg = key ^ 0x618614b8c3b1L;
      long checkArg = key ^ 0x797926665ee1L;
      long queryArg = key ^ 0x114bf36c8d5eL;
      long formatArg = key ^ 0x10f18dca51deL;
      long dateArg = key ^ 0x558f9055792aL;
      long dateQueryArg = key ^ 0x609d5b19aa5aL;
      long titleArg = key ^ 0x26b385635c01L;
      long firstFlagArg = key ^ 0x4f6f1b4238acL;
      long secondFlagArg = key ^ 0x2018467f4b9cL;
      long extraFlagArg = key ^ 0x75899b44a546L;
      boolean shouldShowOnlyMessage = oW.o();

      // Only the q4 path below adds to this list; the first path returns before using it.
      ArrayList result = new ArrayList<>();
      if (shouldShowOnlyMessage && !(message instanceof q4)) {
        StringBuilder builder = new StringBuilder();
        Object[] dateArgs = p.a(dateArg);
        Date date = (Date) invoke(p.d(5512804276118972175L, key), message, dateArgs);
        // set when a line was chosen from the dated state; otherwise the extra line is checked
        boolean lineChosen = false;
        // The dated branch runs only for a non-negative key and a non-null date; a negative key
        // skips straight to the title step with an empty builder.
        if (key >= 0L && date != null) {
          boolean notQc = !(message instanceof qc);
          String pattern = decrypt(559931040 + (char) -30219, 559931040 + 30620, (int) key);
          Object[] patternArgs = new Object[1];
          Object[] dateTextArgs = p.a(date);
          // The date is rendered to text by a static handle, and that text is the single argument
          // for the pattern.
          patternArgs[0] = (String) invoke(p.d(5648574506509396152L, key), null, dateTextArgs);
          Object[] supportArgs = p.a(formatArg, pattern, patternArgs);
          // supportText is built up front but is appended only in the fallback case further down.
          String supportText = (String) invoke(p.d(5514921201223295997L, key), null, supportArgs);
          Object[] firstArgs = p.a(firstFlagArg);
          boolean first = (Boolean) invoke(p.d(5739142199072990246L, key), message, firstArgs);
          // With a positive key and the first flag set, one of a pair of lines is appended, chosen
          // by whether the message is a qc. The second flag is then never read.
          if (key > 0L && first) {
            Object[] lineArgs = notQc
                                ? p.a(formatArg, decrypt(559931040 + (char) -30222, -559931040 - 24839, (int) key), new Object[]{})
                                : p.a(formatArg, decrypt(559931040 + (char) -30221, 559931040 + 30166, (int) key), new Object[0]);
            builder.append((String) invoke(p.d(5514921201223295997L, key), null, lineArgs));
            lineChosen = true;
          }
          else {
            // second starts as first, so with key 0 and first true the second pair of lines is
            // used without reading the second flag.
            boolean second = first;
            if (key > 0L) {
              Object[] secondArgs = p.a(secondFlagArg);
              second = (Boolean) invoke(p.d(5738802773184678551L, key), message, secondArgs);
            }
            if (second) {
              Object[] lineArgs = notQc
                                  ? p.a(formatArg, decrypt(559931040 + (char) -30224, 559931040 + 27642, (int) key), new Object[]{})
                                  : p.a(formatArg, decrypt(559931040 + (char) -30223, 559931040 + 32668, (int) key), new Object[0]);
              builder.append((String) invoke(p.d(5514921201223295997L, key), null, lineArgs));
              lineChosen = true;
            }
            else {
              // supportText is appended only for a positive key and a message that is not a qc.
              if (key > 0L && notQc) {
                builder.append(supportText);
              }
              // For key 0 and a qc message this stays false, so the extra flag below is still
              // checked; a positive key or a non-qc message marks the line as chosen even if
              // nothing was appended.
              lineChosen = key > 0L || notQc;
            }
          }
        }

        String title;
        if (key < 0L) {
          title = (String) (Object) message;
        }
        else {
          // The extra flag is read only when no line was chosen above, so a chosen line suppresses
          // the extra line.
          if (!lineChosen) {
            Object[] extraArgs = p.a(extraFlagArg);
            boolean extra = (Boolean) invoke(p.d(5739371243803388284L, key), message, extraArgs);
            if (extra) {
              Object[] lineArgs = p.a(formatArg, decrypt(559931040 + (char) -30210, -559931040 - 15124, (int) key), new Object[0]);
              builder.append((String) invoke(p.d(5514921201223295997L, key), null, lineArgs));
            }
          }
          Object[] titleArgs = p.a(titleArg);
          title = (String) invoke(p.d(5512522309461851686L, key), message, titleArgs);
        }

        Object joined;
        // With no title, the collected lines alone form the text, which may be empty if no line
        // was appended.
        if (title == null || title.isEmpty()) {
          joined = builder.toString();
        }
        else {
          // hadLines is taken before the title is appended, so the separator goes only between
          // existing lines and the title, never in front of a lone title.
          boolean hadLines = !builder.isEmpty();
          if (key > 0L) {
            if (hadLines) {
              builder.append(decrypt(559931040 + (char) -30209, 559931040 + 15395, (int) key));
            }
            builder.append(title);
          }
          if (hadLines) {
            if (key < 0L) {
              return (List) (Object) title;
            }
            if (!title.endsWith("")) {
              builder.append("");
            }
          }
          joined = builder.toString();
        }
        Object[] joinedArgs = p.a(joined);
        // The single joined string is passed to a static handle, and its result is returned as the
        // list.
        joined = invoke(p.d(5506336974720566840L, key), null, joinedArgs);
        return (List) joined;
      }

      // Reaching this point with oW.o() false means the message must be a q4, or this cast throws
      // ClassCastException.
      q4 document = (q4) message;
      Object[] handleArgs = p.a(handleArg);
      qX handle = (qX) invoke(p.d(5513221160702857309L, key), document, handleArgs);
      Boolean expected = Boolean.TRUE;
      Object[] nameArgs = p.a(contextArg);
      String name = (String) invoke(p.d(5504602077537879884L, key), context, nameArgs);
      Object[] issuedArgs = p.a(documentDateArg);
      Date issued = (Date) invoke(p.d(5487000734831331625L, key), document, issuedArgs);
      // An ou built from the context's name, the document's issue date and checkArg is passed,
      // with queryArg, to the handle's query method.
      Object[] checkArgs = p.a(new ou(name, issued, checkArg), queryArg);
      Object checkResult = invoke(p.d(5513175084935072207L, key), handle, checkArgs);
      // Boolean.TRUE.equals makes a null or non-Boolean result count as not passed.
      boolean passed = expected.equals(checkResult);
      if (shouldShowOnlyMessage && passed) {
        Object[] lineArgs = p.a(formatArg, decrypt(559931040 + (char) -30218, -559931040 - 25392, (int) key), new Object[0]);
        Object line = invoke(p.d(5514921201223295997L, key), null, lineArgs);
        Object[] addArgs = p.a(line);
        ((Boolean) invoke(p.d(5514072169836459757L, key), result, addArgs)).booleanValue();
      }

      Object[] dateArgs = p.a(dateArg);
      // The message date is read again here because this path did not run the first path's read.
      Date messageDate = (Date) invoke(p.d(5512804276118972175L, key), message, dateArgs);
      Object[] queryNameArgs = p.a(contextArg);
      String queryName = (String) invoke(p.d(5504602077537879884L, key), context, queryNameArgs);
      // A second query on the same handle, this time with an ov built from dateQueryArg and the
      // context's name, yields the date that governs the support line.
      Object[] expiryArgs = p.a(new ov(dateQueryArg, queryName), queryArg);
      Date expiry = (Date) invoke(p.d(5513175084935072207L, key), handle, expiryArgs);

      Object titleValue;
      // For a key of at most zero, no support line is added and the queried value itself becomes
      // titleValue.
      if (key <= 0L) {
        titleValue = expiry;
      }
      else {
        // A support line is added only when the queried date exists and, if oW.o() is true, the
        // message also has a date.
        if (expiry != null && (!shouldShowOnlyMessage || messageDate != null)) {
          Date now = new Date();
          Object[] beforeArgs = p.a(expiry);
          // The handle is invoked on the current time with the queried date as its argument, and
          // the Boolean it returns picks which of two lines is added.
          boolean before = (Boolean) invoke(p.d(5513031858266829300L, key), now, beforeArgs);
          Object[] supportArgs = before
                                 ? p.a(formatArg, decrypt(559931040 + (char) -30217, -559931040 - 9153, (int) key), new Object[]{})
                                 : p.a(formatArg, decrypt(559931040 + (char) -30220, 559931040 + 16619, (int) key), new Object[]{});
          String supportLine = (String) invoke(p.d(5514921201223295997L, key), null, supportArgs);
          Object[] addArgs = p.a(supportLine);
          invoke(p.d(5514072169836459757L, key), result, addArgs);
        }
        Object[] titleArgs = p.a(titleArg);
        titleValue = invoke(p.d(5512522309461851686L, key), message, titleArgs);
      }
      String title = (String) titleValue;

      Object listValue;
      if (key < 0L) {
        listValue = title;
      }
      else {
        // StringUtil.isEmpty covers both null and empty, so a missing title adds no line.
        if (!StringUtil.isEmpty(title)) {
          String line;
          if (shouldShowOnlyMessage && title.endsWith("")) {
            line = title;
          }
          else {
            line = title + "";
          }
          Object[] addArgs = p.a(line);
          invoke(p.d(5514072169836459757L, key), result, addArgs);
        }
        Object[] finishArgs = p.a(result);
        // The collected list is passed to a static handle, and that handle's result is what the
        // caller gets.
        listValue = invoke(p.d(5717306808496580420L, key), null, finishArgs);
      }
      return (List) listValue;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public V o_3(R context, long key, boolean hasProductInfo, boolean showLicense) {
    try {
      long sourceArg = key ^ 0x353054913d15L;
      long linkArg = key ^ 0x3b0526cd5c66L;
      long defaultLinkArg = key ^ 0x8a37d23f4bcL;
      // The lambda cannot assign a local, so it writes the exit code into this one-element array.
      // The starting -1 remains if the dialog fails, and then no link opens.
      int[] exitCodes = {-1};
      String linkText;
      // With product info, the link is built by the owner from a source object taken from the
      // context; without it, the owner supplies a default link.
      if (hasProductInfo) {
        Object owner = p.c(852183650454955420L, key).get(this);
        Object[] sourceArgs = p.a(sourceArg);
        Object source = invoke(p.d(708279221038121724L, key), context, sourceArgs);
        Object[] linkArgs = p.a(source, linkArg);
        linkText = (String) invoke(p.d(851868108111438687L, key), owner, linkArgs);
      }
      else {
        Object owner = p.c(852183650454955420L, key).get(this);
        Object[] linkArgs = p.a(defaultLinkArg);
        linkText = (String) invoke(p.d(851776427123577975L, key), owner, linkArgs);
      }

      try {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            long innerKey = 128271485723623L;
            long productArg = innerKey ^ 0x428cdaf2108aL;
            long formatArg = innerKey ^ 0x3bb924fd7fd2L;
            long dialogArg = innerKey ^ 0x92950343f1dL;
            // suppressed is read on the event thread, together with the dialog text it selects.
            boolean suppressed = oW.q();
            Object[] productArgs = p.a(productArg, context, hasProductInfo);
            String productName = (String) invoke(p.d(6948717877230914702L, innerKey), null, productArgs);

            String titlePattern;
            // The title comes from one of four entries. With suppressed false and hasProductInfo
            // true, showLicense picks between the first pair; otherwise suppressed makes
            // hasProductInfo the chooser, and showLicense is used when suppressed is false.
            if (!suppressed && hasProductInfo) {
              titlePattern = showLicense
                             ? decrypt(-2007599190 - -(char) -12582, 2007599190 - (char) -19799, (int) innerKey)
                             : decrypt(-2007599190 - -(char) -12581, -2007599190 - -(char) -5250, (int) innerKey);
            }
            else {
              boolean choice = suppressed ? hasProductInfo : showLicense;
              titlePattern = choice
                             ? decrypt(-2007599190 - -(char) -12528, -2007599190 - -(char) -11386, (int) innerKey)
                             : decrypt(-2007599190 - -(char) -12527, 2007599190 - (char) -20334, (int) innerKey);
            }
            Object[] titleArgs = p.a(formatArg, titlePattern, new Object[]{});
            String title = (String) invoke(p.d(7099015328832179697L, innerKey), null, titleArgs);

            String message = null;
            // With showLicense true the first message pattern is taken, but if suppressed is also
            // true the second pattern overwrites it below, so suppressed always ends with the
            // second message.
            if (showLicense) {
              Object[] messageArgs = p.a(formatArg, decrypt(-2007599190 - -(char) -12535, 2007599190 - (char) -28089, (int) innerKey),
                                         new Object[]{});
              message = (String) invoke(p.d(7099015328832179697L, innerKey), null, messageArgs);
            }
            if (!showLicense || suppressed) {
              Object[] messageArgs = p.a(formatArg, decrypt(-2007599190 - -(char) -12538, 2007599190 - (char) -19044, (int) innerKey),
                                         new Object[]{});
              message = (String) invoke(p.d(7099015328832179697L, innerKey), null, messageArgs);
            }

            // Button labels fill indices 0 and 1, and the exit code 1 tested after the dialog
            // opens the link.
            String[] options = new String[2];
            Object[] firstArgs = p.a(formatArg, decrypt(-2007599190 - -(char) -12537, 2007599190 - (char) -8449, (int) innerKey),
                                     new Object[0]);
            options[0] = (String) invoke(p.d(7099015328832179697L, innerKey), null, firstArgs);
            Object[] secondArgs = p.a(formatArg, decrypt(-2007599190 - -(char) -12523, -2007599190 - -(char) -25485, (int) innerKey),
                                      new Object[0]);
            options[1] = (String) invoke(p.d(7099015328832179697L, innerKey), null, secondArgs);
            y choiceDialog = new y(JOptionPane.getRootFrame(), message, dialogArg, title, options, 0, Messages.getErrorIcon());
            ((EventId2) p.c(6948319547433988658L, innerKey).get(null)).log(hasProductInfo, showLicense);
            Object[] showArgs = p.d();
            invoke(p.d(6948239186182280383L, innerKey), choiceDialog, showArgs);
            exitCodes[0] = choiceDialog.getExitCode();
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        });
      }
      catch (Throwable e) {
      }

      int exitCode = exitCodes[0];
      // The link opens only for a non-negative key and exit code 1.
      if (key >= 0L && exitCode == 1) {
        BrowserUtil.browse(linkText);
      }
      return (V) p.c(851716051610356249L, key).get(null);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean o(R context, boolean noOption, boolean text, long key) {
    try {
      boolean shouldShowOnlyMessage = oW.o();
      // The Ref carries the last dialog's index out of the lambda to the return step.
      Ref<Integer> ref = new Ref<>();
      // reverse is taken on the calling thread, while the lambda reads oW.o() again into active.
      boolean reverse = shouldShowOnlyMessage;

      try {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            long innerKey = 57876259937532L;
            long productArg = innerKey ^ 0x2860f4f6f91L;
            long formatArg = innerKey ^ 0x7bb3f14000c9L;
            long sourceArg = innerKey ^ 0x482c065a29b2L;
            long linkArg = innerKey ^ 0x3f803b29ddb4L;
            boolean active = oW.o();
            Object[] productArgs = p.a(productArg, context, noOption);
            String productName = (String) invoke(p.d(2266874243620549525L, innerKey), null, productArgs);

            String titlePattern;
            // Title choice: when active and noOption, text picks between the first pair; otherwise
            // text picks (if active) or noOption picks (if not) between the second pair.
            if (active && noOption) {
              titlePattern = text
                             ? decrypt(1575592470 + (char) -26743, -1575592470 + -(char) -19660, (int) innerKey)
                             : decrypt(1575592470 + (char) -26744, 1575592470 + 31261, (int) innerKey);
            }
            else {
              boolean choice = active ? text : noOption;
              titlePattern = choice
                             ? decrypt(1575592470 + (char) -26741, 1575592470 + (char) -28139, (int) innerKey)
                             : decrypt(1575592470 + (char) -26742, -1575592470 + -(char) -19189, (int) innerKey);
            }
            Object[] titleArgs = p.a(formatArg, titlePattern, new Object[]{});
            String title = (String) invoke(p.d(2134570839690261226L, innerKey), null, titleArgs);

            String messagePattern = text
                                    ? decrypt(1575592470 + (char) -26739, -1575592470 + -(char) -21832, (int) innerKey)
                                    : decrypt(1575592470 + (char) -26740, 1575592470 + 24078, (int) innerKey);
            Object[] messageArgs = p.a(formatArg, messagePattern, new Object[]{});
            String message = (String) invoke(p.d(2134570839690261226L, innerKey), null, messageArgs);

            // This block runs unless active is true and noOption is false. When active, a
            // three-button dialog asks; when not, noOption alone stands in for the answer.
            if (!active || noOption) {
              int choice;
              if (active) {
                Frame frame = JOptionPane.getRootFrame();
                String[] options = new String[3];
                Object[] firstArgs = p.a(formatArg, decrypt(1575592470 + (char) -26737, -1575592470 + -(char) -31300, (int) innerKey),
                                         new Object[0]);
                options[0] = (String) invoke(p.d(2134570839690261226L, innerKey), null, firstArgs);
                Object[] secondArgs = p.a(formatArg, decrypt(1575592470 + (char) -26738, 1575592470 + (char) -14096, (int) innerKey),
                                          new Object[0]);
                options[1] = (String) invoke(p.d(2134570839690261226L, innerKey), null, secondArgs);
                Object[] thirdArgs = p.a(formatArg, decrypt(1575592470 + (char) -26735, -1575592470 - 29717, (int) innerKey),
                                         new Object[0]);
                options[2] = (String) invoke(p.d(2134570839690261226L, innerKey), null, thirdArgs);
                ref.set(Messages.showDialog(frame, message, title, options, 0, Messages.getErrorIcon()));
                choice = ref.get();
              }
              else {
                choice = noOption ? 1 : 0;
              }
              // Any answer other than index 1 ends the lambda here without opening the link.
              if (choice != 1) {
                return;
              }
              Object owner = p.c(2266697781945594171L, innerKey).get(this);
              Object[] sourceArgs = p.a(sourceArg);
              Object source = invoke(p.d(2122089528118187611L, innerKey), context, sourceArgs);
              Object[] linkArgs = p.a(source, linkArg);
              String link = (String) invoke(p.d(2266999169003548279L, innerKey), owner, linkArgs);
              // After the link opens, an active call ends the lambda, while an inactive call with
              // noOption true still goes on to the two-button dialog below.
              BrowserUtil.browse(link);
              if (active) {
                return;
              }
            }

            Frame frame = JOptionPane.getRootFrame();
            String[] options = new String[2];
            Object[] firstArgs = p.a(formatArg, decrypt(1575592470 + (char) -26736, -1575592470 + -(char) -26941, (int) innerKey),
                                     new Object[0]);
            options[0] = (String) invoke(p.d(2134570839690261226L, innerKey), null, firstArgs);
            Object[] secondArgs = p.a(formatArg, decrypt(1575592470 + (char) -26733, 1575592470 + (char) -18222, (int) innerKey),
                                      new Object[0]);
            options[1] = (String) invoke(p.d(2134570839690261226L, innerKey), null, secondArgs);
            // The two-button dialog's index replaces anything stored earlier and decides the
            // return value.
            ref.set(Messages.showDialog(frame, message, title, options, 0, Messages.getErrorIcon()));
          }
          catch (Throwable t) {
            throw rethrow(t);
          }
        });
      }
      catch (Throwable th) {
      }

      int choice = ref.get();
      if (reverse) {
        // reverse maps 0 to 1 and every other index, including -1, to 0.
        choice = choice == 0 ? 1 : 0;
      }
      // Only the low bit counts: without reverse, index 1 gives true and 0 gives false, and -1
      // also gives true because its low bit is set.
      return (choice & 1) != 0;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void o(R context, long key, boolean noOption, boolean text) {
    try {
      long productArg = key ^ 0x6539e86a0de8L;
      long formatArg = key ^ 0x1c0c166562b0L;
      long sourceArg = key ^ 0x2f93e17f4bcbL;
      long linkArg = key ^ 0x21a693232ab8L;
      long defaultLinkArg = key ^ 0x1200c8cd8262L;
      boolean shouldShowOnlyMessage = oW.o();
      Object[] productArgs = p.a(productArg, context, noOption);
      String productName = (String) invoke(p.d(9010833840185889260L, key), null, productArgs);
      // active needs both a positive key and oW.o() being true.
      boolean active = key > 0L && shouldShowOnlyMessage;

      String titlePattern;
      if (active && noOption) {
        titlePattern = text
                       ? decrypt(-1160755920 + -(char) -5826, 1160886990 - (char) -12454, (int) key)
                       : decrypt(-1160755920 + -(char) -5827, 1160755920 + (char) -10693, (int) key);
      }
      else {
        // selector is 1 or 0. For a non-negative key a nonzero selector picks one fixed entry and
        // a zero selector is replaced by another constant, while a negative key passes the 0 or 1
        // straight to decrypt as its selector.
        int selector = active ? (text ? 1 : 0) : (noOption ? 1 : 0);
        if (key >= 0L && selector != 0) {
          titlePattern = decrypt(-1160755920 + -(char) -5828, -1160886990 - -(char) -16826, (int) key);
        }
        else {
          if (key >= 0L) {
            selector = -1160755920 + -(char) -5829;
          }
          titlePattern = decrypt(selector, 1160755920 + (char) -11834, (int) key);
        }
      }
      Object[] titleArgs = p.a(formatArg, titlePattern, new Object[]{});
      String title = (String) invoke(p.d(9216303694830653587L, key), null, titleArgs);

      String messagePattern;
      if (active && noOption) {
        messagePattern = text
                         ? decrypt(-1160755920 + -(char) -5830, 1160755920 + (char) -14207, (int) key)
                         : decrypt(-1160755920 + -(char) -5831, 1160755920 + (char) -4450, (int) key);
      }
      else {
        // Same selection rule as for the title, applied to the message entries.
        int selector = active ? (text ? 1 : 0) : (noOption ? 1 : 0);
        if (key >= 0L && selector != 0) {
          messagePattern = decrypt(-1160755920 + -(char) -5816, 1160886990 - (char) -14586, (int) key);
        }
        else {
          if (key >= 0L) {
            selector = -1160755920 + -(char) -5817;
          }
          messagePattern = decrypt(selector, 1160886990 - (char) -14733, (int) key);
        }
      }
      Object[] messageArgs = p.a(formatArg, messagePattern, new Object[]{});
      String message = (String) invoke(p.d(9216303694830653587L, key), null, messageArgs);

      // Starting at 1 means a dialog that throws counts as the second button, so an inactive call
      // then opens the context-specific link.
      int choice = 1;
      try {
        Frame frame = JOptionPane.getRootFrame();
        String[] options = new String[2];
        Object[] firstArgs = p.a(formatArg, decrypt(-1160755920 + -(char) -5818, -1160886990 - -(char) -584, (int) key),
                                 new Object[0]);
        options[0] = (String) invoke(p.d(9216303694830653587L, key), null, firstArgs);
        Object[] secondArgs = p.a(formatArg, decrypt(-1160755920 + -(char) -5819, 1160755920 + (char) -11475, (int) key),
                                  new Object[0]);
        options[1] = (String) invoke(p.d(9216303694830653587L, key), null, secondArgs);
        choice = Messages.showDialog(frame, message, title, options, 0, Messages.getErrorIcon());
      }
      catch (Throwable th) {
      }

      int selector = choice;
      // When active, any nonzero answer returns without browsing, and answer 0 hands the link
      // choice to noOption; when inactive, the dialog answer itself decides.
      if (active) {
        if (selector != 0) {
          return;
        }
        selector = noOption ? 1 : 0;
      }
      String link;
      // A nonzero selector builds the link from the context's source object, and zero takes the
      // owner's default link.
      if (selector != 0) {
        Object owner = p.c(9011010301313487682L, key).get(this);
        Object[] sourceArgs = p.a(sourceArg);
        Object source = invoke(p.d(9154211180794541090L, key), context, sourceArgs);
        Object[] linkArgs = p.a(source, linkArg);
        link = (String) invoke(p.d(9010694758411605377L, key), owner, linkArgs);
      }
      else {
        Object owner = p.c(9011010301313487682L, key).get(this);
        Object[] linkArgs = p.a(defaultLinkArg);
        link = (String) invoke(p.d(9010581929966101161L, key), owner, linkArgs);
      }
      BrowserUtil.browse(link);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String A(R context, boolean hasProductInfo, long key) {
    try {
      long productArg = key ^ 0x3825a2fb78bfL;
      long formatArg = key ^ 0x41105cf417e7L;
      if (hasProductInfo) {
        String pattern = decrypt(-262271070 - -7961, -262271070 - -23949, (int) key);
        Object[] patternArgs = new Object[1];
        Object[] productArgs = p.a(productArg, context, false);
        patternArgs[0] = (String) invoke(p.d(602273705817023675L, key), null, productArgs);
        Object[] titleArgs = p.a(formatArg, pattern, patternArgs);
        return (String) invoke(p.d(770606456043021764L, key), null, titleArgs);
      }
      Object[] titleArgs = p.a(formatArg, decrypt(-262271070 - -7960, 262271070 - 10781, (int) key), new Object[0]);
      return (String) invoke(p.d(770606456043021764L, key), null, titleArgs);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static String o(Date date) {
    // Uses the long date style with the English locale, so the text does not follow the default
    // locale.
    return DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH).format(date);
  }

  @Override
  public String K(R context, boolean noOption, long key) {
    try {
      long sourceArg = key ^ 0x17f9e7d76cf4L;
      long linkArg = key ^ 0x19cc958b0d87L;
      long defaultLinkArg = key ^ 0x2a6ace65a55dL;
      if (noOption) {
        Object owner = p.c(6499453244950262909L, key).get(this);
        Object[] sourceArgs = p.a(sourceArg);
        Object source = invoke(p.d(6356112872950649629L, key), context, sourceArgs);
        Object[] linkArgs = p.a(source, linkArg);
        return (String) invoke(p.d(6499630283177931454L, key), owner, linkArgs);
      }
      Object owner = p.c(6499453244950262909L, key).get(this);
      Object[] linkArgs = p.a(defaultLinkArg);
      return (String) invoke(p.d(6499605673507472790L, key), owner, linkArgs);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String m(long key, R context, boolean hasProductInfo) {
    try {
      long selfArg = key ^ 0x478b1d48fbbeL;
      long linkArg = key ^ 0xb08384985e3L;
      if (hasProductInfo) {
        return null;
      }
      Object owner = p.c(-1383847301338070396L, key).get(this);
      Object[] selfArgs = p.a(selfArg);
      Object value = invoke(p.d(-1384413876707911815L, key), this, selfArgs);
      Object[] linkArgs = p.a(value, linkArg);
      return (String) invoke(p.d(-1384749329364642453L, key), owner, linkArgs);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  protected String o_5(long key) {
    // Reads a fixed table entry, and only the low 32 bits of key affect which slot is used.
    return decrypt(-688510710 - -2188, 688510710 + 8209, (int) key);
  }

  @Override
  public String o(R context, long key, boolean processedProperly) {
    try {
      Object[] args = p.a(key ^ 0x22878b750292L, decrypt(668981280 - (char) -25517, 668981280 - 24222, (int) key), new Object[0]);
      return (String) invoke(p.d(2289198511957225649L, key), null, args);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String q(long key, R context, boolean needPrivacyPolicy) {
    try {
      Object[] args = p.a(key ^ 0x7a365fcf984dL, decrypt(-211415910 - 27517, 211415910 + 25881, (int) key), new Object[0]);
      return (String) invoke(p.d(-8855337615714768274L, key), null, args);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public ox o(long key) {
    try {
      return (ox) p.c(-4367993003435184850L, key).get(this);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the product name: from the context when hasProductInfo is true, else the application's
   * full product name. If that is null and oW.q() is false, the context is asked as a fallback;
   * when oW.q() is true, a null name is returned as it is.
   */
  private static String g(long key, R context, boolean hasProductInfo) {
    try {
      long nameArg = key ^ 0x76a023bb64d2L;
      boolean suppressed = oW.q();
      String name;
      if (hasProductInfo) {
        Object[] nameArgs = p.a(nameArg);
        name = (String) invoke(p.d(8280887714266706249L, key), context, nameArgs);
      }
      else {
        name = ApplicationNamesInfo.getInstance().getFullProductName();
      }
      // Example: hasProductInfo false, the application name null and oW.q() false, so the name
      // falls through to the context query below.
      if (suppressed || name != null) {
        return name;
      }
      Object[] nameArgs = p.a(nameArg);
      return (String) invoke(p.d(8280887714266706249L, key), context, nameArgs);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String q(long key, R context) {
    try {
      Object[] args = p.a(key ^ 0x6099688fe95fL, decrypt(-1004127270 - 27596, -1004127270 - 25318, (int) key), new Object[0]);
      return (String) invoke(p.d(-861981982833583236L, key), null, args);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String m(R context, long key) {
    try {
      Object[] args = p.a(key ^ 0x7d6ef1a8c46fL, decrypt(1560519420 - (char) -23105, -1560388350 + -(char) -7017, (int) key),
                          new Object[0]);
      return (String) invoke(p.d(-2794059142140135860L, key), null, args);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String o(long key, R context) {
    try {
      Object[] args = p.a(key ^ 0x2253c66e3da6L, decrypt(1791202620 + 28601, -1791202620 + -(char) -32525, (int) key),
                          new Object[0]);
      return (String) invoke(p.d(2373640264943865733L, key), null, args);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String o(long key, R context, String passed) {
    try {
      Object[] args = p.a(key ^ 0x6dd0c489b2abL, decrypt(1747163100 - 3037, -1747163100 - -5494, (int) key), new Object[]{});
      return (String) invoke(p.d(-5765290604524437368L, key), null, args);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String o(long key, String nextDay) {
    try {
      Object[] args = p.a(key ^ 0x7efb3b0f837cL, decrypt(-1750701990 + -(char) -20943, 1750701990 + (char) -11507, (int) key),
                          new Object[]{});
      return (String) invoke(p.d(-7049679784142786209L, key), null, args);
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Invokes a reflectively resolved method and rethrows what the target threw.
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Unwrapping lets callers see the target's own exception rather than
      // InvocationTargetException; other reflection failures such as IllegalAccessException pass
      // through unchanged.
      throw e.getTargetException();
    }
  }

  // XORs every char of a packed chunk with the seed and a repeating 7-value mask; always touches the first char.
  private static String unmask(String chunk, int seed) {
    char[] chars = chunk.toCharArray();
    int position = 0;
    do {
      int mask;
      // The mask repeats every seven positions, so position 7 uses the same mask as position 0.
      switch (position % 7) {
        case 0:
          mask = 46;
          break;
        case 1:
          mask = 32;
          break;
        case 2:
          mask = 115;
          break;
        case 3:
          mask = 72;
          break;
        case 4:
          mask = 46;
          break;
        case 5:
          mask = 53;
          break;
        default:
          mask = 46;
          break;
      }
      // XOR is its own inverse, so applying the same seed and position twice gives back the
      // original chunk.
      chars[position] = (char) (chars[position] ^ (seed ^ mask));
      position++;
    }
    while (position < chars.length);
    // Interning makes equal decoded strings share one instance.
    return new String(chars).intern();
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decrypt(int selector, int salt, int key) {
    // Only the low 16 bits of selector XOR key XOR the constant survive, and the result must fall
    // in 0 to 47, or the array read throws ArrayIndexOutOfBoundsException.
    int slot = (selector ^ key ^ 0x257d) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded char selects the shift that both starting keys subtract.
      switch (chars[0] & 0xff) {
        case 0: shift = 102; break;
        case 1: shift = 50; break;
        case 2: shift = 136; break;
        case 3: shift = 156; break;
        case 4: shift = 255; break;
        case 5: shift = 27; break;
        case 6: shift = 43; break;
        case 7: shift = 145; break;
        case 8: shift = 99; break;
        case 9: shift = 229; break;
        case 10: shift = 62; break;
        case 11: shift = 147; break;
        case 12: shift = 237; break;
        case 13: shift = 108; break;
        case 14: shift = 18; break;
        case 15: shift = 7; break;
        case 16: shift = 42; break;
        case 17: shift = 23; break;
        case 18: shift = 130; break;
        case 19: shift = 232; break;
        case 20: shift = 162; break;
        case 21: shift = 66; break;
        case 22: shift = 240; break;
        case 23: shift = 184; break;
        case 24: shift = 64; break;
        case 25: shift = 141; break;
        case 26: shift = 5; break;
        case 27: shift = 12; break;
        case 28: shift = 249; break;
        case 29: shift = 28; break;
        case 30: shift = 74; break;
        case 31: shift = 101; break;
        case 32: shift = 30; break;
        case 33: shift = 54; break;
        case 34: shift = 202; break;
        case 35: shift = 51; break;
        case 36: shift = 161; break;
        case 37: shift = 219; break;
        case 38: shift = 146; break;
        case 39: shift = 163; break;
        case 40: shift = 239; break;
        case 41: shift = 210; break;
        case 42: shift = 107; break;
        case 43: shift = 250; break;
        case 44: shift = 73; break;
        case 45: shift = 152; break;
        case 46: shift = 104; break;
        case 47: shift = 32; break;
        case 48: shift = 116; break;
        case 49: shift = 87; break;
        case 50: shift = 138; break;
        case 51: shift = 170; break;
        case 52: shift = 90; break;
        case 53: shift = 103; break;
        case 54: shift = 221; break;
        case 55: shift = 164; break;
        case 56: shift = 117; break;
        case 57: shift = 122; break;
        case 58: shift = 166; break;
        case 59: shift = 182; break;
        case 60: shift = 248; break;
        case 61: shift = 56; break;
        case 62: shift = 194; break;
        case 63: shift = 167; break;
        case 64: shift = 77; break;
        case 65: shift = 1; break;
        case 66: shift = 113; break;
        case 67: shift = 92; break;
        case 68: shift = 241; break;
        case 69: shift = 61; break;
        case 70: shift = 192; break;
        case 71: shift = 95; break;
        case 72: shift = 120; break;
        case 73: shift = 121; break;
        case 74: shift = 58; break;
        case 75: shift = 57; break;
        case 76: shift = 230; break;
        case 77: shift = 234; break;
        case 78: shift = 24; break;
        case 79: shift = 38; break;
        case 80: shift = 201; break;
        case 81: shift = 139; break;
        case 82: shift = 76; break;
        case 83: shift = 48; break;
        case 84: shift = 180; break;
        case 85: shift = 124; break;
        case 86: shift = 160; break;
        case 87: shift = 148; break;
        case 88: shift = 185; break;
        case 89: shift = 45; break;
        case 90: shift = 211; break;
        case 91: shift = 39; break;
        case 92: shift = 233; break;
        case 93: shift = 110; break;
        case 94: shift = 251; break;
        case 95: shift = 105; break;
        case 96: shift = 165; break;
        case 97: shift = 247; break;
        case 98: shift = 55; break;
        case 99: shift = 218; break;
        case 100: shift = 17; break;
        case 101: shift = 94; break;
        case 102: shift = 112; break;
        case 103: shift = 205; break;
        case 104: shift = 159; break;
        case 105: shift = 196; break;
        case 106: shift = 216; break;
        case 107: shift = 129; break;
        case 108: shift = 246; break;
        case 109: shift = 195; break;
        case 110: shift = 118; break;
        case 111: shift = 72; break;
        case 112: shift = 212; break;
        case 113: shift = 9; break;
        case 114: shift = 142; break;
        case 115: shift = 85; break;
        case 116: shift = 183; break;
        case 117: shift = 206; break;
        case 118: shift = 227; break;
        case 119: shift = 96; break;
        case 120: shift = 82; break;
        case 121: shift = 93; break;
        case 122: shift = 151; break;
        case 123: shift = 36; break;
        case 124: shift = 235; break;
        case 125: shift = 34; break;
        case 126: shift = 178; break;
        case 127: shift = 198; break;
        case 128: shift = 177; break;
        case 129: shift = 14; break;
        case 130: shift = 137; break;
        case 131: shift = 213; break;
        case 132: shift = 209; break;
        case 133: shift = 171; break;
        case 134: shift = 245; break;
        case 135: shift = 11; break;
        case 136: shift = 215; break;
        case 137: shift = 0; break;
        case 138: shift = 22; break;
        case 139: shift = 47; break;
        case 140: shift = 252; break;
        case 141: shift = 119; break;
        case 142: shift = 189; break;
        case 143: shift = 207; break;
        case 144: shift = 172; break;
        case 145: shift = 199; break;
        case 146: shift = 97; break;
        case 147: shift = 16; break;
        case 148: shift = 13; break;
        case 149: shift = 63; break;
        case 150: shift = 217; break;
        case 151: shift = 111; break;
        case 152: shift = 231; break;
        case 153: shift = 20; break;
        case 154: shift = 128; break;
        case 155: shift = 91; break;
        case 156: shift = 98; break;
        case 157: shift = 173; break;
        case 158: shift = 53; break;
        case 159: shift = 200; break;
        case 160: shift = 40; break;
        case 161: shift = 253; break;
        case 162: shift = 68; break;
        case 163: shift = 71; break;
        case 164: shift = 60; break;
        case 165: shift = 226; break;
        case 166: shift = 80; break;
        case 167: shift = 100; break;
        case 168: shift = 52; break;
        case 169: shift = 49; break;
        case 170: shift = 203; break;
        case 171: shift = 175; break;
        case 172: shift = 154; break;
        case 173: shift = 223; break;
        case 174: shift = 33; break;
        case 175: shift = 2; break;
        case 176: shift = 244; break;
        case 177: shift = 186; break;
        case 178: shift = 84; break;
        case 179: shift = 29; break;
        case 180: shift = 222; break;
        case 181: shift = 208; break;
        case 182: shift = 15; break;
        case 183: shift = 125; break;
        case 184: shift = 88; break;
        case 185: shift = 10; break;
        case 186: shift = 220; break;
        case 187: shift = 127; break;
        case 188: shift = 21; break;
        case 189: shift = 26; break;
        case 190: shift = 143; break;
        case 191: shift = 169; break;
        case 192: shift = 155; break;
        case 193: shift = 31; break;
        case 194: shift = 89; break;
        case 195: shift = 190; break;
        case 196: shift = 133; break;
        case 197: shift = 191; break;
        case 198: shift = 144; break;
        case 199: shift = 3; break;
        case 200: shift = 123; break;
        case 201: shift = 174; break;
        case 202: shift = 225; break;
        case 203: shift = 197; break;
        case 204: shift = 126; break;
        case 205: shift = 236; break;
        case 206: shift = 109; break;
        case 207: shift = 114; break;
        case 208: shift = 37; break;
        case 209: shift = 131; break;
        case 210: shift = 59; break;
        case 211: shift = 149; break;
        case 212: shift = 69; break;
        case 213: shift = 44; break;
        case 214: shift = 132; break;
        case 215: shift = 79; break;
        case 216: shift = 41; break;
        case 217: shift = 86; break;
        case 218: shift = 254; break;
        case 219: shift = 75; break;
        case 220: shift = 70; break;
        case 221: shift = 157; break;
        case 222: shift = 187; break;
        case 223: shift = 243; break;
        case 224: shift = 204; break;
        case 225: shift = 140; break;
        case 226: shift = 134; break;
        case 227: shift = 153; break;
        case 228: shift = 19; break;
        case 229: shift = 83; break;
        case 230: shift = 193; break;
        case 231: shift = 179; break;
        case 232: shift = 65; break;
        case 233: shift = 67; break;
        case 234: shift = 188; break;
        case 235: shift = 135; break;
        case 236: shift = 224; break;
        case 237: shift = 176; break;
        case 238: shift = 35; break;
        case 239: shift = 46; break;
        case 240: shift = 8; break;
        case 241: shift = 181; break;
        case 242: shift = 242; break;
        case 243: shift = 158; break;
        case 244: shift = 150; break;
        case 245: shift = 168; break;
        case 246: shift = 4; break;
        case 247: shift = 25; break;
        case 248: shift = 106; break;
        case 249: shift = 115; break;
        case 250: shift = 238; break;
        case 251: shift = 81; break;
        case 252: shift = 6; break;
        case 253: shift = 214; break;
        case 254: shift = 78; break;
        default: shift = 228; break;
      }
      // The low byte of salt XOR key seeds the even positions and the second byte seeds the odd
      // positions.
      int bits = salt ^ key;
      int evenKey = (bits & 0xff) - shift;
      // Wraps the difference into 0 to 255; for example a low byte of 10 with a shift of 30 gives
      // -20, which becomes 236.
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((bits & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys. Each step rotates its 8-bit key right by
      // three and XORs in the char just decoded, so chars must be decoded in order; for example, a
      // key of 1 rotates to 32 before the XOR.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        }
        else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Once stored, the cached string is returned on later calls, so salt and key only matter on
      // the first call for a slot.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown as it is; the
    // RuntimeException return type lets callers write throw rethrow(t), which satisfies the
    // compiler's flow checks.
    throw (T) thrown;
  }
}
