package app.download.core;

public class EmptyMarker {}
