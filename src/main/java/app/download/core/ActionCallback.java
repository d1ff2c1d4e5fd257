package app.download.core;

public interface ActionCallback extends ActivityProvider {}
