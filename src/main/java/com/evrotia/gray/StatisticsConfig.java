/*
 * Shared static switches and preference names. isStatistics, which starts off, gates both
 * LevelStatistics event paths, and setLogMode writes isLog.
 */
package com.evrotia.gray;

public class StatisticsConfig {
	
	public static int targetLaunchNum_recommend = 0;
	public static int targetLaunchNum_evaluate = 0;
	public static int targetLaunchNum_ad = 0;
	
	public static String settingName = "Cocos2dxPrefsFiles";//公用配置文件路径名称
	public static String key_launchNum = "launchNum";
	public static String key_isEvaluate = "isEvaluate";
	
	public static int viewCloseButton = 0;
	public static int mShowDay = 0;

    public static boolean isLog = true;//是否打印log
    public static boolean isStatistics = false;//是否统计

	
}
