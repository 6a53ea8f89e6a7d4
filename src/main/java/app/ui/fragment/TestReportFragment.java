/*
 * Switches among three document pages with three XButtons in single-choice mode. initUI builds the
 * page list and the button list in the same order and commits only the first page, under tag
 * "tab0". Each other page is added on its first selection and after that is only shown or hidden,
 * and lastTag holds the index of the visible page.
 */
package app.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.FragmentTestReportBinding;

import java.util.ArrayList;
import java.util.List;

import obnovel.ui.activity.BaseFragment;
import obnovel.ui.widget.XButton;
import obnovel.ui.widget.XButtonObsever;

public class TestReportFragment extends BaseFragment<FragmentTestReportBinding> implements XButtonObsever.OnSingleModeCheckChangLisener {

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_test_report;
    }

    /**
     * Index i of this list is the page for the button whose XTag is i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<XButton> xButtons = new ArrayList<>();
    private XButtonObsever obsever;

    @Override
    protected void initUI() {
        fragments.add(DocumentsFragment.newInstance(1));
        fragments.add(DocumentsFragment.newInstance(2));
        fragments.add(DocumentsFragment.newInstance(3));
        obsever = new XButtonObsever();
        xButtons.add(binding.xbTest);
        xButtons.add(binding.xbImg);
        xButtons.add(binding.xbMdt);
        obsever.subscribe(xButtons);
        obsever.setOneModeListener(this);
        FragmentTransaction tr = getChildFragmentManager().beginTransaction();
        // Pages restored with a recreated screen are removed, as the new list replaces them.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment old = getChildFragmentManager().findFragmentByTag("tab" + i);
            if (old != null) {
                tr.remove(old);
            }
        }
        tr.add(binding.frameContent.getId(), fragments.get(0), "tab0");
        // Now, so that restored pages go before they start loading.
        tr.commitNowAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {

    }

    /**
     * Starts at 0 because only page 0 is added in initUI.
     */
    int lastTag = 0;

    @Override
    public void onOneModeCheckChanged(XButton button) {
        // The tag is used as an index into fragments, so it must be 0, 1 or 2.
        int tag = button.getXTag();
        if(tag != lastTag) {
            FragmentTransaction tr = getChildFragmentManager().beginTransaction();
            // A page already added is shown; otherwise it is added under "tab" plus its index, the
            // tag the cleanup loop in initUI looks for.
            if (fragments.get(tag).isAdded()) {
                tr.show(fragments.get(tag));
                tr.hide(fragments.get(lastTag));
            } else {
                tr.add(binding.frameContent.getId(), fragments.get(tag), "tab" + tag);
                tr.hide(fragments.get(lastTag));
            }
            // Allows the switch after state is saved, in which case the change is not kept.
            tr.commitAllowingStateLoss();
            // Updated only after the commit, so the next switch hides the page shown now.
            lastTag = tag;
        }
    }
}
