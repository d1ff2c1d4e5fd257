// Stand-in for the animation library's glyph of a text layer (the composition only keeps them by key): its shapes,
// character, size, width and font.
package app.download.core;

import java.util.List;

public class FontCharacter {
    public final List<ContentFactory> shapes;
    public final char character;
    public final double size;
    public final double width;
    public final String style;
    public final String fontFamily;

    public FontCharacter(List<ContentFactory> shapes, char character, double size, double width, String style, String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }
}
