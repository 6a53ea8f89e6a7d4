/*
 * Translates between layout resource ids, root-view tag strings and binding-variable names for the
 * data-binding runtime. getDataBinder switches on a layout id and builds the matching binding for
 * a view, mostly through each binding class's static bind; for activity_fitness_data it reads the
 * view's tag to choose between two implementation classes. getLayoutId works the other way: it
 * hashes a tag such as "layout/item_week_0", confirms the exact text, and returns the layout id,
 * or 0 when nothing matches. Both switches name the same R constants, so the id getLayoutId
 * returns for a tag is the value the matching getDataBinder case tests. convertBrIdToString reads
 * names from a fixed array in the nested InnerBrLookup class, using the id as the index.
 */
package android.databinding;

import android.view.View;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.Activity3highAddBinding;
import com.welvenor.docteam.databinding.Activity3highManageBinding;
import com.welvenor.docteam.databinding.ActivityAboutUsBinding;
import com.welvenor.docteam.databinding.ActivityAddContactBinding;
import com.welvenor.docteam.databinding.ActivityAritcleBinding;
import com.welvenor.docteam.databinding.ActivityArticleWebBinding;
import com.welvenor.docteam.databinding.ActivityBloodFatResultBinding;
import com.welvenor.docteam.databinding.ActivityBloodFatWriteBinding;
import com.welvenor.docteam.databinding.ActivityBloodPresureWriteBinding;
import com.welvenor.docteam.databinding.ActivityBloodSugarWriteBinding;
import com.welvenor.docteam.databinding.ActivityCardDetailBinding;
import com.welvenor.docteam.databinding.ActivityComplainBinding;
import com.welvenor.docteam.databinding.ActivityDataStaticsBinding;
import com.welvenor.docteam.databinding.ActivityDeviceInfoBinding;
import com.welvenor.docteam.databinding.ActivityDoctorChooseBinding;
import com.welvenor.docteam.databinding.ActivityDoctorDetailBinding;
import com.welvenor.docteam.databinding.ActivityEditFenceBinding;
import com.welvenor.docteam.databinding.ActivityEvaluationBinding;
import com.welvenor.docteam.databinding.ActivityFenceBinding;
import com.welvenor.docteam.databinding.ActivityFitnessDataBindingImpl;
import com.welvenor.docteam.databinding.ActivityFitnessDataBindingV21Impl;
import com.welvenor.docteam.databinding.ActivityGoddsDetailBinding;
import com.welvenor.docteam.databinding.ActivityGuideMapBinding;
import com.welvenor.docteam.databinding.ActivityGuidePageBinding;
import com.welvenor.docteam.databinding.ActivityHealthyDocumentsAddBinding;
import com.welvenor.docteam.databinding.ActivityHealthyDocumentsBinding;
import com.welvenor.docteam.databinding.ActivityHealthyDocumentsDetailsBinding;
import com.welvenor.docteam.databinding.ActivityHealthyDocumentsPrescriptionBinding;
import com.welvenor.docteam.databinding.ActivityHeartWorkBinding;
import com.welvenor.docteam.databinding.ActivityHelpAndFeedbackBinding;
import com.welvenor.docteam.databinding.ActivityHomeCheckBinding;
import com.welvenor.docteam.databinding.ActivityIntelligenceBinding;
import com.welvenor.docteam.databinding.ActivityIntelligenceRecordsBinding;
import com.welvenor.docteam.databinding.ActivityIntroduceBinding;
import com.welvenor.docteam.databinding.ActivityLoginBinding;
import com.welvenor.docteam.databinding.ActivityLogisticsInfoBinding;
import com.welvenor.docteam.databinding.ActivityMachineBindBinding;
import com.welvenor.docteam.databinding.ActivityMachineRegisterBinding;
import com.welvenor.docteam.databinding.ActivityMainBinding;
import com.welvenor.docteam.databinding.ActivityManageThreehighBinding;
import com.welvenor.docteam.databinding.ActivityManngerContactBinding;
import com.welvenor.docteam.databinding.ActivityMdtdetailBinding;
import com.welvenor.docteam.databinding.ActivityMdtdocsBinding;
import com.welvenor.docteam.databinding.ActivityMdtfilesBinding;
import com.welvenor.docteam.databinding.ActivityMdtreportBinding;
import com.welvenor.docteam.databinding.ActivityMedicalRecordBinding;
import com.welvenor.docteam.databinding.ActivityMyAccountBinding;
import com.welvenor.docteam.databinding.ActivityMyCardBindBinding;
import com.welvenor.docteam.databinding.ActivityMyCardsBinding;
import com.welvenor.docteam.databinding.ActivityNoticeBinding;
import com.welvenor.docteam.databinding.ActivityOfficeBinding;
import com.welvenor.docteam.databinding.ActivityOfficeDetailBinding;
import com.welvenor.docteam.databinding.ActivityOpenLocationBinding;
import com.welvenor.docteam.databinding.ActivityOrderBinding;
import com.welvenor.docteam.databinding.ActivityOrderDetailBinding;
import com.welvenor.docteam.databinding.ActivityPayWayBinding;
import com.welvenor.docteam.databinding.ActivityPickLocationBinding;
import com.welvenor.docteam.databinding.ActivityQrCodeBinding;
import com.welvenor.docteam.databinding.ActivityRegisterBinding;
import com.welvenor.docteam.databinding.ActivityRemarkBinding;
import com.welvenor.docteam.databinding.ActivityRemindDetailsBinding;
import com.welvenor.docteam.databinding.ActivityRemindMedicationBinding;
import com.welvenor.docteam.databinding.ActivityServiceHistoryBinding;
import com.welvenor.docteam.databinding.ActivitySettingBinding;
import com.welvenor.docteam.databinding.ActivityShopItemBinding;
import com.welvenor.docteam.databinding.ActivityShoppingTrolleyBinding;
import com.welvenor.docteam.databinding.ActivityTestResultBinding;
import com.welvenor.docteam.databinding.ActivityTopListBinding;
import com.welvenor.docteam.databinding.ActivityUpdatePasswordBinding;
import com.welvenor.docteam.databinding.ActivityVipDetailBinding;
import com.welvenor.docteam.databinding.ActivityWebBinding;
import com.welvenor.docteam.databinding.ActivityWelcomeBinding;
import com.welvenor.docteam.databinding.ActivityWriteNameBinding;
import com.welvenor.docteam.databinding.ActivityWriteOrderBinding;
import com.welvenor.docteam.databinding.BaselibActivityWebviewBinding;
import com.welvenor.docteam.databinding.DialogInputMachineSnBinding;
import com.welvenor.docteam.databinding.FragmentAddTestRecordBinding;
import com.welvenor.docteam.databinding.FragmentArticleBinding;
import com.welvenor.docteam.databinding.FragmentArticleListBinding;
import com.welvenor.docteam.databinding.FragmentBannerBinding;
import com.welvenor.docteam.databinding.FragmentCalenderBinding;
import com.welvenor.docteam.databinding.FragmentChartBinding;
import com.welvenor.docteam.databinding.FragmentChronicChartBinding;
import com.welvenor.docteam.databinding.FragmentDocumentsBinding;
import com.welvenor.docteam.databinding.FragmentFeedbackBinding;
import com.welvenor.docteam.databinding.FragmentHealthyDataBinding;
import com.welvenor.docteam.databinding.FragmentIntelligenceBinding;
import com.welvenor.docteam.databinding.FragmentMainBinding;
import com.welvenor.docteam.databinding.FragmentMannagerBinding;
import com.welvenor.docteam.databinding.FragmentMapBinding;
import com.welvenor.docteam.databinding.FragmentMineBinding;
import com.welvenor.docteam.databinding.FragmentOfficeBinding;
import com.welvenor.docteam.databinding.FragmentPesonalInfoBinding;
import com.welvenor.docteam.databinding.FragmentServiceBinding;
import com.welvenor.docteam.databinding.FragmentShopBinding;
import com.welvenor.docteam.databinding.FragmentTestReportBinding;
import com.welvenor.docteam.databinding.FragmentTodayRemindBinding;
import com.welvenor.docteam.databinding.FragmentToplistBinding;
import com.welvenor.docteam.databinding.ItemArticleBinding;
import com.welvenor.docteam.databinding.ItemArticleRecommendBinding;
import com.welvenor.docteam.databinding.ItemArticleTabBinding;
import com.welvenor.docteam.databinding.ItemChildOrderitemBinding;
import com.welvenor.docteam.databinding.ItemDocumentsBinding;
import com.welvenor.docteam.databinding.ItemDrugTotalBinding;
import com.welvenor.docteam.databinding.ItemFenceBinding;
import com.welvenor.docteam.databinding.ItemFragmentMineBinding;
import com.welvenor.docteam.databinding.ItemImgBinding;
import com.welvenor.docteam.databinding.ItemImgUploadBinding;
import com.welvenor.docteam.databinding.ItemLogisticsInfoBinding;
import com.welvenor.docteam.databinding.ItemManngerContactBinding;
import com.welvenor.docteam.databinding.ItemMdtDetailBinding;
import com.welvenor.docteam.databinding.ItemMdtDocBinding;
import com.welvenor.docteam.databinding.ItemMdtFileBinding;
import com.welvenor.docteam.databinding.ItemMultiPicBinding;
import com.welvenor.docteam.databinding.ItemMultiPicShowBinding;
import com.welvenor.docteam.databinding.ItemNoticeBinding;
import com.welvenor.docteam.databinding.ItemOfficeAllBinding;
import com.welvenor.docteam.databinding.ItemOfficeBinding;
import com.welvenor.docteam.databinding.ItemOfficeDetailBinding;
import com.welvenor.docteam.databinding.ItemOfficeDetailTopBinding;
import com.welvenor.docteam.databinding.ItemOrderBinding;
import com.welvenor.docteam.databinding.ItemOrderDetailBinding;
import com.welvenor.docteam.databinding.ItemOrderItemBinding;
import com.welvenor.docteam.databinding.ItemPickLocationBinding;
import com.welvenor.docteam.databinding.ItemPressureDetailBinding;
import com.welvenor.docteam.databinding.ItemQuestionnaireBinding;
import com.welvenor.docteam.databinding.ItemSelectListBinding;
import com.welvenor.docteam.databinding.ItemServiceFragmentBinding;
import com.welvenor.docteam.databinding.ItemShopItemBinding;
import com.welvenor.docteam.databinding.ItemShopTypeBinding;
import com.welvenor.docteam.databinding.ItemShoppingTrolleyBinding;
import com.welvenor.docteam.databinding.ItemTestRecordBinding;
import com.welvenor.docteam.databinding.ItemTodayRemindBinding;
import com.welvenor.docteam.databinding.ItemToplistBinding;
import com.welvenor.docteam.databinding.ItemToplistThreeBinding;
import com.welvenor.docteam.databinding.ItemWeekBinding;
import com.welvenor.docteam.databinding.LayoutMyCardsItemBinding;
import com.welvenor.docteam.databinding.ViewRecycleviewRefreshBinding;
import com.welvenor.docteam.databinding.WindowDosegeBinding;
import com.welvenor.docteam.databinding.WindowEditBinding;
import com.welvenor.docteam.databinding.WindowPhotoCameraBinding;
import com.welvenor.docteam.databinding.WindowRadiogroupBinding;
import com.welvenor.docteam.databinding.WindowShareBinding;
import com.welvenor.docteam.databinding.WindowShowBinding;
import com.welvenor.docteam.databinding.WindowSleepTipBinding;
import com.welvenor.mylibs.databinding.BaselibIncludeTitleBarBinding;

