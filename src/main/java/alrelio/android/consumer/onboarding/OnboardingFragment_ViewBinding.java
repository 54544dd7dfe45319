/*
 * Connects the onboarding fragment's view fields to its inflated layout and routes clicks on both
 * next layouts to the fragment's next method. The constructor looks up each view by id, casts it
 * to the field's type and assigns it. It also keeps the two clickable views so that their
 * listeners can be detached later. unbind clears every field and both listeners, and a second call
 * throws.
 */
package alrelio.android.consumer.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import alrelio.android.consumer.R;

public class OnboardingFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * cleared.
     */
    private OnboardingFragment target;

    /**
     * Kept apart from the fragment's own field so unbind can remove its listener after nulling
     * that field.
     */
    private View viewNext;

    private View viewNextAlrelio;

    public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type; the message names the field.
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
        target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader, "field 'tvSubHeader'", TextView.class);
        // This lookup names both the field and the click method, because the same view is bound to
        // llNext and to next.
        view = Utils.findRequiredView(source, R.id.llNext, "field 'llNext' and method 'next'");
        target.llNext = Utils.castView(view, R.id.llNext, "field 'llNext'", LinearLayout.class);
        viewNext = view;
        // The debouncing listener drops rapid repeat clicks. Each click passes the clicked view to
        // next, which uses it for click tracking.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.next(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llNextAlrelio, "field 'llNextAlrelio' and method 'next'");
        target.llNextAlrelio = Utils.castView(view, R.id.llNextAlrelio, "field 'llNextAlrelio'", LinearLayout.class);
        viewNextAlrelio = view;
        // The branded layout shares the same next method, so both buttons navigate the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.next(clicked);
            }
        });
        target.ivOnboardingPage = Utils.findRequiredViewAsType(source, R.id.ivOnboardingPage, "field 'ivOnboardingPage'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.ivChevron = Utils.findRequiredViewAsType(source, R.id.ivChevron, "field 'ivChevron'", ImageView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.llImageInfoContainer = Utils.findRequiredViewAsType(source, R.id.llImageInfoContainer, "field 'llImageInfoContainer'", LinearLayout.class);
        target.tvImageInfo = Utils.findRequiredViewAsType(source, R.id.tvImageInfo, "field 'tvImageInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        OnboardingFragment target = this.target;
        // Guards against unbinding twice; target is cleared right after so a repeat call ends
        // here.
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

        // The anonymous listeners capture the fragment, so removing them drops the views'
        // reference to it.
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewNextAlrelio.setOnClickListener(null);
        viewNextAlrelio = null;
    }
}
