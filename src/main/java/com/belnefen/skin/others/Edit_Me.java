package com.belnefen.skin.others;

/**
 * The owner's settings.
 */
public class Edit_Me {
    // Address of the remote JSON feed (config, house ads and the lists).
    public static String file_Link = "https://example.com/skin/feed.json";
    // Seconds that the house ad counts down before its close button shows.
    public static int house_ads_loading = 5;
    // ConstantFile.trueeValue turns the launcher's snow on.
    public static String animation_snow = ConstantFile.trueeValue;
}
