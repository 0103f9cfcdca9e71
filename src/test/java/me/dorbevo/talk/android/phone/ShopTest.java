package me.dorbevo.talk.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import me.dorbevo.talk.android.phone.activity.AloneCourseActivity;
import me.dorbevo.talk.android.phone.activity.ClassificationMoreActivity;
import me.dorbevo.talk.android.phone.activity.CourseDetailActivity;
import me.dorbevo.talk.android.phone.activity.HasBeenCompleteActivity;
import me.dorbevo.talk.android.phone.activity.LiveOrderActivity;
import me.dorbevo.talk.android.phone.activity.MyBuyCourseActivity;
import me.dorbevo.talk.android.phone.activity.OrderDetailActivity;
import me.dorbevo.talk.android.phone.activity.PayRecordActivity;
import me.dorbevo.talk.android.phone.activity.ShoppingCartActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.activity.UnpaidOrderActivity;
import me.dorbevo.talk.android.phone.fragment.factory.HomeFragmentFactory;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * The course shop, reached from the 直播课 tab as student1 (courses 501 to 507 of
 * data.json; student1 owns the free courses 501 and 507, has one unpaid order and paid 0.00 for 507). Each test leaves
 * the cart and the orders as it found them, but for the one that cancels the earlier unpaid order as well.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        HomeFragmentFactory.cleanFragment();
    }

    /** Logs student1 in and opens the 直播课 tab once its course list has come. */
    private static StudentHomeActivity liveTab() {
        StudentHomeActivity home = LiveTest.logIn("student1", "study123");
        ((ViewGroup) home.findViewById(R.id.home_tabs)).getChildAt(1).performClick();
        AppHost.waitFor(() -> {
            ListView list = home.findViewById(R.id.lv_list_class);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 3;
        });
        return home;
    }

    /** Opens the detail of the n-th course of the tab's list (the first two rows are its header). */
    private static CourseDetailActivity detail(StudentHomeActivity home, int n) {
        ListView list = home.findViewById(R.id.lv_list_class);
        list.performItemClick(null, n + 2, 0);
        CourseDetailActivity detail = AppHost.next(home);
        TextView title = detail.findViewById(R.id.tv_detail_live_title);
        AppHost.waitFor(() -> title.getText().length() > 0);
        return detail;
    }

    private static void waitForText(Activity activity, String text) {
        LiveTest.waitForText(activity, text);
    }

    private static void waitForToast(String text) {
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The view of the given id in a row of a recycler list. */
    private static View row(Activity activity, int list, int row, int id) {
        RecyclerView recycler = activity.findViewById(list);
        AppHost.waitFor(() -> recycler.findViewHolderForAdapterPosition(row) != null);
        return recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private static void addToCart(CourseDetailActivity detail, String count) {
        detail.findViewById(R.id.tv_addCar).performClick();
        TextView badge = detail.findViewById(R.id.tv_course_car);
        AppHost.waitFor(() -> badge.getText().toString().equals(count));
    }

    @Test
    public void aCategoryListsItsCoursesPageByPage() {
        StudentHomeActivity home = liveTab();
        home.findViewById(R.id.ll_more).performClick();
        ClassificationMoreActivity categories = AppHost.next(home);
        waitForText(categories, "\"自然拼读入门\"");
        String shown = AppHost.describe(categories);
        assertTrue(shown, shown.contains("\"口语\"* \"听力\" \"阅读\" \"写作\" (image) \"自然拼读入门\""));
        assertFalse(shown, shown.contains("分级阅读"));
        // four courses a page: scrolled to the end, the list gets the fifth 口语 course and ends;
        // a next page that fails for want of network is asked for again when the network is back
        // and the list is scrolled to its end again
        ListView list = categories.findViewById(R.id.load_more_list);
        ConnectivityManager network = (ConnectivityManager) categories.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        list.scrollListBy(list.getHeight());
        AppHost.waitFor(() -> !AppHost.describe(categories).contains("正在加载..."));
        shadowOf(network).setActiveNetworkInfo(online);
        list.scrollListBy(-list.getHeight());
        list.scrollListBy(list.getHeight());
        waitForText(categories, "\"音标精讲\"");
        list.scrollListBy(list.getHeight());
        waitForText(categories, "\"音标精讲\" \"2030-03-29 19:00\" (image) \"李老师\" \"￥89.00\" \"加入购物车\" \"没有更多了\"");
        assertEquals(5 + 1, list.getCount());

        home.findViewById(R.id.ll_kemu_3).performClick();
        AloneCourseActivity category = AppHost.next(home);
        waitForText(category, "\"没有更多了\"");
        shown = AppHost.describe(category);
        assertTrue(shown, shown.contains("\"阅读\"") && shown.contains("\"分级阅读\"") && shown.contains("\"阅读理解方法\""));
        assertFalse(shown, shown.contains("自然拼读入门"));

        // a pull to refresh with no network ends, on the category and on the tab of the categories
        shadowOf((ConnectivityManager) category.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        refresh(category.findViewById(R.id.refresh_and_along_list));
        refresh(categories.findViewById(R.id.refresh_and_load_more));
    }

    /** Pulls the list down; returns when its spinner stops. */
    static void refresh(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        // the layout tells its listener once its spinner is drawn in place, and Robolectric draws nothing
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        AppHost.waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void aCourseDetailShowsTheServersCourseAndGoesIntoTheCartOnce() {
        CourseDetailActivity detail = detail(liveTab(), 1);
        String shown = AppHost.describe(detail);
        assertTrue(shown, shown.contains("\"129.00\" \"加入购物车\" \"立即购买\""));
        assertTrue(shown, shown.contains("\"日常口语对话\" \"2030-03-08 19:00\" \"课程介绍\" \"问候、购物、问路等日常场景对话\""));
        assertTrue(shown, shown.contains("\"王老师\" \"从事少儿英语口语教学十年\""));
        addToCart(detail, "1");
        detail.findViewById(R.id.tv_addCar).performClick();
        waitForToast("购物车中已有该课程");

        detail.findViewById(R.id.rl_course_detail_car).performClick();
        ShoppingCartActivity cart = AppHost.next(detail);
        waitForText(cart, "\"日常口语对话\"");
        // nothing selected: neither an order nor a removal
        cart.findViewById(R.id.tv_shopcart_submit).performClick();
        assertEquals("请先选择课程！", ShadowToast.getTextOfLatestToast());
        cart.findViewById(R.id.title_right).performClick();
        assertEquals("请先选择课程！", ShadowToast.getTextOfLatestToast());
        row(cart, R.id.recyc_shopcart, 0, R.id.tv_item_delete).performClick();
        confirm();
        View empty = cart.findViewById(R.id.rl_live_empty);
        AppHost.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoOfThreeCoursesInTheCartAreOrderedAndTheOrderStaysUnpaid() {
        StudentHomeActivity home = liveTab();
        addToCart(detail(home, 1), "1");
        addToCart(detail(home, 2), "2");
        CourseDetailActivity detail = detail(home, 4);
        addToCart(detail, "3");
        detail.findViewById(R.id.rl_course_detail_car).performClick();
        ShoppingCartActivity cart = AppHost.next(detail);
        waitForText(cart, "\"音标精讲\"");
        // the discount comes in its own answer, which may follow the cart's
        waitForText(cart, "\"两门及以上课程九折\"");
        cart.findViewById(R.id.iv_shopcart_select_all).performClick();
        waitForText(cart, "\"合计：￥377.00\"");
        row(cart, R.id.recyc_shopcart, 2, R.id.tv_item_delete).performClick();
        confirm();
        waitForText(cart, "\"合计：￥288.00\"");
        row(cart, R.id.recyc_shopcart, 1, R.id.course_select_iv).performClick();
        waitForText(cart, "\"合计：￥129.00\"");
        row(cart, R.id.recyc_shopcart, 1, R.id.course_select_iv).performClick();
        waitForText(cart, "\"结算(2)\"");

        cart.findViewById(R.id.tv_shopcart_submit).performClick();
        AppHost.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        LiveOrderActivity order = AppHost.next(cart);
        String shown = AppHost.describe(order);
        assertTrue(shown, shown.contains("\"共2门课程,\" \"小计：￥288.00\" \"优惠价：￥259.20\""));
        order.findViewById(R.id.tv_live_order_pay).performClick();
        AppHost.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        OrderDetailActivity unpaid = AppHost.next(order);
        shown = AppHost.describe(unpaid);
        assertTrue(shown, shown.contains("\"订单总价:￥259.20\" \"订单状态:未支付\""));

        unpaid.findViewById(R.id.tv_ordetail_pay).performClick();
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.iv_alipay_select).performClick();
        menu.findViewById(R.id.tv_pop_pay_confirm).performClick();
        waitForToast("支付失败");
        UnpaidOrderActivity orders = AppHost.next(unpaid);
        waitForText(orders, "\"日常口语对话...等课程\" \"订单总价:￥259.20\"");

        // the ordered courses left the cart
        ShoppingCartActivity emptyCart = AppHost.create(ShoppingCartActivity.class);
        View empty = emptyCart.findViewById(R.id.rl_live_empty);
        AppHost.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        cancelFirstOrder(orders);
    }

    /** Cancels the order just made (the latest, listed first); student1's earlier unpaid order stays. */
    private static void cancelFirstOrder(UnpaidOrderActivity orders) {
        row(orders, R.id.rv_unpaid_order, 0, R.id.tv_item_delete).performClick();
        confirm();
        waitForToast("删除成功！");
        assertEquals(1, ((RecyclerView) orders.findViewById(R.id.rv_unpaid_order)).getAdapter().getItemCount());
    }

    @Test
    public void aCourseBoughtAloneWaitsInUnpaidOrdersUntilCancelled() {
        CourseDetailActivity detail = detail(liveTab(), 2);
        detail.findViewById(R.id.tv_buy_course_detail).performClick();
        AppHost.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        LiveOrderActivity order = AppHost.next(detail);
        assertTrue(AppHost.describe(order).contains("\"共1门课程,\" \"小计：￥159.00\" \"优惠价：￥159.00\""));
        order.findViewById(R.id.tv_live_order_pay).performClick();
        AppHost.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        OrderDetailActivity unpaid = AppHost.next(order);
        unpaid.onBackPressed();
        confirm();
        UnpaidOrderActivity orders = AppHost.next(unpaid);
        waitForText(orders, "\"英语演讲技巧\" \"订单总价:￥159.00\"");

        // nothing was paid, so the pay record holds only student1's earlier paid order
        orders.findViewById(R.id.more).performClick();
        PayRecordActivity record = AppHost.next(orders);
        ListView records = record.findViewById(R.id.lv_PayRecord);
        AppHost.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1 + 1);
        cancelFirstOrder(orders);

        // the earlier order, now the first row, goes too: its own id is sent, and no order is left
        int toasts = ShadowToast.shownToastCount();
        row(orders, R.id.rv_unpaid_order, 0, R.id.tv_item_delete).performClick();
        confirm();
        AppHost.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.rv_unpaid_order)).getAdapter().getItemCount());
    }

    @Test
    public void anUnpaidOrderAndAPaidOneOpenTheirDetailsWithTheirCourses() {
        StudentHomeActivity home = liveTab();
        home.findViewById(R.id.tv_pay).performClick();
        UnpaidOrderActivity orders = AppHost.next(home);
        row(orders, R.id.rv_unpaid_order, 0, R.id.ll_unpaid_order_item).performClick();
        OrderDetailActivity unpaid = AppHost.next(orders);
        String shown = AppHost.describe(unpaid);
        assertTrue(shown, shown.contains("\"日常口语对话\" \"2030-03-08 19:00\" \"￥129.00\""));
        assertTrue(shown, shown.contains("\"订单状态:未支付\""));

        orders.findViewById(R.id.more).performClick();
        PayRecordActivity record = AppHost.next(orders);
        ListView records = record.findViewById(R.id.lv_PayRecord);
        AppHost.waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1 + 1);
        records.performItemClick(null, 0, 0);
        OrderDetailActivity paid = AppHost.next(record);
        shown = AppHost.describe(paid);
        assertTrue(shown, shown.contains("\"阅读理解方法\" \"2024-09-01 19:00\" \"￥0.00\""));
        assertTrue(shown, shown.contains("\"订单状态:已支付\""));
    }

    @Test
    public void anOwnedCourseCanBeNeitherAddedNorOrdered() {
        CourseDetailActivity detail = detail(liveTab(), 0);
        assertEquals("自然拼读入门", ((TextView) detail.findViewById(R.id.tv_detail_live_title)).getText().toString());
        detail.findViewById(R.id.tv_addCar).performClick();
        waitForToast("已购买该课程");
        detail.findViewById(R.id.tv_buy_course_detail).performClick();
        waitForToast("订单存在已购买课程或无效课程");
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void myCoursesListTheOwnedCoursesAndTheFinishedOnes() {
        StudentHomeActivity home = liveTab();
        home.findViewById(R.id.ll_allMyClass).performClick();
        MyBuyCourseActivity mine = AppHost.next(home);
        waitForText(mine, "\"自然拼读入门\"");
        assertFalse(AppHost.describe(mine).contains("阅读理解方法"));
        mine.findViewById(R.id.title_buy_completed).performClick();
        HasBeenCompleteActivity finished = AppHost.next(mine);
        waitForText(finished, "\"阅读理解方法\"");
        assertFalse(AppHost.describe(finished).contains("自然拼读入门"));

        ((ListView) mine.findViewById(R.id.load_buy_course_list)).performItemClick(null, 0, 0);
        CourseDetailActivity detail = AppHost.next(mine);
        waitForText(detail, "\"进入直播间\"");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_course_detail_car).getVisibility());
    }
}
