/*
 * Turns a download-dialog request into an ad click action. handle first checks that the ad model,
 * context, download URL, event tag and popup manager are all present, and if any is missing it
 * calls notifyAfter and stops. Otherwise it builds an AdClickHandler from those fields, copies the
 * remaining flags, listener, next handler and download settings onto it, and hands it with the
 * video controller to a LaunchHandler. The launch result picks notifyBefore on success or
 * notifyAfter on failure, and handle returns true in every case.
 */
package com.bytedance.sdk.openadsdk.core.tt.action.handler;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.flow.annotation.FieldName;
import com.bytedance.sdk.component.flow.annotation.RequestType;
import com.bytedance.sdk.component.mk.request.NetRequest;
import com.bytedance.sdk.component.flow.request.handler.RequestHandler;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.mk.intercept.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings2.ReportItem;
import com.bytedance.sdk.openadsdk.core.tt.action.core.ActionHandler;
import com.bytedance.sdk.openadsdk.core.tt.action.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.tt.action.BaseAdAction;
import com.bytedance.sdk.openadsdk.core.tt.action.core.launch.LaunchHandler;
import com.bytedance.sdk.openadsdk.core.video.controller2.VideoController;

import java.util.Map;

import org.json.JSONObject;

import app.download.core.DownloadStatusListener;

@RequestType
public class DownloadDialogHandler implements RequestHandler {
    @FieldName(name = "material_meta")
    public AdModel materialMeta;
    @FieldName(name = "context")
    public Context context;
    @FieldName(name = "download_popup_manager")
    public AdActionHandler downloadPopupManager;
    @FieldName(name = "event_tag")
    public String eventTag;
    @FieldName(name = "download_url")
    public String downloadUrl;
    @FieldName(name = "app_info")
    public JSONObject appInfo;
    @FieldName(name = "download_status_listener")
    public app.download.core.DownloadStatusListener downloadStatusListener;
    @FieldName(name = "is_open_oppo_market_auto_download")
    public volatile boolean isOpenOppoMarketAutoDownload;
    @FieldName(name = "download_conf")
    public JSONObject downloadConf;
    @FieldName(name = "dialog_to_landing_page_convert")
    public ActionHandler dialogToLandingPageConvert;
    @FieldName(name = "is_click_button")
    public volatile boolean isClickButton;
    @FieldName(name = "pip_controller")
    public VideoController pipController;
    @FieldName(name = "convert_from_landing_page")
    public volatile boolean convertFromLandingPage = false;
    @FieldName(name = "need_check_compliance")
    public int needCheckCompliance = 0;

    /**
     * Checks the fields in a fixed order and returns false at the first one that is missing, so
     * later checks are skipped. An empty download URL is the only case with a side effect:
     * downloadUrl may be changed, so a later call on the same instance can pass where this one
     * failed.
     */
    private boolean isDownloadReady() {
        if (materialMeta == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            // Fill in the URL from the app info, but this call still counts as not ready
            ReportItem reportItem = AdJsonParser.parseReportItem(appInfo);
            // If appInfo yields no report item, downloadUrl stays empty and later calls keep
            // failing here unless it is set from outside.
            if (reportItem != null) {
                downloadUrl = reportItem.getLabel();
            }
            return false;
        }
        if (TextUtils.isEmpty(eventTag)) {
            return false;
        }
        // By this point only a null popup manager can still make the handler not ready.
        return downloadPopupManager != null;
    }

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> data, NetRequest cb) {
        // Missing input is not reported as an error: notifyAfter runs and true is returned,
        // exactly as for a failed launch below.
        if (!isDownloadReady()) {
            cb.notifyAfter(data);
            return true;
        }

        // The action type is read from the request data, not from a field, and is passed only to
        // maybeReport.
        final int actionType = BaseAdAction.extractActionType(data);
        BaseAdAction action = new AdClickHandler(this.materialMeta, this.context, this.eventTag, this.downloadPopupManager, this.downloadUrl);
        // All setters run before the action is wrapped, so the launch below works on a fully
        // configured action.
        action.setIgnoreBlockState(this.isClickButton);
        action.maybeReport(this.isOpenOppoMarketAutoDownload, actionType);
        action.setCallbackHolder(this.downloadStatusListener);
        action.setClicked(this.convertFromLandingPage);
        // needCheckCompliance, an int that defaults to 0, is what goes to setActionType; the type
        // read from data above is not used here.
        action.setActionType(this.needCheckCompliance);
        action.setNextHandler(this.dialogToLandingPageConvert);
        // downloadConf is wrapped in a new AdSettings on every call.
        action.setAdStatus(new AdSettings(downloadConf));
        LaunchHandler handler = new LaunchHandler(action, this.pipController);
        if (handler.launch(data)) {
            cb.notifyBefore(data);
        } else {
            cb.notifyAfter(data);
        }
        return true;
    }
}
