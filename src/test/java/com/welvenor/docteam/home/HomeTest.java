package com.welvenor.docteam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;

import org.junit.Test;

import com.welvenor.docteam.R;

import app.ui.activity.HomeCheckActivity;
import app.ui.activity.MainActivity;
import app.ui.fragment.MainFragment;
import app.ui.fragment.MineFragment;
import app.ui.fragment.ServiceFragment;
import app.ui.fragment.ShopFragment;

/** B1-B7: the home tab and the shell around it. */
public class HomeTest extends HomeTestBase {

    @Test
    public void b1_switchTabsAndCode3OpensShop() {
        MainActivity main = openMain("13800020001");
        view(main, R.id.xb_service).performClick();
        waitFor(() -> shown(main) instanceof ServiceFragment);
        assertTrue(texts(shown(main).getView()).contains("进行中"));
        view(main, R.id.xb_shop).performClick();
        waitFor(() -> shown(main) instanceof ShopFragment);
        view(main, R.id.xb_user).performClick();
        waitFor(() -> shown(main) instanceof MineFragment);
        assertEquals(0xffe66039, ((ColorDrawable) view(main, R.id.back).getBackground()).getColor());
        view(main, R.id.xb_main).performClick();
        waitFor(() -> shown(main) instanceof MainFragment);

        // home check's "buy" button comes back to the shell with code 3: the shop tab
        view(main, R.id.tv_homecheck).performClick();
        Activity check = follow();
        assertTrue(check instanceof HomeCheckActivity);
        view(check, R.id.flaoting_action_button).performClick();
        MainActivity again = (MainActivity) follow();
        waitFor(() -> shown(again) instanceof ShopFragment);
        assertTrue(((obnovel.ui.widget.XButton) view(again, R.id.xb_shop)).isHaveChecked());
    }

    /** The one tab fragment shown (added and not hidden). */
    static Fragment shown(MainActivity main) {
        Fragment out = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frame_content && f.isAdded() && !f.isHidden()) {
                if (out != null) return null;
                out = f;
            }
        }
        return out;
    }
}
