/*
 * Holds the settings of one fill shape: its name, visibility, fill type, optional color and
 * opacity factories, and an even-odd flag. It turns them into a FillContent bound to a drawable
 * and a layer.
 */
package app.download.core;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Fills a path.
 */
public class ShapeFill implements ContentFactory {
    public final boolean hidden;
    @Nullable
    public final IntegerKeyframeAnimationFactory color;
    @Nullable
    public final IntegerPageListFactory opacity;
    public final Path.FillType fillType;
    public final String name;
    public final boolean evenOdd;

    public ShapeFill(String name, boolean hidden, Path.FillType fillType,
                     @Nullable IntegerKeyframeAnimationFactory color, @Nullable IntegerPageListFactory opacity, boolean evenOdd) {
        this.name = name;
        this.hidden = hidden;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.evenOdd = evenOdd;
    }


    @Override
    public Content createContent(LottieDrawable lottieDrawable, DrawContext layer) {
        return new FillContent(lottieDrawable, layer, this);
    }

    @Override
    public String toString() {
        // Only the hidden flag appears in the text, after the prefix from StringHelper and closed
        // by a brace.
        StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.getString(""));
        sb.append(hidden);
        sb.append('}');
        return sb.toString();
    }
}
