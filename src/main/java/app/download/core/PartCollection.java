/*
 * Mutable list of items, each holding a number and a tag.
 */
package app.download.core;

import java.util.ArrayList;
import java.util.List;

public class PartCollection {
    public List<Item> items = new ArrayList<>();

    public static class Item {
        public int number;
        public String tag;
    }
}
