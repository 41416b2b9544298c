/*
 * Records per-level play events and ad counters, and hands them to sender runnables that run on
 * new threads. init or initTestMode must run first: it stores the activity, which is also shared
 * with AppUtil2, and on the very first launch saves the launch time and version code that later
 * payloads read. Counters live in static fields where -1 means "not loaded yet"; they are filled
 * from AppUtil2's key-value store when first read, and every add method writes the new total
 * straight back. levelInfoEvent builds three JSONArrays whose positions make up the payload
 * layout, while onEvent is a string-typed path that sends through LevelStateSender. Neither path
 * sends anything unless StatisticsConfig.isStatistics is true.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

import org.json.JSONArray;

public class LevelStatistics {
	
	/**
	 * Null until initData runs. It is read for the app version code and the screen resolution, so
	 * events sent before init pass null to AppUtil2.
	 */
	static Activity mActivity = null;
	/**
	 * Used only by the string path (onEvent); they take part in its first-state keys and its
	 * run-time check.
	 */
	public static String levelState_start = "start"; //关卡开始
	public static String levelState_fail = "fail";//关卡失败
	public static String levelState_finish = "finish";//关卡完成
	public static String levelState_quit = "quit";//强制退出

    /**
     * These numbers are sent as-is in the level payload and become part of the persisted
     * first-state keys, so changing them changes both the reported values and which states count
     * as first. Note that finish is 2 and fail is 3.
     */
    public static int newLevelState_start = 1;
    public static int newLevelState_fail = 3;
    public static int newLevelState_finish = 2;
    public static int newLevelState_quit = 4;

	/**
	 * 0 means not loaded; getFirstVersionCode reads the store again for as long as it stays 0.
	 */
	public static int mFirstVersionCode = 0;//安装首个版本的版本号
	
	
	
	/**
	 * -1 means no level is running under the int path. A start sets it; fail, finish and quit read
	 * it and then put it back to -1.
	 */
	private static long mLevelStartTimeSec = -1;//关卡开始时间

    /**
     * Start time for the string path; 0 means no start has been seen. It is only assigned on a
     * start and is not cleared by fail or finish, so a later fail or finish with no new start is
     * measured from the last start.
     */
    private static long levelStartTimeSec = 0;


	/**
	 * -1 until first read from the store; after that any nonzero value means device info was
	 * already sent.
	 */
	private static int mIsSendDeviceInfoFinished = -1;//是否发送过设备信息数据 -1初始状态
	private static long mFirstRunTimeSec = -1;//首次运行时间
	
	/**
	 * Game code fills these slots through the set*ForIndex methods. levelInfoEvent appends all 10
	 * level values and all 8 player values in index order. They are kept in memory only and are
	 * not cleared after a send.
	 */
	public static int[] mLevelGameSpareList = new int[10];
	public static int[] mPlayerGameSpareList = new int[8];
	/**
	 * Like the other -1 counters, this loads the stored total on first use so that increments
	 * build on it.
	 */
	public static int mAdShowNum = -1;//广告显示次数
	public static int mBannerAdClickNum = -1;//banner广告点击次数
	public static int mInterstitialAdValidClickNum = -1;//弹出广告有效点击次数;
	/**
	 * One slot per ad type constant (0 to 3). Each slot loads on its own, under the key with the
	 * type number appended.
	 */
	public static int[] mAdValidClickNum = {-1,-1,-1,-1};//各广告平台有效点击次数
	/**
	 * These constants are array indexes. The range checks in the for-type methods accept only
	 * values from the first to the last constant, so a new type needs a larger array and a new
	 * upper bound.
	 */
	public static int AdType_Admob = 0;
	public static int AdType_Facebook = 1;
	public static int AdType_Chartboost = 2;
	public static int AdType_Popularize = 3;
	public static int mInterstitialAdClickNum = -1;//弹出广告总点击次数
	public static int[] mAdClickNumTypeArray = {-1,-1,-1,-1};
	
	private static int mCurMaxLevel = -1;//当前最高关
	
	private static int mCurLevel = -1;//当前关
	
	/**
	 * Runs the same steps as init. One of them must be called before any event, so that mActivity
	 * and the first-launch data exist.
	 */
	public static void initTestMode(Activity activity){
		setTestMode(true);
		initData(activity);
	}

	public static void init(Activity activity){
		setTestMode(false);
		initData(activity);
	}

    /**
     * 设置log开关
     */
    public static void setLogMode(boolean enable){
        StatisticsConfig.isLog = enable;
    }

    /**
     * 设置为测试url
     */
    public static void setTestUrlMode(){
        // Affects getUrlFromParameter and setUrlHtml. The lua error URL ignores this flag.
        UrlHelper.setIsTestUrl(true);
    }
	
	private static void setTestMode(boolean test){
	}
	
	
	/**
	 * The activity is stored before the first-launch check because putFirstVersionCode needs it to
	 * read the version code.
	 */
	private static void initData(Activity activity){
		mActivity = activity;
		AppUtil2.activity = mActivity;
		
		// isFirstLaunchApp marks the app as launched while it answers, so it is true only on the
		// first init ever. Later inits leave the stored launch time and first version unchanged.
		boolean isFirstLaunchApp = isFirstLaunchApp();
		if(isFirstLaunchApp){
			setFirstAppLaunchTimeSec();//记录首次安装启动app时间，以秒为单位
			putFirstVersionCode();
		}
	}
	
	/**
	 * lua 脚本错误情况上报
	 */
	public static void luaErrorEvent(String pageName,String lineNum,String errorMsg, String traceback){
		// Each error report starts its own thread; nothing queues or limits them.
		new Thread(new LuaErrorReporter(pageName,lineNum, errorMsg, traceback)).start();
	}
	
	/**
	 * Updates the persisted per-level counters, then packs level data, player totals and device
	 * info (the last only once) and sends them on a new thread. If any exception is thrown inside
	 * the try, the event is dropped silently, even when counters were already changed.
	 */
	public static void levelInfoEvent(String uuid,int levelType,int level,int levelState,int moves,int score, int star, int curLevelSkill,int skillLv){
        if (!StatisticsConfig.isStatistics) return;
        try {
            // A quit with no running start, such as a quit right after a fail or finish was
            // reported, is dropped before any counter changes.
            if (!isLevelStartFinished() && levelState == newLevelState_quit) return;
            setCurMaxLevel(level);
            setCurLevel(level);

            if (levelState == newLevelState_fail) {
                addLevelFailNum(level);
            }

            if (levelState == newLevelState_quit) {
                addLevelQuitNum(level);
            }

            // The previous level's fail and quit counts go out only as 0/1 flags. For example, two
            // fails on level 4 give isLastLevelFail 1 when level 5 is reported. For level 1 this
            // reads the keys for level 0.
            int isLastLevelFail = getLevelFailNum(level - 1);
            if (isLastLevelFail > 0) {
                isLastLevelFail = 1;
            }
            int isLastLevelQuit = getLevelQuitNum(level - 1);
            if (isLastLevelQuit > 0) {
                isLastLevelQuit = 1;
            }

            // Clicks counted on the previous level are sent in every event, but the "first" flag
            // goes out only once per level, and the count is then set to 0. Example: 3 clicks on
            // level 4, then level 5 starts: this sends 3 and 1; the next level-5 event sends 0 and
            // 0 unless more level-4 clicks arrive.
            int isFirstLevelAdClick = 0;
            int lastLevelAdClick = getLevelAdClick(level - 1);
            if (lastLevelAdClick > 0 && !getIsLevelAdClickSend(level - 1)) {
                isFirstLevelAdClick = 1;
                setLevelAdClickSendFinished(level - 1);
            }
            setLevelAdClick(level - 1, 0);


            // The key is built from the three ints as decimal strings. For example, type 1, level
            // 5, start gives "151", and only the first time that key is seen reports 1.
            boolean isFirstLevelStateForNum = isFirstLevelState("" + levelType, "" + level, "" + levelState);
            int isFirstLevelState = 0;
            if (isFirstLevelStateForNum) {
                isFirstLevelState = 1;
            }

            AppUtil2.log_v("temp", "levelState:" + levelState);
            AppUtil2.log_v("temp", "isFirstLevelState:" + isFirstLevelState);
            AppUtil2.log_v("temp", "lastLevelQuitNum:" + isLastLevelQuit);
            // This resets mLevelStartTimeSec on fail, finish or quit, so it must run after the
            // check above. A start returns 0, and so does a fail, finish or quit with no start.
            long levelRunTime = getLevelRunTimeSec(levelState);
            long appDayFromRun = getIntervalAppLaunchTimeSec();
            int currentAppVersion = AppUtil2.getVersionCode(mActivity);
            //关卡信息
            JSONArray levelData = new JSONArray();
            levelData.put(level);
            levelData.put(currentAppVersion);
            levelData.put(levelType);
            levelData.put(levelState);
            levelData.put(isFirstLevelState);
            levelData.put(levelRunTime);
            levelData.put(appDayFromRun);
            levelData.put(moves);
            levelData.put(score);
            levelData.put(star);
            levelData.put(curLevelSkill);
            levelData.put(skillLv);

            levelData.put(isLastLevelFail);
            levelData.put(lastLevelAdClick);
            levelData.put(isFirstLevelAdClick);
            levelData.put(0);
            levelData.put(isLastLevelQuit);
            levelData.put(0);
            levelData.put(0);
            levelData.put(0);

            int[] levelGameSpareList = getLevelGameSpareList();
            for (int i = 0; i < levelGameSpareList.length; i++) {
                levelData.put(levelGameSpareList[i]);
            }
            int maxLevel = getCurMaxLevel();
            int totalAdClickNum = getInterstitialAdClickNum();
            int adAdmobClick = getInterstitialAdClickNumForType(AdType_Admob);
            int adFBClick = getInterstitialAdClickNumForType(AdType_Facebook);
            int adShowNum = getAdShowNum();
            int adBannerClickNum = getBannerAdClickNum();
            int adValidClickNum = getInterstitialAdValidClickNum();
            int adValidAdmobClick = getInterstitialAdValidClickNumForType(AdType_Admob);
            int adValidFBClick = getInterstitialAdValidClickNumForType(AdType_Facebook);
            int curFirstVersionCode = getFirstVersionCode();
            AppUtil2.log_v("dev_statistics", "firstVersionCode:" + curFirstVersionCode);

            // Layout: 0 uuid, 1 max level, 2 ad shows, 3 interstitial clicks, 4 skill level, 5
            // version, 6 seconds since first launch, 7 zero, 8 banner clicks, 9 valid clicks,
            // 10–11 valid clicks for types 0 and 1, 12 clicks for type 0, 13–20 player spares, 21
            // first version, 22 clicks for type 1, 23 zero.
            JSONArray playerDayFrequency = new JSONArray();
            playerDayFrequency.put(uuid);
            playerDayFrequency.put(maxLevel);
            playerDayFrequency.put(adShowNum);
            playerDayFrequency.put(totalAdClickNum);
            playerDayFrequency.put(skillLv);
            playerDayFrequency.put(AppUtil2.getVersionCode(mActivity));
            playerDayFrequency.put(appDayFromRun);
            playerDayFrequency.put(0);
            playerDayFrequency.put(adBannerClickNum);
            playerDayFrequency.put(adValidClickNum);
            playerDayFrequency.put(adValidAdmobClick);
            playerDayFrequency.put(adValidFBClick);
            playerDayFrequency.put(adAdmobClick);
            int[] pyGameSpareList = getPlayerGameSpareList();
            for (int i = 0; i < pyGameSpareList.length; i++) {
                playerDayFrequency.put(pyGameSpareList[i]);
            }
            playerDayFrequency.put(curFirstVersionCode);
            playerDayFrequency.put(adFBClick);
            playerDayFrequency.put(0);
            // Once device info has been sent, this array stays empty, and the sender still
            // receives it.
            JSONArray deviceInfo = new JSONArray();
            //一些设备信息 只发送一次
            boolean isSendFinished = isSendDeviceInfoFinished();
            if (!isSendFinished) {
                AesEncryptor2 aesEncryptor = new AesEncryptor2();
                String deviceVersion = Build.VERSION.RELEASE;
                AppUtil2.log_v("dev_statistics", "deviceVersion:" + deviceVersion);
                deviceVersion = aesEncryptor.encrypt(deviceVersion.getBytes("UTF8"));

                String deviceScreen = AppUtil2.getDisplayScreenResolution(mActivity);
                AppUtil2.log_v("dev_statistics", "deviceScreen:" + deviceScreen);
                deviceScreen = aesEncryptor.encrypt(deviceScreen.getBytes("UTF8"));
                String deviceName = Build.MODEL;
                AppUtil2.log_v("dev_statistics", "deviceName:" + deviceName);
                deviceName = aesEncryptor.encrypt(deviceName.getBytes("UTF8"));
                String language = getLanguage();
                AppUtil2.log_v("dev_statistics", "language:" + language);
                language = aesEncryptor.encrypt(language.getBytes("UTF8"));
                String country = Locale.getDefault().getCountry();
                AppUtil2.log_v("dev_statistics", "country:" + country);
                country = aesEncryptor.encrypt(country.getBytes("UTF8"));

                deviceInfo.put(deviceVersion);
                deviceInfo.put(deviceName);
                deviceInfo.put(deviceScreen);
                deviceInfo.put(language);
                deviceInfo.put(country);

                setSendDeviceInfoFinished();
            }

            // Every call starts a new thread; sends are neither ordered nor limited.
            new Thread(new LevelInfoSender(levelData, playerDayFrequency, deviceInfo)).start();
        }catch (Exception e){

        }

	}

    /**
     * Level tracking needs level to parse as an int; if it does not, that step is skipped but the
     * event is still sent. The first-state key here joins the raw strings (type "1", level "5",
     * "start" gives "15start"), so it never matches a key from the int path.
     */
    public static void onEvent(String uuid,String levelType,String level, String levelState, int moves, int score){
        if (!StatisticsConfig.isStatistics) return;
        try {
            int lv = Integer.parseInt(level);
            setCurMaxLevel(lv);
            setCurLevel(lv);
        }catch (Exception e){

        }
        boolean isFirst = isFirstLevelState(levelType, level, levelState);
        long runTimeSec = getLevelRunTimeSec(levelState);
        long appDayFromRun = getIntervalAppLaunchTimeSec();
        request_sendLevelState(uuid,levelType,level,levelState,isFirst,appDayFromRun,runTimeSec,moves,score);
    }

    //发送统计数据
    private static void request_sendLevelState(String uuid,String levelType,String level, String levelState, boolean isFirst, long appDayFromRun,long runTimeSec,int moves, int score) {
        // The language is read on the caller's thread, before the sender thread is started.
        String language = getLanguage();
        new Thread(new LevelStateSender
                (language,uuid,isFirst,appDayFromRun,levelType,level,levelState,runTimeSec,score, moves)).start();
    }

    private static boolean isLevelStartFinished(){
        return mLevelStartTimeSec != -1;
    }
	
	//保存第一个版本号
	public static void putFirstVersionCode(){
		int version = AppUtil2.getVersionCode(mActivity);
		mFirstVersionCode = version;
		AppUtil2.putIntForKey("StatisticsFirstVersionCode", version);
	}
	
	//读取第一个版本号
	public static int getFirstVersionCode(){
		if(mFirstVersionCode == 0){
			mFirstVersionCode = AppUtil2.getIntForKey("StatisticsFirstVersionCode");
		}
		
		return mFirstVersionCode;
	}
	
	//获取关所运行时间,秒为单位
	private static long getLevelRunTimeSec(int levelState){
		long runtime = 0;
		
		if(levelState == newLevelState_start){//无须返回runtimesec
			mLevelStartTimeSec = AppUtil2.getCurTimeSec();
		}else if(levelState == newLevelState_fail){

			final long curtime = AppUtil2.getCurTimeSec();
			runtime = isLevelStartFinished() ? curtime - mLevelStartTimeSec : 0;
			
			mLevelStartTimeSec = -1;
		}else if(levelState == newLevelState_finish){
			final long curtime = AppUtil2.getCurTimeSec();
			runtime = isLevelStartFinished() ? curtime - mLevelStartTimeSec : 0;
			
			mLevelStartTimeSec = -1;
		}else if(levelState == newLevelState_quit){
			final long curtime = AppUtil2.getCurTimeSec();
			runtime = isLevelStartFinished() ? curtime - mLevelStartTimeSec : 0;
			
			mLevelStartTimeSec = -1;
		}else{
			Log.e("Statistics_sendLevelState", "levelState不是有效字段");
		}
		
		return runtime;
	}

    //获取关所运行时间,秒为单位
    private static long getLevelRunTimeSec(String levelState){
        long runtime = 0;

        if(levelState.equals(LevelStatistics.levelState_start)){//无须返回runtimesec
            levelStartTimeSec = AppUtil2.getCurTimeSec();
        }else if(levelState.equals(LevelStatistics.levelState_fail)){

            final long curtime = AppUtil2.getCurTimeSec();
            runtime = levelStartTimeSec == 0 ? 0 : curtime - levelStartTimeSec;
        }else if(levelState.equals(LevelStatistics.levelState_finish)){
            final long curtime = AppUtil2.getCurTimeSec();
            runtime = levelStartTimeSec == 0 ? 0 : curtime - levelStartTimeSec;
        }else{
            Log.e("Statistics_sendLevelState", "levelState不是有效字段");
        }

        return runtime;
    }
	
	//通过关卡名称与通关状态来判断是否初次
	private static boolean isFirstLevelState(String levelType, String levelName, String levelState){
		boolean isFirst = false;
		String levelNameKey = levelType+levelName+levelState;
		int val = AppUtil2.getIntForKey(levelNameKey);
		if(val == 0){//第一次取值为0 则状态为第一次
			AppUtil2.putIntForKey(levelNameKey, 1);
			isFirst = true;
		}else{
			isFirst = false;
		}
		return isFirst;
	}
	
	private static boolean isFirstLaunchApp(){
		boolean isFirst = false;
		String firstKey = "isFirstLaunchApp";
		int val = AppUtil2.getIntForKey(firstKey);
		if(val == 0){
			AppUtil2.putIntForKey(firstKey, 1);
			isFirst = true;
		}else{
			isFirst = false;
		}
		
		return isFirst;
	}
	
	/**
	 * Caches the stored flag after the first read, so the store is read at most once per process.
	 */
	private static boolean isSendDeviceInfoFinished(){
		if(mIsSendDeviceInfoFinished == -1){
			mIsSendDeviceInfoFinished = AppUtil2.getIntForKey("isSendDeviceInfoFinished");
		}
		
		return mIsSendDeviceInfoFinished != 0;
	}
	
	private static void setSendDeviceInfoFinished(){
		mIsSendDeviceInfoFinished = 1;
		AppUtil2.putIntForKey("isSendDeviceInfoFinished", mIsSendDeviceInfoFinished);
	}
	
	//递增关卡失败次数
	private static void addLevelFailNum(int level){
		// Keys start with the level number, so level 4 uses "4levelFailNum".
		int levelFailNum = AppUtil2.getIntForKey(level+"levelFailNum");
		levelFailNum++;
		AppUtil2.putIntForKey(level+"levelFailNum", levelFailNum);
	}
	
	//获取当前关卡失败次数
	private static int getLevelFailNum(int level){
		int levelFailNum = AppUtil2.getIntForKey(level+"levelFailNum");
		return levelFailNum;
	}
	
	//递增关卡退出次数
	private static void addLevelQuitNum(int level){
		int levelQuitNum = AppUtil2.getIntForKey(level+"levelQuitNum");
		levelQuitNum++;
		AppUtil2.putIntForKey(level+"levelQuitNum", levelQuitNum);
	}
	
	//获取当前关卡退出次数
	private static int getLevelQuitNum(int level){
		int levelQuitNum = AppUtil2.getIntForKey(level+"levelQuitNum");
		return levelQuitNum;
	}
	
	//设置首次启动app时间
	private static void setFirstAppLaunchTimeSec(){
		final long longtime = AppUtil2.getCurTimeSec();
		AppUtil2.putLongForKey("firstRunTimeSec", longtime);
		mFirstRunTimeSec = longtime;
	}
	
	//获取app首次安装启动时间(以秒为单位)
	private static long getFirstAppLaunchTimeSec(){
		if(mFirstRunTimeSec == -1){
			mFirstRunTimeSec = AppUtil2.getLongForKey("firstRunTimeSec");
		}
		
		return mFirstRunTimeSec;
	}
	
	//返回app当前时间距首次启动时所过的时间差(以秒为单位)
	private static long getIntervalAppLaunchTimeSec(){
		final long longtime = AppUtil2.getCurTimeSec();
		final long firsttime = getFirstAppLaunchTimeSec();
		
		return longtime - firsttime;
	}
	
	//获取当前app使用语言
	public static String getLanguage(){
		String language = Locale.getDefault().getLanguage();
		return language;
	}

	
	//获取关卡临时变量数组
	public static int[] getLevelGameSpareList(){
		// Returns the live array, so any changes a caller makes appear in the next payload.
		return mLevelGameSpareList;
	}
	
	//设置关卡临时变量数组中指定下标的值，下标越界时忽略
	public static void setLevelGameSpareForIndex(int index, int value){
		if(index >= 0 && index < mLevelGameSpareList.length){
			mLevelGameSpareList[index] = value;
		}
	}
	
	//获取游戏临时变量数组
	public static int[] getPlayerGameSpareList(){
		return mPlayerGameSpareList;
	}	
	
	//设置游戏临时变量数组中指定下标的值，下标越界时忽略
	public static void setPlayerGameSpareForIndex(int index, int value){
		if(index >= 0 && index < mPlayerGameSpareList.length){
			mPlayerGameSpareList[index] = value;
		}
	}
	
	//递增广告显示次数
	public static void addAdShowNum(){
		// Loading before incrementing makes the first increment in a process build on the stored
		// total: for example, a stored 7 becomes 8, where starting from -1 would give 0.
		mAdShowNum = getAdShowNum();
		mAdShowNum++;
		AppUtil2.putIntForKey("TotalAdShowNum", mAdShowNum);
	}
	
	//获取广告显示次数
	public static int getAdShowNum(){
		if(mAdShowNum == -1){
			mAdShowNum = AppUtil2.getIntForKey("TotalAdShowNum");
		}
		return mAdShowNum;
	}	
	
	//递增banner广告点击次数
	public static void addBannerAdClickNum(){
		mBannerAdClickNum = getBannerAdClickNum();
		mBannerAdClickNum++;
		AppUtil2.putIntForKey("TotalBannerAdClickNum", mBannerAdClickNum);
	}
	
	//获取banner广告点击次数
	public static int getBannerAdClickNum(){
		if(mBannerAdClickNum == -1){
			mBannerAdClickNum = AppUtil2.getIntForKey("TotalBannerAdClickNum");
		}
		return mBannerAdClickNum;
	}	
	
	//递增弹出广告有效点击次数
	public static void addInterstitialAdValidClickNum(){
		mInterstitialAdValidClickNum = getInterstitialAdValidClickNum();
		mInterstitialAdValidClickNum++;
		AppUtil2.putIntForKey("TotalInterstitialAdValidClickNum", mInterstitialAdValidClickNum);
	}
	
	//获取弹出广告有效点击次数
	public static int getInterstitialAdValidClickNum(){
		if(mInterstitialAdValidClickNum == -1){
			mInterstitialAdValidClickNum = AppUtil2.getIntForKey("TotalInterstitialAdValidClickNum");
		}
		return mInterstitialAdValidClickNum;
	}
	
	//递增指定类型的弹出广告有效点击次数
	public static void addInterstitialAdValidClickNumForType(int type){
		// A type out of range is ignored here, and the getter returns 0 for it.
		if(type < AdType_Admob || type > AdType_Popularize) return;
		
		mAdValidClickNum[type] = getInterstitialAdValidClickNumForType(type);
		mAdValidClickNum[type]++;
		AppUtil2.putIntForKey("TotalInterstitialAdValidClickNum"+type, mAdValidClickNum[type]);
	}
	
	public static int getInterstitialAdValidClickNumForType(int type){
		if(type < AdType_Admob || type > AdType_Popularize){
			return 0;
		}
		if(mAdValidClickNum[type] == -1){
			mAdValidClickNum[type] = AppUtil2.getIntForKey("TotalInterstitialAdValidClickNum"+type);
		}
		return mAdValidClickNum[type];
	}
	
	//递增弹出广告点击次数
	public static void addInterstitialAdClickNum(){
		mInterstitialAdClickNum = getInterstitialAdClickNum();
		mInterstitialAdClickNum++;
		AppUtil2.putIntForKey("TotalInterstitialAdClickNum", mInterstitialAdClickNum);
	}
	
	//获取弹出广告点击次数
	public static int getInterstitialAdClickNum(){
		if(mInterstitialAdClickNum == -1){
			mInterstitialAdClickNum = AppUtil2.getIntForKey("TotalInterstitialAdClickNum");
		}
		return mInterstitialAdClickNum;
	}
	
	//递增指定类型的广告点击数
	public static void addInterstitialAdClickNumForType(int type){
		if(type < AdType_Admob || type > AdType_Popularize) return;
		
		mAdClickNumTypeArray[type] = getInterstitialAdClickNumForType(type);
		mAdClickNumTypeArray[type]++;
		AppUtil2.putIntForKey("TotalInterstitialAdClickNum"+type, mAdClickNumTypeArray[type]);
	}
	
	//获取指定类型的广告点击数
	public static int getInterstitialAdClickNumForType(int type){
		if(type < AdType_Admob || type > AdType_Popularize){
			return 0;
		}
		
		if(mAdClickNumTypeArray[type] == -1){
			mAdClickNumTypeArray[type] = AppUtil2.getIntForKey("TotalInterstitialAdClickNum"+type);
		}
		
		return mAdClickNumTypeArray[type];
	}
	
	//递增指定关数的广告点击数
	public static void addLevelAdClick(int level){
		int levelAdClick = getLevelAdClick(level);
		levelAdClick++;
		setLevelAdClick(level,levelAdClick);
	}
	
	public static void setLevelAdClick(int level,int value){
		AppUtil2.putIntForKey(level+"LevelAdClick", value);
	}
	
	public static int getLevelAdClick(int level){
		return AppUtil2.getIntForKey(level+"LevelAdClick");
	}
	
	//设置是否发送过本关点击广告
	public static void setLevelAdClickSendFinished(int level){
		AppUtil2.putIntForKey(level+"IsLevelAdClickSend", 1);
	}
	
	//获取是否发送过本关点击数据
	public static boolean getIsLevelAdClickSend(int level){
		int val = AppUtil2.getIntForKey(level+"IsLevelAdClickSend");
		return val == 1;
	}

	/**
	 * Only ever raises the value. Example: with a stored max of 12, a call with 9 changes nothing
	 * and a call with 15 stores 15.
	 */
	public static void setCurMaxLevel(int maxLevel){
		if(maxLevel > getCurMaxLevel()){
			mCurMaxLevel = maxLevel;
			AppUtil2.putIntForKey("CurMaxLevel", mCurMaxLevel);
		}
	}
	
	//获取当前最高关
	public static int getCurMaxLevel(){
		if(mCurMaxLevel == -1){
			mCurMaxLevel = AppUtil2.getIntForKey("CurMaxLevel");
		}
		
		return mCurMaxLevel;
	}

	/**
	 * Overwrites the value every time, even when the new level is lower.
	 */
	public static void setCurLevel(int curLevel){
		mCurLevel = curLevel;
		AppUtil2.putIntForKey("CurLevel", mCurLevel);
	}
	
	//获取当前所玩关卡数
	public static int getCurLevel(){
		if(mCurLevel == -1){
			mCurLevel = AppUtil2.getIntForKey("CurLevel");
		}
		
		return mCurLevel;
	}


}
