/*
 * Robolectric tests that build a resumed AppActivity before each case, call JniHelper's static
 * methods and check that the calls reach the activity. The cases cover handler registration,
 * version codes, view intents for URLs, network and MAC queries, the web view and video overlays,
 * log output and allParams parsing. The handler and the running version are static, so cases reset
 * or overwrite them themselves.
 */
package com.zalrilin.qile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void start() {
		// Static state outlives a test; versionsAndAddresses sets this to 7, and with 0 the
		// current version code is the manifest's 1 that the first case expects.
		JniHelper.static_runningVersion = 0;
		// setup runs create, start and resume, so onCreate has registered the handler before any
		// case begins.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void startSetsHandlerAndReadsManifestVersion() {
		assertSame(activity, JniHelper.Static_SDKHandler);
		assertTrue(activity.mPlatformSDK instanceof ChannelPlatformSDK);
		assertEquals(1, JniHelper.getCurrentVersionCode());
		// Drives the rest of the lifecycle so the pause, stop and destroy hooks run too.
		controller.pause().stop().destroy();
	}

	@Test
	public void versionsAndAddresses() {
		assertEquals("1.0", JniHelper.getPlatformVersionName());
		JniHelper.static_runningVersion = 7;
		assertEquals(7, JniHelper.getCurrentVersionCode());
		assertEquals(1, JniHelper.getPlatformVersionCode());
		JniHelper.updateVersion("http://localhost/qile.apk");
		// Each getNextStartedActivity call takes the oldest intent not yet read, so the second
		// read below gets the news address.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost/qile.apk", view.getDataString());
		JniHelper.openURL("http://localhost/news");
		assertEquals("http://localhost/news", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void network() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the query must report unavailable rather than fail.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(JniHelper.isNetworkAvailable());
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		assertTrue(JniHelper.isNetworkAvailable());
		assertTrue(JniHelper.isWifiAvailable());
		WifiManager wm = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm.getConnectionInfo()).setMacAddress("02:00:00:12:34:56");
		assertEquals("02:00:00:12:34:56", JniHelper.GetDeviceMac());
	}

	@Test
	public void webViewIsLaidOverTheGameAndRemoved() {
		// Removing with nothing open must be harmless; on the test's main thread runOnUiThread
		// runs the work at once, so no looper idling is needed.
		JniHelper.removeWebView();
		JniHelper.openWebView("http://localhost/notice", 10, 20, 300, 200);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.mWebView.getLayoutParams();
		assertEquals("http://localhost/notice", shadowOf(activity.mWebView).getLastLoadedUrl());
		assertEquals(10, params.leftMargin);
		assertEquals(20, params.topMargin);
		assertEquals(300, params.width);
		assertEquals(200, params.height);
		// The frame had no children before, so the web view is its only child.
		assertEquals(1, activity.mFrameLayout.getChildCount());
		JniHelper.removeWebView();
		assertNull(activity.mWebView);
		assertEquals(0, activity.mFrameLayout.getChildCount());
	}

	@Test
	public void videoIsRemovedOnCompletion() {
		JniHelper.playVideo("/sdcard/qile/intro.mp4");
		VideoView video = (VideoView) activity.mFrameLayout.getChildAt(0);
		assertEquals("/sdcard/qile/intro.mp4", shadowOf(video).getVideoPath());
		// Calls the listener by hand, which runs the shared end routine and removes the video.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertEquals(0, activity.mFrameLayout.getChildCount());
	}

	@Test
	public void crashAndMemoryAreLogged() {
		JniHelper.KOTCrash("crash at scene 3");
		JniHelper.gameGC();
		// Index 0 is the crash, logged first; index 1 is the memory report that gameGC logs after
		// requesting collection.
		ShadowLog.LogItem crash = ShadowLog.getLogsForTag("kot_coco_java_activity").get(0);
		assertEquals(Log.ERROR, crash.type);
		assertEquals("crash at scene 3", crash.msg);
		assertTrue(ShadowLog.getLogsForTag("kot_coco_java_activity").get(1).msg.startsWith("availMem = "));
	}

	@Test
	public void exitAlertWithoutHandlerIsFalse() {
		// Without a handler, the call is expected to answer false.
		JniHelper.Static_SDKHandler = null;
		assertFalse(JniHelper.showExitGameAlert());
	}

	@Test
	public void allParamsAreReadFromJson() {
		// Only an object under allParams is returned; an empty object, a top-level key or text
		// that is not JSON all give null.
		assertEquals(3, PlatfomSDKInterface.getAllParamsFormStr("{\"allParams\":{\"VIP_LV\":3}}").optInt("VIP_LV"));
		assertNull(PlatfomSDKInterface.getAllParamsFormStr("{}"));
		assertNull(PlatfomSDKInterface.getAllParamsFormStr("{\"VIP_LV\":3}"));
		assertNull(PlatfomSDKInterface.getAllParamsFormStr("not json"));
	}
}
