/*
 * Product list screen for one product type: it reads the "type" string from the launching intent's
 * extras and shows a ShopItemFragment built for that type in the frame_shop container. A floating
 * action button opens the shopping cart. If the container already holds a ShopItemFragment, for
 * example after the activity is recreated, that instance is reused instead of adding a second one.
 */
package app.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.ui.fragment.ShopItemFragment;

import com.welvenor.docteam.R;
import com.welvenor.docteam.databinding.ActivityShopItemBinding;

import obnovel.ui.activity.BaseActivity;
import obnovel.utils.app.JumpUtil;

public class ShopItemActivity extends BaseActivity<ActivityShopItemBinding> implements View.OnClickListener {
    private String type;
    private ShopItemFragment itemFragment;

    @Override
    protected void initBeforeBindView() {
        setStatusBar();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_shop_item;
    }

    @Override
    protected void initUI() {
        initTitle("商品列表");
        // The launching intent must carry extras with a "type" entry, since getExtras() returns
        // null when there are none and the call on it would then throw.
        type = getIntent().getExtras().getString("type");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The list itself is the fragment, built for this type. itemFragment keeps a reference to
        // the instance that is shown.
        if (fragmentManager.findFragmentById(R.id.frame_shop) instanceof ShopItemFragment) {
            itemFragment = (ShopItemFragment) fragmentManager.findFragmentById(R.id.frame_shop);
        } else {
            fragmentTransaction.add(R.id.frame_shop, itemFragment = ShopItemFragment.newInstance(type)).commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fillData() {
        // Click wiring is done here rather than in initUI; the only id handled is the floating
        // cart button.
        binding.setOnclick(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flaoting_action_button:
                JumpUtil.overlay(getContext(), ShoppingTrolleyActivity.class);
                break;
            default:
        }
    }
}
