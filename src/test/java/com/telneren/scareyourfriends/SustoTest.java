/*
 * Robolectric tests of Susto. Given "imagem" and "sound" extras, it must show the image as a
 * background, vibrate for 1000 ms, play the sound and finish when the sound ends. Without extras
 * it must play grito, and the player must stop when the screen stops.
 */
package com.telneren.scareyourfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class SustoTest {

  /**
   * Shadow of the last MediaPlayer created, set by the create listener; it stays null until Susto
   * makes one.
   */
  private ShadowMediaPlayer player;

  @Before
  public void decoder() {
    // Stands in for the device's decoder: every sound lasts one second.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
    ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
  }

  @Test
  public void showsTheImageVibratesAndFinishesWhenTheSoundEnds() {
    Intent intent = new Intent().putExtra("imagem", R.drawable.image07).putExtra("sound", R.raw.death);
    Susto susto = Robolectric.buildActivity(Susto.class, intent).setup().get();

    assertEquals(R.drawable.image07, shadowOf(
        susto.findViewById(R.id.imgSustoLinear).getBackground()).getCreatedFromResId());
    Vibrator vibrator = (Vibrator) susto.getSystemService(Context.VIBRATOR_SERVICE);
    // getMilliseconds gives the duration passed to the last vibrate call.
    assertEquals(1000, shadowOf(vibrator).getMilliseconds());
    assertEquals(R.raw.death, player.getSourceResId());
    assertEquals(State.STARTED, player.getState());
    assertFalse(susto.isFinishing());

    // 1100 ms covers the 1000 ms sound plus a margin, so the player completes, and that completion
    // must finish Susto.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertTrue(susto.isFinishing());
  }

  @Test
  public void screamsWithoutAGivenSoundAndStopsWithTheScreen() {
    ActivityController<Susto> controller = Robolectric.buildActivity(Susto.class).setup();
    assertEquals(R.raw.grito, player.getSourceResId());

    // Once onPause and onStop have run, the player must not keep playing after the screen goes
    // away.
    controller.pause().stop();
    assertEquals(State.STOPPED, player.getState());
  }
}
