package com.zaltabex.libbasecoreui.constants;

/**
 * Codes of the EventEntity events posted on EventBus. 1000 (picture book read, a literal in its
 * callers) and 1009 (Const.JUMP_TO_HOME_PAGE_2) are taken elsewhere.
 */
public class EventBusConstants {
    public static final int PAY_SUCCESS = 2001;
    public static final int PAY_ERROR = 2002;
    public static final int LOGIN_SUCCESS = 2003;
    public static final int LOGIN_OUT = 2004;
    public static final int REGISTER_SUCCESS = 2005;
    public static final int DELETE_USER = 2006;
    public static final int UPDATE_USER_INFO = 2007;
}
