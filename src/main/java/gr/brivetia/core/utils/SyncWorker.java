/*
 * A WorkManager worker that clears several local tables and then downloads data through
 * SyncManager. It fetches product pages one by one and ends with a final request for the remaining
 * data. Each page callback updates notification 992 and the worker's progress value, then triggers
 * the next request. doWork must stay blocked until a callback clears download_flag, because
 * returning ends the work. sync_failed then picks the result. createForegroundInfo must run first,
 * since the callbacks reuse the builder it creates.
 */
package gr.brivetia.core.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;

import gr.brivetia.core.R;
import gr.brivetia.core.managers.SyncManager;

import java.text.SimpleDateFormat;

public class SyncWorker extends Worker {
    /**
     * Assigned in createForegroundInfo and reused by the sync callbacks to post progress updates.
     * It is null until doWork's first line has run.
     */
    private NotificationCompat.Builder builder;

    private final Context context;
    private final NotificationManager notificationManager;
    private final SyncManager manager;

    private final static String KEY_INPUT_URL = "KEY_INPUT_URL";
    private final static String KEY_OUTPUT_FILE_NAME = "KEY_OUTPUT_FILE_NAME";

    private final boolean login = false;
    /**
     * A page returning fewer than this many products is treated as the last one. If the last page
     * holds exactly 50, one more request is made, and its empty result ends the paging.
     */
    private static final int pageSize = 50;
    /**
     * Starts at 1 so the division in syncManager never divides by zero. It is replaced by the
     * server's "count" from page 0 when present.
     */
    private int count_products = 1;
    /**
     * Both flags are volatile so the polling loop in doWork sees the writes made inside the
     * SyncManager callbacks.
     */
    private volatile boolean download_flag = true;
    private volatile boolean sync_failed = false;
    private final DBUtils dbUtils;

    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        dbUtils = new DBUtils();
        this.context = context;
        this.notificationManager = context.getSystemService(NotificationManager.class);
        this.manager = new SyncManager();
    }

    @NonNull
    @Override
    public Result doWork() {
        // Runs the worker as a foreground task and, as a side effect, creates builder before any
        // callback can use it.
        setForegroundAsync(createForegroundInfo("Starting Download"));
        download();
        // Polls once a second. Only a callback setting download_flag to false lets the worker
        // return.
        while (download_flag){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared, then reports
                // failure.
                Thread.currentThread().interrupt();
                return Result.failure();
            }
        }
        return sync_failed ? Result.failure() : Result.success();
    }

    /**
     * Empties the customer, category, mother-category, parts and groups tables before paging
     * starts at 0.
     */
    private void download() {
        dbUtils.cleanTableCustomer();
        dbUtils.cleanTableCategory();
        dbUtils.cleanTableMotherCategory();
        dbUtils.cleanTableParts();
        dbUtils.cleanTableGroups();
        syncManager(0);
    }

    //  Syncs product pages one by one; page -1 syncs the remaining data
    private void syncManager(int pageCount) {
        if (pageCount == -1) {
            manager.getOthersSyncNotification(context, (message, code) -> {
                if (code == 200) {
                    // Reports full progress and removes the sync notification, whose id 992
                    // matches the one posted elsewhere.
                    Data taskData = new Data.Builder().putInt("PROGRESS",100).build();
                    setProgressAsync(taskData);
                    notificationManager.cancel(992);
                    download_flag = false;
                    Utils utils = new Utils();
                    // The pattern's Z gives a numeric offset such as +0200. The formatted value
                    // from utils.yesterday_2 is saved under "syncDate".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                    String date = simpleDateFormat.format(utils.yesterday_2());
                    utils.saveInSharedPreferences(date, "syncDate",context);
                } else {
                    Log.e("he", "FAILED");
                    // A non-200 result ends this run as failed, without retrying.
                    sync_failed = true;
                    download_flag = false;
                }
            });
        } else {
            manager.getProductsSyncNotification(pageCount, context, (message,code) -> {
                if (code != 200) {
                    sync_failed = true;
                    download_flag = false;
                    return;
                }
                JsonObject results = (JsonObject) message;
                Log.e("size", String.valueOf(results.getAsJsonArray("products").size()));
                // A short page means the products are done. Progress is held at 99 until the final
                // request finishes and sets 100.
                if(results.getAsJsonArray("products").size()<pageSize){
                    builder.setProgress(100, 99, false);
                    notificationManager.notify(992, builder.build());
                    Data taskData = new Data.Builder().putInt("PROGRESS",99).build();
                    setProgressAsync(taskData);
                    syncManager(-1);
                }else {
                    // The total is read only from page 0; later pages keep the stored value.
                    if (pageCount==0 && results.has("count")) {
                        count_products = results.get("count").getAsInt();
                    }
                    // 5000 is pageSize times 100, so this gives the percent of products fetched.
                    // Example: with count 1000, after page 2 it is 3*5000/1000 = 15. Integer
                    // division drops any fraction.
                    int steps = (pageCount + 1) * 5000;
                    int progress = steps / count_products;
                    Log.e("progress", String.valueOf(progress));
                    builder.setProgress(100, progress, false);
                    notificationManager.notify(992, builder.build());
                    Data taskData = new Data.Builder().putInt("PROGRESS", progress).build();
                    setProgressAsync(taskData);
                    // Each next page is requested from inside the previous page's callback, so
                    // pages are fetched strictly one after another.
                    syncManager(pageCount + 1);
                }
            });
        }
    }

    @NonNull
    private ForegroundInfo createForegroundInfo(@NonNull String progress) {
        Context context = getApplicationContext();
        // The same "992" serves as the channel id and, once parsed, as the notification id used
        // throughout the class.
        String id = "992";
        String title = context.getString(R.string.sync);
        // Notification channels exist only from API 26, and ApiHelper.createChannel constructs one
        // directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel();
        }
        builder = new NotificationCompat.Builder(context, id)
                .setContentTitle(title)
                .setTicker(title)
                .setChannelId(id)
                .setSmallIcon(R.drawable.ic_baseline_cloud_download_24)
                .setOngoing(true);
        // Built before setProgress, so the notification handed to ForegroundInfo has no progress
        // bar. The one posted just below shows the bar at 0.
        Notification notification = builder.build();
        builder.setProgress(100, 0, false);
        notificationManager.notify(Integer.parseInt(id), builder.build());

        // From API 29, the data-sync foreground service type is declared with the notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
            return new ForegroundInfo(992, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        return new ForegroundInfo(992, notification);
    }

    private void createChannel() {
        // IMPORTANCE_LOW shows the progress without a sound; a foreground notification can't use
        // IMPORTANCE_NONE. Once a channel exists, recreating it with the same id does not change
        // its importance or lock-screen settings.
        NotificationChannel notificationChannel = ApiHelper.createChannel("992", "Sync", NotificationManager.IMPORTANCE_LOW);

        // Configure the notification channel.
        notificationChannel.setLightColor(Color.BLUE);

        // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        notificationManager.createNotificationChannel(notificationChannel);
    }
}
