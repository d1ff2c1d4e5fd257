/*
 * Abstract base that holds a list of items and a selection listener; subclasses create the view
 * for each position and item.
 */
package app.download.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;

public abstract class SelectionModel<T> {

    public SelectionListener listener;

    @Deprecated
    public HashSet<Integer> selectedIndexes = new HashSet<>();

    public List<T> items;

    public SelectionModel(List<T> items) {
        this.items = items;
    }

    public abstract View getView(ViewGroup parent, int position, T item);

    public interface SelectionListener {

    }
}
