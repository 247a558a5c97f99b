/*
 * Forwards game-side requests to the platform handler held in Static_SDKHandler, and answers
 * device and version queries through that handler's Context. Each forwarding method logs under
 * jniHelper_Tag and passes its arguments through unchanged. The methods declared native have their
 * bodies in a loaded native library. Static_SDKHandler must be assigned before any forwarding
 * method runs; only showExitGameAlert checks it for null. Version lookups resolve the installed
 * package's PackageInfo and cache the version code in static_runningVersion.
 */
package com.zalrilin.qile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * Java 与 native 层之间的桥接类
 */
public class JniHelper 
{
	/*平台关键字*/
	//在创建游戏账号变量名之前的标记
	public static final String Params_Key_ALL_PARAMS = "allParams";
	/**
	 * Key names for player and server fields in parameter JSON; ALL_PARAMS above names the nested
	 * object that PlatfomSDKInterface.getAllParamsFormStr pulls out.
	 */
	public static final String Params_Key_PLAYER_ID = "PLAYER_ID";
	public static final String Params_Key_PLAYER_LV = "PLAYER_LV";
	public static final String Params_Key_SERVER_ID = "SERVER_ID";
	public static final String Params_Key_OPENT_ID = "OPENT_ID";
	public static final String Params_Key_CHANNEL = "CHANNEL";
	public static final String Params_Key_SERVER_NAME = "SERVER_NAME";
	public static final String Params_Key_ARMY_GROUP_NAME = "ARMY_GROUP_NAME";
	public static final String Params_Key_ROLE_NAME = "ROLE_NAME";
	
	//第一次充值和修改昵称json使用的字段
	public static final String Params_Key_OWN_GEM = "OWN_GEM";
	/**
	 * Key names for gem, money, store and VIP fields in the first-recharge and nickname JSON.
	 */
	public static final String Params_Key_CHARGE_GEM = "CHARGE_GEM";
	public static final String Params_Key_ADDITIONAL_GEM = "ADDITIONAL_GEM";
	public static final String Params_Key_OWN_MONEY = "OWN_MONEY";
	public static final String Params_Key_STORE_NAME = "STORE_NAME";
	public static final String Params_Key_STORE_PRICE = "STORE_PRICE";
	public static final String Params_Key_VIP_LV = "VIP_LV";
	
	
	/**
	 * Shared by every forwarding method and by the device queries, which call its GetContext();
	 * the methods here never assign it.
	 */
	public static JniHelperInterFace Static_SDKHandler;
	/**
	 * Cached version code; getCurrentVersionCode treats any value of 0 or less as not yet resolved
	 * and fills it from the package info.
	 */
	public static int static_runningVersion = 0;
	/**
	 * Returned as is by getDiffResourcePath; it is public so it can be assigned outside this
	 * class.
	 */
	public static String static_diffResourcePath = "";
	private static String jniHelper_Tag = "kot_coco_java_jniHelper";
	
	/**
	 * 下载增量包
	 */
	public static void DownloadSurplusPack() {
		Log.i(jniHelper_Tag, " -------------------- JniHelper : DownloadSurplusPack");
		// Dereferences the handler with no null check, so it must be registered first; this holds
		// for every forwarder below except showExitGameAlert.
		Static_SDKHandler.DownloadSurplusPack();
	}
	/**
	 * 显示退出游戏
	 * @return bool
	 */
	public static boolean showExitGameAlert()
	{
		Log.i(jniHelper_Tag, " -------------------- JniHelper:showExitGameAlert()");
		boolean ret = false;
		// With no handler registered this returns false instead of throwing.
		if (Static_SDKHandler == null ) {
			Log.i(jniHelper_Tag, " -------------------- Static_SDKHandler is null");
			return ret;
		} else {
			Log.i(jniHelper_Tag, " -------------------- Static_SDKHandler is not null");
			ret = Static_SDKHandler.showExitGameAlert();
		}
		return ret;
	}
	
	/**
	 * 分享游戏
	 * @param title 标题
	 * @param explain 简介
	 * @param description 描述
	 * @param apkUrl apk地址
	 * @param iconUrl 图标地址
	 */
	public static void shareGame(String title, String explain, String description, String apkUrl, String iconUrl )
	{
		Log.i(jniHelper_Tag, " -------------------- JniHelper : shareGame");
		Static_SDKHandler.shareGame(title, explain, description, apkUrl, iconUrl);
	}

	/**
	 * 登陆服务器
	 * @param allParamsStr 用户操作信息
	 */
	public static void PlatformLoginServer(String allParamsStr)
	{
		Log.i(jniHelper_Tag, " -------------------- JniHelper : PlatformLoginServer");
		Static_SDKHandler.PlatformLoginServer(allParamsStr);
	}
	
