package app.download.core;

/**
 * A resume check that runs even when the other resume checks are switched off
 */
public interface PriorityResumeHandler extends ResumeHandler {
}
