/*
 * JSON-parsable model of one downloadable package: where it is fetched from, where it is stored on
 * disk, its checksum, size, name, version and an installed flag. equals and hashCode use only
 * packageId, appName and version, so two records that differ only in path, URL, md5 or size
 * compare as equal. isValid checks that the fields needed to fetch and store the package are
 * present, and toString lists every field.
 */
package com.kwad.sdk.g.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.utils.ObjectUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

@KsJson
public class ApkPackageInfo extends JsonParsable {

    public int loadType;
    public int packageType;

    public String packageId;
    public String filePath;
    public String md5;
    public long fileSize;
    public String appName;

    public String packageUrl;
    public String version;

    public boolean installed;

    public final long getFileSize() {
        return this.fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ApkPackageInfo.class != obj.getClass()) {
            return false;
        }
        ApkPackageInfo other = (ApkPackageInfo) obj;
        // Only these three identity fields are compared; filePath, packageUrl, md5, fileSize, the
        // two type ints and installed are ignored.
        if (!ObjectUtils.isEquals(this.packageId, other.packageId) || !ObjectUtils.isEquals(this.appName, other.appName) || !ObjectUtils.isEquals(this.version, other.version)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from a string built from the same three fields that equals compares, so
        // records that are equal by those fields get the same hash.
        StringBuilder sb = new StringBuilder();
        UiStringHelper.appendDecodedTwoStrings(sb, this.packageId, "");
        UiStringHelper.appendDecodedTwoStrings(sb, this.appName, "");
        sb.append(this.version);
        // When nothing was appended, the method returns the Object identity hash instead of
        // hashing an empty string.
        if (TextUtils.isEmpty(sb.toString())) {
            return super.hashCode();
        }
        return sb.toString().hashCode();
    }

    public final boolean isValid() {
        // All four of packageId, packageUrl, version and filePath must be non-empty; md5, appName
        // and fileSize are not checked, so a record with fileSize 0 still counts as valid.
        return !TextUtils.isEmpty(this.packageId) && !TextUtils.isEmpty(this.packageUrl) && !TextUtils.isEmpty(this.version) && !TextUtils.isEmpty(this.filePath);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder(StringHelper.getString(""));
        UiStringHelper.appendCharAndDecodedString(sb, this.packageId, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, this.filePath, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, this.md5, '\'', "");
        UiStringHelper.appendLongAndDecodedString(sb, this.fileSize, "");
        UiStringHelper.appendCharAndDecodedString(sb, this.packageUrl, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, this.version, '\'', "");
        UiStringHelper.appendCharAndDecodedString(sb, this.appName, '\'', "");
        UiStringHelper.appendIntAndDecodedTail(sb, this.loadType, "");
        UiStringHelper.appendIntAndDecodedTail(sb, this.packageType, "");
        // installed is the only field appended directly, and the closing brace ends the text.
        return sb.append(this.installed).append('}').toString();
    }
}
