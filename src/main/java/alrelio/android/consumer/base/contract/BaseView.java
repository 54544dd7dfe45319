package alrelio.android.consumer.base.contract;

/**
 * What a presenter asks of its screen.
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void showMessage(String message, boolean showHeader);

    void sessionExpired();
}
