/*
 * Declares a reflective callable element, built on KAnnotatedElement, that can be invoked with
 * positional arguments or with an argument map. It also exposes its return type, type parameters,
 * parameters, modifier flags and visibility.
 */
package app.download.core;

import java.util.List;
import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * {@code ReflectCallable} 是反射函数接口。
 *
 * @param <R> 返回值类型
 *
 * @description 反射函数接口。
 */
public interface ReflectCallable<R> extends KAnnotatedElement {
    R call(@NotNull Object... args);

    /**
     * Takes arguments as a map instead of positional order, as the alternative to call.
     */
    R callBy(@NotNull Map<Object, ? extends Object> args);

    @NotNull
    KType getReturnType();

    @NotNull
    List<Object> getTypeParameters();

    @NotNull
    List<Object> getParameters();

    public boolean isAbstract();

    public boolean isFinal();

    public boolean isOpen();

    public boolean isSuspend();

    /**
     * Marked nullable, so callers must handle a missing visibility.
     */
    @Nullable
    public KVisibility getVisibility();
}
