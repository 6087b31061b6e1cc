/*
 * Screen shown instead of the dictionary when setup fails; it fills its text with the space the
 * app requires, using App.requiredSpace.
 */
package com.raltetra.dictionary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class NoStorageNotice extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2131427359);
		TextView t = findViewById(R.id.install_info);
		// Required space is shown in megabytes
		t.setText(String.format(getString(2131755041),App.requiredSpace.get()/(1024d*1024d)));

	}
}
