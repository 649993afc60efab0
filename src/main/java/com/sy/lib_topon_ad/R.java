package com.sy.lib_topon_ad;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int download_confirm_dialog_slide_right_in = 2130772012;
        public static final int download_confirm_dialog_slide_up = 2130772013;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int ad_close = 2131231350;
        public static final int ad_logo = 2131231351;
        public static final int download_confirm_background_confirm = 2131232077;
        public static final int download_confirm_background_landscape = 2131232078;
        public static final int download_confirm_background_portrait = 2131232079;
        public static final int ic_download_confirm_close = 2131232187;

        private drawable() {
        }
    }

    public static final class id {
        public static final int download_confirm_close = 2131362484;
        public static final int download_confirm_confirm = 2131362485;
        public static final int download_confirm_content = 2131362486;
        public static final int download_confirm_holder = 2131362487;
        public static final int download_confirm_progress_bar = 2131362488;
        public static final int download_confirm_reload_button = 2131362489;
        public static final int download_confirm_root = 2131362490;
        public static final int native_ad_close = 2131363608;
        public static final int native_ad_content_image_area = 2131363610;
        public static final int native_ad_desc = 2131363611;
        public static final int native_ad_from = 2131363612;
        public static final int native_ad_image = 2131363613;
        public static final int native_ad_install_btn = 2131363614;
        public static final int native_ad_logo = 2131363615;
        public static final int native_ad_title = 2131363628;
        public static final int native_self_adlogo = 2131363639;

        private id() {
        }
    }

    public static final class layout {
        public static final int download_confirm_dialog = 2131559875;
        public static final int flow_render_view = 2131559886;

        private layout() {
        }
    }

    public static final class style {
        public static final int DownloadConfirmDialogAnimationRight = 2132083010;
        public static final int DownloadConfirmDialogAnimationUp = 2132083011;
        public static final int DownloadConfirmDialogFullScreen = 2132083012;

        private style() {
        }
    }

    public static final class xml {
        public static final int anythink_bk_gdt_file_path = 2132213760;
        public static final int anythink_bk_tt_file_path = 2132213761;

        private xml() {
        }
    }
}
