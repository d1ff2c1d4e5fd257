/*
 * Contract for a config entry that exposes its Tag data and options, replaces options and loads
 * itself.
 */
package app.download.core;

public abstract class ConfigEntry {

    public abstract Tag getData();

    public abstract ConfigCenter.Options getOptions();

    public abstract void update(ConfigCenter.Options options);

    public abstract void load();
}
