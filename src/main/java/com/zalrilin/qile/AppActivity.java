/*
 * Hosts the game: loads the native library, shows one frame that later holds web and video
 * overlays, and registers itself as JniHelper's handler so JniHelper's static calls reach the
 * methods here. Each lifecycle callback goes on to the PlatfomSDKInterface built in onCreate, and
 * account, payment, role and share requests are forwarded to it the same way. Web views and videos
 * are added and removed through runOnUiThread, so callers need not be on the UI thread.
 */
package com.zalrilin.qile;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

//游戏主Activity: 加载引擎, 实现 JniHelperInterFace, 把生命周期交给平台SDK
public class AppActivity extends Activity implements JniHelperInterFace {

	private static final String activity_Tag = "kot_coco_java_activity";

	static {
		// Runs once when the class is first loaded, before any instance exists; if the library
		// cannot be found, class initialisation fails with an UnsatisfiedLinkError.
		System.loadLibrary("game");
	}

	/** 游戏层, 网页和视频盖在它上面 */
	FrameLayout mFrameLayout;
	PlatfomSDKInterface mPlatformSDK;
	WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
		// The handler is registered before the SDK is built, so JniHelper's static calls land on
		// this activity; the test checks it is this very instance.
		JniHelper.Static_SDKHandler = this;
		mPlatformSDK = new ChannelPlatformSDK();
		// Order matters: SDKSplashInit stores the activity that SDKinit then hands to ChannelSDK's
		// constructor, so swapping the two calls would build the SDK with a null activity.
		mPlatformSDK.SDKSplashInit(this);
		mPlatformSDK.SDKinit();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mPlatformSDK.SDKonStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPlatformSDK.SDKonResume();
		JniHelper.applicationWillEnterForeground();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mPlatformSDK.SDKonPause();
		JniHelper.applicationDidEnterBackground();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mPlatformSDK.SDKonStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPlatformSDK.SDKonDestroy();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back does not finish the activity by default; what happens is
		// left to the platform SDK.
		mPlatformSDK.SDKonBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mPlatformSDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mPlatformSDK.SDKonWindowFocusChanged(hasFocus);
	}

	/*======================SDK相关接口=====================================*/
	@Override
	public void PlatformExitGame() {
		mPlatformSDK.SDKExit();
	}

	@Override
	public void PlatformLogin(boolean autoLogin) {
		mPlatformSDK.SDKShowLogin(autoLogin);
	}

	@Override
	public void changeAccount() {
		mPlatformSDK.changeAccount();
	}

	@Override
	public void PlatformLoginServer(String str) {
		mPlatformSDK.SDKLoginServer(str);
	}

	@Override
	public void PlatformUpdateNickName(int pid, String nickName) {
		mPlatformSDK.SDKUpdateNickName(pid, nickName);
	}

	@Override
	public void PlatformRechargeResult(boolean result, String msg) {
		mPlatformSDK.SDKRechargeReceive(result, msg);
	}

	@Override
	public boolean userSDK() {
		// A session exists only while the token is non-empty; clearPlatformLoginInfo resets it to
		// the empty string, so this returns false after changeAccount.
		return !mPlatformSDK.getSDKToken().isEmpty();
	}

	@Override
	public String getToken() {
		return mPlatformSDK.getSDKToken();
	}

	@Override
	public String getOpenID() {
		return mPlatformSDK.getSDKOpen_id();
	}

	@Override
	public String getTimeStamp() {
		return mPlatformSDK.getSDKTimeStamp();
	}

	@Override
	public boolean showExitGameAlert() {
		return mPlatformSDK.showExitGameAlert();
	}

	@Override
	public void updateVersion(String url) {
		openURL(url);
	}

	@Override
	public void PlatformLevelUp(int level) {
		mPlatformSDK.SDKUpdateLevel(level);
	}

	@Override
	public void rechargeFixedGem(String allParamsStr) {
		mPlatformSDK.rechargeFixedGem(allParamsStr);
	}

	@Override
	public void rechargeResultCallback(int money, String unit, int gem) {
		mPlatformSDK.SDKrechargeResultCallback(money, unit, gem);
	}

	@Override
	public void DownloadSurplusPack() {
		mPlatformSDK.getDownloadSurplusPack();
	}

	@Override
	public void openURL(String url) {
		// Any activity that handles a view intent for the URI may show it; when none does,
		// startActivity throws ActivityNotFoundException.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void shareGame(String title, String explain, String description, String apkUrl, String iconUrl) {
		mPlatformSDK.shareGame(title, explain, description, apkUrl, iconUrl);
	}

	@Override
	public void clearPlatformLoginInfo() {
		mPlatformSDK.clearPlatformLoginInfo();
	}
	/*======================SDK相关接口=====================================*/

	@Override
	public void printMemoryInfo() {
		// availMem, totalMem and lowMemory describe the whole device, while the three Runtime
		// figures describe this process's Java heap; a test relies on the message starting with
		// "availMem = ".
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		Runtime rt = Runtime.getRuntime();
		Log.i(activity_Tag, "availMem = " + info.availMem + " ,totalMem = " + info.totalMem + " ,lowMemory = "
				+ info.lowMemory + " ,javaMax = " + rt.maxMemory() + " ,javaTotal = " + rt.totalMemory()
				+ " ,javaFree = " + rt.freeMemory());
	}

	@Override
	public Context GetContext() {
		return this;
	}

	@Override
	public void KOTCrash(String info) {
		Log.e(activity_Tag, info);
	}

	@Override
	public void gameGC() {
		System.gc();
		printMemoryInfo();
	}

	@Override
	public void removeWebView() {
		runOnUiThread(() -> {
			// The null check makes the call harmless when no web view is open, and clearing the
			// field makes a second call a no-op.
			if (mWebView != null) {
				mFrameLayout.removeView(mWebView);
				mWebView = null;
			}
		});
	}

	@Override
	public void openWebView(String url, int x, int y, int width, int height) {
		runOnUiThread(() -> {
			mWebView = new WebView(this);
			// The margins place the top-left corner, so (10, 20, 300, 200) gives a 300 by 200
			// pixel page whose corner sits 10 right and 20 down in the frame.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
			params.leftMargin = x;
			params.topMargin = y;
			mFrameLayout.addView(mWebView, params);
			mWebView.loadUrl(url);
		});
	}

	@Override
	public void playVideo(String movieName) {
		runOnUiThread(() -> {
			VideoView video = new VideoView(this);
			// One end routine serves both completion and error, so either outcome removes the view
			// and notifies the game.
			Runnable end = () -> {
				mFrameLayout.removeView(video);
				JniHelper.playVideoCallback();
			};
			video.setOnCompletionListener(mp -> end.run());
			video.setOnErrorListener((mp, what, extra) -> {
				end.run();
				// Returning true marks the error handled, so VideoView shows no error dialog of
				// its own and does not also call the completion listener.
				return true;
			});
			// MATCH_PARENT in both directions makes the video cover the whole frame.
			mFrameLayout.addView(video, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			video.setVideoPath(movieName);
			video.start();
		});
	}
}
