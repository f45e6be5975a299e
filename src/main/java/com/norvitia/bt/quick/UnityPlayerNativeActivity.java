/*
 * Bridges a Unity game running in a native activity to a third-party account and payment SDK:
 * Unity calls the public underscore methods, which build SDK objects and post them as Handler
 * messages so that handleMessage makes the SDK calls from the activity's own looper. SDK results
 * come back through the notifiers registered in initQkNotifiers, which forward login, logout and
 * exit events to Unity with UnitySendMessage. Each activity lifecycle callback is passed first to
 * the Unity player and then to the SDK. The only mutable state shared between calls is
 * mRoleCreateTime, which _onRoleLogin stores and _makePayWithGoodInfo reads when it builds the
 * role for a payment.
 */
package com.norvitia.bt.quick;

import android.app.ActivityManager;
import android.app.NativeActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.ruiyou.unityplugins.AndroidNotificator;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class UnityPlayerNativeActivity extends NativeActivity implements Handler.Callback {

	private static final int MSG_INIT = 100;
	private static final int MSG_LOGIN = 101;
	private static final int MSG_LOGOUT = 102;
	private static final int MSG_PAY = 103;
	private static final int MSG_EXIT = 104;
	private static final int MSG_ROLEINFO = 105;
	private static final int MSG_EXTEND_FUNC = 106;
	/**
	 * Built with this activity as its callback on the thread that constructs the activity, so each
	 * message sent here is handled by handleMessage on that thread's looper.
	 */
	Handler mHandler = new Handler(this);
	protected UnityPlayer mUnityPlayer;
	protected AssetManager mAssetManager;
	private static final String TAG = "unity.support";
	boolean isActive = true;

	/**
	 * Passed to the SDK init call in onCreate and returned unchanged to Unity by _getProductCode.
	 */
	private static final String ProductCode = "YOUR_PRODUCT_CODE";		// 必填,SDK管理页面基础配置的商品码
	private static final String ProductKey = "YOUR_PRODUCT_KEY";							// 必填,SDK管理页面基础配置的Key
	private static final String AppId = "0";

	/**
	 * Set only by _onRoleLogin; _makePayWithGoodInfo needs it to hold a value of at least ten
	 * digits, so a role login must come before any payment.
	 */
	private int mRoleCreateTime = 0;


	@Override protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Takes the window surface away from the native activity so that the UnityPlayer view set
		// below can draw into the window.
		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFormat(PixelFormat.RGBX_8888);
		//游戏全屏，无状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		mUnityPlayer = new UnityPlayer(this);
		// The bool setting defaults to true, so the window goes fullscreen unless the player's
		// settings store false.
		if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
			getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		mAssetManager = getAssets();

		//quicksdk 初始化
		QuickSDK.getInstance().setIsLandScape(true);
		// The notifiers are registered before init is called, so the init notifier is already in
		// place when init reports its result.
		initQkNotifiers();
		Sdk.getInstance().init(this,  ProductCode,  ProductKey);
		Sdk.getInstance().onCreate(this);
		// Runs during onCreate and sends a fixed address string to Unity's Init object at once.
		GetServerList();

		ApkUpdateManager.getInstance().Init(this);
	}

	/**
	 * Copies the stream into memory in 1024-byte chunks until read returns -1, then closes both
	 * streams.
	 */
	private byte[] readBytes(InputStream inputStream) {  
		 // this dynamically extends to take the bytes you read  
		 ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();  
		    
		 // this is storage overwritten on each iteration with bytes  
		 int bufferSize = 1024;  
		 byte[] buffer = new byte[bufferSize];  
		    
		 // we need to know how may bytes were read to write them to the byteBuffer  
		 int len = 0;  
		 try {
			while ((len = inputStream.read(buffer)) != -1) {  
			     byteBuffer.write(buffer, 0, len);  
			 }
			byteBuffer.close();
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	    
		 // and then we can return your byte array.  
		 return byteBuffer.toByteArray();  
	}  
	
	/**
	 * Reads an asset by name through the asset manager taken in onCreate, so it must not be called
	 * before onCreate has run.
	 */
	public byte[] _loadAB(String fileName) {
		// Returned unchanged when the asset cannot be opened, so the caller gets this one-byte
		// array rather than null.
		byte[] ret = new byte[] {35};
		InputStream inputStream = null;
		try {
			inputStream = mAssetManager.open(fileName);
			ret = readBytes(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Each case logs and makes one SDK call; the message payloads are built by the underscore
		// methods further down.
		switch (msg.what) {
			case MSG_INIT:
				Log.e(TAG, "init");
				break;
			case MSG_LOGIN:
				Log.e(TAG, "login");
				User.getInstance().login(this);
				break;
			case MSG_LOGOUT:
				Log.e(TAG, "logout");
				User.getInstance().logout(this);
				break;
			case MSG_PAY:
			{
				Log.e(TAG, "pay");
				// The map comes from _makePayWithGoodInfo and must hold the keys orderInfo and
				// roleInfo, or the pay call receives null.
				HashMap<String, Object> mapObj = (HashMap<String, Object>)msg.obj;
				OrderInfo orderInfo = (OrderInfo)mapObj.get("orderInfo");
				GameRoleInfo roleInfo = (GameRoleInfo)mapObj.get("roleInfo");
				Payment.getInstance().pay(this, orderInfo, roleInfo);
			}
				break;
			case MSG_EXIT:
				Log.e(TAG, "exit");
				Sdk.getInstance().exit(this);
				break;
			case MSG_ROLEINFO:
			{
				Log.e(TAG, "update role info");
				GameRoleInfo roleInfo = (GameRoleInfo)msg.obj;
				// Only arg1 equal to 1 marks a new role; _onCreateRole sets 1, while _onRoleLogin
				// and _onTeamUpNtf set 0.
				boolean isCreate = msg.arg1==1;
				User.getInstance().setGameRoleInfo(this, roleInfo, isCreate);
			}
				break;
			case MSG_EXTEND_FUNC:
			{
				Log.e(TAG, "extend func:" + msg.arg1);
				Extend.getInstance().callFunction(this, msg.arg1);
			}
			break;
			default:
				break;
		}
		// Returning false tells the Handler that the message was not fully consumed here.
		return false;
	}

	private void initQkNotifiers() {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				//初始化成功
				Log.i("", "初始化成功");
			}

			@Override
			public void onFailed(String message, String trace) {
				//初始化失败
				Log.i("", "初始化失败:" + message);
			}
		}).setLoginNotifier(new LoginNotifier() {// 监听登陆
			@Override
			public void onCancel() {
				//用户取消登陆
				Log.i("", "取消登陆");
			}

			@Override
			public void onFailed(String message, String trace) {
				//登陆失败
				Log.i("", "登陆失败:" + message);
			}

			@Override
			public void onSuccess(UserInfo result) {
				//登陆成功
				if (result != null) {
					Log.i("", "登陆成功" + "\n\r" + "UserID:  " + result.getUID() + "\n\r"
							+ "UserName:  " + result.getUserName());
					JSONObject json = new JSONObject();
					try {
						// Null uid or token values are written as empty strings, so the JSON
						// always has all three keys.
						json.put("uid", (result.getUID()==null)?"":result.getUID());
						json.put("token", (result.getToken()==null)?"":result.getToken());
						json.put("type", "quick");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Uses the same Unity object and method as the switch-account notifier below,
					// so Unity treats a switched account as a fresh login.
					UnityPlayer.UnitySendMessage("Gloabls", "OnUserLogin", json.toString());
				}
			}
		}).setLogoutNotifier(new LogoutNotifier() {// 监听登出
			@Override
			public void onFailed(String message, String trace) {
				//登出失败
				Log.i("", "注销失败:" + message);
			}

			@Override
			public void onSuccess() {
				//登出成功
				Log.i("", "注销成功");
				// Unity receives OnUserLogout with an empty payload only on success; a failed
				// logout is just logged.
				UnityPlayer.UnitySendMessage("Gloabls", "OnUserLogout", "");
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {// 监听切换账号
			@Override
			public void onCancel() {
				//取消切换账号
				Log.i("", "取消切换账号");
			}

			@Override
			public void onFailed(String message, String trace) {
				//切换账号失败
				Log.i("", "切换账号失败:" + message);
			}

			@Override
			public void onSuccess(UserInfo result) {
				//切换账号成功
				if (result != null) {
					Log.i("", "切换账号成功"  + "\n\r" + "UserID:  " + result.getUID() + "\n\r"
							+ "UserName:  " + result.getUserName());
					JSONObject json = new JSONObject();
					try {
						json.put("uid", (result.getUID()==null)?"":result.getUID());
						json.put("token", (result.getToken()==null)?"":result.getToken());
						json.put("type", "quick");
					} catch (Exception e) {
						e.printStackTrace();
					}
					UnityPlayer.UnitySendMessage("Gloabls", "OnUserLogin", json.toString());
				}
			}
		}).setPayNotifier(new PayNotifier() {// 监听支付
			@Override
			public void onCancel(String cpOrderID) {
				//支付取消
				Log.i("", "支付取消，cpOrderID:" + cpOrderID);
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				//支付失败
				Log.i("", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:"
						+ message);
			}

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				//支付成功
				Log.i("",  "支付成功，sdkOrderID:" + sdkOrderID + "," + "cpOrderID:"
						+ cpOrderID + "," + "extrasParams:" + extrasParams);

			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onFailed(String message, String trace) {
				Log.i("", "退出失败：" +message);
			}

			// A successful exit through the SDK's dialog finishes the activity by way of
			// _gameQuit.
			@Override
			public void onSuccess() {
				_gameQuit();
			}
		});
	}

	@Override protected void onStart()
	{
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override protected void onRestart()
	{
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override protected void onStop()
	{
		super.onStop();
		Sdk.getInstance().onStop(this);
	}
	
	@Override protected void onDestroy ()
	{
		// The Unity player quits before the base class and SDK tear down.
		mUnityPlayer.quit();
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}

	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
		Sdk.getInstance().onPause(this);
	}

	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
		Sdk.getInstance().onResume(this);
	}

	@Override protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode,resultCode,data);
	}
	
	@Override public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}
	
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
		
		// The same flags as in onCreate are applied again on every focus change, so the bars are
		// hidden again after focus returns.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Multiple-action key events go straight to Unity; all others take the normal dispatch
		// path into onKeyDown and onKeyUp below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Every key and motion event the activity receives is handed to Unity, and Unity's return
		// value is the result.
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	/**
	 * Posts MSG_INIT, whose handler only logs; the SDK itself is initialised in onCreate.
	 */
	public void _sdkInit() {
		mHandler.sendEmptyMessage(MSG_INIT);
	}
	public String _getLoginTypes() {
		return "";
	}
	
	
	public void GetServerList()
	{
		String data= "http://update.example/android/";
		UnityPlayer.UnitySendMessage("Init", "OnServerListResult", data);
	}
		
	public void _userLogin(String types) {
		mHandler.sendEmptyMessage(MSG_LOGIN);
	}
	public void _userLogout() {
		mHandler.sendEmptyMessage(MSG_LOGOUT);
	}
	public void _bindUserLogin(String types) {	
	}
	public void _bindCallback(String str, int error) {
		
	}
	public boolean _isBattleSkip() {
		return true;
	}

	public boolean isFuncSupport(int index) {
		return Extend.getInstance().isFunctionSupported(index);
	}

	/**
	 * Returns 1 when the SDK supports the function and queues it for handleMessage, or 0 without
	 * queuing anything.
	 */
	public int callFunc(int index) {
		if (isFuncSupport(index)) {
			Message msg = mHandler.obtainMessage(MSG_EXTEND_FUNC);
			msg.arg1 = index;
			msg.sendToTarget();
			return 1;
		} else {
			return 0;
		}
	}

	// 107: 切换账号
	public boolean _hasSwitchUser() {
		return isFuncSupport(107);
	}
	/**
	 * Falls back to a plain logout when the SDK has no account-switch function.
	 */
	public void _userSwitch() {
		 if(_hasSwitchUser())
		 {
			 callFunc(107);
	     }
		 else
		 {
			 _userLogout();
		 }
	}
	/**
	 * With the SDK's exit dialog, exit happens through the exit notifier; otherwise Unity is asked
	 * to handle exit with OnUserExit.
	 */
	public void _showQuit() {
		userExit();
	}
	
	// 退出游戏，清理游戏
	public void _gameQuit() {
		finish();
	}
	public void _pauseResume() {

	}
	public void _onAccountLogin(String playerId, String accountType, String gameServer, String sex) {
	    
	}
	
	/**
	 * Packs a dash-separated server ID into one int by shifting eight bits per part: "1-2" gives
	 * (0<<8)+1 = 1, then (1<<8)+2 = 258.
	 */
	public void _onRoleLogin(String roleId, String roleName, String roleLevel, String serverID,  String serverName, int money, int vip, int createTime) {
		String[] strs = serverID.split("-");
		int serverInt = 0;
		for (int i=0; i<strs.length; i++) {
			serverInt = serverInt<<8;
			// A part that is not a decimal integer makes parseInt throw NumberFormatException and
			// no role info is sent.
			serverInt+=Integer.parseInt(strs[i]);
		}
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(""+serverInt); //必填，游戏服务器的ID
		roleInfo.setServerName(serverName);//必填，游戏服务器的名称
		roleInfo.setGameRoleName(roleName);//必填，游戏角色名称
		roleInfo.setGameRoleID(roleId);//必填，游戏角色的ID
		roleInfo.setGameUserLevel(roleLevel);//必填，游戏角色的等级
		roleInfo.setVipLevel(""+vip);//必填，vip等级
		roleInfo.setGameBalance(""+money);//必填，用户游戏币余额
		roleInfo.setPartyName("");//必填，公会
		mRoleCreateTime = createTime;
		// Keeps the first ten characters of the decimal time, so createTime must have at least ten
		// digits; 1500000000 stays "1500000000", and a shorter value throws
		// StringIndexOutOfBoundsException.
		String timeStr=(""+createTime).substring(0,10);
		roleInfo.setRoleCreateTime(timeStr); //必填，创建角色时间
		roleInfo.setPartyId("1100");//必填，帮派id
		roleInfo.setGameRoleGender("男");//必填，性别
		roleInfo.setGameRolePower("38");//必填，角色战力
		roleInfo.setPartyRoleId("11");//必填，角色帮派Id
		roleInfo.setPartyRoleName("帮主");//必填，角色帮派名称
		roleInfo.setProfessionId("38");//必填，职业ID
		roleInfo.setProfession("法师");//必填，职业名称
		roleInfo.setFriendlist("无");//必填，好友关系列表
		//MSG_ROLEINFO消息中第一个参数为0表示进入游戏，1表示创建角色。
		Message msg = mHandler.obtainMessage(MSG_ROLEINFO);
		msg.arg1 = 0;
		msg.obj = roleInfo;
		msg.sendToTarget();
	}
		
	public void _onFirstTimeLoginInDay() {}
	/**
	 * Same server packing and time rule as _onRoleLogin, but level, VIP and balance are fixed at
	 * their starting values and mRoleCreateTime is not updated.
	 */
	public void _onCreateRole(String roleId, String roleName, String serverID, String serverName, int createTime) {
		String[] strs = serverID.split("-");
		int serverInt = 0;
		for (int i=0; i<strs.length; i++) {
			serverInt = serverInt<<8;
			serverInt+=Integer.parseInt(strs[i]);
		}
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(""+serverInt); //必填，游戏服务器的ID
		roleInfo.setServerName(serverName);//必填，游戏服务器的名称
		roleInfo.setGameRoleName(roleName);//必填，游戏角色名称
		roleInfo.setGameRoleID(roleId);//必填，游戏角色的ID
		roleInfo.setGameUserLevel("1");//必填，游戏角色的等级
		roleInfo.setVipLevel("0");//必填，vip等级
		roleInfo.setGameBalance("0");//必填，用户游戏币余额
		roleInfo.setPartyName("");//必填，公会
		String timeStr=(""+createTime).substring(0,10);
		roleInfo.setRoleCreateTime(timeStr); //必填，创建角色时间
		roleInfo.setPartyId("1100");//必填，帮派id
		roleInfo.setGameRoleGender("男");//必填，性别
		roleInfo.setGameRolePower("38");//必填，角色战力
		roleInfo.setPartyRoleId("11");//必填，角色帮派Id
		roleInfo.setPartyRoleName("帮主");//必填，角色帮派名称
		roleInfo.setProfessionId("38");//必填，职业ID
		roleInfo.setProfession("法师");//必填，职业名称
		roleInfo.setFriendlist("无");//必填，好友关系列表
		//MSG_ROLEINFO消息中第一个参数为0表示进入游戏，1表示创建角色。
		Message msg = mHandler.obtainMessage(MSG_ROLEINFO);
		msg.arg1 = 1;
		msg.obj = roleInfo;
		msg.sendToTarget();
	}
	/**
	 * Builds the same role info as _onRoleLogin and sends it as entering the game, but leaves
	 * mRoleCreateTime unchanged.
	 */
	public void _onTeamUpNtf(String roleId, String roleName, String roleLevel, String serverID, String serverName, int money, int vip, int createTime) {
		String[] strs = serverID.split("-");
		int serverInt = 0;
		for (int i=0; i<strs.length; i++) {
			serverInt = serverInt<<8;
			serverInt+=Integer.parseInt(strs[i]);
		}
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(""+serverInt); //必填，游戏服务器的ID
		roleInfo.setServerName(serverName);//必填，游戏服务器的名称
		roleInfo.setGameRoleName(roleName);//必填，游戏角色名称
		roleInfo.setGameRoleID(roleId);//必填，游戏角色的ID
		roleInfo.setGameUserLevel(roleLevel);//必填，游戏角色的等级
		roleInfo.setVipLevel(""+vip);//必填，vip等级
		roleInfo.setGameBalance(""+money);//必填，用户游戏币余额
		roleInfo.setPartyName("");//必填，公会
		String timeStr=(""+createTime).substring(0,10);
		roleInfo.setRoleCreateTime(timeStr); //必填，创建角色时间
		roleInfo.setPartyId("1100");//必填，帮派id
		roleInfo.setGameRoleGender("男");//必填，性别
		roleInfo.setGameRolePower("38");//必填，角色战力
		roleInfo.setPartyRoleId("11");//必填，角色帮派Id
		roleInfo.setPartyRoleName("帮主");//必填，角色帮派名称
		roleInfo.setProfessionId("38");//必填，职业ID
		roleInfo.setProfession("法师");//必填，职业名称
		roleInfo.setFriendlist("无");//必填，好友关系列表
		//MSG_ROLEINFO消息中第一个参数为0表示进入游戏，1表示创建角色。
		Message msg = mHandler.obtainMessage(MSG_ROLEINFO);
		msg.arg1 = 0;
		msg.obj = roleInfo;
		msg.sendToTarget();
	}
		
	public void _onQuest(String questId, int questStatus, String questType, int questLevl) {}
	public void _onItem(String item, String pathId, int itemCnt, int consume, String ciyID, int itemTotal) {}

	public void _onCoin(String src, String pathId, long coinCnt, long consume, int coinTotal) {}
	
	public void _rmbShopBuy(String itemId, String itemType, int itemSum, String reason, String consumePoint, String consumeSum, int onePrice) {
		Log.i("zlws", "_rmbShopBuy");
	}
	
	// 是否有用户中心，客服 (102: 用户中心)
	public boolean _hasYongfuCenter() {
		// Asks the SDK about function 102, the same number that _enterUserCenter queues through
		// callFunc.
		return Extend.getInstance().isFunctionSupported(102);
	}
	public boolean _hasKefuCenter() {
		return false;
	}
	public void _showCallCenter(String playerId, String accountType, String roleType) {
	}
	public void _enterUserCenter() {
		callFunc(102);
	}
	
	public void _sendUserAction(String type,boolean complete) {
	}
	
	/**
	 * The same SDK channel number as _getGameChannelID, returned as a decimal string.
	 */
	public String _getChannelID() {
		return ""+Extend.getInstance().getChannelType();
	}
	public String _getChannelName() {
		return AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
	}
	
	public String _getDataEyeID() {
		return "";
	}
	public int _getGameChannelID() {
		return Extend.getInstance().getChannelType();
	}
	
	public int _getSDKType() {
		return 1;
	}
	public String _getProductCode() {
		return ProductCode;
	}
	public String _getAppID() {
		return AppId;
	}
	/**
	 * Returns the installed package's versionName, or "1.0.1" when the package lookup throws.
	 */
	public String _getGameVersion() {
		String value = "1.0.1";
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			value = info.versionName;
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return value;
	}
	
	public String _getSDKVersion() {
		return AppConfig.getInstance().getSdkVersion();
	}
	public String _getDeviceUDID() {
		return Extend.getInstance().getDeviceID(this);
	}
	
	public String _strLogoSprite() {	
		return "";
	}
	
	
	public boolean _hasLogout() {		
		return true;
	}
	
	/**
	 * Returns true only when the Wi-Fi network info reports connected; other connections such as
	 * mobile data give false.
	 */
	public boolean _isWifi() {
		boolean connected = true;
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifi.isConnected()) {
			Log.i("zlws", "iswifi");
		}
		else {
			Log.i("zlws", "not iswifi");
			connected= false;
		}
		return connected;
	}

	/**
	 * Reports success to Unity at once with an empty payload; the goods argument is not read.
	 */
	public void _reqPaymentGoodInfoList(String goods) {
		UnityPlayer.UnitySendMessage("Gloabls", "OnReqPayGoodListSuccess", "");
	}
	
	/**
	 * Builds the role and order for a payment and queues them as one map for the MSG_PAY case of
	 * handleMessage.
	 */
	public void _makePayWithGoodInfo(String roleId, String roleLvl, String serverID, String serverName, String roleName, String goodID, String goodName, String goodNum, String price, String registerID, String transID, String serverBill) {
		Log.i("zlws", "_makePayWithGoodInfo");
		Log.i("zlws", price);
		String[] strs = serverID.split("-");
		int serverInt = 0;
		for (int i=0; i<strs.length; i++) {
			serverInt = serverInt<<8;
			serverInt+=Integer.parseInt(strs[i]);
		}
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(""+serverInt); //必填，游戏服务器的ID
		roleInfo.setServerName(serverName);//必填，游戏服务器的名称
		roleInfo.setGameRoleName(roleName);//必填，游戏角色名称
		roleInfo.setGameRoleID(roleId);//必填，游戏角色的ID
		roleInfo.setGameUserLevel(roleLvl);//必填，游戏角色的等级
		roleInfo.setVipLevel("0");//必填，vip等级
		roleInfo.setGameBalance("0");//必填，用户游戏币余额
		roleInfo.setPartyName("");//必填，公会
		// Reads the time stored by the last _onRoleLogin; with the initial 0 the ten-character
		// substring throws.
		String timeStr=(""+mRoleCreateTime).substring(0,10);
		roleInfo.setRoleCreateTime(timeStr); //必填，创建角色时间

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(transID);
		orderInfo.setGoodsName(goodName);//必填，商品名称
		// The count is always 1; the goodNum argument is not read.
		orderInfo.setCount(1);//必填，商品数量
		// price must parse as a double, for example "6" becomes 6.0; otherwise
		// NumberFormatException is thrown before any message is sent.
		orderInfo.setAmount(Double.valueOf(price));//必填，支付金额
		orderInfo.setGoodsID(registerID);
		orderInfo.setGoodsDesc(goodName);//必填，此商品描述
		// The raw dash-separated server ID goes into the extras, while the role above carries the
		// packed integer form.
		orderInfo.setExtrasParams(serverID);//非必填，扩展信息
		Message msg = mHandler.obtainMessage(MSG_PAY);
		HashMap<String, Object> mapObj = new HashMap<String, Object>();
		mapObj.put("orderInfo", orderInfo);
		mapObj.put("roleInfo", roleInfo);
		msg.obj = mapObj;
		msg.sendToTarget();
	}
	public void _payEnd(String product) {}
	public void _showRechargeRecord() {
	}

	/**
	 * Looks up the application's label resource; returns null if the package lookup fails.
	 */
	public static String getAppName(Context context) {
		String appName = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			int labelRes = packageInfo.applicationInfo.labelRes;
			appName = context.getResources().getString(labelRes);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appName;
	}

	/**
	 * The fire time is now plus minuteFromNow minutes, so 30 schedules it half an hour ahead; the
	 * app name is passed for both of the first two arguments.
	 */
	public void _pushNotification(String msg, int minuteFromNow, int repeatType, int notificationID) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.MINUTE, minuteFromNow);
		String appName = getAppName(this);
		Log.i("_pushNotification",appName);
		AndroidNotificator.ShowNotification(appName,appName,msg,calendar.getTimeInMillis(),repeatType,notificationID);
	}

	public void _cleanNotification() {
			AndroidNotificator.ClearNotification();
	}

	private void userExit() {
		// Sends to the SDK only when it shows its own exit dialog; otherwise the exit is left to
		// Unity.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			mHandler.sendEmptyMessage(MSG_EXIT);
		} else {
			UnityPlayer.UnitySendMessage("Gloabls", "OnUserExit", "");
		}
	}

	/**
	 * Returns true on the first running process whose name matches pkg exactly, and false if none
	 * does.
	 */
	public boolean _checkapp(String pkg)
	{
		ActivityManager activityManager = (ActivityManager) getSystemService(
				Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();

		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			
			if (appProcess.processName.equals(pkg)) {
				Log.i("app", pkg + "在运行");
				return true;
			}
		}
		
		return false;
	}

	public void _downloadApk(String url)
	{
		ApkUpdateManager.getInstance().downloadApk(url);
	}

	/**
	 * A new thread starts the package's launch intent with CLEAR_TOP and then kills this process,
	 * while finish below runs at once on the calling thread.
	 */
	public void _restartApplication(){
		new Thread(){  
	        public void run() {     
	           Intent intent = getBaseContext().getPackageManager()  
	             .getLaunchIntentForPackage(getBaseContext().getPackageName());  
	           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
	           startActivity(intent);  
	           android.os.Process.killProcess(android.os.Process.myPid());//结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
	        }  

		}.start();

		finish();
	} 

}
