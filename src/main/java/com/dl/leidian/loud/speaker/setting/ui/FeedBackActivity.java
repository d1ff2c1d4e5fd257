/*
 * Feedback screen where the user types advice, an optional phone number and up to three pictures,
 * then submits through FeedbackPresenter. The presenter owns the picture paths in slots 1 to 3;
 * the activity picks an image for a slot, stores its path in the presenter and redraws all three
 * slots from those paths. Deleting shifts later pictures down so filled slots stay contiguous from
 * slot 1, and only the first empty slot shows an add placeholder.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dl.common.base.BaseActivity;
import com.dl.leidian.loud.R;

import app.download.core.ActivityHolder;
import app.download.core.FeedbackPresenter;
import app.download.core.Prefs;
import app.download.core.StatusCallback;
import app.download.core.StringHelper;
import app.download.core.ToastHelper;

public class FeedBackActivity extends BaseActivity implements StatusCallback, View.OnClickListener {
    /**
     * Shown as the denominator of the character counter next to the current length.
     */
    public static final int MAX_ADVICE_LENGTH = 200;

    public TextView adviceCountText;
    public EditText adviceEdit;
    public EditText phoneEdit;
    // 拍照/选取图片布局
    public LinearLayout[] picPlaces = new LinearLayout[3];
    /**
     * Per-slot views indexed 0 to 2 for slots 1 to 3: the frame showing a picture, its image view
     * and its delete button, matching the placeholders in picPlaces.
     */
    public RelativeLayout[] picLayouts = new RelativeLayout[3];
    public ImageView[] picViews = new ImageView[3];
    public View[] picDeletes = new View[3];
    public Button commitButton;

    /**
     * NEW_TASK lets this be called with a non-activity context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_user_feed_back;
    }

    @Override
    public ActivityHolder createPresenter() {
        return new FeedbackPresenter(this);
    }

    /**
     * Casts the base class's presenter, which createPresenter made a FeedbackPresenter.
     */
    public FeedbackPresenter feedbackPresenter() {
        return (FeedbackPresenter) presenter;
    }

    @Override
    public void initWidgets() {
        adviceCountText = findViewById(R.id.voice_activity_feed_back_advice_count_tv);
        adviceEdit = findViewById(R.id.voice_activity_feed_back_advice_et);
        phoneEdit = findViewById(R.id.voice_activity_feed_back_phone_et);
        picPlaces[0] = findViewById(R.id.voice_activity_feed_back_add_pic_place_first);
        picPlaces[1] = findViewById(R.id.voice_activity_feed_back_add_pic_place_second);
        picPlaces[2] = findViewById(R.id.voice_activity_feed_back_add_pic_place_third);
        picLayouts[0] = findViewById(R.id.voice_activity_feed_back_add_pic_first_rl);
        picLayouts[1] = findViewById(R.id.voice_activity_feed_back_add_pic_second_rl);
        picLayouts[2] = findViewById(R.id.voice_activity_feed_back_add_pic_third_rl);
        picViews[0] = findViewById(R.id.voice_activity_feed_back_add_pic_first_iv);
        picViews[1] = findViewById(R.id.voice_activity_feed_back_add_pic_second_iv);
        picViews[2] = findViewById(R.id.voice_activity_feed_back_add_pic_third_iv);
        picDeletes[0] = findViewById(R.id.voice_activity_feed_back_add_pic_delete_first);
        picDeletes[1] = findViewById(R.id.voice_activity_feed_back_add_pic_delete_second);
        picDeletes[2] = findViewById(R.id.voice_activity_feed_back_add_pic_delete_third);
        commitButton = findViewById(R.id.voice_activity_feed_back_commit_btn);

        // Runs after every edit: with 12 characters the counter shows 12, a string from
        // StringHelper, then 200. Submit is enabled for any non-empty text, including spaces only,
        // which the submit click trims to empty.
        adviceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = adviceEdit.getText().length();
                adviceCountText.setText(new StringBuilder().append(length).append(StringHelper.getString("")).append(MAX_ADVICE_LENGTH).toString());
                commitButton.setEnabled(length > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void initView() {
        // Every slot's placeholder, picture frame and delete button share this activity as
        // listener, and onClick tells them apart by identity.
        findViewById(R.id.view_common_title_bar_iv).setOnClickListener(this);
        for (int i = 0; i < 3; i++) {
            picPlaces[i].setOnClickListener(this);
            picLayouts[i].setOnClickListener(this);
            picDeletes[i].setOnClickListener(this);
        }
        commitButton.setOnClickListener(this);
        // Starts disabled until the text watcher sees some advice.
        commitButton.setEnabled(false);
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.view_common_title_bar_tv)).setText(StringHelper.getString(""));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_common_title_bar_iv) {
            finish();
            return;
        }
        if (id == R.id.voice_activity_feed_back_commit_btn) {
            // Both fields are trimmed before submitting; an empty phone is passed as an empty
            // string.
            String advice = adviceEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            feedbackPresenter().submitFeedback(advice, phone);
            return;
        }
        // Views are indexed from 0 while slots are numbered from 1, so index 0 maps to slot 1.
        for (int i = 0; i < 3; i++) {
            if (v == picPlaces[i] || v == picLayouts[i]) {
                // onActivityResult treats request codes 1 to 3 as these same slot numbers.
                feedbackPresenter().onImageClick(i + 1);
            } else if (v == picDeletes[i]) {
                clearPicture(i + 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and request codes outside 1 to 3, so other results reaching this
        // activity leave the slots alone.
        if (resultCode != RESULT_OK || requestCode < 1 || requestCode > 3) {
            return;
        }
        // A null intent or a URI that resolves to no path shows a notice and changes no slot.
        String picPath = data == null ? null : Prefs.getPathFromUri(this, data.getData());
        if (TextUtils.isEmpty(picPath)) {
            ToastHelper.showNotice(StringHelper.getString(""));
            return;
        }
        // Stored before redrawing, because showPictures reads every path back from the presenter.
        feedbackPresenter().setImagePath(requestCode, picPath);
        onStatus(requestCode, picPath);
    }

    @Override
    public void onStatus(int status, String info) {
        // Redraws every slot regardless of the status and info passed in, so presenter callbacks
        // and picked images take the same path.
        showPictures();
    }

    /**
     * Removes the picture in a 1-based slot by shifting later ones down: deleting slot 1 swaps 1
     * with 2, then 2 with 3, moving old 2 and 3 to slots 1 and 2, and slot 3 is then cleared.
     * Deleting slot 3 only clears it.
     */
    public final void clearPicture(int index) {
        FeedbackPresenter feedbackPresenter = feedbackPresenter();
        for (int i = index; i < 3; i++) {
            feedbackPresenter.swapImages(i, i + 1);
        }
        feedbackPresenter.clearImage(3);
        showPictures();
    }

    public final void showPictures() {
        FeedbackPresenter feedbackPresenter = feedbackPresenter();
        // Becomes true at the first empty slot, so later empty slots hide their placeholders.
        boolean placeShown = false;
        for (int i = 0; i < 3; i++) {
            String path = feedbackPresenter.getImagePath(i + 1);
            Bitmap bitmap = null;
            if (!TextUtils.isEmpty(path)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of the width and height, a sixteenth of the pixels, which
                // keeps the thumbnails small in memory.
                options.inSampleSize = 4;
                bitmap = BitmapFactory.decodeFile(path, options);
            }
            // A path that fails to decode is drawn like an empty slot.
            if (bitmap != null) {
                picViews[i].setImageBitmap(bitmap);
                picLayouts[i].setVisibility(View.VISIBLE);
                picPlaces[i].setVisibility(View.GONE);
            } else {
                picLayouts[i].setVisibility(View.GONE);
                // With a picture in slot 1 only, slot 2 shows the add placeholder and slot 3 shows
                // nothing.
                picPlaces[i].setVisibility(placeShown ? View.GONE : View.VISIBLE);
                placeShown = true;
            }
        }
    }
}
