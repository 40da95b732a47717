/*
 * Passes each lifecycle step of a screen to every presenter its PresenterProvider created, in the
 * provider's list order. The screen calls attach and restoreState when it is created and saveState
 * when it saves. When it goes away it calls detach before destroy.
 */
package com.albeza.common.lib.mvp.base.presenter;

import android.content.Context;
import android.os.Bundle;

import com.albeza.common.lib.mvp.ui.view.BaseView;

/**
 * Runs the lifecycle of a screen's presenters: attach, state restore/save, detach and destroy.
 */
public class PresenterDelegate {

    private final PresenterProvider provider;

    public PresenterDelegate(PresenterProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public void attach(BaseView view, Context context) {
        for (BasePresenter p : provider.getPresenters()) {
            p.attachView(view, context);
        }
    }

    public void restoreState(Bundle savedState) {
        // A first creation has no saved Bundle, so presenters see restore calls only when there is
        // real state.
        if (savedState == null) {
            return;
        }
        for (BasePresenter p : provider.getPresenters()) {
            p.onRestoreInstanceState(savedState);
        }
    }

    public void saveState(Bundle outState) {
        for (BasePresenter p : provider.getPresenters()) {
            p.onSaveInstanceState(outState);
        }
    }

    public void detach() {
        for (BasePresenter p : provider.getPresenters()) {
            p.detachView();
        }
    }

    public void destroy() {
        for (BasePresenter p : provider.getPresenters()) {
            p.onDestroy();
        }
    }
}
