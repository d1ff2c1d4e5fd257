// Stand-in for the ad SDK's animation font asset: what the animation JSON says of a font, its glyphs and its text document.
package com.bytedance.adsdk.lottie;

import org.json.JSONArray;

import java.util.List;

public class FontData {
    public static class Glyph {
        public int index;
        public int offset;
        public int size;
        public String character;
        public String fontFamily;
        public int width;
        public String style;
        public int color;
        public String text;
    }

    public static class TextDocument {
        public static class TextColor {
            public float value;
        }

        public boolean enabled;
        public TextColor color;
    }

    public final int height;
    public final int width;
    public final String refId;
    public final String id;
    public final String family;
    public final String style;
    public final List<Glyph> glyphs;
    public final String color;
    public final int[][] range;
    public final JSONArray sources;
    public final String assetId;
    public final String fontName;
    public final TextDocument document;

    public FontData(int height, int width, String refId, String id, String family, String style, List<Glyph> glyphs,
                    String color, int[][] range, JSONArray sources, String assetId, String fontName, TextDocument document) {
        this.height = height;
        this.width = width;
        this.refId = refId;
        this.id = id;
        this.family = family;
        this.style = style;
        this.glyphs = glyphs;
        this.color = color;
        this.range = range;
        this.sources = sources;
        this.assetId = assetId;
        this.fontName = fontName;
        this.document = document;
    }

    public String getId() {
        return id;
    }
}
