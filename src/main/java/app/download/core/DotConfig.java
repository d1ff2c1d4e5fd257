package app.download.core;

/**
 * 指示器的样式与当前状态: 点数、常态/选中尺寸与颜色、间距、动画类型, 以及当前位置和滑动进度
 */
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
    /** 点的高度, 未设置 (0) 时取常态尺寸的一半 */
    public float height;

    public float getHeight() {
        return height > 0f ? height : normalSize / 2f;
    }
}
