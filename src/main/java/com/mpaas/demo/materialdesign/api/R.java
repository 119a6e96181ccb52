package com.mpaas.demo.materialdesign.api;

/**
 * Exposes the resource ids of the material design module under the api package.
 */
public final class R {
    public static final class xml {

        public static final int mmd_preferences_settings = com.mpaas.demo.materialdesign.R.xml.mmd_preferences_settings;
    }

    public static final class styleable {

        public static final int[] ButtonBarContainerTheme = com.mpaas.demo.materialdesign.R.styleable.ButtonBarContainerTheme;

        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = com.mpaas.demo.materialdesign.R.styleable.ButtonBarContainerTheme_metaButtonBarButtonStyle;

        public static final int ButtonBarContainerTheme_metaButtonBarStyle = com.mpaas.demo.materialdesign.R.styleable.ButtonBarContainerTheme_metaButtonBarStyle;
    }

    public static final class style {

        public static final int MMDAppTheme = com.mpaas.demo.materialdesign.R.style.MMDAppTheme;

        public static final int MMDAppTheme_AppBarOverlay = com.mpaas.demo.materialdesign.R.style.MMDAppTheme_AppBarOverlay;

        public static final int MMDAppTheme_NoActionBar = com.mpaas.demo.materialdesign.R.style.MMDAppTheme_NoActionBar;

        public static final int MMDAppTheme_NoActionBar_StatusBar = com.mpaas.demo.materialdesign.R.style.MMDAppTheme_NoActionBar_StatusBar;

        public static final int MMDAppTheme_PopupOverlay = com.mpaas.demo.materialdesign.R.style.MMDAppTheme_PopupOverlay;

        public static final int MMDDialogFullscreen = com.mpaas.demo.materialdesign.R.style.MMDDialogFullscreen;

        public static final int MMDDialogFullscreenWithTitle = com.mpaas.demo.materialdesign.R.style.MMDDialogFullscreenWithTitle;

        public static final int MMDMMDFullscreenTheme = com.mpaas.demo.materialdesign.R.style.MMDMMDFullscreenTheme;
    }

    public static final class string {
        public static final int app_name = com.mpaas.demo.materialdesign.R.string.app_name;

        public static final int action_sign_in = com.mpaas.demo.materialdesign.R.string.action_sign_in;

        public static final int action_main_settings = com.mpaas.demo.materialdesign.R.string.action_main_settings;

        public static final int donate = com.mpaas.demo.materialdesign.R.string.donate;

        public static final int donate_title = com.mpaas.demo.materialdesign.R.string.donate_title;

        public static final int donate_title_after = com.mpaas.demo.materialdesign.R.string.donate_title_after;

        public static final int donate_low = com.mpaas.demo.materialdesign.R.string.donate_low;

        public static final int donate_high = com.mpaas.demo.materialdesign.R.string.donate_high;

        public static final int donated = com.mpaas.demo.materialdesign.R.string.donated;

        public static final int donate_exception = com.mpaas.demo.materialdesign.R.string.donate_exception;

        public static final int nav_header_text = com.mpaas.demo.materialdesign.R.string.nav_header_text;

        public static final int nav_about = com.mpaas.demo.materialdesign.R.string.nav_about;

        public static final int nav_donate = com.mpaas.demo.materialdesign.R.string.nav_donate;

        public static final int nav_recycler_view = com.mpaas.demo.materialdesign.R.string.nav_recycler_view;

        public static final int nav_scrolling = com.mpaas.demo.materialdesign.R.string.nav_scrolling;

        public static final int nav_bottom_navigation = com.mpaas.demo.materialdesign.R.string.nav_bottom_navigation;

        public static final int nav_settings = com.mpaas.demo.materialdesign.R.string.nav_settings;

        public static final int nav_fullscreen = com.mpaas.demo.materialdesign.R.string.nav_fullscreen;

        public static final int nav_my_apps = com.mpaas.demo.materialdesign.R.string.nav_my_apps;

        public static final int title_activity_settings = com.mpaas.demo.materialdesign.R.string.title_activity_settings;

        public static final int appbar_scrolling_view_behavior = com.mpaas.demo.materialdesign.R.string.appbar_scrolling_view_behavior;

        public static final int title_activity_scrolling = com.mpaas.demo.materialdesign.R.string.title_activity_scrolling;

        public static final int title_activity_fullscreen = com.mpaas.demo.materialdesign.R.string.title_activity_fullscreen;

        public static final int tv_recycler_item_1 = com.mpaas.demo.materialdesign.R.string.tv_recycler_item_1;

        public static final int tv_recycler_item_2 = com.mpaas.demo.materialdesign.R.string.tv_recycler_item_2;

        public static final int tv_recycler_item_3 = com.mpaas.demo.materialdesign.R.string.tv_recycler_item_3;

        public static final int large_text = com.mpaas.demo.materialdesign.R.string.large_text;

        public static final int title_activity_recycler_view = com.mpaas.demo.materialdesign.R.string.title_activity_recycler_view;

        public static final int item_swipe_dismissed = com.mpaas.demo.materialdesign.R.string.item_swipe_dismissed;

        public static final int item_swipe_undo = com.mpaas.demo.materialdesign.R.string.item_swipe_undo;

        public static final int activity_donate = com.mpaas.demo.materialdesign.R.string.activity_donate;

        public static final int activity_my_apps = com.mpaas.demo.materialdesign.R.string.activity_my_apps;

        public static final int navigation_drawer_open = com.mpaas.demo.materialdesign.R.string.navigation_drawer_open;

        public static final int navigation_drawer_close = com.mpaas.demo.materialdesign.R.string.navigation_drawer_close;

        public static final int title_activity_about = com.mpaas.demo.materialdesign.R.string.title_activity_about;

        public static final int about_card1_title = com.mpaas.demo.materialdesign.R.string.about_card1_title;

        public static final int about_card1_message = com.mpaas.demo.materialdesign.R.string.about_card1_message;

        public static final int about_version = com.mpaas.demo.materialdesign.R.string.about_version;

        public static final int about_card2_title = com.mpaas.demo.materialdesign.R.string.about_card2_title;

