package app.download.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the resume handlers; a new registry starts with a single RetryDelayChecker.
 */
public class ResumeHandlerRegistry {

    public List<ResumeHandler> handlers;

    public static volatile ResumeHandlerRegistry instance;

    public ResumeHandlerRegistry() {
        handlers = new ArrayList<>();
        handlers.add(new RetryDelayChecker());
    }
}
