/*
 * Shows one category of health documents as a paged, pull-to-refresh list filtered by a search
 * keyword and a start and end date. The category code given to newInstance picks which API call
 * initRecyclerData makes, and it is reused as the request code when a row opens its details or
 * prescription screen. Every reload goes through the refresh layout: autoRefresh leads to
 * onRefresh for page 0, and reaching the end leads to onLoadmore; onSuccess and onErro then close
 * the running animation and update page, totalPage and the adapter. Date pickers, the search box
 * and HealthyDocumentsAddEvent events all restart the list the same way, and a result code of 1
 * while IMCache.inChat is set sends the chosen item's id as a chat message.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.model.api.HealthyDocumentApi;
import app.model.data.DocumentEntity;
import app.model.data.event.HealthyDocumentsAddEvent;
import app.model.presenter.IMPresenter;
import app.ui.activity.HealthyDocumentsDetailsActivity;
import app.ui.activity.HealthyDocumentsPrescriptionActivity;
import app.ui.viewholder.CommonHolder;

import com.bigkoo.pickerview.TimePickerView;
import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentDocumentsBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.model.IMCache;
import obnovel.ui.activity.BaseFragment;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;
import obnovel.utils.app.BundleUtil;
import obnovel.utils.app.FastBundle;
import obnovel.utils.app.JumpUtil;
import obnovel.utils.normal.DateUtil;
import obnovel.utils.normal.KeyBoardUtil;
import obnovel.utils.normal.Strings;

/**
 * 描述：文档种类碎片
 */
