package app.download.core;

public interface OaidCallback {
}
