/*
 * Keeps a view of type T until detach sets it to null; refresh does nothing unless isViewAttached
 * passes.
 */
package app.download.core;

import android.app.Activity;

public abstract class BasePresenter<T extends ActivityHost> {
    public T view;

    public BasePresenter(T view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void refresh() {
        if (!isViewAttached()) {
            return;
        }
        view.releaseComponents();
    }

    public boolean isViewAttached() {
        // The view is checked first so that getActivity is never called on a null view; a
        // finishing activity also counts as detached.
        return view != null && getActivity() != null && !getActivity().isFinishing();
    }

    public Activity getActivity() {
        return view.getActivity();
    }
}
