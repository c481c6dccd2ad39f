/*
 * Robolectric tests of SustoService. A start command carrying a "susto" bundle must open Susto as
 * a new task once its delay has passed, and a command without the bundle must make the service
 * stop itself.
 */
package com.telneren.scareyourfriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.telneren.scareyourfriends.service.SustoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class SustoServiceTest {

  /**
   * Each call builds and starts a separate service with startId 1, so the two scares below run
   * independently.
   */
  private static void schedule(int tempo, int imagem, int sound) {
    Bundle susto = new Bundle();
    susto.putInt("tempo", tempo);
    susto.putInt("imagem", imagem);
    susto.putInt("sound", sound);
    Intent intent = new Intent().putExtra("susto", susto);
    Robolectric.buildService(SustoService.class, intent).create().startCommand(0, 1);
  }

  /** 15 is in seconds, 1 in minutes: after some 16 s only the first has opened Susto. */
  @Test
  public void opensSustoAfterItsDelayAsANewTask() throws InterruptedException {
    ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
    long start = System.currentTimeMillis();
    schedule(15, R.drawable.horror, R.raw.hawk_1);
    schedule(1, R.drawable.zombie, R.raw.hawk_2);

    Intent intent = null;
    // Polls the wall clock every 100 ms because the test never advances the main looper. The 17 s
    // limit leaves 2 s past the 15 s delay and stays well under one minute.
    while (intent == null && System.currentTimeMillis() - start < 17000) {
      Thread.sleep(100);
      intent = app.getNextStartedActivity();
    }
    assertNotNull(intent);
    // Guards against an early launch as well as a late one.
    assertTrue(System.currentTimeMillis() - start >= 15000);
    assertEquals(Susto.class.getName(), intent.getComponent().getClassName());
    // Android requires this flag when something other than an activity, such as a service, starts
    // an activity.
    assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    assertEquals(R.drawable.horror, intent.getIntExtra("imagem", 0));
    assertEquals(R.raw.hawk_1, intent.getIntExtra("sound", 0));
    // The one-minute scare must not have fired yet.
    assertNull(app.getNextStartedActivity());
  }

  @Test
  public void stopsWithoutTheScare() {
    SustoService service = Robolectric.buildService(SustoService.class, new Intent())
        .create().startCommand(0, 1).get();
    assertTrue(shadowOf(service).isStoppedBySelf());
    assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
