/*
 * Builds the messaging service, hands it a RemoteMessage whose notification body is set through
 * raw gcm.n bundle keys, and checks that the body is logged under the fcm123 tag.
 */
package pelviren.granth.audios.fcm;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {
    @Test
    public void logsTheMessageBody() {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Waheguru");
        Robolectric.buildService(FirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(message));
        // Only the end of the log line is matched, so any prefix before the body is allowed.
        assertTrue(ShadowLog.getLogsForTag("fcm123").stream().anyMatch(l -> l.msg.endsWith("jsonA is: Waheguru")));
    }
}
