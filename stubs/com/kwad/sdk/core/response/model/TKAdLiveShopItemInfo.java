// Stand-in for the ad SDK's model TKAdLiveShopItemInfo: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TKAdLiveShopItemInfo extends JsonParsable {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
