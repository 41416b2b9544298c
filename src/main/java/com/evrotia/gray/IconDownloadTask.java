/*
 * Runs on its own thread for one newly loaded flash icon ad. It fetches the icon and cover bitmaps
 * and writes them as JPEG files under facebookFlashIcon. It then writes the title and body as text
 * files there, all named by iconIdx. Only after every file is written is the ad appended to
 * adArray and indexed by icon URL. Then either the static listener hears that iconCnt ads are
 * ready, or another request is scheduled.
 */
package com.evrotia.gray;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a flash icon ad's images and texts, then records the ad.
 */
class IconDownloadTask implements Runnable {
    final FlashIconAdListener adListener;
    private final String[] imgUrls;
    private final String iconUrl;
    private final String[] imgFilePrefixes;
    private final int iconIdx;
    private final String[] txts;
    private final String[] txtFilePrefixes;
    private final FbFullAd nativeFullAd;

    IconDownloadTask(FlashIconAdListener adListener, String[] imgUrls, String iconUrl, String[] imgFilePrefixes,
                     int iconIdx, String[] txts, String[] txtFilePrefixes, FbFullAd nativeFullAd) {
        this.adListener = adListener;
        this.imgUrls = imgUrls;
        this.iconUrl = iconUrl;
        this.imgFilePrefixes = imgFilePrefixes;
        this.iconIdx = iconIdx;
        this.txts = txts;
        this.txtFilePrefixes = txtFilePrefixes;
        this.nativeFullAd = nativeFullAd;
    }

    @Override
    public void run() {
        try {
            final File appFolder = new File(adListener.flashIconAd.mContext.getFilesDir(), "facebookFlashIcon");
            if (!appFolder.exists()) {
                appFolder.mkdir();
            }
            Bitmap adframe;
            int i;
            for (i = 0; i < imgUrls.length; ++i) {
                adframe = AdUtils.getBitmapForUri(adListener.flashIconAd.mContext, Uri.parse(imgUrls[i]));
                // A missing or empty bitmap abandons this ad without recording it; files already
                // written for this index stay, and the loop resumes after requestDelta seconds.
                if (adframe != null && AdUtils.getBitmapSize(adframe) > 0) {
                    // Example: prefixes icon and cover with iconIdx 2 give icon2.jpg and
                    // cover2.jpg.
                    final String imgName = imgFilePrefixes[i] + iconIdx + ".jpg";
                    final File image = new File(appFolder, imgName);
                    FileOutputStream outStream = new FileOutputStream(image);
                    adframe.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                    outStream.close();
                } else {
                    AdUtils.log_v(FbFlashIconAd.TAG, "下载Icon时出错:" + iconUrl);
                    adListener.flashIconAd.requestAdDelay(adListener.flashIconAd.requestDelta);
                    return;
                }
            }

            FileOutputStream os;
            for (i = 0; i < txts.length; ++i) {
                String fileName = txtFilePrefixes[i] + iconIdx + ".txt";
                File text = new File(appFolder, fileName);
                os = new FileOutputStream(text);
                try {
                    // Uses the platform default charset; the file holds just the text, and finally
                    // closes it even if the write throws.
                    byte[] bytes = txts[i].getBytes();
                    os.write(bytes);
                } finally {
                    os.close();
                }
            }

            AdUtils.log_v(FbFlashIconAd.TAG, "下载完成" + adListener.flashIconAd.adArray.size() + ",url:"
                    + iconUrl);
            adListener.flashIconAd.adArray.add(nativeFullAd);
            adListener.flashIconAd.adIconUrlMap.put(iconUrl, nativeFullAd);

            // When the count reaches iconCnt the loop stops requesting until a refresh or the
            // failure path clears the lists.
            if (adListener.flashIconAd.adArray.size() == adListener.flashIconAd.iconCnt) {
                AdUtils.log_v(FbFlashIconAd.TAG, "请求完成,开始轮播");
                if (FbFlashIconAd.listener != null) {
                    FbFlashIconAd.listener.onAdLoaded(adListener.flashIconAd.iconCnt);
                }
            } else {
                adListener.flashIconAd.requestAdDelay(adListener.flashIconAd.requestDelta);
            }
        } catch (Exception e) {
            AdUtils.log_v(FbFlashIconAd.TAG, "exception appear:");
            e.printStackTrace();
        }
    }
}
