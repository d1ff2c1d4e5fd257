// Stand-in for the ad SDK's action-handler annotation: the handler's instance scope.
package com.bytedance.sdk.component.flow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestType {
    String scope() default "";
}
