/*
 * Shows one of two tips dialogs on the fragment's activity. With confirm set, the right button
 * resets LoudnessController's pending session id and marks the fragment's result as pending. It
 * then runs the volume fix action. Without confirm, a hand-built dialog is shown whose right
 * button bumps a counter through VolumeFixListener.
 */
package app.download.core;

import androidx.fragment.app.FragmentActivity;

import com.dl.voice.control.ui.frag.VolumeFixFrag;

public final class VolumeFixRunnable implements Runnable {
    public final VolumeFixFrag frag;
    public final boolean confirm;

    public VolumeFixRunnable(VolumeFixFrag volumeFixFrag, boolean confirm) {
        this.frag = volumeFixFrag;
        this.confirm = confirm;
    }

    @Override
    public final void run() {
        if (confirm) {
            CommonTipsDialog.showTips(frag.getActivity(),
                StringHelper.getString(""),
                StringHelper.getString(""),
                "",
                StringHelper.getString(""),
                true, new CommonTipsDialog.ClickListener() {
                    @Override
                    public void onRightClick() {
                        // The session reset and the pendingResult flag are both set before perform
                        // runs.
                        LoudnessController.getInstance().pendingSessionId = 0;
                        VolumeFixRunnable.this.frag.pendingResult = true;
                        VolumeFixAction.instance.perform();
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
        } else {
            // getActivity returns null for a detached fragment, so this must run while the
            // fragment is attached.
            FragmentActivity activity = frag.getActivity();
            String title = StringHelper.getString("");
            String message = StringHelper.getString("");
            String firstButtonText = StringHelper.getString("");
            String secondButtonText = StringHelper.getString("");
            VolumeFixListener listener = new VolumeFixListener();
            CommonTipsDialog dialog = new CommonTipsDialog(activity);
            // Taps outside the dialog do not close it, so the user has to press a button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.titleView.setText(title);
            dialog.contentTextView.setText(message);
            dialog.updateButtons(firstButtonText, secondButtonText, false);
            // Only the right button does anything here; the left button is a no-op.
            dialog.listener = listener;
            dialog.show();
        }
    }

}
