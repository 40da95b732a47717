/*
 * Base for MVP fragments. It inflates the layout, builds presenters from the class annotations in
 * onCreate and attaches them with the context saved in onAttach. It calls initView once the view
 * exists and tears the presenters down in onDestroy. As a BaseView it offers a reused progress
 * dialog, toasts for non-empty errors, an AutoDispose scope that ends at ON_DESTROY, and ARouter
 * navigation with a slide transition.
 */
package com.albeza.common.lib.mvp.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.R;
import com.albeza.common.lib.mvp.base.presenter.PresenterDelegate;
import com.albeza.common.lib.mvp.base.presenter.PresenterProvider;
import com.albeza.common.lib.mvp.ui.view.BaseView;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.dialog.DialogHelper;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of the MVP tab pages: inflates {@link #getLayoutId()}, creates and attaches the presenters
 * named by the class annotations, runs {@link #initView()} once the view exists, and offers the
 * loading dialog, error toasts and ARouter navigation.
 */
public abstract class BaseFragment extends RxFragment implements BaseView {

    protected final String TAG = this.getClass().getSimpleName();
    protected Context mContext;
    /** Extras for the next screen the page opens. */
    protected Bundle mBundle;
    /** The same, under the name the nPOS pages use. */
    protected Bundle bundle;

    private PresenterDelegate presenterDelegate;
    private ProgressDialog progressDialog;

    /** Layout of the page. */
    public abstract int getLayoutId();

    /** Sets up the views; runs after the subclass has bound them. */
    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so this is already set when onCreate hands it to the
        // presenters.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are built here rather than in onCreateView, so there is one set per fragment
        // instance that outlives view recreation. Annotated fields are set before attach runs.
        presenterDelegate = new PresenterDelegate(PresenterProvider.of(this));
        presenterDelegate.attach(this, mContext);
        presenterDelegate.restoreState(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterDelegate.saveState(outState);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed first. Presenters are then detached, so late replies find no
        // view, and only after that does each get onDestroy.
        hideLoading();
        presenterDelegate.detach();
        presenterDelegate.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // A fragment without an activity, or one whose activity is finishing, has no window for a
        // dialog, so the call does nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The dialog is created once and reused; its text stays the loading string given when it
        // was made.
        if (progressDialog == null) {
            progressDialog = DialogHelper.getProgressDialog(getActivity(), getString(R.string.loading));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so the next showLoading builds a new dialog instead of reusing a dismissed
            // one.
            progressDialog = null;
        }
    }

    @Override
    public void showNetworkError(int statusCode, String errMsg) {
        // The status code is not used; only the message is shown.
        showError(errMsg);
    }

    @Override
    public void showError(String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            return;
        }
        ToastUtils.show(errMsg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this are disposed at the fragment's ON_DESTROY event.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /** Opens the screen of this ARouter path. */
    protected void goActivity(String path) {
        goActivity(path, null);
    }

    protected void goActivity(String path, Bundle bundle) {
        // The screen is started from the host activity with the left-slide enter and exit
        // animations.
        ARouter.getInstance().build(path).with(bundle)
                .withTransition(R.anim.eposp_push_left_in, R.anim.eposp_push_left_out)
                .navigation(getActivity());
    }

    protected void goActivityWithBundle(String path, Bundle bundle) {
        goActivity(path, bundle);
    }
}
