package com.albeza.common.lib.mvp.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.R;
import com.albeza.common.lib.view._tab.listener.AppBus;

/**
 * Base of the pages hosted inside a screen (record tabs, nPOS mine): binds the views with
 * ButterKnife before {@link #initView()}, listens on {@link AppBus} while it exists and opens
 * screens by ARouter path.
 */
public abstract class BaseMvpFragment extends BaseFragment {

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBus.getInstance().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    protected void navigateTo(String path) {
        goActivity(path, null);
    }

    protected void navigateTo(String path, Bundle bundle) {
        goActivity(path, bundle);
    }

    protected void navigateWithBundle(String path, Bundle bundle) {
        goActivity(path, bundle);
    }

    /** Opens the screen for a result; the hosting screen receives it and hands it back to the page. */
    protected void navigateForResult(String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle)
                .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                .navigation(getActivity(), requestCode);
    }
}
