/*
 * Loads paged blood sugar, blood lipid and blood pressure records and builds the RecyclerView
 * adapters that show them. Each `init*` method requests one page from `MedicalApi` on an IO thread
 * and handles the reply on the main thread. It passes either the page or an error message to the
 * view. Every subscription's `Disposable` goes into `compositeDisposable`, so `destroy()` can
 * cancel requests still in flight. Each `init*Data` method creates a `CommonAdapter` on
 * `item_pressure_detail`, attaches it to the given RecyclerView and returns it. Rows turn a
 * numeric level into a label and a coloured circle and report taps to the view by position.
 */
package app.model.presenter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.model.api.MedicalApi;
import app.model.data.IntellgienceViewEntity;
import app.model.presenter.contract.IntelligenceContract;
import app.ui.viewholder.CommonHolder;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ItemPressureDetailBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import obnovel.base.BaseEntity;
import obnovel.base.PageEntity;
import obnovel.click.NoDoubleClickListener;
import obnovel.model.AppConfig;
import obnovel.model.CommonAdapter;
import obnovel.ui.widget.ShapeUtil;
import obnovel.utils.api.ApiException;
import obnovel.utils.api.RxRetrofitMannager;
import obnovel.utils.api.XObserver;

public class IntelligencePresenter implements IntelligenceContract.Presenter {


    /**
     * Six hex colours picked by level. Blood sugar uses indexes 0, 2, 1 and 5, so index order
     * differs from level order. Blood lipids use the first and last entries, and blood pressure
     * uses `level - 1`.
     */
    String[] colors = {"#a0e1d5", "#88d693", "#a5bf4b", "#f1d487", "#e79360", "#e2584e"};

    String[] sugarColor = {"#a0e1d5", "#88d693", "#a5bf4b", "#f1d487", "#e79360", "#e2584e"};

    /**
     * Passed to each `CommonAdapter` the presenter creates.
     */
    private Context context;

    /**
     * Gets `onSuccess`, `onErro` and `jump` calls. The adapter methods take a RecyclerView
     * parameter also named `view`, so click listeners reach this field through
     * `IntelligencePresenter.this.view`.
     */
    private IntelligenceContract.View view;

    /**
     * Holds the subscription of every request started here, so one `clear()` cancels them all.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public IntelligencePresenter(IntelligenceContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    /**
     * `clear()` disposes every collected subscription but leaves the container usable, so later
     * `init*` calls can still add to it.
     */
    @Override
    public void destroy() {
        compositeDisposable.clear();
    }

