package free.music.player.devani.ads;

import android.content.Intent;
import android.os.Bundle;

import free.music.player.devani.Devani_Infotech_linedeer.player.Ui;

import unnamed.BaseActivity;
import unnamed.ScreenTransition;

/**
 * Stand-in for the ad screen: ads are not rebuilt here, so it shows none and goes straight on to
 * the main screen.
 */
public class AdActivityFirst extends BaseActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Ui.class));
        // The fade replaces the animation of the startActivity call just before it, so it must
        // come after that call.
        ScreenTransition.apply(this);
        finish();
    }
}
