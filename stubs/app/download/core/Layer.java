// Stand-in for the animation library's layer model (the layer renderer is not rebuilt): what the layer parser reads.
package app.download.core;

import androidx.annotation.Nullable;

import java.util.List;

public class Layer {
    public enum LayerType {
        PRE_COMP, SOLID, IMAGE, NONE, SHAPE, TEXT, DEFAULT
    }

    /** How the layer mattes the one above it. */
    public enum LayerStyle {
        NONE, ADD, INVERT, LUMA, LUMA_INVERTED, UNKNOWN
    }

    public final List<ContentFactory> shapes;
    public final LottieComposition composition;
    public final String name;
    public final long layerId;
    public final LayerType layerType;
    public final long parentId;
    @Nullable public final String refId;
    public final List<Mask> masks;
    public final ShapeContent transform;
    public final int solidWidth;
    public final int solidHeight;
    public final int solidColor;
    public final float timeStretch;
    public final float startFrame;
    public final int preCompWidth;
    public final int preCompHeight;
    @Nullable public final PathKeyframes text;
    @Nullable public final KeyframeBounds textProperties;
    public final List<Keyframe<Float>> inOutKeyframes;
    public final LayerStyle matteType;
    @Nullable public final KeyframeData timeRemapping;
    public final boolean hidden;

    public Layer(List<ContentFactory> shapes, LottieComposition composition, String name, long layerId, LayerType layerType,
                 long parentId, @Nullable String refId, List<Mask> masks, ShapeContent transform, int solidWidth, int solidHeight,
                 int solidColor, float timeStretch, float startFrame, int preCompWidth, int preCompHeight,
                 @Nullable PathKeyframes text, @Nullable KeyframeBounds textProperties, List<Keyframe<Float>> inOutKeyframes,
                 LayerStyle matteType, @Nullable KeyframeData timeRemapping, boolean hidden) {
        this.shapes = shapes;
        this.composition = composition;
        this.name = name;
        this.layerId = layerId;
        this.layerType = layerType;
        this.parentId = parentId;
        this.refId = refId;
        this.masks = masks;
        this.transform = transform;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.solidColor = solidColor;
        this.timeStretch = timeStretch;
        this.startFrame = startFrame;
        this.preCompWidth = preCompWidth;
        this.preCompHeight = preCompHeight;
        this.text = text;
        this.textProperties = textProperties;
        this.inOutKeyframes = inOutKeyframes;
        this.matteType = matteType;
        this.timeRemapping = timeRemapping;
        this.hidden = hidden;
    }

    /** The layer and the layers it is parented to, each on a line after the prefix. */
    public String describe(String prefix) {
        // Only the names are written here; Lottie's layer description also lists the mask count,
        // the solid size and colour, and the shapes.
        StringBuilder sb = new StringBuilder(prefix).append(name).append("\n");
        Layer parent = composition == null || composition.layerById == null ? null : composition.layerForId(parentId);
        while (parent != null) {
            sb.append(prefix).append("\tParent: ").append(parent.name).append("\n");
            parent = composition.layerForId(parent.parentId);
        }
        return sb.toString();
    }
}
