/*
 * Shows the app's name and version, and its ICP record when one is configured, as centered lines
 * of a single TextView built in code with no layout resource.
 */
package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

/** About the app: its name, version and ICP record. */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        String about = AppUtils.getAppName() + "\n版本 " + AppUtils.getAppVersionName();
        // The ICP line is added only when AppConfigInfo.ICP is non-empty; e.g. version 1.0 with no
        // ICP gives two lines, the name and then "版本 1.0".
        if (!AppConfigInfo.ICP.isEmpty()) about += "\n" + AppConfigInfo.ICP;
        text.setText(about);
        setContentView(text);
    }
}
