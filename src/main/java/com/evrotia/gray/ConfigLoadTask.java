package com.evrotia.gray;

import com.chartboost.sdk2.ADelicious;

/**
 * Loads online config values into AdStateManager, then reads local ad data, starts ads and sends
 * level data to the server. Each config block has its own try, so one bad value doesn't stop the
 * others.
 */
class ConfigLoadTask implements Runnable{

	public ConfigLoadTask() {
	}
	
	@Override
	public void run() {
		//首次启动时初始化广告数据
		try {
			if (AdStateManager.mIsFirstLaunch) {
				AdStateManager.initAdData();
			}
		} catch (Exception e) {
		}
		//服务器控制统计关卡的用户比例,状态未初始化(-1)时根据友盟配置随机决定
		try {
			int levelUserState = AdStateManager.getIsLevelStatisticsUserState();
			// -1 means not decided yet. A failed parse leaves it at -1, so the draw is retried on
			// the next run.
			if(levelUserState == -1){
				String levelStatisticsRate = AdSdkFacade.um_getConfigParams(AdStateManager.cmd_LevelStatisticsRate);
				int levelRate = Integer.parseInt(levelStatisticsRate);
				// The value is 0..999, so the rate is in thousandths: 250 puts about 25% of users
				// in state 1. A rate of 1000 or more always gives 1, and 0 or less always gives 0.
				int random = AdStateManager.mRandom.nextInt(1000);
				Logger.log_v("Statistics", "random:"+random+",levelStatisticsRate:"+levelRate);
				if(random < levelRate){
					AdStateManager.setIsLevelStatisticsUserState(1);
				}else{
					AdStateManager.setIsLevelStatisticsUserState(0);
				}
			}
		} catch (Exception e) {
		}
		
		//点击广告后不显示广告的时间
		try {
			int adClickNoAdTime = Integer.parseInt(AdSdkFacade.um_getConfigParams(AdStateManager.cmd_adClickNoAdSec));
			AdStateManager.setAdClickNoAdTime(adClickNoAdTime);
		} catch (Exception e) {
		}
		
		//获取友盟天数配置
		try {
			String umengDay = AdSdkFacade.um_getConfigParams(AdStateManager.cmd_umengDay);
			Logger.log_v("umeng",  "umengDay:"+umengDay);
			AdStateManager.mUmengDay = Integer.parseInt(umengDay);
		} catch (Exception e) {
		}
		Logger.log_v("umeng",  "mUmengDay:"+AdStateManager.mUmengDay);
		
		//是否显示广告提示次数
		try {
			String isShowAdPromptNum = AdSdkFacade.um_getConfigParams(AdStateManager.cmd_isShowAdPromptNum);
			// This only ever sets the flag to true. Any other value leaves the earlier setting.
			if(isShowAdPromptNum.equals("true")){
				AdStateManager.mIsShowAdPromptNum = true;
			}
			Logger.log_v("umeng",  "isShowAdPromptNum:"+isShowAdPromptNum);
		} catch (Exception e) {
		}
		
		//强推升级
		try {
			String qiangtuiSwitch = AdSdkFacade.um_getConfigParams(AdStateManager.cmd_qiangtuiSwitch);
	    	String armPackage = AdSdkFacade.um_getConfigParams(AdStateManager.cmd_armPackage);
	    	String dataTransform = AdSdkFacade.um_getConfigParams(AdStateManager.cmd_dataTransform);
			AdStateManager.checkQiangTuiUpgrade(qiangtuiSwitch, armPackage, dataTransform);
		} catch (Exception e) {
		}
		
		//初始化数据
		try {
			String infoStr = AdSdkFacade.um_getConfigParams("statcfg");
			// The result needs at least two elements. Otherwise the exception skips the UI task
			// and the fbr setup below.
			int[] num = ADelicious.retInStr(infoStr);
			ADelicious.nativeIsDelicious3(num[0], num[1]);
			AdSdkFacade.mActivity.runOnUiThread(new ActivityConfigTask(this));
		
			//====================================初始化facebookRedirect数据===============================
			String fbr_noAdHours = AdSdkFacade.um_getConfigParams("fbr_noAdHours");
			// An empty value leaves the fbr fields unchanged. -1 is parsed and logged but is
			// neither stored nor checked.
			if(!fbr_noAdHours.equals("")){
				AdStateManager.fbr_noAdHours = Integer.parseInt(fbr_noAdHours);
				String fbr_userGrade = AdSdkFacade.um_getConfigParams("fbr_userGrade");
				AdStateManager.fbr_userGrade = fbr_userGrade.split(",");
				Logger.log_v("fbr", "fbr_noAdHours:"+AdStateManager.fbr_noAdHours+",fbr_userGrade:"+AdStateManager.fbr_userGrade.toString());
				if(AdStateManager.fbr_noAdHours != -1){
					AdStateManager.putIntForKey("fbr_noAdHours", AdStateManager.fbr_noAdHours);
					AdStateManager.checkUserTaskFb();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//从服务器获取更新到本地的fbPushCfg配置
		String keyStr = "fbPushCfg";
		// From here on nothing is wrapped in a try. An exception ends run() before PostInitTask is
		// started.
		String fbPushCfg = AdSdkFacade.um_getConfigParams(keyStr);
		Logger.log_v("Tao", "fbCfg:"+fbPushCfg);
		AdStateManager.putStringForKey(keyStr, fbPushCfg);
		//发送给服务器
		AdStateManager.sendServerUpdateAdId();
		
		//读取本地广告数据
		AdStateManager.readAdData();
		
		//初始化广告
		AdManager.initAd();
		
		//发送关卡数据给服务器
		AdStateManager.sendServerUpdateLevelData();
		
		new Thread(new PostInitTask(this)).start();
	}
}
