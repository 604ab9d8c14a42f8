package com.jetbrains.certs;

import com.intellij.ide.remote.AbstractRemoteService;
import com.jetbrains.codeWithMe.model.ModelReflection;
import com.jetbrains.beaninfo.CertificateEntry;
import com.jetbrains.beaninfo.CertificateStore;
import com.jetbrains.security.beaninfo.crypto.rsa.key.params.KeyHolder;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertPathValidator {
  private final CertificateStore source;

  private static String[] stringPool;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encoded string table used by decodeString
  static {
    String[] strings = new String[8];
    int count = 0;
    String[] pool = new String[1];
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u0005';
    setStringPool(pool);
    int position = -1;
    chunks:
    while (true) {
      int mask = 107;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charIndex = 0;
        int limit = chars.length;
        int currentMask = mask;
        int ready;
        if (chars.length <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            if (limit <= charIndex) {
              String value = new String(chars).intern();
              switch (currentStage) {
                case 0:
                  strings[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  encodedStrings = strings;
                  decodedStrings = new String[8];
                  break chunks;
                default:
                  strings[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue chunks;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = 'P';
                  position = -1;
                  break;
              }
              mask = 10;
              position++;
              chunk = data.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int xorMask = currentMask;
          int index = charIndex;
          while (true) {
            char current = chars[index];
            int salt;
            switch (charIndex % 7) {
              case 0:
                salt = 72;
                break;
              case 1:
                salt = 121;
                break;
              case 2:
                salt = 6;
                break;
              case 3:
                salt = 25;
                break;
              case 4:
                salt = 85;
                break;
              case 5:
                salt = 101;
                break;
              default:
                salt = 101;
                break;
            }
            chars[index] = (char) (current ^ (xorMask ^ salt));
            charIndex++;
            if (currentMask != 0) {
              ready = 1;
              break;
            }
            xorMask = currentMask;
            index = currentMask;
          }
        }
      }
    }
  }

  public CertPathValidator(CertificateStore source) {
    this.source = source;
  }

  @NotNull
  protected Object loadCertificate(long seed) throws Exception {
    try {
      Object[] factoryArgs = ModelReflection.args(decodeString(1472309310 - (char) -8684, 1472309310 - (char) -20093, (int) seed));
      Method getFactory = ModelReflection.method(4235972171062342515L, seed);
      Object factory;
      try {
        factory = getFactory.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object store = ModelReflection.field(4237037276665037911L, seed).get(this);
      Object[] certificateArgs = ModelReflection.args(new ByteArrayInputStream((byte[]) ModelReflection.field(4048141953950621316L, seed).get(store)));
      Method generateCertificate = ModelReflection.method(4236096620137398535L, seed);
      try {
        return (Certificate) generateCertificate.invoke(factory, certificateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public final Object verifyChain(byte[] certificateBytes, long seed, Collection chainBytes, boolean keepDefaults) throws Exception {
    try {
      long rootSeed = seed ^ 0x54447d071fc0L;
      long algorithmSeed = seed ^ 0x2c2cf8869189L;
      long keySeed = seed ^ 0x14d519aef3b0L;
      long verifySeed = seed ^ 0x53f4577391ceL;
      long entrySeed = seed ^ 0x11923cb1bc93L;
      Object[] factoryArgs = ModelReflection.args(decodeString(717739320 + 179, 717739320 - 17040, (int) seed));
      Method getFactory = ModelReflection.method(2668776934466088115L, seed);
      CertificateFactory factory;
      try {
        factory = (CertificateFactory) getFactory.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object store = ModelReflection.field(2669700750911888279L, seed).get(this);
      Object[] crlArgs = ModelReflection.args(new ByteArrayInputStream((byte[]) ModelReflection.field(2851636841365173852L, seed).get(store)));
      Method generateCrls = ModelReflection.method(2668827982508108461L, seed);
      Collection crls;
      try {
        crls = (Collection) generateCrls.invoke(factory, crlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] certificateArgs = ModelReflection.args(new ByteArrayInputStream(certificateBytes));
      Method generateCertificate = ModelReflection.method(2668936017586872007L, seed);
      Object generated;
      try {
        generated = generateCertificate.invoke(factory, certificateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate certificate = (X509Certificate) generated;
      Set certificates = new HashSet<>();
      String[] flags = getStringPool();
      certificates.add(certificate);
      boolean valid = false;
      int failure = 0;
      try {
        Object[] rootArgs = ModelReflection.args(rootSeed);
        Method loadRoot = ModelReflection.method(2669767430840913014L, seed);
        Object loaded;
        try {
          loaded = loadRoot.invoke(this, rootArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        X509Certificate root = (X509Certificate) loaded;
        X509CertSelector selector = new X509CertSelector();
        Object[] selectorArgs = ModelReflection.args(certificate);
        Method selectCertificate = ModelReflection.method(2670091378922759891L, seed);
        try {
          selectCertificate.invoke(selector, selectorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(root, null)), selector);
        configured: {
          Object value = flags;
          if (seed > 0L) {
            if (value != null) {
              Object[] optionArgs = ModelReflection.args(false);
              Method disableOption = ModelReflection.method(2670197424174314292L, seed);
              try {
                disableOption.invoke(parameters, optionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (keepDefaults) {
                break configured;
              }
            }
            Object[] readArgs = ModelReflection.noArgs();
            Method readCertificateValue = ModelReflection.method(2670253589603741531L, seed);
            try {
              value = readCertificateValue.invoke(certificate, readArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] valueArgs = ModelReflection.args(value);
          Method applyValue = ModelReflection.method(2670340904137458689L, seed);
          try {
            applyValue.invoke(parameters, valueArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Iterator byteIterator = chainBytes.iterator();
        collecting:
        while (true) {
          Object builder;
          built: {
            storeAdded: {
              if (byteIterator.hasNext()) {
                byte[] bytes = (byte[]) byteIterator.next();
                do {
                  try {
                    Object[] chainArgs = ModelReflection.args(new ByteArrayInputStream(bytes));
                    Method generateChainCertificate = ModelReflection.method(2668936017586872007L, seed);
                    Certificate chainCertificate;
                    try {
                      chainCertificate = (Certificate) generateChainCertificate.invoke(factory, chainArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    certificates.add(chainCertificate);
                    builder = flags;
                    if (seed < 0L) {
                      break built;
                    }
                    if (builder == null) {
                      break storeAdded;
                    }
                    if (flags != null) {
                      continue collecting;
                    }
                  } catch (Exception e) {
                    throw passThrough(e);
                  }
                } while (seed <= 0L);
              }
              Object[] storeArgs = ModelReflection.args(decodeString(717739320 + 176, -717739320 - 6260, (int) seed),
                  new CollectionCertStoreParameters(certificates));
              Method getCertStore = ModelReflection.method(2669821138589310696L, seed);
              Object certStore;
              try {
                certStore = getCertStore.invoke(null, storeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] addArgs = ModelReflection.args(certStore);
              Method addCertStore = ModelReflection.method(2670358562627206675L, seed);
              try {
                addCertStore.invoke(parameters, addArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] builderArgs = ModelReflection.args(decodeString(717739320 + 177, 717739320 - 16791, (int) seed));
            Method getBuilder = ModelReflection.method(2669892046648356203L, seed);
            try {
              builder = getBuilder.invoke(null, builderArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] buildArgs = ModelReflection.args(parameters);
          Method build = ModelReflection.method(2670490225103508639L, seed);
          Object buildResult;
          try {
            buildResult = build.invoke(builder, buildArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] pathArgs = ModelReflection.noArgs();
          Method getCertPath = ModelReflection.method(2670520058871902293L, seed);
          CertPath path;
          try {
            path = (CertPath) getCertPath.invoke(buildResult, pathArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object validator = path;
          if (seed > 0L) {
            if (validator == null) {
              break;
            }
            Object[] validatorArgs = ModelReflection.args(decodeString(717739320 + 182, 717739320 + 486, (int) seed));
            Method getValidator = ModelReflection.method(2669966035493426226L, seed);
            try {
              validator = getValidator.invoke(null, validatorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] validateArgs = ModelReflection.args(path, parameters);
          Method validate = ModelReflection.method(2670568778222685598L, seed);
          try {
            valid = (CertPathValidatorResult) validate.invoke(validator, validateArgs) != null;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] listArgs = ModelReflection.noArgs();
          Method getCertificates = ModelReflection.method(2669524783630576999L, seed);
          List chain;
          try {
            chain = (List) getCertificates.invoke(path, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (flags != null && chain == null) {
            break;
          }
          if (!chain.isEmpty()) {
            // Each link must be signed by the next one; the trust root closes the chain
            List links = new ArrayList<>(chain);
            links.add(root);
            X509Certificate previous = null;
            Iterator linkIterator = links.iterator();
            do {
              if (!linkIterator.hasNext()) {
                break;
              }
              Certificate link = (Certificate) linkIterator.next();
              X509Certificate current = X509Certificate.class.cast(link);
              linkChecked: {
                if (seed < 0L || flags == null) {
                  break;
                }
                X509Certificate keyOwner = previous;
                Object[] keyArgs = flags;
                if (seed > 0L) {
                  if (keyArgs != null) {
                    if (keyOwner == null) {
                      previous = current;
                      if (flags != null) {
                        break linkChecked;
                      }
                    }
                    keyOwner = current;
                  }
                  keyArgs = ModelReflection.noArgs();
                }
                Method getPublicKey = ModelReflection.method(2685466948817645542L, seed);
                PublicKey publicKey;
                try {
                  publicKey = (PublicKey) getPublicKey.invoke(keyOwner, keyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] algorithmArgs = ModelReflection.noArgs();
                Method getAlgorithm = ModelReflection.method(2670039341402573041L, seed);
                String algorithm;
                try {
                  algorithm = (String) getAlgorithm.invoke(previous, algorithmArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] lookupArgs = ModelReflection.args(algorithm, algorithmSeed);
                Method lookupStore = ModelReflection.method(2666926430246923455L, seed);
                CertificateStore algorithmStore;
                try {
                  algorithmStore = (CertificateStore) lookupStore.invoke(null, lookupArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                verified: {
                  Object verifier = algorithmStore;
                  if (seed > 0L) {
                    signatureNeeded: {
                      if (verifier == null) {
                        break signatureNeeded;
                      }
                      boolean result = publicKey instanceof RSAPublicKey;
                      if (flags != null) {
                        if (!result) {
                          break signatureNeeded;
                        }
                        RSAPublicKey modulusKey = RSAPublicKey.class.cast(publicKey);
                        Object[] modulusArgs = ModelReflection.noArgs();
                        Method getModulus = ModelReflection.method(2667058077533642423L, seed);
                        BigInteger modulus;
                        try {
                          modulus = (BigInteger) getModulus.invoke(modulusKey, modulusArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        RSAPublicKey exponentKey = RSAPublicKey.class.cast(publicKey);
                        Object[] exponentArgs = ModelReflection.noArgs();
                        Method getExponent = ModelReflection.method(2667162318199098331L, seed);
                        BigInteger exponent;
                        try {
                          exponent = (BigInteger) getExponent.invoke(exponentKey, exponentArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        KeyHolder keyHolder = new KeyHolder(false, modulus, exponent, keySeed);
                        Object[] rsaSignedArgs = ModelReflection.noArgs();
                        Method getRsaSigned = ModelReflection.method(2680223799878714838L, seed);
                        byte[] rsaSigned;
                        try {
                          rsaSigned = (byte[]) getRsaSigned.invoke(previous, rsaSignedArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] rsaSignatureArgs = ModelReflection.noArgs();
                        Method getRsaSignature = ModelReflection.method(2680324746179907440L, seed);
                        byte[] rsaSignature;
                        try {
                          rsaSignature = (byte[]) getRsaSignature.invoke(previous, rsaSignatureArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] rsaVerifyArgs = ModelReflection.args(algorithmStore, keyHolder, rsaSigned, rsaSignature, verifySeed);
                        Method verifyRsa = ModelReflection.method(2667193617582313506L, seed);
                        try {
                          result = (Boolean) verifyRsa.invoke(null, rsaVerifyArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      }
                      valid = result;
                      if (seed < 0L || flags != null) {
                        break verified;
                      }
                    }
                    Object[] signatureArgs = ModelReflection.args(algorithm);
                    Method getSignature = ModelReflection.method(2631083274259123357L, seed);
                    try {
                      verifier = getSignature.invoke(null, signatureArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  Signature signature = (Signature) verifier;
                  Object[] initArgs = ModelReflection.args(publicKey);
                  Method initVerify = ModelReflection.method(2680355632267896175L, seed);
                  try {
                    initVerify.invoke(signature, initArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] signedArgs = ModelReflection.noArgs();
                  Method getSigned = ModelReflection.method(2680223799878714838L, seed);
                  byte[] signedBytes;
                  try {
                    signedBytes = (byte[]) getSigned.invoke(previous, signedArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] updateArgs = ModelReflection.args(signedBytes);
                  Method update = ModelReflection.method(2630352897136146322L, seed);
                  try {
                    update.invoke(signature, updateArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] signatureBytesArgs = ModelReflection.noArgs();
                  Method getSignatureBytes = ModelReflection.method(2680324746179907440L, seed);
                  byte[] signatureBytes;
                  try {
                    signatureBytes = (byte[]) getSignatureBytes.invoke(previous, signatureBytesArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] verifyArgs = ModelReflection.args(signatureBytes);
                  Method verify = ModelReflection.method(2630441618690410252L, seed);
                  try {
                    valid = (Boolean) verify.invoke(signature, verifyArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                boolean proceed;
                keyChecked: {
                  proceed = valid;
                  if (flags == null) {
                    break keyChecked;
                  }
                  if (proceed) {
                    proceed = publicKey instanceof RSAPublicKey;
                    if (flags == null) {
                      break keyChecked;
                    }
                    if (proceed) {
                      RSAPublicKey exponentKey = RSAPublicKey.class.cast(publicKey);
                      Object[] exponentArgs = ModelReflection.noArgs();
                      Method getExponent = ModelReflection.method(2667162318199098331L, seed);
                      Object testExponent;
                      try {
                        testExponent = getExponent.invoke(exponentKey, exponentArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      RSAPublicKey modulusKey = RSAPublicKey.class.cast(publicKey);
                      Object[] modulusArgs = ModelReflection.noArgs();
                      Method getModulus = ModelReflection.method(2667058077533642423L, seed);
                      Object testModulus;
                      try {
                        testModulus = getModulus.invoke(modulusKey, modulusArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] testArgs = ModelReflection.args(testExponent, testModulus);
                      Method createTest = ModelReflection.method(2680432706930017322L, seed);
                      Supplier test;
                      try {
                        test = (Supplier) createTest.invoke(null, testArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      proceed = (Boolean) test.get();
                      if (flags == null) {
                        break keyChecked;
                      }
                      if (!proceed) {
                        valid = false;
                        failure = 1;
                      }
                    }
                  }
                  proceed = valid;
                }
                if (!proceed) {
                  break;
                }
                previous = current;
              }
            } while (flags != null);
          }
          break;
        }
      } catch (Exception e) {
        valid = false;
        failure = 2;
      }
      // Rejects the certificate if any loaded CRL revokes a certificate of the chain
      revocation: {
        if (seed <= 0L || !valid) {
          break revocation;
        }
        Iterator crlIterator = crls.iterator();
        nextCrl:
        while (true) {
          boolean hasNext = crlIterator.hasNext();
          readCrl:
          while (true) {
            Object element = null;
            int done;
            if (hasNext) {
              element = crlIterator.next();
              done = 0;
            } else {
              done = 1;
            }
            handleCrl:
            while (true) {
              if (done != 0) {
                try {
                  Object[] entryArgs = ModelReflection.args(entrySeed, certificate);
                  Method createEntry = ModelReflection.method(2599675413448240202L, seed);
                  try {
                    element = (CertificateEntry) createEntry.invoke(null, entryArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (seed >= 0L) {
                    int flag = AbstractRemoteService.currentFlag();
                    if (seed > 0L) {
                      if (flag != 0) {
                        return element;
                      }
                      flag = 3;
                    }
                    setStringPool(new String[flag]);
                    return element;
                  }
                } catch (Exception e) {
                  throw passThrough(e);
                }
                done = 0;
                continue;
              }
              CRL crl = (CRL) element;
              Iterator certificateIterator = certificates.iterator();
              nextCertificate:
              while (true) {
                hasNext = certificateIterator.hasNext();
                while (true) {
                  Object candidate = null;
                  int exhausted;
                  if (hasNext) {
                    candidate = certificateIterator.next();
                    exhausted = 0;
                  } else {
                    exhausted = 1;
                  }
                  while (true) {
                    if (exhausted != 0) {
                      candidate = flags;
                      if (seed >= 0L) {
                        if (candidate == null) {
                          done = 1;
                          continue handleCrl;
                        }
                        continue nextCrl;
                      }
                      exhausted = 0;
                      continue;
                    }
                    Object[] revokedArgs = ModelReflection.args((Certificate) candidate);
                    Method isRevoked = ModelReflection.method(2669638612438394930L, seed);
                    try {
                      hasNext = (Boolean) isRevoked.invoke(crl, revokedArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (flags == null) {
                      continue readCrl;
                    }
                    try {
                      if (seed < 0L) {
                        break;
                      }
                      if (hasNext) {
                        throw new RevokedCertificateException(this, decodeString(717739320 + 181, -717739320 - -1240, (int) seed));
                      }
                    } catch (Exception e) {
                      throw passThrough(e);
                    }
                    if (flags != null) {
                      continue nextCertificate;
                    }
                    exhausted = 1;
                  }
                }
              }
            }
          }
        }
      }
      String suffix = failure > 0 ? decodeString(717739320 + 183, -717739320 - -11424, (int) seed) + failure + "" : "";
      throw new PathException(this, decodeString(717739320 + 180, -717739320 - -9905, (int) seed) + suffix);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Supplier<Boolean> millerRabinTest(BigInteger exponent, BigInteger modulus) {
    return () -> {
      try {
        long seed = 114042196958368L;
        long powerSeed = seed ^ 0x318b15217b88L;
        String[] flags = getStringPool();
        Object[] lengthArgs = ModelReflection.noArgs();
        Method bitLength = ModelReflection.method(-6934591397541573048L, seed);
        int bits;
        try {
          bits = (Integer) bitLength.invoke(modulus, lengthArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BigInteger base = new BigInteger(Math.max(bits >> 1, 128), new Random());
        boolean result;
        decided: {
          rejected: {
            compared: {
              Object[] baseArgs = ModelReflection.args(base);
              Method deriveFromBase = ModelReflection.method(-6934657028815912723L, seed);
              Object derived;
              try {
                derived = deriveFromBase.invoke(modulus, baseArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] modulusArgs = ModelReflection.args(modulus);
              Method reduceByModulus = ModelReflection.method(-6935099669308036694L, seed);
              Object bound;
              try {
                bound = reduceByModulus.invoke(derived, modulusArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] boundArgs = ModelReflection.args(bound);
              Method sameValue = ModelReflection.method(-6935209505891640631L, seed);
              try {
                result = (Boolean) sameValue.invoke(base, boundArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (flags == null) {
                break compared;
              }
              if (!result) {
                break rejected;
              }
              // The built-in power and modularExponent must agree
              Object[] powArgs = ModelReflection.args(exponent, modulus);
              Method modPow = ModelReflection.method(-6934440090876639261L, seed);
              Object expected;
              try {
                expected = modPow.invoke(base, powArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] customArgs = ModelReflection.args(base, powerSeed, exponent, modulus);
              Method customPow = ModelReflection.method(-6934494497286846277L, seed);
              Object actual;
              try {
                actual = customPow.invoke(null, customArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] actualArgs = ModelReflection.args(actual);
              Method matches = ModelReflection.method(-6935209505891640631L, seed);
              try {
                result = (Boolean) matches.invoke(expected, actualArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            if (flags == null) {
              break decided;
            }
            if (result) {
              break decided;
            }
          }
          result = false;
        }
        return result;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    };
  }

  // Square-and-multiply over the bits of the exponent
  private static Object modularExponent(BigInteger base, long seed, BigInteger exponent, BigInteger modulus) {
    try {
      String[] flags = getStringPool();
      BigInteger initial;
      resolved: {
        checked: {
          initial = (BigInteger) ModelReflection.field(-1996989958104577740L, seed).get(null);
          Object[] equalsArgs = flags;
          if (seed > 0L) {
            if (equalsArgs == null) {
              break resolved;
            }
            equalsArgs = ModelReflection.args(modulus);
          }
          Method equalsMethod = ModelReflection.method(-1997031726189387455L, seed);
          boolean trivial;
          try {
            trivial = (Boolean) equalsMethod.invoke(initial, equalsArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!trivial) {
            break checked;
          }
          return (BigInteger) ModelReflection.field(-1996840698735062016L, seed).get(null);
        }
        initial = (BigInteger) ModelReflection.field(-1996989958104577740L, seed).get(null);
      }
      BigInteger result = initial;
      Object[] reduceArgs = ModelReflection.args(modulus);
      Method reduce = ModelReflection.method(-1996886756639223262L, seed);
      BigInteger power;
      try {
        power = (BigInteger) reduce.invoke(base, reduceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] compareArgs = ModelReflection.args(ModelReflection.field(-1996840698735062016L, seed).get(null));
        Method compareTo = ModelReflection.method(-1996651330350520052L, seed);
        int sign;
        try {
          sign = (Integer) compareTo.invoke(exponent, compareArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int state = sign > 0 ? 0 : 1;
        while (true) {
          BigInteger remaining;
          if (state == 0) {
            int shift;
            step: {
              remaining = exponent;
              if (flags == null) {
                return remaining;
              }
              shift = 0;
              if (flags == null) {
                break step;
              }
              multiplied: {
                Object[] bitArgs = ModelReflection.args(shift);
                Method testBit = ModelReflection.method(-1996765044896162737L, seed);
                boolean bitSet;
                try {
                  bitSet = (Boolean) testBit.invoke(remaining, bitArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!bitSet) {
                  break multiplied;
                }
                Object[] multiplyArgs = ModelReflection.args(power);
                Method multiply = ModelReflection.method(-1996565557802393268L, seed);
                Object product;
                try {
                  product = multiply.invoke(result, multiplyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] productModArgs = ModelReflection.args(modulus);
                Method productMod = ModelReflection.method(-1996886756639223262L, seed);
                try {
                  result = (BigInteger) productMod.invoke(product, productModArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              remaining = exponent;
              shift = 1;
            }
            Object[] shiftArgs = ModelReflection.args(shift);
            Method shiftRight = ModelReflection.method(-1996610356045510957L, seed);
            BigInteger shifted;
            try {
              shifted = (BigInteger) shiftRight.invoke(remaining, shiftArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exponent = shifted;
            Object[] squareArgs = ModelReflection.args(power);
            Method square = ModelReflection.method(-1996565557802393268L, seed);
            Object squared;
            try {
              squared = square.invoke(power, squareArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] squareModArgs = ModelReflection.args(modulus);
            Method squareMod = ModelReflection.method(-1996886756639223262L, seed);
            BigInteger reducedSquare;
            try {
              reducedSquare = (BigInteger) squareMod.invoke(squared, squareModArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            power = reducedSquare;
            if (flags == null) {
              state = 1;
              continue;
            }
            break;
          }
          if (seed >= 0L) {
            remaining = result;
            return remaining;
          }
          state = 0;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void setStringPool(String[] pool) {
    CertPathValidator.stringPool = pool;
  }

  public static String[] getStringPool() {
    return stringPool;
  }

  private static Exception passThrough(Exception exception) {
    return exception;
  }

  private static String decodeString(int first, int second, int third) {
    int slot = (first ^ third ^ 0xfffff3b8) & 0xffff;
    if (CertPathValidator.decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 10; break; case 1: offset = 177; break; case 2: offset = 59; break; case 3: offset = 77; break; case 4: offset = 179; break;
        case 5: offset = 115; break; case 6: offset = 25; break; case 7: offset = 246; break; case 8: offset = 84; break; case 9: offset = 241; break;
        case 10: offset = 37; break; case 11: offset = 74; break; case 12: offset = 240; break; case 13: offset = 204; break; case 14: offset = 62; break;
        case 15: offset = 75; break; case 16: offset = 159; break; case 17: offset = 16; break; case 18: offset = 206; break; case 19: offset = 157; break;
        case 20: offset = 119; break; case 21: offset = 21; break; case 22: offset = 169; break; case 23: offset = 40; break; case 24: offset = 87; break;
        case 25: offset = 26; break; case 26: offset = 189; break; case 27: offset = 82; break; case 28: offset = 182; break; case 29: offset = 167; break;
        case 30: offset = 9; break; case 31: offset = 22; break; case 32: offset = 198; break; case 33: offset = 5; break; case 34: offset = 219; break;
        case 35: offset = 57; break; case 36: offset = 58; break; case 37: offset = 160; break; case 38: offset = 125; break; case 39: offset = 70; break;
        case 40: offset = 188; break; case 41: offset = 250; break; case 42: offset = 63; break; case 43: offset = 184; break; case 44: offset = 107; break;
        case 45: offset = 196; break; case 46: offset = 200; break; case 47: offset = 164; break; case 48: offset = 23; break; case 49: offset = 244; break;
        case 50: offset = 158; break; case 51: offset = 165; break; case 52: offset = 32; break; case 53: offset = 90; break; case 54: offset = 132; break;
        case 55: offset = 221; break; case 56: offset = 39; break; case 57: offset = 41; break; case 58: offset = 225; break; case 59: offset = 94; break;
        case 60: offset = 121; break; case 61: offset = 191; break; case 62: offset = 53; break; case 63: offset = 133; break; case 64: offset = 46; break;
        case 65: offset = 202; break; case 66: offset = 49; break; case 67: offset = 170; break; case 68: offset = 152; break; case 69: offset = 116; break;
        case 70: offset = 139; break; case 71: offset = 67; break; case 72: offset = 138; break; case 73: offset = 103; break; case 74: offset = 151; break;
        case 75: offset = 252; break; case 76: offset = 192; break; case 77: offset = 11; break; case 78: offset = 68; break; case 79: offset = 71; break;
        case 80: offset = 208; break; case 81: offset = 61; break; case 82: offset = 52; break; case 83: offset = 30; break; case 84: offset = 76; break;
        case 85: offset = 88; break; case 86: offset = 44; break; case 87: offset = 55; break; case 88: offset = 203; break; case 89: offset = 114; break;
        case 90: offset = 227; break; case 91: offset = 247; break; case 92: offset = 92; break; case 93: offset = 1; break; case 94: offset = 163; break;
        case 95: offset = 64; break; case 96: offset = 4; break; case 97: offset = 223; break; case 98: offset = 105; break; case 99: offset = 17; break;
        case 100: offset = 187; break; case 101: offset = 149; break; case 102: offset = 144; break; case 103: offset = 230; break; case 104: offset = 124; break;
        case 105: offset = 128; break; case 106: offset = 211; break; case 107: offset = 51; break; case 108: offset = 231; break; case 109: offset = 199; break;
        case 110: offset = 33; break; case 111: offset = 180; break; case 112: offset = 42; break; case 113: offset = 243; break; case 114: offset = 81; break;
        case 115: offset = 3; break; case 116: offset = 118; break; case 117: offset = 137; break; case 118: offset = 43; break; case 119: offset = 234; break;
        case 120: offset = 162; break; case 121: offset = 112; break; case 122: offset = 242; break; case 123: offset = 236; break; case 124: offset = 60; break;
        case 125: offset = 235; break; case 126: offset = 150; break; case 127: offset = 29; break; case 128: offset = 14; break; case 129: offset = 181; break;
        case 130: offset = 216; break; case 131: offset = 131; break; case 132: offset = 18; break; case 133: offset = 24; break; case 134: offset = 2; break;
        case 135: offset = 213; break; case 136: offset = 237; break; case 137: offset = 111; break; case 138: offset = 66; break; case 139: offset = 45; break;
        case 140: offset = 8; break; case 141: offset = 220; break; case 142: offset = 226; break; case 143: offset = 205; break; case 144: offset = 79; break;
        case 145: offset = 95; break; case 146: offset = 93; break; case 147: offset = 20; break; case 148: offset = 201; break; case 149: offset = 100; break;
        case 150: offset = 56; break; case 151: offset = 34; break; case 152: offset = 194; break; case 153: offset = 210; break; case 154: offset = 186; break;
        case 155: offset = 127; break; case 156: offset = 140; break; case 157: offset = 102; break; case 158: offset = 145; break; case 159: offset = 153; break;
        case 160: offset = 171; break; case 161: offset = 174; break; case 162: offset = 50; break; case 163: offset = 104; break; case 164: offset = 7; break;
        case 165: offset = 254; break; case 166: offset = 178; break; case 167: offset = 228; break; case 168: offset = 248; break; case 169: offset = 209; break;
        case 170: offset = 54; break; case 171: offset = 28; break; case 172: offset = 126; break; case 173: offset = 117; break; case 174: offset = 255; break;
        case 175: offset = 156; break; case 176: offset = 15; break; case 177: offset = 73; break; case 178: offset = 238; break; case 179: offset = 47; break;
        case 180: offset = 91; break; case 181: offset = 232; break; case 182: offset = 96; break; case 183: offset = 86; break; case 184: offset = 83; break;
        case 185: offset = 89; break; case 186: offset = 185; break; case 187: offset = 141; break; case 188: offset = 109; break; case 189: offset = 168; break;
        case 190: offset = 106; break; case 191: offset = 207; break; case 192: offset = 31; break; case 193: offset = 193; break; case 194: offset = 175; break;
        case 195: offset = 27; break; case 196: offset = 36; break; case 197: offset = 195; break; case 198: offset = 35; break; case 199: offset = 12; break;
        case 200: offset = 136; break; case 201: offset = 215; break; case 202: offset = 19; break; case 203: offset = 85; break; case 204: offset = 78; break;
        case 205: offset = 110; break; case 206: offset = 72; break; case 207: offset = 224; break; case 208: offset = 183; break; case 209: offset = 222; break;
        case 210: offset = 166; break; case 211: offset = 38; break; case 212: offset = 146; break; case 213: offset = 176; break; case 214: offset = 239; break;
        case 215: offset = 197; break; case 216: offset = 212; break; case 217: offset = 123; break; case 218: offset = 142; break; case 219: offset = 253; break;
        case 220: offset = 122; break; case 221: offset = 0; break; case 222: offset = 190; break; case 223: offset = 214; break; case 224: offset = 113; break;
        case 225: offset = 161; break; case 226: offset = 229; break; case 227: offset = 65; break; case 228: offset = 147; break; case 229: offset = 134; break;
        case 230: offset = 148; break; case 231: offset = 108; break; case 232: offset = 101; break; case 233: offset = 245; break; case 234: offset = 99; break;
        case 235: offset = 143; break; case 236: offset = 120; break; case 237: offset = 218; break; case 238: offset = 173; break; case 239: offset = 233; break;
        case 240: offset = 129; break; case 241: offset = 48; break; case 242: offset = 251; break; case 243: offset = 97; break; case 244: offset = 69; break;
        case 245: offset = 80; break; case 246: offset = 217; break; case 247: offset = 130; break; case 248: offset = 6; break; case 249: offset = 98; break;
        case 250: offset = 249; break; case 251: offset = 13; break; case 252: offset = 172; break; case 253: offset = 135; break; case 254: offset = 155; break;
        default: offset = 154; break;
      }
      int mixed = second ^ third;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int index = 0; index < chars.length; index++) {
        char current = chars[index];
        if (index % 2 == 0) {
          chars[index] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      CertPathValidator.decodedStrings[slot] = new String(chars).intern();
    }
    return CertPathValidator.decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
