/*
 * Hosts one tutorial page. It reads the integer "position" extra sent by the title list and adds
 * the matching fragment into fragment_container in a single transaction. Cases 0 to 6 line up with
 * the seven entries of the title array in ActivityTutorialTitle, so the two orderings must change
 * together.
 */
package com.jx.jzscanner.Other.UsingTutorial;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jx.jzscanner.R;

public class ActivityTutorialContent extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_content);

        Intent intent = getIntent();
        // A missing extra falls back to 0, which selects FragmentOperationManual.
        int position = intent.getIntExtra("position", 0);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Each case passes this activity as the fragment's context; the tutorial fragments also
        // reset that context in onAttach.
        switch (position){
            case 0:
                FragmentOperationManual mFwOne = new FragmentOperationManual(this);
                ft.add(R.id.fragment_container , mFwOne);
                ft.show(mFwOne);
                break;
            case 1:
                FragmentTutorialOne mFwTwo = new FragmentTutorialOne(this);
                ft.add(R.id.fragment_container , mFwTwo);
                ft.show(mFwTwo);
                break;
            case 2:
                FragmentTutorialTwo mFwThree = new FragmentTutorialTwo(this);
                ft.add(R.id.fragment_container , mFwThree);
                ft.show(mFwThree);
                break;
            case 3:
                FragmentTutorialThree mFwFour = new FragmentTutorialThree(this);
                ft.add(R.id.fragment_container , mFwFour);
                ft.show(mFwFour);
                break;
            case 4:
                FragmentTutorialFour mFourFive = new FragmentTutorialFour(this);
                ft.add(R.id.fragment_container , mFourFive);
                ft.show(mFourFive);
                break;
            case 5:
                FragmentTutorialFive mFourFour = new FragmentTutorialFive(this);
                ft.add(R.id.fragment_container , mFourFour);
                ft.show(mFourFour);
                break;
            case 6:
                FragmentTutorialSix mFourSix = new FragmentTutorialSix(this);
                ft.add(R.id.fragment_container , mFourSix);
                ft.show(mFourSix);
                break;
            // Any other value adds nothing, so commit runs an empty transaction and the container
            // stays blank.
            default:
                break;
        }
        // The add and show steps take effect only once the transaction is committed here.
        ft.commit();
    }
}
