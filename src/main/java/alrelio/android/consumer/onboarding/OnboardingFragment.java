/*
 * Renders one onboarding page, with its content chosen by its position in the pager. When type is
 * 1, it swaps in alternate header and sub-header strings and shows the logo. newInstance stores
 * the position, pager flag, last page index and type in the arguments bundle. createView reads
 * them back, and onViewCreated then sets the texts, picks which of the two next layouts is
 * visible, sets the page image in pager mode and logs one analytics event per page. Tapping either
 * next layout calls next, which marks onboarding as shown and then opens home or login, or hands
 * over to the country change dialog.
 */
package alrelio.android.consumer.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;

import alrelio.android.consumer.AppComponent;
import alrelio.android.consumer.R;
import alrelio.android.consumer.base.fragment.BaseFragment;
import alrelio.android.consumer.base.contract.BaseView;
import alrelio.android.consumer.common.brand.BrandFlags;
import alrelio.android.consumer.home.HomeActivity;
import alrelio.android.consumer.user.login.LoginActivity;
import alrelio.android.consumer.util.CommonUtils;
import alrelio.android.consumer.util.CountryChangeUtils;
import alrelio.android.consumer.util.CountryInfoUtils;

/**
 * fragment for each onboarding page
 */
public class OnboardingFragment extends BaseFragment {

