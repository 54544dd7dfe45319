package alrelio.android.consumer.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import alrelio.android.consumer.R;

/**
 * Binds the fragment's views and sends clicks on both next containers to next().
 */
public class OnboardingFragment_ViewBinding implements Unbinder {
    private OnboardingFragment target;

    private View viewNext;

    private View viewNextAlrelio;

    public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
        this.target = target;

        View view;
        target.tvHeader = b_2.b(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvSubHeader = b_2.b(source, R.id.tvSubHeader, "field 'tvSubHeader'", TextView.class);
        // Each click view is kept in its own field so unbind can still remove its listener after
        // the target fields are nulled.
        view = b_2.a(source, R.id.llNext, "field 'llNext' and method 'next'");
        target.llNext = b_2.c(view, R.id.llNext, "field 'llNext'", LinearLayout.class);
        viewNext = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clicked) {
                target.next(clicked);
            }
        });
        view = b_2.a(source, R.id.llNextAlrelio, "field 'llNextAlrelio' and method 'next'");
        target.llNextAlrelio = b_2.c(view, R.id.llNextAlrelio, "field 'llNextAlrelio'", LinearLayout.class);
        viewNextAlrelio = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View clicked) {
                target.next(clicked);
            }
        });
        target.ivOnboardingPage = b_2.b(source, R.id.ivOnboardingPage, "field 'ivOnboardingPage'", ImageView.class);
        target.ivLogo = b_2.b(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.ivChevron = b_2.b(source, R.id.ivChevron, "field 'ivChevron'", ImageView.class);
        target.tvNext = b_2.b(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.llImageInfoContainer = b_2.b(source, R.id.llImageInfoContainer, "field 'llImageInfoContainer'", LinearLayout.class);
        target.tvImageInfo = b_2.b(source, R.id.tvImageInfo, "field 'tvImageInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        OnboardingFragment target = this.target;
        // unbind works only once. A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeader = null;
        target.tvSubHeader = null;
        target.llNext = null;
        target.llNextAlrelio = null;
        target.ivOnboardingPage = null;
        target.ivLogo = null;
        target.ivChevron = null;
        target.tvNext = null;
        target.llImageInfoContainer = null;
        target.tvImageInfo = null;

        // The listeners are removed so these views no longer call back into the fragment.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewNextAlrelio.setOnClickListener(null);
        viewNextAlrelio = null;
    }
}
