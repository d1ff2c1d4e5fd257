/*
 * Receives a ConfigData result, and when the result and its data are present, stores data.name in
 * the static AdTask.settingName and in a string preference through the owner's context. Errors are
 * ignored.
 */
package app.download.core;

/**
 * 设置结果监听器
 *
 * @description 收到设置结果后保存设置名称
 */
public class UpdateListener implements ResultListener2 {
    public final AdTask owner;

    public UpdateListener(AdTask target) {
        owner = target;
    }

    @Override
    public void onResult(ConfigData result) {
        // Logs for every result, including a null one, before the checks below.
        SdkHelper.logErrorIfEnabled(StringHelper.getString(""), StringHelper.getString(""));

        if (result != null) {
            ConfigData.Settings2 setting = result.data;
            if (setting != null) {
                String name = setting.name;
                AdTask.settingName = name;
                DeviceInfo2.putStringPref(owner.context, StringHelper.getString(""), name);
            }
        }
    }

    @Override
    public void onError(int error2, String msg) {

    }
}
