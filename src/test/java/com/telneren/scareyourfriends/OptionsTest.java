/*
 * Robolectric tests of the Options screen. They pick positions in the image, sound and timer
 * spinners and press Preview or OK. Then they check the intent that opens Susto, the "susto"
 * bundle sent to SustoService, the result code and the ad banner. The shared controller lets a
 * test run the full lifecycle through setup() or stop earlier.
 */
package com.telneren.scareyourfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.google.ads.AdView;
import com.telneren.scareyourfriends.service.SustoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

  private final ActivityController<Options> controller = Robolectric.buildActivity(Options.class);

  private Options setup() {
    return controller.setup().get();
  }

  private static void choose(Options options, int spinnerId, int position) {
    ((Spinner) options.findViewById(spinnerId)).setSelection(position);
    // Selection callbacks arrive through the main looper, so idling it lets Options see the choice
    // before the next step.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * A null convertView makes the adapter inflate a new row. BaseAdapter's getDropDownView falls
   * back to getView unless overridden, so both paths should show the same thumbnail.
   */
  private static int thumbnailShown(SpinnerAdapter adapter, int position, boolean dropDown) {
    ImageView row = (ImageView) (dropDown ? adapter.getDropDownView(position, null, null)
        : adapter.getView(position, null, null)).findViewById(R.id.imgSusto);
    return shadowOf(row.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void imageSpinnerShowsEachEntrysThumbnail() {
    SpinnerAdapter adapter = ((Spinner) setup().findViewById(R.id.spnImagens)).getAdapter();
    // The checks below are tied to the list order: position 0 shows thumb_1, 7 shows z5 and the
    // last, 55, shows thumb46. Reordering or resizing the list breaks them.
    assertEquals(56, adapter.getCount());
    assertEquals(R.drawable.thumb_1, thumbnailShown(adapter, 0, false));
    assertEquals(R.drawable.z5, thumbnailShown(adapter, 7, true));
    assertEquals(R.drawable.thumb46, thumbnailShown(adapter, 55, false));
  }

  @Test
  public void previewOpensSustoWithTheChosenSoundAndBigImage() {
    Options options = setup();
    choose(options, R.id.spnImagens, 12);
    choose(options, R.id.spnSound, 24);
    options.findViewById(R.id.btnPreview).performClick();

    Intent intent = shadowOf(options).getNextStartedActivity();
    assertEquals(Susto.class.getName(), intent.getComponent().getClassName());
    // Image position 12 must send the large image image03, not the thumbnail the spinner shows.
    assertEquals(R.drawable.image03, intent.getIntExtra("imagem", 0));
    assertEquals(R.raw.terrified, intent.getIntExtra("sound", 0));
  }

  @Test
  public void okHandsTheScareToSustoServiceAndFinishes() {
    Options options = setup();
    choose(options, R.id.spnImagens, 4);
    choose(options, R.id.spnSound, 1);
    choose(options, R.id.spnTimer, 11);
    options.findViewById(R.id.btnOk).performClick();

    Intent intent = shadowOf(options).getNextStartedService();
    assertEquals(SustoService.class.getName(), intent.getComponent().getClassName());
    Bundle susto = intent.getBundleExtra("susto");
    // Timer position 11 maps to a tempo of 120; the keys tempo, sound and imagem match the bundle
    // SustoServiceTest builds by hand.
    assertEquals(120, susto.getInt("tempo"));
    assertEquals(R.raw.death, susto.getInt("sound"));
    assertEquals(R.drawable.zombie2, susto.getInt("imagem"));
    // MainTest shows that FINALIZADO makes Main finish, so OK closes both screens.
    assertEquals(Main.FINALIZADO, shadowOf(options).getResultCode());
    assertTrue(options.isFinishing());
  }

  @Test
  public void okBeforeAnImageIsChosenOnlyAsksForOne() {
    // Runs only onCreate instead of setup(); in that state OK must show the toast and do nothing
    // else.
    Options options = controller.create().get();
    options.findViewById(R.id.btnOk).performClick();

    assertEquals("Choose image!", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(options).getNextStartedService());
    assertFalse(options.isFinishing());
  }

  @Test
  public void bannerGoesIntoTheAdmobLayout() {
    LinearLayout admob = (LinearLayout) setup().findViewById(R.id.admob);
    assertEquals(1, admob.getChildCount());
    assertTrue(admob.getChildAt(0) instanceof AdView);
  }
}
