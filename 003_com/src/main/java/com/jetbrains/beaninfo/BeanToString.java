package com.jetbrains.beaninfo;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/**
 * Generates a toString() representation for a Java bean instance by reading its
 * properties through {@link PropertyInfo} metadata collected with {@code Introspector}.
 */
public class BeanToString {
  private static final ConcurrentHashMap<Class, List<PropertyInfo>> propertiesCache;

  private static final ConcurrentHashMap<Class, MethodHandle> handleCache;

  private static Set<String> skippedNames;

  public static boolean isSkipped(long key, String name){
    return skippedNames.contains(name);
  }

  public static List getProperties(Class type, long key) {
    long collectKey = key ^ 0x6a8931f66a6eL;
    List cached = propertiesCache.get(type);
    if (cached != null) return cached;
    List props = collectProperties(type, collectKey);
    propertiesCache.put(type, props);
    return props;
  }

  private static List collectProperties(Class type, long key)  {
    long skipKey = key ^ 0x14cc69a295bbL;
    long propertyKey = key ^ 0x6db2f2e1d00fL;
    try {
      List accumulator = new ArrayList();
      PropertyDescriptor[] descrs = Introspector.getBeanInfo(type).getPropertyDescriptors();

      for (PropertyDescriptor descr: descrs){
        String name = descr.getName();
        boolean skipped = isSkipped(skipKey, name);
        if (!skipped) {
          accumulator.add(new PropertyInfo(name, propertyKey, descr.getPropertyType(), descr.getReadMethod(), descr.getWriteMethod()));
        }
      }

      return accumulator;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a MethodHandle for the value formatting method declared by {@code type},
   * or null if the class declares no such method. Found handles are cached per class.
   */
  @Nullable
  private static MethodHandle findHandle(long key, Class type) throws NoSuchMethodException, IllegalAccessException {
    if (handleCache.containsKey(type)) {
      return handleCache.get(type);
    }
    MethodHandles.Lookup lookup = MethodHandles.lookup();
    try {
      String methodName = decode(199488540 + (char) -9465, 199488540 + (char) -21463, (int) key);
      MethodType mt = MethodType.methodType(String.class, String.class, Object.class);
      MethodHandle handle = lookup.findVirtual(type, methodName, mt);
      handleCache.put(type, handle);
      return handle;
    } catch (ReflectiveOperationException e) {
      // The class declares no such method.
      return null;
    }
  }

  /**
   * Builds a toString representation for {@code bean} from its property getters.
   * <p>
   * The representation starts with {@code Class.getSimpleName()}; each property is
   * appended as its name and formatted value, separated from the previous one.
   * <p>
   * For each property returned by {@link #getProperties}, the getter is invoked
   * via reflection. Values are formatted as:
   * <ul>
   *   <li>getter annotated with {@link Masked}: empty for {@code null} or an empty
   *   value, otherwise a fixed replacement text</li>
   *   <li>otherwise, if the bean class declares a formatting method (see
   *   {@link #findHandle}), its result for the property name and value</li>
   *   <li>otherwise, the value's own {@code toString()}</li>
   * </ul>
   * <p>
   * Properties rejected by {@link #isSkipped}, and those with no getter, are excluded from the output.
   * @param bean the bean instance to describe
   */
  public static String describe(Object bean, long key) {
    long propertiesKey = key ^ 0xa157daa0269L;
    long nameKey = key ^ 0x677c79127fcdL;
    long readMethodKey = key ^ 0x50e5695baefdL;
    long handleKey = key ^ 0x63168830afc5L;
    StringBuilder builder =  new StringBuilder();
    Class type = bean.getClass();
    String className = type.getSimpleName();
    builder.append(className).append("");
    boolean first = true;
    List<PropertyInfo> properties = getProperties(type, propertiesKey);
    for (PropertyInfo property: properties) {
      try {
        String propertyName = property.getName(nameKey);
        Method readMethod = property.getReadMethod(readMethodKey);
        if (readMethod == null) continue;
        Object value = readMethod.invoke(bean);
        Annotation masked = readMethod.getAnnotation(Masked.class);
        String stringified;
        if (masked != null) {
          // Masked values are replaced unless they are null or empty
          if (value != null) {
            stringified = value.toString();
            if (!stringified.isEmpty()) {
              stringified = decode(-2083226580 - 6981, -2083226580 - 30747, (int) key);
            }
          }
          else {
            stringified = "";
          }
        }
        else {
          MethodHandle formatter = findHandle(handleKey, type);
          if (formatter != null) {
            stringified = (String) formatter.bindTo(bean).invokeWithArguments(Arrays.asList(propertyName, value));
          }
          else {
            stringified = String.valueOf(value);
          }
        }

        if (!first) {
          builder.append(decode(-2083226580 - 6984, 2083226580 + 25835, (int) key));
        }
        else {
          first = false;
        }

        builder.append(propertyName).append(decode(-2083226580 - 6983, 2083226580 + 24267, (int) key)).append(stringified).append("");

      } catch (ReflectiveOperationException e) {
        e.printStackTrace();
      } catch (Throwable e) {
        throw new RuntimeException(e);
      }
    }
    builder.append("");
    return builder.toString();
  }

  static {
    long key = 11014140885560L;

    // Decrypt each length-prefixed chunk of the string table and intern it
    String[] strings = new String[10];
    int idx = 0;
    String s = "";
    int sLen = "".length();
    char chunkLength = '\u0016';
    int mask = 95;
    boolean lastBlock = false;
    int i = -1;
    while (true) {
      i++;
      char[] chars = s.substring(i, i + chunkLength).toCharArray();
      int i2 = 0;
      do {
        int charKey;
        switch (i2 % 7) {
          case 0: charKey = 35; break;
          case 1: charKey = 116; break;
          case 2: charKey = 19; break;
          case 3: charKey = 114; break;
          case 4: charKey = 55; break;
          case 5: charKey = 35; break;
          default: charKey = 47; break;
        }
        chars[i2] = (char) (chars[i2] ^ (mask ^ charKey));
        i2++;
      } while (i2 < chars.length);
      strings[idx++] = new String(chars).intern();
      if ((i += chunkLength) < sLen) {
        chunkLength = s.charAt(i);
        continue;
      }
      if (lastBlock) {
        break;
      }
      s = "";
      sLen = "".length();
      chunkLength = '\u0007';
      i = -1;
      mask = 26;
      lastBlock = true;
    }

    // Assign to static fields
    encodedStrings = strings;
    decodedStrings = new String[10];
    propertiesCache = new ConcurrentHashMap<Class, List<PropertyInfo>>();
    handleCache = new ConcurrentHashMap<Class, MethodHandle>();

    // Initialize fields referencing decoded strings
    skippedNames = new HashSet<String>(Arrays.asList(new String[]{
        decode(-1844679180 + -(char) -26776, -1844679180 + -(char) -10108, (int) key),
        decode(-1844679180 + -(char) -26777, -1844679180 + -(char) -6381, (int) key),
        decode(-1844679180 + -(char) -26778, -1844679180 + -(char) -12058, (int) key),
        decode(-1844679180 + -(char) -26779, -1844679180 - 32421, (int) key),
        decode(-1844679180 + -(char) -26764, 1844679180 + (char) -30155, (int) key),
        decode(-1844679180 + -(char) -26765, 1844679180 + (char) -6756, (int) key)}));
  }

  private static final String[] encodedStrings;

  private static final String[] decodedStrings;

    /*
     * Returns the decoded string for the given id.
     */
    private static String decode(int id, int seed, int key) {
        int index = (id ^ key ^ 0xffffacb0) & 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] dchars = encodedStrings[index].toCharArray();
            int offset;
            switch (dchars[0] & 0xFF) {
                case 0: offset = 230; break;
                case 1: offset = 132; break;
                case 2: offset = 198; break;
                case 3: offset = 203; break;
                case 4: offset = 163; break;
                case 5: offset = 3; break;
                case 6: offset = 150; break;
                case 7: offset = 204; break;
                case 8: offset = 68; break;
                case 9: offset = 43; break;
                case 10: offset = 202; break;
                case 11: offset = 171; break;
                case 12: offset = 74; break;
                case 13: offset = 22; break;
                case 14: offset = 235; break;
                case 15: offset = 81; break;
                case 16: offset = 242; break;
                case 17: offset = 42; break;
                case 18: offset = 250; break;
                case 19: offset = 228; break;
                case 20: offset = 129; break;
                case 21: offset = 82; break;
                case 22: offset = 197; break;
                case 23: offset = 238; break;
                case 24: offset = 80; break;
                case 25: offset = 69; break;
                case 26: offset = 141; break;
                case 27: offset = 114; break;
                case 28: offset = 142; break;
                case 29: offset = 76; break;
                case 30: offset = 123; break;
                case 31: offset = 249; break;
                case 32: offset = 88; break;
                case 33: offset = 112; break;
                case 34: offset = 156; break;
                case 35: offset = 0; break;
                case 36: offset = 103; break;
                case 37: offset = 186; break;
                case 38: offset = 65; break;
                case 39: offset = 52; break;
                case 40: offset = 221; break;
                case 41: offset = 31; break;
                case 42: offset = 17; break;
                case 43: offset = 128; break;
                case 44: offset = 14; break;
                case 45: offset = 36; break;
                case 46: offset = 143; break;
                case 47: offset = 27; break;
                case 48: offset = 190; break;
                case 49: offset = 100; break;
                case 50: offset = 10; break;
                case 51: offset = 152; break;
                case 52: offset = 71; break;
                case 53: offset = 236; break;
                case 54: offset = 172; break;
                case 55: offset = 188; break;
                case 56: offset = 211; break;
                case 57: offset = 154; break;
                case 58: offset = 158; break;
                case 59: offset = 95; break;
                case 60: offset = 177; break;
                case 61: offset = 179; break;
                case 62: offset = 224; break;
                case 63: offset = 110; break;
                case 64: offset = 148; break;
                case 65: offset = 187; break;
                case 66: offset = 96; break;
                case 67: offset = 149; break;
                case 68: offset = 83; break;
                case 69: offset = 191; break;
                case 70: offset = 66; break;
                case 71: offset = 127; break;
                case 72: offset = 200; break;
                case 73: offset = 227; break;
                case 74: offset = 146; break;
                case 75: offset = 182; break;
                case 76: offset = 25; break;
                case 77: offset = 136; break;
                case 78: offset = 183; break;
                case 79: offset = 122; break;
                case 80: offset = 244; break;
                case 81: offset = 206; break;
                case 82: offset = 134; break;
                case 83: offset = 101; break;
                case 84: offset = 118; break;
                case 85: offset = 125; break;
                case 86: offset = 115; break;
                case 87: offset = 109; break;
                case 88: offset = 254; break;
                case 89: offset = 87; break;
                case 90: offset = 164; break;
                case 91: offset = 225; break;
                case 92: offset = 196; break;
                case 93: offset = 139; break;
                case 94: offset = 175; break;
                case 95: offset = 147; break;
                case 96: offset = 59; break;
                case 97: offset = 247; break;
                case 98: offset = 62; break;
                case 99: offset = 13; break;
                case 100: offset = 155; break;
                case 101: offset = 219; break;
                case 102: offset = 153; break;
                case 103: offset = 46; break;
                case 104: offset = 30; break;
                case 105: offset = 120; break;
                case 106: offset = 252; break;
                case 107: offset = 35; break;
                case 108: offset = 49; break;
                case 109: offset = 73; break;
                case 110: offset = 138; break;
                case 111: offset = 121; break;
                case 112: offset = 45; break;
                case 113: offset = 94; break;
                case 114: offset = 1; break;
                case 115: offset = 111; break;
                case 116: offset = 77; break;
                case 117: offset = 63; break;
                case 118: offset = 91; break;
                case 119: offset = 184; break;
                case 120: offset = 16; break;
                case 121: offset = 135; break;
                case 122: offset = 239; break;
                case 123: offset = 126; break;
                case 124: offset = 4; break;
                case 125: offset = 89; break;
                case 126: offset = 86; break;
                case 127: offset = 8; break;
                case 128: offset = 54; break;
                case 129: offset = 253; break;
                case 130: offset = 189; break;
                case 131: offset = 213; break;
                case 132: offset = 18; break;
                case 133: offset = 119; break;
                case 134: offset = 130; break;
                case 135: offset = 15; break;
                case 136: offset = 58; break;
                case 137: offset = 117; break;
                case 138: offset = 215; break;
                case 139: offset = 21; break;
                case 140: offset = 168; break;
                case 141: offset = 40; break;
                case 142: offset = 53; break;
                case 143: offset = 48; break;
                case 144: offset = 124; break;
                case 145: offset = 173; break;
                case 146: offset = 85; break;
                case 147: offset = 93; break;
                case 148: offset = 223; break;
                case 149: offset = 255; break;
                case 150: offset = 47; break;
                case 151: offset = 161; break;
                case 152: offset = 2; break;
                case 153: offset = 216; break;
                case 154: offset = 207; break;
                case 155: offset = 162; break;
                case 156: offset = 133; break;
                case 157: offset = 90; break;
                case 158: offset = 243; break;
                case 159: offset = 105; break;
                case 160: offset = 26; break;
                case 161: offset = 78; break;
                case 162: offset = 7; break;
                case 163: offset = 229; break;
                case 164: offset = 38; break;
                case 165: offset = 50; break;
                case 166: offset = 44; break;
                case 167: offset = 166; break;
                case 168: offset = 61; break;
                case 169: offset = 106; break;
                case 170: offset = 167; break;
                case 171: offset = 241; break;
                case 172: offset = 99; break;
                case 173: offset = 137; break;
                case 174: offset = 23; break;
                case 175: offset = 232; break;
                case 176: offset = 159; break;
                case 177: offset = 170; break;
                case 178: offset = 208; break;
                case 179: offset = 194; break;
                case 180: offset = 70; break;
                case 181: offset = 37; break;
                case 182: offset = 199; break;
                case 183: offset = 165; break;
                case 184: offset = 20; break;
                case 185: offset = 60; break;
                case 186: offset = 195; break;
                case 187: offset = 102; break;
                case 188: offset = 193; break;
                case 189: offset = 145; break;
                case 190: offset = 174; break;
                case 191: offset = 104; break;
                case 192: offset = 84; break;
                case 193: offset = 185; break;
                case 194: offset = 51; break;
                case 195: offset = 113; break;
                case 196: offset = 19; break;
                case 197: offset = 201; break;
                case 198: offset = 92; break;
                case 199: offset = 64; break;
                case 200: offset = 108; break;
                case 201: offset = 79; break;
                case 202: offset = 29; break;
                case 203: offset = 218; break;
                case 204: offset = 180; break;
                case 205: offset = 217; break;
                case 206: offset = 97; break;
                case 207: offset = 209; break;
                case 208: offset = 220; break;
                case 209: offset = 234; break;
                case 210: offset = 248; break;
                case 211: offset = 131; break;
                case 212: offset = 75; break;
                case 213: offset = 169; break;
                case 214: offset = 222; break;
                case 215: offset = 205; break;
                case 216: offset = 56; break;
                case 217: offset = 157; break;
                case 218: offset = 67; break;
                case 219: offset = 11; break;
                case 220: offset = 33; break;
                case 221: offset = 34; break;
                case 222: offset = 151; break;
                case 223: offset = 210; break;
                case 224: offset = 144; break;
                case 225: offset = 6; break;
                case 226: offset = 212; break;
                case 227: offset = 5; break;
                case 228: offset = 12; break;
                case 229: offset = 237; break;
                case 230: offset = 98; break;
                case 231: offset = 176; break;
                case 232: offset = 57; break;
                case 233: offset = 28; break;
                case 234: offset = 41; break;
                case 235: offset = 181; break;
                case 236: offset = 245; break;
                case 237: offset = 9; break;
                case 238: offset = 32; break;
                case 239: offset = 233; break;
                case 240: offset = 240; break;
                case 241: offset = 24; break;
                case 242: offset = 72; break;
                case 243: offset = 39; break;
                case 244: offset = 192; break;
                case 245: offset = 178; break;
                case 246: offset = 55; break;
                case 247: offset = 160; break;
                case 248: offset = 251; break;
                case 249: offset = 140; break;
                case 250: offset = 116; break;
                case 251: offset = 214; break;
                case 252: offset = 107; break;
                case 253: offset = 226; break;
                case 254: offset = 246; break;
                default: offset = 231; break;
            }

            {
                int mixed = seed ^ key;
                int evenKey = (mixed & 0xFF) - offset;
                if (evenKey < 0) {
                    evenKey += 256;
                }
                int oddKey = ((mixed & 0xFFFF) >>> 8) - offset;
                if (oddKey < 0) {
                    oddKey += 256;
                }

                // Even and odd positions use separate rolling keys
                for (int i = 0; i < dchars.length; i++) {
                    if (i % 2 == 0) {
                        dchars[i] = (char) (dchars[i] ^ evenKey);
                        evenKey = ((evenKey >>> 3 | evenKey << 5) ^ dchars[i]) & 0xFF;
                    } else {
                        dchars[i] = (char) (dchars[i] ^ oddKey);
                        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ dchars[i]) & 0xFF;
                    }
                }
            }

            decodedStrings[index] = new String(dchars).intern();
        }
        return decodedStrings[index];
    }
}
