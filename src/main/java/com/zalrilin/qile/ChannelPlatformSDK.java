/*
 * Adapts the game's platform requests to ChannelSDK. SDKSplashInit must supply the activity before
 * SDKinit builds the ChannelSDK, and later calls rely on both. Login fills the inherited token,
 * open id and time stamp fields, which changeAccount and clearPlatformLoginInfo empty again. Role
 * events are sent as small JSON objects, while payment, exit and surplus-pack results return
 * through ChannelSDK callbacks.
 */
package com.zalrilin.qile;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.channel.sdk.ChannelSDK;

import org.json.JSONObject;

import java.util.Map;

//渠道平台SDK: 登录、支付、角色数据、退出、增量包、分享
public class ChannelPlatformSDK extends PlatfomSDKInterface {

	Activity mActivity;
	ChannelSDK mChannelSDK;

	@Override
	public void SDKSplashInit(Activity act) {
		mActivity = act;
	}

	@Override
	public void SDKinit() {
		mChannelSDK = new ChannelSDK(mActivity);
	}

	@Override
	public void SDKShowLogin(boolean autoLogin) {
		m_autoLogin = autoLogin;
		// data holds account, open id, token and time stamp in that order; a failed sign-in writes
		// nothing, so any earlier session is kept.
		mActivity.runOnUiThread(() -> mChannelSDK.login((ok, data) -> {
			Log.i(platform_Tag, "login ok = " + ok);
			if (ok) {
				sdkOpen_id = data[1];
				sdkToken = data[2];
				sdkTimeStamp = data[3];
				JniHelper.saveLoginInfo(data[0], "", sdkOpen_id, m_autoLogin);
			}
		}));
	}

	@Override
	public void SDKLoginServer(String str) {
		// Null means the string had no allParams object or was not JSON, and the event is then
		// dropped.
		JSONObject allParams = getAllParamsFormStr(str);
		if (allParams != null) {
			mChannelSDK.submitRoleData("enterServer", allParams);
		}
	}

	@Override
	public void SDKUpdateNickName(int pid, String nickName) {
		// Map.of rejects null values, so a null nickName throws NullPointerException here.
		mChannelSDK.submitRoleData("updateNickName", new JSONObject(
				Map.of(JniHelper.Params_Key_PLAYER_ID, pid, JniHelper.Params_Key_ROLE_NAME, nickName)));
	}

	@Override
	public void SDKUpdateLevel(int level) {
		mChannelSDK.submitRoleData("levelUp", new JSONObject(Map.of(JniHelper.Params_Key_PLAYER_LV, level)));
	}

	@Override
	public void SDKRechargeReceive(boolean result, String message) {
		mChannelSDK.submitRoleData("rechargeResult", new JSONObject(Map.of("result", result, "message", message)));
	}

	@Override
	public void SDKrechargeResultCallback(int money, String unit, int gem) {
		mChannelSDK.submitRoleData("recharged", new JSONObject(
				Map.of("money", money, "unit", unit, JniHelper.Params_Key_CHARGE_GEM, gem)));
	}

	@Override
	public void rechargeFixedGem(String allParams) {
		JSONObject params = getAllParamsFormStr(allParams);
		if (params == null) {
			return;
		}
		// optString turns a numeric price into text, so a price of 6 is sent as "6"; missing keys
		// give empty strings.
		mChannelSDK.pay(params.optString(JniHelper.Params_Key_STORE_NAME),
				params.optString(JniHelper.Params_Key_STORE_PRICE), (ok, data) -> {
					Log.i(platform_Tag, "recharge paid = " + ok + " : " + data[0]);
					mActivity.runOnUiThread(() -> Toast.makeText(mActivity, data[0], Toast.LENGTH_LONG).show());
				});
	}

	@Override
	public boolean showExitGameAlert() {
		mActivity.runOnUiThread(() -> mChannelSDK.exit((ok, data) -> {
			if (ok) {
				SDKExit();
			}
		}));
		// Returns true at once, before the user answers the dialog; only a positive answer
		// finishes the activity.
		return true;
	}

	@Override
	public void SDKExit() {
		mActivity.finish();
	}

	@Override
	public void changeAccount() {
		mChannelSDK.logout();
		clearPlatformLoginInfo();
		JniHelper.returnLogin();
	}

	@Override
	public void clearPlatformLoginInfo() {
		// Empty strings rather than null, so userSDK's isEmpty check reports no session.
		sdkToken = "";
		sdkOpen_id = "";
		sdkTimeStamp = "";
	}

	@Override
	public void getDownloadSurplusPack() {
		mChannelSDK.downloadSurplusPack((ok, data) -> {
			if (ok) {
				// The path is stored before reloadConfig so the reload sees it; on failure the
				// previous path stays.
				JniHelper.static_diffResourcePath = data[0];
				JniHelper.reloadConfig();
			}
		});
	}

	@Override
	public void shareGame(String title, String explain, String description, String apkUrl, String iconUrl) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title)
				.putExtra(Intent.EXTRA_TEXT, explain + "\n" + description + "\n" + apkUrl + "\n" + iconUrl);
		mActivity.startActivity(Intent.createChooser(send, title));
		// Called as soon as the chooser starts, not after the user has actually shared.
		JniHelper.shareGameCallback();
	}
}
