/*
 * Shows an image decoded from a file path carried in the launch intent, and closes when the image
 * is tapped. The static start method puts the path into the intent under EXTRA_PATH. initData
 * reads the path back and fills imageView. initView and initData both rely on initWidgets having
 * already found imageView.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dl.common.base.BaseActivity;
import com.dl.leidian.loud.R;

import app.download.core.ActivityHolder;
import app.download.core.NullableValue;
import app.download.core.StringHelper;

public class ImagePreviewActivity extends BaseActivity {

    public static final String EXTRA_PATH = StringHelper.getString("");

    public ImageView imageView;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PATH, path);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_image_preview;
    }

    @Override
    public void initWidgets() {
        imageView = findViewById(R.id.act_image_preview_iv);
    }

    @Override
    public void initView() {
        imageView.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // A missing path skips decoding. decodeFile returns null for an unreadable or non-image
        // file. In both cases the view keeps whatever the layout gave it.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public ActivityHolder createPresenter() {
        return new NullableValue(this);
    }
}
