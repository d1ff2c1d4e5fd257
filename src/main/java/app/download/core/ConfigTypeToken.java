package app.download.core;

import com.galbenex.bean.CoreConfigRootModel;
import com.google.gson.reflect.TypeToken;

/** The stored core config's type, for gson (AppConfigLoader). */
public final class ConfigTypeToken extends TypeToken<CoreConfigRootModel> {
}
