/*
 * Shows one health document, either a physical exam record or an inspection report, fetched by the
 * id in the intent extras. initUI reads the optional code extra and sets up a three-column image
 * grid, and initData reads document_type to choose the request and the title. Each successful
 * response is copied into a DocumentEntity, which is bound to the layout, and its image URLs feed
 * the grid. Tapping an image opens a preview with delete hidden. When a chat is open and the
 * screen is not in view-only mode, the title gets a send button; pressing it returns result 1 to
 * the caller and closes.
 */
package app.ui.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;

import app.model.api.HealthyDocumentApi;
import app.model.data.DocumentEntity;
import app.model.data.InspectionReportEntity;
import app.model.data.PhysicalEntity;
import app.ui.fragment.DocumentsFragment;

import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.util.ImageItemUtil;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityHealthyDocumentsDetailsBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import obnovel.base.BaseEntity;
import obnovel.model.AppConfig;
import obnovel.model.IMCache;
import obnovel.ui.activity.BaseActivity;
import obnovel.ui.view.BaseRViewAdapter;
import obnovel.ui.view.BaseViewHolder;
import obnovel.ui.view.OnItemViewClickListener;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.normal.Strings;

public class HealthyDocumentsDetailsActivity extends BaseActivity<ActivityHealthyDocumentsDetailsBinding> {

    /**
     * Extra key for the document id; it has the same value as the literal that initData reads.
     */
    public static final String DOCUMENT_ID = "document_id";

    /**
     * Value of the code extra that marks view-only use: with it, the send button is never added,
     * even during a chat.
     */
    public static final int CHECK_DETAIL = 11;

    /**
     * Holds the image URLs of the loaded document; the click listener reads its current items to
     * build the preview list.
     */
    private BaseRViewAdapter<String, BaseViewHolder> adapter;

