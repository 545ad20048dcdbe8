/*
 * Tests NewMainActivity, the home screen: its product rows, where tapping a product leads given
 * the login and the user's Orders, the sliding side menu, and the red dots for offers, messages
 * and orders. Screens run inside an AppRun: home() brings up the home screen, and click() taps a
 * product by name and returns the next started intent. opened() and seeAndComeBack() drive the
 * menu rows. MainActivityTest.login provides the logged-in state, and the @After method clears it
 * so each test starts logged out.
 */
package com.galtaria.eloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.slidingmenu.SlidingMenu;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.ui.login.LoginActivityTest;
import com.galtaria.eloan.ui.menu.CommonQuestionActivity;
import com.galtaria.eloan.ui.menu.MessageCenterActivity;
import com.galtaria.eloan.ui.menu.PersonalInformationActivity;
import com.galtaria.eloan.ui.menu.SpecialOfferActivity;
import com.galtaria.eloan.ui.setting.SettingActivity;
import com.galtaria.eloan.util.Answer;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountApi;
import standin.Orders;
import standin.StandInRunner;

/** Home: the product list, opening a product, the side menu and its red dots. */
@RunWith(StandInRunner.class)
public class NewMainActivityTest {

	@After
	public void logout() {
		LastLoginInfoDBUtil.clearLastLoginInfo();
	}

