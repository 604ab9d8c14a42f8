package com.intellij.ide.remote.license;

import com.intellij.license.model.LicenseInfo;
import com.jetbrains.codeWithMe.model.ModelReflection;
import com.jetbrains.ls.responses.EncodedAsset;
import com.jetbrains.ls.responses.License;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CachedAsset extends LicenseInfo {
   protected final String name;
   protected final String description;
   @NotNull
   private final EncodedAsset asset;
   @NotNull
   private final License license;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   // Builds the table of encoded strings that decode() reads from.
   static {
      String[] decoded = new String[12];
      int count = 0;
      String data = "";
      int dataLength = ""
            .length();
      char chunkLength = '>';
      int pos = -1;
      chunks: while (true) {
         int xorKey = 77;
         pos++;
         String chunk = data.substring(pos, pos + chunkLength);
         int mode = -1;
         while (true) {
            int currentMode = mode;
            int previousMode = mode;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int key = xorKey;
            int scrambling;
            if (charCount <= 1) {
               scrambling = 0;
            } else {
               scrambling = 1;
            }
            while (true) {
               if (scrambling != 0) {
                  int limitCopy = limit;
                  char[] bufferCopy = buffer;
                  int keyCopy = key;
                  limit = limitCopy;
                  if (limitCopy <= index) {
                     String value = new String(buffer).intern();
                     int limitSnapshot = limit;
                     switch (currentMode) {
                        case 0:
                           decoded[count++] = value;
                           if ((pos += chunkLength) < dataLength) {
                              chunkLength = data.charAt(pos);
                              break;
                           }
                           encodedStrings = decoded;
                           decodedStrings = new String[12];
                           break chunks;
                        default:
                           decoded[count++] = value;
                           if ((pos += chunkLength) < dataLength) {
                              chunkLength = data.charAt(pos);
                              continue chunks;
                           }
                           data = "";
                           dataLength = "".length();
                           chunkLength = '\t';
                           pos = -1;
                           break;
                     }
                     xorKey = 80;
                     pos++;
                     chunk = data.substring(pos, pos + chunkLength);
                     mode = 0;
                     break;
                  }
                  scrambling = 0;
                  continue;
               }
               int keyValue = key;
               char[] target = buffer;
               int position = index;
               while (true) {
                  char[] targetCopy = target;
                  int positionCopy = position;
                  int keyValueCopy = keyValue;
                  char original = target[position];
                  int round;
                  switch (index % 7) {
                     case 0:
                        round = 86;
                        break;
                     case 1:
                        round = 82;
                        break;
                     case 2:
                        round = 17;
                        break;
                     case 3:
                        round = 55;
                        break;
                     case 4:
                        round = 99;
                        break;
                     case 5:
                        round = 73;
                        break;
                     default:
                        round = 29;
                        break;
                  }
                  targetCopy[positionCopy] = (char) (original ^ (keyValueCopy ^ round));
                  index++;
                  if (key != 0) {
                     scrambling = 1;
                     break;
                  }
                  keyValue = key;
                  target = buffer;
                  position = key;
               }
            }
         }
      }
   }

   public CachedAsset(@NotNull String name, long key, @NotNull String description, @NotNull EncodedAsset asset, @NotNull License license) {
      if (name == null) {
         fail(0);
      }

      if (asset == null) {
         fail(1);
      }

      if (license == null) {
         fail(2);
      }

      this.asset = asset;
      this.license = license;
      this.name = name;
      this.description = description;
   }

   @NotNull
   public String readString(long key) {
      try {
         long argKey = key ^ 0x7a1c29b43411L;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(-479673194577907513L, key);
            Object target;
            try {
               target = method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Object[] noArgs = ModelReflection.emptyArgs();
            Method stringMethod = ModelReflection.resolveMethod(-467323031725928002L, key);
            String result;
            try {
               result = (String) stringMethod.invoke(target, noArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (key > 0L && result == null) {
               Object[] failArgs = ModelReflection.intArgs(3);
               Method failMethod = ModelReflection.resolveMethod(-4430857382269191L, key);
               try {
                  failMethod.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return result;
         } catch (IllegalArgumentException e) {
            throw unwrap(e);
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @NotNull
   public EncodedAsset getAsset(long key) {
      try {
         try {
            EncodedAsset asset = (EncodedAsset) ModelReflection.resolveField(1193299680025951025L, key)
                  .get(this);
            if (key > 0L && asset == null) {
               Object[] args = ModelReflection.intArgs(4);
               Method method = ModelReflection.resolveMethod(1193210325820178822L, key);
               try {
                  method.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return asset;
         } catch (IllegalArgumentException e) {
            throw unwrap(e);
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @NotNull
   protected License getLicense(long key) {
      try {
         try {
            License license = (License) ModelReflection.resolveField(-3755578394770997634L, key).get(this);
            if (key > 0L && license == null) {
               Object[] args = ModelReflection.intArgs(5);
               Method method = ModelReflection.resolveMethod(-3755658815205680408L, key);
               try {
                  method.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return license;
         } catch (IllegalArgumentException e) {
            throw unwrap(e);
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Nullable
   public String getDescription(long key) {
      try {
         return (String) ModelReflection.resolveField(-1326563372648768730L, key).get(this);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @NotNull
   public String getName(long key) {
      try {
         try {
            String value = (String) ModelReflection.resolveField(-7427019902766325165L, key).get(this);
            if (key > 0L && value == null) {
               Object[] args = ModelReflection.intArgs(6);
               Method method = ModelReflection.resolveMethod(-7427257119036896796L, key);
               try {
                  method.invoke(null, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return value;
         } catch (IllegalArgumentException e) {
            throw unwrap(e);
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public Date getDate(long key) {
      return new Date();
   }

   public char getFlagChar(long key) {
      return '\0';
   }

   public boolean isTrialLicense(long key) {
      try {
         long argKey = key ^ 0xd950f5d25fbL;
         int flag = FlowFlags.isPrimary() ? 1 : 0;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(7641569217735919955L, key);
            char charValue;
            try {
               charValue = (Character) method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int expected = flag;
            if (key > 0L) {
               if (expected == 0) {
                  return (charValue & 1) != 0;
               }
               expected = 67;
            }
            charValue = charValue == expected ? '\u0001' : '\0';
            return (charValue & 1) != 0;
         } catch (IllegalArgumentException e) {
            try {
               throw unwrap(e);
            } catch (IllegalArgumentException e1) {
               throw unwrap(e1);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean isExpired(long key) {
      try {
         long argKey = key ^ 0x376afa1ca3e2L;
         int flag = FlowFlags.isPrimary() ? 1 : 0;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(-1435113051363471542L, key);
            char charValue;
            try {
               charValue = (Character) method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int expected = flag;
            if (key >= 0L) {
               if (expected == 0) {
                  return (charValue & 1) != 0;
               }
               expected = 80;
            }
            charValue = charValue == expected ? '\u0001' : '\0';
            return (charValue & 1) != 0;
         } catch (IllegalArgumentException e) {
            try {
               throw unwrap(e);
            } catch (IllegalArgumentException e1) {
               throw unwrap(e1);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean isPerpetual(long key) {
      try {
         long argKey = key ^ 0x5b29ebe68258L;
         int flag = FlowFlags.isPrimary() ? 1 : 0;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(-3625652736918409488L, key);
            char charValue;
            try {
               charValue = (Character) method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int expected = flag;
            if (key >= 0L) {
               if (expected == 0) {
                  return (charValue & 1) != 0;
               }
               expected = 69;
            }
            charValue = charValue == expected ? '\u0001' : '\0';
            return (charValue & 1) != 0;
         } catch (IllegalArgumentException e) {
            try {
               throw unwrap(e);
            } catch (IllegalArgumentException e1) {
               throw unwrap(e1);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean isOfflineAllowed(long key) {
      try {
         long argKey = key ^ 0x62fb27274d38L;
         int flag = FlowFlags.isPrimary() ? 1 : 0;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(202417725586268560L, key);
            char charValue;
            try {
               charValue = (Character) method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int expected = flag;
            if (key >= 0L) {
               if (expected == 0) {
                  return (charValue & 1) != 0;
               }
               expected = 79;
            }
            charValue = charValue == expected ? '\u0001' : '\0';
            return (charValue & 1) != 0;
         } catch (IllegalArgumentException e) {
            try {
               throw unwrap(e);
            } catch (IllegalArgumentException e1) {
               throw unwrap(e1);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean isCommercial(long key) {
      try {
         long argKey = key ^ 0xd8c7a1a3e08L;
         int flag = FlowFlags.isPrimary() ? 1 : 0;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(8214370754728465056L, key);
            char charValue;
            try {
               charValue = (Character) method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int expected = flag;
            if (key >= 0L) {
               if (expected == 0) {
                  return (charValue & 1) != 0;
               }
               expected = 76;
            }
            charValue = charValue == expected ? '\u0001' : '\0';
            return (charValue & 1) != 0;
         } catch (IllegalArgumentException e) {
            try {
               throw unwrap(e);
            } catch (IllegalArgumentException e1) {
               throw unwrap(e1);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public boolean isEvaluation(long key) {
      try {
         long argKey = key ^ 0x50436c95df85L;
         int flag = FlowFlags.isPrimary() ? 1 : 0;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(-8038341077058620627L, key);
            char charValue;
            try {
               charValue = (Character) method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int expected = flag;
            if (key > 0L) {
               if (expected == 0) {
                  return (charValue & 1) != 0;
               }
               expected = 70;
            }
            charValue = charValue == expected ? '\u0001' : '\0';
            return (charValue & 1) != 0;
         } catch (IllegalArgumentException e) {
            try {
               throw unwrap(e);
            } catch (IllegalArgumentException e1) {
               throw unwrap(e1);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public char getMarkerChar(long key) {
      return '\0';
   }

   public boolean isSubscription(long key) {
      try {
         long argKey = key ^ 0x56aa2f9f5668L;
         int flag = FlowFlags.isPrimary() ? 1 : 0;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(128579497308693418L, key);
            char charValue;
            try {
               charValue = (Character) method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int expected = flag;
            if (key > 0L) {
               if (expected == 0) {
                  return (charValue & 1) != 0;
               }
               expected = 65;
            }
            charValue = charValue == expected ? '\u0001' : '\0';
            return (charValue & 1) != 0;
         } catch (IllegalArgumentException e) {
            try {
               throw unwrap(e);
            } catch (IllegalArgumentException e1) {
               throw unwrap(e1);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public boolean isFloatingLicense(long key) {
      try {
         long argKey = key ^ 0xd895de5e958L;
         int flag = FlowFlags.isPrimary() ? 1 : 0;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(-4685831050658505574L, key);
            char charValue;
            try {
               charValue = (Character) method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int expected = flag;
            if (key >= 0L) {
               if (expected == 0) {
                  return (charValue & 1) != 0;
               }
               expected = 68;
            }
            charValue = charValue == expected ? '\u0001' : '\0';
            return (charValue & 1) != 0;
         } catch (IllegalArgumentException e) {
            try {
               throw unwrap(e);
            } catch (IllegalArgumentException e1) {
               throw unwrap(e1);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public boolean isNetworkLicense(long key) {
      try {
         long argKey = key ^ 0x419e46010620L;
         int flag = FlowFlags.isSecondary() ? 1 : 0;
         try {
            Object[] args = ModelReflection.longArgs(argKey);
            Method method = ModelReflection.resolveMethod(5872932969687413730L, key);
            char charValue;
            try {
               charValue = (Character) method.invoke(this, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int expected = flag;
            if (key >= 0L) {
               if (expected != 0) {
                  return (charValue & 1) != 0;
               }
               expected = 83;
            }
            charValue = charValue == expected ? '\u0001' : '\0';
            return (charValue & 1) != 0;
         } catch (IllegalArgumentException e) {
            try {
               throw unwrap(e);
            } catch (IllegalArgumentException e1) {
               throw unwrap(e1);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final String getSuffix(long key) {
      return "";
   }

   // Reports a null argument (codes 0-2) or a null return value (codes 3-6).
   private static void fail(int code) {
      long key = 82237115102854L;
      boolean flag = FlowFlags.isSecondary();
      String format;
      pickFormat: {
         try {
            switch (code) {
               case 3:
               case 4:
               case 5:
               case 6:
                  break;
               default:
                  format = decode(1376235000 + (char) -17243, 1376235000 + 23145, (int) key);
                  break pickFormat;
            }
         } catch (IllegalArgumentException e) {
            throw unwrap(e);
         }
         format = decode(1376235000 + (char) -17244, 1376235000 + (char) -26539, (int) key);
      }
      int size;
      pickSize: {
         IllegalArgumentException e;
         try {
            size = code;
            if (flag) {
               break pickSize;
            }
            switch (size) {
               case 3:
               case 4:
               case 5:
               case 6:
                  size = 2;
                  break pickSize;
               default:
                  break;
            }
         } catch (IllegalArgumentException e1) {
            try {
               throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
               e = e2;
               throw unwrap(e);
            }
         }
         try {
            size = 3;
            break pickSize;
         } catch (IllegalArgumentException e1) {
            e = e1;
         }
         throw unwrap(e);
      }
      Object[] args;
      firstArg: {
         IllegalArgumentException e;
         firstArgCase3To6: {
            IllegalArgumentException e1;
            firstArgCase2Error: {
               firstArgCase2: {
                  IllegalArgumentException e2;
                  firstArgCase1Error: {
                     firstArgCase1: {
                        IllegalArgumentException e3;
                        firstArgCase0Error: {
                           try {
                              args = new Object[size];
                              if (flag) {
                                 break firstArg;
                              }
                              switch (code) {
                                 case 1:
                                    break firstArgCase1;
                                 case 2:
                                    break firstArgCase2;
                                 case 3:
                                 case 4:
                                 case 5:
                                 case 6:
                                    break firstArgCase3To6;
                                 default:
                                    break;
                              }
                           } catch (IllegalArgumentException e4) {
                              try {
                                 throw unwrap(e4);
                              } catch (IllegalArgumentException e5) {
                                 e3 = e5;
                                 break firstArgCase0Error;
                              }
                           }
                           try {
                              try {
                                 args[0] = decode(1376235000 + (char) -17241, -1376235000 - 24585, (int) key);
                                 if (flag) {
                                    break firstArgCase1;
                                 }
                                 break firstArg;
                              } catch (IllegalArgumentException e4) {
                                 e3 = e4;
                              }
                           } catch (IllegalArgumentException e4) {
                              e2 = e4;
                              break firstArgCase1Error;
                           }
                        }
                        try {
                           throw unwrap(e3);
                        } catch (IllegalArgumentException e4) {
                           e2 = e4;
                           break firstArgCase1Error;
                        }
                     }
                     try {
                        try {
                           args[0] = decode(1376235000 + (char) -17242, -1376235000 + -(char) -14341, (int) key);
                           if (flag) {
                              break firstArgCase2;
                           }
                           break firstArg;
                        } catch (IllegalArgumentException e3) {
                           e2 = e3;
                        }
                     } catch (IllegalArgumentException e3) {
                        e1 = e3;
                        break firstArgCase2Error;
                     }
                  }
                  try {
                     throw unwrap(e2);
                  } catch (IllegalArgumentException e3) {
                     e1 = e3;
                     break firstArgCase2Error;
                  }
               }
               try {
                  try {
                     args[0] = decode(1376235000 + (char) -17247, 1376235000 + (char) -25522, (int) key);
                     if (flag) {
                        break firstArgCase3To6;
                     }
                     break firstArg;
                  } catch (IllegalArgumentException e2) {
                     e1 = e2;
                  }
               } catch (IllegalArgumentException e2) {
                  e = e2;
                  throw unwrap(e);
               }
            }
            try {
               throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
               e = e2;
               throw unwrap(e);
            }
         }
         try {
            args[0] = decode(1376235000 + (char) -17248, 1376235000 + 28855, (int) key);
            break firstArg;
         } catch (IllegalArgumentException e1) {
            e = e1;
         }
         throw unwrap(e);
      }
      secondArg: {
         IllegalArgumentException e;
         secondArgCase6: {
            IllegalArgumentException e1;
            secondArgError: {
               secondArgCase5: {
                  IllegalArgumentException e2;
                  secondArgCase4Error: {
                     secondArgCase4: {
                        IllegalArgumentException e3;
                        secondArgCase3Error: {
                           try {
                              switch (code) {
                                 case 3:
                                    break;
                                 case 4:
                                    break secondArgCase4;
                                 case 5:
                                    break secondArgCase5;
                                 case 6:
                                    break secondArgCase6;
                                 default:
                                    args[1] = decode(1376235000 + (char) -17245, 1376235000 + (char) -14108,
                                          (int) key);
                                    if (flag) {
                                       break;
                                    }
                                    break secondArg;
                              }
                           } catch (IllegalArgumentException e4) {
                              try {
                                 throw unwrap(e4);
                              } catch (IllegalArgumentException e5) {
                                 e3 = e5;
                                 break secondArgCase3Error;
                              }
                           }
                           try {
                              try {
                                 args[1] = decode(1376235000 + (char) -17246, -1376235000 - 26910, (int) key);
                                 if (flag) {
                                    break secondArgCase4;
                                 }
                                 break secondArg;
                              } catch (IllegalArgumentException e4) {
                                 e3 = e4;
                              }
                           } catch (IllegalArgumentException e4) {
                              e2 = e4;
                              break secondArgCase4Error;
                           }
                        }
                        try {
                           throw unwrap(e3);
                        } catch (IllegalArgumentException e4) {
                           e2 = e4;
                           break secondArgCase4Error;
                        }
                     }
                     try {
                        try {
                           args[1] = decode(1376235000 + (char) -17251, 1376235000 + (char) -32094, (int) key);
                           if (flag) {
                              break secondArgCase5;
                           }
                           break secondArg;
                        } catch (IllegalArgumentException e3) {
                           e2 = e3;
                        }
                     } catch (IllegalArgumentException e3) {
                        e1 = e3;
                        break secondArgError;
                     }
                  }
                  try {
                     throw unwrap(e2);
                  } catch (IllegalArgumentException e3) {
                     e1 = e3;
                     break secondArgError;
                  }
               }
               try {
                  try {
                     args[1] = decode(1376235000 + (char) -17252, 1376235000 + (char) -18775, (int) key);
                     if (flag) {
                        break secondArgCase6;
                     }
                     break secondArg;
                  } catch (IllegalArgumentException e2) {
                     e1 = e2;
                  }
               } catch (IllegalArgumentException e2) {
                  e = e2;
                  throw unwrap(e);
               }
            }
            try {
               throw unwrap(e1);
            } catch (IllegalArgumentException e2) {
               e = e2;
               throw unwrap(e);
            }
         }
         try {
            args[1] = decode(1376235000 + (char) -17249, 1376235000 + 31536, (int) key);
            break secondArg;
         } catch (IllegalArgumentException e1) {
            e = e1;
         }
         throw unwrap(e);
      }
      try {
         switch (code) {
            case 3:
            case 4:
            case 5:
            case 6:
               break;
            default:
               args[2] = decode(1376235000 + (char) -17250, -1376235000 + -(char) -28401, (int) key);
               break;
         }
      } catch (IllegalArgumentException e) {
         try {
            throw unwrap(e);
         } catch (IllegalArgumentException e1) {
            throw unwrap(e1);
         }
      }
      RuntimeException exception;
      pickException: {
         String message;
         try {
            message = String.format(format, args);
            switch (code) {
               case 3:
               case 4:
               case 5:
               case 6:
                  break;
               default:
                  exception = new IllegalArgumentException(message);
                  break pickException;
            }
         } catch (IllegalArgumentException e1) {
            throw unwrap(e1);
         }
         exception = new IllegalStateException(message);
      }
      throw exception;
   }

   private static IllegalArgumentException unwrap(IllegalArgumentException e) {
      return e;
   }

   // Decodes the string stored at the slot selected by index and mask, caching the result.
   private static String decode(int index, int seed, int mask) {
      int slot = (index ^ mask ^ 0x1c1b) & 0xffff;
      if (CachedAsset.decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int offset;
         switch (chars[0] & 0xff) {
            case 0:
               offset = 25;
               break;
            case 1:
               offset = 68;
               break;
            case 2:
               offset = 162;
               break;
            case 3:
               offset = 98;
               break;
            case 4:
               offset = 94;
               break;
            case 5:
               offset = 167;
               break;
            case 6:
               offset = 191;
               break;
            case 7:
               offset = 8;
               break;
            case 8:
               offset = 207;
               break;
            case 9:
               offset = 36;
               break;
            case 10:
               offset = 86;
               break;
            case 11:
               offset = 208;
               break;
            case 12:
               offset = 99;
               break;
            case 13:
               offset = 242;
               break;
            case 14:
               offset = 150;
               break;
            case 15:
               offset = 223;
               break;
            case 16:
               offset = 218;
               break;
            case 17:
               offset = 41;
               break;
            case 18:
               offset = 247;
               break;
            case 19:
               offset = 203;
               break;
            case 20:
               offset = 48;
               break;
            case 21:
               offset = 58;
               break;
            case 22:
               offset = 96;
               break;
            case 23:
               offset = 255;
               break;
            case 24:
               offset = 216;
               break;
            case 25:
               offset = 102;
               break;
            case 26:
               offset = 136;
               break;
            case 27:
               offset = 231;
               break;
            case 28:
               offset = 34;
               break;
            case 29:
               offset = 105;
               break;
            case 30:
               offset = 174;
               break;
            case 31:
               offset = 44;
               break;
            case 32:
               offset = 27;
               break;
            case 33:
               offset = 123;
               break;
            case 34:
               offset = 201;
               break;
            case 35:
               offset = 40;
               break;
            case 36:
               offset = 159;
               break;
            case 37:
               offset = 220;
               break;
            case 38:
               offset = 225;
               break;
            case 39:
               offset = 112;
               break;
            case 40:
               offset = 57;
               break;
            case 41:
               offset = 124;
               break;
            case 42:
               offset = 155;
               break;
            case 43:
               offset = 2;
               break;
            case 44:
               offset = 11;
               break;
            case 45:
               offset = 141;
               break;
            case 46:
               offset = 221;
               break;
            case 47:
               offset = 51;
               break;
            case 48:
               offset = 120;
               break;
            case 49:
               offset = 89;
               break;
            case 50:
               offset = 197;
               break;
            case 51:
               offset = 166;
               break;
            case 52:
               offset = 21;
               break;
            case 53:
               offset = 46;
               break;
            case 54:
               offset = 237;
               break;
            case 55:
               offset = 80;
               break;
            case 56:
               offset = 209;
               break;
            case 57:
               offset = 113;
               break;
            case 58:
               offset = 126;
               break;
            case 59:
               offset = 205;
               break;
            case 60:
               offset = 107;
               break;
            case 61:
               offset = 84;
               break;
            case 62:
               offset = 77;
               break;
            case 63:
               offset = 45;
               break;
            case 64:
               offset = 122;
               break;
            case 65:
               offset = 199;
               break;
            case 66:
               offset = 38;
               break;
            case 67:
               offset = 12;
               break;
            case 68:
               offset = 118;
               break;
            case 69:
               offset = 211;
               break;
            case 70:
               offset = 65;
               break;
            case 71:
               offset = 60;
               break;
            case 72:
               offset = 109;
               break;
            case 73:
               offset = 100;
               break;
            case 74:
               offset = 219;
               break;
            case 75:
               offset = 253;
               break;
            case 76:
               offset = 32;
               break;
            case 77:
               offset = 145;
               break;
            case 78:
               offset = 161;
               break;
            case 79:
               offset = 156;
               break;
            case 80:
               offset = 233;
               break;
            case 81:
               offset = 152;
               break;
            case 82:
               offset = 222;
               break;
            case 83:
               offset = 23;
               break;
            case 84:
               offset = 176;
               break;
            case 85:
               offset = 146;
               break;
            case 86:
               offset = 87;
               break;
            case 87:
               offset = 62;
               break;
            case 88:
               offset = 72;
               break;
            case 89:
               offset = 178;
               break;
            case 90:
               offset = 188;
               break;
            case 91:
               offset = 254;
               break;
            case 92:
               offset = 154;
               break;
            case 93:
               offset = 172;
               break;
            case 94:
               offset = 18;
               break;
            case 95:
               offset = 196;
               break;
            case 96:
               offset = 108;
               break;
            case 97:
               offset = 235;
               break;
            case 98:
               offset = 151;
               break;
            case 99:
               offset = 239;
               break;
            case 100:
               offset = 116;
               break;
            case 101:
               offset = 147;
               break;
            case 102:
               offset = 173;
               break;
            case 103:
               offset = 15;
               break;
            case 104:
               offset = 13;
               break;
            case 105:
               offset = 6;
               break;
            case 106:
               offset = 137;
               break;
            case 107:
               offset = 234;
               break;
            case 108:
               offset = 133;
               break;
            case 109:
               offset = 81;
               break;
            case 110:
               offset = 121;
               break;
            case 111:
               offset = 53;
               break;
            case 112:
               offset = 24;
               break;
            case 113:
               offset = 189;
               break;
            case 114:
               offset = 200;
               break;
            case 115:
               offset = 246;
               break;
            case 116:
               offset = 244;
               break;
            case 117:
               offset = 26;
               break;
            case 118:
               offset = 5;
               break;
            case 119:
               offset = 128;
               break;
            case 120:
               offset = 238;
               break;
            case 121:
               offset = 56;
               break;
            case 122:
               offset = 55;
               break;
            case 123:
               offset = 19;
               break;
            case 124:
               offset = 54;
               break;
            case 125:
               offset = 50;
               break;
            case 126:
               offset = 187;
               break;
            case 127:
               offset = 186;
               break;
            case 128:
               offset = 29;
               break;
            case 129:
               offset = 16;
               break;
            case 130:
               offset = 63;
               break;
            case 131:
               offset = 79;
               break;
            case 132:
               offset = 125;
               break;
            case 133:
               offset = 251;
               break;
            case 134:
               offset = 157;
               break;
            case 135:
               offset = 182;
               break;
            case 136:
               offset = 245;
               break;
            case 137:
               offset = 175;
               break;
            case 138:
               offset = 240;
               break;
            case 139:
               offset = 37;
               break;
            case 140:
               offset = 236;
               break;
            case 141:
               offset = 9;
               break;
            case 142:
               offset = 206;
               break;
            case 143:
               offset = 61;
               break;
            case 144:
               offset = 224;
               break;
            case 145:
               offset = 180;
               break;
            case 146:
               offset = 52;
               break;
            case 147:
               offset = 14;
               break;
            case 148:
               offset = 165;
               break;
            case 149:
               offset = 95;
               break;
            case 150:
               offset = 142;
               break;
            case 151:
               offset = 117;
               break;
            case 152:
               offset = 139;
               break;
            case 153:
               offset = 213;
               break;
            case 154:
               offset = 30;
               break;
            case 155:
               offset = 35;
               break;
            case 156:
               offset = 228;
               break;
            case 157:
               offset = 17;
               break;
            case 158:
               offset = 129;
               break;
            case 159:
               offset = 42;
               break;
            case 160:
               offset = 85;
               break;
            case 161:
               offset = 144;
               break;
            case 162:
               offset = 3;
               break;
            case 163:
               offset = 250;
               break;
            case 164:
               offset = 97;
               break;
            case 165:
               offset = 119;
               break;
            case 166:
               offset = 64;
               break;
            case 167:
               offset = 114;
               break;
            case 168:
               offset = 215;
               break;
            case 169:
               offset = 227;
               break;
            case 170:
               offset = 153;
               break;
            case 171:
               offset = 193;
               break;
            case 172:
               offset = 90;
               break;
            case 173:
               offset = 1;
               break;
            case 174:
               offset = 92;
               break;
            case 175:
               offset = 78;
               break;
            case 176:
               offset = 135;
               break;
            case 177:
               offset = 91;
               break;
            case 178:
               offset = 248;
               break;
            case 179:
               offset = 75;
               break;
            case 180:
               offset = 83;
               break;
            case 181:
               offset = 163;
               break;
            case 182:
               offset = 185;
               break;
            case 183:
               offset = 10;
               break;
            case 184:
               offset = 101;
               break;
            case 185:
               offset = 184;
               break;
            case 186:
               offset = 131;
               break;
            case 187:
               offset = 169;
               break;
            case 188:
               offset = 229;
               break;
            case 189:
               offset = 7;
               break;
            case 190:
               offset = 111;
               break;
            case 191:
               offset = 168;
               break;
            case 192:
               offset = 143;
               break;
            case 193:
               offset = 59;
               break;
            case 194:
               offset = 106;
               break;
            case 195:
               offset = 76;
               break;
            case 196:
               offset = 130;
               break;
            case 197:
               offset = 39;
               break;
            case 198:
               offset = 158;
               break;
            case 199:
               offset = 204;
               break;
            case 200:
               offset = 134;
               break;
            case 201:
               offset = 241;
               break;
            case 202:
               offset = 198;
               break;
            case 203:
               offset = 93;
               break;
            case 204:
               offset = 74;
               break;
            case 205:
               offset = 183;
               break;
            case 206:
               offset = 138;
               break;
            case 207:
               offset = 70;
               break;
            case 208:
               offset = 194;
               break;
            case 209:
               offset = 226;
               break;
            case 210:
               offset = 149;
               break;
            case 211:
               offset = 47;
               break;
            case 212:
               offset = 67;
               break;
            case 213:
               offset = 210;
               break;
            case 214:
               offset = 49;
               break;
            case 215:
               offset = 31;
               break;
            case 216:
               offset = 28;
               break;
            case 217:
               offset = 4;
               break;
            case 218:
               offset = 132;
               break;
            case 219:
               offset = 202;
               break;
            case 220:
               offset = 20;
               break;
            case 221:
               offset = 170;
               break;
            case 222:
               offset = 88;
               break;
            case 223:
               offset = 179;
               break;
            case 224:
               offset = 103;
               break;
            case 225:
               offset = 190;
               break;
            case 226:
               offset = 177;
               break;
            case 227:
               offset = 0;
               break;
            case 228:
               offset = 164;
               break;
            case 229:
               offset = 104;
               break;
            case 230:
               offset = 230;
               break;
            case 231:
               offset = 160;
               break;
            case 232:
               offset = 115;
               break;
            case 233:
               offset = 217;
               break;
            case 234:
               offset = 43;
               break;
            case 235:
               offset = 195;
               break;
            case 236:
               offset = 140;
               break;
            case 237:
               offset = 249;
               break;
            case 238:
               offset = 148;
               break;
            case 239:
               offset = 127;
               break;
            case 240:
               offset = 212;
               break;
            case 241:
               offset = 252;
               break;
            case 242:
               offset = 192;
               break;
            case 243:
               offset = 171;
               break;
            case 244:
               offset = 214;
               break;
            case 245:
               offset = 232;
               break;
            case 246:
               offset = 181;
               break;
            case 247:
               offset = 82;
               break;
            case 248:
               offset = 22;
               break;
            case 249:
               offset = 71;
               break;
            case 250:
               offset = 69;
               break;
            case 251:
               offset = 110;
               break;
            case 252:
               offset = 66;
               break;
            case 253:
               offset = 243;
               break;
            case 254:
               offset = 73;
               break;
            default:
               offset = 33;
               break;
         }
         int base = offset;
         int mixed;
         int evenKey = ((mixed = seed ^ mask) & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mixed & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int pos = 0; pos < chars.length; pos++) {
            int parity = pos % 2;
            int idx = pos;
            char ch = chars[idx];
            if (parity == 0) {
               chars[idx] = (char) (ch ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
            } else {
               chars[idx] = (char) (ch ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
            }
         }
         CachedAsset.decodedStrings[slot] = new String(chars).intern();
      }
      return CachedAsset.decodedStrings[slot];
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
