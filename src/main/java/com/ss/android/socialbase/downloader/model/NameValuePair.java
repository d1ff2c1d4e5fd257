/*
 * Immutable name/value string pair that can travel through a Parcel, compare itself to another
 * pair by name, and be checked for equality on both name and value. compareTo looks only at names,
 * so two pairs with the same name but different values compare as 0 yet are not equal. equals and
 * hashCode both take name and value into account, with null allowed in either.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class NameValuePair implements Parcelable, Comparable {
	public final String name;
	public final String value;
	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}
	public NameValuePair(Parcel in) {
		name = in.readString();
		value = in.readString();
	}
	public static final Creator<NameValuePair> CREATOR = new Creator<NameValuePair>() {
		@Override
		public NameValuePair createFromParcel(Parcel source) {
			return new NameValuePair(source);
		}
		@Override
		public NameValuePair[] newArray(int size) {
			return new NameValuePair[size];
		}
	};
	@Override
	public int compareTo(Object another) {
		// Any other type is ordered before this pair, which returns 1.
		if (another instanceof NameValuePair) {
			if (TextUtils.equals(name, ((NameValuePair) another).getName())) {
				return 0;
			} else if (name == null) {
				return -1;
			}
			int result = name.compareTo(((NameValuePair) another).getName());
			// The string comparison result is reduced to -1, 0 or 1.
			if (result > 0) {
				return 1;
			} else if (result < 0) {
				return -1;
			}
			return 0;
		}
		return 1;
	}
	public String getName() {
		return this.name;
	}
	public String getValue() {
		return this.value;
	}
	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(
				StringHelper.getString(""));
		UiStringHelper.appendCharAndDecodedString(buffer, name, '\'', "");
		return UiStringHelper.appendTwoCharsAndBuild(buffer, value, '\'', '}');
	}
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (object != null && NameValuePair.class == object.getClass()) {
			NameValuePair na = (NameValuePair) object;
			return TextUtils.equals(name, na.name)
					&& TextUtils.equals(value, na.value);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hash = 31·hash(name) + hash(value), with null counting as 0, so it agrees with equals.
		int hash = (name == null ? 0 : name.hashCode()) * 31;
		hash = hash + (value == null ? 0 : value.hashCode());
		return hash;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written in the same order the Parcel constructor reads them back.
		dest.writeString(name);
		dest.writeString(value);
	}
}
