/*
 * Shows DialogLoading over the launched activity and checks that its window has no title and that
 * a white label sits below the spinner.
 */
package com.norvetia.baldiscampingtrip.baldisbasicmod21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class DialogLoadingTest {

    @Test
    public void showsTitleLessSpinnerWithWhiteLabelBelowIt() {
        DialogLoading dialog = new DialogLoading(Baldis21Test.launch().get());
        dialog.show();
        // Idling runs the posted layout pass, so the view bounds read below are set.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The spinner is found by the numeric id 11, and the label is taken as its parent's second
        // child.
        ProgressBar spinner = dialog.findViewById(11);
        TextView label = (TextView) ((ViewGroup) spinner.getParent()).getChildAt(1);
        assertEquals("Loading Ads...", label.getText().toString());
        assertEquals(Color.WHITE, label.getCurrentTextColor());
        assertTrue(spinner.getBottom() > 0);
        // A top at or below the spinner's bottom means the label is laid out beneath it.
        assertTrue(label.getTop() >= spinner.getBottom());
    }
}
