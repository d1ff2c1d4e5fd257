/*
 * Holds an enabled flag as a nullable Boolean, and a text value.
 */
package app.download.core;

public class ConfigHolder {


    public Boolean enabled;
    public String text;


}