    /**
     * Mode passed by the caller. It stays 0 when the extra is absent, and initData reads it when
     * choosing the title.
     */
    private int code;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_healthy_documents_details;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The right button only acts while a chat is open; result 1 hands the send decision back
        // to the caller.
        if (IMCache.inChat) {
            setResult(1);
            finish();

        }
    }

    @Override
    protected void initUI() {
        try {
            // Without extras, getExtras() returns null and the exception is swallowed, leaving
            // code at 0, which behaves like any value other than CHECK_DETAIL.
            code = getIntent().getExtras().getInt("code", 0);
        } catch (Exception e) {

        }
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // another app.
        binding.wvInfo.setWebViewClient(new WebViewClient());
        // Images are laid out three per row.
        binding.rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPic.setAdapter(adapter = new BaseRViewAdapter<String, BaseViewHolder>(this) {
            @Override
            public int layoutResId(int position) {
                return R.layout.item_multi_pic_show;
            }

            @Override
            public BaseViewHolder holderInstance(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {

                    // data binding variable ids of the item layout
                    @Override
                    public int getVariableId() {
                        return 3;
                    }

                    @Override
                    public int getListenerId() {
                        return 1;
                    }
                };
            }
        });
        adapter.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                Intent intentPreview = new Intent(getContext(), ImagePreviewDelActivity.class);
                // The preview receives the whole URL list and starts at the tapped index, so
                // tapping the third image opens the preview at position 2.
                intentPreview.putExtra("extra_image_items", ImageItemUtil.String2ImageItem(adapter.getItems()));
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                intentPreview.putExtra("extra_preview_hide_del", true);
                startActivityForResult(intentPreview, 1003);
            }
        });


    }

    @Override
    protected void initData() {
        // Type 1 loads a physical exam record; any other value, including 0 when the extra is
        // missing, loads an inspection report.
        switch (getIntent().getIntExtra("document_type", 0)) {
            case 1:
                // The send label is shown only when a chat is open and the caller did not ask for
                // view-only mode.
                if (IMCache.inChat && code != CHECK_DETAIL) {
                    initTitle("体检档案详情", "发送");
                } else {
                    initTitle("体检档案详情");
                }
                // The request is disposed when the activity is destroyed, runs on the io
                // scheduler, and delivers its callbacks on the main thread, where touching the
                // binding is allowed.
                RxRetrofitMannager.createApi(HealthyDocumentApi.class).getPhysical(getIntent().getIntExtra("document_id", 0)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new XObserver<BaseEntity<PhysicalEntity>>() {
                    @Override
                    public void onResult(BaseEntity<PhysicalEntity> data) {
                        // Only the success code fills the screen; any other code shows the
                        // server's error message instead.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            DocumentEntity entity = new DocumentEntity();
                            // If the payload is null, an empty entity is still bound, and its
                            // image list stays null, so the grid is hidden below.
                            if (data.getData() != null) {
                                entity.setContent(data.getData().getPhy().getContent());
                                entity.setName(data.getData().getPhy().getName());
                                entity.setRec_date(data.getData().getPhy().getRec_date());
                                ArrayList<String> imgs = new ArrayList<String>();
                                for (PhysicalEntity.ImgBean img : data.getData().getImg()) {
                                    imgs.add(img.getImg_url());
                                }
                                entity.setImg_url(imgs);
                            }
                            binding.setItem(entity);
                            // An empty or null image list hides the grid; nothing in this class
                            // makes it visible again.
                            if (entity.getImg_url() == null || entity.getImg_url().isEmpty()) {
                                binding.rvPic.setVisibility(View.GONE);
                            } else {
                                adapter.setData(entity.getImg_url());

                            }
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            default:
                if (IMCache.inChat && code != CHECK_DETAIL) {
                    initTitle("检查报告详情", "发送");
                } else {
                    initTitle("检查报告详情");
                }
                // The type row is shown only for reports, because only the report payload carries
                // a type.
                binding.llType.setVisibility(View.VISIBLE);
                RxRetrofitMannager.createApi(HealthyDocumentApi.class).getRecord(getIntent().getIntExtra("document_id", 0)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new XObserver<BaseEntity<InspectionReportEntity>>() {
                    @Override
                    public void onResult(BaseEntity<InspectionReportEntity> data) {
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            DocumentEntity entity = new DocumentEntity();
                            if (data.getData() != null) {
                                entity.setContent(data.getData().getWenzi().getContent());
                                entity.setName(data.getData().getWenzi().getName());
                                entity.setRec_date(data.getData().getWenzi().getRec_date());
                                // The type string is parsed and shifted to a zero-based index, so
                                // type "2" shows REPORTS[1]; the type must therefore lie between 1
                                // and the length of REPORTS.
                                binding.tvType.setText(DocumentsFragment.REPORTS[Strings.toInt(data.getData().getWenzi().getType())-1]);
                                // Type "3" reports are shown as a web page: the remark is hidden
                                // and the page URL is the base URL followed by param. No images
                                // are collected, so the grid is hidden.
                                if (TextUtils.equals(data.getData().getWenzi().getType(), "3")) {
                                    binding.etRemark.setVisibility(View.GONE);
                                    binding.wvInfo.loadUrl(AppConfig.getBaseUrl() + data.getData().getWenzi().getParam());

                                } else {
                                    ArrayList<String> imgs = new ArrayList<String>();
                                    for (InspectionReportEntity.ImgBean img : data.getData().getImg()) {
                                        imgs.add(img.getImg_url());
                                    }
                                    entity.setImg_url(imgs);
                                }
                            }
                            binding.setItem(entity);
                            if (entity.getImg_url() == null || entity.getImg_url().isEmpty()) {
                                binding.rvPic.setVisibility(View.GONE);
                            } else {
                                // The adapter receives the report's image URLs, which the click
                                // listener later turns into preview items.
                                adapter.setData(entity.getImg_url());
                            }
                        } else {
                            showMess(data.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        showMess(ex.getMessage());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

                break;
        }
    }

    /**
     * Nothing is filled here; all binding happens in the request callbacks.
     */
    @Override
    protected void fillData() {

    }


}
