package app.download.core;

/** Something that stands for a Java class. */
public interface JavaClassHolder {
    Class<?> getType();
}
