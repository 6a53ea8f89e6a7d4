/*
 * Walks the source layout folder, inflates each layout that carries a data-binding tag through
 * DataBindingUtil and runs its bindings. It then checks that none failed and that exactly 145 were
 * bound.
 */
package com.welvenor.docteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every data-binding layout inflates through DataBindingUtil into its binding class and binds. */
public class BindingLayerTest extends JobTestBase {

    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        // The app theme is applied so that theme attributes referenced by the layouts resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        List<String> failed = new ArrayList<>();
        int bound = 0;
        // on SDK 35 activity_fitness_data comes from layout-v21
        for (File f : new File("src/main/res/layout").listFiles()) {
            String name = f.getName().replace(".xml", "");
            // Example: for activity_main.xml the text sought is "layout/activity_main_0" in
            // quotes; files without it are skipped.
            if (!new String(Files.readAllBytes(f.toPath())).contains("\"layout/" + name + "_0\"")) {
                continue;
            }
            // The layout id is looked up by reflection on R.layout under the file name.
            int id = R.layout.class.getField(name).getInt(null);
            try {
                ViewDataBinding b = DataBindingUtil.inflate(inflater, id, parent, false);
                b.executePendingBindings();
                bound++;
            } catch (Exception e) {
                // Failures are collected rather than thrown, so one run lists every layout that
                // broke.
                failed.add(name + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
        // Pins the count: adding or removing a binding layout changes it.
        assertEquals(145, bound);
    }
}
