package com.zenvatro.module_play_video;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 2131099716;

    public static final int purple_200 = 2131100537;

    public static final int purple_500 = 2131100538;

    public static final int purple_700 = 2131100539;

    public static final int teal_200 = 2131100558;

    public static final int teal_700 = 2131100559;

    public static final int text_1 = 2131100560;

    public static final int white = 2131100667;
  }

  public static final class drawable {
    private drawable() {}

    public static final int video_icon_back = 2131232885;
  }

  public static final class id {
    private id() {}

    public static final int ivCollection = 2131362716;

    public static final int iv_video_face = 2131362790;

    public static final int layout_top = 2131363466;

    public static final int playerViewContainer = 2131363725;

    public static final int rvSelectView = 2131363857;

    public static final int tvRecommend = 2131364201;

    public static final int tvSeeCount = 2131364210;

    public static final int tvSelectTips = 2131364214;

    public static final int tvVideoName = 2131364261;

    public static final int tv_title = 2131365511;

    public static final int tv_view = 2131365514;

    public static final int videoListView = 2131365556;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_video_list_play = 2131558480;

    public static final int exo_player_control_view = 2131559880;

    public static final int item_video_select_position_layout_one = 2131559944;

    public static final int item_video_select_position_layout_three = 2131559945;

    public static final int item_video_select_position_layout_two = 2131559946;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_kclb_jy3 = 2131755057;

    public static final int icon_collection_01 = 2131755240;

    public static final int icon_jr_kclb_jy1 = 2131755275;

    public static final int icon_lll = 2131755283;

    public static final int img_slt_1 = 2131755360;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2132017341;

    public static final int hello_blank_fragment = 2132018004;
  }

  public static final class style {
    private style() {}

    public static final int Theme_ModuleDev = 2132083415;
  }
}
