// Stand-in for the ad SDK's script-rendered dialog: makes its presenter, page handlers and card host; the script engine that draws the card isn't here, so the dialog is empty
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.kwad.components.core.webview.tachikoma.TachikomaBridge.TachikomaCallback;
import com.kwad.components.core.webview.tachikoma.TachikomaBridge2;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.WebJsContext;

import org.json.JSONObject;

@SuppressWarnings("deprecation")
public abstract class TKDialog extends DialogFragment {
    public TachikomaCallback callback;
    public ResultListener resultListener;
    public AdResultData mAdResultData;
    public String templateId;
    public JSONObject dialogParams;
    public JSONObject extraParams;
    public TKDialogPresenter presenter;
    public TKDialogHandler jsHandler;
    public TachikomaBridge2 templateHost;
    private DialogInterface.OnDismissListener dismissListener;

    public abstract TKDialogPresenter createPresenter();

    public abstract TKDialogHandler createJsHandler();

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        jsHandler = createJsHandler();
        jsHandler.attach(getActivity(), presenter);
        jsHandler.registerHandlers(new ComponentManager(), new WebJsContext(getView()));
        templateHost = jsHandler.createTemplateHost();
    }

    /** The card's page has loaded (the script engine tells it). */
    public void onPageReady() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public interface ResultListener {
    }

    public static class Builder {
        private AdResultData adResultData;
        private String templateId;
        private JSONObject dialogParams;
        private JSONObject extraParams;

        public Builder setAdResultData(AdResultData adResultData) {
            this.adResultData = adResultData;
            return this;
        }

        public Builder setTemplateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public AdResultData getAdResultData() {
            return adResultData;
        }

        public String getTemplateId() {
            return templateId;
        }

        public JSONObject getDialogParams() {
            return dialogParams;
        }

        public JSONObject getExtraParams() {
            return extraParams;
        }
    }
}
