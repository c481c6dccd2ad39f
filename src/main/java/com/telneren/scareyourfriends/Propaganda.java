/*
 * Shows a full-screen, untitled dialog over an activity; tapping its content or pressing back in
 * it finishes that activity. The context passed in must be an Activity, since the constructor
 * casts it and keeps it for those finish calls.
 */
package com.telneren.scareyourfriends;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

public class Propaganda extends Dialog {
  private Activity ac;
  
	public Propaganda(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar);
		this.ac = (Activity) context;
		setContentView(R.layout.propaganda);
		
		LinearLayout linear = (LinearLayout) findViewById(R.id.propaganda);
		linear.setOnClickListener(new View.OnClickListener() {
      
      @Override
      public void onClick(View v) {
        // Opens the store page for the given package, then closes this dialog and the owning
        // activity.
        getContext().startActivity(
            new Intent(Intent.ACTION_VIEW, Uri
            .parse("market://details?id=com.telneren.scarec")));
        
        dismiss();
        ac.finish();
      }
    });
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Finishes the owner first; super then runs the dialog's usual back handling, which
			// closes the dialog itself.
			ac.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
