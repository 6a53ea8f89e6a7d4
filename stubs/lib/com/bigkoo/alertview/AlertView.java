// Stand-in for AlertView 1.0.x with its Builder (not served): a centred dialog (Style.Alert) with a
// title, a message and a row of buttons (stacked when more than two). The cancel button reports -1,
// the destructive buttons report 0, 1, ... in order; the dialog closes and the listener gets
// (this AlertView, position).
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    /**
     * This stub has only the Alert style, unlike the AlertView library, whose Style also has
     * ActionSheet, a sheet of buttons that rises from the bottom of the screen.
     */
    public enum Style {
        Alert
    }

    public static final int CANCELPOSITION = -1;

    private final Context context;
    private final Style style;
    private final String title;
    private final String message;
    private final String cancel;
    private final List<String> destructive;
    private final OnItemClickListener listener;
    private Dialog dialog;

    private AlertView(Builder builder) {
        context = builder.context;
        style = builder.style;
        title = builder.title;
        message = builder.message;
        cancel = builder.cancel;
        destructive = builder.destructive;
        listener = builder.onItemClickListener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void show() {
        if (dialog == null) dialog = createDialog();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        if (title != null && !title.isEmpty()) {
            TextView titleView = text(title, 18, 0xFF000000);
            titleView.setPadding(dp(16), dp(18), dp(16), dp(6));
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (message != null && !message.isEmpty()) {
            TextView messageView = text(message, 15, 0xFF555555);
            messageView.setPadding(dp(16), dp(6), dp(16), dp(18));
            root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        boolean row = style == Style.Alert && countButtons() <= 2;
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (cancel != null) {
            buttons.addView(button(cancel, 0xFF666666, CANCELPOSITION), buttonParams(row));
        }
        int position = 0;
        for (String text : destructive) {
            buttons.addView(button(text, 0xFFFF3B30, position++), buttonParams(row));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private int countButtons() {
        return (cancel != null ? 1 : 0) + destructive.size();
    }

    private LinearLayout.LayoutParams buttonParams(boolean row) {
        return row ? new LinearLayout.LayoutParams(0, dp(48), 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
    }

    private TextView text(String value, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView button(String value, int color, final int position) {
        TextView view = text(value, 17, color);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onItemClick(AlertView.this, position);
            }
        });
        return view;
    }

    public static class Builder {
        private Context context;
        private Style style = Style.Alert;
        private String title;
        private String message;
        private String cancel;
        private List<String> destructive = new ArrayList<>();
        private OnItemClickListener onItemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStyle(Style style) {
            if (style != null) this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setDestructive(String... destructive) {
            this.destructive = destructive == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(destructive));
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public AlertView build() {
            return new AlertView(this);
        }
    }
}
