package alrelio.android.consumer.onboarding;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alrelio.android.consumer.R;

@RunWith(RobolectricTestRunner.class)
public class PagerOnboardingActivityTest {

    @Test
    public void showsThreePages() {
        PagerOnboardingActivity activity = Robolectric.buildActivity(PagerOnboardingActivity.class,
                PagerOnboardingActivity.createIntent(3, 0, RuntimeEnvironment.getApplication()))
                .setup().get();
        TextView header = activity.findViewById(R.id.tvHeader);
        assertEquals("Premium service at your fingertips", header.getText().toString());
    }
}
