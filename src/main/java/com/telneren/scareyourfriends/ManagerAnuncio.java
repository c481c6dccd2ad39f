/*
 * Inserts a banner ad into an activity's LinearLayout: start builds an AdView with the unit id
 * from R.string.admob, adds it to the container and loads a plain AdRequest.
 */
package com.telneren.scareyourfriends;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ManagerAnuncio {
  private Activity activity;
  private int idElement;
  
  public ManagerAnuncio(Activity activity, int idElement) {
    this.idElement = idElement;
    this.activity = activity;
  }
  
  public void start() {
    // Null until setContentView has run, and each start call adds one more banner.
    LinearLayout layout = (LinearLayout) activity.findViewById(idElement);
    AdView adView = new AdView(activity, AdSize.BANNER, activity.getResources().getString(R.string.admob));
    
    Log.e("main", activity.getResources().getString(R.string.admob));
    layout.addView(adView);
    
    AdRequest request = new AdRequest();
    
    adView.loadAd(request);
  }
  
  
}