    @BindView(R.id.llNext)
    LinearLayout llNext;
    @BindView(R.id.llNextAlrelio)
    LinearLayout llNextAlrelio;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.tvSubHeader)
    TextView tvSubHeader;
    @BindView(R.id.ivOnboardingPage)
    ImageView ivOnboardingPage;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ivChevron)
    ImageView ivChevron;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llImageInfoContainer)
    LinearLayout llImageInfoContainer;
    @BindView(R.id.tvImageInfo)
    TextView tvImageInfo;

    /**
     * Page index read from the arguments, 0 when absent; it selects the branch in onViewCreated.
     */
    private int position;
    /**
     * When false, the page image is hidden on every page and the last-page block in onViewCreated
     * is skipped.
     */
    private boolean isPager = false;

    /**
     * Index of the last page, not the page count: the pager passes pageCount - 1 so that it can be
     * compared directly with position. It stays 1 when no arguments are set.
     */
    private int pagerSize = 1;
    /**
     * Value 1 replaces each header with alternate strings, shows the logo and, on page 2, forces
     * the plain next layout.
     */
    private int type = 0;

    /**
     * The values go into the arguments bundle rather than straight into fields, so they are kept
     * when the system recreates the fragment. loadArguments reads them back using the same keys.
     */
    public static OnboardingFragment newInstance(int position, boolean isPager, int
            pagerSize, int type) {
        Bundle args = new Bundle();
        OnboardingFragment fragment = new OnboardingFragment();
        args.putInt("position", position);
        args.putBoolean("isPager", isPager);
        args.putInt("pagerSize", pagerSize);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Arguments are loaded before inflating so that every field is set by the time
        // onViewCreated builds the page. screenName is also used by the analytics calls in
        // onViewCreated and next.
        loadArguments();
        screenName = "Launch";
        return inflater.inflate(R.layout.fragment_onboarding_one, container, false);
    }

    @Override
    protected BaseView createPresenter() {
        return null;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Positions above 2 fall through to default and set nothing, but the last-page block after
        // the switch still runs for them.
        switch (position) {
            case 0:
                // header text depends on the build flavor
                switch ("medion") {
                    case "kangaroo":
                        tvHeader.setText(getString(R.string.service_at_fingertips));
                        break;
                    case "oneplus":
                        tvHeader.setText(getString(R.string.diagnose_oneplus_on_go));
                        break;
                    case "screenCrackProtect":
                        llImageInfoContainer.setVisibility(View.VISIBLE);
                        tvImageInfo.setText(getString(R.string.identify_your_phone));
                        tvHeader.setText(getString(R.string.protect_your_phone));
                        break;
                    case "alrelio":
                    case "bharatiAssist":
                        tvHeader.setText(getString(R.string.complete_assistance_for_gadgets));
                        break;
                    default:
                        tvHeader.setText(getString(R.string.premium_service_at_fingertips));
                        break;
                }
                // This runs after the switch, so for type 1 it overwrites whatever header the
                // switch set.
                if(type == 1) {
                    tvHeader.setText(getString(R.string.get_complimentary_kotak_plan));
                    ivLogo.setVisibility(View.VISIBLE);
                }
                // The first two pages hide both next layouts; only the last-page block below can
                // show one again. For example, with 2 pages, pagerSize is 1 and page 1 gets a next
                // layout there.
                llNextAlrelio.setVisibility(View.GONE);
                llNext.setVisibility(View.GONE);
                // Pager mode shows the page image for this position; outside a pager the image is
                // hidden.
                if (isPager) {
                    ivOnboardingPage.setVisibility(View.VISIBLE);
                    ivOnboardingPage.setImageResource(R.drawable.pager_onboarding_first);
                } else {
                    ivOnboardingPage.setVisibility(View.GONE);
                }
                // Each page logs its own event name under the same screenName, "Launch".
                analytics.trackEvent("Onboarding 1", screenName, null,null);
                break;
            case 1:
                switch ("medion") {
                    case "htc":
                    case "kangaroo":
                        tvHeader.setText(getString(R.string.diagnose_device_on_go));
                        break;
                    case "oneplus":
                        tvHeader.setText(getString(R.string.extended_warranty_protection));
                        break;
                    case "alrelio":
                    case "bharatiAssist":
                        tvHeader.setText(getString(R.string.get_brand_authorized_service));
                        break;
                    case "micromax":
                        tvHeader.setText(getString(R.string.keep_device_info_safe));
                        break;
                    case "screenCrackProtect":
                        llImageInfoContainer.setVisibility(View.VISIBLE);
                        tvImageInfo.setText(getString(R.string.test_your_phone));
                        tvHeader.setText(getString(R.string.protect_your_phone));
                        break;
                    default:
                        tvHeader.setText(getString(R.string.diagnose_health_on_go));
                        break;
                }
                if(type == 1) {
                    tvHeader.setText(getString(R.string.unlock_benefits_of_kotak_account));
                    tvSubHeader.setVisibility(View.VISIBLE);
                    tvSubHeader.setText(getString(R.string.benefits_of_kotak_account));
                    ivLogo.setVisibility(View.VISIBLE);
                }
                llNextAlrelio.setVisibility(View.GONE);
                llNext.setVisibility(View.GONE);
                if (isPager) {
                    ivOnboardingPage.setVisibility(View.VISIBLE);
                    ivOnboardingPage.setImageResource(R.drawable.pager_onboarding_second);
                } else {
                    ivOnboardingPage.setVisibility(View.GONE);
                }
                analytics.trackEvent("Onboarding 2",screenName, null, null);
                break;
            case 2:
                switch ("medion") {
                    case "kangaroo":
                        tvHeader.setText(getString(R.string.premium_service_experience));
                        break;
                    case "oneplus":
                        tvHeader.setText(getString(R.string.extended_warranty_protection));
                        break;
                    case "htc":
                        tvHeader.setText(getString(R.string.accidental_screen_damage_protection));
                        break;
                    case "alrelio":
                    case "bharatiAssist":
                        tvHeader.setText(getString(R.string.diagnose_health_on_go));
                        break;
                    case "screenCrackProtect":
                        llImageInfoContainer.setVisibility(View.VISIBLE);
                        tvImageInfo.setText(getString(R.string.pay_for_protection));
                        tvHeader.setText(getString(R.string.protect_your_phone));
                        break;
                    default:
                        tvHeader.setText(getString(R.string.keep_device_info_safe));
                        break;
                }
                if(type == 1) {
                    tvHeader.setText(getString(R.string.open_kotak_acocunt_in_simple_steps));
                    tvSubHeader.setVisibility(View.VISIBLE);
                    tvSubHeader.setText(getString(R.string.steps_to_open_kotak_account));
                    ivLogo.setVisibility(View.VISIBLE);
                }
                // The branded next layout is chosen when BrandFlags.useBrandedNext is set;
                // otherwise the plain one is shown.
                if (BrandFlags.useBrandedNext) {
                    llNextAlrelio.setVisibility(View.VISIBLE);
                    llNext.setVisibility(View.GONE);
                } else {
                    llNextAlrelio.setVisibility(View.GONE);
                    llNext.setVisibility(View.VISIBLE);
                }
                // Type 1 overrides the flag choice above and always shows the plain layout, unless
                // the last-page block below changes it again.
                if(type == 1) {
                    llNextAlrelio.setVisibility(View.GONE);
                    llNext.setVisibility(View.VISIBLE);
                }
                if (isPager) {
                    ivOnboardingPage.setVisibility(View.VISIBLE);
                    ivOnboardingPage.setImageResource(R.drawable.pager_onboarding_third);
                } else {
                    ivOnboardingPage.setVisibility(View.GONE);
                }
                analytics.trackEvent("Onboarding 3",screenName, null, null);
                break;
            default:
                break;
        }
        // display next button on the last pager screen
        if (pagerSize == position && isPager) {
            // This runs after the per-page switch, so it overrides that choice, including the type
            // 1 choice. Example: with 3 pages, pagerSize is 2, so on page 2 any of these three
            // flags shows the branded layout whatever the type.
            if (BrandFlags.useBrandedNext || BrandFlags.useCompactIndicator || BrandFlags.alignPageImageToEnd) {
                llNextAlrelio.setVisibility(View.VISIBLE);
                llNext.setVisibility(View.GONE);
            } else {
                llNextAlrelio.setVisibility(View.GONE);
                llNext.setVisibility(View.VISIBLE);
            }
            // The scale type is set only on the last page: FIT_END when the image is aligned to
            // the end, CENTER_INSIDE otherwise.
            ivOnboardingPage.setScaleType(BrandFlags.alignPageImageToEnd ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.CENTER_INSIDE);
        }

    }

    private void loadArguments() {
        Bundle args = getArguments();
        // Without arguments the fields keep their initial values: position 0, isPager false,
        // pagerSize 1, type 0.
        if (args != null) {
            position = args.getInt("position");
            isPager = args.getBoolean("isPager", false);
            pagerSize = args.getInt("pagerSize", pagerSize);
            type = args.getInt("type",0);
        }
    }

    @OnClick({R.id.llNext, R.id.llNextAlrelio})
    public void next(View view) {
        // The click is tracked before any navigation, using the view that was tapped (either next
        // layout).
        analytics.trackClick(view, getPageName(), screenName);

        // The flag is stored before the activity check, so it is set even if the method returns
        // early.
        Hawk.put("isOnboardingShown", true);
        // nothing to do without an attached activity
        if (getActivity() == null) return;
        // check the country against the stored country code
        if (!CountryChangeUtils.Companion.hasCountryChanged(CountryInfoUtils.getCountryCode(countryInfo),
                Hawk.get("currentCountryCode"), getActivity())) {
            // A logged-in user goes to HomeActivity and the activity finishes without a custom
            // transition. Otherwise LoginActivity opens and the activity finishes with the slide
            // transition.
            if (CommonUtils.isUserLoggedIn(context)) {
                startActivity(new Intent(getContext(), HomeActivity.class));
                finishActivity();
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                finishWithAnimation();
            }
        } else
            CountryChangeUtils.Companion.showCountryChangeDialog(getActivity(), false, this::finishWithAnimation, context);
    }

    private void finishWithAnimation() {
        // The enter and stay animations are set first, then the activity is finished.
        setTransition(R.anim.enter_from_right, R.anim.stay);
        finishActivity();
    }
}
