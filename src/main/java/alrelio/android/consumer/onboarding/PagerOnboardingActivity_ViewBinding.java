/*
 * Binds the activity's pager, progress bar and indicator list to their layout views once the base
 * class binding has run. The one-argument constructor uses the window's decor view as the root to
 * search, and each lookup fails if its view is missing or has another type.
 */
package alrelio.android.consumer.onboarding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import alrelio.android.consumer.R;
import alrelio.android.consumer.base.activity.BaseActivity_ViewBinding;

public class PagerOnboardingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PagerOnboardingActivity target;

    public PagerOnboardingActivity_ViewBinding(PagerOnboardingActivity target) {
        // The decor view covers the whole window, so all three views can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public PagerOnboardingActivity_ViewBinding(PagerOnboardingActivity target, View source) {
        // The base class binds its own fields first, before the three onboarding views are looked
        // up.
        super(target, source);

        this.target = target;

        target.vpOnboarding = Utils.findRequiredViewAsType(source, R.id.vpOnboarding, "field 'vpOnboarding'", ViewPager.class);
        target.clpbOnBoardingProgress = Utils.findRequiredViewAsType(source, R.id.clpbOnBoardingProgress, "field 'clpbOnBoardingProgress'", ContentLoadingProgressBar.class);
        target.rvCircleIndicator = Utils.findRequiredViewAsType(source, R.id.rvCircleIndicator, "field 'rvCircleIndicator'", RecyclerView.class);
    }
}
