/*
 * Keeps a window's content clear of the soft keyboard by changing bottom padding on each global
 * layout pass. The constructor picks the view to pad from the ImmersionBar host and saves its
 * original padding. attachWithMode sets the soft input mode and registers the listener once.
 * onGlobalLayout measures the keyboard, pads the view and notifies the configured listener, and
 * applyPadding restores the saved padding while attached.
 */
package app.download.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class SoftInputAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {
    public ImmersionBar host;
    public Window window;
    public View contentView;
    public View rootView;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public boolean attached;
    /**
     * Lets layout passes where the keyboard size has not changed be skipped.
     */
    public int lastKeyboardHeight;
    public View targetView;

    public SoftInputAdjuster(ImmersionBar host) {
        this.host = host;
        this.window = host.e;
        this.rootView = window.getDecorView();
        FrameLayout frameLayout = rootView.findViewById(android.R.id.content);
        if (host.j) {
            if (host.b_3 != null) {
                contentView = host.b_3.getView();
            } else if (host.c != null) {
                contentView = host.c.getView();
            }
        } else {
            contentView = frameLayout.getChildAt(0);
            if (contentView != null && contentView instanceof DrawerLayout) {
                contentView = ((DrawerLayout) contentView).getChildAt(0);
            }
        }
        if (contentView != null) {
            paddingLeft = contentView.getPaddingLeft();
            paddingTop = contentView.getPaddingTop();
            paddingRight = contentView.getPaddingRight();
            paddingBottom = contentView.getPaddingBottom();
        }
        // When no content view was found the content frame itself is padded, and the host's v, w,
        // x and y then serve as its padding.
        targetView = contentView != null ? contentView : frameLayout;
    }

    public void applyPadding() {
        if (!attached) {
            return;
        }
        if (contentView != null) {
            targetView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            targetView.setPadding(host.v, host.w, host.x, host.y);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (host == null) {return;}
        StatusBarConfig config = host.l;
        if (config == null || !config.keyboardEnabled) {return;}
        if (host.m == null) {
            host.m = new NavBarParams(host.a);
        }
        NavBarParams params = host.m;
        int navHeight = params.isNavBarAtBottom() ? params.navBarHeight : params.navBarWidth;
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // For example, a 2000 px view whose visible frame ends at 1200 gives 800.
        int keyboardHeight = targetView.getHeight() - rect.bottom;
        if (keyboardHeight == lastKeyboardHeight) {return;}
        lastKeyboardHeight = keyboardHeight;
        boolean hasImplicitNavBar = ImmersionBar.b(window.getDecorView().findViewById(android.R.id.content));
        boolean isPopup = false;
        // Here the bar size is subtracted and the keyboard counts as shown only if the rest still
        // exceeds it: 800 minus 120 is 680, above 120, so isPopup is true.
        if (hasImplicitNavBar) {
            keyboardHeight -= navHeight;
            isPopup = keyboardHeight > navHeight;
        } else {
            if (contentView != null) {
                if (host.l.fitsWindows) {
                    keyboardHeight += host.p + params.statusBarHeight;
                }
                if (host.l.fitsLayoutOverlap) {
                    keyboardHeight += params.statusBarHeight;
                }
                int bottomPadding;
                // At or below the bar size this counts as no keyboard, and bottom padding becomes
                // 0 rather than the saved value.
                if (keyboardHeight > navHeight) {
                    isPopup = true;
                    bottomPadding = paddingBottom + keyboardHeight;
                } else {
                    isPopup = false;
                    bottomPadding = 0;
                }
                targetView.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding);
            } else {
                int bottomPadding = host.y;
                keyboardHeight -= navHeight;
                if (keyboardHeight > navHeight) {
                    bottomPadding = keyboardHeight + navHeight;
                    isPopup = true;
                }
                targetView.setPadding(host.v, host.w, host.x, bottomPadding);
            }
        }
        // Clamped so the listener never gets a negative height when a subtracted bar exceeds the
        // measured one.
        if (keyboardHeight < 0) {
            keyboardHeight = 0;
        }
        ResultCallback8 listener = host.l.keyboardListener;
        if (listener != null) {
            listener.onResult(isPopup, keyboardHeight);
        }
        if (!isPopup && host.l.barHide != HideMode.SHOW_BAR) {
            host.h();
        }
        // The nested adjuster is also restored and its height reset, so its next pass measures
        // afresh.
        if (!isPopup && host.h != null && host.h.q != null) {
            host.h.q.applyPadding();
            host.h.q.lastKeyboardHeight = 0;
        }
    }

    public void attachWithMode(int mode) {
        window.setSoftInputMode(mode);
        // Guards against registering twice, while the soft input mode is still updated on every
        // call.
        if (!attached) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            attached = true;
        }
    }
}
