package com.albeza.common.lib.view._tab.listener;

import com.squareup.otto.Bus;

/**
 * The app-wide Otto bus: screens post events (e.g. {@link RecordEvent} from the record filters)
 * and registered pages receive them in their @Subscribe methods.
 */
public class AppBus extends Bus {

    private static final AppBus INSTANCE = new AppBus();

    public static AppBus getInstance() {
        return INSTANCE;
    }
}
