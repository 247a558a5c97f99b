package com.zalrilin.qile;

import android.app.Activity;

//渠道平台SDK: 登录、支付、角色数据、退出、增量包、分享
public class ChannelPlatformSDK extends PlatfomSDKInterface {

	Activity mActivity;

	@Override
	public void SDKSplashInit(Activity act) {
		mActivity = act;
	}

	@Override
	public void SDKinit() {
	}

	@Override
	public void SDKShowLogin(boolean autoLogin) {
	}

	@Override
	public void rechargeFixedGem(String allParams) {
	}
}
