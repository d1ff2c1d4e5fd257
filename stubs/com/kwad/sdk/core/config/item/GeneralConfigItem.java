// Stand-in for the ad SDK's config entry GeneralConfigItem: carries no value until the config is fetched, which does not happen here
package com.kwad.sdk.core.config.item;

public class GeneralConfigItem {
}
