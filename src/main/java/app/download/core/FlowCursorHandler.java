/*
 * Chooses a start position in a slot's ad config list from a per-slot cursor held in
 * PrefsObjectStore, then hands the request to Prefs.loadNextSource with that position and a count
 * of 2. A slot with no stored state gets one with cursor 3 and the list size, stored under its
 * slot id. A cursor out of range is corrected and reported before the position is counted back
 * from the end of the list.
 */
package app.download.core;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowCursorHandler implements AdRequestHandler {

    @Override
    public void handle(@Nullable Context context, @NotNull ItemState request, @Nullable List<AdConfig2.AdConfigItem> configs, boolean needLoadUnique, @Nullable AdError2 error) {
        KotlinChecks.checkNotNullParameter(request, StringHelper.getString(StringHelper.getString("")));

        // 从存储中获取状态
        SlotFlowState state = PrefsObjectStore.INSTANCE.get(request.source.slotId);
        // First request for a slot creates the state; a null slotId throws NullPointerException
        // before anything is stored.
        if (state == null) {
            state = new SlotFlowState();
            state.cursor = 3;
            state.flowSize = configs.size();
            String slotId = request.source.slotId;
            state.slotId = slotId;
            if (slotId == null) {
                KotlinChecks.throwNpe();
                throw null;
            }
            PrefsObjectStore.INSTANCE.put(slotId, state);
        }

        // 游标越界时修正并记录
        if (state.cursor > configs.size()) {
            // Example: 2 configs with cursor 3 become cursor 1, which gives index 0 below.
            state.cursor = configs.size() - 1;
            KotlinChecks.checkStateNotNull(String.format(
                    StringHelper.getString(StringHelper.getString("")),
                    Arrays.copyOf(new Object[]{configs.size(), state.cursor}, 2)),
                    StringHelper.getString(StringHelper.getString("")));
            AnalyticsEvents.noOp();
        }
        if (state.cursor < 0) {
            state.cursor = 3;
            KotlinChecks.checkStateNotNull(String.format(
                    StringHelper.getString(StringHelper.getString("")),
                    Arrays.copyOf(new Object[]{configs.size(), state.cursor}, 2)),
                    StringHelper.getString(StringHelper.getString("")));
            AnalyticsEvents.noOp();
        }

        // 按游标从列表末尾倒序取位置
        int index = configs.size() - state.cursor - 1;
        // Counting from the end: 5 configs with cursor 3 give index 5 - 3 - 1 = 1, and cursor 0
        // picks the last config.
        request.count = 2;
        request.position = index;

        Prefs.loadNextSource(context, request, configs, needLoadUnique, null);
    }

}
