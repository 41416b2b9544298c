/*
 * Supplies empty bodies for every ad event callback, so a subclass overrides only the events it
 * needs; an unoverridden hook does nothing when called.
 */
package com.evrotia.gray;

//广告事件回调的空实现，只要复写需要的函数即可.
public abstract class  AdEventAdapter {
	public void playVideo() {   //视频开始播放
	}

	public void endVideo() {   //视频播放完成回调
	}
	
	public void clickChartboostButton(String AdLocation){ //Chartboost按钮点击
	}
	
	public void downloadFinished(int reward){ //下载完成
	}
	
	public void onBannerAdClose() {} //banner广告关闭
	public void onInterstitialAdClose() {} //插播广告关闭
	
	public void onAdColonyAdAvailabilityChange(boolean isAvailable) {} //adcolony是否可用的函数监听
}
