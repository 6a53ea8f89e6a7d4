/*
 * Exercises the health-documents screens through Robolectric against the test backend: the tabbed
 * record lists with date and name filters, adding a record with a picture, the detail and
 * prescription pages and sending them into an open consultation, the personal medical record with
 * the area picker, and the questionnaire web page with its script bridge. Each test signs in its
 * own phone number and seeds data through the app's API interfaces or the test server before
 * launching screens. List pages are found by the code argument of their DocumentsFragment: 1
 * tests, 2 images, 3 expert report, 4 prescriptions, 5 physical exams; a row count of -1 means the
 * list has no adapter yet.
 */
package com.welvenor.docteam.records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.api.HealthyDocumentApi;
import app.model.api.IMApi;
import app.model.data.InspectionReportEntity;
import app.model.data.MDTFileEntity;
import app.model.data.MedicalRecordEntity;
import app.ui.activity.HealthyDocumentsActivity;
import app.ui.activity.HealthyDocumentsAddActivity;
import app.ui.activity.HealthyDocumentsDetailsActivity;
import app.ui.activity.HealthyDocumentsPrescriptionActivity;
import app.ui.activity.MedicalRecordActivity;
import app.ui.activity.SelectListActivity;
import app.ui.activity.base.QuestionnaireJavaScriptInterface;
import app.ui.activity.base.WebActivity;
import app.ui.activity.base.WebContact;
import app.ui.fragment.DocumentsFragment;
import com.bigkoo.pickerview.view.WheelView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import obnovel.model.IMCache;
import obnovel.ui.widget.MProgressDialog;
import obnovel.utils.api.RxRetrofitMannager;

/** D1-D6: health documents, their details, the personal medical record and the questionnaires. */
public class DocumentsTest extends JobTestBase {

    @Test
    public void d1_documentsInFourTabsSearchByNameAndDate() {
        signIn("13800040001");
        HealthyDocumentApi api = RxRetrofitMannager.createApi(HealthyDocumentApi.class);
        List<String> none = Collections.emptyList();
        // The last argument of createMedicalRecord chooses the page: three kind-1 records land on
        // the test-report page and one kind-2 record on the image page.
        api.createMedicalRecord("血常规", "", day(-2), none, 1).blockingFirst();
        api.createMedicalRecord("尿常规", "", day(-5), none, 1).blockingFirst();
        api.createMedicalRecord("血脂旧单", "", day(-50), none, 1).blockingFirst();
        api.createMedicalRecord("胸片", "", day(-1), none, 2).blockingFirst();
        // The physical-exam record and the prescription seed the later tabs, one row each.
        api.createPhysical("年度体检", "", day(-3), none).blockingFirst();
        server.addPrescription("13800040001", "2001", "高血压", "氨氯地平 5mg");

        HealthyDocumentsActivity a = launch(HealthyDocumentsActivity.class);
        ViewPager pager = find(a.getWindow().getDecorView(), ViewPager.class);
        assertEquals("个人资料", pager.getAdapter().getPageTitle(0));
        pager.setCurrentItem(1);
        DocumentsFragment tests = documents(a, 1);
        // Only two of the three kind-1 records show, because the default start date is 31 days
        // back and the record dated 50 days ago falls outside.
        waitFor(() -> rows(tests) == 2);
        String shown = texts(tests.getView());
        assertTrue(shown, shown.contains("血常规") && shown.contains("尿常规") && !shown.contains("胸片"));
        // day(-31) gives the same ISO text as the start-date field, so the default range is
        // checked exactly.
        assertEquals(day(-31), ((TextView) tests.getView().findViewById(R.id.tv_start_date)).getText().toString());

        tests.getView().findViewById(R.id.bt_start_date).performClick();
        // Moving the start 60 days back brings the 50-day-old record in, three rows in all.
        pickDate(LocalDate.now().minusDays(60));
        waitFor(() -> rows(tests) == 3);
        assertTrue(texts(tests.getView()).contains("血脂旧单"));
        ((EditText) tests.getView().findViewById(R.id.et_search)).setText("尿");
        // The cancel button is clicked after the search text is set, and the list narrows to the
        // single record containing that character.
        tests.getView().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> rows(tests) == 1);
        assertTrue(texts(tests.getView()).contains("尿常规"));

