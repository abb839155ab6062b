/*
 * Runs the Unity player activity and, while it is in the foreground, asks ControllerA for an ad
 * after a random delay, over and over. onCreate builds the Handler and the controller. onResume
 * starts the chain of delayed posts, and onPause removes every pending post, so the chain stops
 * until the next resume.
 */
package com.norvetia.baldiscampingtrip.baldisbasicmod21;

import android.os.Bundle;
import android.os.Handler;

import com.unity3d.player.UnityPlayerActivity;

import java.util.Random;

public class Baldis21 extends UnityPlayerActivity {
    Handler handler;
    ControllerA adController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            handler = new Handler();
            adController = new ControllerA(Baldis21.this);
        }catch (Exception e){

        }
    }

    private void showAd() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // nextInt(30000) returns 0 to 29999, so the delay is 90000 to 119999 ms; for
                    // example, a draw of 12000 waits 102 seconds.
                    int time = 90000 + new Random().nextInt(30000);//từ 1,5 đến 2 phút
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adController.showAdPro();
                            // Posting the next run from inside the current one keeps the chain
                            // going; onPause ends it by clearing the Handler queue.
                            showAd();
                        }
                    }, time);

                }
            });
        }catch (Exception e){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The handler can still be null here if the try block in onCreate threw, so it is
            // rebuilt before showAd posts to it.
            if(handler == null){
                handler = new Handler();
            }
            showAd();
        }catch (Exception e){

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
            }
        }catch (Exception e){

        }
    }
}
