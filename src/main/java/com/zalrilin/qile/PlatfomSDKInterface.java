/*
 * Base class for platform SDK adapters: a subclass must implement SDKShowLogin, SDKinit and
 * rechargeFixedGem, and can override the other hooks, which do nothing by default. It also holds
 * the token, timestamp and open-id strings that subclasses fill in and the getters expose.
 * getAllParamsFormStr is a static helper that unwraps the nested parameter object from a JSON
 * string.
 */
package com.zalrilin.qile;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

//平台SDK基类
public abstract class PlatfomSDKInterface{

	public static final String platform_Tag = "kot_coco_java_platform";
	/**
	 * Start empty and are written only by subclasses; the getters below return the current values.
	 */
	protected String sdkToken = "";
	protected String sdkTimeStamp = "";
	protected String sdkOpen_id = "";
	protected boolean m_autoLogin;
	
	public String getSDKToken(){
		return sdkToken;
	}
	
	public String getSDKTimeStamp(){
		return sdkTimeStamp;
	}
	
	public String getSDKOpen_id(){
		return sdkOpen_id;
	}
	
	/**
	 * 解析json
	 * */
	public static JSONObject getAllParamsFormStr(String jsonStr) {
		JSONObject json = null;
		try {
			JSONObject allParams = new JSONObject(jsonStr);
			// Example: {"allParams":{"PLAYER_ID":1}} returns {"PLAYER_ID":1}; "{}" skips this
			// branch and returns null; a missing or non-object allParams key throws JSONException,
			// which is caught, so the result is null.
			if(allParams.length() > 0) {
				json = allParams.getJSONObject(JniHelper.Params_Key_ALL_PARAMS);
				Log.i(platform_Tag, "all params -> " + json.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * 平台相关设置
	 * */
	public void SDKSplashInit(Activity act){
	}

	
	/**
	 * 平台相关设置
	 * */
	public void SDKonWindowFocusChanged(boolean hasFocus){
	}
	
	/**
	 * 平台登录接口
	 * @param autoLogin 是否自动登录
	 * */
	 public abstract void SDKShowLogin(boolean autoLogin);
	
	/**
	 * 平台登录接口 请求登录大厅服务器
	 * @param str 参数字符串
	 */
	public void SDKLoginServer(String str){
	}
	
	/**
	 * 平台登录接口 请求修改昵称接口
	 * @param pid 玩家id
	 * @param nickName 昵称
	 */
	public void SDKUpdateNickName(int pid,String nickName){
	}
	

	/**
	 * 升级时的回调
	 * @param level 等级
	 */
	public void SDKUpdateLevel(int level){
	}
	
	/**
	 * 充值返回结果
	 * @param result 结果
	 * @param message 信息
	 */
	public void SDKRechargeReceive(boolean result,String message){
	}
	
	/**
	 * 调用退出接口
	 * */
	public void SDKExit(){
	}
	
	/**
	 * 返回键
	 * */
	public void SDKonBackPressed(){
	}
	
	/**
	 * 生命周期
	 * */
	public void SDKonDestroy(){
	}
	
	public void SDKonResume(){
	}
	
	public void SDKonStart(){
	}
	
	public void SDKonStop(){
	}
	
	public void SDKonPause(){
	}
	
	public abstract void SDKinit();
	
	/**
	 * By default this returns false; a subclass can override it to show its own exit dialog.
	 */
	public boolean showExitGameAlert(){
		return false;
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){
	}
	
	public void changeAccount(){
	}
	
	

	public abstract void rechargeFixedGem(String allParams);

	/**
	 * 提交充值结果
	 * @param money 金额
	 * @param unit 货币单位
	 * @param gem 宝石数
	 */
	public void SDKrechargeResultCallback(int money, String unit, int gem){
	}
	
	/**
	 * 清除登录信息
	 * 
	 * */
	public void clearPlatformLoginInfo() {
	}
	
	/**
	 * 下载增量包
	 * 
	 * */
	public void getDownloadSurplusPack(){
	}
	/**
	 * 分享
	 * 
	 * */
	public void shareGame(String title, String explain, String description, String apkUrl, String iconUrl ){
	}


}
