package com.zaltabex.libbasecoreui.viewmodel.data;

/** A status code a view model reports to its screen besides loading (e.g. 2 = logged out). */
public class OtherCodeData {
    private final int code;

    public OtherCodeData(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
