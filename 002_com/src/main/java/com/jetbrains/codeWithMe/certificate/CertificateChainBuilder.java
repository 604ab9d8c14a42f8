/*
 * Parses a target certificate, its trust anchors and a block of CRLs from raw bytes with one
 * CertificateFactory, then builds and validates a PKIX path using Bouncy Castle service classes
 * wrapped in the local CollectionCertStore, PkixPathBuilder and PkixPathValidator types. The
 * constructor fixes the anchors, the joined CRL bytes and whether a common-name check runs;
 * buildChain then runs optional date checks, path building over a store holding the target plus
 * supplied chain certificates, path validation, the optional CA common-name search and finally a
 * manual CRL check. Built-in revocation checking is switched off, so that last loop is the only
 * revocation test. Type names and messages come from decode, which reads a static table and caches
 * each result by slot.
 */
package com.jetbrains.codeWithMe.certificate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilderResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

/**
 * The trusted-certificate collection is kept by reference, so changes the caller makes to it later
 * are seen by later buildChain calls; the CRL bytes are fixed when the instance is built.
 */
public class CertificateChainBuilder {

    public static final String DEFAULT_TYPE;
    private static final String label;
    private static final String algorithmName;
    /**
     * Holds every CRL chunk followed by the trailer from joinChunks; it is parsed again on each
     * buildChain call, so one instance can serve many calls.
     */
    private final byte[] crlData;
    /**
     * Raw encodings of the trust anchors, parsed on every call and also used to drop supplied
     * chain certificates that equal an anchor.
     */
    private final Collection<byte[]> trustedCertificates;
    /**
     * When true, a validated path is only accepted if one of its CA certificates has a subject CN
     * equal to a fixed decoded string.
     */
    private final boolean verifyDomainName;
    /**
     * One provider instance shared by the store, builder and validator wrappers of every call.
     */
    private static final Provider PROVIDER = new BouncyCastleProvider();

    /**
     * In decode, the first char of an entry selects a seed, and each char of the entry is then
     * XORed with a rolling key.
     */
    private static final String[] encodedStrings;

    /**
     * Indexed by the same slot as encodedStrings and filled lazily by decode.
     */
    private static final String[] decodedCache;

    // The packed string table is hidden data and stays empty here; the texts of DEFAULT_TYPE, label
    // and algorithmName are in it, so they stay unset.
    static {
        encodedStrings = new String[0];
        // The size is 65536 because decode masks its slot with 0xffff, so every slot it can
        // compute is a valid index.
        decodedCache = new String[65536];
        DEFAULT_TYPE = null;
        label = null;
        algorithmName = null;
    }

    // The CRLs arrive in chunks that are joined into one block; trusted certificates become the anchors.
    public CertificateChainBuilder(Collection<byte[]> trustedCertificates, Collection<byte[]> crlChunks, boolean verifyDomainName) {
        // Stored as given, with no copy and no parsing, so a bad anchor encoding only surfaces
        // when buildChain runs.
        this.trustedCertificates = trustedCertificates;
        // Done once per instance; an IOException from the join escapes the constructor wrapped in
        // a RuntimeException.
        this.crlData = joinChunks(crlChunks);
        this.verifyDomainName = verifyDomainName;
    }

