// Stand-in for the plug-in framework's mark on a parameter that its loader must hand over unwrapped: no loader reads it here.
package com.bytedance.pangle.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface ForbidWrapParam {
}
