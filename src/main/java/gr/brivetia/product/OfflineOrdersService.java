package gr.brivetia.product;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import gr.brivetia.core.utils.Utils;

/**
 * Started by the alarm that Utils.executeNotificationService sets: shows the offline-orders
 * notification (when there are orders not yet sent) and stops.
 */
public class OfflineOrdersService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Utils().ShowNotificationForOfflineMessages(this);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
