package com.intellij.ide.remote.dialog;

import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.remote.NotificationActionSpec;
import com.intellij.ide.remote.template.NotificationKind;
import com.intellij.ide.remote.NotificationTemplate;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.assets.model.Asset;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import com.jetbrains.beaninfo.CertificateEntry;
import com.jetbrains.codeWithMe.model.ModelReflection;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

// Most calls are dispatched through ModelReflection: a keyed lookup yields the Method, then it is invoked.
public final class ParseError {
  private static boolean suppressed;

  public static void setSuppressed(boolean suppressed) {
    ParseError.suppressed = suppressed;
  }

  public static boolean isSuppressed() {
    return suppressed;
  }

  public static boolean isActive() {
    return !isSuppressed();
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings;
  static {
    String[] buffer = new String[21];
    int index = 0;
    String source = "";
    int length = "".length();
    ParseError.setSuppressed(false);
    char delta = '\u000b';
    int shift = -1;
    int key = 37;
    boolean lastBlock = false;
    shift++;
    String fragment = source.substring(shift, shift + delta);
    // Unpacks the string table: every chunk is preceded by its length and XOR-masked with a rolling key.
    while (true) {
      char[] blockChars = fragment.toCharArray();
      int position = 0;
      do {
        int salt;
        switch (position % 7) {
          case 0:
            salt = 63;
            break;
          case 1:
            salt = 108;
            break;
          case 2:
            salt = 104;
            break;
          case 3:
            salt = 87;
            break;
          case 4:
            salt = 25;
            break;
          case 5:
            salt = 33;
            break;
          default:
            salt = 93;
            break;
        }
        blockChars[position] = (char) (blockChars[position] ^ (key ^ salt));
        position++;
      } while (position < blockChars.length);

      String encoded = new String(blockChars).intern();
      buffer[index++] = encoded;
      shift += delta;
      if (shift < length) {
        delta = source.charAt(shift);
      } else if (lastBlock) {
        break;
      } else {
        source = "";
        length = "".length();
        delta = '\u0018';
        shift = -1;
        lastBlock = true;
        key = 98;
      }
      shift++;
      fragment = source.substring(shift, shift + delta);
    }

    encodedStrings = buffer;
    decodedStrings = new String[21];
  }

  // Reports a null argument; the index selects the parts of the message.
  private static void throwIllegalArgument(int argumentIndex) {
    try {
      long key = 83156537985069L;
      String format = decodeString(-1676123160 + -(char) -14029, -1676123160 - 26099, (int) key);
      Object[] messageArgs = new Object[3];
      switch (argumentIndex) {
        case 3:
          messageArgs[0] = decodeString(-1676123160 + -(char) -14031, 1676123160 + 32086, (int) key);
          break;
        default:
          messageArgs[0] = decodeString(-1676123160 + -(char) -14030, -1676123160 + -(char) -20713, (int) key);
          break;
      }
      messageArgs[1] = decodeString(-1676123160 + -(char) -14016, -1676123160 + -(char) -14393, (int) key);
      switch (argumentIndex) {
        case 1:
          messageArgs[2] = decodeString(-1676123160 + -(char) -14018, -1676123160 + -(char) -30860, (int) key);
          break;
        case 2:
          messageArgs[2] = decodeString(-1676123160 + -(char) -14019, 1676123160 + 31072, (int) key);
          break;
        case 3:
          messageArgs[2] = decodeString(-1676123160 + -(char) -14020, 1676123160 + (char) -18570, (int) key);
          break;
        default:
          messageArgs[2] = decodeString(-1676123160 + -(char) -14017, -1676123160 + -(char) -31760, (int) key);
          break;
      }
      String message = String.format(format, messageArgs);
      throw new IllegalArgumentException(message);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static Throwable asThrowable(Throwable value) {
    return value;
  }

  // Lazily decrypts the table entry selected by the arguments and caches it.
  private static String decodeString(int seed1, int seed2, int index) {
    int slot = (seed1 ^ index ^ 0xffffd295) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] buffer = encodedStrings[slot].toCharArray();
      int seed;
      switch (buffer[0] & 0xff) {
        case 0:
          seed = 47;
          break;
        case 1:
          seed = 125;
          break;
        case 2:
          seed = 136;
          break;
        case 3:
          seed = 218;
          break;
        case 4:
          seed = 137;
          break;
        case 5:
          seed = 73;
          break;
        case 6:
          seed = 202;
          break;
        case 7:
          seed = 106;
          break;
        case 8:
          seed = 142;
          break;
        case 9:
          seed = 169;
          break;
        case 10:
          seed = 177;
          break;
        case 11:
          seed = 183;
          break;
        case 12:
          seed = 60;
          break;
        case 13:
          seed = 9;
          break;
        case 14:
          seed = 56;
          break;
        case 15:
          seed = 170;
          break;
        case 16:
          seed = 117;
          break;
        case 17:
          seed = 43;
          break;
        case 18:
          seed = 247;
          break;
        case 19:
          seed = 79;
          break;
        case 20:
          seed = 251;
          break;
        case 21:
          seed = 240;
          break;
        case 22:
          seed = 174;
          break;
        case 23:
          seed = 91;
          break;
        case 24:
          seed = 104;
          break;
        case 25:
          seed = 122;
          break;
        case 26:
          seed = 114;
          break;
        case 27:
          seed = 231;
          break;
        case 28:
          seed = 63;
          break;
        case 29:
          seed = 164;
          break;
        case 30:
          seed = 81;
          break;
        case 31:
          seed = 6;
          break;
        case 32:
          seed = 21;
          break;
        case 33:
          seed = 108;
          break;
        case 34:
          seed = 152;
          break;
        case 35:
          seed = 173;
          break;
        case 36:
          seed = 72;
          break;
        case 37:
          seed = 140;
          break;
        case 38:
          seed = 166;
          break;
        case 39:
          seed = 113;
          break;
        case 40:
          seed = 8;
          break;
        case 41:
          seed = 176;
          break;
        case 42:
          seed = 17;
          break;
        case 43:
          seed = 141;
          break;
        case 44:
          seed = 32;
          break;
        case 45:
          seed = 200;
          break;
        case 46:
          seed = 24;
          break;
        case 47:
          seed = 143;
          break;
        case 48:
          seed = 15;
          break;
        case 49:
          seed = 135;
          break;
        case 50:
          seed = 69;
          break;
        case 51:
          seed = 66;
          break;
        case 52:
          seed = 99;
          break;
        case 53:
          seed = 129;
          break;
        case 54:
          seed = 14;
          break;
        case 55:
          seed = 234;
          break;
        case 56:
          seed = 130;
          break;
        case 57:
          seed = 197;
          break;
        case 58:
          seed = 62;
          break;
        case 59:
          seed = 203;
          break;
        case 60:
          seed = 237;
          break;
        case 61:
          seed = 178;
          break;
        case 62:
          seed = 19;
          break;
        case 63:
          seed = 249;
          break;
        case 64:
          seed = 41;
          break;
        case 65:
          seed = 55;
          break;
        case 66:
          seed = 1;
          break;
        case 67:
          seed = 101;
          break;
        case 68:
          seed = 255;
          break;
        case 69:
          seed = 208;
          break;
        case 70:
          seed = 83;
          break;
        case 71:
          seed = 226;
          break;
        case 72:
          seed = 179;
          break;
        case 73:
          seed = 5;
          break;
        case 74:
          seed = 162;
          break;
        case 75:
          seed = 254;
          break;
        case 76:
          seed = 84;
          break;
        case 77:
          seed = 25;
          break;
        case 78:
          seed = 219;
          break;
        case 79:
          seed = 2;
          break;
        case 80:
          seed = 210;
          break;
        case 81:
          seed = 147;
          break;
        case 82:
          seed = 64;
          break;
        case 83:
          seed = 78;
          break;
        case 84:
          seed = 112;
          break;
        case 85:
          seed = 65;
          break;
        case 86:
          seed = 132;
          break;
        case 87:
          seed = 4;
          break;
        case 88:
          seed = 196;
          break;
        case 89:
          seed = 165;
          break;
        case 90:
          seed = 97;
          break;
        case 91:
          seed = 131;
          break;
        case 92:
          seed = 161;
          break;
        case 93:
          seed = 158;
          break;
        case 94:
          seed = 10;
          break;
        case 95:
          seed = 217;
          break;
        case 96:
          seed = 146;
          break;
        case 97:
          seed = 222;
          break;
        case 98:
          seed = 233;
          break;
        case 99:
          seed = 52;
          break;
        case 100:
          seed = 194;
          break;
        case 101:
          seed = 36;
          break;
        case 102:
          seed = 74;
          break;
        case 103:
          seed = 93;
          break;
        case 104:
          seed = 119;
          break;
        case 105:
          seed = 107;
          break;
        case 106:
          seed = 185;
          break;
        case 107:
          seed = 23;
          break;
        case 108:
          seed = 229;
          break;
        case 109:
          seed = 188;
          break;
        case 110:
          seed = 225;
          break;
        case 111:
          seed = 215;
          break;
        case 112:
          seed = 181;
          break;
        case 113:
          seed = 155;
          break;
        case 114:
          seed = 253;
          break;
        case 115:
          seed = 88;
          break;
        case 116:
          seed = 239;
          break;
        case 117:
          seed = 157;
          break;
        case 118:
          seed = 35;
          break;
        case 119:
          seed = 53;
          break;
        case 120:
          seed = 187;
          break;
        case 121:
          seed = 18;
          break;
        case 122:
          seed = 51;
          break;
        case 123:
          seed = 0;
          break;
        case 124:
          seed = 211;
          break;
        case 125:
          seed = 192;
          break;
        case 126:
          seed = 11;
          break;
        case 127:
          seed = 144;
          break;
        case 128:
          seed = 121;
          break;
        case 129:
          seed = 153;
          break;
        case 130:
          seed = 96;
          break;
        case 131:
          seed = 186;
          break;
        case 132:
          seed = 77;
          break;
        case 133:
          seed = 163;
          break;
        case 134:
          seed = 46;
          break;
        case 135:
          seed = 38;
          break;
        case 136:
          seed = 245;
          break;
        case 137:
          seed = 48;
          break;
        case 138:
          seed = 44;
          break;
        case 139:
          seed = 184;
          break;
        case 140:
          seed = 241;
          break;
        case 141:
          seed = 12;
          break;
        case 142:
          seed = 13;
          break;
        case 143:
          seed = 156;
          break;
        case 144:
          seed = 124;
          break;
        case 145:
          seed = 221;
          break;
        case 146:
          seed = 145;
          break;
        case 147:
          seed = 68;
          break;
        case 148:
          seed = 167;
          break;
        case 149:
          seed = 248;
          break;
        case 150:
          seed = 34;
          break;
        case 151:
          seed = 246;
          break;
        case 152:
          seed = 42;
          break;
        case 153:
          seed = 213;
          break;
        case 154:
          seed = 148;
          break;
        case 155:
          seed = 49;
          break;
        case 156:
          seed = 98;
          break;
        case 157:
          seed = 159;
          break;
        case 158:
          seed = 100;
          break;
        case 159:
          seed = 243;
          break;
        case 160:
          seed = 31;
          break;
        case 161:
          seed = 154;
          break;
        case 162:
          seed = 149;
          break;
        case 163:
          seed = 205;
          break;
        case 164:
          seed = 94;
          break;
        case 165:
          seed = 92;
          break;
        case 166:
          seed = 116;
          break;
        case 167:
          seed = 204;
          break;
        case 168:
          seed = 45;
          break;
        case 169:
          seed = 172;
          break;
        case 170:
          seed = 102;
          break;
        case 171:
          seed = 120;
          break;
        case 172:
          seed = 28;
          break;
        case 173:
          seed = 250;
          break;
        case 174:
          seed = 160;
          break;
        case 175:
          seed = 118;
          break;
        case 176:
          seed = 171;
          break;
        case 177:
          seed = 58;
          break;
        case 178:
          seed = 3;
          break;
        case 179:
          seed = 150;
          break;
        case 180:
          seed = 230;
          break;
        case 181:
          seed = 199;
          break;
        case 182:
          seed = 95;
          break;
        case 183:
          seed = 180;
          break;
        case 184:
          seed = 175;
          break;
        case 185:
          seed = 22;
          break;
        case 186:
          seed = 20;
          break;
        case 187:
          seed = 87;
          break;
        case 188:
          seed = 16;
          break;
        case 189:
          seed = 238;
          break;
        case 190:
          seed = 244;
          break;
        case 191:
          seed = 193;
          break;
        case 192:
          seed = 220;
          break;
        case 193:
          seed = 109;
          break;
        case 194:
          seed = 151;
          break;
        case 195:
          seed = 216;
          break;
        case 196:
          seed = 110;
          break;
        case 197:
          seed = 33;
          break;
        case 198:
          seed = 168;
          break;
        case 199:
          seed = 191;
          break;
        case 200:
          seed = 85;
          break;
        case 201:
          seed = 138;
          break;
        case 202:
          seed = 7;
          break;
        case 203:
          seed = 89;
          break;
        case 204:
          seed = 80;
          break;
        case 205:
          seed = 189;
          break;
        case 206:
          seed = 201;
          break;
        case 207:
          seed = 115;
          break;
        case 208:
          seed = 128;
          break;
        case 209:
          seed = 209;
          break;
        case 210:
          seed = 214;
          break;
        case 211:
          seed = 37;
          break;
        case 212:
          seed = 207;
          break;
        case 213:
          seed = 103;
          break;
        case 214:
          seed = 133;
          break;
        case 215:
          seed = 26;
          break;
        case 216:
          seed = 54;
          break;
        case 217:
          seed = 139;
          break;
        case 218:
          seed = 190;
          break;
        case 219:
          seed = 242;
          break;
        case 220:
          seed = 67;
          break;
        case 221:
          seed = 227;
          break;
        case 222:
          seed = 111;
          break;
        case 223:
          seed = 235;
          break;
        case 224:
          seed = 123;
          break;
        case 225:
          seed = 252;
          break;
        case 226:
          seed = 57;
          break;
        case 227:
          seed = 212;
          break;
        case 228:
          seed = 50;
          break;
        case 229:
          seed = 134;
          break;
        case 230:
          seed = 59;
          break;
        case 231:
          seed = 71;
          break;
        case 232:
          seed = 206;
          break;
        case 233:
          seed = 30;
          break;
        case 234:
          seed = 90;
          break;
        case 235:
          seed = 228;
          break;
        case 236:
          seed = 182;
          break;
        case 237:
          seed = 76;
          break;
        case 238:
          seed = 224;
          break;
        case 239:
          seed = 195;
          break;
        case 240:
          seed = 236;
          break;
        case 241:
          seed = 27;
          break;
        case 242:
          seed = 86;
          break;
        case 243:
          seed = 70;
          break;
        case 244:
          seed = 127;
          break;
        case 245:
          seed = 232;
          break;
        case 246:
          seed = 105;
          break;
        case 247:
          seed = 40;
          break;
        case 248:
          seed = 39;
          break;
        case 249:
          seed = 198;
          break;
        case 250:
          seed = 82;
          break;
        case 251:
          seed = 61;
          break;
        case 252:
          seed = 75;
          break;
        case 253:
          seed = 126;
          break;
        case 254:
          seed = 223;
          break;
        default:
          seed = 29;
          break;
      }
      int mixed = seed2 ^ index;
      int offset1 = (mixed & 0xff) - seed;
      if (offset1 < 0)
        offset1 += 256;

      int offset2 = ((mixed & 0xffff) >>> 8) - seed;
      if (offset2 < 0)
        offset2 += 256;

      for (int block = 0; block < buffer.length; block++) {
        if (block % 2 == 0) {
          buffer[block] = (char) (buffer[block] ^ offset1);
          offset1 = ((offset1 >>> 3 | offset1 << 5) ^ buffer[block]) & 0xff;
        } else {
          buffer[block] = (char) (buffer[block] ^ offset2);
          offset2 = ((offset2 >>> 3 | offset2 << 5) ^ buffer[block]) & 0xff;
        }
      }

      decodedStrings[slot] = new String(buffer).intern();
    }

    return decodedStrings[slot];
  }

  public static void runOnAppReady(@NotNull Runnable runnable, long stamp) {
    try {
      long delayKey = stamp ^ 0x1025fee92c9eL;
      if (runnable == null) {
        Object[] checkArgs = ModelReflection.args(2);
        Method checkMethod = ModelReflection.method(-2046694650358757772L, stamp);
        try {
          checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      LoadingState state = LoadingState.APP_READY;
      if (stamp < 0L)
        return;

      Application application = state.isOccurred() ? ApplicationManager.getApplication() : null;
      if (application != null) {
        if (!application.isDisposed()) {
          runnable.run();
          return;
        }
        application.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new RunOnAppStartListener(runnable));
        return;
      }

      Object[] scheduleArgs = ModelReflection.args(3000L, delayKey, (Runnable) () -> {
        try {
          long retryKey = 90008869015503L;
          Object[] retryArgs = ModelReflection.args(runnable, retryKey ^ 0x1f789c6eee0aL);
          Method retryMethod = ModelReflection.method(1012269258230124404L, retryKey);
          try {
            retryMethod.invoke(null, retryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      });
      Method scheduleMethod = ModelReflection.method(-2043114443984798317L, stamp);
      try {
        scheduleMethod.invoke(null, scheduleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static void executeOnAppExecutor(@NotNull Runnable runnable, long stamp) {
    try {
      if (stamp >= 0L && runnable == null) {
        Object[] checkArgs = ModelReflection.args(1);
        Method checkMethod = ModelReflection.method(5956538198140794693L, stamp);
        try {
          checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      LoadingState state = LoadingState.APP_READY;
      if (stamp < 0L)
        return;

      if (state.isOccurred() && ApplicationManager.getApplication() != null) {
        ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
        Object[] executeArgs = ModelReflection.args(runnable);
        Method executeMethod = ModelReflection.method(5881981867733973824L, stamp);
        try {
          executeMethod.invoke(appExecutorService, executeArgs);
          return;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      ScheduledExecutorService appScheduledExecutorService = AppExecutorUtil.getAppScheduledExecutorService();
      Object[] scheduleArgs = ModelReflection.args((Runnable) () -> {
        try {
          long retryKey = 56902022428354L;
          Object[] retryArgs = ModelReflection.args(runnable, retryKey ^ 0xc8568872636L);
          Method retryMethod = ModelReflection.method(8403128555450005570L, retryKey);
          try {
            retryMethod.invoke(null, retryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }, 3000L, TimeUnit.MILLISECONDS);
      Method scheduleMethod = ModelReflection.method(5858827489842647983L, stamp);
      try {
        scheduleMethod.invoke(appScheduledExecutorService, scheduleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static void invokeAfterAppReady(@NotNull AppListener listener, long stamp) {
    try {
      boolean suppressed = isSuppressed();
      if (stamp <= 0L)
        return;

      if (!suppressed && listener == null) {
        Object[] checkArgs = ModelReflection.args(0);
        Method checkMethod = ModelReflection.method(-6006998663359313586L, stamp);
        try {
          checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      final AppListener listener2 = listener;
      SwingUtilities.invokeLater(() -> {
        try {
          long lambdaKey = 121644827228416L;
          long delayKey = lambdaKey ^ 0x3023149af45bL;
          long disposedKey = lambdaKey ^ 0x26cce341739cL;
          boolean active = isActive();
          Application application = ApplicationManager.getApplication();
          if (!active || application == null || !LoadingState.APP_READY.isOccurred()) {
            Object[] retryArgs = ModelReflection.args(application == null ? 3000L : 100L, delayKey, (Runnable) () -> {
              try {
                long retryKey = 64675121522818L;
                Object[] againArgs = ModelReflection.args(listener2, retryKey ^ 0xf3eef4467dL);
                Method againMethod = ModelReflection.method(-1629496250385287413L, retryKey);
                try {
                  againMethod.invoke(null, againArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
              }
            });
            Method retryMethod = ModelReflection.method(4278496861337363798L, lambdaKey);
            try {
              retryMethod.invoke(null, retryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (active)
              return;
          }

          boolean disposed = application.isDisposed();
          if (disposed) {
            Object[] disposedArgs = ModelReflection.args(disposedKey);
            Method disposedMethod = ModelReflection.method(4278449621159179384L, lambdaKey);
            try {
              disposedMethod.invoke(listener2, disposedArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (active)
              return;
          }

          Object[] handleArgs = ModelReflection.args(application);
          Method handleMethod = ModelReflection.method(4256710568805965182L, lambdaKey);
          try {
            handleMethod.invoke(listener2, handleArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      });
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static void scheduleCallback(long stamp, Consumer consumer, Runnable runnable) {
    try {
      Object[] followerArgs = ModelReflection.args(new CallbackFollower(consumer, runnable), stamp ^ 0x75fec0503346L);
      Method followerMethod = ModelReflection.method(-7180522561999977936L, stamp);
      try {
        followerMethod.invoke(null, followerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static boolean scheduleRunnable(Runnable runnable, long stamp) {
    try {
      Object[] invokeArgs = ModelReflection.args(runnable, stamp ^ 0x67bf3175ec04L, ModalityState.nonModal());
      Method invokeMethod = ModelReflection.method(5087650599469179112L, stamp);
      try {
        return (Boolean) invokeMethod.invoke(null, invokeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static boolean invokeInModality(Runnable runnable, @NotNull long stamp, @NotNull ModalityState state) {
    try {
      long keyForCallback = stamp ^ 0x46bd03e56ce5L;
      long keyForResult = stamp ^ 0x31dff7dff7f6L;
      if (state == null) {
        Object[] checkArgs = ModelReflection.args(3);
        Method checkMethod = ModelReflection.method(-6139350788966592736L, stamp);
        try {
          checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      final CertificateEntry resultContainer = new CertificateEntry<>(keyForCallback, Boolean.TRUE);
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long lambdaKey = 4938851833963L;
          long rejectKey = lambdaKey ^ 0x35013facba67L;
          boolean active = isActive();
          Application application = ApplicationManager.getApplication();
          if (application != null && !ModalityState.current().accepts(state)) {
            Object[] rejectArgs = ModelReflection.args(rejectKey, Boolean.FALSE);
            Method rejectMethod = ModelReflection.method(6496823987563100364L, lambdaKey);
            try {
              rejectMethod.invoke(resultContainer, rejectArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (active)
              return;
          }
          runnable.run();
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      });

      Object[] resultArgs = ModelReflection.args(keyForResult);
      Method resultMethod = ModelReflection.method(-6137458863088130139L, stamp);
      Object result;
      try {
        result = resultMethod.invoke(resultContainer, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static void expireNotifications(long stamp, Predicate predicate) {
    try {
      boolean active = isActive();
      ExpirableNotification[] notificationsOfType = NotificationsManager.getNotificationsManager().getNotificationsOfType(ExpirableNotification.class, null);
      int length = notificationsOfType.length;
      int index = 0;
      while (index < length) {
        ExpirableNotification notification = notificationsOfType[index];
        if (stamp >= 0L && active) {
          Object[] testArgs = ModelReflection.args(notification);
          Method testMethod = ModelReflection.method(2201607331918611061L, stamp);
          boolean matches;
          try {
            matches = (Boolean) testMethod.invoke(predicate, testArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (matches)
            notification.expire();

          index++;
        }
        if (!active)
          break;
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static void notifyWithFunction(@NlsContexts.NotificationTitle String titleInput, @NlsContexts.NotificationContent String contentInput, NotificationType typeInput, Function notificationConstructor, long id) {
    try {
      Object[] listenerArgs = ModelReflection.args((AppListener) application -> {
        try {
          long listenerKey = 112921761207146L;
          long expireKey = listenerKey ^ 0x66363b03cc17L;
          long notificationKey = listenerKey ^ 0x22d78a24a176L;
          Object[] expireArgs = ModelReflection.args(expireKey, (Predicate<Notification>) notifyToTest -> {
            try {
              long predicateKey = 97582788584258L;
              boolean suppressedNow = isSuppressed();
              boolean matches;
              Object[] typeArgs = ModelReflection.args(typeInput, notifyToTest.getType());
              Method typeEquals = ModelReflection.method(2509197262233525427L, predicateKey);
              try {
                matches = (Boolean) typeEquals.invoke(null, typeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (suppressedNow)
                return matches;
              if (!matches)
                return false;

              Object[] titleArgs = ModelReflection.args(titleInput, notifyToTest.getTitle());
              Method titleEquals = ModelReflection.method(2509197262233525427L, predicateKey);
              try {
                matches = (Boolean) titleEquals.invoke(null, titleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!matches)
                return false;

              Object[] contentArgs = ModelReflection.args(contentInput, notifyToTest.getContent());
              Method contentEquals = ModelReflection.method(2509197262233525427L, predicateKey);
              try {
                matches = (Boolean) contentEquals.invoke(null, contentArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return matches;
            } catch (Throwable undeclared$) {
              throw rethrow$(undeclared$);
            }
          });
          Method expireMethod = ModelReflection.method(-3371558973567589205L, listenerKey);
          try {
            expireMethod.invoke(null, expireArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          Object[] constructorArgs = ModelReflection.args(new ExpirableNotification(titleInput, contentInput, notificationKey, typeInput));
          Method applyMethod = ModelReflection.method(-3270317681978584931L, listenerKey);
          Object built;
          try {
            built = applyMethod.invoke(notificationConstructor, constructorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Notifications.Bus.notify((Notification) built);
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }, id ^ 0x20076c89793eL);
      Method scheduleMethod = ModelReflection.method(-3016851825341429688L, id);
      try {
        scheduleMethod.invoke(null, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static NotificationTemplate parseNotificationXml(@NlsContexts.NotificationTitle String title, String rawNotification, long stamp) {
    @NlsSafe boolean active = isActive();
    try {
      @NlsSafe Element root = JDOMUtil.load(rawNotification);
      if (!decodeString(760992420 - 30194, 760992420 - 25950, (int) stamp).equals(root.getName()))
        return null;

      Namespace ns = root.getNamespace();
      String istNotification = root.getChildText(decodeString(760992420 - 30193, -760992420 - -(char) -14879, (int) stamp), ns);
      String notificationTitle;
      if (active) {
        if (istNotification == null)
          return null;
        notificationTitle = root.getChildText(decodeString(760992420 - 30192, -760992420 - -(char) -14505, (int) stamp), ns);
      } else {
        notificationTitle = istNotification;
      }

      String baseNotification = root.getChildText(decodeString(760992420 - 30191, -760992420 - -21338, (int) stamp), ns);
      NotificationKind kind;
      selection: {
        boolean matches = decodeString(760992420 - 30190, -760992420 - -21698, (int) stamp).equals(baseNotification);
        if (stamp >= 0L && active) {
          if (matches) {
            kind = (NotificationKind) ModelReflection.field(-8324901688242254748L, stamp).get(null);
            if (stamp > 0L)
              break selection;
          } else {
            matches = decodeString(760992420 - 30189, 760992420 - (char) -20745, (int) stamp).equals(baseNotification);
          }
        }
        if (active) {
          if (matches) {
            kind = (NotificationKind) ModelReflection.field(-8324353270945995972L, stamp).get(null);
            if (stamp > 0L)
              break selection;
          } else {
            matches = decodeString(760992420 - 30188, -760992420 - -(char) -16780, (int) stamp).equals(baseNotification);
          }
        }
        if (matches) {
          kind = (NotificationKind) ModelReflection.field(-8324441607301828527L, stamp).get(null);
          if (active)
            break selection;
        }
        kind = null;
      }

      Element optionList = root.getChild(decodeString(760992420 - 30187, -760992420 - -(char) -31019, (int) stamp), ns);
      Object actionsSource = optionList;
      List actions;
      collected: {
        if (stamp >= 0L) {
          if (actionsSource != null) {
            actions = new ArrayList<>();
            List children = optionList.getChildren(decodeString(760992420 - 30186, -760992420 - -(char) -24682, (int) stamp), ns);
            Object[] iteratorArgs = ModelReflection.noArgs();
            Method iteratorMethod = ModelReflection.method(-8122481742393464253L, stamp);
            Iterator iterator;
            try {
              iterator = (Iterator) iteratorMethod.invoke(children, iteratorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            do {
              Object[] hasNextArgs = ModelReflection.noArgs();
              Method hasNextMethod = ModelReflection.method(-8108262424050060916L, stamp);
              boolean hasNext;
              try {
                hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!hasNext)
                break;

              Object[] nextArgs = ModelReflection.noArgs();
              Method nextMethod = ModelReflection.method(-8108200900377447142L, stamp);
              Object next;
              try {
                next = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Element element = (Element) next;
              String name = element.getChildText(decodeString(760992420 - 30185, -760992420 - -(char) -18358, (int) stamp), ns);
              if (!active)
                break collected;
              if (name == null)
                continue;

              String istValue = element.getChildText(decodeString(760992420 - 30184, -760992420 - -(char) -14252, (int) stamp), ns);
              if (stamp >= 0L && istValue != null) {
                Object[] addArgs = ModelReflection.args(new NamedText(name, istValue));
                Method addMethod = ModelReflection.method(-8121207392626215645L, stamp);
                try {
                  addMethod.invoke(actions, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            } while (active);
            if (stamp <= 0L || active)
              break collected;
          }

          Object[] emptyArgs = ModelReflection.noArgs();
          Method emptyMethod = ModelReflection.method(-8094869507598154710L, stamp);
          try {
            actionsSource = emptyMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        actions = (List) actionsSource;
      }

      return new ParsedNotification(kind, notificationTitle, title, istNotification, actions);
    } catch (Throwable t) {
      return null;
    }
  }

  public static void showNotificationTemplate(Asset asset, NotificationTemplate notification, long stamp) {
    try {
      long checkKey = stamp ^ 0x527fdcb70663L;
      long levelKey = stamp ^ 0x20b6f415773fL;
      long titleKey = stamp ^ 0x3cf1fcdf286cL;
      long contentKey = stamp ^ 0x6999e22b0ffcL;
      long kindKey = stamp ^ 0x14007076f02dL;
      long typeKey = stamp ^ 0x202afcdf0582L;
      long notifyKey = stamp ^ 0xe72acb018b5L;
      boolean suppressed = isSuppressed();
      Object titleSource;
      resolved: {
        dialogSkipped: {
          Object[] checkArgs = ModelReflection.args(checkKey);
          Method checkMethod = ModelReflection.method(-3658200653537543320L, stamp);
          int dialogState;
          try {
            dialogState = ((Boolean) checkMethod.invoke(asset, checkArgs)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!suppressed) {
            if (dialogState == 0)
              break dialogSkipped;
            titleSource = notification;
            if (stamp < 0L)
              break resolved;
            Object[] levelArgs = ModelReflection.args(levelKey);
            Method levelMethod = ModelReflection.method(-3663095972038577717L, stamp);
            try {
              dialogState = (Integer) levelMethod.invoke(titleSource, levelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (stamp > 0L) {
            if (dialogState < 0)
              break dialogSkipped;
            dialogState = InProductNotificationDialog.enabled() ? 1 : 0;
          }
          if (dialogState == 0)
            break dialogSkipped;

          Application application = ApplicationManager.getApplication();
          Object[] laterArgs = ModelReflection.args((Runnable) () -> {
            try {
              long dialogKey = 100659337564931L;
              Object[] valueArgs = ModelReflection.args(dialogKey ^ 0x6f6e1773ab48L);
              Method valueMethod = ModelReflection.method(1251259934593461692L, dialogKey);
              int dialogValue;
              try {
                dialogValue = (Integer) valueMethod.invoke(notification, valueArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] stampArgs = ModelReflection.noArgs();
              Method stampMethod = ModelReflection.method(1357834224446482726L, dialogKey);
              long dialogStamp;
              try {
                dialogStamp = (Long) stampMethod.invoke(null, stampArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              InProductNotificationDialog dialog = new InProductNotificationDialog(null, dialogValue, dialogStamp);
              dialog.show();
              dialog.handleAction();
            } catch (Throwable undeclared$) {
              throw rethrow$(undeclared$);
            }
          }, ModalityState.nonModal());
          Method laterMethod = ModelReflection.method(-3560467616719583787L, stamp);
          try {
            laterMethod.invoke(application, laterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (suppressed)
            break dialogSkipped;
          return;
        }

        titleSource = notification;
        Object[] titleArgs = ModelReflection.args(titleKey);
        Method titleMethod = ModelReflection.method(-3662879763695784632L, stamp);
        try {
          titleSource = titleMethod.invoke(titleSource, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] contentArgs = ModelReflection.args(contentKey);
      Method contentMethod = ModelReflection.method(-3662807650579053958L, stamp);
      Object contentValue;
      try {
        contentValue = contentMethod.invoke(notification, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = ModelReflection.args(kindKey);
      Method kindMethod = ModelReflection.method(-3662942330212966679L, stamp);
      Object kindValue;
      try {
        kindValue = kindMethod.invoke(notification, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] typeArgs = ModelReflection.args(typeKey);
      Method typeMethod = ModelReflection.method(-3662745865679430552L, stamp);
      Object typeValue;
      try {
        typeValue = typeMethod.invoke(kindValue, typeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] notifyArgs = ModelReflection.args(titleSource, contentValue, typeValue, (Function<Notification, Notification>) target -> {
        try {
          long lambdaKey = 15619787514759L;
          long specsKey = lambdaKey ^ 0x492fcac2cb36L;
          long actionKey = lambdaKey ^ 0x1d6c9ce062e0L;
          boolean active = isActive();
          Object[] specsArgs = ModelReflection.args(specsKey);
          Method specsMethod = ModelReflection.method(-2172306534922624228L, lambdaKey);
          Object specs;
          try {
            specs = specsMethod.invoke(notification, specsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] iteratorArgs = ModelReflection.noArgs();
          Method iteratorMethod = ModelReflection.method(-2100292579544678922L, lambdaKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(specs, iteratorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          while (true) {
            Object[] hasNextArgs = ModelReflection.noArgs();
            Method hasNextMethod = ModelReflection.method(-2099877994442040274L, lambdaKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext)
              break;

            Object[] nextArgs = ModelReflection.noArgs();
            Method nextMethod = ModelReflection.method(-2099816093383550792L, lambdaKey);
            Object next;
            try {
              next = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            NotificationActionSpec spec = (NotificationActionSpec) next;
            Object[] actionArgs = ModelReflection.args(actionKey);
            Method actionMethod = ModelReflection.method(-2172274009077985669L, lambdaKey);
            NotificationAction action;
            try {
              action = (NotificationAction) actionMethod.invoke(spec, actionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Notification withAction = target.addAction(action);
            if (!active)
              return withAction;
          }

          return target;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }, notifyKey);
      Method notifyMethod = ModelReflection.method(-3662982266339005716L, stamp);
      try {
        notifyMethod.invoke(null, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static void applyFocusTraversalKeys(long stamp, JTextArea area) {
    try {
      Object[] forwardArgs = ModelReflection.args(KeyStroke.getKeyStroke(decodeString(1057997040 - 18374, 1057997040 - 22682, (int) stamp)));
      Method forwardMethod = ModelReflection.method(-6232723117885626407L, stamp);
      Set forwardKeys;
      try {
        forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      area.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);

      Object[] backwardArgs = ModelReflection.args(KeyStroke.getKeyStroke(decodeString(1057997040 - 18373, -1057997040 - -(char) -32039, (int) stamp)));
      Method backwardMethod = ModelReflection.method(-6232723117885626407L, stamp);
      Set backwardKeys;
      try {
        backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      area.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public static void showNotification(@NlsContexts.NotificationTitle long stamp, @NlsContexts.NotificationTitle @NlsContexts.NotificationContent String title, @NlsContexts.NotificationContent String content, NotificationType type) {
    try {
      long titKey = stamp ^ 0x5606d6dba8c7L;
      long icoKey = stamp ^ 0x544adfa6f123L;
      long impKey = stamp ^ 0x4e38036019bbL;
      long templateKey = stamp ^ 0x66c98fc9c1faL;
      long groupKey = stamp ^ 0x33a1913de66aL;
      long linkKey = stamp ^ 0x7a128fc9ec14L;
      boolean suppressed = isSuppressed();
      Object[] parseArgs = ModelReflection.args(title, content, titKey);
      Method parseMethod = ModelReflection.method(2630917634331334983L, stamp);
      NotificationTemplate template;
      try {
        template = (NotificationTemplate) parseMethod.invoke(null, parseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object kindSource = template;
      if (stamp >= 0L) {
        if (!suppressed && kindSource == null) {
          // Nothing could be parsed: show the raw title and content.
          Object[] plainArgs = ModelReflection.args(title, content, type, (Function<Notification, Notification>) notification -> notification, icoKey);
          Method plainMethod = ModelReflection.method(2647029375678546810L, stamp);
          try {
            plainMethod.invoke(null, plainArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        Object[] kindArgs = ModelReflection.args(impKey);
        Method kindMethod = ModelReflection.method(2647209912861259647L, stamp);
        try {
          kindSource = kindMethod.invoke(kindSource, kindArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      NotificationKind kind = (NotificationKind) kindSource;

      Object[] titleArgs = ModelReflection.args(templateKey);
      Method titleMethod = ModelReflection.method(2647145138998265054L, stamp);
      String notificationTitle;
      try {
        notificationTitle = (String) titleMethod.invoke(template, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contentArgs = ModelReflection.args(groupKey);
      Method contentMethod = ModelReflection.method(2647357786097314796L, stamp);
      String notificationContent;
      try {
        notificationContent = (String) contentMethod.invoke(template, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      NotificationType notificationType;
      Object typeSource = kind;
      if (stamp > 0L && !suppressed && typeSource == null) {
        notificationType = type;
      } else {
        if (stamp > 0L) {
          Object[] typeArgs = ModelReflection.args(linkKey);
          Method typeMethod = ModelReflection.method(2647283370101536254L, stamp);
          try {
            typeSource = typeMethod.invoke(typeSource, typeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        notificationType = (NotificationType) typeSource;
      }

      Object[] notifyArgs = ModelReflection.args(notificationTitle, notificationContent, notificationType, (Function<Notification, Notification>) notification -> {
        try {
          long lambdaKey = 76416092530465L;
          long actionsKey = lambdaKey ^ 0x29b0b2ccf90L;
          long actionKey = lambdaKey ^ 0x56d85d0e6646L;
          boolean suppressedNow = isSuppressed();
          Object[] actionsArgs = ModelReflection.args(actionsKey);
          Method actionsMethod = ModelReflection.method(-1910615842941081670L, lambdaKey);
          Object actionSpecs;
          try {
            actionSpecs = actionsMethod.invoke(template, actionsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] iteratorArgs = ModelReflection.noArgs();
          Method iteratorMethod = ModelReflection.method(-1838584986904053424L, lambdaKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(actionSpecs, iteratorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          while (true) {
            Object[] hasNextArgs = ModelReflection.noArgs();
            Method hasNextMethod = ModelReflection.method(-1838040796860688248L, lambdaKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!hasNext)
              break;

            Object[] nextArgs = ModelReflection.noArgs();
            Method nextMethod = ModelReflection.method(-1838102139841831906L, lambdaKey);
            Object next;
            try {
              next = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            NotificationActionSpec spec = (NotificationActionSpec) next;
            Object[] actionArgs = ModelReflection.args(actionKey);
            Method actionMethod = ModelReflection.method(-1910436669711332643L, lambdaKey);
            NotificationAction action;
            try {
              action = (NotificationAction) actionMethod.invoke(spec, actionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Notification withAction = notification.addAction(action);
            if (suppressedNow)
              return withAction;
          }

          return notification;
        } catch (Throwable undeclared$) {
          throw rethrow$(undeclared$);
        }
      }, icoKey);
      Method notifyMethod = ModelReflection.method(2647029375678546810L, stamp);
      try {
        notifyMethod.invoke(null, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
