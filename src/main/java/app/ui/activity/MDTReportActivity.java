/*
 * Shows one consultation report passed in by the launching intent. The "code" extra picks the
 * title, and the "data" extra, an MDTReportEntity, is bound to the layout. The report's image list
 * fills a four-column grid, and tapping an image opens a full-screen preview of all of them that
 * starts at the tapped one.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import app.model.data.MDTReportEntity;
import app.ui.viewholder.CommonHolder;

import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.util.ImageItemUtil;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityMdtreportBinding;

import obnovel.model.CommonAdapter;
import obnovel.ui.activity.BaseActivity;

public class MDTReportActivity extends BaseActivity<ActivityMdtreportBinding> {
    private MDTReportEntity reportEntity;
    // 105: consultation plan, otherwise consultation summary
    private int code;
    private CommonAdapter<String, CommonHolder> commonAdapter;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mdtreport;
    }

    @Override
    protected void initUI() {
        // The launching intent must carry extras. When "code" is missing, getInt returns 0, which
        // selects the summary title.
        code = getIntent().getExtras().getInt("code");
        initTitle(code == 105 ? "MDT会诊方案" : "MDT会诊总结");
    }

    @Override
    protected void initData() {
        // The entity is read in initData, before fillData binds it. MDTFilesActivity sends it
        // under the key "data".
        reportEntity = getIntent().getExtras().getParcelable("data");
        commonAdapter = new CommonAdapter<String, CommonHolder>(getContext()) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_img;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder(binding) {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        Intent intentPreview = new Intent(getContext(), ImagePreviewDelActivity.class);
                        // Each tap converts the whole image list again, so the preview always
                        // shows every image. The tapped holder's position picks where the preview
                        // starts.
                        intentPreview.putExtra("extra_image_items", ImageItemUtil.String2ImageItem(reportEntity.getImg_list()));
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_from_items", true);
                        // The preview is opened only to view images, so its delete option is
                        // hidden.
                        intentPreview.putExtra("extra_preview_hide_del", true);
                        startActivityForResult(intentPreview, 1003);
                    }
                };
            }
        };
    }

    @Override
    protected void fillData() {
        binding.setModel(reportEntity);
        // When the image list is null, the grid is attached empty instead of failing on appendAll.
        if (reportEntity.getImg_list() != null) {
            commonAdapter.appendAll(reportEntity.getImg_list());
        }
        GridLayoutManager mannger = new GridLayoutManager(getContext(), 4);
        binding.recyclerView.setLayoutManager(mannger);
        binding.recyclerView.setAdapter(commonAdapter);
    }

}
