// Stand-in for the animation library's gradient colour data: stop positions and their colours.
package app.download.core;

public class ShapeData {
    public final float[] floatValues;
    public final int[] intValues;

    public ShapeData(float[] floatValues, int[] intValues) {
        this.floatValues = floatValues;
        this.intValues = intValues;
    }
}
