/*
 * Routes parameter bundles that arrive as a SparseArray to a LiveAdLoader. dispatch wraps the
 * array in a PluginValueSet, reads an event code from a reserved key and branches on it. Code 0
 * resolves a named action, which may return a value. Codes 2 and 3 become onStatusChanged calls,
 * and code 1 reports a stats event. Most action handlers read a string map from index 1 and catch
 * their own exceptions, so a bad payload is logged instead of thrown to the caller. The only state
 * is the final handler reference, which every branch calls into.
 */
package com.bytedance.sdk.openadsdk.core.live.bridge;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.AdSlotConfigUtils;
import com.bytedance.sdk.openadsdk.core.live.EventReporter;
import com.bytedance.sdk.openadsdk.core.live.ad.LiveAdLoader;
import com.bytedance.sdk.openadsdk.core.stats.StatsEvent.StatsEventBuilder;
import com.bytedance.sdk.openadsdk.stats.chain.JsonCallback;

import java.util.Map;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.ValueSetBuilder;

public class BridgeDispatcher implements Function {
    /**
     * Set once in the constructor; every branch and action handler forwards its result to this
     * loader.
     */
    public final LiveAdLoader handler;

    public BridgeDispatcher(LiveAdLoader handler) {
        this.handler = handler;
    }

    @Override
    public Object apply(Object obj) {
        // The cast is unchecked, so an argument that is not a SparseArray throws
        // ClassCastException here instead of returning null.
        return dispatch((SparseArray) obj);
    }

    /**
     * Only code 0 can return a non-null value; every other code returns null after its side
     * effects. A null bundle returns before any value set is built.
     */
    public Object dispatch(SparseArray<Object> params) {
        if (params == null) {
            return null;
        }

        PluginValueSet set = new ValueSetBuilder(params).build();
        // The concrete type is needed for the typed intValue, booleanValue and stringValue
        // readers; a different PluginValueSet implementation would fail this cast.
        ValueSetBuilder.ValueSetImpl values = (ValueSetBuilder.ValueSetImpl) set;
        // The event code is stored under a reserved key
        int eventCode = values.intValue(-99999987);

        // An unknown event code matches no case and falls through to return null without calling
        // the handler.
        switch (eventCode) {
            case 0:
                return handleAction(set);

            case 1:
                boolean hasLogs = values.booleanValue(0);
                String title = values.stringValue(1);
                String message = values.stringValue(2);
                // The map may be null; sendEvent skips the copy step in that case.
                Map<String, String> extra = values.objectValue(3, Map.class);
                sendEvent(hasLogs, title, message, extra);
                break;

            case 2:
                int httpCode = values.intValue(0);
                String body = values.stringValue(1);
                // readFlag returns false if the map at index 2 is missing, lacks the key or holds
                // anything other than "true".
                boolean stopRetry = readFlag(set, 2);
                handler.onStatusChanged(httpCode, body, stopRetry);
                break;

            case 3:
                int sdkCode = values.intValue(0);
                String message2 = values.stringValue(1);
                // Unlike code 2, the dispose flag for this code is read from index 4.
                boolean disposeNow = readFlag(set, 4);

                // Only 1000 and 1001 are acted on; 1000 maps to state 5 with no message, 1001 to
                // state -2 with the message. Any other code does nothing. For 1000 the status
                // change comes before onStop, and onStop runs only when disposeNow is false.
                if (1000 == sdkCode) {
                    handler.onStatusChanged(5, null, disposeNow);
                    if (!disposeNow) {
                        handler.onStop();
                    }
                } else if (1001 == sdkCode) {
                    handler.onStatusChanged(-2, message2, disposeNow);
                }
                break;
        }
        return null;
    }

    /**
     * A null map returns quietly. There is no try block here, so an exception from reportClick
     * reaches the caller of dispatch.
     */
    private void updateConfig(PluginValueSet values) {
        Map<String, String> extra = values.objectValue(1, Map.class);
        if (extra == null) {
            return;
        }

        handler.reportClick(extra);
    }

