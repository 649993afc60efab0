/*
 * Mutable holder for one feedback entry (contact, image, message text and an integer type), each
 * read and written through a plain getter and setter pair.
 */
package com.zaltabex.libbasecoreui.feedback;

public class FeedbackBean {
    private String feedback_contact;
    private String feedback_img;
    private String feedback_msg;
    /**
     * Until set, feedback_type stays 0 and the three String fields stay null.
     */
    private int feedback_type;

    public String getFeedback_contact() {
        return feedback_contact;
    }

    public String getFeedback_img() {
        return feedback_img;
    }

    public String getFeedback_msg() {
        return feedback_msg;
    }

    public int getFeedback_type() {
        return feedback_type;
    }

    public void setFeedback_contact(String feedback_contact) {
        this.feedback_contact = feedback_contact;
    }

    public void setFeedback_img(String feedback_img) {
        this.feedback_img = feedback_img;
    }

    public void setFeedback_msg(String feedback_msg) {
        this.feedback_msg = feedback_msg;
    }

    public void setFeedback_type(int feedback_type) {
        this.feedback_type = feedback_type;
    }
}
