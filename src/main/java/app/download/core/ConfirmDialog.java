/*
 * A modal confirm dialog built entirely in code; dismissing it also finishes the Activity that
 * hosts it and then reports one outcome to the caller. The constructor lays out a message above a
 * button row. The optional neutral button sits on the left, and the negative and positive buttons
 * sit on the right, each wired to a click listener that receives the dialog. The back key is
 * swallowed, so the dialog closes only through dismiss(), and the canceled and deleted flags
 * decide which callback dismiss() fires.
 */
package app.download.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ConfirmDialog extends Dialog {

    /**
     * Receives onConfirm or onCancel from dismiss(), so it must be non-null.
     */
    public PromptCallback listener;
    public Activity activity;
    /**
     * Read by dismiss(); when true, onCancel is reported instead of onConfirm. The constructor's
     * argument of the same name only sets touch-outside cancelling.
     */
    public boolean canceled;
    public String messageText;
    public String positiveText;
    public String negativeText;
    public String neutralText;
    /**
     * Only used when deleted is set, where dismiss() calls its delete().
     */
    public DialogActionListener actionHandler;
    /**
     * Set only by delete() just before dismissing, to route dismiss() to actionHandler.
     */
    public boolean deleted;

    public ConfirmDialog(@NonNull Activity activity, String message, String positiveText, String negativeText, String neutralText, boolean canceled, @NonNull PromptCallback callback, DialogActionListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = callback;
        this.messageText = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.actionHandler = listener;
        // A transparent window background lets the rounded card drawn below show its corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setCanceledOnTouchOutside(canceled);
        // 创建父布局
        LinearLayout mParentLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mParentLayout.setOrientation(LinearLayout.VERTICAL);
        mParentLayout.setLayoutParams(parentParams);
        // 创建弹窗背景
        LinearLayout mLinearLayout = new LinearLayout(activity);
        // The card is 290dp wide and as tall as its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(activity, 290), LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout.setBackgroundColor(Color.parseColor(StringHelper.getString("")));
        mLinearLayout.setLayoutParams(layoutParams);
        String mColor = StringHelper.getString("");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(mColor));
        drawable.setCornerRadius(dp(activity, 4));
        // This rounded drawable replaces the plain background color set above, so its color is the
        // one that shows.
        mLinearLayout.setBackground(drawable);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        int mNormalMargin = dp(activity, 16);
        // 创建弹窗描述文本
        TextView mTvDesc = new TextView(activity);
        mTvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTvDesc.setText(StringHelper.getString(""));
        mTvDesc.setTextColor(Color.parseColor(StringHelper.getString("")));
        LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        descLayoutParams.setMargins(mNormalMargin, mNormalMargin, mNormalMargin, mNormalMargin);
        mTvDesc.setLayoutParams(descLayoutParams);
        // A non-empty message replaces the default text; null or empty keeps it.
        if (!TextUtils.isEmpty(message)) mTvDesc.setText(message);
        mLinearLayout.addView(mTvDesc);
        // 创建弹窗按钮父布局
        LinearLayout mBtnLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnLayoutParams.topMargin = dp(activity, 26);
        btnLayoutParams.bottomMargin = mNormalMargin;
        mBtnLayout.setOrientation(LinearLayout.HORIZONTAL);
        mBtnLayout.setLayoutParams(btnLayoutParams);
        // 创建弹窗中立按钮
        TextView mTvNeutral = new TextView(activity);
        LinearLayout.LayoutParams mTvNeutralRightParams = new LinearLayout.LayoutParams(dp(activity, 70), dp(activity, 33));
        mTvNeutral.setLayoutParams(mTvNeutralRightParams);
        mTvNeutral.setText(StringHelper.getString(""));
        mTvNeutral.setTextColor(Color.parseColor(StringHelper.getString("")));
        mTvNeutral.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvNeutral.setGravity(Gravity.CENTER);
        // The neutral button is neither added nor wired when neutralText is null or empty, and the
        // right-hand group then starts the row.
        if (!TextUtils.isEmpty(neutralText)) {
            mTvNeutral.setText(neutralText);
            mBtnLayout.addView(mTvNeutral);
            mTvNeutral.setOnClickListener(new NeutralClickListener(this));
        }

        // 创建弹窗按钮右布局
        LinearLayout mBtnRightLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams mBtnRightLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mBtnRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mBtnRightLayoutParams.rightMargin = dp(activity, 16);
        // Matching the parent width with right gravity pushes the negative and positive buttons to
        // the right end, 16dp from the edge.
        mBtnRightLayout.setGravity(Gravity.RIGHT);
        mBtnRightLayout.setLayoutParams(mBtnRightLayoutParams);
        // 创建弹窗 negative 按钮
        TextView mTvNegative = new TextView(activity);
        LinearLayout.LayoutParams mTvNegativeRightParams = new LinearLayout.LayoutParams(dp(activity, 70), dp(activity, 33));
        mTvNegative.setLayoutParams(mTvNegativeRightParams);
        mTvNegative.setTextColor(Color.parseColor(StringHelper.getString("")));
        mTvNegative.setText(StringHelper.getString(""));
        mTvNegative.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvNegative.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(this.negativeText)) mTvNegative.setText(this.negativeText);
        // Unlike the neutral button, the negative button is always shown, with its default text
        // when negativeText is empty.
        mTvNegative.setOnClickListener(new NegativeClickListener(this));
        mBtnRightLayout.addView(mTvNegative);

        // 创建弹窗 positive 按钮
        TextView mTvPositive = new TextView(activity);
        LinearLayout.LayoutParams mTvPositiveRightParams = new LinearLayout.LayoutParams(dp(activity, 70), dp(activity, 33));
        // An 8dp left margin separates the positive button from the negative one.
        mTvPositiveRightParams.leftMargin = dp(activity, 8);
        mTvPositiveRightParams.gravity = Gravity.RIGHT;
        mTvPositive.setLayoutParams(mTvPositiveRightParams);
        mTvPositive.setTextColor(Color.parseColor(StringHelper.getString("")));
        mTvPositive.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvPositive.setText(StringHelper.getString(""));
        mTvPositive.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(this.positiveText)) mTvPositive.setText(this.positiveText);
        String colorRight = StringHelper.getString("");
        GradientDrawable drawableRight = new GradientDrawable();
        drawableRight.setColor(Color.parseColor(colorRight));
        drawableRight.setCornerRadius(dp(activity, 2));
        mTvPositive.setBackground(drawableRight);
        mTvPositive.setOnClickListener(new PositiveClickListener(this));
        mBtnRightLayout.addView(mTvPositive);

        mBtnLayout.addView(mBtnRightLayout);

        mLinearLayout.addView(mBtnLayout);
        mParentLayout.addView(mLinearLayout);
        this.setContentView(mParentLayout);
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Consumes back key events of every action so Back cannot close the dialog; all other keys
        // go through normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void dismiss() {
        // The window is dismissed before the host activity is finished, and an activity that is
        // already finishing is not finished again.
        super.dismiss();
        if (!activity.isFinishing()) {
            activity.finish();
        }
        // Exactly one callback fires per dismiss(): canceled wins over deleted, and confirm is the
        // default.
        if (canceled) {
            listener.onCancel();
        } else if (deleted) {
            actionHandler.delete();
        } else {
            listener.onConfirm();
        }
    }

    /**
     * Delegates dp-to-pixel conversion to JsonUtils.dp for the sizes above.
     */
    public static int dp(Context context, int value) {
        return JsonUtils.dp(context, value);
    }

    /**
     * Marks the deleted outcome first, because dismiss() reads the flag when choosing the
     * callback.
     */
    private void delete() {
        deleted = true;
        dismiss();
    }

    /**
     * Static entry points let code holding only a dialog reference close it with the default
     * outcome or, through deleteSelf, reach the private delete().
     */
    public static void dismissSelf(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    public static void deleteSelf(ConfirmDialog dialog) {
        dialog.delete();
    }
}
