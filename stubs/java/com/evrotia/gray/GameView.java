// Stand-in for the cocos2d-x engine's game surface (Cocos2dxGLSurfaceView): a plain view that
// draws nothing.
package com.evrotia.gray;

import android.content.Context;
import android.view.View;

public class GameView extends View {

	public GameView(Context context) {
		super(context);
	}
}
