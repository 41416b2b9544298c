/*
 * Builds GET request URLs for the statistics gateway and reads its replies as JSON. Each ordinary
 * request goes either to the test address, once setIsTestUrl(true) is called, or to an entry
 * picked at random from a list. Its data is the JSON object wrapped in brackets and URI-encoded.
 * Lua errors use a fixed address instead, with Base64 and then URL encoding. setUrlHtml builds a
 * promotion page URL from the gateway's directory and keeps it for getUrlHtml.
 */
package com.evrotia.gray;

import android.net.Uri;
import android.util.Base64;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlHelper {
	
	static String mUrlTestAddress = "http://analysis3.statsbackend.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";//test模式访问的统计后台地址，方便测试
	private static Random mRandom = new Random();
	private static boolean mIsTestUrl = false;
	
	private static String mLuaErrorUrlAddress = "http://analysis2.statsbackend.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";//lua脚本错误上报地址
	/**
	 * Stays empty until setUrlHtml is called.
	 */
	private static String mUrlHtml = "";

	public static void setIsTestUrl(boolean isTestUrl){
		mIsTestUrl = isTestUrl;
	}

	//多个url地址 随机获取某一url
	public static String getUrlAddress(){
		// All ten entries are the same, so the random pick always returns that one address. The
		// array length sets the range of nextInt.
		String[] url_address_list = new String[10];
		for (int i = 0; i < url_address_list.length; i++) {
			url_address_list[i] = "http://analysis2.statsbackend.example/appfloor/selfpush/gameframe/www/wwwroot/gateway.php";//正式环境
		}		
		int index = mRandom.nextInt(url_address_list.length);
		return url_address_list[index];
	}
	
	//从特定访问地址上获取指定文件的输入流
	public static InputStream getInputStreamFromUrl(String urlString){
		InputStream inputStream = null;
		try {
			URL url = new URL(urlString);
			HttpURLConnection connection = (HttpURLConnection)url.openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			
			connection.connect();
			inputStream = connection.getInputStream();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return inputStream;
	}
	
	//获取Url地址
	public static String getUrlFromParameter(int act, JSONObject jsObject){
		String url = getUrlAddress();
        if(mIsTestUrl)
        {
        	url = mUrlTestAddress;
        	AppUtil2.log_v("statistics", "测试url:"+url);
        }else{
        	AppUtil2.log_v("statistics", "正常url:"+url);
        }

        // The JSON is wrapped in square brackets and URL-encoded. test=1 is appended in both modes.
        String out_url = url + "?" + "act=" + act + "&data=" + Uri.encode("[" + jsObject.toString() + "]") + "&test=1";
        return out_url;

    }
	
    //把结果转化为jsonobject并返回
    public static JSONObject getJSONObjectForInputStream(InputStream in){
    	  String dataStr;  
          dataStr = AppUtil2.getStringForInputStream(in); 
          AppUtil2.log_v("dev", "data_string:"+dataStr);  
          JSONObject tmpJSONObj = null;  
          try {  
              tmpJSONObj = new JSONObject(dataStr);  
          } catch (JSONException e) {  
              tmpJSONObj = null;  
              e.printStackTrace();  
          } 
          
          return tmpJSONObj;
    }
    
    ///------------lua脚本错误上报--------------

    //获取Url地址
  	public static String getLuaErrorUrlFromParameter(int act, JSONObject jsObject){
 		// NO_WRAP keeps the text on one line and URL_SAFE swaps + and / for - and _. URLEncoder
 		// then escapes the = padding. getBytes() here uses the platform default charset.
 		String sData = Base64.encodeToString(jsObject.toString().getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
 		try {
 			sData = URLEncoder.encode(sData, "UTF-8");		
 		}
 		catch (Exception e) {}
          String out_url = mLuaErrorUrlAddress + "?" + "act=" + act + "&data=" + sData + "&test=1";
          return out_url;

      }

	/**
	 * The list request (isList) also asks for its answer in Base64, which
	 * AppInstallChecker.getStringForDecode undoes.
	 */
	public static String getUrlFromParameter(int act, JSONObject jsObject, boolean isList){
		String out_url = getUrlFromParameter(act, jsObject);
		if (isList)
			out_url += "&base64=1";
		return out_url;
	}

	/**
	 * The promotion page of ad adId, on the gateway's host, for the host package, language and
	 * screen direction ("heng" or "shu").
	 */
	public static void setUrlHtml(String pack, int adId, int lan, String dir){
		// Keeps everything up to the last '/' of the gateway URL, then adds html/index.html and
		// the query. A random gateway pick is made here too unless test mode is on.
		String url = mIsTestUrl ? mUrlTestAddress : getUrlAddress();
		mUrlHtml = url.substring(0, url.lastIndexOf('/')) + "/html/index.html?pushgameid=" + adId
				+ "&frompackname=" + pack + "&lan=" + lan + "&dir=" + dir;
	}

	public static String getUrlHtml(){
		return mUrlHtml;
	}
}
