package app.download.core;

/**
 * One config of the ConfigCenter: its data, and how it is fetched and kept fresh.
 */
public abstract class ConfigEntry {

    public abstract Tag getData();

    public abstract ConfigCenter.Options getOptions();

    public abstract void update(ConfigCenter.Options options);

    public abstract void load();
}
