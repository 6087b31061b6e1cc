/*
 * Splash screen that initializes the shared App state on a background thread and then moves on. It
 * keeps itself visible for at least 500 ms. Back on the main thread it opens NoStorageNotice if
 * DictionaryViewModel.hasError is set, otherwise DictionaryActivity, and finishes itself.
 */
package com.raltetra.dictionary;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.raltetra.dictionary.amharic.AsyncRunner;
import com.raltetra.dictionary.amharic.MainThreadRunner;

public class MainActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		overridePendingTransition(2130772009, 2130772012);
		setContentView(2131427358);


		final View view = this.findViewById(2131230905);

		// setTransitionName exists only from API 21.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			view.setTransitionName("profile");
		}

		
		loadAndOpen();

		
	}
	
	
	// Loads the data in the background and keeps the splash visible for at least 500 ms
	private void loadAndOpen(){
		
		AsyncRunner.execute(()->{
			  try {
				 
				 	boolean ready = App.getInstance().isInitialized();

				 	long delay = 500;

					if(!ready){
						long now = System.currentTimeMillis();
						App.getInstance().initialize();
						long end = System.currentTimeMillis();
						long diff = end-now;

						// Example: if initialize takes 120 ms the sleep is 380 ms; if it takes 700
						// ms there is no sleep. When App was already initialized, the full 500 ms
						// is used.
						if(diff<500){
							delay = 500 - diff;
						}else{
							delay = 0;
						}

					}

					if(delay>0)
					 Thread.sleep(delay);
					
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally{
					// In finally, so navigation still happens when the sleep is interrupted; the
					// activity switch is posted to the main thread.
					MainThreadRunner.post(()->{

						openDictionary(null);

					});
				}
		});
		

	}
	

	
	
	 private void openDictionary(View view) {


		Intent intent = new Intent(this, DictionaryViewModel.hasError.get() ? NoStorageNotice.class : DictionaryActivity.class);
		 startActivity(intent);
		 finish();
		 
		 
		overridePendingTransition(2130772009, 2130772012);

	 }
	 
	 
	 @Override
	 protected void onPause(){
		 super.onPause();

	 }
	 
	 
	 
	 @Override
	 protected void onDestroy(){
		 super.onDestroy();


		 
	 }
	 
	 
	
}
