/*
 * Shows a fixed credits screen: it inflates the about layout through data binding and fills its
 * two text views.
 */
package com.raltetra.dictionary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.raltetra.dictionary.binding.WordListItemBinding;

public class AboutActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WordListItemBinding bind = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // Both texts are fixed strings; the title uses newline characters to put each credit line
        // on its own row.
        bind.titleText.setText("DEVELOPED BY\nAlex Sample\nhttps://developer.example\nModded with \u2764\ufe0f by ExampleModder\nhttps://examplemodder.example");
        bind.detailText.setText("Version: 14.2.6-ExampleModder");
    }
}
