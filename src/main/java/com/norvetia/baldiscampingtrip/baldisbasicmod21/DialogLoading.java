/*
 * Builds a loading dialog without a title bar, entirely in code: a large indeterminate spinner
 * with a white "Loading Ads..." label under it. The constructor removes the title bar before
 * building the views, and sizes and margins are given in dp and converted to pixels for the
 * screen's density.
 */
package com.norvetia.baldiscampingtrip.baldisbasicmod21;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogLoading extends Dialog {
    Context context ;
    private RelativeLayout rootView;
    private ProgressBar progress;
    private TextView txtLoad;
    public DialogLoading(@NonNull Context context) {
        super(context,android.R.style.Theme_Dialog );
        this.context = context;
        // requestFeature has to run before setContentView, which initViewDialog calls, or the
        // window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        initViewDialog(context);
    }

    /**
     * Scales the dp value by the display density and rounds it; for example, 40 dp at a density of
     * 2.0 gives 80 px, and 41 dp at 1.5 gives 61.5, which rounds to 62 px.
     */
    private int dptopx(int value) {
        Resources r = context.getResources();
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, r.getDisplayMetrics()
        ));
    }

    private void initViewDialog(Context context) {
        try {
            rootView = new RelativeLayout(context);
            ViewGroup.LayoutParams paramsroot = new ViewGroup.LayoutParams(dptopx(40), dptopx(40));
            rootView.setLayoutParams(paramsroot);

            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
            RelativeLayout.LayoutParams paramprogress = new RelativeLayout.LayoutParams(dptopx(41), dptopx(41));
            paramprogress.addRule(RelativeLayout.CENTER_HORIZONTAL);
            progress.setLayoutParams(paramprogress);
            // The label's BELOW rule refers to id 11, so this id and that rule have to change
            // together.
            progress.setId(11);
            rootView.addView(progress);

            txtLoad = new TextView(context);
            RelativeLayout.LayoutParams paramstxtLoad = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The label is centred in the root, placed below the view with id 11, and given a 5 dp
            // top margin.
            paramstxtLoad.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            paramstxtLoad.addRule(RelativeLayout.BELOW, 11);
            paramstxtLoad.setMargins(0, dptopx(5), 0, 0);
            txtLoad.setLayoutParams(paramstxtLoad);
            txtLoad.setText("Loading Ads...");
            txtLoad.setTextColor(Color.parseColor("#FFFFFF"));
            // The size is set in dp rather than sp, so the label does not follow the user's
            // font-scale setting.
            txtLoad.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            rootView.addView(txtLoad);
            setContentView(rootView);
        }catch (Exception e){

        }
    }
}
