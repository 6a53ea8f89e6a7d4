// Stand-in for Android-PickerView 3.x OptionsPickerView (not served): a bottom dialog with up to three
// wheels of options. Linked (the default), the second wheel lists options2.get(first) and the third
// options3.get(first).get(second); unlinked, they list options2.get(0) and options3.get(0).get(0).
// Submit calls OnOptionsSelectListener.onOptionsSelect with the three chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a bottom picker with three wheels from the Builder's settings, and fills them when
 * setPicker is called, which applies the Builder's initial indexes. With linkage on, choosing on
 * the first wheel resets the second and third to index 0, and choosing on the second resets the
 * third; fillLinked then refills the lower wheels for the current choices, pulling the second
 * index back into its new list. On submit the chosen indexes go to the listener, with 0 for any
 * hidden wheel.
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final boolean linkage;
    private final int[] initial;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.submitText, builder.cancelText, builder.titleText,
                builder.subCalSize, builder.outSideCancelable);
        listener = builder.listener;
        linkage = builder.linkage;
        initial = builder.selectOptions;
        wheel1 = addWheel(builder.contentTextSize, builder.dividerColor, builder.lineSpacingMultiplier);
        wheel2 = addWheel(builder.contentTextSize, builder.dividerColor, builder.lineSpacingMultiplier);
        wheel3 = addWheel(builder.contentTextSize, builder.dividerColor, builder.lineSpacingMultiplier);
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                if (linkage) {
                    wheel2.setCurrentItem(0);
                    wheel3.setCurrentItem(0);
                    fillLinked();
                }
            }
        });
        wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                if (linkage) {
                    wheel3.setCurrentItem(0);
                    fillLinked();
                }
            }
        });
    }

    /** One wheel of options. */
    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        setPicker(options1, options2, null);
    }

    /** Up to three wheels; a null level hides its wheel. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options2 == null || options3 == null ? View.GONE : View.VISIBLE);
        wheel1.setItems(texts(options1));
        wheel1.setCurrentItem(initial[0]);
        if (linkage) {
            wheel2.setItems(texts(at(options2, wheel1.getCurrentItem())));
            wheel2.setCurrentItem(initial[1]);
            fillLinked();
            wheel3.setCurrentItem(initial[2]);
        } else {
            wheel2.setItems(texts(at(options2, 0)));
            wheel3.setItems(texts(at(at(options3, 0), 0)));
            wheel2.setCurrentItem(initial[1]);
            wheel3.setCurrentItem(initial[2]);
        }
    }

    /** Lists of the second and third wheels for the current first/second choice. */
    private void fillLinked() {
        int first = wheel1.getCurrentItem();
        int second = wheel2.getCurrentItem();
        wheel2.setItems(texts(at(options2, first)));
        second = Math.min(second, Math.max(0, wheel2.getItemsCount() - 1));
        wheel2.setCurrentItem(second);
        wheel3.setItems(texts(at(at(options3, first), second)));
    }

    private static <T> T at(List<? extends T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) return null;
        return list.get(index);
    }

    private static List<String> texts(List<?> list) {
        List<String> texts = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                texts.add(item == null ? "" : item.toString());
            }
        }
        return texts;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            // The view argument is always null in this stub, unlike the library, which passes the
            // view that was clicked.
            listener.onOptionsSelect(wheel1.getCurrentItem(),
                    options2 == null ? 0 : wheel2.getCurrentItem(),
                    options2 == null || options3 == null ? 0 : wheel3.getCurrentItem(), null);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText;
        private String cancelText;
        private String titleText;
        private int subCalSize = 17;
        private int contentTextSize = 18;
        private boolean linkage = true;
        private final int[] selectOptions = new int[3];
        private boolean outSideCancelable = true;
        private int dividerColor;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        /** Text size (sp) of the submit / cancel / title bar. */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        /** Text size (sp) of the wheels. */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        /** Initially chosen indexes; a null one counts as 0. */
        public Builder setSelectOptions(Integer option1, Integer option2, Integer option3) {
            selectOptions[0] = option1 == null ? 0 : option1;
            selectOptions[1] = option2 == null ? 0 : option2;
            selectOptions[2] = option3 == null ? 0 : option3;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
