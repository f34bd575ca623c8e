/*
 * Shows a vertical list of video entries and a web page in one layout. When the page asks to show
 * a custom view, the whole screen is swapped for a black full-screen container. onCreate fills the
 * shared videos field from Utils.getVideos() before attaching the adapter, and the adapter reads
 * that field on every bind and count. MyWebChromeClient keeps mCustomView, mCustomViewContainer
 * and mCustomViewCallback between its show and hide callbacks, and hiding puts back the
 * mContentView saved when showing. Tapping a row passes that entry's getUrl() value to
 * YouTubeIntents as the video id to play.
 */
package pelviren.granth.audios;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeIntents;

import pelviren.granth.audios.live_kirtan.manager.PlaylistManager;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

/**
 * Shows a list of videos from Utils.getVideos() and a web view of a YouTube channel page. An
 * exception during setup is logged and closes the screen; one in the fullscreen callbacks
 * restarts the activity.
 */
public class VideoList extends AppCompatActivity implements AdvancedWebView.Listener {
    private String TAG ="ListSakhisOfType";
    Intent intent;
    Spinner spinner;
    ProgressDialog pDialog1;
    private RecyclerView mRecyclerView;
    RecyclerAdapter adapter;
    private RelativeLayout mContentView;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Shared with RecyclerAdapter, which reads it on each bind and count; each entry's getUrl() is
     * used as a YouTube video id for both the thumbnail and playback.
     */
    ArrayList<VideoStory> videos ;

    private AdvancedWebView myWebView;
    private FrameLayout mCustomViewContainer;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private MyWebChromeClient mWebChromeClient = null;
    /**
     * Set by onShowCustomView and cleared by onHideCustomView; a non-null value means the
     * full-screen custom view is on screen.
     */
    private View mCustomView;
    private PlaylistManager playlistManager;