    /**
     * Returns a result only when a path is built and validated, the optional CN check passes and
     * no CRL revokes a certificate in the store; any other outcome is a CertificateChainException.
     * chainBytes may be empty but not null, since isEmpty is called on it.
     */
    @NotNull
    public final CertificateChainResult buildChain(byte[] certBytes, Collection<byte[]> chainBytes, boolean checkValidity) throws CertificateChainException {
        // Only the low 32 bits reach decode, through the (int) casts, and they are the same for
        // every call in this method.
        long key = 123220228055249L;
        try {
            X509Certificate certificate;
            Collection<? extends CRL> crls;
            CertificateFactory certificateFactory;
            Set<X509Certificate> trustedCertificates;
            {
                // A single factory of the decoded type parses the CRLs, the target, the anchors
                // and the chain certificates below.
                certificateFactory = CertificateFactory.getInstance(decode(1911262740 + (char) -30982, -1911262740 + -(char) -9252, (int) key));

                {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(this.crlData);
                    // Parses all CRLs in the joined block; any parse failure lands in the final
                    // catch and is wrapped with its message.
                    crls = certificateFactory.generateCRLs(byteArrayInputStream);
                }

                {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(certBytes);
                    // If the bytes hold a certificate that is not X.509, the cast throws
                    // ClassCastException, which the final catch wraps.
                    certificate = (X509Certificate) certificateFactory.generateCertificate(byteArrayInputStream);
                }

                // A HashSet drops anchors that compare equal; the same set is used later to skip
                // chain certificates that are already anchors.
                trustedCertificates = new HashSet<>();
                for (var trustedCertificateBytes : this.trustedCertificates) {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(trustedCertificateBytes);
                    var trustedCertificate = (X509Certificate) certificateFactory.generateCertificate(byteArrayInputStream);
                    trustedCertificates.add(trustedCertificate);
                }

            }

            // Selecting this exact certificate makes the builder look only for paths that end at
            // the target.
            X509CertSelector selector = new X509CertSelector();
            selector.setCertificate(certificate);

            // Each anchor is created without name constraints. PKIXBuilderParameters rejects an
            // empty anchor set with InvalidAlgorithmParameterException, so no trusted certificates
            // means a wrapped failure.
            PKIXBuilderParameters params = new PKIXBuilderParameters(
                    trustedCertificates.stream()
                            .map(trustedCertificate -> new TrustAnchor(trustedCertificate, null))
                            .collect(Collectors.toSet()),
                    selector);

            {
                // Built-in revocation checking is off; the CRL loop after validation is the only
                // revocation test.
                params.setRevocationEnabled(false);
                if (!checkValidity) {
                    // With checkValidity false, the path is checked at the moment the target
                    // became valid. So a target that has since expired still passes, as long as
                    // its issuers were valid at that moment.
                    params.setDate(certificate.getNotBefore());
                }
            }

            // The target's dates are checked against the current time, with a separate message for
            // a target that is not yet valid and one that has expired.
            if (checkValidity) {
                Date currentDate = new Date();
                Date notBefore = certificate.getNotBefore();
                if (null != notBefore && currentDate.before(notBefore)) {
                    throw new CertificateChainException(decode(1911262740 + (char) -30981, -1911262740 + -(char) -26044, (int) key));
                }
                Date notAfter = certificate.getNotAfter();
                // Using !before means a current time exactly equal to notAfter already counts as
                // expired.
                if (null != notAfter && !currentDate.before(notAfter)) {
                    throw new CertificateChainException(decode(1911262740 + (char) -30996, -1911262740 + -(char) -29558, (int) key));
                }
            }

            Set<Certificate> intermediateCertificates;

            {
                // The target is always in the store. The empty case uses an immutable singleton,
                // while the other case builds a mutable set.
                if (chainBytes.isEmpty()) {
                    intermediateCertificates = Collections.singleton(certificate);
                } else {
                    intermediateCertificates = new HashSet<>();
                    intermediateCertificates.add(certificate);
                    for (var chainBytesIndex : chainBytes) {
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(chainBytesIndex);
                        var chainCert = certificateFactory.generateCertificate(byteArrayInputStream);
                        // A chain certificate equal to an anchor is left out of the store, so it
                        // is also never checked against the CRLs below.
                        if (!trustedCertificates.contains(chainCert)) {
                            intermediateCertificates.add(chainCert);
                        }
                    }
                }
            }

            // The builder searches this collection for the intermediates that link the target to
            // an anchor.
            CollectionCertStoreParameters collectionCertStoreParameters = new CollectionCertStoreParameters(intermediateCertificates);
            CertStoreCollectionSpi certStoreCollectionSpi = new CertStoreCollectionSpi(collectionCertStoreParameters);
            // The store wraps the Bouncy Castle collection SPI with the shared provider and a
            // decoded type name, and it receives this builder as its first argument.
            CollectionCertStore collectionCertStore = new CollectionCertStore(this, certStoreCollectionSpi, PROVIDER,
                    decode(1911262740 + (char) -30995, -1911262740 + -(char) -32070, (int) key), collectionCertStoreParameters);
            // Without this store the builder would only know the target and the anchors.
            params.addCertStore(collectionCertStore);

            PkixPathBuilder certificatePathBuilder;
            PKIXCertPathBuilderSpi pkixCertPathBuilderSpi = new PKIXCertPathBuilderSpi();
            // The builder wraps the Bouncy Castle PKIX builder SPI; it is created fresh for each
            // call, like the validator below.
            certificatePathBuilder = new PkixPathBuilder(this, pkixCertPathBuilderSpi, PROVIDER,
                    decode(1911262740 + (char) -30994, 1911262740 + 31553, (int) key));

            PkixPathValidator certPathValidator;
            PKIXCertPathValidatorSpi pkixCertPathValidatorSpi = new PKIXCertPathValidatorSpi();
            certPathValidator = new PkixPathValidator(this, pkixCertPathValidatorSpi, PROVIDER,
                    decode(1911262740 + (char) -30993, 1911262740 + (char) -6247, (int) key));
            // Any exception thrown while building falls through to the final catch and is wrapped.
            CertPathBuilderResult result = certificatePathBuilder.build(params);
            CertPath certPath = result.getCertPath();
            // A missing path uses the same message as a failed validation, so both look alike to
            // callers.
            if (null == certPath) throw new CertificateChainException(decode(1911262740 + (char) -30992, -1911262740 + -(char) -18839, (int) key));

            // A non-null validator result counts as success; a null result falls through to the
            // throw after this block.
            if (null != certPathValidator.validate(certPath, params)) {
                if (verifyDomainName) {
                    // Look for the expected common name among the CA certificates of the path
                    boolean foundCommonName = false;
                    // Every certificate in the built path is examined, and the check passes if any
                    // qualifying CA certificate carries the expected CN.
                    for (Certificate cert : certPath.getCertificates()) {

                        if (cert instanceof X509Certificate) {
                            X509Certificate x509Cert = (X509Certificate) cert;

                            // Check keyCertSign bit
                            boolean[] keyUsage = x509Cert.getKeyUsage();
                            // A null key usage means the extension is absent, and such a
                            // certificate is treated as unable to sign certificates and skipped.
                            boolean hasKeyCertSign = ((null != keyUsage) && keyUsage[5]);

                            // Is CA
                            int certType = x509Cert.getBasicConstraints();

                            if (hasKeyCertSign && certType >= 0) {
                                // The subject is parsed again from its DER form so CN attributes
                                // can be selected by OID.
                                X500Name x500Name = X500Name.getInstance(ASN1Sequence.getInstance(x509Cert.getSubjectX500Principal().getEncoded()));
                                // getRDNs returns each RDN that holds a CN attribute, and every
                                // type-value pair in those RDNs is compared.
                                RDN[] dns = x500Name.getRDNs(BCStyle.CN);
                                for (RDN rdn : dns) {
                                    AttributeTypeAndValue[] atvs = rdn.getTypesAndValues();
                                    for (AttributeTypeAndValue atv : atvs) {
                                        ASN1Encodable value = atv.getValue();
                                        // Only string-typed values are compared, with exact,
                                        // case-sensitive equality.
                                        if (value instanceof ASN1String) {
                                            if (decode(1911262740 + (char) -30991, 1911262740 + (char) -20886, (int) key).equals(((ASN1String) value).getString())) {
                                                // There is no break, so the loops keep scanning, but
                                                // only whether at least one match was seen matters.
                                                foundCommonName = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!foundCommonName) {
                        throw new CertificateChainException(decode(1911262740 + (char) -30990, -1911262740 + -(char) -7525, (int) key));
                    }
                }

                // Every CRL is tested against every store certificate, including the target. A
                // revoked supplied chain certificate fails the call even when the built path does
                // not use it.
                for (var crl : crls) {
                    for (var intermediateCertificate : intermediateCertificates) {
                        if (crl.isRevoked(intermediateCertificate)) {
                            throw new CertificateChainException(decode(1911262740 + (char) -30989, 1911262740 + (char) -11622, (int) key));
                        }
                    }
                }
                // Pairs the parsed target with the validated path.
                return new CertificateChainResult(certificate, certPath);
            }
            throw new CertificateChainException(decode(1911262740 + (char) -30992, -1911262740 + -(char) -18839, (int) key));
        } catch (CertificateChainException e) {
            // Chain exceptions are rethrown as they are so their messages are not wrapped a second
            // time.
            throw e;
        } catch (Throwable e) {
            // Any other throwable, Errors included, becomes a chain exception whose message is a
            // decoded prefix plus the cause's message; a cause with no message adds the text
            // "null".
            throw new CertificateChainException(decode(1911262740 + (char) -30972, 1911262740 + (char) -31857, (int) key) + e.getMessage(), e);
        }
    }

  // Concatenates the chunks and appends a fixed trailer string.
  private static byte[] joinChunks(Collection<byte[]> collection) {
    // Only the low 32 bits of this long reach decode, through the (int) cast below.
    long key = 58319576543819L;
    try {
      // Chunks are written in the collection's iteration order; an empty collection yields only
      // the trailer.
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      for (byte[] bs : collection) {
        stream.write(bs);
      }
      // The trailer text is decoded once and cached, but it is encoded to UTF-8 on each call.
      stream.write(decode(-1784386980 - -7463, -1784386980 - -27954, (int) key).getBytes(StandardCharsets.UTF_8));
      return stream.toByteArray();
    }
    catch (IOException e) {
      // OutputStream.write declares IOException, so it is wrapped unchecked to keep the
      // constructor free of checked exceptions.
      throw new RuntimeException(e);
    }
  }



  /**
   * Returns its argument unchanged, typed as Exception.
   */
  private static Exception asException(Exception e) {
    return e;
  }



  // Decodes an entry of the obfuscated string table once and caches the interned result.
  private static String decode(int index, int keyA, int keyB) {
    // The slot picks both the table entry and the cache entry; keyA plays no part in it and only
    // affects the key bytes below. For example, index 0x10 with keyB 0 gives 0x10 ^ 0x35d9 =
    // 0x35c9.
    int slot = (index ^ keyB ^ 0x35d9) & 0xffff;
    // There is no lock, so two threads may both decode the same slot the first time, but intern
    // makes them store equal, shared strings.
    if (decodedCache[slot] == null) {
      char[] cs = encodedStrings[slot].toCharArray();
      int shift;
      // Only the low byte of the first char selects the seed; the default branch covers the one
      // value the cases leave out.
      switch (cs[0] & 0xff) {
        case 0:
          shift = 242;
          break;
        case 1:
          shift = 94;
          break;
        case 2:
          shift = 227;
          break;
        case 3:
          shift = 26;
          break;
        case 4:
          shift = 147;
          break;
        case 5:
          shift = 71;
          break;
        case 6:
          shift = 37;
          break;
        case 7:
          shift = 159;
          break;
        case 8:
          shift = 28;
          break;
        case 9:
          shift = 205;
          break;
        case 10:
          shift = 96;
          break;
        case 11:
          shift = 139;
          break;
        case 12:
          shift = 247;
          break;
        case 13:
          shift = 166;
          break;
        case 14:
          shift = 196;
          break;
        case 15:
          shift = 197;
          break;
        case 16:
          shift = 84;
          break;
        case 17:
          shift = 193;
          break;
        case 18:
          shift = 46;
          break;
        case 19:
          shift = 117;
          break;
        case 20:
          shift = 240;
          break;
        case 21:
          shift = 3;
          break;
        case 22:
          shift = 57;
          break;
        case 23:
          shift = 5;
          break;
        case 24:
          shift = 50;
          break;
        case 25:
          shift = 18;
          break;
        case 26:
          shift = 118;
          break;
        case 27:
          shift = 47;
          break;
        case 28:
          shift = 43;
          break;
        case 29:
          shift = 102;
          break;
        case 30:
          shift = 8;
          break;
        case 31:
          shift = 217;
          break;
        case 32:
          shift = 169;
          break;
        case 33:
          shift = 19;
          break;
        case 34:
          shift = 95;
          break;
        case 35:
          shift = 140;
          break;
        case 36:
          shift = 49;
          break;
        case 37:
          shift = 172;
          break;
        case 38:
          shift = 163;
          break;
        case 39:
          shift = 249;
          break;
        case 40:
          shift = 4;
          break;
        case 41:
          shift = 239;
          break;
        case 42:
          shift = 204;
          break;
        case 43:
          shift = 219;
          break;
        case 44:
          shift = 21;
          break;
        case 45:
          shift = 115;
          break;
        case 46:
          shift = 141;
          break;
        case 47:
          shift = 113;
          break;
        case 48:
          shift = 176;
          break;
        case 49:
          shift = 251;
          break;
        case 50:
          shift = 1;
          break;
        case 51:
          shift = 195;
          break;
        case 52:
          shift = 12;
          break;
        case 53:
          shift = 208;
          break;
        case 54:
          shift = 221;
          break;
        case 55:
          shift = 120;
          break;
        case 56:
          shift = 63;
          break;
        case 57:
          shift = 87;
          break;
        case 58:
          shift = 168;
          break;
        case 59:
          shift = 11;
          break;
        case 60:
          shift = 6;
          break;
        case 61:
          shift = 212;
          break;
        case 62:
          shift = 35;
          break;
        case 63:
          shift = 73;
          break;
        case 64:
          shift = 109;
          break;
        case 65:
          shift = 200;
          break;
        case 66:
          shift = 167;
          break;
        case 67:
          shift = 188;
          break;
        case 68:
          shift = 45;
          break;
        case 69:
          shift = 24;
          break;
        case 70:
          shift = 81;
          break;
        case 71:
          shift = 33;
          break;
        case 72:
          shift = 128;
          break;
        case 73:
          shift = 17;
          break;
        case 74:
          shift = 124;
          break;
        case 75:
          shift = 175;
          break;
        case 76:
          shift = 127;
          break;
        case 77:
          shift = 215;
          break;
        case 78:
          shift = 162;
          break;
        case 79:
          shift = 39;
          break;
        case 80:
          shift = 41;
          break;
        case 81:
          shift = 52;
          break;
        case 82:
          shift = 48;
          break;
        case 83:
          shift = 153;
          break;
        case 84:
          shift = 80;
          break;
        case 85:
          shift = 64;
          break;
        case 86:
          shift = 108;
          break;
        case 87:
          shift = 201;
          break;
        case 88:
          shift = 29;
          break;
        case 89:
          shift = 233;
          break;
        case 90:
          shift = 66;
          break;
        case 91:
          shift = 20;
          break;
        case 92:
          shift = 209;
          break;
        case 93:
          shift = 101;
          break;
        case 94:
          shift = 248;
          break;
        case 95:
          shift = 151;
          break;
        case 96:
          shift = 68;
          break;
        case 97:
          shift = 42;
          break;
        case 98:
          shift = 180;
          break;
        case 99:
          shift = 194;
          break;
        case 100:
          shift = 0;
          break;
        case 101:
          shift = 131;
          break;
        case 102:
          shift = 231;
          break;
        case 103:
          shift = 100;
          break;
        case 104:
          shift = 228;
          break;
        case 105:
          shift = 146;
          break;
        case 106:
          shift = 218;
          break;
        case 107:
          shift = 53;
          break;
        case 108:
          shift = 107;
          break;
        case 109:
          shift = 38;
          break;
        case 110:
          shift = 130;
          break;
        case 111:
          shift = 178;
          break;
        case 112:
          shift = 58;
          break;
        case 113:
          shift = 61;
          break;
        case 114:
          shift = 202;
          break;
        case 115:
          shift = 7;
          break;
        case 116:
          shift = 25;
          break;
        case 117:
          shift = 243;
          break;
        case 118:
          shift = 98;
          break;
        case 119:
          shift = 246;
          break;
        case 120:
          shift = 252;
          break;
        case 121:
          shift = 198;
          break;
        case 122:
          shift = 60;
          break;
        case 123:
          shift = 186;
          break;
        case 124:
          shift = 91;
          break;
        case 125:
          shift = 67;
          break;
        case 126:
          shift = 244;
          break;
        case 127:
          shift = 65;
          break;
        case 128:
          shift = 220;
          break;
        case 129:
          shift = 83;
          break;
        case 130:
          shift = 85;
          break;
        case 131:
          shift = 154;
          break;
        case 132:
          shift = 199;
          break;
        case 133:
          shift = 187;
          break;
        case 134:
          shift = 207;
          break;
        case 135:
          shift = 173;
          break;
        case 136:
          shift = 13;
          break;
        case 137:
          shift = 150;
          break;
        case 138:
          shift = 253;
          break;
        case 139:
          shift = 119;
          break;
        case 140:
          shift = 56;
          break;
        case 141:
          shift = 126;
          break;
        case 142:
          shift = 36;
          break;
        case 143:
          shift = 161;
          break;
        case 144:
          shift = 78;
          break;
        case 145:
          shift = 62;
          break;
        case 146:
          shift = 54;
          break;
        case 147:
          shift = 155;
          break;
        case 148:
          shift = 241;
          break;
        case 149:
          shift = 138;
          break;
        case 150:
          shift = 129;
          break;
        case 151:
          shift = 226;
          break;
        case 152:
          shift = 77;
          break;
        case 153:
          shift = 179;
          break;
        case 154:
          shift = 75;
          break;
        case 155:
          shift = 206;
          break;
        case 156:
          shift = 133;
          break;
        case 157:
          shift = 99;
          break;
        case 158:
          shift = 22;
          break;
        case 159:
          shift = 74;
          break;
        case 160:
          shift = 116;
          break;
        case 161:
          shift = 10;
          break;
        case 162:
          shift = 112;
          break;
        case 163:
          shift = 234;
          break;
        case 164:
          shift = 210;
          break;
        case 165:
          shift = 97;
          break;
        case 166:
          shift = 255;
          break;
        case 167:
          shift = 182;
          break;
        case 168:
          shift = 15;
          break;
        case 169:
          shift = 59;
          break;
        case 170:
          shift = 184;
          break;
        case 171:
          shift = 32;
          break;
        case 172:
          shift = 111;
          break;
        case 173:
          shift = 34;
          break;
        case 174:
          shift = 211;
          break;
        case 175:
          shift = 72;
          break;
        case 176:
          shift = 90;
          break;
        case 177:
          shift = 114;
          break;
        case 178:
          shift = 14;
          break;
        case 179:
          shift = 137;
          break;
        case 180:
          shift = 191;
          break;
        case 181:
          shift = 245;
          break;
        case 182:
          shift = 225;
          break;
        case 183:
          shift = 23;
          break;
        case 184:
          shift = 236;
          break;
        case 185:
          shift = 110;
          break;
        case 186:
          shift = 171;
          break;
        case 187:
          shift = 134;
          break;
        case 188:
          shift = 174;
          break;
        case 189:
          shift = 136;
          break;
        case 190:
          shift = 189;
          break;
        case 191:
          shift = 69;
          break;
        case 192:
          shift = 152;
          break;
        case 193:
          shift = 30;
          break;
        case 194:
          shift = 214;
          break;
        case 195:
          shift = 143;
          break;
        case 196:
          shift = 16;
          break;
        case 197:
          shift = 93;
          break;
        case 198:
          shift = 250;
          break;
        case 199:
          shift = 165;
          break;
        case 200:
          shift = 144;
          break;
        case 201:
          shift = 232;
          break;
        case 202:
          shift = 106;
          break;
        case 203:
          shift = 122;
          break;
        case 204:
          shift = 88;
          break;
        case 205:
          shift = 235;
          break;
        case 206:
          shift = 177;
          break;
        case 207:
          shift = 237;
          break;
        case 208:
          shift = 223;
          break;
        case 209:
          shift = 105;
          break;
        case 210:
          shift = 76;
          break;
        case 211:
          shift = 224;
          break;
        case 212:
          shift = 230;
          break;
        case 213:
          shift = 156;
          break;
        case 214:
          shift = 70;
          break;
        case 215:
          shift = 222;
          break;
        case 216:
          shift = 125;
          break;
        case 217:
          shift = 157;
          break;
        case 218:
          shift = 9;
          break;
        case 219:
          shift = 89;
          break;
        case 220:
          shift = 51;
          break;
        case 221:
          shift = 170;
          break;
        case 222:
          shift = 104;
          break;
        case 223:
          shift = 132;
          break;
        case 224:
          shift = 27;
          break;
        case 225:
          shift = 142;
          break;
        case 226:
          shift = 79;
          break;
        case 227:
          shift = 158;
          break;
        case 228:
          shift = 40;
          break;
        case 229:
          shift = 55;
          break;
        case 230:
          shift = 149;
          break;
        case 231:
          shift = 123;
          break;
        case 232:
          shift = 160;
          break;
        case 233:
          shift = 183;
          break;
        case 234:
          shift = 213;
          break;
        case 235:
          shift = 164;
          break;
        case 236:
          shift = 145;
          break;
        case 237:
          shift = 254;
          break;
        case 238:
          shift = 190;
          break;
        case 239:
          shift = 185;
          break;
        case 240:
          shift = 31;
          break;
        case 241:
          shift = 192;
          break;
        case 242:
          shift = 92;
          break;
        case 243:
          shift = 135;
          break;
        case 244:
          shift = 216;
          break;
        case 245:
          shift = 86;
          break;
        case 246:
          shift = 203;
          break;
        case 247:
          shift = 238;
          break;
        case 248:
          shift = 229;
          break;
        case 249:
          shift = 82;
          break;
        case 250:
          shift = 103;
          break;
        case 251:
          shift = 121;
          break;
        case 252:
          shift = 2;
          break;
        case 253:
          shift = 181;
          break;
        case 254:
          shift = 148;
          break;
        default:
          shift = 44;
          break;
      }
      int seed = shift;
      int mixed;
      // The low byte of keyA ^ keyB minus the seed, wrapped into 0..255. For example, a low byte
      // of 16 and a seed of 40 give -24, which becomes 232.
      int lowKey = ((mixed = keyA ^ keyB) & 0xff) - seed;
      if (lowKey < 0) {
        lowKey += 256;
      }
      // The second byte of keyA ^ keyB, found with the same wrap. For example, mixed 0x1234 gives
      // (0x1234 >>> 8) = 0x12 = 18, minus the seed.
      int highKey = ((mixed & 0xffff) >>> 8) - seed;
      if (highKey < 0) {
        highKey += 256;
      }
      // Even positions use the low key, odd positions the high key; each key rolls on with the decoded char.
      for (int pos = 0; pos < cs.length; pos++) {
        int parity = pos % 2;
        int idx = pos;
        // The first char is decoded along with the rest even though it also chose the seed, so it
        // is part of the resulting string.
        char c = cs[idx];
        if (parity == 0) {
          cs[idx] = (char)(c ^ lowKey);
          // (k >>> 3 | k << 5) & 0xff rotates the 8-bit key right by 3 and then XORs in the char
          // just decoded. For example, k = 1 becomes 32 before the XOR, and the mask keeps the key
          // in 0..255.
          lowKey = ((lowKey >>> 3 | lowKey << 5) ^ cs[pos]) & 0xff;
        } else {
          cs[idx] = (char)(c ^ highKey);
          highKey = ((highKey >>> 3 | highKey << 5) ^ cs[pos]) & 0xff;
        }
      }
      // Interning makes equal decoded strings share one instance, and later calls return that
      // cached object.
      decodedCache[slot] = new String(cs).intern();
    }
    return decodedCache[slot];
  }

  /**
   * The unchecked cast to the erased type T lets any Throwable, checked or not, leave a method
   * that does not declare it. The RuntimeException return type lets a caller write throw
   * rethrow$(e) so the compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
