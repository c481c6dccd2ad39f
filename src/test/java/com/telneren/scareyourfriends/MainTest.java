/*
 * Robolectric tests that click Main's three buttons and press Back, then read what Main's shadow
 * recorded: the intents it started, the results fed back to it, and the dialog and toast it
 * showed. Each test uses the Main built by the field, and started intents are popped from the
 * shadow's queue one at a time.
 */
package com.telneren.scareyourfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

  /**
   * JUnit makes a new MainTest for each test method, so every test gets its own Main; setup() runs
   * the lifecycle through resume, so views and listeners exist before any click.
   */
  private final Main main = Robolectric.buildActivity(Main.class).setup().get();

  /**
   * performClick calls the listener directly, so anything the listener starts is already recorded
   * when this returns.
   */
  private void click(int id) {
    main.findViewById(id).performClick();
  }

  /** The README's start: Android, here Robolectric, starts the launcher activity Main. */
  @Test
  public void startsWithItsThreeButtons() {
    assertEquals("Options", ((Button) main.findViewById(R.id.btnOptions)).getText().toString());
    assertEquals("Rate", ((Button) main.findViewById(R.id.btnRate)).getText().toString());
    assertEquals("How to use", ((Button) main.findViewById(R.id.btnHowToUse)).getText().toString());
  }

  @Test
  public void rateOpensTheStorePage() {
    click(R.id.btnRate);
    // Pops the oldest started intent; if Main started none it returns null, and the next line
    // throws instead of failing an assertion.
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("market://details?id=com.telneren.scareyourfriends", intent.getDataString());
  }

  @Test
  public void howToUseOpensOnItsLayout() {
    click(R.id.btnHowToUse);
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(HowToUse.class.getName(), intent.getComponent().getClassName());

    HowToUse help = Robolectric.buildActivity(HowToUse.class, intent).setup().get();
    // The content frame's first child is the root of how_to_use and is cast to ImageView; any
    // other root type ends the test with a ClassCastException.
    View content = ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(R.drawable.howtouse,
        shadowOf(((ImageView) content).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void optionsResultFinishesMainOnlyWhenFinalizado() {
    click(R.id.btnOptions);
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(Options.class.getName(), started.intent.getComponent().getClassName());

    // receiveResult delivers the result to onActivityResult with the request code that intent was
    // started under. RESULT_CANCELED is sent first because once Main is finishing, the test can no
    // longer show that a result leaves it open.
    shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    assertFalse(main.isFinishing());
    shadowOf(main).receiveResult(started.intent, Main.FINALIZADO, null);
    assertTrue(main.isFinishing());
  }

  private Dialog pressBack() {
    // Only key-down is sent, so Main must react without a matching key-up.
    main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void backShowsPropagandaWhoseClickOpensTheStoreAndFinishesMain() {
    Dialog dialog = pressBack();
    assertTrue(dialog instanceof Propaganda && dialog.isShowing());
    assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
    assertFalse(main.isFinishing());

    dialog.findViewById(R.id.propaganda).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    // Expects a different package id from the one Rate opens, and Main finishing after the click.
    assertEquals("market://details?id=com.telneren.scarec", intent.getDataString());
    assertTrue(main.isFinishing());
  }

  @Test
  public void backInPropagandaFinishesMain() {
    Dialog dialog = pressBack();
    // Back goes to the dialog, not to Main, yet Main itself is expected to finish.
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(main.isFinishing());
  }
}
