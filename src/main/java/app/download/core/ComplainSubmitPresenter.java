/*
 * Collects a complaint report (advice, phone, the type taken from detailBean, user id and device
 * info) and uploads it, uploading the first picked image beforehand when slot 1 is filled. submit
 * throttles repeat taps, shows a loading dialog, stamps commitTime and fileTime, and builds
 * commitInfo. It then calls uploadReport directly, or calls uploadImage for slot 1 with an
 * AdLoadListener built around this presenter. uploadReport writes commitInfo as JSON to a cache
 * file and sends it through a DownloadTask2; on success it closes the activity. Three image slots,
 * numbered 1 to 3, are read and written by onImageClick, moveImage, setImagePath and getImagePath.
 */
package app.download.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dl.leidian.loud.speaker.setting.bean.ComplainReportCommitInfo;
import com.dl.leidian.loud.speaker.setting.bean.ComplainReportListBean;
import com.dl.leidian.loud.speaker.setting.ui.ImagePreviewActivity;
import com.google.gson.Gson;
import com.sdk.globals.payment.bean.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ComplainSubmitPresenter extends ActivityHolder<ComplaintCallback> {
    /**
     * Image slots 1 to 3; a null or empty path means the slot is empty.
     */
    public String imagePath1;
    public String imagePath2;
    public String imagePath3;

    /**
     * Wall-clock millis of the last accepted submit; it starts at 0, so the first submit always
     * passes the throttle.
     */
    public long     lastSubmitTime;
    /**
     * Bound to the main looper, so the delayed toast and finish after a successful upload run on
     * the UI thread.
     */
    public final Handler  mainHandler = new Handler(Looper.getMainLooper());
    /**
     * fileTime and commitTime are set only by submit, and uploadReport and uploadImage read them
     * to build remote keys, so neither upload should run before submit.
     */
    public String   fileTime;
    public String   commitTime;
    /**
     * Must be set before submit, because its content becomes the complaint type.
     */
    public ComplainReportListBean.ComplainReportDetailBean detailBean;
    public ComplainReportCommitInfo      commitInfo;

    /**
     * Finishes only an activity that exists and is not already finishing, so a second call does
     * nothing.
     */
    public static void finishActivity(ComplainSubmitPresenter presenter) {
        Activity activity = presenter.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public ComplainSubmitPresenter(ComplaintCallback callback) {
        super(callback);
    }

    public void submit(String advice, String phone) {
        // Ignore repeated submits within two seconds
        if (System.currentTimeMillis() - lastSubmitTime <= 2000) {
            ToastHelper.showNotice(StringHelper.getString(""));
            return;
        }
        lastSubmitTime = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder();
        builder.append(StringHelper.getString(""));
        UiStringHelper.appendDecodedTwoStrings(builder, imagePath1, "");
        UiStringHelper.appendDecodedTwoStrings(builder, imagePath2, "");
        AppLog.logDebugMessage(builder.append(imagePath3).toString());

        LoadingDialogHelper.Holder.INSTANCE.showDelayed(getActivity(), false, StringHelper.getString(""));

        // The two stamps come from separate clock reads and separate format patterns; commitTime
        // goes into the JSON and both go into remote keys.
        long commitTimeMillis = System.currentTimeMillis();
        commitTime = new SimpleDateFormat(StringHelper.getString(""), Locale.getDefault()).format(new Date(commitTimeMillis));

        long fileTimeMillis = System.currentTimeMillis();
        fileTime = new SimpleDateFormat(StringHelper.getString(""), Locale.getDefault()).format(new Date(fileTimeMillis));

        commitInfo = new ComplainReportCommitInfo();
        commitInfo.setAdvice(advice);
        commitInfo.setComplainType(detailBean.getContent());
        commitInfo.setPhoneNumber(phone);
        commitInfo.setUserId(getUserId());
        commitInfo.setDeviceInfo(Prefs.getDeviceInfo());

        // Only slot 1 decides the path: if it is empty, the report is sent without any images,
        // even when slots 2 or 3 hold paths.
        if (TextUtils.isEmpty(imagePath1)) {
            uploadReport(commitInfo);
        } else {
            uploadImage(imagePath1, 1, new AdLoadListener(this));
        }
    }

    public void onImageClick(final int index) {
        boolean hasPermission = ContextCompat.checkSelfPermission(getActivity(), StringHelper.getString("")) == PackageManager.PERMISSION_GRANTED;
        // Without the permission, a dialog offers a request on its right button and the method
        // returns, so the user must tap the slot again after granting it.
        if (!hasPermission) {
            Activity activity = getActivity();
            String title = StringHelper.getString("");
            String message = StringHelper.getString("");
            CommonTipsDialog.ClickListener listener = new CommonTipsDialog.ClickListener() {
                        @Override
                        public void onRightClick() {

                            AdUtils.requestPermission(
                                    getActivity(),
                                    StringHelper.getString(""),
                                    StringHelper.getString(""), null);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    };
            CommonTipsDialog dialog = new CommonTipsDialog(activity);
            dialog.titleView.setText(title);
            dialog.contentTextView.setText(message);
            dialog.listener = listener;
            dialog.show();
            return;
        }
        String imagePath = getImagePath(index);

        // A filled slot opens a preview of its image; an empty slot opens the file picker with the
        // slot index.
        if (index == 1 && !TextUtils.isEmpty(imagePath1) ||
                index == 2 && !TextUtils.isEmpty(imagePath2) ||
                index == 3 && !TextUtils.isEmpty(imagePath3)) {

            ImagePreviewActivity.start(getContext(), imagePath);
        } else {
            Prefs.openFilePicker(getActivity(), index);
        }
    }


    public final void uploadReport(ComplainReportCommitInfo commitInfo) {
        // The time is set before serializing, so the JSON carries the same commitTime as the
        // remote key.
        commitInfo.setCommitTime(commitTime);

        String jsonData = new Gson().toJson(commitInfo);

        String path = FileUtils2.writeCacheFile(jsonData);

        ApiRequestManager pooledStream = UploadClientProvider.Holder.INSTANCE.getRequestManager();
        // Throws IllegalArgumentException when no request manager is available, before any file
        // key is built.
        if (pooledStream == null) {

            throw new IllegalArgumentException(StringHelper.getString(""));
        }

        String linkPrev = StringHelper.getString("");

        // The remote key starts with a prefix followed by fileTime, with a different prefix for
        // VIP users, and then gets the user id and commitTime appended.
        String link = UiStringHelper.appendStringAndDecodedBuild(new StringBuilder().append(StringHelper.getString("")), fileTime, "");

        // Another path prefix is used for a VIP user
        if (VipConfig.getVipType() != 0) {
            StringBuilder sb = new StringBuilder().append(StringHelper.getString(""));
            link = UiStringHelper.appendStringAndDecodedBuild(sb, fileTime, "");
        }

        StringBuilder sb = UiStringHelper.newBuilderWithString(link);
        sb.append(getUserId());
        sb.append(StringHelper.getString(""));
        link = UiStringHelper.appendStringAndDecodedBuild(sb, commitTime, "");


        AppLog.logDebugMessage(StringHelper.getString("") + path + StringHelper.getString("") + jsonData);

        DownloadTask2 downloadTask = new DownloadTask2(pooledStream, null, linkPrev, link, path, null);

        // 2_097_152 is 2 × 1024 × 1024 bytes (2 MiB) and 1_048_576 is 1 MiB; uploadImage uses the
        // same pair.
        downloadTask.partThreshold = 2_097_152L;

        downloadTask.chunkSize = 1_048_576L;
        downloadTask.start();

        downloadTask.listener = NoOpProgressListener.NONE;

        downloadTask.callback = (new HttpCallback() {

                @Override
                public void onSuccess(BaseTask enqueueParams, HttpResponseBase serviceResponse) {

                    LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();

                    // The 500 ms delay lets the loading dialog close before the success toast
                    // shows and the activity finishes.
                    mainHandler.postDelayed(() -> {
                        ToastHelper.showNotice(StringHelper.getString(""));

                        finishActivity(ComplainSubmitPresenter.this);

                    }, 500);

                }

                @Override
                public void onFailure(BaseTask enqueueParams, ApiException2 exception, ServiceException2 t) {

                    LoadingDialogHelper.Holder.INSTANCE.dismissDelayed();
                    if (t != null) {
                        t.printStackTrace();
                    }
                    AppLog.logDebugMessage(StringHelper.getString("") + exception +
                                                   StringHelper.getString("") + t);
                    ToastHelper.showNotice(StringHelper.getString(""));
                }



        });

    }


    /**
     * Compresses the image and uploads it under a key made from the user id, commitTime and slot
     * index. If compression returns an empty path, the callback's onFailure gets three nulls, so
     * callbacks must tolerate null arguments.
     */
    public final void uploadImage(String path, final int index, HttpCallback httpCallback) {

        ApiRequestManager pooledStream = UploadClientProvider.Holder.INSTANCE.getRequestManager();
        if (pooledStream == null) {

            throw new IllegalArgumentException(StringHelper.getString(""));
        }

        String newPath = Prefs.compressImage(getContext(), path);

        String link = StringHelper.getString("");
        String strStart = StringHelper.getString("");
        String strEnd = StringHelper.getString("");

        StringBuilder sb = new StringBuilder(strStart);

        sb.append(getUserId());
        sb.append(strEnd);
        String prefix = UiStringHelper.appendStringAndDecodedBuild(sb, commitTime, "");

        // The slot number is appended to the prefix, so the three images of one report get
        // distinct keys.
        String key = UiStringHelper.appendDecodedAndBuild("", new StringBuilder().append(prefix).append(index));


        AppLog.logDebugMessage(StringHelper.getString("") + imagePath1 + StringHelper.getString("") + newPath);

        if (TextUtils.isEmpty(newPath)) {
            ToastHelper.showNotice(StringHelper.getString(""));
            httpCallback.onFailure(null, null, null);
            return;
        }
        DownloadTask2 downloadTask = new DownloadTask2(pooledStream, null, link, key, newPath , null);

        downloadTask.partThreshold = 2_097_152L;
        downloadTask.chunkSize = 1_048_576L;
        downloadTask.start();

        downloadTask.listener = NoOpProgressListener3.INSTANCE;

        downloadTask.callback = httpCallback;
        downloadTask.stateListener = EmptyListener.INSTANCE;

        // Unlike uploadReport, this task is also handed to the shared executor together with its
        // state.
        BaseTask3.sharedExecutor.dispatch(downloadTask, downloadTask.state, null, null, 4);


    }

    /**
     * Moves the path from slot index2 into slot index1, overwriting it and clearing index2. For
     * example, moveImage(1, 2) with slot 2 holding "b" leaves slot 1 as "b" and slot 2 null. Equal
     * indexes keep the path, because the slot is cleared first and then refilled.
     */
    public void moveImage(int index1, int index2) {
        String imagePath = getImagePath(index2);
        setImagePath(index2, null);
        setImagePath(index1, imagePath);

    }

    /**
     * Indexes outside 1 to 3 are ignored.
     */
    public void setImagePath(int index, String imagePath) {
        switch (index) {
        case 1:
             imagePath1 = imagePath;
            break;
        case 2:
             imagePath2 = imagePath;
            break;
        case 3:
             imagePath3 = imagePath;
            break;
        }
    }

    public String getImagePath(int index) {
        switch (index) {
        case 1:
            return imagePath1;
        case 2:
            return imagePath2;
        case 3:
            return imagePath3;
        }
        // Reached only for indexes outside 1 to 3.
        return null;
    }

    public final String getUserId() {
        UserInfo user = UserSession.getUserInfo();
        if (user == null) {
            // With no logged-in user, a fixed fallback string stands in for the id in the report
            // and in the upload keys.
            return StringHelper.getString("");
        }
        return user.getUserId();

    }
}
