/*
 * Covers the register screen and SetPasswordActivity: requesting a type "2" code, ticking the
 * protocol, creating the account and landing logged in on LockSetupActivity. A phone that already
 * has an account is sent back to login instead. The helpers code and registered hold the steps
 * that both account-making flows share. They build on LoginActivityTest's helpers and
 * FindPwdTest.countdown.
 */
package com.galtaria.eloan.ui.login;

import static com.galtaria.eloan.FindPwdTest.countdown;
import static com.galtaria.eloan.ui.login.LoginActivityTest.next;
import static com.galtaria.eloan.ui.login.LoginActivityTest.toastText;
import static com.galtaria.eloan.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.galtaria.eloan.LockSetupActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.util.Answer;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.PreferenceUtil;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.AccountApi;
import standin.AccountOps;
import standin.StandInRunner;

/** Register and set password (an account for a phone that has none). */
@RunWith(StandInRunner.class)
public class RegisterActivityTest {

	/** Taps the code button, waits for the countdown and types the code of type "2". */
	static void code(Activity a, final String phone) throws Exception {
		TextView button = (TextView) a.findViewById(R.id.register_config_btn);
		button.performClick();
		// The code is read only after countdown(button) returns, following the click that asked
		// for it.
		countdown(button);
		type(a, R.id.register_config_edit, AccountApi.lastCode(phone, "2"));
	}

	/** The account is made with the typed password, logged in with its own session key, and reported. */
	static void registered(Activity a, final String phone) throws Exception {
		Intent next = next(a);
		assertEquals(LockSetupActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("fromRegister", false));
		assertEquals(phone, LastLoginInfo.LL_MOBILE);
		assertFalse(TextUtils.isEmpty(LastLoginInfo.LL_SESSIONKEY));
		// The registration report comes later than the screen change, so AccountOps is polled
		// until it holds an entry for this phone.
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return AccountOps.registration(phone) != null;
			}
		});
		// A fresh login with abc123 proves the account took the typed password, so every caller
		// must type abc123.
		assertNotNull(LoginActivityTest.next(LoginActivityTest.login(phone, "abc123")));
	}

	@Test
	public void registerNeedsTheProtocolTickedThenCreatesTheAccountAndLogsIn() throws Exception {
		// Clears any earlier login so registering starts as a guest.
		LastLoginInfoDBUtil.clearLastLoginInfo();
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(a, R.id.register_account_edit, "13822220001");
		code(a, "13822220001");
		type(a, R.id.edit_login_pwd, "abc123");
		// The first tap unticks the protocol box, which starts ticked, so register is refused with
		// the agree toast. The second tap ticks it again.
		a.findViewById(R.id.register_protocol_btn).performClick();
		a.findViewById(R.id.register_btn).performClick();
		assertTrue(toastText().startsWith("请同意"));
		a.findViewById(R.id.register_protocol_btn).performClick();
		a.findViewById(R.id.register_btn).performClick();
		registered(a, "13822220001");
	}

	@Test
	public void anExistingPhoneGoesToLogin() throws Exception {
		AccountApi.addAccount("13822220003", "abc123");
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(a, R.id.register_account_edit, "13822220003");
		// The phone already has an account, so the code button sends no type "2" code. It opens
		// LoginActivity instead, with the phone in phoneNo.
		a.findViewById(R.id.register_config_btn).performClick();
		Intent next = next(a);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13822220003", next.getStringExtra("phoneNo"));
		assertNull(AccountApi.lastCode("13822220003", "2"));
	}

	@Test
	public void setPasswordMakesTheAccountOfAnOrderPhone() throws Exception {
		LastLoginInfoDBUtil.clearLastLoginInfo();
		// ordersStatus is stored before the screen opens. The phone itself comes from the phoneNo
		// extra.
		PreferenceUtil.putString("ordersStatus", "1");
		Intent intent = new Intent().putExtra("phoneNo", "13822220004");
		SetPasswordActivity a = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
		// The tip shows the phone masked: the first three and last four digits are kept and the
		// middle four become asterisks.
		assertTrue(((TextView) a.findViewById(R.id.tips)).getText().toString().contains("已使用138****0004"));
		code(a, "13822220004");
		type(a, R.id.edit_login_pwd, "abc123");
		a.findViewById(R.id.register_btn).performClick();
		registered(a, "13822220004");
	}
}
