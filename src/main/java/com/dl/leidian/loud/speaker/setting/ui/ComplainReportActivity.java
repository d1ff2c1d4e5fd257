/*
 * Runs a complaint report screen with a tag list of complaint types, an opinion box with a
 * 200-character counter, a phone field and up to three attached pictures. The screen state lives
 * in a ComplainSubmitPresenter, cast back from the base class's presenter field. initWidgets binds
 * the views and the text watcher, and initView and initData use the fields it assigns, so it must
 * run first. A picker result is stored in the presenter's imagePath1 to imagePath3 by request code
 * and then drawn through onError. Deleting a picture shifts later paths down so shown pictures
 * always stay at the front, and the commit button hands the trimmed text to the presenter.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.dl.leidian.loud.speaker.setting.bean.ComplainReportListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

import app.download.core.ActivityHolder;
import app.download.core.Prefs;
import app.download.core.ComplainReportAdapter;
import app.download.core.ComplainSubmitPresenter;
import app.download.core.ComplaintCallback;
import app.download.core.StringHelper;
import app.download.core.ToastHelper;
import app.download.core.UiStringHelper;

/**
 * Acts as its own ComplaintCallback, so the presenter's host calls can land here. It is also the
 * single click listener for every button, and onClick tells the sources apart by view id.
 */
