/*
 * Mutable settings for a row of indicator dots: count, sizes, spacing, colors, animation type and
 * current position.
 */
package app.download.core;

public class DotConfig {
    public int count;
    public float normalSize;
    public float selectedSize;
    public float spacing;
    public int normalColor;
    public int selectedColor;
    public int animationType;
    public int currentPosition;
    public float slideProgress;
    public float height;

    public float getHeight() {
        // A non-positive height falls back to half of normalSize, so a normalSize of 12 gives 6.
        return height > 0f ? height : normalSize / 2f;
    }
}
