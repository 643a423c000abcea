package permission.dialog;

/**
 * Integer resource ids used with Context.getString; these values must match the ids in the built
 * resources.
 */
public final class StringResources {
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int app_name = 2131820572;
    /**
     * These two ids are blank finals, so they must be assigned exactly once, in the static block
     * below.
     */
    public static final int message_permission_always_failed;
    /**
     * Used as a format string with one argument, the joined permission names, so the resource
     * needs a placeholder for it.
     */
    public static final int message_permission_rationale;

    public static final int permission_name_activity_recognition = 2131820652;
    public static final int permission_name_calendar = 2131820653;
    public static final int permission_name_call_log = 2131820654;
    public static final int permission_name_camera = 2131820655;
    public static final int permission_name_contacts = 2131820656;
    public static final int permission_name_location = 2131820657;
    public static final int permission_name_microphone = 2131820658;
    public static final int permission_name_phone = 2131820659;
    public static final int permission_name_sensors = 2131820660;
    public static final int permission_name_sms = 2131820661;
    public static final int permission_name_storage = 2131820662;
    public static final int permission_requesting = 2131820663;
    public static final int search_menu_title = 2131820712;
    public static final int status_bar_notification_info_overflow = 2131820713;

    static {
        // The message resource is formatted with the newline-joined permission names, so it must
        // take one argument.
        message_permission_always_failed = 2131820607;
        message_permission_rationale = 2131820608;
    }
}
