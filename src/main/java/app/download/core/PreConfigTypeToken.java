/*
 * Gson TypeToken subclass that captures CorePreConfigRootModel as the target type for
 * deserialization.
 */
package app.download.core;

import com.galbenex.bean.CorePreConfigRootModel;
import com.google.gson.reflect.TypeToken;

public final class PreConfigTypeToken extends TypeToken<CorePreConfigRootModel> {
}