	/**
	 * 昵称更新
	 * @param pid 玩家id
	 * @param nickName 昵称
	 */
	public static void PlatformUpdateNickName(int pid,String nickName)
	{
		
		Log.i(jniHelper_Tag, " -------------------- JniHelper : PlatformUpdateNickName");
		Static_SDKHandler.PlatformUpdateNickName(pid, nickName);
	}
	/**
	 * 充值返回结果
	 * @param result 结果 true 成功 false 失败
	 * @param msg 消息
	 * **/
	public static void PlatformRechargeResult(boolean result, String msg)
	{
		
		Log.i(jniHelper_Tag, " -------------------- JniHelper : PlatformRechargeResult");
		Static_SDKHandler.PlatformRechargeResult(result, msg);
	}
	/**
	 * 是否显示用户中心按钮
	 * @return true:显示 false:不显示
	 */
	public static boolean userSDK()
	{
		Log.i(jniHelper_Tag, " -------------------- JniHelper : userSDK");
		// Returns the handler's answer directly, with no caching or default value.
		return Static_SDKHandler.userSDK();
	}
	/**
	 * 获取平台Token
	 * @return 平台Token
	 */
	public static String getToken()
	{
		Log.i(jniHelper_Tag, " -------------------- JniHelper : getToken");
		return Static_SDKHandler.getToken();
	}
	/**
	 * 获取平台OpenId
	 * @return 平台OpenId
	 */
	public static String getOpenID()
	{
		Log.i(jniHelper_Tag, " -------------------- JniHelper : getOpenID");
		return Static_SDKHandler.getOpenID();
	}
	/**
	 * 获取时间戳
	 * @return 平台时间戳
	 */
	public static String getTimeStamp()
	{
		Log.i(jniHelper_Tag, " -------------------- JniHelper : getTimeStamp");
		return Static_SDKHandler.getTimeStamp();
	}

	/**
	 * 平台退出游戏
	 */
	public static void PlatformExitGame() {
		Log.i(jniHelper_Tag, " -------------------- JniHelper : PlatformExitGame");
		Static_SDKHandler.PlatformExitGame();
	}

	/**
	 * 平台登录接口
	 * @param autoLogin 是否自动登录
	 */
	public static void PlatformLogin(boolean autoLogin) {
		Log.i(jniHelper_Tag, " -------------------- JniHelper : PlatformLogin");
		Static_SDKHandler.PlatformLogin(autoLogin);
	}

	/**
	 * 平台保存登录信息
	 * 
	 * @param userName 用户名
	 * @param userMimaStr 密码
	 * @param openId 平台openID
	 * @param isChecked  是否自动登录
	 */
	public static native void saveLoginInfo(String userName, String userMimaStr, String openId, boolean isChecked);

	/**
	 * 清除登录信息
	 */
	public static void clearPlatformLoginInfo() {
		// Unlike most forwarders, this one does not log before delegating.
		Static_SDKHandler.clearPlatformLoginInfo();
	}

	/**
	 * 重新加载配置
	 */
	public static native void reloadConfig();

	/**
	 * 充值
	 * @param allParamsStr
	 */
	public static void rechargeFixedGem(String allParamsStr) {
		Log.i(jniHelper_Tag, " -------------------- JniHelper : rechargeFixedGem = " + allParamsStr);
		// The whole parameter string is written to the log before it is forwarded.
		Static_SDKHandler.rechargeFixedGem(allParamsStr);
	}
	
	/**
	 * 充值返回结果
	 */
	public static void rechargeResultCallback(int money, String unit, int gem) {
		Log.i(jniHelper_Tag, " -------------------- JniHelper : rechargeResultCallback : " 
				+ "money =  " + money + " ,unit = " + unit + " ,gem = " + gem);
		Static_SDKHandler.rechargeResultCallback(money, unit, gem);
	}
	
	/**回到登录场景*/
	public static native void returnLogin();
	
	/**
	 * 分享游戏
	 */
	public static native void shareGameCallback();
	
	/**
	 * 视频播放结束回调
	 */
	public static native void playVideoCallback();
	
	/**进入前台*/
	public static native void applicationWillEnterForeground();
	
	/**进入后台*/
	public static native void applicationDidEnterBackground();

	/**
	 * 获取游戏版本号
	 * @return 版本号
	 */
	public static native int getGameLibVersion();

	/**
	 * 平台登录玩家升级接口
	 * @param level 玩家等级
	 */
	public static void PlatformLevelUp(int level) {
		Log.i(jniHelper_Tag, " -------------------- JniHelper : PlatformLevelUp");
		Static_SDKHandler.PlatformLevelUp(level);
	}

	/**
	 * 获取当前的版本号，未设置时取平台侧版本号
	 * @return 版本号
	 */
	public static int getCurrentVersionCode() {
		// Example: with the field at 0 and a package versionCode of 42, this stores and returns
		// 42, and later calls skip the lookup; if the lookup fails and yields 0, the field stays 0
		// and the lookup repeats on the next call.
		if( 0 >= static_runningVersion){
			static_runningVersion = getPlatformVersionCode();
		}
		return static_runningVersion;
	}

