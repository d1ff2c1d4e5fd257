// Stand-in for the ad SDK's model AdSceneInfo: fields its parsers read and write
package com.kwad.sdk.g.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class AdSceneInfo extends JsonParsable {
    public String sceneId;
    public List<ApkPackageInfo> apkPackageList;
}
