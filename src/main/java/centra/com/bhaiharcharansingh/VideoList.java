/*
 * Shows the videos returned by Utils.getVideos() as rows with YouTube thumbnails, and also loads a
 * YouTube channel page in a web view with JavaScript on. Tapping a row starts a YouTube play
 * intent for that row's video id. The inner RecyclerAdapter reads the activity's videos field
 * directly for its count and for every bind and tap. MyWebChromeClient handles full-screen web
 * video by swapping the whole content view for a black container and swapping the saved layout
 * back on hide. Here mCustomView is non-null only while full screen is shown. When setup or a view
 * swap throws, the screen is closed and sometimes reopened.
 */
package centra.com.bhaiharcharansingh;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import centra.com.bhaiharcharansingh.live_kirtan.manager.PlaylistManager;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeIntents;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

/**
 * Lists videos from Utils.getVideos() in a RecyclerView and shows a channel page in an
 * AdvancedWebView. The page events arrive through the listener, and every callback below ignores
 * them.
 */
public class VideoList extends AppCompatActivity implements AdvancedWebView.Listener {

    /**
     * Inner adapter; it has no list of its own and reads the videos field of this activity.
     */
    RecyclerAdapter adapter;
    Spinner spinner;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    Intent intent;
    ArrayList<VideoStory> videos;
    ProgressDialog pDialog1;
    private String TAG = "ListSakhisOfType";
    String typeName;
    private PlaylistManager playlistManager;
    private AdvancedWebView myWebView;
    private MyWebChromeClient mWebChromeClient = null;
    /**
     * Root layout saved when full screen starts, so onHideCustomView can set it back as the
     * content view.
     */
    private RelativeLayout mContentView;
    private FrameLayout mCustomViewContainer;
    /**
     * Non-null exactly while a full-screen view from the web page is shown; both chrome client
     * callbacks check it first.
     */
    private View mCustomView;
    /**
     * Given by the web view on show, and told on hide that the full-screen view is gone.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Any exception during setup is reported and closes the screen; a fresh instance would
        // fail the same way.
        try {

            intent = getIntent();
            typeName = intent.getStringExtra("typeName");
            mRecyclerView = findViewById(R.id.recyclerView);
            mLinearLayoutManager = new LinearLayoutManager(VideoList.this);
            adapter = new RecyclerAdapter();
            videos = new ArrayList<VideoStory>();
            Log.e(TAG, "onCreate: size of newspapaer list is : " + videos);
            // This replaces the empty list created above. The adapter reads videos on every
            // bind and count, so this field is the data source.
            videos = Utils.getVideos();
            Log.e(TAG, "onCreate: size of arraylist hega hai : " + videos.size());
            for (int i = 0; i < videos.size(); i++) {
                Log.e(TAG, "onCreate: video hagi ji : " + videos.get(i).getType() + "ate url hega hai : " + videos.get(i).getUrl());
            }
            // The list starts fully transparent, and alphaBy(1) fades it in from 0 to 1.
            mRecyclerView.setAlpha(0f);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.animate().alphaBy(1);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            setTitle("Videos".toUpperCase());

            myWebView = findViewById(R.id.webView);
            mWebChromeClient = new MyWebChromeClient();
            myWebView.setWebChromeClient(mWebChromeClient);
            // Returning false keeps every link inside this web view rather than passing it to
            // another app.
            myWebView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                    return false;
                }
            });
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.loadUrl("https://www.youtube.com/channel/UCexampleChannelId000000/videos");
            // Registers this activity for page events; the callbacks below leave them unhandled.
            myWebView.setListener(this, this);

        }
        catch (Exception e)
        {
            Log.e(TAG, "onCreate: error due to: " + e.toString());
            Toast.makeText(VideoList.this, "Could not show the videos.", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        try {
            // the web view consumed the back press by navigating back
            if (!myWebView.onBackPressed())
                return;

        }
        catch (Exception e)
        {
            // If the back check throws, a fresh copy of this screen is started and this one
            // finishes, and super.onBackPressed below still runs afterwards.
            startActivity(new Intent(VideoList.this,VideoList.class));
            finish();
        }
        // Reached when the web view did not consume the press, or after the catch above.
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * Builds one row per entry in videos and binds its name and thumbnail; taps are handled by
     * each MyViewHolder, not by this adapter's onClick.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements View.OnClickListener {
        private LayoutInflater inflater;

        public RecyclerAdapter() {
            // the inflater creates the rows for us.
            inflater = LayoutInflater.from(VideoList.this);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.e(TAG, "onCreateViewHolder: ");
            View view = inflater.inflate(R.layout.yt_video_sakhi_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            Log.e(TAG, "onBindViewHolder: postion: "+position );
            VideoStory current = videos.get(position);
            holder.nameEng.setText(current.getName());
            Glide.with(VideoList.this).load("https://img.youtube.com/vi/" + videos.get(position).getUrl().toString() + "/sddefault.jpg").into(holder.logo);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameEng;
            LinearLayout mainLayout;
            ImageView logo;
            String typeName;

            public MyViewHolder(View itemView) {
                super(itemView);
                logo = itemView.findViewById(R.id.logo);
                nameEng = itemView.findViewById(R.id.nameEng);

                mainLayout = itemView.findViewById(R.id.layout);
                // The whole row layout is the tap target, so a tap anywhere on it plays the video.
                mainLayout.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Intent video_intent;
                // Looks up the video at this holder's current position and asks YouTube to play it
                // full screen (true) without closing the player when it ends (false).
                video_intent = YouTubeIntents.createPlayVideoIntentWithOptions(VideoList.this, videos.get(this.getPosition()).getUrl(), true, false);
                startActivity(video_intent);
            }
        }
    }


    /**
     * Lets a page video go full screen by replacing the activity's content view, and puts the
     * saved layout back when the page leaves full screen.
     */
    class MyWebChromeClient extends WebChromeClient {
        /**
         * One match-parent params object, shared by the black container and by the page's
         * full-screen view.
         */
        FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            try {
                // Only one full-screen view at a time; a second request is refused by telling its
                // callback at once that it is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                mContentView = findViewById(R.id.activity_main);
                mContentView.setVisibility(View.GONE);

                mCustomViewContainer = new FrameLayout(VideoList.this);
                mCustomViewContainer.setLayoutParams(LayoutParameters);
                // The black background fills any space the video does not cover.
                mCustomViewContainer.setBackgroundResource(android.R.color.black);
                view.setLayoutParams(LayoutParameters);
                mCustomViewContainer.addView(view);
                mCustomView = view;
                mCustomViewCallback = callback;
                mCustomViewContainer.setVisibility(View.VISIBLE);
                // Replacing the content view takes the list and the web view off screen until
                // onHideCustomView sets mContentView back.
                setContentView(mCustomViewContainer);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                startActivity(new Intent(VideoList.this,VideoList.class));
                finish();
            }
        }

        @Override
        public void onHideCustomView() {

            try {

                // A hide with no shown view does nothing.
                if (mCustomView == null)
                    return;

                mCustomView.setVisibility(View.GONE);
                mCustomViewContainer.removeView(mCustomView);
                // Clearing this lets the next onShowCustomView go ahead instead of being refused.
                mCustomView = null;
                mCustomViewContainer.setVisibility(View.GONE);
                mCustomViewCallback.onCustomViewHidden();


                mContentView.setVisibility(View.VISIBLE);
                // Sets back the same view tree that was saved in onShowCustomView, now visible
                // again.
                setContentView(mContentView);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // As on show, a failure reopens this screen and closes the current one.
                startActivity(new Intent(VideoList.this,VideoList.class));
                finish();
            }
        }

    }

}
