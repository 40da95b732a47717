package com.albeza.common.lib.view.viewbyid;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Finds views by id name: each still empty View field of the screen gets the view whose id has
 * the field's name (e.g. a field {@code viewPager} gets R.id.viewPager), when the layout has one.
 */
public class InjectUtils {

    private static final InjectUtils INSTANCE = new InjectUtils();

    public static InjectUtils getInstance() {
        return INSTANCE;
    }

    public void inject(Activity activity) {
        String pkg = activity.getPackageName();
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                int id = activity.getResources().getIdentifier(field.getName(), "id", pkg);
                if (id == 0) {
                    continue;
                }
                View view = activity.findViewById(id);
                if (view == null || !field.getType().isInstance(view)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(activity) == null) {
                        field.set(activity, view);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
