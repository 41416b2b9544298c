/*
 * Hosts the cocos2d-x game: it loads the native cocos2dcpp library when the class loads and wires
 * the ad SDK facade into the activity lifecycle. onCreate sets the log mode, initialises
 * AdSdkFacade, fixes the level type group, and registers the ad, Facebook and prompt listeners. It
 * then adds the cocos2d preferences file to the saved-file list and restores data from the SD
 * card. Most lifecycle callbacks call the superclass and then the matching AdSdkFacade method,
 * while onActivityResult and the back key let the facade consume events first.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Random;

public class GameActivity extends BaseGameActivity implements GameListeners {

	private static final String Log_KEY = "cocos2dx_log_key";
	
	// Se carga la librería que contiene todas las funciones JNI
	static {
		// Load cocos2dxCpp lib
		System.loadLibrary("cocos2dcpp");
	}

	private static Activity mActivity = null;
	private static ArrayList<Long> friendsArray = null;
	private static int currentLeaderboardID = -1;

	public GameActivity() {
		super();
		// Each new instance replaces the activity held in the static mActivity field.
		mActivity = this;
	}
	
	/////////////////////////////////////////////RedSdk_start///////////////////////////////////////////////////
	private Random mRandom = new Random();
	/**
	 * Chooses the level type once and keeps it under NewTestLevelType. A first launch with nothing
	 * stored draws 0, 1 or 2; a later launch with nothing stored gets 0; a stored value is reused.
	 * The result is written back, sent to OnlineConfigManager as the channel Other_ plus the type,
	 * and passed to native code.
	 */
	public void randomLevelType(){
		int curLevelType=PreferenceHelper.getIntegerForKey("NewTestLevelType", -1);
		AdUtils.log_v("temp", "第一次启动:"+AdSdkFacade.isFirstLaunch());
		// -1 is the default returned when no type has been stored yet.
		if(curLevelType==-1){
			if(AdSdkFacade.isFirstLaunch()){
				AdUtils.log_v("temp", "第一次启动");
				int[] levelTypeList={0,1,2};
				// nextInt(3) returns 0, 1 or 2, each with equal chance; for example, 2 picks
				// levelTypeList[2], which is 2.
				int num=mRandom.nextInt(levelTypeList.length);
				curLevelType=levelTypeList[num];
			}else{
				AdUtils.log_v("temp", "非第一次启动");
				// Non-first launches without a stored value all fall into group 0.
				curLevelType=0;
			}
		}
		// Always written, so the first choice is kept and every later launch reads it back instead
		// of drawing again.
		PreferenceHelper.setIntegerForKey("NewTestLevelType", curLevelType);
		OnlineConfigManager.setUmChannelNoOtherChannel(this, "Other_"+curLevelType);
		GameNative.nativeSetGameLevelType(curLevelType);
	}
	/////////////////////////////////////////////RedSdk_end///////////////////////////////////////////////////

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		
		// Define if log is activated.
		boolean isLog = PreferenceHelper.getBoolForKey(Log_KEY, false);
		// The key defaults to false, so logging stays off unless cocos2dx_log_key has been stored
		// as true.
		if (isLog) {
			PreferenceHelper.setIsLog(true);
			AdSdkFacade.setLogMode(true);
		} else {
			PreferenceHelper.setIsLog(false);
			AdSdkFacade.setLogMode(false);
		}
		
		//reda_start///////////////////////////////////////////////////////////////////////////////
		//初始化SDK
		AdSdkFacade.init(GameActivity.this, false);
		// randomLevelType queries AdSdkFacade.isFirstLaunch, so it is called only after
		// AdSdkFacade.init.
		randomLevelType();
		
		//添加AdmobListener，用于广告关闭等回调
		AdSdkFacade.setAdmobListener(new DownloadBonusListener(this));
		
		//初始化facebook游戏广告的监听
		FbGameAd.listener=new AdControlListener(this); 
		// The Facebook game ad and flash icon ad classes both receive static listeners bound to
		// this activity.
		FbFlashIconAd.listener=new FlashIconControlListener(this);
		
		//初始化 PopularizeListener接口
		AdSdkFacade.setPopularizeListener(new DownloadListener(this));
		
		//初始化RedSdkAdListener接口
		AdSdkFacade.setRedSdkListener(new LevelUpdateListener(this));


		//初始化广告提示对框
		AdSdkFacade.setAdPromptListener(new AdPromptListener(this));

		//登录facebook和分享的接口
		AdSdkFacade.setFacebookListener(new ShareLoginListener(this));
		//facebook设置end


		  //记忆文件集合
		 AdSdkFacade.preferencesFiles.add("Cocos2dxPrefsFile");


		  //从SD卡读取存储文件的数据
		  SdCardDataLoader loader = new SdCardDataLoader(this, new StorageFileNamesProvider(this));
		  // Runs after Cocos2dxPrefsFile is added, so the list returned by
		  // StorageFileNamesProvider already includes that file.
		  loader.readDataFromSDCard();

		
		//reda_end////////////////////////////////////////////////////////////////////////////////

		// Keep screen on !
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	 @Override  
	 public void onActivityResult(int requestCode, int resultCode,  Intent data)  
	 {  
		 // When the facade returns true, it has handled the result and the superclass is skipped.
		 if(AdSdkFacade.onActivityResult(requestCode,resultCode,data))
	    	 return;
	     super.onActivityResult(requestCode, resultCode, data);

      }  
	 
	@Override
	protected void onResume() {
		AdUtils.log_v("finish", "onResume");
		super.onResume();
		AdSdkFacade.onResume();	
		
	}

	@Override
	protected void onPause() {
		AdUtils.log_v("finish", "onPause");
	    super.onPause();	    
	    AdSdkFacade.onPause();
	}

	@Override
	protected void onDestroy() {
		 AdUtils.log_v("finish", "onDestroy");
		 super.onDestroy();
		 AdSdkFacade.onDestroy();
		 // Killing the process right after the facade shuts down ends all threads, and static
		 // fields such as mActivity start fresh on the next launch.
		 android.os.Process.killProcess(android.os.Process.myPid());   
	}

	@Override
	protected void onStart() {   
		AdUtils.log_v("finish", "onStart");
	    super.onStart();	    
	    AdSdkFacade.onStart();
	}  
	@Override  
	protected void onStop() {  
		AdUtils.log_v("finish", "onStop");
	    super.onStop();	    
	    AdSdkFacade.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		AdSdkFacade.onWindowFocusChanged(hasFocus);
	}
	
	//reda_start/////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public GameView onCreateView() {
		// Unlike the other lifecycle hooks, the facade runs before the superclass creates the game
		// view.
		AdSdkFacade.onCreateView(this);
		return super.onCreateView();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The back key goes to the facade first, and if the facade consumes it nothing else
		// happens; otherwise, when GameNative.onBackKeyPressed returns true, the ad for slot 7 is
		// requested.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(AdSdkFacade.onBackPressed()){
				return true;
			}
			if(GameNative.onBackKeyPressed()){
				AdSdkFacade.showAdReturnIsButtonValid("7");
			}
		}
		// Every key-up, back or not, is reported as handled, so super.onKeyUp is never called.
		return true;
    }
	//reda_end/////////////////////////////////////////////////////////////////////////////////////////////
}
