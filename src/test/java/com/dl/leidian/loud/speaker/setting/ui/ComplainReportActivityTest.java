package com.dl.leidian.loud.speaker.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.core.ComplainSubmitPresenter;

// Complaint report (job 11): the reasons show as tags, the first is chosen, a tap chooses another;
// deleting the first of two pictures keeps the second one's path
@RunWith(RobolectricTestRunner.class)
public class ComplainReportActivityTest {

    @Test
    public void reasonsAreShownAndATapChoosesOne() {
        ComplainReportActivity activity = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        ComplainSubmitPresenter presenter = (ComplainSubmitPresenter) activity.presenter;
        assertEquals(12, activity.complainTagLayout.getChildCount());
        Object first = presenter.detailBean;

        activity.complainTagLayout.getChildAt(3).performClick();

        assertSame(activity.complainTagLayout.adapter.items.get(3), presenter.detailBean);
        assertNotSame(first, presenter.detailBean);
    }

    @Test
    public void deletingTheFirstPictureKeepsTheSecond() {
        ComplainReportActivity activity = Robolectric.buildActivity(ComplainReportActivity.class).setup().get();
        ComplainSubmitPresenter presenter = (ComplainSubmitPresenter) activity.presenter;
        presenter.imagePath1 = "/a.png";
        presenter.imagePath2 = "/b.png";

        activity.clearPicture(1);

        assertEquals("/b.png", presenter.imagePath1);
        assertNull(presenter.imagePath2);
    }
}
