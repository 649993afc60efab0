package com.zaltabex.libbasecoreui.feedback;

/** Reporting (举报) content: the feedback form with the report type. */
public class ReportFeedbackActivity extends ThreeFeedbackActivity {
    /** Feedback type of reports. */
    public static final int TYPE_REPORT = 100;

    @Override
    protected int feedbackType() {
        return TYPE_REPORT;
    }
}
