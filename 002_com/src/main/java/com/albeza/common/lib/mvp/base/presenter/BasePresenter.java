package com.albeza.common.lib.mvp.base.presenter;

import android.content.Context;
import android.os.Bundle;

import com.albeza.common.lib.mvp.ui.view.BaseView;

/**
 * Base of the presenters: holds the attached screen as {@code view} while it is attached.
 *
 * @param <V> the screen interface the presenter talks to
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V view;
    protected Context context;

    /** Attaches the screen; from now on the presenter may call it. */
    public void attachView(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    /** Detaches the screen; later replies are dropped by the isViewAttached checks. */
    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    /** Restores what {@link #onSaveInstanceState} saved; nothing by default. */
    public void onRestoreInstanceState(Bundle savedState) {
    }

    /** Saves the presenter's state with the screen's; nothing by default. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Called once when the screen is destroyed. */
    public void onDestroy() {
    }
}
