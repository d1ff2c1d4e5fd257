// Stand-in for the ad mediation adapter's view binder: the view ids of a native ad layout.
package com.bytedance.msdk.adapter.ks.base.config;

import java.util.HashMap;
import java.util.Map;

public class MediationViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int descriptionTextId;
    public final int callToActionId;
    public final int iconImageId;
    public final int mainImageId;
    public final int mediaViewId;
    public final int sourceId;
    public final int groupImage1Id;
    public final int logoLayoutId;
    public final int shakeViewContainerId;
    public final Map<String, Integer> extras;

    private MediationViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        descriptionTextId = builder.descriptionTextId;
        callToActionId = builder.callToActionId;
        iconImageId = builder.iconImageId;
        mainImageId = builder.mainImageId;
        mediaViewId = builder.mediaViewId;
        sourceId = builder.sourceId;
        groupImage1Id = builder.groupImage1Id;
        logoLayoutId = builder.logoLayoutId;
        shakeViewContainerId = builder.shakeViewContainerId;
        extras = builder.extras;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;
        private int descriptionTextId;
        private int callToActionId;
        private int iconImageId;
        private int mainImageId;
        private int mediaViewId;
        private int sourceId;
        private int groupImage1Id;
        private int logoLayoutId;
        private int shakeViewContainerId;
        private final Map<String, Integer> extras = new HashMap<>();

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            descriptionTextId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder sourceId(int id) {
            sourceId = id;
            return this;
        }

        public Builder groupImage1Id(int id) {
            groupImage1Id = id;
            return this;
        }

        public Builder logoLayoutId(int id) {
            logoLayoutId = id;
            return this;
        }

        public Builder shakeViewContainerId(int id) {
            shakeViewContainerId = id;
            return this;
        }

        public Builder addExtras(Map<String, Integer> values) {
            if (values != null) {
                extras.putAll(values);
            }
            return this;
        }

        public MediationViewBinder build() {
            return new MediationViewBinder(this);
        }
    }
}
