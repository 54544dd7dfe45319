package alrelio.android.consumer.user.login;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The sign-in screen, opened after onboarding when nobody is signed in.
 */
public class LoginActivity extends AppCompatActivity {
}
