/*
 * Receives Firebase Cloud Messaging messages, and onMessageReceived only logs the notification
 * body and the data map. Nothing is displayed or stored.
 */
package pelviren.granth.audios.fcm;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    private NotificationCompat.Builder builder;
    private static final String TAG = "fcm123";

    private NotificationManager notificationManager;
    private Context context;
    private int notification_id = 90;
    private RemoteViews remoteViews;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Both log calls share one try block. A message without a notification part makes
        // getNotification return null, so the data map is not logged either; only the stack trace
        // is printed.
        try {
            Log.e(TAG, "onMessageReceived : jsonA is: " + remoteMessage.getNotification().getBody().toString());
            Log.e(TAG, "onMessageReceived: cahlll paiiii " + remoteMessage.getData().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
