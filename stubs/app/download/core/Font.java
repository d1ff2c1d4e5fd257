// Stand-in for the animation library's font entry: family, name, style and ascent of a font the animation uses.
package app.download.core;

public class Font {
    public final String family;
    public final String name;
    public final String style;
    public final float ascent;

    public Font(String family, String name, String style, float ascent) {
        this.family = family;
        this.name = name;
        this.style = style;
        this.ascent = ascent;
    }
}
