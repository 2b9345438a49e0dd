package com.jx.jzscanner;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzscanner.PdfChange.PdfImageActivity;
import com.jx.jzscanner.databinding.ActivityFirstStartBinding;

/**
 * Start step for the PDF-to-images screen when it is opened on its own, without the launcher's
 * start: the app's data setup (default settings rows, dpi, rootPath) is run for this process,
 * isStartFirst is set, and the screen is opened again.
 */
public class ActivityFirstStart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFirstStartBinding binding = ActivityFirstStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // rootPath is filled off the main thread; the conversion that needs it starts only after
        // the user has picked a file.
        MyApplication.getInstance().initSqlData();
        MyApplication.getInstance().isStartFirst = true;
        startActivity(new Intent(this, PdfImageActivity.class));
        finish();
    }
}
