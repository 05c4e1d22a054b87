/*
 * Maps Android layout resource ids and view tags to concrete ViewDataBinding classes for 74
 * layouts, and turns binding variable ids back into their names. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local number from 1 to 74. getDataBinder picks one of two
 * switch methods by that number, and each case checks the root view's tag string before it builds
 * the matching binding class. The tag strings in the switch cases are the same keys held by
 * InnerLayoutIdLookup, so getLayoutId(tag) and the switch agree on which layout a tag names. All
 * lookup tables are static and filled in static initializers; no method shown here writes to them.
 */
package pacs.app.galmenix.com;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pacs.app.galmenix.com.databinding.ActivityDoctorAuthBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityDoctorSignLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityEditPasswordBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityEditPhotoLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhCommitSignBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhPdfReaderBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhconsulationFeedbackBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHheditUserBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhevaluationBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhfindPasswordBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhpayBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhreceiptBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhuserRegisteBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhvisitConfirmBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityInsuranceLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityItemDetailLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityLoginBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityPatientEvaluateLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityPatientWriteMedicLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityPdfListBindingImpl;
import pacs.app.galmenix.com.databinding.ActivitySelectOrderBindingImpl;
import pacs.app.galmenix.com.databinding.ActivitySubmitItemDataSuccessLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhBusinessDialogLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhCerPicViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhConsulationItemUrlBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateCheckboxViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateDetectionItemLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateDetectionLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateFeidaoInfoViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateGeneInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateGeneItemViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateGeneSimpleInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateHeaderInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateImmunoItemInfoViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateItemInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreatePathologyInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreatePatientInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreatePhotoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreatePhotoTextBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateTextInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateTimeRangeViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhDicomLoadingLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhDicomParamChildViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhDicomTimeNumberBindingImpl;
import pacs.app.galmenix.com.databinding.HhDicomWindowViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhDoctorAuthPicBindingImpl;
import pacs.app.galmenix.com.databinding.HhExpertDetailPriceBindingImpl;
import pacs.app.galmenix.com.databinding.HhExpertInfoHeaderBindingImpl;
import pacs.app.galmenix.com.databinding.HhExpertInfoViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhExpertTypeViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhIdCardPicViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhImmunoSelectedViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhMyQrLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientCompleteSectionBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientEvaluateItemLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientListItemLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicBaseInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicDetailTextLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicFollowLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicInputBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicPhotoLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPdfOrderItemBindingImpl;
import pacs.app.galmenix.com.databinding.HhPriceViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhSelectDicomBindingImpl;
import pacs.app.galmenix.com.databinding.HhSelectDicomUploadInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhShareBottomLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhSystemBindToolbarLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhThumbnailViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhUploadImageListItemBindingImpl;
import pacs.app.galmenix.com.databinding.HhUserHeaderLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhWalletHomeLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhWidgetSectionTitleBindingImpl;
import pacs.app.galmenix.com.databinding.ListLoginHistoryItemBindingImpl;
import pacs.app.galmenix.com.databinding.PdfListItemBindingImpl;

import unnamed.BindingErrorLogger;
import unnamed.TagAssertions;

