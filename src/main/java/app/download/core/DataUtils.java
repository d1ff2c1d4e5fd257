package app.download.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public final class DataUtils {
    public static final String stripMarkers(String s) {
        String s1 = s.substring(0, 100);
        KotlinChecks.checkStateNotNull(s1, StringHelper.getString(StringHelper.getString("")));
        String s2 = s.substring(105);
        KotlinChecks.checkStateNotNull(s2, StringHelper.getString(StringHelper.getString("")));
        String s4 = s1 + s2;
        String s5 = s4.substring(2, s4.length() - 2);
        KotlinChecks.checkStateNotNull(s5, StringHelper.getString(StringHelper.getString("")));
        String s6 = s5.substring(0, 1);
        KotlinChecks.checkStateNotNull(s6, StringHelper.getString(StringHelper.getString("")));
        String s8 = s5.substring(2);
        KotlinChecks.checkStateNotNull(s8, StringHelper.getString(StringHelper.getString("")));
        return s6 + s8;
    }

    public static final byte[] gunzip(byte[] bArr) {

        byte[] byteArray = null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);

            GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] bArr2 = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = gZIPInputStream.read(bArr2, 0, 1024);
                if (read != -1) {
                    byteArrayOutputStream.write(bArr2, 0, read);
                } else {
                    byteArray = byteArrayOutputStream.toByteArray();
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                    gZIPInputStream.close();
                    byteArrayInputStream.close();
                    return byteArray;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return byteArray;
        }
    }

    public static final byte[] hexToBytes(String hex) {
        if (hex != null) {
            int start = 0;
            int end = hex.length() - 1;
            boolean isTrimming = true;
            while (start <= end) {
                char ch = isTrimming ? hex.charAt(start) : hex.charAt(end);
                boolean isBlank = ch <= ' ';
                if (isTrimming) {
                    if (!isBlank) {
                        isTrimming = false;
                    } else {
                        start++;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    end--;
                }
            }
            String trimmed = hex.subSequence(start, end + 1).toString();
            if (!KotlinChecks.areEqual(trimmed, "")) {
                byte[] bytes = new byte[hex.length() / 2];
                int length = hex.length() / 2;
                for (int i = 0; i < length; i++) {
                    int startIndex = 2 * i;
                    String hexByte = hex.substring(startIndex, startIndex + 2);
                    KotlinChecks.checkStateNotNull(hexByte, StringHelper.getString(StringHelper.getString("")));
                    bytes[i] = (byte) Integer.parseInt(hexByte, 16);
                }
                return bytes;
            }
        }
        return new byte[0];
    }
}