    /**
     * Passes `time` and `page` unchanged to `sugarView`, and the page reaches the view through
     * `onSuccess` or a message through `onErro`.
     */
    @Override
    public void initBloodSugar(int time, int page) {
        RxRetrofitMannager
                .createApi(MedicalApi.class)
                .sugarView(time, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<IntellgienceViewEntity>>>() {

                    @Override
                    public void onResult(BaseEntity<PageEntity<IntellgienceViewEntity>> data) {
                        // A reply can arrive but still fail. Only `errcode` equal to
                        // `REQUEST_SUCCESS` passes the page on; any other code shows the server's
                        // `errmsg`.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.onSuccess(data.getData());
                        } else {
                            view.onErro(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Registering here lets `destroy()` cancel this request before a late
                        // reply reaches a view that is gone.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Failures that `XObserver` reports as `ApiException` land here and show the
                    // exception message through the same `onErro` path as a server error.
                    @Override
                    protected void onError(ApiException ex) {
                        view.onErro(ex.getMessage());
                    }
                });
    }

    /**
     * Builds the blood sugar list adapter, attaches it to the given RecyclerView and returns that
     * same instance.
     */
    @Override
    public CommonAdapter<IntellgienceViewEntity, CommonHolder> initBloodSugarData(RecyclerView view) {

        CommonAdapter<IntellgienceViewEntity,CommonHolder> sugarAdapter = new CommonAdapter<IntellgienceViewEntity,CommonHolder>(context) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_pressure_detail;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                // Each holder binds one `IntellgienceViewEntity`, reading the `item` and
                // `position` the holder carries.
                return new CommonHolder<IntellgienceViewEntity, CommonHolder>(binding) {

                    @Override
                    public void fillView() {
                        // The base binding runs first; the fields set below then override it for
                        // this row.
                        super.fillView();
                        // The cast holds because `layoutResId` returns `item_pressure_detail` for
                        // every view type.
                        ItemPressureDetailBinding detailBinding = (ItemPressureDetailBinding) this.binding;
                        // Levels 1 to 3 map to low, slightly low and normal, and 4 and 5 share the
                        // high label. Any other value leaves the degree text and badge as the row
                        // had them before.
                        int level = item.getType();
                        switch (level) {
                            case 1:
                                detailBinding.tvDegree.setText("低血糖");
                                detailBinding.ivLevel.setText("低血糖");
                                detailBinding.tvNotify.setVisibility(View.GONE);
                                // Low uses `colors[0]`, while "slightly low" (2) uses `colors[2]`
                                // and "normal" (3) uses `colors[1]`, so the colour index is not
                                // `level - 1` here.
                                detailBinding.ivLevel.setBackgroundDrawable(ShapeUtil.getCircle(colors[0], colors[0], 0));

                                break;
                            case 2:
                                detailBinding.tvDegree.setText("偏低");
                                detailBinding.ivLevel.setText("偏低");
                                detailBinding.tvNotify.setVisibility(View.GONE);
                                detailBinding.ivLevel.setBackgroundDrawable(ShapeUtil.getCircle(colors[2], colors[2], 0));
                                break;
                            case 3:
                                detailBinding.tvDegree.setText("正常");
                                detailBinding.ivLevel.setText("正常");
                                detailBinding.tvNotify.setVisibility(View.GONE);
                                detailBinding.ivLevel.setBackgroundDrawable(ShapeUtil.getCircle(colors[1], colors[1], 0));

                                break;
                            case 4:
                            case 5:
                                detailBinding.tvDegree.setText("偏高");
                                detailBinding.ivLevel.setText("偏高");
                                detailBinding.tvNotify.setVisibility(View.GONE);
                                detailBinding.ivLevel.setBackgroundDrawable(ShapeUtil.getCircle(colors[5], colors[5], 0));

                                break;
                        }
                        detailBinding.tvTime.setText(item.getShow_time());
                        // A `record_type` of 1 shows the manual-entry label; every other value
                        // shows the device-bound label.
                        detailBinding.tvRecord.setText(item.getRecord_type() == 1 ? "手动输入" : "仪器绑定");
                        detailBinding.tvEnsureDate.setText(item.getCreate_time());
                        // Shows the reading with its unit, for example a `val` of 5.6 becomes "5.6
                        // mmol/L".
                        detailBinding.tvPressure.setText(item.getVal() + " mmol/L");
                        // A row tap sends the holder's adapter position to `view.jump`.
                        detailBinding.rlBack.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                IntelligencePresenter.this.view.jump(position);
                            }
                        });

                    }
                };
            }
        };
        view.setAdapter(sugarAdapter);
        return sugarAdapter;
    }

    /**
     * Same request flow as `initBloodSugar`, against `fatView`.
     */
    @Override
    public void initBloodfat(int time, int page) {
        RxRetrofitMannager
                .createApi(MedicalApi.class)
                .fatView(time, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<IntellgienceViewEntity>>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onResult(BaseEntity<PageEntity<IntellgienceViewEntity>> data) {
                        // Non-success codes show `errmsg`; success hands the `PageEntity` to the
                        // view.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.onSuccess(data.getData());
                        } else {
                            view.onErro(data.getErrmsg());
                        }

                    }

                    @Override
                    protected void onError(ApiException ex) {

                        // Transport or parsing failures surface as `ApiException` and share the
                        // `onErro` path.
                        view.onErro(ex.getMessage());
                    }
                });
    }

    /**
     * Builds the blood lipid adapter on the same row layout, but writes a status sentence instead
     * of a numeric reading.
     */
    @Override
    public CommonAdapter<IntellgienceViewEntity, CommonHolder> initBloodfatData(RecyclerView view) {
        CommonAdapter<IntellgienceViewEntity,CommonHolder> fatAdapter = new CommonAdapter<IntellgienceViewEntity,CommonHolder>(context) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_pressure_detail;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<IntellgienceViewEntity, CommonHolder>(binding) {
                    @Override
                    public void fillView() {
                        super.fillView();
                        ItemPressureDetailBinding detailBinding = (ItemPressureDetailBinding) this.binding;
                        // Folds three pairs of type codes (A/B, C/D, E/F) into one level. In each
                        // pair, a first code of 2 or 3 defers to the second. A later pair is read
                        // only while the level is still 2 or 3. Example: A=2, B=3 gives 3, then
                        // C=5 gives 5, so E/F are skipped and the row is abnormal. With A=4 the
                        // level is 4 at once.
                        int level;
                        if (item.getA_type() == 2 || item.getA_type() == 3) {
                            level = item.getB_type();
                        } else {
                            level = item.getA_type();
                        }
                        // Reached only when the A/B pair came out normal (2 or 3). The C/D pair
                        // then decides the same way.
                        if (level == 2 || level == 3) {
                            if (item.getC_type() == 2 || item.getC_type() == 3) {
                                level = item.getD_type();

                            } else {
                                level = item.getC_type();
                            }
                        }

                        // Reached only when A/B and C/D both came out 2 or 3. The E/F pair gives
                        // the final level.
                        if (level == 2 || level == 3) {
                            if (item.getE_type() == 2 || item.getE_type() == 3) {
                                level = item.getF_type();
                            } else {
                                level = item.getE_type();
                            }
                        }

                        // Levels 1, 4, 5 and 6 are shown as abnormal with the last colour, and 2
                        // and 3 as normal with the first. Any other value leaves the status text
                        // and badge unchanged.
                        switch (level) {
                            case 1:
                            case 4:
                            case 5:
                            case 6:
                                // For lipids `tvPressure` holds the status sentence, not a
                                // measured value.
                                detailBinding.tvPressure.setText("血脂检验指标有异常");
                                detailBinding.ivLevel.setText("异常");
                                detailBinding.tvNotify.setVisibility(View.GONE);
                                detailBinding.ivLevel.setBackgroundDrawable(ShapeUtil.getCircle(colors[colors.length - 1], colors[colors.length - 1], 0));
                                break;
                            case 2:
                            case 3:
                                detailBinding.tvPressure.setText("血脂检验指标均正常");
                                detailBinding.ivLevel.setText("正常");
                                detailBinding.tvNotify.setVisibility(View.GONE);
                                detailBinding.ivLevel.setBackgroundDrawable(ShapeUtil.getCircle(colors[0], colors[0], 0));

                                break;
                        }

                        // Unit 2 is `TypedValue.COMPLEX_UNIT_SP`, so the status sentence is drawn
                        // at 16sp.
                        detailBinding.tvPressure.setTextSize(2, 16f);
                        detailBinding.tvTime.setText(item.getShow_time());
                        detailBinding.tvRecord.setText(item.getRecord_type() == 1 ? "手动输入" : "仪器绑定");
                        detailBinding.tvEnsureDate.setText(item.getCreate_time());
                        // Lipid rows have no single degree label, so `tvDegree` is hidden.
                        detailBinding.tvDegree.setVisibility(View.GONE);
                        // Tapping the row sends the holder's position to `view.jump`.
                        detailBinding.rlBack.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                IntelligencePresenter.this.view.jump(position);
                            }
                        });

                    }
                };
            }
        };
        // Attaches and returns the same adapter instance.
        view.setAdapter(fatAdapter);
        return fatAdapter;
    }

    /**
     * Same request flow as the other two, against `pressureView`.
     */
    @Override
    public void initPressure(int time, int page) {
        RxRetrofitMannager
                .createApi(MedicalApi.class)
                .pressureView(time, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XObserver<BaseEntity<PageEntity<IntellgienceViewEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<PageEntity<IntellgienceViewEntity>> data) {

                        // Success passes the page on; any other `errcode` shows the server
                        // message.
                        if (data.getErrcode() == AppConfig.REQUEST_SUCCESS) {
                            view.onSuccess(data.getData());
                        } else {
                            view.onErro(data.getErrmsg());
                        }

                    }

                    @Override
                    protected void onError(ApiException ex) {

                        // Request failures show the `ApiException` message through `onErro`.
                        view.onErro(ex.getMessage());

                    }

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Added so `destroy()` can cancel this request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the blood pressure adapter: six graded levels, each with its own colour.
     */
    @Override
    public CommonAdapter<IntellgienceViewEntity, CommonHolder> initPressureData(RecyclerView view) {
        CommonAdapter<IntellgienceViewEntity,CommonHolder> pressureAdapter = new CommonAdapter<IntellgienceViewEntity,CommonHolder>(context) {
            @Override
            public int layoutResId(int viewType) {
                return R.layout.item_pressure_detail;
            }

            @Override
            public CommonHolder holderInstance(ViewDataBinding binding, int viewType) {
                return new CommonHolder<IntellgienceViewEntity, CommonHolder>(binding) {
                    @Override
                    public void fillView() {
                        super.fillView();
                        ItemPressureDetailBinding detailBinding = (ItemPressureDetailBinding) this.binding;
                        // `p_type` must be from 1 to 6, because it indexes the six-entry `colors`
                        // array as `level - 1`. Level 1 gets `colors[0]` and level 6 gets
                        // `colors[5]`.
                        int level = item.getP_type();
                        // The badge colour is set before the switch, so every in-range level gets
                        // one even though the cases only set text.
                        detailBinding.ivLevel.setBackgroundDrawable(ShapeUtil.getCircle(colors[level - 1], colors[level - 1], 0));
                        // Levels 1 to 6 run from low through normal and high-normal to grades 1, 2
                        // and 3 of hypertension. Each sets the full label in `tvDegree` and a
                        // short one on the badge.
                        switch (level) {
                            case 1:
                                detailBinding.tvDegree.setText("偏低");
                                detailBinding.ivLevel.setText("偏低");
                                detailBinding.tvNotify.setVisibility(View.GONE);
                                break;
                            case 2:
                                detailBinding.tvDegree.setText("正常");
                                detailBinding.ivLevel.setText("正常");
                                detailBinding.tvNotify.setVisibility(View.GONE);

                                break;
                            case 3:
                                detailBinding.tvDegree.setText("正常高");
                                detailBinding.ivLevel.setText("正常高");
                                detailBinding.tvNotify.setVisibility(View.GONE);

                                break;
                            case 4:
                                detailBinding.tvDegree.setText("1级高血压(轻度)");
                                detailBinding.ivLevel.setText("轻度");
                                detailBinding.tvNotify.setVisibility(View.GONE);

                                break;
                            case 5:
                                detailBinding.tvDegree.setText("2级高血压(中度)");
                                detailBinding.ivLevel.setText("中度");
                                if (item.getIs_send() == 2) {
                                    detailBinding.tvNotify.setVisibility(View.GONE);
                                } else {
                                    detailBinding.tvNotify.setVisibility(View.GONE);
                                }

                                break;
                            case 6:
                                detailBinding.tvDegree.setText("3级高血压(重度)");
                                detailBinding.ivLevel.setText("重度");
                                detailBinding.tvNotify.setVisibility(View.GONE);
                                break;
                        }
                        detailBinding.tvTime.setText(item.getShow_time());
                        detailBinding.tvRecord.setText(item.getRecord_type() == 1 ? "手动输入" : "仪器绑定");
                        detailBinding.tvEnsureDate.setText(item.getCreate_time());
                        // Shows the upper and lower readings, for example `val_h` 120 and `val_l`
                        // 80 give "120/80 mmHg".
                        detailBinding.tvPressure.setText(item.getVal_h() + "/" + item.getVal_l() + " mmHg");
                        // Tapping the row sends the holder's position to `view.jump`.
                        detailBinding.rlBack.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                IntelligencePresenter.this.view.jump(position);
                            }
                        });
                    }
                };
            }
        };
        view.setAdapter(pressureAdapter);
        return pressureAdapter;
    }


}
