package app.download.core;

import com.galbenex.bean.CorePreConfigRootModel;
import com.google.gson.reflect.TypeToken;

/** The stored pre-config's type, for gson (AppConfigLoader). */
public final class PreConfigTypeToken extends TypeToken<CorePreConfigRootModel> {
}