        public static final int app_designed_by = com.mpaas.demo.materialdesign.R.string.app_designed_by;

        public static final int about_website = com.mpaas.demo.materialdesign.R.string.about_website;

        public static final int about_google_play = com.mpaas.demo.materialdesign.R.string.about_google_play;

        public static final int about_git_hub = com.mpaas.demo.materialdesign.R.string.about_git_hub;

        public static final int about_source_licenses = com.mpaas.demo.materialdesign.R.string.about_source_licenses;

        public static final int about_email = com.mpaas.demo.materialdesign.R.string.about_email;

        public static final int about_address = com.mpaas.demo.materialdesign.R.string.about_address;

        public static final int about_email_intent = com.mpaas.demo.materialdesign.R.string.about_email_intent;

        public static final int about_not_found_email = com.mpaas.demo.materialdesign.R.string.about_not_found_email;

        public static final int main_card_title_short = com.mpaas.demo.materialdesign.R.string.main_card_title_short;

        public static final int main_feedback_email = com.mpaas.demo.materialdesign.R.string.main_feedback_email;

        public static final int main_not_found_email = com.mpaas.demo.materialdesign.R.string.main_not_found_email;

        public static final int main_card_title = com.mpaas.demo.materialdesign.R.string.main_card_title;

        public static final int main_card_subtitle = com.mpaas.demo.materialdesign.R.string.main_card_subtitle;

        public static final int main_card_details = com.mpaas.demo.materialdesign.R.string.main_card_details;

        public static final int main_card_button_1 = com.mpaas.demo.materialdesign.R.string.main_card_button_1;

        public static final int main_card_button_2 = com.mpaas.demo.materialdesign.R.string.main_card_button_2;

        public static final int tab_title_main_1 = com.mpaas.demo.materialdesign.R.string.tab_title_main_1;

        public static final int tab_title_main_2 = com.mpaas.demo.materialdesign.R.string.tab_title_main_2;

        public static final int tab_title_main_3 = com.mpaas.demo.materialdesign.R.string.tab_title_main_3;

        public static final int main_snack_bar = com.mpaas.demo.materialdesign.R.string.main_snack_bar;

        public static final int main_snack_bar_action = com.mpaas.demo.materialdesign.R.string.main_snack_bar_action;

        public static final int main_popup_menu = com.mpaas.demo.materialdesign.R.string.main_popup_menu;

        public static final int shortcut_label_about = com.mpaas.demo.materialdesign.R.string.shortcut_label_about;

        public static final int shortcut_label_recycler = com.mpaas.demo.materialdesign.R.string.shortcut_label_recycler;

        public static final int shortcut_label_scrolling = com.mpaas.demo.materialdesign.R.string.shortcut_label_scrolling;

        public static final int main_dialog_fullscreen = com.mpaas.demo.materialdesign.R.string.main_dialog_fullscreen;

        public static final int main_dialog_simple = com.mpaas.demo.materialdesign.R.string.main_dialog_simple;

        public static final int main_dialog_progress = com.mpaas.demo.materialdesign.R.string.main_dialog_progress;

        public static final int main_dialog_single_choice = com.mpaas.demo.materialdesign.R.string.main_dialog_single_choice;

        public static final int main_dialog_multi_choice = com.mpaas.demo.materialdesign.R.string.main_dialog_multi_choice;

        public static final int main_dialog_bottom = com.mpaas.demo.materialdesign.R.string.main_dialog_bottom;

        public static final int main_dialog_data_picker = com.mpaas.demo.materialdesign.R.string.main_dialog_data_picker;

        public static final int main_dialog_data_time = com.mpaas.demo.materialdesign.R.string.main_dialog_data_time;

        public static final int main_dialog_simple_title = com.mpaas.demo.materialdesign.R.string.main_dialog_simple_title;

        public static final int main_dialog_simple_message = com.mpaas.demo.materialdesign.R.string.main_dialog_simple_message;

        public static final int main_dialog_progress_title = com.mpaas.demo.materialdesign.R.string.main_dialog_progress_title;

        public static final int dialog_close = com.mpaas.demo.materialdesign.R.string.dialog_close;

        public static final int dialog_neutral = com.mpaas.demo.materialdesign.R.string.dialog_neutral;

        public static final int dialog_cancel = com.mpaas.demo.materialdesign.R.string.dialog_cancel;

        public static final int dialog_ok = com.mpaas.demo.materialdesign.R.string.dialog_ok;

        public static final int title_activity_share_view = com.mpaas.demo.materialdesign.R.string.title_activity_share_view;

        public static final int share_with = com.mpaas.demo.materialdesign.R.string.share_with;

        public static final int share_view_press_it = com.mpaas.demo.materialdesign.R.string.share_view_press_it;

        public static final int main_widget_edit_text = com.mpaas.demo.materialdesign.R.string.main_widget_edit_text;

        public static final int main_widget_check_box = com.mpaas.demo.materialdesign.R.string.main_widget_check_box;

        public static final int main_widget_check_box_1 = com.mpaas.demo.materialdesign.R.string.main_widget_check_box_1;

        public static final int main_widget_check_box_2 = com.mpaas.demo.materialdesign.R.string.main_widget_check_box_2;

        public static final int main_widget_check_box_3 = com.mpaas.demo.materialdesign.R.string.main_widget_check_box_3;

        public static final int main_widget_radio = com.mpaas.demo.materialdesign.R.string.main_widget_radio;

        public static final int main_widget_spinner = com.mpaas.demo.materialdesign.R.string.main_widget_spinner;

        public static final int main_widget_text_input_layout = com.mpaas.demo.materialdesign.R.string.main_widget_text_input_layout;

        public static final int main_widget_radio_button_1 = com.mpaas.demo.materialdesign.R.string.main_widget_radio_button_1;

        public static final int main_widget_radio_button_2 = com.mpaas.demo.materialdesign.R.string.main_widget_radio_button_2;

        public static final int main_widget_radio_button_3 = com.mpaas.demo.materialdesign.R.string.main_widget_radio_button_3;

