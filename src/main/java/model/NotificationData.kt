package model

/** A push message to show: [color] as "#AARRGGBB", shown for [timeToLive] ms; [link] opens when it is tapped. */
data class NotificationData(
    val from: String,
    val title: String?,
    val message: String?,
    val data: Map<String, String>,
    val color: String,
    val timeToLive: Long,
    val link: String?,
    val priority: Int
)
