/*
 * Coordinates a set of XButton instances so that at most checkAbleCount of them are checked at
 * once. Each subscribed button gets its list index as its tag and starts checked only if that
 * index equals defaultCheck. Buttons report changes back through onCheckChange, which records
 * checked tags in checkObservables and keeps currentCheckCount in step. With a limit of one, a new
 * check replaces the old one; with a larger limit, an extra check is undone and
 * OnCheckedAllListener is told. notifyChange forwards results to the single-mode listener or to
 * the multi-select listener.
 */
package obnovel.ui.widget;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：管理radiobutton的选中状态，用于单选模式
 */

public class XButtonObsever implements XButton.XButtonCheckChangeListener {

    /**
     * 单选模式监听
     */
    public interface OnSingleModeCheckChangLisener {
        void onOneModeCheckChanged(XButton holder);
    }

    /**
     * 多选模式监听
     */
    public interface OnCheckChangLisener {
        void onCheckChanged(boolean check, XButton holder);
    }

    /**
     * 当选择超出上限回调
     */
    public interface OnCheckedAllListener {
        public void onCheckedAllShowMess();
    }

    private static final String TAG = "XButtonObsever";

    private String mess = "已经达到上限";

    /**
     * Maximum number of buttons checked at once; setSingleMode(true) forces it to 1.
     */
    private int checkAbleCount = 0;
    /**
     * Count of checked buttons, kept in step with the size of checkObservables.
     */
    private int currentCheckCount;
    private List<XButton> observables;
    /**
     * Tags of checked buttons in the order they were checked; entry 0 is the one replaced in the
     * limit-one swap.
     */
    private List<Integer> checkObservables;
    private int defaultCheck;
    private OnSingleModeCheckChangLisener oneModeListener;
    private OnCheckedAllListener onCheckedAllListener;
    private OnCheckChangLisener checkChangLisener;
    private boolean singleMode;

    /**
     * 指定可选数量和默认选中项
     *
     * @param checkAbleCount
     * @param defaultCheck
     */
    public XButtonObsever(int checkAbleCount, int defaultCheck) {
        this.checkAbleCount = checkAbleCount;
        this.defaultCheck = defaultCheck;
        this.checkObservables = new ArrayList<>();
        observables = new ArrayList<>();
        // Every constructor starts in single mode; call setSingleMode(false) for multi-select,
        // which keeps checkAbleCount as passed.
        singleMode = true;
    }

    /**
     * 单选模式
     *
     * @param defaultCheck
     */
    public XButtonObsever(int defaultCheck) {
        this(1, defaultCheck);
    }

    /**
     * 默认第一个为选中
     */
    public XButtonObsever() {
        this(1, 0);
    }

    /**
     * 批量订阅
     *
     * @param observables
     */
    public void subscribe(final List<XButton> observables) {
        for (int i = 0; i < observables.size(); i++) {
            subscribe(observables.get(i));
        }
    }

    /**
     * 订阅按钮的状态
     *
     * @param observable
     */
    public void subscribe(XButton observable) {
        // Tags follow subscribe order (0, 1, 2...). The state is set with callBack false and
        // before this observer becomes the listener, so subscribing never triggers onCheckChange.
        observables.add(observable);
        observable.setXTag(observables.size() - 1);
        observable.setHaveChecked(observable.getXTag() == defaultCheck, false);
        observable.setOnCheckListner(this);
        if (defaultCheck == observable.getXTag()) {
            currentCheckCount++;
            checkObservables.add(observable.getXTag());
        }

        // In single mode this reports only the default button; in multi mode every subscribed
        // button is reported.
        notifyChange(observable);
    }

    /**
     * 取消订阅
     * @param observable
     */
    public void unsubscribe(XButton observable) {
        unsubscribe(observable.getXTag());
    }

    /**
     * Removing by index shifts later buttons down by one. Their tags are therefore rewritten, and
     * stored checked tags above the removed one are lowered by one; e.g. removing tag 1 with
     * checked tags [0, 3] leaves [0, 2].
     */
    public void unsubscribe(int tag) {
        observables.remove(tag);
        removeInvalid(tag);

        if (checkObservables.contains(tag)) {
            checkObservables.remove(checkObservables.indexOf(tag));
            currentCheckCount--;
        }
        for (int i = 0; i < checkObservables.size(); i++)
            if (checkObservables.get(i) > tag)
                checkObservables.set(i, checkObservables.get(i) - 1);

    }

    /**
     * 从删除的位置开始，重新标记tag值
     * @param tag
     */
    private void removeInvalid(int tag) {
        for (int i = tag; i < observables.size(); i++)
            observables.get(i).setXTag(i);
    }

    /**
     * 按钮选中回调
     */
    @Override
    public void onCheckChange(boolean check, XButton holder) {
        // Called by a button after setHaveChecked changed its flag with callBack true, so
        // holder.isHaveChecked() already equals check.
        if (check) {
            if (currentCheckCount < checkAbleCount) {
                // Guards against counting the same tag twice.
                if (!checkObservables.contains(holder.getXTag())) {
                    checkObservables.add(holder.getXTag());
                    currentCheckCount++;
                    notifyChange(holder);
                }
            } else if (currentCheckCount == checkAbleCount && currentCheckCount == 1) {
                XButton previous = observables.get(checkObservables.get(0));
                previous.setHaveChecked(false, false);
                checkObservables.set(0, holder.getXTag());
                notifyChange(observables.get(checkObservables.get(0)));

                if (previous != holder)
                    notifyChange(previous);

            } else {
                // The limit is reached and more than one is allowed: the new check is reverted
                // silently, and the listener, if set, is told the limit was hit.
                holder.setHaveChecked(false, false);
                if(!TextUtils.isEmpty(mess) && checkAbleCount > 1 && onCheckedAllListener != null) {
                    onCheckedAllListener.onCheckedAllShowMess();
                }

            }
        } else  {
            // In single mode the last checked button cannot be unchecked; its flag is put back to
            // true without a callback, so clicking the selected button keeps it selected.
            if(!singleMode || checkObservables.size() > 1){
                checkObservables.remove(checkObservables.indexOf(holder.getXTag()));
                currentCheckCount--;
                notifyChange(holder);
            }else
                holder.setHaveChecked(true, false);

        }
    }

    /**
     * Single mode reports only buttons that end up checked; multi mode reports both checks and
     * unchecks.
     */
    private void notifyChange(XButton holder) {
        if (singleMode) {
            if (holder.isHaveChecked() && oneModeListener != null)
                oneModeListener.onOneModeCheckChanged(holder);
        } else {
            if (checkChangLisener != null)
                checkChangLisener.onCheckChanged(holder.isHaveChecked(), holder);
        }
    }

    public void setOneModeListener(OnSingleModeCheckChangLisener oneModeListener) {
        this.oneModeListener = oneModeListener;
    }

    public void setCheckChangLisener(OnCheckChangLisener checkChangLisener) {
        this.checkChangLisener = checkChangLisener;
    }

    public boolean isSingleMode() {
        return singleMode;
    }

    /**
     * Switching to single mode also sets the limit to 1; switching back does not restore the
     * earlier limit.
     */
    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
        if(singleMode)
            checkAbleCount = 1;
    }
}
