/*
 * Five string constants, each resolved once through StringHelper.getString when the class is first
 * initialized and never changed afterwards.
 */
package app.download.core;

public class ApiUrls {

    public static final String orderQueryUrl = StringHelper.getString("");

    public static final String VIP_QUERY_URL = StringHelper.getString("");

    public static final String ORDER_CREATE_URL = StringHelper.getString("");

    public static final String ORDER_PAY_PATH = StringHelper.getString("");

    public static final String ORDER_INFO_PATH = StringHelper.getString("");
}
