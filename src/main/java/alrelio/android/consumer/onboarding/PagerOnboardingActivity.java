/*
 * Hosts the onboarding pages in a full-screen ViewPager, taking the page count and type from the
 * launching intent. onCreate reads the extras, then attaches an adapter that builds one onboarding
 * fragment per position and a transformer that shifts the header texts while swiping. It then sets
 * up a dot indicator, or a progress bar for type 1. A page change listener keeps both in step:
 * scrolling updates the progress bar, and selecting a page updates the indicator.
 */
package alrelio.android.consumer.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import alrelio.android.consumer.AppComponent;
import alrelio.android.consumer.R;
import alrelio.android.consumer.base.activity.BaseActivity;
import alrelio.android.consumer.base.contract.BaseView;
import alrelio.android.consumer.common.adapters.CircleIndicatorAdapter;
import alrelio.android.consumer.common.brand.BrandFlags;

/**
 * activity to hold adapter and viewpager for onboarding pages
 */
public class PagerOnboardingActivity extends BaseActivity {

    @BindView(R.id.vpOnboarding)
    ViewPager vpOnboarding;
    @BindView(R.id.rvCircleIndicator)
    RecyclerView rvCircleIndicator;
    @BindView(R.id.clpbOnBoardingProgress)
    ContentLoadingProgressBar clpbOnBoardingProgress;
    private CircleIndicatorAdapter indicatorAdapter;
    /**
     * Page count, 2 if the extra is missing; it drives the adapter count, the indicator count and
     * the progress steps.
     */
    private int pageCount = 2;

    /**
     * Passed to each page; value 1 shows the progress bar instead of the dot indicator.
     */
    private int type = 0;

    /**
     * The extra keys here must match those read in loadExtras.
     */
    public static Intent createIntent(int pagerSize, int type, Context context) {
        Intent intent = new Intent(context, PagerOnboardingActivity.class);
        intent.putExtra("PagerSize", pagerSize);
        intent.putExtra("Type", type);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why the window is
        // set up first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pager_onboarding);
        // Extras are read before the adapter and the indicator are created, since both use
        // pageCount and type.
        loadExtras();
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        // set adapter and transformer to view pager
        vpOnboarding.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager()));
        vpOnboarding.setPageTransformer(false, new ParallaxPageTransformer());
        // setup indicator after setting adapter and view pager
        setupIndicator(pageCount, BrandFlags.useCompactIndicator ? 3 : 24);

        // Type 1 swaps the dot indicator for the progress bar; the listener updates both whichever
        // is visible.
        if(type == 1){
            clpbOnBoardingProgress.setVisibility(View.VISIBLE);
            rvCircleIndicator.setVisibility(View.GONE);
        }
        vpOnboarding.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                switch (position) {
                    case 0:
                        // Progress grows by whole steps of 100/pageCount (integer division) plus a
                        // fraction while swiping. Example with 3 pages: position 0 at offset 0.5
                        // gives 33 + (int)(33 × 0.5) = 33 + 16 = 49.
                        clpbOnBoardingProgress.setProgress((100/pageCount) + (int)((100/pageCount)*positionOffset));
                        break;
                    case 1:
                        // Example with 3 pages: at position 1 and offset 0, 200/3 gives 66.
                        clpbOnBoardingProgress.setProgress((200/pageCount) + (int)((100/pageCount)*positionOffset));
                        break;
                    case 2:
                        // Position 2 always shows full progress; any later position resets it to
                        // 0.
                        clpbOnBoardingProgress.setProgress(100);
                        break;
                    default:
                        clpbOnBoardingProgress.setProgress(0);
                        break;
                }

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator follows the page once it is selected, not while it is being
                // dragged.
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadExtras() {
        pageCount = getIntent().getIntExtra("PagerSize", 2);
        type = getIntent().getIntExtra("Type",0);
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
    protected void onResume() {
        super.onResume();
        View decorView = getWindow().getDecorView();
        // From KitKat on, sticky immersive mode is added. The flags are reapplied on every resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);

        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * set indicator to view pager
     */
    private void setupIndicator(int count, int size) {
        // initialize indicator adapter
        indicatorAdapter = new CircleIndicatorAdapter(count, 0, size);
        // set horizontal linear layout manager to indicator list
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        // add layout manager, adapter and animator to indicator list
        rvCircleIndicator.setLayoutManager(layoutManager);
        rvCircleIndicator.setAdapter(indicatorAdapter);
        rvCircleIndicator.setItemAnimator(new DefaultItemAnimator());
        // set has fixed size false after setting adapter
        rvCircleIndicator.setHasFixedSize(false);
        // With a single page, the indicator is hidden.
        if (count == 1) rvCircleIndicator.setVisibility(View.GONE);
    }

    private void updateIndicator(int pos) {
        // Called from the page listener; the null check covers calls made before setupIndicator
        // has created the adapter.
        if (indicatorAdapter != null) {
            indicatorAdapter.setSelectedPosition(pos);
        }
    }

    /**
     * adapter for onboarding view pager
     */
    private class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

        OnboardingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built from arguments each time it is requested. pageCount - 1
            // tells each page the index of the last page.
            return OnboardingFragment.newInstance(position, true, pageCount - 1, type);
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    /**
     * transformer for view pager
     */
    private class ParallaxPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();

            // Position runs from -1 to 1 across a swipe, so this is the page's offset in pixels.
            float translateValue = position * pageWidth;
            // shift the texts only while the page is partly visible
            if (position > -1.0f && position < 1.0f && position != 0.0f) {

                // Both texts move at one ninth of the page offset. Example: a 900 px page at
                // position 0.5 gives 450 / 9 = 50 px.
                page.findViewById(R.id.tvHeader).setTranslationX(translateValue / 9);
                page.findViewById(R.id.tvSubHeader).setTranslationX(translateValue / 9);

            }
        }
    }

}
