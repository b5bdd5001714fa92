/*
 * Shows one image, loaded with Glide from the "url" extra of the starting Intent, and finishes
 * when the exit view is tapped.
 */
package luna.android.feed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import orbyt.spacehub.R;

public class ViewImageActivity extends AppCompatActivity {

    @Bind(R.id.image)
    ImageView mImage;

    @OnClick(R.id.exit)
    public void onClickExit() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_image);

        // Must follow setContentView, since ButterKnife.bind(this) looks up R.id.image in the
        // activity's content view.
        ButterKnife.bind(this);

        // The starting Intent must carry extras, because getExtras() returns null when it has
        // none; a missing "url" key yields a null url.
        String url = this.getIntent().getExtras().getString("url");
        Glide.with(this)
                .load(url)
                .into(mImage);
    }
}
