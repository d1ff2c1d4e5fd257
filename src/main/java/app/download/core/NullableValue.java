/*
 * ActivityHolder for a BaseView; it adds nothing beyond the inherited constructor.
 */
package app.download.core;

public final class NullableValue extends ActivityHolder<BaseView> {
    public NullableValue(BaseView view) {
        super(view);
    }
}
