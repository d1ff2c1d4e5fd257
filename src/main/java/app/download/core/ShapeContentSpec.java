/*
 * Holds a named, possibly hidden shape item with a count and shape data, and creates its drawable
 * content as a ShapeFillContent bound to a LottieDrawable and draw context.
 */
package app.download.core;

import com.airbnb.lottie.LottieDrawable;

public class ShapeContentSpec implements ContentFactory {
    public final String name;
    public final int count;
    public final ShapeRange shapeData;
    public final boolean hidden;

    public ShapeContentSpec(String name, int count, ShapeRange shapeData, boolean hidden) {
        this.name = name;
        this.count = count;
        this.shapeData = shapeData;
        this.hidden = hidden;
    }

    @Override
    public Content createContent(LottieDrawable drawable, DrawContext shapeContent) {
        return new ShapeFillContent(drawable, shapeContent, this);
    }

    @Override
    public String toString() {
        // The text is built from a looked-up prefix, then the name with a looked-up tail, then the
        // count and a closing brace.
        StringBuilder builder = new StringBuilder();
        builder.append(StringHelper.getString(""));
        UiStringHelper.appendDecodedTwoStrings(builder, name, "");
        return UiStringHelper.appendCharAndBuild(builder, count, '}');
    }

}
