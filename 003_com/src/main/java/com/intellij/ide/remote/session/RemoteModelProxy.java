/*
 * Keeps the last value written for each Flags key and calls that key's listeners when a new,
 * unequal value arrives. Every model id resolves to the one Context given to the constructor.
 * addListener replays the stored value to a new listener when modelId is non-negative, and each
 * subscription returns a Pipeline that detaches it. The pair and bind helpers are built from
 * addListener, getValue and fireValue, so derived keys update synchronously inside the fireValue
 * call that changed their source. A static test-mode flag and a lazily filled string table, loaded
 * by the static initializer, are shared by all instances.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.dialog.Context;
import com.intellij.openapi.util.Pair;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

/**
 * State is per instance; the two maps are plain HashMaps keyed by Flags, so key equality follows
 * the Flags implementation of equals and hashCode.
 */
public class RemoteModelProxy implements Handle {
  /**
   * Returned by getModel for every model id; it is the only Context this proxy exposes.
   */
  private final @NotNull Context delegate;

  /**
   * Listener lists are CopyOnWriteArrayList, so a listener that unsubscribes, or subscribes
   * another listener, while fireValue is iterating does not change the pass already running;
   * iteration works on a snapshot.
   */
  private final Map<Flags<?>, List<Consumer<?>>> listeners = new HashMap<>();
  /**
   * Values are wrapped in ValueBox so a key that was fired with null still has an entry; this lets
   * addListener replay null and lets fireValue suppress a second null.
   */
  private final Map<Flags<?>, ValueBox<?>> cells = new HashMap<>();

  /**
   * Only the context is kept; delegateId is not stored.
   */
  public RemoteModelProxy(@NotNull Context delegate, long delegateId) {
    this.delegate = delegate;
  }

  @Override
  @NotNull
  public Context getModel(long modelId) {
    // The modelId argument does not select anything: ids 0, 7 and -1 all return the same delegate.
    return delegate;
  }

  @Override
  public Pipeline addListener(long modelId, Flags from, Consumer consumer) {
    // The list for a key is created on its first subscription and is never removed from the map,
    // even after all its listeners detach.
    List<Consumer<?>> list = listeners.computeIfAbsent(from, it -> new CopyOnWriteArrayList<>());
    list.add(consumer);

    ValueBox<?> cell = cells.get(from);
    // Replay happens only if modelId is non-negative and the key was fired at least once; a
    // negative modelId subscribes to future changes only. The consumer is already in the list, so
    // if it fires values itself during the replay, it can be called again for its own key.
    if (modelId >= 0 && cell != null) {
      consumer.accept(cell.value);
    }

    // List.remove drops only the first matching element, so a consumer added twice under one key
    // needs two of these handles to be fully detached.
    return () -> list.remove(consumer);
  }

  @Override
  public Pipeline addPairListener(Flags a, Flags b, long modelId, Consumer consumer) {
    // Runs when a changes: pairs a's new value with whatever b currently stores, or null if b was
    // never fired.
    Consumer tha = it -> {
      Object other = getValue(modelId, b);
      consumer.accept(new Pair<>(it, other));
    };

    // Runs when b changes, with the order kept as (a, b) so the consumer always sees a first.
    Consumer thb = it -> {
      Object other = getValue(modelId, a);
      consumer.accept(new Pair<>(other, it));
    };

    // With modelId at least 0 and both keys already set, subscribing emits twice at once: with a=1
    // and b=2 stored, tha emits (1, 2) and then thb emits (1, 2) again.
    Pipeline threada = addListener(modelId, a, tha);
    Pipeline threadb = addListener(modelId, b, thb);

    // Detaching the combined handle detaches both halves; calling it twice repeats the removals,
    // which are then no-ops unless the same consumers were added again.
    return () -> {
      threada.invoke();
      threadb.invoke();
    };
  }

