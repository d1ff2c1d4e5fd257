/*
 * Callback contract with one hook taking a GlideException and another taking a Resource and its
 * DataSource.
 */
package app.download.core;

import com.bumptech.glide.load.engine.GlideException;

public interface TaskCallback3 {
    void notifyStart(GlideException task);

    void notifyFailure(Resource<?> resource, DataSource dataSource);
}