        public static final int main_widget_seek_bar = com.mpaas.demo.materialdesign.R.string.main_widget_seek_bar;

        public static final int main_widget_data_picker = com.mpaas.demo.materialdesign.R.string.main_widget_data_picker;

        public static final int main_widget_extract_edit_text = com.mpaas.demo.materialdesign.R.string.main_widget_extract_edit_text;

        public static final int main_widget_progress_bar = com.mpaas.demo.materialdesign.R.string.main_widget_progress_bar;

        public static final int main_widget_time_picker = com.mpaas.demo.materialdesign.R.string.main_widget_time_picker;

        public static final int main_widget_switch = com.mpaas.demo.materialdesign.R.string.main_widget_switch;

        public static final int main_widget_toggle_button = com.mpaas.demo.materialdesign.R.string.main_widget_toggle_button;

        public static final int main_flat_button_1_clicked = com.mpaas.demo.materialdesign.R.string.main_flat_button_1_clicked;

        public static final int main_flat_button_2_clicked = com.mpaas.demo.materialdesign.R.string.main_flat_button_2_clicked;

        public static final int no_more_data = com.mpaas.demo.materialdesign.R.string.no_more_data;

        public static final int forgot_password = com.mpaas.demo.materialdesign.R.string.forgot_password;

        public static final int login_user_name_hint = com.mpaas.demo.materialdesign.R.string.login_user_name_hint;

        public static final int login_user_name_password = com.mpaas.demo.materialdesign.R.string.login_user_name_password;

        public static final int title_activity_login = com.mpaas.demo.materialdesign.R.string.title_activity_login;

        public static final int banner_ad_title = com.mpaas.demo.materialdesign.R.string.banner_ad_title;

        public static final int banner_ad_loading = com.mpaas.demo.materialdesign.R.string.banner_ad_loading;

        public static final int register = com.mpaas.demo.materialdesign.R.string.register;

        public static final int error_no_name = com.mpaas.demo.materialdesign.R.string.error_no_name;

        public static final int error_invalid_name = com.mpaas.demo.materialdesign.R.string.error_invalid_name;

        public static final int error_no_password = com.mpaas.demo.materialdesign.R.string.error_no_password;

        public static final int error_incorrect_password = com.mpaas.demo.materialdesign.R.string.error_incorrect_password;

        public static final int error_invalid_password = com.mpaas.demo.materialdesign.R.string.error_invalid_password;

        public static final int snackbar_register = com.mpaas.demo.materialdesign.R.string.snackbar_register;

        public static final int snackbar_forgot_password = com.mpaas.demo.materialdesign.R.string.snackbar_forgot_password;

        public static final int settings_category_basic = com.mpaas.demo.materialdesign.R.string.settings_category_basic;

        public static final int settings_category_advanced = com.mpaas.demo.materialdesign.R.string.settings_category_advanced;

        public static final int settings_category_other = com.mpaas.demo.materialdesign.R.string.settings_category_other;

        public static final int settings_check_box_preference_title = com.mpaas.demo.materialdesign.R.string.settings_check_box_preference_title;

        public static final int settings_switch_preference_title = com.mpaas.demo.materialdesign.R.string.settings_switch_preference_title;

        public static final int settings_switch_preference_summary = com.mpaas.demo.materialdesign.R.string.settings_switch_preference_summary;

        public static final int settings_list_preference_title = com.mpaas.demo.materialdesign.R.string.settings_list_preference_title;

        public static final int settings_multi_select_list_preference_title = com.mpaas.demo.materialdesign.R.string.settings_multi_select_list_preference_title;

        public static final int settings_list_preference_dialog_title = com.mpaas.demo.materialdesign.R.string.settings_list_preference_dialog_title;

        public static final int settings_multi_select_list_preference_dialog_title = com.mpaas.demo.materialdesign.R.string.settings_multi_select_list_preference_dialog_title;

        public static final int settings_edit_text_preference_title = com.mpaas.demo.materialdesign.R.string.settings_edit_text_preference_title;

        public static final int settings_edit_text_preference_default_value = com.mpaas.demo.materialdesign.R.string.settings_edit_text_preference_default_value;

        public static final int settings_preference_click_title = com.mpaas.demo.materialdesign.R.string.settings_preference_click_title;

        public static final int settings_preference_click_to_activity = com.mpaas.demo.materialdesign.R.string.settings_preference_click_to_activity;

        public static final int pref_on_preference_click = com.mpaas.demo.materialdesign.R.string.pref_on_preference_click;

        public static final int pref_title_system_sync_settings = com.mpaas.demo.materialdesign.R.string.pref_title_system_sync_settings;

        public static final int pref_title_new_message_notifications = com.mpaas.demo.materialdesign.R.string.pref_title_new_message_notifications;

        public static final int pref_title_ringtone = com.mpaas.demo.materialdesign.R.string.pref_title_ringtone;

        public static final int pref_ringtone_silent = com.mpaas.demo.materialdesign.R.string.pref_ringtone_silent;

        public static final int pref_title_vibrate = com.mpaas.demo.materialdesign.R.string.pref_title_vibrate;
    }

    public static final class raw {

        public static final int mmd_full_screen_google = com.mpaas.demo.materialdesign.R.raw.mmd_full_screen_google;
    }

    public static final class mipmap {
        public static final int mmd_ic_launcher = com.mpaas.demo.materialdesign.R.mipmap.mmd_ic_launcher;

        public static final int mmd_ic_launcher_round = com.mpaas.demo.materialdesign.R.mipmap.mmd_ic_launcher_round;

        public static final int mmd_ic_shortcut_about = com.mpaas.demo.materialdesign.R.mipmap.mmd_ic_shortcut_about;

        public static final int mmd_ic_shortcut_recycler = com.mpaas.demo.materialdesign.R.mipmap.mmd_ic_shortcut_recycler;

        public static final int mmd_ic_shortcut_scrolling = com.mpaas.demo.materialdesign.R.mipmap.mmd_ic_shortcut_scrolling;

        public static final int mmd_ic_launcher_foreground = com.mpaas.demo.materialdesign.R.mipmap.mmd_ic_launcher_foreground;
    }

