/*
 * Holds a list of entries, each pairing an integer code with a message.
 */
package app.download.core;

import java.util.List;

/**
 * 结果列表
 */
public class ItemList {
    public List<Item> items;

    public static class Item {
        public int code;
        public String message;
    }
}
