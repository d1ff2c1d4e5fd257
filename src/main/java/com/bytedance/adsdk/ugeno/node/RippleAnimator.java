/*
 * Builds and runs a set of property animations on one view from a ComponentData config, and draws
 * a translucent circle on a canvas when a view style asks for a ripple. startAnimation turns each
 * Attribute of the config into an ObjectAnimator and plays them in sequence or together in the
 * shared AnimatorSet. It also records the ripple colour that drawRipple later uses. setCenter must
 * be called with the view's size before drawRipple, since the circle's centre and radius come from
 * the values it stores.
 */
package com.bytedance.adsdk.ugeno.node;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.adsdk.ugeno.parse.GradientColorParser;

import java.util.ArrayList;
import java.util.List;

import app.download.core.StringHelper;

public class RippleAnimator {
    public AnimatorSet animatorSet;
    public View view;
    public ComponentData config;
    public Paint paint;
    public int centerX;
    public int centerY;
    public String rippleColor;

    public RippleAnimator(View view, ComponentData config) {
        this.view = view;
        this.config = config;
        // Created once here, so cancelAnimation works even before startAnimation has run.
        this.animatorSet = new AnimatorSet();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public void startAnimation() {
        List<Animator> asList = new ArrayList<>();
        List<ComponentData.Attribute> attrList = config.getChildren();
        // When the config has no attributes nothing is built and the set's timing is left
        // untouched.
        if (attrList != null && attrList.size() > 0) {
            for (ComponentData.Attribute attr : attrList) {
                if (attr != null) {
                    ObjectAnimator animator = new ObjectAnimator();
                    animator.setDuration(attr.getDuration());
                    String attrType = attr.getType();
                    // Two attribute types are mapped to other property names, and every other type
                    // is used as the property name directly.
                    if (TextUtils.equals(attr.getType(), StringHelper.getString(""))) {
                        attrType = StringHelper.getString("");
                    } else if(TextUtils.equals(attr.getType(), StringHelper.getString(""))) {
                        attrType = StringHelper.getString("");
                    }
                    animator.setPropertyName(attrType);
                    animator.setStartDelay(attr.getStart());
                    animator.setTarget(view);
                    // One type animates int values, truncating the float bounds; all others
                    // animate floats.
                    if (TextUtils.equals(attr.getType(), StringHelper.getString(""))) {
                        animator.setIntValues((int) attr.getMinPadding(), (int) attr.getPadding());
                    } else {
                        animator.setFloatValues(attr.getMinPadding(), attr.getPadding());
                    }
                    // The repeat count is the config's ratio truncated to an int, falling back to
                    // the attribute's scale only when that gives 0. For example, a ratio of 0.7
                    // truncates to 0, so the scale is used.
                    int scaleValue = (int) config.getRatio();
                    if (scaleValue == 0) {
                        scaleValue = (int) attr.getScale();
                    }
                    animator.setRepeatCount(scaleValue);

                    if (TextUtils.equals(attr.getType(), StringHelper.getString(""))) {
                        animator.setEvaluator(new ArgbEvaluator());
                    }

                    // The repeat mode comes from the config's id, or from the attribute's own text
                    // when the id is empty.
                    String playerAnimationText = config.getId();
                    if (TextUtils.isEmpty(playerAnimationText)) {
                        playerAnimationText = attr.getValueText();
                    }
                    if (TextUtils.equals(playerAnimationText, StringHelper.getString(""))) {
                        // 往返模式
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                    } else {
                        // 循环模式
                        animator.setRepeatMode(ValueAnimator.RESTART);
                    }

                    // A non-empty values array replaces the start and end values set above, as
                    // floats even for the int-typed case.
                    if (attr.getValues() != null && attr.getValues().length > 0) {
                        animator.setFloatValues(attr.getValues());
                    }

                    if (TextUtils.equals(attr.getType(), StringHelper.getString(""))) {
                        // The pivot is set in a posted runnable so that it reads the view's
                        // laid-out width and height; it lands at the horizontal centre of the
                        // bottom edge.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                getView(RippleAnimator.this).setPivotX(getView(RippleAnimator.this).getWidth() / 2f);
                                getView(RippleAnimator.this).setPivotY(getView(RippleAnimator.this).getHeight());
                            }
                        });
                    }

                    if (TextUtils.equals(attr.getType(), StringHelper.getString(""))) {
                        rippleColor = attr.getHint();
                    }

                    // getText must not return null here because equals is called on it; an
                    // unmatched value leaves the animator's default interpolator.
                    String interpolatorText = attr.getText();
                    if (interpolatorText.equals(StringHelper.getString(""))
                            || interpolatorText.equals(StringHelper.getString(""))) {
                        animator.setInterpolator(new LinearInterpolator());
                    } else if (interpolatorText.equals(StringHelper.getString(""))) {
                        animator.setInterpolator(new AccelerateInterpolator());
                    } else if (interpolatorText.equals(StringHelper.getString(""))) {
                        animator.setInterpolator(new DecelerateInterpolator());
                    } else if (interpolatorText.equals(StringHelper.getString(""))) {
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                    asList.add(animator);
                }
            }

            // A non-zero weight overrides every child's duration through the set, while zero keeps
            // each attribute's own duration.
            if (config.getWeight() != 0L) {
                animatorSet.setDuration(config.getWeight());
            }

            animatorSet.setStartDelay(config.getTime());
            if (TextUtils.equals(config.getName(), StringHelper.getString(""))) {
                animatorSet.playSequentially(asList);
            } else {
                animatorSet.playTogether(asList);
            }
            animatorSet.start();
        }
    }

    public void setCenter(int w, int h) {
        // Integer division rounds down; for example, a width of 101 gives centerX 50.
        centerX = w / 2;
        centerY = h / 2;
    }

    public void drawRipple(Canvas canvas, ViewStyle style) {
        try {
            // Drawn only when the style's ripple factor is non-zero and startAnimation has
            // recorded a colour. The radius is min(centerX, centerY) * 2 * ripple; for a 100x60
            // view that gives 30 * 2 = 60 times the factor. setAlpha after setColor replaces the
            // colour's own alpha with 90 of 255. Any Throwable, such as a failed colour parse or a
            // parent that is not a ViewGroup, skips the drawing.
            if (style.getRipple() != 0 && !TextUtils.isEmpty(rippleColor)) {
                int color = GradientColorParser.parseColor(rippleColor);
                paint.setColor(color);
                paint.setAlpha(90);
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.setClipChildren(true);
                canvas.drawCircle(centerX, centerY, (Math.min(centerX, centerY) * 2) * style.getRipple(), paint);
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    public void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    private View getView(RippleAnimator animator) {
        return animator.view;
    }

}
