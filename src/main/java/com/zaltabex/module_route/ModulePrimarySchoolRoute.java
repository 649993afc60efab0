/*
 * Holds a single route path string made by appending a name to the module prefix.
 */
package com.zaltabex.module_route;

public class ModulePrimarySchoolRoute {
    private static final String PREFIX = "/module_primary_school_fj/route/";

    public static final String ACTIVITY_MAIN = PREFIX + "ACTIVITY_MAIN";
}
