/*
 * Drives the request loop of one FbFlashIconAd. An ad with a new icon URL goes to an
 * IconDownloadTask, which saves it and schedules the next request itself. An ad with an icon URL
 * already seen is skipped, and the next request follows after requestDelta seconds.
 */
package com.evrotia.gray;

import com.facebook.ads.NativeAd;

class FlashIconAdListener implements AdEventListener{

    final FbFlashIconAd flashIconAd;

    FlashIconAdListener(FbFlashIconAd flashIconAd){
        this.flashIconAd = flashIconAd;
    }

    @Override
    public void onAdClose(BaseAd ad, String adPosition) {
        flashIconAd.onInterstitialDismissed();
    }

    @Override
    public void onAdClicked(BaseAd ad) {

    }

    @Override
    public void onAdLoadedFailed(BaseAd ad) {
        // 计算报失败的数目
        flashIconAd.errorAppear += 1;
        AdUtils.log_v(FbFlashIconAd.TAG, "Ad failed to load!");
        AdUtils.log_v(FbFlashIconAd.TAG, "errorAppear:" + flashIconAd.errorAppear);
        // Example: with errorLastStop 5, failures 1 to 4 retry after requestDelta seconds; the
        // fifth resets the count, drops all saved icons and waits errorReCheckDelta seconds.
        if (flashIconAd.errorAppear < flashIconAd.errorLastStop) {
            flashIconAd.requestAdDelay(flashIconAd.requestDelta);
        } else {
            flashIconAd.errorAppear = 0;
            AdUtils.log_v(FbFlashIconAd.TAG, "失败次数过多一会再检查" +
                    ": 成功个数:" + flashIconAd.adArray.size());
            flashIconAd.adArray.clear();
            flashIconAd.adIconUrlMap.clear();
            flashIconAd.requestAdDelay(flashIconAd.errorReCheckDelta);
        }
    }

    @Override
    public void onAdLoaded(BaseAd ad) {
        AdUtils.log_v(FbFlashIconAd.TAG, "onAdLoaded");
        // Any loaded ad resets the failure streak, even one later skipped as a duplicate.
        flashIconAd.errorAppear = 0;
        FbFullAd nativeFullAd = (FbFullAd) ad;
        NativeAd nativeAd = nativeFullAd.nativeAd;
        String iconUrl = nativeAd.getAdIcon().getUrl();
        String coverUrl = nativeAd.getAdCoverImage().getUrl();
        String title = nativeAd.getAdTitle();
        String body = nativeAd.getAdBody();
        String imgUrls[] = {iconUrl, coverUrl};
        String imgFilePrefixes[] = {"icon", "cover"};
        String txts[] = {title, body};
        String txtFilePrefixes[] = {"title", "body"};
        if (!flashIconAd.adIconUrlMap.containsKey(iconUrl)) {
            AdUtils.log_v(FbFlashIconAd.TAG, "开始下载,不存在:"
                    + iconUrl);
            // The index is taken now and names the files; IconDownloadTask appends the ad to
            // adArray only after every file is written.
            int iconIdx = flashIconAd.adArray.size();
            new Thread(new IconDownloadTask(this, imgUrls, iconUrl, imgFilePrefixes, iconIdx,
                    txts, txtFilePrefixes, nativeFullAd)).start();
        } else {
            AdUtils.log_v(FbFlashIconAd.TAG, "跳过,存在:"
                    + iconUrl);
            flashIconAd.requestAdDelay(flashIconAd.requestDelta);
        }
    }

}