  @Override
  public void fireValue(long modelId, Flags key, Object value) {
    // The new box is stored before the comparison, so the entry is replaced even when the value is
    // equal; a listener called below that reads the key already sees the new value.
    ValueBox<?> oldBox = cells.put(key, new ValueBox<>(value));
    // an unchanged value does not notify the listeners
    if (oldBox != null && Objects.equals(oldBox.value, value)) {
      return;
    }

    // Listeners run synchronously in subscription order. If one of them fires another key, that
    // key's listeners all run before the next listener here. Example: after fireValue(k, 5),
    // fireValue(k, 5) returns at the check above, but fireValue(k, 6) notifies every k listener
    // with 6.
    List<Consumer<?>> subscribers = listeners.getOrDefault(key, Collections.emptyList());
    subscribers.forEach(it -> ((Consumer) it).accept(value));
  }

  @Override
  public Object getValue(long modelId, Flags a) {
    // Returns null both for a key never fired and for a key fired with null; callers cannot tell
    // the two apart from this method.
    var holder =
      Optional.ofNullable(cells.get(a))
        .map(ValueBox::get);

    return holder.orElse(null);
  }

  @Override
  public Pipeline bindMapped(Flags from, Flags to, long modelId, Function f) {
    // The listener goes on `to` and writes into `from`: each new `to` value v sets `from` to f(v).
    // With modelId at least 0 and `to` already set, `from` is written at once during this call.
    // Detaching stops further updates but leaves the last mapped value stored in `from`.
    var fl = addListener(modelId, to, value -> {
      Object mapped = f.apply(value);
      fireValue(modelId, from, mapped);
    });

    return fl;
  }

  @Override
  public Pipeline bindCombined(Flags a, Flags b, long modelId, Flags c, BiFunction f) {
    // Triggered by b: combines b's new value with c's stored value (null if c was never fired) and
    // writes the result into a.
    Consumer fa = it -> {
      Object valc = getValue(modelId, c);

      Object res = f.apply(it, valc);
      fireValue(modelId, a, res);
    };

    // Triggered by c: reads b's stored value, keeps the argument order f(b, c) and writes into a.
    // Example with f = sum: b=2, c=3 gives a=5; then c=4 gives f(2, 4)=6.
    Consumer fb = it -> {
      Object valb = getValue(modelId, b);

      Object res = f.apply(valb, it);
      fireValue(modelId, a, res);
    };

    // Because fireValue suppresses equal values, an update to b or c that leaves f's result
    // unchanged does not notify a's listeners.
    Pipeline flta = addListener(modelId, b, fa);
    Pipeline fltb = addListener(modelId, c, fb);

    // Stops propagation from both sources; the value already stored in a stays.
    return () -> {
      flta.invoke();
      fltb.invoke();
    };
  }


  /**
   * Static, so one setting applies to every instance and every caller in the process.
   */
  private static boolean testMode;

  public static void setTestMode(boolean flag) {
    testMode = flag;
  }

  public static boolean isTestMode() {
    return testMode;
  }

  /**
   * Always the negation of isTestMode; there is no third state.
   */
  public static boolean isProduction() {
    return !isTestMode();
  }


/**
 * Holds the encoded entries built by the static initializer; decodeString reads from it by index
 * and never changes it.
 */
private static final String encodedStrings[];
    /**
     * Same length as the encoded table; an entry stays null until decodeString fills it, then
     * caches the result.
     */
    private static final String decodedStrings[];

