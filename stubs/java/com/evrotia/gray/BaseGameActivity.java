// Stand-in for the cocos2d-x engine's Java activity base class (Cocos2dxActivity): it only sets
// up the engine's preferences and shows the game's view; there is no GL surface or native loop.
package com.evrotia.gray;

import android.app.Activity;
import android.os.Bundle;

public class BaseGameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceHelper.init(this);
		setContentView(onCreateView());
	}

	/**
	 * Builds the view the activity shows; subclasses may wrap it.
	 */
	public GameView onCreateView() {
		return new GameView(this);
	}
}
