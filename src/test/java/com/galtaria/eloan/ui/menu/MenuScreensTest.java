/*
 * Opens NewMainActivity through AppRun, taps a row of its side menu and checks the screen that
 * opens. The screens covered are credit and personal data saved on back, fields locked at
 * real-name level 4, the message center, common questions, feedback, offers and their detail page,
 * about with the message switch, and customer service. The run field holds the current test's
 * AppRun, so pick and the later steps act on the same activity stack. MenuApi seeds the
 * server-side data and reads it back, and credit queries the personcredit command directly to see
 * what was saved.
 */
package com.galtaria.eloan.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.galtaria.eloan.AppRun;
import com.galtaria.eloan.MainActivityTest;
import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.baseh5plugin.model.MessageModel;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.html.Page;
import com.galtaria.eloan.ui.setting.AboutUSActivity;
import com.galtaria.eloan.ui.setting.MessageManagerActivity;
import com.galtaria.eloan.util.Answer;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.MenuApi;
import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class MenuScreensTest {
	/**
	 * Set by fromMenu or by the test itself before any screen opens. pick and the assertions read
	 * its top activity.
	 */
	private AppRun run;

	/** Logged in as the login screen leaves it: the user token of login.do kept; null: the guest. */
	private static void login(String phone) throws Exception {
		if (phone == null) {
			LastLoginInfoDBUtil.clearLastLoginInfo();
			return;
		}
		// MainActivityTest.login leaves a user token in LastLoginInfo, which credit later sends
		// back.
		MainActivityTest.login(phone);
	}

	/** Starts the app's home screen, taps a row of its side menu and gives the screen that opens. */
	private Activity fromMenu(String phone, int row) throws Exception {
		login(phone);
		// Clears the cached JSON of the message center, offers and common questions, so each test
		// fetches its own data instead of reusing an earlier test's.
		Declare.messageCenterJson = null;
		Declare.specialOfferJson = null;
		Declare.commonQuestionJson = null;
		// The first settle lets the home screen come up before its row is clicked. The second lets
		// the new screen start before top returns it.
		run = new AppRun(null);
		run.open(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
		run.settle().top(NewMainActivity.class).findViewById(row).performClick();
		return run.settle().top();
	}

	/** Picks an item in the picker on top and hands its result back to the screen below. */
	private void pick(Activity below, int position) {
		// Finds the picker on the stack. It serves both the credit choices and the sex choice.
		Activity select = run.top(MineCreditSelectActivity.class);
		((ListView) select.findViewById(R.id.listview)).performItemClick(null, position, position);
		// receiveResult delivers the picker's result code and intent to the screen below as its
		// activity result. settle then lets that screen update its text.
		shadowOf(below).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		run.settle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String credit(String phone, String field) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cmd", "personcredit");
		params.put("mobile", phone);
		params.put("token", LastLoginInfo.LL_TOKEN);
		Answer a = new Answer();
		HttpUtils.requestPreTxServer(RuntimeEnvironment.getApplication(), params, a);
		return a.await().getJSONObject("data").getString(field);
	}

	@Test
	public void creditIsPickedAndSavedOnBack() throws Exception {
		final String phone = "13900010001";
		MineCreditActivity screen = (MineCreditActivity) fromMenu(phone, R.id.mine_credit_ll);
		screen.findViewById(R.id.mouth_income).performClick();
		run.settle();
		pick(screen, 2);
		assertEquals("6千-1万", text(screen, R.id.selected_mouth_income));
		// Saving happens on back and completes later, so the server value is polled until it holds
		// the picked income.
		screen.findViewById(R.id.iv_back).performClick();
		Answer.until(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return "I03".equals(credit(phone, "monthincome"));
			}
		});
		// Reopening from the menu shows the saved value coming back, while the car property that
		// was never picked still shows its 请选择 placeholder.
		run.settle().top(NewMainActivity.class).findViewById(R.id.mine_credit_ll).performClick();
		Activity again = run.settle().top(MineCreditActivity.class);
		assertEquals("6千-1万", text(again, R.id.selected_mouth_income));
		assertEquals("请选择", text(again, R.id.selected_car_property));
	}

	@Test
	public void personalInformationIsSavedAndAWrongLastIdCharacterIsRefused() throws Exception {
		String phone = "13900010002";
		Activity screen = fromMenu(phone, R.id.head_iv);
		assertEquals("139****0002", text(screen, R.id.phone_no_tv));
		EditText id = (EditText) screen.findViewById(R.id.id_number_et);
		// A last character that is not X is dropped: the A is filtered out, leaving 17 digits.
		// Appending X is accepted, as the saved idCard shows.
		id.setText("11010519491231002A");
		assertEquals("11010519491231002", id.getText().toString());
		id.append("X");
		((EditText) screen.findViewById(R.id.name_et)).setText("李明");
		screen.findViewById(R.id.sex_ll).performClick();
		run.settle();
		// Position 1 of the sex picker shows 女 and is saved as sex "2".
		pick(screen, 1);
		assertEquals("女", text(screen, R.id.sex_tv));
		// Back triggers the save. person is read again on every poll, so the wait ends once the
		// update reaches it.
		screen.findViewById(R.id.iv_back).performClick();
		final MenuApi.Person person = MenuApi.person(phone);
		Answer.until(new Callable<Boolean>() {
			public Boolean call() {
				return "11010519491231002X".equals(person.idCard);
			}
		});
		assertEquals("李明", person.userName);
		assertEquals("2", person.sex);
	}

	@Test
	public void realNameLevel4LocksTheFields() throws Exception {
		String phone = "13900010003";
		// Seeding the record before the screen opens makes it show the name, with name, id and sex
		// all disabled.
		MenuApi.person(phone).userName = "王芳";
		MenuApi.person(phone).realNameLevel = "4";
		Activity screen = fromMenu(phone, R.id.head_iv);
		assertEquals("王芳", text(screen, R.id.name_et));
		assertFalse(screen.findViewById(R.id.name_et).isEnabled());
		assertFalse(screen.findViewById(R.id.id_number_et).isEnabled());
		assertFalse(screen.findViewById(R.id.sex_ll).isEnabled());
	}

	@Test
	public void messagesNewestFirstSwipeDeleteAndDetail() throws Exception {
		String phone = "13900010004";
		// Adds one message to the three the phone's list otherwise holds. It comes first, giving 4
		// rows.
		MenuApi.send(phone, "活动通知：", "新活动上线");
		Activity screen = fromMenu(phone, R.id.message_center_ll);
		ListView list = (ListView) screen.findViewById(R.id.mineMessage_lv);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("活动通知：", ((MessageModel) list.getItemAtPosition(0)).getMessagetitle());
		// swipe the first row to the left and tap its delete button
		ViewGroup row = (ViewGroup) list.getChildAt(0);
		// A drag from x 400 to x 50 over 100 ms at mid-row height opens the row. The button under
		// the row's first child is its delete.
		long t = SystemClock.uptimeMillis();
		float y = row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y, 0));
		((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(3, list.getAdapter().getCount());

		// After the delete, row 0 is the 感谢信 message, whose body shows in a scroll view. Row 1
		// shows its title and date in their own fields.
		list.performItemClick(null, 0, 0);
		Activity detail = run.settle().top(MessageCenterDetailActivity.class);
		assertEquals("感谢信", text(detail, R.id.tv_header_title));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.scrollView).getVisibility());
		// Finishing the detail and settling returns to the list before the next item is opened.
		detail.finish();
		run.settle();
		list.performItemClick(null, 1, 1);
		detail = run.settle().top(MessageCenterDetailActivity.class);
		assertEquals("审核通知", text(detail, R.id.message_title_tv));
		assertEquals("2016-05-16 14:21:07", text(detail, R.id.message_date_tv));
	}

	@Test
	public void aGuestHasNoMessagesAndSeesTheEmptyView() throws Exception {
		Activity screen = fromMenu(null, R.id.message_center_ll);
		// With no login there are no messages, so the empty view shows in place of the list.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.noData).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.mineMessage_lv).getVisibility());
		// a detail screen opened without its message stays empty instead of throwing
		Activity detail = run.open(new Intent(screen, MessageCenterDetailActivity.class));
		assertEquals("", text(detail, R.id.message_title_tv));
	}

	@Test
	public void questionsAllOpenFromTheMenuAndAQuestionOpensItsDetail() throws Exception {
		// Opened from the menu with no question id, all three groups are expanded.
		CommonQuestionActivity screen = (CommonQuestionActivity) fromMenu(null, R.id.common_problem_ll);
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.expandableListView);
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1) && list.isGroupExpanded(2));
		// onChildClick is called directly with group 1, child 0 to open that question's detail.
		screen.onChildClick(list, null, 1, 0, 0);
		Activity detail = run.settle().top(CommonQuestionDetailActivity.class);
		assertEquals("如何还款？", text(detail, R.id.question_title));

		// extras without a question id: every group opens (the cached answer)
		Intent intent = new Intent(screen, CommonQuestionActivity.class).putExtra("other", "x");
		ExpandableListView all = (ExpandableListView) run.open(intent).findViewById(R.id.expandableListView);
		assertTrue(all.isGroupExpanded(0) && all.isGroupExpanded(1) && all.isGroupExpanded(2));
	}

	@Test
	public void feedbackNeedsATextAndIsKept() throws Exception {
		Activity screen = fromMenu(null, R.id.feedback_ll);
		// A guest may type any phone. Committing with no feedback text only shows a dialog, and
		// the screen stays open.
		EditText phone = (EditText) screen.findViewById(R.id.phone_nomber);
		assertTrue(phone.isEnabled());
		phone.setText("13900010005");
		screen.findViewById(R.id.commit_btn).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(screen.isFinishing());
		((EditText) screen.findViewById(R.id.feedbackcontent_et)).setText("希望增加还款提醒abc");
		// The typed text ends in abc, yet only the part without abc reaches MenuApi. After the
		// commit the screen closes back to home.
		screen.findViewById(R.id.commit_btn).performClick();
		run.settle().top(NewMainActivity.class);
		assertEquals("[希望增加还款提醒]", MenuApi.feedback("13900010005").toString());
	}

	@Test
	public void offersShowTheirPicturesAndOpenTheirPageWhichOpensAQuestionGroup() throws Exception {
		Activity screen = fromMenu(null, R.id.special_offer_ll);
		final ListView list = (ListView) screen.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		// getChildAt(1) is the second laid-out row. Its picture loads later, so the wait ends once
		// a drawable 320 pixels wide is set.
		final ImageView picture = (ImageView) list.getChildAt(1).findViewById(R.id.imageview);
		Answer.until(new Callable<Boolean>() {
			public Boolean call() {
				return picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() == 320;
			}
		});
		list.performItemClick(null, 1, 1);
		DroidHtml5 page = run.settle().top(DroidHtml5.class);
		// The opened page gets the offer's address in the specialOfferUrl extra.
		assertEquals("https://app.service.example:8182/ocl/offers/A1001.html", page.getIntent().getStringExtra("specialOfferUrl"));

		// the page asks for the questions of group 102
		new Page(page).prompt("VIEW", "jumpView", "{\"viewKey\":\"questionView\",\"dictId\":102}");
		// The questionView key opens CommonQuestionActivity, and dictId 102 expands only group
		// index 1.
		ExpandableListView questions = (ExpandableListView) run.settle().top(CommonQuestionActivity.class)
				.findViewById(R.id.expandableListView);
		assertFalse(questions.isGroupExpanded(0));
		assertTrue(questions.isGroupExpanded(1));
		assertFalse(questions.isGroupExpanded(2));
	}

	@Test
	public void offerDetailLoadsItsPageAndRefreshesAfterAFailure() throws Exception {
		login(null);
		run = new AppRun(null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialOfferDetailActivity.class);
		// activityId A1002 decides the address the web view loads.
		run.open(intent.putExtra("activityId", "A1002"));
		Activity screen = run.settle().top();
		WebView web = (WebView) screen.findViewById(R.id.webview);
		String url = "https://app.service.example:8182/ocl/offers/A1002.html";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The error and then onPageFinished together swap the web view for the fail layout. A
		// finish with no error before it shows the page, as the end of the test shows.
		client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "failed", url);
		client.onPageFinished(web, url);
		View fail = screen.findViewById(R.id.failLayout);
		assertEquals(View.VISIBLE, fail.getVisibility());
		assertEquals(View.GONE, web.getVisibility());
		// Refresh calls reload exactly once. The next clean finish brings the web view back and
		// hides the fail layout.
		fail.findViewById(R.id.refreshBtn).performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		client.onPageFinished(web, url);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, fail.getVisibility());
	}

	@Test
	public void aboutShowsTheVersionAndTheMessageSwitchIsKept() throws Exception {
		run = new AppRun(null);
		Activity about = run.open(new Intent(RuntimeEnvironment.getApplication(), AboutUSActivity.class));
		assertEquals("当前版本：1.0.0", text(about, R.id.versionDesc));
		Intent intent = new Intent(about, MessageManagerActivity.class);
		Activity manager = run.open(intent);
		// The starting state is read rather than assumed, so the test holds whichever way the
		// switch was left before.
		boolean was = ((ToggleButton) manager.findViewById(R.id.isOpenMessage_tb)).isChecked();
		// Tapping the row flips the switch. Opening the screen again proves the new state was
		// stored, not just shown.
		manager.findViewById(R.id.messageIsOpen_ll).performClick();
		manager = run.open(intent);
		assertEquals(!was, ((ToggleButton) manager.findViewById(R.id.isOpenMessage_tb)).isChecked());
	}

	@Test
	public void customerServiceConfirmsThenCalls() throws Exception {
		// The customer-service row first opens a confirm dialog. Only after confirm is the call
		// intent started, and it is read from the last entry of run.started.
		fromMenu(null, R.id.customer_service_ll);
		ShadowDialog.getLatestDialog().findViewById(R.id.prompt_confirm_button).performClick();
		run.settle();
		Intent call = run.started.get(run.started.size() - 1);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4001234567", call.getDataString());
	}
}
