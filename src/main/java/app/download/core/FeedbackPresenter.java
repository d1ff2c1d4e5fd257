/*
 * Drives a feedback screen: it keeps up to three picked image paths in slots 1 to 3, previews a
 * slot or opens a picker after a permission check, and submits feedback. A submit is throttled to
 * one per two seconds, stamps commitTime and commitDate, and builds a FeedBackCommitInfo. It then
 * either commits at once or first uploads image 1 through PresenterListener. Both paths build a
 * DownloadTask2 with the client from UploadClientProvider, and their remote paths use the user id,
 * commitDate and commitTime, so submitFeedback must run before uploadImage or commitFeedback. On
 * success a notice is shown and the activity is finished on the main thread.
 */
package app.download.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dl.leidian.loud.speaker.setting.bean.FeedBackCommitInfo;
import com.dl.leidian.loud.speaker.setting.ui.ImagePreviewActivity;
import com.google.gson.Gson;
import com.sdk.globals.payment.bean.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FeedbackPresenter extends ActivityHolder<StatusCallback> {
    /**
     * Set by submitFeedback; commitFeedback puts it into the folder part of the remote path.
     */
    public String commitDate;
    public String imagePath1;
    public String imagePath2;
    public String imagePath3;
    public FeedBackCommitInfo commitInfo;
    /**
     * Set by submitFeedback and copied into the commit info; it also names the remote folder for
     * both the images and the feedback file, so one submission's uploads share it.
     */
    public String commitTime;
    /**
     * Time of the last accepted submit, used for the two-second throttle; it starts at 0, so the
     * first submit always passes.
     */
    public long lastSubmitTime;
    /**
     * Bound to the main looper, so the delayed work after a successful commit runs on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Slots are numbered 1 to 3; any other index yields null.
     */
    public String getImagePath(int index) {
        switch (index) {
            case 1:
                return this.imagePath1;
            case 2:
                return this.imagePath2;
            case 3:
                return this.imagePath3;
            default:
                return null;
        }
    }

    public static void finishActivity(FeedbackPresenter presenter) {
        Activity activity = presenter.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }

    }

    /**
     * Moves the path in slot dst into slot src and empties dst. For example, swapImages(1, 2) with
     * slot 2 = b leaves slot 1 = b and slot 2 = null; the old src path is overwritten, not kept.
     */
    public void swapImages(int src, int dst) {
        String path = this.getImagePath(dst);
        this.setImagePath(dst, null);
        this.setImagePath(src, path);
    }

    /**
     * An index outside 1 to 3 leaves every slot unchanged.
     */
    public void clearImage(int index) {
        switch (index) {
            case 1:
                this.imagePath1 = null;
                break;
            case 2:
                this.imagePath2 = null;
                break;
            case 3:
                this.imagePath3 = null;
        }

    }

    /**
     * A call within 2000 ms of the last accepted one only shows a notice; lastSubmitTime is
     * updated only when a submit goes through.
     */
    public void submitFeedback(String message, String userId) {
        long now = System.currentTimeMillis();
        if (now - this.lastSubmitTime <= 2000L) {
            ToastHelper.showNotice(StringHelper.getString(""));
        } else {
            this.lastSubmitTime = System.currentTimeMillis();
            StringBuilder builder = new StringBuilder();
            builder.append(StringHelper.getString(""));
            UiStringHelper.appendDecodedTwoStrings(builder, this.imagePath1, "");
            UiStringHelper.appendDecodedTwoStrings(builder, this.imagePath2, "");
            builder.append(this.imagePath3);
            AppLog.logDebugMessage(builder.toString());
            // The loading dialog shown here is dismissed by the callbacks that commitFeedback sets
            // on its task.
            LoadingDialogHelper.Holder.INSTANCE.showDelayed(this.getActivity(), false, StringHelper.getString(""));
            now = System.currentTimeMillis();
            Date date = new Date(now);
            String pattern = StringHelper.getString("");
            Locale locale = Locale.getDefault();
            // Both stamps are formatted with the device's default locale.
            this.commitTime = (new SimpleDateFormat(pattern, locale)).format(date);
            now = System.currentTimeMillis();
            date = new Date(now);
            pattern = StringHelper.getString("");
            locale = Locale.getDefault();
            this.commitDate = (new SimpleDateFormat(pattern, locale)).format(date);
            commitInfo = new FeedBackCommitInfo();
            this.commitInfo.setAdvice(message);
            this.commitInfo.setPhoneNumber(userId);
            this.commitInfo.setUserId(this.getUserId());
            this.commitInfo.setDeviceInfo(Prefs.getDeviceInfo());
            // Only slot 1 decides the path: with no first image the info is committed at once,
            // otherwise image 1 is uploaded and PresenterListener, given this presenter, receives
            // the result.
            if (TextUtils.isEmpty(this.imagePath1)) {
                this.commitFeedback(this.commitInfo);
            } else {
                this.uploadImage(this.imagePath1, 1, new PresenterListener(this));
            }
        }
    }

    /**
     * With the permission granted, a filled slot opens a preview, while an empty slot or an index
     * outside 1 to 3 falls through to the file picker for that index. Without the permission, a
     * dialog is shown whose right button requests it.
     */
    public void onImageClick(int index) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        boolean granted = ContextCompat.checkSelfPermission(this.getActivity(), StringHelper.getString("")) == 0;
        if (granted) {
            switch (index) {
                case 1:
                    if (!TextUtils.isEmpty(this.imagePath1)) {
                        ImagePreviewActivity.start(this.getContext(), this.imagePath1);
                        return;
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(this.imagePath2)) {
                        ImagePreviewActivity.start(this.getContext(), this.imagePath2);
                        return;
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(this.imagePath3)) {
                        ImagePreviewActivity.start(this.getContext(), this.imagePath3);
                        return;
                    }
            }

            Prefs.openFilePicker(this.getActivity(), index);
        } else {
            CommonTipsDialog.ClickListener listener = new CommonTipsDialog.ClickListener() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    AdUtils.requestPermission(FeedbackPresenter.this.getActivity(), StringHelper.getString(""), StringHelper.getString(""), null);
                }
            };
            Activity activity = this.getActivity();
            String title = StringHelper.getString("");
            String content = StringHelper.getString("");
            CommonTipsDialog dialog = new CommonTipsDialog(activity);
            dialog.titleView.setText(title);
            dialog.contentTextView.setText(content);
            dialog.listener = listener;
            dialog.show();
        }

    }

    /**
     * Falls back to a fixed string when UserSession has no UserInfo.
     */
    public final String getUserId() {
        UserInfo info = UserSession.getUserInfo();
        return null == info ? StringHelper.getString("") : info.getUserId();
    }

    /**
     * Stamps commitTime into the info, serializes it with Gson, writes it to a cache file and
     * builds a DownloadTask2 for that file. The remote path lies under a base folder chosen by VIP
     * type and commitDate, followed by the user id and commitTime.
     */
    public final void commitFeedback(FeedBackCommitInfo info) {
        info.setCommitTime(this.commitTime);
        String json = (new Gson()).toJson(info);
        String filePath = FileUtils2.writeCacheFile(json);
        ApiRequestManager client = UploadClientProvider.Holder.INSTANCE.getRequestManager();
        // A missing request manager throws before any task is built, and the exception reaches the
        // caller.
        if (client == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        } else {
            String destination = StringHelper.getString("");
            String defaultFolder = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder().append(StringHelper.getString("")), this.commitDate, "");
            // A nonzero VIP type picks the other base folder; both variants append commitDate.
            String remotePath = UiStringHelper.appendStringAndDecodedBuild(UiStringHelper.newBuilderWithString((VipConfig.getVipType() != 0 ? UiStringHelper.appendStringAndDecodedBuild(new StringBuilder().append(StringHelper.getString("")), this.commitDate, "") : defaultFolder)).append(this.getUserId()).append(StringHelper.getString("")), this.commitTime, "");
            AppLog.logDebugMessage(StringHelper.getString("") + filePath + StringHelper.getString("") + json);
            DownloadTask2 task = new DownloadTask2(client, null, destination, remotePath, filePath, null);
            // Threshold of 2 MiB and chunk size of 1 MiB, the same values that uploadImage sets.
            task.partThreshold = 2097152L;
            task.chunkSize = 1048576L;
            task.start();
            task.listener = NoopProgressListener.INSTANCE;
            // On failure, the callback dismisses the dialog, logs both exceptions (either may be
            // null) and shows a notice.
            task.callback = (new HttpCallback() {
                @Override
                public void onFailure(BaseTask request, ApiException2 clientException, ServiceException2 serverException) {
                    LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();
                    if (serverException != null) {
                        serverException.printStackTrace();
                    }

                    StringBuilder builder;
                    (builder = new StringBuilder()).append(StringHelper.getString("")).append(clientException).append(StringHelper.getString("")).append(serverException);
                    AppLog.logDebugMessage(builder.toString());
                    ToastHelper.showNotice(StringHelper.getString(""));
                }

                @Override
                public void onSuccess(BaseTask request, HttpResponseBase response) {
                    LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();
                    // Runs on the main-looper handler 500 ms later; finishActivity skips an
                    // activity that is null or already finishing.
                    handler.postDelayed(() -> {
                        ToastHelper.showNotice(StringHelper.getString(""));
                        finishActivity(FeedbackPresenter.this);
                    }, 500L);
                }
            });
        }
    }

    /**
     * Compresses the image and builds a task whose remote path is the user-id and commitTime
     * folder plus the slot index, then dispatches it. If compression yields an empty path,
     * callback.onFailure is called with all arguments null, so callbacks must accept nulls.
     */
    public final void uploadImage(String imagePath, int index, HttpCallback callback) {
        ApiRequestManager client = UploadClientProvider.Holder.INSTANCE.getRequestManager();
        if (client == null) {
            throw new IllegalArgumentException(StringHelper.getString(""));
        } else {
            String filePath = Prefs.compressImage(this.getContext(), imagePath);
            String destination = StringHelper.getString("");
            String folder = UiStringHelper.appendStringAndDecodedBuild((new StringBuilder().append(StringHelper.getString(""))).append(this.getUserId()).append(StringHelper.getString("")), this.commitTime, "");
            // Appending the slot index gives each of the three images its own name under the same
            // commitTime folder.
            String remotePath = UiStringHelper.appendDecodedAndBuild("", (new StringBuilder().append(folder)).append(index));
            AppLog.logDebugMessage(StringHelper.getString("") + this.imagePath1 + StringHelper.getString("") + filePath);
            if (TextUtils.isEmpty(filePath)) {
                ToastHelper.showNotice(StringHelper.getString(""));
                callback.onFailure(null, null, null);
            } else {
                DownloadTask2 task = new DownloadTask2(client, null, destination, remotePath, filePath, null);
                task.partThreshold = 2097152L;
                task.chunkSize = 1048576L;
                task.start();
                task.listener = NoOpProgressListener3.INSTANCE;
                task.callback = callback;
                task.stateListener = EmptyListener.INSTANCE;
                // Unlike in commitFeedback, this task is also handed to the shared executor with
                // its current state.
                BaseTask3.sharedExecutor.dispatch(task, task.state, null, null, 4);
            }
        }
    }

    /**
     * An index outside 1 to 3 is ignored.
     */
    public void setImagePath(int index, String path) {
        switch (index) {
            case 1:
                this.imagePath1 = path;
                break;
            case 2:
                this.imagePath2 = path;
                break;
            case 3:
                this.imagePath3 = path;
        }

    }

    /**
     * Passes the view callback to ActivityHolder, which supplies getActivity and getContext.
     */
    public FeedbackPresenter(StatusCallback callback) {
        super(callback);
    }
}
