/*
 * Turns inflated layout views into typed data-binding objects, and answers the reverse lookups the
 * binding library asks for. A layout resource id passes first through INTERNAL_LAYOUT_ID_LOOKUP,
 * which maps it to a small local number from 1 to 69. getDataBinder then switches on that number,
 * checks the root view's tag against the one string expected for that layout, and builds the
 * matching binding class. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup. The static tables are filled once when their classes load and are
 * only read after that, so the tables and the switch cases must stay in step by hand.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import ui.binding.ActivityActiveGuideBinding;
import ui.binding.ActivityTorviRexInformBinding;
import ui.binding.ActivityTorviRexResultBinding;
import ui.binding.ActivityBusinessNoficationBinding;
import ui.binding.ActivityConfirmWriteReceiptBinding;
import ui.binding.ActivityEtcDetailBinding;
import ui.binding.ActivityEtcListBinding;
import ui.binding.ActivityEtcOrderListBinding;
import ui.binding.ActivityIndexBinding;
import ui.binding.ActivityInvoiceAddBinding;
import ui.binding.ActivityInvoiceAddEtcInfoBinding;
import ui.binding.ActivityInvoiceDownSampleBinding;
import ui.binding.ActivityInvoiceEtcDetailBinding;
import ui.binding.ActivityInvoiceEtcListBinding;
import ui.binding.ActivityInvoiceGetBinding;
import ui.binding.ActivityInvoiceIndexBinding;
import ui.binding.ActivityInvoiceManagerBinding;
import ui.binding.ActivityInvoiceModifyBinding;
import ui.binding.ActivityInvoiceRelateBinding;
import ui.binding.ActivityIssueActiveBinding;
import ui.binding.ActivityIssueVehicleCheckBinding;
import ui.binding.ActivityLoginBinding;
import ui.binding.ActivityMyReceiptEtcListBinding;
import ui.binding.ActivityObuActivieResultBinding;
import ui.binding.ActivityObuEtcConnectBinding;
import ui.binding.ActivityObuInstallUploadBinding;
import ui.binding.ActivityProductSelectBinding;
import ui.binding.ActivityPwdForgetBinding;
import ui.binding.ActivityPwdModifyBinding;
import ui.binding.ActivityQueryByApplyBinding;
import ui.binding.ActivityQueryByRouteBinding;
import ui.binding.ActivityRegisterBinding;
import ui.binding.ActivitySoftwareInfoBinding;
import ui.binding.ActivityUserCheckBinding;
import ui.binding.ActivityVehCertUploadBinding;
import ui.binding.ActivityVehicleCheckBinding;
import ui.binding.VehicleCheckBinding;
import ui.binding.ActivityWriteReceiptEtcListBinding;
import ui.binding.ActivityWriteReceiptResultBinding;
import ui.binding.ActivityWriteUserInfoBinding;
import ui.binding.ActivityWriteVehicleInfoBinding;
import ui.binding.ActivityWriteVehicleInfoNextBinding;
import ui.binding.VehicleSwitchBinding;
import ui.binding.BankCardBindingImpl;
import ui.binding.ActivityOrderConfirmBindingImpl;
import ui.binding.BankSelectBinding;
import ui.binding.CardConsumeBinding;
import ui.binding.CardInfoBinding;
import ui.binding.DateChooseBinding;
import ui.binding.FragmentHomeBinding;
import ui.binding.FragmentHomeNewBinding;
import ui.binding.FragmentMineBinding;
import ui.binding.FragmentQueryByApplyBinding;
import ui.binding.FragmentQueryByRouteBinding;
import ui.binding.FragmentQueryInvoiceBinding;
import ui.binding.FragmentResumeInvoiceBinding;
import ui.binding.InvoiceInfoBinding;
import ui.binding.ListItemAddInvoiceBinding;
import ui.binding.ListItemEtcListBinding;
import ui.binding.ListItemEtcOrderBinding;
import ui.binding.ListItemInvoiceBottomAddBinding;
import ui.binding.CardItemBinding;
import ui.binding.GoodsItemBinding;
import ui.binding.ListItemReceiptEtcBinding;
import ui.binding.ListItemTransportRecordBinding;
import ui.binding.PhoneInputBinding;
import ui.binding.UserInfoActivityBinding;
import ui.binding.VehiclePlateBinding;
import ui.binding.WordCountBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper for this module's layouts. collectDependencies hands the library two further
 * mappers, so layouts not known here can be served by them.
 */
public class ViewBinderMapper extends DataBinderMapper {

