/*
 * Saves a ConvertState (three ids plus an IdType) to a private SharedPreferences file and reads it
 * back. loadState turns the stored type name back into an enum. saveState first reads the stored
 * type and writes all four fields only when nothing valid is stored or when the new type has a
 * strictly lower ordinal. The preferences file is the only state kept, so the singleton instance
 * carries no data of its own.
 */
package com.bytedance.ads.convert.flat.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;

import org.jetbrains.annotations.NotNull;

import app.download.core.StringHelper;

public final class ConvertStore {

    public static final ConvertStore instance = new ConvertStore();

    @NotNull
    public final ConvertState loadState(@NotNull Context context) {
        SharedPreferences preferences = context
                .getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
        // A key that was never written reads as null, so a fresh install yields a state with every
        // field null.
        String firstId = preferences.getString(StringHelper.getString(""), null);
        String idTypeString = preferences.getString(StringHelper.getString(""), null);
        String secondId = preferences.getString(StringHelper.getString(""), null);
        String thirdId = preferences.getString(StringHelper.getString(""), null);

        IdType idType = null;
        if (idTypeString != null) {
            try {
                // valueOf throws on a name no constant has; catching it turns an unrecognized
                // stored name into a null idType instead of a failed load.
                idType = IdType.valueOf(idTypeString);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }
        return new ConvertState(firstId, secondId, thirdId, idType);
    }

    public final void saveState(@NotNull Context context, @NotNull ConvertState state) {
        SharedPreferences preferences = context.getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
        String savedIdTypeString = preferences.getString(StringHelper.getString(""), null);
        IdType savedIdType = null;
        if (savedIdTypeString != null) {
            try {
                savedIdType = IdType.valueOf(savedIdTypeString);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }

        // The stored state is only replaced by an id type with a lower ordinal; no id type ranks below all
        boolean skipUpdate = savedIdType != null && (state.idType == null || savedIdType.ordinal() <= state.idType.ordinal());
        String tag = StringHelper.getString("");
        String saveLogMessage = StringHelper.getString("") + skipUpdate +
                StringHelper.getString("") + savedIdTypeString + StringHelper.getString("") + state.idType;
        if (BDConvert.INSTANCE.getConfig().getEnableLog()) {
            Log.d(tag, saveLogMessage);
        }

        // Example: a stored ordinal of 2 and a new ordinal of 1 gives 2 <= 1 false, so the state
        // is written. A new ordinal of 2, or a null new type, returns here. An unparsable stored
        // name counts as none stored.
        if (skipUpdate) {
            return;
        }

        // All four keys are replaced together, so ids from an older state never mix with a newer
        // type. A null idType passed to putString removes that key. apply writes to disk in the
        // background.
        preferences.edit()
                .putString(StringHelper.getString(""), state.firstId)
                .putString(StringHelper.getString(""), state.idType != null ? state.idType.name() : null)
                .putString(StringHelper.getString(""), state.secondId)
                .putString(StringHelper.getString(""), state.thirdId)
                .apply();
    }
}
