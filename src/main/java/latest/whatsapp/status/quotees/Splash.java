/*
 * Shows a splash screen with a rotating icon, then runs SplashRedirectTask with this activity
 * after a 3000 ms delay.
 */
package latest.whatsapp.status.quotees;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Splash extends Activity {

	Handler splashHandler;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);

		// Initialize UI.
		ImageView icon = (ImageView) findViewById(R.id.imageView1);
		// Load animation.
		icon.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate));

		splashHandler = new Handler();
		// The delay is in milliseconds, and the task runs on the thread whose looper the Handler
		// was created on, here the main thread.
		splashHandler.postDelayed(new SplashRedirectTask(this), 3000);		
	}	

	 

	@Override
	protected void onRestart() {
		super.onRestart();
		
	}

}
