/*
 * Shows the registration popup for an ad and relays the user's choice. handle registers a wrapping
 * dialog listener under adId, asks TTDelegateActivity to show the popup, and calls notifyBefore at
 * once without waiting for a choice. When the user confirms, denies or cancels, the wrapper
 * forwards to registrationPopupListener and then starts a request named by the matching event
 * field, carrying the ad model's JSON as data.
 */
package com.bytedance.sdk.openadsdk.core.tt.action.handler;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.flow.annotation.FieldName;
import com.bytedance.sdk.component.flow.annotation.RequestType;
import com.bytedance.sdk.component.mk.request.NetRequest;
import com.bytedance.sdk.component.mk.request.RequestExecutor;
import com.bytedance.sdk.component.flow.request.handler.RequestHandler;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.appenv.AdActionHelper;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import java.util.HashMap;
import java.util.Map;

import app.download.core.StringHelper;

@RequestType
public class RegistrationPopupHandler implements RequestHandler {
    @FieldName(name = "material_meta")
    public AdModel materialMeta;
    @FieldName(name = "ad_id")
    public String adId;
    @FieldName(name = "context")
    public Context context;
    @FieldName(name = "app_manage_model")
    public String appManageModel;
    @FieldName(name = "confirm_event")
    public String confirmEvent;
    @FieldName(name = "deny_event")
    public String denyEvent;
    @FieldName(name = "cancel_event")
    public String cancelEvent;
    @FieldName(name = "registration_popup_listener")
    public AdActionHelper.DialogListener registrationPopupListener;

    /**
     * Each callback does nothing, not even send its event, when registrationPopupListener is null.
     * Fields are read when a button is pressed, not when the wrapper is created, so changes made
     * to them in between are seen.
     */
    private AdActionHelper.DialogListener createPopupListener() {
        return new AdActionHelper.DialogListener() {

            @Override
            public void onDialogBtnYes() {
                if (registrationPopupListener == null) return;
                registrationPopupListener.onDialogBtnYes();
                // The event is sent only after the caller's listener has returned.
                sendEvent(confirmEvent);
            }

            @Override
            public void onDialogBtnNo() {
                if (registrationPopupListener == null) return;
                registrationPopupListener.onDialogBtnNo();
                sendEvent(denyEvent);
            }

            @Override
            public void onDialogCancel() {
                if (registrationPopupListener == null) return;
                registrationPopupListener.onDialogCancel();
                sendEvent(cancelEvent);
            }
        };
    }

    private void sendEvent(String event) {
        // An empty event name means that choice sends no request; a null model also sends nothing,
        // since its JSON is the request data.
        if (materialMeta == null || TextUtils.isEmpty(event)) {
            return;
        }
        // The model and context go into the params under two fixed keys, next to the JSON data.
        HashMap<String, Object> legacyAdaptParams = new HashMap<>();
        legacyAdaptParams.put(StringHelper.getString(""), materialMeta);
        legacyAdaptParams.put(StringHelper.getString(""), context);
        // The event string is the name of the request that is built and started; nothing here
        // reads its result.
        new RequestExecutor.Builder(event)
                .setData(materialMeta.toJson())
                .setParams(legacyAdaptParams)
                .build()
                .start();
    }

    @Override
    public boolean handle(Map<String, Object> params, Map<String, Object> data, NetRequest cb) {
        // Registering first puts the listener in place before the popup can report any choice.
        AdActionHelper.registerDialogListener(this.adId, createPopupListener());
        TTDelegateActivity.showRegistrationPopup(context, adId, appManageModel, materialMeta);
        // Success is signalled as soon as the popup is asked for; the user's answer comes later
        // through the listener.
        cb.notifyBefore(data);
        return true;
    }
}
