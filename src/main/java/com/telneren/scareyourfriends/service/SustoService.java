package com.telneren.scareyourfriends.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.telneren.scareyourfriends.Susto;

public class SustoService extends Service{

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onStart(Intent intent, int startid) {
		final Bundle bundle = intent == null ? null : intent.getBundleExtra("susto");
		// A start without the scare, or a restart with a null intent, has nothing to schedule.
		if (bundle == null) {
			stopSelf(startid);
			return;
		}
		final Intent sustoIntent = new Intent(getApplicationContext(), Susto.class);
		sustoIntent.putExtra("imagem", bundle.getInt("imagem"));
		sustoIntent.putExtra("sound",bundle.getInt("sound"));
		// Starting an activity from a Service context requires NEW_TASK.
		sustoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


		// Sleeps off the main thread so onStart returns at once.
		Thread th = new Thread(){
			public void run() {
				try {
					// 30 and 15 are delays in seconds, any other value is in minutes
					if(bundle.getInt("tempo") == 30 || bundle.getInt("tempo") == 15){
						Thread.sleep(bundle.getInt("tempo")*1000);
					}else{
						// For example, tempo 5 sleeps 5*1000*60 = 300000 ms.
						Thread.sleep((bundle.getInt("tempo")*1000)*60);
					}


				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Runs even if the wait was interrupted.
				startActivity(sustoIntent);
				stopSelf(startid);
			}
		};
		th.start();
	}
}
