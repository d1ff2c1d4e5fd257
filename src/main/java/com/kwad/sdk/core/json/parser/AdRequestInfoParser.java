/*
 * Copies an AdRequestInfo to and from an org.json JSONObject, one key per field, with every key
 * produced by StringHelper.getString. readFromJson fills text fields with optString, numeric
 * fields with optInt or optLong, and entryArray with optJSONArray. Because of this, keys that are
 * absent leave empty text, zero or null rather than throwing. writeToJson walks the same fields in
 * the same order and emits only those that hold something: it skips null or empty text and zero
 * numbers. So a read followed by a write drops every field that was left at its default. The two
 * instance methods let callers that only know JsonModel reach these static routines through the
 * JsonConverter interface.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * Holds no state, so one instance can serve any number of conversions. All real work is in the
 * static pair, and the instance overrides only cast and forward.
 */
public final class AdRequestInfoParser
		implements JsonConverter {
	// optString yields "null" for JSON nulls; such values are stored as empty strings.
	public static void readFromJson(AdRequestInfo adRequestInfo, JSONObject jsonSource) {
		// A null source returns at once and leaves every field of adRequestInfo as it was. A
		// non-null source overwrites every field read below, using defaults for keys it lacks. A
		// null adRequestInfo fails with a NullPointerException on the first assignment.
		if (jsonSource == null) {
			return;
		}
		// optString returns an empty string for a missing key and gives a non-string value such as
		// a number in text form, so 5 arrives as "5". firstText is therefore never null after this
		// line.
		adRequestInfo.firstText = jsonSource.optString(StringHelper.getString(""));
		// The check compares text only. So a JSON null and a JSON string whose content is the four
		// letters null both end up empty. The same pattern repeats for every text field below.
		if (JSONObject.NULL.toString().equals(adRequestInfo.firstText)) {
			adRequestInfo.firstText = "";
		}
		
		adRequestInfo.secondText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.secondText)) {
			adRequestInfo.secondText = "";
		}
		
		adRequestInfo.thirdText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.thirdText)) {
			adRequestInfo.thirdText = "";
		}
		
		adRequestInfo.fourthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.fourthText)) {
			adRequestInfo.fourthText = "";
		}
		
		adRequestInfo.fifthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.fifthText)) {
			adRequestInfo.fifthText = "";
		}
		
		adRequestInfo.sixthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.sixthText)) {
			adRequestInfo.sixthText = "";
		}
		
		adRequestInfo.seventhText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.seventhText)) {
			adRequestInfo.seventhText = "";
		}
		
		adRequestInfo.eighthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.eighthText)) {
			adRequestInfo.eighthText = "";
		}
		
		// optInt gives 0 for a missing key or a value that cannot be read as a number. A number
		// with a fraction is cut toward zero, so 3.7 arrives as 3, and a numeric string such as
		// "12" is parsed to 12. Each optInt read below behaves the same way.
		adRequestInfo.firstNumber = jsonSource.optInt(StringHelper.getString(""));
		adRequestInfo.secondNumber = jsonSource.optInt(StringHelper.getString(""));
		adRequestInfo.ninthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.ninthText)) {
			adRequestInfo.ninthText = "";
		}
		
		adRequestInfo.tenthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.tenthText)) {
			adRequestInfo.tenthText = "";
		}
		
		adRequestInfo.thirdNumber = jsonSource.optInt(StringHelper.getString(""));
		adRequestInfo.fourthNumber = jsonSource.optInt(StringHelper.getString(""));
		adRequestInfo.fifthNumber = jsonSource.optInt(StringHelper.getString(""));
		adRequestInfo.sixthNumber = jsonSource.optInt(StringHelper.getString(""));
		adRequestInfo.eleventhText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.eleventhText)) {
			adRequestInfo.eleventhText = "";
		}
		
		adRequestInfo.twelfthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.twelfthText)) {
			adRequestInfo.twelfthText = "";
		}
		
		adRequestInfo.thirteenthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.thirteenthText)) {
			adRequestInfo.thirteenthText = "";
		}
		
		adRequestInfo.seventhNumber = jsonSource.optInt(StringHelper.getString(""));
		adRequestInfo.fourteenthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.fourteenthText)) {
			adRequestInfo.fourteenthText = "";
		}
		
		adRequestInfo.fifteenthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.fifteenthText)) {
			adRequestInfo.fifteenthText = "";
		}
		
		adRequestInfo.sixteenthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.sixteenthText)) {
			adRequestInfo.sixteenthText = "";
		}
		
		adRequestInfo.seventeenthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.seventeenthText)) {
			adRequestInfo.seventeenthText = "";
		}
		
		// optJSONArray returns null when the key is missing or holds something other than an
		// array, so entryArray can be null after a read.
		adRequestInfo.entryArray = jsonSource.optJSONArray(StringHelper.getString(""));
		adRequestInfo.eighteenthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.eighteenthText)) {
			adRequestInfo.eighteenthText = "";
		}
		
		adRequestInfo.uaid = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.uaid)) {
			adRequestInfo.uaid = "";
		}
		
		adRequestInfo.nineteenthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.nineteenthText)) {
			adRequestInfo.nineteenthText = "";
		}
		
		// As with the other int reads, a missing key and an explicit 0 in the source produce the
		// same value here.
		adRequestInfo.eighthNumber = jsonSource.optInt(StringHelper.getString(""));
		adRequestInfo.twentiethText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.twentiethText)) {
			adRequestInfo.twentiethText = "";
		}
		
		adRequestInfo.twentyFirstText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.twentyFirstText)) {
			adRequestInfo.twentyFirstText = "";
		}
		
		adRequestInfo.twentySecondText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.twentySecondText)) {
			adRequestInfo.twentySecondText = "";
		}
		
		// optLong keeps the full 64-bit range of the source value, unlike the optInt reads above
		// whose values are narrowed to int. A missing key again yields 0.
		adRequestInfo.longValue = jsonSource.optLong(StringHelper.getString(""));
		adRequestInfo.twentyThirdText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.twentyThirdText)) {
			adRequestInfo.twentyThirdText = "";
		}
		
		adRequestInfo.twentyFourthText = jsonSource.optString(StringHelper.getString(""));
		if (JSONObject.NULL.toString().equals(adRequestInfo.twentyFourthText)) {
			adRequestInfo.twentyFourthText = "";
		}
		
	}

	/**
	 * A null target is replaced by a fresh JSONObject, and the object written into is returned.
	 * Callers may therefore pass null and use the result, or pass their own object to add these
	 * keys to it. A null adRequestInfo throws a NullPointerException at the first field test.
	 */
	public static JSONObject writeToJson(AdRequestInfo adRequestInfo, JSONObject jsonTarget) {
		if (jsonTarget == null) {
			jsonTarget = new JSONObject();
		}
		// Text is emitted only when it is non-null and non-empty. For example, after a read from a
		// source that lacked this key, firstText is "" and the output holds no entry for it rather
		// than an empty string. The same test guards each text field below.
		if (adRequestInfo.firstText != null && !adRequestInfo.firstText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.firstText);
		}
		if (adRequestInfo.secondText != null && !adRequestInfo.secondText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.secondText);
		}
		if (adRequestInfo.thirdText != null && !adRequestInfo.thirdText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.thirdText);
		}
		if (adRequestInfo.fourthText != null && !adRequestInfo.fourthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.fourthText);
		}
		if (adRequestInfo.fifthText != null && !adRequestInfo.fifthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.fifthText);
		}
		if (adRequestInfo.sixthText != null && !adRequestInfo.sixthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.sixthText);
		}
		if (adRequestInfo.seventhText != null && !adRequestInfo.seventhText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.seventhText);
		}
		if (adRequestInfo.eighthText != null && !adRequestInfo.eighthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.eighthText);
		}
		// Numbers are emitted only when non-zero, so a stored 0 and an absent key look the same to
		// a later reader: both come back as 0 through optInt. Each numeric field below uses this
		// test.
		if (adRequestInfo.firstNumber != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.firstNumber);
		}
		if (adRequestInfo.secondNumber != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.secondNumber);
		}
		if (adRequestInfo.ninthText != null && !adRequestInfo.ninthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.ninthText);
		}
		if (adRequestInfo.tenthText != null && !adRequestInfo.tenthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.tenthText);
		}
		if (adRequestInfo.thirdNumber != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.thirdNumber);
		}
		if (adRequestInfo.fourthNumber != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.fourthNumber);
		}
		if (adRequestInfo.fifthNumber != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.fifthNumber);
		}
		if (adRequestInfo.sixthNumber != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.sixthNumber);
		}
		if (adRequestInfo.eleventhText != null && !adRequestInfo.eleventhText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.eleventhText);
		}
		if (adRequestInfo.twelfthText != null && !adRequestInfo.twelfthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.twelfthText);
		}
		if (adRequestInfo.thirteenthText != null && !adRequestInfo.thirteenthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.thirteenthText);
		}
		if (adRequestInfo.seventhNumber != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.seventhNumber);
		}
		if (adRequestInfo.fourteenthText != null && !adRequestInfo.fourteenthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.fourteenthText);
		}
		if (adRequestInfo.fifteenthText != null && !adRequestInfo.fifteenthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.fifteenthText);
		}
		if (adRequestInfo.sixteenthText != null && !adRequestInfo.sixteenthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.sixteenthText);
		}
		if (adRequestInfo.seventeenthText != null && !adRequestInfo.seventeenthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.seventeenthText);
		}
		// entryArray is passed to putValue on every call, with no null or emptiness test, unlike
		// every other field. This includes the null left by a read that found no array.
		JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.entryArray);
		if (adRequestInfo.eighteenthText != null && !adRequestInfo.eighteenthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.eighteenthText);
		}
		if (adRequestInfo.uaid != null && !adRequestInfo.uaid.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.uaid);
		}
		if (adRequestInfo.nineteenthText != null && !adRequestInfo.nineteenthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.nineteenthText);
		}
		if (adRequestInfo.eighthNumber != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.eighthNumber);
		}
		if (adRequestInfo.twentiethText != null && !adRequestInfo.twentiethText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.twentiethText);
		}
		if (adRequestInfo.twentyFirstText != null && !adRequestInfo.twentyFirstText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.twentyFirstText);
		}
		if (adRequestInfo.twentySecondText != null && !adRequestInfo.twentySecondText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.twentySecondText);
		}
		// longValue uses the same non-zero test as the int fields, so a value of 0L is never
		// written.
		if (adRequestInfo.longValue != 0) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.longValue);
		}
		if (adRequestInfo.twentyThirdText != null && !adRequestInfo.twentyThirdText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.twentyThirdText);
		}
		if (adRequestInfo.twentyFourthText != null && !adRequestInfo.twentyFourthText.equals("")) {
			JsonUtils.putValue(jsonTarget, StringHelper.getString(""), adRequestInfo.twentyFourthText);
		}
		// Returning the object that was filled lets a caller place this output inside a larger
		// JSON structure it is building.
		return jsonTarget;
	}

	/**
	 * Casts the generic model to AdRequestInfo and forwards. Any other JsonModel type throws
	 * ClassCastException before a single field is read.
	 */
	@Override
	public final void readFromJson(JsonModel model, JSONObject jsonSource) {
		readFromJson((AdRequestInfo) model, jsonSource);
	}

	/**
	 * Same cast and forward for writing. The result is whatever the static writeToJson returns,
	 * including the new object it creates when jsonTarget is null.
	 */
	@Override
	public final JSONObject writeToJson(JsonModel model, JSONObject jsonTarget) {
		return writeToJson((AdRequestInfo) model, jsonTarget);
	}
}
