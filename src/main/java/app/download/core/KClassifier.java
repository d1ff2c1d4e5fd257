/*
 * Interface parameterized by T that exposes a list of annotations.
 */
package app.download.core;

import java.lang.annotation.Annotation;
import java.util.List;

public interface KClassifier<T> {
    List<Annotation> getAnnotations();
}
