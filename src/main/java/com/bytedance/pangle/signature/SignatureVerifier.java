/*
 * Decides whether an apk file carries the signature expected for a plugin. It loads the file's
 * signatures with a loader chosen by API level and decodes the expected bytes from the Base64
 * mSignature of Zeus.getPlugin(pkgName). It then joins the actual signatures in order and passes
 * both arrays to SignatureInfo.compare. An empty path, no loaded signatures, a SignatureException
 * or an empty expected value each return false.
 */
package com.bytedance.pangle.signature;

import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.ApiLevelChecker;

import app.download.core.StringHelper;

public class SignatureVerifier {

    public static boolean verifySignature(String packageFilePath, String pkgName) {
        if (TextUtils.isEmpty(packageFilePath)) {
            return false;
        }
        // 获取插件实际的签名
        Signature[] signature = null;
        try {
            SignatureInfo signatureInfo;
            if (ApiLevelChecker.isNewApi()) {
                signatureInfo = PluginSignatureLoader.load(packageFilePath, 1);
            } else {
                signatureInfo = ArchiveSignatureLoader.load(packageFilePath, true);
            }
            if (signatureInfo != null) {
                signature = signatureInfo.signatures;
            }
            if (signature == null) {
                return false;
            }
        } catch (SignatureException e) {
            ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + packageFilePath, e);
            return false;
        }
        // 获取宿主内部的期望签名
        byte[] expectedSignature = Base64.decode(Zeus.getPlugin(pkgName).mSignature, Base64.DEFAULT);
        if (expectedSignature == null || expectedSignature.length == 0) {
            ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + packageFilePath);
            return false;
        }
        // 比较签名
        int totalLength = 0;
        // Works in two passes: the first sizes the buffer, and the second copies each signature's
        // bytes after the previous ones. Signatures of 3 and 5 bytes fill an 8-byte array, with
        // the second starting at offset 3.
        for (Signature sig : signature) {
            totalLength += sig.toByteArray().length;
        }
        byte[] actualSignature = new byte[totalLength];
        int offset = 0;
        for (Signature s : signature) {
            System.arraycopy(s.toByteArray(), 0, actualSignature, offset, s.toByteArray().length);
            offset += s.toByteArray().length;
        }
        boolean result = SignatureInfo.compare(actualSignature, expectedSignature);
        if (!result) {
            ZeusLogger.w(StringHelper.getString(""), StringHelper.getString("") + packageFilePath);
        }
        return result;
    }
}
