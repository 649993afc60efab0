/*
 * Holds a single route path string made by appending a name to the prefix.
 */
package com.zaltabex.module_route;

public class YdTranslateModule {
    private static final String PREFIX = "/YdTranslate/route/";

    public static final String TRANS_INDEX_PAGE = PREFIX + "TRANS_INDEX_PAGE";

}
