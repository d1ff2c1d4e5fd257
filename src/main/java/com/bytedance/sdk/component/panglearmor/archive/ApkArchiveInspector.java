/*
 * Builds a JSON summary of an archive file from its signer certificates, its entry names and some
 * of its entry sizes. Signer certificates are read first through ZipLocator and CertificateReader
 * over a ByteSource view of the file; then every zip entry is sorted by name into lists or size
 * totals, and certificate files stored inside the archive are used only while no signer
 * certificate has been found. Lists are stored by putList as sorted, deduplicated and filtered
 * strings, and two of them are first split by groupBySuffix. Failures are caught and swallowed, so
 * callers get whatever keys were written before an error.
 */
package com.bytedance.sdk.component.panglearmor.archive;

import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.DungeonFlag;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ApkArchiveInspector {
    /**
     * Null entries are skipped, so the digest and subject lists are built in the same order, but
     * putList then sorts and deduplicates each list on its own, so the stored strings no longer
     * pair a digest with its subject by position. An empty or all-null list yields an empty
     * object, because putList writes nothing for empty lists.
     */
    public static JSONObject certsToJson(List<CertInfo> list) {
        ArrayList<String> digests = new ArrayList<>();
        ArrayList<String> subjects = new ArrayList<>();
        JSONObject result = new JSONObject();
        for (CertInfo certInfo : list) {
            if (certInfo != null) {
                digests.add(digestHex(certInfo.getEncoded()));
                subjects.add(String.valueOf(certInfo.getSubject()));
            }
        }
        putList(result, StringHelper.getString(""), digests, false);
        putList(result, StringHelper.getString(""), subjects, false);
        return result;
    }

    /**
     * Hashes the bytes with the algorithm named by StringHelper and writes each digest byte as two
     * uppercase hex digits followed by a separator, then the final substring drops the last
     * character. For byte 0x0A: (10 & 255) | 256 = 266, hex "10a", substring(1, 3) gives "0a",
     * uppercased "0A". The OR with 256 forces three hex digits, so small values keep their leading
     * zero. Returns null for null input or an unknown algorithm.
     */
    @DungeonFlag
    public static String digestHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance(StringHelper.getString("")).digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(Integer.toHexString((digest[i] & 255) | 256).substring(1, 3).toUpperCase());
                sb.append(StringHelper.getString(""));
            }
            return sb.substring(0, sb.length() - 1);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    @DungeonFlag
    public static JSONObject describeArchive(File file) {
        JSONObject result = new JSONObject();
        ArrayList<String> childNames = new ArrayList<>();
        ArrayList<String> groupedNames = new ArrayList<>();
        ArrayList<String> flatNames = new ArrayList<>();
        ArrayList<String> categoryNames = new ArrayList<>();
        ArrayList<String> extraNames = new ArrayList<>();
        ArrayList<String> otherNames = new ArrayList<>();
        ArrayList<CertInfo> certificates = new ArrayList<>();
        JSONObject sizesByName = new JSONObject();
        // Signer certificates are collected before the entry walk, so certificates.isEmpty() in
        // the fallback branch reflects whether the signing data gave any result.
        collectCertificates(file, certificates);
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            long totalSize = 0;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry == null) {
                    continue;
                }
                String name = entry.getName();
                // An entry is skipped only when its name is empty and it is also a directory.
                if (TextUtils.isEmpty(name) && entry.isDirectory()) {
                    continue;
                }
                String[] parts = name.split(StringHelper.getString(""));
                // getSize() may be -1 when the size is unknown; streamLength then counts the bytes
                // by reading the entry.
                long size = entry.getSize();
                // The branches are tested in order, and the first match wins, so each entry adds
                // to at most one list or total.
                if (name.startsWith(StringHelper.getString("")) && name.length() > 13) {
                    groupedNames.add(parts[2]);
                } else if (name.startsWith(StringHelper.getString("")) && parts.length == 2) {
                    flatNames.add(parts[1]);
                } else if (name.startsWith(StringHelper.getString("")) && name.endsWith(StringHelper.getString(""))) {
                    totalSize += streamLength(size, zipFile.getInputStream(entry));
                } else if (name.startsWith(StringHelper.getString("")) && parts.length >= 2) {
                    childNames.add(parts[1]);
                    if (name.startsWith(StringHelper.getString(""))) {
                        // Once sizesByName holds 10 keys, this gate blocks both new keys and
                        // further sums for existing keys. For example, two entries with the same
                        // parts[4] of 300 and 200 bytes give one key holding 500 if they arrive
                        // before the tenth key.
                        if (parts.length >= 6 && sizesByName.length() < 10) {
                            if (!TextUtils.isEmpty(parts[4]) && !sizesByName.has(parts[4])) {
                                sizesByName.put(parts[4], streamLength(size, zipFile.getInputStream(entry)));
                            } else if (sizesByName.has(parts[4])) {
                                sizesByName.put(parts[4], sizesByName.getLong(parts[4]) + streamLength(size, zipFile.getInputStream(entry)));
                            }
                        }
                    }
                } else if (name.startsWith(StringHelper.getString("")) && name.length() > 12) {
                    categoryNames.add(parts[2]);
                } else if (name.startsWith(StringHelper.getString("")) && name.length() > 16) {
                    extraNames.add(parts[2]);
                } else if (name.startsWith(StringHelper.getString("")) && name.length() > 14) {
                    otherNames.add(parts[2]);
                } else if (((name.startsWith(StringHelper.getString("")) && name.endsWith(StringHelper.getString("")))
                        || name.endsWith(StringHelper.getString("")) || name.endsWith(StringHelper.getString("")))
                        && certificates.isEmpty()) {
                    // Fall back to the certificate file inside the archive while no signer certificate was found
                    try {
                        // Every X.509 certificate in the entry becomes a CertInfo built from its
                        // subject DN and encoding. After any certificate is added, the list is no
                        // longer empty, so later matching entries are ignored. An entry that
                        // yields no certificate leaves the fallback open.
                        CertificateFactory factory = CertificateFactory.getInstance(StringHelper.getString(""));
                        if (factory != null) {
                            Iterator<? extends Certificate> iterator = factory.generateCertificates(zipFile.getInputStream(entry)).iterator();
                            while (iterator.hasNext()) {
                                Certificate certificate = iterator.next();
                                if (certificate instanceof X509Certificate) {
                                    certificates.add(new CertInfo(String.valueOf(((X509Certificate) certificate).getSubjectDN()), ((X509Certificate) certificate).getEncoded()));
                                }
                            }
                        }
                    } catch (CertificateException e) {
                    }
                }
            }
            // Keys are written only after the loop ends, so an exception during the walk leaves
            // result empty. An exception during these puts keeps the keys already added.
            result.put(StringHelper.getString(""), file.length());
            result.put(StringHelper.getString(""), totalSize);
            if (sizesByName.length() > 0) {
                result.put(StringHelper.getString(""), sizesByName);
            }
            putList(result, StringHelper.getString(""), childNames, false);
            JSONObject categories = new JSONObject();
            putList(categories, StringHelper.getString(""), categoryNames, false);
            putList(categories, StringHelper.getString(""), extraNames, false);
            putList(categories, StringHelper.getString(""), otherNames, false);
            if (categories.length() > 0) {
                result.put(StringHelper.getString(""), categories);
            }
            // groupBySuffix returns null for an empty list, hence the null check.
            JSONObject groupedJson = groupBySuffix(groupedNames);
            if (groupedJson != null && groupedJson.length() > 0) {
                result.put(StringHelper.getString(""), groupedJson);
            }
            JSONObject flatJson = groupBySuffix(flatNames);
            if (flatJson != null && flatJson.length() > 0) {
                result.put(StringHelper.getString(""), flatJson);
            }
            JSONObject certsJson = certsToJson(certificates);
            if (certsJson.length() > 0) {
                result.put(StringHelper.getString(""), certsJson);
            }
        } catch (Throwable e) {
        }
        // The close sits outside the try, so it runs after both normal and failed walks.
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException e) {
            }
        }
        return result;
    }

    /**
     * A known size is returned unchanged. For -1 the stream is drained in 8192-byte chunks and the
     * bytes read are counted. A 20000-byte stream reads 8192, 8192 and 3616, giving 20000.
     */
    public static long streamLength(long size, InputStream inputStream) throws IOException {
        if (size != -1) {
            return size;
        }
        byte[] buffer = new byte[8192];
        long total = 0;
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return total;
            }
            total += read;
        }
    }

    /**
     * Each name goes into the first suffix bucket it matches, with the tail from the last
     * occurrence of a marker string cut off. Names matching neither suffix are kept whole. All
     * three lists are stored with counts. Null or empty input returns null rather than an empty
     * object.
     */
    public static JSONObject groupBySuffix(List<String> list) {
        if (list != null && !list.isEmpty()) {
            JSONObject result = new JSONObject();
            ArrayList<String> strippedBySecondSuffix = new ArrayList<>();
            ArrayList<String> strippedByFirstSuffix = new ArrayList<>();
            ArrayList<String> remaining = new ArrayList<>();
            for (String str : list) {
                if (str.endsWith(StringHelper.getString(""))) {
                    strippedByFirstSuffix.add(str.substring(0, str.lastIndexOf(StringHelper.getString(""))));
                } else if (str.endsWith(StringHelper.getString(""))) {
                    strippedBySecondSuffix.add(str.substring(0, str.lastIndexOf(StringHelper.getString(""))));
                } else {
                    remaining.add(str);
                }
            }
            putList(result, StringHelper.getString(""), strippedBySecondSuffix, true);
            putList(result, StringHelper.getString(""), strippedByFirstSuffix, true);
            putList(result, StringHelper.getString(""), remaining, true);
            return result;
        }
        return null;
    }

    /**
     * Nothing is written for a null object or a null or empty list, so an absent key means no
     * data. With withCount, the size stored under key plus a suffix counts the raw list,
     * duplicates and later-excluded entries included: ["a", "a", "b"] stores 3 while the joined
     * string holds "a" and "b" once each. JSONException is swallowed.
     */
    public static void putList(JSONObject json, String key, List<String> values, boolean withCount) {
        if (json == null || values == null || values.isEmpty()) {
            return;
        }
        try {
            if (withCount) {
                json.put(key + StringHelper.getString(""), values.size());
            }
            json.put(key, StringListUtils.joinSortedUnique(values));
        } catch (JSONException e) {
        }
    }

    /**
     * The whole file is wrapped as a ByteSource, the zip structure is located in it, and the
     * signer certificates read from it are appended to list. Any failure is caught by the outer
     * handler, so list is left unchanged when reading fails.
     */
    public static void collectCertificates(File file, List<CertInfo> list) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, StringHelper.getString(""));
            try {
                ByteSource source = ByteSources.fromFile(randomAccessFile, 0L, randomAccessFile.length());
                list.addAll(com.bytedance.sdk.component.panglearmor.env.zip.signing.scheme.reader.CertificateReader.readCertificates(source,
                        com.bytedance.sdk.component.panglearmor.env.zip.ZipLocator.locate(source)));
                randomAccessFile.close();
            } catch (Throwable error) {
                try {
                    randomAccessFile.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } catch (Throwable e) {
        }
    }
}
