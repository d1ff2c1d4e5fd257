/*
 * Drives the feedback screen and its presenter. The presenter keeps the advice, the picture paths
 * (slot 1 and slot 2) and the report, and the activity mirrors them in picLayouts, which are shown
 * pictures, and picPlaces, which are empty placeholders, both indexed from 0. The picture tests
 * pair setImagePath with onStatus as a picker result would. The upload test drives a DownloadTask2
 * to completion with a prepared answer. passes here walks the whole cause chain and is shared with
 * ComplainReportActivityTest.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.download.core.DownloadTask2;
import app.download.core.FeedbackPresenter;
import app.download.core.HeaderRequestPreparer;
import app.download.core.HttpResponseBase;
import app.download.core.PresenterListener;
import app.download.core.TaskState;

import com.dl.leidian.loud.HiddenStringStop;
import com.dl.leidian.loud.speaker.setting.bean.FeedBackCommitInfo;

// Feedback: advice text enables submit; pictures fill the slots in order and move up when one is deleted;
// a submit writes the report (its cache file's helper stops at a hidden property name, FileUtils2.java:14), and
// a second submit within two seconds is only told to wait; an uploaded picture's address goes into the report, a
// failed upload is told so; the submit button looks disabled until there is advice
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Writes a real 8x8 PNG into the cache directory, so the picture paths point at files that can
     * be decoded.
     */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void adviceEnablesSubmitAndPicturesMoveUpOnDelete() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        assertFalse(activity.commitButton.isEnabled());
        // getCurrent() returns the drawable for the button's current state, so this reads the
        // disabled colour for comparison later.
        int disabled = ((GradientDrawable) activity.commitButton.getBackground().getCurrent()).getColor().getDefaultColor();
        activity.adviceEdit.setText("hello");
        assertTrue(activity.commitButton.isEnabled());
        assertNotEquals(disabled, ((GradientDrawable) activity.commitButton.getBackground().getCurrent()).getColor().getDefaultColor());
        // Emptying the advice disables the button again.
        activity.adviceEdit.setText("");
        assertFalse(activity.commitButton.isEnabled());

        FeedbackPresenter presenter = activity.feedbackPresenter();
        String first = picture("a.png");
        String second = picture("b.png");
        // Presenter slots count from 1 and view arrays from 0: slot 2's picture is picLayouts[1],
        // and the next free placeholder is picPlaces[2].
        presenter.setImagePath(1, first);
        activity.onStatus(1, first);
        presenter.setImagePath(2, second);
        activity.onStatus(2, second);
        assertEquals(View.VISIBLE, activity.picLayouts[1].getVisibility());
        assertEquals(View.VISIBLE, activity.picPlaces[2].getVisibility());

        // This deletes the first picture, which is slot 1.
        activity.picDeletes[0].performClick();

        // The second path moves into slot 1 and slot 2 empties; layout 0 now shows it, layout 1
        // hides, and the placeholder moves from index 2 to index 1.
        assertEquals(second, presenter.getImagePath(1));
        assertNull(presenter.getImagePath(2));
        assertEquals(View.VISIBLE, activity.picLayouts[0].getVisibility());
        assertEquals(View.GONE, activity.picLayouts[1].getVisibility());
        assertEquals(View.VISIBLE, activity.picPlaces[1].getVisibility());
        assertEquals(View.GONE, activity.picPlaces[2].getVisibility());
    }

    @Test
    public void secondSubmitWithinTwoSecondsIsOnlyToldToWait() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.adviceEdit.setText("hello");
        try {
            // The submit throws in commitFeedback, after the advice has been copied into the
            // report.
            activity.commitButton.performClick();
            fail("the feedback went past its cache file's hidden property name");
        } catch (Throwable stop) {
            assertTrue(passes(stop, "app.download.core.FeedbackPresenter", "commitFeedback"));
        }
        assertEquals("hello", activity.feedbackPresenter().commitInfo.getAdvice());
        assertEquals(0, ShadowToast.shownToastCount());

        // A repeat within two seconds only shows a toast.
        activity.commitButton.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void anUploadedPicturesAddressGoesIntoTheReportAndAFailedUploadIsNoticed() {
        FeedbackPresenter presenter = Robolectric.buildActivity(FeedBackActivity.class).setup().get().feedbackPresenter();
        // A fresh report receives the first address; imagePath2 is set so that the presenter goes
        // on to a second upload, which is where it stops.
        presenter.commitInfo = new FeedBackCommitInfo();
        presenter.imagePath2 = "/b.png";
        // Only the local path, /a.png, is given among the constructor arguments.
        DownloadTask2 upload = new DownloadTask2(null, null, "", "", "/a.png", null);
        upload.callback = new PresenterListener(presenter);
        // The task is set as running, so the transition below takes it to completed with the
        // prepared answer.
        upload.state = TaskState.RUNNING;
        // the storage client's answer to the picture's request, as DownloadTask2.startProbe addresses it
        HttpResponseBase answer = new HeaderRequestPreparer();
        // The answer's body is the address expected in the report's first image URL.
        answer.body = "https://bucket/a.png";
        Throwable stop = HiddenStringStop.of(() -> upload.transition(TaskState.COMPLETED, null, answer, false));
        assertTrue(passes(stop, FeedbackPresenter.class.getName(), "uploadImage")); // the second picture: no upload client
        assertEquals("https://bucket/a.png", presenter.commitInfo.getFirstImageAccessUrl());

        // A failure callback with null arguments shows one toast.
        new PresenterListener(presenter).onFailure(null, null, null);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Unlike HiddenStringStop.passes, this checks the frames of every throwable in the cause
     * chain, so a caught wrapper can be passed as it is.
     */
    static boolean passes(Throwable stop, String className, String method) {
        for (Throwable t = stop; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().equals(className) && frame.getMethodName().equals(method)) {
                    return true;
                }
            }
        }
        return false;
    }
}
