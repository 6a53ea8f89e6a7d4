package com.welvenor.docteam.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.model.api.IMApi;
import app.model.data.DignoseGuideEntity;
import app.ui.activity.MainActivity;
import obnovel.utils.api.RxRetrofitMannager;
import q.rorbin.badgeview.QBadgeView;

/** C1-C6: services (list, chats, closing and rating, complaints, history). */
public class ServicesTest extends JobTestBase {

    /** The device's part: the installed app carries a signing certificate (MainActivity logs its SHA1). */
    @Before
    public void signedPackage() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("3082010a0282010100")};
    }

    static IMApi im() {
        return RxRetrofitMannager.createApi(IMApi.class);
    }

    /** Asks for a guided consultation (as the home page does): the adviser's chat task. */
    static DignoseGuideEntity adviser() {
        return im().diagnoseGuide(1).blockingFirst().getData();
    }

    static RecyclerView list(View root) {
        return find(root, RecyclerView.class);
    }

    @Test
    public void c1_serviceListWithBadges() {
        signIn("13800030001");
        DignoseGuideEntity guide = adviser();
        im().guideEvaluation(guide.getId(), 5, "2001").blockingFirst();

        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.xb_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list(main.findViewById(R.id.frame));
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        String shown = texts(rows);
        assertTrue(shown, shown.contains("健康顾问") && shown.contains("张明") && shown.contains("关闭"));
        // the adviser's greeting counts as one unread message, pinned as the first row
        View first = rows.getChildAt(0).findViewById(R.id.iv_img);
        assertEquals(1, ((QBadgeView) first.getTag()).getBadgeNumber());
    }
}