    /**
     * The map is passed on even when null; any exception is logged and not rethrown.
     */
    private void handleDelete(PluginValueSet values) {
        try {
            Map<String, String> extra = values.objectValue(1, Map.class);
            handler.sendEvent(extra);
        } catch (Exception ex) {
            LogUtils.error(StringHelper.getString(""), ex);
        }
    }

    private void handleSave(PluginValueSet values) {
        try {
            Map<String, String> data = values.objectValue(1, Map.class);
            handler.handleCallback(data);
        } catch (Exception ex) {
            LogUtils.error(StringHelper.getString(""), ex);
        }
    }

    /**
     * Only indices 0 and 1 produce a return value; the other actions run for their side effects
     * and return null, as do an empty action and an unknown one.
     */
    private Object handleAction(PluginValueSet values) {
        String action = values.stringValue(0);

        if (TextUtils.isEmpty(action)) {
            return null;
        }

        // Map the action name to the index of its handler
        int index;
        // The hash narrows the candidates and equals confirms the match, because different strings
        // can share a hash; a failed equals gives -1, which the second switch treats as unknown.
        switch (action.hashCode()) {
            case -1828730287:
                index = action.equals(StringHelper.getString("")) ? 5 : -1;
                break;
            case -955478604:
                index = action.equals(StringHelper.getString("")) ? 0 : -1;
                break;
            case -366799433:
                index = action.equals(StringHelper.getString("")) ? 4 : -1;
                break;
            case 862273347:
                index = action.equals(StringHelper.getString("")) ? 6 : -1;
                break;
            case 1186389324:
                index = action.equals(StringHelper.getString("")) ? 1 : -1;
                break;
            case 1388496268:
                index = action.equals(StringHelper.getString("")) ? 2 : -1;
                break;
            case 1979487267:
                index = action.equals(StringHelper.getString("")) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }

        switch (index) {
            case 0:
                return queryVersion(values);

            case 1:
                // Returns the constant boxed as an Integer without reading the payload.
                return 7012;

            case 2:
                handleReport(values);
                break;

            case 3:
                updateConfig(values);
                break;

            case 4:
                handleSave(values);
                break;

            case 5:
                handleDelete(values);
                break;

            case 6:
                handleStatus(values);
                break;

            default:
                break;
        }
        return null;
    }

