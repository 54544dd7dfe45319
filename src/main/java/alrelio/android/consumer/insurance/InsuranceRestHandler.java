package alrelio.android.consumer.insurance;

import java.util.HashMap;

/**
 * Makes the insurance screen's rest calls, by request id.
 */
public interface InsuranceRestHandler {

    void restWorkHandle(String requestId, HashMap<String, Object> customData);
}
