package com.welvenor.docteam.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.view.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.ui.activity.DoctorChooseActivity;
import app.ui.activity.DoctorDetailActivity;

/** C7, C8: choosing a doctor and a doctor's profile. */
public class DoctorsTest extends JobTestBase {

    @Test
    public void c7_chooseDoctorBySearchAndDepartment() {
        signIn("13800030007");
        // the order form asks for a doctor this way (WriteOrderActivity, request 11)
        DoctorChooseActivity choose = launch(DoctorChooseActivity.class);
        RecyclerView rows = choose.findViewById(R.id.recycler_view);
        // the doctors who take shop orders
        waitFor(() -> rows.getChildCount() == 4);

        ((EditText) choose.findViewById(R.id.et_search)).setText("王");
        choose.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("王芳"));

        ((EditText) choose.findViewById(R.id.et_search)).setText("");
        choose.findViewById(R.id.bt_start_date).performClick();
        // the departments are fetched first (a progress dialog shows meanwhile), then the picker opens
        Dialog picker = waitForDialog(WheelView.class);
        WheelView offices = find(picker.getWindow().getDecorView(), WheelView.class);
        assertEquals("内分泌科", offices.getItems().get(2));
        offices.select(2);
        ServicesTest.clickText(picker.getWindow().getDecorView(), "确定");
        // the list already shows 王芳 alone (the search before): wait for the department's list itself
        SmartRefreshLayout refresh = choose.findViewById(R.id.refresh_view);
        waitFor(() -> !refresh.isRefreshing() && rows.getChildCount() == 1 && texts(rows).contains("王芳"));
        assertTrue(texts(choose.getWindow().getDecorView()).contains("内分泌科"));

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals("2003", detail.getStringExtra("data"));
        DoctorDetailActivity profile = launch(DoctorDetailActivity.class, detail);
        waitFor(() -> texts(profile.getWindow().getDecorView()).contains("王芳"));
        profile.findViewById(R.id.bt_submit).performClick();
        assertTrue(profile.isFinishing());
        shadowOf(choose).receiveResult(detail, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        assertTrue(choose.isFinishing());
        assertEquals(1, shadowOf(choose).getResultCode());
        assertEquals("2003", shadowOf(choose).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void c8_doctorProfile() {
        signIn("13800030008");
        // opened from the department's doctors to confirm one (OfficeDetailActivity, code 131)
        DoctorDetailActivity profile = launch(DoctorDetailActivity.class,
                new Intent().putExtra("data", "2002").putExtra("code", DoctorDetailActivity.OFFICE_DOCTOR));
        View root = profile.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("李华"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("副主任医师") && shown.contains("心血管内科") && shown.contains("市第一人民医院")
                && shown.contains("擅长难治性高血压"));
        profile.findViewById(R.id.bt_submit).performClick();
        assertEquals(1, shadowOf(profile).getResultCode());

        // only viewed (not in a chat, no mode): nothing to press
        DoctorDetailActivity view = launch(DoctorDetailActivity.class, new Intent().putExtra("data", "2002"));
        assertEquals(View.GONE, view.findViewById(R.id.bt_submit).getVisibility());
    }

    /** The dialog shown last, once it is showing and holds a view of the type. */
    static Dialog waitForDialog(Class<? extends View> holding) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), holding) != null);
        return ShadowDialog.getLatestDialog();
    }
}