    public static final class menu {

        public static final int mmd_activity_main_drawer = com.mpaas.demo.materialdesign.R.menu.mmd_activity_main_drawer;

        public static final int mmd_main = com.mpaas.demo.materialdesign.R.menu.mmd_main;

        public static final int mmd_popup_menu_main = com.mpaas.demo.materialdesign.R.menu.mmd_popup_menu_main;
    }

    public static final class layout {

        public static final int mmd_activity_main = com.mpaas.demo.materialdesign.R.layout.mmd_activity_main;

        public static final int mmd_activity_recycler_view = com.mpaas.demo.materialdesign.R.layout.mmd_activity_recycler_view;

        public static final int mmd_activity_scrolling = com.mpaas.demo.materialdesign.R.layout.mmd_activity_scrolling;

        public static final int mmd_activity_share_view = com.mpaas.demo.materialdesign.R.layout.mmd_activity_share_view;

        public static final int mmd_app_bar_main = com.mpaas.demo.materialdesign.R.layout.mmd_app_bar_main;

        public static final int mmd_card_main_1 = com.mpaas.demo.materialdesign.R.layout.mmd_card_main_1;

        public static final int mmd_card_main_2 = com.mpaas.demo.materialdesign.R.layout.mmd_card_main_2;

        public static final int mmd_card_main_3 = com.mpaas.demo.materialdesign.R.layout.mmd_card_main_3;

        public static final int mmd_card_main_4_1 = com.mpaas.demo.materialdesign.R.layout.mmd_card_main_4_1;

        public static final int mmd_card_main_4_2 = com.mpaas.demo.materialdesign.R.layout.mmd_card_main_4_2;

        public static final int mmd_content_recycler_view = com.mpaas.demo.materialdesign.R.layout.mmd_content_recycler_view;

        public static final int mmd_content_scrolling = com.mpaas.demo.materialdesign.R.layout.mmd_content_scrolling;

        public static final int mmd_dialog_bottom_sheet = com.mpaas.demo.materialdesign.R.layout.mmd_dialog_bottom_sheet;

        public static final int mmd_dialog_fullscreen = com.mpaas.demo.materialdesign.R.layout.mmd_dialog_fullscreen;

        public static final int mmd_dialog_source_licenses = com.mpaas.demo.materialdesign.R.layout.mmd_dialog_source_licenses;

        public static final int mmd_fragment_cards = com.mpaas.demo.materialdesign.R.layout.mmd_fragment_cards;

        public static final int mmd_fragment_dialogs = com.mpaas.demo.materialdesign.R.layout.mmd_fragment_dialogs;

        public static final int mmd_fragment_widgets = com.mpaas.demo.materialdesign.R.layout.mmd_fragment_widgets;

        public static final int mmd_item_recycler_footer = com.mpaas.demo.materialdesign.R.layout.mmd_item_recycler_footer;

        public static final int mmd_item_recycler_header = com.mpaas.demo.materialdesign.R.layout.mmd_item_recycler_header;

        public static final int mmd_item_recycler_view = com.mpaas.demo.materialdesign.R.layout.mmd_item_recycler_view;

        public static final int mmd_nav_header_main = com.mpaas.demo.materialdesign.R.layout.mmd_nav_header_main;

        public static final int mmd_page_start = com.mpaas.demo.materialdesign.R.layout.mmd_page_start;
    }

    public static final class id {

        public static final int nav_scrolling = com.mpaas.demo.materialdesign.R.id.nav_scrolling;

        public static final int action_menu_main_1 = com.mpaas.demo.materialdesign.R.id.action_menu_main_1;

        public static final int header_text = com.mpaas.demo.materialdesign.R.id.header_text;

        public static final int toolbar = com.mpaas.demo.materialdesign.R.id.toolbar;

        public static final int swipe_refresh_layout_recycler_view = com.mpaas.demo.materialdesign.R.id.swipe_refresh_layout_recycler_view;

        public static final int recycler_view_recycler_view = com.mpaas.demo.materialdesign.R.id.recycler_view_recycler_view;

        public static final int fab_scrolling = com.mpaas.demo.materialdesign.R.id.fab_scrolling;

        public static final int drawer_layout = com.mpaas.demo.materialdesign.R.id.drawer_layout;

        public static final int nav_view = com.mpaas.demo.materialdesign.R.id.nav_view;

        public static final int app_bar_scrolling = com.mpaas.demo.materialdesign.R.id.app_bar_scrolling;

        public static final int toolbar_main = com.mpaas.demo.materialdesign.R.id.toolbar_main;

        public static final int collapsing_toolbar_layout = com.mpaas.demo.materialdesign.R.id.collapsing_toolbar_layout;

        public static final int tv_scrolling = com.mpaas.demo.materialdesign.R.id.tv_scrolling;

        public static final int nav_recycler_and_swipe_refresh = com.mpaas.demo.materialdesign.R.id.nav_recycler_and_swipe_refresh;

        public static final int fab_recycler_view = com.mpaas.demo.materialdesign.R.id.fab_recycler_view;

        public static final int toolbar_recycler_view = com.mpaas.demo.materialdesign.R.id.toolbar_recycler_view;

        public static final int tv_recycler_item_1 = com.mpaas.demo.materialdesign.R.id.tv_recycler_item_1;

        public static final int tv_recycler_item_2 = com.mpaas.demo.materialdesign.R.id.tv_recycler_item_2;

        public static final int tv_recycler_item_3 = com.mpaas.demo.materialdesign.R.id.tv_recycler_item_3;

        public static final int pregress_bar = com.mpaas.demo.materialdesign.R.id.pregress_bar;

        public static final int card_view_item_recycler_view = com.mpaas.demo.materialdesign.R.id.card_view_item_recycler_view;

        public static final int progress_bar_load_more = com.mpaas.demo.materialdesign.R.id.progress_bar_load_more;

        public static final int image_scrolling_top = com.mpaas.demo.materialdesign.R.id.image_scrolling_top;

        public static final int relative_main = com.mpaas.demo.materialdesign.R.id.relative_main;

