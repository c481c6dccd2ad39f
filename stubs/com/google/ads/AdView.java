// Stand-in for the ad SDK's AdView: a plain empty View that serves no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

  public AdView(Activity activity, AdSize adSize, String adUnitId) {
    super(activity);
  }

  /** No ad service here: the request is taken and nothing is loaded. */
  public void loadAd(AdRequest request) {
  }
}
