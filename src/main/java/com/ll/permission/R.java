package com.ll.permission;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int icon_calendar = 2131232212;

        public static final int icon_camera = 2131232213;

        public static final int icon_microphone = 2131232216;

        public static final int icon_orientation = 2131232218;

        public static final int icon_photoalbum = 2131232219;

        public static final int icon_sensor = 2131232221;

        public static final int icon_store = 2131232223;

        public static final int icon_telephone = 2131232224;

        public static final int dialog_bg = 2131232075;

        public static final int dialog_bg_dark = 2131232076;

        public static final int icon_shutdown_01 = 2131232222;

        public static final int shape_confirm_btn_bgs = 2131232648;

        public static final int shape_icon_bg = 2131232658;

        public static final int shape_cancel_btn_bg = 2131232642;

        public static final int shape_confirm_btn_bg = 2131232647;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_permission_after = 2131559857;

        public static final int dialog_permission_preview = 2131559858;

        public static final int dialog_permission_request_tip = 2131559859;

    }

    public static final class id {
        private id() {
        }

        public static final int dialogRoot = 2131362470;

        public static final int ivClose = 2131362714;

        public static final int ivIcon = 2131362730;

        public static final int rlContent = 2131363827;

        public static final int tvCancel = 2131364105;

        public static final int tvConfirm = 2131364114;

        public static final int tvContent = 2131364115;

        public static final int tvTitle = 2131364246;

        public static final int tvTop = 2131364247;
    }

    public static final class style {
        private style() {
        }

        public static final int StyleBaseDialog = 2132083179;
    }

    public static final class color {
        private color() {
        }

        public static final int dialog_bg_color = 2131099790;

        public static final int dialog_cancel_color = 2131099791;

        public static final int dialog_title_color = 2131099794;
    }
}
