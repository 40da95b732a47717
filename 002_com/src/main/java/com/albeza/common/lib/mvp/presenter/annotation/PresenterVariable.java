package com.albeza.common.lib.mvp.presenter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a screen that receives the screen's presenter of the field's type, one of the
 * classes named by {@link RequiresPresenter} or {@link CreatePresenter}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PresenterVariable {
}
