/*
 * Explores the app from its launcher intent, screen by screen, saving each one's drawing and view
 * tree under numbered file names. After the splash it follows at most six queued activity starts.
 * Where a screen stops, it runs the step the program would take next: the splash's bootstrap, taps
 * through the guide pictures, or adding the home fragment. The count field numbers every saved
 * file, and screen keeps the controller of the activity opened last, which showHome continues
 * through its lifecycle.
 */
package com.dl.leidian.loud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.dl.leidian.loud.speaker.ui.act.MainActivity;
import com.dl.leidian.loud.speaker.ui.act.SplashActivity;
import com.dl.leidian.loud.speaker.ui.act.VoiceVipGuideActivity;
import com.dl.leidian.loud.speaker.ui.frag.HomeFragment;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Opens the app from its launcher as a user would and writes a PNG and the view tree (with ids) of each
 * screen it reaches into target/screens; where a screen stops at a hidden string, the stop is written
 * beside it and the start goes on as the program joins the next step. Runs only when asked:
 * mvn test -Dtest=StartApp -Dstart=true -DfailIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The path is relative to the working directory; count gives each saved screen the next
     * number, so the file names sort in the order the screens were visited.
     */
    private final File out = new File("target/screens");
    private int count;
    private ActivityController<? extends Activity> screen;

    @Test
    public void start() throws Exception {
        // An assumption skips the test, rather than failing it, unless the system property start
        // is true.
        Assume.assumeTrue(Boolean.getBoolean("start"));
        out.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = open(SplashActivity.class, launcher);
        // An empty start queue after setup means the splash never reached its own next screen.
        if (shadowOf(activity).getNextStartedActivity() == null && activity instanceof SplashActivity) {
            // the splash stopped at a hidden string: go on as its config callback does
            SplashActivity.bootstrap((SplashActivity) activity, 2000L);
            // Idling up to ten seconds of simulated time lets the 2000 ms delay handed to
            // bootstrap run out and its start be posted.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        }
        // At most six hops, so screens that start each other in a loop cannot keep the run going
        // forever.
        for (int step = 0; step < 6; step++) {
            // The newest dialog is saved before moving on, since it may belong to the screen just
            // opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity instanceof VoiceVipGuideActivity) {
                // the guide stopped at a hidden colour: go on through its pictures, as a user taps them
                for (int i = 0; i < VoiceVipGuideActivity.guideImages.length && next == null; i++) {
                    ((VoiceVipGuideActivity) activity).playGuideBg.performClick();
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
            // The loop stops on an empty queue or on an intent without a component, because
            // Class.forName needs a class name.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // asSubclass throws ClassCastException if the named class is not an Activity.
            activity = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        if (activity instanceof MainActivity && ((MainActivity) activity).getHomeFragment() == null) {
            // the main screen stopped at a hidden string: go on to its home page as the end of its initWidgets does
            showHome((MainActivity) activity);
        }
    }

    /**
     * Setup stopped partway, so the home fragment is added by hand and the stored controller is
     * moved through the rest of its lifecycle; any failure is recorded, and the screen is still
     * saved.
     */
    private void showHome(MainActivity main) throws Exception {
        HomeFragment home = new HomeFragment();
        main.setHomeFragment(home);
        try {
            main.getSupportFragmentManager().beginTransaction().add(R.id.ld_act_main_page_container, home)
                    .show(home).commitAllowingStateLoss();
            // screen holds the controller of the MainActivity opened last, so these lifecycle
            // steps continue from where its setup stopped.
            screen.start().postCreate(null).resume().visible();
            ShadowLooper.idleMainLooper();
        } catch (Throwable stop) {
            stopped(HomeFragment.class, stop);
        }
        save(HomeFragment.class.getSimpleName(), main.getWindow().getDecorView());
    }

    /** Opens a screen as the system does and saves what it shows; where it stops, saves the stop too. */
    private Activity open(Class<? extends Activity> type, Intent intent) throws Exception {
        screen = Robolectric.buildActivity(type, intent);
        try {
            screen.setup();
            ShadowLooper.idleMainLooper();
        } catch (Throwable stop) {
            // Throwable is caught, so errors as well as exceptions are recorded and exploring goes
            // on; get() below still returns the partly created activity.
            stopped(type, stop);
        }
        Activity activity = screen.get();
        save(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private void stopped(Class<?> type, Throwable stop) throws Exception {
        StringWriter trace = new StringWriter();
        stop.printStackTrace(new PrintWriter(trace));
        // It uses count + 1 because save has not yet taken the next number; for example, at count
        // 2 this writes 03-SplashActivity-stopped.txt beside 03-SplashActivity.png.
        write(String.format("%02d-%s-stopped.txt", count + 1, type.getSimpleName()), trace.toString());
    }

    private void save(String name, View root) throws Exception {
        // EXACTLY specs at a fixed 1080x1920 lay every root out at the same size, whatever the
        // window's state.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // count is raised before formatting, so the first saved screen is 01.
        String prefix = String.format("%02d-%s", ++count, name);
        try (FileOutputStream png = new FileOutputStream(new File(out, prefix + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder tree = new StringBuilder();
        describe(root, 0, tree);
        write(prefix + ".txt", tree.toString());
    }

    /**
     * Writes the tree depth first, one line per view: two spaces per level, the class name, the
     * id's resource name when there is one, the laid-out size, and "hidden" when the view is not
     * VISIBLE.
     */
    private static void describe(View view, int depth, StringBuilder tree) {
        for (int i = 0; i < depth; i++) {
            tree.append("  ");
        }
        tree.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            String id;
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                id = Integer.toHexString(view.getId());
            }
            tree.append(" id=").append(id);
        }
        tree.append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append(view.getVisibility() == View.VISIBLE ? "" : " hidden").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, tree);
            }
        }
    }

    private void write(String name, String text) throws Exception {
        Files.write(new File(out, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