public class DocumentsFragment extends BaseFragment<FragmentDocumentsBinding>
        implements TextWatcher, TextView.OnEditorActionListener, View.OnClickListener,OnRefreshLoadmoreListener {
    /**
     * Category codes; each one is stored as code, picks the list endpoint in initRecyclerData and
     * is the request code passed to startForResult, so onActivityResult can switch on it.
     */
    public static final int TEST_REPORT=1;// 化验报告
    public static final int IMG_REPORT=2;// 影像报告
    public static final int MDT_REPORT=3;// 专家汇诊
    public static final int PRESCRIPTION=4;// 处方
    public static final int PHYSICAL_EXMINATION=5;// 体检报告

    public static final String[] REPORTS = {"化验报告", "影像报告","专家汇诊报告"};
    /**
     * Category code read from the arguments in onCreate; it stays fixed for the fragment's life.
     */
    private int code;
    private int type;
    private CommonAdapter<DocumentEntity,CommonHolder> commonAdapter;
    /**
     * Zero-based index of the last page appended; onSuccess adds one after a load-more and resets
     * it to 0 after a refresh.
     */
    private int page=0;
    /**
     * Page total from the last reply; it starts at Integer.MAX_VALUE so load-more is not blocked
     * before the first answer arrives.
     */
    private int totalPage = Integer.MAX_VALUE;
    private String searchName;// 搜索关键字
    /**
     * Id of the last tapped row, kept because onActivityResult must send it and receives only the
     * request code.
     */
    private String chooseId;//选定项的id

    /**
     * The code should be one of the category constants; it travels in the arguments bundle under
     * "code", which the fragment framework keeps across recreation.
     */
    public static DocumentsFragment newInstance(int code) {
        DocumentsFragment fragment = new DocumentsFragment();
        Bundle bundle = BundleUtil.putIntValue("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance; the EventBus registration here is undone in
        // onDestroy, so addDocument stops receiving events once the fragment is gone.
        code =getArguments().getInt("code");
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public int getLayoutResID() {
        return R.layout.fragment_documents;
    }

    /**
     * The fragment itself handles text changes, the keyboard's editor action and the clicks bound
     * in the layout.
     */
    @Override protected void initUI() {
        ((FragmentDocumentsBinding)binding).etSearch.addTextChangedListener(this);
        ((FragmentDocumentsBinding)binding).etSearch.setOnEditorActionListener(this);
        binding.setOnclick(this);
    }

    @Override protected void initData() {
        Calendar startDate = Calendar.getInstance();
        // The default range is the last 31 days: 1000 * 60 * 60 * 24 * 31 = 2,678,400,000 ms taken
        // from now, while the end label shows today.
        startDate.setTimeInMillis(startDate.getTimeInMillis() - 1000L * 60 * 60 * 24 * 31);
        ((FragmentDocumentsBinding)binding).tvStartDate.setText(DateUtil.formatDateTime(startDate.getTime(), "yyyy-MM-dd"));
        ((FragmentDocumentsBinding)binding).tvEndDate.setText(DateUtil.formatDateTime(Calendar.getInstance().getTime(), "yyyy-MM-dd"));
        // Every row uses item_documents; each holder's click opens that item's screen for a
        // result, with code as the request code.
        commonAdapter=new CommonAdapter<DocumentEntity, CommonHolder>(getContext()) {
            @Override public int layoutResId(int viewType) {
                return R.layout.item_documents;
            }

            @Override public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder(binding){
                    @Override public void onItemClick() {
                        // Stored before launching so that onActivityResult can send it when the
                        // opened screen returns.
                        chooseId=getTheItem(position).getId();
                        if(code!=PRESCRIPTION) {//化验报告、影像报告、体检报告、专家汇诊报告
                            // document_type is 1 for the physical-exam list and 0 for the test,
                            // imaging and MDT lists.
                            int type = code==PHYSICAL_EXMINATION?1:0;// 类型：0、化验报告，影像报告；1，体检报告
                            JumpUtil.startForResult(DocumentsFragment.this, HealthyDocumentsDetailsActivity.class,
                                    code, new FastBundle()
                                    .putBundleInt("document_id", Strings.toInt(getTheItem(position).getId()))
                                    .putInt("document_type",type));
                        }else {
                            // Prescriptions open their own screen, with the parsed id under
                            // prescription_id.
                            JumpUtil.startForResult(DocumentsFragment.this, HealthyDocumentsPrescriptionActivity.class,
                                    code, new FastBundle().putInt("prescription_id", Strings.toInt(getTheItem(position).getId())));
                        }
                    }
                };
            }
        };
        ((FragmentDocumentsBinding)binding).refreshView.autoRefresh();
    }

    /**
     * Builds the request for the given page from the category, the search text and both date
     * labels, all read from the views at call time. Prescriptions and physical exams have their
     * own endpoints; test, imaging and MDT lists share listDocuments, which also takes the code.
     */
    private void initRecyclerData(int page){
        Observable<BaseEntity<PageEntity<DocumentEntity>>> observable;
        switch (this.code) {
            case PRESCRIPTION:
                observable = RxRetrofitMannager.createApi(HealthyDocumentApi.class)
                        .listRecipel(page,((FragmentDocumentsBinding)binding).etSearch.getText().toString()
                                ,((FragmentDocumentsBinding)binding).tvStartDate.getText().toString()
                                ,((FragmentDocumentsBinding)binding).tvEndDate.getText().toString());
                break;
            case PHYSICAL_EXMINATION:
                observable = RxRetrofitMannager.createApi(HealthyDocumentApi.class)
                        .listPhysical(page,((FragmentDocumentsBinding)binding).etSearch.getText().toString()
                                ,((FragmentDocumentsBinding)binding).tvStartDate.getText().toString()
                                ,((FragmentDocumentsBinding)binding).tvEndDate.getText().toString());
                break;
            default:
                observable = RxRetrofitMannager.createApi(HealthyDocumentApi.class)
                        .listDocuments(page,this.code
                                ,((FragmentDocumentsBinding)binding).etSearch.getText().toString()
                                ,((FragmentDocumentsBinding)binding).tvStartDate.getText().toString()
                                ,((FragmentDocumentsBinding)binding).tvEndDate.getText().toString());
                break;
        }
        // The stream is cut at DESTROY, runs the call on the io scheduler and delivers on the main
        // thread, where onSuccess and onErro touch the views.
        observable.compose(this.<BaseEntity<PageEntity<DocumentEntity>>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<DocumentEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<DocumentEntity>> data) {
                        // A reply can arrive yet carry a non-success errcode; it is then handled
                        // like a network error.
                        if (data.getErrcode()== AppConfig.REQUEST_SUCCESS){
                            onSuccess(data.getData());
                        }else {
                            onErro(data.getErrmsg());
                        }
                    }

                    @Override public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        onErro(ex.getMessage());
                    }

                    @Override public void onComplete() {

                    }
                });
    }

    /**
     * The page counter moves only after a successful answer: a load-more adds one, and a refresh
     * clears the adapter and resets it to 0. A failed request leaves page unchanged, so the next
     * attempt asks for the same index. The new list is appended in both cases, after the clear on
     * a refresh.
     */
    public void onSuccess(PageEntity<DocumentEntity> data){
        totalPage =data.getTotalPages();
        if(((FragmentDocumentsBinding)binding).refreshView.isLoading()){
            ((FragmentDocumentsBinding)binding).refreshView.finishLoadmore(true);
            page=page+1;
        }
        if(((FragmentDocumentsBinding)binding).refreshView.isRefreshing()){
            commonAdapter.clearAll();
            page=0;
            ((FragmentDocumentsBinding)binding).refreshView.finishRefresh(true);
        }
        commonAdapter.appendAll(data.getList());
    }

    /**
     * Shows the message and closes whichever animation is running with a failure flag, leaving
     * page and the adapter as they were.
     */
    public void onErro(String mess){
        showMess(mess);
        if(((FragmentDocumentsBinding)binding).refreshView.isLoading()){
            ((FragmentDocumentsBinding)binding).refreshView.finishLoadmore(false);
        }
        if(((FragmentDocumentsBinding)binding).refreshView.isRefreshing()){
            ((FragmentDocumentsBinding)binding).refreshView.finishRefresh(false);
        }
    }

    /**
     * Attaches commonAdapter, registers this fragment for both refresh and load-more callbacks and
     * sets the classic header and footer.
     */
    @Override protected void fillData() {
        ((FragmentDocumentsBinding)binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FragmentDocumentsBinding)binding).recyclerView.setAdapter(commonAdapter);
        ((FragmentDocumentsBinding)binding).refreshView.setOnRefreshLoadmoreListener(this);
        ((FragmentDocumentsBinding)binding).refreshView.setEnableLoadmoreWhenContentNotFull(true);
        ((FragmentDocumentsBinding)binding).refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        ((FragmentDocumentsBinding)binding).refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
    }

    /**
     * Stops at the computed last page: with totalPage 25, 25 / 10 + 1 = 3, so at page 1 it
     * requests page 2, and once page 2 has loaded, page + 1 is 3 and the footer just finishes.
     */
    @Override public void onLoadmore(RefreshLayout refreshlayout) {
        if (page + 1>=totalPage/10+1) {
            refreshlayout.finishLoadmore(true);
        }else {
            initRecyclerData(page+1);
        }
    }

    /**
     * A refresh always restarts from page 0; onSuccess clears the old rows when the reply arrives.
     */
    @Override public void onRefresh(RefreshLayout refreshlayout) {
        initRecyclerData(0);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Empty text stores null and labels the button 取消 (cancel), and any other text labels it 确认
     * (confirm). Only the label changes, because tv_cancel always runs search.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchName = s.toString();
        if (TextUtils.isEmpty(searchName)){
            searchName=null;
            ((FragmentDocumentsBinding)binding).tvCancel.setText("取消");
        }else {
            ((FragmentDocumentsBinding)binding).tvCancel.setText("确认");
        }
    }

    @Override public void afterTextChanged(Editable s) {

    }

    /**
     * Any editor action, not just a search key, triggers search and is reported as consumed.
     */
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        search();
        return true;
    }

    /**
     * Closes the keyboard and reloads through autoRefresh, so initRecyclerData reads the current
     * etSearch text as the keyword.
     */
    private void search(){
        KeyBoardUtil.closeKeybord(((FragmentDocumentsBinding)binding).etSearch,getContext());
        ((FragmentDocumentsBinding)binding).refreshView.autoRefresh();
    }

    /**
     * Hides the keyboard with the decor view's window token, so it works whichever view has focus;
     * getActivity() must be non-null here.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_start_date:
                hideSoftInput();// 隐藏软键盘
                // 开始时间
                Calendar startDate = Calendar.getInstance();
                // The picker's lower bound lies this many milliseconds before now, and its upper
                // bound is today.
                startDate.setTimeInMillis(startDate.getTimeInMillis() - 1607040000000L);
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Rejects a start later than the current end date, while a start equal to
                        // the end passes. An accepted date updates the label and reloads the list.
                        if (date.getTime() > DateUtil.strToDate(((FragmentDocumentsBinding) binding).tvEndDate.getText().toString(), "yyyy-MM-dd").getTime()) {
                            showMess("开始时间必须小于结束时间");
                        } else {
                            ((FragmentDocumentsBinding) binding).tvStartDate.setText(DateUtil.formatDateTime(date, "yyyy-MM-dd"));
                            ((FragmentDocumentsBinding)binding).refreshView.autoRefresh();
                        }
                    }
                }).setRangDate(startDate, Calendar.getInstance())
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                // The picker opens on the shown start date, or 62 days back (5,356,800,000 ms)
                // when the label is empty.
                if (((FragmentDocumentsBinding) binding).tvStartDate.getText().toString().isEmpty()) {
                    Calendar startTimeCalendar = Calendar.getInstance();
                    startTimeCalendar.setTimeInMillis(startTimeCalendar.getTimeInMillis() - 1000L * 60 * 60 * 24 * 62);
                    pvTime.setDate(startTimeCalendar);
                } else {
                    Calendar startTimeCalendar = Calendar.getInstance();
                    startTimeCalendar.setTimeInMillis(DateUtil.strToDate(((FragmentDocumentsBinding) binding).tvStartDate.getText().toString(), "yyyy-MM-dd").getTime());
                    pvTime.setDate(startTimeCalendar);
                }
                pvTime.show();
                break;

            case R.id.bt_end_date:
                hideSoftInput();// 隐藏软键盘
                // Same range as the start picker: from that many milliseconds before now up to
                // today.
                Calendar startDate1 = Calendar.getInstance();
                startDate1.setTimeInMillis(startDate1.getTimeInMillis() - 1607040000000L);
                TimePickerView pv = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Rejects an end earlier than the current start date, while equal dates
                        // pass. An accepted date sets the label and reloads the list.
                        if (date.getTime() < DateUtil.strToDate(((FragmentDocumentsBinding) binding).tvStartDate.getText().toString(), "yyyy-MM-dd").getTime()) {
                            showMess("结束时间必须大于开始时间");
                        } else {
                            ((FragmentDocumentsBinding) binding).tvEndDate.setText(DateUtil.formatDateTime(date, "yyyy-MM-dd"));
                            ((FragmentDocumentsBinding)binding).refreshView.autoRefresh();
                        }
                    }
                }).setRangDate(startDate1, Calendar.getInstance())
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                // Opens on today when the label is empty, otherwise on the shown end date.
                if (((FragmentDocumentsBinding) binding).tvEndDate.getText().toString().isEmpty()) {
                    Calendar startTimeCalendar = Calendar.getInstance();
                    pv.setDate(startTimeCalendar);
                } else {
                    Calendar startTimeCalendar = Calendar.getInstance();
                    startTimeCalendar.setTimeInMillis(DateUtil.strToDate(((FragmentDocumentsBinding) binding).tvEndDate.getText().toString(), "yyyy-MM-dd").getTime());
                    pv.setDate(startTimeCalendar);
                }
                pv.show();
                break;

            // Runs search whatever the button's label says.
            case R.id.tv_cancel:
                search();
                break;
        }
    }

    /**
     * requestCode is the category code that launched the screen. Only a resultCode of 1 while
     * IMCache.inChat is set picks a message type: 23 for test, imaging and MDT, 20 for
     * prescriptions and 24 for physical exams. That type and chooseId go to sendMess, and on
     * success the host activity is finished.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int type=0;
        switch (requestCode) {
            case TEST_REPORT:
            case IMG_REPORT:
            case MDT_REPORT:
                if(resultCode==1 && IMCache.inChat){//化验报告
                    type = 23;
                }
                break;
            case PRESCRIPTION:
                if(resultCode==1 && IMCache.inChat) {// 处方
                    type = 20;
                }
                break;
            case PHYSICAL_EXMINATION:
                if (resultCode == 1 && IMCache.inChat) {// 体检报告
                    type = 24;
                }
                break;
            default:
                break;
        }
        // type stays 0 for any other result, so nothing is sent.
        if(type!=0) {
            IMPresenter.getImPresenter().sendMess(this, type, chooseId, new IMPresenter.CallBack() {
                @Override public void onSuccess() {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Delivered on the main thread because it edits the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDocument(HealthyDocumentsAddEvent event){
        if(event!=null){// 接收文档添加的事件
            // Type 1 events refresh only the physical-exam list, and type 0 events refresh only
            // the list whose code equals the event's report type. Clearing the text also runs
            // onTextChanged, which nulls searchName and resets the label before search reloads
            // with an empty keyword.
            if (code==PHYSICAL_EXMINATION&&event.getType()==1) {// 体检报告
                // 刷新页面：让搜索栏处于默认状态
                ((FragmentDocumentsBinding)binding).etSearch.setText("");
                search();
            }else if(event.getType()==0&&code==event.getReportType()){
                // 刷新页面：让搜索栏处于默认状态
                ((FragmentDocumentsBinding)binding).etSearch.setText("");
                search();
            }
        }
    }
}
