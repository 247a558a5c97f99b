package com.zalrilin.qile;

import android.content.Context;

// 声明设备相关java回调接口
public interface JniHelperInterFace {
	/*======================SDK相关接口=====================================*/
	/**
	 * 平台退出游戏
	 */
	public void PlatformExitGame();
	
	/**
	 * 平台登录接口
	 * 
	 * @param autoLogin
	 *            是否自动登录
	 */
	public void PlatformLogin(boolean autoLogin);
	
	/**
	 * 点击修改账号时调用
	 */
	public void changeAccount();
	
	/**
	 * 平台登录接口 请求登录大厅服务器
	 * @param str 参数字符串
	 */
	public void PlatformLoginServer(String str);
	
	/**
	 * 平台登录昵称修改接口
	 * @param pid 玩家id
	 * @param nickName 上传的昵称
	 */
	public void PlatformUpdateNickName(int pid,String nickName);
	
	/**
	 * 充值返回结果
	 * @param result 充值结果
	 * @param msg 拉起充值返回的信息
	 */
	public void PlatformRechargeResult(boolean result,String msg);
		
	/**
	 * 平台登录接口,判断是否显示用户中心
	 * @return true 显示用户中心; false不显示用户中心
	 */
	public boolean userSDK();
	
	/**
	 * 得到当前使用的 Token
	 * @return String
	 */
	public String getToken();
	
	/**
	 * 获取OpenID
	 */
	public String getOpenID();
	
	/**
	 * 获取时间戳
	 */
	public String getTimeStamp();
	
	/**
	 * 平台退出接口 
	 */
	public boolean showExitGameAlert();
	
	/**
	 * 平台版本升级接口
	 * @param url 升级的地址 平台提供
	 */
	public void updateVersion(String url);
	
	/**
	 * 平台登录玩家等级升级接口
	 * @param level 等级
	 */
	public void PlatformLevelUp(int level);

	/**
	 * 充值接口
	 * 
	 * @param allParamsStr  json data
	 */
	public void rechargeFixedGem(String allParamsStr);
	
	/**
	 * 充值后的回调
	 */
	public void rechargeResultCallback(int money, String unit, int gem);

	/**
	 * 下载增量包
	 */
	public void DownloadSurplusPack();
	
	/**
	 * 跳转网址
	 */
	public void openURL(String url);
	
	
	/**
	 * 分享游戏
	 * @param title 标题
	 * @param explain 简介
	 * @param description 描述
	 * @param apkUrl apk地址
	 * @param iconUrl 图标地址
	 */
	
	public void shareGame(String title, String explain, String description, String apkUrl, String iconUrl );	
	/*======================SDK相关接口=====================================*/
	
	/**
	 * 打印内存相关信息
	 * 
	 * */
	public void printMemoryInfo();
	
	


	/**
	 * 返回上下文
	 * 
	 * */
	public Context GetContext();
	
	/**
	 * 清除登录信息
	 * 
	 * */
	public void clearPlatformLoginInfo();
		
	
	/**
	 * 游戏死机信息上传
	 * @param info 信息
	 */
	public void KOTCrash(String info);
	
	
	/**
	 * 游戏内存不足gc
	 */
	public void gameGC();
	
	
	/**
	 * 关闭webView.
	 */
	public void removeWebView();
	
	
	/**
	 * 打开webView.
	 * @param url 网址
	 * @param x 所需要的坐标
	 * @param y 所需要的坐标
	 * @param width 宽
	 * @param height 高
	 */
	public void openWebView(String url, int x, int y, int width , int height);
	
	/**
	 * Receives the movie name exactly as JniHelper.playVideo was given it. Like every method here,
	 * it is called on the single instance held in JniHelper.Static_SDKHandler. GetContext must
	 * return a usable Context, because JniHelper reads the package manager and the wifi and
	 * connectivity services from it.
	 */
	public void playVideo(String movieName);
	
}