	@Test
	public void listsTheProductsPinnedFirstWithNameAndRateLine() {
		ListView list = (ListView) home(new AppRun(null)).findViewById(R.id.product_list);
		List<String> rows = new ArrayList<String>();
		// getView with a null convertView inflates every row fresh, so each adapter position is
		// read even if the list has not laid it out.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.product_name) + " " + text(row, R.id.rate_text1));
		}
		assertEquals(Arrays.asList("闪电贷 小额应急 秒到账", "优学贷 学费分期 随借随还", "车主贷 有车就能贷", "惠贷 专人上门 最高5万",
				"薪金贷 按月还款 最快当天放款", "易贷 极速申请 实时审批", "极速易贷 选择城市 就近办理"), rows);
	}

	@Test
	public void aProductOpensItsPageOrAsksForLogin() throws Exception {
		NewMainActivity home = home(new AppRun(null));
		// Logged out, this product sends the user to login with "isClose" "Y" and "noCloseThis"
		// true, while the next product opens its HTML page without a login.
		Intent login = click(home, "车主贷");
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("Y", login.getStringExtra("isClose"));
		assertTrue(login.getBooleanExtra("noCloseThis", false));

		Intent page = click(home, "惠贷");
		// DroidHtml5 receives the asset page plus the product code, supplier and business-type
		// extras.
		assertEquals(DroidHtml5.class.getName(), page.getComponent().getClassName());
		assertEquals("file:///android_asset/bestpay/2007/main.html", page.getStringExtra("url"));
		assertEquals("2007", page.getStringExtra("productcode"));
		assertEquals("S1001", page.getStringExtra("supId"));
		assertEquals("loanApplication", page.getStringExtra("BusinessTypeInfo"));
		assertEquals("order", page.getStringExtra("BusinessTypeInfo1"));
		assertEquals("惠贷", page.getStringExtra("productname"));

		// 选城市的产品：未登录直接选城市
		page = click(home, "极速易贷");
		assertEquals("file:///android_asset/bestpay/common/citySelect/citySelect.html", page.getStringExtra("url"));
		assertEquals("common", page.getStringExtra("productcode"));
		assertEquals("citySelect/citySelect.html", page.getStringExtra("fileName"));
	}

	@Test
	public void aLoggedInUserWithAnOrderGetsItsDetailOrTheOrderInProgress() throws Exception {
		MainActivityTest.login("13900000702");
		// With an order for product "2007" in state "S0A", the same row opens the detail page
		// carrying that order's id.
		String orderId = Orders.place("13900000702", "2007", "S0A");
		NewMainActivity home = home(new AppRun(null));
		Intent detail = click(home, "惠贷");
		assertEquals("file:///android_asset/bestpay/2007Detail/main.html", detail.getStringExtra("url"));
		assertEquals("2007Detail", detail.getStringExtra("productcode"));
		assertEquals(orderId, detail.getStringExtra("orderId"));
		assertEquals("orderDetail", detail.getStringExtra("BusinessTypeInfo"));

		// SOF0412：有进行中的订单时打开“正在进行”页
		Intent doing = click(home, "极速易贷");
		assertEquals("file:///android_asset/bestpay/2013/hasDoingOrder.html", doing.getStringExtra("url"));
		assertEquals("2013", doing.getStringExtra("productcode"));
		assertEquals(orderId, doing.getStringExtra("orderId"));

		// 订单结束后选城市
		Orders.update(orderId, "S0F", false);
		assertEquals("common", click(home, "极速易贷").getStringExtra("productcode"));
	}

	@Test
	public void sideMenuShowsTheLoginOrThePhoneAndOpensItsRows() throws Exception {
		NewMainActivity home = home(new AppRun(null));
		// Logged out, the menu header shows the login block and hides the phone text, and rows
		// that need a login lead to LoginActivity.
		home.findViewById(R.id.openMenuIV).performClick();
		assertTrue(menu(home).isMenuShowing());
		assertEquals(View.VISIBLE, home.findViewById(R.id.login_layout).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.mobile_text).getVisibility());
		assertEquals(LoginActivity.class, opened(home, R.id.btn_login));
		assertEquals(CommonQuestionActivity.class, opened(home, R.id.common_problem_ll));
		// 个人信息要登录：先登录
		assertEquals(LoginActivity.class, opened(home, R.id.head_iv));
		// BaseApplication.exit() closes the running screens before the logged-in home is opened.
		BaseApplication.getInstance().exit();

		MainActivityTest.login("13900000703");
		home = home(new AppRun(null));
		home.findViewById(R.id.openMenuIV).performClick();
		assertEquals(View.GONE, home.findViewById(R.id.login_layout).getVisibility());
		// The phone is masked, keeping its first three and last four digits.
		assertEquals("139****0703", text(home.getWindow().getDecorView(), R.id.mobile_text));
		assertEquals(PersonalInformationActivity.class, opened(home, R.id.head_iv));
		assertEquals(SettingActivity.class, opened(home, R.id.setting_ll));
		home.findViewById(R.id.openMenuIV).performClick();
		assertFalse(menu(home).isMenuShowing());
	}

	@Test
	public void redDotsShowNewOffersMessagesAndOrdersUntilSeen() throws Exception {
		MainActivityTest.login("13900000704");
		Orders.place("13900000704", "2008", "S0A");
		// 新进程：优惠与消息还没查过
		Declare.specialOfferJson = null;
		Declare.messageCenterJson = null;
		AppRun run = new AppRun(null);
		NewMainActivity home = home(run);
		// Waits for the order-count tip, which shows once the order request replies.
		Answer.untilShown(home, R.id.mine_loan_number_tips);
		assertTrue(NewMainActivity.corderIV.isShown());
		assertEquals(View.VISIBLE, home.findViewById(R.id.special_offer_tips).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.message_center_tips).getVisibility());

		home.findViewById(R.id.openMenuIV).performClick();
		// Each dot goes after its screen has been opened and closed; the order dot and corderIV go
		// only after the order list has been visited.
		seeAndComeBack(run, R.id.special_offer_ll, SpecialOfferActivity.class);
		assertEquals(View.GONE, home.findViewById(R.id.special_offer_tips).getVisibility());
		seeAndComeBack(run, R.id.message_center_ll, MessageCenterActivity.class);
		assertEquals(View.GONE, home.findViewById(R.id.message_center_tips).getVisibility());
		assertTrue(NewMainActivity.corderIV.isShown());
		seeAndComeBack(run, R.id.mine_loan_ll, DroidHtml5.class);
		assertEquals(View.GONE, home.findViewById(R.id.mine_loan_number_tips).getVisibility());
		assertFalse(NewMainActivity.corderIV.isShown());
		// 同样多的订单，但换了一个新订单：红点要亮
		Declare.orderListModels.get(0).setOrdercode("YD99999999");
		assertTrue(Util.isShowRedDot(Declare.orderListModels));
	}

	@Test
	public void aLoginWithoutThePaymentTokenIsClearedOnceAndTheNewLoginStays() throws Exception {
		AccountApi.addAccount("13900000705", "a12345");
		MainActivityTest.login("13900000705");
		// With the "count" entry set to 1, the launcher start drops the stored login: isLogin is
		// false, and the prompt leads to LoginActivity with "isClearLoginInfo" true.
		RuntimeEnvironment.getApplication().getSharedPreferences("count", 0).edit().putInt("count", 1).commit();
		AppRun run = new AppRun(null).start(AppRun.launcher());
		run.top(NewMainActivity.class);
		assertFalse(LastLoginInfo.isLogin);
		prompt("亲！先登录，再查询订单").findViewById(R.id.prompt_confirm_button).performClick();
		Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("isClearLoginInfo", false));

		// 登录页重新登录后回到首页：登录保留
		MainActivityTest.login("13900000705");
		BaseApplication.getInstance().exit();
		home(new AppRun(null));
		assertTrue(LastLoginInfo.isLogin);
		assertEquals(null, prompt("亲！先登录，再查询订单"));
	}

	/** The dialog on screen that shows this text, or null. */
	private static Dialog prompt(String text) {
		// Scans every dialog shown so far, not only the latest, and matches the text anywhere in
		// its window.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains(text)) {
				return d;
			}
		}
		return null;
	}

	private static NewMainActivity home(AppRun run) {
		return run.start(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).top(NewMainActivity.class);
	}

	/** Taps the product row of that name; gives the screen it opens (after the reply of a request, if any). */
	private static Intent click(NewMainActivity home, String name) throws Exception {
		ListView list = (ListView) home.findViewById(R.id.product_list);
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Rows are matched on the exact product name; a name that is not found fails with an
			// AssertionError.
			if (name.equals(text(adapter.getView(i, null, list), R.id.product_name))) {
				// performItemClick with a null view still runs the list's item listener for
				// position i.
				list.performItemClick(null, i, i);
				return LoginActivityTest.next(home);
			}
		}
		throw new AssertionError("no product " + name);
	}

	/** Taps a row of the menu; gives the screen it opens. */
	private static Class<?> opened(Activity home, int row) throws Exception {
		home.findViewById(row).performClick();
		// Reads the started intent immediately, so the row must start its screen synchronously on
		// click.
		return Class.forName(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent()
				.getClassName());
	}

	/** Opens a menu row's screen, looks at it, and goes back home. */
	private static void seeAndComeBack(AppRun run, int row, Class<? extends Activity> screen) {
		// settle() lets the opened screen reach the top; finishing it and settling again returns
		// home, so the next menu row can be reached.
		run.top().findViewById(row).performClick();
		run.settle().top(screen).finish();
		run.settle().top(NewMainActivity.class);
	}

	private static SlidingMenu menu(Activity home) {
		// Walks up from a view inside the menu to the SlidingMenu, so login_layout must sit inside
		// one; otherwise getParent eventually gives null and the loop throws.
		ViewParent p = home.findViewById(R.id.login_layout).getParent();
		while (!(p instanceof SlidingMenu)) {
			p = p.getParent();
		}
		return (SlidingMenu) p;
	}

	private static String text(View view, int id) {
		// Casts to TextView, so the id must name a TextView inside the given view.
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
