/*
 * Groups ad models by material type code (15 and 16 count as video, 17 and 18 as end-card) and
 * turns them into UpieOptions and load callbacks. createOptionsBuilder is the shared base: it
 * fills the URL and size, then adds cover, video and duration data depending on the type.
 * createVideoOptions and createPlayOptions write a marker into an extra JSON object before
 * building. Other helpers decide whether a video panel may show, detect an orientation mismatch,
 * toggle a display attribute on a component-tree node, and swap an ImageView for an UpieImageView
 * in its parent on the main thread.
 */
package com.bytedance.sdk.openadsdk.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.adsdk.ugeno.node.ComponentTree;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.MaterialModelHelper;
import com.bytedance.sdk.openadsdk.core.model.VideoPanelChecker;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.ImageInfo;
import com.bytedance.sdk.openadsdk.core.settings2.MaterialInfo;
import com.bytedance.sdk.openadsdk.core.stats.MaterialEventReporter;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.UGenVideoOrImgPanelView;
import com.bytedance.sdk.openadsdk.device.MainThreadExecutor;
import com.bytedance.sdk.openadsdk.upie.UpieOptions;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieLoadListener;
import com.bykv.vk.openvk.component.video.api.media.PlayStats;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ViewMaterialUtils {

    /**
     * The type checks are null-safe: a null model is never of any type.
     */
    public static boolean isMaterialType17(AdModel model) {
        return model != null && model.getMaterialType() == 17;
    }
    public static boolean isMaterialType16(AdModel model) {
        return model != null && model.getMaterialType() == 16;
    }

    public static boolean isEndCardMaterial(AdModel model) {
        return isMaterialType17(model) || isMaterialType18(model);
    }

    /**
     * Calls createOptionsBuilder, which dereferences the model without a null check, so the model
     * must be non-null. The marker is written into the caller's own ext object; a JSON failure is
     * ignored, and a null ext is passed through to setExtra.
     */
    public static UpieOptions createVideoOptions(AdModel model, JSONObject ext) {
        UpieOptions.Builder builder = createOptionsBuilder(model);

        if (ext != null) {
            try {
                ext.put(StringHelper.getString(""), StringHelper.getString(""));
            } catch (JSONException e) {
                // ignore
            }
        }
        builder.setExtra(ext);

        return builder.build();
    }

    public static void postReplaceImageView(ImageView imageView, UpieImageView upieImageView) {
        // Posted to the main thread because replacing a view changes the view hierarchy.
        MainThreadExecutor.post(new Runnable() {

            @Override
            public void run() {
                ViewMaterialUtils.replaceImageView(imageView, upieImageView);
            }
        });
    }


    public static void putMaterialType(JSONObject ext, AdModel model) {
        if (ext != null) {
            // Only types 15 to 18 are recorded; for any other type ext is left unchanged.
            if (isVideoMaterial(model) || isEndCardMaterial(model)) {
                try {
                    ext.put(StringHelper.getString(""), model.getMaterialType());
                } catch (JSONException e) {
                    LogUtils.logException(e);
                }
            }
        }
    }

    public static void applyDisplayFlag(boolean visibility, ComponentTree.TreeNode node) {
        if (node != null) {
            JSONObject jSONObject = node.getData();
            if (jSONObject != null) {
                String name = jSONObject.optString(StringHelper.getString(""));
                // Acts only on nodes whose data has the matching name field. Both the key and the
                // value written depend on visibility. applyAttribute runs even if the put failed.
                if (TextUtils.equals(StringHelper.getString(""), name)) {
                    try {
                        jSONObject.put(visibility ? StringHelper.getString("") : StringHelper.getString(""), visibility ? StringHelper.getString("") : StringHelper.getString(""));
                    } catch (JSONException e) {
                        LogUtils.logException(e);
                    }
                    node.applyAttribute(StringHelper.getString(""));
                }
            }
        }
    }

    public static boolean isVideoMaterial(AdModel model) {
        return isMaterialType15(model) || isMaterialType16(model);
    }



    public static void replaceImageView(ImageView imageView, UpieImageView upieImageView) {
        swapViewInParent(imageView, upieImageView);
    }

    public static boolean canShowVideoPanel(AdModel model) {
        // Checks run in a fixed order. A null or unsupported model is rejected first. End-card
        // types are then allowed even when the settings disable video panels, and only after that
        // do the setting and the three support checks apply.
        if (model == null || AdModel.isUnsupported(model)) {
            return false;
        }

        if (isEndCardMaterial(model)) {
            return true;
        }

        if (SdkContext.getSettings().isVideoPanelDisabled()) {
            return false;
        }

        return VideoPanelChecker.supportsVideoPanel(model) || VideoPanelChecker.supportsImagePanel(model) || UGenVideoOrImgPanelView.isSupported(model);
    }

    /**
     * Returns true when the video's orientation differs from the view's, when either one is
     * square, or when the video size is missing. A 1280x720 video in a 300-wide, 500-tall view
     * gives true. The same video in a 500x300 view fails both tests and gives false. A 500x500
     * video always satisfies one of the tests.
     */
    public static boolean isAspectRatioMismatch(AdModel model) {
        if (model != null) {
            int[] videoSize = MaterialModelHelper.getVideoSize(model);
            if (videoSize != null && videoSize.length >= 2) {
                int videoWidth = videoSize[0];
                int videoHeight = videoSize[1];
                int viewHeight = MaterialModelHelper.getViewHeight(model);
                int viewWidth = MaterialModelHelper.getViewWidth(model);

                if (videoWidth >= videoHeight && viewHeight >= viewWidth) {
                    return true;
                }
                if (videoWidth <= videoHeight && viewHeight <= viewWidth) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing if the parent is not a ViewGroup or the view is not found among its children.
     * Otherwise the new view is inserted at the old view's index, pushing the old one a slot
     * later, and the old one is then removed. The new view ends up exactly where the old one was.
     */
    public static void swapViewInParent(final ImageView view, final UpieImageView view2) {
        ViewParent viewParent = view.getParent();
        final ViewGroup viewGroup;

        if (viewParent instanceof ViewGroup) {
            viewGroup = (ViewGroup) viewParent;
        } else {
            return;
        }

        int index = -1;
        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (view == child) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            ViewGroup.LayoutParams layoutParams;
            if (viewGroup instanceof FrameLayout) {
                // The size is the old view's current laid-out width and height, which are 0 if
                // layout has not happened yet. The new view is centred in FrameLayout,
                // RelativeLayout and LinearLayout parents, and plain params are used for any other
                // parent.
                layoutParams = new FrameLayout.LayoutParams(view.getWidth(), view.getHeight());
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
            } else if (viewGroup instanceof RelativeLayout) {
                layoutParams = new RelativeLayout.LayoutParams(view.getWidth(), view.getHeight());
                ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
            } else if (viewGroup instanceof LinearLayout) {
                layoutParams = new LinearLayout.LayoutParams(view.getWidth(), view.getHeight());
                ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
            } else {
                layoutParams = new ViewGroup.LayoutParams(view.getWidth(), view.getHeight());
            }
            viewGroup.addView(view2, index, layoutParams);
            viewGroup.removeView(view);
        }
    }

    public static boolean isMaterialType15(AdModel model) {
        return model != null && model.getMaterialType() == 15;
    }

    /**
     * The model must be non-null. If the video size is missing or has fewer than two entries, the
     * size defaults to 1280x720, and a null or empty URL becomes "". Type 15 adds the cover, the
     * play source and the duration in milliseconds, so 15 becomes 15000. End-card types add only
     * the cover, and type 16 adds neither.
     */
    public static UpieOptions.Builder createOptionsBuilder(AdModel model) {

        int[] videoSize = MaterialModelHelper.getVideoSize(model);
        String url = null;
        MaterialInfo materialMeta = model.getMaterialInfo();
        if (materialMeta != null) {
            url = materialMeta.getUrl();
        }

        UpieOptions.Builder builder = new UpieOptions.Builder()
                .setUrl(TextUtils.isEmpty(url) ? "" : url)
                .setWidth(videoSize != null && videoSize.length >= 2 ? videoSize[0] : 1280)
                .setHeight(videoSize != null && videoSize.length >= 2 ? videoSize[1] : 720);
        if (isMaterialType15(model)) {
            PlayStats playStats = MaterialModelHelper.getPlayStats(model);
            builder.setCoverUrl(getFirstCoverUrl(model))
                    .setVideoUrl(playStats == null ? "" : playStats.getSource())
                    .setDuration((long) MaterialModelHelper.getVideoDuration(model) * 1000L);
        }
        if (isEndCardMaterial(model)) {
            builder.setCoverUrl(getFirstCoverUrl(model));
        }
        return builder;
    }

    public static String getFirstCoverUrl(AdModel model) {
        // Returns the first image's URL. A null model, a null list or an empty list gives null.
        if (model != null) {
            List<ImageInfo> nd = model.getImages();
            if (nd != null && nd.size() > 0) {
                ImageInfo materialImage = nd.get(0);
                return materialImage.getUrl();
            }
        }
        return null;
    }

    public static boolean isMaterialType18(AdModel model) {
        return model != null && model.getMaterialType() == 18;
    }

    public static UpieLoadListener createLottieCallback(final AdModel model) {
        // Returns null for a null model, so callers must handle a missing listener. Load failures
        // and successes are forwarded to MaterialEventReporter with the captured model.
        if (model == null) {
            return null;
        }
        return new UpieLoadListener() {
            @Override
            public void onLoadFailed(int errorCode, String errorMessage) {
                MaterialEventReporter.getInstance().reportLoadFailed(model, errorCode, errorMessage);
            }

            @Override
            public void onLoadSuccess(Map<String, Object> customData) {
                // Reads one entry from the load result; if the key is absent, null is reported.
                Object value = customData.get(StringHelper.getString(""));
                MaterialEventReporter.getInstance().reportLoadSuccess(model, value);
            }
        };
    }

    public static UpieOptions createPlayOptions(AdModel model) {
        // Video and end-card models get full options, with the marker put into the object returned
        // by getExtraObject. Any other model, including null, gets options carrying only the first
        // cover URL.
        if (isEndCardMaterial(model) || isVideoMaterial(model)) {
            UpieOptions.Builder builder = createOptionsBuilder(model);

            JSONObject ext = model.getExtraObject();
            if (ext != null) {
                try {
                    ext.put(StringHelper.getString(""), StringHelper.getString(""));
                } catch (JSONException e) {
                    // ignore
                }
            }
            builder.setExtra(ext);

            return builder.build();
        }
        return new UpieOptions.Builder().setCoverUrl(getFirstCoverUrl(model)).build();
    }
    // Members that callers use and this piece lacks: plain values.
    public static boolean isSupported(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    public static boolean isUpieTemplate(com.bytedance.sdk.openadsdk.core.settings2.AdModel p0) { return false; }
    // (end of added members)
}
