/*
 * Base activity that fixes the setup order for subclasses. onCreate sets the content view from
 * getLayoutId, then calls initView, initData, createPresenter and initListener in that order.
 * onDestroy detaches the presenter and dismisses the shared loading dialog. On API 26 only, a
 * reflective step runs before super.onCreate and may set the activity's screenOrientation to -1.
 */
package app.download.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseActivity2<T extends BasePresenter<?>> extends Activity {
    @Nullable
    public T presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @NotNull
    public Context getApplicationContext() {
        // Returns the process-wide context from AppContextHolder instead of the activity's own; if
        // the holder is unset, this throws rather than returning null.
        Context context = AppContextHolder.context;
        if (context == null) KotlinChecks.throwUninitializedProperty(StringHelper.getString(""));
        return context;
    }

    @NotNull
    public final Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.getWindow().setSoftInputMode(3);
        TypedArray attributes;
        // The reflective step loads a styleable int array from a class named by a helper string,
        // passes its styled attributes to a static ActivityInfo method, and writes -1 into the
        // activity's ActivityInfo only if that method returns true. Any failure is printed and
        // creation continues.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                boolean resetOrientation = false;
                Class holderClass = Class.forName(StringHelper.getString(""));
                Field field = holderClass.getField(StringHelper.getString(""));
                int[] attrsArray = (int[]) field.get((Object) null);
                attributes = this.obtainStyledAttributes(attrsArray);
                Method method = ActivityInfo.class.getMethod(StringHelper.getString(""), TypedArray.class);
                method.setAccessible(true);
                Object result = method.invoke((Object) null, attributes);
                resetOrientation = ((Boolean) result).booleanValue();
                method.setAccessible(false);
                if (resetOrientation) {
                    Field infoField = Activity.class.getDeclaredField(StringHelper.getString(""));
                    infoField.setAccessible(true);
                    ActivityInfo activityInfo = (ActivityInfo) infoField.get(this);
                    activityInfo.screenOrientation = -1;
                    infoField.setAccessible(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onCreate(savedInstanceState);
        int layoutId = this.getLayoutId();
        // A layout id of 0 is treated as a subclass error and throws with the class name. An id of
        // -1 calls setContentView with a null view, and any other value is used as a layout
        // resource.
        if (layoutId == 0) {
            String message = StringHelper.getString("");
            Class type = this.getClass();
            throw new RuntimeException(message + type.getCanonicalName());
        } else {
            if (layoutId != -1) {
                this.setContentView(layoutId);
            } else {
                this.setContentView((View) null);
            }

            // The presenter is still null during initView and initData, because createPresenter
            // runs after them; only initListener can rely on it.
            this.initView();
            this.initData();
            this.presenter = this.createPresenter();
            this.initListener();
            this.getClass().getSimpleName();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may be null if createPresenter returned null or onCreate threw before
        // assigning it.
        if (this.presenter != null) {
            this.presenter.detach();
        }

       LoadingDialogHelper.Holder.INSTANCE.dismiss();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public abstract T createPresenter();

    /**
     * Shows the shared loading dialog for this activity, passes enabled through and uses an empty
     * message.
     */
    public final void showLoading(boolean enabled) {
        LoadingDialogHelper.Holder.INSTANCE.show(this.getActivity(), enabled, "");
    }

    /**
     * Dismisses the shared loading dialog, as the last step of onDestroy also does.
     */
    public final void releaseComponents() {
        LoadingDialogHelper.Holder.INSTANCE.dismiss();
    }
}
