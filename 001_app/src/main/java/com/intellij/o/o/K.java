/*
 * Keeps a table of strings that are stored DES-encrypted and returns them decrypted by a numeric
 * message type. The static initializer builds a DES key from the seed and decrypts length-prefixed
 * blocks into strings. lookupMessage takes the type first and the key second, and mixes the key
 * with the seed and a per-case constant. decryptString then picks a table index and a second key
 * from that value and decrypts the entry again into cache. The table, the cache and the per-thread
 * cipher map are static state shared by all calls.
 */
package com.intellij.o.o;

import com.intellij.ide.hashing.pe;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class K {
  /**
   * Feeds both the table key and every lookup key, so any change here alters all decrypted
   * results.
   */
  private static final long seed = pe.a(-9049263926132982013L, -8444755133564137975L, null).a(145101965876527L);
  private static final String[] strings;
  /**
   * One slot per entry in strings, left null until that entry is first asked for.
   */
  static private final String[] cache;

  static {
    // init string table
    try {
      // The table key is the seed XORed with a fixed constant, laid out below as eight bytes, most
      // significant first.
      long key_ = seed ^ 0x6d49f9da0a60L;
      javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
      javax.crypto.SecretKeyFactory skf = javax.crypto.SecretKeyFactory.getInstance("DES");
      byte[] key = new byte[8];
      key[0] = (byte)(key_>>>56);
      for (int i=1; i<8; i++)
        key[i] = (byte)(key_<<i*8>>>56);
      DESKeySpec desKeySpec = new DESKeySpec(key);
      IvParameterSpec paramSpec = new IvParameterSpec(new byte[8]);
      cipher.init(Cipher.DECRYPT_MODE, skf.generateSecret(desKeySpec), paramSpec);

      // Nine slots are shared by both blocks, because count is not reset between the loops.
      String[] strings_ = new String[9];
      int count = 0;

      // the first block has a fixed length, every following block is preceded by its length
      String blockData1= "";
      final int l1 = blockData1.length();
      // ' ' is 32, so the first entry spans chars 0..31. The char at 32 gives the next entry's
      // length, and that entry starts at 33 because k or j is incremented at the loop top.
      char blockLength1 = ' ';
      int j=-1;
      while (true) {
        j++;
        final String s =
            fromModifiedUtf8(cipher.doFinal(blockData1.substring(j, j + blockLength1).getBytes("ISO-8859-1")))
                .intern();
        strings_[count++]=s;
        // The loop stops once the position reaches or passes the block's end.
        if ((j += blockLength1)>=l1) break;
        blockLength1 = blockData1.charAt(j);
      }

      String blockData2= "";
      final int l2 = blockData2.length();
      char blockLength2 = ' ';
      int k=-1;
      while (true) {
        k++;
        final String s =
            fromModifiedUtf8(cipher.doFinal(blockData2.substring(k, k + blockLength2).getBytes("ISO-8859-1")))
                .intern();
        strings_[count++]=s;
        if ((k += blockLength2)>=l2) break;
        blockLength2 = blockData2.charAt(k);
      }
      strings = strings_;
      cache = new String[strings.length];
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Each thread gets its own Cipher, factory and IV, looked up by thread id and created on first
   * use.
   */
  private static final Map threadCiphers = new HashMap(13);

  public static String lookupMessage(int messageType, long key_) {
    try {
      // Each case XORs in a different constant, so every message type yields its own index and DES
      // key.
      long key = seed ^ key_;
      switch (messageType){
        case 3: return decryptString(9156, 0x0dddd616950aa1afL^key);
        case 6: return decryptString(22999, 0x7c3566a025c2dbbbL^key);
        case 4: return decryptString(16535, 0x1224de46caba42f8L^key);
        case 5: return decryptString(7745, 0x3576165155f11c29L^key);
        case 7: return decryptString(23773, 0x58731f459fe85eb0L^key);
        case 1: return decryptString(6528, 0x3f7997de3d439be9L^key);
        case 2: return decryptString(5759, 0x19bfd42d19801411L^key);
        case 0: return decryptString(20918, 0x3c6ad9bffe0ad3dcL^key);
      }
      // Any type outside 0–7 throws, with a message made from another table entry plus the number.
      throw new IllegalArgumentException(decryptString(30591, 0x232dae8f3144f51dL^key) + messageType);
    }
    catch (IllegalArgumentException e) {
      throw e;
    }
  }

  /**
   * Decodes one-, two- and three-byte sequences. For example, 0xC3 0xA9 becomes (0x03<<6)|0x29 =
   * 0xE9. A three-byte lead too close to the end is skipped.
   */
  private static String fromModifiedUtf8(byte[] buf) {
    char[] cBuf = new char[buf.length];
    int count = 0;
    for (int i=0, bufLength = buf.length; i<bufLength; ++i) {
      int b = buf[i] & 0xff;
      if (b<192)
        cBuf[count++] = (char)b;
      else if (b<224)
        cBuf[count++] = (char)(((char)(b&0x1f)<<6) | ((char)(buf[++i]&0x3f)));
      else
        if (i<bufLength-2)
        cBuf[count++] = (char)(((char)(b&0xf)<<12) | ((char)(buf[++i]&0x3f)<<6) | ((char)(buf[++i]&0x3f)));
    }
    return new String(cBuf, 0, count);
  }

  private static String decryptString(final int stringNumber, final long key_) {
    try {
      // The index is the low 15 bits of key_ XOR stringNumber XOR 0x65c3. It must fall inside
      // strings, or the array access throws.
      final int index = stringNumber ^ (int)(key_ & ((1<<15)-1)) ^ 0x65c3;
      if (cache[index]==null) {
        Object[] threadCipher;
        try {
          final Long threadId = new Long(Thread.currentThread().getId());
          threadCipher = (Object[])threadCiphers.get(threadId);
          if (threadCipher == null) {
            threadCipher = new Object[] {
                javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding"),
                javax.crypto.SecretKeyFactory.getInstance("DES"),
                new IvParameterSpec(new byte[8])
            };
            threadCiphers.put(threadId, threadCipher);
          }
        }
        catch (Exception e) {
          throw new RuntimeException("com/intellij/o/o/K", e);
        }
        // The second-layer key is built from key_ with the same byte order as the table key.
        byte[] key = new byte[8];
        key[0] = (byte)(key_>>>56);
        for (int i=1; i<8; i++)
          key[i] = (byte)(key_<<i*8>>>56);
        DESKeySpec desKeySpec = new DESKeySpec(key);
        final SecretKey secretKey = ((SecretKeyFactory)threadCipher[1]).generateSecret(desKeySpec);
        ((Cipher)threadCipher[0]).init(Cipher.DECRYPT_MODE, secretKey,  (IvParameterSpec)threadCipher[2]);
        // This decrypts the entry a second time, using the key passed in rather than the table
        // key.
        byte[] encrypted = strings[index].getBytes("ISO-8859-1");
        cache[index] = fromModifiedUtf8(((Cipher)threadCipher[0]).doFinal(encrypted));
      }
      // Once filled, the slot is returned directly on later calls.
      return cache[index];
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // rethrows any throwable, checked ones included, without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