public class ComplainReportActivity extends BaseActivity implements ComplaintCallback, View.OnClickListener,
        View.OnTouchListener {
    public View titleBarBackView;
    //填写意见数量
    public TextView adviceCountText;
    //意见输入框
    public EditText adviceEdit;
    //手机号输入框
    public EditText phoneEdit;
    //拍照/选取图片布局(第一个)
    public LinearLayout firstPicPlace;
    //拍照/选取图片布局(第二个)
    public LinearLayout secondPicPlace;
    //拍照/选取图片布局(第三个)
    public LinearLayout thirdPicPlace;
    //图片布局(第一个)
    public RelativeLayout firstPicLayout;
    //图片(第一个)
    public ImageView firstPicView;
    //删除按钮(第一个)
    public View firstPicDelete;
    //图片布局(第二个)
    public RelativeLayout secondPicLayout;
    //图片(第二个)
    public ImageView secondPicView;
    //删除按钮(第二个)
    public View secondPicDelete;
    //图片布局(第三个)
    public RelativeLayout thirdPicLayout;
    //图片(第三个)
    public ImageView thirdPicView;
    //删除按钮(第三个)
    public View thirdPicDelete;
    //提交按钮
    public Button commitButton;
    /**
     * Holds the complaint-type tags; onComplaintListLoaded gives it a new adapter each time it
     * runs.
     */
    public TagFlowLayout complainTagLayout;

    @Override
    public void onComplaintListLoaded(final ComplainReportListBean complainReportListBean) {
        // Wraps the list in a fresh adapter and registers setSelectedDetail as its listener, so a
        // tapped tag becomes the presenter's detailBean.
        final ComplainReportAdapter complainReportAdapter = new ComplainReportAdapter(this, complainReportListBean.getList());
        complainTagLayout.setAdapter(complainReportAdapter);
        complainReportAdapter.listener = this::setSelectedDetail;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ComplainReportActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only delegates, so touch dispatch is unchanged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public ActivityHolder createPresenter() {
        // Every method here casts presenter back to ComplainSubmitPresenter, so returning any
        // other type would throw ClassCastException at the first cast.
        return new ComplainSubmitPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // initWidgets looks up all its views in this layout, so each id it uses must exist here.
        return R.layout.activity_layout_user_complain_report;
    }

    @Override
    public void initData() {
        ((TextView) this.findViewById(R.id.view_common_title_bar_tv)).setText(StringHelper.getString(""));
        // Builds the type list locally, picks its first entry as the default detailBean, then
        // publishes the list.
        ComplainSubmitPresenter submitPresenter = (ComplainSubmitPresenter) presenter;
        // 投诉类型列表
        ComplainReportListBean complainReportListBean = new ComplainReportListBean();
        // Twelve fixed entries are added, each text coming from a StringHelper lookup.
        complainReportListBean.setList(new ArrayList<>());
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        complainReportListBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        // 默认选中第一项
        submitPresenter.detailBean = complainReportListBean.getList().get(0);
        // Goes through the presenter's host callback, so the tags are filled by
        // onComplaintListLoaded on whichever ComplaintCallback that host is.
        submitPresenter.host.onComplaintListLoaded(complainReportListBean);
    }

    /**
     * Every listener is this activity. For each slot, both the empty place and the filled picture
     * layout are clickable, and onClick sends both to the same slot.
     */
    @Override
    public void initView() {
        // 返回按钮添加点击监听器
        titleBarBackView.setOnClickListener(this);
        // 意见中的拍照照片布局添加点击监听器
        firstPicPlace.setOnClickListener(this);
        secondPicPlace.setOnClickListener(this);
        thirdPicPlace.setOnClickListener(this);
        // 意见中的已选照片布局添加点击监听器
        firstPicLayout.setOnClickListener(this);
        secondPicLayout.setOnClickListener(this);
        thirdPicLayout.setOnClickListener(this);
        // 意见中已选照片布局中的删除按钮添加点击监听器
        firstPicDelete.setOnClickListener(this);
        secondPicDelete.setOnClickListener(this);
        thirdPicDelete.setOnClickListener(this);
        // 提交按钮添加点击监听器
        commitButton.setOnClickListener(this);
    }

    /**
     * Assigns the fields that the listeners and watcher below rely on; findViewById gives null for
     * an id missing from the layout, which would only fail later with a NullPointerException.
     */
    @Override
    public void initWidgets() {
        //返回按钮
        titleBarBackView = findViewById(R.id.view_common_title_bar_iv);
        //填写意见数量
        adviceCountText = findViewById(R.id.voice_activity_feed_back_advice_count_tv);
        //意见输入框
        adviceEdit = findViewById(R.id.voice_activity_feed_back_advice_et);
        //手机号输入框
        phoneEdit = findViewById(R.id.voice_activity_feed_back_phone_et);
        //拍摄/选取图片布局(第一个)
        firstPicPlace = findViewById(R.id.voice_activity_feed_back_add_pic_place_first);
        //拍摄/选取图片布局(第二个)
        secondPicPlace = findViewById(R.id.voice_activity_feed_back_add_pic_place_second);
        //拍摄/选取图片布局(第三个)
        thirdPicPlace = findViewById(R.id.voice_activity_feed_back_add_pic_place_third);
        //已选照片布局(第一个)
        firstPicLayout = findViewById(R.id.voice_activity_feed_back_add_pic_first_rl);
        //照片(第一个)
        firstPicView = findViewById(R.id.voice_activity_feed_back_add_pic_first_iv);
        //删除按钮(第一个)
        firstPicDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_first);
        //已选照片布局(第二个)
        secondPicLayout = findViewById(R.id.voice_activity_feed_back_add_pic_second_rl);
        //照片(第二个)
        secondPicView = findViewById(R.id.voice_activity_feed_back_add_pic_second_iv);
        //删除按钮(第二个)
        secondPicDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_second);
        //已选照片布局(第三个)
        thirdPicLayout = findViewById(R.id.voice_activity_feed_back_add_pic_third_rl);
        //照片(第三个)
        thirdPicView = findViewById(R.id.voice_activity_feed_back_add_pic_third_iv);
        //删除按钮(第三个)
        thirdPicDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_third);
        //提交按钮
        commitButton = findViewById(R.id.voice_activity_feed_back_commit_btn);

        complainTagLayout = findViewById(R.id.act_complain_report_tfl);

        adviceEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("")
            @Override
            public void afterTextChanged(Editable s) {
                // The length is untrimmed. Above 200 the counter switches color, but the text is
                // not cut: 230 characters shows 230, a separator string and 200 in the over-limit
                // color.
                int length = adviceEdit.getText().length();
                if (length > 200) {
                    adviceCountText.setTextColor(Color.parseColor(StringHelper.getString("")));
                } else {
                    adviceCountText.setTextColor(Color.parseColor(StringHelper.getString("")));
                }
                adviceCountText.setText(UiStringHelper.newBuilderWithInt(length).append(StringHelper.getString("")).append(200).toString());
                // Commit is enabled only while the box holds at least one character. The isEnabled
                // checks mean the color is set only on a state change, not on every keystroke.
                if (length > 0) {
                    if (!commitButton.isEnabled()) {
                        commitButton.setEnabled(true);
                        commitButton.setTextColor(Color.parseColor(StringHelper.getString("")));
                    }
                } else {
                    if (commitButton.isEnabled()) {
                        commitButton.setTextColor(Color.parseColor(StringHelper.getString("")));
                        commitButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Removes picture picIndex (1 to 3) and compacts the rest. First it nulls that slot's path,
     * then moves later paths into earlier slots with moveImage, reloads them into the earlier
     * views and toggles layouts so exactly one empty place follows the last picture. With three
     * pictures, deleting 1 moves 2 into 1 and 3 into 2, hides the third picture and shows the
     * third place. Other indices change nothing.
     */
    public final void clearPicture(int picIndex) {
        ComplainSubmitPresenter submitPresenter = (ComplainSubmitPresenter) presenter;
        // 清除对应位置的图片路径
        switch (picIndex) {
            case 1:
                submitPresenter.imagePath1 = null;
                break;
            case 2:
                submitPresenter.imagePath2 = null;
                break;
            case 3:
                submitPresenter.imagePath3 = null;
                break;
        }
        // Runs after the nulling, so each branch decides only from the paths of the later slots.
        switch (picIndex) {
            case 1:
                // 删除第一张照片
                if (!TextUtils.isEmpty(submitPresenter.getImagePath(2))) {
                    if (!TextUtils.isEmpty(submitPresenter.getImagePath(3))) {
                        // 有第二张照片,有第三张照片
                        submitPresenter.moveImage(1, 2);
                        loadPicture(1, submitPresenter.getImagePath(1));
                        submitPresenter.moveImage(2, 3);
                        loadPicture(2, submitPresenter.getImagePath(2));
                        // Two pictures remain, so the third slot goes back to its empty place.
                        thirdPicLayout.setVisibility(View.GONE);
                        thirdPicPlace.setVisibility(View.VISIBLE);
                    } else {
                        // 有第二张照片,没有第三张照片
                        submitPresenter.moveImage(1, 2);
                        loadPicture(1, submitPresenter.getImagePath(1));
                        secondPicLayout.setVisibility(View.GONE);
                        secondPicPlace.setVisibility(View.VISIBLE);
                        // Only one picture is left, so the third place is hidden and the second
                        // place is the next free slot.
                        thirdPicLayout.setVisibility(View.GONE);
                        thirdPicPlace.setVisibility(View.GONE);
                    }
                } else {
                    // 没有第二张照片
                    firstPicLayout.setVisibility(View.GONE);
                    firstPicPlace.setVisibility(View.VISIBLE);
                    secondPicLayout.setVisibility(View.GONE);
                    secondPicPlace.setVisibility(View.GONE);
                    thirdPicLayout.setVisibility(View.GONE);
                    thirdPicPlace.setVisibility(View.GONE);
                }
                break;
            case 2:
                // 删除第二张照片
                if (!TextUtils.isEmpty(submitPresenter.getImagePath(3))) {
                    // 有第三张照片
                    submitPresenter.moveImage(2, 3);
                    loadPicture(2, submitPresenter.getImagePath(2));
                    // The second picture now holds what was the third, so its layout stays shown
                    // and the third place is offered.
                    secondPicLayout.setVisibility(View.VISIBLE);
                    secondPicPlace.setVisibility(View.GONE);
                    thirdPicLayout.setVisibility(View.GONE);
                    thirdPicPlace.setVisibility(View.VISIBLE);
                } else {
                    // 没有第三张照片
                    firstPicLayout.setVisibility(View.VISIBLE);
                    firstPicPlace.setVisibility(View.GONE);
                    secondPicLayout.setVisibility(View.GONE);
                    secondPicPlace.setVisibility(View.VISIBLE);
                    thirdPicLayout.setVisibility(View.GONE);
                    thirdPicPlace.setVisibility(View.GONE);
                }
                break;
            case 3:
                // 删除第三张照片
                thirdPicLayout.setVisibility(View.GONE);
                thirdPicPlace.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ComplainSubmitPresenter submitPresenter = (ComplainSubmitPresenter) presenter;
        // Only successful results are handled; a cancelled pick leaves every slot as it was.
        if (submitPresenter.host != null && resultCode == RESULT_OK) {
            String picPath = null;
            if (data != null) {
                // Missing data or a URI that resolves to no path leaves picPath empty, and the
                // toast below is shown instead of storing anything.
                picPath = Prefs.getPathFromUri(submitPresenter.getContext(), data.getData());
            }
            if (TextUtils.isEmpty(picPath)) {
                ToastHelper.show(StringHelper.getString(""));
            } else {
                // The request code is used directly as the slot index, so only codes 1 to 3 store
                // a path. Any other code still reaches the display call, which matches no slot and
                // does nothing.
                switch (requestCode) {
                    case 1:
                        submitPresenter.imagePath1 = picPath;
                        break;
                    case 2:
                        submitPresenter.imagePath2 = picPath;
                        break;
                    case 3:
                        submitPresenter.imagePath3 = picPath;
                        break;
                }
                // The path is stored before display because onError reads the next slot's path to
                // decide whether to offer that slot's empty place.
                submitPresenter.host.onError(requestCode, picPath);
            }
        }
    }

    /**
     * Draws the picture at picPath into slot picIndex, then shows the next slot's empty place only
     * if that slot has no path yet. A file that fails to decode returns early and leaves the views
     * unchanged, even though the path is already stored.
     */
    @Override
    public void onError(int picIndex, String picPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height to limit memory: a 4000 by 3000 image
        // becomes 1000 by 750, sixteen times fewer pixels.
        opts.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(picPath, opts);
        if (bitmap == null) {
            return;
        }
        switch (picIndex) {
            case 1:
                // 第一张照片
                firstPicView.setImageBitmap(bitmap);
                firstPicLayout.setVisibility(View.VISIBLE);
                firstPicPlace.setVisibility(View.GONE);
                if (TextUtils.isEmpty(((ComplainSubmitPresenter) presenter).getImagePath(2))) {
                    secondPicPlace.setVisibility(View.VISIBLE);
                } else {
                    secondPicPlace.setVisibility(View.GONE);
                }
                break;
            case 2:
                // 第二张照片
                secondPicView.setImageBitmap(bitmap);
                secondPicLayout.setVisibility(View.VISIBLE);
                secondPicPlace.setVisibility(View.GONE);
                if (TextUtils.isEmpty(((ComplainSubmitPresenter) presenter).getImagePath(3))) {
                    thirdPicPlace.setVisibility(View.VISIBLE);
                } else {
                    thirdPicPlace.setVisibility(View.GONE);
                }
                break;
            case 3:
                // 第三张照片
                thirdPicView.setImageBitmap(bitmap);
                thirdPicLayout.setVisibility(View.VISIBLE);
                thirdPicPlace.setVisibility(View.GONE);
                break;
        }
    }

    public final void loadPicture(int index, String picPath) {
        // Unlike onError, this decodes at full size and only swaps the bitmap. Visibility is left
        // to clearPicture, which calls this after moving paths down.
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        if (bitmap == null) {
            return;
        }
        switch (index) {
            case 1:
                // 第一张图片
                firstPicView.setImageBitmap(bitmap);
                break;
            case 2:
                // 第二张图片
                secondPicView.setImageBitmap(bitmap);
                break;
            case 3:
                // 第三张图片
                thirdPicView.setImageBitmap(bitmap);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The empty place and the filled layout of the same slot both call onImageClick with that
        // slot's number, so tapping a shown picture replaces it.
        int id = v.getId();
        if (id == R.id.view_common_title_bar_iv) {
            // 返回按钮
            finish();
        } else if (id == R.id.voice_activity_feed_back_add_pic_place_first
                || id == R.id.voice_activity_feed_back_add_pic_first_rl) {
            // 拍照/选取图片布局(第一个)
            ((ComplainSubmitPresenter) presenter).onImageClick(1);
        } else if (id == R.id.voice_activity_feed_back_add_pic_place_second
                || id == R.id.voice_activity_feed_back_add_pic_second_rl) {
            // 拍照/选取图片布局(第二个)
            ((ComplainSubmitPresenter) presenter).onImageClick(2);
        } else if (id == R.id.voice_activity_feed_back_add_pic_place_third
                || id == R.id.voice_activity_feed_back_add_pic_third_rl) {
            // 拍照/选取图片布局(第三个)
            ((ComplainSubmitPresenter) presenter).onImageClick(3);
        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_first) {
            // 照片(第一个)
            clearPicture(1);
        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_second) {
            // 照片(第二个)
            clearPicture(2);
        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_third) {
            // 照片(第三个)
            clearPicture(3);
        } else if (id == R.id.voice_activity_feed_back_commit_btn) {
            // 提交按钮
            String advice = adviceEdit.getText().toString().trim();
            // Both values are trimmed before being handed to submit, so leading and trailing
            // spaces never reach the presenter.
            String phone = phoneEdit.getText().toString().trim();
            ((ComplainSubmitPresenter) presenter).submit(advice, phone);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Scrollability is always measured on adviceEdit, for either field. While it can scroll,
        // the parent is asked not to intercept, so a drag scrolls the text; on ACTION_UP
        // interception is allowed again.
        if ((v.getId() == R.id.voice_activity_feed_back_advice_et)
                || (v.getId() == R.id.voice_activity_feed_back_phone_et)) {
            boolean canScroll = canVerticalScroll(adviceEdit);
            if (canScroll) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the EditText itself, so its own scrolling and cursor
        // handling still run.
        return false;
    }

    private boolean canVerticalScroll(EditText adviceEdit) {
        int scrollY = adviceEdit.getScrollY();
        // scrollRange is the laid-out text height minus the visible content height. With text 600
        // px tall in a 300 px view with 20 px top and bottom padding, it is 600 - 260 = 340.
        int scrollRange = adviceEdit.getLayout().getHeight() - (adviceEdit
                .getHeight() - adviceEdit.getCompoundPaddingTop() - adviceEdit.getCompoundPaddingBottom());
        // Following that example, scrollY 0 is below 339, so the box can scroll. Text 100 px tall
        // gives -160, and scrollY 0 is not below -161, so it cannot; a range of 0 means the text
        // fits exactly.
        return (scrollRange != 0) && ((scrollY > 0) || (scrollY < scrollRange - 1));
    }

    /**
     * Set as the tag adapter's listener in onComplaintListLoaded; it replaces the default first
     * entry chosen in initData.
     */
    public void setSelectedDetail(ComplainReportListBean.ComplainReportDetailBean reportDetailBean) {
        ((ComplainSubmitPresenter) presenter).detailBean = reportDetailBean;
    }
}
