/*
 * Sizes and positions both native ad layouts to match a rectangle given in the game's design
 * coordinates. It creates the layouts if either is missing, scales them from their fixed dp size
 * to the requested width and height, and turns offsetY into a bottom or top margin in pixels. Both
 * layouts share a single LayoutParams instance, so they end up with identical margins.
 */
package com.evrotia.gray;

import android.widget.LinearLayout;

class NativeAdLayoutTask implements Runnable {
	private final int designW;
	private final int designH;
	private final int adWidth;
	private final int adHeight;
	private final int offsetY;

	NativeAdLayoutTask(final int designW, final int designH,
			final int adWidth, final int adHeight, final int offsetY) {
		this.designW = designW;
		this.designH = designH;
		this.adWidth = adWidth;
		this.adHeight = adHeight;
		this.offsetY = offsetY;
	}

	@Override
	public void run() {
		// Creating the layouts when either one is null lets the scaling below assume both exist.
		if (AdManager.adFbNativeViewLayout == null
				|| AdManager.adAmBannerNativeViewLayout == null) {
			AdManager.initAdNativeView();
		}

		float tScale = AdManager.getDpTo2DxScale(designW, designH);
		float viewWidthIn2dx = tScale * AdManager.NATIVE_WIDTH_DP;
		float viewHeightIn2dx = tScale * AdManager.NATIVE_HEIGHT_DP;
		// Scale equals the requested size divided by the view's size in design units; for example,
		// if tScale were 2 and NATIVE_WIDTH_DP 300, the view would span 600 units, and adWidth 300
		// would give scaleX 0.5.
		float viewScaleX = adWidth / viewWidthIn2dx;
		float viewScaleY = adHeight / viewHeightIn2dx;

		AdUtils.log_v("NativeSmallAd", "tScale is" + tScale
				+ " viewWidthIn2dx" + viewWidthIn2dx + " viewHeightIn2dx"
				+ viewHeightIn2dx + " viewScaleX" + viewScaleX
				+ " viewScaleY" + viewScaleY);

		AdManager.adFbNativeViewLayout.setScaleX(viewScaleX);
		AdManager.adFbNativeViewLayout.setScaleY(viewScaleY);
		AdManager.adAmBannerNativeViewLayout.setScaleX(viewScaleX);
		AdManager.adAmBannerNativeViewLayout.setScaleY(viewScaleY);

		int bottom = 0;
		int top = 0;
		final float dpToPix = AdManager.activity.getResources()
				.getDisplayMetrics().density;
		// A positive offsetY becomes a bottom margin, while zero or a negative value becomes a top
		// margin; for example, offsetY 100 with tScale 2 and density 3 gives bottom = (100 / 2) *
		// 3 = 150 px.
		if (offsetY > 0) {
			bottom = (int) ((offsetY / tScale) * dpToPix);
		} else {
			top = (int) ((-offsetY / tScale) * dpToPix);
		}
		AdUtils.log_v("NativeSmallAd", "bottom is" + bottom + " top is"
				+ top);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Only one of top and bottom can be nonzero, because the other keeps its initial 0.
		lp.setMargins(0, top, 0, bottom);
		AdManager.adFbNativeViewLayout.setLayoutParams(lp);
		AdManager.adAmBannerNativeViewLayout.setLayoutParams(lp);
	}
}
