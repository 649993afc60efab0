package com.sy.module_permission_center_hmy;

public final class R {
    private R() {

    }

    public static final class mipmap {
        public static final int icon_shape_permission_white = 0x7f10012f;
        public static final int module_permission_icon_fh = 0x7f100178;
        public static final int module_permission_icon_shutdown_01 = 0x7f10017a;
        public static final int module_permission_ic_storage = 0x7f100177;
        public static final int module_permission_ic_location = 0x7f100176;
        public static final int module_permission_icon_line = 0x7f100179;


        private mipmap() {
        }
    }

    public static final class id {
        public static final int groupUserInfo  = 0x7f0a0343;

        public static final int imageView  = 0x7f0a035f;

        public static final int myActionBar  = 0x7f0a0717;

        public static final int rclAgreement  = 0x7f0a07c9;

        public static final int rclInfoList = 0x7f0a07cc;

        public static final int rclPermissionManager = 0x7f0a07cd;

        public static final int rclPrivacyManager = 0x7f0a07ce;

        public static final int rclUserInfo = 0x7f0a07cf;

        public static final int rvThirdManifest = 0x7f0a0812;

        public static final int stRecommend = 0x7f0a0878;

        public static final int textView = 0x7f0a08ae;

        public static final int textView2 = 0x7f0a08b3;

        public static final int tvAgreementTitle = 0x7f0a0902;

        public static final int tvCancel = 0x7f0a0909;

        public static final int tvCompanyEmail = 0x7f0a0911;

        public static final int tvConfirm = 0x7f0a0912;

        public static final int tvContent = 0x7f0a0913;

        public static final int tvDescribe = 0x7f0a0920;

        public static final int tvDeviceInfo = 0x7f0a0922;

        public static final int tvEmptyTip = 0x7f0a0928;

        public static final int tvGoSetting = 0x7f0a093a;

        public static final int tvName = 0x7f0a094c;

        public static final int tvPermissionManagerTitle = 0x7f0a095f;

        public static final int tvSaveInfo = 0x7f0a096f;

        public static final int tvSwitch = 0x7f0a0990;

        public static final int tvTip = 0x7f0a0993;

        public static final int tvTitle = 0x7f0a0996;

        public static final int tvUsePermissionInfo = 0x7f0a099c;

        public static final int tvUserInfo = 0x7f0a099e;

        public static final int tvUserInfoTitle = 0x7f0a099f;

        public static final int viewLine1 = 0x7f0a0ec1;

        public static final int viewLine2 = 0x7f0a0ec2;

        public static final int viewLine3 = 0x7f0a0ec3;

        public static final int viewLine4 = 0x7f0a0ec4;


        private id() {
        }
    }

    public static final class layout {
        public static final int module_permission_activity_collection_info_list = 0x7f0d06db;

        public static final int module_permission_activity_collection_list = 0x7f0d06dc;

        public static final int module_permission_activity_manager = 0x7f0d06dd;

        public static final int module_permission_activity_personalad = 0x7f0d06de;

        public static final int module_permission_activity_setting = 0x7f0d06df;

        public static final int module_permission_activity_third_manifest = 0x7f0d06e0;

        public static final int module_permission_activity_userinfo = 0x7f0d06e1;

        public static final int module_permission_dialog_comon_tip = 0x7f0d06e2;

        public static final int module_permission_dialog_permission_tip = 0x7f0d06e3;

        public static final int module_permission_item_manager = 0x7f0d06e4;

        public static final int module_permission_item_setting = 0x7f0d06e5;

        public static final int module_permission_item_third_manifest = 0x7f0d06e6;

        public static final int module_permission_item_userinfo = 0x7f0d06e7;


        private layout() {
        }
    }

    public static final class drawable {
        public static final int module_permission_icon_next = 0x7f0806fe;

        public static final int module_permission_shape_border = 0x7f0806ff;

        public static final int module_permission_shape_round4 = 0x7f080700;

        public static final int module_permission_shape_round8 = 0x7f080701;

        public static final int module_permission_shape_roundlrt6 = 0x7f080702;

        public static final int module_permission_shape_userinfo_recycler_bg = 0x7f080703;

        public static final int module_permission_thumb = 0x7f080704;

        public static final int module_permission_track = 0x7f080705;


        private drawable() {
        }
    }

    public static final class color {
        public static final int act_user_info_bg_color = 0x7f06001e;

        public static final int act_user_info_recycler_bg_color = 0x7f06001f;

        public static final int act_user_info_text_color = 0x7f060020;
        public static final int privacy_permission_dialog_bg_color = 0x7f06036d;

        public static final int privacy_permission_dialog_text_color = 0x7f06036e;

        public static final int privacy_permission_dialog_text_content_color = 0x7f06036f;

        public static final int privacy_setting_bg_color = 0x7f060370;

        public static final int privacy_setting_bottom_bg_color = 0x7f060371;

        public static final int privacy_setting_bottom_context_color = 0x7f060372;

        public static final int privacy_setting_bottom_text_color = 0x7f060373;

        public static final int privacy_setting_text_color = 0x7f060374;

        public static final int privacy_setting_title_color = 0x7f060375;

        public static final int privacy_setting_viewLine_color = 0x7f060376;


        private color() {
        }
    }

    public static final class style {
        public static final int BaseAppTheme = 0x7f150124;
        public static final int BaseFullScreenTheme = 0x7f15012d;
        public static final int StyleBaseDialog = 0x7f1501eb;
        public static final int StyleBaseTranslucentDialog = 0x7f1501ec;

        public static final int StyleBaseTranslucentPassClickDialog = 0x7f1501ed;

        public static final int TranslucentAppTheme = 0x7f15034b;


        private style() {
        }
    }
}
