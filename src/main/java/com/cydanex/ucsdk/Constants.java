/*
 * Shared static settings: an app name, a numeric game id and an API key, all public and
 * reassignable.
 */
package com.cydanex.ucsdk;

public class Constants {

    public static String AppName = "疯狂小野人";
    public static int gameId = 0;
    public static String apiKey =
            "YOUR_API_KEY";


}
