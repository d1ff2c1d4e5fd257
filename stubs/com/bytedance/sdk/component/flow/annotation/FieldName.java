// Stand-in for the ad SDK's action-handler field annotation: the parameter key a field is filled from (empty: the key made
// from the field's name).
package com.bytedance.sdk.component.flow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldName {
    String name() default "";
}
