/*
 * Builds the content view of a live-subscribe dialog hosted by a DialogFragment and routes its
 * button taps back to the reward action listener. The constructor inflates one of two layouts,
 * chosen by whether the ad is a live-origin ad, and wires all views at once, so bindData can be
 * called right after construction. bindData fills the avatar, title, content and detail text from
 * a RewardDialogModel. onClick dismisses the fragment for close, continue and deny, but leaves it
 * open for the detail view.
 */
package com.kwad.components.ad.reward.live;

import android.app.DialogFragment;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardDialog;
import com.kwad.components.core.webview.tachikoma.TachikomaBridge;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.storage.AdInfoHelper;
import com.kwad.sdk.core.response.storage.AdTemplateChecker;

import app.download.core.StringHelper;

public final class LiveSubscribeDialogPresenter extends BaseDialogPresenter implements View.OnClickListener {
    public View                         closeButton;
    public TextView                     contentTxtView;
    public TextView                     contentView;
    public TextView                     detailView;
    public View                         continueButton;
    public View                         denyButton;

    public TextView                     titleView;
    public ImageView                    avatarView;

    public ViewGroup                    rootView;
    /**
     * Optional listener; every click path checks it for null before calling it, so the dialog
     * still dismisses without one.
     */
    public RewardDialog.RewardActionListener actionListener;
    public DialogFragment               dialogFragment;

    public LiveSubscribeDialogPresenter(DialogFragment fragment, AdTemplate adTemplate, LayoutInflater inflater, ViewGroup container, RewardDialog.RewardActionListener actionListener) {
        this.dialogFragment = fragment;
        this.actionListener = actionListener;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        // Live-origin ads get the origin layout and its style flag, and all others the subscribe
        // layout; both layouts must contain every ID that initViews looks up.
        if (AdTemplateChecker.isLiveOriginAd(adInfo)) {
            rootView = (ViewGroup) inflater.inflate(R.layout.ksad_live_origin_dialog, container, false);
            initViews(true);
        } else {
            rootView = (ViewGroup) inflater.inflate(R.layout.ksad_live_subscribe_dialog, container, false);
            initViews(false);
        }

    }

    /**
     * Looks up the same set of IDs in either layout. The origin style hides the close button but
     * still attaches its listener, which has no effect while the button is hidden.
     */
    private void initViews(boolean isOriginStyle) {
        closeButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_close);
        titleView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_title);
        avatarView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_icon);
        contentTxtView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content_txt);
        contentView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content);
        continueButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_continue);
        denyButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_deny);
        detailView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_vide_detail);
        if (isOriginStyle) {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        denyButton.setOnClickListener(this);
        detailView.setOnClickListener(this);
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    /**
     * The avatar falls back to the default user drawable. The title is styled only when both the
     * title view and the title text exist, and the other fields are set unconditionally.
     */
    public void bindData(RewardDialog.RewardDialogModel dialogModel) {
        String avatarUrl = dialogModel.getAvatarUrl();
        Drawable placeholder = rootView.getContext().getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(avatarView, avatarUrl, placeholder);

        String titleText = dialogModel.getTitle();
        if (titleView != null && titleText != null) {
            SpannableString spannableString = new SpannableString(titleText);
            int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
            spannableString.setSpan(new ForegroundColorSpan(color), StringHelper.getString("").indexOf(StringHelper.getString("")) + 2, StringHelper.getString("").indexOf(StringHelper.getString("")), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            int length = titleText.length();
            // Colors the last two characters of the title, from length minus 2 up to length, with
            // the main reward color.
            spannableString.setSpan(colorSpan, length - 2, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            titleView.setText(spannableString);
        }
        contentView.setText(dialogModel.getContent());
        contentTxtView.setText(dialogModel.getContentDetail());
        // detailCount is passed as the single argument to the detail format string.
        detailView.setText(String.format(StringHelper.getString(""), dialogModel.detailCount));
    }

    @Override
    public void onClick(View v) {
        // Close and continue both dismiss first and then report onContinue, so the two buttons act
        // the same way.
        if (v.equals(closeButton)) {
            dialogFragment.dismiss();
            if (actionListener != null) {
                ((TachikomaBridge.TachikomaCallback) actionListener).onContinue();
            }
        } else if (v.equals(continueButton)) {
            dialogFragment.dismiss();
            if (actionListener != null) {
                ((TachikomaBridge.TachikomaCallback) actionListener).onContinue();
            }
        } else if (v.equals(denyButton)) {
            // Deny dismisses and reports onCancel with false.
            dialogFragment.dismiss();
            if (actionListener != null) {
                ((TachikomaBridge.TachikomaCallback) actionListener).onCancel(false);
            }
        } else if (v.equals(detailView)) {
            // The detail tap keeps the dialog open and forwards an action with codes 131 and 2.
            if (actionListener != null) {
                actionListener.onAction(131, 2);
            }
        }
    }


}