        // The image button swaps in the page with code 2; idling runs that fragment transaction.
        a.findViewById(R.id.xb_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DocumentsFragment images = documents(a, 2);
        waitFor(() -> rows(images) == 1);
        // The test page becomes invisible while the image page shows its single kind-2 record.
        assertTrue(images.isVisible() && !tests.isVisible() && texts(images.getView()).contains("胸片"));
        pager.setCurrentItem(2);
        assertTrue(texts(documents(a, 4).getView()).contains("高血压"));
        pager.setCurrentItem(3);
        // The right button of the title bar reads as an add action on the physical-exam tab.
        assertEquals("添加", a.getBar().tvRight.getText().toString());
        assertTrue(texts(documents(a, 5).getView()).contains("年度体检"));
    }

    @Test
    public void d2_addReportWithImageThenListed() throws Exception {
        signIn("13800040002");
        HealthyDocumentsActivity docs = launch(HealthyDocumentsActivity.class);
        find(docs.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        DocumentsFragment tests = documents(docs, 1);
        // A fresh account has no records, so the wait is for an empty but loaded list, 0 rather
        // than -1.
        waitFor(() -> rows(tests) == 0);
        docs.getBar().tvRight.performClick();
        HealthyDocumentsAddActivity add = (HealthyDocumentsAddActivity) follow();
        View root = add.getWindow().getDecorView();

        // Submitting without a name stops with a toast before anything reaches the server.
        add.getBar().tvRight.performClick();
        assertEquals("请先输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.et_title)).setText("肝功能");
        ((EditText) root.findViewById(R.id.et_remark)).setText("空腹");
        root.findViewById(R.id.tv_type).performClick();
        // Each picker is submitted at its starting position, which yields the first record type
        // and today's date, as asserted next.
        submitPicker();
        root.findViewById(R.id.tv_date).performClick();
        submitPicker();
        assertEquals("化验报告", ((TextView) root.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(day(0), ((TextView) root.findViewById(R.id.tv_date)).getText().toString());

        // the picker (ImageGridActivity) hands back one picture
        root.findViewById(R.id.tv_photo).performClick();
        Intent picker = nextStarted();
        File png = new File(add.getFilesDir(), "scan.png");
        // The bytes are known in advance so the downloaded picture can be compared byte for byte
        // below.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(png.toPath(), bytes);
        ImageItem item = new ImageItem();
        item.path = png.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>(Collections.singletonList(item));
        // The picker's answer is delivered as an activity result with the ImageItem list under the
        // library's result extra, the shape ImagePicker returns.
        shadowOf(add).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // With one picture picked, the picture grid shows two items.
        assertEquals(2, find(root, RecyclerView.class).getAdapter().getItemCount());

        idle(1000);
        add.getBar().tvRight.performClick();
        // The add screen finishes after a successful submit, with the success toast, and the test
        // page then reloads to one row.
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> rows(tests) == 1);
        assertTrue(texts(tests.getView()).contains("肝功能"));

        // The new record's id is read back from the server's list, then the full record is fetched
        // to check its remark and picture.
        String id = RxRetrofitMannager.createApi(HealthyDocumentApi.class).listDocuments(0, 1, null, null, null)
                .blockingFirst().getData().getList().get(0).getId();
        InspectionReportEntity r = RxRetrofitMannager.createApi(HealthyDocumentApi.class).getRecord(Integer.valueOf(id)).blockingFirst().getData();
        assertEquals("空腹", r.getWenzi().getContent());
        String url = r.getImg().get(0).getImg_url();
        // The stored picture URL points at the test server and keeps the .png extension;
        // downloading it must return exactly the bytes written.
        assertTrue(url, url.startsWith(server.getBaseUrl()) && url.endsWith(".png"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // a physical-exam record, without pictures
        ViewPager pager = find(docs.getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(3);
        // The physical-exam page is taken before the add so its row count can be watched after the
        // add screen closes.
        DocumentsFragment physicals = documents(docs, 5);
        idle(1000);
        docs.getBar().tvRight.performClick();
        HealthyDocumentsAddActivity exam = (HealthyDocumentsAddActivity) follow();
        ((EditText) exam.findViewById(R.id.et_title)).setText("年度体检");
        exam.findViewById(R.id.tv_date).performClick();
        submitPicker();
        exam.getBar().tvRight.performClick();
        waitFor(exam::isFinishing);
        waitFor(() -> rows(physicals) == 1);
        assertTrue(texts(physicals.getView()).contains("年度体检"));
    }

    @Test
    public void d3_viewReportAndSendItToTheChat() throws Exception {
        signIn("13800040003");
        server.expertReport("13800040003", "多学科会诊", "建议低盐饮食", "三位专家一致建议：控制血压，低盐饮食。");
        HealthyDocumentApi api = RxRetrofitMannager.createApi(HealthyDocumentApi.class);
        // One physical-exam record with a remark and a single picture URL, dated four days back.
        api.createPhysical("入职体检", "心肺未见异常", day(-4), Collections.singletonList("http://img.example/p1.png")).blockingFirst();
        // Starting a guided consultation gives a task id; inChat and the cache's task id and type
        // then make the detail screens offer to send into that chat.
        String task = RxRetrofitMannager.createApi(IMApi.class).diagnoseGuide(1).blockingFirst().getData().getId();
        IMCache.inChat = true;
        IMCache.getCache().setTaskId(task);
        IMCache.getCache().setTaskType(1);

        HealthyDocumentsActivity docs = launch(HealthyDocumentsActivity.class);
        // the expert consultation report is the page that the doctors' side wrote
        ViewPager pager = find(docs.getWindow().getDecorView(), ViewPager.class);
        pager.setCurrentItem(1);
        docs.findViewById(R.id.xb_mdt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DocumentsFragment mdt = documents(docs, 3);
        waitFor(() -> rows(mdt) == 1);
        clickRow(mdt, 0);
        // The detail activity is built from the started intent rather than followed, so its result
        // can later be handed back to the documents screen by hand.
        HealthyDocumentsDetailsActivity report = Robolectric.buildActivity(HealthyDocumentsDetailsActivity.class, nextStarted()).setup().get();
        WebView page = find(report.getWindow().getDecorView(), WebView.class);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(texts(report.getWindow().getDecorView()).contains("专家汇诊报告"));
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.getBaseUrl()));
        // Fetching the loaded URL from the server checks the page content itself, since the
        // WebView shadow renders nothing.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("三位专家一致建议"));
        }
        report.finish();

        pager.setCurrentItem(3);
        DocumentsFragment physicals = documents(docs, 5);
        waitFor(() -> rows(physicals) == 1);
        clickRow(physicals, 0);
        Intent request = nextStarted();
        HealthyDocumentsDetailsActivity detail = Robolectric.buildActivity(HealthyDocumentsDetailsActivity.class, request).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("心肺未见异常"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("体检档案详情") && shown.contains("入职体检") && shown.contains("年"));
        // One picture URL was stored, so the picture grid shows one item.
        assertEquals(1, find(detail.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());

        assertEquals("发送", detail.getBar().tvRight.getText().toString());
        detail.getBar().tvRight.performClick();
        // Sending finishes the detail screen at once; its result code is then passed to the
        // documents screen, which finishes too, and the record appears on the task as a physical
        // file.
        assertTrue(detail.isFinishing());
        shadowOf(docs).receiveResult(request, shadowOf(detail).getResultCode(), null);
        waitFor(docs::isFinishing);
        List<MDTFileEntity> files = RxRetrofitMannager.createApi(IMApi.class).mdtFile(task).blockingFirst().getData().getList();
        assertEquals("physical", files.get(0).getData_type());
    }

    @Test
    public void d4_viewPrescriptionAndSendItToTheChat() {
        signIn("13800040004");
        server.addPrescription("13800040004", "2001", "高血压", "氨氯地平 5mg 每日一次");
        String task = RxRetrofitMannager.createApi(IMApi.class).diagnoseGuide(1).blockingFirst().getData().getId();
        IMCache.inChat = true;
        IMCache.getCache().setTaskId(task);
        IMCache.getCache().setTaskType(1);

        HealthyDocumentsActivity docs = launch(HealthyDocumentsActivity.class);
        find(docs.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        DocumentsFragment recipes = documents(docs, 4);
        waitFor(() -> rows(recipes) == 1);
        clickRow(recipes, 0);
        Intent request = nextStarted();
        HealthyDocumentsPrescriptionActivity p = Robolectric.buildActivity(HealthyDocumentsPrescriptionActivity.class, request).setup().get();
        // The title includes the prescribing doctor's name, so its presence shows the prescription
        // has loaded.
        waitFor(() -> texts(p.getWindow().getDecorView()).contains("张明医生处方"));
        String shown = texts(p.getWindow().getDecorView());
        // The page shows the diagnosis, the drug line as seeded, and the current year from the
        // issue date.
        assertTrue(shown, shown.contains("高血压") && shown.contains("氨氯地平 5mg 每日一次")
                && shown.contains(String.valueOf(LocalDate.now().getYear())));

        p.getBar().tvRight.performClick();
        // As with the detail page, the prescription screen's result code is routed back by hand to
        // close the documents screen.
        shadowOf(docs).receiveResult(request, shadowOf(p).getResultCode(), null);
        waitFor(docs::isFinishing);
        List<MDTFileEntity> files = RxRetrofitMannager.createApi(IMApi.class).mdtFile(task).blockingFirst().getData().getList();
        // The sent prescription is recorded on the task with data type recipel.
        assertEquals("recipel", files.get(0).getData_type());
    }

    @Test
    public void d5_medicalRecordEditSaveAndAreaPicker() {
        signIn("13800040005");
        HealthyDocumentsActivity docs = launch(HealthyDocumentsActivity.class);
        docs.findViewById(R.id.bt_personal_info).performClick();
        MedicalRecordActivity m = (MedicalRecordActivity) follow();
        waitFor(() -> ((EditText) m.findViewById(R.id.et_name)).getText().length() > 0);
        // The record opens read-only: radio buttons are not clickable and the save button stays
        // hidden until edit is pressed.
        assertFalse(m.findViewById(R.id.rb_sex_woman).isClickable());
        assertEquals(View.GONE, m.findViewById(R.id.bt_submit).getVisibility());

        m.findViewById(R.id.bt_edit).performClick();
        ((EditText) m.findViewById(R.id.et_name)).setText("王小明");
        m.findViewById(R.id.rb_sex_woman).performClick();
        m.findViewById(R.id.rb_blood2).performClick();
        m.findViewById(R.id.tv_date).performClick();
        // pickDate turns the wheels to the year, month and day and submits the dialog.
        pickDate(LocalDate.of(1970, 5, 20));
        m.findViewById(R.id.rb1).performClick();
        m.findViewById(R.id.rb_other).performClick();
        ((EditText) m.findViewById(R.id.et_other)).setText("痛风");
        ((EditText) m.findViewById(R.id.et_sensitive_history)).setText("青霉素");
        m.findViewById(R.id.rb_his3).performClick();
        m.findViewById(R.id.rb_smoke_no).performClick();
        m.findViewById(R.id.bt_submit).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // After saving, the screen returns to view mode with the edit button shown again.
        assertEquals(View.VISIBLE, m.findViewById(R.id.bt_edit).getVisibility());

        MedicalRecordEntity saved = RxRetrofitMannager.createApi(HealthyDocumentApi.class).getMedicalRecord(0).blockingFirst().getData();
        assertEquals("王小明", saved.getNickname());
        // The server stores choices as codes: the woman button is sex 2, the second blood button
        // is blood type 2, and the third history button is 3.
        assertEquals("2", saved.getSex());
        assertEquals("2", saved.getBlood_type());
        assertEquals("1970-05-20", saved.getDate_birth());
        assertEquals("3", saved.getMedical().getIll_history());
        List<String> chronic = new ArrayList<>();
        for (MedicalRecordEntity.ChronicBean c : saved.getChronic()) chronic.add(c.getName());
        // Chronic illnesses come back as a list of names holding both the ticked illness and the
        // free text typed into the other field.
        assertTrue(chronic.toString(), chronic.contains("高血压") && chronic.contains("痛风"));
        MedicalRecordActivity again = launch(MedicalRecordActivity.class);
        // A second launch of the screen restores every saved choice from the server.
        waitFor(() -> ((RadioButton) again.findViewById(R.id.rb1)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_blood2)).isChecked());
        assertEquals("痛风", ((EditText) again.findViewById(R.id.et_other)).getText().toString());

        // the province / city / district picker, as the order form chains it
        String[] picked = new String[3];
        long id = 0;
        // Codes 111, 112 and 114 make SelectListActivity list provinces, cities and districts;
        // each step after the first passes the previous pick's id, under province for the city
        // list and CITY for the district list.
        int[] codes = {111, 112, 114};
        String[] choose = {"江苏省", "苏州市", "姑苏区"};
        for (int i = 0; i < 3; i++) {
            Intent it = new Intent(RuntimeEnvironment.getApplication(), SelectListActivity.class).putExtra("code", codes[i]);
            if (i > 0) it.putExtra(i == 1 ? "province" : "CITY", id);
            SelectListActivity s = launch(SelectListActivity.class, it);
            RecyclerView rv = find(s.getWindow().getDecorView(), RecyclerView.class);
            waitFor(() -> rv.getAdapter().getItemCount() > 0);
            int row = rowWithText(rv, choose[i]);
            rv.findViewHolderForAdapterPosition(row).itemView.performClick();
            assertTrue(s.isFinishing());
            Intent result = shadowOf(s).getResultIntent();
            // Each pick finishes the screen with RESULT_FIRST_USER, the name in result and the id
            // in resultID.
            assertEquals(Activity.RESULT_FIRST_USER, shadowOf(s).getResultCode());
            picked[i] = result.getStringExtra("result");
            id = result.getLongExtra("resultID", 0);
        }
        assertEquals("江苏省 苏州市 姑苏区", String.join(" ", picked));
        // The id left after the loop is the district's, the last of the chain.
        assertEquals(320508, id);
    }

    @Test
    public void d6_questionnaireOpensInWebPageWithScriptBridge() throws Exception {
        signIn("13800040006");
        HealthyDocumentsActivity docs = launch(HealthyDocumentsActivity.class);
        RecyclerView list = docs.findViewById(R.id.recycler_view);
        // The questionnaire list on the documents screen holds three entries.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        layout(list);
        assertTrue(texts(list).contains("高血压风险评估"));
        list.findViewHolderForAdapterPosition(rowWithText(list, "高血压风险评估")).itemView.performClick();
        Intent view = nextStarted();
        String url = view.getDataString();
        // The click starts a view intent whose data is the questionnaire URL, carrying the token
        // and questionnaire id 2.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "question/index.html#/count2?token=") && url.endsWith("&id=2"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("高血压风险评估"));
        }

        // Resolving the intent through the package manager checks that WebActivity is its
        // registered handler; the activity is then launched explicitly with the same data.
        ResolveInfo handler = docs.getPackageManager().resolveActivity(view, 0);
        assertEquals(WebActivity.class.getName(), handler.activityInfo.name);
        WebActivity web = launch(WebActivity.class, new Intent(view).setClassName(docs, handler.activityInfo.name));
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The questionnaire page registers its bridge under the name android.
        QuestionnaireJavaScriptInterface bridge = (QuestionnaireJavaScriptInterface) shadowOf(page).getJavascriptInterface("android");
        // With null text the progress dialog shows its default loading text.
        bridge.alertProgress(null);
        assertTrue(MProgressDialog.isShow());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("加载中..."));
        bridge.closeProgress();
        assertFalse(MProgressDialog.isShow());
        bridge.alertMsg("请完成所有题目");
        assertEquals("请完成所有题目", ShadowToast.getTextOfLatestToast());
        // closePage shows a success toast and finishes the web screen.
        bridge.closePage();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
        // a link to the same page on another site is not loaded beside the bridge
        WebActivity elsewhere = launch(WebActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://pages.example/question/index.html")).setClassName(docs, handler.activityInfo.name));
        // A null last loaded URL means loadUrl was never called for that address.
        assertNull(shadowOf(find(elsewhere.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // other pages get the plain bridge
        WebActivity terms = launch(WebActivity.class, new Intent(docs, WebActivity.class)
                .putExtra("url", server.getBaseUrl() + "weixin/html/rank_rule.html").putExtra("title", "排行规则"));
        // Ordinary pages register the plain WebContact bridge under the same name, which shows the
        // given text in the progress dialog.
        WebContact contact = (WebContact) shadowOf(find(terms.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("android");
        contact.alertProgress("提交中");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交中"));
        contact.closeProgress();
        assertFalse(MProgressDialog.isShow());
    }

    private static void idle(long ms) {
        // Moves the main looper's clock on by ms, running tasks due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Presses the submit button of the picker dialog shown last. */
    private static void submitPicker() {
        // The picker dialog is taken as the dialog shown last, so it must be opened just before
        // this call.
        Dialog d = ShadowDialog.getLatestDialog();
        clickText(d.getWindow().getDecorView(), "确定");
        // Idling runs the callbacks the confirm button posted, such as filling the picked value
        // into the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheels of the date picker shown last to the day, then submits. */
    private static void pickDate(LocalDate day) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        // Wheel items carry unit suffixes with a two-digit month and day, for example 1970-05-20
        // gives 1970年, 05月, 20日; collectWheels walks depth first, so the wheels are taken as year,
        // month and day in layout order.
        String[] want = {day.getYear() + "年", String.format("%02d月", day.getMonthValue()), String.format("%02d日", day.getDayOfMonth())};
        for (int i = 0; i < 3; i++) {
            wheels.get(i).select(wheels.get(i).getItems().indexOf(want[i]));
        }
        submitPicker();
    }

    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void clickText(View v, String text) {
        // Only clickable text views match; the return ends this branch, but sibling subtrees are
        // still searched, so every clickable match is clicked.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isClickable()) {
            v.performClick();
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }

    private static void clickRow(Fragment f, int index) {
        // Unlike the base class's clickRow, this one takes the list from a fragment's view, lays
        // it out at 720 by 1200 and idles the looper after the click.
        RecyclerView rv = find(f.getView(), RecyclerView.class);
        layout(rv);
        rv.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView rv) {
        // A fixed 720 by 1200 layout gives view holders to the rows that fit in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1200);
    }

    /** Lays the list out and gives the position of the row showing the text. */
    private static int rowWithText(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition only returns holders for laid-out rows, hence the
            // layout call first.
            if (texts(rv.findViewHolderForAdapterPosition(i).itemView).contains(text)) return i;
        }
        throw new AssertionError("no row " + text);
    }

    private static String day(int offset) {
        // LocalDate.toString gives the ISO year-month-day form, the same text the date fields
        // show.
        return LocalDate.now().plusDays(offset).toString();
    }

    private static DocumentsFragment documents(HealthyDocumentsActivity a, int code) {
        List<Fragment> all = new ArrayList<>();
        // Document pages sit inside other fragments, so child fragment managers are walked too.
        collectFragments(a.getSupportFragmentManager().getFragments(), all);
        for (Fragment f : all) {
            // The page is chosen by the code value in its arguments, not by its place in the
            // pager.
            if (f instanceof DocumentsFragment && f.getArguments().getInt("code") == code) return (DocumentsFragment) f;
        }
        throw new AssertionError("no documents page " + code);
    }

    private static void collectFragments(List<Fragment> list, List<Fragment> out) {
        for (Fragment f : list) {
            out.add(f);
            // Depth first: each fragment is added before the fragments its own child manager
            // holds.
            collectFragments(f.getChildFragmentManager().getFragments(), out);
        }
    }

    private static int rows(Fragment f) {
        RecyclerView rv = find(f.getView(), RecyclerView.class);
        // A list with no adapter yet reports -1, so waiting for 0 rows only succeeds once an empty
        // result has loaded.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }
}
