package app.download.core;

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

    public interface SelectionListener {

    }
}
