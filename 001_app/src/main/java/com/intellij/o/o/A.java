/*
 * Keeps a table of strings that are stored DES-encrypted and returns them decrypted by a numeric
 * message type. The static initializer builds a DES key from the seed and decrypts length-prefixed
 * blocks into strings. lookupMessage mixes the caller's key with the seed and a per-case constant.
 * decryptString uses the result to pick a table index and a second key, decrypts that entry again
 * and stores the text in cache. The table, the cache and the per-thread cipher map are static
 * state shared by every call.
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

public class A {
  /**
   * Every key in this class is derived from this value, both the table key and each lookup key, so
   * changing the arguments changes all results.
   */
  private static final long seed = pe.a(-1230508943974821361L, -6470835898000287046L, null).a(179779913043289L);

  /**
   * Each entry has been decrypted once; decryptString decrypts it a second time before returning
   * it.
   */
  private static final String[] strings;

  /**
   * Parallel to strings; a slot stays null until its entry is first requested.
   */
  static private final String[] cache;

  static {
    // init string table
    try {
      long key_ = seed ^ 0x643b171cbf18L;
      javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DES/CBC/PKCS5Padding");
      javax.crypto.SecretKeyFactory skf = javax.crypto.SecretKeyFactory.getInstance("DES");
      byte[] key = new byte[8];
      // The bytes are taken most significant first: key[0] is the top byte, and for i=1 the left
      // shift by 8 drops that byte so >>>56 yields the next. For example, 0x0102030405060708L
      // gives 01, 02, …, 08.
      key[0] = (byte)(key_>>>56);
      for (int i=1; i<8; i++)
        key[i] = (byte)(key_<<i*8>>>56);
      DESKeySpec desKeySpec = new DESKeySpec(key);
      IvParameterSpec paramSpec = new IvParameterSpec(new byte[8]);
      cipher.init(Cipher.DECRYPT_MODE, skf.generateSecret(desKeySpec), paramSpec);

      // count runs across both blocks, so both together must hold at most ten entries.
      String[] strings_ = new String[10];
      int count = 0;

      // the first block has a fixed length, every following block is preceded by its length
      String blockData1= "";
      final int l1 = blockData1.length();
      // The first entry is 16 chars long. After each entry the char at the new position gives the
      // next length. j starts at -1 so the j++ at the top skips that length char: entry 0 covers
      // 0..15, the length sits at 16, and the next entry starts at 17.
      char blockLength1 = '\u0010';
      int j=-1;
      while (true) {
        j++;
        final String s =
            fromModifiedUtf8(cipher.doFinal(blockData1.substring(j, j + blockLength1).getBytes("ISO-8859-1")))
                .intern();
        strings_[count++]=s;
        if ((j += blockLength1)>=l1) break;
        blockLength1 = blockData1.charAt(j);
      }

      // Uses the same initialized cipher and appends after the first block's entries.
      String blockData2= "";
      final int l2 = blockData2.length();
      char blockLength2 = '\u0010';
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
   * Keyed by thread id, so each thread reuses its own Cipher, factory and IV triple instead of
   * re-creating them.
   */
  private static final Map threadCiphers = new HashMap(13);

  public static String lookupMessage(long key_, int messageType) {
    try {
      // Each case then XORs in its own constant, so the long handed to decryptString depends on
      // the caller's key, the seed and the case.
      long key = seed ^ key_;
      switch (messageType){
        case 5: return decryptString(25406, 0x0c0c370307b9ba37L^key);
        case 6: return decryptString(29131, 0x467aefbc1ba8a8c3L^key);
        case 1: return decryptString(27448, 0x6f7927401558b233L^key);
        case 10: return decryptString(8555, 0x776e41c134857867L^key);
        case 9: return decryptString(23455, 0x6d8d3c6171f28292L^key);
        case 8: return decryptString(21579, 0x35154bf23a148d45L^key);
        case 7: return decryptString(15897, 0x419eb9e5e885e716L^key);
        case 4: return decryptString(3876, 0x11adfa32275e562eL^key);
        case 11: return decryptString(4, 0x732b8e9a3a555907L^key);
      }
      // An unsupported type produces a message built from another table entry followed by the
      // number.
      throw new IllegalArgumentException(decryptString(25598, 0x18aac21752f0bafcL^key) + messageType);
    }
    catch (IllegalArgumentException e) {
      throw e;
    }
  }

  /**
   * Decodes one-, two- and three-byte sequences. Bytes below 192 map straight to a char. For 0xC3
   * 0xA9, the result is (0x03<<6)|0x29 = 0xE9. A three-byte lead without two following bytes is
   * dropped.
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
      // The low 15 bits of key_ are XORed with stringNumber and 0x3432. The result must land
      // inside the table, or the array access throws.
      final int index = stringNumber ^ (int)(key_ & ((1<<15)-1)) ^ 0x3432;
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
          throw new RuntimeException("com/intellij/o/o/A", e);
        }
        // Same most-significant-first byte layout as the table key, but built from key_.
        byte[] key = new byte[8];
        key[0] = (byte)(key_>>>56);
        for (int i=1; i<8; i++)
          key[i] = (byte)(key_<<i*8>>>56);
        DESKeySpec desKeySpec = new DESKeySpec(key);
        final SecretKey secretKey = ((SecretKeyFactory)threadCipher[1]).generateSecret(desKeySpec);
        ((Cipher)threadCipher[0]).init(Cipher.DECRYPT_MODE, secretKey,  (IvParameterSpec)threadCipher[2]);
        byte[] encrypted = strings[index].getBytes("ISO-8859-1");
        cache[index] = fromModifiedUtf8(((Cipher)threadCipher[0]).doFinal(encrypted));
      }
      // Later calls that resolve to the same index return the cached string without decrypting.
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
