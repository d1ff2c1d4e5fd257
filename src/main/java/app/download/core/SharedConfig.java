/*
 * Lazy singleton: Holder is initialized on the first getInstance call, and the JVM runs that class
 * initialization only once, even when calls come in concurrently.
 */
package app.download.core;

public class SharedConfig {
    static {
        StringHelper.getString("");
        StringHelper.getString("");
    }

     public static class Holder {
        public static final SharedConfig INSTANCE = new SharedConfig((SharedConfigBuilder) null);
     }
    public SharedConfig(SharedConfigBuilder builder){

     }

    public static SharedConfig getInstance(){
       return Holder.INSTANCE;
    }
}
