/*
 * Turns a push message into a device notification. Each send first registers the high-importance
 * channel, then builds the notification from the message's title (the app name when it has none),
 * text, colour, timeout and priority. A tap intent is added only when there is a link, and the
 * notification is posted under the sender's tag.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.limolabs.hamiltoncab.R
import model.NotificationData

/** Shows a push message as a notification on the device; messages from one sender replace each other. */
class SendNotificationUseCase(private val context: Context) {

    fun send(notificationData: NotificationData?) {
        // A null message shows nothing.
        val data = notificationData ?: return
        val manager = NotificationManagerCompat.from(context)
        // Runs on every send, so the channel exists before the first notification is posted to it.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_messages), NotificationManager.IMPORTANCE_HIGH)
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(data.title ?: context.getString(R.string.app_name))
            .setContentText(data.message)
            .setColor(Color.parseColor(data.color))
            .setTimeoutAfter(data.timeToLive)
            .setPriority(data.priority)
            .setAutoCancel(true)
        data.link?.let { link ->
            val open = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // With no link, a tap only dismisses the notification, through auto-cancel.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
        }
        // The tag is the sender and the id is always 0. A new message from the same sender
        // therefore replaces the one shown, while messages from different senders stack.
        manager.notify(data.from, 0, builder.build())
    }

    private companion object {
        const val CHANNEL_ID = "messages"
    }
}