    /**
     * Local layout numbers run densely from 1 to 69, one per layout. Zero is left unused on
     * purpose: SparseIntArray.get returns 0 for a missing key, so getDataBinder reads 0 as "not a
     * layout of this mapper". Any new constant must be positive, unique, and given both a lookup
     * entry and a switch case.
     */
    private static final int LAYOUT_ACTIVITYACCOUNT = 1;
    private static final int LAYOUT_ACTIVITYACCOUNTSIGN = 2;
    private static final int LAYOUT_ACTIVITYACTIVEGUIDE = 3;
    private static final int LAYOUT_ACTIVITYADDETCINFO = 4;
    private static final int LAYOUT_ACTIVITYADVICE = 5;
    private static final int LAYOUT_ACTIVITYBIDETCINFORM = 6;
    private static final int LAYOUT_ACTIVITYBIDETCRESULT = 7;
    private static final int LAYOUT_ACTIVITYBUSINESSNOFICATION = 8;
    private static final int LAYOUT_ACTIVITYCONFIRMWRITERECEIPT = 9;
    private static final int LAYOUT_ACTIVITYETCDETAIL = 10;
    private static final int LAYOUT_ACTIVITYETCLIST = 11;
    private static final int LAYOUT_ACTIVITYETCORDERLIST = 12;
    private static final int LAYOUT_ACTIVITYINDEX = 13;
    private static final int LAYOUT_ACTIVITYINVOICEADD = 14;
    private static final int LAYOUT_ACTIVITYINVOICEADDETCINFO = 15;
    private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 16;
    private static final int LAYOUT_ACTIVITYINVOICEDOWNSAMPLE = 17;
    private static final int LAYOUT_ACTIVITYINVOICEETCDETAIL = 18;
    private static final int LAYOUT_ACTIVITYINVOICEETCLIST = 19;
    private static final int LAYOUT_ACTIVITYINVOICEGET = 20;
    private static final int LAYOUT_ACTIVITYINVOICEINDEX = 21;
    private static final int LAYOUT_ACTIVITYINVOICEMANAGER = 22;
    private static final int LAYOUT_ACTIVITYINVOICEMODIFY = 23;
    private static final int LAYOUT_ACTIVITYINVOICERELATE = 24;
    private static final int LAYOUT_ACTIVITYISSUEACTIVE = 25;
    private static final int LAYOUT_ACTIVITYISSUEVEHICLECHECK = 26;
    private static final int LAYOUT_ACTIVITYLOGIN = 27;
    private static final int LAYOUT_ACTIVITYMONTHBILLDETAILS = 28;
    private static final int LAYOUT_ACTIVITYMONTHBILLQUERY = 29;
    private static final int LAYOUT_ACTIVITYMYRECEIPTETCLIST = 30;
    private static final int LAYOUT_ACTIVITYOBUACTIVIERESULT = 31;
    private static final int LAYOUT_ACTIVITYOBUETCCONNECT = 32;
    private static final int LAYOUT_ACTIVITYOBUINSTALLUPLOAD = 33;
    private static final int LAYOUT_ACTIVITYORDERCONFIRM = 34;
    private static final int LAYOUT_ACTIVITYPRODUCTSELECT = 35;
    private static final int LAYOUT_ACTIVITYPWDFORGET = 36;
    private static final int LAYOUT_ACTIVITYPWDMODIFY = 37;
    private static final int LAYOUT_ACTIVITYQUERYBYAPPLY = 38;
    private static final int LAYOUT_ACTIVITYQUERYBYROUTE = 39;
    private static final int LAYOUT_ACTIVITYREGISTER = 40;
    private static final int LAYOUT_ACTIVITYRESUMEINVOICE = 41;
    private static final int LAYOUT_ACTIVITYSOFTWAREINFOACITIVITY = 42;
    private static final int LAYOUT_ACTIVITYSUBMITSIGNACITIVITY = 43;
    private static final int LAYOUT_ACTIVITYTELCHECK = 44;
    private static final int LAYOUT_ACTIVITYUSERCHECK = 45;
    private static final int LAYOUT_ACTIVITYVEHCERTUPLOAD = 46;
    private static final int LAYOUT_ACTIVITYVEHICLECHECK = 47;
    private static final int LAYOUT_ACTIVITYVEHICLECHECKTEMP = 48;
    private static final int LAYOUT_ACTIVITYWRITERECEIPTETCLIST = 49;
    private static final int LAYOUT_ACTIVITYWRITERECEIPTRESULT = 50;
    private static final int LAYOUT_ACTIVITYWRITEUSERINFO = 51;
    private static final int LAYOUT_ACTIVITYWRITEVEHICLEINFO = 52;
    private static final int LAYOUT_ACTIVITYWRITEVEHICLEINFONEXT = 53;
    private static final int LAYOUT_ACTIVITYWRITEVEHICLEINFOSECOND = 54;
    private static final int LAYOUT_FRAGMENTHOME = 55;
    private static final int LAYOUT_FRAGMENTHOMENEW = 56;
    private static final int LAYOUT_FRAGMENTMINE = 57;
    private static final int LAYOUT_FRAGMENTQUERYBYAPPLY = 58;
    private static final int LAYOUT_FRAGMENTQUERYBYROUTE = 59;
    private static final int LAYOUT_FRAGMENTQUERYINVOICE = 60;
    private static final int LAYOUT_FRAGMENTRESUMEINVOICE = 61;
    private static final int LAYOUT_LISTITEMADDINVOICE = 62;
    private static final int LAYOUT_LISTITEMETCLIST = 63;
    private static final int LAYOUT_LISTITEMETCORDER = 64;
    private static final int LAYOUT_LISTITEMINVOICEBOTTOMADD = 65;
    private static final int LAYOUT_LISTITEMINVOICEETCLIST = 66;
    private static final int LAYOUT_LISTITEMPRODUCTSELECTBIDETC = 67;
    private static final int LAYOUT_LISTITEMRECEIPTETC = 68;
    /**
     * This is the highest local number, and it matches the 69 capacity given to both lookup tables
     * and the 69 switch cases. Adding a layout means raising all of these together.
     */
    private static final int LAYOUT_LISTITEMTRANSPORTRECORD = 69;