    private static final String decodeString(final int off, final int mask, final int len) {
        // The slot comes from off, len and a fixed constant, cut to 16 bits; it must land inside
        // the seven-entry tables or the array access throws.
        int idx = ((off ^ len ^ 0x7db5) & 0xFFFF);
        // Decoding happens once per slot; later calls return the cached, interned string.
        if (decodedStrings[idx] == null) {
            char cloned[] = encodedStrings[idx].toCharArray();
            int ending;
            // Only the low 8 bits of the first character choose the table entry; cases 0 to 254
            // are listed, so the default arm is reached only for 255.
            switch (cloned[0] & 0xFF) {
                case 0:
                    ending = 95;
                    break;
                case 1:
                    ending = 124;
                    break;
                case 2:
                    ending = 245;
                    break;
                case 3:
                    ending = 213;
                    break;
                case 4:
                    ending = 88;
                    break;
                case 5:
                    ending = 3;
                    break;
                case 6:
                    ending = 35;
                    break;
                case 7:
                    ending = 253;
                    break;
                case 8:
                    ending = 22;
                    break;
                case 9:
                    ending = 156;
                    break;
                case 10:
                    ending = 126;
                    break;
                case 11:
                    ending = 61;
                    break;
                case 12:
                    ending = 250;
                    break;
                case 13:
                    ending = 77;
                    break;
                case 14:
                    ending = 240;
                    break;
                case 15:
                    ending = 59;
                    break;
                case 16:
                    ending = 154;
                    break;
                case 17:
                    ending = 151;
                    break;
                case 18:
                    ending = 191;
                    break;
                case 19:
                    ending = 108;
                    break;
                case 20:
                    ending = 81;
                    break;
                case 21:
                    ending = 159;
                    break;
                case 22:
                    ending = 198;
                    break;
                case 23:
                    ending = 194;
                    break;
                case 24:
                    ending = 13;
                    break;
                case 25:
                    ending = 232;
                    break;
                case 26:
                    ending = 200;
                    break;
                case 27:
                    ending = 203;
                    break;
                case 28:
                    ending = 15;
                    break;
                case 29:
                    ending = 82;
                    break;
                case 30:
                    ending = 204;
                    break;
                case 31:
                    ending = 220;
                    break;
                case 32:
                    ending = 208;
                    break;
                case 33:
                    ending = 69;
                    break;
                case 34:
                    ending = 103;
                    break;
                case 35:
                    ending = 186;
                    break;
                case 36:
                    ending = 130;
                    break;
                case 37:
                    ending = 49;
                    break;
                case 38:
                    ending = 25;
                    break;
                case 39:
                    ending = 188;
                    break;
                case 40:
                    ending = 221;
                    break;
                case 41:
                    ending = 147;
                    break;
                case 42:
                    ending = 105;
                    break;
                case 43:
                    ending = 63;
                    break;
                case 44:
                    ending = 60;
                    break;
                case 45:
                    ending = 109;
                    break;
                case 46:
                    ending = 16;
                    break;
                case 47:
                    ending = 47;
                    break;
                case 48:
                    ending = 171;
                    break;
                case 49:
                    ending = 119;
                    break;
                case 50:
                    ending = 4;
                    break;
                case 51:
                    ending = 91;
                    break;
                case 52:
                    ending = 11;
                    break;
                case 53:
                    ending = 252;
                    break;
                case 54:
                    ending = 150;
                    break;
                case 55:
                    ending = 8;
                    break;
                case 56:
                    ending = 118;
                    break;
                case 57:
                    ending = 41;
                    break;
                case 58:
                    ending = 187;
                    break;
                case 59:
                    ending = 193;
                    break;
                case 60:
                    ending = 209;
                    break;
                case 61:
                    ending = 155;
                    break;
                case 62:
                    ending = 39;
                    break;
                case 63:
                    ending = 50;
                    break;
                case 64:
                    ending = 129;
                    break;
                case 65:
                    ending = 27;
                    break;
                case 66:
                    ending = 31;
                    break;
                case 67:
                    ending = 66;
                    break;
                case 68:
                    ending = 113;
                    break;
                case 69:
                    ending = 144;
                    break;
                case 70:
                    ending = 174;
                    break;
                case 71:
                    ending = 251;
                    break;
                case 72:
                    ending = 143;
                    break;
                case 73:
                    ending = 135;
                    break;
                case 74:
                    ending = 162;
                    break;
                case 75:
                    ending = 115;
                    break;
                case 76:
                    ending = 219;
                    break;
                case 77:
                    ending = 255;
                    break;
                case 78:
                    ending = 142;
                    break;
                case 79:
                    ending = 175;
                    break;
                case 80:
                    ending = 116;
                    break;
                case 81:
                    ending = 140;
                    break;
                case 82:
                    ending = 206;
                    break;
                case 83:
                    ending = 0;
                    break;
                case 84:
                    ending = 28;
                    break;
                case 85:
                    ending = 218;
                    break;
                case 86:
                    ending = 37;
                    break;
                case 87:
                    ending = 230;
                    break;
                case 88:
                    ending = 190;
                    break;
                case 89:
                    ending = 32;
                    break;
                case 90:
                    ending = 92;
                    break;
                case 91:
                    ending = 102;
                    break;
                case 92:
                    ending = 177;
                    break;
                case 93:
                    ending = 20;
                    break;
                case 94:
                    ending = 249;
                    break;
                case 95:
                    ending = 67;
                    break;
                case 96:
                    ending = 36;
                    break;
                case 97:
                    ending = 225;
                    break;
                case 98:
                    ending = 181;
                    break;
                case 99:
                    ending = 52;
                    break;
                case 100:
                    ending = 110;
                    break;
                case 101:
                    ending = 9;
                    break;
                case 102:
                    ending = 5;
                    break;
                case 103:
                    ending = 238;
                    break;
                case 104:
                    ending = 100;
                    break;
                case 105:
                    ending = 14;
                    break;
                case 106:
                    ending = 74;
                    break;
                case 107:
                    ending = 18;
                    break;
                case 108:
                    ending = 168;
                    break;
                case 109:
                    ending = 226;
                    break;
                case 110:
                    ending = 117;
                    break;
                case 111:
                    ending = 97;
                    break;
                case 112:
                    ending = 246;
                    break;
                case 113:
                    ending = 17;
                    break;
                case 114:
                    ending = 244;
                    break;
                case 115:
                    ending = 122;
                    break;
                case 116:
                    ending = 184;
                    break;
                case 117:
                    ending = 43;
                    break;
                case 118:
                    ending = 254;
                    break;
                case 119:
                    ending = 87;
                    break;
                case 120:
                    ending = 85;
                    break;
                case 121:
                    ending = 217;
                    break;
                case 122:
                    ending = 112;
                    break;
                case 123:
                    ending = 76;
                    break;
                case 124:
                    ending = 236;
                    break;
                case 125:
                    ending = 101;
                    break;
                case 126:
                    ending = 195;
                    break;
                case 127:
                    ending = 207;
                    break;
                case 128:
                    ending = 180;
                    break;
                case 129:
                    ending = 197;
                    break;
                case 130:
                    ending = 80;
                    break;
                case 131:
                    ending = 192;
                    break;
                case 132:
                    ending = 123;
                    break;
                case 133:
                    ending = 164;
                    break;
                case 134:
                    ending = 106;
                    break;
                case 135:
                    ending = 146;
                    break;
                case 136:
                    ending = 71;
                    break;
                case 137:
                    ending = 12;
                    break;
                case 138:
                    ending = 64;
                    break;
                case 139:
                    ending = 229;
                    break;
                case 140:
                    ending = 205;
                    break;
                case 141:
                    ending = 196;
                    break;
                case 142:
                    ending = 212;
                    break;
                case 143:
                    ending = 24;
                    break;
                case 144:
                    ending = 161;
                    break;
                case 145:
                    ending = 46;
                    break;
                case 146:
                    ending = 243;
                    break;
                case 147:
                    ending = 170;
                    break;
                case 148:
                    ending = 54;
                    break;
                case 149:
                    ending = 152;
                    break;
                case 150:
                    ending = 42;
                    break;
                case 151:
                    ending = 248;
                    break;
                case 152:
                    ending = 215;
                    break;
                case 153:
                    ending = 86;
                    break;
                case 154:
                    ending = 231;
                    break;
                case 155:
                    ending = 189;
                    break;
                case 156:
                    ending = 78;
                    break;
                case 157:
                    ending = 134;
                    break;
                case 158:
                    ending = 163;
                    break;
                case 159:
                    ending = 23;
                    break;
                case 160:
                    ending = 48;
                    break;
                case 161:
                    ending = 98;
                    break;
                case 162:
                    ending = 182;
                    break;
                case 163:
                    ending = 202;
                    break;
                case 164:
                    ending = 21;
                    break;
                case 165:
                    ending = 241;
                    break;
                case 166:
                    ending = 153;
                    break;
                case 167:
                    ending = 149;
                    break;
                case 168:
                    ending = 30;
                    break;
                case 169:
                    ending = 239;
                    break;
                case 170:
                    ending = 19;
                    break;
                case 171:
                    ending = 224;
                    break;
                case 172:
                    ending = 165;
                    break;
                case 173:
                    ending = 111;
                    break;
                case 174:
                    ending = 173;
                    break;
                case 175:
                    ending = 29;
                    break;
                case 176:
                    ending = 128;
                    break;
                case 177:
                    ending = 234;
                    break;
                case 178:
                    ending = 40;
                    break;
                case 179:
                    ending = 127;
                    break;
                case 180:
                    ending = 176;
                    break;
                case 181:
                    ending = 157;
                    break;
                case 182:
                    ending = 132;
                    break;
                case 183:
                    ending = 44;
                    break;
                case 184:
                    ending = 104;
                    break;
                case 185:
                    ending = 96;
                    break;
                case 186:
                    ending = 56;
                    break;
                case 187:
                    ending = 75;
                    break;
                case 188:
                    ending = 38;
                    break;
                case 189:
                    ending = 107;
                    break;
                case 190:
                    ending = 214;
                    break;
                case 191:
                    ending = 62;
                    break;
                case 192:
                    ending = 242;
                    break;
                case 193:
                    ending = 185;
                    break;
                case 194:
                    ending = 45;
                    break;
                case 195:
                    ending = 55;
                    break;
                case 196:
                    ending = 136;
                    break;
                case 197:
                    ending = 83;
                    break;
                case 198:
                    ending = 6;
                    break;
                case 199:
                    ending = 139;
                    break;
                case 200:
                    ending = 211;
                    break;
                case 201:
                    ending = 120;
                    break;
                case 202:
                    ending = 72;
                    break;
                case 203:
                    ending = 65;
                    break;
                case 204:
                    ending = 178;
                    break;
                case 205:
                    ending = 141;
                    break;
                case 206:
                    ending = 233;
                    break;
                case 207:
                    ending = 93;
                    break;
                case 208:
                    ending = 34;
                    break;
                case 209:
                    ending = 79;
                    break;
                case 210:
                    ending = 201;
                    break;
                case 211:
                    ending = 158;
                    break;
                case 212:
                    ending = 216;
                    break;
                case 213:
                    ending = 172;
                    break;
                case 214:
                    ending = 121;
                    break;
                case 215:
                    ending = 167;
                    break;
                case 216:
                    ending = 51;
                    break;
                case 217:
                    ending = 90;
                    break;
                case 218:
                    ending = 131;
                    break;
                case 219:
                    ending = 228;
                    break;
                case 220:
                    ending = 7;
                    break;
                case 221:
                    ending = 94;
                    break;
                case 222:
                    ending = 145;
                    break;
                case 223:
                    ending = 222;
                    break;
                case 224:
                    ending = 210;
                    break;
                case 225:
                    ending = 237;
                    break;
                case 226:
                    ending = 26;
                    break;
                case 227:
                    ending = 57;
                    break;
                case 228:
                    ending = 53;
                    break;
                case 229:
                    ending = 89;
                    break;
                case 230:
                    ending = 133;
                    break;
                case 231:
                    ending = 33;
                    break;
                case 232:
                    ending = 137;
                    break;
                case 233:
                    ending = 1;
                    break;
                case 234:
                    ending = 73;
                    break;
                case 235:
                    ending = 10;
                    break;
                case 236:
                    ending = 125;
                    break;
                case 237:
                    ending = 84;
                    break;
                case 238:
                    ending = 166;
                    break;
                case 239:
                    ending = 179;
                    break;
                case 240:
                    ending = 227;
                    break;
                case 241:
                    ending = 114;
                    break;
                case 242:
                    ending = 2;
                    break;
                case 243:
                    ending = 235;
                    break;
                case 244:
                    ending = 99;
                    break;
                case 245:
                    ending = 148;
                    break;
                case 246:
                    ending = 70;
                    break;
                case 247:
                    ending = 199;
                    break;
                case 248:
                    ending = 247;
                    break;
                case 249:
                    ending = 183;
                    break;
                case 250:
                    ending = 68;
                    break;
                case 251:
                    ending = 223;
                    break;
                case 252:
                    ending = 169;
                    break;
                case 253:
                    ending = 138;
                    break;
                case 254:
                    ending = 58;
                    break;
                default:
                    ending = 160;
            }
            // The two per-string keys come from mask and len together, low byte for ka and second
            // byte for kb.
            int ma = (mask ^ len);
            // Subtracting the table entry can go negative; adding 256 brings it back into 0 to
            // 255. For example, a low byte of 16 with a table entry of 200 gives 16 - 200 + 256 =
            // 72.
            int ka = (ma & 0xFF) - ending;
            if (ka < 0) {
                ka = ka + 256;
            }
            int kb = (((ma & 0xFFFF) >>> 8) & 0xFF) - ending;
            if (kb < 0) {
                kb = kb + 256;
            }
            // Even positions use ka and odd positions use kb, so each key stream only moves on
            // every other character.
            for (int i = 0; i < cloned.length; i++) {
                if (i % 2 == 0) {
                    cloned[i] = (char) (cloned[i] ^ ka);
                    // After each character, its key is rotated right by 3 within 8 bits and mixed
                    // with the character just produced, so every output depends on all earlier
                    // ones in the same stream; characters must therefore be processed in order.
                    ka = (((ka >>> 3) | (ka << 5)) ^ cloned[i]) & 0xFF;
                } else {
                    cloned[i] = (char) (cloned[i] ^ kb);
                    kb = (((kb >>> 3) | (kb << 5)) ^ cloned[i]) & 0xFF;
                }
            }
            // Interning means equal results share one String instance, and the cache keeps it for
            // later calls.
            decodedStrings[idx] = new String(cloned).intern();
        }
        return decodedStrings[idx];
    }

