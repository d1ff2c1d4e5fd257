package app.download.core;

/** One row that the id provider's content provider answers with (AdInstallChecker.readRow): a value, a status code and a time. */
public class ProviderRow {
    public String value;
    public int code;
    public long time;

    public ProviderRow(String value, int code) {
        this.value = value;
        this.code = code;
    }
}
