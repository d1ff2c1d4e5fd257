/*
 * Holds two string keys, each computed once by StringHelper.getString when the class loads.
 */
package app.download.core;

public class ConstantStrings implements Marker5{
    public static final String KEY_PRIMARY = StringHelper.getString("");
    public static final String KEY_SECONDARY= StringHelper.getString("");

}
