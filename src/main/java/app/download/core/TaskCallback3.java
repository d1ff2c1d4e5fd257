package app.download.core;

public interface TaskCallback3 {
    void notifyStart(LoadError task);

    void notifyFailure(Resource2<?> resource, DataSource dataSource);
}
