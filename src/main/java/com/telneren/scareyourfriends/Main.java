/*
 * Serves as the start screen: three buttons open the options screen, the how-to screen or the
 * store page, and the back key shows a Propaganda dialog instead of leaving. Options is started
 * for a result, and when it returns FINALIZADO this activity finishes too, so confirming a scare
 * closes both screens.
 */
package com.telneren.scareyourfriends;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.io.Serializable;

public class Main extends Activity implements View.OnClickListener, Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Used both as the request code for Options and as the result code that makes onActivityResult
   * finish this activity.
   */
  public final static int FINALIZADO = 1;
	private Button btnOptions;
	private Button btnRate;
	private Button btnHowToUse;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		this.getViews();

	}

	private void getViews() {
		btnHowToUse = (Button) findViewById(R.id.btnHowToUse);
		btnHowToUse.setOnClickListener(this);
		
		btnOptions = (Button) findViewById(R.id.btnOptions);
		btnOptions.setOnClickListener(this);

		btnRate = (Button) findViewById(R.id.btnRate);
		btnRate.setOnClickListener(this);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so any child activity returning 1 closes this screen.
		if (resultCode == FINALIZADO) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Propaganda pg = new Propaganda(this);
			pg.show();
			Toast.makeText(this, "Press again to exit!", Toast.LENGTH_SHORT).show();
			return false;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnOptions : {
				Intent intent = new Intent(this, Options.class);
				startActivityForResult(intent, FINALIZADO);
				break;
			}
			case R.id.btnRate : {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.telneren.scareyourfriends")));
				break;
			}
			case R.id.btnHowToUse : {
				Intent intent = new Intent(this, HowToUse.class);
				startActivity(intent);
				break;
			}
		}

	}
}
