/*
 * Shows a scare screen with the image from the "imagem" extra, vibrates for one second and plays
 * the "sound" extra, closing itself once the sound ends; onStop and onDestroy stop and release the
 * player that startSound creates.
 */
package com.telneren.scareyourfriends;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;
import android.widget.LinearLayout;

public class Susto extends Activity{
	private LinearLayout  imgSusto;
	private MediaPlayer media;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.susto);
		// Must run before the next line, which uses imgSusto.
		getViews();
		imgSusto.setBackgroundResource(getIntent().getIntExtra("imagem", 0));
		Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE); 
		vibrator.vibrate(1000);
		startSound();
		
	}
	
	public void startSound(){
		// R.raw.grito is used only when the intent has no "sound" extra.
		media = MediaPlayer.create(this, getIntent().getIntExtra("sound", R.raw.grito));    
		media.start();
		media.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Finishing leads to onStop and then onDestroy, which stop and release this
				// player.
				finish();
				
			}
		});
	}

	@Override
	protected void onStop() {
		media.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		media.release();
		super.onDestroy();
	}

	private void getViews() {
		imgSusto = (LinearLayout) findViewById(R.id.imgSustoLinear);	
	}
	
	
}
