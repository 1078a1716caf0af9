/*
 * Plays one video full screen from a URL passed in the launching intent. An indeterminate loading
 * dialog stays up until the player is prepared or reports an error. getIntent stores the URL under
 * "VIDEO_URL", and onCreate reads it back through handleIntent before giving it to the VideoView.
 * onDestroy closes the dialog if it is still up, and the toolbar back arrow is bound to the normal
 * back action.
 */
package bi.bigroup.life.ui.main.feed.suggestions;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.VideoView;

import bi.bigroup.life.R;
import bi.bigroup.life.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class FullVideoActivity extends BaseActivity{
    /**
     * Holds the URL read from the launch extra; it stays null when there is no intent or no such
     * extra.
     */
    String videoUrl;
    ProgressDialog progDailog;
    @BindView(R.id.videoView)
    VideoView videoView;

    /**
     * The extra key used here must match the one read in handleIntent, or the video path ends up
     * null.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, FullVideoActivity.class);
        intent.putExtra("VIDEO_URL", url);
        return intent;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_full_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setVideoPath so the path comes from the intent instead of the
        // still-unset field.
        handleIntent();
        videoView.setVideoPath(videoUrl);
        videoView.requestFocus();
        videoView.start();
        // The loading dialog is indeterminate. It stays up until the player reports it is
        // prepared, fails, or the screen is destroyed.
        progDailog = ProgressDialog.show(this, "Подождите пожалуйста.",
                "Видео загружается...", true);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
               progDailog.dismiss();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                progDailog.dismiss();
                // Returning false tells the player the error was not handled here, so its default
                // error handling still goes ahead.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null and showing checks keep dismiss away from a dialog that was never created or
        // was already closed by the prepared or error listener.
        if (progDailog != null && progDailog.isShowing()) {
            progDailog.dismiss();
        }
        super.onDestroy();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra("VIDEO_URL");
        }
    }

    /**
     * Calls the base back handling directly, so the toolbar arrow acts like the system back key.
     */
    @OnClick(R.id.iv_toolbar_back)
    void OnBackPressed() {
        super.onBackPressed();
    }


}
