/*
 * Stores SlotFlowState objects as Gson JSON strings in one SharedPreferences file, keyed by slot
 * id.
 */
package app.download.core

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson

object PrefsObjectStore {

    private val gson = Gson()

    /**
     * This is null when Utils has no application, and then get returns null and put does nothing.
     */
    private fun preferences() =
        Utils.getApp()?.getSharedPreferences(StringHelper.getString(""), Context.MODE_PRIVATE)

    fun get(slotId: String?): SlotFlowState? {
        if (slotId == null) {
            return null
        }
        val json = preferences()?.getString(slotId, null) ?: return null
        // Malformed JSON yields null instead of an exception.
        return try {
            gson.fromJson(json, SlotFlowState::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun put(slotId: String, state: SlotFlowState) {
        preferences()?.edit()?.putString(slotId, gson.toJson(state))?.apply()
    }
}