    static {
        // Seven slots, matching decodedStrings; the chunks from both packed sources together must
        // fit in seven or the store into strbuf throws.
        final String strbuf[] = new String[7];
        int last = 0;
        String packed = "";
        int packedLength = "".length();
        // Static initialization sets the flag explicitly before the table is built.
        setTestMode(false);
        // Length of the first chunk; every later chunk length is read from the packed data itself.
        char chunkLength = '>';
        // Starts one before the data so the increment below lands on the first chunk.
        int position = -1;
        chunks: while (true) {
            // XOR key for chunks of the first packed source; the second source uses a different
            // one.
            int key = 121;
            // Skips the length character that precedes every chunk after the first; for the first
            // chunk it just moves from -1 to 0.
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            // -1 while reading the first packed string, 0 while reading the second one
            int pack = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int index = 0;
                // the first character is decoded before the length is checked
                do {
                    int mix;
                    switch (index % 7) {
                        case 0:
                            mix = 116;
                            break;
                        case 1:
                            mix = 11;
                            break;
                        case 2:
                            mix = 109;
                            break;
                        case 3:
                            mix = 47;
                            break;
                        case 4:
                            mix = 113;
                            break;
                        case 5:
                            mix = 83;
                            break;
                        default:
                            mix = 13;
                            break;
                    }
                    // Each character is XORed with the source key combined with one of seven
                    // values picked by its position modulo 7, so the pattern repeats every seven
                    // characters.
                    chars[index] = (char) (chars[index] ^ (key ^ mix));
                    index++;
                } while (index < chars.length);
                String value = new String(chars).intern();
                switch (pack) {
                    case 0:
                        // Second source: keep the chunk, then either read the next length and go
                        // round the inner loop, or finish.
                        strbuf[last++] = value;
                        if ((position += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(position);
                            // Leaves only the switch, so the code below prepares the next chunk of
                            // the second source.
                            break;
                        }
                        // These are the only assignments of the two static final arrays, and the
                        // labelled break below is the only way out of the outer loop, which
                        // satisfies Java's rule that finals are assigned exactly once.
                        encodedStrings = strbuf;
                        decodedStrings = new String[7];
                        break chunks;
                    default:
                        // First source: keep the chunk and, while data remains, read the next
                        // length and restart the outer loop with the first source's key.
                        strbuf[last++] = value;
                        if ((position += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(position);
                            continue chunks;
                        }
                        // The first source is used up, so the reader switches to the second
                        // source, starting with a chunk length of 9 and a position before its
                        // first character.
                        packed = "";
                        packedLength = "".length();
                        chunkLength = '\t';
                        position = -1;
                        // Falls through to the code below, which starts the inner loop on the
                        // second source.
                        break;
                }
                // Reached both when switching sources and between chunks of the second source;
                // from here on every chunk is decoded with this key and handled by case 0.
                key = 52;
                position++;
                chunk = packed.substring(position, position + chunkLength);
                pack = 0;
            }
        }
    }
}
