/*
 * Turns a RenderRequest's JSON into a laid-out ElementNode tree and reports it through the
 * listener. render calls renderFromJson directly or through the scheduler. renderFromJson reads
 * the layout, data, dimension and config entries and hands them to TemplateRenderer. It then
 * attaches a name and a children array from the data to the returned root. setListener has to be
 * called before render, because success is delivered through that field.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import com.bytedance.sdk.component.adexpress.dynamic.attribute.ElementNode;
import com.bytedance.sdk.component.adexpress.dynamic.listener.RenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.image.ScheduleUtils;
import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class DynamicRenderer implements RenderCallback {

    /**
     * Used without a null check, so a missing listener throws inside renderFromJson and the outer
     * catch logs it.
     */
    public RenderListener listener;

    @Override
    public void setListener(RenderListener listener) {
        this.listener = listener;
    }

    @Override
    public void render(final RenderRequest request) {
        // Type 1 renders on the calling thread; any other value is submitted to ScheduleUtils with
        // the value 5, so the listener may be called later.
        if (request.getRenderType() == 1) {
            renderFromJson(request);
        } else {
            ScheduleUtils.submit(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    renderFromJson(request);
                }
            }, 5);
        }
    }

    private void renderFromJson(final RenderRequest request) {
        try {
            JSONObject json = request.getJson();
            String layoutJson = json.optString(StringHelper.getString(""));
            // Layout and config are reparsed from strings; a missing entry gives an empty string,
            // which new JSONObject rejects, so the listener is not called.
            JSONObject layout = new JSONObject(layoutJson);
            JSONObject data = json.optJSONObject(StringHelper.getString(""));
            JSONObject dim = json.optJSONObject(StringHelper.getString(""));
            JSONObject config = new JSONObject(json.optString(StringHelper.getString("")));

            TemplateRenderer parser = new TemplateRenderer(layout, data, dim, config);
            double width = request.getWidth();
            int height = request.getOrientation();
            double density = data.optDouble(StringHelper.getString(""));
            String deviceInfo = data.optString(StringHelper.getString(""));
            ElementNode root = parser.render(width, height, density, deviceInfo, request);

            // Failures while naming are swallowed so the root is still delivered; a null root from
            // render also lands here, and the listener then receives null.
            try {
                JSONObject childrenJson = new JSONObject(data.optString(StringHelper.getString("")));
                root.setName(childrenJson.optString(StringHelper.getString("")));
                root.setChildrenJson(childrenJson.optJSONArray(StringHelper.getString("")));
            } catch (Throwable t) {
            }

            listener.onRenderSuccess(root);
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }
}
