/*
 * Checks that saving a ConvertState whose last field is null leaves the id type already stored in
 * shared preferences unchanged.
 */
package com.bytedance.ads.convert.flat.report;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.download.core.StringHelper;

// A state without an id type does not crash the save and keeps the stored typed state
@RunWith(RobolectricTestRunner.class)
public class ConvertStoreTest {

    @Test
    public void stateWithoutIdTypeKeepsStoredTypedState() {
        Context context = RuntimeEnvironment.getApplication();
        // The file name and key are both produced by StringHelper.getString, the same call used
        // for the read at the end.
        SharedPreferences preferences = context.getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE);
        // commit writes synchronously, so the seeded DEFAULT is in place before saveState runs.
        preferences.edit().putString(StringHelper.getString(""), IdType.DEFAULT.name()).commit();

        ConvertStore.instance.saveState(context, new ConvertState("f", "s", "t", null));

        // DEFAULT must survive the save rather than be cleared or overwritten.
        assertEquals(IdType.DEFAULT.name(), preferences.getString(StringHelper.getString(""), null));
    }
}
