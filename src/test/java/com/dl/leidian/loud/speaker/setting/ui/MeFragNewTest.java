/*
 * Opens the me page the way the home page's mine entry does; its setup stops inside the toggle's
 * constructor, but the fragment is still attached. Entries are clicked by handing the fragment's
 * onClick a bare View with the right id, and each click's queued start is read from the
 * application. The static signed-in user is cleared after each test. The last test draws the
 * outlined title into a bitmap and checks where its ink falls.
 */
package com.dl.leidian.loud.speaker.setting.ui;

import static com.dl.leidian.loud.HiddenStringStop.passes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.dl.leidian.loud.HiddenStringStop;
import com.dl.leidian.loud.R;
import com.dl.leidian.loud.speaker.ui.act.FragPageActivity;
import com.dl.leidian.loud.speaker.ui.act.HelpActivity;
import com.dl.leidian.loud.speaker.ui.view.StrokeTextView;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.download.core.AppInitializer;
import app.download.core.PreferenceStore;
import app.download.core.SdkGlobals;
import app.download.core.SettingsStore;
import app.download.core.StringHelper;

// The me page: opened as the home page's mine entry opens it, its layout stops at the ad-recommend toggle's
// hidden colour (setting/ui/ToggleButton.java:87, before MeFragNew.kt:94); the entries, as the page's click handler
// runs them, open their screens, and the score dialog and the ad-recommend confirm stop at their hidden colours
@RunWith(RobolectricTestRunner.class)
public class MeFragNewTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        // userInfo is static, so a signed-in user set here would otherwise carry into the next
        // test.
        SdkGlobals.Holder.INSTANCE.userInfo = null;
    }

    private MeFragNew openMePage() {
        // Queues the page's start on the application, and the next line builds the activity from
        // that queued intent.
        FragPageActivity.start(app, 3);
        ActivityController<FragPageActivity> page = Robolectric.buildActivity(FragPageActivity.class,
                shadowOf(app).getNextStartedActivity());
        // The stop's frames show the path: the fragment's onCreateView builds the ToggleButton,
        // whose constructor calls parseColor; getCurrentFragment still returns the attached
        // fragment.
        Throwable stop = HiddenStringStop.of(page::setup);
        assertTrue(passes(stop, "android.graphics.Color", "parseColor"));
        assertTrue(passes(stop, "com.dl.leidian.loud.speaker.setting.ui.ToggleButton", "<init>"));
        assertTrue(passes(stop, "com.dl.common.base.BaseFragment", "onCreateView"));
        return (MeFragNew) page.get().getCurrentFragment();
    }

    /**
     * The click handler is driven by id alone, so a bare View with that id stands in for the
     * entry.
     */
    private View entry(MeFragNew me, int id) {
        View view = new View(me.requireActivity());
        view.setId(id);
        return view;
    }

    private String opened(MeFragNew me, int id) {
        // Each call pops one queued start, so every entry passed here must start exactly one
        // activity.
        me.onClick(entry(me, id));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mePageStopsAtTheToggleColourAndItsEntriesOpenTheirScreens() {
        MeFragNew me = openMePage();
        assertEquals(FeedBackActivity.class.getName(), opened(me, R.id.app_mime_tab_feed_back));
        assertEquals(ComplainReportActivity.class.getName(), opened(me, R.id.app_mime_tab_tousu));
        assertEquals(AboutUsActivity.class.getName(), opened(me, R.id.voice_mime_tab_about_us));
        assertEquals(SettingActivity.class.getName(), opened(me, R.id.voice_mime_tab_setting));
        assertEquals(HelpActivity.class.getName(), opened(me, R.id.app_mime_tab_help));

        // The score and ad-recommend entries both throw from inside their dialogs' constructors.
        Throwable stop = HiddenStringStop.of(() -> me.onClick(entry(me, R.id.voice_mime_tab_score)));
        assertTrue(passes(stop, "app.download.core.ScoreGuideDialog", "<init>"));
        stop = HiddenStringStop.of(() -> me.onClick(entry(me, R.id.voice_mime_tab_ad_recommend)));
        assertTrue(passes(stop, "app.download.core.CommonTipsDialog", "<init>"));
    }

    @Test
    public void accountEntryActsForASignedInUserOnlyAndTheRecommendToggleIsKept() {
        MeFragNew me = openMePage();
        // With no user, the account entry does nothing; with a user set, it shows one toast and
        // starts nothing.
        me.onClick(entry(me, R.id.me_frag_login_view));
        assertEquals(0, ShadowToast.shownToastCount());
        SdkGlobals.Holder.INSTANCE.userInfo = new UserInfo();
        me.onClick(entry(me, R.id.me_frag_login_view));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());

        // the toggle's choice, read back as onResume reads it
        assertTrue(MeFragNew.RecommendToggleListener.INSTANCE.onToggle(false));
        assertFalse((Boolean) PreferenceStore.Holder.INSTANCE.get(AppInitializer.Holder.INSTANCE.application,
                SettingsStore.getInstance().prefKey, StringHelper.getString(""), true));
    }

    // the VIP row's outlined title: drawn in its fill colour where the padded layout puts it
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void outlinedTitleIsDrawnInsideItsPadding() {
        StrokeTextView title = new StrokeTextView(app);
        title.setText("WWW");
        title.setTextColor(Color.BLUE);
        // The 100 px left padding sets where the text must begin.
        title.setPadding(100, 0, 0, 0);
        // UNSPECIFIED specs let the view size itself to its padded text.
        title.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        title.layout(0, 0, title.getMeasuredWidth(), title.getMeasuredHeight());
        Bitmap drawn = Bitmap.createBitmap(title.getWidth(), title.getHeight(), Bitmap.Config.ARGB_8888);
        title.draw(new Canvas(drawn));
        // Columns below 90 lie wholly inside the 100 px padding, so any non-transparent pixel
        // there counts as ink drawn left of it; at least one exactly blue pixel shows the fill was
        // drawn in the text colour.
        int inkLeftOfPadding = 0, blue = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                if (x < 90 && Color.alpha(pixel) > 0) inkLeftOfPadding++;
                if (pixel == Color.BLUE) blue++;
            }
        }
        assertEquals(0, inkLeftOfPadding);
        assertTrue(blue > 0);
    }
}
