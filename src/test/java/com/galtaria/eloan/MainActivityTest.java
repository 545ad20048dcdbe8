/*
 * Runs the recommend flow across NewMainActivity, MainActivity, MatchproductActivity and
 * ProductListActivity in one AppRun, checking the static Declare fields each screen writes for the
 * next. The carousel arrows choose the purpose and drag() moves the amount wheel. Each commit
 * starts the next screen, and run.settle() brings it to the top. NewMainActivityTest also uses the
 * static login, token and drag helpers; the @After method clears the last login so a phone set
 * here does not reach the next test.
 */
package com.galtaria.eloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.Answer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.Orders;
import standin.StandInRunner;

/** Recommend: purpose on the carousel, amount on the wheel → matching → the matched products by type. */
@RunWith(StandInRunner.class)
public class MainActivityTest {

	@After
	public void logout() {
		LastLoginInfoDBUtil.clearLastLoginInfo();
	}

	@Test
	public void purposeAndAmountGiveTheMatchedProductsByType() throws Exception {
		login("13900000701");
		// An order for product "2009" in state "S0A" is placed before the screens open, so the
		// product list can mark that product as in progress.
		Orders.place("13900000701", "2009", "S0A");
		AppRun run = new AppRun(null).start(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
		run.top().findViewById(R.id.recommend_forme).performClick();
		MainActivity main = run.settle().top(MainActivity.class);

		// 去装修（第5个），金额拖到3W
		for (int i = 0; i < 4; i++) {
			main.findViewById(R.id.right_arrows).performClick();
		}
		// Dragging up by 5 items moves the wheel from 1000 to 30000, which is stored as "30000"
		// with the label "3W".
		drag(main.findViewById(R.id.mins), 5);
		assertEquals("30000", Declare.loanamount);
		assertEquals("3W", Declare.TalkingDataloanamount);
		main.findViewById(R.id.commit_btn).performClick();

		MatchproductActivity match = run.settle().top(MatchproductActivity.class);
		assertEquals("01", Declare.purpose);
		assertEquals(R.drawable.a05, shadowOf(match.findViewById(R.id.popuse_image).getBackground()).getCreatedFromResId());
		assertEquals("从一间房到一个家", ((TextView) match.findViewById(R.id.expect_text1)).getText().toString());
		assertEquals(View.VISIBLE, match.findViewById(R.id.common_comfirm_ll).getVisibility());
		// Thread.interrupted() both reads and clears the flag, so it shows whether anything along
		// the flow interrupted the test thread.
		assertFalse("UI thread interrupted", Thread.interrupted());
		match.findViewById(R.id.commit_btn).performClick();

		ProductListActivity list = run.settle().top(ProductListActivity.class);
		// 装修、3万：惠贷与极速易贷（甜橙易贷），薪金贷（甜橙速贷，申请中）；惠贷有活动
		ExpandableListView groups = (ExpandableListView) list.findViewById(R.id.expandableListView);
		assertEquals(Arrays.asList("甜橙易贷", "专人服务指引 一周放款", "惠贷", "专人上门 最高5万", "极速易贷", "选择城市 就近办理",
				"甜橙速贷", "极速申请 最快实时放款", "薪金贷", "按月还款 最快当天放款"), AppRun.texts(groups));
		// Child 1 is the first product row after the group header at 0; it shows the activity
		// badge and no in-progress mark, while child 4 shows the in-progress mark.
		assertEquals(View.VISIBLE, groups.getChildAt(1).findViewById(R.id.activeIV).getVisibility());
		assertEquals(View.GONE, groups.getChildAt(1).findViewById(R.id.loan_is_ongoing).getVisibility());
		assertEquals(View.VISIBLE, groups.getChildAt(4).findViewById(R.id.loan_is_ongoing).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.LL_no_match_product).getVisibility());
	}

	/** A new recommend screen shows 1000 on its wheel, and 1000 is the amount it submits, whatever an earlier one chose. */
	@Test
	public void aNewRecommendScreenSubmitsTheAmountItShows() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		AppRun run = new AppRun(null).start(intent);
		MainActivity main = run.top(MainActivity.class);
		drag(main.findViewById(R.id.mins), 5);
		assertEquals("30000", Declare.loanamount);
		// Finishing and settling before the new start leaves only the new screen, so the 1000
		// check reads what the new wheel set, not the earlier 30000.
		main.finish();
		run.settle().start(intent).top(MainActivity.class);
		assertEquals("1000", Declare.loanamount);
	}

	/** Logged in as the login screen leaves it: the OCL token of the phone, stored as the last login. */
	public static void login(String phone) throws Exception {
		// Only the token comes from a real login reply; the other stored fields are empty.
		LastLoginInfoDBUtil.setLastLoginInfo(phone, "", token(phone), "");
	}

	/** The OCL token that login.do gives the phone (nothing stored). */
	public static String token(String phone) throws Exception {
		Answer answer = new Answer();
		HttpUtils.requestPreTxServerForOCL(RuntimeEnvironment.getApplication(), phone, "/personalClient/login.do?", answer);
		// Blocks on the Answer callback and takes data.token from the JSON reply; a reply without
		// it throws.
		return answer.await().getJSONObject("data").getString("token");
	}

	/** Drags a wheel up by some items, slowly, and lets go. */
	static void drag(View wheel, int items) {
		// One item is taken as a third of the wheel height. The touch starts two thirds down and
		// moves up by items steps, so 5 items end three steps above the top edge. Two MOVE events
		// at 500 and 1000 ms and the UP at 1100 ms keep the drag slow before release.
		float step = wheel.getHeight() / 3f;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * step, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 2 * step - items * step, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 2 * step - items * step, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, 2 * step - items * step, 0));
	}
}
