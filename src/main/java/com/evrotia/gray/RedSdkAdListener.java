/*
 * Declares the callbacks the ad code sends to the game: interstitial show, fail and close, clicked
 * and validly clicked closes, banner closes, and whether xall ads may appear. Every method is
 * abstract, so a subclass has to implement all of them, unlike AdEventAdapter.
 */
package com.evrotia.gray;

//广告事件的回调接口
public abstract class RedSdkAdListener {
	//点了广告且点击有效的插播广告关闭,返回广告类型
	public abstract void interstitialAdCloseForValidClicked(int AdType,String AdPosition); 
	
	//点了facebook广告的插播广告关闭
	public abstract void interstitialAdCloseForClickedFb(String AdType,String AdPosition); 
	
	//点了广告的插播广告关闭,返回广告类型
	public abstract void interstitialAdCloseForClicked(int AdType,String AdPosition);
	
	//插播广告播放失败
	public abstract void interstitialAdFail(String type,String AdPosition,boolean canAdXall); 
	
	//插播广告开始播放
	public abstract void interstitialAdShow(String AdPosition);
	
	 //插播广告关闭
	public abstract void interstitialAdClose(String AdPosition);
	
	//banner广告关闭
	public abstract void bannerAdClose();
	
	//点击有效的banner广告关闭
	public abstract void bannerAdCloseForValidClick();
	
	public abstract void setShowAdXall(boolean canShow); //设置是否能显示xall广告
}
