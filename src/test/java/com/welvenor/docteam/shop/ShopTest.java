package com.welvenor.docteam.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.docteam.JobTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ui.activity.GoddsDetailActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.ShopItemActivity;

/** G1-G7: the shop, from the shop tab to paid orders and their logistics. */
public class ShopTest extends JobTestBase {

    @Test
    public void g1_categoriesHotItemsAndACategorysItems() {
        signIn("13800060001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("code", 3);
        Activity main = launch(MainActivity.class, start);
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("营养保健|") && texts(root).contains("心脉动健康手表|"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("服务卡|") && shown.contains("智能设备|"));
        // hot items only: the fish oil is no hot item
        assertTrue(shown, shown.contains("上臂式电子血压计|") && shown.contains("私人医生卡（年卡）|"));
        assertFalse(shown, shown.contains("深海鱼油软胶囊|"));

        row(root, "营养保健|").performClick();
        Activity list = follow();
        assertTrue(list instanceof ShopItemActivity);
        View listRoot = list.getWindow().getDecorView();
        waitFor(() -> texts(listRoot).contains("深海鱼油软胶囊|"));
        assertFalse(texts(listRoot).contains("上臂式电子血压计|"));

        row(listRoot, "深海鱼油软胶囊|").performClick();
        Intent detail = nextStarted();
        assertEquals(GoddsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("504", detail.getStringExtra("id"));
    }

    /** The list row (a RecyclerView child) under v whose texts contain the text. */
    static View row(View v, String text) {
        if (v.getParent() instanceof RecyclerView && texts(v).contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = row(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
