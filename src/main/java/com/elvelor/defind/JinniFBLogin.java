/*
 * Shows the login screen with no title bar, setting its layout before the base onCreate runs. The
 * login button's clicks go to JinniLoginClickListener, which is given this activity. The
 * permissions field holds fourteen permission name strings.
 */
package com.elvelor.defind;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

public class JinniFBLogin extends BaseActivity {

	// Button
	Button loginButton;

	// String for permission
	String[] permissions = new String[] { "user_activities", "user_birthday",
			"user_checkins", "user_hometown", "user_interests", "user_likes",
			"user_location", "user_relationships",
			"user_relationship_details", "user_status", "user_subscriptions",
			"user_videos", "user_website", "email" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Dont show the title
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Set the content view
		setContentView(R.layout.jinni_fb_login);

		// The layout is set before the base onCreate runs.
		super.onCreate(savedInstanceState);

		// Get the button
		loginButton = (Button) findViewById(R.id.login);
		// A layout without the login id makes findViewById return null, and this call then throws.
		loginButton.setOnClickListener(new JinniLoginClickListener(this));
	}

}