        public static final int rela_round = com.mpaas.demo.materialdesign.R.id.rela_round;

        public static final int rela_round_big = com.mpaas.demo.materialdesign.R.id.rela_round_big;

        public static final int tv_card_main1_subtitle = com.mpaas.demo.materialdesign.R.id.tv_card_main1_subtitle;

        public static final int ll_card_main3_rate = com.mpaas.demo.materialdesign.R.id.ll_card_main3_rate;

        public static final int tv_card_main3_details = com.mpaas.demo.materialdesign.R.id.tv_card_main3_details;

        public static final int view_card_main3_line = com.mpaas.demo.materialdesign.R.id.view_card_main3_line;

        public static final int tv_card_main3_subtitle = com.mpaas.demo.materialdesign.R.id.tv_card_main3_subtitle;

        public static final int img_card_main_3 = com.mpaas.demo.materialdesign.R.id.img_card_main_3;

        public static final int img_main_card2_share = com.mpaas.demo.materialdesign.R.id.img_main_card2_share;

        public static final int img_main_card2_favorite = com.mpaas.demo.materialdesign.R.id.img_main_card2_favorite;

        public static final int img_main_card2_bookmark = com.mpaas.demo.materialdesign.R.id.img_main_card2_bookmark;

        public static final int et_main_3 = com.mpaas.demo.materialdesign.R.id.et_main_3;

        public static final int checkBox1 = com.mpaas.demo.materialdesign.R.id.checkBox1;

        public static final int checkBox2 = com.mpaas.demo.materialdesign.R.id.checkBox2;

        public static final int checkBox3 = com.mpaas.demo.materialdesign.R.id.checkBox3;

        public static final int radioButton1 = com.mpaas.demo.materialdesign.R.id.radioButton1;

        public static final int radioButton2 = com.mpaas.demo.materialdesign.R.id.radioButton2;

        public static final int radioButton3 = com.mpaas.demo.materialdesign.R.id.radioButton3;

        public static final int spinner = com.mpaas.demo.materialdesign.R.id.spinner;

        public static final int text_input_layout_edit_text = com.mpaas.demo.materialdesign.R.id.text_input_layout_edit_text;

        public static final int seekBar = com.mpaas.demo.materialdesign.R.id.seekBar;

        public static final int datePicker = com.mpaas.demo.materialdesign.R.id.datePicker;

        public static final int timePicker = com.mpaas.demo.materialdesign.R.id.timePicker;

        public static final int switch1 = com.mpaas.demo.materialdesign.R.id.switch1;

        public static final int text_nav_header = com.mpaas.demo.materialdesign.R.id.text_nav_header;

        public static final int nav_header = com.mpaas.demo.materialdesign.R.id.nav_header;

        public static final int imageView_nav_header = com.mpaas.demo.materialdesign.R.id.imageView_nav_header;

        public static final int toggleButton = com.mpaas.demo.materialdesign.R.id.toggleButton;

        public static final int img_main_card_1 = com.mpaas.demo.materialdesign.R.id.img_main_card_1;

        public static final int img_main_card_2 = com.mpaas.demo.materialdesign.R.id.img_main_card_2;

        public static final int card_main_1_1 = com.mpaas.demo.materialdesign.R.id.card_main_1_1;

        public static final int card_main_1_2 = com.mpaas.demo.materialdesign.R.id.card_main_1_2;

        public static final int card_main_1_3 = com.mpaas.demo.materialdesign.R.id.card_main_1_3;

        public static final int card_main_1_4_1 = com.mpaas.demo.materialdesign.R.id.card_main_1_4_1;

        public static final int card_main_1_4_2 = com.mpaas.demo.materialdesign.R.id.card_main_1_4_2;

        public static final int tv_card_main_1_title = com.mpaas.demo.materialdesign.R.id.tv_card_main_1_title;

        public static final int tv_card_main_2_title = com.mpaas.demo.materialdesign.R.id.tv_card_main_2_title;

        public static final int tv_card_main_3_title = com.mpaas.demo.materialdesign.R.id.tv_card_main_3_title;

        public static final int tv_card_main_41_title = com.mpaas.demo.materialdesign.R.id.tv_card_main_41_title;

        public static final int tv_card_main_42_title = com.mpaas.demo.materialdesign.R.id.tv_card_main_42_title;

        public static final int img_main_card_41 = com.mpaas.demo.materialdesign.R.id.img_main_card_41;

        public static final int img_main_card_42 = com.mpaas.demo.materialdesign.R.id.img_main_card_42;

        public static final int img_main_card41_share = com.mpaas.demo.materialdesign.R.id.img_main_card41_share;

        public static final int img_main_card41_favorite = com.mpaas.demo.materialdesign.R.id.img_main_card41_favorite;

        public static final int img_main_card41_bookmark = com.mpaas.demo.materialdesign.R.id.img_main_card41_bookmark;

        public static final int img_main_card42_share = com.mpaas.demo.materialdesign.R.id.img_main_card42_share;

        public static final int img_main_card42_favorite = com.mpaas.demo.materialdesign.R.id.img_main_card42_favorite;

        public static final int img_main_card42_bookmark = com.mpaas.demo.materialdesign.R.id.img_main_card42_bookmark;

        public static final int fab_main = com.mpaas.demo.materialdesign.R.id.fab_main;

        public static final int tab_layout_main = com.mpaas.demo.materialdesign.R.id.tab_layout_main;

        public static final int view_pager_main = com.mpaas.demo.materialdesign.R.id.view_pager_main;

        public static final int card_dialog_fullscreen = com.mpaas.demo.materialdesign.R.id.card_dialog_fullscreen;

        public static final int img_dialog_fullscreen_close = com.mpaas.demo.materialdesign.R.id.img_dialog_fullscreen_close;

        public static final int btn_dialog_1 = com.mpaas.demo.materialdesign.R.id.btn_dialog_1;

        public static final int btn_dialog_2 = com.mpaas.demo.materialdesign.R.id.btn_dialog_2;

        public static final int btn_dialog_3 = com.mpaas.demo.materialdesign.R.id.btn_dialog_3;

