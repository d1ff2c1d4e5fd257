/*
 * A ColorImageView subclass that overrides decodeSource to turn a source name into a resource
 * string. The name is matched in two steps, hash then equals, to one of five indices, and each
 * index picks a value that is passed through StringHelper.getString.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.text;

import android.content.Context;

import com.bytedance.adsdk.ugeno.widget.tint.ColorImageView;

import app.download.core.StringHelper;

public class TextComponent extends ColorImageView {

    public TextComponent(Context context) {
        super(context);
    }


    /**
     * source must be non-null, because its hashCode is taken first; equals confirms the name,
     * since hashes can collide.
     */
    @Override
    public String decodeSource(String source) {
        int index;
        switch (source.hashCode()) {
            case -282781070:
                index = source.equals(StringHelper.getString("")) ? 4 : -1;
                break;
            case 3015911:
                index = source.equals(StringHelper.getString("")) ? 1 : -1;
                break;
            case 3327403:
                index = source.equals(StringHelper.getString("")) ? 0 : -1;
                break;
            case 94756344:
                index = source.equals(StringHelper.getString("")) ? 2 : -1;
                break;
            case 104264043:
                index = source.equals(StringHelper.getString("")) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }
        String replaceVallue;
        // Only a matched index reaches StringHelper.getString; an unmatched name returns the
        // default-branch literal directly.
        switch (index) {
            case 0:
                replaceVallue = "";
                break;
            case 1:
                replaceVallue = "";
                break;
            case 2:
                replaceVallue = "";
                break;
            case 3:
                replaceVallue = "";
                break;
            case 4:
                replaceVallue = "";
                break;
            default:
                return "";
        }
        return StringHelper.getString(replaceVallue);
    }
}
