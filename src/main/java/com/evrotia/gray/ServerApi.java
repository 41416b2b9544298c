/*
 * Records on which days after the first launch the app is opened, and reports this to a stats
 * gateway along with version numbers, channel and device details that are encrypted and sent until
 * a finished flag is set. Each value is cached in a static field and persisted through AppUtil
 * key-value calls. Getters load a value lazily while the cache still holds its sentinel (0, -1 or
 * an empty string). init must run first to store the first version code, the first login day and a
 * random id. onResume and onNetworkReceiver send only when the stored send day is before today;
 * onResume first starts a time-sync task if no server date is stored.
 */
package com.evrotia.gray;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerApi{
	
	/**
	 * Set by init, or by onNetworkReceiver when it is still null, because the receiver may run
	 * before init.
	 */
	public static Context mActivity=null;
	
	private static String mRandomUUID="";
	public static long mServerLoginDate=0;
	public static long mClientLoginDay=0;
	private static int mReturnIntervalLoginDay=-1;
	/**
	 * Ten 32-bit units form a 320-day bitmap: bit b of unit u marks interval day u*32+b+1 after
	 * the first login day.
	 */
	public static int[] mReturnArray=new int[10];
	public static int mFirstVersionCode=0;
	public static String mChannel="";
	/**
	 * -1 means not yet read from storage; after loading, 0 means the device details have not been
	 * marked as sent.
	 */
	private static int mIsSendDeviceInfoFinished=-1;
	/**
	 * Day number (whole days since the epoch) of the last send; 0 means unloaded or never sent.
	 */
	private static long mSendDay=0;
	
	//在程序的开始调用
	public static void init(Activity activity){
		mActivity=activity;
		AppUtil.activity=activity;
		
		// Each first-run value is written only when storage returns 0 or an empty string, so later
		// launches keep the original version, day and id.
		if(getFirstVersionCode()==0){
			putFirstVersionCode();
		}
		if(getClientLoginDay()==0){
			putClientLoginDay();
		}
		if(getRandomUUID().equals("")){
			String uuid= AppUtil.createRandomUUID();
			setRandomUUID(uuid);
		}
	}
	
	//打开或关闭log
	public static void setLogMode(boolean isLog){
		AppUtil.mIsLog=isLog;
	}
	
	public static void onNetworkReceiver(Context context){
		if(mActivity==null){
			mActivity=context;
			AppUtil.activity=context;
		}
		
		// Passes false, so the bitmap is reloaded for the current interval rather than updated
		// with today's bit.
		if(isIntervalSendDayFinished()){
			sendRequest(false);
		}
	}
	
	public static void onResume(){
		if(isIntervalSendDayFinished()){
			// sendRequest returns early without a server date, so the sync task is started instead
			// of a send.
			if(getServerLoginDate()==0){
				saveTimeForServer();
			}else{
				sendRequest(true);
			}
		}
		
	}

	private static void saveTimeForServer(){
		new Thread(new ServerTimeSyncTask()).start();
	}
	
	static void sendRequest(boolean isSaveData){
		try{
			JSONArray dataInfoArray=new JSONArray();
			//uuid:String
			String uuid=getRandomUUID();
			// Slots are positional: 0 id, 1 server date, 2-11 bitmap units, 12 first version, 13
			// current version, 14-18 device fields, 19 channel, 20-25 empty strings, 26-75 zeros.
			dataInfoArray.put(0,uuid);
			AppUtil.log_v("Return", "uuid:"+uuid);
			//date:long
			long date=getServerLoginDate();
			// 服务器时间不存在，退出
			if(date==0){
				AppUtil.log_v("return","服务器时间不存在");
				return;
			}
			dataInfoArray.put(1,date);
			AppUtil.log_v("Return", "date:"+date);
			//mReturnArray
			if(isSaveData){
				// true sets today's bit and persists it; false only reads the stored units.
				mReturnArray=createReturnArray();
			}else{
				mReturnArray=getReturnArray(getCurIntervalLoginDay());
			}
			for(int i=0;i<10;++i){
				dataInfoArray.put(i+2,mReturnArray[i]);
				AppUtil.log_v("Return", "mReturnArray["+i+"]:"+mReturnArray[i]);
			}
			//code version
			int code=getFirstVersionCode();
			dataInfoArray.put(12,code);
			AppUtil.log_v("Return", "code:"+code);
			//curCode version
			int curCode=AppUtil.getVersionCode(mActivity);
			dataInfoArray.put(13,curCode);
			AppUtil.log_v("Return", "curCode:"+curCode);
			//make device
			String deviceName="";
			String deviceScreen="";
			String language="";
			String country="";
			String deviceVersion="";

			// The five device fields are filled and AES-encrypted only until the finished flag is
			// set; after that they are sent as empty strings.
			if(!isSendDeviceInfoFinished()){
				AesEncryptor aes=new AesEncryptor();
				deviceName=Build.MODEL;
				AppUtil.log_v("Return", "deviceName:"+deviceName);
				deviceName=aes.encrypt(deviceName.getBytes("UTF8"));
				//make deviceScreen
				deviceScreen=AppUtil.getDisplayScreenResolution(mActivity);
				AppUtil.log_v("Return", "deviceScreen:"+deviceScreen);
				deviceScreen=aes.encrypt(deviceScreen.getBytes("UTF8"));
				//make language
				language=Locale.getDefault().getLanguage();
				AppUtil.log_v("Return", "language:"+language);
				language=aes.encrypt(language.getBytes("UTF8"));
				//make country
				country=Locale.getDefault().getCountry();
				AppUtil.log_v("Return", "country:"+country);
				country=aes.encrypt(country.getBytes("UTF8"));
				//make deviceVersion
				deviceVersion=Build.VERSION.RELEASE;
				AppUtil.log_v("Return", "deviceVersion:"+deviceVersion);
				deviceVersion=aes.encrypt(deviceVersion.getBytes("UTF8"));
			}
			dataInfoArray.put(14,deviceName);
			dataInfoArray.put(15,deviceScreen);
			dataInfoArray.put(16,language);
			dataInfoArray.put(17,country);
			dataInfoArray.put(18,deviceVersion);
			//making channel
			String channel=getChannel();
			dataInfoArray.put(19,channel);
			AppUtil.log_v("Return", "channel:"+channel);
			//空字段
			String iemi="";
			String imei="";
			String imsi="";
			String macAdd="";
			String mac="";
			String cpuInfo="";
			dataInfoArray.put(20,iemi);
			dataInfoArray.put(21,imei);
			dataInfoArray.put(22,imsi);
			dataInfoArray.put(23,macAdd);
			dataInfoArray.put(24,mac);
			dataInfoArray.put(25,cpuInfo);
			for(int i=26;i<=75;++i){
				dataInfoArray.put(i,0);
			}
			
			// The network work runs on a new thread; isSaveData is passed on to the task.
			new Thread(new DeviceInfoSendTask(dataInfoArray,isSaveData)).start();
			
		}catch(Exception e){
		}
	}
	

	public static String getRandomUUID(){
		if(mRandomUUID.equals("")){
			mRandomUUID=AppUtil.getStringForKey("RandomUUID");
		}
		return mRandomUUID;
	}
	
	public static void setRandomUUID(String uuid){
		mRandomUUID=uuid;
		AppUtil.putStringForKey("RandomUUID", uuid);
	}
	
	//每次访问数据都走内存中
	public static long getServerLoginDate(){
		if(mServerLoginDate==0){
			mServerLoginDate=AppUtil.getLongForKey("ReturnServerLoginDate2");
		}
		return mServerLoginDate;
	}
	public static void putServerLoginDate(long date){
		mServerLoginDate=date;
		AppUtil.putLongForKey("ReturnServerLoginDate2", date);
	}
	public static long getClientLoginDay(){
		if(mClientLoginDay==0){
			mClientLoginDay=AppUtil.getLongForKey("ReturnClientLoginDay2");
		}
		return mClientLoginDay;
	}
	public static void putClientLoginDay(){
		Date d = new Date(); 
	     // Integer division turns milliseconds into whole days since the epoch, e.g. 172,800,000
	     // ms gives day 2.
	     long longtime=d.getTime()/1000/60/60/24;
	    mClientLoginDay=longtime;
		AppUtil.putLongForKey("ReturnClientLoginDay2", longtime);
	}
	
	public static int getCurIntervalLoginDay(){
		//获得时间变化
		Date d = new Date(); 
	     long newtime=d.getTime()/1000/60/60/24;
	     long oldtime=getClientLoginDay();
	     int day=(int)(newtime-oldtime);
	     // Returns 0 on the first day, when the clock moved backward, or when no first day is
	     // stored. For example, first day 19000 and today 19005 gives 5.
	     return day<=0||oldtime==0 ? 0:day;
	}
	
	public static void putIntervalLoginDay(int day){
		mReturnIntervalLoginDay=day;
		AppUtil.putIntForKey("ReturnIntervalLoginDay2", day);
	}
	public static int getIntervalLoginDay(){
		if(mReturnIntervalLoginDay==-1){
			mReturnIntervalLoginDay=AppUtil.getIntForKey("ReturnIntervalLoginDay2");
		}
		return mReturnIntervalLoginDay;
	}
		
	//intervalDay表示是第几天，从1开始
	public static int[] getReturnArray(int intervalDay){
		boolean isInit=false;
		// Number of units that cover intervalDay, e.g. days 1-32 give 1 and day 33 gives 2; day 0
		// also gives 1 because Java integer division truncates toward zero.
		int index=(int) ((intervalDay-1)/32+1);
		//不超过数组长度
		if(index>mReturnArray.length){
			index=mReturnArray.length;
		}
		for(int i=0;i<index;++i){
			// If any covered unit is already nonzero, the cache counts as loaded and storage is
			// not read again.
			if(mReturnArray[i]!=0){
				isInit=true;
				break;
			}
		}
		
		if(!isInit){
			for(int i=0;i<index;++i){
				mReturnArray[i]=AppUtil.getIntForKey("ReturnUnitLoginDay2_"+i);
			}
		}
		return mReturnArray;
	}
	
	public static void putReturnArray(int intervalDay,int index,int value){
		mReturnArray=getReturnArray(intervalDay);
		// index must be 0-9; the value is saved under a key that ends with the unit index.
		mReturnArray[index]=value;
		AppUtil.putIntForKey("ReturnUnitLoginDay2_"+index, value);
	}
	
	public static int[] createReturnArray(){
		int curIntervalDay=getCurIntervalLoginDay();
		int oldIntervalDay=getIntervalLoginDay();
		// Records nothing on the first login day itself.
		if(curIntervalDay==0){
			return mReturnArray;
		}
		
		final int maxLength=320;
		//超过10个单元就不算了
		if(curIntervalDay>maxLength){
			curIntervalDay=maxLength;
		}
			
		//每次下更新数据
		mReturnArray=getReturnArray(oldIntervalDay);
		//更新数组
		if(curIntervalDay<=oldIntervalDay){
			return mReturnArray;
		}
		
		// For example, interval day 40 gives unit 39/32 = 1 and bit 39%32 = 7, so bit 7 of unit 1
		// is set.
		int curUnit=(int) ((curIntervalDay-1)/32);
		int curUnitDay=(curIntervalDay-1)%32;
		mReturnArray[curUnit]=mReturnArray[curUnit]|(1<<curUnitDay);
		
		//把存储数组写入文件
		putReturnArray(curIntervalDay,curUnit,mReturnArray[curUnit]);
		//存储间隔天数
		putIntervalLoginDay(curIntervalDay);
		
		return mReturnArray;
	}
	
	
	public static void putFirstVersionCode(){
		int version=AppUtil.getVersionCode(mActivity);
		mFirstVersionCode=version;
		AppUtil.putIntForKey("ReturnFirstVersionCode",version);
	}
	
	public static int getFirstVersionCode(){
		if(mFirstVersionCode==0){
			mFirstVersionCode=AppUtil.getIntForKey("ReturnFirstVersionCode");
		}
		return mFirstVersionCode;
	}
	
	public static void setChannel(String channel){
		mChannel=channel;
		AppUtil.putStringForKey("ReturnChannel", mChannel);
	}
	
	public static String getChannel(){
		if(mChannel.equals("")){
			mChannel=AppUtil.getStringForKey("ReturnChannel");
		}
		return mChannel;
	}
	
	static boolean isSendDeviceInfoFinished(){
		if(mIsSendDeviceInfoFinished==-1){
			mIsSendDeviceInfoFinished=AppUtil.getIntForKey("return_isSendDeviceInfoFinished2");
		}
		// Any nonzero stored value counts as finished.
		return mIsSendDeviceInfoFinished!=0;
	}
	

	static void setSendDeviceInfoFinished(){
		mIsSendDeviceInfoFinished=1;
		AppUtil.putIntForKey("return_isSendDeviceInfoFinished2",1);
	}
	
	//24个小时一个时间段
	private static boolean isIntervalSendDayFinished(){
		Date d = new Date(); 
	     long newtime=d.getTime()/1000/60/60/24;
	     long oldtime=getSendDay();
	     int day=(int)(newtime-oldtime);
	     AppUtil.log_v("return", "IntervalSendDay2:"+day);
	     // True when the stored send day is earlier than today or was never set (0); day is only
	     // logged.
	     return newtime>oldtime;
	}
	
	static void setSendDay(){
		Date d = new Date(); 
	     long longtime=d.getTime()/1000/60/60/24;
	    mSendDay=longtime;
		AppUtil.putLongForKey("ReturnIntervalSendDay2", longtime);
	}
	
	private static long getSendDay(){
		if(mSendDay==0){
			mSendDay=AppUtil.getLongForKey("ReturnIntervalSendDay2");
		}
		return mSendDay;
	}
	
	public static String getUrlServerTime(){
		return "http://stats.example/gateway.php?act=303&data=1&test=1";
	}
	
	public static String getUrlFromParameter(int act,JSONObject data){
		String urlAddress="http://stats.example/gateway.php";
        // The JSON object is wrapped in brackets, sent as a one-element array, URL-encoded.
        String url=urlAddress+"?act="+act+"&data="+Uri.encode("["+data.toString()+"]")+"&test=1";
        return url;
	}
	
	public static InputStream getInputStreamFromUrl(String url){
		InputStream inputStream=null;
		try {
			 
			URL u = new URL(url);
			HttpURLConnection c = (HttpURLConnection)u.openConnection();
			c.setRequestMethod("GET");
			c.setDoInput(true);
			c.connect();
			 
			// Returns null if opening or reading fails (the stack trace is printed), so callers
			// must check for null and close the stream.
			inputStream = c.getInputStream();
		} catch (Exception e){
			e.printStackTrace();
		}
		
		return inputStream;
	}
}
