/*
 * Base of the app's fragments. On attach it reads the country info and injects from the app's
 * component; on view creation it runs the subclass's createView and binds the views that it made;
 * on view destruction it unbinds them. It can also finish the host activity with the animations
 * that were set.
 */
package alrelio.android.consumer.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import alrelio.android.consumer.AppComponent;
import alrelio.android.consumer.analytics.Analytics;
import alrelio.android.consumer.android.AlrelioApp;
import alrelio.android.consumer.base.contract.BaseView;
import alrelio.android.consumer.data.models.CountryInfo;
import alrelio.android.consumer.util.CountryInfoUtils;

/**
 * Base of the app's fragments: takes what it needs from the app's component and binds the views
 * that createView makes.
 */
public abstract class BaseFragment extends Fragment {

    protected String screenName;
    public Analytics analytics;
    /**
     * Read once per attach from the attaching context.
     */
    protected CountryInfo countryInfo;
    protected Context context;
    private Unbinder unbinder;
    private int enterAnim;
    private int exitAnim;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        countryInfo = CountryInfoUtils.getCountryInfo(context);
        // Injection runs in onAttach, before onCreateView, so injected fields such as analytics
        // are ready when the views are made.
        inject(((AlrelioApp) context.getApplicationContext()).getComponent());
    }

    /**
     * Final, so the binding always happens; subclasses build their views in createView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // Binding after createView fills the bound fields before the view is returned.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so they don't outlive the fragment's view.
        unbinder.unbind();
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState);

    protected abstract BaseView createPresenter();

    protected abstract void inject(AppComponent appComponent);

    /**
     * Defaults to the class's simple name, for example "OnboardingFragment" for that subclass.
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * The animations that finishActivity runs; 0 keeps the default.
     */
    protected void setTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    protected void finishActivity() {
        Activity activity = getActivity();
        // Does nothing while the fragment is detached, when getActivity returns null.
        if (activity == null) return;
        activity.finish();
        if (enterAnim != 0 || exitAnim != 0) {
            // Called right after finish, when the platform applies the transition to the closing
            // activity.
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
