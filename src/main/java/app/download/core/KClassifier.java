package app.download.core;

import java.lang.annotation.Annotation;
import java.util.List;

/** A class as the language's reflection sees it. */
public interface KClassifier<T> {
    List<Annotation> getAnnotations();
}