    /**
     * Reads one key from the map at the given index. String.valueOf lets a non-String value, such
     * as a Boolean, be parsed by its text. parseBoolean is true only for "true", ignoring case. A
     * missing map, a missing key or any thrown error all give false.
     */
    private boolean readFlag(PluginValueSet values, int index) {
        try {
            Map<String, String> extra = values.objectValue(index, Map.class);
            if (extra == null || !extra.containsKey(StringHelper.getString(""))) {
                return false;
            }
            return Boolean.parseBoolean(String.valueOf(extra.get(StringHelper.getString(""))));
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * The version string decides where the code comes from. With no version the result is null.
     * Otherwise the code is parsed from a map entry or taken from the first element of an array,
     * both at index 1. An empty map or array gives null.
     */
    private Integer resolveCode(PluginValueSet values) {
        String version = EventReporter.getInstance().getVersion();
        if (version == null) {
            return null;
        }

        // replaceAll treats its first argument as a regular expression, not as literal text.
        version = version.replaceAll(StringHelper.getString(""), "");
        if (!version.startsWith(StringHelper.getString(""))) {
            Map<String, String> extra = values.objectValue(1, Map.class);
            if (extra == null || extra.size() == 0) {
                return null;
            }
            // Integer.valueOf throws NumberFormatException for a missing or non-numeric entry;
            // queryVersion catches it and returns null.
            return Integer.valueOf(extra.get(StringHelper.getString("")));
        }

        Object[] args = values.arrayValue(1, Object[].class);
        if (args == null || args.length == 0) {
            return null;
        }

        // If the first element is not an Integer, the cast throws ClassCastException, which
        // queryVersion also catches.
        return (Integer) args[0];
    }

    /**
     * Any nonzero parsed value counts as valid: "3" gives true and "0" gives false. A null map or
     * a non-numeric value throws, and the error is logged, so onFinish is not called.
     */
    private void handleReport(PluginValueSet values) {
        try {
            Map<String, String> extra = values.objectValue(1, Map.class);
            int event = Integer.valueOf(extra.get(StringHelper.getString("")));
            boolean valid = event != 0;

            String details = extra.get(StringHelper.getString(""));
            handler.onFinish(valid, details);
        } catch (Exception ex) {
            LogUtils.error(StringHelper.getString(""), ex);
        }
    }

    /**
     * Always ends in exactly one onStatusChanged call with dispose set to true. The state is 2
     * only when the value parses as true. A missing value, false or an exception gives -3. On an
     * exception the status text is the exception's message.
     */
    private void handleStatus(PluginValueSet values) {
        String status;
        int state;
        try {
            Map<String, String> extra = values.objectValue(1, Map.class);
            String valid = extra.get(StringHelper.getString(""));
            if (valid == null) {
                state = -3;
                status = null;
            } else {
                boolean isValid = Boolean.parseBoolean(valid);
                state = isValid ? 2 : -3;
                // On success no status text is sent; a false value sends fixed text instead.
                status = isValid ? null : StringHelper.getString("");
            }
        } catch (Exception ex) {
            LogUtils.error(StringHelper.getString(""), ex);
            state = -3;
            status = ex.getMessage();
        }

        handler.onStatusChanged(state, status, true);
    }

    /**
     * Turns the resolved code into a default slot config and returns what SdkContext loads for it.
     * Both a missing code and any Throwable give null.
     */
    private Object queryVersion(PluginValueSet values) {
        try {
            Integer code = resolveCode(values);
            if (code == null) {
                return null;
            }
            return SdkContext.getInstance().load(AdSlotConfigUtils.createDefaultConfig(code.intValue()));
        } catch (Throwable tr) {
            LogUtils.error(StringHelper.getString(""),
                    StringHelper.getString("") + tr.getMessage());
        }
        return null;
    }

    /**
     * Copies the map into a JSON object, then fills the stats event's extra and category fields
     * and a callback from that copy.
     */
    public void sendEvent(boolean hasLogs, String title, String message, Map<String, String> extra) {
        JSONObject extraJson = new JSONObject();

        try {
            if (extra != null && !extra.isEmpty()) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (!extraJson.has(entry.getKey())) {
                        // putOpt does nothing when the key or the value is null, so null entries
                        // are dropped from the copy.
                        extraJson.putOpt(entry.getKey(), entry.getValue());
                    }
                }
            }

            new StatsEventBuilder()
                    .setLabel(title)
                    .setDomain(message)
                    .setValue(StringHelper.getString(""))
                    .setExtra(extraJson.optString(StringHelper.getString("")))
                    .setCategory(extraJson.optString(StringHelper.getString("")))
                    .report(new JsonCallback() {
                        @Override
                        public void call(JSONObject json) throws JSONException {
                            // Each field is copied into the outgoing JSON only when the copy holds
                            // a non-empty string for it; optString returns an empty string for a
                            // missing key.
                            if (!TextUtils.isEmpty(extraJson.optString(StringHelper.getString("")))) {
                                json.put(StringHelper.getString(""), extraJson.optString(StringHelper.getString("")));
                            }

                            if (!TextUtils.isEmpty(extraJson.optString(StringHelper.getString("")))) {
                                json.put(StringHelper.getString(""), extraJson.optString(StringHelper.getString("")));
                            }

                            // The default is written only if no earlier step has already set this
                            // key.
                            if (!json.has(StringHelper.getString(""))) {
                                json.putOpt(StringHelper.getString(""), StringHelper.getString(""));
                            }
                        }
                    });
        } catch (Exception ex) {
            // Any exception while building or reporting is logged; in that case the event is not
            // sent.
            LogUtils.logException(ex);
        }
    }
}
