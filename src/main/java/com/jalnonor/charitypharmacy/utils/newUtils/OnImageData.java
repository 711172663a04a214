/*
 * Runtime-retained field annotation that marks a field whose URL is shown in an ImageView; value
 * defaults to 0.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将View中的Url注解成{@link android.widget.ImageView}
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface OnImageData {

    int value() default 0;

}
