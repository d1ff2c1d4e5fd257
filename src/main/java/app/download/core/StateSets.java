package app.download.core;

/**
 * 视图状态集合常量
 */
public class StateSets {

    /**
     * 对应空状态集合
     */
    public final static int EMPTY_STATE[] = new int[]{};
    /**
     * 对应正常状态集合
     */
    public final static int ENABLED_STATE[] = new int[]{android.R.attr.state_enabled};

    /**
     * 对应不可用状态集合
     */
    public final static int DISABLED_STATE[] = new int[]{-android.R.attr.state_enabled};
    /**
     * 对应选中且可用状态集合
     */
    public final static int SELECTED_ENABLED[] = new int[]{android.R.attr.state_selected, android.R.attr.state_enabled};
    /**
     * 对应按下且可用状态集合
     */
    public final static int PRESSED_ENABLED[] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
}
