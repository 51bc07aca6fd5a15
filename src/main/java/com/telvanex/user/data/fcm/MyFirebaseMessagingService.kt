/*
 * Receives push data messages, turns their key-value data into JSON and posts a high-priority
 * notification whose tap opens the home screen with extras chosen by the "type" field.
 * onMessageReceived stores the notification manager in a field and this instance in the companion,
 * then calls showNotificationWithoutImage. That method sets up the "all" channel and group on
 * Android O and later, clears the app's shown notifications and builds the tap intent. For
 * "completed" or "trip_finished" it also opens the order detail screen at once. The channel and
 * cancel helpers use the notificationManager field with !!, so they need onMessageReceived to have
 * run on the same instance first.
 */
package com.telvanex.user.data.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat

import com.telvanex.user.R
import com.telvanex.user.ui.activity.HomeActivity
import com.telvanex.user.ui.activity.UserOrderDetailActivityNew
import com.telvanex.user.util.AppConstants
import com.telvanex.user.util.printLog
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private var notificationManager: NotificationManager? = null
    /**
     * Used as the channel id and name, the group id and name, and the channel the builder posts
     * to.
     */
    private var CHANNELID = "all"

    companion object {
        /**
         * Set on every received message. getInstance falls back to a fresh instance whose
         * notificationManager is still null.
         */
        var myFirebaseMessagingService: MyFirebaseMessagingService? = null
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        myFirebaseMessagingService = this

        try {
            // Set on each message before any use; the later helper methods rely on this
            // assignment.
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Gson writes the data map as a JSON object string, e.g.
            // {"type":"comment","title":"Hi"}, which is then parsed back into a JSONObject for
            // routing.
            val serializedObject: String = Gson().toJson(remoteMessage.data)
            printLog("onData------- : ", serializedObject + "\n\n")
            // An empty map serializes to "{}" (length 2), so messages with no data are skipped;
            // one entry gives at least 7 characters and passes.
            if (serializedObject.length > 3) {
                val object1 = JSONObject(serializedObject)
                showNotificationWithoutImage(remoteMessage.data, object1, this)
            }
        } catch (e: Exception) {
            // Any exception, such as a JSON parse error, is printed and the message is dropped
            // with no notification.
            e.printStackTrace()
        }
    }

    /**
     * Returns the instance that last received a message, or else a new one that the system never
     * started.
     */
    fun getInstance(): MyFirebaseMessagingService {
        return myFirebaseMessagingService ?: MyFirebaseMessagingService()
    }

    /**
     * data supplies the title and message text, json drives the tap routing, and mContext is used
     * only to start the detail activity.
     */
    private fun showNotificationWithoutImage(data: MutableMap<String, String>, json: JSONObject, mContext: Context) {
        // sound resource id
        val uri = Uri.parse("android.resource://" + packageName + "/2131886605")
        val context: Context = this

        // Runs on every message. Re-creating a channel with an existing id does not change its
        // sound, lights or vibration once the system has it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                CHANNELID, CHANNELID,
                NotificationManager.IMPORTANCE_HIGH
            )

            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mChannel.setSound(uri, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            notificationManager!!.createNotificationChannel(mChannel)
            val channelList = ArrayList<NotificationChannelGroup>()
            // The group shares the "all" id and name with the channel.
            channelList.add(NotificationChannelGroup(CHANNELID, CHANNELID))

            notificationManager!!.createNotificationChannelGroups(channelList)
        }
        try {
            // Removes every notification this app is showing, so only the newest one stays
            // visible.
            notificationManager!!.cancelAll()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val intent = Intent(context, HomeActivity::class.java)
        // With CLEAR_TOP plus SINGLE_TOP, a HomeActivity already on top receives the intent
        // through onNewIntent instead of being recreated.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // The branches are tested in order and the first match wins. Most of them pass the full
        // JSON under AppConstants.DATA plus whichever id fields are present.
        if (json.has("type") && json.getString("type") == "trip_finished") {
            intent.putExtra(AppConstants.TYPE, "trip_finished")
            intent.putExtra(AppConstants.DATA, json.toString())
            if (json.has("order_id"))
                intent.putExtra("order_id", json.getString("order_id").toString())

            if (json.has("driver_id"))
                intent.putExtra("driver_id", json.getString("driver_id").toString())

        } else if (json.has("type") && (json.optString("type") == "arrive_to_user" || json.getString("type") == "arrived")) {
            intent.putExtra(AppConstants.TYPE, "arrive_to_user")
            intent.putExtra(AppConstants.DATA, json.toString())
            if (json.has("order_id"))
                intent.putExtra("order_id", json.getString("order_id").toString())
            if (json.has("driver_id"))
                intent.putExtra("driver_id", json.getString("driver_id").toString())

        } else if (json.has("type") && json.getString("type") == "arrived") {
            intent.putExtra(AppConstants.TYPE, "arrive_to_user")
            intent.putExtra(AppConstants.DATA, json.toString())
            if (json.has("order_id"))
                intent.putExtra("order_id", json.getString("order_id").toString())
            if (json.has("driver_id"))
                intent.putExtra("driver_id", json.getString("driver_id").toString())

        } else if (json.has("type") && json.getString("type") == "comment") {
            intent.putExtra(AppConstants.TYPE, "comment")
            intent.putExtra(AppConstants.DATA, json.toString())
            if (json.has("restaurant_id"))
                intent.putExtra("restaurant_id", json.getString("restaurant_id").toString())

            if (json.has("dish_id"))
                intent.putExtra("dish_id", json.getString("dish_id").toString())

        } else if (json.has("type") && json.getString("type") == "ORDER_CANCEL") {
            // Only the title and message are forwarded here; the full JSON is not attached.
            intent.putExtra(AppConstants.TYPE, "ORDER_CANCEL")
            if (json.has("title"))
                intent.putExtra("title", json.getString("title").toString())
            if (json.has("message"))
                intent.putExtra("message", json.getString("message").toString())

        } else if (json.has("type") && json.getString("type") == "item_cancelled") {
            intent.putExtra(AppConstants.TYPE, "item_cancelled")
            intent.putExtra(AppConstants.DATA, json.toString())
            if (json.has("restaurant_id"))
                intent.putExtra("restaurant_id", json.getString("restaurant_id").toString())
            if (json.has("order_id"))
                intent.putExtra("order_id", json.getString("order_id").toString())
            if (json.has("title"))
                intent.putExtra("title", json.getString("title").toString())
            if (json.has("message"))
                intent.putExtra("message", json.getString("message").toString())
        } else if (json.has("type") && json.getString("type") == "completed") {
            intent.putExtra(AppConstants.TYPE, "completed")
            intent.putExtra(AppConstants.DATA, json.toString())
            if (json.has("driver_id"))
                intent.putExtra("driver_id", json.getString("driver_id").toString())
            if (json.has("order_id"))
                intent.putExtra("order_id", json.getString("order_id").toString())

        } else if (json.has("type") && json.getString("type") == "trip_finished") {
            intent.putExtra(AppConstants.TYPE, "trip_finished")
            intent.putExtra(AppConstants.DATA, json.toString())
            if (json.has("driver_id"))
                intent.putExtra("driver_id", json.getString("driver_id").toString())
            if (json.has("order_id"))
                intent.putExtra("order_id", json.getString("order_id").toString())

        } else {
            // A message with no type, or a type not listed above, is passed on as "push" with the
            // full JSON.
            intent.putExtra(AppConstants.TYPE, "push")
            intent.putExtra(AppConstants.DATA, json.toString())
        }

        // For these two types the detail screen opens right away, besides the notification whose
        // tap goes to HomeActivity.
        if (json.has("type") && json.getString("type") == "completed") {
            try {
                val intent2 = Intent(this, UserOrderDetailActivityNew::class.java)
                // NEW_TASK is needed because a Service context has no task to start an activity
                // into.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent2.putExtra(AppConstants.TYPE, "completed")
                intent2.putExtra(AppConstants.DATA, json.toString())
                if (json.has("driver_id"))
                    intent2.putExtra("driver_id", json.getString("driver_id").toString())
                if (json.has("order_id"))
                    intent2.putExtra("order_id", json.getString("order_id").toString())

                // Errors are caught here so the notification below is still posted.
                mContext.startActivity(intent2)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (json.has("type") && json.getString("type") == "trip_finished") {
            try {
                val intent2 = Intent(this, UserOrderDetailActivityNew::class.java)
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent2.putExtra(AppConstants.TYPE, "trip_finished")
                intent2.putExtra(AppConstants.DATA, json.toString())
                if (json.has("driver_id"))
                    intent2.putExtra("driver_id", json.getString("driver_id").toString())
                if (json.has("order_id"))
                    intent2.putExtra("order_id", json.getString("order_id").toString())

                mContext.startActivity(intent2)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // With FLAG_UPDATE_CURRENT and the fixed request code 38, the stored PendingIntent gets
        // this message's extras, so a tap routes by the latest message.
        val pendingIntent =
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The title and text come straight from the raw data map; a missing "title" or "message"
        // key gives null text.
        val builder = NotificationCompat.Builder(context, CHANNELID)
            .setContentTitle(data["title"])
            .setContentText(data["message"])
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setLights(Color.BLUE, 500, 500)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setSmallIcon(
                R.drawable.ic_notification_icon
            )

        // Plays a clip through the music stream in addition to the channel sound and the builder
        // defaults.
        playSound(context)
        // The fixed id 38 makes each new notification replace the one before.
        notificationManager!!.notify(requestCode, builder.build())
    }

    private fun playSound(mContext: Context) {
        // Any failure here, including MediaPlayer.create returning null, is ignored, and the
        // notification is still posted.
        try {
            val am = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Holds the current music volume, not the maximum, so it can be put back afterwards.
            val amStreamMusicMaxVol = am.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Raises the music stream to its maximum before playback starts.
            am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
            val mp = MediaPlayer.create(applicationContext, R.raw.restaurant_accept_order)
            // Frees the player once the clip ends, so nothing else has to keep a reference to it.
            mp.setOnCompletionListener { it.release() }
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mp.setVolume(50.0f, 50.0f)
            mp.start()
            // Puts back the saved level as soon as start() returns, without waiting for playback
            // to finish.
            am.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicMaxVol, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Always 38, used as both the PendingIntent request code and the notification id, so
     * clearNotification(requestCode) removes the current notification.
     */
    val requestCode: Int
        get() = 38

    /**
     * Before Android O this throws NullPointerException instead of returning a list, so callers
     * must check the version first.
     */
    fun getChannel(): List<NotificationChannel> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return notificationManager!!.notificationChannels
        }
        throw NullPointerException()
    }

    /**
     * Errors such as a null manager are printed rather than thrown.
     */
    fun clearNotification(id: Int) { // pass id of notification
        try {
            notificationManager!!.cancel(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deleting "all" removes the channel that posts use; showNotificationWithoutImage creates it
     * again on the next message.
     */
    fun deleteChannel(channel_id: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager!!.deleteNotificationChannel(channel_id)
        }
    }

    /**
     * Opens the system settings screen for one channel of this package; below Android O it does
     * nothing.
     */
    fun goToChannelIntent(channel_id: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val i = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            i.putExtra(Settings.EXTRA_CHANNEL_ID, channel_id)
            i.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(i)
        }
    }
}