/**
 * Fulfils the DataBinderMapper contract: the data binding framework passes a component, an
 * inflated view (or views) and a layout id, and gets back a binding or null. Null comes back for
 * any layout id that is not in the tables below and for any view whose tag fails the checks.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Table from binding variable id to variable name, read only by convertBrIdToString. The ids 0
   * to 14 are contiguous, and the initial capacity of 15 matches the entry count, so the array
   * never has to grow.
   */
  public static class InnerBrLookup {
    /**
     * Keys are int ids and values are names; SparseArray avoids boxing the keys, and get returns
     * null for any id not put here.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Names are numbered in sorted order, with "_all" first because an underscore sorts before
      // lowercase letters. Adding a name in the middle would shift every later id, so the
      // numbering must stay in step with the ids that callers pass to convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "headerModel");
      sKeys.put(3, "hideEndText");
      sKeys.put(4, "loadingModel");
      sKeys.put(5, "loginModel");
      sKeys.put(6, "mainContext");
      sKeys.put(7, "model");
      sKeys.put(8, "paramModel");
      sKeys.put(9, "patient");
      sKeys.put(10, "patientViewModel");
      sKeys.put(11, "textViewModel");
      sKeys.put(12, "typeViewModel");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "vm");
    }
  }

  /**
   * Table from tag string to layout resource id, used by getLayoutId. Each key has the form
   * "layout/<resource name>_0". This is exactly the string that the matching switch case in
   * bindFirstGroup or bindSecondGroup compares against the view's tag, so the two places must be
   * edited together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 74 entries, one per layout that this mapper binds; the same 74 layouts appear in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Worked chain for one layout: the key "layout/activity_login_0" gives
      // R.layout.activity_login, which INTERNAL_LAYOUT_ID_LOOKUP maps to 17, and case 17 in
      // bindFirstGroup accepts only a view whose tag is that same string.
      sKeys.put("layout/activity_doctor_auth_0", R.layout.activity_doctor_auth);
      sKeys.put("layout/activity_doctor_sign_layout_0", R.layout.activity_doctor_sign_layout);
      sKeys.put("layout/activity_edit_password_0", R.layout.activity_edit_password);
      sKeys.put("layout/activity_edit_photo_layout_0", R.layout.activity_edit_photo_layout);
      sKeys.put("layout/activity_hh_commit_sign_0", R.layout.activity_hh_commit_sign);
      sKeys.put("layout/activity_hh_pdf_reader_0", R.layout.activity_hh_pdf_reader);
      sKeys.put("layout/activity_hhconsulation_feedback_0", R.layout.activity_hhconsulation_feedback);
      sKeys.put("layout/activity_hhedit_user_0", R.layout.activity_hhedit_user);
      sKeys.put("layout/activity_hhevaluation_0", R.layout.activity_hhevaluation);
      sKeys.put("layout/activity_hhfind_password_0", R.layout.activity_hhfind_password);
      sKeys.put("layout/activity_hhpay_0", R.layout.activity_hhpay);
      sKeys.put("layout/activity_hhreceipt_0", R.layout.activity_hhreceipt);
      sKeys.put("layout/activity_hhuser_registe_0", R.layout.activity_hhuser_registe);
      sKeys.put("layout/activity_hhvisit_confirm_0", R.layout.activity_hhvisit_confirm);
      sKeys.put("layout/activity_insurance_layout_0", R.layout.activity_insurance_layout);
      sKeys.put("layout/activity_item_detail_layout_0", R.layout.activity_item_detail_layout);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_patient_evaluate_layout_0", R.layout.activity_patient_evaluate_layout);
      sKeys.put("layout/activity_patient_write_medic_layout_0", R.layout.activity_patient_write_medic_layout);
      sKeys.put("layout/activity_pdf_list_0", R.layout.activity_pdf_list);
      sKeys.put("layout/activity_select_order_0", R.layout.activity_select_order);
      sKeys.put("layout/activity_submit_item_data_success_layout_0", R.layout.activity_submit_item_data_success_layout);
      sKeys.put("layout/hh_business_dialog_layout_0", R.layout.hh_business_dialog_layout);
      sKeys.put("layout/hh_cer_pic_view_0", R.layout.hh_cer_pic_view);
      sKeys.put("layout/hh_consulation_item_url_0", R.layout.hh_consulation_item_url);
      sKeys.put("layout/hh_create_checkbox_view_0", R.layout.hh_create_checkbox_view);
      sKeys.put("layout/hh_create_detection_item_layout_0", R.layout.hh_create_detection_item_layout);
      sKeys.put("layout/hh_create_detection_layout_0", R.layout.hh_create_detection_layout);
      sKeys.put("layout/hh_create_feidao_info_view_0", R.layout.hh_create_feidao_info_view);
      sKeys.put("layout/hh_create_gene_info_0", R.layout.hh_create_gene_info);
      sKeys.put("layout/hh_create_gene_item_view_0", R.layout.hh_create_gene_item_view);
      sKeys.put("layout/hh_create_gene_simple_info_0", R.layout.hh_create_gene_simple_info);
      sKeys.put("layout/hh_create_header_info_0", R.layout.hh_create_header_info);
      sKeys.put("layout/hh_create_immuno_item_info_view_0", R.layout.hh_create_immuno_item_info_view);
      sKeys.put("layout/hh_create_item_info_0", R.layout.hh_create_item_info);
      sKeys.put("layout/hh_create_pathology_info_0", R.layout.hh_create_pathology_info);
      sKeys.put("layout/hh_create_patient_info_0", R.layout.hh_create_patient_info);
      sKeys.put("layout/hh_create_photo_0", R.layout.hh_create_photo);
      sKeys.put("layout/hh_create_photo_text_0", R.layout.hh_create_photo_text);
      sKeys.put("layout/hh_create_text_info_0", R.layout.hh_create_text_info);
      sKeys.put("layout/hh_create_time_range_view_0", R.layout.hh_create_time_range_view);
      sKeys.put("layout/hh_dicom_loading_layout_0", R.layout.hh_dicom_loading_layout);
      sKeys.put("layout/hh_dicom_param_child_view_0", R.layout.hh_dicom_param_child_view);
      sKeys.put("layout/hh_dicom_time_number_0", R.layout.hh_dicom_time_number);
      sKeys.put("layout/hh_dicom_window_view_0", R.layout.hh_dicom_window_view);
      sKeys.put("layout/hh_doctor_auth_pic_0", R.layout.hh_doctor_auth_pic);
      sKeys.put("layout/hh_expert_detail_price_0", R.layout.hh_expert_detail_price);
      sKeys.put("layout/hh_expert_info_header_0", R.layout.hh_expert_info_header);
      sKeys.put("layout/hh_expert_info_view_0", R.layout.hh_expert_info_view);
      sKeys.put("layout/hh_expert_type_view_0", R.layout.hh_expert_type_view);
      sKeys.put("layout/hh_id_card_pic_view_0", R.layout.hh_id_card_pic_view);
      sKeys.put("layout/hh_immuno_selected_view_0", R.layout.hh_immuno_selected_view);
      sKeys.put("layout/hh_my_qr_layout_0", R.layout.hh_my_qr_layout);
      sKeys.put("layout/hh_patient_complete_section_0", R.layout.hh_patient_complete_section);
      sKeys.put("layout/hh_patient_evaluate_item_layout_0", R.layout.hh_patient_evaluate_item_layout);
      sKeys.put("layout/hh_patient_list_item_layout_0", R.layout.hh_patient_list_item_layout);
      sKeys.put("layout/hh_patient_medic_base_info_0", R.layout.hh_patient_medic_base_info);
      sKeys.put("layout/hh_patient_medic_detail_text_layout_0", R.layout.hh_patient_medic_detail_text_layout);
      sKeys.put("layout/hh_patient_medic_follow_layout_0", R.layout.hh_patient_medic_follow_layout);
      sKeys.put("layout/hh_patient_medic_input_0", R.layout.hh_patient_medic_input);
      sKeys.put("layout/hh_patient_medic_photo_layout_0", R.layout.hh_patient_medic_photo_layout);
      sKeys.put("layout/hh_pdf_order_item_0", R.layout.hh_pdf_order_item);
      sKeys.put("layout/hh_price_view_0", R.layout.hh_price_view);
      sKeys.put("layout/hh_select_dicom_0", R.layout.hh_select_dicom);
      sKeys.put("layout/hh_select_dicom_upload_info_0", R.layout.hh_select_dicom_upload_info);
      sKeys.put("layout/hh_share_bottom_layout_0", R.layout.hh_share_bottom_layout);
      sKeys.put("layout/hh_system_bind_toolbar_layout_0", R.layout.hh_system_bind_toolbar_layout);
      sKeys.put("layout/hh_thumbnail_view_0", R.layout.hh_thumbnail_view);
      sKeys.put("layout/hh_upload_image_list_item_0", R.layout.hh_upload_image_list_item);
      sKeys.put("layout/hh_user_header_layout_0", R.layout.hh_user_header_layout);
      sKeys.put("layout/hh_wallet_home_layout_0", R.layout.hh_wallet_home_layout);
      sKeys.put("layout/hh_widget_section_title_0", R.layout.hh_widget_section_title);
      sKeys.put("layout/list_login_history_item_0", R.layout.list_login_history_item);
      sKeys.put("layout/pdf_list_item_0", R.layout.pdf_list_item);
    }
  }

  /**
   * Maps a layout resource id to a dense local number from 1 to 74. Zero means "not handled here"
   * because SparseIntArray.get returns 0 for a missing key, and both getDataBinder overloads only
   * proceed when the value is above 0. That is why numbering starts at 1 and not 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Numbers follow the same order as the keys in InnerLayoutIdLookup. To add a layout, a
    // maintainer needs an entry here, a key in InnerLayoutIdLookup, and a case in the switch
    // method chosen by (number − 1) / 50. If any of the three is missing, the layout yields null
    // with no error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_auth, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_sign_layout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_photo_layout, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hh_commit_sign, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hh_pdf_reader, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhconsulation_feedback, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhedit_user, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhevaluation, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhfind_password, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhpay, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhreceipt, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhuser_registe, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhvisit_confirm, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_layout, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_detail_layout, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_evaluate_layout, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_write_medic_layout, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_list, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_order, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_item_data_success_layout, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_business_dialog_layout, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_cer_pic_view, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_consulation_item_url, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_checkbox_view, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_detection_item_layout, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_detection_layout, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_feidao_info_view, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_gene_info, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_gene_item_view, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_gene_simple_info, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_header_info, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_immuno_item_info_view, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_item_info, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_pathology_info, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_patient_info, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_photo, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_photo_text, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_text_info, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_time_range_view, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_dicom_loading_layout, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_dicom_param_child_view, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_dicom_time_number, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_dicom_window_view, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_doctor_auth_pic, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_expert_detail_price, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_expert_info_header, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_expert_info_view, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_expert_type_view, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_id_card_pic_view, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_immuno_selected_view, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_my_qr_layout, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_complete_section, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_evaluate_item_layout, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_list_item_layout, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_base_info, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_detail_text_layout, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_follow_layout, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_input, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_photo_layout, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_pdf_order_item, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_price_view, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_select_dicom, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_select_dicom_upload_info, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_share_bottom_layout, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_system_bind_toolbar_layout, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_thumbnail_view, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_upload_image_list_item, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_user_header_layout, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_wallet_home_layout, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_widget_section_title, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_login_history_item, 73);
    // 74 is the highest number in use. A 75th layout would still route to bindSecondGroup, since
    // (75 − 1) / 50 = 1. Numbers from 101 upward would give a method index of 2, which
    // getDataBinder does not handle.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdf_list_item, 74);
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case creates its binding only if the view's
   * tag equals the one expected tag string; otherwise it reports the mismatch and returns null.
   * Any number with no case here falls to the default and yields null.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch runs on the dense local number, not the resource id, so the cases run in order
    // from 1 to 50 and match the grouping arithmetic in getDataBinder.
    switch(localizedLayoutId) {
      case  1: {
        // The tag is typed Object, so calling equals on the literal returns false for any tag that
        // is not an equal String and does not throw. When called from getDataBinder the tag is
        // already known to be non-null.
        if ("layout/activity_doctor_auth_0".equals(tag)) {
          // A new binding instance is created on every call; this mapper keeps no cache, so each
          // lookup for the same view yields a distinct object.
          return new ActivityDoctorAuthBindingImpl(component, view);
        }
        // The message names the layout, and the tag that was actually found is passed alongside
        // it. If report returns, the method then returns null, which getDataBinder passes straight
        // back to its caller.
        BindingErrorLogger.report("The tag for activity_doctor_auth is invalid. Received: ", tag);
        // Null here means the layout number was recognised but the view's tag did not match, which
        // is distinct from the default branch where the number itself is unknown.
        return null;
      }
      case  2: {
        if ("layout/activity_doctor_sign_layout_0".equals(tag)) {
          return new ActivityDoctorSignLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_doctor_sign_layout is invalid. Received: ", tag);
        return null;
      }
      case  3: {
        if ("layout/activity_edit_password_0".equals(tag)) {
          return new ActivityEditPasswordBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_edit_password is invalid. Received: ", tag);
        return null;
      }
      case  4: {
        if ("layout/activity_edit_photo_layout_0".equals(tag)) {
          return new ActivityEditPhotoLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_edit_photo_layout is invalid. Received: ", tag);
        return null;
      }
      case  5: {
        if ("layout/activity_hh_commit_sign_0".equals(tag)) {
          return new ActivityHhCommitSignBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hh_commit_sign is invalid. Received: ", tag);
        return null;
      }
      case  6: {
        if ("layout/activity_hh_pdf_reader_0".equals(tag)) {
          return new ActivityHhPdfReaderBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hh_pdf_reader is invalid. Received: ", tag);
        return null;
      }
      case  7: {
        if ("layout/activity_hhconsulation_feedback_0".equals(tag)) {
          return new ActivityHhconsulationFeedbackBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hhconsulation_feedback is invalid. Received: ", tag);
        return null;
      }
      case  8: {
        if ("layout/activity_hhedit_user_0".equals(tag)) {
          return new ActivityHheditUserBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hhedit_user is invalid. Received: ", tag);
        return null;
      }
      case  9: {
        if ("layout/activity_hhevaluation_0".equals(tag)) {
          return new ActivityHhevaluationBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hhevaluation is invalid. Received: ", tag);
        return null;
      }
      case  10: {
        if ("layout/activity_hhfind_password_0".equals(tag)) {
          return new ActivityHhfindPasswordBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hhfind_password is invalid. Received: ", tag);
        return null;
      }
      case  11: {
        if ("layout/activity_hhpay_0".equals(tag)) {
          return new ActivityHhpayBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hhpay is invalid. Received: ", tag);
        return null;
      }
      case  12: {
        if ("layout/activity_hhreceipt_0".equals(tag)) {
          return new ActivityHhreceiptBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hhreceipt is invalid. Received: ", tag);
        return null;
      }
      case  13: {
        if ("layout/activity_hhuser_registe_0".equals(tag)) {
          return new ActivityHhuserRegisteBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hhuser_registe is invalid. Received: ", tag);
        return null;
      }
      case  14: {
        if ("layout/activity_hhvisit_confirm_0".equals(tag)) {
          return new ActivityHhvisitConfirmBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_hhvisit_confirm is invalid. Received: ", tag);
        return null;
      }
      case  15: {
        if ("layout/activity_insurance_layout_0".equals(tag)) {
          return new ActivityInsuranceLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_insurance_layout is invalid. Received: ", tag);
        return null;
      }
      case  16: {
        if ("layout/activity_item_detail_layout_0".equals(tag)) {
          return new ActivityItemDetailLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_item_detail_layout is invalid. Received: ", tag);
        return null;
      }
      // Local number 17 is the login screen layout; (17 − 1) / 50 = 0, so getDataBinder sends it
      // to this method.
      case  17: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_login is invalid. Received: ", tag);
        return null;
      }
      case  18: {
        if ("layout/activity_patient_evaluate_layout_0".equals(tag)) {
          return new ActivityPatientEvaluateLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_patient_evaluate_layout is invalid. Received: ", tag);
        return null;
      }
      case  19: {
        if ("layout/activity_patient_write_medic_layout_0".equals(tag)) {
          return new ActivityPatientWriteMedicLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_patient_write_medic_layout is invalid. Received: ", tag);
        return null;
      }
      case  20: {
        if ("layout/activity_pdf_list_0".equals(tag)) {
          return new ActivityPdfListBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_pdf_list is invalid. Received: ", tag);
        return null;
      }
      case  21: {
        if ("layout/activity_select_order_0".equals(tag)) {
          return new ActivitySelectOrderBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_select_order is invalid. Received: ", tag);
        return null;
      }
      case  22: {
        if ("layout/activity_submit_item_data_success_layout_0".equals(tag)) {
          return new ActivitySubmitItemDataSuccessLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for activity_submit_item_data_success_layout is invalid. Received: ", tag);
        return null;
      }
      // Local numbers from 23 onward cover the hh_ layouts; the group split does not follow the
      // name prefixes but only the numeric boundary at 50.
      case  23: {
        if ("layout/hh_business_dialog_layout_0".equals(tag)) {
          return new HhBusinessDialogLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_business_dialog_layout is invalid. Received: ", tag);
        return null;
      }
      case  24: {
        if ("layout/hh_cer_pic_view_0".equals(tag)) {
          return new HhCerPicViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_cer_pic_view is invalid. Received: ", tag);
        return null;
      }
      case  25: {
        if ("layout/hh_consulation_item_url_0".equals(tag)) {
          return new HhConsulationItemUrlBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_consulation_item_url is invalid. Received: ", tag);
        return null;
      }
      case  26: {
        if ("layout/hh_create_checkbox_view_0".equals(tag)) {
          return new HhCreateCheckboxViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_checkbox_view is invalid. Received: ", tag);
        return null;
      }
      case  27: {
        if ("layout/hh_create_detection_item_layout_0".equals(tag)) {
          return new HhCreateDetectionItemLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_detection_item_layout is invalid. Received: ", tag);
        return null;
      }
      case  28: {
        if ("layout/hh_create_detection_layout_0".equals(tag)) {
          return new HhCreateDetectionLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_detection_layout is invalid. Received: ", tag);
        return null;
      }
      case  29: {
        if ("layout/hh_create_feidao_info_view_0".equals(tag)) {
          return new HhCreateFeidaoInfoViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_feidao_info_view is invalid. Received: ", tag);
        return null;
      }
      case  30: {
        if ("layout/hh_create_gene_info_0".equals(tag)) {
          return new HhCreateGeneInfoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_gene_info is invalid. Received: ", tag);
        return null;
      }
      case  31: {
        if ("layout/hh_create_gene_item_view_0".equals(tag)) {
          return new HhCreateGeneItemViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_gene_item_view is invalid. Received: ", tag);
        return null;
      }
      case  32: {
        if ("layout/hh_create_gene_simple_info_0".equals(tag)) {
          return new HhCreateGeneSimpleInfoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_gene_simple_info is invalid. Received: ", tag);
        return null;
      }
      case  33: {
        if ("layout/hh_create_header_info_0".equals(tag)) {
          return new HhCreateHeaderInfoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_header_info is invalid. Received: ", tag);
        return null;
      }
      case  34: {
        if ("layout/hh_create_immuno_item_info_view_0".equals(tag)) {
          return new HhCreateImmunoItemInfoViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_immuno_item_info_view is invalid. Received: ", tag);
        return null;
      }
      case  35: {
        if ("layout/hh_create_item_info_0".equals(tag)) {
          return new HhCreateItemInfoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_item_info is invalid. Received: ", tag);
        return null;
      }
      case  36: {
        if ("layout/hh_create_pathology_info_0".equals(tag)) {
          return new HhCreatePathologyInfoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_pathology_info is invalid. Received: ", tag);
        return null;
      }
      case  37: {
        if ("layout/hh_create_patient_info_0".equals(tag)) {
          return new HhCreatePatientInfoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_patient_info is invalid. Received: ", tag);
        return null;
      }
      case  38: {
        if ("layout/hh_create_photo_0".equals(tag)) {
          return new HhCreatePhotoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_photo is invalid. Received: ", tag);
        return null;
      }
      case  39: {
        if ("layout/hh_create_photo_text_0".equals(tag)) {
          return new HhCreatePhotoTextBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_photo_text is invalid. Received: ", tag);
        return null;
      }
      case  40: {
        if ("layout/hh_create_text_info_0".equals(tag)) {
          return new HhCreateTextInfoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_text_info is invalid. Received: ", tag);
        return null;
      }
      case  41: {
        if ("layout/hh_create_time_range_view_0".equals(tag)) {
          return new HhCreateTimeRangeViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_create_time_range_view is invalid. Received: ", tag);
        return null;
      }
      case  42: {
        if ("layout/hh_dicom_loading_layout_0".equals(tag)) {
          return new HhDicomLoadingLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_dicom_loading_layout is invalid. Received: ", tag);
        return null;
      }
      case  43: {
        if ("layout/hh_dicom_param_child_view_0".equals(tag)) {
          return new HhDicomParamChildViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_dicom_param_child_view is invalid. Received: ", tag);
        return null;
      }
      case  44: {
        if ("layout/hh_dicom_time_number_0".equals(tag)) {
          return new HhDicomTimeNumberBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_dicom_time_number is invalid. Received: ", tag);
        return null;
      }
      case  45: {
        if ("layout/hh_dicom_window_view_0".equals(tag)) {
          return new HhDicomWindowViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_dicom_window_view is invalid. Received: ", tag);
        return null;
      }
      case  46: {
        if ("layout/hh_doctor_auth_pic_0".equals(tag)) {
          return new HhDoctorAuthPicBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_doctor_auth_pic is invalid. Received: ", tag);
        return null;
      }
      case  47: {
        if ("layout/hh_expert_detail_price_0".equals(tag)) {
          return new HhExpertDetailPriceBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_expert_detail_price is invalid. Received: ", tag);
        return null;
      }
      case  48: {
        if ("layout/hh_expert_info_header_0".equals(tag)) {
          return new HhExpertInfoHeaderBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_expert_info_header is invalid. Received: ", tag);
        return null;
      }
      case  49: {
        if ("layout/hh_expert_info_view_0".equals(tag)) {
          return new HhExpertInfoViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_expert_info_view is invalid. Received: ", tag);
        return null;
      }
      // 50 is the last number in this group: (50 − 1) / 50 = 0 by integer division, while 51
      // already gives 1.
      case  50: {
        if ("layout/hh_expert_type_view_0".equals(tag)) {
          return new HhExpertTypeViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_expert_type_view is invalid. Received: ", tag);
        return null;
      }
      // Reached only when a caller passes a number outside 1 to 50 directly. getDataBinder never
      // routes such numbers here, because its index arithmetic sends 51 and above to
      // bindSecondGroup.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for local numbers 51 to 74, with the same tag check and error reporting as
   * bindFirstGroup. Numbers outside that range return null from the default.
   */
  public final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the first number here: (51 − 1) / 50 = 1, so getDataBinder picks this method for it.
      case  51: {
        if ("layout/hh_id_card_pic_view_0".equals(tag)) {
          return new HhIdCardPicViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_id_card_pic_view is invalid. Received: ", tag);
        return null;
      }
      case  52: {
        if ("layout/hh_immuno_selected_view_0".equals(tag)) {
          return new HhImmunoSelectedViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_immuno_selected_view is invalid. Received: ", tag);
        return null;
      }
      case  53: {
        if ("layout/hh_my_qr_layout_0".equals(tag)) {
          return new HhMyQrLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_my_qr_layout is invalid. Received: ", tag);
        return null;
      }
      case  54: {
        if ("layout/hh_patient_complete_section_0".equals(tag)) {
          return new HhPatientCompleteSectionBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_patient_complete_section is invalid. Received: ", tag);
        return null;
      }
      case  55: {
        if ("layout/hh_patient_evaluate_item_layout_0".equals(tag)) {
          return new HhPatientEvaluateItemLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_patient_evaluate_item_layout is invalid. Received: ", tag);
        return null;
      }
      case  56: {
        if ("layout/hh_patient_list_item_layout_0".equals(tag)) {
          return new HhPatientListItemLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_patient_list_item_layout is invalid. Received: ", tag);
        return null;
      }
      case  57: {
        if ("layout/hh_patient_medic_base_info_0".equals(tag)) {
          return new HhPatientMedicBaseInfoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_patient_medic_base_info is invalid. Received: ", tag);
        return null;
      }
      case  58: {
        if ("layout/hh_patient_medic_detail_text_layout_0".equals(tag)) {
          return new HhPatientMedicDetailTextLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_patient_medic_detail_text_layout is invalid. Received: ", tag);
        return null;
      }
      case  59: {
        if ("layout/hh_patient_medic_follow_layout_0".equals(tag)) {
          return new HhPatientMedicFollowLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_patient_medic_follow_layout is invalid. Received: ", tag);
        return null;
      }
      case  60: {
        if ("layout/hh_patient_medic_input_0".equals(tag)) {
          return new HhPatientMedicInputBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_patient_medic_input is invalid. Received: ", tag);
        return null;
      }
      case  61: {
        if ("layout/hh_patient_medic_photo_layout_0".equals(tag)) {
          return new HhPatientMedicPhotoLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_patient_medic_photo_layout is invalid. Received: ", tag);
        return null;
      }
      case  62: {
        if ("layout/hh_pdf_order_item_0".equals(tag)) {
          return new HhPdfOrderItemBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_pdf_order_item is invalid. Received: ", tag);
        return null;
      }
      case  63: {
        if ("layout/hh_price_view_0".equals(tag)) {
          return new HhPriceViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_price_view is invalid. Received: ", tag);
        return null;
      }
      case  64: {
        if ("layout/hh_select_dicom_0".equals(tag)) {
          return new HhSelectDicomBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_select_dicom is invalid. Received: ", tag);
        return null;
      }
      case  65: {
        if ("layout/hh_select_dicom_upload_info_0".equals(tag)) {
          return new HhSelectDicomUploadInfoBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_select_dicom_upload_info is invalid. Received: ", tag);
        return null;
      }
      case  66: {
        if ("layout/hh_share_bottom_layout_0".equals(tag)) {
          return new HhShareBottomLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_share_bottom_layout is invalid. Received: ", tag);
        return null;
      }
      case  67: {
        if ("layout/hh_system_bind_toolbar_layout_0".equals(tag)) {
          return new HhSystemBindToolbarLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_system_bind_toolbar_layout is invalid. Received: ", tag);
        return null;
      }
      case  68: {
        if ("layout/hh_thumbnail_view_0".equals(tag)) {
          return new HhThumbnailViewBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_thumbnail_view is invalid. Received: ", tag);
        return null;
      }
      case  69: {
        if ("layout/hh_upload_image_list_item_0".equals(tag)) {
          return new HhUploadImageListItemBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_upload_image_list_item is invalid. Received: ", tag);
        return null;
      }
      case  70: {
        if ("layout/hh_user_header_layout_0".equals(tag)) {
          return new HhUserHeaderLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_user_header_layout is invalid. Received: ", tag);
        return null;
      }
      case  71: {
        if ("layout/hh_wallet_home_layout_0".equals(tag)) {
          return new HhWalletHomeLayoutBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_wallet_home_layout is invalid. Received: ", tag);
        return null;
      }
      case  72: {
        if ("layout/hh_widget_section_title_0".equals(tag)) {
          return new HhWidgetSectionTitleBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for hh_widget_section_title is invalid. Received: ", tag);
        return null;
      }
      case  73: {
        if ("layout/list_login_history_item_0".equals(tag)) {
          return new ListLoginHistoryItemBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for list_login_history_item is invalid. Received: ", tag);
        return null;
      }
      // 74 is the last number in use; (74 − 1) / 50 = 73 / 50 = 1 by integer division, so it also
      // lands in this method.
      case  74: {
        if ("layout/pdf_list_item_0".equals(tag)) {
          return new PdfListItemBindingImpl(component, view);
        }
        BindingErrorLogger.report("The tag for pdf_list_item is invalid. Received: ", tag);
        return null;
      }
      // Numbers 1 to 50 or above 74 reach this branch only if this method is called directly
      // rather than through getDataBinder.
      default:
        return null;
    }
  }

  /**
   * Single-root entry point. Example trace: R.layout.hh_price_view maps to 63, the tag is read and
   * found non-null, (63 − 1) / 50 = 1 selects bindSecondGroup, and case 63 checks the tag against
   * "layout/hh_price_view_0" before building HhPriceViewBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module or any unknown value is missing from the table and comes back as
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers above 0 are handled; an unknown layout skips the tag read entirely and falls to
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and the same object is passed down, so the case that checks it sees
      // exactly what was tested for null here.
      final Object tag = view.getTag();
      if(tag == null) {
        // Called when a known layout's root view has no tag at all. If fail returns instead of
        // throwing, control leaves the if-else and reaches the final return null.
        TagAssertions.fail("view must have a tag");
      } else {
        // Layouts are handled in groups of 50 per method.
        int methodIndex = (localizedLayoutId - 1) / 50;
        // Index 0 covers local numbers 1 to 50.
        if (methodIndex == 0) {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Index 1 covers 51 to 100, of which only 51 to 74 have cases. An index of 2 or more
        // matches neither test and falls to return null.
        if (methodIndex == 1) {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, a missing tag, or a method index with no handler.
    return null;
  }

  /**
   * Overload for a layout whose content arrives as several root views. Here it only checks that
   * the first view of a known layout has a tag, and it returns null on every path, since none of
   * the 74 layouts has a multi-view binding in this class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: a null array or an empty array returns null before indexing,
    // so neither throws.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same lookup as the single-view overload; a missing id gives 0, so no tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, if fail returns, the method goes on to return null.
        TagAssertions.fail("view must have a tag");
      }
    }
    // Every path through this overload ends here or at the early return, so the result is always
    // null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id, returning 0 when the tag is null
   * or unknown. The 0 matches the "not handled" value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Only exact keys match, including the "_0" suffix: "layout/activity_login_0" gives
    // R.layout.activity_login, while "layout/activity_login" gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only on the non-null branch, so a missing key returns 0
    // instead of throwing a NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id to its name using InnerBrLookup. Ids 0 to 14 have names; any
   * other id, including a negative one, returns null because SparseArray.get returns null for
   * missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 13 gives "viewModel", 14 gives "vm", and 15 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mappers the data binding framework should consult beyond this one; here the
   * list holds a single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the androidx base adapters mapper is created on each call, so callers that
    // keep the result hold their own copy of the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