    String typeName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        try {
            intent = getIntent();
            typeName = intent.getStringExtra("typeName");
            mRecyclerView = findViewById(R.id.recyclerView);
            mLinearLayoutManager = new LinearLayoutManager(this);
            adapter = new RecyclerAdapter();
            videos = new ArrayList<VideoStory>();
            Log.e(TAG, "onCreate: size of newspapaer list is : "+videos);
            // This replaces the empty list made above. The adapter reads videos on every
            // bind, so the field must be set before the first layout.
            videos = Utils.getVideos();
            Log.e(TAG, "onCreate: size of arraylist hega hai : "+videos.size() );
            for (int j = 0; j < videos.size(); j++) {
                Log.e(TAG, "onCreate: video hagi ji : "+videos.get(j).getType()+"ate url hega hai : "+videos.get(j).getUrl());
            }
            // The list starts fully transparent, and alphaBy(1) animates alpha from 0 up to 1,
            // fading it in.
            mRecyclerView.setAlpha(0);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.animate().alphaBy(1);


            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            VideoList.this.setTitle("Videos".toUpperCase());
            myWebView = findViewById(R.id.webView);
            mWebChromeClient = new MyWebChromeClient();
            myWebView.setWebChromeClient(mWebChromeClient);
            myWebView.setWebViewClient(new WebViewClient() {



                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load every link itself instead of handing
                    // it to another app.
                    return false;
                }
            });
            myWebView.getSettings().setJavaScriptEnabled(true);
            myWebView.loadUrl("https://www.youtube.com/channel/UCu7xpk9fOQRs4AvYEOakBfg/videos");
            // Registers this activity for the AdvancedWebView.Listener callbacks at the end of the
            // class.
            myWebView.setListener(this, this);
        }
        catch (Exception e){
            // On any setup failure the cause is logged and the screen closes
            Log.e(TAG, "onCreate: setup failed: " + e, e);
            finish();
        }



    }

    class MyWebChromeClient extends WebChromeClient {
        /**
         * One instance is shared by the container and the custom view so that both fill their
         * parent.
         */
        FrameLayout.LayoutParams LayoutParameters = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        @Override
        public void onShowCustomView(View view,
                                     WebChromeClient.CustomViewCallback callback) {
            try {


                // A second show request while a custom view is already up is refused at once
                // through its own callback, and the first view stays.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // The layout root is kept in mContentView so that onHideCustomView can restore it;
                // the cast requires activity_main to be a RelativeLayout.
                mContentView = (RelativeLayout) findViewById(R.id.activity_main);
                mContentView.setVisibility(View.GONE);
                mCustomViewContainer = new FrameLayout(VideoList.this);
                mCustomViewContainer.setLayoutParams(LayoutParameters);
                mCustomViewContainer.setBackgroundResource(android.R.color.black);
                view.setLayoutParams(LayoutParameters);
                mCustomViewContainer.addView(view);
                mCustomView = view;
                mCustomViewCallback = callback;
                mCustomViewContainer.setVisibility(View.VISIBLE);
                // Replacing the content view takes the normal layout off screen until
                // onHideCustomView sets it back.
                setContentView(mCustomViewContainer);
            }
            catch (Exception e){
                e.printStackTrace();
                // Any failure starts a fresh VideoList and finishes this one, so the web page's
                // state is lost.
                VideoList.this.startActivity(new Intent(VideoList.this, VideoList.class));
                finish();
            }
        }

        @Override
        public void onHideCustomView() {
            try {
                // A hide call with no custom view showing is ignored.
                if (mCustomView == null) {
                    return;
                }
                // Hide the custom view.
                mCustomView.setVisibility(View.GONE);
                // Remove the custom view from its container.
                mCustomViewContainer.removeView(mCustomView);
                // Clearing this lets the next onShowCustomView accept a new view.
                mCustomView = null;
                mCustomViewContainer.setVisibility(View.GONE);
                // Tells the WebView that the host has dismissed the custom view.
                mCustomViewCallback.onCustomViewHidden();
                // Show the content view.
                mContentView.setVisibility(View.VISIBLE);
                // Restores the layout that onShowCustomView saved and replaced.
                setContentView(mContentView);
            }
            catch (Exception e){
                e.printStackTrace();
                VideoList.this.startActivity(new Intent(VideoList.this, VideoList.class));
                finish();
            }
        }
    }

    /**
     * Reads the outer activity's videos field directly; its own onClick does nothing, and row
     * clicks are handled by MyViewHolder.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements View.OnClickListener{
        private LayoutInflater inflater;

        public RecyclerAdapter(){

            this.inflater = LayoutInflater.from(VideoList.this);
        }
        // Inflate the layout when view holder created
        @Override
        public RecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.e(TAG, "onCreateViewHolder: " );
            View view = inflater.inflate(R.layout.yt_video_sakhi_item, parent, false);
            return new RecyclerAdapter.MyViewHolder(view);
        }
        // Bind data
        @Override
        public void onBindViewHolder(RecyclerAdapter.MyViewHolder holder, final int position) {
            // Get current position of item in recyclerview to bind data and assign values from list
            Log.e(TAG, "onBindViewHolder: postion: "+position );
            // Position is always below videos.size(), because getItemCount returns that size.
            VideoStory current = videos.get(position);
            holder.nameEng.setText(current.getName());
            // The thumbnail URL is built from getUrl(), so that value must be a bare video id;
            // Glide loads the image asynchronously into the row's logo.
            Glide
                    .with( VideoList.this )
                    .load( "https://img.youtube.com/vi/"+ videos.get( position ).getUrl() +"/sddefault.jpg" ).into(holder.logo);

        }


        // return total item from List
        @Override
        public int getItemCount() {
            return videos.size();
        }
        @Override
        public void onClick(View v) {

        }
        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView logo;
            TextView nameEng ;
            String typeName;
            LinearLayout mainLayout;
        public MyViewHolder(final View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            nameEng = itemView.findViewById(R.id.nameEng);
            mainLayout = itemView.findViewById(R.id.layout);
            // Clicks are taken on the row's inner layout, not on the whole item view.
            mainLayout.setOnClickListener(this);

            }
            @Override
            public void onClick(View v) {
                // getPosition() gives this row's index in videos; true and false ask for
                // fullscreen playback and keep the player open when the video ends.
                Intent intent = YouTubeIntents.createPlayVideoIntentWithOptions(
                        VideoList.this, videos.get(getPosition()).getUrl(), true, false);

                startActivity(intent);


            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // The web view consumes the back press while it has history to go back to
            if (!myWebView.onBackPressed()) {
                return;
            }
        }
        catch (Exception e){
            // If the history check throws, a fresh VideoList is started and this one finished, and
            // control still falls through to super.onBackPressed().
            VideoList.this.startActivity(new Intent(VideoList.this, VideoList.class));
            finish();
        }
        // Reached when the web view had no page to go back to, or after the relaunch in the catch
        // block.
        super.onBackPressed();
    }

    /**
     * These Listener callbacks are empty, so page starts, page finishes, errors, download requests
     * and external links cause no action here.
     */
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
}
