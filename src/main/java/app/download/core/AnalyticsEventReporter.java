/*
 * Reports an analytics event through MobclickAgent. Both arguments first go to
 * UiStringHelper.checkTwoEntries. The event id is eventKey, a StringHelper separator and tag
 * joined together, tag is the label, and the application context is used.
 */
package app.download.core;

import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsEventReporter implements EventSink {

    @Override
    public void report(@NotNull String eventKey, @NotNull String tag) {
        UiStringHelper.checkTwoEntries("CnFVaUwhZgJi", eventKey, "CnFVaUwjZg1iXA==", tag);
        MobclickAgent.onEvent(AppInitializer.Holder.INSTANCE.getContext(),
                UiStringHelper.newBuilderWithString(eventKey).append(StringHelper.getString("MA==")).append(tag).toString(), tag);
    }
}
