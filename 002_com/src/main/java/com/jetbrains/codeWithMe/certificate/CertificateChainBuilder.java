package com.jetbrains.codeWithMe.certificate;

import java.io.ByteArrayInputStream;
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
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

public class CertificateChainBuilder {

    public static final String DEFAULT_TYPE;
    private static final String label;
    private static final String algorithmName;
    private final byte[] crlData;
    private static final String[] decodedStrings;

    @NotNull
    public final CertificateChainResult buildChain(byte[] certBytes, Collection<byte[]> chainBytes, boolean checkValidity) throws CertificateChainException {
        long key = 123220228055249L;
        try {
            X509Certificate certificate;
            Collection<? extends CRL> crls;
            CertificateFactory certificateFactory;
            Set<X509Certificate> trustedCertificates;
            {
                certificateFactory = CertificateFactory.getInstance(decode(1911262740 + (char) -30982, -1911262740 + -(char) -9252, (int) key));

                {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(this.crlData);
                    crls = certificateFactory.generateCRLs(byteArrayInputStream);
                }

                {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(certBytes);
                    certificate = (X509Certificate) certificateFactory.generateCertificate(byteArrayInputStream);
                }

                trustedCertificates = new HashSet<>();
                for (var trustedCertificateBytes : this.trustedCertificates) {
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(trustedCertificateBytes);
                    var trustedCertificate = (X509Certificate) certificateFactory.generateCertificate(byteArrayInputStream);
                    trustedCertificates.add(trustedCertificate);
                }

            }

            X509CertSelector selector = new X509CertSelector();
            selector.setCertificate(certificate);

            // Each trusted certificate becomes an anchor with no name constraints, and the
            // selector makes the built path end at exactly the parsed target certificate.
            PKIXBuilderParameters params = new PKIXBuilderParameters(
                    trustedCertificates.stream()
                            .map(trustedCertificate -> new TrustAnchor(trustedCertificate, null))
                            .collect(Collectors.toSet()),
                    selector);

            {
                // PKIX revocation checking is off; the CRLs parsed from crlData are instead
                // applied by hand to the stored certificates once the path validates.
                params.setRevocationEnabled(false);
                if (!checkValidity) {
                    // Without a validity check, the path is evaluated as of the target's
                    // notBefore, so an expired target still passes; chain certificates must still
                    // be valid at that date.
                    params.setDate(certificate.getNotBefore());
                }
            }

            if (checkValidity) {
                Date currentDate = new Date();
                Date notBefore = certificate.getNotBefore();
                if (null != notBefore && currentDate.before(notBefore)) {
                    throw new CertificateChainException(decode(1911262740 + (char) -30981, -1911262740 + -(char) -26044, (int) key));
                }
                Date notAfter = certificate.getNotAfter();
                // The boundaries are asymmetric: a certificate is accepted at exactly notBefore
                // but rejected at exactly notAfter.
                if (null != notAfter && !currentDate.before(notAfter)) {
                    throw new CertificateChainException(decode(1911262740 + (char) -30996, -1911262740 + -(char) -29558, (int) key));
                }
            }

            Set<Certificate> intermediateCertificates;

            {
                if (chainBytes.isEmpty()) {
                    // With no chain bytes the store holds only the target, so the path must lead
                    // from it directly to a trust anchor.
                    intermediateCertificates = Collections.singleton(certificate);
                } else {
                    intermediateCertificates = new HashSet<>();
                    intermediateCertificates.add(certificate);
                    for (var chainBytesIndex : chainBytes) {
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(chainBytesIndex);
                        var chainCert = certificateFactory.generateCertificate(byteArrayInputStream);
                        // Certificates that are already trust anchors stay out of the store. As a
                        // result they are never checked against the CRLs below.
                        if (!trustedCertificates.contains(chainCert)) {
                            intermediateCertificates.add(chainCert);
                        }
                    }
                }
            }

            CollectionCertStoreParameters collectionCertStoreParameters = new CollectionCertStoreParameters(intermediateCertificates);
            CertStoreCollectionSpi certStoreCollectionSpi = new CertStoreCollectionSpi(collectionCertStoreParameters);
            CollectionCertStore collectionCertStore = new CollectionCertStore(this, certStoreCollectionSpi, PROVIDER,
                    decode(1911262740 + (char) -30995, -1911262740 + -(char) -32070, (int) key), collectionCertStoreParameters);
            params.addCertStore(collectionCertStore);

            PkixPathBuilder certificatePathBuilder;
            PKIXCertPathBuilderSpi pkixCertPathBuilderSpi = new PKIXCertPathBuilderSpi();
            certificatePathBuilder = new PkixPathBuilder(this, pkixCertPathBuilderSpi, PROVIDER,
                    decode(1911262740 + (char) -30994, 1911262740 + 31553, (int) key));

            PkixPathValidator certPathValidator;
            PKIXCertPathValidatorSpi pkixCertPathValidatorSpi = new PKIXCertPathValidatorSpi();
            certPathValidator = new PkixPathValidator(this, pkixCertPathValidatorSpi, PROVIDER,
                    decode(1911262740 + (char) -30993, 1911262740 + (char) -6247, (int) key));
            CertPathBuilderResult result = certificatePathBuilder.build(params);
            CertPath certPath = result.getCertPath();
            if (null == certPath) throw new CertificateChainException(decode(1911262740 + (char) -30992, -1911262740 + -(char) -18839, (int) key));

            // A null validator result is treated like a missing path and reports the same error as
            // the throw after this block.
            if (null != certPathValidator.validate(certPath, params)) {
                if (verifyDomainName) {
                    // Look for the expected common name among the CA certificates of the path
                    boolean foundCommonName = false;
                    // A PKIX certificate path excludes its trust anchor, so the common name must
                    // appear on a CA certificate inside the path, not on the root anchor.
                    for (Certificate cert : certPath.getCertificates()) {

                        if (cert instanceof X509Certificate) {
                            X509Certificate x509Cert = (X509Certificate) cert;

                            // Check keyCertSign bit
                            boolean[] keyUsage = x509Cert.getKeyUsage();
                            // Index 5 of the key usage array is keyCertSign. A null array means
                            // the extension is absent, and the certificate then does not count
                            // here.
                            boolean hasKeyCertSign = ((null != keyUsage) && keyUsage[5]);

                            // Is CA
                            int certType = x509Cert.getBasicConstraints();

                            // getBasicConstraints returns -1 for a non-CA certificate and the path
                            // length limit otherwise, so any value of 0 or more marks a CA.
                            if (hasKeyCertSign && certType >= 0) {
                                X500Name x500Name = X500Name.getInstance(ASN1Sequence.getInstance(x509Cert.getSubjectX500Principal().getEncoded()));
                                RDN[] dns = x500Name.getRDNs(BCStyle.CN);
                                for (RDN rdn : dns) {
                                    AttributeTypeAndValue[] atvs = rdn.getTypesAndValues();
                                    for (AttributeTypeAndValue atv : atvs) {
                                        ASN1Encodable value = atv.getValue();
                                        if (value instanceof ASN1String) {
                                            if (decode(1911262740 + (char) -30991, 1911262740 + (char) -20886, (int) key).equals(((ASN1String) value).getString())) {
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

                // Every CRL is checked against every stored certificate, the target included, and
                // any single match fails the whole build.
                for (var crl : crls) {
                    for (var intermediateCertificate : intermediateCertificates) {
                        if (crl.isRevoked(intermediateCertificate)) {
                            throw new CertificateChainException(decode(1911262740 + (char) -30989, 1911262740 + (char) -11622, (int) key));
                        }
                    }
                }
                return new CertificateChainResult(certificate, certPath);
            }
            throw new CertificateChainException(decode(1911262740 + (char) -30992, -1911262740 + -(char) -18839, (int) key));
        } catch (CertificateChainException e) {
            // Rethrown as is so that errors raised above are not wrapped a second time by the
            // catch-all below.
            throw e;
        } catch (Throwable e) {
            // Any other failure, such as a parse error or a failed path build, is wrapped with its
            // message appended and its cause kept.
            throw new CertificateChainException(decode(1911262740 + (char) -30972, 1911262740 + (char) -31857, (int) key) + e.getMessage(), e);
        }
    }

}
