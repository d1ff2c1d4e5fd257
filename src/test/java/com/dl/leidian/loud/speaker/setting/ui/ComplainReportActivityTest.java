/*
 * Drives the complaint screen through its presenter's fields: the chosen reason (detailBean), the
 * two picture paths, and the report (commitInfo). A tag tap sets the reason, clearPicture shifts
 * the paths, and the first submit copies the reason into the report before it stops in
 * uploadReport. A second submit and a failed upload each only raise a toast.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.dl.leidian.loud.R;

import app.download.core.AdLoadListener;
import app.download.core.ComplainSubmitPresenter;

// Complaint report: the reasons show as tags, the first is chosen, a tap chooses another;
// deleting the first of two pictures keeps the second one's path (typing stops at a hidden colour,
// ComplainReportActivity.java:195); a submit writes the chosen reason into the report (its cache file's helper stops at a hidden property name, FileUtils2.java:14), and a second submit
// within two seconds is only told to wait; a failed picture upload is told so
@RunWith(RobolectricTestRunner.class)
public class ComplainReportActivityTest {

    @Test
    public void reasonsAreShownAndATapChoosesOne() {
        ComplainReportActivity activity = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        // The cast gives access to the presenter's fields, which the assertions below read and set
        // directly.
        ComplainSubmitPresenter presenter = (ComplainSubmitPresenter) activity.presenter;
        // Twelve tags, one child view per reason.
        assertEquals(12, activity.complainTagLayout.getChildCount());
        // The default choice is kept so the test can show that a tap replaces it.
        Object first = presenter.detailBean;

        activity.complainTagLayout.getChildAt(3).performClick();

        // assertSame shows the choice is the adapter's own item, not a copy of it.
        assertSame(activity.complainTagLayout.adapter.items.get(3), presenter.detailBean);
        assertNotSame(first, presenter.detailBean);
    }

    @Test
    public void deletingTheFirstPictureKeepsTheSecond() {
        ComplainReportActivity activity = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        ComplainSubmitPresenter presenter = (ComplainSubmitPresenter) activity.presenter;
        presenter.imagePath1 = "/a.png";
        presenter.imagePath2 = "/b.png";

        // Removing slot 1 moves the second path up into imagePath1 and clears imagePath2.
        activity.clearPicture(1);

        assertEquals("/b.png", presenter.imagePath1);
        assertNull(presenter.imagePath2);
    }

    @Test
    public void submitCarriesTheChosenReasonAndASecondSubmitWithinTwoSecondsWaits() {
        ComplainReportActivity activity = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        ComplainSubmitPresenter presenter = (ComplainSubmitPresenter) activity.presenter;
        activity.complainTagLayout.getChildAt(2).performClick();
        // The first submit throws inside uploadReport; FeedBackActivityTest.passes searches the
        // whole cause chain, so the caught throwable is passed as it is.
        try {
            activity.findViewById(R.id.voice_activity_feed_back_commit_btn).performClick();
            fail("the complaint went past its cache file's hidden property name");
        } catch (Throwable stop) {
            assertTrue(FeedBackActivityTest.passes(stop, ComplainSubmitPresenter.class.getName(), "uploadReport"));
        }
        assertSame(activity.complainTagLayout.adapter.items.get(2), presenter.detailBean);
        // The report's complaint type was already set from the chosen reason's content before the
        // stop.
        assertEquals(presenter.detailBean.getContent(), presenter.commitInfo.getComplainType());
        // No toast was shown before the second submit.
        assertEquals(0, ShadowToast.shownToastCount());

        // A second click within two seconds only shows a toast and throws nothing, so no second
        // upload starts.
        activity.findViewById(R.id.voice_activity_feed_back_commit_btn).performClick();
        assertEquals(1, ShadowToast.shownToastCount());

        // onFailure with null arguments still shows the failure toast, bringing the count to two.
        new AdLoadListener(presenter).onFailure(null, null, null); // a picture's upload failed before its request
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