        public static final int btn_dialog_4 = com.mpaas.demo.materialdesign.R.id.btn_dialog_4;

        public static final int btn_dialog_5 = com.mpaas.demo.materialdesign.R.id.btn_dialog_5;

        public static final int btn_dialog_bottom_sheet_cancel = com.mpaas.demo.materialdesign.R.id.btn_dialog_bottom_sheet_cancel;

        public static final int btn_dialog_bottom_sheet_ok = com.mpaas.demo.materialdesign.R.id.btn_dialog_bottom_sheet_ok;

        public static final int img_bottom_dialog = com.mpaas.demo.materialdesign.R.id.img_bottom_dialog;

        public static final int btn_source_licenses_close = com.mpaas.demo.materialdesign.R.id.btn_source_licenses_close;

        public static final int web_source_licenses = com.mpaas.demo.materialdesign.R.id.web_source_licenses;

        public static final int app_bar_share_view = com.mpaas.demo.materialdesign.R.id.app_bar_share_view;

        public static final int toolbar_share_view = com.mpaas.demo.materialdesign.R.id.toolbar_share_view;

        public static final int tv_share_view_tip = com.mpaas.demo.materialdesign.R.id.tv_share_view_tip;

        public static final int btn_card_main1_action1 = com.mpaas.demo.materialdesign.R.id.btn_card_main1_action1;

        public static final int btn_card_main1_action2 = com.mpaas.demo.materialdesign.R.id.btn_card_main1_action2;

        public static final int card_share_view = com.mpaas.demo.materialdesign.R.id.card_share_view;

        public static final int btn_dialog_6 = com.mpaas.demo.materialdesign.R.id.btn_dialog_6;

        public static final int btn_dialog_7 = com.mpaas.demo.materialdesign.R.id.btn_dialog_7;

        public static final int btn_dialog_8 = com.mpaas.demo.materialdesign.R.id.btn_dialog_8;

        public static final int btn_dialog_9 = com.mpaas.demo.materialdesign.R.id.btn_dialog_9;

        public static final int btn_dialog_10 = com.mpaas.demo.materialdesign.R.id.btn_dialog_10;

        public static final int img_full_screen_dialog = com.mpaas.demo.materialdesign.R.id.img_full_screen_dialog;

        public static final int btn_dialog_11 = com.mpaas.demo.materialdesign.R.id.btn_dialog_11;

        public static final int popup_menu_action_1 = com.mpaas.demo.materialdesign.R.id.popup_menu_action_1;

        public static final int popup_menu_action_2 = com.mpaas.demo.materialdesign.R.id.popup_menu_action_2;

        public static final int popup_menu_action_3 = com.mpaas.demo.materialdesign.R.id.popup_menu_action_3;

        public static final int popup_menu_action_4 = com.mpaas.demo.materialdesign.R.id.popup_menu_action_4;

        public static final int popup_menu_action_5 = com.mpaas.demo.materialdesign.R.id.popup_menu_action_5;

        public static final int popup_menu_action_6 = com.mpaas.demo.materialdesign.R.id.popup_menu_action_6;

        public static final int img_page_start = com.mpaas.demo.materialdesign.R.id.img_page_start;
    }

    public static final class drawable {

        public static final int mmd_bottom_dialog = com.mpaas.demo.materialdesign.R.drawable.mmd_bottom_dialog;

        public static final int mmd_ic_bookmark_black_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_bookmark_black_24dp;

        public static final int mmd_ic_bookmark_border_black_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_bookmark_border_black_24dp;

        public static final int mmd_ic_email_black_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_email_black_24dp;

        public static final int mmd_ic_favorite_black_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_favorite_black_24dp;

        public static final int mmd_ic_favorite_border_black_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_favorite_border_black_24dp;

        public static final int mmd_ic_file_download_black_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_file_download_black_24dp;

        public static final int mmd_ic_format_list_bulleted_black_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_format_list_bulleted_black_24dp;

        public static final int mmd_ic_share_black_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_share_black_24dp;

        public static final int mmd_ic_share_white_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_share_white_24dp;

        public static final int mmd_ic_star_border_black_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_star_border_black_24dp;

        public static final int mmd_ic_launcher_big = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_launcher_big;

        public static final int mmd_material_design_1 = com.mpaas.demo.materialdesign.R.drawable.mmd_material_design_1;

        public static final int mmd_material_design_11 = com.mpaas.demo.materialdesign.R.drawable.mmd_material_design_11;

        public static final int mmd_material_design_2 = com.mpaas.demo.materialdesign.R.drawable.mmd_material_design_2;

        public static final int mmd_material_design_3 = com.mpaas.demo.materialdesign.R.drawable.mmd_material_design_3;

        public static final int mmd_material_design_4 = com.mpaas.demo.materialdesign.R.drawable.mmd_material_design_4;

        public static final int mmd_material_design_color = com.mpaas.demo.materialdesign.R.drawable.mmd_material_design_color;

        public static final int mmd_round = com.mpaas.demo.materialdesign.R.drawable.mmd_round;

        public static final int mmd_round_big = com.mpaas.demo.materialdesign.R.drawable.mmd_round_big;

        public static final int mmd_side_nav_bar = com.mpaas.demo.materialdesign.R.drawable.mmd_side_nav_bar;

        public static final int mmd_x_launcher = com.mpaas.demo.materialdesign.R.drawable.mmd_x_launcher;

        public static final int mmd_ic_close_white_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_close_white_24dp;

        public static final int mmd_ic_add_white_24dp = com.mpaas.demo.materialdesign.R.drawable.mmd_ic_add_white_24dp;

        public static final int mmd_google_assistant = com.mpaas.demo.materialdesign.R.drawable.mmd_google_assistant;
    }

    public static final class dimen {

        public static final int text_margin = com.mpaas.demo.materialdesign.R.dimen.text_margin;

        public static final int big_activity_margin_horizontal = com.mpaas.demo.materialdesign.R.dimen.big_activity_margin_horizontal;

        public static final int btn_margin = com.mpaas.demo.materialdesign.R.dimen.btn_margin;