    /**
     * Keys are the platform resource ids from R.layout, and values are the local numbers above.
     * The capacity of 69 lets every entry fit without the array growing. The field is public and
     * mutable, so any code that puts into it changes what getDataBinder will accept.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

    static {
        // One put per layout. Resource ids are unique, so no key is written twice; if two ids ever
        // matched, the later put would silently replace the earlier one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_account_sign, LAYOUT_ACTIVITYACCOUNTSIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_active_guide, LAYOUT_ACTIVITYACTIVEGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_add_etc_info, LAYOUT_ACTIVITYADDETCINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_advice, LAYOUT_ACTIVITYADVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_bid_etc_inform, LAYOUT_ACTIVITYBIDETCINFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_bid_etc_result, LAYOUT_ACTIVITYBIDETCRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_business_nofication, LAYOUT_ACTIVITYBUSINESSNOFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_confirm_write_receipt, LAYOUT_ACTIVITYCONFIRMWRITERECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_etc_detail, LAYOUT_ACTIVITYETCDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_etc_list, LAYOUT_ACTIVITYETCLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_etc_order_list, LAYOUT_ACTIVITYETCORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_add, LAYOUT_ACTIVITYINVOICEADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_add_etc_info, LAYOUT_ACTIVITYINVOICEADDETCINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_down_sample, LAYOUT_ACTIVITYINVOICEDOWNSAMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_etc_detail, LAYOUT_ACTIVITYINVOICEETCDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_etc_list, LAYOUT_ACTIVITYINVOICEETCLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_get, LAYOUT_ACTIVITYINVOICEGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_index, LAYOUT_ACTIVITYINVOICEINDEX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_manager, LAYOUT_ACTIVITYINVOICEMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_modify, LAYOUT_ACTIVITYINVOICEMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_invoice_relate, LAYOUT_ACTIVITYINVOICERELATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_issue_active, LAYOUT_ACTIVITYISSUEACTIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_issue_vehicle_check, LAYOUT_ACTIVITYISSUEVEHICLECHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        // The month-bill layouts map to local numbers 28 and 29, but their cases below build
        // CardInfoBinding and CardConsumeBinding. The class is chosen by the case, not by the
        // layout name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_month_bill_details, LAYOUT_ACTIVITYMONTHBILLDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_month_bill_query, LAYOUT_ACTIVITYMONTHBILLQUERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_my_receipt_etc_list, LAYOUT_ACTIVITYMYRECEIPTETCLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_obu_activie_result, LAYOUT_ACTIVITYOBUACTIVIERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_obu_etc_connect, LAYOUT_ACTIVITYOBUETCCONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_obu_install_upload, LAYOUT_ACTIVITYOBUINSTALLUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_product_select, LAYOUT_ACTIVITYPRODUCTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_pwd_forget, LAYOUT_ACTIVITYPWDFORGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_pwd_modify, LAYOUT_ACTIVITYPWDMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_query_by_apply, LAYOUT_ACTIVITYQUERYBYAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_query_by_route, LAYOUT_ACTIVITYQUERYBYROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_resume_invoice, LAYOUT_ACTIVITYRESUMEINVOICE);
        // The layout name is spelled "acitivity" here. The same spelling must be used in the tag
        // string and in InnerLayoutIdLookup, or the tag check and the reverse lookup will fail.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_software_info_acitivity, LAYOUT_ACTIVITYSOFTWAREINFOACITIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_submit_sign_acitivity, LAYOUT_ACTIVITYSUBMITSIGNACITIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_tel_check, LAYOUT_ACTIVITYTELCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_user_check, LAYOUT_ACTIVITYUSERCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_veh_cert_upload, LAYOUT_ACTIVITYVEHCERTUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_vehicle_check, LAYOUT_ACTIVITYVEHICLECHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_vehicle_check_temp, LAYOUT_ACTIVITYVEHICLECHECKTEMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_write_receipt_etc_list, LAYOUT_ACTIVITYWRITERECEIPTETCLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_write_receipt_result, LAYOUT_ACTIVITYWRITERECEIPTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_write_user_info, LAYOUT_ACTIVITYWRITEUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_write_vehicle_info, LAYOUT_ACTIVITYWRITEVEHICLEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_write_vehicle_info_next, LAYOUT_ACTIVITYWRITEVEHICLEINFONEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.activity_write_vehicle_info_second, LAYOUT_ACTIVITYWRITEVEHICLEINFOSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.fragment_query_by_apply, LAYOUT_FRAGMENTQUERYBYAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.fragment_query_by_route, LAYOUT_FRAGMENTQUERYBYROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.fragment_query_invoice, LAYOUT_FRAGMENTQUERYINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.fragment_resume_invoice, LAYOUT_FRAGMENTRESUMEINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.list_item_add_invoice, LAYOUT_LISTITEMADDINVOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.list_item_etc_list, LAYOUT_LISTITEMETCLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.list_item_etc_order, LAYOUT_LISTITEMETCORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.list_item_invoice_bottom_add, LAYOUT_LISTITEMINVOICEBOTTOMADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.list_item_invoice_etc_list, LAYOUT_LISTITEMINVOICEETCLIST);
        // The layout name and the constant name use different words. This put is the only link
        // between list_item_product_select_torvirex and the local number 67, and the case for that
        // constant in getDataBinder must check the matching "_torvirex_0" tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.list_item_product_select_torvirex, LAYOUT_LISTITEMPRODUCTSELECTBIDETC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.list_item_receipt_etc, LAYOUT_LISTITEMRECEIPTETC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.privevia.xzappissue.R.layout.list_item_transport_record, LAYOUT_LISTITEMTRANSPORTRECORD);
    }

    /**
     * Builds the binding for a single root view. The steps are: look up the local number, give up
     * with null if there is none, require a tag, then let the case for that number compare the tag
     * and construct the binding. For example, activity_login maps to 27, and a view tagged
     * "layout/activity_login_0" yields a new ActivityLoginBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layoutId gives 0 here, because SparseIntArray.get returns 0 for a
        // missing key. That includes a layout served by one of the dependency mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive numbers are local layouts. Skipping the block for 0 is what lets unknown
        // layouts reach the null return at the end instead of throwing.
        if (localizedLayoutId > 0) {
            // The tag is read before any case runs, so every known layout requires its root view
            // to carry a tag. Only the tag is checked here; the view's children are left to the
            // binding constructors.
            final Object tag = view.getTag();
            // A missing tag is treated as a hard error for every registered layout, rather than as
            // "not mine". So a registered layout inflated without its tag fails with a
            // RuntimeException, not with a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each constant from 1 to 69 has its own case, and every case either returns a binding
            // or throws. The switch has no default, so only a positive number with no case would
            // reach the final null.
            switch (localizedLayoutId) {
                // Each case follows the same pattern: the string must equal "layout/" plus the
                // layout name plus "_0". Anything else, such as a tag ending in "_1", takes the
                // throw below.
                case LAYOUT_ACTIVITYACCOUNT: {
                    // The string literal sits on the left so that equals works on any tag object.
                    // A tag that is not a String simply fails the match instead of causing a cast
                    // error.
                    if ("layout/activity_account_0".equals(tag)) {
                        // The binding class for activity_account is UserInfoActivityBinding. Code
                        // that casts the result for this layout must cast to that class, whatever
                        // the layout name suggests.
                        return new UserInfoActivityBinding(component, view);
                    }
                    // The exception message is built by AppUtils.concatObject from the fixed text
                    // and the received tag, so the failing value shows up in the error.
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_account is invalid. Received: ", tag));
                }
                // activity_account_sign yields BankSelectBinding. As with the other renamed pairs,
                // the case constant, not the layout name, decides the class.
                case LAYOUT_ACTIVITYACCOUNTSIGN: {
                    if ("layout/activity_account_sign_0".equals(tag)) {
                        return new BankSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_account_sign is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYACTIVEGUIDE: {
                    if ("layout/activity_active_guide_0".equals(tag)) {
                        return new ActivityActiveGuideBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_active_guide is invalid. Received: ", tag));
                }
                // activity_add_etc_info is bound through VehiclePlateBinding, so screens using
                // this layout must expect that type from the binding utilities.
                case LAYOUT_ACTIVITYADDETCINFO: {
                    if ("layout/activity_add_etc_info_0".equals(tag)) {
                        return new VehiclePlateBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_add_etc_info is invalid. Received: ", tag));
                }
                // activity_advice yields WordCountBinding; this pairing exists only in this case.
                case LAYOUT_ACTIVITYADVICE: {
                    if ("layout/activity_advice_0".equals(tag)) {
                        return new WordCountBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_advice is invalid. Received: ", tag));
                }
                // Both bid_etc layouts return ActivityTorviRex binding classes. The tag strings
                // still use the bid_etc names, so a tag change must follow the layout file, not
                // the class.
                case LAYOUT_ACTIVITYBIDETCINFORM: {
                    if ("layout/activity_bid_etc_inform_0".equals(tag)) {
                        return new ActivityTorviRexInformBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_bid_etc_inform is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYBIDETCRESULT: {
                    if ("layout/activity_bid_etc_result_0".equals(tag)) {
                        return new ActivityTorviRexResultBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_bid_etc_result is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYBUSINESSNOFICATION: {
                    if ("layout/activity_business_nofication_0".equals(tag)) {
                        return new ActivityBusinessNoficationBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_business_nofication is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYCONFIRMWRITERECEIPT: {
                    if ("layout/activity_confirm_write_receipt_0".equals(tag)) {
                        return new ActivityConfirmWriteReceiptBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_confirm_write_receipt is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYETCDETAIL: {
                    if ("layout/activity_etc_detail_0".equals(tag)) {
                        return new ActivityEtcDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_etc_detail is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYETCLIST: {
                    if ("layout/activity_etc_list_0".equals(tag)) {
                        return new ActivityEtcListBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_etc_list is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYETCORDERLIST: {
                    if ("layout/activity_etc_order_list_0".equals(tag)) {
                        return new ActivityEtcOrderListBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_etc_order_list is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINDEX: {
                    if ("layout/activity_index_0".equals(tag)) {
                        return new ActivityIndexBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_index is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICEADD: {
                    if ("layout/activity_invoice_add_0".equals(tag)) {
                        return new ActivityInvoiceAddBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_add is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICEADDETCINFO: {
                    if ("layout/activity_invoice_add_etc_info_0".equals(tag)) {
                        return new ActivityInvoiceAddEtcInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_add_etc_info is invalid. Received: ", tag));
                }
                // activity_invoice_detail builds InvoiceInfoBinding, not a class named after the
                // layout.
                case LAYOUT_ACTIVITYINVOICEDETAIL: {
                    if ("layout/activity_invoice_detail_0".equals(tag)) {
                        return new InvoiceInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_detail is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICEDOWNSAMPLE: {
                    if ("layout/activity_invoice_down_sample_0".equals(tag)) {
                        return new ActivityInvoiceDownSampleBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_down_sample is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICEETCDETAIL: {
                    if ("layout/activity_invoice_etc_detail_0".equals(tag)) {
                        return new ActivityInvoiceEtcDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_etc_detail is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICEETCLIST: {
                    if ("layout/activity_invoice_etc_list_0".equals(tag)) {
                        return new ActivityInvoiceEtcListBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_etc_list is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICEGET: {
                    if ("layout/activity_invoice_get_0".equals(tag)) {
                        return new ActivityInvoiceGetBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_get is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICEINDEX: {
                    if ("layout/activity_invoice_index_0".equals(tag)) {
                        return new ActivityInvoiceIndexBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_index is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICEMANAGER: {
                    if ("layout/activity_invoice_manager_0".equals(tag)) {
                        return new ActivityInvoiceManagerBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_manager is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICEMODIFY: {
                    if ("layout/activity_invoice_modify_0".equals(tag)) {
                        return new ActivityInvoiceModifyBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_modify is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYINVOICERELATE: {
                    if ("layout/activity_invoice_relate_0".equals(tag)) {
                        return new ActivityInvoiceRelateBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_invoice_relate is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYISSUEACTIVE: {
                    if ("layout/activity_issue_active_0".equals(tag)) {
                        return new ActivityIssueActiveBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_issue_active is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYISSUEVEHICLECHECK: {
                    if ("layout/activity_issue_vehicle_check_0".equals(tag)) {
                        return new ActivityIssueVehicleCheckBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_issue_vehicle_check is invalid. Received: ", tag));
                }
                // Worked path: R.layout.activity_login goes to 27 through the lookup, the tag
                // "layout/activity_login_0" matches, and an ActivityLoginBinding is returned.
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_login is invalid. Received: ", tag));
                }
                // Local number 28 (month bill details) builds CardInfoBinding.
                case LAYOUT_ACTIVITYMONTHBILLDETAILS: {
                    if ("layout/activity_month_bill_details_0".equals(tag)) {
                        return new CardInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_month_bill_details is invalid. Received: ", tag));
                }
                // Local number 29 (month bill query) builds CardConsumeBinding.
                case LAYOUT_ACTIVITYMONTHBILLQUERY: {
                    if ("layout/activity_month_bill_query_0".equals(tag)) {
                        return new CardConsumeBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_month_bill_query is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYMYRECEIPTETCLIST: {
                    if ("layout/activity_my_receipt_etc_list_0".equals(tag)) {
                        return new ActivityMyReceiptEtcListBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_my_receipt_etc_list is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYOBUACTIVIERESULT: {
                    if ("layout/activity_obu_activie_result_0".equals(tag)) {
                        return new ActivityObuActivieResultBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_obu_activie_result is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYOBUETCCONNECT: {
                    if ("layout/activity_obu_etc_connect_0".equals(tag)) {
                        return new ActivityObuEtcConnectBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_obu_etc_connect is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYOBUINSTALLUPLOAD: {
                    if ("layout/activity_obu_install_upload_0".equals(tag)) {
                        return new ActivityObuInstallUploadBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_obu_install_upload is invalid. Received: ", tag));
                }
                // The class built for this layout is ActivityOrderConfirmBindingImpl. Callers
                // receive it typed as ViewDataBinding and cast it themselves.
                case LAYOUT_ACTIVITYORDERCONFIRM: {
                    if ("layout/activity_order_confirm_0".equals(tag)) {
                        return new ActivityOrderConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_order_confirm is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYPRODUCTSELECT: {
                    if ("layout/activity_product_select_0".equals(tag)) {
                        return new ActivityProductSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_product_select is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYPWDFORGET: {
                    if ("layout/activity_pwd_forget_0".equals(tag)) {
                        return new ActivityPwdForgetBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_pwd_forget is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYPWDMODIFY: {
                    if ("layout/activity_pwd_modify_0".equals(tag)) {
                        return new ActivityPwdModifyBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_pwd_modify is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYQUERYBYAPPLY: {
                    if ("layout/activity_query_by_apply_0".equals(tag)) {
                        return new ActivityQueryByApplyBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_query_by_apply is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYQUERYBYROUTE: {
                    if ("layout/activity_query_by_route_0".equals(tag)) {
                        return new ActivityQueryByRouteBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_query_by_route is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYREGISTER: {
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_register is invalid. Received: ", tag));
                }
                // activity_resume_invoice yields DateChooseBinding. A separate
                // fragment_resume_invoice layout further down has its own number and its own
                // class.
                case LAYOUT_ACTIVITYRESUMEINVOICE: {
                    if ("layout/activity_resume_invoice_0".equals(tag)) {
                        return new DateChooseBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_resume_invoice is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYSOFTWAREINFOACITIVITY: {
                    if ("layout/activity_software_info_acitivity_0".equals(tag)) {
                        return new ActivitySoftwareInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_software_info_acitivity is invalid. Received: ", tag));
                }
                // Local number 43 builds BankCardBindingImpl; the tag must keep the "acitivity"
                // spelling of the layout name.
                case LAYOUT_ACTIVITYSUBMITSIGNACITIVITY: {
                    if ("layout/activity_submit_sign_acitivity_0".equals(tag)) {
                        return new BankCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_submit_sign_acitivity is invalid. Received: ", tag));
                }
                // activity_tel_check builds PhoneInputBinding.
                case LAYOUT_ACTIVITYTELCHECK: {
                    if ("layout/activity_tel_check_0".equals(tag)) {
                        return new PhoneInputBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_tel_check is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYUSERCHECK: {
                    if ("layout/activity_user_check_0".equals(tag)) {
                        return new ActivityUserCheckBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_user_check is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYVEHCERTUPLOAD: {
                    if ("layout/activity_veh_cert_upload_0".equals(tag)) {
                        return new ActivityVehCertUploadBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_veh_cert_upload is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYVEHICLECHECK: {
                    if ("layout/activity_vehicle_check_0".equals(tag)) {
                        return new ActivityVehicleCheckBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_vehicle_check is invalid. Received: ", tag));
                }
                // The vehicle_check_temp layout yields VehicleCheckBinding, while the plain
                // vehicle_check layout just above yields ActivityVehicleCheckBinding. The two tags
                // differ only in "_temp", so mixing them up picks the wrong class or throws.
                case LAYOUT_ACTIVITYVEHICLECHECKTEMP: {
                    if ("layout/activity_vehicle_check_temp_0".equals(tag)) {
                        return new VehicleCheckBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_vehicle_check_temp is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYWRITERECEIPTETCLIST: {
                    if ("layout/activity_write_receipt_etc_list_0".equals(tag)) {
                        return new ActivityWriteReceiptEtcListBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_write_receipt_etc_list is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYWRITERECEIPTRESULT: {
                    if ("layout/activity_write_receipt_result_0".equals(tag)) {
                        return new ActivityWriteReceiptResultBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_write_receipt_result is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYWRITEUSERINFO: {
                    if ("layout/activity_write_user_info_0".equals(tag)) {
                        return new ActivityWriteUserInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_write_user_info is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYWRITEVEHICLEINFO: {
                    if ("layout/activity_write_vehicle_info_0".equals(tag)) {
                        return new ActivityWriteVehicleInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_write_vehicle_info is invalid. Received: ", tag));
                }
                case LAYOUT_ACTIVITYWRITEVEHICLEINFONEXT: {
                    if ("layout/activity_write_vehicle_info_next_0".equals(tag)) {
                        return new ActivityWriteVehicleInfoNextBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_write_vehicle_info_next is invalid. Received: ", tag));
                }
                // The "_second" vehicle info layout builds VehicleSwitchBinding, unlike its two
                // siblings, which build classes named after their layouts.
                case LAYOUT_ACTIVITYWRITEVEHICLEINFOSECOND: {
                    if ("layout/activity_write_vehicle_info_second_0".equals(tag)) {
                        return new VehicleSwitchBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for activity_write_vehicle_info_second is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_home is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTHOMENEW: {
                    if ("layout/fragment_home_new_0".equals(tag)) {
                        return new FragmentHomeNewBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_home_new is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTMINE: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_mine is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTQUERYBYAPPLY: {
                    if ("layout/fragment_query_by_apply_0".equals(tag)) {
                        return new FragmentQueryByApplyBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_query_by_apply is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTQUERYBYROUTE: {
                    if ("layout/fragment_query_by_route_0".equals(tag)) {
                        return new FragmentQueryByRouteBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_query_by_route is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTQUERYINVOICE: {
                    if ("layout/fragment_query_invoice_0".equals(tag)) {
                        return new FragmentQueryInvoiceBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_query_invoice is invalid. Received: ", tag));
                }
                case LAYOUT_FRAGMENTRESUMEINVOICE: {
                    if ("layout/fragment_resume_invoice_0".equals(tag)) {
                        return new FragmentResumeInvoiceBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for fragment_resume_invoice is invalid. Received: ", tag));
                }
                case LAYOUT_LISTITEMADDINVOICE: {
                    if ("layout/list_item_add_invoice_0".equals(tag)) {
                        return new ListItemAddInvoiceBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for list_item_add_invoice is invalid. Received: ", tag));
                }
                case LAYOUT_LISTITEMETCLIST: {
                    if ("layout/list_item_etc_list_0".equals(tag)) {
                        return new ListItemEtcListBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for list_item_etc_list is invalid. Received: ", tag));
                }
                case LAYOUT_LISTITEMETCORDER: {
                    if ("layout/list_item_etc_order_0".equals(tag)) {
                        return new ListItemEtcOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for list_item_etc_order is invalid. Received: ", tag));
                }
                case LAYOUT_LISTITEMINVOICEBOTTOMADD: {
                    if ("layout/list_item_invoice_bottom_add_0".equals(tag)) {
                        return new ListItemInvoiceBottomAddBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for list_item_invoice_bottom_add is invalid. Received: ", tag));
                }
                // list_item_invoice_etc_list builds CardItemBinding. An adapter for this row
                // layout must cast to that class.
                case LAYOUT_LISTITEMINVOICEETCLIST: {
                    if ("layout/list_item_invoice_etc_list_0".equals(tag)) {
                        return new CardItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for list_item_invoice_etc_list is invalid. Received: ", tag));
                }
                // Local number 67 pairs the "torvirex" layout with GoodsItemBinding. The constant
                // name does not match the layout name; only the lookup table ties them together.
                case LAYOUT_LISTITEMPRODUCTSELECTBIDETC: {
                    if ("layout/list_item_product_select_torvirex_0".equals(tag)) {
                        return new GoodsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for list_item_product_select_torvirex is invalid. Received: ", tag));
                }
                case LAYOUT_LISTITEMRECEIPTETC: {
                    if ("layout/list_item_receipt_etc_0".equals(tag)) {
                        return new ListItemReceiptEtcBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for list_item_receipt_etc is invalid. Received: ", tag));
                }
                case LAYOUT_LISTITEMTRANSPORTRECORD: {
                    if ("layout/list_item_transport_record_0".equals(tag)) {
                        return new ListItemTransportRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppUtils.concatObject("The tag for list_item_transport_record is invalid. Received: ", tag));
                }
            }
        }
        // Reached for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP. A null result tells the caller
        // that this mapper does not handle the layout, so the mappers listed in
        // collectDependencies can be tried.
        return null;
    }

    /**
     * The multi-root form. It returns null for a null or empty array. For a registered layout, it
     * only checks that the first view has a tag, throwing when it is missing. Every path that does
     * not throw returns null, so no registered layout gets a binding through this method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes first so that views[0] below cannot go out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is read; the other views in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // The result is null whether or not the layout was recognised, provided the tag check
        // passed.
        return null;
    }

    /**
     * Reverse lookup from a root view tag to its R.layout resource id. A null tag and an unknown
     * tag both give 0. For example, "layout/activity_index_0" gives R.layout.activity_index, and
     * passing that id to getDataBinder leads to local number 13.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get would accept a null key, but returning early keeps the contract simple: no
        // tag, no layout.
        if (tag == null) {
            return 0;
        }
        // The map holds boxed Integers, so a missing key comes back as null. Checking for null
        // before unboxing avoids a NullPointerException and turns "not found" into 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a small binding-variable id to its name through InnerBrLookup. Only 0, 1 and 2 are
     * registered; SparseArray.get returns null for any other id, and that null is passed straight
     * through.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers whose layouts and variables this app also uses. The list has a
     * capacity of 2 and holds exactly the two mappers added below. A new instance of each is
     * created on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // This is the androidx base-adapters mapper, which covers the binding adapters the library
        // itself ships.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // BaseBinderMapper from the base.binding package is added after the library's mapper, so
        // it covers layouts defined outside this mapper's tables.
        result.add(new base.binding.BaseBinderMapper());
        return result;
    }

    /**
     * A table from binding-variable ids to their names, used only by convertBrIdToString. The ids
     * here must agree with the numbering used by the binding classes that refer to these
     * variables.
     */
    public static class InnerBrLookup {
        /**
         * Sized for the three entries below. The field is public and mutable, so outside writes
         * would change the names returned.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Id 0 is reserved for "_all", the name that stands for every variable at once; the
            // real variables start at 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "infoBean");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of resource id, and it
     * stores R.layout ids, not local numbers. Each key must be exactly the string checked by the
     * matching case in getDataBinder, or a layout could be found by tag yet rejected when bound.
     */
    public static class InnerLayoutIdLookup {
        /**
         * HashMap rounds a capacity of 69 up to 128, which gives a resize threshold of 96 at the
         * default load factor of 0.75. So all 69 entries load without a rehash.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

        static {
            // Keys follow the pattern "layout/" plus the layout name plus "_0", the same form the
            // switch cases compare against. A key with another suffix would never match those
            // cases.
            sKeys.put("layout/activity_account_0", com.privevia.xzappissue.R.layout.activity_account);
            sKeys.put("layout/activity_account_sign_0", com.privevia.xzappissue.R.layout.activity_account_sign);
            sKeys.put("layout/activity_active_guide_0", com.privevia.xzappissue.R.layout.activity_active_guide);
            sKeys.put("layout/activity_add_etc_info_0", com.privevia.xzappissue.R.layout.activity_add_etc_info);
            sKeys.put("layout/activity_advice_0", com.privevia.xzappissue.R.layout.activity_advice);
            sKeys.put("layout/activity_bid_etc_inform_0", com.privevia.xzappissue.R.layout.activity_bid_etc_inform);
            sKeys.put("layout/activity_bid_etc_result_0", com.privevia.xzappissue.R.layout.activity_bid_etc_result);
            sKeys.put("layout/activity_business_nofication_0", com.privevia.xzappissue.R.layout.activity_business_nofication);
            sKeys.put("layout/activity_confirm_write_receipt_0", com.privevia.xzappissue.R.layout.activity_confirm_write_receipt);
            sKeys.put("layout/activity_etc_detail_0", com.privevia.xzappissue.R.layout.activity_etc_detail);
            sKeys.put("layout/activity_etc_list_0", com.privevia.xzappissue.R.layout.activity_etc_list);
            sKeys.put("layout/activity_etc_order_list_0", com.privevia.xzappissue.R.layout.activity_etc_order_list);
            sKeys.put("layout/activity_index_0", com.privevia.xzappissue.R.layout.activity_index);
            sKeys.put("layout/activity_invoice_add_0", com.privevia.xzappissue.R.layout.activity_invoice_add);
            sKeys.put("layout/activity_invoice_add_etc_info_0", com.privevia.xzappissue.R.layout.activity_invoice_add_etc_info);
            sKeys.put("layout/activity_invoice_detail_0", com.privevia.xzappissue.R.layout.activity_invoice_detail);
            sKeys.put("layout/activity_invoice_down_sample_0", com.privevia.xzappissue.R.layout.activity_invoice_down_sample);
            sKeys.put("layout/activity_invoice_etc_detail_0", com.privevia.xzappissue.R.layout.activity_invoice_etc_detail);
            sKeys.put("layout/activity_invoice_etc_list_0", com.privevia.xzappissue.R.layout.activity_invoice_etc_list);
            sKeys.put("layout/activity_invoice_get_0", com.privevia.xzappissue.R.layout.activity_invoice_get);
            sKeys.put("layout/activity_invoice_index_0", com.privevia.xzappissue.R.layout.activity_invoice_index);
            sKeys.put("layout/activity_invoice_manager_0", com.privevia.xzappissue.R.layout.activity_invoice_manager);
            sKeys.put("layout/activity_invoice_modify_0", com.privevia.xzappissue.R.layout.activity_invoice_modify);
            sKeys.put("layout/activity_invoice_relate_0", com.privevia.xzappissue.R.layout.activity_invoice_relate);
            sKeys.put("layout/activity_issue_active_0", com.privevia.xzappissue.R.layout.activity_issue_active);
            sKeys.put("layout/activity_issue_vehicle_check_0", com.privevia.xzappissue.R.layout.activity_issue_vehicle_check);
            sKeys.put("layout/activity_login_0", com.privevia.xzappissue.R.layout.activity_login);
            sKeys.put("layout/activity_month_bill_details_0", com.privevia.xzappissue.R.layout.activity_month_bill_details);
            sKeys.put("layout/activity_month_bill_query_0", com.privevia.xzappissue.R.layout.activity_month_bill_query);
            sKeys.put("layout/activity_my_receipt_etc_list_0", com.privevia.xzappissue.R.layout.activity_my_receipt_etc_list);
            sKeys.put("layout/activity_obu_activie_result_0", com.privevia.xzappissue.R.layout.activity_obu_activie_result);
            sKeys.put("layout/activity_obu_etc_connect_0", com.privevia.xzappissue.R.layout.activity_obu_etc_connect);
            sKeys.put("layout/activity_obu_install_upload_0", com.privevia.xzappissue.R.layout.activity_obu_install_upload);
            sKeys.put("layout/activity_order_confirm_0", com.privevia.xzappissue.R.layout.activity_order_confirm);
            sKeys.put("layout/activity_product_select_0", com.privevia.xzappissue.R.layout.activity_product_select);
            sKeys.put("layout/activity_pwd_forget_0", com.privevia.xzappissue.R.layout.activity_pwd_forget);
            sKeys.put("layout/activity_pwd_modify_0", com.privevia.xzappissue.R.layout.activity_pwd_modify);
            sKeys.put("layout/activity_query_by_apply_0", com.privevia.xzappissue.R.layout.activity_query_by_apply);
            sKeys.put("layout/activity_query_by_route_0", com.privevia.xzappissue.R.layout.activity_query_by_route);
            sKeys.put("layout/activity_register_0", com.privevia.xzappissue.R.layout.activity_register);
            sKeys.put("layout/activity_resume_invoice_0", com.privevia.xzappissue.R.layout.activity_resume_invoice);
            // The key keeps the "acitivity" spelling, and so does the resource name. Correcting
            // only one side would break getLayoutId for this layout.
            sKeys.put("layout/activity_software_info_acitivity_0", com.privevia.xzappissue.R.layout.activity_software_info_acitivity);
            sKeys.put("layout/activity_submit_sign_acitivity_0", com.privevia.xzappissue.R.layout.activity_submit_sign_acitivity);
            sKeys.put("layout/activity_tel_check_0", com.privevia.xzappissue.R.layout.activity_tel_check);
            sKeys.put("layout/activity_user_check_0", com.privevia.xzappissue.R.layout.activity_user_check);
            sKeys.put("layout/activity_veh_cert_upload_0", com.privevia.xzappissue.R.layout.activity_veh_cert_upload);
            sKeys.put("layout/activity_vehicle_check_0", com.privevia.xzappissue.R.layout.activity_vehicle_check);
            sKeys.put("layout/activity_vehicle_check_temp_0", com.privevia.xzappissue.R.layout.activity_vehicle_check_temp);
            sKeys.put("layout/activity_write_receipt_etc_list_0", com.privevia.xzappissue.R.layout.activity_write_receipt_etc_list);
            sKeys.put("layout/activity_write_receipt_result_0", com.privevia.xzappissue.R.layout.activity_write_receipt_result);
            sKeys.put("layout/activity_write_user_info_0", com.privevia.xzappissue.R.layout.activity_write_user_info);
            sKeys.put("layout/activity_write_vehicle_info_0", com.privevia.xzappissue.R.layout.activity_write_vehicle_info);
            sKeys.put("layout/activity_write_vehicle_info_next_0", com.privevia.xzappissue.R.layout.activity_write_vehicle_info_next);
            sKeys.put("layout/activity_write_vehicle_info_second_0", com.privevia.xzappissue.R.layout.activity_write_vehicle_info_second);
            sKeys.put("layout/fragment_home_0", com.privevia.xzappissue.R.layout.fragment_home);
            sKeys.put("layout/fragment_home_new_0", com.privevia.xzappissue.R.layout.fragment_home_new);
            sKeys.put("layout/fragment_mine_0", com.privevia.xzappissue.R.layout.fragment_mine);
            sKeys.put("layout/fragment_query_by_apply_0", com.privevia.xzappissue.R.layout.fragment_query_by_apply);
            sKeys.put("layout/fragment_query_by_route_0", com.privevia.xzappissue.R.layout.fragment_query_by_route);
            sKeys.put("layout/fragment_query_invoice_0", com.privevia.xzappissue.R.layout.fragment_query_invoice);
            sKeys.put("layout/fragment_resume_invoice_0", com.privevia.xzappissue.R.layout.fragment_resume_invoice);
            sKeys.put("layout/list_item_add_invoice_0", com.privevia.xzappissue.R.layout.list_item_add_invoice);
            sKeys.put("layout/list_item_etc_list_0", com.privevia.xzappissue.R.layout.list_item_etc_list);
            sKeys.put("layout/list_item_etc_order_0", com.privevia.xzappissue.R.layout.list_item_etc_order);
            sKeys.put("layout/list_item_invoice_bottom_add_0", com.privevia.xzappissue.R.layout.list_item_invoice_bottom_add);
            sKeys.put("layout/list_item_invoice_etc_list_0", com.privevia.xzappissue.R.layout.list_item_invoice_etc_list);
            // The only key whose wording differs from its local constant's name. It must stay
            // identical to the tag string in the GoodsItemBinding case.
            sKeys.put("layout/list_item_product_select_torvirex_0", com.privevia.xzappissue.R.layout.list_item_product_select_torvirex);
            sKeys.put("layout/list_item_receipt_etc_0", com.privevia.xzappissue.R.layout.list_item_receipt_etc);
            // The last of the 69 entries; each layout in INTERNAL_LAYOUT_ID_LOOKUP has exactly one
            // key here.
            sKeys.put("layout/list_item_transport_record_0", com.privevia.xzappissue.R.layout.list_item_transport_record);
        }
    }
}
