/*
 * Holds the route path for the picture-reading activity, built from a module prefix, plus three
 * integer codes.
 */
package com.zaltabex.module_route;

public class ModulePictureReadRoute {
    private static final String PREFIX = "/module_picture_read/route/";

    public static final String ACTIVITY_PICTURE_READ = PREFIX + "ACTIVITY_PICTURE_READ";

    public static final int HOT_TOPIC = 1;
    public static final int LATEST_PICTURE_BOOK = 2;
    public static final int READING_ABILITY = 3;

}
