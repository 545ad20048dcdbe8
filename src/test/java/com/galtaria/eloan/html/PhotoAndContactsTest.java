/*
 * Opens a local asset page and exercises the native calls that start another activity for a
 * result: taking a photo, picking a picture and picking a contact. answer hands RESULT_OK back to
 * the activity the way the system would. The nested provider serves the contact rows, and the
 * tests check the JavaScript URL the page is given afterwards.
 */
package com.galtaria.eloan.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.galtaria.eloan.declare.Declare;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class PhotoAndContactsTest {

	/** The phone's contacts: 李四 (id 5) with two numbers, O'Neil (id 6) with none */
	public static class Contacts extends ContentProvider {
		/**
		 * Handles two kinds of query. A /contacts/<id> URI gives one row with display_name and
		 * _id, and any other URI is a phone-number query decided by its selection.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			if (uri.getPath().startsWith("/contacts/")) {
				MatrixCursor c = new MatrixCursor(new String[] {"display_name", "_id"});
				// Id 6 gets a name with an apostrophe; any other id gets 李四.
				c.addRow(new Object[] {uri.getLastPathSegment().equals("6") ? "O'Neil" : "李四", uri.getLastPathSegment()});
				return c;
			}
			MatrixCursor c = new MatrixCursor(new String[] {"data1"});
			// Spaces are removed so both "contact_id = 5" and "contact_id=5" match; any other
			// selection gets an empty cursor, meaning no numbers.
			if (selection.replace(" ", "").equals("contact_id=5")) {
				c.addRow(new Object[] {"13800000001"});
				c.addRow(new Object[] {"13800000002"});
			}
			return c;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * The remaining provider methods are not exercised; they return null or 0.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * A fresh page is built before each test by open().
	 */
	private Page page;

	@Before
	public void open() {
		// Marks external storage as mounted before the page opens, so code that checks the storage
		// state sees it mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Declare.XXX_localHtml5 = true;
		page = new Page("url", "file:///android_asset/bestpay/2014/main.html");
	}

	/** The intent the page started for a result, answered RESULT_OK with data */
	private void answer(Intent data) {
		// Consumes the next started-for-result intent, so each prompt has to be answered exactly
		// once and in order.
		Intent asked = shadowOf(page.activity).getNextStartedActivityForResult().intent;
		shadowOf(page.activity).receiveResult(asked, Activity.RESULT_OK, data);
	}

	/**
	 * Writes a 40x30 JPEG at quality 90, creating the parent directories first.
	 */
	private static void photo(File file) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	@Test
	public void aTakenOrPickedPhotoGoesToThePage() throws Exception {
		page.prompt("App", "takePhoto", "");
		// peek leaves the intent queued so answer() below can still consume it.
		Intent camera = shadowOf(page.activity).peekNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The photo is written where the capture intent's EXTRA_OUTPUT points, as a camera app
		// would.
		photo(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		// The capture result carries no data; the photo is read from the output file.
		answer(new Intent());
		// The image reaches the page as a base64 string passed to sendImageString.
		assertTrue(page.url(), page.url().matches("javascript:sendImageString\\('[A-Za-z0-9+/=]+'\\);"));
		page.prompt("App", "pickPicture", "");
		File picked = new File(page.activity.getFilesDir(), "album/p1.jpg");
		photo(picked);
		// Clears the last URL so the next match can only come from the picked picture, not from
		// the earlier photo.
		page.web.loadUrl("about:blank");
		answer(new Intent().setData(Uri.fromFile(picked)));
		assertTrue(page.url(), page.url().matches("javascript:sendImageString\\('[A-Za-z0-9+/=]+'\\);"));
	}

	@Test
	public void aPickedContactGoesToThePage() throws Exception {
		// Registers the test provider under the contacts authority, so contact lookups hit it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		page.prompt("App", "getContacts", "");
		answer(new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5")));
		String js = page.url();
		assertTrue(js, js.startsWith("javascript:returnContacts('") && js.endsWith("');"));
		JSONObject contact = new JSONObject(js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\'')));
		assertEquals("李四", contact.getString("username"));
		// The provider returns 13800000001 first, but the page receives the numbers in reverse
		// order.
		assertEquals("13800000002,13800000001", contact.getString("usernumber"));

		// 没有号码、名字带单引号：页面照样收到（引号转义在 JS 字符串里）
		page.prompt("App", "getContacts", "");
		answer(new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "6")));
		js = page.url();
		// The contact with no numbers gets an empty usernumber, and the apostrophe in its name is
		// backslash-escaped in the JavaScript string.
		assertTrue(js, js.endsWith("returnContacts('{\"usernumber\":\"\",\"username\":\"O\\'Neil\"}');"));
	}
}