/**
 * Package-private with no instance fields: every method reads only its arguments, compile-time R
 * constants and the static InnerBrLookup.sKeys array, so instances are interchangeable and one
 * instance can serve every lookup.
 */
class DataBinderMapper {
  /**
   * A static final int with a constant initializer is a compile-time constant, so Java copies its
   * value into any code that reads it when that code is compiled; changing the value only reaches
   * such readers once they are recompiled.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * With no fields to initialise, construction has no side effects and does nothing that can fail.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a single root view inflated from layoutId, or null when layoutId has
   * no case. The id alone selects the binding class; apart from the activity_fitness_data case,
   * the view's tag is not read here. Neither view nor bindingComponent is checked for null before
   * the delegated call, so what happens with null arguments depends on the generated binding
   * class.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants and Java rejects duplicate labels, so the
    // compiler guarantees each layout id here appears once. A new layout needs both a case here
    // and a tag entry in getLayoutId for the round trip from tag to binding to work.
    switch(layoutId) {
      // Plain cases pass the view first and the component second to the binding class's static
      // bind and return its result directly; no case falls through into the next, because each one
      // ends in a return or a throw.
      case com.welvenor.docteam.R.layout.activity_3high_add:
        return Activity3highAddBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_3high_manage:
        return Activity3highManageBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_about_us:
        return ActivityAboutUsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_add_contact:
        return ActivityAddContactBinding.bind(view, bindingComponent);
      // The layout name is spelled the same way in the R field, the binding class name and the tag
      // "layout/activity_aritcle_0" that getLayoutId compares, so renaming the resource means
      // changing all three together or the tag lookup returns 0.
      case com.welvenor.docteam.R.layout.activity_aritcle:
        return ActivityAritcleBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_article_web:
        return ActivityArticleWebBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_blood_fat_result:
        return ActivityBloodFatResultBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_blood_fat_write:
        return ActivityBloodFatWriteBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_blood_presure_write:
        return ActivityBloodPresureWriteBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_blood_sugar_write:
        return ActivityBloodSugarWriteBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_card_detail:
        return ActivityCardDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_complain:
        return ActivityComplainBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_data_statics:
        return ActivityDataStaticsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_device_info:
        return ActivityDeviceInfoBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_doctor_choose:
        return ActivityDoctorChooseBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_doctor_detail:
        return ActivityDoctorDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_edit_fence:
        return ActivityEditFenceBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_evaluation:
        return ActivityEvaluationBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_fence:
        return ActivityFenceBinding.bind(view, bindingComponent);
      // The braces give this case its own scope for the local tag. getLayoutId maps both
      // "layout/activity_fitness_data_0" and "layout-v21/activity_fitness_data_0" to this one id,
      // so the id cannot tell the variants apart and only the tag can.
      case com.welvenor.docteam.R.layout.activity_fitness_data: {
        // View.getTag() returns the object set with the single-argument setTag, not a keyed tag,
        // so the variant string has to be stored in that slot for either branch below to match.
        final Object tag = view.getTag();
        // A missing tag cannot be matched to either variant, so this case fails with an unchecked
        // RuntimeException rather than returning null as an unknown layout id does.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // this layout has a separate v21 variant, picked by the view's tag
        if("layout-v21/activity_fitness_data_0".equals(tag)) {
          // The constructor takes the component first and the view second, the reverse of the bind
          // calls in the other cases. A tag equal to "layout-v21/activity_fitness_data_0" returns
          // here and never reaches the check below.
          return new ActivityFitnessDataBindingV21Impl(bindingComponent, view);
        }
        // Any other non-null tag ends here. A String such as "layout/activity_fitness_data_1"
        // fails the comparison, and so does an object of another type, since String.equals returns
        // false for non-String arguments; the message appends the tag's toString output.
        if(!"layout/activity_fitness_data_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_fitness_data is invalid. Received: " + tag);
        }
        // Reached only when the tag equals "layout/activity_fitness_data_0" exactly. The two
        // checks compare different literals, so a tag can satisfy at most one of them and the
        // order of the checks does not change the result.
        return new ActivityFitnessDataBindingImpl(bindingComponent, view);
      }
      // The tag "layout/activity_godds_detail_0" is resolved to this id by the case -555309375
      // branch of getLayoutId, so a view carrying that tag leads here.
      case com.welvenor.docteam.R.layout.activity_godds_detail:
        return ActivityGoddsDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_guide_map:
        return ActivityGuideMapBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_guide_page:
        return ActivityGuidePageBinding.bind(view, bindingComponent);
      // The four activity_healthy_documents layouts have separate ids and separate binding
      // classes; a case label matches a whole id, so the shared name prefix plays no part in which
      // branch runs.
      case com.welvenor.docteam.R.layout.activity_healthy_documents:
        return ActivityHealthyDocumentsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_healthy_documents_add:
        return ActivityHealthyDocumentsAddBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_healthy_documents_details:
        return ActivityHealthyDocumentsDetailsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_healthy_documents_prescription:
        return ActivityHealthyDocumentsPrescriptionBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_heart_work:
        return ActivityHeartWorkBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_help_and_feedback:
        return ActivityHelpAndFeedbackBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_home_check:
        return ActivityHomeCheckBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_intelligence:
        return ActivityIntelligenceBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_intelligence_records:
        return ActivityIntelligenceRecordsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_introduce:
        return ActivityIntroduceBinding.bind(view, bindingComponent);
      // getLayoutId resolves "layout/activity_login_0" to this id in its case -237232145 branch.
      case com.welvenor.docteam.R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_logistics_info:
        return ActivityLogisticsInfoBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_machine_bind:
        return ActivityMachineBindBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_machine_register:
        return ActivityMachineRegisterBinding.bind(view, bindingComponent);
      // getLayoutId resolves "layout/activity_main_0" to this id in its case 423753077 branch;
      // handing that result back to this method lands on this case and returns the result of
      // ActivityMainBinding.bind.
      case com.welvenor.docteam.R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_manage_threehigh:
        return ActivityManageThreehighBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_mannger_contact:
        return ActivityManngerContactBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_mdtdetail:
        return ActivityMdtdetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_mdtdocs:
        return ActivityMdtdocsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_mdtfiles:
        return ActivityMdtfilesBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_mdtreport:
        return ActivityMdtreportBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_medical_record:
        return ActivityMedicalRecordBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_my_account:
        return ActivityMyAccountBinding.bind(view, bindingComponent);
      // The unqualified R is the imported com.welvenor.docteam.R, so this is the same constant the
      // fully qualified form would name.
      case R.layout.activity_my_card_bind:
        return ActivityMyCardBindBinding.bind(view, bindingComponent);
      // Distinct from activity_my_card_bind above and layout_my_cards_item further down: each
      // layout has its own id, its own binding class and its own tag string in getLayoutId, and a
      // match on one never selects another.
      case com.welvenor.docteam.R.layout.activity_my_cards:
        return ActivityMyCardsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_notice:
        return ActivityNoticeBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_office:
        return ActivityOfficeBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_office_detail:
        return ActivityOfficeDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_open_location:
        return ActivityOpenLocationBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_order:
        return ActivityOrderBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_order_detail:
        return ActivityOrderDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_pay_way:
        return ActivityPayWayBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_pick_location:
        return ActivityPickLocationBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_qr_code:
        return ActivityQrCodeBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_remark:
        return ActivityRemarkBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_remind_details:
        return ActivityRemindDetailsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_remind_medication:
        return ActivityRemindMedicationBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_service_history:
        return ActivityServiceHistoryBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_shop_item:
        return ActivityShopItemBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_shopping_trolley:
        return ActivityShoppingTrolleyBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_test_result:
        return ActivityTestResultBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_top_list:
        return ActivityTopListBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_update_password:
        return ActivityUpdatePasswordBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_vip_detail:
        return ActivityVipDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_web:
        return ActivityWebBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_welcome:
        return ActivityWelcomeBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_write_name:
        return ActivityWriteNameBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.activity_write_order:
        return ActivityWriteOrderBinding.bind(view, bindingComponent);
      // Despite the baselib prefix, this id comes from the app's R class, and getLayoutId returns
      // the same app constant for "layout/baselib_activity_webview_0"; it is separate from the
      // library's baselib_include_title_bar case below.
      case com.welvenor.docteam.R.layout.baselib_activity_webview:
        return BaselibActivityWebviewBinding.bind(view, bindingComponent);
      // This is the only id taken from com.welvenor.mylibs.R. Its value shares the switch with the
      // app's layout ids, so it must differ from all of them.
      case com.welvenor.mylibs.R.layout.baselib_include_title_bar:
        // The library binding class is imported from the library's own databinding package but
        // receives the same view and component as the app's layouts.
        return BaselibIncludeTitleBarBinding.bind(view, bindingComponent);
      // getLayoutId resolves "layout/dialog_input_machine_sn_0" to this id in its case 620246091
      // branch.
      case com.welvenor.docteam.R.layout.dialog_input_machine_sn:
        return DialogInputMachineSnBinding.bind(view, bindingComponent);
      // The fragment_, item_, layout_, view_ and window_ cases that follow use the same
      // delegation. Their order has no effect on the result, since a switch jumps straight to the
      // label equal to layoutId.
      case com.welvenor.docteam.R.layout.fragment_add_test_record:
        return FragmentAddTestRecordBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_article:
        return FragmentArticleBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_article_list:
        return FragmentArticleListBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_banner:
        return FragmentBannerBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_calender:
        return FragmentCalenderBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_chart:
        return FragmentChartBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_chronic_chart:
        return FragmentChronicChartBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_documents:
        return FragmentDocumentsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_feedback:
        return FragmentFeedbackBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_healthy_data:
        return FragmentHealthyDataBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_intelligence:
        return FragmentIntelligenceBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_main:
        return FragmentMainBinding.bind(view, bindingComponent);
      // getLayoutId resolves "layout/fragment_mannager_0" to this id in its case 2099191938
      // branch; the tag text must keep this exact spelling for that comparison to succeed.
      case com.welvenor.docteam.R.layout.fragment_mannager:
        return FragmentMannagerBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_map:
        return FragmentMapBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_mine:
        return FragmentMineBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_office:
        return FragmentOfficeBinding.bind(view, bindingComponent);
      // getLayoutId resolves "layout/fragment_pesonal_info_0" to this id in its case -1483366784
      // branch.
      case com.welvenor.docteam.R.layout.fragment_pesonal_info:
        return FragmentPesonalInfoBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_service:
        return FragmentServiceBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_shop:
        return FragmentShopBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_test_report:
        return FragmentTestReportBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_today_remind:
        return FragmentTodayRemindBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.fragment_toplist:
        return FragmentToplistBinding.bind(view, bindingComponent);
      // getLayoutId resolves "layout/item_article_0" to this id in its case 118356608 branch;
      // item_article_recommend and item_article_tab have their own ids and tags.
      case com.welvenor.docteam.R.layout.item_article:
        return ItemArticleBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_article_recommend:
        return ItemArticleRecommendBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_article_tab:
        return ItemArticleTabBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_child_orderitem:
        return ItemChildOrderitemBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_documents:
        return ItemDocumentsBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_drug_total:
        return ItemDrugTotalBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_fence:
        return ItemFenceBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_fragment_mine:
        return ItemFragmentMineBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_img:
        return ItemImgBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_img_upload:
        return ItemImgUploadBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_logistics_info:
        return ItemLogisticsInfoBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_mannger_contact:
        return ItemManngerContactBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_mdt_detail:
        return ItemMdtDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_mdt_doc:
        return ItemMdtDocBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_mdt_file:
        return ItemMdtFileBinding.bind(view, bindingComponent);
      // item_multi_pic and item_multi_pic_show are separate ids here, and in getLayoutId their
      // tags "layout/item_multi_pic_0" and "layout/item_multi_pic_show_0" are compared as whole
      // strings, so one name being a prefix of the other never causes a mix-up.
      case com.welvenor.docteam.R.layout.item_multi_pic:
        return ItemMultiPicBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_multi_pic_show:
        return ItemMultiPicShowBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_notice:
        return ItemNoticeBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_office:
        return ItemOfficeBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_office_all:
        return ItemOfficeAllBinding.bind(view, bindingComponent);
      // Likewise item_office_detail and item_office_detail_top are distinct ids whose tags
      // getLayoutId compares in full.
      case com.welvenor.docteam.R.layout.item_office_detail:
        return ItemOfficeDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_office_detail_top:
        return ItemOfficeDetailTopBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_order:
        return ItemOrderBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_order_detail:
        return ItemOrderDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_order_item:
        return ItemOrderItemBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_pick_location:
        return ItemPickLocationBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_pressure_detail:
        return ItemPressureDetailBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_questionnaire:
        return ItemQuestionnaireBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_select_list:
        return ItemSelectListBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_service_fragment:
        return ItemServiceFragmentBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_shop_item:
        return ItemShopItemBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_shop_type:
        return ItemShopTypeBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_shopping_trolley:
        return ItemShoppingTrolleyBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_test_record:
        return ItemTestRecordBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_today_remind:
        return ItemTodayRemindBinding.bind(view, bindingComponent);
      // item_toplist and item_toplist_three each have their own id, binding class and tag entry,
      // so neither case can select the other's binding.
      case com.welvenor.docteam.R.layout.item_toplist:
        return ItemToplistBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.item_toplist_three:
        return ItemToplistThreeBinding.bind(view, bindingComponent);
      // Worked trace: a tag that hashes to -1198858772 and equals "layout/item_week_0" makes
      // getLayoutId return the app's item_week id, and passing that id here reaches this case and
      // returns the result of ItemWeekBinding.bind.
      case com.welvenor.docteam.R.layout.item_week:
        return ItemWeekBinding.bind(view, bindingComponent);
      // As above, the unqualified R refers to com.welvenor.docteam.R.
      case R.layout.layout_my_cards_item:
        return LayoutMyCardsItemBinding.bind(view, bindingComponent);
      // getLayoutId resolves "layout/view_recycleview_refresh_0" to this id in its case 1076323312
      // branch.
      case com.welvenor.docteam.R.layout.view_recycleview_refresh:
        return ViewRecycleviewRefreshBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.window_dosege:
        return WindowDosegeBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.window_edit:
        return WindowEditBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.window_photo_camera:
        return WindowPhotoCameraBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.window_radiogroup:
        return WindowRadiogroupBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.window_share:
        return WindowShareBinding.bind(view, bindingComponent);
      case com.welvenor.docteam.R.layout.window_show:
        return WindowShowBinding.bind(view, bindingComponent);
      // The last case; getLayoutId resolves "layout/window_sleep_tip_0" to this id in its case
      // 2126576474 branch.
      case com.welvenor.docteam.R.layout.window_sleep_tip:
        return WindowSleepTipBinding.bind(view, bindingComponent);
    }
    // Reached for any id with no case. That includes 0, which getLayoutId returns for a null or
    // unknown tag, since 0 is not a valid Android resource id, so an unrecognised tag passed
    // through getLayoutId ends in null here rather than an exception.
    return null;
  }
  /**
   * The overload for several root views returns null for any array and any layout id, including a
   * null array, so every multi-view request answered by this class comes back without a binding.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Neither argument is read, so no input can make this overload throw.
    return null;
  }
  /**
   * Maps a root view's tag string back to its layout resource id, returning 0 for null or for any
   * string that is not one of the listed tags. The result is the same R constant getDataBinder
   * switches on.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on a null tag would throw NullPointerException; a
    // null tag returns the same 0 as an unknown one.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined by the Java platform from the characters alone, so the value
    // computed here at run time equals the constants written into the case labels for the same
    // text on any JVM.
    final int code = tag.hashCode();
    // The case constants run in ascending order from -2103368570 to 2142372767, but the switch
    // finds a label by value, so order carries no meaning. Java rejects duplicate labels, so two
    // tags with the same hash would have to share one case holding two equals checks.
    switch(code) {
      // Each case follows three steps: the hash selects the case, equals confirms the full text,
      // and a mismatch breaks out to the return 0 after the switch, so a string whose hash merely
      // collides with a tag's returns 0.
      case -2103368570: {
        // equals is exact and case-sensitive, so a tag with different letter case, a missing
        // "layout/" prefix or a missing "_0" suffix does not match and the method returns 0.
        if(tag.equals("layout/item_shop_item_0")) {
          return com.welvenor.docteam.R.layout.item_shop_item;
        }
        // break sends a hash match whose text differs to the final return 0 rather than into the
        // next case's comparison, which would test a different string anyway.
        break;
      }
      case -2065728609: {
        if(tag.equals("layout/window_radiogroup_0")) {
          return com.welvenor.docteam.R.layout.window_radiogroup;
        }
        break;
      }
      case -2038920106: {
        if(tag.equals("layout/item_article_tab_0")) {
          return com.welvenor.docteam.R.layout.item_article_tab;
        }
        break;
      }
      case -2036419509: {
        if(tag.equals("layout/item_select_list_0")) {
          return com.welvenor.docteam.R.layout.item_select_list;
        }
        break;
      }
      case -1944542838: {
        if(tag.equals("layout/activity_shopping_trolley_0")) {
          return com.welvenor.docteam.R.layout.activity_shopping_trolley;
        }
        break;
      }
      case -1940073514: {
        if(tag.equals("layout/item_office_all_0")) {
          return com.welvenor.docteam.R.layout.item_office_all;
        }
        break;
      }
      case -1903545411: {
        if(tag.equals("layout/item_article_recommend_0")) {
          return com.welvenor.docteam.R.layout.item_article_recommend;
        }
        break;
      }
      case -1786686828: {
        if(tag.equals("layout/activity_order_0")) {
          return com.welvenor.docteam.R.layout.activity_order;
        }
        break;
      }
      case -1783510291: {
        if(tag.equals("layout/item_shop_type_0")) {
          return com.welvenor.docteam.R.layout.item_shop_type;
        }
        break;
      }
      case -1777563252: {
        if(tag.equals("layout/fragment_chronic_chart_0")) {
          return com.welvenor.docteam.R.layout.fragment_chronic_chart;
        }
        break;
      }
      case -1721903185: {
        if(tag.equals("layout/activity_vip_detail_0")) {
          return com.welvenor.docteam.R.layout.activity_vip_detail;
        }
        break;
      }
      case -1676035059: {
        if(tag.equals("layout/window_photo_camera_0")) {
          return com.welvenor.docteam.R.layout.window_photo_camera;
        }
        break;
      }
      case -1674857743: {
        if(tag.equals("layout/activity_machine_bind_0")) {
          return com.welvenor.docteam.R.layout.activity_machine_bind;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return com.welvenor.docteam.R.layout.activity_web;
        }
        break;
      }
      case -1599825507: {
        if(tag.equals("layout/item_pick_location_0")) {
          return com.welvenor.docteam.R.layout.item_pick_location;
        }
        break;
      }
      case -1599712540: {
        if(tag.equals("layout/activity_blood_fat_result_0")) {
          return com.welvenor.docteam.R.layout.activity_blood_fat_result;
        }
        break;
      }
      case -1552313608: {
        if(tag.equals("layout/activity_office_0")) {
          return com.welvenor.docteam.R.layout.activity_office;
        }
        break;
      }
      case -1547301193: {
        if(tag.equals("layout/activity_fence_0")) {
          return com.welvenor.docteam.R.layout.activity_fence;
        }
        break;
      }
      case -1543473924: {
        if(tag.equals("layout/fragment_service_0")) {
          return com.welvenor.docteam.R.layout.fragment_service;
        }
        break;
      }
      // The v21 variant tag of activity_fitness_data resolves to the same id as the plain tag in
      // case -1462235555, so the id by itself no longer records which variant the view came from;
      // getDataBinder reads the tag again to choose.
      case -1503762619: {
        if(tag.equals("layout-v21/activity_fitness_data_0")) {
          return com.welvenor.docteam.R.layout.activity_fitness_data;
        }
        break;
      }
      case -1487500341: {
        if(tag.equals("layout/activity_3high_manage_0")) {
          return com.welvenor.docteam.R.layout.activity_3high_manage;
        }
        break;
      }
      case -1483366784: {
        if(tag.equals("layout/fragment_pesonal_info_0")) {
          return com.welvenor.docteam.R.layout.fragment_pesonal_info;
        }
        break;
      }
      // The plain-layout tag for activity_fitness_data; together with the v21 branch, two
      // different tags map to one id.
      case -1462235555: {
        if(tag.equals("layout/activity_fitness_data_0")) {
          return com.welvenor.docteam.R.layout.activity_fitness_data;
        }
        break;
      }
      case -1423102183: {
        if(tag.equals("layout/activity_pick_location_0")) {
          return com.welvenor.docteam.R.layout.activity_pick_location;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.welvenor.docteam.R.layout.activity_setting;
        }
        break;
      }
      case -1398456436: {
        if(tag.equals("layout/activity_my_cards_0")) {
          return com.welvenor.docteam.R.layout.activity_my_cards;
        }
        break;
      }
      case -1355725763: {
        if(tag.equals("layout/activity_3high_add_0")) {
          return com.welvenor.docteam.R.layout.activity_3high_add;
        }
        break;
      }
      case -1339746050: {
        if(tag.equals("layout/activity_mdtdocs_0")) {
          return com.welvenor.docteam.R.layout.activity_mdtdocs;
        }
        break;
      }
      case -1312885060: {
        if(tag.equals("layout/activity_remark_0")) {
          return com.welvenor.docteam.R.layout.activity_remark;
        }
        break;
      }
      case -1288576425: {
        if(tag.equals("layout/activity_machine_register_0")) {
          return com.welvenor.docteam.R.layout.activity_machine_register;
        }
        break;
      }
      case -1266274090: {
        if(tag.equals("layout/activity_mdtfiles_0")) {
          return com.welvenor.docteam.R.layout.activity_mdtfiles;
        }
        break;
      }
      case -1264361532: {
        if(tag.equals("layout/activity_top_list_0")) {
          return com.welvenor.docteam.R.layout.activity_top_list;
        }
        break;
      }
      case -1227061373: {
        if(tag.equals("layout/layout_my_cards_item_0")) {
          return com.welvenor.docteam.R.layout.layout_my_cards_item;
        }
        break;
      }
      // Worked trace: a tag that hashes to -1198858772 reaches this case, equals confirms
      // "layout/item_week_0", and the app's item_week id is returned; a different string with that
      // same hash fails equals, breaks, and yields 0.
      case -1198858772: {
        if(tag.equals("layout/item_week_0")) {
          return com.welvenor.docteam.R.layout.item_week;
        }
        break;
      }
      case -1195166476: {
        if(tag.equals("layout/item_office_0")) {
          return com.welvenor.docteam.R.layout.item_office;
        }
        break;
      }
      case -1191646762: {
        if(tag.equals("layout/activity_my_account_0")) {
          return com.welvenor.docteam.R.layout.activity_my_account;
        }
        break;
      }
      case -1186211004: {
        if(tag.equals("layout/activity_remind_details_0")) {
          return com.welvenor.docteam.R.layout.activity_remind_details;
        }
        break;
      }
      // The baselib prefix does not mean the library here: this tag resolves to the app's R
      // constant, matching the app constant used in getDataBinder's baselib_activity_webview case.
      case -1134384566: {
        if(tag.equals("layout/baselib_activity_webview_0")) {
          return com.welvenor.docteam.R.layout.baselib_activity_webview;
        }
        break;
      }
      case -1101961096: {
        if(tag.equals("layout/activity_edit_fence_0")) {
          return com.welvenor.docteam.R.layout.activity_edit_fence;
        }
        break;
      }
      case -1079183226: {
        if(tag.equals("layout/item_shopping_trolley_0")) {
          return com.welvenor.docteam.R.layout.item_shopping_trolley;
        }
        break;
      }
      case -1035311772: {
        if(tag.equals("layout/activity_home_check_0")) {
          return com.welvenor.docteam.R.layout.activity_home_check;
        }
        break;
      }
      case -985887980: {
        if(tag.equals("layout/fragment_main_0")) {
          return com.welvenor.docteam.R.layout.fragment_main;
        }
        break;
      }
      case -978359506: {
        if(tag.equals("layout/fragment_mine_0")) {
          return com.welvenor.docteam.R.layout.fragment_mine;
        }
        break;
      }
      case -968808208: {
        if(tag.equals("layout/activity_test_result_0")) {
          return com.welvenor.docteam.R.layout.activity_test_result;
        }
        break;
      }
      case -957094107: {
        if(tag.equals("layout/activity_complain_0")) {
          return com.welvenor.docteam.R.layout.activity_complain;
        }
        break;
      }
      case -943881960: {
        if(tag.equals("layout/item_order_0")) {
          return com.welvenor.docteam.R.layout.item_order;
        }
        break;
      }
      case -868534726: {
        if(tag.equals("layout/fragment_toplist_0")) {
          return com.welvenor.docteam.R.layout.fragment_toplist;
        }
        break;
      }
      case -823524802: {
        if(tag.equals("layout/activity_healthy_documents_add_0")) {
          return com.welvenor.docteam.R.layout.activity_healthy_documents_add;
        }
        break;
      }
      case -807467759: {
        if(tag.equals("layout/fragment_shop_0")) {
          return com.welvenor.docteam.R.layout.fragment_shop;
        }
        break;
      }
      case -789778691: {
        if(tag.equals("layout/fragment_article_0")) {
          return com.welvenor.docteam.R.layout.fragment_article;
        }
        break;
      }
      case -781193562: {
        if(tag.equals("layout/activity_heart_work_0")) {
          return com.welvenor.docteam.R.layout.activity_heart_work;
        }
        break;
      }
      case -704496325: {
        if(tag.equals("layout/item_fence_0")) {
          return com.welvenor.docteam.R.layout.item_fence;
        }
        break;
      }
      case -693370222: {
        if(tag.equals("layout/item_service_fragment_0")) {
          return com.welvenor.docteam.R.layout.item_service_fragment;
        }
        break;
      }
      case -687289643: {
        if(tag.equals("layout/item_pressure_detail_0")) {
          return com.welvenor.docteam.R.layout.item_pressure_detail;
        }
        break;
      }
      case -648141251: {
        if(tag.equals("layout/activity_device_info_0")) {
          return com.welvenor.docteam.R.layout.activity_device_info;
        }
        break;
      }
      case -589701787: {
        if(tag.equals("layout/fragment_chart_0")) {
          return com.welvenor.docteam.R.layout.fragment_chart;
        }
        break;
      }
      case -555309375: {
        if(tag.equals("layout/activity_godds_detail_0")) {
          return com.welvenor.docteam.R.layout.activity_godds_detail;
        }
        break;
      }
      case -492092457: {
        if(tag.equals("layout/activity_blood_sugar_write_0")) {
          return com.welvenor.docteam.R.layout.activity_blood_sugar_write;
        }
        break;
      }
      case -480992865: {
        if(tag.equals("layout/activity_healthy_documents_details_0")) {
          return com.welvenor.docteam.R.layout.activity_healthy_documents_details;
        }
        break;
      }
      case -449197144: {
        if(tag.equals("layout/item_test_record_0")) {
          return com.welvenor.docteam.R.layout.item_test_record;
        }
        break;
      }
      case -447438621: {
        if(tag.equals("layout/fragment_map_0")) {
          return com.welvenor.docteam.R.layout.fragment_map;
        }
        break;
      }
      case -358999765: {
        if(tag.equals("layout/item_mannger_contact_0")) {
          return com.welvenor.docteam.R.layout.item_mannger_contact;
        }
        break;
      }
      case -343445442: {
        if(tag.equals("layout/activity_intelligence_records_0")) {
          return com.welvenor.docteam.R.layout.activity_intelligence_records;
        }
        break;
      }
      case -292207305: {
        if(tag.equals("layout/activity_mdtreport_0")) {
          return com.welvenor.docteam.R.layout.activity_mdtreport;
        }
        break;
      }
      case -265716232: {
        if(tag.equals("layout/activity_evaluation_0")) {
          return com.welvenor.docteam.R.layout.activity_evaluation;
        }
        break;
      }
      case -259724707: {
        if(tag.equals("layout/item_drug_total_0")) {
          return com.welvenor.docteam.R.layout.item_drug_total;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.welvenor.docteam.R.layout.activity_login;
        }
        break;
      }
      case -233020258: {
        if(tag.equals("layout/fragment_today_remind_0")) {
          return com.welvenor.docteam.R.layout.fragment_today_remind;
        }
        break;
      }
      case -218476390: {
        if(tag.equals("layout/fragment_intelligence_0")) {
          return com.welvenor.docteam.R.layout.fragment_intelligence;
        }
        break;
      }
      case -169620997: {
        if(tag.equals("layout/activity_intelligence_0")) {
          return com.welvenor.docteam.R.layout.activity_intelligence;
        }
        break;
      }
      case -149184908: {
        if(tag.equals("layout/activity_write_order_0")) {
          return com.welvenor.docteam.R.layout.activity_write_order;
        }
        break;
      }
      case -106562946: {
        if(tag.equals("layout/item_office_detail_0")) {
          return com.welvenor.docteam.R.layout.item_office_detail;
        }
        break;
      }
      case -98229945: {
        if(tag.equals("layout/fragment_banner_0")) {
          return com.welvenor.docteam.R.layout.fragment_banner;
        }
        break;
      }
      case 7167547: {
        if(tag.equals("layout/activity_medical_record_0")) {
          return com.welvenor.docteam.R.layout.activity_medical_record;
        }
        break;
      }
      case 39600573: {
        if(tag.equals("layout/item_toplist_0")) {
          return com.welvenor.docteam.R.layout.item_toplist;
        }
        break;
      }
      case 68762871: {
        if(tag.equals("layout/activity_doctor_detail_0")) {
          return com.welvenor.docteam.R.layout.activity_doctor_detail;
        }
        break;
      }
      case 70160378: {
        if(tag.equals("layout/activity_office_detail_0")) {
          return com.welvenor.docteam.R.layout.activity_office_detail;
        }
        break;
      }
      case 88917399: {
        if(tag.equals("layout/activity_update_password_0")) {
          return com.welvenor.docteam.R.layout.activity_update_password;
        }
        break;
      }
      case 118356608: {
        if(tag.equals("layout/item_article_0")) {
          return com.welvenor.docteam.R.layout.item_article;
        }
        break;
      }
      case 189930797: {
        if(tag.equals("layout/item_questionnaire_0")) {
          return com.welvenor.docteam.R.layout.item_questionnaire;
        }
        break;
      }
      case 225776379: {
        if(tag.equals("layout/item_today_remind_0")) {
          return com.welvenor.docteam.R.layout.item_today_remind;
        }
        break;
      }
      case 229563664: {
        if(tag.equals("layout/item_multi_pic_show_0")) {
          return com.welvenor.docteam.R.layout.item_multi_pic_show;
        }
        break;
      }
      case 310434639: {
        if(tag.equals("layout/activity_remind_medication_0")) {
          return com.welvenor.docteam.R.layout.activity_remind_medication;
        }
        break;
      }
      case 315306682: {
        if(tag.equals("layout/activity_blood_fat_write_0")) {
          return com.welvenor.docteam.R.layout.activity_blood_fat_write;
        }
        break;
      }
      case 324141840: {
        if(tag.equals("layout/activity_service_history_0")) {
          return com.welvenor.docteam.R.layout.activity_service_history;
        }
        break;
      }
      case 353566508: {
        if(tag.equals("layout/activity_data_statics_0")) {
          return com.welvenor.docteam.R.layout.activity_data_statics;
        }
        break;
      }
      case 360113564: {
        if(tag.equals("layout/item_toplist_three_0")) {
          return com.welvenor.docteam.R.layout.item_toplist_three;
        }
        break;
      }
      case 395895266: {
        if(tag.equals("layout/activity_manage_threehigh_0")) {
          return com.welvenor.docteam.R.layout.activity_manage_threehigh;
        }
        break;
      }
      case 412271025: {
        if(tag.equals("layout/activity_help_and_feedback_0")) {
          return com.welvenor.docteam.R.layout.activity_help_and_feedback;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.welvenor.docteam.R.layout.activity_main;
        }
        break;
      }
      case 442174088: {
        if(tag.equals("layout/item_child_orderitem_0")) {
          return com.welvenor.docteam.R.layout.item_child_orderitem;
        }
        break;
      }
      case 462386632: {
        if(tag.equals("layout/fragment_test_report_0")) {
          return com.welvenor.docteam.R.layout.fragment_test_report;
        }
        break;
      }
      case 538072610: {
        if(tag.equals("layout/fragment_article_list_0")) {
          return com.welvenor.docteam.R.layout.fragment_article_list;
        }
        break;
      }
      case 582128037: {
        if(tag.equals("layout/activity_introduce_0")) {
          return com.welvenor.docteam.R.layout.activity_introduce;
        }
        break;
      }
      case 600645701: {
        if(tag.equals("layout/window_edit_0")) {
          return com.welvenor.docteam.R.layout.window_edit;
        }
        break;
      }
      case 620246091: {
        if(tag.equals("layout/dialog_input_machine_sn_0")) {
          return com.welvenor.docteam.R.layout.dialog_input_machine_sn;
        }
        break;
      }
      case 643681974: {
        if(tag.equals("layout/item_mdt_file_0")) {
          return com.welvenor.docteam.R.layout.item_mdt_file;
        }
        break;
      }
      case 798250004: {
        if(tag.equals("layout/activity_notice_0")) {
          return com.welvenor.docteam.R.layout.activity_notice;
        }
        break;
      }
      case 829122322: {
        if(tag.equals("layout/item_logistics_info_0")) {
          return com.welvenor.docteam.R.layout.item_logistics_info;
        }
        break;
      }
      case 858538301: {
        if(tag.equals("layout/activity_doctor_choose_0")) {
          return com.welvenor.docteam.R.layout.activity_doctor_choose;
        }
        break;
      }
      case 901101150: {
        if(tag.equals("layout/activity_pay_way_0")) {
          return com.welvenor.docteam.R.layout.activity_pay_way;
        }
        break;
      }
      case 920088255: {
        if(tag.equals("layout/fragment_documents_0")) {
          return com.welvenor.docteam.R.layout.fragment_documents;
        }
        break;
      }
      // Written fully qualified here while getDataBinder writes R.layout.activity_my_card_bind;
      // both name the same app constant, so the returned id matches that case.
      case 941310453: {
        if(tag.equals("layout/activity_my_card_bind_0")) {
          return com.welvenor.docteam.R.layout.activity_my_card_bind;
        }
        break;
      }
      case 945151516: {
        if(tag.equals("layout/item_order_item_0")) {
          return com.welvenor.docteam.R.layout.item_order_item;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return com.welvenor.docteam.R.layout.activity_welcome;
        }
        break;
      }
      case 988918080: {
        if(tag.equals("layout/item_mdt_doc_0")) {
          return com.welvenor.docteam.R.layout.item_mdt_doc;
        }
        break;
      }
      case 992296151: {
        if(tag.equals("layout/fragment_office_0")) {
          return com.welvenor.docteam.R.layout.fragment_office;
        }
        break;
      }
      case 1005329528: {
        if(tag.equals("layout/window_show_0")) {
          return com.welvenor.docteam.R.layout.window_show;
        }
        break;
      }
      case 1018757388: {
        if(tag.equals("layout/activity_about_us_0")) {
          return com.welvenor.docteam.R.layout.activity_about_us;
        }
        break;
      }
      case 1032224008: {
        if(tag.equals("layout/activity_add_contact_0")) {
          return com.welvenor.docteam.R.layout.activity_add_contact;
        }
        break;
      }
      case 1055381506: {
        if(tag.equals("layout/activity_shop_item_0")) {
          return com.welvenor.docteam.R.layout.activity_shop_item;
        }
        break;
      }
      case 1074012166: {
        if(tag.equals("layout/activity_aritcle_0")) {
          return com.welvenor.docteam.R.layout.activity_aritcle;
        }
        break;
      }
      case 1076323312: {
        if(tag.equals("layout/view_recycleview_refresh_0")) {
          return com.welvenor.docteam.R.layout.view_recycleview_refresh;
        }
        break;
      }
      case 1087373318: {
        if(tag.equals("layout/window_share_0")) {
          return com.welvenor.docteam.R.layout.window_share;
        }
        break;
      }
      case 1121493151: {
        if(tag.equals("layout/activity_healthy_documents_prescription_0")) {
          return com.welvenor.docteam.R.layout.activity_healthy_documents_prescription;
        }
        break;
      }
      case 1153028213: {
        if(tag.equals("layout/item_img_upload_0")) {
          return com.welvenor.docteam.R.layout.item_img_upload;
        }
        break;
      }
      case 1155397136: {
        if(tag.equals("layout/item_notice_0")) {
          return com.welvenor.docteam.R.layout.item_notice;
        }
        break;
      }
      case 1179563284: {
        if(tag.equals("layout/activity_mdtdetail_0")) {
          return com.welvenor.docteam.R.layout.activity_mdtdetail;
        }
        break;
      }
      case 1195563661: {
        if(tag.equals("layout/item_img_0")) {
          return com.welvenor.docteam.R.layout.item_img;
        }
        break;
      }
      case 1234465638: {
        if(tag.equals("layout/activity_card_detail_0")) {
          return com.welvenor.docteam.R.layout.activity_card_detail;
        }
        break;
      }
      case 1275881681: {
        if(tag.equals("layout/activity_article_web_0")) {
          return com.welvenor.docteam.R.layout.activity_article_web;
        }
        break;
      }
      case 1332625742: {
        if(tag.equals("layout/item_multi_pic_0")) {
          return com.welvenor.docteam.R.layout.item_multi_pic;
        }
        break;
      }
      case 1397427510: {
        if(tag.equals("layout/window_dosege_0")) {
          return com.welvenor.docteam.R.layout.window_dosege;
        }
        break;
      }
      case 1414089639: {
        if(tag.equals("layout/fragment_healthy_data_0")) {
          return com.welvenor.docteam.R.layout.fragment_healthy_data;
        }
        break;
      }
      case 1458557969: {
        if(tag.equals("layout/activity_qr_code_0")) {
          return com.welvenor.docteam.R.layout.activity_qr_code;
        }
        break;
      }
      case 1509509342: {
        if(tag.equals("layout/activity_order_detail_0")) {
          return com.welvenor.docteam.R.layout.activity_order_detail;
        }
        break;
      }
      case 1550516181: {
        if(tag.equals("layout/fragment_calender_0")) {
          return com.welvenor.docteam.R.layout.fragment_calender;
        }
        break;
      }
      case 1572010887: {
        if(tag.equals("layout/fragment_add_test_record_0")) {
          return com.welvenor.docteam.R.layout.fragment_add_test_record;
        }
        break;
      }
      case 1703028908: {
        if(tag.equals("layout/item_fragment_mine_0")) {
          return com.welvenor.docteam.R.layout.item_fragment_mine;
        }
        break;
      }
      case 1759749506: {
        if(tag.equals("layout/item_documents_0")) {
          return com.welvenor.docteam.R.layout.item_documents;
        }
        break;
      }
      case 1772431584: {
        if(tag.equals("layout/fragment_feedback_0")) {
          return com.welvenor.docteam.R.layout.fragment_feedback;
        }
        break;
      }
      case 1828384532: {
        if(tag.equals("layout/item_office_detail_top_0")) {
          return com.welvenor.docteam.R.layout.item_office_detail_top;
        }
        break;
      }
      case 1883083275: {
        if(tag.equals("layout/item_mdt_detail_0")) {
          return com.welvenor.docteam.R.layout.item_mdt_detail;
        }
        break;
      }
      case 1919450586: {
        if(tag.equals("layout/item_order_detail_0")) {
          return com.welvenor.docteam.R.layout.item_order_detail;
        }
        break;
      }
      case 1920812368: {
        if(tag.equals("layout/activity_open_location_0")) {
          return com.welvenor.docteam.R.layout.activity_open_location;
        }
        break;
      }
      case 1968390055: {
        if(tag.equals("layout/activity_mannger_contact_0")) {
          return com.welvenor.docteam.R.layout.activity_mannger_contact;
        }
        break;
      }
      case 1992562780: {
        if(tag.equals("layout/activity_healthy_documents_0")) {
          return com.welvenor.docteam.R.layout.activity_healthy_documents;
        }
        break;
      }
      case 2012578070: {
        if(tag.equals("layout/activity_logistics_info_0")) {
          return com.welvenor.docteam.R.layout.activity_logistics_info;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return com.welvenor.docteam.R.layout.activity_register;
        }
        break;
      }
      case 2029336039: {
        if(tag.equals("layout/activity_write_name_0")) {
          return com.welvenor.docteam.R.layout.activity_write_name;
        }
        break;
      }
      // This tag resolves to the library layout in com.welvenor.mylibs.R, matching the library case
      // in getDataBinder.
      case 2030966070: {
        if(tag.equals("layout/baselib_include_title_bar_0")) {
          return com.welvenor.mylibs.R.layout.baselib_include_title_bar;
        }
        break;
      }
      case 2074672942: {
        if(tag.equals("layout/activity_guide_page_0")) {
          return com.welvenor.docteam.R.layout.activity_guide_page;
        }
        break;
      }
      case 2099191938: {
        if(tag.equals("layout/fragment_mannager_0")) {
          return com.welvenor.docteam.R.layout.fragment_mannager;
        }
        break;
      }
      case 2118206937: {
        if(tag.equals("layout/activity_blood_presure_write_0")) {
          return com.welvenor.docteam.R.layout.activity_blood_presure_write;
        }
        break;
      }
      case 2126576474: {
        if(tag.equals("layout/window_sleep_tip_0")) {
          return com.welvenor.docteam.R.layout.window_sleep_tip;
        }
        break;
      }
      // The last case by hash value; a tag that matches no case at all skips every branch and
      // reaches the final return.
      case 2142372767: {
        if(tag.equals("layout/activity_guide_map_0")) {
          return com.welvenor.docteam.R.layout.activity_guide_map;
        }
        break;
      }
    }
    // Shared result for an unknown tag and for a hash collision with different text; because 0
    // matches no case in getDataBinder, it turns into a null binding there.
    return 0;
  }
  /**
   * Returns the binding-variable name whose index in InnerBrLookup.sKeys equals id, or null when
   * id is out of range. Example: id 3 gives "item", id 0 gives "_all", and id 12 or -1 gives null,
   * since the array holds twelve names at indices 0 to 11.
   */
  String convertBrIdToString(int id) {
    // Both bounds are tested before indexing, so a negative or too-large id returns null instead
    // of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The array position is the id, so inserting or removing a name shifts the name returned for
    // every later id.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * The array lives in a nested class, so it is built when InnerBrLookup is first used, which here
   * is the first convertBrIdToString call; the JVM runs class initialisation once per class loader
   * before any thread reads the field.
   */
  private static class InnerBrLookup {
    /**
     * Twelve names in ascending String.compareTo order, with "_all" first because the underscore
     * sorts before lowercase letters, and "onLongClick" before "onclick" because uppercase letters
     * sort before lowercase; the index of each name is the id convertBrIdToString maps to it.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"doClick"
      ,"enabled"
      ,"item"
      ,"model"
      ,"onLongClick"
      ,"onclick"
      ,"parentModel"
      ,"title"
      ,"topOne"
      ,"topThree"
      ,"topTwo"};
  }
}
