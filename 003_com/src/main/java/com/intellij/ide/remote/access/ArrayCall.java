package com.intellij.ide.remote.access;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.intellij.remote.access.error.AccessFailure;
import com.jetbrains.codeWithMe.model.ModelReflection;
import org.jetbrains.annotations.Nullable;

public class ArrayCall implements PropertyAccessor {
  private static final String[] encoded;
  private static final String[] decoded;
  final ProductProperty[] properties;
  final ProductProperty productCode;
  private boolean dirty;
  private int count;
  private final Object[] values;
  private int limit;

  static {
    String[] strings = new String[3];
    int next = 0;
    String packed = "";
    int packedLength = "".length();
    char chunk = '\u0004';
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunk).toCharArray();
      int i = 0;
      // every chunk is xor-ed with a seven-step key
      do {
        int mask;
        switch (i % 7) {
          case 0:
            mask = 47;
            break;
          case 1:
            mask = 101;
            break;
          case 2:
            mask = 31;
            break;
          case 3:
            mask = 117;
            break;
          case 4:
            mask = 17;
            break;
          case 5:
            mask = 98;
            break;
          default:
            mask = 20;
            break;
        }
        chars[i] = (char) (chars[i] ^ (104 ^ mask));
        i++;
      } while (i < chars.length);
      strings[next++] = new String(chars).intern();
      // the length of the next chunk follows each chunk
      if ((offset += chunk) < packedLength) {
        chunk = packed.charAt(offset);
      } else {
        break;
      }
    }
    encoded = strings;
    decoded = new String[3];
  }

  private static String substr(int idx, int len, int rand) {
    int slot = (idx ^ rand ^ 0x754f) & 0xffff;
    if (decoded[slot] == null) {
      char[] chars = encoded[slot].toCharArray();
      int iv;
      switch (chars[0] & 255) {
        case 0:
          iv = 56;
          break;
        case 1:
          iv = 186;
          break;
        case 2:
          iv = 236;
          break;
        case 3:
          iv = 145;
          break;
        case 4:
          iv = 118;
          break;
        case 5:
          iv = 72;
          break;
        case 6:
          iv = 106;
          break;
        case 7:
          iv = 208;
          break;
        case 8:
          iv = 139;
          break;
        case 9:
          iv = 196;
          break;
        case 10:
          iv = 175;
          break;
        case 11:
          iv = 2;
          break;
        case 12:
          iv = 16;
          break;
        case 13:
          iv = 52;
          break;
        case 14:
          iv = 21;
          break;
        case 15:
          iv = 182;
          break;
        case 16:
          iv = 120;
          break;
        case 17:
          iv = 165;
          break;
        case 18:
          iv = 150;
          break;
        case 19:
          iv = 162;
          break;
        case 20:
          iv = 8;
          break;
        case 21:
          iv = 146;
          break;
        case 22:
          iv = 226;
          break;
        case 23:
          iv = 154;
          break;
        case 24:
          iv = 55;
          break;
        case 25:
          iv = 31;
          break;
        case 26:
          iv = 78;
          break;
        case 27:
          iv = 190;
          break;
        case 28:
          iv = 80;
          break;
        case 29:
          iv = 83;
          break;
        case 30:
          iv = 184;
          break;
        case 31:
          iv = 73;
          break;
        case 32:
          iv = 3;
          break;
        case 33:
          iv = 219;
          break;
        case 34:
          iv = 217;
          break;
        case 35:
          iv = 204;
          break;
        case 36:
          iv = 125;
          break;
        case 37:
          iv = 75;
          break;
        case 38:
          iv = 92;
          break;
        case 39:
          iv = 188;
          break;
        case 40:
          iv = 243;
          break;
        case 41:
          iv = 5;
          break;
        case 42:
          iv = 178;
          break;
        case 43:
          iv = 173;
          break;
        case 44:
          iv = 215;
          break;
        case 45:
          iv = 112;
          break;
        case 46:
          iv = 93;
          break;
        case 47:
          iv = 44;
          break;
        case 48:
          iv = 110;
          break;
        case 49:
          iv = 216;
          break;
        case 50:
          iv = 58;
          break;
        case 51:
          iv = 166;
          break;
        case 52:
          iv = 116;
          break;
        case 53:
          iv = 198;
          break;
        case 54:
          iv = 109;
          break;
        case 55:
          iv = 104;
          break;
        case 56:
          iv = 133;
          break;
        case 57:
          iv = 10;
          break;
        case 58:
          iv = 82;
          break;
        case 59:
          iv = 1;
          break;
        case 60:
          iv = 169;
          break;
        case 61:
          iv = 172;
          break;
        case 62:
          iv = 212;
          break;
        case 63:
          iv = 35;
          break;
        case 64:
          iv = 218;
          break;
        case 65:
          iv = 69;
          break;
        case 66:
          iv = 46;
          break;
        case 67:
          iv = 246;
          break;
        case 68:
          iv = 57;
          break;
        case 69:
          iv = 13;
          break;
        case 70:
          iv = 220;
          break;
        case 71:
          iv = 50;
          break;
        case 72:
          iv = 17;
          break;
        case 73:
          iv = 0;
          break;
        case 74:
          iv = 213;
          break;
        case 75:
          iv = 183;
          break;
        case 76:
          iv = 149;
          break;
        case 77:
          iv = 152;
          break;
        case 78:
          iv = 242;
          break;
        case 79:
          iv = 192;
          break;
        case 80:
          iv = 87;
          break;
        case 81:
          iv = 29;
          break;
        case 82:
          iv = 119;
          break;
        case 83:
          iv = 54;
          break;
        case 84:
          iv = 47;
          break;
        case 85:
          iv = 197;
          break;
        case 86:
          iv = 159;
          break;
        case 87:
          iv = 27;
          break;
        case 88:
          iv = 227;
          break;
        case 89:
          iv = 137;
          break;
        case 90:
          iv = 224;
          break;
        case 91:
          iv = 232;
          break;
        case 92:
          iv = 114;
          break;
        case 93:
          iv = 11;
          break;
        case 94:
          iv = 161;
          break;
        case 95:
          iv = 34;
          break;
        case 96:
          iv = 97;
          break;
        case 97:
          iv = 62;
          break;
        case 98:
          iv = 61;
          break;
        case 99:
          iv = 18;
          break;
        case 100:
          iv = 64;
          break;
        case 101:
          iv = 36;
          break;
        case 102:
          iv = 25;
          break;
        case 103:
          iv = 199;
          break;
        case 104:
          iv = 222;
          break;
        case 105:
          iv = 33;
          break;
        case 106:
          iv = 38;
          break;
        case 107:
          iv = 28;
          break;
        case 108:
          iv = 238;
          break;
        case 109:
          iv = 241;
          break;
        case 110:
          iv = 234;
          break;
        case 111:
          iv = 60;
          break;
        case 112:
          iv = 251;
          break;
        case 113:
          iv = 30;
          break;
        case 114:
          iv = 22;
          break;
        case 115:
          iv = 71;
          break;
        case 116:
          iv = 170;
          break;
        case 117:
          iv = 143;
          break;
        case 118:
          iv = 206;
          break;
        case 119:
          iv = 189;
          break;
        case 120:
          iv = 168;
          break;
        case 121:
          iv = 66;
          break;
        case 122:
          iv = 195;
          break;
        case 123:
          iv = 235;
          break;
        case 124:
          iv = 48;
          break;
        case 125:
          iv = 225;
          break;
        case 126:
          iv = 100;
          break;
        case 127:
          iv = 228;
          break;
        case 128:
          iv = 111;
          break;
        case 129:
          iv = 19;
          break;
        case 130:
          iv = 239;
          break;
        case 131:
          iv = 127;
          break;
        case 132:
          iv = 240;
          break;
        case 133:
          iv = 207;
          break;
        case 134:
          iv = 233;
          break;
        case 135:
          iv = 230;
          break;
        case 136:
          iv = 121;
          break;
        case 137:
          iv = 191;
          break;
        case 138:
          iv = 255;
          break;
        case 139:
          iv = 85;
          break;
        case 140:
          iv = 179;
          break;
        case 141:
          iv = 32;
          break;
        case 142:
          iv = 221;
          break;
        case 143:
          iv = 51;
          break;
        case 144:
          iv = 229;
          break;
        case 145:
          iv = 151;
          break;
        case 146:
          iv = 26;
          break;
        case 147:
          iv = 77;
          break;
        case 148:
          iv = 89;
          break;
        case 149:
          iv = 141;
          break;
        case 150:
          iv = 23;
          break;
        case 151:
          iv = 250;
          break;
        case 152:
          iv = 174;
          break;
        case 153:
          iv = 24;
          break;
        case 154:
          iv = 115;
          break;
        case 155:
          iv = 84;
          break;
        case 156:
          iv = 193;
          break;
        case 157:
          iv = 45;
          break;
        case 158:
          iv = 81;
          break;
        case 159:
          iv = 59;
          break;
        case 160:
          iv = 126;
          break;
        case 161:
          iv = 86;
          break;
        case 162:
          iv = 53;
          break;
        case 163:
          iv = 96;
          break;
        case 164:
          iv = 194;
          break;
        case 165:
          iv = 113;
          break;
        case 166:
          iv = 99;
          break;
        case 167:
          iv = 108;
          break;
        case 168:
          iv = 123;
          break;
        case 169:
          iv = 187;
          break;
        case 170:
          iv = 12;
          break;
        case 171:
          iv = 176;
          break;
        case 172:
          iv = 41;
          break;
        case 173:
          iv = 148;
          break;
        case 174:
          iv = 185;
          break;
        case 175:
          iv = 153;
          break;
        case 176:
          iv = 171;
          break;
        case 177:
          iv = 237;
          break;
        case 178:
          iv = 245;
          break;
        case 179:
          iv = 160;
          break;
        case 180:
          iv = 4;
          break;
        case 181:
          iv = 211;
          break;
        case 182:
          iv = 79;
          break;
        case 183:
          iv = 244;
          break;
        case 184:
          iv = 67;
          break;
        case 185:
          iv = 164;
          break;
        case 186:
          iv = 94;
          break;
        case 187:
          iv = 157;
          break;
        case 188:
          iv = 132;
          break;
        case 189:
          iv = 43;
          break;
        case 190:
          iv = 210;
          break;
        case 191:
          iv = 65;
          break;
        case 192:
          iv = 40;
          break;
        case 193:
          iv = 117;
          break;
        case 194:
          iv = 249;
          break;
        case 195:
          iv = 140;
          break;
        case 196:
          iv = 131;
          break;
        case 197:
          iv = 134;
          break;
        case 198:
          iv = 15;
          break;
        case 199:
          iv = 122;
          break;
        case 200:
          iv = 129;
          break;
        case 201:
          iv = 49;
          break;
        case 202:
          iv = 128;
          break;
        case 203:
          iv = 20;
          break;
        case 204:
          iv = 68;
          break;
        case 205:
          iv = 42;
          break;
        case 206:
          iv = 14;
          break;
        case 207:
          iv = 202;
          break;
        case 208:
          iv = 253;
          break;
        case 209:
          iv = 74;
          break;
        case 210:
          iv = 136;
          break;
        case 211:
          iv = 147;
          break;
        case 212:
          iv = 158;
          break;
        case 213:
          iv = 6;
          break;
        case 214:
          iv = 205;
          break;
        case 215:
          iv = 130;
          break;
        case 216:
          iv = 252;
          break;
        case 217:
          iv = 248;
          break;
        case 218:
          iv = 91;
          break;
        case 219:
          iv = 39;
          break;
        case 220:
          iv = 200;
          break;
        case 221:
          iv = 102;
          break;
        case 222:
          iv = 163;
          break;
        case 223:
          iv = 9;
          break;
        case 224:
          iv = 138;
          break;
        case 225:
          iv = 201;
          break;
        case 226:
          iv = 142;
          break;
        case 227:
          iv = 135;
          break;
        case 228:
          iv = 156;
          break;
        case 229:
          iv = 90;
          break;
        case 230:
          iv = 231;
          break;
        case 231:
          iv = 37;
          break;
        case 232:
          iv = 101;
          break;
        case 233:
          iv = 95;
          break;
        case 234:
          iv = 7;
          break;
        case 235:
          iv = 70;
          break;
        case 236:
          iv = 254;
          break;
        case 237:
          iv = 88;
          break;
        case 238:
          iv = 223;
          break;
        case 239:
          iv = 180;
          break;
        case 240:
          iv = 98;
          break;
        case 241:
          iv = 247;
          break;
        case 242:
          iv = 76;
          break;
        case 243:
          iv = 124;
          break;
        case 244:
          iv = 209;
          break;
        case 245:
          iv = 214;
          break;
        case 246:
          iv = 181;
          break;
        case 247:
          iv = 203;
          break;
        case 248:
          iv = 155;
          break;
        case 249:
          iv = 63;
          break;
        case 250:
          iv = 105;
          break;
        case 251:
          iv = 177;
          break;
        case 252:
          iv = 144;
          break;
        case 253:
          iv = 167;
          break;
        case 254:
          iv = 103;
          break;
        default:
          iv = 107;
          break;
      }
      int seed = len ^ rand;
      int even = (seed & 255) - iv;
      if (even < 0) {
        even += 256;
      }
      int odd = ((seed & 65535) >>> 8) - iv;
      if (odd < 0) {
        odd += 256;
      }
      // even and odd positions use their own rolling key
      for (int i = 0; i < chars.length; i++) {
        char ch = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (ch ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char) (ch ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 255;
        }
      }
      decoded[slot] = new String(chars).intern();
    }
    return decoded[slot];
  }

  public ArrayCall(ProductProperty[] props, ProductProperty property, long key) {
    try {
      properties = props;
      productCode = property;
      values = new Object[((ProductProperty[]) ModelReflection.field(-2078770411966404049L, key).get(this)).length];
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  Object getValues(long key) {
    try {
      boolean flag = LicenseFlags.isEnabled();
      int state = ModelReflection.field(-3618791755029113195L, key).getBoolean(this) ? 1 : 0;
      int expected = flag ? 1 : 0;
      if (key >= 0L) {
        if (flag) {
          if (state == 0) {
            return null;
          }
          Object self = this;
          if (key <= 0L) {
            // this object is no array, so a zero key fails here
            return (Object[]) self;
          }
          state = ((Object[]) ModelReflection.field(-3618905323168233685L, key).get(self)).length;
        }
        expected = 1;
      }
      if (state == expected) {
        return ((Object[]) ModelReflection.field(-3618905323168233685L, key).get(this))[0];
      }
      return (Object[]) ModelReflection.field(-3618905323168233685L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean invokeProperty(String key, long product, String property) {
    try {
      boolean flag = LicenseFlags.isActive();
      int state = ModelReflection.field(6324622602886987004L, product).getInt(this);
      int expected = flag ? 1 : 0;
      if (product > 0L) {
        if (flag) {
          return (state & 1) != 0;
        }
        expected = 1;
      }
      if (state != expected || key == null) {
        return true;
      }
      state = ModelReflection.field(6324681482469357825L, product).getInt(this);
      if (flag) {
        return (state & 1) != 0;
      }
      if (state != 2) {
        return true;
      }
      if (key.equals(substr(1946520570 - 26097, 1946520570 - 13111, (int) product))) {
        Object target = ModelReflection.field(6323668979404804953L, product).get(this);
        Object[] arguments = ModelReflection.args(property);
        Method method = ModelReflection.method(5770195840937718020L, product);
        boolean matched;
        try {
          matched = ((Boolean) method.invoke(target, arguments)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (matched) {
          ModelReflection.field(6324474787714370711L, product).setBoolean(this, true);
        }
      }
      // store the value for every property that accepts the key
      for (int i = 0; i < ((ProductProperty[]) ModelReflection.field(6324445435172150989L, product).get(this)).length; i++) {
        Object result = (ProductProperty[]) ModelReflection.field(6324445435172150989L, product).get(this);
        if (product >= 0L) {
          ProductProperty current = ((ProductProperty[]) result)[i];
          Object[] arguments = ModelReflection.args(key);
          Method method = ModelReflection.method(5770195840937718020L, product);
          try {
            result = method.invoke(current, arguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (((Boolean) result).booleanValue()) {
          ((Object[]) ModelReflection.field(6324571845996059945L, product).get(this))[i] = property;
        }
      }
      return true;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean increment(long product, String code) {
    try {
      boolean flag = LicenseFlags.isActive();
      boolean matches = substr(-917490000 + -(char) -20997, -917490000 + -(char) -28853, (int) product).equals(code);
      if (flag) {
        return matches;
      }
      if (!matches) {
        return false;
      }
      int n = ModelReflection.field(-470418182600486335L, product).getInt(this) + 1;
      ModelReflection.field(-470418182600486335L, product).setInt(this, n);
      return true;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean decrement(String code, long product) {
    try {
      boolean flag = LicenseFlags.isActive();
      boolean matches = substr(1074642930 + (char) -13571, 1074774000 - (char) -14529, (int) product).equals(code);
      if (flag) {
        return matches;
      }
      if (!matches) {
        return true;
      }
      final int i = ModelReflection.field(-350828458072895464L, product).getInt(this) - 1;
      ModelReflection.field(-350828458072895464L, product).setInt(this, i);
      return true;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean acquire(String name, long key) {
    try {
      boolean flag = LicenseFlags.isEnabled();
      if (key > 0L && flag) {
        int acquired = ModelReflection.field(-7744885117823321536L, key).getInt(this) + 1;
        ModelReflection.field(-7744885117823321536L, key).setInt(this, acquired);
        if (name != null) {
          return false;
        }
      }
      int current = ModelReflection.field(-7744785118157209667L, key).getInt(this);
      if (!flag) {
        return current <= 1;
      }
      if (current > 1) {
        return false;
      }
      current = ModelReflection.field(-7744885117823321536L, key).getInt(this);
      return current <= 2;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean release(@Nullable String name, long key) {
    try {
      boolean flag = LicenseFlags.isActive();
      int result;
      try {
        result = 1;
        if (name == null) {
          int state = ModelReflection.field(86863786666715661L, key).getInt(this);
          if (flag) {
            result = state;
          } else if (state == 1) {
            state = ModelReflection.field(86906311126740976L, key).getInt(this);
            if (state == 2) {
              if (ModelReflection.field(86699617441307238L, key).getBoolean(this)) {
                result = 0;
              } else {
                // clear all stored values
                for (int i = 0; i < ((Object[]) ModelReflection.field(86813098574957528L, key).get(this)).length; i++) {
                  ((Object[]) ModelReflection.field(86813098574957528L, key).get(this))[i] = null;
                  if (key <= 0L) {
                    // leaves without lowering the counter
                    return false;
                  }
                }
              }
            }
          }
        }
      } catch (Throwable e) {
        int remaining = ModelReflection.field(86906311126740976L, key).getInt(this) - 1;
        ModelReflection.field(86906311126740976L, key).setInt(this, remaining);
        throw e;
      }
      int remaining = ModelReflection.field(86906311126740976L, key).getInt(this) - 1;
      ModelReflection.field(86906311126740976L, key).setInt(this, remaining);
      return (result & 1) != 0;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static AccessFailure wrapFailure(AccessFailure f) {
    return f;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
