package alrelio.android.consumer.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import alrelio.android.consumer.AppComponent;
import alrelio.android.consumer.R;
import alrelio.android.consumer.android.AlrelioApp;
import alrelio.android.consumer.base.contract.BaseView;
import alrelio.android.consumer.data.LocalDataStore;
import alrelio.android.consumer.user.login.LoginActivity;

/**
 * Base of the app's screens: takes what it needs from the app's component, binds the views once
 * the content view is set, and shows what its presenters ask for.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    @BindView(R.id.baseToolbar)
    protected Toolbar baseToolbar;
    protected Context context;
    public LocalDataStore localDataStore;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        inject(((AlrelioApp) getApplication()).getComponent());
    }

    /**
     * Binding here, not in onCreate, leaves a subclass free to request window features first.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    protected BaseView getToolbarConfig() {
        return null;
    }

    protected BaseView createPresenter() {
        return null;
    }

    protected abstract void inject(AppComponent component);

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.processing));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * With showHeader the message is titled with the app's name.
     */
    @Override
    public void showMessage(String message, boolean showHeader) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (showHeader) {
            builder.setTitle(R.string.app_name);
        }
        builder.show();
    }

    /**
     * Forgets the user's token and opens sign-in in place of every open screen.
     */
    @Override
    public void sessionExpired() {
        localDataStore.save(LocalDataStore.AUTH_TOKEN, null);
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
