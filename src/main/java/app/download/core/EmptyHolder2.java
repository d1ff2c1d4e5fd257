package app.download.core;

/** The file service a RequestContext opens thumbnail files through (its default provider). */
public class EmptyHolder2 {
}
