package com.sy.module_ad_switch_manager;

public final class R {

  private R() {
  }

  public static final class drawable {
    public static final int adsm_icon_close = 0x7f080279;
    public static final int lib_ad_tool_ic_cancel = 0x7f0806db;
    public static final int shape_btn_gradient1 = 0x7f08077f;
    public static final int shape_btn_gradient2 = 0x7f080780;
    public static final int shape_popup_dialog_bg = 0x7f08079a;

    private drawable() {
    }
  }

  public static final class id {
    public static final int constraintLayout = 0x7f0a027c;
    public static final int container = 0x7f0a0280;
    public static final int ivClose = 0x7f0a039a;
    public static final int tvAd = 0x7f0a0901;
    public static final int tvCancel = 0x7f0a0909;
    public static final int tvTitle = 0x7f0a0996;
    public static final int tvVip = 0x7f0a09a7;

    private id() {
    }
  }

  public static final class layout {
    public static final int dialog_incentive_mode_tip = 0x7f0d05ad;
    public static final int dialog_popup_config = 0x7f0d05b5;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int adsm_bg_tc = 0x7f100016;

    private mipmap() {
    }
  }

  public static final class style {
    public static final int StylePopupDialog = 0x7f1501ee;

    private style() {
    }
  }
}