        public static final int btn_padding = com.mpaas.demo.materialdesign.R.dimen.btn_padding;

        public static final int card_margin_horizontal = com.mpaas.demo.materialdesign.R.dimen.card_margin_horizontal;

        public static final int card_margin_vertical = com.mpaas.demo.materialdesign.R.dimen.card_margin_vertical;

        public static final int card_margin_horizontal_big_activity = com.mpaas.demo.materialdesign.R.dimen.card_margin_horizontal_big_activity;

        public static final int card_margin_vertical_big_activity = com.mpaas.demo.materialdesign.R.dimen.card_margin_vertical_big_activity;

        public static final int main_card_margin_horizontal = com.mpaas.demo.materialdesign.R.dimen.main_card_margin_horizontal;

        public static final int main_card_margin_vertical = com.mpaas.demo.materialdesign.R.dimen.main_card_margin_vertical;

        public static final int main_card_margin_horizontal_big_activity = com.mpaas.demo.materialdesign.R.dimen.main_card_margin_horizontal_big_activity;

        public static final int big_activity_fab_margin = com.mpaas.demo.materialdesign.R.dimen.big_activity_fab_margin;

        public static final int big_activity_margin_vertical = com.mpaas.demo.materialdesign.R.dimen.big_activity_margin_vertical;

        public static final int text_margin_small = com.mpaas.demo.materialdesign.R.dimen.text_margin_small;

        public static final int card_recycler_elevation = com.mpaas.demo.materialdesign.R.dimen.card_recycler_elevation;

        public static final int card_recycler_corner_radius = com.mpaas.demo.materialdesign.R.dimen.card_recycler_corner_radius;

        public static final int card_button_margin = com.mpaas.demo.materialdesign.R.dimen.card_button_margin;

        public static final int my_app_bar_height = com.mpaas.demo.materialdesign.R.dimen.my_app_bar_height;

        public static final int my_app_bar_overlap = com.mpaas.demo.materialdesign.R.dimen.my_app_bar_overlap;

        public static final int app_bar_height_image_view = com.mpaas.demo.materialdesign.R.dimen.app_bar_height_image_view;

        public static final int app_bar_height = com.mpaas.demo.materialdesign.R.dimen.app_bar_height;

        public static final int text_margin_very_small = com.mpaas.demo.materialdesign.R.dimen.text_margin_very_small;

        public static final int activity_horizontal_margin = com.mpaas.demo.materialdesign.R.dimen.activity_horizontal_margin;

        public static final int activity_vertical_margin = com.mpaas.demo.materialdesign.R.dimen.activity_vertical_margin;

        public static final int fab_margin = com.mpaas.demo.materialdesign.R.dimen.fab_margin;

        public static final int nav_header_height = com.mpaas.demo.materialdesign.R.dimen.nav_header_height;

        public static final int nav_header_vertical_spacing = com.mpaas.demo.materialdesign.R.dimen.nav_header_vertical_spacing;

        public static final int zero_horizontal_margin_big_activity = com.mpaas.demo.materialdesign.R.dimen.zero_horizontal_margin_big_activity;

        public static final int zero_horizontal_margin = com.mpaas.demo.materialdesign.R.dimen.zero_horizontal_margin;

        public static final int activity_horizontal_margin_big_activity = com.mpaas.demo.materialdesign.R.dimen.activity_horizontal_margin_big_activity;

        public static final int big_activity_text_margin = com.mpaas.demo.materialdesign.R.dimen.big_activity_text_margin;

        public static final int card_title_margin = com.mpaas.demo.materialdesign.R.dimen.card_title_margin;

        public static final int card_title_margin_top = com.mpaas.demo.materialdesign.R.dimen.card_title_margin_top;

        public static final int card_subtitle_margin = com.mpaas.demo.materialdesign.R.dimen.card_subtitle_margin;

        public static final int my_apps_card_margin_horizontal = com.mpaas.demo.materialdesign.R.dimen.my_apps_card_margin_horizontal;

        public static final int share_view_round_margin = com.mpaas.demo.materialdesign.R.dimen.share_view_round_margin;

        public static final int start_page_image_size = com.mpaas.demo.materialdesign.R.dimen.start_page_image_size;
    }

    public static final class color {

        public static final int colorPrimary = com.mpaas.demo.materialdesign.R.color.colorPrimary;

        public static final int colorPrimaryDark = com.mpaas.demo.materialdesign.R.color.colorPrimaryDark;

        public static final int colorAccent = com.mpaas.demo.materialdesign.R.color.colorAccent;

        public static final int app_blue = com.mpaas.demo.materialdesign.R.color.app_blue;

        public static final int app_blue_dark = com.mpaas.demo.materialdesign.R.color.app_blue_dark;

        public static final int app_red = com.mpaas.demo.materialdesign.R.color.app_red;

        public static final int app_green = com.mpaas.demo.materialdesign.R.color.app_green;

        public static final int app_green_dark = com.mpaas.demo.materialdesign.R.color.app_green_dark;

        public static final int app_yellow = com.mpaas.demo.materialdesign.R.color.app_yellow;

        public static final int app_yellow_dark = com.mpaas.demo.materialdesign.R.color.app_yellow_dark;

        public static final int google_blue = com.mpaas.demo.materialdesign.R.color.google_blue;

        public static final int google_red = com.mpaas.demo.materialdesign.R.color.google_red;

        public static final int google_yellow = com.mpaas.demo.materialdesign.R.color.google_yellow;

        public static final int google_green = com.mpaas.demo.materialdesign.R.color.google_green;

        public static final int google_assistant_background = com.mpaas.demo.materialdesign.R.color.google_assistant_background;

        public static final int green_primary = com.mpaas.demo.materialdesign.R.color.green_primary;

        public static final int green_primary_dark = com.mpaas.demo.materialdesign.R.color.green_primary_dark;

        public static final int yellow_primary = com.mpaas.demo.materialdesign.R.color.yellow_primary;

        public static final int yellow_primary_dark = com.mpaas.demo.materialdesign.R.color.yellow_primary_dark;

        public static final int orange_primary = com.mpaas.demo.materialdesign.R.color.orange_primary;

