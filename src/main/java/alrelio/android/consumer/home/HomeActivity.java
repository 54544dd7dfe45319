package alrelio.android.consumer.home;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen, opened after onboarding for a signed-in user.
 */
public class HomeActivity extends AppCompatActivity {
}
