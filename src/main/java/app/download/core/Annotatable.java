/*
 * Declares one method returning a non-null list of Annotation objects.
 */
package app.download.core;

import java.lang.annotation.Annotation;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Annotatable {
    @NotNull
    List<Annotation> getAnnotations();
}
