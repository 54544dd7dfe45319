/*
 * Exercises PagerOnboardingActivity under Robolectric with three pages, in type 0 and type 1. For
 * each page it checks the texts, the image and which indicator dot is selected. It then checks the
 * three outcomes of Next on the last page, which depend on what local storage holds. With no auth
 * token Next opens login, with a token it opens home, and with a token and a country code it shows
 * a dialog.
 */
package alrelio.android.consumer.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import alrelio.android.consumer.R;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.home.HomeActivity;
import alrelio.android.consumer.user.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class PagerOnboardingActivityTest {

    /**
     * The page count of 3 matches the adapter count asserted below. The type chooses the set of
     * pages.
     */
    private static PagerOnboardingActivity open(int type) {
        return Robolectric.buildActivity(PagerOnboardingActivity.class,
                PagerOnboardingActivity.createIntent(3, type, RuntimeEnvironment.getApplication()))
                .setup().get();
    }

    private static OnboardingFragment showPage(PagerOnboardingActivity activity, int position) {
        // The pager jumps without smooth scrolling, and the main looper is idled so that page and
        // indicator changes settle before they are read.
        activity.vpOnboarding.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter is asked for the item at this position to reach that page's
        // OnboardingFragment.
        return (OnboardingFragment) activity.vpOnboarding.getAdapter().instantiateItem(activity.vpOnboarding, position);
    }

    @Test
    public void showsEachPageWithItsHeaderImageAndIndicator() {
        PagerOnboardingActivity activity = open(0);
        assertEquals(3, activity.vpOnboarding.getAdapter().getCount());
        // Type 0 hides the progress bar and shows the dot indicator instead.
        assertEquals(View.GONE, activity.clpbOnBoardingProgress.getVisibility());
        String[] headers = {"Premium service at your fingertips",
                "Diagnose your device's health on the go", "Keep your device information safe"};
        int[] images = {R.drawable.pager_onboarding_first, R.drawable.pager_onboarding_second,
                R.drawable.pager_onboarding_third};
        for (int page = 0; page < 3; page++) {
            OnboardingFragment fragment = showPage(activity, page);
            assertEquals(headers[page], fragment.tvHeader.getText().toString());
            // getCreatedFromResId tells which drawable resource the image was loaded from.
            assertEquals(images[page], shadowOf(fragment.ivOnboardingPage.getDrawable()).getCreatedFromResId());
            for (int dot = 0; dot < 3; dot++) {
                // Only the dot matching the current page is selected.
                assertEquals(dot == page, activity.rvCircleIndicator.getChildAt(dot).isSelected());
            }
        }
        // On the last page the Next control is visible.
        assertEquals(View.VISIBLE, showPage(activity, 2).llNext.getVisibility());

        PagerOnboardingActivity offer = open(1);
        // Type 1 reverses this: the progress bar is shown, the dots are gone and the first page
        // shows a logo.
        assertEquals(View.VISIBLE, offer.clpbOnBoardingProgress.getVisibility());
        assertEquals(View.GONE, offer.rvCircleIndicator.getVisibility());
        OnboardingFragment first = showPage(offer, 0);
        assertEquals("Get a complimentary Kotak plan", first.tvHeader.getText().toString());
        assertEquals(View.VISIBLE, first.ivLogo.getVisibility());
        assertEquals("Offers, rewards and protection for your devices",
                showPage(offer, 1).tvSubHeader.getText().toString());
    }

    private static PagerOnboardingActivity clickNext() {
        PagerOnboardingActivity activity = open(0);
        // The looper is idled after the click so that posted work and activity starts run before
        // the caller checks them.
        showPage(activity, 2).llNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void nextOpensLoginHomeOrTheCountryDialog() {
        PagerOnboardingActivity activity = clickNext();
        // Clicking Next also stores that onboarding has been shown.
        assertEquals(true, Hawk.get("isOnboardingShown"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Stored values stay between clickNext calls, so this token is still present for the
        // country-code case below.
        Hawk.put(LocalDataStore.AUTH_TOKEN, "token-1");
        activity = clickNext();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        Hawk.put("currentCountryCode", "IN");
        // With both a token and a country code stored, Next starts nothing and shows an alert, so
        // the stored country code takes precedence over going home.
        activity = clickNext();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the positive click lets the finish it triggers run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
