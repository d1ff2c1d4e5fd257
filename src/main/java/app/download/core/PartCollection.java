package app.download.core;

import java.util.ArrayList;
import java.util.List;

/** The parts of a multipart upload, each with its number and the tag the server gave it; sent when the parts are joined. */
public class PartCollection {
    public List<Item> items = new ArrayList<>();

    public static class Item {
        public int number;
        public String tag;
    }
}
