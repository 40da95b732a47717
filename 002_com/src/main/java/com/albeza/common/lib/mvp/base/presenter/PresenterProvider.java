/*
 * Builds a screen's presenters by reflection and sets them into its fields. of reads the class
 * annotations and creates each named class with its no-argument constructor. inject then walks the
 * host's class chain and sets every marked field to the first created presenter that fits the
 * field's type. PresenterDelegate iterates the kept list, and getPresenter indexes it.
 */
package com.albeza.common.lib.mvp.base.presenter;

import com.albeza.common.lib.mvp.presenter.annotation.CreatePresenter;
import com.albeza.common.lib.mvp.presenter.annotation.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.annotation.PresenterVariable;
import com.albeza.common.lib.mvp.presenter.annotation.RequiresPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates the presenters a screen names with {@link RequiresPresenter} or {@link CreatePresenter}
 * (in that order) and sets them into the screen's fields marked {@link InjectPresenter} or
 * {@link PresenterVariable}, each by the field's type.
 */
public class PresenterProvider {

    private final List<BasePresenter> presenters = new ArrayList<>();

    private PresenterProvider() {
    }

    public static PresenterProvider of(Object host) {
        PresenterProvider provider = new PresenterProvider();
        List<Class<? extends BasePresenter>> classes = new ArrayList<>();
        // Both annotations are @Inherited, so a screen subclass picks up the presenters its
        // superclass names.
        RequiresPresenter requires = host.getClass().getAnnotation(RequiresPresenter.class);
        if (requires != null) {
            Collections.addAll(classes, requires.value());
        }
        CreatePresenter create = host.getClass().getAnnotation(CreatePresenter.class);
        if (create != null) {
            // value entries come before presenter entries. With @CreatePresenter(value = A.class,
            // presenter = B.class) the list is A then B, after any @RequiresPresenter classes.
            Collections.addAll(classes, create.value());
            Collections.addAll(classes, create.presenter());
        }
        for (Class<? extends BasePresenter> c : classes) {
            try {
                // Each class needs an accessible no-argument constructor; any failure to create
                // one stops screen setup, and the class name goes in the message.
                provider.presenters.add(c.newInstance());
            } catch (Exception e) {
                throw new RuntimeException("Cannot create presenter " + c.getName(), e);
            }
        }
        provider.inject(host);
        return provider;
    }

    private void inject(Object host) {
        // Superclasses are walked too, because getDeclaredFields returns only one class's own
        // fields, private ones included.
        for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectPresenter.class)
                        && !field.isAnnotationPresent(PresenterVariable.class)) {
                    continue;
                }
                // Matching uses isInstance, so a field typed as a common supertype of two named
                // presenters gets whichever comes first in the list.
                BasePresenter presenter = find(field.getType());
                if (presenter == null) {
                    throw new IllegalStateException(field.getType().getName()
                            + " is not named by @RequiresPresenter/@CreatePresenter of " + host.getClass().getName());
                }
                try {
                    field.setAccessible(true);
                    field.set(host, presenter);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private BasePresenter find(Class<?> type) {
        for (BasePresenter p : presenters) {
            if (type.isInstance(p)) {
                return p;
            }
        }
        return null;
    }

    /** The presenter at this position of the annotation's list. */
    @SuppressWarnings("unchecked")
    public <P extends BasePresenter> P getPresenter(int index) {
        return (P) presenters.get(index);
    }

    public List<BasePresenter> getPresenters() {
        return presenters;
    }
}
