/*
 * Walks the shop from its tab through product detail, cart, order form, payment, order list,
 * logistics and service cards. Each test signs in with its own number and sets up state directly,
 * through ShopApi, MedicalApi and CardAboutApi or the test server's payOrder and shipOrder. It
 * then drives the screens and reads the result back through the same APIs. The helpers find views
 * by the text they show (withText, row, click, choose), hand results between screens
 * (nextStartedIs, giveBack) and advance the main looper's clock (later, dialog). The static
 * lastStarted is written only by nextStartedIs and read right after it.
 */
package com.welvenor.docteam.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.docteam.JobTestBase;
import com.welvenor.docteam.R;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.model.api.CardAboutApi;
import app.model.api.MedicalApi;
import app.model.api.ShopApi;
import app.model.data.shop.ItemDetailEntity;
import app.model.data.shop.ItemJsonEntity;
import app.model.data.shop.OrderDetailEntity;
import app.model.data.shop.OrderJsonEntity;
import app.model.data.shop.ShoppingTrolleyEntity;
import app.model.model.MineModel;
import app.ui.activity.DoctorChooseActivity;
import app.ui.activity.GoddsDetailActivity;
import app.ui.activity.LogisticsInfoActivity;
import app.ui.activity.MainActivity;
import app.ui.activity.MyCardsActivity;
import app.ui.activity.OrderActivity;
import app.ui.activity.OrderDetailActivity;
import app.ui.activity.PayWayActivity;
import app.ui.activity.SelectListActivity;
import app.ui.activity.ShopItemActivity;
import app.ui.activity.ShoppingTrolleyActivity;
import app.ui.activity.WriteNameActivity;
import app.ui.activity.WriteOrderActivity;
import obnovel.ui.widget.XButton;
import obnovel.utils.api.RxRetrofitMannager;

/**
 * G1-G7: the shop, from the shop tab to paid orders and their logistics; H1-H2: service cards.
 * Payments stay unpaid in the app; the backend's payOrder plays the payment provider's notice.
 */
public class ShopTest extends JobTestBase {

