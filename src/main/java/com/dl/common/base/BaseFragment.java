/*
 * Base fragment that inflates a layout chosen by the subclass once, binds its views with
 * ButterKnife, runs the subclass hooks in a fixed order, and can report page start and end to the
 * analytics agent. onCreateView caches the root view, and onViewCreated binds against that cached
 * view and creates the presenter. onDestroyView detaches the presenter and unbinds, so the next
 * onViewCreated can bind the same cached view again.
 */
package com.dl.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import app.download.core.ActivityHolder;
import app.download.core.AppInitializer;
import app.download.core.StringHelper;

public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;
    public View rootView;
    public ActivityHolder<?> presenter;

    /**
     * Set only at the end of onViewCreated to the fragment's simple class name, so it is null
     * until the first view has been created.
     */
    public String pageName;

    /**
     * Off by default; a subclass sets it to true to have onResume and onPause report the page.
     */
    public boolean statsEnabled = false;

    @Override
    public void onPause() {
        // The end event is sent only while the fragment is not hidden.
        if (statsEnabled && !isHidden()) {
            MobclickAgent.onPageEnd(pageName);
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (statsEnabled) {
            MobclickAgent.onPageStart(pageName);
        }
    }


    public Context getApplicationContext() {
        return AppInitializer.Holder.INSTANCE.getContext();
    }

    public abstract ActivityHolder<?> createPresenter();

    public void initListeners() {
    }

    public void initData() {
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // Zero means the subclass gave no layout resource, so this fails at once and appends the
        // class name to the message.
        if (layoutId == 0) {
            throw new RuntimeException(StringHelper.getString("") + getClass().getCanonicalName());
        }
        // The inflated view is kept and reused when the view is recreated
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the cached rootView, which is the same object onCreateView returned as view.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
        // The presenter is assigned after initViews and initListeners and before initData, so only
        // initData can rely on the presenter for this view.
        presenter = createPresenter();
        initData();
        pageName = this.getClass().getSimpleName();
    }
}
