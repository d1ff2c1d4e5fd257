/*
 * Orders DetailItem objects by their label parsed as an integer, smallest first. A null or
 * non-numeric label throws NumberFormatException, and any other object type throws
 * ClassCastException.
 */
package app.download.core;

import java.util.Comparator;

public class PriorityComparator implements Comparator {

    /**
     * The loader argument is ignored.
     */
    public PriorityComparator(DownloadTask2 loader) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        TaskInfoModel.DetailItem item1 = (TaskInfoModel.DetailItem) o1;
        TaskInfoModel.DetailItem item2 = (TaskInfoModel.DetailItem) o2;
        int p1, p2;
        p1 = Integer.valueOf(item1.label);
        p2 = Integer.valueOf(item2.label);
        // Example: labels 10 and 9 give 1, so 9 sorts before 10, unlike a plain string comparison.
        return p1 > p2 ? 1 : (p1 < p2 ? -1 : 0);
    }
}