    @Test
    public void g1_categoriesHotItemsAndACategorysItems() {
        signIn("13800060001");
        // The start intent carries code 3; the waits below expect shop categories and items on the
        // main screen it opens.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("code", 3);
        Activity main = launch(MainActivity.class, start);
        View root = main.getWindow().getDecorView();
        // Categories and items arrive over the network, so the test waits for one of each before
        // reading the screen.
        waitFor(() -> texts(root).contains("营养保健|") && texts(root).contains("心脉动健康手表|"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("服务卡|") && shown.contains("智能设备|"));
        // hot items only: the fish oil is no hot item
        assertTrue(shown, shown.contains("上臂式电子血压计|") && shown.contains("私人医生卡（年卡）|"));
        assertFalse(shown, shown.contains("深海鱼油软胶囊|"));

        // row() picks the list row holding the category name; its click starts the category's item
        // list, which follow() opens.
        row(root, "营养保健|").performClick();
        Activity list = follow();
        assertTrue(list instanceof ShopItemActivity);
        View listRoot = list.getWindow().getDecorView();
        waitFor(() -> texts(listRoot).contains("深海鱼油软胶囊|"));
        // The category's list holds only its own items, so a product from another category is
        // absent.
        assertFalse(texts(listRoot).contains("上臂式电子血压计|"));

        row(listRoot, "深海鱼油软胶囊|").performClick();
        Intent detail = nextStarted();
        assertEquals(GoddsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("504", detail.getStringExtra("id"));
    }

    @Test
    public void g2_productDetailCartAndBuyWithDoctorChoices() {
        signIn("13800060002");
        Activity goods = launch(GoddsDetailActivity.class, detail("501"));
        View root = goods.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("上臂式电子血压计|"));
        // The description is a web page whose URL starts with the server base, the page path and a
        // token parameter.
        assertTrue(shadowOf(find(root, WebView.class)).getLastLoadedUrl()
                .startsWith(server.getBaseUrl() + "weixin/html/commodity_detail.html?token="));
        click(root, "加入购物车");
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // The cart is read back through the API: item 501 is its first row.
        assertEquals("501", shop().shoppingTrolley().blockingFirst().getData().getList().get(0).getItems_id());
        click(root, "立即购买");
        Intent order = nextStarted();
        assertEquals(WriteOrderActivity.class.getName(), order.getComponent().getClassName());
        // Buying passes the whole item detail as a Serializable "data" extra to the order form.
        assertEquals("501", ((ItemDetailEntity) order.getSerializableExtra("data")).getId());

        // a private-doctor card, no doctor yet: confirm goes on to the order (which picks one)
        Activity card = launch(GoddsDetailActivity.class, detail("506"));
        View cardRoot = card.getWindow().getDecorView();
        waitFor(() -> texts(cardRoot).contains("私人医生卡（年卡）|"));
        click(cardRoot, "立即购买");
        // With no doctor bound, the dialog says so; confirming sends no dialogChoice (default -1)
        // and keeps have_doc 1.
        assertTrue(texts(dialog()).contains("您还未绑定医生"));
        click(dialog(), "确认");
        order = nextStarted();
        assertEquals(-1, order.getIntExtra("dialogChoice", -1));
        assertEquals(1, ((ItemDetailEntity) order.getSerializableExtra("data")).getHave_doc());

        // a doctor met offline (QR code): confirming binds him in the order
        RxRetrofitMannager.createApi(MedicalApi.class).underlineSign("2003").blockingFirst();
        Activity again = launch(GoddsDetailActivity.class, detail("506"));
        View againRoot = again.getWindow().getDecorView();
        waitFor(() -> texts(againRoot).contains("私人医生卡（年卡）|"));
        click(againRoot, "立即购买");
        assertTrue(texts(dialog()), texts(dialog()).contains("您已经是王芳医生的线下患者"));
        click(dialog(), "确认");
        order = nextStarted();
        ItemDetailEntity data = (ItemDetailEntity) order.getSerializableExtra("data");
        // Confirming an offline doctor sets dialogChoice 0, have_doc 2 and that doctor's uid on
        // the item.
        assertEquals(0, order.getIntExtra("dialogChoice", -1));
        assertEquals(2, data.getHave_doc());
        assertEquals("2003", data.getDoc_uid());

        // a private doctor from a paid card: "否" lets the user choose another doctor
        String mpid = shop().orderCreate(new OrderJsonEntity(null, null, 0, 0, 0, null, "1980.00", null, null,
                Collections.singletonList(new ItemJsonEntity.Bean("506", 1)), "2001", null, null))
                .blockingFirst().getData().getMpid();
        // Creating and paying a card order naming uid 2001 makes that doctor the user's private
        // doctor for the next purchase.
        server.payOrder(mpid);
        Activity third = launch(GoddsDetailActivity.class, detail("506"));
        View thirdRoot = third.getWindow().getDecorView();
        waitFor(() -> texts(thirdRoot).contains("私人医生卡（年卡）|"));
        click(thirdRoot, "立即购买");
        assertTrue(texts(dialog()), texts(dialog()).contains("张明医生是您的私人医生"));
        click(dialog(), "否");
        Intent choose = nextStarted();
        assertEquals(DoctorChooseActivity.class.getName(), choose.getComponent().getClassName());
        // Answering the chooser with result code 1 and uid 2004 makes the form's item carry 2004
        // instead of the private doctor.
        shadowOf(third).receiveResult(choose, 1, new Intent().putExtra("data", "2004"));
        order = nextStarted();
        assertEquals(0, order.getIntExtra("dialogChoice", -1));
        assertEquals("2004", ((ItemDetailEntity) order.getSerializableExtra("data")).getDoc_uid());
    }

    @Test
    public void g3_cartChooseEditSaveDeleteCheckout() {
        signIn("13800060003");
        shop().putinTrolley("501").blockingFirst();
        // Both items go in through the API, so the screen only has to load them.
        shop().putinTrolley("502").blockingFirst();
        Activity cart = launch(ShoppingTrolleyActivity.class);
        View root = cart.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("家用血糖仪套装|"));
        choose(root, "上臂式电子血压计|");
        choose(root, "家用血糖仪套装|");
        // The total sums the ticked rows: 199.0 for 501 plus 158.0 for 502 gives 357.0.
        assertTrue(texts(root), texts(root).contains("¥357.0|"));

        // edit: one more blood pressure monitor, saved
        click(root, "管理");
        click(row(root, "上臂式电子血压计|"), "+");
        // In edit mode the plus button raises 501 to two: 2*199.0 + 158.0 = 556.0.
        assertTrue(texts(root), texts(root).contains("¥556.0|"));
        // Waits one second before the next title-button tap so it is not ignored.
        later();
        click(root, "保存");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving writes the quantity to the backend, where it reads back as "2".
        assertEquals("2", cartRow("501").getItems_num());

        // delete the sugar meter
        waitFor(() -> listed(root) == 2);
        later();
        click(root, "管理");
        choose(root, "家用血糖仪套装|");
        click(root, "删除");
        // Both the toast and the row's removal are awaited, because the toast can come before the
        // list reloads.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !texts(root).contains("家用血糖仪套装|"));
        assertEquals(1, shop().shoppingTrolley().blockingFirst().getData().getList().size());

        // back to browsing, check out the chosen row
        waitFor(() -> listed(root) == 1);
        later();
        // "保存" leaves edit mode, after which the checkout button "结算" shows again.
        click(root, "保存");
        waitFor(() -> withText(root, "结算") != null && listed(root) == 1);
        click(root, "结算");
        // After the reloads no row is ticked, so checkout is refused with a toast and nothing
        // starts.
        assertEquals("请选择结算物品", ShadowToast.getTextOfLatestToast());
        choose(root, "上臂式电子血压计|");
        click(root, "结算");
        Intent order = nextStarted();
        assertEquals(WriteOrderActivity.class.getName(), order.getComponent().getClassName());
        // The form receives the chosen cart rows as a Parcelable list carrying the saved quantity.
        ArrayList<ShoppingTrolleyEntity> goods = order.getParcelableArrayListExtra("goods");
        assertEquals(1, goods.size());
        assertEquals("2", goods.get(0).getItems_num());

        // deleting the last row (still chosen) leaves nothing to pay
        later();
        click(root, "管理");
        click(root, "删除");
        // The last row is still ticked, so delete needs no new choice, and the total falls to 0.0.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && row(root, "上臂式电子血压计|") == null
                && texts(root).contains("¥0.0|"));
    }

    @Test
    public void g4_writeOrderWithAddressThenACardWithADoctor() {
        signIn("13800060004");
        shop().putinTrolley("502").blockingFirst();
        // Adding 502 twice leaves one cart row with quantity 2, so the form shows 2*158.0 = 316.0.
        shop().putinTrolley("502").blockingFirst();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WriteOrderActivity.class)
                .putParcelableArrayListExtra("goods", new ArrayList<>(shop().shoppingTrolley().blockingFirst().getData().getList()));
        Activity form = launch(WriteOrderActivity.class, start);
        View root = form.getWindow().getDecorView();
        String shown = texts(root);
        // The contact phone defaults to the signed-in number.
        assertTrue(shown, shown.contains("家用血糖仪套装|") && shown.contains("¥316.0|") && shown.contains("13800060004|"));

        // recipient's name
        root.findViewById(R.id.et_customer_name).performClick();
        Intent nameAsked = nextStarted();
        Activity name = launch(WriteNameActivity.class, nameAsked);
        find(name.getWindow().getDecorView(), EditText.class).setText("周小明");
        click(name.getWindow().getDecorView(), "确定");
        // The name screen has already finished with its result; giveBack delivers that result to
        // the form's request.
        giveBack(form, nameAsked, name);

        // goods to ship need an address
        click(root, "提交订单");
        waitFor(() -> "请填写收货地址".equals(ShadowToast.getTextOfLatestToast()));
        // nextStarted() being null shows the refusal started no screen.
        assertEquals(null, nextStarted());

        // area: province, city, district in turn
        root.findViewById(R.id.bt_area).performClick();
        for (String place : new String[]{"浙江省", "杭州市", "西湖区"}) {
            Intent asked = nextStarted();
            Activity pick = launch(SelectListActivity.class, asked);
            View pickRoot = pick.getWindow().getDecorView();
            // Each level's list loads over the network, so the row is awaited before it is
            // clicked.
            waitFor(() -> row(pickRoot, place + "|") != null);
            row(pickRoot, place + "|").performClick();
            giveBack(form, asked, pick);
        }
        assertTrue(texts(root), texts(root).contains("浙江省 杭州市 西湖区|"));
        ((EditText) root.findViewById(R.id.et_addr)).setText("文三路90号");
        click(root, "提交订单");
        // Placing the order is asynchronous, so the test polls until the payment screen starts;
        // nextStartedIs keeps that intent in lastStarted.
        waitFor(() -> nextStartedIs(PayWayActivity.class));
        Intent pay = lastStarted;
        // The payment screen gets the total as the string "316.0" and the order's mpid as "id".
        assertEquals("316.0", pay.getStringExtra("data"));
        OrderDetailEntity o = shop().orderDetail(pay.getStringExtra("id")).blockingFirst().getData();
        assertEquals("周小明", o.getName());
        // The backend stores province, city, district and street separately; joined, they give the
        // full address.
        assertEquals("浙江省杭州市西湖区文三路90号", o.getP() + o.getC() + o.getD() + o.getAddress());
        // Status "1" is the unpaid state; g5 shows it turning to "2" once paid.
        assertEquals("1", o.getStatus());
        assertEquals("2", o.getNum());
        // Ordering from the cart empties it on the backend.
        assertTrue(shop().shoppingTrolley().blockingFirst().getData().getList().isEmpty());

        // a private-doctor card: the form asks for the doctor, then places the order at once
        ItemDetailEntity card = shop().itemDetail("506").blockingFirst().getData();
        Activity cardForm = launch(WriteOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WriteOrderActivity.class).putExtra("data", card));
        Intent choose = nextStarted();
        assertEquals(DoctorChooseActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(cardForm).receiveResult(choose, 1, new Intent().putExtra("data", "2002"));
        waitFor(() -> nextStartedIs(PayWayActivity.class));
        assertEquals("1980.0", lastStarted.getStringExtra("data"));
        // Once the order is placed, the card form finishes itself.
        assertTrue(cardForm.isFinishing());
        assertEquals("私人医生卡（年卡）", shop().orderDetail(lastStarted.getStringExtra("id")).blockingFirst().getData().getTitle());
    }

    @Test
    public void g5_payByAlipayOrWechatStaysUnpaidUntilTheProviderTells() {
        signIn("13800060005");
        // Item 501 at quantity 1 costs 199.0, the amount handed to the payment screen.
        String mpid = placeOrder("501", 1);
        Activity pay = launch(PayWayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayWayActivity.class)
                .putExtra("id", mpid).putExtra("data", "199.0"));
        View root = pay.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("199.0"));

        // Alipay: the SDK answers, no payment app pays (its repeat-request guard wants 3 s between calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // tap idles after the click, so the payment attempt starts before the wait.
        tap(root, R.id.bt_alipay);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // A failed payment attempt leaves the order unpaid and the screen open.
        assertEquals("1", status(mpid));

        // WeChat: the signed request goes to the WeChat SDK; nothing answers
        tap(root, R.id.bt_wxpay);
        // There is no UI result to watch, so the test waits for the screen's log line carrying the
        // signed request's prepay id.
        waitFor(() -> ShadowLog.getLogsForTag("PayWayActivity").stream().anyMatch(l -> l.msg.contains("\"prepayid\":\"wx")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        assertEquals("1", status(mpid));

        // the provider's notice marks it paid; a paid order is not signed again
        server.payOrder(mpid);
        // Status "2" is the paid state.
        assertEquals("2", status(mpid));
        // Another four seconds pass so the repeat-request guard lets the second call through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap(root, R.id.bt_alipay);
        waitFor(() -> "订单当前状态不能支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void g6_ordersByStatusCancelPayReceiveAndDetail() {
        signIn("13800060006");
        String unpaid = placeOrder("501", 1);
        // Three orders at three stages: unpaid, paid (to ship) and shipped.
        String toShip = placeOrder("502", 2);
        server.payOrder(toShip);
        String shipped = placeOrder("504", 1);
        server.payOrder(shipped);
        server.shipOrder(shipped, "顺丰速运", "SF1234567890");

        Activity orders = launch(OrderActivity.class);
        View root = orders.getWindow().getDecorView();
        // Rows are matched by mpid, which each order row shows.
        waitFor(() -> row(root, unpaid) != null && row(root, toShip) != null && row(root, shipped) != null);
        assertTrue(texts(row(root, unpaid)).contains("待付款|"));
        assertTrue(texts(row(root, toShip)).contains("待发货|"));
        assertTrue(texts(row(root, shipped)).contains("待收货|"));

        click(row(root, unpaid), "支付");
        Intent pay = nextStarted();
        assertEquals(PayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("id"));
        click(row(root, unpaid), "取消订单");
        click(popup(), "确定");
        waitFor(() -> row(root, unpaid) != null && texts(row(root, unpaid)).contains("已取消|"));
        // A cancelled order has status "0".
        assertEquals("0", status(unpaid));

        click(row(root, shipped), "查看物流");
        assertEquals(shipped, nextStarted().getStringExtra("id"));
        click(row(root, shipped), "确认收货");
        click(popup(), "确定");
        waitFor(() -> row(root, shipped) != null && texts(row(root, shipped)).contains("交易完成|"));
        // A received order has status "5", shown as trade complete.
        assertEquals("5", status(shipped));

        // the tab of orders to ship holds that one alone
        click(root, "待发货");
        ViewPager pager = find(root, ViewPager.class);
        // The "待发货" tab is page 2 of the order pager.
        assertEquals(2, pager.getCurrentItem());
        // Like page() in the services test, this expects getItem to return the fragment the pager
        // shows.
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        waitFor(() -> tab.getView() != null && row(tab.getView(), toShip) != null);
        assertTrue(texts(tab.getView()), !texts(tab.getView()).contains(unpaid) && !texts(tab.getView()).contains(shipped));

        // its detail: recipient, address, total
        tap(row(tab.getView(), toShip), R.id.bt_detail);
        Activity detail = launch(OrderDetailActivity.class, nextStarted());
        View d = detail.getWindow().getDecorView();
        waitFor(() -> texts(d).contains(toShip));
        String shown = texts(d);
        // The detail repeats placeOrder's address and the total of two 502 items, 2*158.0 = 316.0.
        assertTrue(shown, shown.contains("待发货|") && shown.contains("浙江省杭州市西湖区文三路90号|")
                && shown.contains("¥316.0|") && shown.contains("家用血糖仪套装|"));
    }

    @Test
    public void g7_logisticsOfAShippedOrder() {
        signIn("13800060007");
        String mpid = placeOrder("505", 1);
        server.payOrder(mpid);
        server.shipOrder(mpid, "中通快递", "ZT2026001");
        Activity track = launch(LogisticsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LogisticsInfoActivity.class).putExtra("id", mpid));
        View root = track.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("中通快递|"));
        // The carrier and number given to shipOrder appear on the logistics screen.
        assertTrue(texts(root), texts(root).contains("ZT2026001|"));
    }

    @Test
    public void h1_myCardsListActivateDetailAndBindByNumber() {
        signIn("13800060008");
        server.payOrder(placeOrder("507", 1));   // a VIP card bought in the shop: issued, not active
        // The controller is kept so the screen can be sent through restart after binding.
        ActivityController<MyCardsActivity> cards = Robolectric.buildActivity(MyCardsActivity.class).setup();
        View root = cards.get().getWindow().getDecorView();
        waitFor(() -> row(root, "会员卡（年卡）|") != null);
        // An issued but inactive card shows dashes in place of its validity dates.
        assertTrue(texts(row(root, "会员卡（年卡）|")).contains("有效时间:-- - --|年卡|"));

        click(row(root, "会员卡（年卡）|"), "激活");
        assertTrue(texts(dialog()).contains("是否激活该服务卡？"));
        click(dialog(), "确定");
        // Activation starts the card today, so the detail's validity must begin with this date.
        String today = LocalDate.now().toString();
        waitFor(() -> texts(root).contains("使用中|"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        row(root, "会员卡（年卡）|").performClick();
        Activity detail = follow();
        View d = detail.getWindow().getDecorView();
        waitFor(() -> texts(d).contains("使用中|"));
        String shown = texts(d);
        // The detail shows a 365-day term, the active state, a card number starting with C and
        // validity from today.
        assertTrue(shown, shown.contains("|VIP会员卡（年卡）|服务时长|365天|状态|使用中|卡号|C")
                && shown.contains("|有效期|" + today + " - "));

        // bind an issued card by its number: a wrong one is refused, the screen stays
        click(root, "绑定VIP卡");
        Activity bind = follow();
        View b = bind.getWindow().getDecorView();
        find(b, EditText.class).setText("VIP20249999");
        click(b, "绑定");
        waitFor(() -> "卡号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // The number is padded with spaces and still accepted, so the spaces do not block the
        // match.
        find(b, EditText.class).setText(" VIP20240001 ");
        click(b, "绑定");
        waitFor(bind::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The card list shows the bound card only after the controller runs the screen back
        // through stop, restart and resume.
        cards.pause().stop().restart().start().resume();
        waitFor(() -> row(root, "会员卡|") != null);
        // The bound card is not active yet, so its row still offers the activate button.
        assertTrue(texts(row(root, "会员卡|")), withText(row(root, "会员卡|"), "激活") != null);
    }

    @Test
    public void h2_vipCardDaysLeftAndActivationDate() {
        signIn("13800060009");
        server.payOrder(placeOrder("507", 1));
        CardAboutApi api = RxRetrofitMannager.createApi(CardAboutApi.class);
        String code = api.selectMyCards(0, 100).blockingFirst().getData().getList().get(0).getCard_code();
        // The card is activated through the API, so the Mine tab opens on an active card.
        api.activeCard(code).blockingFirst();

        // Mine tab: the VIP card of the user's info opens its detail
        Activity main = launch(MainActivity.class);
        View root = main.getWindow().getDecorView();
        click(root, "我的");
        // The tab's user info loads asynchronously; the VIP button is used once MineModel holds
        // this card's code.
        waitFor(() -> code.equals(MineModel.getInstance().getVipNo()));
        root.findViewById(R.id.bt_vip).performClick();
        Activity vip = follow();
        View v = vip.getWindow().getDecorView();
        LocalDate today = LocalDate.now();
        waitFor(() -> texts(v).contains("激活时间: " + today + "|"));
        // Days from today to the same date next year: 365, or 366 when that year spans a leap day.
        assertTrue(texts(v), texts(v).contains("剩余到期时间: " + ChronoUnit.DAYS.between(today, today.plusYears(1)) + "天|"));
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** An order of a product to ship, placed through the app's API; its mpid. */
    static String placeOrder(String itemId, int num) {
        // Places an order with a fixed recipient, phone, area codes and street, and one item at
        // the given quantity. The returned mpid is what status(), payOrder and shipOrder take.
        return shop().orderCreate(new OrderJsonEntity("周小明", "13800060000", 330000, 330100, 330106, null, null,
                "文三路90号", null, Collections.singletonList(new ItemJsonEntity.Bean(itemId, num)), null, null, null))
                .blockingFirst().getData().getMpid();
    }

    /**
     * Status codes seen in these tests: "0" cancelled, "1" unpaid, "2" paid, "5" received.
     */
    static String status(String mpid) {
        return shop().orderDetail(mpid).blockingFirst().getData().getStatus();
    }

    /**
     * Static, so it keeps its value between calls and tests; only nextStartedIs writes it, and
     * only with a non-null intent.
     */
    private static Intent lastStarted;

    /** True when the app has started an activity of this type since the last look. */
    static boolean nextStartedIs(Class<?> type) {
        // nextStarted hands each started intent out once, so it is kept in lastStarted before the
        // type check.
        Intent next = nextStarted();
        if (next != null) lastStarted = next;
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }

    /** Hands the result a finished child screen set back to the screen that asked for it. */
    static void giveBack(Activity caller, Intent asked, Activity child) {
        // The child must already have set its result and finished, otherwise there is no result to
        // hand back.
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id under root. */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks the choice button of the cart row showing the text. */
    static void choose(View root, String text) {
        // The choice button is the first XButton that find locates in the row.
        find(row(root, text), XButton.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the item is not in the backend cart.
     */
    static ShoppingTrolleyEntity cartRow(String itemId) {
        for (ShoppingTrolleyEntity e : shop().shoppingTrolley().blockingFirst().getData().getList()) {
            if (itemId.equals(e.getItems_id())) return e;
        }
        return null;
    }

    /** The rows the cart holds (none while a reload is on its way). */
    static int listed(View root) {
        return find(root, RecyclerView.class).getAdapter().getItemCount();
    }

    /** A second passes (title buttons ignore a second tap within one). */
    static void later() {
        // Advances the main looper's clock by one second and runs the tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Intent detail(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), GoddsDetailActivity.class).putExtra("id", id);
    }

    static ShopApi shop() {
        return RxRetrofitMannager.createApi(ShopApi.class);
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        // Idling first lets a dialog raised by the preceding click appear.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the view under root that shows exactly this text. */
    static void click(View root, String text) {
        View v = withText(root, text);
        // The error lists the texts under root, showing what was on screen instead.
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View withText(View v, String text) {
        // Matches must be shown, so views hidden by a mode switch, such as the edit buttons, are
        // skipped. The first match found depth-first is returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView child) under v whose texts contain the text. */
    static View row(View v, String text) {
        // A row is a direct child of a RecyclerView whose joined texts contain the text as a
        // substring; the first match found depth-first is returned.
        if (v.getParent() instanceof RecyclerView && texts(v).contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = row(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