        public static final int orange_primary_dark = com.mpaas.demo.materialdesign.R.color.orange_primary_dark;

        public static final int red_primary = com.mpaas.demo.materialdesign.R.color.red_primary;

        public static final int red_primary_dark = com.mpaas.demo.materialdesign.R.color.red_primary_dark;

        public static final int indigo_primary = com.mpaas.demo.materialdesign.R.color.indigo_primary;

        public static final int indigo_primary_dark = com.mpaas.demo.materialdesign.R.color.indigo_primary_dark;

        public static final int blue_primary = com.mpaas.demo.materialdesign.R.color.blue_primary;

        public static final int blue_primary_dark = com.mpaas.demo.materialdesign.R.color.blue_primary_dark;

        public static final int cyan_primary = com.mpaas.demo.materialdesign.R.color.cyan_primary;

        public static final int cyan_primary_dark = com.mpaas.demo.materialdesign.R.color.cyan_primary_dark;

        public static final int blue = com.mpaas.demo.materialdesign.R.color.blue;

        public static final int blue_grey_primary = com.mpaas.demo.materialdesign.R.color.blue_grey_primary;

        public static final int blue_grey_primary_dark = com.mpaas.demo.materialdesign.R.color.blue_grey_primary_dark;

        public static final int deep_orange_primary = com.mpaas.demo.materialdesign.R.color.deep_orange_primary;

        public static final int deep_orange_primary_dark = com.mpaas.demo.materialdesign.R.color.deep_orange_primary_dark;

        public static final int deep_purple_primary = com.mpaas.demo.materialdesign.R.color.deep_purple_primary;

        public static final int deep_purple_primary_dark = com.mpaas.demo.materialdesign.R.color.deep_purple_primary_dark;

        public static final int amber_primary = com.mpaas.demo.materialdesign.R.color.amber_primary;

        public static final int amber_primary_dark = com.mpaas.demo.materialdesign.R.color.amber_primary_dark;

        public static final int brown_primary = com.mpaas.demo.materialdesign.R.color.brown_primary;

        public static final int brown_primary_dark = com.mpaas.demo.materialdesign.R.color.brown_primary_dark;

        public static final int grey_primary = com.mpaas.demo.materialdesign.R.color.grey_primary;

        public static final int grey_primary_dark = com.mpaas.demo.materialdesign.R.color.grey_primary_dark;

        public static final int lime_primary = com.mpaas.demo.materialdesign.R.color.lime_primary;

        public static final int lime_primary_dark = com.mpaas.demo.materialdesign.R.color.lime_primary_dark;

        public static final int light_blue_primary = com.mpaas.demo.materialdesign.R.color.light_blue_primary;

        public static final int light_blue_primary_dark = com.mpaas.demo.materialdesign.R.color.light_blue_primary_dark;

        public static final int pink_primary = com.mpaas.demo.materialdesign.R.color.pink_primary;

        public static final int pink_primary_dark = com.mpaas.demo.materialdesign.R.color.pink_primary_dark;

        public static final int gray = com.mpaas.demo.materialdesign.R.color.gray;

        public static final int gray_very_light = com.mpaas.demo.materialdesign.R.color.gray_very_light;

        public static final int gray_light = com.mpaas.demo.materialdesign.R.color.gray_light;

        public static final int gray_deep = com.mpaas.demo.materialdesign.R.color.gray_deep;

        public static final int black = com.mpaas.demo.materialdesign.R.color.black;

        public static final int white = com.mpaas.demo.materialdesign.R.color.white;

        public static final int black_overlay = com.mpaas.demo.materialdesign.R.color.black_overlay;

        public static final int transparent = com.mpaas.demo.materialdesign.R.color.transparent;

        public static final int activity_background = com.mpaas.demo.materialdesign.R.color.activity_background;

        public static final int main_background = com.mpaas.demo.materialdesign.R.color.main_background;

        public static final int light_green_primary = com.mpaas.demo.materialdesign.R.color.light_green_primary;

        public static final int light_green_primary_dark = com.mpaas.demo.materialdesign.R.color.light_green_primary_dark;

        public static final int teal_primary = com.mpaas.demo.materialdesign.R.color.teal_primary;

        public static final int teal_primary_dark = com.mpaas.demo.materialdesign.R.color.teal_primary_dark;

        public static final int purple_primary = com.mpaas.demo.materialdesign.R.color.purple_primary;

        public static final int purple_primary_dark = com.mpaas.demo.materialdesign.R.color.purple_primary_dark;

        public static final int mmd_ic_launcher_background = com.mpaas.demo.materialdesign.R.color.mmd_ic_launcher_background;
    }

    public static final class attr {

        public static final int metaButtonBarButtonStyle = com.mpaas.demo.materialdesign.R.attr.metaButtonBarButtonStyle;

        public static final int metaButtonBarStyle = com.mpaas.demo.materialdesign.R.attr.metaButtonBarStyle;
    }
    public static final class array {
        public static final int mmd_settings_list_preference_titles = com.mpaas.demo.materialdesign.R.array.mmd_settings_list_preference_titles;

        public static final int mmd_settings_list_preference_values = com.mpaas.demo.materialdesign.R.array.mmd_settings_list_preference_values;

        public static final int mmd_settings_multi_select_list_preference_titles = com.mpaas.demo.materialdesign.R.array.mmd_settings_multi_select_list_preference_titles;

        public static final int mmd_settings_multi_select_list_preference_values = com.mpaas.demo.materialdesign.R.array.mmd_settings_multi_select_list_preference_values;

        public static final int mmd_dialog_choice_array = com.mpaas.demo.materialdesign.R.array.mmd_dialog_choice_array;
        public static final int mmd_spinner_array = com.mpaas.demo.materialdesign.R.array.mmd_spinner_array;
    }

    public static final class anim {

        public static final int mmd_anim_recycler_item_show = com.mpaas.demo.materialdesign.R.anim.mmd_anim_recycler_item_show;

        public static final int mmd_anim_about_card_show = com.mpaas.demo.materialdesign.R.anim.mmd_anim_about_card_show;
    }
}
