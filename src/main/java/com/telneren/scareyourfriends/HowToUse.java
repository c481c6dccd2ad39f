package com.telneren.scareyourfriends;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Help screen opened from Main's How to use button.
 */
public class HowToUse extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.how_to_use);
	}
}
