package com.ralretec.lysq.game.aligames;

/**
 * Ad SDK ids. Fields are static but not final, so any code may reassign them.
 */
public class AdConfig {

    public static String appId = "YOUR_APP_ID";
    public static String welcomeId = "YOUR_WELCOME_ID";
    public static String bannerPosId = "YOUR_BANNER_POS_ID";
    public static String insertPosId = "YOUR_INSERT_POS_ID";
    public static String videoPosId = "YOUR_VIDEO_POS_ID";
}
