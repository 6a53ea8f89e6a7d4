/*
 * Declares the views of the fitness data screen as public fields, each filled from a constructor
 * argument. The class is abstract; its static inflate and bind methods hand the layout id to
 * DataBindingUtil or the base class, which decide which concrete instance to return. The class
 * declares no variables, dirty flags or binding pass; anything beyond holding the chart and the
 * seven text views is left to whatever binding the library returns.
 */
package com.welvenor.docteam.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class ActivityFitnessDataBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart fitnessChart;
    @NonNull
    public final TextView tvDataTime;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvFitnessHint;
    @NonNull
    public final TextView tvFitnessInterpretation;
    @NonNull
    public final TextView tvFitnessScore;
    @NonNull
    public final TextView tvScoreComment;
    @NonNull
    public final TextView tvStartDate;

    /**
     * Takes views that have already been found and stores them as they are; localFieldCount is
     * passed on to the base class unchanged.
     */
    protected ActivityFitnessDataBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , com.github.mikephil.charting.charts.LineChart fitnessChart, TextView tvDataTime, TextView tvEndDate, TextView tvFitnessHint, TextView tvFitnessInterpretation, TextView tvFitnessScore, TextView tvScoreComment, TextView tvStartDate) {
        super(bindingComponent, root, localFieldCount);
        this.fitnessChart = fitnessChart;
        this.tvDataTime = tvDataTime;
        this.tvEndDate = tvEndDate;
        this.tvFitnessHint = tvFitnessHint;
        this.tvFitnessInterpretation = tvFitnessInterpretation;
        this.tvFitnessScore = tvFitnessScore;
        this.tvScoreComment = tvScoreComment;
        this.tvStartDate = tvStartDate;
    }

    @NonNull
    public static ActivityFitnessDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFitnessDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFitnessDataBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFitnessDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout by its resource id, attaching the result to root only when
        // attachToRoot is true, and casts it to this type.
        return android.databinding.DataBindingUtil.<ActivityFitnessDataBinding>inflate(inflater, com.welvenor.docteam.R.layout.activity_fitness_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFitnessDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes.
        return android.databinding.DataBindingUtil.<ActivityFitnessDataBinding>inflate(inflater, com.welvenor.docteam.R.layout.activity_fitness_data, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFitnessDataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The base class's lookup receives the layout id and the view, so the library decides
        // which binding instance comes back for that view.
        return (ActivityFitnessDataBinding)bind(bindingComponent, view, com.welvenor.docteam.R.layout.activity_fitness_data);
    }
}
