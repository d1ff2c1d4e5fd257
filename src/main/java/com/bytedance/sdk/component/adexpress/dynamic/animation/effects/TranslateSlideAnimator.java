/*
 * Slides the view in from the right by its own layout width, while a second animator drives
 * another property from 0 to 1 over the same duration.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

/**
 * 平移滑入动画 - 核心实现
 */
public class TranslateSlideAnimator extends BaseAnimator {

    public TranslateSlideAnimator(View view, DynamicInfo model) {
        super(view, model);
    }

    @Override
    public List<ObjectAnimator> buildAnimators() {
        // 获取视图宽度
        int containerWidth = view.getLayoutParams().width;
        // Layout params must already be set when the super constructor calls buildAnimators. The
        // width is used as is, in pixels, so a 300 px wide view starts 300 px to the right.
        float startTranslation = containerWidth;

        // 设置初始平移位置
        view.setTranslationX(startTranslation);

        // 创建平移动画 - 从右侧移入
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{startTranslation, 0}
        );
        translationAnimator.setDuration((int) (model.getDuration() * 1000.0));

        // 创建从 0 到 1 的动画
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(
                view,
                StringHelper.getString(""),
                new float[]{0, 1}
        );
        progressAnimator.setDuration((int) (model.getDuration() * 1000.0));

        List<ObjectAnimator> animators = new ArrayList<>();
        // Each animator gets the common settings separately, so their delay, repeat and
        // interpolator match.
        animators.add(applyCommonSettings(translationAnimator));
        animators.add(applyCommonSettings(progressAnimator));

        return animators;
    }
}
