// Stand-in for the ad SDK's CertificateReader: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.panglearmor.env.zip.signing.scheme.reader;

public class CertificateReader {
    public static java.util.Collection readCertificates(com.bytedance.sdk.component.panglearmor.archive.ByteSource p0, java.lang.Object p1) { return null; }
}
