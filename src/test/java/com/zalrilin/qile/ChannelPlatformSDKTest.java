/*
 * Robolectric tests of ChannelPlatformSDK reached through JniHelper. Each case builds a fresh
 * AppActivity, and its ChannelSDK instance is used to read back submitted role data. Sign-in and
 * exit dialogs are answered with answerLatestDialog, which may type a name, presses the positive
 * button and runs pending main-looper work.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.channel.sdk.ChannelSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ChannelPlatformSDKTest {

	private AppActivity activity;
	private ChannelSDK channel;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// This is the same ChannelSDK the activity uses, so roleEvent and roleData show what each
		// call submitted.
		channel = ((ChannelPlatformSDK) activity.mPlatformSDK).mChannelSDK;
	}

	private static void answerLatestDialog(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (name != null) {
			((EditText) shadowOf(dialog).getView()).setText(name);
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs main-looper work the click left pending, so the callback's effects are
		// visible to the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginKeepsTheSessionAndChangeAccountClearsIt() {
		JniHelper.PlatformLogin(false);
		// ChannelSDK trims the name, so two spaces count as empty; sign-in fails and the token
		// stays empty.
		answerLatestDialog("  ");
		assertFalse(JniHelper.userSDK());
		assertEquals("", JniHelper.getToken());

		JniHelper.PlatformLogin(true);
		answerLatestDialog("alice");
		assertTrue(JniHelper.userSDK());
		// Token and open id are UUID strings, 36 characters with hyphens; the time stamp is in
		// seconds since the epoch, so it is positive.
		assertEquals(36, JniHelper.getToken().length());
		assertEquals(36, JniHelper.getOpenID().length());
		assertTrue(Long.parseLong(JniHelper.getTimeStamp()) > 0);
		// The flag keeps the last requested value, true from this second login.
		assertTrue(activity.mPlatformSDK.m_autoLogin);

		// Logs out and empties the session, leaving userSDK false and both strings empty.
		JniHelper.changeAccount();
		assertFalse(JniHelper.userSDK());
		assertEquals("", JniHelper.getOpenID());
		assertEquals("", JniHelper.getTimeStamp());
	}

	@Test
	public void roleDataReachesThePlatform() {
		JniHelper.PlatformLoginServer("{}");
		// The first string has no allParams and the second is not valid JSON, so neither reaches
		// the platform.
		JniHelper.PlatformLoginServer("{\"allParams\":");
		assertNull(channel.roleData);
		JniHelper.PlatformLoginServer("{\"allParams\":{\"PLAYER_ID\":42,\"SERVER_ID\":3}}");
		assertEquals("enterServer", channel.roleEvent);
		assertEquals(3, channel.roleData.optInt(JniHelper.Params_Key_SERVER_ID));
		JniHelper.PlatformUpdateNickName(42, "Bob");
		assertEquals("Bob", channel.roleData.optString(JniHelper.Params_Key_ROLE_NAME));
		JniHelper.PlatformLevelUp(12);
		assertEquals(12, channel.roleData.optInt(JniHelper.Params_Key_PLAYER_LV));
		JniHelper.PlatformRechargeResult(true, "ok");
		assertEquals("ok", channel.roleData.optString("message"));
		JniHelper.rechargeResultCallback(6, "CNY", 60);
		assertEquals(60, channel.roleData.optInt(JniHelper.Params_Key_CHARGE_GEM));
	}

	@Test
	public void rechargeAnswersUnpaid() {
		// ChannelSDK.pay answers false with "unpaid: " plus name and price, and the price 6
		// arrives as the text "6".
		JniHelper.rechargeFixedGem("{\"allParams\":{\"STORE_NAME\":\"60 gems\",\"STORE_PRICE\":6}}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("unpaid: 60 gems at 6", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishesTheActivity() {
		// True comes back before the dialog is answered, so the activity keeps running until the
		// positive button is pressed.
		assertTrue(JniHelper.showExitGameAlert());
		assertFalse(activity.isFinishing());
		answerLatestDialog(null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void platformExitGameFinishesTheActivity() {
		// Unlike showExitGameAlert, this finishes straight away with no dialog.
		JniHelper.PlatformExitGame();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void surplusPackBecomesTheDiffResourcePath() {
		JniHelper.DownloadSurplusPack();
		// ChannelSDK makes a surplus folder under the app's files directory and reports its path
		// with a trailing slash.
		assertTrue(new File(JniHelper.getDiffResourcePath()).isDirectory());
		assertTrue(JniHelper.getDiffResourcePath().startsWith(activity.getFilesDir().getPath()));
	}

	@Test
	public void shareSendsTheTexts() {
		JniHelper.shareGame("Qile", "A card game", "Play with friends", "http://localhost/qile.apk", "http://localhost/icon.png");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The chooser carries the send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Qile", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("A card game\nPlay with friends\nhttp://localhost/qile.apk\nhttp://localhost/icon.png",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
