/*
 * Runtime-retained field annotation that marks source data on an item or its superclass to be read
 * as a String; value defaults to 0.
 */
package com.jalnonor.charitypharmacy.utils.newUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将Item或其父类中的来源数据注解成{@link String}
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface OnTextData {

    int value() default 0;

}
