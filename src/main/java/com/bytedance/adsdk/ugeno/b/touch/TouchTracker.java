/*
 * Keeps copies of one touch sequence in window coordinates so that it can be sent again to the
 * root view when a gesture is not accepted. recordEvent starts a fresh list on each down and
 * stores offset copies. replayEvents posts the copies to the root view after 300 ms. For each one
 * it records a key built from down time and pointer id, then recycles it. isDispatched matches
 * those keys so that TouchGesture ignores its own replays instead of handling them again.
 */
package com.bytedance.adsdk.ugeno.b.touch;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.bytedance.adsdk.ugeno.view.BaseWidget;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class TouchTracker {
    public String touchKey = StringHelper.getString("");
    /**
     * Holds its own copies made with MotionEvent.obtain; they are recycled during replay and the
     * list is cleared afterwards.
     */
    public List<MotionEvent> events = new ArrayList<>();
    /**
     * Synchronized set of replay keys; this class adds entries and never removes them.
     */
    public Set<String> dispatchedKeys = Collections.synchronizedSet(new HashSet<>());

    // Re-dispatches the recorded events to the root view and remembers their keys.
    public void replayEvents(BaseWidget config) {
        if (events.isEmpty() ||
                dispatchedKeys == null ||
                config == null ||
                config.getView() == null ||
                config.getView().getRootView() == null) {
            return;
        }
        View targetView = config.getView().getRootView();
        events.size();
        // The list is read when the delayed runnable runs, so events recorded on the main thread
        // before then are replayed in the same pass.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                for (MotionEvent event : events) {
                    if (event != null) {
                        int index = event.getActionIndex();
                        int id = event.getPointerId(index);
                        long downTime = event.getDownTime();
                        String eventId = UiStringHelper.appendDecodedIntAndBuild("", new StringBuilder().append(downTime), id);
                        dispatchedKeys.add(eventId);
                        targetView.dispatchTouchEvent(event);
                        event.recycle();
                    }
                }
                events.clear();
            }
        }, 300);
    }

    public void recordEvent(BaseWidget config, MotionEvent event) {
        if (config == null || event == null || events == null) {
            return;
        }
        touchKey = StringHelper.getString("") + config.getName();
        View view = config.getView();
        int[] location = new int[2];
        view.getLocationInWindow(location);

        int currentX = location[0];
        int currentY = location[1];

        // Action 0 is MotionEvent.ACTION_DOWN, so each new gesture discards the previous sequence.
        if (event.getAction() == 0) {
            events.clear();
        }
        MotionEvent copy = MotionEvent.obtain(event);
        // Offsetting by the view's position in the window turns coordinates local to the view into
        // coordinates for the root view, which is where replay dispatches them.
        copy.offsetLocation(currentX, currentY);
        events.add(copy);
    }

    // True for events that this tracker has re-dispatched itself.
    public boolean isDispatched(MotionEvent event) {
        if (event == null || dispatchedKeys == null) {
            return false;
        }
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        long downTime = event.getDownTime();
        String eventId = UiStringHelper.appendDecodedIntAndBuild("", new StringBuilder().append(downTime), id);
        return dispatchedKeys.contains(eventId);
    }
}
