package app.download.core;

/**
 * Marker subtype of ResumeHandler that adds no methods.
 */
public interface PriorityResumeHandler extends ResumeHandler {
}
