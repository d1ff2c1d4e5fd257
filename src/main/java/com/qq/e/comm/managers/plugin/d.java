/*
 * Hex encoding and message digests for plugin checks. Byte arrays become text through the
 * sixteen-entry table a. Digests are computed either over a whole file or over the bytes of a
 * string. Failures are swallowed: the file form returns "" and the string form returns null.
 */
package com.qq.e.comm.managers.plugin;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.download.core.StringHelper;

public class d {
    public static final String[] a = {StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString(""), StringHelper.getString(""),
            StringHelper.getString(""), StringHelper.getString("")};

    /**
     * 把二进制转化为十六进制
     */
    public static String a(byte[] source) {
        // Each byte becomes two table entries, high nibble first. For example, byte -91 becomes
        // 165 after adding 256, so high is 10 and low is 5, and a[10] + a[5] is appended.
        int length = source.length;
        StringBuffer result = new StringBuffer();
        int j;
        for (int i = 0; i < length; i++) {
            j = source[i];
            if (j < 0) {
                j += 256;
            }

            int high = j / 16;
            int low = j % 16;
            result.append((a[high] + a[low]).toString());
        }
        return result.toString();
    }

    public static String a(File file) {
        if (null == file || !file.exists()) {
            return "";
        }
        FileInputStream in = null;
        String hex = "";
        try {
            MessageDigest md = MessageDigest.getInstance(StringHelper.getString(""));
            in = new FileInputStream(file);

            byte[] buffer = new byte[16 * 1024];

            int len;
            // The file is fed to the digest in 16 KB chunks, so large plugins are never held in
            // memory; reading stops at end of stream.
            while ((len = in.read(buffer)) > 0) {
                md.update(buffer, 0, len);
            }

            hex = a(md.digest());
        } catch (Exception e) {

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {

                }
            }
        }
        return hex;
    }

    public static String a(String text) {
        String ret = null;
        try {
            // A null text throws here and is caught, so the method returns null.
            ret = new String(text);
            MessageDigest md = MessageDigest.getInstance(StringHelper.getString(""));

            ret = a(md.digest(ret.getBytes(StringHelper.getString(""))));
        } catch (Exception e) {
        }

        return ret;
    }
}
