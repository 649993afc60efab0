/*
 * Collects a feedback text and an optional contact and posts them as a form, with the app id and a
 * numeric type, to cms/feedback on the app's host. start passes the type as an intent extra,
 * feedbackType reads it back, and subclasses can override feedbackType instead. commit checks the
 * text, shows the loading dialog, sends the request asynchronously and returns to the main thread
 * to hide the dialog and report the outcome.
 */
package com.zaltabex.libbasecoreui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Feedback of one type: the user's text and an optional contact, posted as a form to
 * cms/feedback on the app's host.
 */
public class ThreeFeedbackActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "type";

    /**
     * type ends up in the feedback_type field; the launched class is always ThreeFeedbackActivity,
     * never a subclass.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ThreeFeedbackActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    private EditText etContent;
    private EditText etContact;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_feedback);
        etContent = findViewById(R.id.etFeedbackContent);
        etContact = findViewById(R.id.etFeedbackContact);
        findViewById(R.id.ivFeedbackBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnFeedbackCommit).setOnClickListener(v -> commit());
    }

    /** The feedback type sent with the text. */
    protected int feedbackType() {
        // 0 when the activity was started without the extra.
        return getIntent().getIntExtra(EXTRA_TYPE, 0);
    }

    private void commit() {
        // The text is trimmed first, so text of only spaces counts as empty and nothing is sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写反馈内容");
            return;
        }
        // contact is sent even when empty, as an empty string after trimming.
        FormBody body = new FormBody.Builder()
                .add("app_id", AppConfigInfo.APPLICATION_ID)
                .add("feedback_type", String.valueOf(feedbackType()))
                .add("content", content)
                .add("contact", etContact.getText().toString().trim())
                .build();
        Request request = new Request.Builder().url(AppConfigInfo.getUrl() + "cms/feedback").post(body).build();
        showLoadingDialog();
        // OkHttp calls these callbacks on its own worker thread, so every view and dialog change
        // is posted back with runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    showToast("提交失败，请检查网络后重试");
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the success flag is needed on the main thread, so it is read and the
                // response closed here on the worker thread; the body is never read.
                boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(() -> {
                    hideLoadingDialog();
                    if (ok) {
                        showToast("提交成功，感谢您的反馈");
                        // Only success closes the screen; on failure the typed text stays for
                        // another try.
                        finish();
                    } else {
                        showToast("提交失败，请稍后重试");
                    }
                });
            }
        });
    }
}
