package app.download.core;

public interface Labeled {
    String getLabel();
}