	/**
	 * 玩家版本更新接口
	 * @param url 平台下载
	 */
	public static void updateVersion(String url) {
		Log.i(jniHelper_Tag, " -------------------- JniHelper : updateVersion");
		Static_SDKHandler.updateVersion(url);
	}

	/**
	 * 获取平台侧版本号
	 * @return 版本号
	 */
	public static int getPlatformVersionCode() {
		int versionCode = 0;
		try {
			// Reads this app's own PackageInfo with flags 0; any exception, including a null
			// handler or context, is caught and leaves 0.
			versionCode = Static_SDKHandler.GetContext().getPackageManager().getPackageInfo(Static_SDKHandler.GetContext().getPackageName(),0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 获取平台侧版本号name
	 * @return 版本名
	 * 
	 */
	public static String getPlatformVersionName() {
		String versionName = "";
		try {
			// Same lookup as getPlatformVersionCode but for versionName; it falls back to the
			// empty string when an exception is thrown.
			versionName = Static_SDKHandler.GetContext().getPackageManager().getPackageInfo(Static_SDKHandler.GetContext().getPackageName(),0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}
	/**
	 * 获取设备Mac地址
	 * @return Mac地址
	 */
	public static String GetDeviceMac()
	{
		Log.i(jniHelper_Tag, " -------------------- JniHelper : GetDeviceMac");
		
		WifiManager wifiMgr = (WifiManager) Static_SDKHandler.GetContext().getSystemService(Context.WIFI_SERVICE);
		// Either a missing WifiManager or missing connection info leaves strMac as the empty
		// string; otherwise the result is whatever getMacAddress returns.
		WifiInfo info = null == wifiMgr ? null : wifiMgr.getConnectionInfo();
		String strMac = "";
		if (null != info) {
			strMac = info.getMacAddress();
		}
		return strMac;
	}
    
	/**
	 * 获取网络是否链接状态
	 * 
	 * */
	public static boolean isNetworkAvailable()
	{
		Log.i(jniHelper_Tag, " -------------------- JniHelper : isNetworkAvailable");
		
		ConnectivityManager cnMgr = (ConnectivityManager) Static_SDKHandler.GetContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, so the result then stays
		// false.
		NetworkInfo networkInfo = cnMgr.getActiveNetworkInfo();
		boolean isNetConnected = false;
		if(networkInfo != null)
		{
			// The result comes from isAvailable, which reports whether the network could be used,
			// not whether it is connected.
			isNetConnected = networkInfo.isAvailable();
		}
		return isNetConnected; 
	}
	/**
	 * 查看wifi连接
	 */
	public static boolean isWifiAvailable() {
		Log.i(jniHelper_Tag, " -------------------- JniHelper : isWifiAvailable");
		
		ConnectivityManager nw = (ConnectivityManager)Static_SDKHandler.GetContext().
				getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// Asks only about the wifi network type; a null NetworkInfo for that type yields false.
		NetworkInfo networkInfo = nw.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isBeConnect = false;
		if(networkInfo != null)
		{
			isBeConnect = networkInfo.isAvailable();
		}
		
		return isBeConnect;
	}
	
	/**
	 * 获取差分资源路径
	 * 
	 * */
	public static String getDiffResourcePath()
	{
		// No check or derivation happens here; the static field is logged and returned unchanged.
		Log.i(jniHelper_Tag, " -------------------- JniHelper : getDiffResourcePath = "+static_diffResourcePath);

		return static_diffResourcePath;
	}
	
	/**
	 * 点击修改账号时调用
	 */
	public static void changeAccount() {
		Static_SDKHandler.changeAccount();
	}
	/**
	 * 游戏死机信息上传
	 * @param msg 信息
	 */
	public static void KOTCrash(String msg) {
		Log.i(jniHelper_Tag, " -------------------- JniHelper : KOTCrash");
		Static_SDKHandler.KOTCrash(msg);
	}
	
	/**
	 * 游戏内存不足gc
	 */
	
	public static void gameGC() {
		// Delegates memory recovery entirely to the handler; nothing is freed on the Java side
		// here.
		Static_SDKHandler.gameGC();
		
	}
	
	
	/**
	 * 关闭webView.
	 */
	public static void removeWebView() {
		Static_SDKHandler.removeWebView();
		
	}

	public static void playVideo(String movieName)
	{
		// Forwards the movie name unchanged to the handler, with no logging.
		Static_SDKHandler.playVideo(movieName);
	}
	
	/**
	 * 打开webView.
	 * @param webUrl 网址
	 * @param x 所需要的坐标
	 * @param y 所需要的坐标
	 * @param width 宽
	 * @param height 高
	 */
	public static void openWebView(String webUrl, int x, int y, int width , int height)
	{
		// The position and size go unchanged to the handler; their units are whatever the handler
		// expects.
		Static_SDKHandler.openWebView(webUrl, x, y, width, height);
	}
	
	
	/**
	 * 打开网址
	 * @param url 网址
	 */
	public static void openURL(String url)
	{
		Static_SDKHandler.openURL(url);
	}
	
}
