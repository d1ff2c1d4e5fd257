/*
 * Gson type token that captures CoreConfigRootModel so generic JSON can be deserialized into it.
 */
package app.download.core;

import com.galbenex.bean.CoreConfigRootModel;
import com.google.gson.reflect.TypeToken;

public final class ConfigTypeToken extends TypeToken<CoreConfigRootModel> {
}
