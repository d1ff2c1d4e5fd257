// Stand-in for the animation library's glyph of a text layer (the composition only keeps them by key).
package app.download.core;

public class FontCharacter {
}
